/*
 * Tests password reset from the login screen's forgot link against a fresh backend. A correct SMS
 * code moves on to the new-password step, and afterwards only the new password logs in; a wrong
 * code stays on the code step. codeSent sets the store and login fields that the tests and logIn
 * read, so it must run first.
 */
package com.velrivo.live.modules.user.password;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class FindPasswordTest {

    private Store store;
    private LoginActivity login;

    /** From the login screen's forgot link: lecturer's phone, code sent, its countdown running. */
    private FindPasswordActivity codeSent() {
        store = AppDriver.freshBackend();
        login = (LoginActivity) AppDriver.launch();
        login.dataBinding.forgetText.performClick();
        final FindPasswordActivity find = (FindPasswordActivity) AppDriver.next(10000);
        find.dataBinding.editPhone.setText("13800000002");
        find.dataBinding.btnCode.performClick();
        assertEquals("已发送验证码，请查收", AppDriver.waitForToast(10000));
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code button is disabled while its countdown runs.
                return !find.dataBinding.btnCode.isEnabled();
            }
        }, 5000);
        assertTrue(find.dataBinding.btnCode.getText().toString().matches("\\d+s"));
        // waitForToast(long) returns on any latest toast, so it is cleared here so that the next
        // wait sees only a new toast.
        ShadowToast.reset();
        return find;
    }

    private void logIn(String password) {
        ShadowToast.reset();
        AppDriver.submitLogin(login, "13800000002", password, 2);
    }

    @Test
    public void resetPasswordWithTheCodeThenOnlyTheNewOneLogsIn() {
        final FindPasswordActivity find = codeSent();
        // Reads the code issued for this phone under the FORGET_PWD_LIVE purpose.
        find.dataBinding.editCode.setText(store.smsCode("13800000002", "FORGET_PWD_LIVE"));
        find.dataBinding.btnCheckCode.performClick();
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find.dataBinding.inputPasswordLayout.isShown();
            }
        }, 10000);
        assertFalse(find.dataBinding.inputCodeLayout.isShown());
        find.dataBinding.editPassword.setText("lect456");
        find.dataBinding.btnSubmit.performClick();
        assertEquals("重置密码成功", AppDriver.waitForToast(10000));
        assertTrue(find.isFinishing());

        // The old password is now refused; the new one opens Home.
        logIn("lect123");
        assertEquals("账号或密码错误", AppDriver.waitForToast(10000));
        logIn("lect456");
        assertTrue(AppDriver.next(10000) instanceof HomeActivity);
    }

    @Test
    public void wrongCodeStaysOnTheFirstStepWithTheServersMessage() {
        FindPasswordActivity find = codeSent();
        find.dataBinding.editCode.setText("000000");
        find.dataBinding.btnCheckCode.performClick();
        assertEquals("验证码错误", AppDriver.waitForToast(10000));
        assertTrue(find.dataBinding.inputCodeLayout.isShown());
        assertFalse(find.dataBinding.inputPasswordLayout.isShown());
        // The failed check starts no activity.
        assertNull(AppDriver.nextIntent());
    }
}
