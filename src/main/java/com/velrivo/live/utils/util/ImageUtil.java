/*
 * Moves images through a chain of files. A gallery pick is copied into L.TAKE_PIC_IMAGE_FILENAME
 * and handed to the Crop library, which writes L.CROP_IMAGE_FILENAME. A result can then be shrunk
 * and turned upright into a new JPEG named by timestamp under L.IMAGE_FILEDIR. Compression and
 * view capture both end in write, which JPEG-encodes a bitmap to a file, and each path that writes
 * into the directory first creates it through mkImageDir. Compression first reads only the bounds
 * and picks a power-of-two sample size, so large photos are not decoded at full size.
 */
package com.velrivo.live.utils.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.soundcloud.android.crop.Crop;
import com.velrivo.live.utils.L;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Image helpers: gallery copy and crop (request 6709, output L.CROP_IMAGE_FILENAME), compression,
 * rendering views to bitmaps and saving them under L.IMAGE_FILEDIR.
 */
public class ImageUtil {

    /** Longest side of a compressed image, and of a size-capped crop. */
    private static final int MAX_SIDE = 1280;

    /**
     * Compression callbacks, all on the main thread.
     */
    public interface ICompress {
        /**
         * Runs on the main thread before the decode starts on the io thread.
         */
        void onStart();

        /**
         * Receives the new file in L.IMAGE_FILEDIR; the source file is left where it is.
         */
        void onComplete(File file);

        /**
         * Receives decode and write failures; an IOException arrives wrapped in a
         * RuntimeException.
         */
        void onError(Throwable e);
    }

    /**
     * Copies the picked gallery image (data.getData()) to L.TAKE_PIC_IMAGE_FILENAME and, when crop
     * is set, crops it at x:y (see crop for limitSize).
     */
    public static void CursorImage(Intent data, Activity activity, boolean crop, int x, int y, boolean limitSize) {
        // A result Intent without a data Uri changes nothing and starts no crop.
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        try {
            // openInputStream can return null, and copy turns that into FileNotFoundException, so
            // it is logged like any other failure. SecurityException covers a Uri the app may not
            // read.
            copy(activity.getContentResolver().openInputStream(uri), L.TAKE_PIC_IMAGE_FILENAME);
        } catch (IOException | SecurityException e) {
            LogUtil.e("ImageUtil", "copy picked image: " + e);
            // A failed copy starts no crop, so no crop result follows.
            return;
        }
        if (crop) {
            // The crop reads the local copy rather than the picked Uri.
            crop(activity, L.TAKE_PIC_IMAGE_FILENAME.getAbsolutePath(), x, y, limitSize);
        }
    }

    /**
     * Starts the crop screen at x:y into L.CROP_IMAGE_FILENAME; the result comes back as request
     * 6709. limitSize caps the output at MAX_SIDE for callers that use the crop file as it is;
     * without it the full crop is kept (the caller compresses it).
     */
    public static void crop(Activity activity, String path, int x, int y, boolean limitSize) {
        mkImageDir();
        // Any earlier crop output is removed first, so a leftover file cannot pass for this crop's
        // result.
        L.CROP_IMAGE_FILENAME.delete();
        // withAspect fixes only the ratio: with x = 1 and y = 1 the crop is square, at whatever
        // size the user picks.
        Crop crop = Crop.of(Uri.fromFile(new File(path)), Uri.fromFile(L.CROP_IMAGE_FILENAME)).withAspect(x, y);
        if (limitSize) {
            crop.withMaxSize(MAX_SIDE, MAX_SIDE);
        }
        crop.start(activity);
    }

    /**
     * The file is deleted at the start of each crop, so it exists only once a crop has written it.
     */
    public static String getCurrentCropImagePath() {
        return L.CROP_IMAGE_FILENAME.getAbsolutePath();
    }

    /**
     * Rotation in degrees recorded in the image's EXIF data, 0 when there is none.
     */
    public static int getBitmapDegree(String path) {
        try {
            // A missing orientation tag defaults to ORIENTATION_NORMAL. That case, and flipped or
            // transposed orientations, fall through to 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            // An image whose EXIF data can't be read also returns 0, so callers just skip
            // rotation.
            LogUtil.e("ImageUtil", "exif: " + e);
        }
        return 0;
    }

