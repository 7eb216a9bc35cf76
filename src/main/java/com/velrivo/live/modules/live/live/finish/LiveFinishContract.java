/*
 * Pairs the finish screen's result callback with the presenter's stop request, whose map carries
 * the server parameters.
 */
package com.velrivo.live.modules.live.live.finish;

import com.velrivo.live.data.remote.dto.live.StopLiveDTO;

import java.util.Map;

public interface LiveFinishContract {
    interface View {
        void showLiveResult(StopLiveDTO liveVideoInfoDTO);
    }


    interface Presenter {
        void stopLive(Map<String,String> param);
    }
}
