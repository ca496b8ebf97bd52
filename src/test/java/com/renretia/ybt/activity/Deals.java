package com.renretia.ybt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renretia.ybt.App;
import com.renretia.ybt.Backend;
import com.renretia.ybt.util.Des3;
import com.renretia.ybt.util.SPUtils;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import server.Agreements;
import server.Message;
import server.Reply;
import server.User;

/** Shared steps of the payout and negotiation tests: running agreements, requests, taps. */
final class Deals {
    static final String PAYWORD = "135790";

    static User user(String nickname) {
        User user = App.newUser("abc123");
        user.nickname = nickname;
        return user;
    }

    /** Logs in as the user and sets the pay password, leaving "pass" as SetPayPWActivity does. */
    static void payword(User user) throws Exception {
        App.loginAs(user);
        post("Mttupdateinfo/updatepayword", "payword", PAYWORD, "code", App.store().sendCode(user.mobile, "4"));
        SPUtils.put(App.context(), "pass", "1");
    }

    /**
     * An agreement of the payer with these partners, each paid `price` a period for `num` periods, made
     * and paid from the balance with the app's requests, accepted by each receiver and started; the
     * payer is logged in at the end. lenders "2" releases daily from a time to come.
     */
    static Agreements.Order running(User payer, String name, String price, int num, String lenders, User... to)
            throws Exception {
        payword(payer);
        StringBuilder friends = new StringBuilder();
        for (User r : to) {
            payer.partners.add(r.id);
            r.partners.add(payer.id);
            friends.append(friends.length() == 0 ? "[" : ",").append("{\"bid\":\"").append(r.id).append("\"}");
        }
        String path = to.length > 1 ? (num > 1 ? "Liugroupwisdom/groupz" : "Liugroupone/groupone")
                : (num > 1 ? "Liutest/Singlezn" : "Liutest/Singleone");
        String id = post(path, "full_name", name, "price", price, "price_one", price, "price_type", "1",
                "num", String.valueOf(num), "Lenders", lenders, "payment", "2", "payment_time", "2099-01-01 10:00:00",
                "friends_id", to[0].id, "friends_info", friends + "]").get("data").getAsString();
        Agreements.Order order = Backend.server.agreements.order(id);
        payer.balance = order.total; // stands for a paid recharge
        post("Balancepayment/rest", "type", "0", "order_code", id, "payword", PAYWORD);
        for (User r : to) {
            App.loginAs(r);
            post("Addappointment/rest", "order_id", id);
        }
        App.loginAs(payer);
        if (to.length > 1) post("Openappointment/rest", "order_code", id);
        assertEquals(BigDecimal.ZERO.setScale(2), payer.balance);
        return order;
    }

    /** The detail the app opens for one side: payer ("2") or receiver ("1"). */
    static <A extends android.app.Activity> A detail(Class<A> type, Agreements.Order order, String side) {
        return App.open(type, new Intent(App.context(), type).putExtra("YD_ID", order.id).putExtra("open", "0")
                .putExtra("type", side).putExtra("yue_type", order.single() ? "1" : "2"));
    }

    /** A request to the server as this device (its token), the reply decrypted. */
    static JsonObject post(String path, String... pairs) throws Exception {
        StringBuilder body = new StringBuilder("token=" + App.deviceToken());
        for (int i = 0; i < pairs.length; i += 2) {
            body.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(App.store().base + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream(); Scanner text = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(Des3.decrypt(text.useDelimiter("\\A").next())).getAsJsonObject();
        }
    }

    /** The message of the reply to a request. */
    static String refusal(String path, String... pairs) throws Exception {
        return post(path, pairs).get("message").getAsString();
    }

    /** Taps the view with this id in the latest dialog. */
    static void inDialog(int id) {
        App.click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    static void typeInDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** Row i of a ListView, drawn by its adapter. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static void tapRow(ListView list, int i) {
        list.performItemClick(row(list, i), i, i);
        Backend.settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of this view in each row of a ListView. */
    static String column(ListView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts.append(i == 0 ? "" : "|").append(text(row(list, i), id));
        return texts.toString();
    }

    /** The first view under root showing this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no " + text, view);
        App.click(view);
    }

    static Message last(User to) {
        for (int i = App.store().messages.size() - 1; i >= 0; i--) {
            if (App.store().messages.get(i).uid.equals(to.id)) return App.store().messages.get(i);
        }
        return null;
    }

    static String money(BigDecimal amount) {
        return Reply.money(amount);
    }

    private Deals() {
    }
}
