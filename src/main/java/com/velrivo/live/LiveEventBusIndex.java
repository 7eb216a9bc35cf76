/*
 * Gives EventBus a ready-made table that says which classes subscribe to which event types. The
 * static block fills one HashMap once at class load, keyed by subscriber class, and
 * getSubscriberInfo is a plain lookup in it. Each method is named by a string, so renaming a
 * subscriber method or changing its event parameter needs the matching entry here changed too.
 */
package com.velrivo.live;

import com.velrivo.live.modules.home.HomePresenter;
import com.velrivo.live.modules.home.homepage.HomePagePresenter;
import com.velrivo.live.modules.home.homepage.list.HomePageListPresenter;
import com.velrivo.live.modules.home.mine.HomeMinePresenter;
import com.velrivo.live.modules.home.mine.dialog.ChangeClassDialogFragment;
import com.velrivo.live.modules.live.landscapelayout.OutLandScapeFragment;
import com.velrivo.live.modules.live.live.LiveDetailFragment;
import com.velrivo.live.modules.live.live.chat.ChatRoomOperation;
import com.velrivo.live.modules.live.live.landscape.LiveLandScapeFragment;
import com.velrivo.live.modules.live.live.play.VideoPlayFragment;
import com.velrivo.live.modules.live.live.pull.LivePullPresenter;
import com.velrivo.live.modules.live.live.push.LivePushPresenter;
import com.velrivo.live.modules.live.live.tbpush.TBLivePushPresenter;
import com.velrivo.live.modules.user.mine.wallet.DrawMoneyActivity;
import com.velrivo.live.modules.user.mine.wallet.DrawMoneyListActivity;
import com.velrivo.live.modules.user.mine.wallet.UserWalletActivity;
import com.velrivo.live.utils.event.FinishOneActivityEvent;
import com.velrivo.live.utils.event.ImageErrorHandleEvent;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.event.live.LiveStreamEvent;
import com.velrivo.live.utils.event.live.LivingEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class LiveEventBusIndex implements SubscriberInfoIndex {
    /**
     * Written only during static initialization, then only read.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument is shouldCheckSuperclass, so EventBus also consults the entry for the
        // subscriber's superclass.
        putIndex(new SimpleSubscriberInfo(OutLandScapeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showMessage", ChatRoomOperation.ShowEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TBLivePushPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveLivingEvent", LivingEvent.class, ThreadMode.MAIN),
        }));

        // Without a ThreadMode, SubscriberMethodInfo uses POSTING, so the method runs on whatever
        // thread posted the event.
        putIndex(new SimpleSubscriberInfo(HomeMinePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("userProfileEvent", ImageErrorHandleEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(VideoPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showMessage", ChatRoomOperation.ShowEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LivePushPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveLivingEvent", LivingEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LiveLandScapeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showMessage", ChatRoomOperation.ShowEvent.class, ThreadMode.MAIN),
        }));

        // ChatRoomOperation.ShowEvent is listed for six classes, so one post reaches every
        // registered one of them on the main thread.
        putIndex(new SimpleSubscriberInfo(ChatRoomOperation.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showMessage", ChatRoomOperation.ShowEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomePageListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("classChanged", ClassChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomePagePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("checkClass", ClassChangedEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(HomePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("checkClass", ClassChangedEvent.class),
        }));

        // The extra arguments are priority 0 and sticky true, so on registering, the fragment also
        // receives the last ClassChangedEvent posted as sticky.
        putIndex(new SimpleSubscriberInfo(ChangeClassDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("setData", ClassChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // DrawMoneyActivity and UserWalletActivity both have a method named refreshData, but each
        // one takes a different event class.
        putIndex(new SimpleSubscriberInfo(DrawMoneyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", UserWalletActivity.WalletDataEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(UserWalletActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshData", UserWalletActivity.RefreshDataEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LiveDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showMessage", ChatRoomOperation.ShowEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DrawMoneyListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("finishActivity", FinishOneActivityEvent.class, ThreadMode.MAIN),
        }));

        // The only class with two methods: event runs on the posting thread and showMessage on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(LivePullPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("event", LiveStreamEvent.class),
            new SubscriberMethodInfo("showMessage", ChatRoomOperation.ShowEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A second putIndex for the same class would replace the first, so each class must appear once
     * with all of its methods.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not in the table; both branches return the lookup result.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
