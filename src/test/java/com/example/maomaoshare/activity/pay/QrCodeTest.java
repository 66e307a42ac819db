/*
 * Tests the share sheet that a long press opens on each QR screen, and the friends list built from
 * mutual scans. longPress waits first for the QR image and then for a showing dialog that contains
 * the quick-pay item. The quick-pay item opens CheckOutActivity with the logged-in user as payee;
 * the share screen adds the share key "fx" and the mutual screen just closes. The friends test
 * adds friends through the server's add-friend route with each friend's token before TAPayActivity
 * loads its list.
 */
package com.example.maomaoshare.activity.pay;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.AppTestSupport.post;
import static com.example.maomaoshare.AppTestSupport.text;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.nearbyseller.NearbySellerTest.touch;
import static com.example.maomaoshare.activity.wallet.Wallets.clickDialog;
import static com.example.maomaoshare.activity.wallet.Wallets.dialog;
import static com.example.maomaoshare.activity.wallet.Wallets.login;
import static com.example.maomaoshare.activity.wallet.Wallets.rows;
import static com.example.maomaoshare.activity.wallet.Wallets.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.TAPayActivity;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.maomaoshare.activity.code.HsQRCodeActivity;
import com.example.maomaoshare.activity.code.ShareQRCodeActivity;
import com.example.utils.http.params.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    @org.junit.Before
    public void sounds() {
        com.example.maomaoshare.activity.wallet.Wallets.notificationSound();
    }

    /** Long-presses the QR image and waits for the share sheet (built once the share link arrived). */
    private static void longPress(Activity qr, int imageId) {
        ImageView image = qr.findViewById(imageId);
        assertTrue(idleUntil(() -> image.getDrawable() != null, 10000));
        image.performLongClick();
        // The wait also needs the quick-pay item inside the dialog, so some other dialog that
        // happens to be showing does not count as the share sheet.
        assertTrue(idleUntil(() -> dialog() != null && dialog().isShowing()
                && dialog().findViewById(R.id.m_item_pwshare_sb) != null, 10000));
    }

    @Test
    public void collectionCodeShareSheetOpensQuickPayForOneself() throws Exception {
        AppServer.User me = login("13750000001");
        GetQRCodeActivity qr = launch(GetQRCodeActivity.class);
        longPress(qr, R.id.m_get_qrcode_img);
        // WeChat installed on the phone: the share goes to Umeng, which can only report the user cancelled
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package under this name makes the WeChat item go through the share library,
        // which reports a cancel.
        org.robolectric.Shadows.shadowOf(context().getPackageManager()).installPackage(wechat);
        clickDialog(R.id.m_item_pwshare_wx);
        assertTrue(com.example.maomaoshare.activity.wallet.Wallets.toast("取消了"));
        // The sheet closed after the WeChat item, so it is opened again before the quick-pay item
        // is picked.
        longPress(qr, R.id.m_get_qrcode_img);
        clickDialog(R.id.m_item_pwshare_sb);
        CheckOutActivity pay = next(qr, CheckOutActivity.class);
        // From the collection code, quick-pay opens for the logged-in user as payee, with an empty
        // share key.
        assertEquals(me.get("username"), pay.getIntent().getStringExtra("username"));
        assertEquals("", pay.getIntent().getStringExtra("sk_key"));
        assertTrue(idleUntil(() -> me.get("nickname").equals(text(pay, R.id.m_checkout_nickname)), 10000));
    }

    @Test
    public void shareCodeOpensQuickPayWithShareKeyAndMutualCodeCloses() throws Exception {
        AppServer.User me = login("13750000011");
        ShareQRCodeActivity share = launch(ShareQRCodeActivity.class);
        longPress(share, R.id.m_share_qrcode_img);
        clickDialog(R.id.m_item_pwshare_sb);
        CheckOutActivity pay = next(share, CheckOutActivity.class);
        // The share code differs from the collection code only in carrying "fx" as the share key.
        assertEquals("fx", pay.getIntent().getStringExtra("sk_key"));
        assertEquals(me.get("username"), pay.getIntent().getStringExtra("username"));

        HsQRCodeActivity hs = launch(HsQRCodeActivity.class);
        longPress(hs, R.id.m_hs_qrcode_img);
        clickDialog(R.id.m_item_pwshare_sb);
        // On the mutual code screen the same item closes the screen instead of opening checkout.
        assertTrue(idleUntil(hs::isFinishing, 10000));
    }

    @Test
    public void mutualScanFriendsListTotalAndSearch() throws Exception {
        AppServer.User me = login("13750000021");
        AppServer.User a = user("13750000022");
        AppServer.User b = user("13750000023");
        // Each of the two users sends the add-friend request with their own token and the
        // logged-in user's username, which gives the logged-in user two friends.
        for (AppServer.User other : new AppServer.User[]{a, b}) {
            post("https://app-server.example/mobile.php?s=/Addon/execute/_addons/ActiveOwnerShare/_controller/QuickPaytwo/_action/apiaddFriend",
                    RequestParams.hsQrcode(other.get("mmtoken"), me.get("username")));
        }
        TAPayActivity friends = launch(TAPayActivity.class);
        assertTrue(idleUntil(() -> rows(friends, R.id.m_ta_pay_listview) == 2, 10000));
        // The total label matches the two rows once the list has loaded.
        assertEquals("2", text(friends, R.id.m_ta_pay_all_people));
        // the search shows only its match
        type(friends, R.id.m_ta_pay_bianma, b.get("username"));
        assertTrue(friends.findViewById(R.id.m_friend_search).performClick());
        // a row tapped before the reply (the spinner put away with back): the list knows its rows went
        dialog().onBackPressed();
        // The touch at 5,5 falls inside the list while the search is still pending. The wait below
        // then checks that the list ends at the one matching row.
        touch(friends.findViewById(R.id.m_ta_pay_listview), 5, 5, false);
        assertTrue(idleUntil(() -> rows(friends, R.id.m_ta_pay_listview) == 1, 10000));
    }
}
