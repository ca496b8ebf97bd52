// Part of the backend stand-in: agreements once work runs: my agreements on each side, reward changes
// of a period (proposal, acceptance, refusal with a counter-proposal), payouts from the payer's frozen
// money to the receivers' balances, and ending a receiver's part by negotiation (协商).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Agreements.Order;
import server.Agreements.Period;
import server.Agreements.Receiver;

class Payouts {
    /** A period with the receiver and the agreement it belongs to. */
    static class Slot {
        final Order order;
        final Receiver receiver;
        final Period period;

        Slot(Order order, Receiver receiver, Period period) {
            this.order = order;
            this.receiver = receiver;
            this.period = period;
        }
    }

    /** A split of a period's price: pay goes to the receiver, rest back to the payer. */
    static class Split {
        final String rid;
        final BigDecimal pay, rest, price;

        Split(String rid, BigDecimal pay, BigDecimal rest, BigDecimal price) {
            this.rid = rid;
            this.pay = pay;
            this.rest = rest;
            this.price = price;
        }
    }

    /** The reward change of a period: the payer's proposal and the receiver's counter-proposal. */
    static class Change {
        final Slot slot;
        final Split own;
        Split counter;
        /** "2" waiting for the receiver, "3" counter waiting for the payer, "4" in force, "0" void. */
        String state = "2";

        Change(Slot slot, Split own) {
            this.slot = slot;
            this.own = own;
        }
    }

    /** One proposal of a negotiation: how the money still held is split when the part ends. */
    static class Consult {
        final String id;
        final Negotiation of;
        final User from;
        final BigDecimal price, pay, rest;
        final String reason;
        final String createAt = Store.now();
        /** "0" waiting for the other side, "1" agreed, "2" refused with a new proposal. */
        String status = "0";

        Consult(String id, Negotiation of, User from, BigDecimal price, BigDecimal pay, BigDecimal rest, String reason) {
            this.id = id;
            this.of = of;
            this.from = from;
            this.price = price;
            this.pay = pay;
            this.rest = rest;
            this.reason = reason;
        }
    }

    /** The negotiation of one receiver's part (v_appointment_id): its proposals and its record. */
    static class Negotiation {
        final String id;
        final Order order;
        final Receiver receiver;
        final List<Consult> consults = new ArrayList<>();
        final List<Object> history = new ArrayList<>();

        Negotiation(String id, Order order, Receiver receiver) {
            this.id = id;
            this.order = order;
            this.receiver = receiver;
        }
    }

    private final Server server;
    private final Store store;
    private final Agreements agreements;
    /** The latest change of each period, by fid; negotiations by id; when each period was paid out. */
    private final Map<String, Change> changes = new HashMap<>();
    private final Map<String, Negotiation> negotiations = new LinkedHashMap<>();
    private final Map<String, String> paidAt = new HashMap<>();

    Payouts(Server server) {
        this.server = server;
        this.store = server.store;
        this.agreements = server.agreements;
    }

