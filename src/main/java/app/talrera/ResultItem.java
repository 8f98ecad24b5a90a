/*
 * A wrapper whose class marks a game as a result row in GameAdapter's items.
 */
package app.talrera;

import com.skclub.app.responseclass.DataTalreraList;

public final class ResultItem {
    public DataTalreraList.Data.GaliTalreraGame game;
}
