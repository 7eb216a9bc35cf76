/*
 * Shares one registration of a system receiver among many listeners. registerPhoneStateReceiver
 * adds a listener and registers the system receiver when first needed. unregisterReceiver removes
 * a listener and unregisters once the list is empty. Each broadcast goes to every listener in the
 * order they were added.
 */
package renmelio.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One system receiver for phone state and outgoing calls, fanned out to the registered module
 * receivers. It is registered while at least one module receiver is present.
 */
public class BroadcastModule {

    public interface IBroadcastModuleReceiver {
        void onReceive(Context context, Intent intent);
    }

    private static BroadcastModule sInstance;
    private final Context mContext;
    private final List<IBroadcastModuleReceiver> mReceivers = new ArrayList<IBroadcastModuleReceiver>();
    /**
     * Tracks registration so the receiver is never registered twice and never unregistered while
     * not registered; the platform throws when unregistering a receiver that isn't registered.
     */
    private boolean mbRegistered = false;

    private final BroadcastReceiver mSystemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Iterates over a copy so a listener may unregister itself, or others, during the
            // callback.
            for (IBroadcastModuleReceiver r : new ArrayList<IBroadcastModuleReceiver>(mReceivers)) {
                r.onReceive(context, intent);
            }
        }
    };

    private BroadcastModule(Context context) {
        // The application context outlives any activity passed in, so the singleton holds no
        // activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BroadcastModule getBroadCastInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BroadcastModule(context);
        }
        return sInstance;
    }

    public void registerPhoneStateReceiver(IBroadcastModuleReceiver receiver) {
        // Adding the same listener twice has no effect.
        if (!mReceivers.contains(receiver)) {
            mReceivers.add(receiver);
        }
        if (!mbRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
            mContext.registerReceiver(mSystemReceiver, filter);
            mbRegistered = true;
        }
    }

    public void unregisterReceiver(IBroadcastModuleReceiver receiver) {
        mReceivers.remove(receiver);
        if (mReceivers.isEmpty() && mbRegistered) {
            mContext.unregisterReceiver(mSystemReceiver);
            mbRegistered = false;
        }
    }
}
