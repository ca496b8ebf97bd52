package com.renretia.ybt.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：只能输入数字和一个小数点，小数点前须有数字，小数点后最多两位。
 * Typed or set text is kept char by char while the whole text stays valid, so "12.345" becomes
 * "12.34" and letters are dropped. Deleting is always allowed.
 */
public class MoneyValueFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("(\\d+(\\.\\d{0,2})?)?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (MONEY.matcher(before + kept + c + after).matches()) {
                kept.append(c);
            }
        }
        if (kept.length() == end - start) {
            return null;
        }
        return kept.toString();
    }
}
