/*
 * Reads the chosen font file name from private shared preferences, and gives Roboto-Medium.ttf
 * when none is stored; App must be created first.
 */
package com.cytalia.qoutations.sharedPref;

import android.content.Context;

import com.cytalia.qoutations.App;

public class AppPreferences {
    private static final String PREFS = "app_preferences";
    private static final String FONT_NAME = "font_name";

    public static String getFontName() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(FONT_NAME, "Roboto-Medium.ttf");
    }
}
