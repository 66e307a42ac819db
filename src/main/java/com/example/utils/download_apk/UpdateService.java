/*
 * Downloads an APK in the background and reports progress and the result through a status-bar
 * notification. onStartCommand reads the "downloadUrl" extra, chooses the target file and starts a
 * worker thread. The worker streams the file through downloadUpdateFile and posts
 * DOWNLOAD_COMPLETE or DOWNLOAD_FAIL to updateHandler. The handler replaces the notification with
 * an install prompt or a failure notice and then stops the service. Every notification uses id 0,
 * so each one replaces the previous one. The file paths, the notification manager and the builder
 * are fields that these steps share.
 */
package com.example.utils.download_apk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.example.maomaoshare.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    private static final int DOWNLOAD_COMPLETE = 0;
    private static final int DOWNLOAD_FAIL = 1;
    private static final String TAG = "UpdateService";
    private String downloadUrl;
    private File updateDir = null;
    private File updateFile = null;
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    private Notification.Builder builder = null;
    private Notification notification = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    /**
     * Replaced by the app label on every start command. It serves as the notification title and as
     * the APK file name.
     */
    private String appName = "程序名称";

    class updateRunnable implements Runnable {
        /**
         * Obtained from updateHandler when the runnable is built; run() sets its what code and
         * sends this one message on every path.
         */
        Message message = updateHandler.obtainMessage();

        public void run() {
            // Defaults to success. Only a zero-byte download or an exception switches it to
            // DOWNLOAD_FAIL.
            message.what = DOWNLOAD_COMPLETE;
            try {
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }
                // A result of 0 means nothing was written, for example when the response body is
                // empty, and the worker reports it as a failure.
                long downloadSize = downloadUpdateFile(downloadUrl, updateFile);
                if (downloadSize > 0) {
                    updateHandler.sendMessage(message);
                } else {
                    message.what = DOWNLOAD_FAIL;
                    updateHandler.sendMessage(message);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                message.what = DOWNLOAD_FAIL;
                updateHandler.sendMessage(message);
            }
        }
    }

    /**
     * Created on the main thread while the service is constructed, so messages from the worker are
     * handled there, where the notifications are posted and stopSelf is called.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    Uri uri = Uri.fromFile(updateFile);
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    // The APK MIME type lets the system package installer open the file when the
                    // notification is tapped.
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, installIntent, 0);

                    builder = new Notification.Builder(UpdateService.this);
                    builder.setContentTitle(appName);
                    builder.setContentText("下载完成,点击安装");
                    builder.setSmallIcon(R.mipmap.logo);
                    builder.setContentIntent(updatePendingIntent);
                    notification = builder.build();
                    updateNotificationManager.notify(0, notification);
                    stopSelf();
                    break;
                case DOWNLOAD_FAIL:
                    builder = new Notification.Builder(UpdateService.this);
                    builder.setContentTitle(appName);
                    builder.setContentText("下载失败");
                    builder.setSmallIcon(R.mipmap.logo);
                    notification = builder.build();
                    updateNotificationManager.notify(0, notification);
                    stopSelf();
                    break;
                default:
                    stopSelf();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appName = getApplicationName();
        // A null intent carries no URL, so this start is stopped, and START_NOT_STICKY keeps the
        // system from restarting it.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        downloadUrl = intent.getStringExtra("downloadUrl");
        Log.v(TAG, "downloadUrl :" + downloadUrl);
        // The download starts only when external storage is mounted; otherwise nothing is
        // scheduled for this start.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            updateDir = new File(initCacheDirPath());
            if (!updateDir.exists()) {
                updateDir.mkdirs();
            }
            // Named after the app label, so a label of "Shop" gives Shop.apk inside the /comm/
            // folder. A later download overwrites it.
            updateFile = new File(updateDir, appName + ".apk");
            Log.v(TAG, "updateDir :" + updateDir);
            Log.v(TAG, "updateFile :" + updateFile);
            updateNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            updateNotification = new Notification();
            updateNotification.icon = R.mipmap.logo;
            builder = new Notification.Builder(UpdateService.this);
            builder.setContentTitle(appName + "正在下载...");
            builder.setContentText("0%");
            builder.setSmallIcon(R.mipmap.logo);
            notification = builder.build();
            // Posts an initial 0% notification under id 0, which the progress updates and the
            // final result reuse.
            updateNotificationManager.notify(0, notification);
            Log.v(TAG, "start download");
            new Thread(new updateRunnable()).start();

        }
        return super.onStartCommand(intent, flags, startId);
    }

    private String initCacheDirPath() {
        File folderPath;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // mkdir creates only this one folder under the external storage root. Without mounted
            // storage, the app's internal cache directory is used instead.
            folderPath = new File(Environment.getExternalStorageDirectory()
                    + "/comm/");
            if (!folderPath.exists()) {
                folderPath.mkdir();
            }
        } else {
            folderPath = this.getApplicationContext()
                    .getCacheDir();
        }
        return folderPath.getAbsolutePath();
    }

    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        // Uses the label that the package manager shows for this app's own package.
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    public long downloadUpdateFile(String downloadUrl, File saveFile) throws Exception {
        // Holds the last percentage step that was notified, in steps of 10.
        int downloadCount = 0;
        // 已下载文件总大小
        int currentSize = 0;
        // 本次已下载的字节数
        long totalSize = 0;
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(downloadUrl);
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            if (currentSize > 0) {
                // 断点续传
                httpConnection.setRequestProperty("RANGE", "bytes=" + currentSize + "-");
            }
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);
            // getContentLength is -1 when the server sends no length. That turns off the progress
            // notifications below but does not stop the download.
            int updateTotalSize = httpConnection.getContentLength();
            // A 404 raises an exception, so the worker reports failure instead of saving an error
            // page as the APK.
            if (httpConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            is = httpConnection.getInputStream();
            // append false truncates any earlier file with the same name before writing.
            fos = new FileOutputStream(saveFile, false);
            byte[] buffer = new byte[4096];
            int readsize = 0;
            while ((readsize = is.read(buffer)) > 0) {
                fos.write(buffer, 0, readsize);
                totalSize += readsize;
                // 为了防止频繁的通知导致应用吃紧，百分比增加10才通知一次
                if (updateTotalSize > 0 && (downloadCount == 0 || (int) (totalSize * 100 / updateTotalSize) - 10 > downloadCount)) {
                    downloadCount += 10;

                    builder = new Notification.Builder(UpdateService.this);
                    builder.setContentTitle(appName + "正在下载...");
                    builder.setContentText((int) (totalSize * 100 / updateTotalSize) + "%");
                    builder.setSmallIcon(R.mipmap.logo);
                    notification = builder.build();
                    updateNotificationManager.notify(0, notification);
                }
            }
        } finally {
            // Runs on success and on exception, so the connection and both streams are released
            // before any error reaches the worker.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        // Returns the number of bytes written, which the worker compares with zero.
        return totalSize;
    }
}
