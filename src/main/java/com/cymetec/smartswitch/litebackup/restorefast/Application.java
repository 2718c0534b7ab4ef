/*
 * Saves the application context in a static field during onCreate, so managers without a Context
 * can reach it afterwards.
 */
package com.cymetec.smartswitch.litebackup.restorefast;

import android.content.Context;

public class Application extends android.app.Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
