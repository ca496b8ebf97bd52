// Part of the backend stand-in: agreements (约定) made with partners or groups, one-time or in periods;
// their checkout (balance, WeChat, Alipay, offline); open agreements (publish, regions, list, join);
// the detail with its actions (accept, start work); the global search.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Agreements {
    /** Title of the message thread agreement events go to. */
    static final String THREAD = "约定消息";
    /** Rows of a page of the paged lists. */
    private static final int PAGE = 10;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** One agreement (an order): the payer's terms, its receivers and the money paid in. */
    public static class Order {
        public final String id;
        public final User payer;
        public final String name;
        /** 1 one-time, 2 smart (paid out in periods). */
        public final int kind;
        /** Published to everyone (公开任务约定): receivers join it. */
        public final boolean open;
        /** "1" manual release (手动放款), "2" automatic at each period's grant time. */
        public String lenders = "1";
        /** Frequency of automatic release: "1" hourly, "2" daily, "3" monthly, "4" yearly; "" none. */
        public String payment = "";
        /** First automatic release ("yyyy-MM-dd HH:mm:ss"); null with manual release. */
        public String paymentTime;
        /** Periods of each receiver (1 for one-time). */
        public int num = 1;
        /** 1 the same reward for each receiver (priceOne), 2 each receiver's own (custom). */
        public int priceType = 1;
        /** Reward per receiver and period where it is the same for all. */
        public BigDecimal priceOne;
        /** Money the agreement holds: the payer pays it in, less what went back when work started. */
        public BigDecimal total = BigDecimal.ZERO;
        /** Open ones: receivers wanted, days per period, work region (text, id) and requirements. */
        public int personNum;
        public String numTime, range, addressId, requirement;
        /** How it was funded ("余额支付"); null while unpaid. */
        public String paidBy;
        /** Code of an offline remittance for this order, made when first asked for. */
        public String remitCode;
        /** Work started (开工): receivers who had not accepted by then are left out. */
        public boolean started;
        public final List<Receiver> receivers = new ArrayList<>();
        public final String createAt = Store.now();

        Order(String id, User payer, String name, int kind, boolean open) {
            this.id = id;
            this.payer = payer;
            this.name = name;
            this.kind = kind;
            this.open = open;
        }

        /** One receiver (yue_type "1"): made with one partner, or open for one person. */
        public boolean single() {
            return open ? personNum == 1 : receivers.size() == 1;
        }

        public Receiver receiver(String uid) {
            for (Receiver r : receivers) if (r.user.id.equals(uid)) return r;
            return null;
        }

        /** Receivers who accepted or joined (join_num). */
        public int joined() {
            int n = 0;
            for (Receiver r : receivers) if (!r.state.equals("1") && !r.state.equals("0")) n++;
            return n;
        }
    }

    /** A receiver's part of an agreement (appointment_id = id) with its periods. */
    public static class Receiver {
        public final String id;
        public final User user;
        /** Reward per period. */
        public final BigDecimal price;
        /**
         * "1" invited, not accepted yet; "2" accepted or joined, working; "0" left out when work
         * started without them. Payouts and endings add "3" (in negotiation) and "5" (done).
         */
        public String state;
        /** A reward change is pending (or_xg); the agreement ended by negotiation (or_jf). */
        public boolean modified, dispute;
        /** Its negotiation (v_appointment_id), made by Payouts when an ending is first asked for. */
        public String vid;
        public final List<Period> periods = new ArrayList<>();

        Receiver(String id, User user, BigDecimal price, String state) {
            this.id = id;
            this.user = user;
            this.price = price;
            this.state = state;
        }
    }

    /** One period (instalment) of a receiver: fid, its number from 1, its price and pay state. */
    public static class Period {
        public final String fid;
        public final int num;
        public BigDecimal price;
        /** "1" not paid out yet, "6" paid out. */
        public String status = "1";
        /** When automatic release pays it; null with manual release. */
        public final String grantTime;

        Period(String fid, int num, BigDecimal price, String grantTime) {
            this.fid = fid;
            this.num = num;
            this.price = price;
            this.grantTime = grantTime;
        }
    }

    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final Server server;
    private final Store store;
    /** Regions from the data file: children by parent id ("" for provinces), parent by id. */
    private Map<String, List<Object>> regions;
    private final Map<String, String> parents = new HashMap<>();

    Agreements(Server server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        // Server time in seconds; the forms pick release times from it.
        server.on("Gettime/rest", call -> Reply.ok(String.valueOf(System.currentTimeMillis() / 1000)));
        server.on("Liutest/Singleone", call -> invite(call, 1, false));
        server.on("Liugroupone/groupone", call -> invite(call, 1, true));
        server.on("Liutest/Singlezn", call -> invite(call, 2, false));
        server.on("Liugroupwisdom/groupz", call -> invite(call, 2, true));
        // An open agreement: reward per person and period × head-count × periods, manual release.
        server.on("Liuopen/group", call -> {
            User me = call.user();
            int num = count(call.need("num"), "期数不能小于1期！");
            Order o = new Order(store.newId(), me, call.need("full_name"), num > 1 ? 2 : 1, true);
            o.num = num;
            o.personNum = count(call.need("person_num"), "需求人数不能小于1人！");
            o.priceOne = amount(call.param("price_one"));
            o.lenders = call.need("Lenders");
            o.numTime = call.param("num_time");
            o.range = call.need("range");
            o.addressId = call.param("address_id");
            o.requirement = call.param("requirement") == null ? "" : call.param("requirement");
            o.total = o.priceOne.multiply(BigDecimal.valueOf((long) o.personNum * num));
            orders.put(o.id, o);
            return Reply.ok("发布成功", o.id);
        });

        // Balance payment with the pay password: the money leaves the balance and is held (frozen)
        // for the receivers until it is paid out.
        server.on("Balancepayment/rest", call -> {
            User me = call.user();
            Order o = unpaid(me, call.need("order_code"));
            if (me.payword == null) throw new Refused("-1", "请先设置支付密码");
            if (!me.payword.equals(call.param("payword"))) throw new Refused("-1", "支付密码错误");
            if (me.balance.compareTo(o.total) < 0) throw new Refused("-1", "余额不足，请先充值");
            me.balance = me.balance.subtract(o.total);
            me.freeze = me.freeze.add(o.total);
            store.record(me, "约定付款：" + o.name, "-", o.total, "1");
            o.paidBy = "余额支付";
            for (Receiver r : o.receivers) {
                tell(o, r.user, me, "9", me.nickname + "已支付约定「" + o.name + "」的报酬，请确认加入");
            }
            return Reply.ok("支付成功", null);
        });
        // WeChat app pay: the prepay request for the order; the order stays unpaid until WeChat's
        // notice, which never comes here.
        server.on("Wxrecharge/rest", call -> {
            Order o = unpaid(call.user(), call.need("order_code"));
            return Reply.ok(server.money.wechat(o.id));
        });
        // Alipay app pay: the order string with the 0.6% fee the checkout shows; stays unpaid.
        server.on("Rsarecharge/rest", call -> {
            Order o = unpaid(call.user(), call.need("order_code"));
            return Reply.ok(server.money.alipay(o.id, o.total.multiply(new BigDecimal("1.006")), o.name, Store.now()));
        });
        // Offline remittance: the company account and a code for this order; it stays unpaid until
        // the transfer is seen.
        server.on("Linepayment/rest", call -> {
            Order o = unpaid(call.user(), call.need("order_code"));
            if (o.remitCode == null) o.remitCode = String.format("%08d", store.random.nextInt(100000000));
            Map<String, Object> account = Money.company(o.remitCode);
            account.put("price", Reply.money(o.total));
            return Reply.ok(account);
        });

        // Regions from the data file: provinces without address_id, else the children of that one;
        // a region without children answers a refusal (the picker ends there).
        server.on("Liuopen/address", this::regions);
        server.on("open/address", this::regions);

        // Open agreements taking people: paid, work not started, not full; newest first, 10 a page
        // from page 1; by region (the id or a region inside it) or by keywords.
        server.on("Liuopen/openlist", call -> {
            User me = store.userOf(call.token());
            List<Object> rows = new ArrayList<>();
            for (Order o : recruiting(call.param("keywords"))) {
                if (within(o.addressId, call.param("range"))) rows.add(openRow(o, me));
            }
            return Reply.ok(page(rows, Integer.parseInt(call.need("page")) - 1));
        });
        server.on("Liuopenjoin/join", call -> {
            User me = call.user();
            Order o = order(call.need("order_id"));
            if (!o.open) throw new Refused("-1", "约定不存在");
            if (o.payer == me) throw new Refused("-1", "不能加入自己发布的约定");
            if (o.receiver(me.id) != null) throw new Refused("-1", "您已加入该约定");
            if (o.paidBy == null) throw new Refused("-1", "约定尚未付款");
            if (o.started) throw new Refused("-1", "约定已开工");
            if (o.joined() >= o.personNum) throw new Refused("-1", "该约定人数已满");
            addReceiver(o, me, o.priceOne, "2");
            if (o.single()) o.started = true;
            tell(o, o.payer, me, "11", me.nickname + "加入了您发布的约定「" + o.name + "」");
            return Reply.ok("加入成功", null);
        });
        // An invited receiver accepts; an agreement with one receiver starts with that.
        server.on("Addappointment/rest", call -> {
            User me = call.user();
            Order o = order(call.need("order_id"));
            Receiver r = o.receiver(me.id);
            if (r == null || o.open) throw new Refused("-1", "约定不存在");
            if (o.paidBy == null) throw new Refused("-1", "约定尚未付款");
            if (!r.state.equals("1")) throw new Refused("-1", o.started ? "约定已开工" : "您已加入该约定");
            r.state = "2";
            if (o.single()) o.started = true;
            tell(o, o.payer, me, "10", me.nickname + "已确认加入约定「" + o.name + "」");
            return Reply.ok("已加入约定", null);
        });
        // The payer starts work on a multi-person agreement with those who joined; the shares of
        // those who did not go back to the payer's balance.
        server.on("Openappointment/rest", call -> {
            User me = call.user();
            Order o = order(call.need("order_code"));
            if (o.payer != me) throw new Refused("-1", "约定不存在");
            if (o.paidBy == null) throw new Refused("-1", "约定尚未付款");
            if (o.started) throw new Refused("-1", "约定已开工");
            if (o.joined() == 0) throw new Refused("-1", "还没有人加入，不能开工");
            o.started = true;
            BigDecimal kept = BigDecimal.ZERO;
            for (Receiver r : o.receivers) {
                if (r.state.equals("1")) r.state = "0";
                if (!r.state.equals("0")) kept = kept.add(r.price.multiply(BigDecimal.valueOf(o.num)));
            }
            BigDecimal back = o.total.subtract(kept);
            if (back.signum() > 0) {
                o.total = kept;
                me.freeze = me.freeze.subtract(back);
                me.balance = me.balance.add(back);
                store.record(me, "约定开工退回：" + o.name, "+", back, "1");
            }
            for (Receiver r : o.receivers) {
                if (!r.state.equals("0")) tell(o, r.user, me, "12", "约定「" + o.name + "」已开工");
            }
            return Reply.ok("已开工", null);
        });

        server.on("Liuopeninfo/Details", this::detail);
        server.on("Liuinfoone/details_one", this::detail);

        // search_type 1: partners, agreements I started, agreements I am in, open ones, each with
        // its total and first 6; 2–4: one of the three agreement kinds, 10 a page from page 0.
        server.on("Weiintelligentsearch/rest", call -> {
            User me = call.user();
            String words = call.param("keywords") == null ? "" : call.param("keywords").trim();
            String type = call.need("search_type");
            if (words.isEmpty()) return Reply.ok(null);
            List<Object> mine = new ArrayList<>(), in = new ArrayList<>(), open = new ArrayList<>();
            for (Order o : orders.values()) {
                if (!o.name.contains(words)) continue;
                Receiver r = o.receiver(me.id);
                if (o.payer == me) mine.add(0, searchRow(o, me));
                else if (r != null && !r.state.equals("0")) in.add(0, searchRow(o, me));
            }
            for (Order o : recruiting(words)) open.add(searchRow(o, me));
            if (!type.equals("1")) {
                List<Object> rows = type.equals("2") ? mine : type.equals("3") ? in : open;
                return Reply.ok(page(rows, Integer.parseInt(call.need("page"))));
            }
            List<Object> friends = new ArrayList<>();
            for (String id : me.partners) {
                User partner = store.users.get(id);
                if (Partners.matches(partner, words)) friends.add(Partners.row(partner, 1));
            }
            List<Object> sections = new ArrayList<>();
            section(sections, "friends", friends);
            section(sections, "userPublishedResults", mine);
            section(sections, "userAppointedResults", in);
            section(sections, "publicResults", open);
            return Reply.ok(sections.isEmpty() ? null : sections);
        });
    }

    /** A one-time or smart agreement with one partner (friends_id) or several (friends_info). */
    private Object invite(Call call, int kind, boolean group) throws Exception {
        User me = call.user();
        Order o = new Order(store.newId(), me, call.need("full_name"), kind, false);
        if (kind == 2) {
            o.num = count(call.need("num"), "期数不能小于1期！");
            o.payment = call.param("payment") == null ? "" : call.param("payment");
        }
        Map<User, BigDecimal> members = new LinkedHashMap<>();
        if (group) {
            o.priceType = "2".equals(call.param("price_type")) ? 2 : 1;
            if (o.priceType == 1) o.priceOne = amount(call.param("price_one"));
            for (JsonElement e : JsonParser.parseString(call.need("friends_info")).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                String price = m.has("price") && !m.get("price").isJsonNull() ? m.get("price").getAsString() : null;
                members.put(member(me, m.get("bid").getAsString()), o.priceType == 1 ? o.priceOne : amount(price));
            }
        } else {
            // One-time: "price" is the whole reward; smart: "price_one" is the reward per period.
            o.priceOne = amount(call.param(kind == 1 ? "price" : "price_one"));
            members.put(member(me, call.need("friends_id")), o.priceOne);
        }
        o.lenders = call.need("Lenders");
        if (o.lenders.equals("2")) {
            o.paymentTime = call.param("payment_time");
            if (parse(o.paymentTime) == null) throw new Refused("-1", "请选择放款时间！");
        }
        for (Map.Entry<User, BigDecimal> m : members.entrySet()) {
            addReceiver(o, m.getKey(), m.getValue(), "1");
            o.total = o.total.add(m.getValue().multiply(BigDecimal.valueOf(o.num)));
        }
        orders.put(o.id, o);
        for (Receiver r : o.receivers) {
            tell(o, r.user, me, "8", me.nickname + "邀请您加入约定「" + o.name + "」，报酬" + Reply.money(r.price) + "元"
                    + (o.num > 1 ? "/期，共" + o.num + "期" : "") + "，待付款");
        }
        return Reply.ok("创建成功", o.id);
    }

    private User member(User me, String id) {
        User user = store.users.get(id);
        if (user == null || user == me) throw new Refused("-1", "约定成员有误");
        return user;
    }

    /** A receiver with its periods; with automatic release each period has its grant time. */
    private void addReceiver(Order o, User user, BigDecimal price, String state) throws Exception {
        Receiver r = new Receiver(store.newId(), user, price, state);
        Calendar at = Calendar.getInstance();
        if (o.paymentTime != null) at.setTime(parse(o.paymentTime));
        int[] fields = {Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
        for (int i = 1; i <= o.num; i++) {
            String grant = o.paymentTime == null ? null : new SimpleDateFormat(TIME).format(at.getTime());
            r.periods.add(new Period(store.newId(), i, price, grant));
            if (!o.payment.isEmpty()) at.add(fields[Integer.parseInt(o.payment) - 1], 1);
        }
        o.receivers.add(r);
    }

    /** The detail as the viewer sees it: the four sections and the flags the detail screens read. */
    private Object detail(Call call) {
        User me = call.user();
        Order o = order(call.need("order_id"));
        boolean payer = o.payer == me;
        Receiver focus = !payer ? o.receiver(me.id)
                : call.param("bid") != null ? o.receiver(call.param("bid"))
                : o.single() && !o.receivers.isEmpty() ? o.receivers.get(0) : null;
        if (!payer && focus == null && !o.open) throw new Refused("-1", "约定不存在");
        // The payer of a multi-person agreement sees all receivers; anyone else one receiver.
        boolean all = payer && focus == null && !o.single();

        List<Object> content = new ArrayList<>();
        content.add(row("约定名称", o.name));
        content.add(row("约定类型", o.open ? "公开任务约定" : o.kind == 1 ? "一次约定" : "智能约定"));
        String per = o.num > 1 ? "/期" : "";
        content.add(row("报酬", o.priceType == 2 ? "自定义" : Reply.money(o.priceOne) + "元" + (o.single() ? "" : "/人") + per));
        if (!o.single()) content.add(Reply.map("title", "报酬明细", "value", "查看详情", "top", "chakanxiangqing"));
        if (o.kind == 2) content.add(row("期数", o.num + "期"));
        content.add(row("放款方式", o.lenders.equals("2") ? "自动放款" : "手动放款"));
        if (!o.payment.isEmpty()) content.add(row("结算方式", Arrays.asList("时结", "日结", "月结", "年结").get(Integer.parseInt(o.payment) - 1)));
        if (o.paymentTime != null) content.add(row("放款时间", o.paymentTime));
        if (o.open) {
            content.add(row("放款周期", o.numTime + "天"));
            content.add(row("需求人数", o.personNum + "人（已加入" + o.joined() + "人）"));
            content.add(row("工作区域", o.range));
            content.add(row("需求说明", o.requirement));
        }
        content.add(row("约定总额", Reply.money(o.total) + "元"));
        content.add(row("创建时间", o.createAt));

        List<Object> receivers = new ArrayList<>();
        if (all) {
            for (Receiver r : o.receivers) {
                if (receivers.size() < 5) receivers.add(person(r.user.nickname, state(r), r));
            }
        } else if (focus != null) {
            receivers.add(person("收款人", focus.user.nickname, focus));
            receivers.add(person("联系电话", focus.user.contactMobile, focus));
            receivers.add(person("报酬", Reply.money(focus.price) + "元" + per, focus));
            receivers.add(person("状态", state(focus), focus));
        } else if (!payer) {
            // Someone looking at an open agreement: the receiver they would be.
            receivers.add(Reply.map("title", "收款人", "value", me.nickname, "sign", "0", "bid", me.id));
            receivers.add(Reply.map("title", "状态", "value", "未加入", "sign", "0", "bid", me.id));
        } else {
            receivers.add(Reply.map("title", "收款人", "value", "暂无人加入", "sign", "0"));
        }

        List<Object> payers = Arrays.asList(
                Reply.map("title", "付款人", "value", o.payer.nickname, "aid", o.payer.id),
                Reply.map("title", "联系电话", "value", o.payer.contactMobile, "aid", o.payer.id));

        BigDecimal paidOut = BigDecimal.ZERO, owed = BigDecimal.ZERO;
        for (Receiver r : o.receivers) {
            if (r.state.equals("0") || r.state.equals("1") || (focus != null && r != focus)) continue;
            for (Period p : r.periods) {
                if (p.status.equals("6")) paidOut = paidOut.add(p.price);
                else if (p.status.equals("1")) owed = owed.add(p.price);
            }
        }
        List<Object> money = new ArrayList<>();
        money.add(row("支付状态", o.paidBy == null ? "待付款" : o.paidBy));
        money.add(row("约定金额", Reply.money(focus == null ? o.total : focus.price.multiply(BigDecimal.valueOf(o.num))) + "元"));
        money.add(row("已放款", Reply.money(paidOut) + "元"));
        money.add(row("待放款", Reply.money(owed) + "元"));

        boolean done = o.joined() > 0;
        boolean modified = false, dispute = false;
        for (Receiver r : o.receivers) {
            if (focus != null && r != focus) continue;
            if (!r.state.equals("0") && !r.state.equals("1") && !r.state.equals("5")) done = false;
            modified |= r.modified;
            dispute |= r.dispute;
        }
        String st = o.paidBy == null ? "0"
                : all ? (done ? "-1" : "1")
                : focus == null || focus.state.equals("0") ? "1" : focus.state;
        String fid = null;
        if (focus != null) {
            for (Period p : focus.periods) {
                if (fid == null && !p.status.equals("6")) fid = p.fid;
            }
        }
        Map<String, Object> status = Reply.map("or_st", st, "or_kg", o.started ? "2" : "1",
                "or_xg", modified ? "1" : "0", "or_jf", dispute ? "1" : "0");
        return Reply.ok(Reply.map(
                "items", Arrays.asList(section("约定内容", content), section("收款人信息", receivers),
                        section("付款人信息", payers), section("资金状态", money)),
                "status", status, "fid", fid, "appointment_id", focus == null ? null : focus.id,
                "v_appointment_id", focus == null ? null : focus.vid, "yue_type", o.single() ? "1" : "2", "user_type", payer ? "2" : "1",
                "num", String.valueOf(o.num), "lenders", o.lenders, "price", Reply.money(o.total),
                "join_num", String.valueOf(o.joined())));
    }

    private static String state(Receiver r) {
        switch (r.state) {
            case "0": return "未加入";
            case "1": return "待确认";
            case "3": return "协商中";
            case "5": return "已完成";
            default: return "已加入";
        }
    }

    private static Map<String, Object> section(String title, List<Object> items) {
        return Reply.map("title", title, "items", items);
    }

    private static Map<String, Object> row(String title, String value) {
        return Reply.map("title", title, "value", value);
    }

    /** A receiver row: greyed (sign "0") until the receiver accepts. */
    private static Map<String, Object> person(String title, String value, Receiver r) {
        return Reply.map("title", title, "value", value, "sign", r.state.equals("1") || r.state.equals("0") ? "0" : "1",
                "bid", r.user.id);
    }

    /** Adds a search section with its total and first 6 rows, if it has any. */
    private static void section(List<Object> sections, String type, List<Object> rows) {
        if (rows.isEmpty()) return;
        sections.add(Reply.map("type", type, "size", rows.size(), "items", rows.subList(0, Math.min(6, rows.size()))));
    }

    private Map<String, Object> openRow(Order o, User me) {
        return Reply.map("title", o.name, "aname", o.payer.nickname, "price", Reply.money(o.priceOne) + "元/人",
                "range", o.range, "requirement", o.requirement, "person_num", String.valueOf(o.personNum),
                "create", o.payer == me ? "1" : "0", "order_id", o.id, "yue_type", o.single() ? "1" : "2");
    }

    /** An agreement as the search lists show it (SmartSearchModel items and MoreModel rows). */
    private Map<String, Object> searchRow(Order o, User me) {
        return Reply.map("id", o.id, "orderId", o.id, "title", o.name, "fullName", o.name,
                "aId", o.payer.id, "aName", o.payer.nickname,
                "price", o.open ? Reply.money(o.priceOne) + "元/人" : Reply.money(o.total) + "元", "truePrice", Reply.money(o.total),
                "range", o.range, "requirement", o.requirement, "createAt", o.createAt,
                "type", o.open ? "1" : "0", "yueType", o.single() ? "1" : "2", "user_type", o.payer == me ? "2" : "1",
                "personNum", String.valueOf(o.open ? o.personNum : o.receivers.size()));
    }

    /** Open agreements taking people, newest first, whose name, requirements or region hold the words. */
    private List<Order> recruiting(String words) {
        List<Order> found = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.open || o.paidBy == null || o.started || o.joined() >= o.personNum) continue;
            if (words == null || words.isEmpty() || o.name.contains(words) || o.requirement.contains(words)
                    || o.range.contains(words)) {
                found.add(o);
            }
        }
        Collections.reverse(found);
        return found;
    }

    private static List<Object> page(List<Object> rows, int page) {
        int from = Math.max(0, page) * PAGE;
        if (from >= rows.size()) return null;
        return new ArrayList<>(rows.subList(from, Math.min(from + PAGE, rows.size())));
    }

    /** Writes the agreement message a party sees; the attributes lead to the agreement's detail. */
    void tell(Order o, User to, User from, String conStatus, String content) {
        store.message(to.id, THREAD, conStatus, content, Reply.map("uid", from.id,
                "order_id", o.id, "user_type", o.payer == to ? "2" : "1", "yue_type", o.single() ? 1 : 2,
                "type", o.open ? 1 : 0));
    }

    public Order order(String id) {
        Order o = orders.get(id);
        if (o == null) throw new Refused("-1", "约定不存在");
        return o;
    }

    /** The payer's order that is still to be paid. */
    private Order unpaid(User me, String id) {
        Order o = order(id);
        if (o.payer != me) throw new Refused("-1", "约定不存在");
        if (o.paidBy != null) throw new Refused("-1", "该约定已支付");
        return o;
    }

    private Object regions(Call call) throws Exception {
        if (regions == null) {
            regions = new HashMap<>();
            load("", JsonParser.parseString(Files.text("regions.json")).getAsJsonArray());
        }
        String id = call.param("address_id") == null ? "" : call.param("address_id");
        List<Object> children = regions.get(id);
        if (children == null) throw new Refused("-1", "没有下级区域");
        return Reply.ok(children);
    }

    private void load(String parent, JsonArray list) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject region = e.getAsJsonObject();
            String id = region.get("ID").getAsString();
            rows.add(Reply.map("ID", id, "NAME", region.get("NAME").getAsString()));
            parents.put(id, parent);
            if (region.has("children")) load(id, region.getAsJsonArray("children"));
        }
        regions.put(parent, rows);
    }

    /** The region id is the range or lies inside it; an empty range takes all. */
    private boolean within(String id, String range) {
        if (range == null || range.isEmpty()) return true;
        for (String at = id; at != null && !at.isEmpty(); at = parents.get(at)) {
            if (at.equals(range)) return true;
        }
        return false;
    }

    /** A reward: a number above 0. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() > 0) return amount.setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            // refused below
        }
        throw new Refused("-1", "报酬必须大于0元！");
    }

    private static int count(String text, String refusal) {
        try {
            int n = Integer.parseInt(text.trim());
            if (n >= 1) return n;
        } catch (RuntimeException e) {
            // refused below
        }
        throw new Refused("-1", refusal);
    }

    private static java.util.Date parse(String time) {
        try {
            return time == null ? null : new SimpleDateFormat(TIME).parse(time);
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
