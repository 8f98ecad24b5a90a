/*
 * Holds the five text views of one statement row and the adapter that created it.
 * StatementAdapter.onBindViewHolder reaches the adapter's context and formatter through this
 * holder.
 */
package app.talrera;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class StatementViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView amountText;
    public final MaterialTextView balanceText;
    /**
     * Kept so that binding can reach the adapter's context for the amount colours.
     */
    public final StatementAdapter adapter;
    public final MaterialTextView dateText;
    public final MaterialTextView gameNameText;
    public final MaterialTextView messageText;

    public StatementViewHolder(StatementAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        messageText = view.findViewById(2131296400);
        gameNameText = view.findViewById(2131296655);
        amountText = view.findViewById(2131296510);
        dateText = view.findViewById(2131296540);
        balanceText = view.findViewById(2131296383);
    }
}
