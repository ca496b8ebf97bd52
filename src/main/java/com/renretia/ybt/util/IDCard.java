package com.renretia.ybt.util;

import android.text.TextUtils;

public class IDCard {

    /**
     * Masks indices 3 to 6 for display, so 13812345678 becomes 138****5678 (the same rule as
     * AccountActivity.getPhone). Returns null for null or empty input and for 6 characters or fewer.
     */
    public static String getPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() <= 6) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(phone.charAt(i));
            }
        }
        return sb.toString();
    }
}
