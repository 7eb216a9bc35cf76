/*
 * Wraps the Home request service in Observables for the home screens, subscribing each request on
 * the io scheduler. The shared service sits in a static field built at class load, and reset
 * rebuilds it; HomePresenter calls reset after switching the environment. checkClass and
 * getRewardTag build their own service on each call instead.
 */
package com.velrivo.live.modules.home;

import com.velrivo.live.AppHelper;
import com.velrivo.live.data.remote.dto.home.AppUpdateDTO;
import com.velrivo.live.data.remote.dto.home.ClassItemDTO;
import com.velrivo.live.data.remote.dto.home.LiveItemDTO;
import com.velrivo.live.data.remote.dto.home.PatchItemDTO;
import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.data.remote.request.Home;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.http.HttpService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeHttpMethods {
    private static Home home = HttpService.createService(Home.class);

    /**
     * Replaces the cached service with a new one from HttpService, so calls made afterwards use
     * whatever HttpService is set to at that time.
     */
    public static void reset(){
        home = HttpService.createService(Home.class);
    }

    /**
     * 请求直播列表
     */
    public static Observable<HttpResult<List<LiveItemDTO>>> getLiveList(int status) {
        // Unlike the other methods this one has no observeOn, so results arrive off the main
        // thread unless the caller adds one.
        return home.queryLiveList(status).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 删除列表
     */

    public static Observable<HttpResult<Object>> deleteLives(String ids){
        return home.deleteLive(ids).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询班级列表
     */
    public static Observable<HttpResult<List<ClassItemDTO>>> queryClassList() {
        return home.queryClassList().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HttpResult<UserDTO>> checkClass(String classId) {
        // doOnNext runs after observeOn, on the main thread, before subscribers see the result. It
        // copies the locally saved password into the returned user, because that user then
        // replaces the stored user info.
        return HttpService.createCheckService(Home.class).checkClass(classId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<HttpResult<UserDTO>>() {
            @Override
            public void call(HttpResult<UserDTO> userDTOHttpResult) {
                UserDTO userDTO = userDTOHttpResult.getData();
                userDTO.setPassword(AppHelper.getInstance().getUserInfo().getPassword());
                AppHelper.getInstance().setUserInfo(userDTOHttpResult.getData());
            }
        });
    }

    /**
     * 检查补丁信息
     */

    public static Observable<HttpResult<PatchItemDTO>> queryPatch(String versionId, String versionName) {
        // The platform is always sent as "android" together with the given version id and name.
        return home.queryPatch(versionId, versionName, "android").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查App升级信息
     */
    public static Observable<HttpResult<AppUpdateDTO>> checkUpdate() {
        return home.checkUpdate().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取悬赏标记
     */
    public static Observable<HttpResult<Object>> getRewardTag() {
        return HttpService.createResultService(Home.class).getRewardTag().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
