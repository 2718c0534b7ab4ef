/*
 * Provides logging entry points whose bodies are empty, so calls to logD, logE and logI have no
 * effect.
 */
package com.cymetec.smartswitch.litebackup.restorefast.helpers;

public class LogHelper {

    public static void logD(String tag, String message) {
    }

    public static void logE(String tag, String message) {
    }

    public static void logI(String tag, String message) {
    }
}
