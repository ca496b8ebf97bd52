/*
 * Sizes views in proportion to the screen by scaling measurements from a 750 by 1334 design
 * reference against the window size in MyApplication, or by splitting the window width into equal
 * grid columns. Each sizing method edits the view's existing layout params and sets them back so
 * the view lays out again; one more method captures the activity's decor view as a bitmap.
 */
package com.renretia.ybt.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.renretia.ybt.config.MyApplication;

public class ImageUtils {

    /**
     * 设置view的Height和width，等比例设置
     */
    public static void ViewHeightAndWith(View v, double x, double y) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        // Design pixels map linearly: with windowHeight 1920 and y 667, height is 1920 × 667 /
        // 1334 = 960, and the int cast below drops any fraction.
        double height = MyApplication.windowHeight * (y / 1334);
        double width = MyApplication.windowWidth * (x / 750);
        p.width = (int) width;
        p.height = (int) height;
        LogUtils.d("asd", "ViewWithHeight: " + p.height);
        v.setLayoutParams(p);
    }
    /**
     * 设置view的h等比例设置
     */
    public static void ViewHeight(View v, double x, double y) {
        // v must already carry layout params, otherwise p is null and the assignment below throws.
        ViewGroup.LayoutParams p = v.getLayoutParams();
        double height = MyApplication.windowHeight * (y / 1334);
        p.height = (int) height;
        LogUtils.d("asd", "ViewWithHeight: " + p.height);
        v.setLayoutParams(p);
    }
    /**
     * 设置view的w等比例设置
     */
    public static void ViewWidth(View v, double x, double y) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        double width = MyApplication.windowWidth * (x / 750);
        p.width = (int) width;
        LogUtils.d("asd", "ViewWithHeight: " + p.width);
        v.setLayoutParams(p);
    }


    /**
     * 设置GridView，根据列数，间隔，间距，设置宽高
     * @param v
     * @param num
     * @param w
     * @param p
     */
    public static void remeasureViewWithHeights(View v, int num, int w, int p) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        // Subtracts num − 1 gaps of w and a total padding p, then divides evenly: width 1080, num
        // 3, w 10, p 20 gives 1040 / 3 = 346 after integer division; num of 0 throws
        // ArithmeticException.
        int width = (MyApplication.windowWidth - (num - 1) * w - p) / num;
        param.width = width;
        param.height = width;
        v.setLayoutParams(param);
    }


    /**
     * 设置GridView，根据列数，间隔，间距，比例设置宽高
     */
    public static void remeasure(View v, int num, int w, int p, double y) {
        ViewGroup.LayoutParams param = v.getLayoutParams();
        int width = (MyApplication.windowWidth - (num - 1) * w - p) / num;
        param.width = width;
        double height = MyApplication.windowHeight * (y / 1334);
        param.height = (int) height;
        v.setLayoutParams(param);
    }
    /**
     * 截屏方法
     *
     * @return Bitmap
     */
    @SuppressLint("NewApi")
    public static Bitmap jiePing(Activity activity) {
        View cv = activity.getWindow().getDecorView();

        Bitmap bmp;
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        // Returns the decor view's drawing cache itself, which may be null; the toast appears only
        // when a bitmap was obtained.
        bmp = cv.getDrawingCache();
        if (bmp == null) {
            bmp = null;
        } else {
            bmp.setHasAlpha(false);
            bmp.prepareToDraw();
            ToastMgr.builder.display("保存成功");
        }
        return bmp;
    }
}
