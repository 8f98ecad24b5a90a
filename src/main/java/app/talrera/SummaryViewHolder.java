/*
 * Holds the title, subtitle, value and image views of one summary row, found once in the
 * constructor.
 */
package app.talrera;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView imageView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final MaterialTextView valueText;

    /**
     * Uses the same four ids that DetailViewHolder maps to primaryText, valueText, amountText and
     * logoImage, though under different field names.
     */
    public SummaryViewHolder(View view) {
        super(view);
        titleText = view.findViewById(2131296555);
        subtitleText = view.findViewById(2131296983);
        valueText = view.findViewById(2131296556);
        imageView = view.findViewById(2131296531);
    }
}
