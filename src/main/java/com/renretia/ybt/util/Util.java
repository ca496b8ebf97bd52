/*
 * Static helpers used across the screens: MD5 hashing, the clock in seconds, the app version, a
 * login check before an action, hiding the keyboard, formatting amounts, filtering text input, and
 * picking a name's index letter. No method keeps state; only the input filter and the letter
 * lookup use the fixed tables. isAuth reads the login flag through PreferenceHelper and reports
 * through the ToastMgr singleton, so it relies on ToastMgr having been given a context by init.
 */
package com.renretia.ybt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renretia.ybt.activity.LoginActivity;
import com.renretia.ybt.config.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class Util {

    // Punctuation and symbols that setEditTextInhibitInputSpeChat blocks (ASCII and full-width).
    private static final Pattern SPECIAL = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"_\\-！￥…（）—【】‘’；：“”。，、？《》·]");

    // First GB2312 code of each pinyin initial (level-1 characters are sorted by pinyin);
    // I, U and V begin no syllable. The last entry ends the level-1 block.
    private static final int[] GB_CODES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC,
            0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    /**
     * There are 23 letters against 24 codes: letter i covers codes from GB_CODES[i] up to but not
     * including GB_CODES[i + 1], so the lookup loop never reads past the array.
     */
    private static final char[] GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    /**
     * 32 位小写十六进制 MD5（UTF-8）
     */
    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns a negative byte into 0 to 255, so each byte becomes
                // exactly two hex digits: byte -1 gives "ff" and byte 10 gives "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this only wraps the checked
            // exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * 当前时间戳（秒）
     */
    public static String getTime() {
        // Integer division drops the milliseconds, so 1500000123456 ms gives "1500000123".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 本地版本名，如 "1.0"
     */
    public static String getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 发起约定前的检查：已登录（ISLOGIN）才通过；否则提示并打开登录页。
     */
    public static boolean isAuth(Context context) {
        // The flag defaults to false, so a device that never logged in is sent to LoginActivity.
        if (PreferenceHelper.getInstance(context).getBoolean("ISLOGIN", false)) {
            return true;
        }
        ToastMgr.builder.display("请先登录");
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKb(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so nothing happens.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 金额显示：最多两位小数，不用科学计数法，去掉末尾的 0（1200.0 → "1200"，37.5 → "37.5"）。
     */
    public static String big(Double value) {
        // BigDecimal.valueOf goes through Double.toString, so 2.345 stays 2.345 and rounds HALF_UP
        // to 2.35. 1200.0 becomes 1200.00, strips to 1.2E+3, and toPlainString prints "1200". A
        // null value throws NullPointerException on unboxing.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 禁止输入特殊字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted chunk is checked, and one matching character drops the whole
                // chunk, so pasting "ab!" inserts nothing.
                if (SPECIAL.matcher(source.subSequence(start, end)).find()) {
                    return "";
                }
                return null;
            }
        };
        // This replaces every filter already on the field, such as a length limit set in the
        // layout.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 名字的首字母（大写）：英文取首字母，汉字取拼音首字母（GB2312 一级汉字），其他为 '#'（索引栏的最后一格）。
     */
    public static char getHeadChar(String name) {
        if (name == null || name.length() == 0) {
            return '#';
        }
        char c = name.charAt(0);
        if (c >= 'a' && c <= 'z') {
            return (char) (c - 'a' + 'A');
        }
        if (c >= 'A' && c <= 'Z') {
            return c;
        }
        try {
            // A character GB2312 can't encode becomes one replacement byte, and ASCII encodes to
            // one byte, so both skip the lookup and end at '#'.
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length == 2) {
                // The two bytes form one big-endian code: bytes 0xB0 and 0xC5 give 0xB0C5, which
                // falls in the range for 'B'. Codes below the first entry or at or above the last
                // match no range.
                int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
                for (int i = 0; i < GB_LETTERS.length; i++) {
                    if (code >= GB_CODES[i] && code < GB_CODES[i + 1]) {
                        return GB_LETTERS[i];
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return '#';
    }
}
