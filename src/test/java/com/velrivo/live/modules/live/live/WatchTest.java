/*
 * Exercises the live screen against a fresh backend: the status tips with their generate and
 * publish actions, episode playback, chat, likes, handouts, landscape mode and sharing to WeChat.
 * Each test logs in, opens a row of the home list through open, then acts on the bindings of the
 * fragments inside LiveStreamActivity. The until helpers move the main looper on 16 ms per check,
 * so the app's timers, polls and server replies run only while a test waits. Backend effects are
 * read back from the Store as live status, share counts and chat lines written "type:text".
 */
package com.velrivo.live.modules.live.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogCommentBinding;
import com.velrivo.live.databinding.FragmentChatRoomBinding;
import com.velrivo.live.databinding.FragmentHomepageBinding;
import com.velrivo.live.databinding.FragmentLiveDetailBinding;
import com.velrivo.live.databinding.FragmentLiveDocumentBinding;
import com.velrivo.live.databinding.FragmentLivePullBinding;
import com.velrivo.live.databinding.FragmentVideoPlayBinding;
import com.velrivo.live.databinding.ItemListHomepageBinding;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.home.homepage.HomePageFragment;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.live.landscape.LiveLandScapeFragment;
import com.velrivo.live.utils.http.HttpService;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.GoodView;
import com.velrivo.live.widget.dialog.CommentDialog;
import com.velrivo.live.widget.dialog.ShareBoardDialogFragment;
import com.velrivo.live.wxapi.WXEntryActivity;

import tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WatchTest {

    /** Pulls the home page's live (or playback) list to refresh, taps the live once it shows that status, and opens the live screen. */
    private static LiveStreamActivity open(HomeActivity home, boolean playback, final String liveId, final int status) {
        // The playback tab is clicked first, and the living tab after it unless a playback is
        // wanted. This way the list ends on the requested tab whichever tab was selected before.
        HomePageFragment page = AppDriver.fragment(home, HomePageFragment.class);
        ((FragmentHomepageBinding) binding(page)).tvPlayback.performClick();
        if (!playback) ((FragmentHomepageBinding) binding(page)).tvLiving.performClick();
        // getCurrentListFragment gives the tab just chosen. Pulling its refresh view reloads it,
        // so a status set in the store after login reaches the list.
        View root = page.getCurrentListFragment().getView();
        final RecyclerView list = (RecyclerView) root.findViewById(R.id.homepage_list_rv);
        AppDriver.pullDown(root.findViewById(R.id.refresh_view));
        final View[] row = new View[1];
        // Rows are matched on both id and status because L1 moves between statuses across a test
        // (1, then 9, then 7). A stale row for the same live would open the wrong state.
        until(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    LiveItemViewModel item = ((ItemListHomepageBinding) DataBindingUtil.getBinding(list.getChildAt(i))).getItem();
                    // Only rows laid out on screen are checked, so the wanted live must be in the
                    // visible part of the list. If several rows match, the last one is kept.
                    if (item.getLiveVideoId().equals(liveId) && item.getLiveType() == status) row[0] = list.getChildAt(i);
                }
                return row[0] != null;
            }
        });
        row[0].performClick();
        return (LiveStreamActivity) AppDriver.next(10000);
    }

    private static ViewDataBinding binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** Waits for the condition while the app's time goes on, a frame per check. */
    private static void until(final Callable<Boolean> condition) {
        // Each check first idles the main looper 16 ms, about one frame, so that posted and
        // delayed work runs before the condition is read.
        AppDriver.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                return condition.call();
            }
        }, 10000);
    }

    private static void untilText(final View root, final String text) {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return AppDriver.texts(root).contains(text);
            }
        });
    }

    private static void untilStatus(final Store store, final int status) {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return store.liveStatus("L1") == status;
            }
        });
    }

    private static void untilPlaying(final IjkVideoView video, final String path) {
        until(new Callable<Boolean>() {
            public Boolean call() {
                // An empty path matches every path, so untilPlaying(video, "") just waits for
                // playback to begin.
                return video.isPlaying() && video.getVideoPath().endsWith(path);
            }
        });
    }

    /** A vertical finger drag on the view at x, from y0 to y1. */
    private static void drag(View view, float x, float y0, float y1) {
        // All three events share one timestamp, and the move jumps straight to y1. The gesture
        // handling therefore sees a single vertical drag of y1 - y0.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y1, 0));
    }

    @Test
    public void watchALiveShowsItsStateAndItsTipsGenerateThenPublishTheRecord() {
        final Store store = AppDriver.freshBackend();
        HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        LiveStreamActivity live = open(home, false, "L1", 1);
        FragmentLivePullBinding b = (FragmentLivePullBinding) binding(live.livePullFragment);
        // At status 1 the pull screen shows the countdown and plays no video.
        assertTrue(b.liveStreamCountdownLayout.isShown() && !b.pullVideoView.isPlaying());
        // The screen is closed so that the next open starts a new LiveStreamActivity for the
        // changed status.
        live.finish();

        // Status 9 lists the live under playback, with the generate tip and button.
        store.setLiveStatus("L1", 9);
        live = open(home, true, "L1", 9);
        b = (FragmentLivePullBinding) binding(live.livePullFragment);
        assertTrue(b.liveStreamTipLayout.isShown());
        assertEquals(home.getString(R.string.live_stream_status_generate), b.createButton.getText().toString());
        b.createButton.performClick();
        assertEquals(home.getString(R.string.live_stream_status_operation_generate_success), AppDriver.waitForToast(10000));
        // A successful generate closes the screen, and the backend moves the live to 7. At 7 the
        // button publishes instead, which moves the live to 3.
        assertTrue(live.isFinishing());
        untilStatus(store, 7);

        b = (FragmentLivePullBinding) binding(open(home, true, "L1", 7).livePullFragment);
        assertEquals(home.getString(R.string.live_stream_status_publish), b.createButton.getText().toString());
        b.createButton.performClick();
        untilStatus(store, 3);
    }

    @Test
    public void watchAPlaybackPlaysItsEpisodesInTheChosenDefinition() {
        AppDriver.freshBackend();
        for (String video : new String[]{"v1_HD", "v2_HD", "v2_SD"})
            ShadowMediaMetadataRetriever.addMetadata(AppDriver.serverUrl() + "/web/res/video/" + video + ".mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        LiveStreamActivity live = open(home, true, "L2", 3);
        FragmentVideoPlayBinding b = (FragmentVideoPlayBinding) binding(live.videoPlayFragment);
        untilPlaying(b.videoView, "");
        assertEquals(AppDriver.serverUrl() + "/web/res/video/v1_HD.mp4", b.videoView.getVideoPath());
        // The first episode plays without encryption (0). The second, further down, plays
        // encrypted (1) with a key taken from the backend.
        assertEquals(0, b.videoView.getEncrypt());
        assertEquals(2, b.episodesList.getChildCount());
        assertEquals("Trigonometry part 1", b.videoTitle.getText().toString());
        assertEquals("01:00", b.totalTime.getText().toString());
        assertEquals("UCU1", b.tvWatermark.getText().toString());

        // Robolectric runs animation frames at once, moving the clock on; paused, time goes on only as the test moves it.
        ShadowChoreographer.setPaused(true);
        // 30 s into a 60 s video gives "00:30" and a progress of 50, so the seekbar's maximum
        // works out to 100 here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("00:30", b.playTime.getText().toString());
        assertEquals(50, b.seekbar.getProgress());
        assertTrue(b.tvWatermark.isShown());
        // Another 31 s runs past the 60 s end, so the player moves on to the second episode in the
        // same definition, HD.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        untilPlaying(b.videoView, "v2_HD.mp4");
        assertEquals(1, b.videoView.getEncrypt());
        assertEquals("k-video-2-secret", b.videoView.getEncryptKey());

        // Switching to SD keeps the episode and its key; only the path changes to the SD file.
        b.videoSrcSd.performClick();
        untilPlaying(b.videoView, "v2_SD.mp4");
        assertEquals("k-video-2-secret", b.videoView.getEncryptKey());

        AudioManager audio = (AudioManager) live.getSystemService(Context.AUDIO_SERVICE);
        int w = b.videoView.getWidth(), h = ViewUtil.SYSTEM_SCREEN_HEIGHT;
        // On the right quarter, a drag down from h/6 to h/2 (a third of the screen height, 640 px
        // if h is 1920) brings the volume to zero, and the same drag up brings it to the maximum.
        // On the left quarter, the downward drag dims the window below 0.1.
        drag(b.videoView, w * 3 / 4, h / 6, h / 2);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        drag(b.videoView, w * 3 / 4, h / 2, h / 6);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        drag(b.videoView, w / 4, h / 6, h / 2);
        assertTrue(live.getWindow().getAttributes().screenBrightness < 0.1f);
    }

    @Test
    public void chatShowsTheMessagesAndHistoryAndSendsOne() {
        final Store store = AppDriver.freshBackend();
        // 24 plain messages (type 0) and one type-5 message with a prize in JSON make up the
        // history. The chat loads this history in pages, so the oldest messages are not shown at
        // first.
        for (int i = 1; i <= 24; i++) store.say("L1", "13800000002", 0, "message " + i);
        store.say("L1", "13800000002", 5, "[{\"一等奖\":[{\"userName\":\"Zhao Lei the assistant\",\"mobilePhone\":\"13800000003\"}]}]");
        HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        LiveStreamActivity live = open(home, false, "L1", 1);
        final FragmentChatRoomBinding chat = (FragmentChatRoomBinding) binding(live.liveDetailFragment.chatRoomFragment);
        untilText(chat.recyclerView, "Wang Fang进来了");
        // The type-5 message renders as the prize name, a shortened user name and the phone number
        // from its JSON.
        assertTrue(AppDriver.texts(chat.recyclerView).containsAll(Arrays.asList("一等奖", "Zhao L", "13800000003")));
        // From the top, the first load reaches back to message 21. Pulling the refresh view down
        // loads the older page that holds message 1.
        chat.recyclerView.scrollToPosition(0);
        untilText(chat.recyclerView, " Li Ming: message 21");
        AppDriver.pullDown(chat.refreshView);
        untilText(chat.recyclerView, " Li Ming: message 1");

        chat.chatLayout.performClick();
        DialogCommentBinding comment = (DialogCommentBinding) binding(AppDriver.fragment(live, CommentDialog.class));
        // An empty submit is refused with a toast and sends nothing.
        comment.commentSubmitBtn.performClick();
        assertEquals("请输入互动内容", AppDriver.waitForToast(1000));
        chat.ivEmojiInput.performClick();
        // The dialog is looked up again after the emoji button, and the test waits until its emoji
        // pager has pages.
        final DialogCommentBinding dialog = (DialogCommentBinding) binding(AppDriver.fragment(live, CommentDialog.class));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return dialog.vpEmojiLayout.isShown() && dialog.vpEmoji.getChildCount() > 0;
            }
        });
        GridView emojis = (GridView) dialog.vpEmoji.getChildAt(0).findViewById(R.id.gv_emoji);
        // The first emoji goes in as the tag "[blush]" ahead of the typed text, and the store
        // records the whole line as "0:[blush]hello".
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        dialog.input.append("hello");
        dialog.commentSubmitBtn.performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return store.chat("L1").contains("0:[blush]hello");
            }
        });
        // Exactly one stored copy shows that the submit sent the message only once.
        assertEquals(1, Collections.frequency(store.chat("L1"), "0:[blush]hello"));
        // The send's own reply shows it; the app's clock stands still, so no poll runs meanwhile.
        AppDriver.waitForText(chat.recyclerView, " Wang Fang: [blush]hello", 5000);
    }

    @Test
    public void likeSendsAPraiseAndShowsPlusOne() {
        final Store store = AppDriver.freshBackend();
        HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        final FragmentLiveDetailBinding detail = open(home, false, "L1", 1).liveDetailFragment.dataBinding;
        detail.livePraiseNumber.performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(detail.livePraiseNumber.getText().toString());
            }
        });
        // A like is stored as a type-3 chat line, and the counter shown on screen goes from 0 to
        // 1.
        assertEquals(1, Collections.frequency(store.chat("L1"), "3:点赞了"));
        // The "+1" appears as the latest popup window: a GoodView whose content is a TextView.
        PopupWindow plusOne = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(plusOne instanceof GoodView);
        assertEquals("+1", ((TextView) plusOne.getContentView()).getText().toString());
    }

    @Test
    public void documentsListTheHandoutsAndTheChosenPageIsSentForViewersToFollow() {
        final Store store = AppDriver.freshBackend();
        HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        LiveStreamActivity live = open(home, false, "L1", 1);
        // Tab 1 of the detail pager holds the documents.
        live.liveDetailFragment.dataBinding.pagerIndicator.getTabAt(1).select();
        final FragmentLiveDocumentBinding doc = (FragmentLiveDocumentBinding) binding(live.liveDetailFragment.documentFragment);
        // The first handout has 3 pages, and its first page is sent out at once as a type-7 chat
        // line.
        until(pages(doc, 3));
        assertPage(store, "h1/1.png", 1, 3);

        doc.ivCatalogue.performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return doc.menuLayout.isShown() && doc.recyclerCatalogue.getChildCount() == 2;
            }
        });
        assertEquals(Arrays.asList("1.Functions", "2.Trigonometry"), AppDriver.texts(doc.recyclerCatalogue));
        // The catalogue numbers the handouts from 1. Choosing the second one loads its 4 pages,
        // hides the menu and sends its page 1.
        doc.recyclerCatalogue.getChildAt(1).performClick();
        until(pages(doc, 4));
        assertFalse(doc.menuLayout.isShown());
        assertPage(store, "h2/1.png", 1, 4);
        // Tapping the third thumbnail sends page order 3 of 4.
        doc.recyclerView.getChildAt(2).performClick();
        assertPage(store, "h2/3.png", 3, 4);
    }

    /** Turns the screen as the app requested, as the system does for an activity that handles orientation itself. */
    private static void turn(LiveStreamActivity live) {
        // The qualifiers are switched to match the orientation the activity requested.
        // onConfigurationChanged is then called by hand, because Robolectric does not rotate on
        // its own.
        boolean land = live.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        live.onConfigurationChanged(live.getResources().getConfiguration());
        AppDriver.idle();
    }

    @Test
    public void landscapeShowsChatAndDocumentsOverThePlayerAndBack() {
        // Status 2 is a live in progress, so the pull view plays the live's pull URL. This test
        // logs in with the assistant account.
        AppDriver.freshBackend().setLiveStatus("L1", 2);
        HomeActivity home = (HomeActivity) AppDriver.login("13800000003", "assist123", 10);
        LiveStreamActivity live = open(home, false, "L1", 2);
        FragmentLivePullBinding pull = (FragmentLivePullBinding) binding(live.livePullFragment);
        untilPlaying(pull.pullVideoView, "");
        assertEquals(live.liveItemViewModel.getLivePullUrl(), pull.pullVideoView.getVideoPath());
        pull.statusContainer.performClick();
        // The scale button requests landscape, and turn applies it. The landscape container then
        // replaces the detail fragment on screen.
        pull.videoPlayerScale.performClick();
        turn(live);
        assertTrue(live.isLandscape() && pull.landscapeFragmentContainer.isShown());
        assertFalse(live.liveDetailFragment.getView().isShown());
        View landscape = pull.landscapeFragmentContainer;
        untilText(landscape, "Zhao Lei进来了");
        landscape.findViewById(R.id.live_landscape_doc_button).performClick();
        // In landscape the documents are a child fragment of LiveLandScapeFragment, held in its
        // document_container.
        final FragmentLiveDocumentBinding doc = (FragmentLiveDocumentBinding) binding(AppDriver.fragment(live, LiveLandScapeFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.document_container));
        until(pages(doc, 3));

        // The landscape scale button requests portrait again, which brings the detail fragment
        // back.
        landscape.findViewById(R.id.live_landscape_scale_button).performClick();
        turn(live);
        assertFalse(live.isLandscape() || landscape.isShown());
        assertTrue(live.liveDetailFragment.getView().isShown());
    }

    @Test
    public void shareSendsTheLivePageToWeChatAndRecordsTheShare() {
        final Store store = AppDriver.freshBackend();
        HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        LiveStreamActivity live = open(home, false, "L1", 1);
        FragmentLivePullBinding pull = (FragmentLivePullBinding) binding(live.livePullFragment);
        // The test waits for the viewer count to read 1, so the share description below is built
        // with "1".
        untilText(live.liveDetailFragment.dataBinding.livePeopleNumber, "1");
        pull.share.performClick();
        AppDriver.fragment(live, ShareBoardDialogFragment.class).getView().findViewById(R.id.share_wx).performClick();
        // Without WeChat installed, the share stops at a toast and records nothing.
        assertEquals("您未安装微信客户端", AppDriver.waitForToast(1000));
        assertEquals(0, store.shareTimes("L1"));

        // Installing a package under WeChat's package name is enough for the app's install check
        // to pass.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WXAPIFactory.WX_PACKAGE;
        shadowOf(live.getPackageManager()).installPackage(weChat);
        pull.share.performClick();
        AppDriver.fragment(live, ShareBoardDialogFragment.class).getView().findViewById(R.id.share_wx).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return store.shareTimes("L1") == 1;
            }
        });
        // The request goes to a chat session with the live's title and its start page URL. Its
        // description is built from the teacher's name and the counts "1" and "0".
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Functions live class", req.message.title);
        assertEquals(HttpService.BASE_URL + "school/videoLive/liveStart/L1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(home.getString(R.string.live_share_text, "Li Ming", "1", "0"), req.message.description);
        assertTrue(req.message.thumbData.length > 0);

        // A default response, whose error code is 0, is delivered to WXEntryActivity the way
        // WeChat's callback would be. The activity shows the success toast and finishes.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Activity entry = AppDriver.start(new Intent(live, WXEntryActivity.class).putExtras(answer));
        AppDriver.waitForToast("分享成功", 10000);
        assertTrue(entry.isFinishing());
    }

    private static Callable<Boolean> pages(final FragmentLiveDocumentBinding doc, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return doc.recyclerView.getChildCount() == count;
            }
        };
    }

    /** Waits until the last page message in the live's chat is that page. */
    private static void assertPage(final Store store, final String page, final int order, final int count) {
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                List<String> chat = store.chat("L1");
                // The chat is walked from the newest line backwards, and only the newest type-7
                // line is tested. The wait goes on while that line names some other page.
                // substring(2) drops the "7:" prefix, leaving the JSON.
                for (int i = chat.size() - 1; i >= 0; i--) {
                    if (!chat.get(i).startsWith("7:")) continue;
                    JSONObject p = new JSONObject(chat.get(i).substring(2));
                    return p.getString("imgUrl").equals(AppDriver.serverUrl() + "/web/res/handout/" + page)
                            && p.getInt("pageOrder") == order && p.getInt("allCount") == count;
                }
                return false;
            }
        });
    }
}
