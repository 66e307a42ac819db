/*
 * Builds the parameter maps for the app's HTTP requests: each static method takes one request's
 * values and returns a new HashMap keyed by the parameter names that request uses. No fields or
 * other state are shared, and each call returns a new map, so a caller may change its map without
 * affecting anything else. Many maps carry the caller's "mmtoken". Some keys are added only when
 * their argument is non-empty or non-null, some values are fixed constants, and a few maps hold
 * File objects rather than strings. Three methods return HashMap<String, String>, one returns
 * Map<String, Boolean>, and the rest return a raw Map.
 */
package com.example.utils.http.params;

import android.graphics.Bitmap;

import com.example.utils.ImageUtil;
import com.melnoro.baseUtil.des.DESHelper;

import io.rong.imlib.model.Conversation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    /**
     * Fills the four keys of an OAuth 2.0 authorization-code exchange. grant_type is fixed to
     * "authorization_code", so the caller supplies only appid, secret and the one-time code.
     */
    public static Map getToken(String appid, String secret, String code) {
        Map map = new HashMap();
        map.put("appid", appid);
        map.put("secret", secret);
        map.put("grant_type", "authorization_code");
        map.put("code", code);
        return map;
    }

    /**
     * Pairs an access token with an openid, in the shape returned by the token exchange that
     * getToken prepares.
     */
    public static Map getInfo(String access_token, String openid) {
        Map map = new HashMap();
        map.put("access_token", access_token);
        map.put("openid", openid);
        return map;
    }

    public static Map getLogin(String username, String password) {
        Map map = new HashMap();
        map.put("username", username);
        map.put("password", password);
        return map;
    }

    /**
     * Puts all four keys without checks. A null argument becomes a null value, which HashMap
     * accepts, rather than a missing key.
     */
    public static Map getYzmLogin(String username, String password, String type, String verify) {
        Map map = new HashMap();
        map.put("username", username);
        map.put("password", password);
        map.put("type", type);
        map.put("verify", verify);
        return map;
    }

    /**
     * The parameter order is ..., wxappid, refresh_token, while bindingOldUser takes refresh_token
     * before wxappid. Both arguments are strings, so swapping them by position compiles but sends
     * each value under the other key.
     */
    public static Map getWeiXLogin(String head_logo, String weixin_nickname, String weixin_unionid, String weixin_openid, String weixin_access_token, String wxappid, String refresh_token) {
        Map map = new HashMap();
        map.put("head_logo", head_logo);
        map.put("weixin_nickname", weixin_nickname);
        map.put("weixin_unionid", weixin_unionid);
        map.put("weixin_openid", weixin_openid);
        map.put("weixin_access_token", weixin_access_token);
        map.put("refresh_token", refresh_token);
        map.put("wxappid", wxappid);
        return map;
    }

    /**
     * Single-key map that looks up a binding by the unionid alone, with no token.
     */
    public static Map isBinding(String weixin_unionid) {
        Map map = new HashMap();
        map.put("weixin_unionid", weixin_unionid);
        return map;
    }

    public static Map getUserInfo(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    /**
     * The argument is stored under "publicusername", not "username", unlike getLogin and
     * updateNumber.
     */
    public static Map getOtherUserInfo(String username) {
        Map map = new HashMap();
        map.put("publicusername", username);
        return map;
    }

    public static Map getWallet(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    /**
     * fxje is sent only when mType is non-empty. For example, mType "" gives four keys and mType
     * "1" gives five, with fxje="1". mType.equals is called on the argument itself, so a null
     * mType throws NullPointerException.
     */
    public static Map getCheckOut(String userid, String username, String mmtoken, String price, String mType) {
        Map map = new HashMap();
        map.put("userid", userid);
        map.put("username", username);
        map.put("mmtoken", mmtoken);
        map.put("price", price);
        if (!mType.equals(""))
            map.put("fxje", mType);
        return map;
    }

    /**
     * pwd is skipped only when it is null. An empty string is still put, so pwd="" reaches the
     * request as an empty value.
     */
    public static Map getXytTopay(String mmtoken, String price, String ids, String pay_types, String pwd) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("price", price);
        map.put("ids", ids);
        map.put("pay_types", pay_types);
        if (pwd != null) {
            map.put("pwd", pwd);
        }
        return map;
    }

    /**
     * account_type is optional in the same way as fxje in getCheckOut: it is left out for "", and
     * a null value throws.
     */
    public static Map getAccountDetail(String mmtoken, String type, String p, String account_type) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("type", type);
        map.put("p", p);
        if (!account_type.equals(""))
            map.put("account_type", account_type);
        return map;
    }

    /**
     * Same keys as getAccountDetail, but account_type is always present and fixed to
     * "coupon_money", so callers cannot override it.
     */
    public static Map getShareDetail(String mmtoken, String type, String p) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("type", type);
        map.put("p", p);
        map.put("account_type", "coupon_money");
        return map;
    }

    /**
     * Calls DESHelper.generateDesKey() before the map is built. Nothing from that call is placed
     * in the map; the three entries come only from the arguments.
     */
    public static Map getTopay(String merchant_id, String xml_enc, String sign) {
        DESHelper.generateDesKey();
        Map map = new HashMap();
        map.put("merchant_id", merchant_id);
        map.put("xml_enc", xml_enc);
        // Keys are case-sensitive in a HashMap, so this entry is "SIGN" in upper case, unlike
        // every other key here.
        map.put("SIGN", sign);
        return map;
    }

    /**
     * Writing the check as "".equals(oldpass) means a null oldpass does not throw. It counts as
     * non-empty and is put with a null value, while "" leaves the key out entirely.
     */
    public static Map getSetPass(String mmtoken, String oldpass, String newpass, String renewpass) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        if (!"".equals(oldpass))
            map.put("oldpass", oldpass);
        map.put("newpass", newpass);
        map.put("renewpass", renewpass);
        return map;
    }

    /**
     * Builds exactly the same keys and rules as getSetPass, so the two requests differ only in
     * where their maps are sent.
     */
    public static Map getSetLogin(String mmtoken, String oldpass, String newpass, String renewpass) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        if (!"".equals(oldpass))
            map.put("oldpass", oldpass);
        map.put("newpass", newpass);
        map.put("renewpass", renewpass);
        return map;
    }

    /**
     * userid is optional. Passing "" asks without one, and a null userid throws
     * NullPointerException from equals.
     */
    public static Map getMyFriend(String mmtoken, String userid, String p) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        if (!userid.equals(""))
            map.put("userid", userid);

        map.put("p", p);
        return map;
    }

    public static Map getZk(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    public static Map setZk(String mmtoken, String zhekou) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("zhekou", zhekou);
        return map;
    }

    public static Map setIsPass(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    public static Map getTxJl(String mmtoken, String p) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("p", p);
        return map;
    }

    /**
     * Carries the verification code together with the mobile number it was sent to.
     */
    public static Map getTxBefore(String mmtoken, String verify, String mobile) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("verify", verify);
        map.put("mobile", mobile);
        return map;
    }

    /**
     * Both byte arrays must be non-null, because the ByteArrayInputStream constructor reads their
     * length.
     */
    public static Map getSmrz(String mmtoken, String truename, String card_num, String mobile, String verify, byte[] sf1Data, byte[] sf2Data) {
        Map map = new HashMap();
        map.put("sf1", new ByteArrayInputStream(sf1Data).toString());
        map.put("sf2", new ByteArrayInputStream(sf2Data).toString());
        map.put("mmtoken", mmtoken);
        map.put("truename", truename);
        map.put("card_num", card_num);
        map.put("mobile", mobile);
        map.put("verify", verify);
        return map;
    }

    /**
     * mmtoken is left out when it is "", so the same request can be built before the user has a
     * token. A null mmtoken throws NullPointerException.
     */
    public static Map getSmrzYzm(String mmtoken, String type, String mobile) {
        Map map = new HashMap();
        if (!mmtoken.equals(""))
            map.put("mmtoken", mmtoken);
        map.put("type", type);
        map.put("mobile", mobile);
        return map;
    }

    /**
     * userid follows the "".equals rule, so null is put as a value. The two dates are sent as a
     * pair, either both or neither.
     */
    public static Map getCollectionRecord(String mmtoken, String userid, String startdate, String enddate, String p) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        if (!"".equals(userid))
            map.put("userid", userid);
        // The pair is sent if either date is non-empty. For example, startdate "2" with enddate ""
        // puts start-date="2" and end-date="". Only when both are "" are both keys left out. A
        // null startdate throws before enddate is checked.
        if (!startdate.equals("") || !enddate.equals("")) {
            map.put("start-date", startdate);
            map.put("end-date", enddate);
        }
        map.put("p", p);
        return map;
    }

    public static Map getIsBingdingPhone(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    public static Map getBindingPhone(String mmtoken, String verify, String mobile) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("verify", verify);
        map.put("mobile", mobile);
        return map;
    }

    /**
     * tixianmethod is fixed to "weixin", so this map always names that method. getTxBank sends no
     * such key.
     */
    public static Map getTxWx(String mmtoken, String number) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("tixianmethod", "weixin");
        map.put("number", number);
        return map;
    }

    /**
     * Sends "tokent" exactly as spelled; the key must match the parameter name used by that
     * request.
     */
    public static Map getTxBank(String mmtoken, String number, String tokent) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("number", number);
        map.put("tokent", tokent);
        return map;
    }

    /**
     * Holds the same seven keys as getWeiXLogin plus username and password.
     */
    public static Map bindingOldUser(String head_logo, String weixin_nickname, String weixin_unionid, String weixin_openid, String weixin_access_token, String refresh_token, String wxappid, String username, String password) {
        Map map = new HashMap();
        map.put("head_logo", head_logo);
        map.put("weixin_nickname", weixin_nickname);
        map.put("weixin_unionid", weixin_unionid);
        map.put("weixin_openid", weixin_openid);
        map.put("weixin_access_token", weixin_access_token);
        map.put("refresh_token", refresh_token);
        map.put("wxappid", wxappid);
        map.put("username", username);
        map.put("password", password);
        return map;
    }

    /**
     * Six keys are put without checks, so null arguments become null values.
     */
    public static Map wxPay(String username, String userid, String mmtoken, String price, String ids, String pay_types) {
        Map map = new HashMap();
        map.put("username", username);
        map.put("userid", userid);
        map.put("mmtoken", mmtoken);
        map.put("price", price);
        map.put("ids", ids);
        map.put("pay_types", pay_types);
        return map;
    }

    public static Map hsQrcode(String mmtoken, String username) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("username", username);
        return map;
    }

    public static Map realName(String mmtoken, String truename, String card_num, String mobile, String verify, String edit) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("truename", truename);
        map.put("card_num", card_num);
        map.put("mobile", mobile);
        map.put("verify", verify);
        map.put("edit", "xg");
        return map;
    }

    /**
     * sf_qian takes the second argument (sf2) and sf_hou takes the first (sf1). Callers must pass
     * the files in that order.
     */
    public static Map realNameImg(File sf1, File sf2) {
        Map map = new HashMap();
        map.put("sf_qian", sf2);
        map.put("sf_hou", sf1);
        return map;
    }

    public static Map updateNumber(String username, String password, String userid) {
        Map map = new HashMap();
        map.put("username", username);
        map.put("password", password);
        map.put("userid", userid);
        return map;
    }

    /**
     * editmemo is always "xg". is_mobile_hidden is passed through as a string, with no conversion
     * from a boolean.
     */
    public static Map updateBaiZhu(String mmtoken, String memo, String is_mobile_hidden) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("memo", memo);
        map.put("is_mobile_hidden", is_mobile_hidden);
        map.put("editmemo", "xg");
        return map;
    }

    /**
     * userid is optional as in getMyFriend. The paging values p and has_more are always sent, even
     * when empty.
     */
    public static Map sellerList(String dingwei, String lon, String lat, String p, String has_more, String userid) {
        Map map = new HashMap();
        map.put("dingwei", dingwei);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("p", p);
        map.put("has_more", has_more);
        if (!userid.equals(""))
            map.put("userid", userid);
        return map;
    }

    /**
     * Pages through one seller's data using the same p/has_more pair as sellerList.
     */
    public static Map sellerDetail(String id, String p, String has_more) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("p", p);
        map.put("has_more", has_more);
        return map;
    }

    public static Map agentSq(String mmtoken, String real_name, String mobile, String agent_area) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("real_name", real_name);
        map.put("mobile", mobile);
        map.put("agent_area", agent_area);
        return map;
    }

    /**
     * agent_area goes into every agent request (agentSq, agentLogin, agentSetPass) except
     * agentUpdatePass, which relies on id.
     */
    public static Map agentLogin(String mmtoken, String pwd, String agent_area) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("pwd", pwd);
        map.put("agent_area", agent_area);
        return map;
    }

    /**
     * pwd and pwds are both sent as given. The map does not compare them.
     */
    public static Map agentSetPass(String mmtoken, String id, String pwd, String pwds, String agent_area) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("id", id);
        map.put("pwd", pwd);
        map.put("pwds", pwds);
        map.put("agent_area", agent_area);
        return map;
    }

    /**
     * Builds the same five entries as forgetPass, with type fixed to "mobile".
     */
    public static Map resettingpass(String mmtoken, String mobile, String pay_password, String verify) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("mobile", mobile);
        map.put("pay_password", pay_password);
        map.put("verify", verify);
        map.put("type", "mobile");
        return map;
    }

    /**
     * type is fixed to "editpwd". The old password goes under pwd and the new one under both
     * newpwd and newpwds.
     */
    public static Map agentUpdatePass(String mmtoken, String id, String pwd, String newpwd, String newpwds) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("id", id);
        map.put("type", "editpwd");
        map.put("pwd", pwd);
        map.put("newpwd", newpwd);
        map.put("newpwds", newpwds);
        return map;
    }

    /**
     * Typed as HashMap<String, String> rather than a raw Map. dev is always "0", and coordinates
     * are passed as strings, so their format is the caller's choice.
     */
    public static HashMap<String, String> getGaoDe(String sourceApplication, String poiname, String lat, String lon) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sourceApplication", sourceApplication);
        map.put("poiname", poiname);
        map.put("lat", lat);
        map.put("lon", lon);
        map.put("dev", "0");
        return map;
    }

    /**
     * src is a fixed string holding an intent URI fragment. myAddress is stored under "title".
     */
    public static HashMap<String, String> getBaidu(String location, String myAddress, String content) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("location", location);
        map.put("title", myAddress);
        map.put("content", content);
        map.put("src", "yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        return map;
    }

    //融云获取token
    public static HashMap<String, String> getRyToken(String userId, String name, String portraitUri) {
        // Uses camelCase keys (userId, portraitUri), unlike the snake_case keys of the other
        // requests.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("name", name);
        map.put("portraitUri", portraitUri);
        return map;
    }

    public static Map getBankList(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    public static Map getBankName(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    /**
     * Carries the id of one bank entry together with the token.
     */
    public static Map setBankMr(String mmtoken, String id) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("id", id);
        return map;
    }

    public static Map addBank(String mmtoken, String bank_type, String bankname, String bankcard, String bankaddress) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("bank_type", bank_type);
        map.put("bankname", bankname);
        map.put("bankcard", bankcard);
        map.put("bankaddress", bankaddress);
        return map;
    }

    /**
     * Same keys as addBank plus the entry's id and edinfo, which is fixed to "xg".
     */
    public static Map updateBank(String mmtoken, String bank_type, String bankname, String bankcard, String bankaddress, String id) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("bank_type", bank_type);
        map.put("bankname", bankname);
        map.put("bankcard", bankcard);
        map.put("bankaddress", bankaddress);
        map.put("id", id);
        map.put("edinfo", "xg");
        return map;
    }

    public static Map deleteFriends(String fdusername, String mmtoken) {
        Map map = new HashMap();
        map.put("fdusername", fdusername);
        map.put("mmtoken", mmtoken);
        return map;
    }

    public static Map getDt(String mmtoken, String p) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("p", p);
        return map;
    }

    public static Map setDtDz(String mmtoken, String cid) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("cid", cid);
        return map;
    }

    public static Map publishDtContent(String mmtoken, String content) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("content", content);
        return map;
    }

    /**
     * Turns a list of bitmaps into upload entries, one File per image. An empty list gives an
     * empty map. A null list throws when size() is called.
     */
    public static Map publishDtImg(List<Bitmap> imgs) {
        Map map = new HashMap();
        // Keys are numbered by list position. Three bitmaps give arrimg0, arrimg1 and arrimg2,
        // each holding the File returned by ImageUtil.compressImage for that bitmap, in list
        // order.
        for (int i = 0; i < imgs.size(); i++) {
            File compressedImgFile = ImageUtil.compressImage(imgs.get(i));
            map.put("arrimg" + i, compressedImgFile);
        }
        return map;
    }

    public static Map deleteDt(String mmtoken, String id) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("id", id);
        return map;
    }

    public static Map getShareCode(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    /**
     * All eleven keys are put unconditionally, so empty strings are sent as empty values rather
     * than being left out.
     */
    public static Map realSeller(String id, String mmtoken, String infotypes, String license_area, String license_address, String mobile, String mobilegd, String com, String com_no, String jingweidu, String verify) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("mmtoken", mmtoken);
        map.put("infotypes", infotypes);
        map.put("license_area", license_area);
        map.put("license_address", license_address);
        map.put("mobile", mobile);
        map.put("mobilegd", mobilegd);
        map.put("com", com);
        map.put("com_no", com_no);
        map.put("jingweidu", jingweidu);
        map.put("verify", verify);
        return map;
    }

    /**
     * Unlike realNameImg, each File is stored under the key matching its parameter name.
     */
    public static Map realSellerImg(File yy_qian, File seller_img) {
        Map map = new HashMap();
        map.put("yy_qian", yy_qian);
        map.put("seller_img", seller_img);
        return map;
    }

    public static Map realSellerList(String mmtoken) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        return map;
    }

    /**
     * edseid is sent only when it is not "". A null edseid counts as non-empty and is put with a
     * null value. The remaining keys are always present.
     */
    public static Map manageGoods(String mmtoken, String shop, String seid, String edseid, String goodsname, String price, String goods_infos) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("shop", shop);
        map.put("seid", seid);
        if (!"".equals(edseid))
            map.put("edseid", edseid);
        map.put("goodsname", goodsname);
        map.put("price", price);
        map.put("goods_infos", goods_infos);
        return map;
    }

    /**
     * Unlike manageGoods, edseid is always put here, even when empty or null.
     */
    public static Map deUpdateGoods(String mmtoken, String shop, String seid, String edseid) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("shop", shop);
        map.put("seid", seid);
        map.put("edseid", edseid);
        return map;
    }

    public static Map manageGoodsImg(File seller_img) {
        Map map = new HashMap();
        map.put("seller_img", seller_img);
        return map;
    }

    public static Map goodsList(String mmtoken, String seid) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("seid", seid);
        return map;
    }

    public static Map deleteSeller(String mmtoken, String seid) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("seid", seid);
        return map;
    }

    /**
     * Applies the same optional-edseid rule as manageGoods, but has no goods fields.
     */
    public static Map manageHj(String mmtoken, String seid, String edseid, String shop) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("seid", seid);
        if (!"".equals(edseid))
            map.put("edseid", edseid);
        map.put("shop", shop);
        return map;
    }

    public static Map manageHjImg(File seller_img) {
        Map map = new HashMap();
        map.put("seller_img", seller_img);
        return map;
    }

    /**
     * Builds the same keys and fixed type as resettingpass.
     */
    public static Map forgetPass(String mmtoken, String mobile, String pay_password, String verify) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("mobile", mobile);
        map.put("pay_password", pay_password);
        map.put("verify", verify);
        map.put("type", "mobile");
        return map;
    }

    /**
     * mmtoken is optional: "" leaves it out, and null puts a null value. The reset then depends
     * only on mobile, password and verify.
     */
    public static Map forgetLoginPass(String mmtoken, String mobile, String password, String verify) {
        Map map = new HashMap();
        if (!"".equals(mmtoken))
            map.put("mmtoken", mmtoken);
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("verify", verify);
        return map;
    }

    public static Map getRegisterMobile(String mobile, String verify, String password) {
        Map map = new HashMap();
        map.put("mobile", mobile);
        map.put("verify", verify);
        map.put("password", password);
        return map;
    }

    public static Map setMessage(String mmtoken, String voice, String push) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("voice", voice);
        map.put("push", push);
        return map;
    }

    /**
     * Each limit is sent only when non-empty. For example, wthin_time "30" with wthin_money ""
     * sends only wthin_time. isEmpty is called on the argument, so null for either limit throws
     * NullPointerException.
     */
    public static Map setGuiZe(String mmtoken, String id, String wthin_time, String wthin_money) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("id", id);
        if (!wthin_time.isEmpty())
            map.put("wthin_time", wthin_time);
        if (!wthin_money.isEmpty())
            map.put("wthin_money", wthin_money);
        return map;
    }

    /**
     * Puts remarks without checks, so "" clears it by sending an empty value rather than omitting
     * the key.
     */
    public static Map setBz(String mmtoken, String id, String remarks) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("id", id);
        map.put("remarks", remarks);
        return map;
    }

    public static Map getMessage(String mmtoken, String p) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("p", p);
        return map;
    }

    public static Map getSellerInfo(String id) {
        Map map = new HashMap();
        map.put("id", id);
        return map;
    }

    public static Map deleteMessage(String mmtoken, String msg_id) {
        Map map = new HashMap();
        map.put("mmtoken", mmtoken);
        map.put("msg_id", msg_id);
        return map;
    }

    /**
     * Holds a single entry, keyed by the name of Conversation.ConversationType.PRIVATE from the
     * RongCloud IM library, with the value false.
     */
    public static Map<String, Boolean> getMap() {
        Map<String, Boolean> map = new HashMap<>();
        map.put(Conversation.ConversationType.PRIVATE.getName(), false);
        return map;
    }
}
