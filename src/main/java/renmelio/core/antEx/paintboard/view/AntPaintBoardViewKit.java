/*
 * Declares what the draw module asks of the paint board view: the background and annotation
 * bitmaps, the matrix and scale limits that map the bitmap onto the view, the view size, and
 * drawing paths on screen.
 */
package renmelio.core.antEx.paintboard.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/** What the draw module needs from the paint board view. */
public interface AntPaintBoardViewKit {
    /**
     * picPath and sampleSize are the same pair AntPaintBoardDecoderEvent.initDecoder takes to
     * sharpen a subsampled background.
     */
    void setBackgroundBitmap(Bitmap bitmap, String picPath, int sampleSize);

    void setAnnotationBitmap(Bitmap bitmap);

    Bitmap getBackgroundBitmap();

    Bitmap getAnnotationBitmap();

    void setBitmapRotation(int angle, boolean force);

    /**
     * Maps background bitmap coordinates onto the view; the decoder event inverts it to find which
     * part of the bitmap is visible.
     */
    Matrix getBitmapMatrix();

    RectF getDisplayRect();

    void invalidateView();

    int getBackgroundBitmapWidth();

    int getBackgroundBitmapHeight();

    int getViewWidth();

    int getViewHeight();

    void setAnnotation(boolean isAnnotation);

    boolean isAnnotation();

    void setImageZoomViewListener(AntPaintBoardView.IImageZoomViewListener listener);

    void showContentSync(Rect rect);

    void allAnimationIsFinished();

    void drawPathOnScreen(Path drawPath, Paint drawPaint);

    boolean isBackgroundBitmapNull();

    float getBitmapScale();

    float getMinScale();

    float getMaxScale();

    void setTemporaryPath(Path temporaryPath);
}
