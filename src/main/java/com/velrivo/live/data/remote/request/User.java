/*
 * Declares the Retrofit service for the account: login and teacher registration, SMS code sending
 * and checking, password reset and change, crash log upload, course hierarchy, avatar upload and
 * the live type. It also manages the teachers and assistants under an organization and runs the
 * wallet: bank card binding, bank list, balance, withdrawals and their progress, and profile
 * updates. Return shapes differ: many calls unwrap through HttpResult<T>, while getCode,
 * checkCode, resetPassword, changePassword, bindingCard, drawMoney, sendMsg and updateUserInfo
 * return AbNormalDTO directly, so callers handle both. Form calls send fields in the request body,
 * while the GET calls put every value, credentials included, into the query string.
 */
package com.velrivo.live.data.remote.request;

import com.velrivo.live.data.remote.dto.AbNormalDTO;
import com.velrivo.live.data.remote.dto.user.AssistantItem;
import com.velrivo.live.data.remote.dto.user.BankInfoDTO;
import com.velrivo.live.data.remote.dto.user.BindingCardInfoDTO;
import com.velrivo.live.data.remote.dto.user.DrawMoneyListDTO;
import com.velrivo.live.data.remote.dto.user.DrawMoneyProgressDTO;
import com.velrivo.live.data.remote.dto.user.HierarchyDataDTO;
import com.velrivo.live.data.remote.dto.user.UploadAvatarDTO;
import com.velrivo.live.data.remote.dto.user.UserCommissionDTO;
import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.utils.http.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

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
 * 用户, 自带登录注册
 */
public interface User {
  /**
   * 用户登录
   *
   * @param mobilePhone 手机号
   * @param password    密码
   * @param userType    用户角色 2-讲师,5-老师,10-助教
   * @param classId     视频中心 classId
   */
  @FormUrlEncoded
  @POST("sys/login/live/login")
  Observable<HttpResult<UserDTO>> login(
    @Field("account") String mobilePhone,
    @Field("password") String password,
    @Field("userType") int userType,
    @Field("classId") String classId);

  /**
   * 老师注册
   *
   * @param name        机构名称
   * @param shortName   机构简称
   * @param contactor   老师姓名
   * @param tel         手机号
   * @param password    密码
   * @param license     是否教学许可证
   * @param courseId    科目Id
   * @param courseName  科目名称
   * @param verifyCode  验证码
   */
  @FormUrlEncoded
  @POST("sys/login/live/register")
  Observable<HttpResult<UserDTO>> register(
    @Field("name") String name,
    @Field("shortName") String shortName,
    @Field("contactor") String contactor,
    @Field("tel") String tel,
    @Field("password") String password,
    @Field("license") boolean license,
    @Field("courseId") String courseId,
    @Field("courseName") String courseName,
    @Field("verifyCode") String verifyCode);

  /**
   * 获取验证码
   *
   * @param mobilePhone 手机号
   * @param module      模块
   */
  @GET("user/Registration/sms/sendNew")
  Observable<AbNormalDTO> getCode(
    @Query("mobilePhone") String mobilePhone,
    @Query("module") String module);

  /**
   * 检查验证码
   *
   * @param mobilePhone 手机号
   * @param module      模块
   * @param verifyCode  验证码
   */
  @GET("user/Registration/sms/verifyNew")
  Observable<AbNormalDTO> checkCode(
    @Query("mobilePhone") String mobilePhone,
    @Query("module") String module,
    @Query("verifyCode") String verifyCode);

  /**
   * 重置密码
   *
   * @param phoneNumber 手机号
   * @param password    密码
   * @param verifyCode  验证码
   * @param module      模块
   */
  @GET("user/user/resetPwdSecond")
  Observable<AbNormalDTO> resetPassword(
    @Query("mobilePhone") String phoneNumber,
    @Query("newPassword") String password,
    @Query("code") String verifyCode,
    @Query("module") String module);

  /**
   * 修改密码
   *
   * @param oldPwd 旧密码
   * @param newPwd 新密码
   */
  @GET("user/user/changepwdNew")
  Observable<AbNormalDTO> changePassword(
    @Query("oldPassword") String oldPwd,
      @Query("newPassword") String newPwd);

  /**
   * 用户崩溃报告
   *
   * @param map 请求的参数
   */
  @FormUrlEncoded
  @POST("sys/appLog/applog")
  Observable<HttpResult<Object>> updateCrashInfo(@FieldMap Map<String, String> map);

  /**
   * 获取任课老师的课程目录
   */
  @POST("org/courcecategory/live/allHierarchyData")
  Observable<HttpResult<List<HierarchyDataDTO>>> getHierarchyData();

