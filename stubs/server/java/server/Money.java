// Part of the backend stand-in: recharge orders (WeChat, Alipay, bank transfer), withdrawal, the SMS
// check of large amounts, direct payment to another user, the account record and bank cards.
package server;

import com.renretia.ybt.util.Util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Money {
    /** Amounts above this need an SMS code checked by Vercode first. */
    private static final BigDecimal LIMIT = new BigDecimal("2000");
    private static final BigDecimal MAX_RECHARGE = new BigDecimal("200000");

    /** A payment waiting for its provider (WeChat, Alipay, a bank transfer): a recharge, or a payment to payee. */
    public static class Order {
        public final String id;
        public final String uid;
        /** The user a direct payment goes to; null for a recharge. */
        public final String payee;
        /** "wechat", "alipay" or "line" (a bank transfer quoting ls). */
        public final String way;
        public final BigDecimal price;
        public final String ls;
        public final String createAt = Store.now();
        public boolean paid;

        Order(String id, String uid, String payee, String way, BigDecimal price, String ls) {
            this.id = id;
            this.uid = uid;
            this.payee = payee;
            this.way = way;
            this.price = price;
            this.ls = ls;
        }
    }

    private final Server server;
    private final Store store;
    public final List<Order> orders = new ArrayList<>();
    /** The code a user passed at Vercode, good for one large withdrawal or payment. */
    private final Map<String, String> verified = new HashMap<>();
    /** The key this server signs its payment parameters with. */
    private final String key;

    Money(Server server) {
        this.server = server;
        this.store = server.store;
        this.key = Long.toHexString(store.random.nextLong());
    }

    void register() {
        server.on("Wxrecharge2/rest", call -> {
            User user = call.user();
            return Reply.ok(wechat(order(user, null, "wechat", recharge(call)).id));
        });
        server.on("Rsarecharge2/rest", call -> {
            Order order = order(call.user(), null, "alipay", recharge(call));
            return Reply.ok("成功", alipay(order.id, order.price, "余额充值", order.createAt));
        });
        // A large recharge by bank transfer: the company's account and the code the transfer must quote.
        server.on("Linecharge/rest", call -> {
            User user = call.user();
            Order order = order(user, null, "line", recharge(call));
            return Reply.ok(company(order.ls));
        });

        // The card withdrawals go to first (the oldest bound), and the balance.
        server.on("Mttuserinfo/getWithdrawal", call -> {
            User user = call.user();
            Card card = user.cards.isEmpty() ? null : user.cards.get(0);
            return Reply.ok(Reply.map("bank", card == null ? null : card.bank,
                    "card_number", card == null ? null : card.cardNumber,
                    "balance", Reply.money(user.balance), "icon", card == null ? null : card.icon));
        });
        // The app toasts only -501, -502 and -503 here.
        server.on("Takeout/rest", call -> {
            User user = call.user();
            Card card = null;
            for (Card c : user.cards) {
                if (c.cardNumber.equals(call.param("card_number"))) card = c;
            }
            if (card == null) throw new Refused("-501", "请先绑定银行卡");
            BigDecimal price = amount(call.param("price"), "-503", "提现金额不正确");
            if (user.payword == null || !user.payword.equals(call.param("payword"))) throw new Refused("-502", "支付密码错误");
            if (price.compareTo(user.balance) > 0) throw new Refused("-503", "余额不足");
            if (large(user, price, call.param("code") == null ? "" : call.param("code"))) throw new Refused("-501", "验证码错误");
            user.balance = user.balance.subtract(price);
            String tail = card.cardNumber.substring(Math.max(0, card.cardNumber.length() - 4));
            store.record(user, "提现到" + card.bank + "(" + tail + ")", "-", price, "0");
            return Reply.ok("提现申请已提交", null);
        });
        // A type-0 code sent to the account's phone, checked before a large withdrawal or payment.
        server.on("Vercode/rest", call -> {
            User user = call.user();
            String code = call.need("mobilecode");
            store.takeCode(user.mobile, code, "0");
            verified.put(user.id, code);
            return Reply.ok("验证成功", null);
        });
        // Type "0" pays from the balance at once; "4" (Alipay) and "5" (WeChat) leave an order for the provider.
        server.on("Transfermoney/rest", call -> {
            User payer = call.user();
            User payee = store.users.get(call.need("mid"));
            if (payee == null) throw new Refused("-1", "收款人不存在");
            if (payee == payer) throw new Refused("-1", "不能向自己付款");
            BigDecimal price = amount(call.param("price"), "-1", "付款金额不正确");
            String type = call.need("type");
            if (!type.equals("0") && !type.equals("4") && !type.equals("5")) throw new Refused("-1", "不支持的付款方式");
            if (type.equals("0")) {
                if (payer.payword == null || !payer.payword.equals(call.param("payword"))) throw new Refused("-3", "支付密码错误");
                if (price.compareTo(payer.balance) > 0) throw new Refused("-4", "余额不足");
            }
            // The app sends no code here: a large payment needs a Vercode pass just before.
            if (large(payer, price, null)) throw new Refused("-2", "请先验证手机验证码");
            if (type.equals("4")) {
                Order order = order(payer, payee, "alipay", price);
                return Reply.ok("成功", alipay(order.id, price, "付款给" + payee.nickname, order.createAt));
            }
            if (type.equals("5")) return Reply.ok(wechat(order(payer, payee, "wechat", price).id));
            payer.balance = payer.balance.subtract(price);
            transfer(payer, payee, price);
            return Reply.ok("付款成功", null);
        });

        // Newest first, count lines a page from page 1; null past the end, which stops the app's paging.
        server.on("Mttuserinfo/getAccountrecord", call -> {
            List<Record> records = call.user().records;
            int count = Integer.parseInt(call.need("count"));
            int from = (Integer.parseInt(call.need("page")) - 1) * count;
            List<Object> rows = new ArrayList<>();
            for (int i = from; i < Math.min(records.size(), from + count); i++) {
                Record r = records.get(records.size() - 1 - i);
                rows.add(Reply.map("pay_note", r.payNote, "create_at", r.createAt, "price", Reply.money(r.price),
                        "symbol", r.symbol, "status", r.status));
            }
            return Reply.ok(rows.isEmpty() ? null : rows);
        });

        server.on("Mttuserinfo/getbank", call -> {
            call.user();
            List<Object> banks = new ArrayList<>();
            for (JsonElement bank : banks()) {
                JsonObject b = bank.getAsJsonObject();
                banks.add(Reply.map("id", b.get("id").getAsString(), "name", b.get("name").getAsString(),
                        "icon", store.base + "static/" + b.get("icon").getAsString()));
            }
            return Reply.ok(banks);
        });
        // Binds a card with a type-3 code sent to the phone the bank holds for it.
        server.on("Mttupdateinfo/bindcard", call -> {
            User user = call.user();
            JsonObject bank = null;
            for (JsonElement b : banks()) {
                if (b.getAsJsonObject().get("id").getAsString().equals(call.param("bank"))) bank = b.getAsJsonObject();
            }
            if (bank == null) throw new Refused("-1", "请选择银行");
            String number = call.need("card_num");
            if (!number.matches("\\d{13,19}")) throw new Refused("-1", "银行卡号格式不正确");
            String truename = call.need("truename");
            String idNum = call.need("id_num");
            String mobile = call.need("mobile");
            for (Card c : user.cards) {
                if (c.cardNumber.equals(number)) throw new Refused("-1", "该银行卡已绑定");
            }
            store.takeCode(mobile, call.param("code"), "3");
            Card card = new Card(store.newId(), bank.get("name").getAsString(),
                    store.base + "static/" + bank.get("icon").getAsString(), number, truename, idNum, mobile);
            card.backicon = store.base + "static/" + bank.get("backicon").getAsString();
            user.cards.add(card);
            return Reply.ok("绑定成功", null);
        });
        server.on("Mttupdateinfo/removecard", call -> {
            User user = call.user();
            String id = call.need("id");
            if (!user.cards.removeIf(c -> c.id.equals(id))) throw new Refused("-1", "银行卡不存在");
            return Reply.ok("解绑成功", null);
        });
    }

    /**
     * What the provider's notice of a paid order does: a recharge credits its user, a payment its
     * payee. Reached by no path: no provider reaches this stand-in.
     */
    public void paid(Order order) {
        synchronized (store) {
            if (order.paid) return;
            order.paid = true;
            User user = store.users.get(order.uid);
            if (order.payee == null) {
                user.balance = user.balance.add(order.price);
                String note = order.way.equals("wechat") ? "微信充值" : order.way.equals("alipay") ? "支付宝充值" : "大额充值";
                store.record(user, note, "+", order.price, "1");
            } else {
                transfer(user, store.users.get(order.payee), order.price);
            }
        }
    }

    /** The payee gets the money paid (already taken from the payer), both records and a message. */
    private void transfer(User payer, User payee, BigDecimal price) {
        payee.balance = payee.balance.add(price);
        store.record(payer, "付款给" + payee.nickname, "-", price, "1");
        store.record(payee, "收到" + payer.nickname + "的付款", "+", price, "1");
        // con_status 23: the message thread shows it as a "收款通知" row of the amount.
        store.message(payee.id, "收款通知", "23", Reply.money(price), Reply.map("uid", payer.id));
    }

    /** True if the amount is above the limit and no code passed at Vercode (this one, if given); uses the pass up. */
    private boolean large(User user, BigDecimal price, String code) {
        if (price.compareTo(LIMIT) <= 0) return false;
        String passed = verified.remove(user.id);
        return passed == null || (code != null && !code.equals(passed));
    }

    private BigDecimal recharge(Call call) {
        BigDecimal price = amount(call.param("price"), "-497", "充值金额不正确");
        if (price.compareTo(MAX_RECHARGE) > 0) throw new Refused("-498", "单次充值不能超过200000");
        return price;
    }

    private Order order(User user, User payee, String way, BigDecimal price) {
        String ls = null;
        if (way.equals("line")) {
            do {
                ls = String.format("%08d", store.random.nextInt(100000000));
            } while (byLs(ls) != null);
        }
        Order order = new Order(store.newId(), user.id, payee == null ? null : payee.id, way, price, ls);
        orders.add(order);
        return order;
    }

    private Order byLs(String ls) {
        for (Order o : orders) {
            if (ls.equals(o.ls)) return o;
        }
        return null;
    }

    /** WeChat's app-pay parameters for an order (recharge, payment or agreement), signed with this server's key. */
    Map<String, Object> wechat(String orderId) throws Exception {
        JsonObject wechat = pay().getAsJsonObject("wechat");
        String appId = wechat.get("appId").getAsString();
        String partnerId = wechat.get("partnerId").getAsString();
        String prepayId = "wx" + orderId;
        String nonce = Long.toHexString(store.random.nextLong());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = Util.md5("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + time + "&key=" + key).toUpperCase();
        return Reply.map("appId", appId, "partnerId", partnerId, "prepayId", prepayId, "nonceStr", nonce,
                "timeStamp", time, "sign", sign);
    }

    /** Alipay's order string for an order, signed with this server's key. */
    String alipay(String orderId, BigDecimal amount, String subject, String time) throws Exception {
        String content = "app_id=" + pay().getAsJsonObject("alipay").get("app_id").getAsString()
                + "&biz_content={\"out_trade_no\":\"" + orderId + "\",\"total_amount\":\"" + Reply.money(amount)
                + "\",\"subject\":\"" + subject + "\"}&method=alipay.trade.app.pay&timestamp=" + time;
        return content + "&sign=" + Util.md5(content + key);
    }

    /** The company account a bank transfer goes to, with the code the transfer must quote. */
    static Map<String, Object> company(String ls) throws Exception {
        JsonObject company = pay().getAsJsonObject("company");
        return Reply.map("name", company.get("name").getAsString(), "address", company.get("address").getAsString(),
                "card_number", company.get("card_number").getAsString(),
                "card_name", company.get("card_name").getAsString(), "ls", ls);
    }

    /** A positive amount with at most two decimals, or the refusal given. */
    private static BigDecimal amount(String text, String status, String message) {
        try {
            BigDecimal price = new BigDecimal(text == null ? "" : text.trim());
            if (price.signum() > 0 && price.scale() <= 2) return price;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused(status, message);
    }

    private static JsonObject pay() throws Exception {
        return JsonParser.parseString(Files.text("pay.json")).getAsJsonObject();
    }

    private static JsonArray banks() throws Exception {
        return JsonParser.parseString(Files.text("banks.json")).getAsJsonArray();
    }

}
