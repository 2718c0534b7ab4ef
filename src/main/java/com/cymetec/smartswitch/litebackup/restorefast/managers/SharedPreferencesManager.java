package com.cymetec.smartswitch.litebackup.restorefast.managers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cymetec.smartswitch.litebackup.restorefast.Application;

/**
 * Keeps values in the app's default shared preferences, such as the default SMS app while this
 * app stands in for it.
 */
public class SharedPreferencesManager {

    private static SharedPreferencesManager instance;

    public static synchronized SharedPreferencesManager getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesManager();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // Looked up on every call from the application context, so Application.onCreate must have
        // run first.
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext());
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Null when the key was never stored.
        return preferences().getString(key, null);
    }
}
