// Part of the stand-in app server (see AppServer): the routes of one area of the app.
// Sellers: nearby list, seller detail goods and pictures, seller certification (apply, edit, delete),
// goods and environment pictures of my sellers, sharing rule.
// A seller is an application a user sends (status "0" pending, "1" approved, "2" refused); the stand-in
// has no back office, so approve(id)/refuse(id)/feature(id) play the operator's part (tests and the
// start command call them). Only approved sellers show in the nearby list; featured ones go to tjlist.
// Goods: status "1" on sale, "2" taken down; only goods on sale show in the seller's detail and pictures.
// Pictures are kept by AppServer.saveFile and answered relative to IMGPATH ("imgpath" + file = URL).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SellerRoutes {
    /** Prefix every picture path is answered under (AppServer serves uploads on any host name). */
    public static final String IMGPATH = "https://app-server.example";
    private static final int PAGE = 10;

    /** Seller records by id, in the order they were applied for. */
    private static final Map<String, Map<String, String>> sellers = new LinkedHashMap<>();
    /** Goods records by id (field "seid" is the seller). */
    private static final Map<String, Map<String, String>> goods = new LinkedHashMap<>();
    /** Environment pictures by id (field "seid" is the seller). */
    private static final Map<String, Map<String, String>> pictures = new LinkedHashMap<>();
    private static AppServer server;

    private SellerRoutes() {
    }

    /** The operator approves an application: the seller shows in the nearby list; its owner is a certified seller. */
    public static synchronized void approve(String sellerId) {
        Map<String, String> seller = sellers.get(sellerId);
        seller.put("status", "1");
        AppServer.User owner = server.findUser("username", seller.get("username"));
        if (owner != null) {
            owner.set("sjstatus", "1");
        }
    }

    /** The operator refuses an application. */
    public static synchronized void refuse(String sellerId) {
        sellers.get(sellerId).put("status", "2");
    }

    /** The operator features a seller: it is answered in tjlist (page 0) instead of the list. */
    public static synchronized void feature(String sellerId) {
        sellers.get(sellerId).put("tuijian", "1");
    }

    /** A copy of the seller records (id -> fields), for the operator and tests. */
    public static synchronized Map<String, Map<String, String>> sellers() {
        Map<String, Map<String, String>> copy = new LinkedHashMap<>();
        sellers.forEach((k, v) -> copy.put(k, new LinkedHashMap<>(v)));
        return copy;
    }

    /** A copy of the goods records of one seller, for the operator and tests. */
    public static synchronized List<Map<String, String>> goodsOf(String sellerId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> g : goods.values()) {
            if (g.get("seid").equals(sellerId)) {
                out.add(new LinkedHashMap<>(g));
            }
        }
        return out;
    }

    static void register(AppServer appServer) {
        server = appServer;

        // sellerList: dingwei ("省-市[-区]" or ""), lon, lat, p, has_more, [userid = search text]
        server.route("Baobiaotwo/apinearbyshop", r -> {
            synchronized (SellerRoutes.class) {
                String area = r.param("dingwei");
                String text = r.param("userid");
                double[] from = point(r.param("lon"), r.param("lat"));
                List<Map<String, Object>> list = new ArrayList<>();
                List<Map<String, Object>> tjlist = new ArrayList<>();
                for (Map<String, String> s : sellers.values()) {
                    if (!s.get("status").equals("1") || !s.get("license_area").startsWith(area)) {
                        continue;
                    }
                    if (!text.isEmpty() && !s.get("com").contains(text) && !text.equals(s.get("username"))
                            && !text.equals(s.get("id"))) {
                        continue;
                    }
                    Map<String, Object> row = nearbyRow(s, from);
                    (s.get("tuijian").equals("1") ? tjlist : list).add(row);
                }
                if (from != null) {
                    list.sort(Comparator.comparingDouble(m -> (Double) m.get("metres")));
                    tjlist.sort(Comparator.comparingDouble(m -> (Double) m.get("metres")));
                }
                list.forEach(m -> m.remove("metres"));
                tjlist.forEach(m -> m.remove("metres"));
                int p = page(r.param("p"));
                return AppServer.ok("imgpath", IMGPATH, "has_more", (p + 1) * PAGE < list.size(),
                        "list", AppServer.page(list, p, PAGE), "tjlist", p == 0 ? tjlist : new ArrayList<>());
            }
        });

        // sellerDetail: id, p, has_more — the seller's goods on sale
        server.route("Baobiaotwo/apishopgoods", r -> {
            synchronized (SellerRoutes.class) {
                List<Map<String, String>> all = new ArrayList<>();
                for (Map<String, String> g : goods.values()) {
                    if (g.get("seid").equals(r.param("id")) && g.get("status").equals("1")) {
                        Map<String, String> row = pick(g, "id", "goods_img", "goodsname", "goods_infos", "price");
                        row.put("goods_num", "0");
                        all.add(row);
                    }
                }
                int p = page(r.param("p"));
                return AppServer.ok("imgpath", IMGPATH, "has_more", (p + 1) * PAGE < all.size(), "list", AppServer.page(all, p, PAGE));
            }
        });

        // sellerDetail: id, p, has_more — the seller's environment pictures
        server.route("Baobiaotwo/apishophj", r -> {
            synchronized (SellerRoutes.class) {
                List<Map<String, String>> all = picturesOf(r.param("id"));
                int p = page(r.param("p"));
                return AppServer.ok("imgpath", IMGPATH, "has_more", (p + 1) * PAGE < all.size(), "list", AppServer.page(all, p, PAGE));
            }
        });

        // getSellerInfo: id — one seller (SystemMessagesActivity opens its detail from a message)
        server.route("Baobiaotwo/apishopinfo", r -> {
            synchronized (SellerRoutes.class) {
                Map<String, String> s = sellers.get(r.param("id"));
                if (s == null || !s.get("status").equals("1")) {
                    return AppServer.fail("商家不存在");
                }
                return AppServer.ok("imgpath", IMGPATH, "list", new LinkedHashMap<>(s));
            }
        });

        // realSeller (multipart): id ("01" to add), mmtoken, infotypes add|edit, license_area, license_address,
        // mobile, mobilegd, com, com_no, jingweidu "lng,lat", verify; files yy_qian, seller_img
        server.route("Usertwo/apisellerApprove", r -> {
            synchronized (SellerRoutes.class) {
                AppServer.User user = r.user();
                if (user == null) {
                    return AppServer.fail("请重新登录");
                }
                boolean add = r.param("infotypes").equals("add");
                Map<String, String> s = add ? null : sellers.get(r.param("id"));
                if (!add && (s == null || !s.get("username").equals(user.get("username")))) {
                    return AppServer.fail("商家不存在");
                }
                for (String key : new String[]{"com", "license_area", "license_address", "com_no", "mobile", "mobilegd"}) {
                    if (r.param(key).trim().isEmpty()) {
                        return AppServer.fail("请填写完整的商家信息");
                    }
                }
                String[] lngLat = r.param("jingweidu").split(",");
                if (lngLat.length != 2 || point(lngLat[0], lngLat[1]) == null) {
                    return AppServer.fail("请选择默认位置");
                }
                String mobile = add ? r.param("mobile") : s.get("mobile");
                if (!server.checkSms(mobile, r.param("verify"))) {
                    return AppServer.fail("验证码错误");
                }
                if (add && (r.upload("yy_qian").isEmpty() || r.upload("seller_img").isEmpty())) {
                    return AppServer.fail("请上传营业执照和商家首页图片");
                }
                server.smsCodes.remove(mobile);
                if (add) {
                    s = new LinkedHashMap<>();
                    s.put("id", String.valueOf(server.newId()));
                    s.put("username", user.get("username"));
                    s.put("mobile", mobile);
                    s.put("zhekou", "0.9");
                    s.put("wthin_time", "0");
                    s.put("wthin_money", "0");
                    s.put("tuijian", "0");
                    s.put("c_time", String.valueOf(System.currentTimeMillis() / 1000));
                    sellers.put(s.get("id"), s);
                }
                for (String key : new String[]{"com", "license_area", "license_address", "com_no", "mobilegd"}) {
                    s.put(key, r.param(key).trim());
                }
                s.put("lng", lngLat[0].trim());
                s.put("lat", lngLat[1].trim());
                if (!r.upload("yy_qian").isEmpty()) {
                    s.put("license_img", r.upload("yy_qian"));
                }
                if (!r.upload("seller_img").isEmpty()) {
                    s.put("seller_img", r.upload("seller_img"));
                }
                s.put("status", "0"); // a new or changed application is reviewed again
                return AppServer.answer(200, "提交成功", "id", s.get("id"));
            }
        });

        // deleteSeller: mmtoken, seid
        server.route("Usertwo/apisellerApprovesc", r -> {
            synchronized (SellerRoutes.class) {
                Map<String, String> s = mine(r, r.param("seid"));
                if (s == null) {
                    return AppServer.fail("商家不存在");
                }
                sellers.remove(s.get("id"));
                goods.values().removeIf(g -> g.get("seid").equals(s.get("id")));
                pictures.values().removeIf(g -> g.get("seid").equals(s.get("id")));
                return AppServer.answer(200, "删除成功");
            }
        });

        // realSellerList: mmtoken — my sellers
        server.route("Usertwo/apisellerApprovelist", r -> {
            synchronized (SellerRoutes.class) {
                AppServer.User user = r.user();
                if (user == null) {
                    return AppServer.fail("请重新登录");
                }
                List<Map<String, String>> data = new ArrayList<>();
                for (Map<String, String> s : sellers.values()) {
                    if (s.get("username").equals(user.get("username"))) {
                        data.add(new LinkedHashMap<>(s));
                    }
                }
                return AppServer.ok("imgpath", IMGPATH, "data", data);
            }
        });

        // goodsList: mmtoken, seid — all goods of my seller
        server.route("Usertwo/apisellerShoplist", r -> {
            synchronized (SellerRoutes.class) {
                if (mine(r, r.param("seid")) == null) {
                    return AppServer.fail("商家不存在");
                }
                List<Map<String, String>> data = new ArrayList<>();
                for (Map<String, String> g : goods.values()) {
                    if (g.get("seid").equals(r.param("seid"))) {
                        data.add(new LinkedHashMap<>(g));
                    }
                }
                return AppServer.ok("imgpath", IMGPATH, "data", data);
            }
        });

        // manageGoods (multipart): mmtoken, shop add|edit, seid, [edseid], goodsname, price, goods_infos; file seller_img
        // deUpdateGoods: mmtoken, shop xj|sj|sc, seid, edseid
        server.route("Usertwo/apisellerShop", r -> {
            synchronized (SellerRoutes.class) {
                if (mine(r, r.param("seid")) == null) {
                    return AppServer.fail("商家不存在");
                }
                String shop = r.param("shop");
                Map<String, String> g = goods.get(r.param("edseid"));
                if (!shop.equals("add") && (g == null || !g.get("seid").equals(r.param("seid")))) {
                    return AppServer.fail("商品不存在");
                }
                switch (shop) {
                    case "xj":
                        g.put("status", "2");
                        return AppServer.answer(200, "下架成功");
                    case "sj":
                        g.put("status", "1");
                        return AppServer.answer(200, "上架成功");
                    case "sc":
                        goods.remove(g.get("id"));
                        return AppServer.answer(200, "删除成功");
                    case "add":
                    case "edit":
                        String name = r.param("goodsname").trim();
                        double price;
                        try {
                            price = Double.parseDouble(r.param("price"));
                        } catch (NumberFormatException e) {
                            return AppServer.fail("商品价格不正确");
                        }
                        if (name.isEmpty() || r.param("goods_infos").trim().isEmpty()) {
                            return AppServer.fail("请填写商品名称和简介");
                        }
                        if (price < 0.01) {
                            return AppServer.fail("商品价格不能小于0.01");
                        }
                        if (shop.equals("add")) {
                            if (r.upload("seller_img").isEmpty()) {
                                return AppServer.fail("请上传商品图片");
                            }
                            g = new LinkedHashMap<>();
                            g.put("id", String.valueOf(server.newId()));
                            g.put("seid", r.param("seid"));
                            g.put("status", "1");
                            goods.put(g.get("id"), g);
                        }
                        g.put("goodsname", name);
                        g.put("price", r.param("price"));
                        g.put("goods_infos", r.param("goods_infos").trim());
                        if (!r.upload("seller_img").isEmpty()) {
                            g.put("goods_img", r.upload("seller_img"));
                        }
                        return AppServer.answer(200, shop.equals("add") ? "添加成功" : "修改成功", "id", g.get("id"));
                    default:
                        return AppServer.fail("未知操作");
                }
            }
        });

        // goodsList: mmtoken, seid — environment pictures of my seller
        server.route("Usertwo/apisellerShophjlist", r -> {
            synchronized (SellerRoutes.class) {
                if (mine(r, r.param("seid")) == null) {
                    return AppServer.fail("商家不存在");
                }
                return AppServer.ok("imgpath", IMGPATH, "data", picturesOf(r.param("seid")));
            }
        });

        // manageHj: mmtoken, seid, [edseid], shop add|xg|sc; file seller_img (add, xg)
        server.route("Usertwo/apisellerShophj", r -> {
            synchronized (SellerRoutes.class) {
                if (mine(r, r.param("seid")) == null) {
                    return AppServer.fail("商家不存在");
                }
                String shop = r.param("shop");
                Map<String, String> pic = pictures.get(r.param("edseid"));
                if (!shop.equals("add") && (pic == null || !pic.get("seid").equals(r.param("seid")))) {
                    return AppServer.fail("图片不存在");
                }
                if (shop.equals("sc")) {
                    pictures.remove(pic.get("id"));
                    return AppServer.answer(200, "删除成功");
                }
                if (r.upload("seller_img").isEmpty()) {
                    return AppServer.fail("请上传图片");
                }
                if (shop.equals("add")) {
                    pic = new LinkedHashMap<>();
                    pic.put("id", String.valueOf(server.newId()));
                    pic.put("seid", r.param("seid"));
                    pictures.put(pic.get("id"), pic);
                }
                pic.put("img_arr", r.upload("seller_img"));
                return AppServer.answer(200, shop.equals("add") ? "添加成功" : "修改成功");
            }
        });

        // setGuiZe: mmtoken, id, [wthin_time in days (>= 10)], [wthin_money]; kept in seconds as the lists answer it
        server.route("Indextwo/apistore_set", r -> {
            synchronized (SellerRoutes.class) {
                Map<String, String> s = mine(r, r.param("id"));
                if (s == null) {
                    return AppServer.fail("商家不存在");
                }
                if (!s.get("status").equals("1")) {
                    return AppServer.fail("商家未通过审核");
                }
                if (r.has("wthin_time")) {
                    int days;
                    try {
                        days = Integer.parseInt(r.param("wthin_time"));
                    } catch (NumberFormatException e) {
                        return AppServer.fail("时间不正确");
                    }
                    if (days < 10) {
                        return AppServer.fail("设置时间不得小于10");
                    }
                    s.put("wthin_time", String.valueOf(days * 86400L));
                }
                if (r.has("wthin_money")) {
                    try {
                        if (Double.parseDouble(r.param("wthin_money")) < 0) {
                            return AppServer.fail("金额不正确");
                        }
                    } catch (NumberFormatException e) {
                        return AppServer.fail("金额不正确");
                    }
                    s.put("wthin_money", r.param("wthin_money"));
                }
                return AppServer.answer(200, "设置成功");
            }
        });
    }

    /** The seller with this id if the request's user owns it, else null. */
    private static Map<String, String> mine(AppServer.Request r, String sellerId) {
        AppServer.User user = r.user();
        Map<String, String> s = sellers.get(sellerId);
        return user == null || s == null || !s.get("username").equals(user.get("username")) ? null : s;
    }

    private static List<Map<String, String>> picturesOf(String sellerId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> pic : pictures.values()) {
            if (pic.get("seid").equals(sellerId)) {
                out.add(pick(pic, "id", "img_arr"));
            }
        }
        return out;
    }

    private static Map<String, Object> nearbyRow(Map<String, String> s, double[] from) {
        Map<String, Object> row = new LinkedHashMap<>(pick(s, "id", "username", "com", "license_area", "license_address",
                "lng", "lat", "mobile", "seller_img", "status", "zhekou", "wthin_time", "wthin_money"));
        double metres = from == null ? 0 : distance(from, point(s.get("lng"), s.get("lat")));
        row.put("juli", from == null ? "" : metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000));
        row.put("metres", metres);
        return row;
    }

    private static Map<String, String> pick(Map<String, String> from, String... keys) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, from.containsKey(key) ? from.get(key) : "");
        }
        return out;
    }

    private static int page(String p) {
        try {
            return Math.max(0, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {lng, lat}, or null when either is not a number in range. */
    private static double[] point(String lng, String lat) {
        try {
            double x = Double.parseDouble(lng.trim());
            double y = Double.parseDouble(lat.trim());
            return Math.abs(x) <= 180 && Math.abs(y) <= 90 ? new double[]{x, y} : null;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
