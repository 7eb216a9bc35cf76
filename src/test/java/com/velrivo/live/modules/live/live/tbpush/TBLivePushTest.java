/*
 * Drives the conference push screen: joining the meeting, the camera, the screen and document
 * buttons, the output layout, handouts and annotation, lost connection, pause and stop. The fields
 * store, meetingId and stream are set by live(), and open() needs stream, so live() must run
 * first; push() does both. Progress is checked through the conference reports the SDK sends to the
 * backend, counted by substring in reports, and through SDK state reached by reflection. waitFor
 * moves the main looper 50 ms per check, and click moves it 400 ms after each tap.
 */
package com.velrivo.live.modules.live.live.tbpush;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tb.conf.api.TBConfModuleSink;
import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.home.homepage.HomePageFragment;
import com.velrivo.live.modules.live.live.finish.LiveFinishActivity;
import com.velrivo.live.modules.live.live.outputstyle.LiveOutputStyleView;
import com.velrivo.live.modules.live.live.push.LiveCloseTipDialog;
import com.velrivo.live.widget.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Store;
import renmelio.core.antEx.paintboard.view.AntPaintBoardView;
import renmelio.core.video.view.LocalVideoView;
import renmelio.sdk.RENMELIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The conference live: joining and broadcasting, the stream layout, the documents, pause and stop.
 * The screen is landscape, as its manifest entry asks (Robolectric does not turn the device).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "land")
public class TBLivePushTest {

    /**
     * The fields are set anew by live() in each test and then read by open, reports and the
     * assertions.
     */
    private Store store;
    private String meetingId;
    private Activity stream;

    /**
     * Logs in, opens the live from the home list (given a meeting, as creating it under the
     * conference live type does) and starts it from the live screen.
     */
    private TBLivePushActivity push() {
        live();
        return open();
    }

    private void live() {
        store = AppDriver.freshBackend();
        // openMeeting gives L1 a meeting and returns its id, which the join report must carry.
        meetingId = store.openMeeting("L1");
        // The permissions are granted up front so the push screen never stops to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Facing 0 is the back camera and 1 the front one. Both are registered so that
        // switchCamera has a camera to move to.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        HomePageFragment page = AppDriver.fragment((HomeActivity) AppDriver.login("13800000001", "teach123", 5), HomePageFragment.class);
        final RecyclerView list = (RecyclerView) page.getCurrentListFragment().getView().findViewById(R.id.homepage_list_rv);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        // The first row is taken to be L1, the live the meeting was opened for.
        list.getChildAt(0).performClick();
        stream = AppDriver.next(5000);
    }

