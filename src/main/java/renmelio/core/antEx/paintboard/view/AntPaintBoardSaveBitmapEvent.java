/*
 * Writes a PNG of a whiteboard page after a delay: startToSaveBitmapToSD schedules the save on the
 * main looper, and stopSaveBitmapToSD cancels it if it has not run. When it runs, the background
 * is copied and the annotation drawn onto the copy on the main thread, and only the file write
 * moves to a worker thread. init must come before start or stop, because both do nothing while the
 * handler is null.
 */
package renmelio.core.antEx.paintboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a page that has no picture file (a whiteboard page) as a PNG, background plus
 * annotation, so the page browser can show it. The save runs shortly after the page is shown,
 * on a worker thread, and is dropped when another page comes first.
 */
public class AntPaintBoardSaveBitmapEvent {
    /**
     * The page must stay shown for this long before it is saved.
     */
    private static final long SAVE_DELAY_MS = 1000;
    private final AntPaintBoardView mView;
    private Handler mHandler;
    private String mszFileName;

    private final Runnable mSaveRunnable = new Runnable() {
        @Override
        public void run() {
            _save();
        }
    };

    public AntPaintBoardSaveBitmapEvent(Context context, AntPaintBoardView view) {
        mView = view;
    }

    public void init() {
        // Creates the handler only once, so repeated init calls keep any save already pending.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void unInit() {
        stopSaveBitmapToSD();
        // Cancels a pending save before dropping the handler; later start calls then do nothing
        // until init.
        mHandler = null;
    }

    public void setSaveBitmapFileName(String fileName) {
        mszFileName = fileName;
    }

    public void startToSaveBitmapToSD() {
        if (mHandler != null) {
            mHandler.postDelayed(mSaveRunnable, SAVE_DELAY_MS);
        }
    }

    public void stopSaveBitmapToSD() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mSaveRunnable);
        }
    }

    private void _save() {
        // Read once when the save runs, so the worker writes to the name set at that moment even
        // if it changes afterwards.
        final String fileName = mszFileName;
        Bitmap background = mView.getBackgroundBitmap();
        if (TextUtils.isEmpty(fileName) || background == null || background.isRecycled()) {
            return;
        }
        // The worker gets its own mutable copy, so later changes to the view's bitmaps cannot
        // reach the file being written.
        final Bitmap page = background.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap annotation = mView.getAnnotationBitmap();
        if (annotation != null && !annotation.isRecycled()) {
            // Drawn at the origin with no scaling, so it lines up only when the annotation shares
            // the background's pixel grid.
            new Canvas(page).drawBitmap(annotation, 0, 0, null);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(fileName);
                    page.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } catch (IOException e) {
                    // the page keeps its previous thumbnail
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            // nothing to release
                        }
                    }
                }
            }
        }, "ant-save-page").start();
    }
}
