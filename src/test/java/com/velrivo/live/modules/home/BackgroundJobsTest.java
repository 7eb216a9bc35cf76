/*
 * End-to-end host tests that start each case with a fresh fake backend (Store) and drive the app
 * through AppDriver. They then check what background work leaves behind: started services, install
 * intents, saved and uploaded files, and toasts. Two helpers act on the shared Robolectric
 * application: network() flips the mobile connection and announces it, and waitForService() polls
 * the started-service queue. Tests that write files mark external storage as mounted before they
 * begin.
 */
package com.velrivo.live.modules.home;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.velrivo.live.AppDriver;
import com.velrivo.live.AppTestRunner;
import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogCommonBinding;
import com.velrivo.live.tinker.BaseBuildInfo;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.receiver.NetWorkStateReceiver;
import com.velrivo.live.utils.service.DownloadService;
import com.velrivo.live.widget.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's background jobs: update download, hot-fix patch, crash reports, network state. */
@RunWith(AppTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Polls the application's started-service queue until the entry taken is the named class; each
     * poll removes one entry, so services started earlier are skipped and lost. The one-element
     * array carries the result out of the anonymous Callable, which can only capture final locals.
     */
    private static Intent waitForService(final String name) {
        final Intent[] started = new Intent[1];
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                return started[0] != null && started[0].getComponent().getClassName().equals(name);
            }
        }, 10000);
        return started[0];
    }

    /** Mobile data on or off, announced the way the system does. */
    private static void network(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        // Stores a mobile NetworkInfo whose detailed and coarse states agree, with subtype 0 and
        // marked available; nothing reacts until the broadcast below makes registered receivers
        // read it again.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsTheApk() throws Exception {
        Store store = AppDriver.freshBackend();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The notes are split at each '.', and each piece is shown followed by a tab and a
        // newline, so "Faster lists.Fewer crashes" becomes "Faster lists\t\nFewer crashes\t\n"
        // after the version header.
        store.publishVersion(11, "3.1.0", "Faster lists.Fewer crashes");
        // The update offer appears as a CustomDialog fragment on the home screen, so the test
        // waits for that fragment and reads its binding.
        final HomeActivity home = (HomeActivity) AppDriver.login("13800000001", "teach123", 5);
        DialogCommonBinding binding = DataBindingUtil.getBinding(AppDriver.waitForFragment(home, CustomDialog.class, 10000).getView());
        assertEquals("有新版本啦", binding.tvTitle.getText().toString());
        assertEquals("新版本3.1.0：\nFaster lists\t\nFewer crashes\t\n", binding.tvTips.getText().toString());
        // The right button accepts the offer, which must start DownloadService carrying the apk
        // URL.
        binding.btnRight.performClick();

        Intent download = waitForService(DownloadService.class.getName());
        assertEquals(AppDriver.serverUrl() + "/web/res/app/velrivo-3.1.0.apk", download.getStringExtra(DownloadService.DOWNLOAD_APK_URL));
        // Robolectric only records started services, so the download is run by hand: create, then
        // one start command with startId 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Intent install = AppDriver.nextIntent(10000);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file named by the install intent must hold exactly the bytes the backend served for
        // that apk path.
        assertArrayEquals(store.file("/web/res/app/velrivo-3.1.0.apk"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void offeredPatchIsDownloadedCheckedAndHandedToTinker() throws Exception {
        Store store = AppDriver.freshBackend();
        // The patch is offered for the running build's own Tinker id, so the app takes it as meant
        // for this build.
        store.offerPatch(BaseBuildInfo.BASE_TINKER_ID, "p1");
        AppDriver.launch();
        // Tinker receives the downloaded file's path in the patch_path_extra string, and that file
        // must match the served patch byte for byte.
        Intent patch = waitForService("com.tencent.tinker.lib.service.TinkerPatchService");
        assertArrayEquals(store.file("/web/res/patch/p1.patch"),
                Files.readAllBytes(new File(patch.getStringExtra("patch_path_extra")).toPath()));
    }

    @Test
    public void crashOfflineIsSavedAndUploadedWhenHomeStarts() throws Exception {
        Store store = AppDriver.freshBackend();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The network is off when the crash happens, so the report cannot be sent and must stay on
        // disk.
        network(false);
        // The exception is uncaught on a plain thread, so it goes to the default handler the app
        // installed, which saves the report file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("crash for the report");
            }
        }).start();
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // list() returns null while the crash directory does not exist yet, hence the null
                // check before counting.
                return L.CRASH_FILEDIR.list() != null && L.CRASH_FILEDIR.list().length == 1;
            }
        }, 10000);
        assertTrue(store.crashReports().isEmpty());

        network(true);
        // With the network back, reaching the home screen triggers the upload, and the saved file
        // is deleted once it has been sent.
        AppDriver.login("13800000001", "teach123", 5);
        AppDriver.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return L.CRASH_FILEDIR.list().length == 0;
            }
        }, 10000);
        assertEquals(1, store.crashReports().size());
        assertTrue(store.crashReports().get(0).contains("crash for the report"));
    }

    @Test
    public void goingOfflineToastsAndIsKept() {
        AppDriver.freshBackend();
        AppDriver.launch();
        network(false);
        // Losing the network shows the un_network toast and leaves the receiver's static flag
        // false for later checks.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.un_network), AppDriver.waitForToast(5000));
        assertFalse(NetWorkStateReceiver.isNetworkUsalbe());
    }
}
