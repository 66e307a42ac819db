/*
 * Tests the nearby-seller screens with sellers, goods and pictures seeded on the AppServer through
 * SellerFixtures. A stored address and longitude-latitude pair are set before each test. The tests
 * use SMainActivity (region picker, paged list, search, clear), SellerDetailActivity (goods
 * paging, owner info, buttons), MapActivity (camera fit, marker, navigation chooser) and
 * SellerImgActivity (paged pictures, products, preview). The static helpers stand in for a finger:
 * they turn picker wheels, tap rows and views, and scroll or drag load-more containers. Lists are
 * read through their adapters, so rows that were never laid out still count.
 */
package com.example.maomaoshare.activity.nearbyseller;

import static android.os.Looper.getMainLooper;
import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.homeLoaded;
import static com.example.maomaoshare.AppTestSupport.idleFor;
import static com.example.maomaoshare.AppTestSupport.register;
import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.server;
import static com.example.maomaoshare.AppTestSupport.text;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.good;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.owner;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.picture;
import static com.example.maomaoshare.activity.nearbyseller.SellerFixtures.seller;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.friends.UserInfoActivity;
import com.example.maomaoshare.activity.nearbyseller.fragment.SMainActivity;
import com.example.maomaoshare.activity.pay.CheckOutActivity;
import com.example.utils.SearchEditText;
import com.example.maomaoshare.login.LoginActivity;
import com.example.utils.UserInfo;
import com.amap.api.location.MachineLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.AppServer;
import standin.SellerRoutes;

@RunWith(RobolectricTestRunner.class)
public class NearbySellerTest {

    @Before
    public void place() {
        server();
        // The region is stored as province-city-district joined by "-", and the location as
        // longitude-latitude joined by "-".
        UserInfo.setAddress(context(), "广东省-广州市-天河区");
        UserInfo.setLonLat(context(), "113.33-23.13");
    }

