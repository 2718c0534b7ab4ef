package com.cymetec.smartswitch.litebackup.restorefast.managers;

import android.util.Log;

/**
 * No analytics service is set up, so each event goes to the log.
 */
public class AnalyticsManager {

    private static final String TAG = AnalyticsManager.class.getSimpleName();
    private static AnalyticsManager instance;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void sendAnalytics(String category, String action) {
        // Logged at info level under the class name as "category: action", for example "backup:
        // create".
        Log.i(TAG, category + ": " + action);
    }
}
