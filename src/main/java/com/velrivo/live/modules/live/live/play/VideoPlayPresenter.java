/*
 * Drives the video-play screen. requestEpisodes loads the episode list and requests the first
 * episode's video object; choiceEpisode and playNext switch episodes; requestVideoDefinition
 * fetches the play URL for the video id kept from the last requestVideoObject call. Results and
 * failures go to the attached VideoPlayFragment. Every request stores its subscription in one
 * field, which onDestroyView unsubscribes.
 */
package com.velrivo.live.modules.live.live.play;

import android.util.Log;

import com.velrivo.live.App;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.LiveEpisodesDTO;
import com.velrivo.live.data.remote.dto.live.VideoDTO;
import com.velrivo.live.data.remote.dto.live.VideoPlayUrlDTO;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.AESUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class VideoPlayPresenter extends Presenter<VideoPlayFragment> implements VideoPlayContract.Presenter {

    private List<LiveEpisodesDTO> liveEpisodesDTOs;

    /**
     * Holds only the most recent request's subscription. Each new request replaces it, so
     * onDestroyView cancels just that one.
     */
    private Subscription http;

    private String mVideoId;
    private String mDefinition;
    /**
     * Index of the marked episode; it starts at 0, which matches the first episode requested in
     * requestEpisodes.
     */
    private int currentEpisodes;

    public void requestEpisodes(String liveId){
        http=LiveHttpMethods.getEpisodes(liveId)
                .subscribe(new Action1<HttpResult<List<LiveEpisodesDTO>>>() {
            @Override
            public void call(HttpResult<List<LiveEpisodesDTO>> listHttpResult) {
                Log.e("2017/7/18 0018", "call(VideoPlayPresenter.java:47)-->>"+listHttpResult.toString());
                liveEpisodesDTOs=listHttpResult.getData();

                // get(0) requires a non-empty list. The first episode's video is requested before
                // the episode views are added, with one addEpisodes call per index.
                Log.e("2017/7/19 0019", "call(VideoPlayPresenter.java:60)-->>"+liveEpisodesDTOs.get(0).getVideoId());
                requestVideoObject(liveEpisodesDTOs.get(0).getVideoId());
                for(int i=0;i<liveEpisodesDTOs.size();i++)
                getView().addEpisodes(i);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("2017/7/18 0018", "call(VideoPlayPresenter.java:52)-->>"+throwable.getMessage());
                getView().getDataError();
            }
        });
    }

    @Override
    public void choiceEpisode(int episodePosition) {
        Log.e("2017/7/19 0019", "choiceEpisode(VideoPlayPresenter.java:75)-->>");
        // Choosing the current episode does nothing. Otherwise the player is released and the old
        // and new marks are swapped before the index changes, so modifyEpisodeStatus still sees
        // the old position.
        if(currentEpisodes!=episodePosition){
            getView().release();
            getView().modifyEpisodeStatus(currentEpisodes, false);
            getView().modifyEpisodeStatus(episodePosition, true);
            currentEpisodes=episodePosition;
            requestVideoObject(liveEpisodesDTOs.get(episodePosition).getVideoId());
        }
    }

    @Override
    public void playNext() {
        Log.e("2017/7/19 0019", "playNext(VideoPlayPresenter.java:87)-->>");
        try{
            // Wraps round to the first episode: with 3 episodes and current index 2, (2 + 1) % 3
            // gives 0. An empty or missing list throws here and the exception is caught, so
            // nothing is played.
            choiceEpisode((currentEpisodes + 1) % liveEpisodesDTOs.size());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /***
     * 请求视频对象
     *
     * @param videoId
     */
    public void requestVideoObject(String videoId) {
        LogUtil.e("------------请求视频对象------1----");

        // Stored before subscribing so that a later requestVideoDefinition or retry targets this
        // video.
        mVideoId = videoId;
        http = LiveHttpMethods.getVideoObject(videoId).subscribe(new Action1<HttpResult<VideoDTO>>() {
            @Override
            public void call(HttpResult<VideoDTO> objectHttpResult) {
                LogUtil.e("------------请求视频对象----response----=" + objectHttpResult.getData().toString());
                getView().notifyVideoObject(objectHttpResult);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.e("------------请求视频对象------失败----");
                getView().getDataError();
                ToastUtil.toast(App.getLiveApplicationContext().getString(R.string.get_play_url_error));
            }
        });
    }

    /***
     * 请求视频播放地址
     *
     * @param videoDefinition
     */
    public void requestVideoDefinition(String videoDefinition) {

        LogUtil.e("------------请求视频播放地址--------" + mVideoId + "==" + videoDefinition);
        mDefinition = videoDefinition;
        // Uses mVideoId from the last requestVideoObject call and always asks for the mp4 format.
        http = LiveHttpMethods.getVideoPlayUrl(mVideoId, "mp4", videoDefinition).subscribe(new Action1<HttpResult<VideoPlayUrlDTO>>() {
            @Override
            public void call(HttpResult<VideoPlayUrlDTO> objectHttpResult) {
                LogUtil.e("-----视频播放地址respose = " + objectHttpResult.getData().toString());
                String videoUrl = objectHttpResult.getData().getUrl();
                String secretKey = objectHttpResult.getData().getSecretKey();

                String mEncryptKey;
                // A blank secret key sends type 0 with a fixed key; otherwise the AES-decrypted
                // key is sent with type 1.
                if (StrUtil.isBlank(secretKey)) {
                    getView().notifyVideoPlayUrl(videoUrl, 0, "demoapp");
                } else {
                    mEncryptKey = AESUtil.decrypt(secretKey);
                    getView().notifyVideoPlayUrl(videoUrl, 1, mEncryptKey);
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().getDataError();
                LogUtil.e("-------获取播放地址失败--");
                ToastUtil.toast(App.getLiveApplicationContext().getString(R.string.get_play_url_error));
            }
        });
    }

    /**
     * Re-requests the play URL with the last definition asked for; mDefinition is null if
     * requestVideoDefinition has not run yet.
     */
    @Override
    public void retry() {
        getView().notifyRetry();
        requestVideoDefinition(mDefinition);
    }

    @Override
    public void share() {
        LogUtil.e("play share");
        getView().share();
    }

    @Override
    public void onDestroyView() {
        // onDestroyView()的时候取消订阅
        if (http != null) {
            http.unsubscribe();
        }
        super.onDestroyView();
    }
}
