/*
 * Drives the seller-side screens through Robolectric the way a user would: certifying a seller
 * from home, managing applications, adding and changing goods, adding environment pictures,
 * setting the sharing rule, and the goods price checks. Each test signs in, either through a home
 * screen from SellerFixtures or by storing a user's mmtoken, then moves from screen to screen with
 * next(). Results that the system would normally deliver are replayed by hand: pickPhoto() answers
 * a picker, and back() hands a finished child screen's result to its parent. Anything that depends
 * on a server reply is awaited with idleUntil(), while the forms' own checks are asserted straight
 * after the click. Outcomes are checked both on screen and in what SellerRoutes and server().files
 * hold.
 */
package com.example.maomaoshare.activity.realseller;

import static android.os.Looper.getMainLooper;
import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.server;
import static com.example.maomaoshare.AppTestSupport.text;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.good;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.home;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.owner;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.png;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.seller;
import static com.example.maomaoshare.activity.nearbyseller.NearbySellerTest.pick;
import static com.example.maomaoshare.activity.nearbyseller.NearbySellerTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.nearbyseller.SellerPayOrderActivity;
import com.example.maomaoshare.activity.stock.StockInfoActivity;
import com.example.maomaoshare.activity.stock.StockListAcitivty;
import com.example.maomaoshare.activity.stock.StockSaleActivity;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.UserInfo;
import com.amap.api.location.MachineLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import standin.AppServer;
import standin.SellerRoutes;

@RunWith(RobolectricTestRunner.class)
public class RealSellerTest {

    @Before
    public void start() {
        // Calls server() before each test, ahead of any activity launch; the tests later read
        // smsCodes, files and users through the same call.
        server();
    }

    // ---- helpers: what a finger does on these screens ----

    static View row(Activity screen, int list, int position) {
        // Asks the adapter for a fresh view with no convertView, so the row is bound from current
        // data whether or not the list has laid it out; it throws if the adapter is not set yet.
        AbsListView view = screen.findViewById(list);
        return view.getAdapter().getView(position, null, view);
    }

