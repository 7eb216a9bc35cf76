package com.velrivo.live;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrivo.live.databinding.FragmentHomemineBinding;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.home.mine.HomeMineFragment;
import com.velrivo.live.modules.user.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric the way Android does: the manifest's application, the launcher
 * activity, then each activity the app starts, against the backend stand-in.
 */
public class AppDriver {

    private static BackendServer backend;

    /**
     * A fresh backend (seed data only) on the port the app is pointed at (-Dvelrivo.server, set by
     * the build), and no app state left from an earlier test.
     */
    public static Store freshBackend() {
        if (backend != null) backend.stop();
        backend = BackendServer.start(port());
        return backend.store();
    }

    private static int port() {
        String server = System.getProperty("velrivo.server");
        return Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
    }

    private static Store stopped;

    /** Stops the backend stand-in: the server can't be reached until the next freshBackend() or restartBackend(). */
    public static void stopBackend() {
        stopped = backend.store();
        backend.stop();
        backend = null;
    }

    /** Starts the stopped backend again with the state it held, as when the network comes back. */
    public static void restartBackend() {
        backend = BackendServer.start(port(), stopped);
    }

    public static String serverUrl() {
        return backend.url();
    }

    /**
     * Starts the launcher activity (SplashActivity) and follows the app to the next screen.
     */
    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launcher);
        return next(10000);
    }

    /**
     * Starts the app and logs in from the login screen; returns the screen the app opens (Home).
     */
    public static Activity login(String account, String password, int userType) {
        submitLogin((LoginActivity) launch(), account, password, userType);
        return next(10000);
    }

    /** Fills in the login form and taps the login button. */
    public static void submitLogin(LoginActivity login, String account, String password, int userType) {
        login.dataBinding.usernameInputEt.setText(account);
        login.dataBinding.passwordInputEt.setText(password);
        login.dataBinding.getLoginvm().setUserType(userType);
        login.dataBinding.loginButton.performClick();
    }

    /** The binding of the activity's content view. */
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Logs in and opens the home screen's mine tab; returns its binding. */
    public static FragmentHomemineBinding mineTab(String account, String password, int userType) {
        HomeActivity home = (HomeActivity) login(account, password, userType);
        ((View) home.dataBinding.homemineText.getParent()).performClick();
        return DataBindingUtil.getBinding(fragment(home, HomeMineFragment.class).getView());
    }

    /**
     * The shown fragment of that type in the activity or its fragments (dialogs included), or null.
     */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        idle();
        return find(activity.getSupportFragmentManager(), type);
    }

    /** Runs the app until a fragment of that type shows; returns it. */
    public static <F extends Fragment> F waitForFragment(final FragmentActivity activity, final Class<F> type, long timeoutMillis) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment(activity, type) != null;
            }
        }, timeoutMillis);
        return fragment(activity, type);
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
            F child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static ActivityController<? extends Activity> top;

    /**
     * Creates, starts and resumes the activity the intent names, as the system would: the screen
     * it covers is paused first, and destroyed after if it has finished.
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> previous = top != null && top.get().getApplication() == RuntimeEnvironment.getApplication()
                    && !top.get().isDestroyed() ? top : null;
            if (previous != null) previous.pause();
            top = Robolectric.buildActivity(cls, intent).setup();
            if (previous != null && previous.get().isFinishing()) previous.stop().destroy();
            idle();
            return top.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Recreates the top activity, as a rotation does, and returns the new one.
     */
    public static Activity recreate() {
        top.recreate();
        idle();
        return top.get();
    }

    /**
     * Waits until the app starts another activity, then starts it.
     */
    public static Activity next(long timeoutMillis) {
        return start(nextIntent(timeoutMillis));
    }

    /**
     * Waits until the app starts another activity; returns its intent without starting it.
     */
    public static Intent nextIntent(long timeoutMillis) {
        final Intent[] intent = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return intent[0] != null;
            }
        }, timeoutMillis);
        return intent[0];
    }

    /**
     * The next activity the app has started, without starting it (null if none).
     */
    public static Intent nextIntent() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Hands the result the child activity finished with to the activity that started it for result.
     */
    public static void returnResult(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper while background work (http, timers) goes on, until the condition holds.
     */
    public static void waitUntil(Callable<Boolean> condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        try {
            while (true) {
                idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out after " + timeoutMillis + " ms");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A finger drag from the top of the view far down, as for pull-to-refresh. */
    public static void pullDown(View view) {
        float[] ys = {10, 40, 400, 800, 800};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, 50, ys[i], 0));
        }
        idle();
    }

    public static String waitForToast(long timeoutMillis) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        }, timeoutMillis);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the app until the screen shows that text.
     */
    public static void waitForText(Activity activity, String text, long timeoutMillis) {
        waitForText(activity.getWindow().getDecorView(), text, timeoutMillis);
    }

    public static void waitForText(final View root, final String text, long timeoutMillis) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        }, timeoutMillis);
    }

    /**
     * Waits until the latest toast shows that text (toasts may come from background threads).
     */
    public static void waitForToast(final String text, long timeoutMillis) {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            }, timeoutMillis);
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The texts the screen shows: every visible TextView's text, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /**
     * Clicks the shown view with that text, or its nearest clickable parent, as a finger would: a
     * disabled one takes no click. Returns whether it took the click.
     */
    public static boolean click(Activity activity, String text) {
        return click(activity.getWindow().getDecorView(), text);
    }

    public static boolean click(View root, String text) {
        idle();
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        boolean took = view.isEnabled() && view.performClick();
        idle();
        return took;
    }

    /** The first shown TextView with that text under the root, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
