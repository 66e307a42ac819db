// Part of the stand-in app server (see AppServer): the routes of one area of the app.
// Settings: real-name verification and personal data, payment and login passwords (set, change,
// reset by SMS), phone binding, system-account rebind, message switches, discount.
// User fields kept here (besides AccountRoutes' mobile, username, password, voice, push, mmtoken):
// "realname" (real-name status 2001 none / 2002 pending / 2003 verified / 2004 refused; a reviewer
// sets 2003 or 2004), "truename", "card_id", "realname_mobile", "img_arr" (front,back file names
// under /uploads/), "memo", "is_mobile_hidden" ("1" shown / "0" hidden), "pay_password",
// "zhekou" and "last_zhekou" (discount in force and the one before it), "weixin_unionid" (WeChat
// identity bound to the account: WeChat sign-in and binding routes).
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class SettingRoutes {
    /** The discount a user has before setting one. */
    static final String DEFAULT_ZHEKOU = "0.9";

    private SettingRoutes() {
    }

    static void register(AppServer server) {
        // getIsBingdingPhone: mmtoken. The code is the status (2001-2004), read as RealNameBean.
        server.route("Usertwo/apiapproveinfo", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            String status = user.get("realname").isEmpty() ? "2001" : user.get("realname");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("truename", user.get("truename"));
            data.put("mobile", user.get("realname_mobile").isEmpty() ? user.get("mobile") : user.get("realname_mobile"));
            data.put("card_id", user.get("card_id"));
            data.put("memo", user.get("memo"));
            data.put("is_mobile_hidden", user.get("is_mobile_hidden").isEmpty() ? "1" : user.get("is_mobile_hidden"));
            data.put("img_arr", user.get("img_arr"));
            String host = r.host.isEmpty() ? "app-server.example" : r.host;
            return AppServer.answer(Integer.parseInt(status), statusText(status),
                    "imgpath", "https://" + host + "/uploads/", "data", data);
        });

        // Two forms share this route:
        // updateBaiZhu: mmtoken, memo, is_mobile_hidden, editmemo "xg" (personal data);
        // aa + bb (multipart): mmtoken, truename, card_num, mobile, verify, edit, files sf_qian, sf_hou.
        server.route("Usertwo/apiapprove", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            if (r.has("editmemo")) {
                String hidden = r.param("is_mobile_hidden");
                if (!hidden.equals("0") && !hidden.equals("1")) {
                    return AppServer.fail("参数错误");
                }
                user.set("memo", r.param("memo")).set("is_mobile_hidden", hidden);
                return AppServer.answer(200, "设置成功");
            }
            if (user.get("realname").equals("2003")) {
                return AppServer.fail("已通过实名认证，不能修改");
            }
            if (r.param("truename").isEmpty()) {
                return AppServer.fail("请输入身份证姓名");
            }
            if (!r.param("card_num").matches("\\d{17}[\\dXx]")) {
                return AppServer.fail("身份证号码格式不正确");
            }
            String mobile = r.param("mobile");
            if (!server.checkSms(mobile, r.param("verify"))) {
                return AppServer.fail("验证码错误");
            }
            String front = r.upload("sf_qian");
            String back = r.upload("sf_hou");
            if (front.isEmpty() || back.isEmpty()) {
                return AppServer.fail("请上传身份证正面和背面");
            }
            server.smsCodes.remove(mobile);
            user.set("truename", r.param("truename")).set("card_id", r.param("card_num"))
                    .set("realname_mobile", mobile).set("realname", "2002")
                    .set("img_arr", front.substring("/uploads/".length()) + "," + back.substring("/uploads/".length()));
            return AppServer.answer(200, "申请成功");
        });

        // setIsPass: mmtoken. Success when a login password is set.
        server.route("Usertwo/apipassis", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            return user.get("password").isEmpty() ? AppServer.fail("未设置登录密码") : AppServer.answer(200, "已设置登录密码");
        });

        // setIsPass: mmtoken. Success when a payment password is set.
        server.route("Usertwo/apipayPassis", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            return user.get("pay_password").isEmpty() ? AppServer.fail("未设置支付密码") : AppServer.answer(200, "已设置支付密码");
        });

        // getSetPass: mmtoken, [oldpass], newpass, renewpass
        server.route("Usertwo/apipayPass", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            String newpass = r.param("newpass");
            if (!newpass.matches("\\d{6}")) {
                return AppServer.fail("支付密码须为6位数字");
            }
            if (!newpass.equals(r.param("renewpass"))) {
                return AppServer.fail("两次输入的密码不一致");
            }
            boolean change = !user.get("pay_password").isEmpty();
            if (change && !user.get("pay_password").equals(r.param("oldpass"))) {
                return AppServer.fail("原支付密码错误");
            }
            user.set("pay_password", newpass);
            return AppServer.answer(200, change ? "修改支付密码成功" : "设置支付密码成功");
        });

        // getIsBingdingPhone: mmtoken. The bound phone, read as BindingPhoneBean.
        server.route("Addon/execute/_addons/WeixinTakeCash/_controller/TakeCashtwo/_action/apimobile", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            if (user.get("mobile").isEmpty()) {
                return AppServer.fail("未绑定手机号码");
            }
            return AppServer.ok("mobile", user.get("mobile"));
        });

        // forgetPass: mmtoken, mobile, pay_password, verify, type "mobile"
        server.route("Usertwo/apizhPass", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            String mobile = r.param("mobile");
            if (user.get("mobile").isEmpty() || !user.get("mobile").equals(mobile)) {
                return AppServer.fail("手机号码与绑定的不一致");
            }
            if (!server.checkSms(mobile, r.param("verify"))) {
                return AppServer.fail("验证码错误");
            }
            if (!r.param("pay_password").matches("\\d{6}")) {
                return AppServer.fail("支付密码须为6位数字");
            }
            server.smsCodes.remove(mobile);
            user.set("pay_password", r.param("pay_password"));
            return AppServer.answer(200, "重置支付密码成功");
        });

        // forgetLoginPass: [mmtoken], mobile, password, verify
        server.route("Indextwo/apigetPass", r -> {
            String mobile = r.param("mobile");
            AppServer.User user = server.findUser("mobile", mobile);
            if (user == null) {
                return AppServer.fail("该手机号未注册");
            }
            if (!server.checkSms(mobile, r.param("verify"))) {
                return AppServer.fail("验证码错误");
            }
            String password = r.param("password");
            if (password.length() < 6 || password.length() > 12) {
                return AppServer.fail("请输入6-12位登录密码");
            }
            server.smsCodes.remove(mobile);
            user.set("password", password);
            return AppServer.answer(200, "重置登录密码成功");
        });

        // getBindingPhone: mmtoken, verify, mobile
        server.route("Socialtwo/apimobileApprove", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            String mobile = r.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return AppServer.fail("手机号格式不正确");
            }
            AppServer.User owner = server.findUser("mobile", mobile);
            if (owner != null && owner != user) {
                return AppServer.fail("该手机号已被其他账号绑定");
            }
            if (!server.checkSms(mobile, r.param("verify"))) {
                return AppServer.fail("验证码错误");
            }
            server.smsCodes.remove(mobile);
            user.set("mobile", mobile);
            return AppServer.answer(200, "绑定成功");
        });

        // updateNumber: username (the system number to bind), password, userid (the signed-in user,
        // whose WeChat identity moves to that account)
        server.route("Indextwo/apibangdinguser", r -> {
            AppServer.User current = server.users.get(r.param("userid"));
            if (current == null) {
                return AppServer.fail("用户不存在");
            }
            AppServer.User target = server.findUser("username", r.param("username"));
            if (target == null) {
                return AppServer.fail("系统编号不存在");
            }
            if (target.get("password").isEmpty() || !target.get("password").equals(r.param("password"))) {
                return AppServer.fail("系统编号或密码错误");
            }
            if (current != target && !current.get("weixin_unionid").isEmpty()) {
                // the WeChat identity moves to the account now bound
                target.set("weixin_unionid", current.get("weixin_unionid"));
                current.set("weixin_unionid", "");
            }
            return token(target);
        });

        // WeChat sign-in (LoginActivity, BindingNumberActivity). The WeChat identity is kept as the
        // user field "weixin_unionid".
        // isBinding: weixin_unionid. Success (a fresh token) when an account holds that identity.
        server.route("Indextwo/apiwxLonginbdis", r -> {
            AppServer.User user = server.findUser("weixin_unionid", r.param("weixin_unionid"));
            if (user == null) {
                return AppServer.fail("该微信未绑定账号");
            }
            return token(user);
        });

        // getWeiXLogin: head_logo, weixin_nickname, weixin_unionid, weixin_openid, ... A new account for
        // the WeChat identity (or the one already holding it).
        server.route("Indextwo/wxLogin", r -> {
            String unionid = r.param("weixin_unionid");
            if (unionid.isEmpty()) {
                return AppServer.fail("微信授权信息不完整");
            }
            AppServer.User user = server.findUser("weixin_unionid", unionid);
            if (user == null) {
                user = server.newUser();
                user.set("username", String.valueOf(600000 + Integer.parseInt(user.id)))
                        .set("mobile", "").set("nickname", r.param("weixin_nickname")).set("head_logo", r.param("head_logo"))
                        .set("voice", "1").set("push", "1").set("sjstatus", "0")
                        .set("countmsg", "0").set("count", "0")
                        .set("create_time", String.valueOf(System.currentTimeMillis() / 1000))
                        .set("weixin_unionid", unionid);
            }
            return token(user);
        });

        // bindingOldUser: the WeChat fields plus username (system number or mobile) and password of
        // an existing account, which then holds the WeChat identity.
        server.route("SocialLogintwo/apibdUser", r -> {
            String unionid = r.param("weixin_unionid");
            if (unionid.isEmpty()) {
                return AppServer.fail("微信授权信息不完整");
            }
            AppServer.User user = server.findUser("username", r.param("username"));
            if (user == null) {
                user = server.findUser("mobile", r.param("username"));
            }
            if (user == null || user.get("password").isEmpty() || !user.get("password").equals(r.param("password"))) {
                return AppServer.fail("系统编号或密码错误");
            }
            AppServer.User holder = server.findUser("weixin_unionid", unionid);
            if (holder != null && holder != user) {
                return AppServer.fail("该微信已绑定其他账号");
            }
            user.set("weixin_unionid", unionid);
            return token(user);
        });

        // setMessage: mmtoken, voice, push ("1" on / "0" off)
        server.route("Indextwo/apisetuppush", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            String voice = r.param("voice");
            String push = r.param("push");
            if (!voice.matches("[01]") || !push.matches("[01]")) {
                return AppServer.fail("参数错误");
            }
            user.set("voice", voice).set("push", push);
            return AppServer.answer(200, "设置成功");
        });

        // getZk: mmtoken. Read as ZkBean.
        server.route("Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiqPayConfig", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            return AppServer.ok("lastzhekou", user.get("last_zhekou").isEmpty() ? "0.0" : user.get("last_zhekou"),
                    "sqzhekou", user.get("zhekou").isEmpty() ? DEFAULT_ZHEKOU : user.get("zhekou"),
                    "defautlzhekou", DEFAULT_ZHEKOU);
        });

        // setZk: mmtoken, zhekou (0 < zhekou <= 1)
        server.route("Addon/execute/_addons/ActiveOwnerShare/_controller/MobileConfigtwo/_action/apiconfigSave", r -> {
            AppServer.User user = r.user();
            if (user == null) {
                return AppServer.fail("请重新登录");
            }
            double zhekou;
            try {
                zhekou = Double.parseDouble(r.param("zhekou"));
            } catch (NumberFormatException e) {
                return AppServer.fail("折扣格式不正确");
            }
            if (zhekou <= 0 || zhekou > 1) {
                return AppServer.fail("折扣须在0到1之间");
            }
            user.set("last_zhekou", user.get("zhekou").isEmpty() ? DEFAULT_ZHEKOU : user.get("zhekou"));
            user.set("zhekou", r.param("zhekou"));
            return AppServer.answer(200, "保存成功");
        });
    }

    /** A fresh token for the user, answered as LoginBean reads it. */
    private static String token(AppServer.User user) {
        user.set("mmtoken", UUID.randomUUID().toString().replace("-", ""));
        return AppServer.ok("mmtoken", user.get("mmtoken"));
    }

    private static String statusText(String status) {
        switch (status) {
            case "2002":
                return "实名认证审核中";
            case "2003":
                return "已完成实名认证";
            case "2004":
                return "实名认证失败";
            default:
                return "未申请实名认证";
        }
    }
}
