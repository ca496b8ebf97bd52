// Stand-in for the Tencent COS V4 SDK's file helper (not served): the one call the app makes.
package com.tencent.cos.utils;

import java.io.File;

public class FileUtils {
    /** The last part of a local path, such as "20261217101500.JPEG". */
    public static String getFileName(String path) {
        return new File(path).getName();
    }
}
