/*
 * Takes a Context at construction and keeps no reference to it.
 */
package tb.tbconfsdkuikit.module.video;

import android.content.Context;

/** Prompts of the video module, shown in the given context. */
public class TBPVideoMessageShow {
    public TBPVideoMessageShow(Context context) {
    }
}
