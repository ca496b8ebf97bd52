/*
 * Keeps one static list of live activities, so that any code can finish every activity of one
 * class, or all of them at once.
 */
package com.renretia.ybt.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：BaseActivity 创建时 addActivity、销毁时 removeActivity。
 */
public class AppManager {
    /**
     * Shared by all callers; being an ArrayList, it lists an activity added twice two times, and
     * remove takes out one entry.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的 Activity
     */
    public static void finishActivity(Class<?> cls) {
        // Loops over a copy, so removing entries during the loop cannot throw
        // ConcurrentModificationException; equals on the class matches that exact class only, not
        // its subclasses.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束所有 Activity
     */
    public static void AppExit() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
