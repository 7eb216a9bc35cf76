/*
 * Static entry points for the user-related HTTP calls. Each one wraps a call on a User service
 * from HttpService in schedule, so the request runs on the IO scheduler and its results arrive on
 * the main thread. Most calls share one cached service instance, which reset rebuilds. Login and
 * register build a login service per call, and avatar upload builds an upload service. Login and
 * register also store the returned user through saveUser before subscribers see the result, and
 * nothing is sent until a caller subscribes.
 */
package com.velrivo.live.modules.user;

import com.velrivo.live.AppHelper;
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
import com.velrivo.live.data.remote.request.User;
import com.velrivo.live.modules.user.register.RegisterViewModel;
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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserHttpMethods {
    /**
     * Cached like HomeHttpMethods; HomePresenter calls reset after switching environment.
     */
    private static User user = HttpService.createService(User.class);

    public static void reset() {
        // Calls made after reset use the new instance. Observables created earlier keep the old
        // one, because the service method was already invoked on it.
        user = HttpService.createService(User.class);
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        // unsubscribeOn moves unsubscription, which cancels the request, off the main thread as
        // well. observeOn delivers onNext and onError on the main thread.
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves the returned user with the password that was typed, for auto-login at the next start.
     */
    private static Action1<HttpResult<UserDTO>> saveUser(final String password) {
        // Runs as a doOnNext side effect, before downstream subscribers receive the same result.
        return new Action1<HttpResult<UserDTO>>() {
            @Override
            public void call(HttpResult<UserDTO> userDTOHttpResult) {
                UserDTO userDTO = userDTOHttpResult.getData();
                // Nothing is saved when the result is false or data is null, so any stored login
                // stays as it was.
                if (userDTOHttpResult.isResult() && userDTO != null) {
                    // Set before setUserInfo so the stored copy includes the password.
                    userDTO.setPassword(password);
                    AppHelper.getInstance().setUserInfo(userDTO);
                }
            }
        };
    }

    /**
     * 登录. The login service is built per call so it receives the session cookie.
     */
    public static Observable<HttpResult<UserDTO>> login(String account, String password, int userType, String classId) {
        // doOnNext is chained after schedule, so saveUser runs on the main thread once the
        // response arrives.
        return schedule(HttpService.createLoginService(User.class).login(account, password, userType, classId)).doOnNext(saveUser(password));
    }

    /**
     * 注册. Registering also logs the new user in, so it goes through the login service as well.
     */
    public static Observable<HttpResult<UserDTO>> register(RegisterViewModel viewModel) {
        // Every value comes from the shared form model except the fixed false. saveUser then
        // stores the form's password with the new user.
        return schedule(HttpService.createLoginService(User.class).register(viewModel.getOrgName(), viewModel.getOrgObb(),
                viewModel.getName(), viewModel.getPhone(), viewModel.getPassword(), false, viewModel.getCourseId(),
                viewModel.getCourseName(), viewModel.getCode())).doOnNext(saveUser(viewModel.getPassword()));
    }

    public static Observable<AbNormalDTO> getCode(String phone, String module) {
        return schedule(user.getCode(phone, module));
    }

    public static Observable<AbNormalDTO> checkCode(String phone, String module, String verifyCode) {
        return schedule(user.checkCode(phone, module, verifyCode));
    }

    public static Observable<AbNormalDTO> resetPassword(String phone, String newPassword, String verifyCode, String module) {
        return schedule(user.resetPassword(phone, newPassword, verifyCode, module));
    }

    public static Observable<AbNormalDTO> changePassword(String oldPwd, String newPwd) {
        return schedule(user.changePassword(oldPwd, newPwd));
    }

    public static Observable<HttpResult<Object>> updateCrashInfo(Map<String, String> map) {
        return schedule(user.updateCrashInfo(map));
    }

    public static Observable<HttpResult<List<HierarchyDataDTO>>> getHierarchyData() {
        return schedule(user.getHierarchyData());
    }

    /**
     * 上传头像, through the upload service (base url without api/).
     */
    public static Observable<UploadAvatarDTO> uploadAvatar(String filePath) {
        // OkHttp reads the file only when the request body is written, not here.
        File file = new File(filePath);
        // The server receives the form field "file" with the file's own name, under a wildcard
        // image media type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return schedule(HttpService.createUploadImageService(User.class).uploadAvatar(part));
    }

    public static Observable<HttpResult<Integer>> getLiveType() {
        return schedule(user.getLiveType());
    }

    /**
     * 助教列表: the assistant screen manages assistants only.
     */
    public static Observable<HttpResult<List<AssistantItem>>> queryAssistants() {
        // The type argument is always the assistant constant, so other user types are never listed
        // here.
        return schedule(user.queryAssistants(User.USER_TYPE_ASSISTANT));
    }

    public static Observable<HttpResult<Object>> deleteAssistants(String assTeacherIds) {
        return schedule(user.deleteAssistants(assTeacherIds));
    }

    public static Observable<HttpResult<Object>> editAssistant(String name, String mobilePhone, String account) {
        return schedule(user.editAssistant(name, mobilePhone, account));
    }

    public static Observable<HttpResult<Object>> addAssistant(String name, String mobilePhone) {
        // New accounts are always created with the assistant type, which matches what
        // queryAssistants lists.
        return schedule(user.addAssistant(name, mobilePhone, User.USER_TYPE_ASSISTANT));
    }

    public static Observable<HttpResult<Boolean>> isBindCard() {
        return schedule(user.isBindCard());
    }

    public static Observable<AbNormalDTO> bindCard(String json) {
        return schedule(user.bindingCard(json));
    }

    public static Observable<HttpResult<List<BankInfoDTO>>> getBankList() {
        return schedule(user.getBankList());
    }

    public static Observable<HttpResult<List<BindingCardInfoDTO>>> getMyBankcard() {
        return schedule(user.getMyCard());
    }

    /**
     * 提现; the caller signs timestamp and passes the sign.
     */
    public static Observable<AbNormalDTO> drawMoney(String amount, long timestamp, String sign, String validateCode) {
        // The timestamp and sign are sent as given; this method computes nothing from them.
        return schedule(user.drawMoney(amount, timestamp, sign, validateCode));
    }

    public static Observable<HttpResult<UserCommissionDTO>> getMyCommission() {
        return schedule(user.getMyCommission());
    }

    public static Observable<HttpResult<List<DrawMoneyListDTO>>> getDrawMoneyList() {
        return schedule(user.getDrawMoneyList());
    }

    public static Observable<HttpResult<DrawMoneyProgressDTO>> getDrawMoneyProgress(String transactId) {
        return schedule(user.getDrawMoneyProgress(transactId));
    }

    public static Observable<AbNormalDTO> sendMsg(String mobilePhone, int type) {
        return schedule(user.sendMsg(mobilePhone, type));
    }

    /**
     * 修改个人信息: one field per call, e.g. nickName.
     */
    public static Observable<AbNormalDTO> updateUserInfo(String key, String value) {
        // The map holds exactly this one entry. A null value is stored and sent as given.
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return schedule(user.updateUserInfo(params));
    }
}
