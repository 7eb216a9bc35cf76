/*
 * Runs the process-wide setup that the Tinker-loaded application hands to this class: patch
 * installation when the base context is attached, then library and app singletons in onCreate. The
 * order matters because later steps read what earlier ones publish. The application context comes
 * first, and the default event bus is installed before any caller asks for it.
 */
package com.velrivo.live;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.velrivo.live.tinker.util.SampleApplicationContext;
import com.velrivo.live.utils.crashhandle.CrashHandler;
import com.velrivo.live.utils.base.LiveActivityLifeCycleDelegate;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.utils.receiver.NetWorkStateReceiver;
import com.velrivo.live_framework.base.bijection.ActivityLifeCycleDelegate;
import com.velrivo.live_framework.base.bijection.ActivityLifeCycleDelegateHelper;
import com.velrivo.live_framework.base.bijection.ActivityLifeCycleDelegateProvider;
import com.velrivo.live_framework.base.bijection.LiveAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import tb.tbconfsdkuikit.TBConfSDKPlus;

/**
 * LiveApp（TinkerApplication）的真正实现：应用启动时的一次性初始化
 */
public class LiveApplicationLike extends DefaultApplicationLike {

    // 会议站点的应用凭证
    private static final String TB_APP_KEY = "YOUR_TB_APP_KEY";
    private static final String TB_APP_PWD = "YOUR_TB_APP_PWD";

    public LiveApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // The context is published before TinkerInstaller.install runs, so code reached during
        // installation can already read it.
        SampleApplicationContext.context = getApplication();
        TinkerInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application application = getApplication();
        // Set first so every initializer below, and any later code reading App's context, sees the
        // application.
        App.setApplicationContext(application);
        ActivityLifeCycleDelegateHelper.setActivityLifeCycleDelegateProvider(new ActivityLifeCycleDelegateProvider() {
            @Override
            public ActivityLifeCycleDelegate createActivityLifeCycleDelegate(LiveAppCompatActivity view) {
                return new LiveActivityLifeCycleDelegate(view);
            }
        });
        // Every generated binding without an explicit component now gets MyComponent, the adapter
        // source that DataBindingComponent declares.
        DataBindingUtil.setDefaultComponent(new MyComponent());
        // installDefaultEventBus fails if the default bus already exists, so this must run before
        // anything calls EventBus.getDefault; the generated index lets the bus find subscribers
        // without reflection.
        EventBus.builder().addIndex(new LiveEventBusIndex()).installDefaultEventBus();
        CrashHandler.getInstance().init(application);
        // Registered on the application context, so the receiver is tied to the process rather
        // than to any activity.
        application.registerReceiver(new NetWorkStateReceiver(), NetWorkStateReceiver.getIntentFilter());
        Fresco.initialize(application);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(application));
        TBConfSDKPlus.getInstance().initRENMELIOPlus(application, TB_APP_KEY, TB_APP_PWD);
    }
}