    void register() {
        // type "1": the agreements I pay; "2": those I receive from. Newest first, as label/value rows.
        server.on("Liutest/ylist", call -> {
            User me = call.user();
            boolean paying = call.need("type").equals("1");
            List<Object> rows = new ArrayList<>();
            for (Order o : agreements.orders.values()) {
                Receiver r = o.receiver(me.id);
                if (paying ? o.payer != me : r == null || r.state.equals("0")) continue;
                rows.add(0, Reply.map("key_code", "约定编号", "value_code", o.id, "key_name", "约定名称", "value_name", o.name,
                        "key_price", paying ? "约定金额" : "我的报酬",
                        "value_price", paying ? yuan(o.total) : yuan(r.price) + (o.num > 1 ? "/期" : ""),
                        "key_status", "约定状态", "values_status", paying ? status(o) : status(o, r),
                        "type", o.open ? "1" : "0", "yue_type", o.single() ? "1" : "2"));
            }
            return Reply.ok(rows.isEmpty() ? null : Reply.map("item", rows));
        });

        // The periods of one receiver's part with their rewards and change state; user_tag "1" = the payer.
        server.on("Weigetperiodslist/rest", call -> {
            User me = call.user();
            Order o = agreements.order(call.need("orderid"));
            Receiver r = part(o, me, call.param("bid"));
            List<Object> periods = new ArrayList<>();
            for (Period p : r.periods) {
                Change c = changes.get(p.fid);
                Split s = c == null || c.state.equals("0") ? null : c.counter != null ? c.counter : c.own;
                String state = state(p);
                // The dialog drops the last character of pay_price, so amounts carry their unit.
                periods.add(Reply.map("fid", p.fid, "num", String.valueOf(p.num), "grant_time", time(p),
                        "status", state.equals("3") ? "4" : state, "mod_tag", modified(c),
                        "price", yuan(s == null ? p.price : s.price), "pay_price", yuan(s == null ? p.price : s.pay),
                        "rest_price", yuan(s == null ? BigDecimal.ZERO : s.rest)));
            }
            return Reply.ok(Reply.map("nickname", r.user.nickname, "mobile", r.user.contactMobile, "full_name", o.name,
                    "order_total", yuan(o.total), "user_tag", o.payer == me ? "1" : "0",
                    "period_tag", o.num > 1 ? "2" : "1", "head_images", r.user.head, "periods_list", periods));
        });
        // The payer proposes a new reward for an unpaid period (0 up to its price); the rest would go back.
        server.on("Weimodifymoney/rest", call -> {
            User me = call.user();
            Slot s = slot(call.need("fid"));
            if (s.order.payer != me || !s.order.id.equals(call.param("orderid"))) throw new Refused("-1", "约定不存在");
            working(s);
            Change c = changes.get(s.period.fid);
            if (c != null && !c.state.equals("0")) throw new Refused("-1", "该期报酬已修改过");
            BigDecimal money = cents(call.need("money"));
            if (money.compareTo(s.period.price) > 0) throw new Refused("-1", "您的修改报酬不能大于您的原始报酬");
            changes.put(s.period.fid, new Change(s, new Split(store.newId(), money, s.period.price.subtract(money), s.period.price)));
            s.receiver.modified = true;
            agreements.tell(s.order, s.receiver.user, me, "13", me.nickname + "将约定「" + s.order.name + "」第" + s.period.num
                    + "期的报酬修改为" + yuan(money) + "，待您确认");
            return Reply.ok("已通知对方", null);
        });
        // The change of a period as the viewer sees it: tag 1–8 as ModfiyPriceDetailActivity reads it.
        server.on("Weishowperiodsinfo/rest", call -> {
            User me = call.user();
            Change c = changes.get(call.need("fid"));
            if (c == null || !c.slot.order.id.equals(call.param("orderid"))) throw new Refused("-1", "暂无修改记录");
            boolean payer = side(c.slot, me);
            String tag;
            switch (c.state) {
                case "2": tag = payer ? "1" : "3"; break;
                case "3": tag = payer ? "2" : "4"; break;
                case "4": tag = c.counter == null ? (payer ? "7" : "6") : (payer ? "5" : "8"); break;
                default: tag = "0";
            }
            return Reply.ok(Reply.map("tag", tag, "lenders", c.slot.order.lenders, "info", split(c.own),
                    "own", split(payer ? c.own : c.counter), "other", split(payer ? c.counter : c.own)));
        });
        // The receiver accepts the payer's change: the period's reward is the new one, the rest goes back.
        server.on("Weibidagree/rest", call -> {
            User me = call.user();
            Change c = proposal(call.need("rid"), me, false);
            waiting(c, "2");
            apply(c, c.own);
            agreements.tell(c.slot.order, c.slot.order.payer, me, "14", me.nickname + "已接受约定「" + c.slot.order.name
                    + "」第" + c.slot.period.num + "期的报酬修改");
            return Reply.ok("已接受修改", null);
        });
        // The receiver refuses it with a split of the period's price that the payer is to accept.
        server.on("Weibidrefuse/rest", call -> {
            User me = call.user();
            Change c = proposal(call.need("rid"), me, false);
            waiting(c, "2");
            BigDecimal pay = cents(call.need("pay_price")), rest = cents(call.need("rest_price"));
            check(pay, rest, c.own.price, "您支付报酬加上退回报酬大于您的原始报酬", "支付报酬加上退回报酬须等于原始报酬");
            c.counter = new Split(store.newId(), pay, rest, c.own.price);
            c.state = "3";
            agreements.tell(c.slot.order, c.slot.order.payer, me, "15", me.nickname + "拒绝了约定「" + c.slot.order.name
                    + "」第" + c.slot.period.num + "期的报酬修改，提出支付" + yuan(pay) + "，退回" + yuan(rest));
            return Reply.ok("已通知对方", null);
        });
        // invalid "1": the counter-proposal no longer applies (the period was paid out or ended meanwhile).
        server.on("Weiaidagreebid/checkAutoInvalid", call -> {
            Change c = proposal(call.need("rid"), call.user(), true);
            return Reply.ok(Reply.map("invalid", c.state.equals("0") ? "1" : "0"));
        });
        // The payer accepts the counter-proposal; with automatic release that needs the pay password.
        server.on("Weiaidagreebid/rest", call -> {
            User me = call.user();
            Change c = proposal(call.need("rid"), me, true);
            waiting(c, "3");
            if (c.slot.order.lenders.equals("2") && (me.payword == null || !me.payword.equals(call.param("payword")))) {
                throw new Refused("-1", "支付密码错误");
            }
            apply(c, c.counter);
            agreements.tell(c.slot.order, c.slot.receiver.user, me, "14", me.nickname + "已接受您对约定「" + c.slot.order.name
                    + "」第" + c.slot.period.num + "期报酬的修改");
            return Reply.ok("已接受修改", null);
        });

        // The periods of one receiver to release: "0" not payable yet, "1"–"4" payable, "6" paid.
        server.on("Onenumlist/rest", call -> {
            Order o = agreements.order(call.need("order_id"));
            Receiver r = part(o, call.user(), call.param("bid"));
            List<Object> rows = new ArrayList<>();
            for (Period p : r.periods) rows.add(Reply.map("id", p.fid, "num", String.valueOf(p.num), "status", payable(o, r, p)));
            return Reply.ok(rows);
        });
        // Releases the periods (a JSON array of fids) from the payer's frozen money to the receivers.
        // No data: MoneyNumberActivity reads it as a list, MorePersionListActivity as a string.
        server.on("Onekeypayoff/rest", call -> {
            User me = call.user();
            if (me.payword == null || !me.payword.equals(call.param("payword"))) throw new Refused("-1", "支付密码错误");
            Map<String, Slot> slots = new LinkedHashMap<>();
            for (JsonElement e : JsonParser.parseString(call.need("fid")).getAsJsonArray()) {
                Slot s = slot(e.getAsString());
                if (s.order.payer != me) throw new Refused("-1", "约定不存在");
                working(s);
                slots.put(s.period.fid, s);
            }
            if (slots.isEmpty()) throw new Refused("-1", "请选择放款期数");
            for (Slot s : slots.values()) pay(s);
            return Reply.ok("放款成功", null);
        });
        // What was paid out: one receiver's periods (bid), or one period (num) of every receiver.
        server.on("Liufkinfo/flist", call -> {
            User me = call.user();
            Order o = agreements.order(call.need("order_id"));
            List<Object> items = new ArrayList<>();
            Consult stop = null;
            BigDecimal all = BigDecimal.ZERO;
            String num = "";
            if (call.param("bid") != null) {
                Receiver r = part(o, me, call.param("bid"));
                for (Period p : r.periods) {
                    items.add(item(r, p));
                    all = all.add(p.price);
                }
                stop = agreed(r);
            } else {
                if (o.payer != me) throw new Refused("-1", "约定不存在");
                int term = Integer.parseInt(call.need("num"));
                if (term < 1 || term > o.num) throw new Refused("-1", "没有第" + term + "期");
                for (Receiver r : o.receivers) if (joined(r)) items.add(item(r, r.periods.get(term - 1)));
                all = o.total;
                num = String.valueOf(term);
            }
            return Reply.ok(Reply.map("name", o.name, "price_all", yuan(all), "num", num, "num_all", String.valueOf(o.num),
                    "stop", stop == null ? "0" : "1", "stop_price", stop == null ? null : Reply.money(stop.price),
                    "stop_pay_price", stop == null ? null : Reply.money(stop.pay),
                    "stop_rest_price", stop == null ? null : Reply.money(stop.rest), "item", items));
        });
        // The receivers of a multi-person agreement with the state of each part.
        server.on("Liufriends/bnamelist", call -> {
            Order o = agreements.order(call.need("order_id"));
            payer(o, call.user());
            List<Object> rows = new ArrayList<>();
            for (Receiver r : o.receivers) {
                String st = o.paidBy == null ? "0" : r.state.equals("0") ? "6" : r.state;
                rows.add(Reply.map("bid", r.user.id, "bname", r.user.nickname, "bphone", r.user.contactMobile,
                        "blogo", r.user.head, "status", st, "pay_status", r.state.equals("3") ? "1" : "0",
                        "v_is_modify", r.modified ? "1" : "0", "open", o.open ? "1" : "0"));
            }
            return Reply.ok(rows);
        });
        server.on("Weigetperiodslist/showPriceList", call -> {
            Order o = agreements.order(call.need("orderid"));
            payer(o, call.user());
            List<Object> rows = new ArrayList<>();
            for (Receiver r : o.receivers) {
                if (r.state.equals("0")) continue;
                rows.add(Reply.map("nickname", r.user.nickname, "mobile", r.user.contactMobile, "head_images", r.user.head,
                        "price_one", yuan(r.price) + (o.num > 1 ? "/期" : "")));
            }
            return Reply.ok(rows);
        });
        // The periods of a multi-person agreement: how many receivers (num) of count each one is done for.
        server.on("Numlist/rest", call -> {
            Order o = agreements.order(call.need("order_id"));
            payer(o, call.user());
            int count = 0;
            List<Object> items = new ArrayList<>();
            for (Receiver r : o.receivers) if (joined(r)) count++;
            for (int term = 1; term <= o.num; term++) {
                int done = 0;
                for (Receiver r : o.receivers) {
                    if (joined(r) && !r.periods.get(term - 1).status.equals("1")) done++;
                }
                items.add(Reply.map("num", done, "term", String.valueOf(term)));
            }
            return Reply.ok(Reply.map("count", String.valueOf(count), "item", items));
        });
        // One period (num) of every receiver of a multi-person agreement, to release.
        server.on("Lenderslist/rest", call -> {
            Order o = agreements.order(call.need("order_id"));
            payer(o, call.user());
            int term = Integer.parseInt(call.need("num"));
            if (term < 1 || term > o.num) throw new Refused("-1", "没有第" + term + "期");
            List<Object> rows = new ArrayList<>();
            for (Receiver r : o.receivers) {
                if (!joined(r)) continue;
                Period p = r.periods.get(term - 1);
                rows.add(Reply.map("id", p.fid, "status", payable(o, r, p), "name", r.user.mobile,
                        "payment_price", Reply.money(p.price), "nickname", r.user.nickname, "head_images", r.user.head));
            }
            return Reply.ok(rows);
        });

        // Ending a receiver's part: what is still held for it, and its negotiation id (vid).
        server.on("Termappointment/rest", call -> {
            User me = call.user();
            Receiver r = null;
            Order o = null;
            for (Order each : agreements.orders.values()) {
                for (Receiver x : each.receivers) {
                    if (x.id.equals(call.param("appointment_id"))) {
                        o = each;
                        r = x;
                    }
                }
            }
            if (r == null || (o.payer != me && r.user != me)) throw new Refused("-1", "约定不存在");
            if (r.state.equals("3")) throw new Refused("-1", "约定正在协商中");
            if (!o.started || !r.state.equals("2")) throw new Refused("-1", "约定已结束");
            if (r.vid == null) {
                Negotiation n = new Negotiation(store.newId(), o, r);
                negotiations.put(n.id, n);
                r.vid = n.id;
            }
            return Reply.ok(Reply.map("full_name", o.name, "account", Reply.money(held(r)), "vid", r.vid));
        });
        // Proposes to end it: the money held splits into Payamount for the receiver and Retamount back.
        server.on("Appointmentdetsubmit/rest", call -> {
            User me = call.user();
            Negotiation n = negotiation(call.need("vid"), me);
            Receiver r = n.receiver;
            if (r.state.equals("3")) throw new Refused("-1", "约定正在协商中");
            if (!r.state.equals("2")) throw new Refused("-1", "约定已结束");
            BigDecimal held = held(r);
            Consult c = propose(n, me, held, call, "您实际报酬加上退回报酬大于您的原始报酬", "实际报酬加上退回报酬须等于原始报酬");
            r.state = "3";
            note(n, me, "申请终止约定：支付" + yuan(c.pay) + "，退回" + yuan(c.rest), c.reason);
            agreements.tell(n.order, other(n, me), me, "17", me.nickname + "申请终止约定「" + n.order.name + "」");
            return Reply.ok("已提交，等待对方确认", null);
        });
        // My negotiations' proposals, newest first; full_name is who proposed.
        server.on("Consult/rest", call -> {
            User me = call.user();
            List<Object> rows = new ArrayList<>();
            for (Negotiation n : negotiations.values()) {
                if (n.order.payer != me && n.receiver.user != me) continue;
                for (Consult c : n.consults) {
                    rows.add(0, Reply.map("id", c.id, "order_id", n.order.id, "full_name", c.from.nickname, "status", c.status));
                }
            }
            return Reply.ok(rows);
        });
        // type "1": the proposal id; "2": the latest proposal of negotiation vid.
        server.on("Consultdetail/rest", call -> {
            User me = call.user();
            Consult c;
            if ("1".equals(call.param("type"))) {
                c = consult(call.need("id"), me);
            } else {
                Negotiation n = negotiation(call.need("vid"), me);
                if (n.consults.isEmpty()) throw new Refused("-1", "暂无协商记录");
                c = n.consults.get(n.consults.size() - 1);
            }
            String text = c.status.equals("1") ? "已结束,双方协商一致" : c.status.equals("2") ? "已拒绝,已提出新方案"
                    : c.from == me ? "处理中,等待对方确认" : "处理中,待您确认";
            return Reply.ok(Reply.map("id", c.id, "order_id", c.of.order.id, "full_name", c.of.order.name,
                    "price", Reply.money(c.price), "pay_price", Reply.money(c.pay), "rest_price", Reply.money(c.rest), "content", c.reason,
                    "create_date", c.createAt, "text", text, "display", c.status.equals("0") && c.from != me ? "0" : "1",
                    "v_id", c.of.id, "aid", c.of.order.payer.id, "bid", c.of.receiver.user.id));
        });
        server.on("Consulthistory/rest", call -> Reply.ok(negotiation(call.need("vid"), call.user()).history));
        // The other side agrees: pay to the receiver, rest back to the payer, the part ends (or_jf).
        server.on("Agreeterappointment/rest", call -> {
            User me = call.user();
            Consult c = open(call.need("cid"), me);
            Negotiation n = c.of;
            Receiver r = n.receiver;
            User payer = n.order.payer;
            payer.freeze = payer.freeze.subtract(c.price);
            r.user.balance = r.user.balance.add(c.pay);
            payer.balance = payer.balance.add(c.rest);
            n.order.total = n.order.total.subtract(c.rest);
            if (c.pay.signum() > 0) store.record(r.user, "约定终止结算：" + n.order.name, "+", c.pay, "1");
            if (c.rest.signum() > 0) store.record(payer, "约定终止退回：" + n.order.name, "+", c.rest, "1");
            for (Period p : r.periods) {
                if (!p.status.equals("1")) continue;
                p.status = "5";
                Change change = changes.get(p.fid);
                if (change != null && !change.state.equals("4")) change.state = "0";
            }
            c.status = "1";
            r.state = "5";
            r.dispute = true;
            r.modified = false;
            note(n, me, "同意终止约定", null);
            agreements.tell(n.order, c.from, me, "18", me.nickname + "同意了终止约定「" + n.order.name + "」，约定已结束");
            return Reply.ok("已同意，约定已终止", null);
        });
        server.on("Refuseterappointment/rest", call -> {
            Consult c = open(call.need("cid"), call.user());
            return Reply.ok(Reply.map("id", c.id, "full_name", c.of.order.name, "price", Reply.money(c.price),
                    "pay_price", Reply.money(c.pay), "rest_price", Reply.money(c.rest), "content", c.reason));
        });
        // Refuses the proposal with one of one's own, which the other side is to answer.
        server.on("Refuseterappsubmit/rest", call -> {
            User me = call.user();
            Consult old = open(call.need("cid"), me);
            Negotiation n = old.of;
            Consult c = propose(n, me, old.price, call, "您支付报酬加上退回报酬大于您的原始报酬", "支付报酬加上退回报酬须等于原始报酬");
            old.status = "2";
            note(n, me, "拒绝并提出新方案：支付" + yuan(c.pay) + "，退回" + yuan(c.rest), c.reason);
            agreements.tell(n.order, old.from, me, "19", me.nickname + "拒绝了终止约定「" + n.order.name + "」的方案，并提出新方案");
            return Reply.ok("已提交，等待对方确认", null);
        });
    }

