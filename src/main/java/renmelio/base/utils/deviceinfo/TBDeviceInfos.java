/*
 * Formats build and package details into single strings, through one shared instance.
 */
package renmelio.base.utils.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** Device and app descriptions sent with conference reports. */
public class TBDeviceInfos {
    private static final TBDeviceInfos sInstance = new TBDeviceInfos();

    public static TBDeviceInfos getInstances() {
        return sInstance;
    }

    public String getHardwareSystemInfo() {
        // Reads only static Build fields, so it needs no context.
        return Build.MANUFACTURER + " " + Build.MODEL + " cpu:" + Build.HARDWARE;
    }

    public String getSoftSystemInfo(Context context) {
        String app = "";
        if (context != null) {
            try {
                // Flag 0 asks only for the basic package info, which includes versionName.
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                app = " app:" + context.getPackageName() + " " + pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is not found, the name is kept without a version.
                app = " app:" + context.getPackageName();
            }
        }
        return "Android " + Build.VERSION.RELEASE + " sdk:" + Build.VERSION.SDK_INT + app;
    }
}
