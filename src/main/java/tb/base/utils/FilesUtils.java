/*
 * Deletion helpers that accept empty paths and either report failures or ignore them instead of
 * throwing.
 */
package tb.base.utils;

import android.text.TextUtils;

import java.io.File;

public class FilesUtils {
    /** Deletes the files directly inside a directory; the directory itself stays. */
    public static void deleteFiles(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File[] files = new File(dirPath).listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subdirectories and their contents are left in place, and failures to delete single
            // files are ignored.
            if (f.isFile()) {
                f.delete();
            }
        }
    }

    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File f = new File(filePath);
        return f.isFile() && f.delete();
    }
}