    // ---- payouts ----

    private void pay(Slot s) {
        Period p = s.period;
        Receiver r = s.receiver;
        s.order.payer.freeze = s.order.payer.freeze.subtract(p.price);
        r.user.balance = r.user.balance.add(p.price);
        p.status = "6";
        paidAt.put(p.fid, Store.now());
        Change c = changes.get(p.fid);
        if (c != null && !c.state.equals("4")) c.state = "0";
        r.modified = pending(r);
        store.record(r.user, "约定报酬：" + s.order.name + (s.order.num > 1 ? "第" + p.num + "期" : ""), "+", p.price, "1");
        agreements.tell(s.order, r.user, s.order.payer, "16", s.order.payer.nickname + "已发放约定「" + s.order.name + "」"
                + (s.order.num > 1 ? "第" + p.num + "期" : "") + "的报酬" + yuan(p.price));
        boolean done = true;
        for (Period each : r.periods) done &= each.status.equals("6");
        if (done) r.state = "5";
    }

    /** A change accepted: the period's reward is the split's pay, the rest goes back to the payer. */
    private void apply(Change c, Split split) {
        Slot s = c.slot;
        working(s);
        s.period.price = split.pay;
        BigDecimal back = split.price.subtract(split.pay);
        if (back.signum() > 0) {
            User payer = s.order.payer;
            payer.freeze = payer.freeze.subtract(back);
            payer.balance = payer.balance.add(back);
            s.order.total = s.order.total.subtract(back);
            store.record(payer, "约定报酬修改退回：" + s.order.name, "+", back, "1");
        }
        c.state = "4";
        s.receiver.modified = pending(s.receiver);
    }

