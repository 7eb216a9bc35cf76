/*
 * Starts Tinker's loader at process launch, then hands application lifecycle work to the class
 * named LiveApplicationLike.
 */
package com.velrivo.live;

import com.tencent.tinker.loader.app.TinkerApplication;

public class LiveApp extends TinkerApplication {

    public LiveApp() {

        // 7: tinker flags (dex, library and resource patching)
        super(7, "com.velrivo.live.LiveApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
