package com.velrivo.live;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Robolectric recreates the application for every test but keeps the classes loaded, so what a
 * real process would start without is cleared first: the default EventBus the application installs,
 * the app's singletons (saved user, activity stack, the live screen's chat state, conference SDK),
 * Tinker's instance and the crash handler the application installs.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        Object helper = loader.loadClass("com.velrivo.live.AppHelper").getMethod("getInstance").invoke(null);
        field(helper.getClass(), "userInfo").set(helper, null);
        Object activities = loader.loadClass("com.velrivo.live.utils.manager.ActivityManager").getMethod("getInstance").invoke(null);
        ((List<?>) field(activities.getClass(), "activities").get(activities)).clear();
        for (String sdk : new String[]{"renmelio.sdk.RENMELIO", "tb.tbconfsdkuikit.TBConfSDKPlus"}) {
            java.lang.reflect.Constructor<?> create = loader.loadClass(sdk).getDeclaredConstructor();
            create.setAccessible(true);
            staticField(loader, sdk, "mInstance").set(null, create.newInstance());
        }
        staticField(loader, "com.tencent.tinker.lib.tinker.Tinker", "sInstance").set(null, null);
        staticField(loader, "com.tencent.tinker.lib.tinker.Tinker", "sInstalled").set(null, false);
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        // Held until the application has installed its bus: a thread left from the last test (the
        // chat's task queue) can't make a default bus in between.
        synchronized (loader.loadClass("org.greenrobot.eventbus.EventBus")) {
            staticField(loader, "org.greenrobot.eventbus.EventBus", "defaultInstance").set(null, null);
            // Setup runs the main looper, so what such a thread posted there since the last test
            // ended (a reply, a poll, a frame of its screens) is dropped first.
            if (loader.loadClass("android.os.Looper").getMethod("getMainLooper").invoke(null) != null)
                loader.loadClass("org.robolectric.shadows.ShadowPausedLooper").getMethod("resetLoopers").invoke(null);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
        Object chat = loader.loadClass("com.velrivo.live.modules.live.live.chat.ChatRoomOperation").getMethod("getInstance").invoke(null);
        chat.getClass().getMethod("clearMessageData").invoke(chat);
    }

    private static Field staticField(ClassLoader loader, String className, String name) throws Exception {
        return field(loader.loadClass(className), name);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
