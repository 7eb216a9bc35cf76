/*
 * Empty presenter binding LiveStreamActivity to the framework presenter base.
 */
package com.velrivo.live.modules.live.live;

import com.velrivo.live_framework.base.bijection.Presenter;

public class LiveStreamPresenter extends Presenter<LiveStreamActivity> implements LiveStreamContract.Presenter{
}
