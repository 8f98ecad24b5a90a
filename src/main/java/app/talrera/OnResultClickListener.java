/*
 * A callback for a tapped game, passing the game and the tapped view.
 */
package app.talrera;

import android.view.View;

import com.skclub.app.responseclass.DataTalreraList;

public interface OnResultClickListener {
    void onItemClick(DataTalreraList.Data.GaliTalreraGame item, View view);
}
