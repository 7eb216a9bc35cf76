package com.velrivo.live.utils.base;

/**
 * Presenter的超类接口
 */

public interface ILiveBasePresenter {
}
