/*
 * Saves a bitmap as a JPEG at quality 100, named by the current time in milliseconds. If the write
 * fails, the stack trace is printed and no scan broadcast is sent.
 */
package com.renretia.ybt.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到相册：写入公共图片目录下的 ybt 文件夹，并通知媒体库扫描。
 */
public class Save_Iamge_utils {

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ybt");
        appDir.mkdirs();
        File file = new File(appDir, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Sends the file URI so the media scanner adds it and galleries can list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