    /** The change with this proposal (payer's rid) or counter-proposal (receiver's rid), for its side. */
    private Change proposal(String rid, User me, boolean payer) {
        for (Change c : changes.values()) {
            boolean counter = c.counter != null && c.counter.rid.equals(rid);
            if (!(payer ? counter : c.own.rid.equals(rid))) continue;
            if ((payer ? c.slot.order.payer : c.slot.receiver.user) != me) break;
            return c;
        }
        throw new Refused("-1", "修改记录不存在");
    }

    private static void waiting(Change c, String state) {
        if (c.state.equals("0")) throw new Refused("-1", "该修改已失效");
        if (!c.state.equals(state)) throw new Refused("-1", "该修改已处理");
    }

    private Slot slot(String fid) {
        for (Order o : agreements.orders.values()) {
            for (Receiver r : o.receivers) {
                for (Period p : r.periods) if (p.fid.equals(fid)) return new Slot(o, r, p);
            }
        }
        throw new Refused("-1", "该期报酬不存在");
    }

    /** Work runs on this part and the period is still to be paid out. */
    private static void working(Slot s) {
        if (!s.period.status.equals("1")) throw new Refused("-1", "该期报酬已放款");
        if (!s.order.started || !s.receiver.state.equals("2")) throw new Refused("-1", "约定不在进行中");
    }