    /** Rows the list shows once the answer is in. */
    static int rows(Activity screen, int list) {
        AbsListView view = screen.findViewById(list);
        // Counts adapter items rather than child views, so rows not laid out yet still count; it
        // is 0 until an adapter is set.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    static SMainActivity searchFor(String text) {
        SMainActivity screen = launch(SMainActivity.class);
        // Waiting for the first page keeps the search from racing the screen's initial load.
        assertTrue(idleUntil(() -> rows(screen, R.id.m_fragment_one_listview) > 0, 10000)); // the first page, unsearched
        SearchEditText search = screen.findViewById(R.id.m_fragment_one_search);
        search.setText(text);
        // Fires the keyboard's search action directly; the method returns before results arrive,
        // so callers wait for the row count they expect.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    static void tapRow(Activity screen, int list, int position) {
        AbsListView view = screen.findViewById(list);
        // The row is built from the adapter with no recycled view, since the list may never have
        // laid it out; the position serves as both position and id.
        View row = view.getAdapter().getView(position, null, view);
        view.performItemClick(row, position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** Scrolls a load-more list to its end, as a finger would. */
    static void scrollToEnd(Activity screen, int scroll) {
        ScrollView view = screen.findViewById(scroll);
        // An exact 720x300 measure and layout give the scroll view a height smaller than its
        // content, so a scroll can reach the end.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 300);
        view.scrollTo(0, view.getChildAt(0).getMeasuredHeight());
    }


    /** The region picker's wheels turned to these positions (as a finger would), then "确定". */
    public static void pick(int... positions) {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int level = 0; level < positions.length; level++) {
            // Wheels are found by the tags "options1", "options2" and so on, one per level of the
            // picker.
            NumberPicker wheel = decor.findViewWithTag("options" + (level + 1));
            // A hidden wheel, such as the district level for a city without districts, keeps its
            // value.
            if (wheel.getVisibility() == View.VISIBLE) {
                wheel.setValue(positions[level]);
            }
        }
        ArrayList<View> submit = new ArrayList<>();
        decor.findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The first view labelled "确定" is the submit button, and a false return means it had no
        // click handler.
        assertTrue(submit.get(0).performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** A finger on the view at (x, y): a tap, or a long press held for a second. */
    public static void touch(View view, float x, float y, boolean hold) {
        long down = SystemClock.uptimeMillis();
        // Both events share one down time, so the view sees them as a single gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) {
            // Holding for a second lets the long-press timeout pass on the idled looper before the
            // finger lifts.
            idleFor(1000);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    static String rowText(Activity screen, int position, int id) {
        AbsListView list = screen.findViewById(R.id.m_fragment_one_listview);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyListFromHomePicksARegionPagesFeaturedFirstSearchesAndToggles() throws Exception {
        // Twelve approved sellers at longitudes 113.71 to 113.82, one featured seller and one
        // pending seller, all in the same city.
        AppServer.User o = owner("13800002003");
        for (int i = 1; i <= 12; i++) {
            seller(o, "莞邻小馆" + i, "广东省-东莞市", String.valueOf(113.70 + i * 0.01), "23.02", true);
        }
        SellerRoutes.feature(seller(o, "莞邻推荐店", "广东省-东莞市", "113.60", "23.02", true));
        seller(o, "莞邻待审店", "广东省-东莞市", "113.95", "23.02", false);
        Activity home = SellerFixtures.home("13900002003");
        click(home, R.id.m_main_fjdsj);
        SMainActivity list = next(home, SMainActivity.class);
        // Before a region is picked, the address reads "全国".
        assertEquals("全国", text(list, R.id.m_fragment_one_address));
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) > 0, 10000));

        click(list, R.id.m_fragment_one_address_layout);
        pick(1, 2, 0); // 广东省 / 东莞市 (a city without districts)
        assertEquals("东莞市", text(list, R.id.m_fragment_one_address));
        // The first page is the featured seller plus ten others, 11 rows; the pending seller never
        // appears.
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 11, 10000));
        assertEquals("莞邻推荐店", rowText(list, 0, R.id.m_item_fragmentone_title));
        // 莞邻小馆12 sits at 113.70 + 12 × 0.01 = 113.82, the largest longitude of the twelve.
        assertEquals("莞邻小馆12", rowText(list, 1, R.id.m_item_fragmentone_title)); // nearest to this machine (Beijing)
        assertTrue(rowText(list, 1, R.id.m_item_fragmentone_jl).endsWith("km"));
        assertEquals("分享:10%", rowText(list, 1, R.id.m_item_fragmentone_title_bfb));
        assertEquals("广东省-东莞市1号", rowText(list, 1, R.id.m_item_fragmentone_address));

        scrollToEnd(list, R.id.m_fragment_one_loadmorescroll);
        // The second page brings the two remaining sellers, for 13 rows: the featured one plus the
        // 12 approved ones.
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 13, 10000));
        assertEquals("没有更多了", text(list, R.id.m_tv_more));

        AbsListView shown = list.findViewById(R.id.m_fragment_one_listview);
        assertTrue(idleUntil(() -> shown.getChildCount() > 0, 5000));
        // A row's extra text starts hidden, and tapping its title layout shows it.
        View extra = shown.getChildAt(0).findViewById(R.id.m_item_fragmentone_title_text);
        assertEquals(View.GONE, extra.getVisibility());
        assertTrue(shown.getChildAt(0).findViewById(R.id.m_item_fragmentone_title_layout).performClick());
        assertEquals(View.VISIBLE, extra.getVisibility());

        SearchEditText search = list.findViewById(R.id.m_fragment_one_search);
        search.setText("小馆5");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 1, 10000));
        assertEquals("莞邻小馆5", rowText(list, 0, R.id.m_item_fragmentone_title));
        // A tap 2 px inside the right padding hits the field's clear area; the text empties and
        // the list goes back to the region's unsearched first page.
        touch(search, search.getWidth() - search.getPaddingRight() - 2, search.getHeight() / 2f, false);
        assertEquals("", search.getText().toString());
        // cleared: the region's first page again, and a tapped row opens its own seller
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 11, 10000));
        // After the reload, row 1 is again 莞邻小馆12, and its detail shows that name, so the tap
        // opens the seller of the row.
        tapRow(list, R.id.m_fragment_one_listview, 1);
        assertEquals("莞邻小馆12", text(next(list, SellerDetailActivity.class), R.id.m_sdetail_name));
    }

    @Test
    public void mapShowsSellerAndOwnFixAndOpensNavigation() throws Exception {
        AppServer.User o = owner("13800002004");
        seller(o, "地图小馆", "北京市-北京市-西城区", "116.366", "39.912", true);
        SMainActivity list = searchFor("地图小馆");
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 1, 10000));
        tapRow(list, R.id.m_fragment_one_listview, 0);
        SellerDetailActivity detail = next(list, SellerDetailActivity.class);
        click(detail, R.id.m_sdetail_address);
        MapActivity map = next(detail, MapActivity.class);
        assertEquals("商家位置", text(map, R.id.m_actionbar_title));
        MapView mapView = map.findViewById(R.id.m_map);
        AMap aMap = mapView.getMap();
        // the one-shot fix arrives and the camera fits the seller and this machine in one view
        assertTrue(idleUntil(() -> {
            Point own = aMap.getProjection().toScreenLocation(new LatLng(MachineLocation.latitude(), MachineLocation.longitude()));
            Point shop = aMap.getProjection().toScreenLocation(new LatLng(39.912, 116.366));
            // The camera counts as fitted only once the map has a width, the two points differ on
            // screen and both lie within the view.
            return mapView.getWidth() > 0 && own.x != shop.x && inside(mapView, own) && inside(mapView, shop);
        }, 10000));
        List<Marker> markers = aMap.getMapScreenMarkers();
        // Only the seller gets a marker; the device's own fix adds none.
        assertEquals(1, markers.size());
        Point at = aMap.getProjection().toScreenLocation(markers.get(0).getPosition());
        touch(mapView, at.x, at.y, false); // the seller's marker
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.findViewById(R.id.m_pw_hd_map_gaode).performClick());
        assertEquals("未安装此应用", ShadowToast.getTextOfLatestToast()); // no AMap app on this machine
        assertTrue(chooser.findViewById(R.id.m_pw_hd_map_tengxun).performClick());
        Intent nav = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("https://apis.map.qq.com/uri/v1/routeplan"));
        // The route starts at the device's own fix and ends at the seller, each given as
        // latitude,longitude.
        assertEquals(MachineLocation.latitude() + "," + MachineLocation.longitude(), nav.getData().getQueryParameter("fromcoord"));
        assertEquals("39.912,116.366", nav.getData().getQueryParameter("tocoord"));
    }

    private static boolean inside(View view, Point p) {
        // Points on the view's edges count as inside.
        return p.x >= 0 && p.y >= 0 && p.x <= view.getWidth() && p.y <= view.getHeight();
    }

    @Test
    public void detailShowsGoodsAndOwnerAndItsButtonsOpenTheirScreens() throws Exception {
        AppServer.User o = owner("13800002001");
        // One named good plus eleven snacks make 12 goods: a first page of 10 and a second of 2.
        String id = seller(o, "详情小馆", "广东省-广州市-天河区", "113.3301", "23.1301", true);
        good(o, id, "招牌奶茶", "12.5");
        for (int i = 2; i <= 12; i++) {
            good(o, id, "小吃" + i, "5");
        }
        SMainActivity list = searchFor("详情小馆");
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 1, 10000));
        tapRow(list, R.id.m_fragment_one_listview, 0);
        SellerDetailActivity detail = next(list, SellerDetailActivity.class);
        assertEquals("详情小馆", text(detail, R.id.m_sdetail_name));
        assertEquals("广东省-广州市-天河区1号", text(detail, R.id.m_sdetail_address_text));
        // The owner's number arrives through its own request, so the wait covers both it and the
        // first page of goods.
        assertTrue(idleUntil(() -> rows(detail, R.id.m_sdetail_listview) == 10
                && !text(detail, R.id.m_sdetail_number).isEmpty(), 10000));
        // dragged to the end: goods 11 and 12 once each, and no page after the last
        scrollToEnd(detail, R.id.m_sdetail_scroll);
        assertTrue(idleUntil(() -> rows(detail, R.id.m_sdetail_listview) == 12, 10000));
        // A second scroll at the end must load nothing, so after 500 ms the count is still 12 and
        // no good is repeated.
        scrollToEnd(detail, R.id.m_sdetail_scroll);
        idleFor(500);
        AbsListView goods = detail.findViewById(R.id.m_sdetail_listview);
        assertEquals(12, goods.getAdapter().getCount());
        assertEquals("小吃12", ((TextView) goods.getAdapter().getView(11, null, goods).findViewById(R.id.m_item_sdetail_name)).getText().toString());
        View row = ((AbsListView) detail.findViewById(R.id.m_sdetail_listview)).getAdapter().getView(0, null, null);
        assertEquals("招牌奶茶", ((TextView) row.findViewById(R.id.m_item_sdetail_name)).getText().toString());
        assertEquals("￥12.5", ((TextView) row.findViewById(R.id.m_item_sdetail_zkprice)).getText().toString());
        assertEquals("(编号:" + o.get("username") + ")", text(detail, R.id.m_sdetail_number));
        assertEquals(o.get("nickname"), text(detail, R.id.m_sdetail_nname));

        click(detail, R.id.m_sdetail_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + o.get("mobile"), dial.getDataString());
        click(detail, R.id.m_sdetail_info);
        assertEquals(UserInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.m_sdetail_pay);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), pay.getComponent().getClassName());
        // Pay hands on the owner's username and an empty sk_key, while chat below sends sk_key
        // "fx".
        assertEquals(o.get("username"), pay.getStringExtra("username"));
        assertEquals("", pay.getStringExtra("sk_key"));
        click(detail, R.id.m_sdetail_chat);
        assertEquals("fx", shadowOf(detail).getNextStartedActivity().getStringExtra("sk_key"));
        click(detail, R.id.m_sdetail_jiesuan);
        // The settle button opens only a hint dialog.
        assertEquals("正在努力开发中,敬请期待...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.m_hint_text)).getText().toString());
    }

    @Test
    public void detailShowsTheServersMessageWhenItsOwnerIsGone() throws Exception {
        AppServer.User o = owner("13800002005");
        seller(o, "无主小馆", "浙江省-杭州市-滨江区", "120.21", "30.21", true);
        // Removing the owner from the server's users makes the detail's owner lookup fail while
        // the seller itself remains.
        server().users.remove(o.id);
        SMainActivity list = searchFor("无主小馆");
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 1, 10000));
        tapRow(list, R.id.m_fragment_one_listview, 0);
        SellerDetailActivity detail = next(list, SellerDetailActivity.class);
        // The server's message is shown as a toast, and the owner's nickname stays empty.
        assertTrue(idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", text(detail, R.id.m_sdetail_nname));
        // pay, chat and the owner's info need the owner: with none, a tap opens nothing
        click(detail, R.id.m_sdetail_pay);
        click(detail, R.id.m_sdetail_chat);
        click(detail, R.id.m_sdetail_info);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void picturesShowEnvironmentPagedAndProductsAndOpenThePreview() throws Exception {
        AppServer.User o = owner("13800002002");
        String id = seller(o, "图片小馆", "广东省-广州市-越秀区", "113.27", "23.13", true);
        for (int i = 0; i < 12; i++) {
            picture(o, id);
        }
        good(o, id, "椰子鸡", "88");
        SellerImgActivity pictures = open(id, "图片小馆");
        // Twelve pictures give a first page of 10 in the environment grid.
        assertTrue(idleUntil(() -> rows(pictures, R.id.m_seller_img_hj_gridview) == 10, 10000));
        // the first page is shorter than the screen: a pull-up brings the rest
        ScrollView scroll = pictures.findViewById(R.id.m_seller_img_loadmore);
        // Content no taller than its container cannot scroll, so only a drag can ask for more.
        assertTrue(idleUntil(() -> scroll.getHeight() > 0 && scroll.getChildAt(0).getHeight() <= scroll.getHeight(), 5000));
        long down = SystemClock.uptimeMillis();
        float x = scroll.getWidth() / 2f;
        // An upward drag from 80% to 20% of the height within 100 ms is the pull-up that loads the
        // next page.
        scroll.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, scroll.getHeight() * 0.8f, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, scroll.getHeight() * 0.5f, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, scroll.getHeight() * 0.2f, 0));
        assertTrue(idleUntil(() -> rows(pictures, R.id.m_seller_img_hj_gridview) == 12, 10000));
        assertEquals("没有更多了", text(pictures, R.id.m_tv_more));

        // Switches to the products grid, which holds the single good.
        click(pictures, R.id.m_seller_img_cp);
        assertTrue(idleUntil(() -> rows(pictures, R.id.m_seller_img_cp_gridview) == 1, 10000));
        tapRow(pictures, R.id.m_seller_img_cp_gridview, 0);
        Intent preview = shadowOf(pictures).getNextStartedActivity();
        List<String> paths = preview.getStringArrayListExtra(com.lidong.photopicker.PhotoPreviewActivity.EXTRA_PHOTOS);
        String img = standin.SellerRoutes.goodsOf(id).get(0).get("goods_img");
        assertEquals(1, paths.size());
        // The preview gets one path, the server's image prefix followed by the good's goods_img
        // value.
        assertEquals(standin.SellerRoutes.IMGPATH + img, paths.get(0));
    }

    /** From the nearby list (searched by name) to the seller's detail, then to its pictures. */
    private static SellerImgActivity open(String id, String name) {
        SMainActivity list = searchFor(name);
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 1, 10000));
        tapRow(list, R.id.m_fragment_one_listview, 0);
        SellerDetailActivity detail = next(list, SellerDetailActivity.class);
        // Tapping the detail's background opens the seller's pictures.
        click(detail, R.id.m_sdetail_background);
        return next(detail, SellerImgActivity.class);
    }
}
