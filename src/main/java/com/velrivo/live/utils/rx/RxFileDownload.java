/*
 * Downloads a URL to a local file and sends the cookie saved in default shared preferences with
 * the request. download then compresses the saved image through ImageUtil and emits the decoded
 * Bitmap, while downloadFile emits the saved File itself. When isRepeat is false and the file
 * already exists, both skip the network and reuse that file. Each subscriber gets one onNext or
 * onError and no onCompleted, and an empty URL emits nothing at all.
 */
package com.velrivo.live.utils.rx;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.velrivo.live.App;
import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RxFileDownload {


    /**
     * 下载图片保存并压缩 是否重新下载
     */
    public static Observable<Bitmap> download(String url, String filePath, boolean isRepeat) {
        LogUtil.e("20161121:" + url);
        // Nothing runs until subscription, and subscribeOn(Schedulers.newThread()) at the end then
        // runs this blocking network and file work on a new thread for each subscriber.
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(final Subscriber<? super Bitmap> subscriber) {
                final File downloadFile = new File(filePath);
                // Cached path: decodes the existing file without downloading or compressing it
                // again.
                if (!isRepeat && downloadFile.exists()) {
                    Bitmap bm = BitmapFactory.decodeFile(filePath);
                    subscriber.onNext(bm);
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        URL u = null;
                        try {
                            u = new URL(url);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            // Returns after reporting the error so the connection code below never
                            // runs with a null URL.
                            subscriber.onError(e);
                            return;
                        }
                        try {
                            URLConnection connection = u.openConnection();
                            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getLiveApplicationContext());
                            // The stored cookie, or an empty string when none is saved, is sent as
                            // the Cookie request header.
                            final String cookieStr = sharedPreferences.getString("cookie", "");
                            connection.setRequestProperty("Cookie", cookieStr);
                            // This value is only logged. URLConnection reports -1 when the length
                            // is unknown, and the copy loop does not depend on it.
                            int contentLength = connection.getContentLength();
                            InputStream is = connection.getInputStream();
                            byte[] bs = new byte[8192];
                            int len = 0;
                            LogUtil.e("contentLength:---------------" + contentLength);

                            // Opening the stream truncates any existing file at filePath, so a
                            // repeat download replaces it.
                            OutputStream os = new FileOutputStream(downloadFile);
                            // Copies in 8192-byte chunks until read returns -1 at the end of the
                            // stream.
                            while ((len = is.read(bs)) != -1) {
                                os.write(bs, 0, len);
                            }
                            // Gives this worker thread a Looper. Looper.prepare throws if the
                            // thread already has one, which the fresh thread from
                            // Schedulers.newThread avoids.
                            Looper.prepare();
                            os.close();
                            is.close();
                            //压缩
                            ImageUtil.compress(new File(filePath), new ImageUtil.ICompress() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onComplete(File file) {
                                    // Decodes the file that the compress callback reports, which
                                    // need not be the path just written, and emits it.
                                    Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    subscriber.onNext(bm);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    subscriber.onError(e);
                                }
                            });
                        } catch (IOException e) {
                            // Connection, read and write failures all end here and reach the
                            // subscriber as onError.
                            subscriber.onError(e);
                            LogUtil.e("download error:" + e.toString());
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread());
    }


    /**
     * 下载文件保存 是否重新下载
     */
    public static Observable<File> downloadFile(String url, String filePath, boolean isRepeat) {
        // Final copies let the anonymous OnSubscribe capture the arguments.
        final String fileUrl = url;
        final String fileAbsPath = filePath;
        LogUtil.e(fileUrl);
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {
                final File downloadFile = new File(fileAbsPath);
                if (!isRepeat && downloadFile.exists()) {
                    // Returns the existing file as it is; its contents are not checked.
                    subscriber.onNext(downloadFile);
                } else {
                    if (!TextUtils.isEmpty(fileUrl)) {
                        URL u = null;
                        try {
                            u = new URL(fileUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                            return;
                        }
                        try {
                            URLConnection connection = u.openConnection();
                            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getLiveApplicationContext());
                            final String cookieStr = sharedPreferences.getString("cookie", "");
                            connection.setRequestProperty("Cookie", cookieStr);
                            int contentLength = connection.getContentLength();
                            InputStream is = connection.getInputStream();
                            byte[] bs = new byte[8192];
                            int len = 0;
                            LogUtil.e("contentLength:---------------" + contentLength);

                            OutputStream os = new FileOutputStream(downloadFile);
                            while ((len = is.read(bs)) != -1) {
                                os.write(bs, 0, len);
                            }
                            // This is the same Looper setup as in download, done before the
                            // streams are closed and the File is emitted.
                            Looper.prepare();
                            os.close();
                            is.close();
                            // Emitted only after both streams are closed, so the file is fully
                            // written when subscribers read it.
                            subscriber.onNext(downloadFile);
                        } catch (IOException e) {
                            subscriber.onError(e);
                            LogUtil.e("download error:" + e.toString());
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.newThread());
    }
}
