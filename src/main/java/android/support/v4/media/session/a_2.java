package android.support.v4.media.session;

import android.content.Context;

/**
 * The saved settings of a signed-in session, kept in SharedPreferences "appName".
 */
public final class a_2 {
    /**
     * Returns the saved setting, or "" when it was never saved.
     */
    public static String m(Context context, String key) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Signs out by clearing every saved setting.
     */
    public static void v(Context context) {
        context.getSharedPreferences("appName", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
