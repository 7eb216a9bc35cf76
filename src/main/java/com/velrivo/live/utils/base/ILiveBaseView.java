package com.velrivo.live.utils.base;

/**
 * View的超类接口
 */

public interface ILiveBaseView {
}