  /**
   * 上传图像
   */
  @Multipart
  @POST("user/user/headImgUp")
  Observable<UploadAvatarDTO> uploadAvatar(@Part MultipartBody.Part file);

  /**
   * 获取直播类型
   */
  @GET("school/videoLive/live/getLiveType")
  Observable<HttpResult<Integer>> getLiveType();

  /**
   * Role code 10. It is sent as userType when logging in as an assistant, and as type to
   * queryAssistants and addAssistant to list or create assistants. Interface constants are
   * implicitly public static final, so callers read it as User.USER_TYPE_ASSISTANT.
   */
  public static final int USER_TYPE_ASSISTANT = 10;
  /**
   * Role code 2. Among the calls here, only login documents it as a userType value. The comments
   * on queryAssistants and addAssistant list just the teacher and assistant codes.
   */
  public static final int USER_TYPE_LECTURER = 2;
  /**
   * Role code 5. It is sent as userType to log in as a teacher, and as type to queryAssistants and
   * addAssistant when the call should list or add teachers instead of assistants.
   */
  public static final int USER_TYPE_TEACHER = 5;

  /**
   * 查询该机构下的老师或助教
   *
   * @param type USER_TYPE_TEACHER, USER_TYPE_ASSISTANT
   */
  @GET("user/user/live/assTeacherItem")
  Observable<HttpResult<List<AssistantItem>>> queryAssistants(@Query("type") int type);

  /**
   * 删除助教或老师
   *
   * @param assTeacherIds 用户Id ["id1","id2"...]
   */
  @FormUrlEncoded
  @POST("user/user/live/delAssTeacher")
  Observable<HttpResult<Object>> deleteAssistants(@Field("assTeacherIds") String assTeacherIds);

  /**
   * 修改助教或老师信息
   *
   * @param name        姓名
   * @param mobilePhone 手机号
   * @param accountId   用户账号
   */
  @FormUrlEncoded
  @POST("user/user/live/editAssTeacher")
  Observable<HttpResult<Object>> editAssistant(@Field("name") String name, @Field("mobilePhone") String mobilePhone, @Field("account") String accountId);

  /**
   * 添加助教或老师
   *
   * @param name        姓名
   * @param mobilePhone 手机号
   * @param type        用户类型 USER_TYPE_TEACHER, USER_TYPE_ASSISTANT
   */
  @FormUrlEncoded
  @POST("user/user/live/addAssTeacher")
  Observable<HttpResult<Object>> addAssistant(@Field("name") String name, @Field("mobilePhone") String mobilePhone, @Field("type") int type);


  // 钱包相关

  @GET("ats/isBindCard")
  Observable<HttpResult<Boolean>> isBindCard();

  /**
   * 绑定银行卡
   *
   * @param json 所有信息
   */
  @GET("ats/bindCard")
  Observable<AbNormalDTO> bindingCard(@Query("cardInfo") String json);

  /**
   * 获取银行列表
   */
  @GET("ats/getBankList")
  Observable<HttpResult<List<BankInfoDTO>>> getBankList();

  /**
   * 获取绑定的银行卡列表
   */
  @GET("ats/getMyCard")
  Observable<HttpResult<List<BindingCardInfoDTO>>> getMyCard();

  /**
   * 提现钱包奖励金额到银行卡
   *
   * @param amount       转账金额
   * @param timestamp    当前时间戳
   * @param sign         验签
   * @param validateCode 验证码
   */
  @GET("bctransfer/rewardTransfer")
  Observable<AbNormalDTO> drawMoney(@Query("amount") String amount, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("validateCode") String validateCode);

  /**
   * 获取我的钱包
   */
  @GET("ats/myWallet")
  Observable<HttpResult<UserCommissionDTO>> getMyCommission();

  /**
   * 获取提现列表
   */
  @GET("ats/getWalletTransList")
  Observable<HttpResult<List<DrawMoneyListDTO>>> getDrawMoneyList();

  /**
   * 获取提现详情
   *
   * @param id 交易ID
   */
  @GET("ats/getTransSchedule")
  Observable<HttpResult<DrawMoneyProgressDTO>> getDrawMoneyProgress(@Query("transactId") String id);

  /**
   * 发送验证码
   *
   * @param mobilePhone 手机号
   * @param type        验证码类型
   */
  @GET("ats/sendMsg")
  Observable<AbNormalDTO> sendMsg(@Query("mobilePhone") String mobilePhone, @Query("type") int type);

  /**
   * 修改个人信息
   *
   * @param params 请求的参数
   */
  @FormUrlEncoded
  @POST("user/user/live/updateUserInfo")
  Observable<AbNormalDTO> updateUserInfo(@FieldMap Map<String, String> params);
}
