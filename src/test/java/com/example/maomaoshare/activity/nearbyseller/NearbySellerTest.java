package com.example.maomaoshare.activity.nearbyseller;

import static android.os.Looper.getMainLooper;
import static com.example.maomaoshare.AppTestSupport.click;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.example.utils.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NearbySellerTest {

    @Before
    public void place() {
        server();
        UserInfo.setAddress(context(), "广东省-广州市-天河区");
        UserInfo.setLonLat(context(), "113.33-23.13");
    }

    /** Rows the list shows once the answer is in. */
    static int rows(Activity screen, int list) {
        AbsListView view = screen.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    static SMainActivity searchFor(String text) {
        SMainActivity screen = launch(SMainActivity.class);
        SearchEditText search = screen.findViewById(R.id.m_fragment_one_search);
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    static void tapRow(Activity screen, int list, int position) {
        AbsListView view = screen.findViewById(list);
        View row = view.getAdapter().getView(position, null, view);
        view.performItemClick(row, position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** Scrolls a load-more list to its end, as a finger would. */
    static void scrollToEnd(Activity screen, int scroll) {
        ScrollView view = screen.findViewById(scroll);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        view.scrollTo(0, view.getChildAt(0).getMeasuredHeight());
    }

    @Test
    public void detailShowsGoodsAndOwnerAndItsButtonsOpenTheirScreens() throws Exception {
        AppServer.User o = owner("13800002001");
        String id = seller(o, "详情小馆", "广东省-广州市-天河区", "113.3301", "23.1301", true);
        good(o, id, "招牌奶茶", "12.5");
        SMainActivity list = searchFor("详情小馆");
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 1, 10000));
        tapRow(list, R.id.m_fragment_one_listview, 0);
        SellerDetailActivity detail = next(list, SellerDetailActivity.class);
        assertEquals("详情小馆", text(detail, R.id.m_sdetail_name));
        assertEquals("广东省-广州市-天河区1号", text(detail, R.id.m_sdetail_address_text));
        assertTrue(idleUntil(() -> rows(detail, R.id.m_sdetail_listview) == 1
                && !text(detail, R.id.m_sdetail_number).isEmpty(), 10000));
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
        assertEquals(o.get("username"), pay.getStringExtra("username"));
        assertEquals("", pay.getStringExtra("sk_key"));
        click(detail, R.id.m_sdetail_chat);
        assertEquals("fx", shadowOf(detail).getNextStartedActivity().getStringExtra("sk_key"));
        click(detail, R.id.m_sdetail_jiesuan);
        assertEquals("正在努力开发中,敬请期待...", ((TextView) ShadowDialog.getLatest().findViewById(R.id.m_hint_text)).getText().toString());
    }

    @Test
    public void picturesShowEnvironmentPagedAndProductsAndOpenThePreview() throws Exception {
        AppServer.User o = owner("13800002002");
        String id = seller(o, "图片小馆", "广东省-广州市-越秀区", "113.27", "23.13", true);
        for (int i = 0; i < 12; i++) {
            picture(o, id);
        }
        good(o, id, "椰子鸡", "88");
        SellerImgActivity pictures = open(id, "图片小馆");
        assertTrue(idleUntil(() -> rows(pictures, R.id.m_seller_img_hj_gridview) == 10, 10000));
        scrollToEnd(pictures, R.id.m_seller_img_loadmore);
        assertTrue(idleUntil(() -> rows(pictures, R.id.m_seller_img_hj_gridview) == 12, 10000));
        assertEquals("没有更多了", text(pictures, R.id.m_tv_more));

        click(pictures, R.id.m_seller_img_cp);
        assertTrue(idleUntil(() -> rows(pictures, R.id.m_seller_img_cp_gridview) == 1, 10000));
        tapRow(pictures, R.id.m_seller_img_cp_gridview, 0);
        Intent preview = shadowOf(pictures).getNextStartedActivity();
        List<String> paths = preview.getStringArrayListExtra(com.lidong.photopicker.intent.PhotoPreviewIntent.EXTRA_PHOTOS);
        String img = standin.SellerRoutes.goodsOf(id).get(0).get("goods_img");
        assertEquals(1, paths.size());
        assertEquals(standin.SellerRoutes.IMGPATH + img, paths.get(0));
    }

    /** From the nearby list (searched by name) to the seller's detail, then to its pictures. */
    private static SellerImgActivity open(String id, String name) {
        SMainActivity list = searchFor(name);
        assertTrue(idleUntil(() -> rows(list, R.id.m_fragment_one_listview) == 1, 10000));
        tapRow(list, R.id.m_fragment_one_listview, 0);
        SellerDetailActivity detail = next(list, SellerDetailActivity.class);
        click(detail, R.id.m_sdetail_background);
        return next(detail, SellerImgActivity.class);
    }
}
