/*
 * Small stateless helpers for lists, phone-number strings, storage and package metadata. Each
 * method stands alone. The storage helper prefers the directory held in L.FILEDIR and reports lack
 * of space through ToastUtil. The package helpers fall back to fixed values when the context or
 * package manager gives nothing usable.
 */
package com.velrivo.live.utils.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.velrivo.live.App;
import com.velrivo.live.utils.L;

import java.io.File;
import java.util.Collection;
import java.util.List;

public class QUtil {
    /**
     * 100 MiB, that is 104857600 bytes, the free-space threshold used by getDownloadDir.
     */
    public final static int ENOUGH_SPACE = 100 * 1024 * 1024;

    public static int getSize(Collection list) {
        return list == null ? 0 : list.size();
    }

    public static boolean isMobileNO(String mobiles) {
        // Only the length is checked: any string of exactly 11 characters passes, whether or not
        // it holds digits.
        return !(TextUtils.isEmpty(mobiles) || mobiles.length() != 11);

    }

    /**
     * Merges addList into originallList in place. An element that is already present (by equals)
     * replaces the first match at the same index, so order is kept, and new elements are appended.
     * A null addList changes nothing because getSize returns 0.
     */
    public static void addListAvoidRepeat(List addList, List originallList) {
        for (int i = 0, size = getSize(addList); i < size; i++) {
            int position = originallList.indexOf(addList.get(i));
            if (position != -1) {
                originallList.remove(position);
                originallList.add(position, addList.get(i));
            } else {
                originallList.add(addList.get(i));
            }
        }
    }

    /**
     * Keeps the first three and last four characters and stars the middle. For example,
     * "12345678901" (11 chars) gives "123" + 4 stars + "8901". Strings of 7 or fewer characters
     * come back unchanged, and origin must not be null.
     */
    public static String replaceNumberByAsterisk(String origin) {
        int length = origin.length();
        StringBuilder s = new StringBuilder(20);
        if (length > 7) {
            //for the cellphone number
            s.append(origin.substring(0, 3));
            for (int i = 0; i < length - 7; i++) {
                s.append('*');
            }
            s.append(origin.substring(length - 4, length));
            return s.toString();
        }
        return origin;
    }

    /**
     * Tries external storage first: if it is mounted with at least ENOUGH_SPACE free, the method
     * returns L.FILEDIR, creating it if absent. Otherwise it checks free space on the system root
     * directory and, above the threshold, returns the public Downloads folder. If that fails too,
     * it shows a toast and returns null.
     */
    public static File getDownloadDir() {
        File downloadDir = null;
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File sdCardFile = Environment.getExternalStorageDirectory();
            long freeSpace = sdCardFile.getFreeSpace();
            if (freeSpace >= ENOUGH_SPACE) {
                downloadDir = L.FILEDIR;
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                return downloadDir;
            }
        }
        long freeSpace = Environment.getRootDirectory().getFreeSpace();
        //空余空间大于100M才可以用Download文件夹保存;
        if (freeSpace > ENOUGH_SPACE) {
            downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
        } else {
            ToastUtil.toast("存储空间不足");
        }
        return downloadDir;
    }

    public static String getPackageName() {
        String packageName = App.getLiveApplicationContext().getPackageName();
        if (StrUtil.isBlank(packageName)) {
            packageName = "com.velrivo.live";
        }
        return packageName;
    }


    /*返回versionName*/
    public static String getVersionName(Context context) {

        // Returned unchanged when the package lookup throws.
        String versionName = "3.0.1";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /*返回versionCode*/
    public static int getVersionCode(Context context) {

        // Fallback code returned when the lookup throws.
        int versionCode = 10;
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
