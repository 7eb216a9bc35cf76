/*
 * Checks login against a fresh backend: correct credentials open the home screen and keep the
 * account and password in AppHelper's user, while a wrong password or an empty field leaves the
 * login screen open with a toast and starts no other screen.
 */
package com.velrivo.live.modules.user.login;

import android.app.Activity;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Resets the backend, launches and submits the form without waiting, so each test checks the
     * outcome itself.
     */
    private LoginActivity fill(String account, String password, int userType) {
        AppDriver.freshBackend();
        LoginActivity login = (LoginActivity) AppDriver.launch();
        AppDriver.submitLogin(login, account, password, userType);
        return login;
    }

    @Test
    public void loginOpensHomeAndSavesTheUser() {
        AppDriver.freshBackend();
        Activity home = AppDriver.login("13800000001", "teach123", 5);
        assertTrue(home instanceof HomeActivity);
        assertEquals("13800000001", AppHelper.getInstance().getUserInfo().getAccount());
        assertEquals("teach123", AppHelper.getInstance().getUserInfo().getPassword());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = fill("13800000001", "nope", 5);
        // The toast carries the backend's error text; no screen is started and login stays open.
        assertEquals("账号或密码错误", AppDriver.waitForToast(10000));
        assertNull(AppDriver.nextIntent());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldShowsItsToastAndSendsNothing() {
        // An empty password is caught before any user is stored: the app's own error string is
        // shown, nothing is started and getUserInfo stays null.
        LoginActivity login = fill("13800000001", "", 5);
        assertEquals(login.getString(R.string.error_login_user_password), AppDriver.waitForToast(10000));
        assertNull(AppDriver.nextIntent());
        assertNull(AppHelper.getInstance().getUserInfo());
    }
}
