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

import java.io.File;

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
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long savedId;
        try {
            savedId = Long.parseLong(Config.getDownloadApkNotificationId());
        } catch (NumberFormatException e) {
            return;
        }
        if (id == -1 || id != savedId) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null || !isSuccessful(dm, id)) {
            return;
        }
        Uri uri = dm.getUriForDownloadedFile(id);
        String path = uri == null ? null : getFilePathFromUri(context, uri);
        if (path != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
    }

    private static boolean isSuccessful(DownloadManager dm, long id) {
        Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
        if (c == null) {
            return false;
        }
        try {
            return c.moveToFirst()
                    && c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            c.close();
        }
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
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor c = null;
            try {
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
                if (c != null) {
                    c.close();
                }
            }
        }
        return null;
    }
}
