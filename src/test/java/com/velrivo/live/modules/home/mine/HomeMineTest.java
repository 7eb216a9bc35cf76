/*
 * Host test of the mine tab. After login it checks the header against the saved user, then
 * switches class through ChangeClassDialogFragment and follows the effects. Switching changes the
 * stored user's class id, renews the session cookie and returns to the home tab, whose list
 * reloads for the new class.
 */
package com.velrivo.live.modules.home.mine;

import android.databinding.DataBindingUtil;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.velrivo.live.AppDriver;
import com.velrivo.live.AppHelper;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogClassChangedBinding;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.home.homepage.HomePageFragment;
import com.velrivo.live.modules.home.mine.dialog.ChangeClassDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class HomeMineTest {

    @Test
    public void headerShowsTheSavedUserAndSwitchingClassReloadsTheLists() {
        AppDriver.freshBackend();
        final HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        ((View) home.dataBinding.homemineIcon.getParent()).performClick();
        // The click on the parent of homemineIcon is what opens this tab, so the fragment must be
        // visible by now.
        final HomeMineFragment mine = AppDriver.fragment(home, HomeMineFragment.class);
        assertTrue(mine.isVisible());
        assertEquals("Wang Fang", mine.databinding.minePersonNickname.getText().toString());
        assertEquals("Maths every day", mine.databinding.minePersonSignature.getText().toString());
        assertTrue(mine.databinding.minePersonAvatar.getController().isSameImageRequest(
                Fresco.newDraweeControllerBuilder().setUri(AppDriver.serverUrl() + "/web/res/img/avatar/u1.png").build()));
        // The blurred background arrives later than the text fields, so the test waits for a
        // drawable instead of checking at once.
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mine.databinding.mineBlurBg.getDrawable() != null;
            }
        }, 10000);

        mine.databinding.minePersonSwitchClass.performClick();
        final ListView classes = ((DialogClassChangedBinding) DataBindingUtil.getBinding(
                AppDriver.fragment(home, ChangeClassDialogFragment.class).getView())).lvClass;
        // The class list is filled from the backend after the dialog opens, so both rows must be
        // laid out before their first texts are read.
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return classes.getChildCount() == 2;
            }
        }, 10000);
        assertEquals(Arrays.asList("Class 1 Maths", "Class 2 Physics"), Arrays.asList(
                AppDriver.texts(classes.getChildAt(0)).get(0), AppDriver.texts(classes.getChildAt(1)).get(0)));
        // The cookie from before the switch, kept to show that the switch starts a new session.
        String cookie = PreferenceManager.getDefaultSharedPreferences(home).getString("cookie", null);
        classes.getChildAt(1).performClick();

        assertEquals("已切换至Class 2 Physics", AppDriver.waitForToast(10000));
        // The chosen row's class id, c2, becomes the logged-in user's class.
        assertEquals("c2", AppHelper.getInstance().getUserInfo().getClassId());
        assertNotEquals(cookie, PreferenceManager.getDefaultSharedPreferences(home).getString("cookie", null));
        final HomePageFragment page = AppDriver.fragment(home, HomePageFragment.class);
        assertTrue(page.isVisible());
        final RecyclerView lives = (RecyclerView) page.getCurrentListFragment().getView().findViewById(R.id.homepage_list_rv);
        // The home list reloads for the new class and shows its single live.
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lives.getChildCount() == 1 && AppDriver.texts(lives.getChildAt(0)).contains("Forces live class");
            }
        }, 10000);
    }
}
