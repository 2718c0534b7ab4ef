/*
 * Collects shared constants: request codes, progress-dialog message codes, query ids, and time and
 * weight figures.
 */
package com.cymetec.smartswitch.litebackup.restorefast.helpers;

public class AppConstants {
    public static final String ACTION_TYPE = "action_type";
    public static final int REQUEST_PERMISSION_DEFAULT_SMS_APP = 4;
    public static final int RECEIVER_ACTIVITY_REQUEST_CODE = 5;
    public static final int SENDER_ACTIVITY_REQUEST_CODE = 6;
    /**
     * One day held in milliseconds as a long.
     */
    public static final long ONE_DAY_INTERVAL = 86400000; //60 * 24 * 60 * 1000;
    public static final int TOTAL_DAYS_IN_WEEK = 7;
    /**
     * Four weeks: 7 × 4 = 28 days.
     */
    public static final int TOTAL_DAYS_IN_PLAN = TOTAL_DAYS_IN_WEEK * 4;
    public static final int UPDATE_MESSAGE_OF_PROGRESS_DIALOG = 1;
    public static final int UPDATE_PROGRESS_OF_PROGRESS_DIALOG = 2;
    public static final float POUND_IN_KG = 0.45359236f;
    public static final int REQUEST_RUNTIME_PERMISSIONS = 7;
    public static String DEFAULT_SMS_APP = "Default Sms App";
    public static final int ALL_CONTACT_QUERY_ID = 1;
    public static final int ALL_CALL_LOGS_QUERY_ID = 2;
    public static final int UPDATE_PROGRESS_DIALOG_MAX_VALUE = 3;
}
