/*
 * Holds the name, result, time and divider views of a result row, found once when the holder is
 * built.
 */
package app.talrera;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView resultText;
    public final TextView openTimeText;
    public final TextView closeTimeText;
    public final View dividerView;

    public ResultViewHolder(View view) {
        super(view);
        // Shares its name and time ids with GameViewHolder, which finds them in a different
        // layout.
        nameText = view.findViewById(2131296655);
        resultText = view.findViewById(2131297016);
        openTimeText = view.findViewById(2131296919);
        closeTimeText = view.findViewById(2131296506);
        dividerView = view.findViewById(2131297170);
    }
}
