/*
 * Static getters and setters for ints and strings over the app's default SharedPreferences, keyed
 * by the PRF_ constants. Each call fetches the preferences anew from the given Context, so every
 * screen and the widget share one store.
 */
package com.dordevex.btsquoteswidgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The widget's choices, kept in the app's default SharedPreferences so that Widget reads what the
 * screens saved.
 */
public class PrefUtils {
    public static final String PRF_BG = "PRF_BG";
    public static final String PRF_COLOR = "PRF_COLOR";
    public static final String PRF_FONT_COLOR = "PRF_FONT_COLOR";
    public static final String PRF_QUOTE = "PRF_QUOTE";
    public static final String PRF_AUTHER = "PRF_AUTHER";

    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * getInt throws ClassCastException if the key holds a string, so each key must always be read
     * with the type it was saved with.
     */
    public static int getPref(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void setPref(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a getPref right
        // after sees the new value.
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static String getPref(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void setPref(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
