/*
 * Drives the teacher's edit flow for an existing live end to end against a fresh backend. Each
 * test logs in, opens the live from the home list through its edit button, and then works the
 * create form through its data binding. Saving must write the new title to the backend and leave
 * the form open. Starting must choose the push screen by the live's type and move the live to
 * status 2. A save against a live deleted in the meantime must show the server's message and start
 * nothing.
 */
package com.velrivo.live.modules.live.create;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.databinding.DialogEditTitleBinding;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.home.HomeHttpMethods;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.create.choice.EditTitleFragment;
import com.velrivo.live.modules.live.live.push.LivePushActivity;
import com.velrivo.live.modules.live.live.tbpush.TBLivePushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class EditLiveTest {

    /** Teacher: home list, the live, its edit button. */
    private static CreateLiveActivity openEdit() {
        // Each AppDriver.next call returns the activity that the preceding click started, so these
        // clicks must stay in this order. The last one is the click on the edit button, whose
        // activity is cast to the create form.
        HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        AppDriver.waitForText(home, "Functions live class", 5000);
        AppDriver.click(home, "Functions live class");
        AppDriver.click(AppDriver.next(5000), "编辑");
        return (CreateLiveActivity) AppDriver.next(5000);
    }

    @Test
    public void editSavesTheChangesThenStartsThePush() {
        // freshBackend must run before login so the store starts from its seeded state, in which
        // L1 carries the title that openEdit taps.
        Store store = AppDriver.freshBackend();
        CreateLiveActivity create = openEdit();
        List<String> texts = AppDriver.texts(create);
        // The assertion message is the whole text list, so a failure shows what the form actually
        // rendered.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("保存", "Functions live class", "Li Ming", "公开", "01:30", "高清", "开始直播")));

        create.dataBinding.titleLayout.performClick();
        // The title dialog is an EditTitleFragment, and its binding is read from the fragment's
        // root view.
        DialogEditTitleBinding edit = DataBindingUtil.getBinding(AppDriver.fragment(create, EditTitleFragment.class).getView());
        edit.editLiveTitle.setText("Functions, revised");
        edit.choiceComplete.performClick();
        // The save comes after the dialog's complete button, so it carries the new title rather
        // than the old one.
        create.dataBinding.createSave.performClick();
        assertEquals("保存成功", AppDriver.waitForToast(5000));
        // The lookup by the new name must return exactly L1. That shows the save updated the
        // existing live and did not create a second one.
        assertEquals(Collections.singletonList("L1"), store.liveIdsByName("Functions, revised"));
        // A save keeps the form open, so the start button below can still be tapped on it.
        assertFalse(create.isFinishing());

        create.dataBinding.createButton.performClick();
        // nextIntent returns the intent the start button fired, so the push screen's class and
        // extras can be checked directly.
        Intent push = AppDriver.nextIntent(5000);
        assertEquals(LivePushActivity.class.getName(), push.getComponent().getClassName());
        assertEquals("L1", ((LiveItemViewModel) push.getSerializableExtra("liveItemViewModel")).getLiveVideoId());
        // The form shows a definition label, but the extra passed to the push screen is the value
        // "HD".
        assertEquals("HD", push.getStringExtra("VideoResolution"));
        // Starting the push also moves the live's status in the store to 2.
        assertEquals(2, store.liveStatus("L1"));
    }

    @Test
    public void liveWithAMeetingStartsTheConferencePush() {
        Store store = AppDriver.freshBackend();
        // Live type 1 sends the same start button to TBLivePushActivity instead of
        // LivePushActivity, and the passed item must then carry a meeting id.
        store.setLiveType(1);
        openEdit().dataBinding.createButton.performClick();
        Intent push = AppDriver.nextIntent(5000);
        assertEquals(TBLivePushActivity.class.getName(), push.getComponent().getClassName());
        assertTrue(((LiveItemViewModel) push.getSerializableExtra("liveItemViewModel")).getMeetingId().length() > 0);
        assertEquals(2, store.liveStatus("L1"));
    }

    @Test
    public void saveOfALiveDeletedMeanwhileShowsTheServersMessage() {
        final Store store = AppDriver.freshBackend();
        CreateLiveActivity create = openEdit();
        // The delete goes through the app's own HTTP methods while the form stays open. The wait
        // on the store makes sure the live is gone before the save is tapped.
        HomeHttpMethods.deleteLives("L1").subscribe();
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !store.liveExists("L1");
            }
        }, 5000);
        create.dataBinding.createSave.performClick();
        assertEquals("直播不存在或已删除", AppDriver.waitForToast(5000));
        // After the server's error no push intent was fired, and the form stays open.
        assertNull(AppDriver.nextIntent());
        assertFalse(create.isFinishing());
    }
}
