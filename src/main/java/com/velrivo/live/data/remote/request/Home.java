/*
 * Declares the Retrofit service for the home screen: the centre's class list, a class check that
 * returns the user, the live or playback list chosen by a type code, the reward tag, the app
 * update check, the hotfix patch lookup and deleting recordings. Each method returns an RxJava
 * Observable, so the request is only sent once something subscribes to it.
 */
package com.velrivo.live.data.remote.request;

import com.velrivo.live.data.remote.dto.home.AppUpdateDTO;
import com.velrivo.live.data.remote.dto.home.ClassItemDTO;
import com.velrivo.live.data.remote.dto.home.LiveItemDTO;
import com.velrivo.live.data.remote.dto.home.PatchItemDTO;
import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.utils.http.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface Home {
  /**
   * 查询当前视频中心课程列表
   */
  @GET("org/class/live/classItem")
  Observable<HttpResult<List<ClassItemDTO>>> queryClassList();

  /**
   * 检查用户信息
   *
   * @param classId 视频中心 classId
   */
  @FormUrlEncoded
  @POST("sys/login/live/checkClass")
  Observable<HttpResult<UserDTO>> checkClass(@Field("classId") String classId);

  /**
   * Passed as the type argument of queryLiveList, so the request carries type=1. Interface fields
   * are implicitly public static final.
   */
  int TYPE_LIVING = 1;
  /**
   * Sends type=2 through queryLiveList to ask for playback entries instead of live ones.
   */
  int TYPE_PLAYBACK = 2;

  /**
   * 查询直播/回放列表
   *
   * @param type TYPE_LIVING, TYPE_PLAYBACK
   */
  @GET("school/videoLive/live/list/recording")
  Observable<HttpResult<List<LiveItemDTO>>> queryLiveList(@Query("type") int type);

  /**
   * 查询奖励标签
   */
  @GET("org/organization/privilege/get?objectType=1&objectValue=reward")
  Observable<HttpResult<Object>> getRewardTag();

  /**
   * Takes no arguments, so the request URL is always the same, and the answer is read as an
   * AppUpdateDTO.
   */
  @GET("org/organization/android/live/appVersion")
  Observable<HttpResult<AppUpdateDTO>> checkUpdate();

  /**
   * Sends all three values as query parameters under the exact keys shown, including the
   * mixed-case platForm. Retrofit leaves out a query parameter whose value is null.
   */
  @GET("sys/appPublic/hotfix/patch")
  Observable<HttpResult<PatchItemDTO>> queryPatch(@Query("versionId") String versionId, @Query("versionName") String versionName, @Query("platForm") String platForm);

  /**
   * 删除直播/回放
   *
   * @param liveVideoIds 直播/回放 id
   */
  @FormUrlEncoded
  @POST("school/videoLive/delete")
  Observable<HttpResult<Object>> deleteLive(@Field("liveVideoIds") String liveVideoIds);
}