    /** A period's state: "6" paid, "5" ended, "2"/"3" a change waiting, "4" changed, "1" to pay. */
    private String state(Period p) {
        Change c = changes.get(p.fid);
        return !p.status.equals("1") || c == null || c.state.equals("0") ? p.status : c.state;
    }

    /** As the release lists show it: "0" while the part is not working. */
    private String payable(Order o, Receiver r, Period p) {
        return p.status.equals("1") && !(o.started && r.state.equals("2")) ? "0" : state(p);
    }

    private boolean pending(Receiver r) {
        for (Period p : r.periods) {
            String state = state(p);
            if (state.equals("2") || state.equals("3")) return true;
        }
        return false;
    }

    private static String modified(Change c) {
        return c != null && c.state.equals("4") ? "1" : "0";
    }

    private static Map<String, Object> split(Split s) {
        return s == null ? null : Reply.map("rid", s.rid, "pay_price", Reply.money(s.pay), "price", Reply.money(s.price),
                "rest_price", Reply.money(s.rest));
    }

    private Map<String, Object> item(Receiver r, Period p) {
        return Reply.map("bname", r.user.nickname, "bphone", r.user.contactMobile, "blogo", r.user.head,
                "grant_time", time(p), "status", p.status, "mod_tag", modified(changes.get(p.fid)),
                "payment_prive", yuan(p.price), "num", String.valueOf(p.num), "price", yuan(p.price));
    }

