/*
 * Holds the text and icon of a section header row.
 */
package app.talrera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Left null by the constructor. GameAdapter.onCreateViewHolder assigns both fields right after
     * building the holder.
     */
    public TextView headerText;
    public ImageView headerIcon;

    public ResultHeaderViewHolder(View v) {
        super(v);
    }
}
