/*
 * Tests self-registration from the login screen's register link against a fresh backend. Page one
 * takes the organisation and a course picked in a dialog; page two takes the user's name, phone,
 * password and SMS code. userPage leaves a code sent and the toast cleared, and sets the store and
 * register fields the tests read. One test registers, lands on Home as the new user, and logs in
 * again after logging out; the other shows that a short password and a wrong code both leave the
 * screen open with no user saved.
 */
package com.velrivo.live.modules.user.register;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppHelper;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentRegisterOrgBinding;
import com.velrivo.live.databinding.FragmentRegisterUserBinding;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.user.login.LoginActivity;
import com.velrivo.live.modules.user.register.fragment.RegisterDialogFragment;
import com.velrivo.live.modules.user.register.fragment.RegisterOrgFragment;
import com.velrivo.live.modules.user.register.fragment.RegisterUserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class RegisterTest {

    private Store store;
    private RegisterActivity register;

    /** From the login screen's register link through page 1 (course Senior high / Grade 10 / Physics) to page 2. */
    private FragmentRegisterUserBinding userPage() {
        store = AppDriver.freshBackend();
        ((LoginActivity) AppDriver.launch()).dataBinding.registerText.performClick();
        register = (RegisterActivity) AppDriver.next(10000);
        FragmentRegisterOrgBinding org = DataBindingUtil.getBinding(AppDriver.fragment(register, RegisterOrgFragment.class).getView());
        org.registerOrgName.setText("Sunrise School");
        org.registerOrgObb.setText("SUN");
        org.classfyChoice.performClick();
        RegisterDialogFragment dialog = AppDriver.fragment(register, RegisterDialogFragment.class);
        ViewGroup choices = (ViewGroup) dialog.getDialog().findViewById(R.id.register_choice_rg);
        // Each tap on a choice drills one level down, replacing the options: two taps on the first
        // choice leave Maths and Physics, and the second of those picks Physics.
        choices.getChildAt(0).performClick();
        choices.getChildAt(0).performClick();
        assertEquals(Arrays.asList("Maths", "Physics"), AppDriver.texts(choices));
        choices.getChildAt(1).performClick();
        dialog.getDialog().findViewById(R.id.choice_complete).performClick();
        // Lets the dialog's choice reach page one before its label is checked.
        AppDriver.idle();
        assertEquals("Physics", org.classfyText.getText().toString());
        org.registerNextBt.performClick();
        // Index 1 is the second page; a missing field would leave it at 0.
        assertEquals(1, register.dataBinding.registerViewpager.getCurrentItem());
        FragmentRegisterUserBinding user = DataBindingUtil.getBinding(AppDriver.fragment(register, RegisterUserFragment.class).getView());
        user.registerName.setText("Zhao Lei");
        user.registerPhone.setText("13900000009");
        user.codeButton.performClick();
        assertEquals("验证码已发送", AppDriver.waitForToast(10000));
        ShadowToast.reset();
        return user;
    }

    @Test
    public void registerOpensHomeAsTheNewUserWhoCanLogInAgain() {
        final FragmentRegisterUserBinding user = userPage();
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !user.codeButton.isEnabled();
            }
        }, 5000);
        // The regex 1[78]\d allows 170 to 189, so the countdown has started and is in that range.
        assertTrue(user.codeButton.getText().toString().matches("1[78]\\d"));
        user.registerPassword.setText("zhao1234");
        user.registerCode.setText(store.smsCode("13900000009", "REGISTER"));
        user.registerBt.performClick();
        assertTrue(AppDriver.next(10000) instanceof HomeActivity);
        // The saved user carries the values entered on both pages.
        assertEquals("Zhao Lei", AppHelper.getInstance().getUserInfo().getRealName());
        assertEquals("Sunrise School", AppHelper.getInstance().getUserInfo().getOrgName());
        assertEquals("Physics", AppHelper.getInstance().getUserInfo().getClassName());

        AppHelper.getInstance().logout();
        // The new account logs in as user type 5 with the password it registered.
        AppDriver.submitLogin((LoginActivity) AppDriver.next(10000), "13900000009", "zhao1234", 5);
        assertTrue(AppDriver.next(10000) instanceof HomeActivity);
    }

    @Test
    public void shortPasswordSendsNothingAndWrongCodeIsRefused() {
        FragmentRegisterUserBinding user = userPage();
        // A five-character password is refused by the app with its own string resource before
        // anything is sent.
        user.registerPassword.setText("zhao1");
        user.registerCode.setText(store.smsCode("13900000009", "REGISTER"));
        user.registerBt.performClick();
        assertEquals(register.getString(R.string.error_register_user_password), AppDriver.waitForToast(10000));
        assertNull(AppDriver.nextIntent());
        assertNull(AppHelper.getInstance().getUserInfo());

        user.registerPassword.setText("zhao1234");
        // With a valid password, the wrong code gets the server's refusal and the screen stays
        // open.
        user.registerCode.setText("000000");
        ShadowToast.reset();
        user.registerBt.performClick();
        assertEquals("验证码错误", AppDriver.waitForToast(10000));
        assertNull(AppDriver.nextIntent());
        assertFalse(register.isFinishing());
    }
}
