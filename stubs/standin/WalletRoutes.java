// Part of the stand-in app server (see AppServer): the routes of one area of the app.
// Wallet, bank cards, withdrawals, quick-pay orders, collection records and the QR share links.
// User fields kept here: money (balance), coupon_money (share income), gl_friends (mutual scans:
// comma-separated "<userId>@<unix seconds>"). Payments and mutual scans leave system messages (MessageRoutes). Fields read from other areas: username, nickname,
// mobile, truename, realname (real-name status code), pay_password.
// Bank cards, account logs, withdrawals and orders are kept in this class's lists.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class WalletRoutes {
    private WalletRoutes() {
    }

    /** The bank types a card can be added under (id -> name). */
    static final String[][] BANKS = {{"1", "中国工商银行"}, {"2", "中国农业银行"}, {"3", "中国银行"},
            {"4", "中国建设银行"}, {"5", "招商银行"}};
    static final String BANK_IMGPATH = "https://wallet-service.example";
    static final String QR_PREFIX = "https://shop-host.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPay/_action/quickPay";

    static final List<Map<String, String>> cards = new CopyOnWriteArrayList<>();
    /** Account log rows: user, account (money | coupon_money), type (in | out | bt), remark, number, w_time, othe_remark. */
    static final List<Map<String, String>> logs = new CopyOnWriteArrayList<>();
    /** Withdrawals: user, method, w_time, number, poundage, money, remark, admin_desc, status. */
    static final List<Map<String, String>> cash = new CopyOnWriteArrayList<>();
    /** Quick-pay orders by order_no: payer, payee, price, fxje, status (0 unpaid, 1 paid), pay_types, w_time. */
    static final Map<String, Map<String, String>> orders = new LinkedHashMap<>();

    static void register(AppServer server) {
        // ---- wallet ----
        server.route("Indextwo/apipurse", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            return AppServer.ok("data", map("money", amount(u, "money"), "coupon_money", amount(u, "coupon_money")));
        });

        // getAccountDetail: type ""/in/out, p, [account_type all_money]; getShareDetail: type in/out/bt, account_type coupon_money
        server.route("MoneyLogtwo/apiindex", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            String account = r.param("account_type");
            String type = r.param("type");
            List<Map<String, String>> rows = new ArrayList<>();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, bt = BigDecimal.ZERO;
            for (Map<String, String> log : newestFirst(logs)) {
                if (!log.get("user").equals(u.id)) {
                    continue;
                }
                boolean coupon = log.get("account").equals("coupon_money");
                if (account.equals("coupon_money")) {
                    if (log.get("type").equals("bt")) {
                        bt = bt.add(new BigDecimal(log.get("number")).abs());
                    } else if (coupon) {
                        if (log.get("type").equals("in")) {
                            in = in.add(new BigDecimal(log.get("number")).abs());
                        } else {
                            out = out.add(new BigDecimal(log.get("number")).abs());
                        }
                    } else {
                        continue;
                    }
                } else if (log.get("type").equals("bt") || (coupon && !account.equals("all_money"))) {
                    continue;
                }
                if (type.isEmpty() || type.equals(log.get("type"))) {
                    rows.add(row(log, "remark", "number", "w_time", "othe_remark"));
                }
            }
            return AppServer.ok("total_in", in.toPlainString(), "total_out", out.toPlainString(),
                    "zongfx", bt.toPlainString(), "data", AppServer.page(rows, page(r), 30));
        });

        // ---- bank cards ----
        server.route("BankAccounttwo/apibankstype", r -> {
            List<Map<String, String>> data = new ArrayList<>();
            for (String[] b : BANKS) {
                data.add(map("id", b[0], "bankname", b[1]));
            }
            return AppServer.ok("data", data);
        });

        server.route("BankAccounttwo/getmytruename", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            if (!u.get("realname").equals("2003") || u.get("truename").isEmpty()) {
                return AppServer.fail("请先完成实名认证");
            }
            return AppServer.ok("truename", u.get("truename"));
        });

        server.route("BankAccounttwo/apiindex", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            List<Map<String, String>> data = new ArrayList<>();
            for (Map<String, String> c : cards) {
                if (c.get("user").equals(u.id)) {
                    data.add(row(c, "id", "image", "bankcard", "bankuser", "bankaddress", "bankname", "bank_type", "is_default"));
                }
            }
            return AppServer.ok("imgpath", BANK_IMGPATH, "data", data);
        });

        // addBank: bank_type, bankname (branch), bankcard, bankaddress; updateBank: the same + id, edinfo=xg
        AppServer.Route saveCard = r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            if (!u.get("realname").equals("2003")) {
                return AppServer.fail("请先完成实名认证");
            }
            String type = r.param("bank_type");
            String bank = null;
            for (String[] b : BANKS) {
                if (b[0].equals(type)) {
                    bank = b[1];
                }
            }
            if (bank == null) {
                return AppServer.fail("请选择银行卡类型");
            }
            if (!r.param("bankcard").matches("\\d{14,}")) {
                return AppServer.fail("卡号位数不能少于14位");
            }
            if (r.param("bankname").isEmpty() || r.param("bankaddress").isEmpty()) {
                return AppServer.fail("开户行和开户地址不能为空");
            }
            Map<String, String> card;
            if (r.has("id")) {
                card = card(u, r.param("id"));
                if (card == null) {
                    return AppServer.fail("银行卡不存在");
                }
            } else {
                card = new LinkedHashMap<>();
                card.put("id", String.valueOf(server.newId()));
                card.put("user", u.id);
                card.put("is_default", mine(u).isEmpty() ? "1" : "0");
            }
            card.put("bank_type", type);
            card.put("image", "/bank/" + type + ".png");
            card.put("bankuser", u.get("truename"));
            card.put("bankname", r.param("bankname"));
            card.put("bankcard", r.param("bankcard"));
            card.put("bankaddress", r.param("bankaddress"));
            if (!r.has("id")) {
                cards.add(card);
            }
            return AppServer.answer(200, r.has("id") ? "修改成功" : "添加成功");
        };
        server.route("BankAccounttwo/apiadd", saveCard);
        server.route("BankAccounttwo/apiedit", saveCard);

        server.route("BankAccounttwo/apibankDefault", r -> {
            AppServer.User u = r.user();
            Map<String, String> card = u == null ? null : card(u, r.param("id"));
            if (card == null) {
                return AppServer.fail("银行卡不存在");
            }
            for (Map<String, String> c : mine(u)) {
                c.put("is_default", c == card ? "1" : "0");
            }
            return AppServer.answer(200, "设置成功");
        });

        // ---- withdrawals ----
        server.route("TakeCashLogtwo/apiadd", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            for (Map<String, String> c : mine(u)) {
                if (c.get("is_default").equals("1")) {
                    return AppServer.ok("money", amount(u, "money"), "bankname", c.get("bankname"),
                            "truename", c.get("bankuser"), "bankcard", c.get("bankcard"), "bankaddress", c.get("bankaddress"));
                }
            }
            return AppServer.fail("请先绑定银行卡");
        });

        // getTxBank: number, tokent
        server.route("TakeCashLogtwo/apiinsert", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            Map<String, String> card = null;
            for (Map<String, String> c : mine(u)) {
                if (c.get("is_default").equals("1")) {
                    card = c;
                }
            }
            if (card == null) {
                return AppServer.fail("请先绑定银行卡");
            }
            String checked = withdraw(u, r.param("number"), 20000, "银行卡提现(" + card.get("bankname") + ")");
            return checked != null ? AppServer.fail(checked) : AppServer.answer(200, "提现申请已提交，请等待审核");
        });

        server.route("TakeCashLogtwo/apiindex", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> c : newestFirst(cash)) {
                if (c.get("user").equals(u.id)) {
                    rows.add(row(c, "w_time", "number", "poundage", "money", "remark", "admin_desc", "status"));
                }
            }
            return AppServer.ok("logs", AppServer.page(rows, page(r), 30));
        });

        // WeChat withdrawal pre-check: getTxBefore(mmtoken, verify, mobile)
        server.route("Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiadd", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            if (u.get("mobile").isEmpty()) {
                return AppServer.answer(1003, "您还没有绑定手机号码，请先绑定手机号码");
            }
            if (!r.param("mobile").equals(u.get("mobile")) || !server.checkSms(u.get("mobile"), r.param("verify"))) {
                return AppServer.answer(100, "请先验证手机号码");
            }
            server.smsCodes.remove(u.get("mobile"));
            return AppServer.answer(200, "验证成功");
        });

        // getTxWx: number, tixianmethod=weixin
        server.route("Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apiinsert", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            if (new BigDecimal(amount(u, "money")).compareTo(new BigDecimal(20)) <= 0) {
                return AppServer.fail("账户金额20元内(含20元)只可消费，不可提现!");
            }
            String checked = withdraw(u, r.param("number"), 2000, "微信提现");
            return checked != null ? AppServer.fail(checked) : AppServer.answer(200, "提现申请已提交，请等待审核");
        });

        // ---- quick pay ----
        // getCheckOut: userid (payee id), username (payee), price, [fxje]
        server.route("Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiquickPayAdd", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            AppServer.User payee = server.users.get(r.param("userid"));
            if (payee == null || !payee.get("username").equals(r.param("username"))) {
                return AppServer.fail("收款人不存在");
            }
            BigDecimal price = money(r.param("price"));
            if (price == null || price.compareTo(new BigDecimal("0.01")) < 0) {
                return AppServer.fail("付款金额不能小于0.01元");
            }
            if (price.compareTo(new BigDecimal(50000)) > 0) {
                return AppServer.fail("单笔金额最大付款5万元");
            }
            String no = "QP" + now() + server.newId();
            synchronized (orders) {
                orders.put(no, map("order_no", no, "payer", u.id, "payee", payee.id, "price", price.toPlainString(),
                        "fxje", r.param("fxje"), "status", "0", "w_time", now()));
            }
            return AppServer.ok("order_no", no);
        });

        // getXytTopay: price, ids (order_no), pay_types money | coupon_money, pwd
        server.route("PayOrdertwo/apiconfirm", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            String account = r.param("pay_types");
            if (!account.equals("money") && !account.equals("coupon_money")) {
                return AppServer.fail("不支持的支付方式");
            }
            if (u.get("pay_password").isEmpty()) {
                return AppServer.answer(1001, "您还没有设置支付密码，请先设置支付密码");
            }
            if (!u.get("pay_password").equals(r.param("pwd"))) {
                return AppServer.answer(1002, "支付密码错误");
            }
            synchronized (orders) {
                Map<String, String> order = orders.get(r.param("ids"));
                if (order == null || !order.get("payer").equals(u.id)) {
                    return AppServer.fail("订单不存在");
                }
                if (!order.get("status").equals("0")) {
                    return AppServer.fail("订单已支付");
                }
                BigDecimal price = new BigDecimal(order.get("price"));
                if (money(r.param("price")) == null || money(r.param("price")).compareTo(price) != 0) {
                    return AppServer.fail("支付金额与订单不符");
                }
                if (new BigDecimal(amount(u, account)).compareTo(price) < 0) {
                    return AppServer.fail(account.equals("money") ? "余额不足" : "分红不足");
                }
                AppServer.User payee = server.users.get(order.get("payee"));
                boolean share = order.get("fxje").equals("fx");
                String into = share ? "coupon_money" : "money";
                add(u, account, price.negate());
                add(payee, into, price);
                order.put("status", "1");
                order.put("pay_types", account);
                order.put("paid_time", now());
                log(u, account, "out", "快速支付", "-" + price.toPlainString(), "付款给" + payee.get("nickname") + "(" + payee.get("username") + ")");
                log(payee, into, "in", share ? "分享收款" : "快速收款", "+" + price.toPlainString(), "来自" + u.get("nickname") + "(" + u.get("username") + ")");
                if (share) {
                    log(u, "coupon_money", "bt", "全额分享", price.toPlainString(), "分享给" + payee.get("nickname") + "(" + payee.get("username") + ")");
                }
                MessageRoutes.addMessage(server, u, (account.equals("money") ? "message_payye|您已用余额" : "message_payshare|您已用分红")
                        + "向" + payee.get("nickname") + "支付" + price.toPlainString() + "元");
                MessageRoutes.addMessage(server, payee, "老板，懋懋来钱啦！message_shoukuan|收到" + u.get("nickname") + "的付款|"
                        + price.toPlainString() + "元");
            }
            return AppServer.answer(200, "支付成功");
        });

        // wxPay: username, userid (payee), price, ids (order_no), pay_types=APIwxapppay
        server.route("PayOrdertwo/apiwxappconfirm", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            Map<String, String> order;
            synchronized (orders) {
                order = orders.get(r.param("ids"));
            }
            if (order == null || !order.get("payer").equals(u.id) || !order.get("status").equals("0")) {
                return AppServer.fail("订单不存在或已支付");
            }
            // This stub builds the WeChat Pay app parameters itself, with a fixed app id and
            // merchant id and a prepay id made from "wx" plus the order number, and never calls
            // WeChat Pay. WeChat Pay issues a real prepay id only through its own order request,
            // so these parameters cannot complete a payment in the WeChat app.
            Map<String, String> req = new TreeMap<>();
            req.put("appid", "wx-standin-app");
            req.put("partnerid", "1900000109");
            req.put("prepayid", "wx" + order.get("order_no"));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", now());
            StringBuilder plain = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) {
                plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            req.put("sign", md5(plain.append("key=standin").toString()).toUpperCase(Locale.ROOT));
            List<Object> kv = new ArrayList<>();
            for (Map.Entry<String, String> e : req.entrySet()) {
                kv.add(e.getKey());
                kv.add(e.getValue());
            }
            return AppServer.ok(kv.toArray());
        });

        // getCollectionRecord: [userid keyword], [start-date, end-date] (yyyy-MM-dd), p
        server.route("Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apifRecords", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            String from = r.param("start-date"), to = r.param("end-date"), key = r.param("userid");
            String thisMonth = month(0), lastMonth = month(-1);
            BigDecimal total = BigDecimal.ZERO, dy = BigDecimal.ZERO, sy = BigDecimal.ZERO;
            List<Map<String, String>> rows = new ArrayList<>();
            List<Map<String, String>> paid = new ArrayList<>();
            synchronized (orders) {
                paid.addAll(orders.values());
            }
            for (Map<String, String> o : newestFirst(paid)) {
                if (!o.get("payee").equals(u.id) || !o.get("status").equals("1")) {
                    continue;
                }
                BigDecimal price = new BigDecimal(o.get("price"));
                String day = day(o.get("paid_time"));
                if (day.startsWith(thisMonth)) {
                    dy = dy.add(price);
                } else if (day.startsWith(lastMonth)) {
                    sy = sy.add(price);
                }
                AppServer.User payer = server.users.get(o.get("payer"));
                if (!key.isEmpty() && !payer.get("username").contains(key)) {
                    continue;
                }
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                    continue;
                }
                total = total.add(price);
                rows.add(map("nickname", payer.get("nickname"), "username", payer.get("username"),
                        "w_time", o.get("paid_time"), "pt_zhekou", price.toPlainString()));
            }
            int p = page(r);
            return AppServer.ok("total", total.toPlainString(), "dangyue", dy.toPlainString(), "shangyue", sy.toPlainString(),
                    "has_more", rows.size() > (p + 1) * 10, "list", AppServer.page(rows, p, 10));
        });

        // hsQrcode: username (the scanned user)
        server.route("Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend", r -> {
            AppServer.User u = r.user();
            if (u == null) {
                return AppServer.fail("请重新登录");
            }
            AppServer.User other = server.findUser("username", r.param("username"));
            if (other == null) {
                return AppServer.fail("用户不存在");
            }
            if (other == u) {
                return AppServer.fail("不能关联自己");
            }
            if (glFriend(u, other) != null) {
                return AppServer.fail("已经关联过了");
            }
            String time = now();
            addFriendEntry(u, other.id + "@" + time);
            addFriendEntry(other, u.id + "@" + time);
            MessageRoutes.addMessage(server, other, "message_scan|" + u.get("nickname") + "扫了您的互扫码");
            return AppServer.answer(200, "关联成功");
        });

        // ---- QR share links: getShareCode(mmtoken) ----
        String[][] shares = {{"apimyQrcode", "/", ""}, {"apiscanQrcode", "hsgl?", ""}, {"apimyQrcodeFxje", "&tj_name=", "&fxje"}};
        for (String[] s : shares) {
            server.route("Addon/execute/_addons/ActiveOwnerShare/_controller/QrcodePublictwo/_action/" + s[0], r -> {
                AppServer.User u = r.user();
                if (u == null) {
                    return AppServer.fail("请重新登录");
                }
                return AppServer.ok("url", QR_PREFIX + s[1] + u.get("username") + s[2]);
            });
        }
    }

    /** Checks and books a withdrawal; returns the refusal message or null. */
    private static String withdraw(AppServer.User u, String number, int max, String remark) {
        BigDecimal n = money(number);
        if (n == null || n.compareTo(new BigDecimal(2)) < 0 || n.compareTo(new BigDecimal(max)) > 0) {
            return "提现不得大于" + max + "元 或 小于2元";
        }
        synchronized (WalletRoutes.class) {
            if (new BigDecimal(amount(u, "money")).compareTo(n) < 0) {
                return "余额不足";
            }
            add(u, "money", n.negate());
            BigDecimal fee = BigDecimal.ONE;
            cash.add(map("user", u.id, "w_time", now(), "number", n.toPlainString(), "poundage", fee.toPlainString(),
                    "money", n.subtract(fee).toPlainString(), "remark", remark, "admin_desc", "等待审核", "status", "0"));
            log(u, "money", "out", remark, "-" + n.toPlainString(), "手续费" + fee.toPlainString() + "元");
        }
        return null;
    }

    static String glFriend(AppServer.User u, AppServer.User other) {
        for (String entry : u.get("gl_friends").split(",")) {
            if (entry.startsWith(other.id + "@")) {
                return entry;
            }
        }
        return null;
    }

    private static synchronized void addFriendEntry(AppServer.User u, String entry) {
        String list = u.get("gl_friends");
        u.set("gl_friends", list.isEmpty() ? entry : list + "," + entry);
    }

    private static List<Map<String, String>> mine(AppServer.User u) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : cards) {
            if (c.get("user").equals(u.id)) {
                out.add(c);
            }
        }
        return out;
    }

    private static Map<String, String> card(AppServer.User u, String id) {
        for (Map<String, String> c : mine(u)) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    static String amount(AppServer.User u, String field) {
        return u.get(field).isEmpty() ? "0.00" : u.get(field);
    }

    private static synchronized void add(AppServer.User u, String field, BigDecimal delta) {
        u.set(field, new BigDecimal(amount(u, field)).add(delta).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    private static void log(AppServer.User u, String account, String type, String remark, String number, String other) {
        logs.add(map("user", u.id, "account", account, "type", type, "remark", remark, "number", number,
                "w_time", now(), "othe_remark", other));
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal money(String s) {
        if (s == null || !s.matches("\\d+(\\.\\d{1,2})?")) {
            return null;
        }
        return new BigDecimal(s);
    }

    private static int page(AppServer.Request r) {
        return r.param("p").matches("\\d+") ? Integer.parseInt(r.param("p")) : 0;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String day(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(c.getTime());
    }

    private static Map<String, String> row(Map<String, String> from, String... keys) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, from.get(k));
        }
        return out;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
