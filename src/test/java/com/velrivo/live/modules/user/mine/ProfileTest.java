/*
 * Exercises the profile screen reached from the mine tab: editing fields through the setting
 * screen and replacing the avatar from the gallery. A profile row starts UserSettingActivity for a
 * result; because the test starts that activity itself, edit() keeps the request in the request
 * field and handBack() returns the setting's result to the profile once it finishes, so edit and
 * handBack must be called in pairs. The avatar test answers the gallery and crop requests by
 * writing image files and returning their results, then checks the upload in the Store and in the
 * mine header.
 */
package com.velrivo.live.modules.user.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppHelper;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentHomemineBinding;
import com.velrivo.live.modules.live.create.choice.CoverChoiceDialogFragment;
import com.velrivo.live.modules.user.mine.setting.UserSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ProfileTest {

    private static UserProfileActivity profile(FragmentHomemineBinding mine) {
        // Tapping the header avatar opens the profile screen.
        mine.minePersonAvatar.performClick();
        return (UserProfileActivity) AppDriver.next(5000);
    }

    /**
     * Request intent from the last edit(); handBack() needs it to route the result, and each
     * edit() overwrites it.
     */
    private Intent request;

    /** Taps a profile row; returns the setting screen it starts for a result. */
    private UserSettingActivity edit(View row) {
        row.performClick();
        request = AppDriver.nextIntent();
        return (UserSettingActivity) AppDriver.start(request);
    }

    /** Once the setting screen has saved and finished, Android hands its result to the profile. */
    private void handBack(UserProfileActivity profile, final UserSettingActivity setting) {
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() { return setting.isFinishing(); }
        }, 5000);
        // Waiting for finish first makes the result the setting screen set final before it is
        // delivered.
        AppDriver.returnResult(profile, request, setting);
    }

    @Test
    public void realNameAndSexChangeOnTheServerAndOnScreen() {
        Store store = AppDriver.freshBackend();
        FragmentHomemineBinding mine = AppDriver.mineTab("13800000001", "teach123", 5);
        UserProfileActivity profile = profile(mine);
        assertEquals("Wang Fang", profile.dataBinding.tvRealName.getText().toString());

        UserSettingActivity setting = edit(profile.dataBinding.layoutRealName);
        setting.dataBinding.singleEt.setText("");
        // click returns false while the name is empty and true once a name is entered; only the
        // second tap leads to the success toast.
        assertFalse(AppDriver.click(setting, "保存"));
        setting.dataBinding.singleEt.setText("Wang Li");
        assertTrue(AppDriver.click(setting, "保存"));
        AppDriver.waitForToast("修改成功！", 5000);
        handBack(profile, setting);
        // The change shows up in three places: the store's user record, the profile row and the
        // mine header nickname.
        assertEquals("Wang Li", store.user("13800000001", 5).get("realName"));
        assertEquals("Wang Li", profile.dataBinding.tvRealName.getText().toString());
        assertEquals("Wang Li", mine.minePersonNickname.getText().toString());

        assertEquals("女", profile.dataBinding.tvSex.getText().toString());
        setting = edit(profile.dataBinding.layoutSex);
        // Picking the option is the only action before handBack(); afterwards the store holds true
        // for sex and the row shows the male string.
        AppDriver.click(setting, "男");
        handBack(profile, setting);
        assertEquals(true, store.user("13800000001", 5).get("sex"));
        assertEquals(profile.getString(R.string.male), profile.dataBinding.tvSex.getText().toString());
    }

    @Test
    public void galleryPictureIsCroppedUploadedAndShownInTheMineHeader() throws Exception {
        Store store = AppDriver.freshBackend();
        final FragmentHomemineBinding mine = AppDriver.mineTab("13800000001", "teach123", 5);
        UserProfileActivity profile = profile(mine);
        profile.dataBinding.ivHeadAvatar.performClick();
        AppDriver.fragment(profile, CoverChoiceDialogFragment.class).getView().findViewById(R.id.btn_check_from_gallery).performClick();
        Intent pick = AppDriver.nextIntent();
        // The gallery button starts an ACTION_PICK intent, which the test answers itself.
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The gallery hands back a picture, then the crop screen writes its square to the output it was given.
        File picked = new File(profile.getCacheDir(), "picked.png");
        // The picked image is 320x200, not square, so the 240-pixel checks below can only pass on
        // the cropped file.
        write(picked, 320, 200, Bitmap.CompressFormat.PNG);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Returning the pick makes the profile start a crop intent whose EXTRA_OUTPUT names where
        // the crop must be written; the test writes a 240x240 JPEG there and returns that same
        // URI.
        Intent crop = AppDriver.nextIntent();
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(output.getPath()), 240, 240, Bitmap.CompressFormat.JPEG);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Ends when the header's blurred background holds a 240-wide bitmap, the cropped
                // image rather than the 320-wide pick.
                return mine.mineBlurBg.getDrawable() != null && ((BitmapDrawable) mine.mineBlurBg.getDrawable()).getBitmap().getWidth() == 240;
            }
        }, 10000);
        // The upload is stored under an avatar path; its bytes decode to height 240, and the saved
        // user's avatar is the server URL plus that path, which the header avatar's controller
        // also refers to.
        String path = (String) store.user("13800000001", 5).get("imgPath");
        assertTrue(path.startsWith("/web/res/upload/avatar/"));
        byte[] uploaded = store.file(path);
        assertEquals(240, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getHeight());
        assertEquals(AppDriver.serverUrl() + path, AppHelper.getInstance().getUserInfo().getAvatar());
        assertTrue(mine.minePersonAvatar.getController().toString().contains(AppDriver.serverUrl() + path));
    }

    private static void write(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
        // Writes a solid red bitmap of the given size at quality 90; PNG is lossless and ignores
        // the quality.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(format, 90, out);
        out.close();
    }
}
