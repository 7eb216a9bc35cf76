/*
 * A comment input dialog whose behaviour is driven by a CommentViewModel that the caller must
 * attach with setCommentViewModel before the view is created, because onCreateView, initEmoji and
 * the submit handler read it without a null check. onCreateView builds the emoji pages, wires
 * throttled click streams, binds the model and Presenter, and then posts a task that opens either
 * the emoji panel or the soft keyboard. Submitting checks the content, hands a non-blank comment
 * to the model's clickListener, and always hides the keyboard and dismisses.
 */
package com.velrivo.live.widget.dialog;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.BR;
import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogCommentBinding;
import com.velrivo.live.utils.emoji.Emoji;
import com.velrivo.live.utils.emoji.EmojiData;
import com.velrivo.live.utils.emoji.EmojiSpannbleHelper;
import com.velrivo.live.utils.emoji.EmojiViewPagerAdapter;
import com.velrivo.live.utils.util.KeyBoardUtil;
import com.velrivo.live.utils.util.RxObservableUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.views.EmojiPagerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CommentDialog extends DialogFragment {

    /**
     * Held for the life of the view, so the click handlers, the emoji listener and the Presenter
     * can reach the input and panels through it.
     */
    DialogCommentBinding dataBinding;

    private CommentViewModel commentViewModel;

    /**
     * One EmojiPagerLayout per emoji page, filled by initEmoji and handed to the pager adapter.
     */
    private final List<View> emojiViewList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The comment_dialog style is set in onCreate so it is in place before the dialog window
        // is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.comment_dialog);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because DialogFragment adds the returned root itself.
        dataBinding = DialogCommentBinding.inflate(inflater, container, false);

        initEmoji();//初始化表情
        initClick();//初始化评论，点击事件
        // Binding a null model here would leave the layout without data, and the posted task below
        // would throw on showEmoji.
        dataBinding.setItem(commentViewModel);
        dataBinding.setPresenter(new Presenter());

        /*判断使用表情还是键盘*/
        dataBinding.input.post(new Runnable() {
            @Override
            public void run() {
                // This runs through post so the input is attached to the window before it takes
                // focus, since showSoftInput has no effect on a view that is not attached.
                dataBinding.input.setFocusable(true);
                dataBinding.input.setFocusableInTouchMode(true);
                dataBinding.input.requestFocus();
                // showEmoji only chooses the first panel: with true the keyboard is hidden and the
                // emoji pager is shown, and otherwise the keyboard opens on the focused input.
                if (commentViewModel.showEmoji) {
                    KeyBoardUtil.hideKeyBoard(getActivity(), dataBinding.input);
                    dataBinding.vpEmojiLayout.setVisibility(View.VISIBLE);
                } else {
                    InputMethodManager inputManager = (InputMethodManager) dataBinding.input.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The flag value 2 is InputMethodManager.SHOW_FORCED.
                    inputManager.showSoftInput(dataBinding.input, 2);
                }
            }
        });
        return dataBinding.getRoot();
    }

    private void initClick() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // send the same comment twice.
        RxView.clicks(dataBinding.commentSubmitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A blank comment shows the noneTips toast and the listener is not called,
                        // but the dialog still closes on both branches.
                        if (StrUtil.isBlank(commentViewModel.content)) {
                            ToastUtil.toast(commentViewModel.getNoneTips());
                        } else {
                            // The listener receives the submit button as its view and reads the
                            // text from the model it shares with this dialog.
                            commentViewModel.clickListener.onClick(dataBinding.commentSubmitBtn);
                        }

                        KeyBoardUtil.hideKeyBoard(getActivity(), dataBinding.input);
                        dismissAllowingStateLoss();
                    }
                });

        //点击切换表情和键盘
        RxView.clicks(dataBinding.ivEmojiInput).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When the panel is hidden, the keyboard closes first and the panel
                        // appears 200 ms later, so the two do not show together while the keyboard
                        // is animating out. When the panel is visible, it is hidden and the
                        // keyboard is not reopened here.
                        if (dataBinding.vpEmojiLayout.getVisibility() != View.VISIBLE) {
                            KeyBoardUtil.hideKeyBoard(getActivity(), dataBinding.input);
                            /*200ms后才显示Emoji*/
                            RxObservableUtil.getWaitObservable(200).subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    dataBinding.vpEmojiLayout.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            dataBinding.vpEmojiLayout.setVisibility(View.GONE);
                        }
                    }
                });


        dataBinding.input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input while the emoji panel is open closes the panel so it does not
                // sit beside the keyboard.
                if (dataBinding.vpEmojiLayout.getVisibility() == View.VISIBLE) {
                    dataBinding.vpEmojiLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initEmoji() {
        // With haveEmoji false no pages are built and the pager gets no adapter.
        if (commentViewModel.isHaveEmoji()) {
            //编辑页面显示的数目,23表情+1删除键
            int PAGE_COUNT = 23;

            // Ceiling division gives the page count. For example, 50 emoji give (50 + 22) / 23 = 3
            // pages covering 0–22, 23–45 and 46–49, and an empty list gives 0 pages.
            int pageCount = (EmojiData.get().getEmojiList().size() + (PAGE_COUNT - 1)) / PAGE_COUNT;
            for (int i = 0; i < pageCount; i++) {
                List<Emoji> list = new ArrayList<>();
                // The end index is clamped to the list size, so the last page holds only the
                // remainder and is never cut past the end.
                list.addAll(EmojiData.get().getEmojiList().subList(i * PAGE_COUNT, ((i * PAGE_COUNT + PAGE_COUNT) < EmojiData.get().getEmojiList().size() ? (i * PAGE_COUNT + PAGE_COUNT) : EmojiData.get().getEmojiList().size())));
                // Every page ends with a backspace cell, and the click listener recognises it by
                // the name "emoji_backspace".
                list.add(new Emoji(R.mipmap.icon_emoji_backspace, "emoji_backspace"));
                emojiViewList.add(new EmojiPagerLayout(getActivity(), list, new EmojiPagerLayout.OnEmojiClickListener() {
                    @Override
                    public void onClick(String emojiCharsequence, String UNICode, int emojiImageResId) {
                        if ("emoji_backspace".equals(emojiCharsequence)) {
                            // A synthetic DEL key-down sent to the input deletes the character
                            // before the cursor, in the same way the keyboard's backspace key
                            // does.
                            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
                            dataBinding.input.dispatchKeyEvent(event);
                            return;
                        }

                        // The emoji text goes in at the cursor and the whole string is re-rendered
                        // into a Spannable with 22 dp emoji images. For example, with "ab" and the
                        // cursor at 1, a 4-character code gives "a" + code + "b".
                        StringBuilder sb = new StringBuilder(dataBinding.input.getText().toString());
                        int selectIndex = dataBinding.input.getSelectionEnd();
                        sb.insert(selectIndex, emojiCharsequence);

                        Spannable emotionsContent = EmojiSpannbleHelper.build(sb.toString(),
                                ViewUtil.convertDpToPixel(22));
                        // setText replaces the content and resets the cursor, so the next line
                        // moves it past the inserted code. In the example above the cursor goes to
                        // 1 + 4 = 5.
                        dataBinding.input.setText(emotionsContent);

                        dataBinding.input.setSelection(selectIndex + emojiCharsequence.length());
                    }
                }));
            }
            dataBinding.vpEmoji.setAdapter(new EmojiViewPagerAdapter(emojiViewList));
        }
    }

    /**
     * Returns this so that model setup and show can be chained, and it must be called before the
     * dialog is shown.
     */
    public CommentDialog setCommentViewModel(CommentViewModel viewModel) {
        this.commentViewModel = viewModel;
        return this;
    }

    public CommentViewModel getCommentViewModel() {
        return commentViewModel;
    }

    public class Presenter {
        /**
         * Closes without the blank check or the listener call, so closing from outside throws the
         * comment away.
         */
        public void clickOutside() {
            KeyBoardUtil.hideKeyBoard(getActivity(), dataBinding.input);

            dismissAllowingStateLoss();
        }
    }

    public static class CommentViewModel extends BaseObservable {

        public static final int LIVE_COMMENT = 1;

        private int commentType;
        /*是否需要表情*/
        private boolean haveEmoji = true;
        /*提示文字*/
        private String hint = "我来说一说...";
        /*输入框内容*/
        private String content;

        private View.OnClickListener clickListener;

        private String sureStr = "发送";
        private String noneTips = "请输入互动内容";

        /**
         * Changing this after the view exists has no effect, because it is read only in the task
         * posted from onCreateView.
         */
        private boolean showEmoji;


        @Bindable
        public int getCommentType() {
            return commentType;
        }

        public CommentViewModel setCommentType(int commentType) {
            this.commentType = commentType;
            notifyPropertyChanged(BR.commentType);
            return this;
        }

        @Bindable
        public String getHint() {
            return hint;
        }

        public CommentViewModel setHint(String hint) {
            this.hint = hint;
            notifyPropertyChanged(BR.hint);
            return this;
        }

        public String getNoneTips() {
            return noneTips;
        }

        public void setNoneTips(String noneTips) {
            this.noneTips = noneTips;
        }

        @Bindable
        public String getContent() {
            return content;
        }

        public CommentViewModel setContent(String content) {
            this.content = content;
            notifyPropertyChanged(BR.content);
            return this;
        }

        @Bindable
        public boolean isHaveEmoji() {
            return haveEmoji;
        }

        public CommentViewModel setHaveEmoji(boolean haveEmoji) {
            this.haveEmoji = haveEmoji;
            notifyPropertyChanged(BR.haveEmoji);
            return this;
        }


        /**
         * Only null and "" count as empty here, so " " gives true even though the submit handler's
         * isBlank check would reject it.
         */
        public boolean isHaveContent() {
            return content != null && content.length() > 0;
        }

        @Bindable
        public String getSureStr() {
            return sureStr;
        }

        public CommentViewModel setSureStr(String sureStr) {
            this.sureStr = sureStr;
            notifyPropertyChanged(BR.sureStr);
            return this;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setShowEmoji(boolean showEmoji) {
            this.showEmoji = showEmoji;
        }
    }
}
