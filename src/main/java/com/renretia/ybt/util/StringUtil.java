package com.renretia.ybt.util;

import java.util.regex.Pattern;

public class StringUtil {
    // 11 digits starting with 1 and a second digit 3-9 (mainland mobile numbers).
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // Chinese characters, English letters and digits only; empty is not a name.
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$");

    /**
     * 手机号格式
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 约定名称仅限中文英文数字
     */
    public static boolean isName(String name) {
        return name != null && NAME.matcher(name).matches();
    }
}
