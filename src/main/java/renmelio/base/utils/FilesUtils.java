/*
 * Builds paths to app-owned directories and creates them on demand, reporting failure as an empty
 * string instead of null or an exception.
 */
package renmelio.base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FilesUtils {

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** App-private external dir of the given type plus a sub folder, created; "" if unavailable. */
    public static String getPrivateAlbumStorageFilesDir(Context context, String type, String subDir) {
        if (context == null) {
            return "";
        }
        // getExternalFilesDir returns null when shared storage is not available.
        File base = context.getExternalFilesDir(type);
        return base == null ? "" : _mkdirs(new File(base, subDir));
    }

    /** App-internal files dir plus a relative path, created; "" if unavailable. */
    public static String getInternalFilesDir(Context context, String subDir) {
        if (context == null) {
            return "";
        }
        return _mkdirs(new File(context.getFilesDir(), subDir));
    }

    private static String _mkdirs(File dir) {
        // An existing directory is returned as it is; a file already at the path, or a failed
        // create, gives "".
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }
}
