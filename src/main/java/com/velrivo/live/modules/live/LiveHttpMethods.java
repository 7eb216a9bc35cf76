/*
 * Turns the calls of the Live service into static methods. Each returns an Observable that runs on
 * the io scheduler and delivers results on the Android main thread. Most methods pass their
 * arguments straight to a shared service instance. Uploads build a multipart body and create a
 * separate upload service on every call. createLive flattens the form model into a string map.
 * Nothing is sent until a caller subscribes, and reset must run after HttpService changes its
 * setup so that later calls pick up a new instance.
 */
package com.velrivo.live.modules.live;

import com.velrivo.live.data.remote.dto.live.ChatRoomMessageDTO;
import com.velrivo.live.data.remote.dto.live.CreateLiveDTO;
import com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO;
import com.velrivo.live.data.remote.dto.live.HandoutItemDTO;
import com.velrivo.live.data.remote.dto.live.LiveCoverUploadDTO;
import com.velrivo.live.data.remote.dto.live.LiveEpisodesDTO;
import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;
import com.velrivo.live.data.remote.dto.live.OnlineUserDTO;
import com.velrivo.live.data.remote.dto.live.StopLiveDTO;
import com.velrivo.live.data.remote.dto.live.TeacherListDTO;
import com.velrivo.live.data.remote.dto.live.VideoDTO;
import com.velrivo.live.data.remote.dto.live.VideoPlayUrlDTO;
import com.velrivo.live.data.remote.request.Live;
import com.velrivo.live.modules.live.create.CreateLiveViewModel;
import com.velrivo.live.modules.live.live.chat.ChatRoomMessage;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.http.HttpService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveHttpMethods {
    /**
     * Cached like HomeHttpMethods; HomePresenter calls reset after switching environment.
     */
    private static Live live = HttpService.createService(Live.class);

    public static void reset() {
        // Observables already handed out keep the old instance. Only calls made after this line
        // use the new one.
        live = HttpService.createService(Live.class);
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        // Every method goes through this. The request runs on io, and onNext and onError arrive on
        // the main thread, so subscribers may update views. Unsubscribing also happens on io.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HttpResult<List<TeacherListDTO>>> getTeacherList() {
        return schedule(live.queryTeacherList());
    }

    public static Observable<HttpResult<List<LiveEpisodesDTO>>> getEpisodes(String liveVideoId) {
        return schedule(live.queryLiveEpisodes(liveVideoId));
    }

    /**
     * 上传封面: multipart upload through the upload service (base url without api/), module "live".
     */
    public static Observable<HttpResult<List<LiveCoverUploadDTO>>> uploadCover(String filePath) {
        File file = new File(filePath);
        // The form field is named file and carries the local file name. The file is read only when
        // the body is written, so a bad path shows up as an error to the subscriber, not here.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RequestBody module = RequestBody.create(MediaType.parse("text/plain"), "live");
        // A fresh upload service is built for every upload instead of using the cached field, so
        // reset has no effect on uploads.
        return schedule(HttpService.createUploadImageService(Live.class).uploadLiveImage(part, module));
    }

    /**
     * 上传合成后的二维码海报, the same way as the cover
     */
    public static Observable<HttpResult<List<LiveCoverUploadDTO>>> uploadQrCode(String filePath) {
        return uploadCover(filePath);
    }

    public static Observable<HttpResult<List<OnlineUserDTO>>> getOnlineUser(String chatroomId) {
        return schedule(live.queryOnlineUser(chatroomId));
    }

    public static Observable<HttpResult<ChatRoomMessage>> liveChatSendMsg(String chatroomId, String senderId, String imgPath, String alias, String content, int type, String userType) {
        return schedule(live.liveChatSendMsg(chatroomId, senderId, imgPath, alias, content, type, userType));
    }

    public static Observable<HttpResult<ChatRoomMessageDTO>> getLiveChatLatestMsg(String chatroomId, String currentMaxPage) {
        return schedule(live.queryLiveChatLatestMsg(chatroomId, currentMaxPage));
    }

    public static Observable<HttpResult<ChatRoomMessageDTO>> getLiveChatHistoryMsg(String chatroomId, int pageNum) {
        return schedule(live.queryLiveChatHistoryMsg(chatroomId, pageNum));
    }

    /**
     * 创建/修改直播间. Keys follow LiveItemDTO; liveVideoId is sent only when editing. Null values
     * are left out.
     */
    public static Observable<HttpResult<CreateLiveDTO>> createLive(CreateLiveViewModel viewModel) {
        Map<String, String> params = new HashMap<>();
        // The length check means an empty id is treated the same as null, so an empty string never
        // reaches the server as liveVideoId.
        if (viewModel.getId() != null && viewModel.getId().length() > 0) {
            params.put("liveVideoId", viewModel.getId());
        }
        put(params, "name", viewModel.getTitle());
        put(params, "remark", viewModel.getObb());
        // put accepts any object and converts it with String.valueOf, so a value such as Integer 2
        // is sent as "2".
        put(params, "permission", viewModel.getPermissionValue());
        put(params, "startTime", viewModel.getStartTimeValue());
        put(params, "expectedTimes", viewModel.getEstimateTimaValue());
        put(params, "definition", viewModel.getArticulationValue());
        put(params, "fileIds", viewModel.getDocumentValue());
        put(params, "anchorId", viewModel.getTeacherValue());
        put(params, "qrUrl", viewModel.getQrCodeValue());
        put(params, "previewImgUrl", viewModel.getCoverValue());
        put(params, "qrTemplateId", viewModel.getQrTemplateId());
        // Sends the whole map in one call. Key order does not matter, because a HashMap is used.
        return schedule(live.createLive(params));
    }

    private static void put(Map<String, String> params, String key, Object value) {
        // Without this check, String.valueOf(null) would put the text "null" into the form.
        // Skipping the key leaves the field absent instead.
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
    }

    public static Observable<HttpResult<Object>> startLive(String liveVideoId, String wyLiveVideoId, String videoId) {
        return schedule(live.startLive(liveVideoId, wyLiveVideoId, videoId));
    }

    public static Observable<HttpResult<Object>> pauseLive(String liveVideoId, String wyLiveVideoId, String playTimes) {
        return schedule(live.pauseVideo(liveVideoId, wyLiveVideoId, playTimes));
    }

    /**
     * The caller builds the full parameter map for stopping, and this method passes it through
     * unchanged.
     */
    public static Observable<HttpResult<StopLiveDTO>> stopLive(Map<String, String> params) {
        return schedule(live.stopLive(params));
    }

    public static Observable<HttpResult<Object>> publishVideo(String liveVideoId, String wyLiveVideoId) {
        return schedule(live.publishVideo(liveVideoId, wyLiveVideoId));
    }

    public static Observable<HttpResult<Object>> generateVideo(String liveVideoIds, String wyLiveVideoIds) {
        return schedule(live.generateVideo(liveVideoIds, wyLiveVideoIds));
    }

    public static Observable<HttpResult<List<LiveHandoutDTO>>> getAllLiveDocument(String liveVideoId) {
        return schedule(live.queryAllLiveDocument(liveVideoId));
    }

    public static Observable<HttpResult<Object>> recordShare(String liveVideoId) {
        return schedule(live.recordShare(liveVideoId));
    }

    public static Observable<HttpResult<List<HandoutItemDTO>>> getHandoutItem(int limit, int page, String classSubjectId) {
        // limit and page are forwarded as given. No bounds are checked here, so zero or negative
        // values reach the server as they are.
        return schedule(live.queryHandoutListItem(limit, page, classSubjectId));
    }

    public static Observable<HttpResult<List<DocumentCatalogueDTO>>> getDocumentCatalogue(int limit, int page) {
        return schedule(live.queryCourseDirectory(limit, page));
    }

    public static Observable<HttpResult<VideoDTO>> getVideoObject(String videoId) {
        return schedule(live.queryVideoObject(videoId));
    }

    public static Observable<HttpResult<VideoPlayUrlDTO>> getVideoPlayUrl(String videoId, String format, String definition) {
        // Forwards format and definition exactly as given, so picking a format or a definition is
        // up to the caller.
        return schedule(live.queryVideoPlayUrl(videoId, format, definition));
    }
}
