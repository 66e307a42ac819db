// Part of the stand-in app server (see AppServer): the routes of one area of the app.
// Friends, posts and regional agents: the friend-circle feed and my posts (publish with photos, like,
// delete), linked friends (linked by a mutual scan in WalletRoutes, remark, delete) and recommended users, the agent
// recruiting page, agent applications (pending / approved / rejected by the stand-in's back office,
// review()), agent login, dashboard and password.
// User fields read here: username, nickname, head_logo, mobile, is_mobile_hidden ("0" = hidden), gl_friends
// (linked friends, kept by WalletRoutes; a deleted friend is taken out of it here),
// tj_username (the username of the user who recommended this one; no screen of the app sets it).
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class FriendRoutes {
    private FriendRoutes() {
    }

    /** A post of the friend circle. */
    static final class Post {
        final String id;
        final String userId;
        final String content;
        final String time;
        final List<String> images;
        /** User ids of those who liked it, in order. */
        final List<String> likes = new CopyOnWriteArrayList<>();
        /** Comments: nickname and info. */
        final List<Map<String, Object>> discuss = new CopyOnWriteArrayList<>();

        Post(String id, String userId, String content, String time, List<String> images) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.time = time;
            this.images = images;
        }
    }

    /** A regional-agent application: status "0" pending, "2" approved, "3" rejected. */
    static final class Agent {
        final String id;
        final String userId;
        final String realName;
        final String mobile;
        final String area;
        final String time;
        volatile String status = "0";
        volatile String infos = "";
        volatile String password = "";

        Agent(String id, String userId, String realName, String mobile, String area, String time) {
            this.id = id;
            this.userId = userId;
            this.realName = realName;
            this.mobile = mobile;
            this.area = area;
            this.time = time;
        }
    }

    private static final int PAGE = 10;
    /** Newest first. */
    static final List<Post> posts = new CopyOnWriteArrayList<>();
    /** Remarks: owner user id -> (friend user id -> remark). */
    static final Map<String, Map<String, String>> remarks = new ConcurrentHashMap<>();
    static final List<Agent> agents = new CopyOnWriteArrayList<>();
    /** The recruiting page's texts and images (data1..data13), as the stand-in's back office set them. */
    static final Map<String, String> agentPage = new LinkedHashMap<>();

    private static AppServer server;

    static void register(AppServer s) {
        server = s;
        initAgentPage();

        // ---- friend circle ----
        // getDt: mmtoken, p (0-based) -> DtBean: my posts and my linked friends' posts
        s.route("Circlefriendstwo/apiMyCircleList", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            List<Post> mine = new ArrayList<>();
            for (Post p : posts) {
                if (p.userId.equals(me.id) || friendsOf(me.id).containsKey(p.userId)) {
                    mine.add(p);
                }
            }
            return postPage(r, mine, true);
        });

        // getDt: mmtoken, p -> MyDtBean: my own posts
        s.route("Circlefriendstwo/apiMyselfCircleList", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            List<Post> mine = new ArrayList<>();
            for (Post p : posts) {
                if (p.userId.equals(me.id)) {
                    mine.add(p);
                }
            }
            return postPage(r, mine, false);
        });

        // publishDtContent + publishDtImg (multipart): mmtoken, content, arrimg0..arrimgN
        s.route("Circlefriendstwo/apiaddcircle", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            List<String> images = new ArrayList<>();
            for (int i = 0; !r.upload("arrimg" + i).isEmpty(); i++) {
                images.add(r.upload("arrimg" + i));
            }
            if (r.param("content").trim().isEmpty() || images.isEmpty()) {
                return AppServer.fail("发布动态必须包含文字和图片！");
            }
            if (images.size() > 6) {
                return AppServer.fail("最多上传6张图片");
            }
            posts.add(0, new Post(String.valueOf(s.newId()), me.id, r.param("content"), now(), images));
            return AppServer.answer(200, "发布成功");
        });

        // setDtDz: mmtoken, cid -> DtDzBean {"circle":{"fabulous":"names"}}; liking again changes nothing
        s.route("Circlefriendstwo/apifabulous", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            Post p = post(r.param("cid"));
            if (p == null || !(p.userId.equals(me.id) || friendsOf(me.id).containsKey(p.userId))) {
                return AppServer.fail("该动态不存在");
            }
            if (!p.likes.contains(me.id)) {
                p.likes.add(me.id);
            }
            Map<String, Object> circle = new LinkedHashMap<>();
            circle.put("id", p.id);
            circle.put("fabulous", likeNames(p));
            return AppServer.ok("circle", circle);
        });

        // deleteDt: mmtoken, id
        s.route("Circlefriendstwo/apidelcircle", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            Post p = post(r.param("id"));
            if (p == null) {
                return AppServer.fail("该动态不存在");
            }
            if (!p.userId.equals(me.id)) {
                return AppServer.fail("只能删除自己的动态");
            }
            posts.remove(p);
            return AppServer.answer(200, "删除成功");
        });

        // ---- friends ----
        // getMyFriend: mmtoken, [userid] (a system number to look for), p -> MyFriendBean of my linked friends
        s.route("Baobiaotwo/apimysonList", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            List<AppServer.User> list = new ArrayList<>();
            List<String> times = new ArrayList<>();
            for (Map.Entry<String, String> e : friendsOf(me.id).entrySet()) {
                AppServer.User f = s.users.get(e.getKey());
                if (f != null) {
                    list.add(f);
                    times.add(e.getValue());
                }
            }
            return friendPage(r, me, list, times);
        });

        // getMyFriend: mmtoken, [userid], p -> MyFriendBean of the users I recommended
        s.route("Baobiaotwo/apimytjrList", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            List<AppServer.User> list = new ArrayList<>();
            List<String> times = new ArrayList<>();
            for (AppServer.User u : s.users.values()) {
                if (!me.get("username").isEmpty() && me.get("username").equals(u.get("tj_username"))) {
                    list.add(u);
                    times.add(u.get("create_time"));
                }
            }
            return friendPage(r, me, list, times);
        });

        // setBz: mmtoken, id (friend's uid), remarks
        s.route("Msgtwo/apieditremarks", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            if (!friendsOf(me.id).containsKey(r.param("id"))) {
                return AppServer.fail("该用户不是您的好友");
            }
            if (r.param("remarks").trim().isEmpty()) {
                return AppServer.fail("备注不能为空");
            }
            remarks.computeIfAbsent(me.id, k -> new ConcurrentHashMap<>()).put(r.param("id"), r.param("remarks"));
            return AppServer.answer(200, "设置成功");
        });

        // deleteFriends: fdusername, mmtoken
        s.route("Baobiaotwo/apidelFriends", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            AppServer.User f = s.findUser("username", r.param("fdusername"));
            if (f == null || !friendsOf(me.id).containsKey(f.id)) {
                return AppServer.fail("该用户不是您的好友");
            }
            unlink(me, f);
            unlink(f, me);
            return AppServer.answer(200, "删除成功");
        });

        // ---- regional agents ----
        // no parameters -> AgentHomeBean
        s.route("MoneyLogtwo/apiagentis", r -> {
            List<Object> kv = new ArrayList<>();
            for (Map.Entry<String, String> e : agentPage.entrySet()) {
                kv.add(e.getKey());
                kv.add(e.getValue().startsWith("/") ? "https://" + r.host + e.getValue() : e.getValue());
            }
            return AppServer.ok(kv.toArray());
        });

        // agentSq: mmtoken, real_name, mobile, agent_area
        s.route("MoneyLogtwo/apiagentApply", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            String area = r.param("agent_area");
            if (r.param("real_name").trim().isEmpty() || area.trim().isEmpty()) {
                return AppServer.fail("请填写完整信息");
            }
            if (!r.param("mobile").matches("1\\d{10}")) {
                return AppServer.fail("手机号格式不正确");
            }
            for (Agent a : agents) {
                if (a.area.equals(area) && a.status.equals("2")) {
                    return AppServer.fail("该地区已有代理");
                }
                if (a.area.equals(area) && a.userId.equals(me.id) && a.status.equals("0")) {
                    return AppServer.fail("您已申请该地区，请等待审核");
                }
            }
            agents.add(new Agent(String.valueOf(s.newId()), me.id, r.param("real_name"), r.param("mobile"), area, now()));
            return AppServer.answer(200, "申请提交成功");
        });

        // getUserInfo: mmtoken -> AgentBean of my applications; none -> code 100
        s.route("MoneyLogtwo/apiagentStatusis", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Agent a : agents) {
                if (a.userId.equals(me.id)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.id);
                    m.put("agent_area", a.area);
                    m.put("c_time", a.time);
                    m.put("infos", a.infos);
                    m.put("status", a.status);
                    data.add(m);
                }
            }
            if (data.isEmpty()) {
                return AppServer.fail("您未申请区域代理");
            }
            Collections.reverse(data);
            return AppServer.ok("data", data);
        });

        // agentSetPass: mmtoken, id (may be "": then by agent_area), pwd, pwds, agent_area
        s.route("MoneyLogtwo/apiagentStatus", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            Agent agent = null;
            for (Agent a : agents) {
                if (a.userId.equals(me.id) && a.status.equals("2")
                        && (r.param("id").isEmpty() ? a.area.equals(r.param("agent_area")) : a.id.equals(r.param("id")))) {
                    agent = a;
                }
            }
            if (agent == null) {
                return AppServer.fail("您的申请尚未通过审核");
            }
            String pwd = r.param("pwd");
            if (pwd.length() < 6) {
                return AppServer.fail("密码不能少于6位");
            }
            if (!pwd.equals(r.param("pwds"))) {
                return AppServer.fail("两次密码不一致");
            }
            agent.password = pwd;
            return AppServer.answer(200, "设置成功");
        });

        // agentLogin: mmtoken, pwd, agent_area -> AmainBean
        s.route("MoneyLogtwo/apiagent", r -> {
            if (r.user() == null) {
                return AppServer.fail("请重新登录");
            }
            Agent agent = approved(r.param("agent_area"));
            if (agent == null) {
                return AppServer.fail("该地区没有代理");
            }
            if (agent.password.isEmpty()) {
                return AppServer.fail("请先设置登录密码");
            }
            if (!agent.password.equals(r.param("pwd"))) {
                return AppServer.fail("密码错误");
            }
            return dashboard(agent);
        });

        // agentUpdatePass: mmtoken, id, type "editpwd", pwd (old), newpwd, newpwds
        s.route("MoneyLogtwo/apiagentshezhi", r -> {
            AppServer.User me = r.user();
            if (me == null) {
                return AppServer.fail("请重新登录");
            }
            Agent agent = null;
            for (Agent a : agents) {
                if (a.id.equals(r.param("id")) && a.status.equals("2")) {
                    agent = a;
                }
            }
            if (agent == null || !r.param("type").equals("editpwd")) {
                return AppServer.fail("代理不存在");
            }
            if (!agent.password.equals(r.param("pwd"))) {
                return AppServer.fail("原密码错误");
            }
            if (r.param("newpwd").length() < 6) {
                return AppServer.fail("密码不能少于6位");
            }
            if (!r.param("newpwd").equals(r.param("newpwds"))) {
                return AppServer.fail("两次密码不一致");
            }
            agent.password = r.param("newpwd");
            return AppServer.answer(200, "修改成功");
        });
    }

    /**
     * The stand-in's back office: approves or rejects (with a reason) an agent application, as the
     * operator of the real server would. Returns false when there is no such pending application.
     */
    public static boolean review(String applicationId, boolean approve, String reason) {
        for (Agent a : agents) {
            if (a.id.equals(applicationId) && a.status.equals("0")) {
                if (approve && approved(a.area) != null) {
                    return false;
                }
                a.infos = reason == null ? "" : reason;
                a.status = approve ? "2" : "3";
                return true;
            }
        }
        return false;
    }

    /** The ids of the user's agent applications (by user id), oldest first. */
    public static List<String> applications(String userId) {
        List<String> ids = new ArrayList<>();
        for (Agent a : agents) {
            if (a.userId.equals(userId)) {
                ids.add(a.id);
            }
        }
        return ids;
    }

    // ---- helpers ----

    /**
     * The user's linked friends (friend user id -> link time), from the user's "gl_friends" field that
     * the mutual-scan route (WalletRoutes, apiaddFriend) keeps: "<userId>@<unix seconds>,...".
     */
    static Map<String, String> friendsOf(String userId) {
        Map<String, String> out = new LinkedHashMap<>();
        AppServer.User u = server.users.get(userId);
        if (u != null) {
            for (String entry : u.get("gl_friends").split(",")) {
                int at = entry.indexOf('@');
                if (at > 0) {
                    out.put(entry.substring(0, at), entry.substring(at + 1));
                }
            }
        }
        return out;
    }

    /** Removes other from user's "gl_friends" (under the lock WalletRoutes adds entries with). */
    private static void unlink(AppServer.User user, AppServer.User other) {
        synchronized (WalletRoutes.class) {
            List<String> kept = new ArrayList<>();
            for (String entry : user.get("gl_friends").split(",")) {
                if (!entry.isEmpty() && !entry.startsWith(other.id + "@")) {
                    kept.add(entry);
                }
            }
            user.set("gl_friends", String.join(",", kept));
        }
    }

    private static Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static Agent approved(String area) {
        for (Agent a : agents) {
            if (a.area.equals(area) && a.status.equals("2")) {
                return a;
            }
        }
        return null;
    }

    private static String likeNames(Post p) {
        StringBuilder sb = new StringBuilder();
        for (String id : p.likes) {
            AppServer.User u = server.users.get(id);
            if (u != null) {
                sb.append(sb.length() == 0 ? "" : ",").append(u.get("nickname"));
            }
        }
        return sb.toString();
    }

    /** One page of posts; the feed carries the poster and likes/comments, my posts only the post. */
    private static String postPage(AppServer.Request r, List<Post> all, boolean feed) {
        int page = page(r);
        List<Map<String, Object>> lists = new ArrayList<>();
        for (Post p : AppServer.page(all, page, PAGE)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            if (feed) {
                AppServer.User u = server.users.get(p.userId);
                m.put("username", u == null ? "" : u.get("username"));
                m.put("nickname", u == null ? "" : u.get("nickname"));
                m.put("head_logo", u == null ? "" : u.get("head_logo"));
            }
            m.put("content", p.content);
            m.put("w_time", p.time);
            m.put("img_arr", p.images);
            if (feed) {
                m.put("fabulous", likeNames(p));
                m.put("discuss", p.discuss);
            }
            lists.add(m);
        }
        return AppServer.ok("imgpath", "https://" + r.host, "has_more", (page + 1) * PAGE < all.size(), "lists", lists);
    }

    /** One page of users as MyFriendBean reads them; userid narrows the list to system numbers containing it. */
    private static String friendPage(AppServer.Request r, AppServer.User me, List<AppServer.User> all, List<String> times) {
        String wanted = r.param("userid").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            AppServer.User u = all.get(i);
            if (!wanted.isEmpty() && !u.get("username").contains(wanted)) {
                continue;
            }
            Map<String, String> mine = remarks.get(me.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.id);
            m.put("username", u.get("username"));
            m.put("nickname", u.get("nickname"));
            m.put("head_logo", u.get("head_logo"));
            m.put("create_time", times.get(i));
            m.put("remarks", mine == null || mine.get(u.id) == null ? "" : mine.get(u.id));
            m.put("mobile", u.get("mobile"));
            m.put("is_mobile_hidden", u.get("is_mobile_hidden").isEmpty() ? "1" : u.get("is_mobile_hidden"));
            m.put("rank", u.get("rank"));
            rows.add(m);
        }
        int page = page(r);
        return AppServer.ok("zongshu", String.valueOf(all.size()), "has_more", (page + 1) * PAGE < rows.size(),
                "list", AppServer.page(rows, page, PAGE));
    }

    /**
     * The agent dashboard. The region's users are the owners of approved sellers whose licence area lies
     * in the agent's area (SellerRoutes); its orders are the paid quick-pay orders (WalletRoutes) to them,
     * newest first; earnings are their totals: all, last month, this month.
     */
    private static String dashboard(Agent agent) {
        Set<String> members = new HashSet<>();
        for (Map<String, String> seller : SellerRoutes.sellers().values()) {
            AppServer.User owner = server.findUser("username", seller.get("username"));
            if (owner != null && "1".equals(seller.get("status")) && seller.get("license_area") != null
                    && seller.get("license_area").startsWith(agent.area)) {
                members.add(owner.id);
            }
        }
        List<Map<String, String>> paid = new ArrayList<>();
        synchronized (WalletRoutes.orders) {
            for (Map<String, String> o : WalletRoutes.orders.values()) {
                if ("1".equals(o.get("status")) && members.contains(o.get("payee"))) {
                    paid.add(new LinkedHashMap<>(o));
                }
            }
        }
        Collections.reverse(paid);
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        String thisMonth = month.format(c.getTime());
        c.add(Calendar.MONTH, -1);
        String lastMonth = month.format(c.getTime());
        BigDecimal all = BigDecimal.ZERO, last = all, now = all;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> o : paid) {
            BigDecimal price = new BigDecimal(o.get("price"));
            String time = o.get("paid_time") == null ? o.get("w_time") : o.get("paid_time");
            String m = month.format(new Date(Long.parseLong(time) * 1000));
            all = all.add(price);
            last = m.equals(lastMonth) ? last.add(price) : last;
            now = m.equals(thisMonth) ? now.add(price) : now;
            AppServer.User payer = server.users.get(o.get("payer"));
            AppServer.User payee = server.users.get(o.get("payee"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userid", payer == null ? "" : payer.get("username"));
            row.put("order_no", o.get("order_no"));
            row.put("price_total", price.toPlainString());
            row.put("w_time", time);
            row.put("nickname", payee == null ? "" : payee.get("nickname"));
            row.put("s_userid", payee == null ? "" : payee.get("username"));
            list.add(row);
        }
        return AppServer.ok("id", agent.id, "address", agent.area, "couuser", String.valueOf(members.size()),
                "zongsy", all.setScale(2, RoundingMode.HALF_UP).toPlainString(), "shangyue", last.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "dangyue", now.setScale(2, RoundingMode.HALF_UP).toPlainString(), "list", list);
    }

    private static int page(AppServer.Request r) {
        try {
            return Math.max(0, Integer.parseInt(r.param("p")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The recruiting page: texts, and two pictures kept among the served files. */
    private static void initAgentPage() {
        if (!agentPage.isEmpty()) {
            return;
        }
        agentPage.put("data1", "区域代理招商");
        agentPage.put("data2", "诚邀各地区域代理加盟");
        agentPage.put("data3", "每个地区（省-市-区）只设一名代理");
        agentPage.put("data4", "一、代理条件：认同平台理念，有本地商户资源");
        agentPage.put("data6", "二、代理收益：享有本地区用户消费的分润");
        agentPage.put("data7", "三、申请流程：提交申请，平台审核");
        agentPage.put("data8", "四、审核通过后设置登录密码，登录区域代理模块");
        agentPage.put("data9", "联系我们");
        agentPage.put("data10", "电话：010-55501234");
        agentPage.put("data11", "工作时间：9:00-18:00");
        agentPage.put("data12", picture("agent1.png", new Color(0x428BCA)));
        agentPage.put("data13", picture("agent2.png", new Color(0xE64340)));
    }

    private static String picture(String name, Color color) {
        try {
            BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, 320, 160);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return server.saveFile(name, out.toByteArray());
        } catch (Exception e) {
            return "";
        }
    }
}
