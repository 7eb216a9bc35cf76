/*
 * Tracks whether the mobile or Wi-Fi link is connected. The receiver reacts to broadcasts matched
 * by getIntentFilter and shows a toast when neither link is up, while the static methods query the
 * current state through the application context. Both paths write the same static flags, so the
 * flags hold whichever result was computed last.
 */
package com.velrivo.live.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.velrivo.live.App;
import com.velrivo.live.R;
import com.velrivo.live.utils.util.ToastUtil;

public class NetWorkStateReceiver extends BroadcastReceiver {

    //网络可用
    private static boolean isNetworkUsalbe = false;

    //是否是wifi
    private static boolean isWifiConnected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        android.net.NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // When either NetworkInfo is null, the broadcast is ignored and no toast is shown.
        if (mobNetInfo != null && wifiNetInfo != null) {
            // If both links are connected, none of these branches match, so the flag keeps its
            // previous value.
            if (!mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                isNetworkUsalbe = false;
            } else if (!mobNetInfo.isConnected() && wifiNetInfo.isConnected()) {
                isNetworkUsalbe = true;
            } else if (mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                isNetworkUsalbe = true;
            }
            // Exceptions from showing the toast are caught so they do not escape onReceive.
            try {
                if (!isNetworkUsalbe) {
                    ToastUtil.toast(R.string.un_network);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static IntentFilter getIntentFilter(){
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only gets connectivity-change broadcasts if it is registered with this
        // filter.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        return intentFilter;
    }

    /**
     * 是否连接了wifi
     */
   public static boolean isWifiConneted() {
       ConnectivityManager connectivityManager = (ConnectivityManager)
               App.getLiveApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
       android.net.NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
       if (wifiNetInfo.isConnected()) isWifiConnected = true;
       else isWifiConnected = false;
       return isWifiConnected;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkUsalbe(){
        ConnectivityManager connectivityManager = (ConnectivityManager)
                App.getLiveApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        android.net.NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mobNetInfo != null && wifiNetInfo != null) {
            // Either link being connected counts as usable, and the result is also stored in the
            // static flag.
            isNetworkUsalbe = mobNetInfo.isConnected() || wifiNetInfo.isConnected();
            return isNetworkUsalbe;
        }
        // Reached when either NetworkInfo is null; returns false without updating the flag.
        return false;
    }


}
