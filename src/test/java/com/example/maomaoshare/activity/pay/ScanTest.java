/*
 * Feeds ScanActivity the text that the BGA decoder reads from QR bitmaps drawn by the app's own QR
 * screens, then checks which screen starts or which user fields change on the server. drawnCode
 * logs nothing in itself: it uses whoever is logged in, so a test draws its codes first and then
 * logs in as the scanning user. scanner grants the camera and storage permissions before launch,
 * while the camera test launches without them to watch the request and the grant. That test reads
 * the view's private mCamera field by reflection to tell whether the camera was opened.
 */
package com.example.maomaoshare.activity.pay;

import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.next;
import static com.example.maomaoshare.activity.wallet.Wallets.login;
import static com.example.maomaoshare.activity.wallet.Wallets.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.example.maomaoshare.R;
import com.example.maomaoshare.activity.ScanActivity;
import com.example.maomaoshare.activity.code.GetQRCodeActivity;
import com.example.maomaoshare.activity.code.HsQRCodeActivity;
import com.example.maomaoshare.activity.code.ShareQRCodeActivity;
import com.example.utils.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import standin.AppServer;

/** The scanner fed with what BGA decodes from the QR bitmaps the app's own QR screens drew. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @org.junit.Before
    public void sounds() {
        com.example.maomaoshare.activity.wallet.Wallets.notificationSound();
    }

    /** The text of the QR code a QR screen shows for the logged-in user. */
    private static String drawnCode(Class<? extends Activity> screen, int imageId) {
        Activity qr = launch(screen);
        ImageView image = qr.findViewById(imageId);
        // The wait needs a BitmapDrawable, not just any drawable, because the cast and the decode
        // below need a real bitmap.
        assertTrue(idleUntil(() -> image.getDrawable() instanceof BitmapDrawable, 10000));
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The decode runs on the calling thread and returns null when no QR code is found, which
        // the next assertion turns into a failure.
        String text = QRCodeDecoder.syncDecodeQRCode(bitmap);
        assertNotNull("QR not decodable", text);
        return text;
    }

    private static ScanActivity scanner() {
        // Granting both permissions first keeps the scanner from stopping at a permission request,
        // so the tests can hand it text at once.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(ScanActivity.class);
    }

    @Test
    public void payCodeAndShareCodeOpenQuickPayForThePayee() throws Exception {
        AppServer.User payee = login("13720000001");
        String payCode = drawnCode(GetQRCodeActivity.class, R.id.m_get_qrcode_img);
        String shareCode = drawnCode(ShareQRCodeActivity.class, R.id.m_share_qrcode_img);

        // The codes were drawn while the payee was logged in, and a second user now scans them.
        login("13720000002");
        ScanActivity scan = scanner();
        scan.onScanQRCodeSuccess(payCode);
        CheckOutActivity pay = next(scan, CheckOutActivity.class);
        assertEquals(payee.get("username"), pay.getIntent().getStringExtra("username"));
        // A pay code opens checkout with an empty share key; the share code below gives "fx" for
        // the same payee.
        assertEquals("", pay.getIntent().getStringExtra("sk_key"));

        scan = scanner();
        scan.onScanQRCodeSuccess(shareCode);
        pay = next(scan, CheckOutActivity.class);
        assertEquals(payee.get("username"), pay.getIntent().getStringExtra("username"));
        assertEquals("fx", pay.getIntent().getStringExtra("sk_key"));
        // pay is assigned twice, so the lambda needs this effectively final copy.
        final CheckOutActivity shown = pay;
        assertTrue(idleUntil(() -> payee.get("nickname").equals(com.example.maomaoshare.AppTestSupport.text(shown, R.id.m_checkout_nickname)), 10000));
    }

    @Test
    public void mutualScanCodeAssociatesBothUsersAndCloses() throws Exception {
        AppServer.User shown = login("13720000011");
        String hsCode = drawnCode(HsQRCodeActivity.class, R.id.m_hs_qrcode_img);
        AppServer.User scanning = login("13720000012");
        ScanActivity scan = scanner();
        scan.onScanQRCodeSuccess(hsCode);
        // A mutual code starts no checkout: the scanner finishes once the server reply has come
        // back.
        assertTrue(idleUntil(scan::isFinishing, 10000));
        // Each user's gl_friends value begins with the other user's id followed by "@", so the
        // link is stored on both sides.
        assertTrue(shown.get("gl_friends").startsWith(scanning.id + "@"));
        assertTrue(scanning.get("gl_friends").startsWith(shown.id + "@"));
    }

    @Test
    public void cameraStartsOncePermissionsAreGranted() throws Exception {
        login("13720000031");
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registering a back camera at index 0 gives the scan view a camera it can open once
        // permission is granted.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        ScanActivity scan = launch(ScanActivity.class);
        cn.bingoogolapple.qrcode.core.QRCodeView view = scan.findViewById(R.id.m_scan_zxingview);
        java.lang.reflect.Field camera = cn.bingoogolapple.qrcode.core.QRCodeView.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        // Before any grant the view holds no camera, and the screen has asked for CAMERA instead.
        assertNull(camera.get(view));
        String[] asked = shadowOf(scan).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.CAMERA));

        shadowOf((Application) context()).grantPermissions(asked);
        // Each result of 0 is PERMISSION_GRANTED, and the request code is the one the screen used,
        // so the view now opens its camera.
        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode, asked, new int[]{0, 0});
        assertNotNull(camera.get(view));
    }

    @Test
    public void otherTextIsRefused() throws Exception {
        login("13720000021");
        ScanActivity scan = scanner();
        scan.onScanQRCodeSuccess("https://example.org/not-ours");
        assertTrue(toast("二维码不符合规则"));
        assertNull(shadowOf(scan).getNextStartedActivity());
        // a share code whose tj_name comes after fxje is refused the same way
        int shown = ShadowToast.shownToastCount();
        scan.onScanQRCodeSuccess("https://a.example/x?fxje=1&tj_name=abc");
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() == shown + 1, 10000));
        assertEquals("二维码不符合规则", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
