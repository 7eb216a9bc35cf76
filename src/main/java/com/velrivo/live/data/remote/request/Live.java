/*
 * Declares the Retrofit service behind a live session. It looks up teachers, episodes, QR
 * templates and handouts, uploads a cover image, and drives the chat room: online users, sending,
 * latest messages and paged history. It also runs a room's life cycle through create, start,
 * pause, stop, publish and record generation. The life-cycle calls all identify the room by the
 * same liveVideoId and wyLiveVideoId strings, so a caller has to keep those values from the room
 * it is working on. Lists of ids, as in generateVideo, travel as one joined string field, not
 * repeated fields. Every method returns an Observable, and its request is only made on
 * subscription.
 */
package com.velrivo.live.data.remote.request;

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
import com.velrivo.live.modules.live.live.chat.ChatRoomMessage;
import com.velrivo.live.utils.http.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 直播相关服务
 */
public interface Live {
  /**
   * 查询所有的老师
   */
  @GET("school/videoLive/live/teacherlist")
  Observable<HttpResult<List<TeacherListDTO>>> queryTeacherList();

  /**
   * 查询录播回放中心的直播课时
   *
   * @param videoLiveId 目录id
   */
  @GET("school/videoLive/replayVideoList")
  Observable<HttpResult<List<LiveEpisodesDTO>>> queryLiveEpisodes(@Query("videoLiveId") String videoLiveId);

  /**
   * 分享页面路径
   */
  public static final String shareTargetUrl = "school/videoLive/liveStart/";

  @Multipart
  @POST("file/file/upload")
  Observable<HttpResult<List<LiveCoverUploadDTO>>> uploadLiveImage(@Part MultipartBody.Part file, @Part("module") RequestBody module);

  /**
   * A plain GET with no parameters. The path has no leading slash, so Retrofit resolves it against
   * the path of the configured base URL instead of the host root. The templates come back as a
   * list of strings that the caller must interpret.
   */
  @GET("school/videoLive/live/qr/template")
  Observable<HttpResult<List<String>>> queryQrCodeTemplate();

  /**
   * 查询聊天室在线用户
   *
   * @param chatroomId 聊天室ID
   */
  @GET("msg/chatroom/onlineUser")
  Observable<HttpResult<List<OnlineUserDTO>>> queryOnlineUser(@Query("chatroomId") String chatroomId);

  /**
   * 发送信息
   *
   * @param chatroomId 聊天室id
   * @param senderId   发送者id
   * @param imgPath    用户头像
   * @param alias      昵称
   * @param content    信息内容
   * @param type       1=文本 2=图片
   * @param userType   用户角色
   */
  @FormUrlEncoded
  @POST("msg/chatroom/sendMsg")
  Observable<HttpResult<ChatRoomMessage>> liveChatSendMsg(@Field("chatroomId") String chatroomId, @Field("senderId") String senderId, @Field("imgPath") String imgPath, @Field("alias") String alias, @Field("content") String content, @Field("type") int type, @Field("userType") String userType);

  /**
   * 最新聊天记录
   */
  @GET("msg/chatroom/latestMsg")
  Observable<HttpResult<ChatRoomMessageDTO>> queryLiveChatLatestMsg(@Query("chatroomId") String chatroomId, @Query("currentMaxPage") String currentMaxPage);

  /**
   * 查询历史聊天记录
   */
  @GET("msg/chatroom/historyMsg")
  Observable<HttpResult<ChatRoomMessageDTO>> queryLiveChatHistoryMsg(@Query("chatroomId") String chatroomId, @Query("pageNum") int pageNum);

  /**
   * 创建直播间
   *
   * @param json 各种参数
   */
  @FormUrlEncoded
  @POST("school/videoLive/live/add")
  Observable<HttpResult<CreateLiveDTO>> createLive(@FieldMap Map<String, String> json);

