/*
 * Shows a short toast with the given text in one call.
 */
package com.renretia.ybt.util;

import android.content.Context;
import android.widget.Toast;

public class AppToast {

    public static void makeShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
