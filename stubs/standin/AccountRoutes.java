// Part of the stand-in app server (see AppServer): the routes of one area of the app.
// Start path: SMS code, register, password / SMS-code login, user info, setting the login password.
// User fields kept here: username (system number), mobile, mmtoken, nickname, head_logo, password,
// voice, push, sjstatus ("1" = certified seller), countmsg (unread messages), count (shown on home),
// create_time (unix seconds), rank, is_mobile_hidden ("0" = hidden).
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(AppServer server) {
        // getSmrzYzm: type (reg | login | bd), mobile, [mmtoken]
        server.route("Publictwo/apisendVerify", r -> {
            String mobile = r.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return AppServer.fail("手机号格式不正确");
            }
            boolean known = server.findUser("mobile", mobile) != null;
            if (r.param("type").equals("reg") && known) {
                return AppServer.fail("该手机号已注册");
            }
            if (r.param("type").equals("login") && !known) {
                return AppServer.fail("该手机号未注册");
            }
            server.sendSms(mobile);
            return AppServer.answer(200, "验证码已发送");
        });

        // getRegisterMobile: mobile, verify, password
        server.route("Indextwo/apiregister", r -> {
            String mobile = r.param("mobile");
            if (server.findUser("mobile", mobile) != null) {
                return AppServer.fail("该手机号已注册");
            }
            if (!server.checkSms(mobile, r.param("verify"))) {
                return AppServer.fail("验证码错误");
            }
            server.smsCodes.remove(mobile);
            AppServer.User user = server.newUser();
            user.set("username", String.valueOf(600000 + Integer.parseInt(user.id)))
                    .set("mobile", mobile).set("nickname", mobile).set("head_logo", "")
                    .set("voice", "1").set("push", "1").set("sjstatus", "0")
                    .set("countmsg", "0").set("count", "0").set("password", r.param("password"))
                    .set("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            return login(user);
        });

        // getLogin: username (system number or mobile), password;
        // getYzmLogin: username (mobile), password, type "verify", verify
        server.route("Indextwo/apiLogin", r -> {
            String name = r.param("username");
            AppServer.User user = server.findUser("username", name);
            if (user == null) {
                user = server.findUser("mobile", name);
            }
            if (user == null) {
                return AppServer.fail("账号不存在");
            }
            if (r.param("type").equals("verify")) {
                if (!server.checkSms(user.get("mobile"), r.param("verify"))) {
                    return AppServer.fail("验证码错误");
                }
                server.smsCodes.remove(user.get("mobile"));
                return login(user);
            }
            if (user.get("password").isEmpty()) {
                return AppServer.fail("该账号未设置登录密码，请用短信验证码登录");
            }
            if (!user.get("password").equals(r.param("password"))) {
                return AppServer.fail("密码错误");
            }
            return login(user);
        });

        // getUserInfo: mmtoken (own profile); getOtherUserInfo: publicusername (another user, no token)
        server.route("Indextwo/apiuserinfo", r -> {
            boolean other = r.has("publicusername");
            AppServer.User user = other ? server.findUser("username", r.param("publicusername")) : r.user();
            if (user == null) {
                return AppServer.fail(other ? "用户不存在" : "请重新登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", user.id);
            for (String key : new String[]{"username", "nickname", "head_logo", "mmtoken", "mobile", "voice", "push", "sjstatus", "create_time", "rank"}) {
                data.put(key, other && key.equals("mmtoken") ? "" : user.get(key));
            }
            data.put("is_mobile_hidden", user.get("is_mobile_hidden").isEmpty() ? "1" : user.get("is_mobile_hidden"));
            return AppServer.ok("countmsg", number(user.get("countmsg")), "count", number(user.get("count")), "data", data);
        });

        // getSetLogin (SetLoginActivity): mmtoken, [oldpass], newpass, renewpass
        server.route("Usertwo/apipassSet", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            String newpass = r.param("newpass");
            if (newpass.length() < 6) {
                return AppServer.fail("密码不能少于6位");
            }
            if (!newpass.equals(r.param("renewpass"))) {
                return AppServer.fail("两次输入的密码不一致");
            }
            boolean change = !user.get("password").isEmpty();
            if (change && !user.get("password").equals(r.param("oldpass"))) {
                return AppServer.fail("原密码错误");
            }
            user.set("password", newpass);
            return AppServer.answer(200, change ? "修改成功" : "设置成功");
        });
    }

    /** A fresh token for the user, answered as LoginBean reads it. */
    private static String login(AppServer.User user) {
        user.set("mmtoken", UUID.randomUUID().toString().replace("-", ""));
        return AppServer.ok("mmtoken", user.get("mmtoken"));
    }

    private static String number(String value) {
        return value.isEmpty() ? "0" : value;
    }
}
