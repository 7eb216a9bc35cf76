/*
 * Reacts to finished downloads by matching the broadcast's download id against the id stored
 * through Config. It then checks the download's status through AppUpdateManager and hands the
 * file's uri to AppUpdateManager.startInstall. A wrong action, a mismatched or unreadable id, or
 * an unsuccessful status ends silently. The static getFilePathFromUri turns a file or content uri
 * into a filesystem path and shares no state with onReceive.
 */
package com.velrivo.live.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.velrivo.live.utils.Config;
import com.velrivo.live.utils.manager.AppUpdateManager;

/**
 * Receives DownloadManager's ACTION_DOWNLOAD_COMPLETE. When the finished download is the APK whose
 * id AppUpdateManager saved in Config and it succeeded, the installer is started for it.
 */
public class ApkDownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        // -1 is the default when the extra is missing, and it is rejected below.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long savedId;
        try {
            // parseLong throws NumberFormatException for a null or non-numeric stored value, so
            // nothing is installed in that case.
            savedId = Long.parseLong(Config.getDownloadApkNotificationId());
        } catch (NumberFormatException e) {
            return;
        }
        // Downloads of other apps broadcast this same action, so only the saved id continues.
        if (id == -1 || id != savedId) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The status is read again because this broadcast is also sent for failed downloads.
        if (dm == null || new AppUpdateManager(context).getDownloadStatus(id) != DownloadManager.STATUS_SUCCESSFUL) {
            return;
        }
        // A null uri gives no file path, so no installer is started.
        AppUpdateManager.startInstall(context, dm.getUriForDownloadedFile(id));
    }

    /**
     * File path behind a file:// uri, or the _data column of a content:// uri; null when neither
     * gives one.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is treated as a plain path. For example, "/x/a.apk" gives that
        // path back.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor c = null;
            try {
                // Only the _data column is requested. A provider without that column gives an
                // index below 0 or throws, and both cases end in null.
                c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (c != null && c.moveToFirst()) {
                    int index = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return c.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed on every path, including the return from inside try.
                if (c != null) {
                    c.close();
                }
            }
        }
        return null;
    }
}
