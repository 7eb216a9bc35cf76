/*
 * Drives the teacher's live-push flow end to end against a fresh backend store. Each test calls
 * streaming() to log in, open the first live item from the home list, start it and wait until the
 * capture is streaming, then exercises one part of the push screen: camera and zoom, network loss,
 * the close dialog or the stop summary. Assertions read both the UI and
 * lsMediaCapture.getLastInstance(), so a check on the capture must use the instance that is
 * current at that moment, because a reconnect replaces it. The fields are filled by streaming(),
 * so every test must call it before using them.
 */
package com.velrivo.live.modules.live.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.LSMediaCapture.lsMediaCapture;
import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.home.homepage.list.HomePageListFragment;
import com.velrivo.live.modules.live.live.chat.ChatRoomFragment;
import com.velrivo.live.modules.live.live.document.DocumentFragment;
import com.velrivo.live.modules.live.live.finish.LiveFinishActivity;
import com.velrivo.live.modules.live.live.push.LiveCloseTipDialog;
import com.velrivo.live.modules.live.live.push.LivePushActivity;
import com.velrivo.live.utils.Config;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live.widget.dialog.ShareBoardDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LivePushTest {

    /**
     * Backend reset by streaming(); the tests later read L1's live status from it, so it stays
     * null until streaming() has run.
     */
    private Store store;
    /**
     * The live screen started from the home list item, kept so the stop test can assert that it
     * finishes along with the push screen.
     */
    private Activity stream;

    /**
     * Logs in as the seed teacher, opens L1 from the home list (the live screen) and taps its start
     * button; returns the push screen once the countdown has started the stream.
     */
    private LivePushActivity streaming() {
        // Resetting first gives every test the same seed data, so the first list row is expected
        // to be L1; the assertion below fails otherwise.
        store = AppDriver.freshBackend();
        final HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        // One-element array so the anonymous Callable can pass the found RecyclerView back out,
        // since a local it captures must be final.
        final RecyclerView[] list = new RecyclerView[1];
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                HomePageListFragment fragment = AppDriver.fragment(home, HomePageListFragment.class);
                // While the home screen is still loading, a missing fragment yields null and the
                // wait simply polls again; the list only counts once it has a row, so clicking
                // child 0 below cannot hit an empty list.
                list[0] = fragment == null ? null : (RecyclerView) fragment.getView().findViewById(R.id.homepage_list_rv);
                return list[0] != null && list[0].getChildCount() > 0;
            }
        }, 10000);
        list[0].getChildAt(0).performClick();
        // The click only records the intent; starting it here gives the live screen, and the
        // serialized item model shows which live was opened.
        Intent item = AppDriver.nextIntent();
        final LiveItemViewModel model = (LiveItemViewModel) item.getSerializableExtra("liveItemViewModel");
        stream = AppDriver.start(item);
        assertEquals("L1", model.getLiveVideoId());
        // Tapping start opens the push screen; right then the capture is previewing but not yet
        // streaming and the countdown view is showing, so streaming begins only after the
        // countdown.
        AppDriver.click(stream, "开始直播");
        LivePushActivity push = (LivePushActivity) AppDriver.next(10000);
        final lsMediaCapture capture = lsMediaCapture.getLastInstance();
        // The push URL ends with the live id, L1.
        assertEquals("rtmp://127.0.0.1/live/L1", capture.getUrl());
        assertTrue(capture.isPreviewStarted() && !capture.isStreaming() && push.dataBinding.count.isShown());
        // Waits up to 10 s for the countdown to end and the capture to stream, so every caller
        // gets a push screen that is already live.
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return capture.isStreaming();
            }
        }, 10000);
        return push;
    }

    /** Waits until the overlay shows a play time past zero; returns it. */
    private String playTime(LivePushActivity push) {
        final View overlay = push.liveLandScapeFragment.getView();
        final ObservableField<String> time = push.liveLandScapeFragment.getPresenter().getLiveLandScapeViewModel().currentTime;
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires a non-zero value that also appears among the overlay texts, so the time
                // returned has been both counted and displayed.
                return !"00:00:00".equals(time.get()) && AppDriver.texts(overlay).contains(time.get());
            }
        }, 10000);
        // Read again after the wait, so if the clock ticked since the check the newer value is
        // returned.
        return time.get();
    }

    /**
     * Builds a synthetic touch with one pointer per x value, ids 0 to n-1, all at y 100; for
     * example touch(ACTION_MOVE, 100, 400) places two fingers 300 px apart. Down and event time
     * are both now; the zeros fill meta and button state, device, edge flags, source and flags,
     * and both precisions are 1.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pushPreviewsCountsDownStreamsAndControlsTheCamera() {
        final LivePushActivity push = streaming();
        lsMediaCapture capture = lsMediaCapture.getLastInstance();
        assertEquals(1280, push.dataBinding.livePushVideo.getPreviewWidth());
        // The countdown view hides when the countdown is done; the scale tip is only checked after
        // that.
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !push.dataBinding.count.isShown();
            }
        }, 10000);

        // first live: the scale tip, once
        assertTrue(push.dataBinding.scaleTipLayout.isShown() && Config.getLiveScaleTip());
        push.dataBinding.scaleTipImage.performClick();
        // Tapping the tip image dismisses the tip.
        assertFalse(push.dataBinding.scaleTipLayout.isShown());

        View overlay = push.liveLandScapeFragment.getView();
        // Waits for the play clock to tick so the overlay is live before its buttons are used.
        playTime(push);
        overlay.findViewById(R.id.live_landscape_switch_front_button).performClick();
        // idle() runs the posted work from the switch click before the capture's camera position,
        // now 1, is read.
        AppDriver.idle();
        assertEquals(1, capture.getCameraPosition());
        // The gesture goes to the overlay's first child container.
        ViewGroup container = (ViewGroup) ((ViewGroup) overlay).getChildAt(0);
        container.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // A pinch: finger 0 down at x 100, then pointer index 1 (shifted into the action's
        // pointer-index bits) down at 200, then a move to 100 and 400, widening the gap from 100
        // to 300 px; the capture's zoom becomes 1.
        container.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        container.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 400));
        assertEquals(1, capture.getZoom());

        // documents over the chat, then the chat again
        overlay.findViewById(R.id.live_landscape_doc_button).performClick();
        // Waits until the overlay shows text containing "/3", so the document has loaded before
        // the fragment checks.
        AppDriver.waitForText(overlay, "/3", 10000);
        DocumentFragment doc = AppDriver.fragment(push, DocumentFragment.class);
        // Document and chat share the space: showing one hides the other, and the chat button
        // below reverses it.
        assertTrue(doc.isVisible() && AppDriver.fragment(push, ChatRoomFragment.class).isHidden());
        overlay.findViewById(R.id.live_landscape_chat_button).performClick();
        AppDriver.idle();
        assertTrue(doc.isHidden() && AppDriver.fragment(push, ChatRoomFragment.class).isVisible());

        // statistics every second (HD: 1500 + 64 kbit/s), shown per two samples
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 1500 + 64 = 1564 kbit/s is 195.5 KB/s per sample; two samples together give 391K/s.
        AppDriver.waitForText(overlay, "391K/s", 10000);
        assertEquals(2, store.liveStatus("L1"));
    }

    @Test
    public void lostNetworkShowsTheTipAndRestartsThePushWhenBack() {
        final LivePushActivity push = streaming();
        // Kept so the reconnect can be shown to build a new capture rather than reuse this one.
        final lsMediaCapture first = lsMediaCapture.getLastInstance();
        ConnectivityManager connectivity = (ConnectivityManager) push.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network object can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network and one second advanced, the old capture has stopped both
        // streaming and preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(first.isStreaming() || first.isPreviewStarted());
        // While offline the screen shows the connecting string and a CustomDialog whose first text
        // is the tip title.
        assertTrue(AppDriver.texts(push).contains(push.getString(R.string.live_stream_connecting)));
        CustomDialog tip = AppDriver.fragment(push, CustomDialog.class);
        assertEquals("网络异常", AppDriver.texts(tip.getDialog().getWindow().getDecorView()).get(0));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Up to 20 s is allowed because a new capture has to be created and reach streaming after
        // the network returns.
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lsMediaCapture.getLastInstance() != first && lsMediaCapture.getLastInstance().isStreaming();
            }
        }, 20000);
        // The new capture pushes to the same URL, and the tip dialog has been removed.
        assertEquals("rtmp://127.0.0.1/live/L1", lsMediaCapture.getLastInstance().getUrl());
        assertFalse(tip.isAdded());
    }

    @Test
    public void closeDialogContinuesOrPausesTheLive() {
        final LivePushActivity push = streaming();
        lsMediaCapture capture = lsMediaCapture.getLastInstance();
        // The close button opens LiveCloseTipDialog; its go-ahead button only dismisses it,
        // leaving the same capture streaming and the screen open.
        push.liveLandScapeFragment.getView().findViewById(R.id.live_landscape_close_button).performClick();
        LiveCloseTipDialog dialog = AppDriver.fragment(push, LiveCloseTipDialog.class);
        dialog.getDialog().findViewById(R.id.go_ahead).performClick();
        AppDriver.idle();
        assertFalse(dialog.isAdded());
        assertTrue(capture.isStreaming() && !push.isFinishing());

        push.onBackPressed();
        // The dialog is looked up again because the first instance was removed; pause finishes the
        // push screen.
        AppDriver.fragment(push, LiveCloseTipDialog.class).getDialog().findViewById(R.id.pause).performClick();
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return push.isFinishing();
            }
        }, 10000);
        // After pause the store holds status 5, the capture is fully stopped, and no further
        // screen is started.
        assertEquals(5, store.liveStatus("L1"));
        assertFalse(capture.isStreaming() || capture.isPreviewStarted());
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void stopShowsTheSummaryAndSharesItsScreenshot() {
        final LivePushActivity push = streaming();
        // Waiting for the clock before stopping gives the summary a non-zero duration.
        playTime(push);
        push.onBackPressed();
        AppDriver.fragment(push, LiveCloseTipDialog.class).getDialog().findViewById(R.id.stop).performClick();
        // Read after stop, so it is the final time the summary's duration line must match.
        String playTime = playTime(push);
        // Stop starts LiveFinishActivity and finishes both the push screen and the live screen
        // held in stream; the store then holds status 9.
        LiveFinishActivity finish = (LiveFinishActivity) AppDriver.next(10000);
        assertTrue(push.isFinishing());
        AppDriver.waitForText(finish.dataBinding.root, "Functions live class", 10000);
        assertEquals(9, store.liveStatus("L1"));
        assertTrue(stream.isFinishing());
        // subList(2, 8) skips the first two texts and takes the six summary lines in order, from
        // the title down to the duration built from playTime.
        assertEquals(Arrays.asList("Functions live class", "讲师：Li Ming", "观看人数：1", "分享次数：0", "点赞数：0", "直播时长：" + playTime),
                AppDriver.texts(finish).subList(2, 8));

        finish.dataBinding.shareBtn.performClick();
        // Share opens the share board with image type 2 and the path of a file that already exists
        // on disk; the share button remains visible.
        ShareBoardDialogFragment share = AppDriver.waitForFragment(finish, ShareBoardDialogFragment.class, 10000);
        assertEquals(2, share.getArguments().getInt("imageType"));
        assertTrue(new File(share.getArguments().getString("imageUrl")).isFile());
        assertTrue(finish.dataBinding.shareBtn.isShown());
    }
}
