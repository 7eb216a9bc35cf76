/*
 * Host tests of the home tab's list fragments, which fill a RecyclerView from the fake backend;
 * tvPlayback switches the tab from the live list to the playback list. home() logs in and sets the
 * page field. rows() waits on the current list fragment's layout, and row() reads the binding of
 * one laid-out child. Both therefore need home() first, and need calling again after every list
 * switch.
 */
package com.velrivo.live.modules.home.homepage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogCommonBinding;
import com.velrivo.live.databinding.ItemListHomepageBinding;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.live.live.LiveStreamActivity;
import com.velrivo.live.widget.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live and playback lists of the home tab: showing, opening and deleting lives. */
@RunWith(AppTestRunner.class)
public class HomePageTest {

    private HomePageFragment page;

    /**
     * Waits until the adapter is attached and exactly count children are laid out; rows(0) is how
     * a test waits for an emptied list.
     */
    private RecyclerView rows(final int count) {
        final RecyclerView list = (RecyclerView) page.getCurrentListFragment().getView().findViewById(R.id.homepage_list_rv);
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getChildCount() == count;
            }
        }, 10000);
        return list;
    }

    private ItemListHomepageBinding row(RecyclerView list, int i) {
        // Index i counts laid-out child views, not adapter positions; the two agree here because
        // each list holds a single row.
        return DataBindingUtil.getBinding(list.getChildAt(i));
    }

    private void home() {
        page = AppDriver.fragment((HomeActivity) AppDriver.login("13800000001", "teach123", 5), HomePageFragment.class);
    }

    @Test
    public void listsShowTheClassLivesAndPullShowsTheErrorStateWhenTheServerIsDown() throws Exception {
        AppDriver.freshBackend();
        home();
        ItemListHomepageBinding live = row(rows(1), 0);
        assertEquals("Functions live class", live.itemLiveTitle.getText().toString());
        assertEquals("Li Ming", live.itemLiveCreator.getText().toString());
        // The status icon is identified by the resource it was created from: direct_foreshow on
        // the live list, and direct_playback_generated on the playback list below.
        assertEquals(R.mipmap.direct_foreshow, shadowOf(live.itemLiveStatus.getDrawable()).getCreatedFromResId());
        // Covers are requested with "@400w_300h.png" appended to the image path; the test checks
        // both that the drawee asks for this URL and that the backend serves it as PNG.
        String cover = AppDriver.serverUrl() + "/web/res/img/live/doc_default.png@400w_300h.png";
        assertTrue(live.itemLiveFresco.getController().isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(cover).build()));
        HttpURLConnection image = (HttpURLConnection) new URL(cover).openConnection();
        assertEquals("image/png", image.getContentType());

        page.homepageBinding.tvPlayback.performClick();
        ItemListHomepageBinding playback = row(rows(1), 0);
        assertEquals("Trigonometry playback", playback.itemLiveTitle.getText().toString());
        assertEquals(R.mipmap.direct_playback_generated, shadowOf(playback.itemLiveStatus.getDrawable()).getCreatedFromResId());

        // With the backend stopped, a pull-to-refresh fails, and the list is replaced by the error
        // state with its retry text.
        AppDriver.stopBackend();
        View list = page.getCurrentListFragment().getView();
        AppDriver.pullDown(list.findViewById(R.id.refresh_view));
        AppDriver.waitForText(list, page.getString(R.string.page_error), 10000);
        assertTrue(AppDriver.texts(list).contains(page.getString(R.string.home_retry)));
        assertFalse(list.findViewById(R.id.homepage_list_rv).isShown());
    }

    @Test
    public void tapOpensTheLiveAndAPlaybackWithoutVideoToasts() {
        Store store = AppDriver.freshBackend();
        // Playback L2 loses its videos, so tapping it may only toast and must start nothing.
        store.removeVideos("L2");
        home();
        rows(1).getChildAt(0).performClick();
        Intent open = AppDriver.nextIntent();
        assertEquals(LiveStreamActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("L1", ((LiveItemViewModel) open.getSerializableExtra("liveItemViewModel")).getLiveVideoId());

        page.homepageBinding.tvPlayback.performClick();
        rows(1).getChildAt(0).performClick();
        assertEquals(page.getString(R.string.video_res_dismiss), AppDriver.waitForToast(5000));
        // No further intent: the failed playback tap opens no screen.
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void deleteSelectedLivesAfterConfirming() {
        Store store = AppDriver.freshBackend();
        home();
        RecyclerView list = rows(1);
        page.homepageBinding.homeDelete.performClick();
        // In delete mode with nothing selected, the delete button refuses with a toast instead of
        // asking for confirmation.
        page.homepageBinding.deleteBt.performClick();
        assertEquals("请选择要删除的直播！", AppDriver.waitForToast(5000));

        page.homepageBinding.allSelect.performClick();
        // idle lets queued work run before the row's checkbox state is read.
        AppDriver.idle();
        assertTrue(row(list, 0).itemLiveChoice.isShown() && row(list, 0).itemLiveChoice.isChecked());
        // Cancel leaves delete mode and clears the selection, so the checkbox is both hidden and
        // unchecked.
        page.homepageBinding.cancel.performClick();
        AppDriver.idle();
        assertFalse(row(list, 0).itemLiveChoice.isShown() || row(list, 0).itemLiveChoice.isChecked());

        page.homepageBinding.homeDelete.performClick();
        // In delete mode, tapping a row selects it instead of opening the live.
        list.getChildAt(0).performClick();
        page.homepageBinding.deleteBt.performClick();
        DialogCommonBinding dialog = DataBindingUtil.getBinding(AppDriver.waitForFragment(page.getActivity(), CustomDialog.class, 5000).getView());
        // The confirm title carries the number of selected lives, here 1.
        assertEquals("删除1个直播", dialog.tvTitle.getText().toString());
        dialog.btnRight.performClick();

        // After the confirmed delete the list falls to zero rows and shows no_message, and the
        // backend no longer holds L1.
        rows(0);
        AppDriver.waitForText(page.getCurrentListFragment().getView(), page.getString(R.string.no_message), 5000);
        assertFalse(store.liveExists("L1"));
    }
}
