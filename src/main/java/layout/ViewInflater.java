package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    /**
     * Inflates the layout with the parent's context.
     */
    public static View inflate(ViewGroup parent, int id, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(id, root, attach);
    }
}
