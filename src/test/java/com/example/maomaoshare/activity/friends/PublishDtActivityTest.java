/*
 * Exercises posting from the feed. DtActivity's action-bar button opens PublishDtActivity, whose
 * send button is tried empty, with text only, with whitespace, and with text and photos. The
 * photos come from the photo picker, which is fed with two PNG files written to the app's external
 * pictures folder plus one camera shot; one photo is then removed again in the preview. Results
 * are handed between screens by hand with receiveResult, since Robolectric does not deliver them
 * itself. Finally the post is read back from the server, its first image is fetched, and the feed
 * is checked to reload after each result.
 */
package com.example.maomaoshare.activity.friends;

import static com.example.maomaoshare.AppTestSupport.click;
import static com.example.maomaoshare.AppTestSupport.context;
import static com.example.maomaoshare.AppTestSupport.idleUntil;
import static com.example.maomaoshare.AppTestSupport.launch;
import static com.example.maomaoshare.AppTestSupport.type;
import static com.example.maomaoshare.activity.friends.Friends.publish;
import static com.example.maomaoshare.activity.friends.Friends.rows;
import static com.example.maomaoshare.activity.friends.Friends.signIn;
import static com.example.maomaoshare.activity.friends.Friends.text;
import static com.example.maomaoshare.activity.friends.Friends.user;
import static org.junit.Assert.assertArrayEquals;
import static com.example.maomaoshare.activity.friends.Friends.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.maomaoshare.AppTestSupport;
import com.example.maomaoshare.R;
import com.example.utils.http.params.RequestParams;
import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.PhotoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PublishDtActivityTest {

    @Test
    public void publishTextAndPhotosThenTheFeedReloadsWithThePost() throws Exception {
        AppServer.User me = signIn(user("13700000301"));
        DtActivity dt = launch(DtActivity.class);
        click(dt, R.id.m_actionbar_right);
        // The intent is only peeked, so open can still consume it; it is kept so that RESULT_OK
        // can later be returned to the feed for it.
        Intent toPublish = shadowOf(dt).peekNextStartedActivityForResult().intent;
        PublishDtActivity publish = open(PublishDtActivity.class);

        // send is refused without text and photo
        click(publish, R.id.m_publish_fs);
        assertEquals("发布动态必须包含文字和图片！", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.m_publish_content, "今天天气很好");
        // Text without a photo is refused as well, so the server holds no post of mine yet.
        click(publish, R.id.m_publish_fs);
        assertEquals(0, posts(me).size());

        // the add cell opens the picker: two photos on the device and one taken with the camera
        File pictures = context().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The folder is created so the two PNGs can be written where the picker is expected to
        // list them.
        pictures.mkdirs();
        photo(new File(pictures, "a.png"), Color.RED);
        photo(new File(pictures, "b.png"), Color.BLUE);
        GridView grid = (GridView) publish.findViewById(R.id.m_publish_gridview);
        // Before any photo is chosen, the grid holds only the add cell.
        assertTrue(idleUntil(() -> grid.getChildCount() == 1, 5000));
        grid.getChildAt(0).findViewById(R.id.m_item_publish_img).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(publish).peekNextStartedActivityForResult();
        // Request code 10 belongs to the picker; the preview below uses 20.
        assertEquals(10, toPicker.requestCode);
        PhotoPickerActivity picker = open(PhotoPickerActivity.class);
        ListView onDevice = (ListView) find(picker.getWindow().getDecorView(), ListView.class);
        assertTrue(idleUntil(() -> onDevice.getChildCount() == 2, 5000));
        // Both device photos are selected, and then the camera button adds a third.
        onDevice.performItemClick(onDevice.getChildAt(0), 0, 0);
        onDevice.performItemClick(onDevice.getChildAt(1), 1, 1);
        pressButton(picker, "拍照");
        // The camera intent is taken, not peeked, because it is never opened as a screen: a green
        // PNG written to its EXTRA_OUTPUT path acts as the captured photo.
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(output.getPath()), Color.GREEN);
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // After the camera result the picker finishes by itself, with its result already set for
        // the publish screen.
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Three photos plus the add cell make four cells.
        assertTrue(idleUntil(() -> grid.getChildCount() == 4, 5000));

        // a chosen photo opens the preview with delete; one photo is deleted there
        grid.getChildAt(1).findViewById(R.id.m_item_publish_img).performClick();
        ShadowActivity.IntentForResult toPreview = shadowOf(publish).peekNextStartedActivityForResult();
        assertEquals(20, toPreview.requestCode);
        PhotoPreviewActivity preview = open(PhotoPreviewActivity.class);
        assertEquals("2/3", DtActivityTest.shownIndex(preview));
        pressButton(preview, "删除");
        // The delete leaves two photos, which are returned on finishing; the grid then shows two
        // photos plus the add cell.
        pressButton(preview, "完成");
        shadowOf(publish).receiveResult(toPreview.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(idleUntil(() -> grid.getChildCount() == 3, 5000));

        // blank text passes the screen's check: the server's refusal shows, and the next send has both photos
        type(publish, R.id.m_publish_content, "   ");
        // The reset makes the wait see only a toast from this send, not the identical earlier one.
        ShadowToast.reset();
        click(publish, R.id.m_publish_fs);
        assertTrue(idleUntil(() -> "发布动态必须包含文字和图片！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(publish, R.id.m_publish_content, "今天天气很好");
        click(publish, R.id.m_publish_fs);
        // With real text and two photos, the screen finishes with RESULT_OK.
        assertTrue(idleUntil(publish::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        JSONObject post = posts(me).getJSONObject(0);
        assertEquals("今天天气很好", post.getString("content"));
        assertEquals(2, post.getJSONArray("img_arr").size());
        // the upload is kept and served back
        String served = post.getJSONArray("img_arr").getString(0);
        // The stored image path is relative, so it is joined to the host; the served bytes must
        // equal what the server keeps under that key and must not be empty.
        byte[] body = new OkHttpClient().newCall(new Request.Builder().url("https://app-host.example" + served).build())
                .execute().body().bytes();
        assertArrayEquals(AppTestSupport.server().files.get(served), body);
        assertTrue(body.length > 0);

        // the feed starts over from page 0 and shows the new post
        shadowOf(dt).receiveResult(toPublish, Activity.RESULT_OK, null);
        // The new post is the only row.
        ListView list = rows(dt.getWindow().getDecorView(), R.id.m_item_dt_content_listview, 1);
        assertEquals("今天天气很好", text(list.getChildAt(0), R.id.m_item_dt_content_content));

        // publishing again while the feed shows a row
        publish(me, "第二条", 1);
        // The same intent is answered a second time, so the feed must reload to two rows.
        shadowOf(dt).receiveResult(toPublish, Activity.RESULT_OK, null);
        // a layout pass that moves the list (as its parents do) comes before the reload: it must not throw
        list.layout(list.getLeft(), list.getTop() + 1, list.getRight(), list.getBottom() + 1);
        rows(dt.getWindow().getDecorView(), R.id.m_item_dt_content_listview, 2);
    }

    /**
     * Reads page 0 of the user's own posts straight from the server and returns its lists array;
     * when read after the send, it holds the single new post.
     */
    private static com.alibaba.fastjson.JSONArray posts(AppServer.User user) throws Exception {
        String answer = AppTestSupport.post("https://app-host.example/mobile.php?s=/Circlefriendstwo/apiMyselfCircleList",
                RequestParams.getDt(user.get("mmtoken"), "0"));
        return JSON.parseObject(answer).getJSONArray("lists");
    }

    /**
     * Writes a 60 by 40 bitmap of one colour as PNG; the quality value has no effect on PNG, and
     * different colours give different file bytes.
     */
    private static void photo(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Finds the first Button in the whole view tree whose label equals the text, clicks it and
     * runs the main looper so that follow-up work is done before returning; if no such button
     * exists, the test fails.
     */
    private static void pressButton(Activity screen, String text) {
        for (View v : all(screen.getWindow().getDecorView())) {
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                assertTrue(v.performClick());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Returns the first view of the type in depth-first pre-order, or null if none matches.
     */
    private static View find(View root, Class<?> type) {
        for (View v : all(root)) {
            if (type.isInstance(v)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Lists the view and all its descendants in pre-order, recursing into each ViewGroup; a plain
     * view yields a list of just itself.
     */
    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
