/*
 * Static helpers over the private SharedPreferences file "appName": single values are read by key,
 * for example "SignInToken" for the wallet statement, and sign-out wipes every key at once.
 */
package com.skclub.app;

import android.content.Context;

/**
 * The saved settings of a signed-in session, kept in SharedPreferences "appName".
 */
public final class SavedSettings {
    /**
     * Returns the saved setting, or "" when it was never saved.
     */
    public static String get(Context context, String key) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Signs out by clearing every saved setting.
     */
    public static void clear(Context context) {
        context.getSharedPreferences("appName", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
