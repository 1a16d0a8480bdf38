/*
 * Holds the one Application object in a static field once onCreate runs, so code without a Context
 * can read dimensions, colours and strings. The static helpers throw NullPointerException if
 * called before that.
 */
package com.cytalia.qoutations;

import android.app.Application;

import androidx.core.content.ContextCompat;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static float getdimen(int id) {
        return instance.getResources().getDimension(id);
    }

    public static int getcolor(int id) {
        return ContextCompat.getColor(instance, id);
    }

    public static String getstring(int id) {
        return instance.getString(id);
    }
}