    /** When it was paid out, else when automatic release pays it ("" with manual release). */
    private String time(Period p) {
        String at = paidAt.get(p.fid);
        return at != null ? at : p.grantTime == null ? "" : p.grantTime;
    }

    /** The receiver's part the viewer may see: the payer names it by bid, a receiver sees its own. */
    private static Receiver part(Order o, User me, String bid) {
        Receiver r = o.payer == me ? (bid == null ? null : o.receiver(bid)) : o.receiver(me.id);
        if (r == null) throw new Refused("-1", "约定不存在");
        return r;
    }

    private static void payer(Order o, User me) {
        if (o.payer != me) throw new Refused("-1", "约定不存在");
    }

    /** True for the payer, false for the receiver; anyone else is refused. */
    private static boolean side(Slot s, User me) {
        if (s.order.payer != me && s.receiver.user != me) throw new Refused("-1", "约定不存在");
        return s.order.payer == me;
    }

    private static boolean joined(Receiver r) {
        return !r.state.equals("0") && !r.state.equals("1");
    }

    private static String status(Order o) {
        if (o.paidBy == null) return "待付款";
        if (!o.started) return o.open ? "招人中" : "待确认";
        boolean done = true;
        for (Receiver r : o.receivers) {
            if (r.state.equals("3")) return "协商中";
            done &= !r.state.equals("2");
        }
        return done ? "已完成" : "进行中";
    }

