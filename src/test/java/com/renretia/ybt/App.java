package com.renretia.ybt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.renretia.ybt.activity.SplashActivity;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.util.Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLDecoder;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okio.Buffer;

import server.Store;
import server.User;

/** What the job tests do as a user does: accounts on the server, screens opened, taps, typing. */
public final class App {
    private static int phones;

    public static Store store() {
        return Backend.server.store;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test has used. */
    public static String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** An account made on the server. */
    public static User newUser(String password) {
        return store().addUser(newPhone(), password);
    }

    /** This device's token, as SplashActivity makes it from the device key; stored as the app does. */
    public static String deviceToken() {
        String key = store().tokenFor(String.valueOf(MyApplication.ANDROID_ID));
        String token = Util.md5(MyApplication.ANDROID_ID + key);
        PreferenceHelper.getInstance(context()).putString("token", token);
        return token;
    }

    /** Logs this device in as the user, leaving what LoginActivity leaves. */
    public static void loginAs(User user) {
        String token = deviceToken();
        store().login(token, user);
        PreferenceHelper prefs = PreferenceHelper.getInstance(context());
        prefs.putBoolean("ISLOGIN", true);
        prefs.putString("USERID", user.id);
        prefs.putString("phone", user.mobile);
    }

    /** Starts the app at its launcher SplashActivity and waits out the splash and its requests. */
    public static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.settle();
        return splash;
    }

    /** Opens a screen (created, started, resumed) and waits for its requests. */
    public static <A extends Activity> A open(Class<A> type) {
        return open(type, new Intent(context(), type));
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.settle();
        return activity;
    }

    /** Opens the screen the app last started, or fails if it started none. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Class<A> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return open(expected, intent);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Backend.settle();
    }

    public static void click(View view) {
        view.performClick();
        Backend.settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the digits on the pay-password pad of the latest dialog, clearing it first. */
    public static void pad(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 6; i++) dialog.findViewById(R.id.pay_key_del).performClick();
        int[] keys = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3, R.id.pay_key_4,
                R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};
        for (char c : digits.toCharArray()) dialog.findViewById(keys[c - '0']).performClick();
        Backend.settle();
    }

    /** Runs a step as on a lost network: its requests find no server and fail. */
    public static void offline(Runnable step) {
        System.setProperty("server_url", "http://127.0.0.1:1/");
        try {
            step.run();
            Backend.settle();
        } finally {
            System.setProperty("server_url", store().base);
        }
    }

    /** Runs a step while each request whose form body (decoded, each parameter ending in "&") holds
     *  this text answers half a second late, as on a slow network. */
    public static void late(final String body, Runnable step) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            Buffer sent = new Buffer();
            if (chain.request().body() != null) chain.request().body().writeTo(sent);
            if ((URLDecoder.decode(sent.readUtf8(), "UTF-8") + "&").contains(body)) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            step.run();
            Backend.settle();
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private App() {
    }
}
