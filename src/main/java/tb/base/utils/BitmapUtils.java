/*
 * Decodes picture files scaled down to fit a maximum side, in two passes: the first reads only the
 * bounds and the second reads the pixels.
 */
package tb.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

public class BitmapUtils {

    /** A decoded picture with its source path and the sample size it was decoded at. */
    public static class BitmapInfo {
        public Bitmap bitmap;
        public String picPath;
        public int inSampleSize = 1;
    }

    /**
     * Decodes a picture file so that neither side exceeds maxSide, halving the sample size as
     * needed. Returns null when the file is missing or cannot be decoded.
     */
    public static BitmapInfo decodeFile(String path, int maxSide) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bounds-only decode reads the size without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // Doubling continues until both sides fit: 4000 by 3000 with maxSide 1024 goes 1, 2, 4,
        // giving about 1000 by 750.
        while (opts.outWidth / sample > maxSide || opts.outHeight / sample > maxSide) {
            sample *= 2;
        }
        // Fresh options are needed so that the second pass decodes pixels rather than bounds
        // again.
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);
        if (bmp == null) {
            return null;
        }
        BitmapInfo info = new BitmapInfo();
        info.bitmap = bmp;
        info.picPath = path;
        info.inSampleSize = sample;
        return info;
    }
}
