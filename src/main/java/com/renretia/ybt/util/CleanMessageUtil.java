/*
 * Measures and empties the app's cache directories. getTotalCacheSize sums file lengths
 * recursively and formats the total as K, M or G text, and clearAllCache deletes everything
 * beneath the same directories. Both methods read the external cache only while the storage state
 * equals MEDIA_MOUNTED.
 */
package com.renretia.ybt.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清理：内部缓存目录，加上外部存储可用时的外部缓存目录。
 */
public class CleanMessageUtil {

    /**
     * throws Exception is declared, but the walk below returns 0 for missing paths instead of
     * throwing.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null even while storage is mounted; getFolderSize
            // turns that null into 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    // Deletes what a cache directory holds; the directory itself stays.
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a directory that is not empty.
            deleteContents(file);
            // The boolean result is ignored, so a file that cannot be deleted stays and the loop
            // goes on.
            file.delete();
        }
    }

    /**
     * A recursive sum of file lengths. A directory adds only its contents, and one that cannot be
     * listed (listFiles returns null) adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    // Under 1 KB shows "0K" (as SetActivity shows after clearing); otherwise two decimals in K, M or G.
    private static String getFormatSize(double size) {
        // For example, 1536000 bytes is 1500 KB, which is 1.4648 MB and under 1 GB, so the result
        // is "1.46M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return twoDecimals(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return twoDecimals(megaByte) + "M";
        }
        return twoDecimals(gigaByte) + "G";
    }

    private static String twoDecimals(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so 1.465 rounds up to
        // "1.47", whereas new BigDecimal(1.465) would give 1.46. toPlainString avoids exponent
        // notation.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
