/*
 * Checks the first launch after a backend reset: the app opens the login screen with both input
 * fields and the role text at its default. Tapping the role row opens ChoiceDialogFragment;
 * choosing the lecture radio button sets the role text to the lecturer string and dismisses the
 * dialog.
 */
package com.velrivo.live.modules.user.login;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void startWithoutSavedUserShowsLoginAndRoleDialogSetsRole() {
        AppDriver.freshBackend();
        Activity screen = AppDriver.launch();
        assertTrue(screen instanceof LoginActivity);
        LoginActivity login = (LoginActivity) screen;
        assertTrue(login.dataBinding.usernameInputEt.isShown());
        assertTrue(login.dataBinding.passwordInputEt.isShown());
        assertEquals("角色选择", login.dataBinding.typeText.getText().toString());

        login.dataBinding.typeLayout.performClick();
        DialogFragment dialog = AppDriver.fragment(login, ChoiceDialogFragment.class);
        assertTrue(dialog != null && dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.radio_lecture).performClick();
        // Runs the posted click handling so the label is updated and the dialog removed before the
        // checks.
        AppDriver.idle();

        assertEquals(login.getString(R.string.lecturer), login.dataBinding.typeText.getText().toString());
        assertTrue(!dialog.isAdded());
    }
}
