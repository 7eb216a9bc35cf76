/*
 * Builds the click actions for the chat room view. The chat action opens a comment dialog whose
 * send button sends the typed text as a type 0 message through the shared ChatRoomOperation. The
 * close action hides the quest layout, a type 6 message click shows it, and the share action does
 * nothing.
 */
package com.velrivo.live.modules.live.live.chat;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.widget.dialog.CommentDialog;
import com.velrivo.live_framework.base.bijection.Presenter;

import rx.functions.Action1;

public class ChatRoomPresenter extends Presenter<ChatRoomFragment> implements ChatRoomContract.Presenter {


    /**
     * Each call creates a new dialog and view model, and the content is read at click time, so
     * every tap sends the text currently entered.
     */
    @Override
    public Action1<Void> chatClick(final FragmentManager fm, final String chatroomId, final boolean showEmoji) {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final CommentDialog commentDialog = new CommentDialog();
                final CommentDialog.CommentViewModel viewModel = new CommentDialog.CommentViewModel();
                viewModel.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("sendMessage");
                        ChatRoomMessage message = ChatRoomMessage.creatMsg(0, viewModel.getContent(), chatroomId);
                        ChatRoomOperation.getInstance().sendMessage(message);
                    }
                });
                viewModel.setShowEmoji(showEmoji);
                commentDialog.setCommentViewModel(viewModel);
                commentDialog.show(fm, "commentDialog");
            }
        };
    }

    public Action1<Void> closeQuestClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getView().closeQuestLayout();
            }
        };
    }

    public Action1<Void> shareClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        };
    }

    public Action1<Void> messageClick(final ChatRoomMessage message) {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Only type 6 messages open the quest layout; clicks on any other type are
                // ignored.
                if(message.getType() == 6) {
                    getView().showQuestLayout();
                }
            }
        };
    }
}
