package com.velrivo.live.modules.live.live.play;

import com.velrivo.live.data.remote.dto.live.VideoDTO;
import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;
import com.velrivo.live.utils.http.HttpResult;

/**
 * Defines the two sides of the video-play screen. View receives video data, play URLs, speed text,
 * errors and episode updates, while Presenter handles retry, share, episode choice and moving to
 * the next episode.
 */
public class VideoPlayContract {

    interface View extends ILiveBaseView {

        void notifyVideoObject(HttpResult<VideoDTO> result);

        void notifyRetry();

        /**
         * VideoPlayPresenter passes type 0 with a fixed key when no secret key came back, and type
         * 1 with the decrypted key otherwise.
         */
        void notifyVideoPlayUrl(String videoPlayUrl, int type, String priKey);

        void notifyInternetSpeed(String str);

        void getDataError();

        void addEpisodes(int layoutType);

        void modifyEpisodeStatus(int episodePosition,boolean isSelected);

        void  release();
    }

    interface Presenter extends ILiveBasePresenter {

        void retry();

        void share();

        void choiceEpisode(int episodePosition);

        void  playNext();
    }
}
