/*
 * Offers a makeToast entry point whose body is empty, so calls show nothing.
 */
package com.cymetec.smartswitch.litebackup.restorefast.helpers;

public class ToastHelper {

    public static void makeToast(String message) {
    }
}
