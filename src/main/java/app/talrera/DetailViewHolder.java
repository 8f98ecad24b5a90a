/*
 * Holds the views of one detail row. They are looked up once when the holder is built, so binding
 * code can set them without searching the layout again.
 */
package app.talrera;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView amountText;
    public final MaterialTextView labelText;
    public final ShapeableImageView logoImage;
    public final LinearLayout leftPanel;
    public final MaterialTextView primaryText;
    public final LinearLayout rightPanel;
    public final MaterialTextView secondaryText;
    public final MaterialTextView timeText;
    public final MaterialTextView valueText;
    public final View divider;

    /**
     * Each lookup takes its type from the field it is assigned to. A view of another class under
     * that id throws ClassCastException here, and an id missing from the layout leaves the field
     * null.
     */
    public DetailViewHolder(View view) {
        super(view);
        secondaryText = view.findViewById(2131296950);
        primaryText = view.findViewById(2131296555);
        logoImage = view.findViewById(2131296531);
        labelText = view.findViewById(2131297066);
        valueText = view.findViewById(2131296983);
        divider = view.findViewById(2131297264);
        leftPanel = view.findViewById(2131296789);
        timeText = view.findViewById(2131296951);
        amountText = view.findViewById(2131296556);
        rightPanel = view.findViewById(2131296787);
    }
}
