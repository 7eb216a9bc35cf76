package tb.tbconfsdkuikit.module.video;

import android.content.Context;

/** Prompts of the video module, shown in the given context. */
public class TBPVideoMessageShow {
    private final Context mContext;

    public TBPVideoMessageShow(Context context) {
        mContext = context;
    }
}
