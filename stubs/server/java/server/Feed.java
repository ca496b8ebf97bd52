// Part of the backend stand-in: the home feed (message threads), the version check, and the balance
// and bank cards the "my" page reads.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Feed {
    /** Threads per page of the home feed (the app's REQUEST_COUNT). */
    private static final int PAGE = 6;

    private final Server server;
    private final Store store;

    Feed(Server server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // One row per thread, newest first: the latest message of the thread stands for it, so a new
        // message gives the row a new id (unread again on the device). "message" null ends the list.
        server.on("Weisystemessage/rest", call -> {
            List<Message> threads = threads(call.user());
            int from = Integer.parseInt(call.need("page")) * PAGE;
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < Math.min(threads.size(), from + PAGE); i++) {
                Message m = threads.get(i);
                rows.add(Reply.map("id", m.id, "logo", logo(m), "title", m.title, "content", m.content,
                        "create_at", m.createAt));
            }
            return Reply.ok(Reply.map("float_img", data().get("float_img"), "message", rows.isEmpty() ? null : rows));
        });
        // The messages of the thread of row mid, oldest first.
        server.on("Weishowmessage/rest", call -> {
            Message row = mine(call.user(), call.need("mid"));
            List<Object> rows = new ArrayList<>();
            for (Message m : store.messages) {
                if (m.thread.equals(row.thread)) {
                    rows.add(Reply.map("con_status", m.conStatus, "create_at", m.createAt, "content", m.content,
                            "attr", m.attr));
                }
            }
            return Reply.ok(rows);
        });
        server.on("Weideletemessage/rest", call -> {
            Message row = mine(call.user(), call.need("mid"));
            store.messages.removeIf(m -> m.thread.equals(row.thread));
            return Reply.ok("删除成功", null);
        });
        // Compares the app's version ("v1.0") with the newest one of its platform in the data file;
        // below min_version the update is forced.
        server.on("Mttuserinfo/versionControl", call -> {
            JsonObject latest = data().getAsJsonObject("version").getAsJsonObject(call.need("type"));
            String sent = call.need("editionnum").replaceFirst("^[vV]", "");
            String newest = latest.get("new_version").getAsString();
            return Reply.ok(Reply.map(
                    "update", compare(newest, sent) > 0 ? "Yes" : "No",
                    "new_version", newest,
                    "apk_file_url", latest.get("apk_file_url").getAsString(),
                    "update_log", latest.get("update_log").getAsString(),
                    "target_size", latest.get("target_size").getAsString(),
                    "constraint", compare(latest.get("min_version").getAsString(), sent) > 0 ? "1" : "0"));
        });
        // No yield is paid on balances, so rate and gains stay absent and the rate line hidden.
        server.on("Mttuserinfo/getusermoney", call -> {
            User user = call.user();
            return Reply.ok(Reply.map("balance", Reply.money(user.balance), "freeze", Reply.money(user.freeze)));
        });
        server.on("Mttuserinfo/getBankcard", call -> {
            User user = call.user();
            if (user.cards.isEmpty()) return Reply.of("4414", "请先绑定银行卡", null);
            List<Object> cards = new ArrayList<>();
            for (Card card : user.cards) {
                cards.add(Reply.map("id", card.id, "icon", card.icon, "backicon", card.backicon, "bank", card.bank,
                        "type", card.type, "card_number", card.cardNumber));
            }
            return Reply.ok(cards);
        });
    }

    /** The latest message of each of the user's threads, newest thread first. */
    private List<Message> threads(User user) {
        List<Message> threads = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            Message m = store.messages.get(i);
            if (m.uid.equals(user.id) && seen.add(m.thread)) threads.add(m);
        }
        return threads;
    }

    private Message mine(User user, String id) {
        for (Message m : store.messages) {
            if (m.id.equals(id) && m.uid.equals(user.id)) return m;
        }
        throw new Refused("-1", "消息不存在");
    }

    /** The head image of the user the message is about, if any. */
    private String logo(Message m) {
        Map<String, Object> attr = m.attr;
        User from = attr == null || attr.get("uid") == null ? null : store.users.get(String.valueOf(attr.get("uid")));
        return from == null ? null : from.head;
    }

    private JsonObject data() throws Exception {
        return JsonParser.parseString(Files.text("feed.json").replace("{base}", store.base)).getAsJsonObject();
    }

    /** Dotted versions compared part by part as numbers ("1.10" > "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

}
