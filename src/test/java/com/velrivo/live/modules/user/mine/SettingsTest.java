/*
 * Covers the settings screen reached from the seed teacher's mine tab: changing the password, the
 * about screen's version check, the feedback chat and logging out. Each test resets the backend
 * before calling settings(), which logs in and taps the settings entry, and checks effects in the
 * Store, in AppHelper's saved user or on the screens opened.
 */
package com.velrivo.live.modules.user.mine;

import android.app.Activity;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppHelper;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.modules.user.login.LoginActivity;
import com.velrivo.live.modules.user.mine.setting.SettingActivity;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.v5kf.client.ui.ClientChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    /** Logs in as the seed teacher and opens the settings from the mine tab. */
    private static SettingActivity settings() {
        // Must follow freshBackend(), since it logs in against whatever the store holds.
        AppDriver.mineTab("13800000001", "teach123", 5).minePersonSetting.performClick();
        return (SettingActivity) AppDriver.next(5000);
    }

    @Test
    public void changePasswordNeedsTheRightOldOneAndSavesTheNewOne() {
        Store store = AppDriver.freshBackend();
        AppDriver.click(settings(), "修改密码");
        ChangePasswordActivity change = (ChangePasswordActivity) AppDriver.next(5000);
        // A wrong old password gets a toast and changes neither the store nor the saved user; only
        // the old field is then corrected, so the new values are reused on the second save.
        change.databinding.oldPassword.setText("wrong1");
        change.databinding.newPassword.setText("new456");
        change.databinding.confirmNewPassword.setText("new456");
        AppDriver.click(change, "保存");
        AppDriver.waitForToast("原密码错误", 5000);
        assertEquals("teach123", store.user("13800000001", 5).get("password"));
        assertEquals("teach123", AppHelper.getInstance().getUserInfo().getPassword());

        change.databinding.oldPassword.setText("teach123");
        AppDriver.click(change, "保存");
        AppDriver.waitForToast("密码修改成功", 5000);
        // A successful change closes the screen and updates the password in both places.
        assertTrue(change.isFinishing());
        assertEquals("new456", store.user("13800000001", 5).get("password"));
        assertEquals("new456", AppHelper.getInstance().getUserInfo().getPassword());
    }

    @Test
    public void aboutShowsTheVersionAndOffersANewerOne() {
        Store store = AppDriver.freshBackend();
        SettingActivity settings = settings();
        // Published after settings is open but before about opens, so the about check finds
        // version 3.1.0, newer than the 3.0.1 the app shows, and the hint appears once the check
        // returns.
        store.publishVersion(11, "3.1.0", "Faster.Smaller");
        AppDriver.click(settings, "关于");
        final AboutALiveActivity about = (AboutALiveActivity) AppDriver.next(5000);
        assertEquals("当前版本：3.0.1", about.dataBinding.velrivoVision.getText().toString());
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() { return about.dataBinding.visionNewHint.isShown(); }
        }, 5000);
        AppDriver.click(about, "版本更新");
        CustomDialog update = AppDriver.fragment(about, CustomDialog.class);
        // The update click opens a CustomDialog whose texts include the new-version heading.
        assertTrue(AppDriver.texts(update.getDialog().getWindow().getDecorView()).contains("有新版本啦"));
    }

    @Test
    public void customerServiceOpensTheChatAsTheUser() {
        AppDriver.freshBackend();
        AppDriver.click(settings(), "问题反馈");
        Activity chat = AppDriver.next(5000);
        assertTrue(chat instanceof ClientChatActivity);
        // texts() prints as a bracketed list, so the chat screen shows exactly one text, the seed
        // user's real name.
        assertEquals("[Wang Fang]", AppDriver.texts(chat).toString());
    }

    @Test
    public void logOutGoesBackToLoginAndTheNextStartStaysThere() {
        AppDriver.freshBackend();
        SettingActivity settings = settings();
        AppDriver.click(settings, "退出登录");
        // Logging out finishes settings and opens login; a relaunch also lands on login, so
        // nothing saved logs the user back in.
        assertTrue(AppDriver.next(5000) instanceof LoginActivity);
        assertTrue(settings.isFinishing());
        assertTrue(AppDriver.launch() instanceof LoginActivity);
    }
}
