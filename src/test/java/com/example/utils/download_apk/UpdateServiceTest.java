/*
 * Runs UpdateService under Robolectric with a downloadUrl extra and watches notification 0, whose
 * text goes from a percentage to either the install prompt or the failure text. start() creates
 * and starts the service and checks for a progress text right away. text() reads the current text
 * for the polling loops. Both tests also require the service to stop itself at the end.
 */
package com.example.utils.download_apk;

import static com.example.maomaoshare.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The app update download, its progress and install notification, and a failing download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private NotificationManager notifications;

    @Before
    public void storage() {
        // External storage is marked mounted before each test; the downloaded apk is later read
        // back from a file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        notifications = context().getSystemService(NotificationManager.class);
    }

    @Test
    public void downloadsAndOffersInstall() throws Exception {
        byte[] apk = new byte[200_000];
        // Seed 7 gives the same 200000 bytes on every run.
        new java.util.Random(7).nextBytes(apk);
        String path = server().saveFile("maomao.apk", apk);
        ServiceController<UpdateService> service = start("https://app-server.example" + path);
        assertTrue(idleUntil(() -> "下载完成,点击安装".equals(text()), 20000));
        // The install intent is the one saved inside the notification's contentIntent
        // PendingIntent.
        Intent install = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file behind the intent's data path must equal the served bytes byte for byte.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void failingDownloadShowsFailure() {
        // Nothing was saved under this path, so the request fails.
        ServiceController<UpdateService> service = start("https://app-server.example/uploads/none.apk");
        assertTrue(idleUntil(() -> "下载失败".equals(text()), 20000));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    private ServiceController<UpdateService> start(String url) {
        server();
        Intent intent = new Intent(context(), UpdateService.class).putExtra("downloadUrl", url);
        // startCommand(0, 1) passes flags 0 and startId 1.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        // String.valueOf turns a missing notification text into "null", which does not end with
        // "%", so a missing progress text fails here.
        assertTrue(String.valueOf(text()).endsWith("%"));
        return service;
    }

    private String text() {
        Notification n = shadowOf(notifications).getNotification(0);
        // Returns null while there is no notification 0; otherwise returns its EXTRA_TEXT as a
        // string.
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