    static int rows(Activity screen, int list) {
        AbsListView view = screen.findViewById(list);
        // A list with no adapter yet counts as zero rows, so idleUntil polls on rows() can start
        // before the first reply has filled the list.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    static void tap(View view) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // here; idling the main looper then runs whatever the click posted.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits for the dialog with this text (PwDialog), then taps its confirm button. Upload screens show it once
     * their reply, which arrives on OkHttp's thread, has been handed to the main thread.
     */
    static void confirm(String hint) {
        // Polls until the latest dialog exists and is showing, for up to 10000, then idles a
        // little longer before the hint is read.
        assertTrue("no dialog " + hint, idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        }, 10000));
        idleFor(300);
        Dialog d = ShadowDialog.getLatestDialog();
        // The hint has to match exactly, so an unexpected dialog, such as an error message, fails
        // the test instead of being confirmed.
        assertEquals(hint, ((TextView) d.findViewById(R.id.m_hint_text)).getText().toString());
        tap(d.findViewById(R.id.m_hint_sure));
    }

    /** Taps "确定" on a PwDialog question (mShowQuit). */
    static void yes(String question) {
        // Does not wait for the dialog, so it is used only straight after the click that asks the
        // question.
        TextView q = ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_scan_quit_hint);
        assertEquals(question, q.getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.m_pw_scan_quit_sure));
    }

    /** Answers the picker the screen started (photo picker or image selector) with one picture. */
    static void pickPhoto(Activity screen) throws Exception {
        // The for-result record gives the request intent that receiveResult needs to match the
        // answer to the request.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the picker screen itself is not opened here
        // One path under "select_result", the file png("pick") returns; the goods test later
        // checks this picture's colour in what the server stored.
        Intent result = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(png("pick").getAbsolutePath())));
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void back(Activity from, Intent started, Activity finished) {
        // Waits until the child screen has finished, then replays its result code and intent on
        // the parent. started must be the intent peeked before next() launched the child.
        assertTrue(idleUntil(finished::isFinishing, 10000));
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    static ManageSellerActivity manage(AppServer.User user) {
        UserInfo.setMmtoken(context(), user.get("mmtoken"));
        // The token is stored before launch so the screen's first request is made as this user;
        // returns only once at least one seller row shows.
        ManageSellerActivity manage = launch(ManageSellerActivity.class);
        assertTrue(idleUntil(() -> rows(manage, R.id.m_manage_seller_listview) > 0, 10000));
        return manage;
    }

    /**
     * The text of the latest toast Robolectric recorded, or null if none was shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- jobs ----


    @Test
    public void certificationFromHomeUploadsTheFormAndOpensMySellers() throws Exception {
        // Used both as the contact number on the form and as the key into server().smsCodes.
        String mobile = "13900003101";
        Activity home = home(mobile);
        click(home, R.id.m_main_sjrz);
        RealSellerActivity form = next(home, RealSellerActivity.class);
        assertEquals("商家认证", text(form, R.id.m_actionbar_title));

        // a harmless mistake first: no name; the message shows and nothing is sent
        click(form, R.id.m_real_seller_btn);
        // Asserted without waiting: the missing name is caught on the form before anything is
        // sent.
        assertEquals("请输入商家名称", toast());

        type(form, R.id.m_real_seller_name, "认证小馆");
        click(form, R.id.m_real_seller_area);
        // Province, city and district indexes; the next assert shows that 1, 0, 3 resolves to
        // 广东省-广州市-天河区.
        pick(1, 0, 3);
        assertEquals("广东省-广州市-天河区", text(form, R.id.m_real_seller_area));
        type(form, R.id.m_real_seller_address, "天河路1号");

        click(form, R.id.m_real_seller_latlng_btn);
        // Peeked before next() takes it, so back() can later hand the map's result in against this
        // request.
        Intent toMap = shadowOf(form).peekNextStartedActivity();
        SelectMapActivity map = next(form, SelectMapActivity.class);
        assertTrue(idleUntil(() -> !text(map, R.id.m_select_map_address).isEmpty(), 10000)); // own fix, geocoded
        View mapView = map.findViewById(R.id.m_select_map);
        // The press is 40 px right of the map's centre. The checks below expect a longitude
        // greater than the device's and the device's latitude within 0.001, so the marker lies
        // east of the fix on the same row.
        touch(mapView, mapView.getWidth() / 2f + 40, mapView.getHeight() / 2f, true); // long press places the marker
        click(map, R.id.m_select_map_btn);
        back(form, toMap, map);
        // The field holds "lng,lat", so index 0 is the longitude and index 1 the latitude.
        String[] lngLat = text(form, R.id.m_real_seller_latlng).split(",");
        assertTrue(Double.parseDouble(lngLat[0]) > MachineLocation.longitude());
        assertEquals(MachineLocation.latitude(), Double.parseDouble(lngLat[1]), 0.001);

        type(form, R.id.m_real_seller_yyzz, "91440101MA59AAAA");
        type(form, R.id.m_real_seller_mobile, mobile);
        click(form, R.id.m_real_seller_yzmbtn);
        // The SMS request goes to the server, so its toast is awaited rather than asserted at
        // once.
        assertTrue(idleUntil(() -> "验证码已发送".equals(toast()), 10000));
        type(form, R.id.m_real_seller_yzm, server().smsCodes.get(mobile));
        type(form, R.id.m_real_seller_zj, "020-87654321");
        click(form, R.id.m_real_seller_btn);
        // Every text field is now valid; the missing licence picture is the next check, and it is
        // still caught before sending.
        assertEquals("请上传营业执照", toast());
        // Two pictures are picked; they end up as license_img and seller_img in the stored seller.
        click(form, R.id.m_real_seller_imgone);
        pickPhoto(form);
        click(form, R.id.m_real_seller_imgtwo);
        pickPhoto(form);
        // a wrong code is refused by the server, and its message shows
        type(form, R.id.m_real_seller_yzm, server().smsCodes.get(mobile) + "9");
        click(form, R.id.m_real_seller_btn);
        assertTrue(idleUntil(() -> "验证码错误".equals(toast()), 10000));
        type(form, R.id.m_real_seller_yzm, server().smsCodes.get(mobile));
        click(form, R.id.m_real_seller_btn);
        // The dialog appears only after the upload reply; confirming it opens the seller list.
        confirm("申请已经提交，审核时间：2-7个工作日，请耐心等待！");
        ManageSellerActivity manage = next(form, ManageSellerActivity.class);
        assertTrue(idleUntil(() -> rows(manage, R.id.m_manage_seller_listview) == 1, 10000));
        View row = row(manage, R.id.m_manage_seller_listview, 0);
        assertEquals("认证小馆", ((TextView) row.findViewById(R.id.m_item_manage_seller_title)).getText().toString());
        // A new application is listed with the pending status.
        assertEquals("审核中", ((Button) row.findViewById(R.id.m_item_manage_seller_btnone)).getText().toString());

        // The test never learns the new seller's id, so the stored record is found by its name.
        Map<String, String> stored = SellerRoutes.sellers().values().stream()
                .filter(x -> x.get("com").equals("认证小馆")).findFirst().get();
        assertEquals("广东省-广州市-天河区", stored.get("license_area"));
        // The longitude is stored exactly as the text the map put on the form.
        assertEquals(lngLat[0], stored.get("lng"));
        // Both picture keys must name files the server actually received.
        assertTrue(server().files.containsKey(stored.get("license_img")));
        assertTrue(server().files.containsKey(stored.get("seller_img")));
    }

    @Test
    public void regionPickerNamesACityWithoutDistrictsByProvinceAndCity() {
        // Built directly with type "1002" instead of opening it from home, since only the region
        // picker is exercised.
        UserInfo.setMmtoken(context(), owner("13800008001").get("mmtoken"));
        Intent intent = new Intent(context(), RealSellerActivity.class).putExtra("type", "1002");
        RealSellerActivity form = org.robolectric.Robolectric.buildActivity(RealSellerActivity.class, intent).setup().get();
        click(form, R.id.m_real_seller_area);
        // The three picker wheels are found by their tags in the dialog's decor view.
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) decor.findViewWithTag("options1")).setValue(1);
        ((NumberPicker) decor.findViewWithTag("options2")).setValue(2);
        // With province 1 and city 2 selected, the district wheel holds a single blank entry, so
        // its max value is 0.
        assertEquals(0, ((NumberPicker) decor.findViewWithTag("options3")).getMaxValue()); // one blank district, not one per such city
        pick(1, 2, 0);
        // The blank district adds no third part, leaving only province and city in the text.
        assertEquals("广东省-东莞市", text(form, R.id.m_real_seller_area));
        click(form, R.id.m_real_seller_area);
        // Choosing the first province and city plus district 1 shows that the picker starts from
        // the first entries.
        pick(0, 0, 1); // the picker's own default: 北京市 / 北京市 / 西城区
        assertEquals("北京市-北京市-西城区", text(form, R.id.m_real_seller_area));
    }

    @Test
    public void aPassedSellerDrawnIntoAPendingSellersRowHasItsButtonsUsable() throws Exception {
        AppServer.User o = owner("13800009001");
        // The last argument gives the status: the false seller is listed as pending in row 0 and
        // the true one as passed in row 1.
        seller(o, "待审小店", "北京市-北京市-东城区", "116.41", "39.93", false);
        seller(o, "通过小店", "北京市-北京市-西城区", "116.36", "39.91", true);
        ManageSellerActivity manage = manage(o);
        AbsListView list = manage.findViewById(R.id.m_manage_seller_listview);
        assertEquals(2, rows(manage, R.id.m_manage_seller_listview));
        View pending = list.getAdapter().getView(0, null, list);
        assertEquals("审核中", ((Button) pending.findViewById(R.id.m_item_manage_seller_btnone)).getText().toString());
        // Passing the pending row as convertView makes the adapter reuse it, so buttons disabled
        // for the pending seller have to be enabled again for the passed one.
        View passed = list.getAdapter().getView(1, pending, list); // the list hands the pending seller's row back
        assertEquals("已通过", ((Button) passed.findViewById(R.id.m_item_manage_seller_btnone)).getText().toString());
        for (int button : new int[]{R.id.m_item_manage_seller_btntwo, R.id.m_item_manage_seller_btnthree, R.id.m_item_manage_seller_btnfour}) {
            assertTrue(passed.findViewById(button).isEnabled());
        }
    }

    @Test
    public void manageSellersShowsStatusEditsResubmitsAndDeletes() throws Exception {
        String mobile = "13900003001";
        Activity home = home(mobile);
        // home(mobile) registered this number; findUser returns that user so a seller can be
        // seeded for them.
        AppServer.User me = server().findUser("mobile", mobile);
        String id = seller(me, "我的小店", "浙江省-杭州市-西湖区", "120.13", "30.25", false);

        click(home, R.id.m_main_sjrz);
        ManageSellerActivity manage = next(home, ManageSellerActivity.class);
        assertTrue(idleUntil(() -> rows(manage, R.id.m_manage_seller_listview) == 1, 10000));
        View row = row(manage, R.id.m_manage_seller_listview, 0);
        assertEquals("审核中", ((Button) row.findViewById(R.id.m_item_manage_seller_btnone)).getText().toString());
        // The management buttons stay disabled while the application is pending.
        assertFalse(row.findViewById(R.id.m_item_manage_seller_btntwo).isEnabled());

        // view and resubmit with a new name (the phone is locked; a fresh SMS code is needed)
        tap(row.findViewById(R.id.m_item_manage_seller_btnone));
        Intent toEdit = shadowOf(manage).peekNextStartedActivity();
        RealSellerActivity edit = next(manage, RealSellerActivity.class);
        assertEquals("申请已经提交，审核时间：2-7个工作日，请耐心等待！", text(edit, R.id.m_real_seller_jd));
        assertEquals(mobile, text(edit, R.id.m_real_seller_mobile));
        // The phone number is shown but cannot be edited, so only a fresh code for the same number
        // is needed.
        assertFalse(edit.findViewById(R.id.m_real_seller_mobile).isFocusable());
        type(edit, R.id.m_real_seller_name, "我的新小店");
        click(edit, R.id.m_real_seller_yzmbtn);
        // Waits for the server to store a code for the number, not for a toast.
        assertTrue(idleUntil(() -> server().smsCodes.containsKey(mobile), 10000));
        type(edit, R.id.m_real_seller_yzm, server().smsCodes.get(mobile));
        click(edit, R.id.m_real_seller_update);
        confirm("申请已经提交，审核时间：2-7个工作日，请耐心等待！");
        // Once the edit screen finishes, its result makes the list reload and show the new name.
        back(manage, toEdit, edit);
        assertTrue(idleUntil(() -> "我的新小店".equals(((TextView) row(manage, R.id.m_manage_seller_listview, 0)
                .findViewById(R.id.m_item_manage_seller_title)).getText().toString()), 10000));
        assertEquals("我的新小店", SellerRoutes.sellers().get(id).get("com"));

        // approved by the operator: status passed, management buttons usable
        SellerRoutes.approve(id);
        ManageSellerActivity again = manage(me);
        row = row(again, R.id.m_manage_seller_listview, 0);
        assertEquals("已通过", ((Button) row.findViewById(R.id.m_item_manage_seller_btnone)).getText().toString());
        assertTrue(row.findViewById(R.id.m_item_manage_seller_btntwo).isEnabled());

        // delete the application
        tap(row.findViewById(R.id.m_item_manage_seller_btnone));
        Intent toDelete = shadowOf(again).peekNextStartedActivity();
        RealSellerActivity delete = next(again, RealSellerActivity.class);
        assertEquals("审核已通过！", text(delete, R.id.m_real_seller_jd));
        click(delete, R.id.m_real_seller_delete);
        yes("确定删除该商家?");
        confirm("删除商家成功!");
        back(again, toDelete, delete);
        // The list reloads after the result and ends empty, and the server no longer holds the
        // seller.
        assertTrue(idleUntil(() -> rows(again, R.id.m_manage_seller_listview) == 0, 10000));
        assertNull(SellerRoutes.sellers().get(id));
    }

    @Test
    public void goodsAreAddedEditedTakenDownRelistedAndDeleted() throws Exception {
        AppServer.User o = owner("13800004001");
        String id = seller(o, "商品小店", "北京市-北京市-海淀区", "116.30", "39.98", true);
        ManageSellerActivity manage = manage(o);
        // Button two on a passed seller opens the add-goods form.
        tap(row(manage, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btntwo));
        AddGoodsActivity add = next(manage, AddGoodsActivity.class);

        click(add, R.id.m_add_goods_image);
        pickPhoto(add);
        type(add, R.id.m_add_goods_name, "烤鸭");
        type(add, R.id.m_add_goods_price, "98.5");
        type(add, R.id.m_add_goods_jj, "整只");
        click(add, R.id.m_add_goods_btn);
        confirm("添加商品成功!");
        ManageGoodsActivity goods = next(add, ManageGoodsActivity.class);
        assertTrue(idleUntil(() -> rows(goods, R.id.m_goods_manage_listview) == 1, 10000));
        // The list shows the price with a "价格: " prefix, which the closeGood checks also rely on.
        assertEquals("价格: 98.5", ((TextView) row(goods, R.id.m_goods_manage_listview, 0).findViewById(R.id.m_item_goods_manage_price)).getText().toString());
        Map<String, String> stored = SellerRoutes.goodsOf(id).get(0);
        assertEquals("烤鸭", stored.get("goodsname"));
        assertTrue(server().files.containsKey(stored.get("goods_img")));

        // edit the price only: the good keeps its picture (the picked one's blue, not the app icon)
        AddGoodsActivity edit = openGood(goods, R.id.m_item_goods_manage_bj);
        ImageView image = edit.findViewById(R.id.m_add_goods_image);
        // Waits until Glide has loaded the good's existing picture into the form.
        assertTrue(idleUntil(() -> image.getDrawable() instanceof GlideDrawable, 10000));
        type(edit, R.id.m_add_goods_price, "88");
        click(edit, R.id.m_add_goods_update);
        confirm("修改商品成功!");
        closeGood(goods, edit, "价格: 88");
        // Decodes the stored picture and samples its centre pixel. Red must be within 11 of 0x33
        // (51, so 40 to 62) and blue within 11 of 0xCC.
        byte[] kept = server().files.get(SellerRoutes.goodsOf(id).get(0).get("goods_img"));
        Bitmap shown = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Math.abs(Color.red(middle) - 0x33) < 12 && Math.abs(Color.blue(middle) - 0xCC) < 12);

        // take down, then relist
        AddGoodsActivity down = openGood(goods, R.id.m_item_goods_manage_xj);
        click(down, R.id.m_add_goods_xj);
        yes("确定下架商品?");
        confirm("下架商品成功");
        // mLastStarted still holds the intent from the openGood call just above.
        back(goods, mLastStarted, down);
        assertTrue(idleUntil(() -> "重新上架".equals(((Button) row(goods, R.id.m_goods_manage_listview, 0)
                .findViewById(R.id.m_item_goods_manage_xj)).getText().toString()), 10000));
        // The server marks a taken-down good with status "2" and a relisted one with "1".
        assertEquals("2", SellerRoutes.goodsOf(id).get(0).get("status"));
        // The same row button, now labelled for relisting, opens the form offering relist.
        AddGoodsActivity up = openGood(goods, R.id.m_item_goods_manage_xj);
        click(up, R.id.m_add_goods_sj);
        confirm("上架商品成功");
        closeGood(goods, up, "价格: 88");
        assertEquals("1", SellerRoutes.goodsOf(id).get(0).get("status"));

        // delete
        AddGoodsActivity gone = openGood(goods, R.id.m_item_goods_manage_bj);
        click(gone, R.id.m_add_goods_delete);
        yes("确定删除商品?");
        confirm("删除商品成功");
        back(goods, mLastStarted, gone);
        assertTrue(idleUntil(() -> rows(goods, R.id.m_goods_manage_listview) == 0, 10000));
        assertTrue(SellerRoutes.goodsOf(id).isEmpty());
    }

    /**
     * Set by openGood and read by closeGood and back(). It holds only the latest launch, so each
     * opened form is closed before the next one is opened.
     */
    private Intent mLastStarted;

    /**
     * Taps a row button, keeps the intent it started for the later back(), and returns the form it
     * opened.
     */
    private AddGoodsActivity openGood(ManageGoodsActivity goods, int button) {
        tap(row(goods, R.id.m_goods_manage_listview, 0).findViewById(button));
        mLastStarted = shadowOf(goods).peekNextStartedActivity();
        return next(goods, AddGoodsActivity.class);
    }

    private void closeGood(ManageGoodsActivity goods, AddGoodsActivity screen, String price) {
        // Returns the form's result to the list, then waits for row 0 to show the expected price.
        back(goods, mLastStarted, screen);
        assertTrue(idleUntil(() -> price.equals(((TextView) row(goods, R.id.m_goods_manage_listview, 0)
                .findViewById(R.id.m_item_goods_manage_price)).getText().toString()), 10000));
    }

    @Test
    public void environmentPicturesAreAddedListedAndDeleted() throws Exception {
        AppServer.User o = owner("13800005001");
        String id = seller(o, "环境小店", "浙江省-宁波市-海曙区", "121.55", "29.87", true);
        ManageSellerActivity manage = manage(o);
        tap(row(manage, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btnthree));
        AddHjActivity add = next(manage, AddHjActivity.class);
        click(add, R.id.m_add_hj_btn);
        // Without a picture the form refuses at once and sends nothing.
        assertEquals("请上传图片", toast());
        click(add, R.id.m_add_hj_image);
        pickPhoto(add);
        // a session the server no longer knows: its refusal shows
        UserInfo.setMmtoken(context(), "stale");
        click(add, R.id.m_add_hj_btn);
        assertTrue(idleUntil(() -> "商家不存在".equals(toast()), 10000));
        // The real token is restored so the next attempt succeeds.
        UserInfo.setMmtoken(context(), o.get("mmtoken"));
        click(add, R.id.m_add_hj_btn);
        confirm("添加成功！");
        ManageHjActivity list = next(add, ManageHjActivity.class);
        assertTrue(idleUntil(() -> rows(list, R.id.m_manage_hj_listview) == 1, 10000));

        // Deletion needs only the question to be answered; the list then reloads to empty with no
        // confirm dialog.
        tap(row(list, R.id.m_manage_hj_listview, 0).findViewById(R.id.m_hj_list_delete));
        yes("确定删除该图片?");
        assertTrue(idleUntil(() -> rows(list, R.id.m_manage_hj_listview) == 0, 10000));
    }

    @Test
    public void sharingRuleIsSavedAndShownAgain() throws Exception {
        AppServer.User o = owner("13800006001");
        String id = seller(o, "规则小店", "海南省-海口市-龙华区", "110.33", "20.03", true);
        ManageSellerActivity manage = manage(o);
        tap(row(manage, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btnfour));
        SetSellerActivity rule = next(manage, SetSellerActivity.class);
        // A seller with no rule yet shows "0" for the time.
        assertEquals("0", text(rule, R.id.m_setseller_time));
        type(rule, R.id.m_setseller_time, "15");
        type(rule, R.id.m_setseller_price, "50");
        click(rule, R.id.m_setseller_btn);
        // A successful save finishes the screen; the toast is checked afterwards.
        assertTrue(idleUntil(rule::isFinishing, 10000));
        assertEquals("设置成功", toast());
        // The time is entered in days and stored in seconds: 15 × 86400 = 1296000.
        assertEquals(String.valueOf(15 * 86400), SellerRoutes.sellers().get(id).get("wthin_time"));

        ManageSellerActivity again = manage(o);
        tap(row(again, R.id.m_manage_seller_listview, 0).findViewById(R.id.m_item_manage_seller_btnfour));
        SetSellerActivity shown = next(again, SetSellerActivity.class);
        // On reopening, the stored seconds are shown again as days, together with the price.
        assertEquals("15", text(shown, R.id.m_setseller_time));
        assertEquals("50", text(shown, R.id.m_setseller_price));

        // a time under 10: the message shows and nothing is sent
        type(shown, R.id.m_setseller_time, "9");
        click(shown, R.id.m_setseller_btn);
        assertEquals("设置时间不得小于10", toast());
        idleFor(300);
        assertFalse(shown.isFinishing());
        assertEquals(String.valueOf(15 * 86400), SellerRoutes.sellers().get(id).get("wthin_time"));
    }

    @Test
    public void placeholderScreensRun() {
        assertEquals("订单详情", text(launch(SellerPayOrderActivity.class), R.id.m_actionbar_title));
        StockListAcitivty stocks = launch(StockListAcitivty.class);
        assertEquals("懋懋股票", text(stocks, R.id.m_actionbar_title));
        // The stock list has 10 rows; an item click on row 0 opens the detail screen.
        assertEquals(10, rows(stocks, R.id.m_stock_list_list));
        AbsListView list = stocks.findViewById(R.id.m_stock_list_list);
        list.performItemClick(row(stocks, R.id.m_stock_list_list, 0), 0, 0);
        assertEquals("股票详情", text(next(stocks, StockInfoActivity.class), R.id.m_actionbar_title));
        assertEquals("股票出售", text(launch(StockSaleActivity.class), R.id.m_actionbar_title));
    }

    @Test
    public void goodsFormKeepsOnlyAValidPriceAndRefusesZero() throws Exception {
        AppServer.User o = owner("13800007001");
        String id = seller(o, "价格小店", "北京市-北京市-东城区", "116.41", "39.93", true);
        UserInfo.setMmtoken(context(), o.get("mmtoken"));
        AddGoodsActivity add = addGoods(id);
        TextView price = add.findViewById(R.id.m_add_goods_price);
        // "12." is accepted. Each later text, with a second dot, a leading dot, a letter, or 11
        // digits, is rejected, and the field keeps "12.".
        price.setText("12.");
        assertEquals("12.", price.getText().toString());
        price.setText("12..");
        assertEquals("12.", price.getText().toString());
        price.setText(".5");
        assertEquals("12.", price.getText().toString());
        price.setText("12a");
        assertEquals("12.", price.getText().toString());
        price.setText("99999999999");
        assertEquals("12.", price.getText().toString());

        click(add, R.id.m_add_goods_image);
        pickPhoto(add);
        type(add, R.id.m_add_goods_name, "零元购");
        type(add, R.id.m_add_goods_jj, "免费");
        // "0" passes the input filter but is refused on submit, because the price has to be at
        // least 0.01.
        price.setText("0");
        click(add, R.id.m_add_goods_btn);
        assertEquals("商品价格不能小于0.01", toast());
        // a session the server no longer knows: its refusal shows
        UserInfo.setMmtoken(context(), "stale");
        price.setText("12");
        click(add, R.id.m_add_goods_btn);
        assertTrue(idleUntil(() -> "商家不存在".equals(toast()), 10000));
        assertTrue(SellerRoutes.goodsOf(id).isEmpty());
    }

    /** The add form as ManageGoodsActivity's add button opens it. */
    private static AddGoodsActivity addGoods(String sellerId) {
        // Uses the id and type_goods "1012" extras, as the list's add button passes them.
        Intent intent = new Intent(context(), AddGoodsActivity.class).putExtra("id", sellerId).putExtra("type_goods", "1012");
        return org.robolectric.Robolectric.buildActivity(AddGoodsActivity.class, intent).setup().get();
    }
}
