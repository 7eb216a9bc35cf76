/*
 * Downloads an APK in the background, shows progress in a notification, then opens the package
 * installer on the saved file. onHandleIntent sets up the notification manager and builder first,
 * because updateProgress uses both. It then streams the URL from the intent extra into a fixed
 * file in the download directory and passes that file to installAPk. IntentService handles each
 * request on its worker thread, one after another.
 */
package com.velrivo.live.utils.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.velrivo.live.R;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Intent Service for downloading files.
 */
public class DownloadService extends IntentService {

    private static final String TAG = "DownloadService";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * One ID is shared by every progress update and by the final cancel, so all updates replace a
     * single notification.
     */
    private static final int NOTIFICATION_ID = 0;
    private static final int BUFFER_SIZE = 10 * 1024;

    public static final String DOWNLOAD_APK_URL = "download_apk_url";
    /**
     * The name is fixed, so each download overwrites the previous APK in the download directory.
     */
    public static final String APK_NAME = "VelriVo.apk";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // 1.获取需要下载的文件夹地址
        File downloadDir = QUtil.getDownloadDir();
        // Without a download directory, the request ends silently, before any notification is
        // shown.
        if (downloadDir == null) return;

        LogUtil.e("DownloadServicetag2--dir=" + downloadDir.getAbsolutePath());
        // 2.初始化下载进度通知
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder = new NotificationCompat.Builder(this);

        String appName = getString(getApplicationInfo().labelRes);

        // From Lollipop on, a different small icon resource is used; older versions use the
        // launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(R.drawable.blue);
        } else {
            mBuilder.setSmallIcon(R.mipmap.launch);
        }

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getApplication().getResources(), R.mipmap.launch));
        mBuilder.setContentTitle(appName);

        // Posts the notification at 0% before connecting.
        updateProgress(0);

        // 3.从Intent中读取出需要下载的文件url地址，启动下载
        String urlStr = intent.getStringExtra(DOWNLOAD_APK_URL);
        InputStream in = null;
        FileOutputStream out = null;

        try {
            URL url;
            LogUtil.e("DownloadService tag2--urlStr=" + urlStr);
            String url1 = StrUtil.getEncodeUrl(urlStr);
            url = new URL(url1);

            LogUtil.e("DownloadService tag2--url1=" + url1);

            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            //设置为Get请求
            urlConnection.setRequestMethod("GET");
            //不需要输出
            urlConnection.setDoOutput(false);
            //设置超时时间
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            urlConnection.setRequestProperty("Charset", "UTF-8");
            urlConnection.setRequestProperty("Accept-Encoding", "gzip, deflate");
            //连接
            urlConnection.connect();
            //获取文件大小
            final long bytetotal = urlConnection.getContentLength();
            long bytesum = 0;
            int byteread = 0;
            in = urlConnection.getInputStream();
            File apkFile = new File(downloadDir, APK_NAME);
            //设置文件输出位置
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[BUFFER_SIZE];
            //4.循环读取文件到本地
            int oldProgress = 0;
            while ((byteread = in.read(buffer)) != -1) {
                bytesum += byteread;
                out.write(buffer, 0, byteread);
                // Gives the truncated percentage of bytes received so far. With bytetotal
                // 2,000,000, after 10,240 bytes it is 1,024,000 / 2,000,000 = 0, and it first
                // reaches 1 once 20,000 bytes have arrived.
                int progress = (int) (bytesum * 100L / bytetotal);
                // 如果进度与之前进度相等，则不更新，如果更新太频繁，否则会造成界面卡顿
                if (progress != oldProgress) {
                    updateProgress(progress);
                }
                oldProgress = progress;
            }


            // 5.进行安装
            installAPk(apkFile);
            // The notification is cancelled as soon as the installer activity has been started,
            // not after installation finishes.
            mNotifyManager.cancel(NOTIFICATION_ID);

        } catch (Exception e) {
            ToastUtil.toast("下载失败");
            e.printStackTrace();
            Log.e(TAG, "download apk file error");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.e("");
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtil.e("");
                }
            }
        }
    }

    private void updateProgress(int progress) {
        mBuilder.setContentText(getString(R.string.android_auto_update_download_progress, progress))
                .setProgress(100, progress, false);
        // Attaches a PendingIntent over an empty Intent so the notification has a content intent;
        // FLAG_CANCEL_CURRENT replaces the one made on the previous update.
        PendingIntent pendingIntent = PendingIntent.getActivity(DownloadService.this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void installAPk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Runs chmod 644 on the file as a separate process without waiting for it; a failure
            // to start it is only logged.
            ProcessBuilder builder = new ProcessBuilder(new String[]{"chmod", "644", apkFile.toString()});
            builder.start();
        } catch (IOException e) {
            LogUtil.e("");
        }

        // The APK MIME type lets the system route the file to the package installer.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//从非Activity的Context启动时需要此标志
        startActivity(intent);
    }
}
