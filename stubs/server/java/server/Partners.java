// Part of the backend stand-in: partners (list by initial letter, search), finding users, partner
// applications and their answers, the members of a new agreement, and the user's QR code.
package server;

import com.renretia.ybt.util.Util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

class Partners {
    /** What a user's QR code holds before the uid; activity/ScanActivity reads the same prefix. */
    static final String QR_PREFIX = "ybt:user:";
    /** Rows of a page where the app pages (MoreActivity). */
    private static final int PAGE = 10;
    /** Title of the message thread partner events go to. */
    private static final String THREAD = "伙伴消息";

    private final Server server;
    /** Applications waiting for an answer, as "applicant>other". */
    private final Set<String> applications = new HashSet<>();

    Partners(Server server) {
        this.server = server;
    }

    void register() {
        final Store store = server.store;
        server.on("Weifriendslist/rest", call -> {
            // Letter groups A–Z, then "#" for names that start with no letter.
            TreeMap<String, List<Object>> groups = new TreeMap<>((a, b) ->
                    a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
            for (User partner : partners(call.user())) {
                groups.computeIfAbsent(String.valueOf(Util.getHeadChar(partner.nickname)), k -> new ArrayList<>())
                        .add(Reply.map("id", partner.id, "nickname", partner.nickname, "head_images", partner.head));
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<String, List<Object>> group : groups.entrySet()) {
                data.add(Reply.map("letter", group.getKey(), "info", group.getValue()));
            }
            return Reply.ok(data.isEmpty() ? null : data);
        });
        // Partner search: the list screens send "username", MoreActivity "keywords" and a page.
        server.on("Weifriendsearch/rest", call -> {
            String words = call.param("username") != null ? call.param("username") : call.param("keywords");
            List<Object> found = new ArrayList<>();
            for (User partner : partners(call.user())) {
                if (matches(partner, words)) found.add(row(partner, 1));
            }
            if (call.param("page") != null) {
                int from = Integer.parseInt(call.param("page")) * PAGE;
                found = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size())));
            }
            if (found.isEmpty()) throw new Refused("-1", "没有找到相关伙伴");
            return Reply.ok(found);
        });
        // Any other user, by exact account/contact phone or by a part of the nickname.
        server.on("Weiusersearch/rest", call -> {
            User me = call.user();
            String words = call.param("username") == null ? "" : call.param("username").trim();
            List<Object> found = new ArrayList<>();
            for (User user : store.users.values()) {
                if (user == me || words.isEmpty()) continue;
                if (words.equals(user.mobile) || words.equals(user.contactMobile) || user.nickname.contains(words)) {
                    found.add(row(user, me.partners.contains(user.id) ? 1 : 0));
                }
            }
            if (found.isEmpty()) throw new Refused("-1", "没有找到符合搜索条件的用户");
            return Reply.ok(found);
        });
        // is_friends: "1" partners; "3" this user applied to the viewer and waits for the answer;
        // "2" otherwise (the viewer may apply, or has applied and waits).
        server.on("Weiusershow/rest", call -> {
            User me = call.user();
            User other = user(call.need("uid"));
            String isFriends = me.partners.contains(other.id) ? "1"
                    : applications.contains(other.id + ">" + me.id) ? "3" : "2";
            return Reply.ok(Reply.map("id", other.id, "name", other.nickname, "nickname", other.nickname,
                    "mobile", other.contactMobile, "head_images", other.head, "is_friends", isFriends));
        });
        server.on("Weichecksearch/rest", call -> {
            call.user();
            User other = user(call.need("uid"));
            return Reply.ok(Reply.map("id", other.id, "name", other.mobile, "nickname", other.nickname,
                    "mobile", other.contactMobile, "head_images", other.head));
        });
        // An application goes to the other user as a message that opens the applicant (con_status 3).
        server.on("Weiapplyfd/rest", call -> {
            User me = call.user();
            User other = user(call.need("other"));
            if (other == me) throw new Refused("-1", "不能添加自己为伙伴");
            if (me.partners.contains(other.id)) throw new Refused("-1", "对方已经是您的伙伴");
            if (!applications.add(me.id + ">" + other.id)) throw new Refused("-1", "您已申请，请等待对方同意");
            store.message(other.id, THREAD, "3", me.nickname + "(" + me.mobile + ")申请成为您的伙伴",
                    Reply.map("uid", me.id));
            return Reply.ok("申请已发送，请等待对方同意", null);
        });
        // The answer: type "1" accepts (con_status 1 opens the new partner), any other refuses (4).
        server.on("Weiagreeapply/rest", call -> {
            User me = call.user();
            User other = user(call.need("other"));
            if (!applications.remove(other.id + ">" + me.id)) throw new Refused("-1", "没有待处理的伙伴申请");
            if ("1".equals(call.param("type"))) {
                applications.remove(me.id + ">" + other.id);
                me.partners.add(other.id);
                other.partners.add(me.id);
                store.message(other.id, THREAD, "1", me.nickname + "同意了您的伙伴申请", Reply.map("uid", me.id));
                return Reply.ok("已添加为伙伴", null);
            }
            store.message(other.id, THREAD, "4", me.nickname + "拒绝了您的伙伴申请", Reply.map("uid", me.id));
            return Reply.ok("已拒绝对方的伙伴申请", null);
        });
        // Whom an agreement can be made with: the partners (status 1), then the groups (status 2):
        // the user's earlier agreements with several receivers, by name.
        server.on("Weimakegroup/rest", call -> {
            User me = call.user();
            String words = call.param("keywords");
            List<Object> found = new ArrayList<>();
            for (User partner : partners(me)) {
                if (matches(partner, words)) found.add(row(partner, 1));
            }
            for (Agreements.Order o : server.agreements.orders.values()) {
                if (o.payer == me && o.receivers.size() > 1 && (words == null || o.name.contains(words))) {
                    found.add(Reply.map("id", o.id, "nickname", o.name, "head_images", "", "status", 2));
                }
            }
            if (found.isEmpty()) throw new Refused("-1", "还没有伙伴");
            return Reply.ok(found);
        });
        // The chosen partners and the receivers of the chosen groups (order_id: the user's earlier
        // agreements) as the members of a new agreement; ids of other users are left out.
        server.on("Liufriends/friends", call -> {
            User me = call.user();
            Set<String> ids = new LinkedHashSet<>();
            Set<String> members = new HashSet<>();
            String groups = call.param("order_id");
            if (groups != null && !groups.isEmpty()) {
                for (JsonElement id : JsonParser.parseString(groups).getAsJsonArray()) {
                    Agreements.Order o = server.agreements.orders.get(id.getAsString());
                    if (o == null || o.payer != me) continue;
                    for (Agreements.Receiver r : o.receivers) {
                        ids.add(r.user.id);
                        members.add(r.user.id);
                    }
                }
            }
            String friends = call.param("friends_id");
            if (friends != null && !friends.isEmpty()) {
                for (JsonElement id : JsonParser.parseString(friends).getAsJsonArray()) ids.add(id.getAsString());
            }
            List<Object> chosen = new ArrayList<>();
            for (String id : ids) {
                if (!me.partners.contains(id) && !members.contains(id)) continue;
                User partner = store.users.get(id);
                chosen.add(Reply.map("bid", partner.id, "bname", partner.nickname, "bphone", partner.contactMobile,
                        "blogo", partner.head, "price", null));
            }
            return Reply.ok(chosen);
        });
        // The QR image of "ybt:user:<uid>", made once and kept in the file storage.
        server.on("Mttuserinfo/getQrcode", call -> {
            User me = call.user();
            String path = "cos/qrcode/" + me.id + ".png";
            if (!store.files.containsKey(path)) store.files.put(path, qrPng(QR_PREFIX + me.id));
            return Reply.ok(Reply.map("qrcode", store.base + path, "head_images", me.head,
                    "mobile", me.contactMobile, "nickname", me.nickname));
        });
    }

    private User user(String id) {
        User user = server.store.users.get(id);
        if (user == null) throw new Refused("-1", "用户不存在");
        return user;
    }

    private List<User> partners(User user) {
        List<User> partners = new ArrayList<>();
        for (String id : user.partners) partners.add(server.store.users.get(id));
        partners.sort((a, b) -> a.nickname.compareTo(b.nickname));
        return partners;
    }

    static boolean matches(User user, String words) {
        return words == null || user.nickname.contains(words) || user.contactMobile.contains(words)
                || user.mobile.contains(words);
    }

    /** A person row of the search lists; status 1 marks a person (not a group). */
    static Map<String, Object> row(User user, int isFriends) {
        return Reply.map("id", user.id, "nickname", user.nickname, "head_images", user.head,
                "mobile", user.contactMobile, "status", 1, "is_friends", isFriends);
    }

    private static byte[] qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
