// Part of the stand-in app server (see AppServer): the routes of one area of the app.
// In-station (system) messages: a paged list and deleting. Other routes post a message to a user
// with addMessage; its content is in the form Util.mMessageType splits: "message_<type>|f1|f2|f3"
// (message_shareincome|sellerId|sellerName|amount, message_glr|id|name|amount,
// message_shoukuan|text|amount, message_payye|text, message_payshare|text, message_scan|text,
// message_wxpay|text). Each new message adds one to the user's "countmsg" (unread, AccountRoutes);
// reading the first page sets it back to "0".
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageRoutes {
    /** Messages on one page of Msgtwo/apitalkTo. */
    static final int PAGE_SIZE = 10;

    /** Each user's messages, oldest first, by user id. */
    private static final Map<String, List<Map<String, String>>> MESSAGES = new ConcurrentHashMap<>();

    private MessageRoutes() {
    }

    /** Posts a system message to the user (now) and counts it as unread; returns its id. */
    public static String addMessage(AppServer server, AppServer.User user, String content) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("id", String.valueOf(server.newId()));
        message.put("content", content);
        message.put("w_time", String.valueOf(System.currentTimeMillis() / 1000));
        List<Map<String, String>> list = MESSAGES.computeIfAbsent(user.id, k -> new ArrayList<>());
        synchronized (list) {
            list.add(message);
        }
        String unread = user.get("countmsg");
        user.set("countmsg", String.valueOf((unread.isEmpty() ? 0 : Integer.parseInt(unread)) + 1));
        return message.get("id");
    }

    /** The user's messages, oldest first (a copy). */
    public static List<Map<String, String>> messages(AppServer.User user) {
        List<Map<String, String>> list = MESSAGES.getOrDefault(user.id, Collections.emptyList());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    static void register(AppServer server) {
        // getMessage: mmtoken, p (0-based page). Page 0 holds the newest PAGE_SIZE messages; each
        // page is listed oldest first (the screens reverse it). Read as SystemBean.
        server.route("Msgtwo/apitalkTo", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            int page;
            try {
                page = Integer.parseInt(r.param("p"));
            } catch (NumberFormatException e) {
                page = 0;
            }
            List<Map<String, String>> newestFirst = messages(user);
            Collections.reverse(newestFirst);
            List<Map<String, String>> data = AppServer.page(newestFirst, page, PAGE_SIZE);
            Collections.reverse(data);
            if (page == 0) {
                user.set("countmsg", "0");
            }
            return AppServer.ok("has_more", (page + 1) * PAGE_SIZE < newestFirst.size(), "data", data);
        });

        // deleteMessage: mmtoken, msg_id (ids joined by ',')
        server.route("Msgtwo/apidelmsg", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            List<String> ids = new ArrayList<>();
            for (String id : r.param("msg_id").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            List<Map<String, String>> list = MESSAGES.getOrDefault(user.id, new ArrayList<>());
            synchronized (list) {
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> message : list) {
                    if (ids.contains(message.get("id"))) {
                        found.add(message);
                    }
                }
                if (ids.isEmpty() || found.size() != ids.size()) {
                    return AppServer.fail("消息不存在");
                }
                list.removeAll(found);
            }
            return AppServer.answer(200, "删除成功");
        });
    }
}
