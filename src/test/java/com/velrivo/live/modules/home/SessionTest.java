/*
 * Host tests of session lifetime. A saved login is replayed on every launch until logout, and a
 * replay the server refuses ends on the login screen. A session the server no longer knows sends
 * the user back to login. The cookie helper reads the session cookie the app keeps in the default
 * shared preferences.
 */
package com.velrivo.live.modules.home;

import android.preference.PreferenceManager;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppHelper;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.modules.home.homepage.HomePageFragment;
import com.velrivo.live.modules.user.login.LoginActivity;
import com.velrivo.live.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Auto-login at start (SplashActivity) and the end of a session. */
@RunWith(AppTestRunner.class)
public class SessionTest {

    @Test
    public void savedUserLogsInAgainAtStartUntilLogout() {
        AppDriver.freshBackend();
        AppDriver.login("13800000001", "teach123", 5);
        String cookie = cookie();

        assertTrue(AppDriver.launch() instanceof HomeActivity);
        // Each launch logs in again, so the stored cookie is replaced by a new one.
        assertNotEquals(cookie, cookie());

        AppHelper.getInstance().logout();
        assertTrue(AppDriver.next(5000) instanceof LoginActivity);
        // Logout sets the exit flag, and while it is set the next launch stops at the login
        // screen.
        assertTrue(Config.getUserIsExit(RuntimeEnvironment.getApplication()));
        assertTrue(AppDriver.launch() instanceof LoginActivity);
    }

    @Test
    public void loginTheServerRefusesAtStartOpensLogin() {
        AppDriver.freshBackend();
        AppDriver.login("13800000001", "teach123", 5);
        // Changes the saved password, so the server refuses the next start-up login.
        AppHelper.getInstance().changePassword("teach-old");

        assertTrue(AppDriver.launch() instanceof LoginActivity);
        assertEquals("账号或密码错误", AppDriver.waitForToast(5000));
    }

    @Test
    public void invalidSessionLogsOutToLogin() {
        AppDriver.freshBackend();
        HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        // A second fresh backend forgets the session, so the cookie the app still holds is no
        // longer valid.
        AppDriver.freshBackend();

        AppDriver.pullDown(AppDriver.fragment(home, HomePageFragment.class).getCurrentListFragment().getView().findViewById(R.id.refresh_view));

        assertTrue(AppDriver.next(5000) instanceof LoginActivity);
        assertEquals(home.getString(R.string.cookie_invalid), AppDriver.waitForToast(5000));
        assertTrue(home.isFinishing());
        assertTrue(Config.getUserIsExit(home));
    }

    private static String cookie() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("cookie", null);
    }
}