    /** Taps the live screen's start button and waits until the push screen has joined and its first document is loaded. */
    private TBLivePushActivity open() {
        AppDriver.click(stream, "开始直播");
        final TBLivePushActivity push = (TBLivePushActivity) AppDriver.next(10000);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return push.dataBinding.docFullScreenBtn.isShown();
            }
        });
        return push;
    }

    /** Waits while the app's time goes on: the SDK's heartbeat and leave run on main-looper timers. */
    private static void waitFor(final Callable<Boolean> condition) {
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return condition.call();
            }
        }, 10000);
    }

    private static void click(View view) {
        view.performClick();
        // 400 ms lets the tap's posted work and animations finish before the next assertion reads
        // visibility.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private int reports(String text) {
        int n = 0;
        for (String r : store.conferenceReports()) n += r.contains(text) ? 1 : 0;
        return n;
    }

    /**
     * The backslashes and quotes match the reports, where the user action sits escaped inside a
     * JSON string. Action 1 marks a join and 2 a leave.
     */
    private static final String JOINED = "\\\"userAction\\\":1", LEFT = "\\\"userAction\\\":2";

    @Test
    public void joinsTheMeetingBroadcastsTheCameraAndItsButtonsWork() {
        TBLivePushActivity push = push();
        assertEquals(1, reports(JOINED));
        assertEquals(1, reports("\\\"meetingId\\\":\\\"" + meetingId + "\\\""));
        LocalVideoView camera = find(push.dataBinding.liveVideoView, LocalVideoView.class);
        // The camera is configured 1280 wide and opens the back camera first.
        assertEquals(1280, camera.getCameraConfig().width);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        // One second is idled before the switch so the back camera has finished opening.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        push.dataBinding.switchCamera.performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());

        // The scale button hides the main view and the output layout. Clean screen brings the
        // layout back, and the scale button again restores the main view.
        click(push.dataBinding.liveVideoScaleButton);
        assertFalse(push.dataBinding.mainView.isShown() || push.dataBinding.liveOutLayoutView.isShown());
        click(push.dataBinding.cleanScreen);
        assertTrue(push.dataBinding.liveOutLayoutView.isShown());
        click(push.dataBinding.liveVideoScaleButton);
        assertTrue(push.dataBinding.mainView.isShown());

        click(push.dataBinding.docFullScreenBtn);
        assertFalse(push.dataBinding.liveVideoViewLayout.isShown());
        click(push.dataBinding.docListDisBtn);
        assertFalse(push.dataBinding.docRecyclerListView.isShown());
        click(push.dataBinding.docListShowBtn);
        assertTrue(push.dataBinding.docRecyclerListView.isShown());
        click(push.dataBinding.docFullScreenBtn);
        assertTrue(push.dataBinding.liveVideoViewLayout.isShown());

        // In class (status 2) the SDK reports the online time to the conference site.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reports("updateOnlineTime\",\"meetingId\":\"" + meetingId) > 0;
            }
        });
    }

    @Test
    public void aLostConnectionShowsTheNetworkDialogAndRejoinsWhenTheNetworkIsBack() throws Exception {
        final TBLivePushActivity push = push();
        // With the backend stopped, a rejoin cannot succeed until restartBackend. After the
        // restart the dialog must go away and a second join report arrive, while the screen stays
        // open.
        AppDriver.stopBackend();
        // The engine reports that its reconnecting failed because the network is broken (201).
        sink().TbConfSink_OnMeetingLeft(201, true);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return AppDriver.fragment(push, CustomDialog.class) != null;
            }
        });
        final CustomDialog tip = AppDriver.fragment(push, CustomDialog.class);
        assertTrue(AppDriver.texts(tip.getDialog().getWindow().getDecorView()).contains("网络异常"));

        AppDriver.restartBackend();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !tip.isAdded() && reports(JOINED) == 2;
            }
        });
        assertFalse(push.isFinishing());
    }

    @Test
    public void aMeetingPasswordTheSiteRefusesShowsItsMessageAndCloses() {
        live();
        // The site's password changes after the home list has loaded the live.
        store.setMeetingPwd(meetingId, "000000");
        AppDriver.click(stream, "开始直播");
        TBLivePushActivity push = (TBLivePushActivity) AppDriver.next(10000);
        // A refused password shows the string for a wrong conference password and closes the
        // screen. No join report is ever sent.
        assertEquals(push.getString(R.string.web_join_conf_fail_reason_conf_pwd_error), AppDriver.waitForToast(10000));
        assertTrue(push.isFinishing());
        assertEquals(0, reports(JOINED));
    }

    @Test
    public void thePickedStreamLayoutIsShownAndUsedNextTime() {
        TBLivePushActivity push = push();
        TextView style = push.outLandScapeFragment.getView().findViewById(R.id.live_push_style_button);
        // P6 is the layout shown at first. Picking P1 closes the dialog and relabels the button.
        // After a pause and a new open, the label still reads P1.
        assertEquals("P6", style.getText().toString());
        style.performClick();
        LiveOutputStyleView dialog = AppDriver.fragment(push, LiveOutputStyleView.class);
        dialog.getDialog().findViewById(R.id.p1).performClick();
        AppDriver.idle();
        assertFalse(dialog.isAdded());
        assertEquals("P1", style.getText().toString());

        pause(push);
        // open reuses stream, the live screen left open under the paused push screen.
        style = open().outLandScapeFragment.getView().findViewById(R.id.live_push_style_button);
        assertEquals("P1", style.getText().toString());
    }

    @Test
    public void theHandoutsLoadTheirPagesTurnAndStrokesReachThePaintBoard() {
        final TBLivePushActivity push = push();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The test waits until the SDK's page count query returns 4, and then expects two
                // documents in all.
                return RENMELIO.getInstance().getDocBrowseModuleKit().allPagesCount(4, 2) == 4;
            }
        });
        assertEquals(2, RENMELIO.getInstance().getDocBrowseModuleKit().allDocsCount());
        RecyclerView pages = find(push.dataBinding.docRecyclerListView, RecyclerView.class);
        // Thumbnails are labelled position/total, and the first starts selected. Tapping the
        // second moves the selection mark to it alone.
        assertEquals("1/3", ((TextView) pages.getChildAt(0).findViewById(R.id.page_position)).getText().toString());
        assertTrue(pages.getChildAt(0).findViewById(R.id.isSelect).isShown());
        click(pages.getChildAt(1));
        assertTrue(pages.getChildAt(1).findViewById(R.id.isSelect).isShown());
        assertFalse(pages.getChildAt(0).findViewById(R.id.isSelect).isShown());

        AntPaintBoardView board = find(push.dataBinding.mainView, AntPaintBoardView.class);
        click(push.findViewById(R.id.tbp_item_id_pen));
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // With the pen chosen, three events draw from (30,40) through (40,60) to (50,80). Event
        // times 0, 1 and 2 keep them in order.
        for (int i = 0; i < 3; i++) board.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 30 + 10 * i, 40 + 20 * i, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Robolectric's bitmap description records the drawing calls, so "Path" shows that a
        // stroke reached the annotation bitmap.
        assertTrue(shadowOf(board.getAnnotationBitmap()).getDescription().contains("Path"));
    }

    private void pause(final TBLivePushActivity push) {
        push.outLandScapeFragment.getView().findViewById(R.id.live_landscape_close_button).performClick();
        // The close button opens LiveCloseTipDialog, whose pause button finishes the push screen.
        AppDriver.fragment(push, LiveCloseTipDialog.class).getDialog().findViewById(R.id.pause).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return push.isFinishing();
            }
        });
    }

    @Test
    public void pauseLeavesTheMeetingAndStopEndsTheLive() {
        pause(push());
        // A pause sets status 5 and sends one leave report.
        assertEquals(5, store.liveStatus("L1"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reports(LEFT) == 1;
            }
        });

        TBLivePushActivity push = open();
        // Back opens the same dialog. Stop starts LiveFinishActivity, sets status 9 and sends a
        // second leave report.
        push.onBackPressed();
        AppDriver.fragment(push, LiveCloseTipDialog.class).getDialog().findViewById(R.id.stop).performClick();
        assertTrue(AppDriver.next(5000) instanceof LiveFinishActivity);
        assertTrue(push.isFinishing());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return store.liveStatus("L1") == 9 && reports(LEFT) == 2;
            }
        });
    }

    /** The sink through which the conference engine reports to the SDK. */
    private static TBConfModuleSink sink() throws Exception {
        // Private fields are read through three levels. Each name must match a field the SDK
        // declares, or getDeclaredField throws NoSuchFieldException.
        return (TBConfModuleSink) field(field(field(RENMELIO.getInstance(), "mtbExportDelegate"), "mtbConfMgr"), "mConfModuleSink");
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static <V extends View> V find(View v, Class<V> type) {
        // The search is depth-first and includes the root. It returns the first match in child
        // order, or null when no view of that type exists.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
