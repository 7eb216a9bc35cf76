/*
 * Sharpens a zoomed-in background that was loaded with a sample size. initDecoder opens the source
 * picture once per background; decodeBitmap then maps the view rectangle back into bitmap
 * coordinates, decodes only that part of the source at the detail the zoom needs, and records
 * where it lands. drawDecoderBitmap paints that region through the same bitmap matrix as the
 * background, so it covers the background's pixels exactly. A skipped or failed decode leaves no
 * region, so only the plain background shows.
 */
package renmelio.core.antEx.paintboard.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import java.io.IOException;

/**
 * A background decoded with a sample size looks blurred when zoomed in. This decodes the visible
 * part of the source picture at the resolution the zoom needs and draws it over the background.
 */
public class AntPaintBoardDecoderEvent {
    private final AntPaintBoardView mView;
    /**
     * Null when the background was not subsampled or the picture could not be opened; decodeBitmap
     * then does nothing.
     */
    private BitmapRegionDecoder mDecoder;
    private Bitmap mRegionBitmap;
    /** Where the region bitmap sits, in background bitmap coordinates. */
    private final RectF mRegionDst = new RectF();

    public AntPaintBoardDecoderEvent(AntPaintBoardView view) {
        mView = view;
    }

    /** Opens the source picture when it was subsampled; otherwise there is nothing to refine. */
    public void initDecoder(String picPath, int sampleSize) {
        // Drops the previous picture's decoder and region first, so a new background never shows
        // the old page's detail.
        _release();
        // With a sample size of 1 or less the background already holds every source pixel, so
        // there is nothing finer to decode.
        if (sampleSize <= 1 || TextUtils.isEmpty(picPath)) {
            return;
        }
        try {
            mDecoder = BitmapRegionDecoder.newInstance(picPath, false);
        } catch (IOException e) {
            mDecoder = null;
        }
    }

    /** Decodes the visible area when the zoom shows more detail than the subsampled background has. */
    public void decodeBitmap(int sampleSize) {
        // Cleared first, so any early return below leaves nothing to draw rather than the region
        // decoded for an earlier viewport.
        mRegionBitmap = null;
        float scale = mView.getBitmapScale();
        if (mDecoder == null || scale <= 1f || mView.getViewWidth() == 0) {
            return;
        }
        Matrix inverse = new Matrix();
        // A singular matrix, such as one with zero scale, cannot be inverted, and the visible area
        // cannot be found.
        if (!mView.getBitmapMatrix().invert(inverse)) {
            return;
        }
        RectF visible = new RectF(0, 0, mView.getViewWidth(), mView.getViewHeight());
        inverse.mapRect(visible);
        // Clips the visible area to the bitmap; when the view shows none of the bitmap there is
        // nothing to decode.
        if (!visible.intersect(0, 0, mView.getBackgroundBitmapWidth(), mView.getBackgroundBitmapHeight())) {
            return;
        }
        // Background coordinates times sampleSize give source pixels. Left and top are truncated
        // and right and bottom rounded up, so the region covers the whole view: with sampleSize 4,
        // a visible span of 10.4 to 50.2 becomes source pixels 41 to 201.
        Rect src = new Rect((int) (visible.left * sampleSize), (int) (visible.top * sampleSize),
                (int) Math.ceil(visible.right * sampleSize), (int) Math.ceil(visible.bottom * sampleSize));
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        // Screen pixels per source pixel is scale / sampleSize; below 1 the source can be sampled.
        while (scale * opts.inSampleSize * 2 <= sampleSize) {
            opts.inSampleSize *= 2;
        }
        try {
            mRegionBitmap = mDecoder.decodeRegion(src, opts);
        } catch (RuntimeException e) {
            // A decode failure only costs the extra detail; the subsampled background still shows.
            mRegionBitmap = null;
        }
        // Divides the rounded source rectangle back to bitmap coordinates (41 to 201 becomes 10.25
        // to 50.25), so the decoded pixels line up with the background even though the region is
        // slightly larger than the view.
        mRegionDst.set(src.left / (float) sampleSize, src.top / (float) sampleSize,
                src.right / (float) sampleSize, src.bottom / (float) sampleSize);
    }

    public void drawDecoderBitmap(Canvas canvas, int sampleSize) {
        if (mRegionBitmap == null) {
            return;
        }
        canvas.save();
        // Uses the background's own matrix, so zoom and pan place the region exactly over the part
        // of the background it replaces.
        canvas.concat(mView.getBitmapMatrix());
        canvas.drawBitmap(mRegionBitmap, null, mRegionDst, null);
        canvas.restore();
    }

    private void _release() {
        if (mDecoder != null) {
            mDecoder.recycle();
        }
        mDecoder = null;
        mRegionBitmap = null;
    }
}
