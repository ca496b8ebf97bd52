// Part of the backend stand-in: SMS codes, register, login, password reset, logout, feedback, and the
// content pages (about us, agreement, privacy policy) from data files.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Accounts {
    private final Server server;
    /** Feedback as sent: uid, content, contact mobile, time. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    Accounts(Server server) {
        this.server = server;
    }

    void register() {
        final Store store = server.store;
        // Types: "0" operations on the current phone, "1" register, "2" forgotten password, "3" bind card,
        // "4" pay password. The data (the mobile) must be non-null, or the app starts no countdown.
        server.on("Getverificationcode/rest", call -> {
            String mobile = call.need("mobile");
            String type = call.need("type");
            if (type.equals("1") && store.userByMobile(mobile) != null) throw new Refused("-3", "该手机号已注册");
            if (type.equals("2") && store.userByMobile(mobile) == null) throw new Refused("-3", "该手机号未注册");
            store.sendCode(mobile, type);
            return Reply.ok("验证码已发送", mobile);
        });
        // A new account, logged in on this device at once (the app goes straight to home).
        server.on("Register/rest", call -> {
            String mobile = call.need("mobile");
            String password = call.need("password");
            if (store.userByMobile(mobile) != null) throw new Refused("-3", "该手机号已注册");
            store.takeCode(mobile, call.param("mobilecode"), "1");
            User user = store.addUser(mobile, password);
            store.login(call.token(), user);
            return Reply.ok("注册成功", null);
        });
        server.on("Login/rest", call -> {
            User user = store.userByMobile(call.need("username"));
            if (user == null) throw new Refused("-3", "该手机号未注册");
            if (!user.password.equals(call.need("password"))) throw new Refused("-4", "密码错误");
            store.login(call.token(), user);
            return Reply.ok("登录成功", Reply.map("uid", user.id, "username", user.mobile, "nickname", user.nickname));
        });
        // Both callers (ForgotPWActivity with a type "2" code, ChangeLoginPWActivity with a type "0" one)
        // send the new password twice: "oldpassword" is its repeat, not the current password.
        server.on("Findpassword/rest", call -> {
            String mobile = call.need("mobile");
            User user = store.userByMobile(mobile);
            if (user == null) throw new Refused("-3", "该手机号未注册");
            String password = call.need("newpassword");
            if (!password.equals(call.need("oldpassword"))) throw new Refused("-1", "两次输入的密码不一致");
            store.takeCode(mobile, call.param("mobliecode"), "2", "0");
            user.password = password;
            return Reply.ok("密码设置成功", null);
        });
        server.on("Mttupdateinfo/setLoginout", call -> {
            call.user();
            store.logout(call.token());
            return Reply.ok("退出成功", null);
        });
        server.on("Mttupdateinfo/userFeedback", call -> {
            feedback.add(Reply.map("uid", call.user().id, "content", call.need("content"),
                    "mobile", call.need("mobile"), "createAt", Store.now()));
            return Reply.ok("提交成功，感谢您的反馈", null);
        });
        // A page by id (1 about us, 2 user agreement, 3 privacy policy), sent as HTML.
        server.on("Fcontent", call -> {
            byte[] page = Files.shipped("content-" + call.need("id") + ".html");
            if (page == null) throw new Refused("-1", "没有这个页面");
            return page;
        });
    }
}
