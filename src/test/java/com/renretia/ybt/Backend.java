package com.renretia.ybt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;
import server.Server;

/** The backend stand-in started in-process for the tests, and a wait for the app's requests. */
public final class Backend {
    public static final Server server = start();

    private static Server start() {
        try {
            Server server = Server.start(0);
            System.setProperty("server_url", server.store.base);
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until no request is in flight and nothing is left to run on it. */
    public static void settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 10 : 2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Backend() {
    }
}