    private static String status(Order o, Receiver r) {
        if (o.paidBy == null) return "待付款";
        switch (r.state) {
            case "1": return "待确认";
            case "3": return "协商中";
            case "5": return "已完成";
            default: return o.started ? "进行中" : "待开工";
        }
    }

    // ---- negotiations ----

    /** The money still held for a receiver: its periods not paid out. */
    private static BigDecimal held(Receiver r) {
        BigDecimal held = BigDecimal.ZERO;
        for (Period p : r.periods) if (p.status.equals("1")) held = held.add(p.price);
        return held;
    }

    private Consult propose(Negotiation n, User me, BigDecimal price, Call call, String over, String under) {
        BigDecimal pay = cents(call.need("Payamount")), rest = cents(call.need("Retamount"));
        check(pay, rest, price, over, under);
        String reason = call.param("Reason") == null ? "" : call.param("Reason");
        Consult c = new Consult(store.newId(), n, me, price, pay, rest, reason);
        n.consults.add(c);
        return c;
    }

    /** A proposal waiting for an answer from me, the other side. */
    private Consult open(String cid, User me) {
        for (Negotiation n : negotiations.values()) {
            for (Consult c : n.consults) {
                if (!c.id.equals(cid)) continue;
                if (other(n, c.from) != me) throw new Refused("-1", "协商不存在");
                if (!c.status.equals("0")) throw new Refused("-1", "该协商已处理");
                return c;
            }
        }
        throw new Refused("-1", "协商不存在");
    }

