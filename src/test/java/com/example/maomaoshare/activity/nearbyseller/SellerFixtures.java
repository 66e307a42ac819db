package com.example.maomaoshare.activity.nearbyseller;

import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.server;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.http.params.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import standin.AppServer;
import standin.SellerRoutes;

/** Other people's sellers and goods, made through the stand-in's own routes with the app's parameters. */
public final class SellerFixtures {
    private SellerFixtures() {
    }

    /** A new user registered through the start screens, on the loaded home screen (its permission request answered by nobody). */
    public static Activity home(String mobile) {
        Activity home = register(launch(LoginActivity.class), mobile);
        assertTrue(homeLoaded(home));
        for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
            assertTrue(i.toString(), i.getComponent() == null); // only the system's permission request
        }
        return home;
    }

    /** A user other than the one on screen (made on the server, with a token). */
    public static AppServer.User owner(String mobile) {
        AppServer.User user = server().findUser("mobile", mobile);
        if (user == null) {
            user = server().newUser();
            user.set("username", String.valueOf(700000 + Integer.parseInt(user.id))).set("mobile", mobile)
                    .set("nickname", "店主" + mobile.substring(7)).set("head_logo", "").set("create_time", "1700000000")
                    .set("mmtoken", UUID.randomUUID().toString().replace("-", ""));
        }
        return user;
    }

    /** Applies for a seller as the owner would (SMS code + multipart form) and returns its id; approved if asked. */
    public static String seller(AppServer.User owner, String com, String area, String lng, String lat, boolean approve) throws IOException {
        String code = server().sendSms(owner.get("mobile"));
        Map<?, ?> params = RequestParams.realSeller("01", owner.get("mmtoken"), "add", area, "1号", owner.get("mobile"),
                "020-12345678", com, "91440101MA5", lng + "," + lat, code);
        String id = JSON.parseObject(multipart("https://shop.example/mobile.php?s=/Usertwo/apisellerApprove", params,
                "yy_qian", "seller_img")).getString("id");
        if (approve) {
            SellerRoutes.approve(id);
        }
        return id;
    }

    /** Adds a good (on sale) to the owner's seller. */
    public static String good(AppServer.User owner, String sellerId, String name, String price) throws IOException {
        Map<?, ?> params = RequestParams.manageGoods(owner.get("mmtoken"), "add", sellerId, "", name, price, name + "简介");
        return JSON.parseObject(multipart("https://shop.example/mobile.php?s=/Usertwo/apisellerShop", params, "seller_img")).getString("id");
    }

    /** Adds an environment picture to the owner's seller. */
    public static void picture(AppServer.User owner, String sellerId) throws IOException {
        multipart("https://shop.example/mobile.php?s=/Usertwo/apisellerShophj", RequestParams.manageHj(owner.get("mmtoken"), sellerId, "", "add"), "seller_img");
    }

    /** A small real PNG file, as a picker hands back a path. */
    public static File png(String name) throws IOException {
        File file = File.createTempFile(name, ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String multipart(String url, Map<?, ?> params, String... fileParts) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<?, ?> e : params.entrySet()) {
            body.addFormDataPart(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        for (String part : fileParts) {
            body.addFormDataPart(part, part + ".png", RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        }
        String answer = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute().body().string();
        assertTrue(answer, answer.contains("\"code\":200"));
        return answer;
    }
}
