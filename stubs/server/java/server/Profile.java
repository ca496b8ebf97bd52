// Part of the backend stand-in: the profile, the account's phone (two steps), the contact phone,
// nickname, avatar, company and the pay password.
package server;

import java.util.HashSet;
import java.util.Set;

class Profile {
    private final Server server;
    /** Users who passed step 1 of changing the account's phone (Verorimobile) and may do step 2. */
    private final Set<String> verified = new HashSet<>();

    Profile(Server server) {
        this.server = server;
    }

    void register() {
        final Store store = server.store;
        // The mobile that gets SMS codes (the login account) and whether a pay password is set.
        server.on("Mttuserinfo/getPayname", call -> {
            User user = call.user();
            return Reply.ok(Reply.map("status", user.payword == null ? "0" : "1", "name", user.mobile));
        });
        // data.status "0": the pay password matches. Only a POST is answered: the password belongs
        // in its form body, not in a URL query.
        server.on("Mttuserinfo/isPaypwd", call -> {
            if (!"POST".equals(call.method)) throw new Refused("-1", "支付密码须以POST提交");
            User user = call.user();
            boolean right = user.payword != null && user.payword.equals(call.param("paypwd"));
            return Reply.ok(Reply.map("status", right ? "0" : "1"));
        });
        // Sets the pay password, with a type-4 code sent to the account's phone.
        server.on("Mttupdateinfo/updatepayword", call -> {
            User user = call.user();
            String payword = call.need("payword");
            store.takeCode(user.mobile, call.param("code"), "4");
            user.payword = payword;
            return Reply.ok("支付密码设置成功", null);
        });

        // Step 1 of changing the account's phone: a code sent to the current one and the login password.
        server.on("Verorimobile/rest", call -> {
            User user = call.user();
            if (!user.mobile.equals(call.param("mobile"))) throw new Refused("-3", "手机号与当前账号不符");
            if (!user.password.equals(call.param("password"))) throw new Refused("-3", "登录密码错误");
            store.takeCode(user.mobile, call.param("mobilecode"), "0");
            verified.add(user.id);
            return Reply.ok("验证成功", null);
        });
        // Step 2: the new phone with its code becomes the login account.
        server.on("Modifyname/rest", call -> {
            User user = call.user();
            String mobile = call.need("mobile");
            if (!verified.contains(user.id)) throw new Refused("-4", "请先验证原手机号");
            User other = store.userByMobile(mobile);
            if (other != null && other != user) throw new Refused("-5", "该手机号已注册");
            store.takeCode(mobile, call.param("mobilecode"), "0");
            verified.remove(user.id);
            user.mobile = mobile;
            return Reply.ok("账号修改成功", null);
        });
        // The contact phone, with a code sent to the new number.
        server.on("Modifymobile/rest", call -> {
            User user = call.user();
            String mobile = call.need("mobile");
            store.takeCode(mobile, call.param("mobilecode"), "0");
            user.contactMobile = mobile;
            return Reply.ok("手机号修改成功", null);
        });

        server.on("Mttuserinfo/index", call -> {
            User user = call.user();
            return Reply.ok(Reply.map("name", user.mobile, "nickname", user.nickname, "mobile", user.contactMobile,
                    "head_images", user.head.isEmpty() ? null : user.head));
        });
        // The avatar: the URL of the image uploaded to the storage under cos/.
        server.on("Mttupdateinfo/updatehead", call -> {
            call.user().head = call.need("head");
            return Reply.ok("头像修改成功", null);
        });
        server.on("Mttupdateinfo/updatename", call -> {
            call.user().nickname = call.need("nickname");
            return Reply.ok("昵称修改成功", null);
        });

        server.on("Mttuserinfo/company", call -> {
            User user = call.user();
            return Reply.ok(Reply.map("company", user.company, "telephone", user.telephone));
        });
        server.on("Mttupdateinfo/companyname", call -> {
            call.user().company = call.need("companyname");
            return Reply.ok("企业名称修改成功", null);
        });
        server.on("Mttupdateinfo/companytel", call -> {
            call.user().telephone = call.need("mobile");
            return Reply.ok("企业电话修改成功", null);
        });
    }
}