    private Consult consult(String cid, User me) {
        for (Negotiation n : negotiations.values()) {
            for (Consult c : n.consults) if (c.id.equals(cid) && (n.order.payer == me || n.receiver.user == me)) return c;
        }
        throw new Refused("-1", "协商不存在");
    }

    private Negotiation negotiation(String vid, User me) {
        Negotiation n = negotiations.get(vid);
        if (n == null || (n.order.payer != me && n.receiver.user != me)) throw new Refused("-1", "协商不存在");
        return n;
    }

    private static User other(Negotiation n, User me) {
        return n.order.payer == me ? n.receiver.user : n.order.payer;
    }

    private static void note(Negotiation n, User me, String text, String reason) {
        n.history.add(Reply.map("create_date", Store.now(), "name", me.nickname, "text", text, "reason", reason));
    }

    /** Consult by the receiver's part whose negotiation ended it, if any. */
    private Consult agreed(Receiver r) {
        Negotiation n = r.vid == null ? null : negotiations.get(r.vid);
        if (n != null) for (Consult c : n.consults) if (c.status.equals("1")) return c;
        return null;
    }

    // ---- amounts ----

    /** pay + rest must make up the amount exactly. */
    private static void check(BigDecimal pay, BigDecimal rest, BigDecimal amount, String over, String under) {
        int sum = pay.add(rest).compareTo(amount);
        if (sum > 0) throw new Refused("-1", over);
        if (sum < 0) throw new Refused("-1", under);
    }

    /** An amount of 0 or more, to the cent (the app sends sums such as "70.0" or "0.19999999999999998"). */
    private static BigDecimal cents(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
            if (amount.signum() >= 0) return amount;
        } catch (RuntimeException e) {
            // refused below
        }
        throw new Refused("-1", "请输入正确的金额");
    }

    private static String yuan(BigDecimal amount) {
        return Reply.money(amount) + "元";
    }
}
