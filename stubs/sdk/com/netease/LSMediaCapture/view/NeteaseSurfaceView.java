// Stand-in for the Netease live-capture SDK (a camera and streaming device no registry serves):
// the preview surface, a plain SurfaceView that keeps the preview width it is given.
package com.netease.LSMediaCapture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class NeteaseSurfaceView extends SurfaceView {
    private int previewWidth;

    public NeteaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        requestLayout();
    }

    public int getPreviewWidth() {
        return previewWidth;
    }
}
