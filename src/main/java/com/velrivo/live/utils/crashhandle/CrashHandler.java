/*
 * Process-wide handler for uncaught exceptions that reports crashes with app, device and user
 * details. init stores the context, builds a shared CrashInfo and installs itself as the default
 * handler, keeping the previous handler. On a crash, a worker thread fills the shared record with
 * the stack trace and then either uploads it as JSON or, with no network, writes it to a file in
 * the crash directory. The crashing thread waits three seconds and then hands off to the previous
 * handler. uploadFileToServer later sends those files, and uploadErrorLogToServer reuses the same
 * record for non-fatal reports.
 */
package com.velrivo.live.utils.crashhandle;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.velrivo.live.AppHelper;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.receiver.NetWorkStateReceiver;
import com.velrivo.live.utils.util.FileUtil;
import com.velrivo.live.utils.util.LogUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;

/**
 * 异常捕获类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";
    public static final String APP = "[qlive]";
    private static final String FILE_NAME = "crash";
    // 日志文件后缀
    private static final String FILE_NAME_SUFFIX = ".trace";
    /**
     * Static because buildCrashInfo is static. It is set only by init, so buildCrashInfo must not
     * run before init.
     */
    private static Context mContext;
    /**
     * A single shared record that crash reports and uploadErrorLogToServer overwrite in place, so
     * a report keeps any field the previous one set unless it resets that field.
     */
    public static CrashInfo crashInfo;
    private static final boolean DEBUG = true;
    /**
     * The handler that was installed before init. It is called after reporting so the usual crash
     * behavior still happens.
     */
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    private static class CrashHolder {
        public final static CrashHandler sInstance = new CrashHandler();
    }

    public static CrashHandler getInstance() {
        return CrashHolder.sInstance;
    }

    /**
     * The context is kept in a static field for the rest of the process.
     */
    public void init(Context context) {
        mContext = context;
        crashInfo = buildCrashInfo(null);
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        Log.e("tag", crashInfo.toJsonString());
        LogUtil.e("tag2--initCrashHandler orgHandler=" + mDefaultCrashHandler.toString() + "current=" + Thread.getDefaultUncaughtExceptionHandler().toString());
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        // Reporting runs on a separate thread that nothing joins, so any work not finished during
        // the three-second sleep below may be cut off when the process ends.
        LogUtil.e("uncaughtException " + NetWorkStateReceiver.isNetworkUsalbe());
		//捕获异常并上传或写入文件
        new Thread() {
            @Override
            public void run() {
                if (crashInfo == null) {
                    buildCrashInfo(ex);
                } else {
                    // Replaces content with the raw trace, without the [qlive] prefix that
                    // buildCrashInfo adds, and refreshes the user fields set at init.
                    crashInfo.content = buildStackTrace(ex);
                    LogUtil.e("tag2--th.message=" + ex.getLocalizedMessage());
                    // If the user lookup fails, userId and classId keep their earlier values, and
                    // occurTime is not updated either because it is set after those lookups.
                    try {
                        crashInfo.userId = AppHelper.getInstance().getUserInfo().getUserId();
                        crashInfo.classId = AppHelper.getInstance().getUserInfo().getClassId();
                        crashInfo.occurTime = System.currentTimeMillis();
                    } catch (Exception e) {
                        LogUtil.e("tag2--th userInfo=null");
                    }

                }
                LogUtil.e("uncaughtException " + NetWorkStateReceiver.isNetworkUsalbe() + crashInfo.toJsonString());
                // With a usable network the report goes straight to the server. Otherwise it is
                // saved for uploadFileToServer to send later.
                if (NetWorkStateReceiver.isNetworkUsalbe()) {
                    uploadExceptionToServer(crashInfo);
                } else {
                    try {
                        dumpExceptionToSDCard(crashInfo);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            Log.e(TAG, "error : ", e);
        }

        ex.printStackTrace();

        // Delegating keeps the previous handler's behavior. Without a previous handler the process
        // is killed directly.
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 如有崩溃日志则提交
     */
    public void uploadFileToServer() {
        // Each file gets its own request and stays on disk until that request gets a response, so
        // a failed upload is tried again on the next call.
        if (NetWorkStateReceiver.isNetworkUsalbe() && checkIfNeedUpload()) {
            File dir = L.CRASH_FILEDIR;
            File files[] = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                uploadExceptionToServer(files[i]);
            }            
        }
    }

    private boolean checkIfNeedUpload() {
        File dir = L.CRASH_FILEDIR;
        return dir.exists() && dir.listFiles().length > 0;
    }

    /**
     * Appends the message and then one line per frame. A null message appears as "null", and
     * causes are left out. For example, message "boom" with two frames gives
     * "boom\nframe1\nframe2\n", and a null Throwable gives "".
     */
    public static String buildStackTrace(final Throwable ex) {
        if (ex == null) {
            return "";
        }
        final StackTraceElement[] stackTraceElements = ex.getStackTrace();
        final StringBuilder sb = new StringBuilder(200);
        sb.append(ex.getMessage()).append('\n');
        for (int i = 0; i < stackTraceElements.length; i++) {
            sb.append(stackTraceElements[i]).append('\n');
        }
        return sb.toString();
    }

    /**
     * Needs mContext from init. A failure in the package or user lookup is caught and leaves the
     * fields from that step onward null, while the device fields are still filled. appVersion
     * joins name and code, so 2.3 and 45 give "2.3_45"; osVersion joins release and SDK level the
     * same way, e.g. "9_28". content is "[qlive]" followed by the trace, or just "[qlive]" when ex
     * is null.
     */
    public static CrashInfo buildCrashInfo(Throwable ex) {
        CrashInfo crashInfo = new CrashInfo();
        LogUtil.e("tag2--1");
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            crashInfo.appVersion = pi.versionName.concat("_").concat(String.valueOf(pi.versionCode));

            crashInfo.userId = AppHelper.getInstance().getUserInfo().getUserId();
            crashInfo.classId = AppHelper.getInstance().getUserInfo().getClassId();
            crashInfo.mobile = AppHelper.getInstance().getUserInfo().getMobilePhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        crashInfo.occurTime = System.currentTimeMillis();
        crashInfo.osVersion = android.os.Build.VERSION.RELEASE.concat("_").concat(String.valueOf(android.os.Build.VERSION.SDK_INT));
        crashInfo.mobileModel = android.os.Build.MODEL;
        crashInfo.mobileBrand = android.os.Build.BRAND;
        crashInfo.cpu = android.os.Build.CPU_ABI;

        LogUtil.e("tag2--2");
        crashInfo.content = APP.concat(CrashHandler.buildStackTrace(ex));
        crashInfo.level = 1; //crash error
        return crashInfo;
    }

    /**
     * 保存获取的 软件信息，设备信息和出错信息保存在SDcard中
     *
     * @throws IOException
     */
    private void dumpExceptionToSDCard(CrashInfo crashInfo) throws IOException {
        LogUtil.e("tag2--dumpExceptionToSDCard1");
        // Without mounted external storage the report is dropped and not kept anywhere else.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            LogUtil.e("tag2--sdcard unmounted,skip dump exception");
            return;
        }

        File dir = L.CRASH_FILEDIR;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long current = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(current));
        // The file name is crash plus the time to the second plus .trace, so two dumps in the same
        // second share a name and FileWriter overwrites the earlier one.
        String fileName = L.CRASH_FILEDIR.getAbsolutePath() + File.separator + FILE_NAME + time + FILE_NAME_SUFFIX;
        File file = new File(fileName);
        LogUtil.e("tag2--dumpExceptionToSDCard");
        try {
            // The file holds the same JSON that uploadExceptionToServer sends, so
            // uploadFileToServer can post the file contents unchanged as the data value.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.print(crashInfo.toJsonString());
            pw.close();
        } catch (Exception e) {
            LogUtil.e("tag2--dump crash into failed");
        }
    }

    /**
     * [qlive]内部业务错误日志上传
     *
     * @param content
     * @param level
     */
    public void uploadErrorLogToServer(String content, int level) {
        // Requires init to have created crashInfo and user info to be present. content and level
        // are overwritten on the shared record, and later reports inherit them until they are
        // replaced.
        crashInfo.userId = AppHelper.getInstance().getUserInfo().getUserId();
        crashInfo.classId = AppHelper.getInstance().getUserInfo().getClassId();
        crashInfo.occurTime = System.currentTimeMillis();
        crashInfo.content = APP.concat(content);
        crashInfo.level = level;
        uploadExceptionToServer(crashInfo);
    }

    private void uploadExceptionToServer(CrashInfo crashInfo) {
        LogUtil.e("tag2--提交崩溃信息 url=" + crashInfo.toJsonString());
        Map<String, String> map = new HashMap<>();
        // The JSON is posted under the single key data. The result is only logged, and a failed
        // upload is not saved to a file.
        map.put("data", crashInfo.toJsonString());
        UserHttpMethods.updateCrashInfo(map).subscribe(new Action1<HttpResult>() {
            @Override
            public void call(HttpResult httpResult) {
                LogUtil.e("tag2--上传log s=" + httpResult.isResult());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.e("tag2--上传log failed " + throwable);
            }
        });
    }

    private void uploadExceptionToServer(final File file) {
        Map<String, String> map = new HashMap<>();
        map.put("data", FileUtil.readFile(file));
        UserHttpMethods.updateCrashInfo(map).subscribe(new Action1<HttpResult<Object>>() {
            @Override
            public void call(HttpResult<Object> httpResult) {
                // The file is deleted on any response, whether or not isResult is true. If the
                // request errors, the file stays for the next uploadFileToServer call.
                file.delete();
                LogUtil.e("tag2--上传log s=" + httpResult.isResult());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.e("tag2--上传log failed " + throwable);
            }
        });
    }

    /**
     * Gson writes the public fields under their own names, so renaming a field changes the JSON
     * key the server receives.
     */
    public static class CrashInfo {
        public String platform = "android";
        public String appVersion;
        public String osVersion;
        public String mobileModel;
        public String mobileBrand;
        public String mobile;
        public String cpu;
        public long occurTime;
        public String network;
        public String userId;
        public String classId;
        public int level;
        public String content;

        public String toJsonString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }
    }
}
