/*
 * The static block creates the directory once, the first time the class is used.
 */
package com.renretia.ybt.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    // 裁剪后头像的保存目录（以 "/" 结尾），BaseInfoActivity 把裁剪结果写到这里再上传。
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/ybt/";

    static {
        new File(SDPATH).mkdirs();
    }
}
