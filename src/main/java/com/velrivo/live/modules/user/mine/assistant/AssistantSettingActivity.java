/*
 * Assistant list screen whose rows are built and owned by AssistantSettingPresenter, which clears
 * the container through resetContainer and then adds rows through addAssistantLayout. The
 * toolbar's right text toggles a delete mode. Entering it swaps each row's icon for a checkbox and
 * shows the bottom delete layout; leaving it through assistantCancelEdit restores the rows and
 * asks the presenter to clear every selection. The presenter reports selection counts through
 * deleteButton, and the select-all state is kept as a boolean tag on the selectTip view. A
 * RESULT_OK from a launched editor reloads the list.
 */
package com.velrivo.live.modules.user.mine.assistant;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityAssistantSettingBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

@RequiresPresenter(AssistantSettingPresenter.class)
public class AssistantSettingActivity extends LiveBaseActivity<AssistantSettingPresenter,ActivityAssistantSettingBinding>  {
    /**
     * True while delete mode is on. The presenter reads it through isEdited to decide whether a
     * row click opens the editor or toggles that row's checkbox.
     */
    private boolean isEdited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingView(R.layout.activity_assistant_setting);
        dataBinding.setPresenter(getPresenter());
        getMainToolBar().title.set("\u52a9\u6559\u8bbe\u7f6e");
        getMainToolBar().addMainToolBarListener(new MainToolBar.MainToolBarListener() {
            @Override
            public void back() {

            }

            @Override
            public void rightText() {
                if (!isEdited) {
                    // Resets the delete button to its disabled state. A total of -1 can never
                    // equal the count 0, so the select-all tip takes its unselected form.
                    deleteButton(0, -1);
                    setSelectTip(false);
                    getMainToolBar().rightTextString.set(getString(R.string.cancel));
                    dataBinding.assistantEditLayout.setVisibility(View.VISIBLE);
                    dataBinding.assistantAddBt.setVisibility(View.GONE);
                    // Rows come from the presenter's list, which holds them in the same order as
                    // the loaded records.
                    int count = getPresenter().getLinearLayouts().size();
                    for (int i = 0; i < count; i++) {
                        LinearLayout child = getPresenter().getLinearLayouts().get(i);
                        child.findViewById(R.id.delete_box).setVisibility(View.VISIBLE);
                        child.findViewById(R.id.icon).setVisibility(View.GONE);
                    }
                    isEdited = true;
                } else {
                    assistantCancelEdit();
                }
            }

            @Override
            public void rightImage() {

            }
        });

    }

    public void assistantCancelEdit() {
        getMainToolBar().rightTextString.set(getString(R.string.edit));
        dataBinding.assistantEditLayout.setVisibility(View.GONE);
        dataBinding.assistantAddBt.setVisibility(View.VISIBLE);
        int count = getPresenter().getLinearLayouts().size();
        for (int i = 0; i < count; i++) {
            LinearLayout child = getPresenter().getLinearLayouts().get(i);
            child.findViewById(R.id.delete_box).setVisibility(View.GONE);
            child.findViewById(R.id.icon).setVisibility(View.VISIBLE);
        }
        // Unchecking happens in the presenter, which also clears the selected ids, so leaving
        // delete mode never keeps a stale selection.
        getPresenter().cancelDeleteStatus();
        isEdited = false;
    }

    /**
     * 添加助教布局
     */
    public void addAssistantLayout(LinearLayout layout) {
        // The 200 px height is only a starting value; the animator started below overrides it on
        // every frame, beginning at 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
        layout.setLayoutParams(layoutParams);
        // The margin is set after setLayoutParams but still applies, since the same params object
        // is attached and the view is added only afterwards.
        layoutParams.topMargin = ViewUtil.convertDpToPixel(10);
        dataBinding.assistantContainer.addView(layout);
        // Grows the row from 0 to 44 dp plus 2 px, so each new row opens out instead of appearing
        // at full height.
        createAnimator(layout, 0, ViewUtil.convertDpToPixel(44) + 2).start();
    }

    /**
     * 重置容器
     */
    public void resetContainer() {
        dataBinding.assistantContainer.removeAllViews();
    }

    /**
     * Animates height by rewriting the view's existing layout params on each frame, so the view
     * must already have params before the animator starts, as addAssistantLayout ensures.
     */
    private ValueAnimator createAnimator(final View view, int start, int end) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any editor returning RESULT_OK triggers a full reload; the request code is not checked.
        if (resultCode == RESULT_OK) {
            getPresenter().queryAssistants();
        }
    }

    public boolean isEdited() {
        return isEdited;
    }

    /**
     * Called with true when the loaded list is non-empty, which turns the right text into a usable
     * edit action; with no rows it is hidden and disabled.
     */
    public void assistantLoadingComplete(boolean visible) {
        if (visible) {
            getMainToolBar().rightTextVisible.set(true);
            getMainToolBar().rightTextEnable.set(true);
            getMainToolBar().rightTextString.set(getString(R.string.edit));
        } else {
            getMainToolBar().rightTextVisible.set(false);
            getMainToolBar().rightTextEnable.set(false);
        }
    }

    /**
     * 设置是否全选
     */
    public void setSelectTip(@NonNull boolean result) {
        if (result) {
            // The label is written through binding variable 77, and the tag records the state that
            // getSelectTipTag reads back.
            dataBinding.setVariable(77, getString(R.string.cancel_all_select));
            dataBinding.selectTip.setTag(true);
        } else {
            dataBinding.setVariable(77, getString(R.string.all_select));
            dataBinding.selectTip.setTag(false);
        }
    }

    /**
     * 设置删除按钮
     *
     * @param size 选择数量
     * @param totalSize 总数
     */
    public void deleteButton(int size, int totalSize) {
        // With nothing selected the button is disabled and shows the plain label; otherwise it
        // shows the count. For example, 3 of 3 selected gives an enabled "delete 3" label and the
        // select-all tip switches to its cancel form, while 2 of 3 keeps the plain select-all
        // label.
        if (size == 0) {
            dataBinding.delete.setEnabled(false);
            dataBinding.setDelete(getString(R.string.delete));
        } else {
            dataBinding.delete.setEnabled(true);
            dataBinding.setDelete(getString(R.string.delete_num, size));
        }
        if (size == totalSize) setSelectTip(true);
        else setSelectTip(false);
    }

    /**
     * 获取当前全选按钮状态
     */
    public boolean getSelectTipTag() {
        return (boolean) dataBinding.selectTip.getTag();
    }
}