    /**
     * Decodes a resource scaled down by a power of two to about reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. The second
        // pass decodes with the chosen inSampleSize.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // For example, a 2000x1500 resource with 480x320 requested gets sample 4, because 2000/8 =
        // 250 is below 480. It decodes to 500x375.
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Scales the image to at most MAX_SIDE, turns it upright and writes it as a JPEG into
     * L.IMAGE_FILEDIR on a background thread. The listener hears about it on the main thread.
     */
    public static void compress(final File file, final ICompress listener) {
        // The first observeOn is what moves onStart to the main thread. Without it, onStart would
        // run on the caller's thread.
        Observable.just(file)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<File>() {
                    @Override
                    public void call(File f) {
                        listener.onStart();
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File f) {
                        try {
                            return compressFile(f);
                        } catch (IOException e) {
                            // Func1 can't throw checked exceptions, so the IOException is wrapped.
                            // The error callback receives the RuntimeException, with the original
                            // as its cause.
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File out) {
                        listener.onComplete(out);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.e("ImageUtil", "compress: " + e);
                        listener.onError(e);
                    }
                });
    }

    /**
     * Each compression reports only to the listener it was given and keeps none afterwards, so a
     * screen going away has nothing to clear.
     */
    public static void clearLubanLisenter() {
    }

    /**
     * Lays out a view that is not on screen at the size its layout params give (fixed dp sizes)
     * and draws it to a bitmap.
     */
    public static Bitmap getQrBitmap(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A missing or non-positive width or height (MATCH_PARENT, WRAP_CONTENT) becomes
        // UNSPECIFIED, and the view takes its content size on that axis. Positive values are used
        // exactly.
        view.measure(spec(lp == null ? 0 : lp.width), spec(lp == null ? 0 : lp.height));
        // Laying out at the origin gives the view its measured size, which captureViewImage needs
        // to be non-zero.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return captureViewImage(view);
    }

    /**
     * Draws a laid-out view on white; null when it has no size yet.
     */
    public static Bitmap captureViewImage(View view) {
        // A view that has not been laid out has a size of 0, and createBitmap throws for a zero
        // size, so null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill makes transparent parts of the view come out white in the JPEG, which has
        // no alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG into L.IMAGE_FILEDIR and returns its path, or null on failure.
     */
    public static String saveBitmap2Local(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = newImageFile();
        try {
            // Quality is 90 here against 80 in compression. The bitmap is not recycled and stays
            // with the caller.
            write(bitmap, file, 90);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("ImageUtil", "save bitmap: " + e);
            return null;
        }
    }

    /**
     * Decodes the file on an io thread; emits an error when it can't be read.
     */
    public static Observable<Bitmap> rxGetBitmapFromDisk(final String path) {
        // fromCallable waits until subscription to decode, and subscribeOn moves the decode to io.
        // Results also arrive on io unless the caller adds observeOn.
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    // decodeFile returns null rather than throwing for a missing or undecodable
                    // file, so the null becomes an error emission.
                    throw new FileNotFoundException(path);
                }
                return bitmap;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Decodes src subsampled toward MAX_SIDE, then applies exact scaling and EXIF rotation in one
     * matrix. It writes a quality-80 JPEG to a new file and recycles every bitmap it created.
     */
    private static File compressFile(File src) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options, MAX_SIDE, MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + src);
        }
        // For example, a 4000x3000 photo gets sample 2 (4000/4 = 1000 is below 1280) and decodes
        // to 2000x1500. Scale 1280/2000 = 0.64 then gives 1280x960.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int degree = getBitmapDegree(src.getAbsolutePath());
        // The copy is skipped when nothing changes, so an unrotated 800x600 image is written as
        // decoded.
        if (scale < 1f || degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // Rotation follows scaling, and the 90 and 270 cases swap the sides, so a 1280x960
            // shot with degree 90 comes out 960x1280.
            matrix.postRotate(degree);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same instance when the matrix changes nothing; recycling
            // it then would destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = newImageFile();
        try {
            write(bitmap, out, 80);
        } finally {
            // The bitmap is recycled even when writing fails, and the IOException still reaches
            // compress.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Returns the largest power of two that keeps both decoded sides at or above the request. It
     * returns 1 when the request is not positive or the image is already smaller. Because both
     * sides must stay large enough, the smaller ratio decides.
     */
    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        // outWidth and outHeight are -1 when bounds decoding failed, which ends the loop at sample
        // 1.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private static void mkImageDir() {
        if (!L.IMAGE_FILEDIR.exists()) {
            L.IMAGE_FILEDIR.mkdirs();
        }
    }

    private static File newImageFile() {
        mkImageDir();
        return new File(L.IMAGE_FILEDIR, System.currentTimeMillis() + ".jpg");
    }

    private static void write(Bitmap bitmap, File file, int quality) throws IOException {
        // close sits in finally, so the stream is released even if compress throws.
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }

    /**
     * Closes both streams, the input included, when it finishes or fails.
     */
    private static void copy(InputStream in, File file) throws IOException {
        if (in == null) {
            // A null stream from the ContentResolver is reported as FileNotFoundException, which
            // CursorImage logs.
            throw new FileNotFoundException("no stream");
        }
        mkImageDir();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
