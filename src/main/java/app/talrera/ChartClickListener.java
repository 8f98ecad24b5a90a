/*
 * A click handler for game rows that opens the chart screen. GameAdapter builds one per bind for
 * the row container and one for the details button, each holding the row's holder and an integer
 * mode.
 */
package app.talrera;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.skclub.app.activityclass.ChartActivity;

public final class ChartClickListener implements View.OnClickListener {
    /**
     * Set by the caller. GameAdapter passes 0 for the container and 1 for the details button.
     */
    public final int mode;
    public final GameViewHolder holder;

    public ChartClickListener(GameViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every mode value builds an explicit Intent with no extras and starts it from the
        // holder's item view context, so the screen opened does not depend on which game is bound.
        switch (this.mode) {
            case 0:
                RecyclerView.ViewHolder gameViewHolder = this.holder;
                Intent intent = new Intent(gameViewHolder.itemView.getContext(), ChartActivity.class);
                gameViewHolder.itemView.getContext().startActivity(intent);
                break;
            default:
                gameViewHolder = this.holder;
                Intent intent2 = new Intent(gameViewHolder.itemView.getContext(), ChartActivity.class);
                gameViewHolder.itemView.getContext().startActivity(intent2);
                break;
        }
    }
}
