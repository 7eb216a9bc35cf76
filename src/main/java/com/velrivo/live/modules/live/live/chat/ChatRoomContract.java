/*
 * Declares the two interfaces that link the chat room screen to its presenter: the presenter
 * builds click handlers, and the view switches the question panel on and off.
 */
package com.velrivo.live.modules.live.live.chat;

import android.support.v4.app.FragmentManager;

import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

import rx.functions.Action1;

public class ChatRoomContract {
    interface Presenter extends ILiveBasePresenter {
        Action1 chatClick(FragmentManager fragmentManager, String chatroomId, boolean isEmojiInput);
    }

    interface View extends ILiveBaseView {
        void showQuestLayout();
        void closeQuestLayout();
    }
}
