/*
 * Extends the live view contract with orientation switching and a landscape query.
 */
package com.velrivo.live.modules.live.live;

public class LiveStreamContract {
    public interface View extends ILiveContract.View {
        void switchScreen();

        boolean isLandscape();
    }

    public interface Presenter extends ILiveContract.Presenter {

    }
}