  /**
   * 开始直播/回放
   *
   * @param liveVideoId   直播间id
   * @param wyLiveVideoId 网易视频id
   * @param videoId       视频id
   */
  @FormUrlEncoded
  @POST(" school/videoLive/live/start")
  Observable<HttpResult<Object>> startLive(@Field("liveVideoId") String liveVideoId, @Field("wyLiveVideoId") String wyLiveVideoId, @Field("videoId") String videoId);

  /**
   * 暂停直播
   *
   * @param liveVideoId   直播间id
   * @param wyLiveVideoId 网易视频id
   * @param playTimes     累计直播时间
   */
  @FormUrlEncoded
  @POST("school/videoLive/live/pause")
  Observable<HttpResult<Object>> pauseVideo(@Field("liveVideoId") String liveVideoId, @Field("wyLiveVideoId") String wyLiveVideoId, @Field("playTimes") String playTimes);

  /**
   * 结束直播
   */
  @FormUrlEncoded
  @POST("school/videoLive/live/stop")
  Observable<HttpResult<StopLiveDTO>> stopLive(@FieldMap Map<String, String> json);

  /**
   * 发布录播
   *
   * @param liveVideoId   直播间id
   * @param wyLiveVideoId 网易视频id
   */
  @FormUrlEncoded
  @POST("school/videoLive/live/publishRecord")
  Observable<HttpResult<Object>> publishVideo(@Field("liveVideoId") String liveVideoId, @Field("wyLiveVideoId") String wyLiveVideoId);

  /**
   * 发送生成录播的请求
   *
   * @param liveVideoIds   videoId列表集合
   * @param wyLiveVideoIds offLineVideoId列表集合
   */
  @FormUrlEncoded
  @POST("school/videoLive/live/downloadRecord")
  Observable<HttpResult<Object>> generateVideo(@Field("liveVideoIds") String liveVideoIds, @Field("wyLiveVideoIds") String wyLiveVideoIds);

  /**
   * 获取老师上传的全部讲义列表
   *
   * @param liveVideoId 当前中心列表帖子id 在直播列表中的id
   */
  @GET("school/HandOut/live/fileItems")
  Observable<HttpResult<List<LiveHandoutDTO>>> queryAllLiveDocument(@Query("videoLiveId") String liveVideoId);

  /**
   * 获取单个直播讲义中的全部讲义集合
   *
   * @param handoutId 讲义id
   */
  @GET("school/HandOut/live/fileItem")
  Observable<HttpResult<List<LiveHandoutDTO.Page>>> queryOneLiveDocument(@Query("handoutId") String handoutId);

  /**
   * 记录分享次数
   *
   * @param liveVideoId 直播中心id
   */
  @FormUrlEncoded
  @POST("school/videoLive/live/sharetimes")
  Observable<HttpResult<Object>> recordShare(@Field("videoLiveId") String liveVideoId);

  /**
   * 查询当前班级讲义列表
   *
   * @param limit          分页limit
   * @param page           分页page
   * @param classSubjectId 科目id
   */
  @GET("school/HandOut/handoutListItem")
  Observable<HttpResult<List<HandoutItemDTO>>> queryHandoutListItem(@Query("limit") int limit, @Query("page") int page, @Query("classSubjectId") String classSubjectId);

  /**
   * 查询结构化目录
   */
  @GET("school/HandOut/courseDirectory")
  Observable<HttpResult<List<DocumentCatalogueDTO>>> queryCourseDirectory(@Query("limit") int limit, @Query("page") int page);

  /**
   * 根据视频ObjectId查找视频信息
   *
   * @param videoId 视频ObjectId
   */
  @GET("school/video/videoDetail")
  Observable<HttpResult<VideoDTO>> queryVideoObject(@Query("videoId") String videoId);

  /**
   * 获取视频的播放链接
   */
  @GET("sts/video/v1")
  Observable<HttpResult<VideoPlayUrlDTO>> queryVideoPlayUrl(@Query("videoId") String videoId, @Query("format") String format, @Query("definition") String definition);
}
