/*
 * Checks the server for a newer version code and, when there is one, shows a dialog whose confirm
 * button starts DownloadService with the apk URL. A second path works through the system
 * DownloadManager. needUpdate reads the download id saved in Config and asks getDownloadStatus for
 * its state. It then either installs the finished apk, after compare and getApkInfo confirm it is
 * newer, or enqueues a fresh download through download, which saves the new id back to Config.
 * That stored id is the state shared between one download and the next status check.
 */
package com.velrivo.live.utils.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.velrivo.live.App;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.home.AppUpdateDTO;
import com.velrivo.live.modules.home.HomeHttpMethods;
import com.velrivo.live.receiver.ApkDownloadCompleteReceiver;
import com.velrivo.live.utils.Config;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.service.DownloadService;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.CustomDialog;

import java.io.File;

public class AppUpdateManager {
    /**
     * Holds the application context rather than the caller's, so the manager does not keep an
     * Activity reference.
     */
    private final Context context;
    private final DownloadManager dm;

    public AppUpdateManager(Context context) {
        // Taken from the passed context before the field switches to the application context.
        dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.context = context.getApplicationContext();
    }

    /**
     * 显示应用更新dialog
     *
     * @param activity    Activity
     * @param versionTips 版本更新简介
     * @param downloadUrl 下载地址
     */
    public void showUpdateDialog(final FragmentActivity activity, String versionTips, final String downloadUrl, String versionName) {
        // A DialogFragment cannot be shown on a destroyed or finishing activity, so the update
        // prompt is silently skipped.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
        StringBuilder newTips = new StringBuilder();
        if (versionTips != null) {
            // Splits on every literal period (escaped because split takes a regex) and puts each
            // piece on its own line, e.g. "Fix bugs.Faster load" becomes "Fix bugs\t\nFaster
            // load\t\n"; the periods themselves are dropped.
            String[] tips = versionTips.split("\\.");
            for (String s : tips) {
                newTips.append(s).append("\t\n");
            }
        }
        new CustomDialog()
                .getDialogViewModel()
                .setTitle("有新版本啦")
                .setTips("新版本" + versionName + "：\n" + newTips)
                .setTipsGravity(Gravity.START)
                .setLeft("稍后更新")
                .setRight("更新")
                .setRightListener(v -> {
                    //更新操作
                    Intent myIntent = new Intent(activity, DownloadService.class);
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // DownloadService reads the apk URL from this extra key.
                    myIntent.putExtra("download_apk_url", downloadUrl);
                    activity.startService(myIntent);
                }).show(activity.getSupportFragmentManager(), "downloadApk");
    }

    /**
     * 提示显示更新提示框
     */
    public void checkUpdate(FragmentActivity activity) {
        // No error handling beyond printing the stack trace, so a failed check shows nothing to
        // the user.
        HomeHttpMethods
                .checkUpdate()
                .subscribe(appUpdateDTOHttpResult -> {
                    AppUpdateDTO appUpdateDTO = appUpdateDTOHttpResult.getData();
                    // isResult is tested first, so a failed response never reaches getVersionCode
                    // on its data; equal version codes show no dialog, only a strictly higher
                    // server code does.
                    if (appUpdateDTOHttpResult.isResult() && QUtil.getVersionCode(activity) < appUpdateDTO.getVersionCode()) {
                        // The server returns a relative path, which is prefixed with L.FILE_SERVER
                        // to form the download URL.
                        showUpdateDialog(activity, appUpdateDTO.getVersionTips(), L.FILE_SERVER + appUpdateDTO.getVersionUrl(), appUpdateDTO.getVersionName());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 应用更新
     *
     * @param apkPath apk下载地址
     */
    private void needUpdate(String apkPath) throws NumberFormatException {
        // The stored id is a string; a non-numeric value makes parseLong throw, and -1 means no
        // download was saved.
        long id = Long.parseLong(Config.getDownloadApkNotificationId());
        if (id != -1) {
            // Any status other than successful or failed (pending, running, paused, or -1 when
            // DownloadManager has no row for the id) leads to no action, so a download in progress
            // is not enqueued twice.
            int downloadStatus = getDownloadStatus(id);
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                Uri uri = dm.getUriForDownloadedFile(id);
                if (uri != null) {
                    // Installs only when the archive is this app's package with a strictly higher
                    // version code; otherwise the stale id is cleared and a new download is
                    // started.
                    if (compare(getApkInfo(context, uri.getPath()), context)) {
                        startInstall(context, uri);
                        return;
                    }
                    Config.clearDownloadApkNotificationId();
                }
                // Also reached when the finished download has no URI; in that case the old id is
                // left in Config until download overwrites it.
                download(apkPath);
                return;
            } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                download(apkPath);
                return;
            }
            return;
        }
        download(apkPath);
    }

    /**
     * Returns false when the system downloads provider is disabled in any of the three ways, or
     * when the lookup throws (for example when that package is absent).
     */
    private boolean canDownloadState() {
        try {
            int state = App.getLiveApplicationContext().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void download(String apkPath) {
        // This local instance, fetched from the application context, hides the field of the same
        // name.
        DownloadManager dm = (DownloadManager) App.getLiveApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("下载");
        request.setDescription("Q慧眼下载中...");
        // Together with the network types above, downloads run on mobile data or Wi-Fi but not
        // while roaming.
        request.setAllowedOverRoaming(false);
        // Saves into the app-specific external Downloads folder under one fixed file name.
        request.setDestinationInExternalFilesDir(App.getLiveApplicationContext(), Environment.DIRECTORY_DOWNLOADS, "qlive.apk");
        long id = dm.enqueue(request);
        // The id is persisted as a string so a later needUpdate can query this download's status.
        Config.saveDownloadApkNotificationId(Long.toString(id));
        ToastUtil.toast(R.string.app_download_start);
    }

    /**
     * 到安装应用界面
     *
     * @param context .
     * @param uri     Uri
     */
    public static void startInstall(Context context, Uri uri) {
        // The content URI is resolved to a file path first; if no path is found, no install screen
        // is opened.
        String path = ApkDownloadCompleteReceiver.getFilePathFromUri(context, uri);
        if (path != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
    }

    /**
     * 获取apk相关信息
     *
     * @param context .
     * @param path    路径
     * @return .
     */
    private static PackageInfo getApkInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        // Parses the archive file without installing it; the result is null when the file cannot
        // be read as an apk.
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            info = null;
        }
        return info;
    }

    /**
     * 版本对比
     *
     * @param info 读取apk信息
     * @param con  Context
     * @return true ：高于当前版本，false：低于或等于当前版本
     */
    private boolean compare(PackageInfo info, Context con) {
        // Returns true only for a non-null archive with this app's package name and a greater
        // version code, e.g. 12 against installed 12 gives false; a lookup failure also yields
        // false.
        if (info != null) {
            String packageName = con.getPackageName();
            if (info.packageName.equals(packageName)) {
                try {
                    PackageInfo packageInfo = con.getPackageManager().getPackageInfo(packageName, 0);
                    if (info.versionCode > packageInfo.versionCode) {
                        return true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 下载状态
     *
     * @param downloadId 下载ID
     * @return int
     */
    public int getDownloadStatus(long downloadId) {
        // Queries only the one download id; the cursor is closed in finally even when the status
        // is returned, and -1 is returned when the cursor is null or has no row.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = dm.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                c.close();
            }
        }
        return -1;
    }
}
