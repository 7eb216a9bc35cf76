/*
 * Shows a dialog that lets the user drill through three levels: a top category, one of its
 * children, then a course. A single RadioGroup is emptied and refilled at each level. The chosen
 * first two levels appear in the choice1 and choice2 rows, and each row has a button that returns
 * to that level. Picking a course enables the complete button, which hands a ';'-joined result to
 * iDialogComplete and then dismisses. The hierarchy is fetched once and kept in a static field
 * that every instance shares until the presenter's onDestroy clears it.
 */
package com.velrivo.live.modules.user.register.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.HierarchyDataDTO;
import com.velrivo.live.databinding.DialogChoiceRegisterBinding;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ViewUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class RegisterDialogFragment extends LiveBaseDialogFragment {
    /**
     * Read by the click handlers long after onCreateView, so they assume the view is still alive.
     */
    DialogChoiceRegisterBinding databinding;
    private Subscription hierarchySubscription;
    /**
     * The view id of the course button checked last, so its colour can be reset; -1 means none
     * yet.
     */
    private int lastId=-1;
    /**
     * Static, so it survives dismissing and reopening the dialog; RegisterPresenter.onDestroy
     * resets it to null.
     */
    public static HttpResult<List<HierarchyDataDTO>> hierarchyCache;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.dialog_bottom_anim);
        databinding=DialogChoiceRegisterBinding.inflate(inflater,container,false);
        // Three equal columns with four 10dp gaps. Example: at 3x density on a 1080px screen, 10dp
        // is 30px, so (1080 - 120) / 3 = 320px per column.
        int Width=(ViewUtil.SYSTEM_SCREEN_WIDTH-ViewUtil.convertDpToPixel(10)*4)/3;



        // The first opening fetches the hierarchy and fills the list when it arrives; later
        // openings reuse the cache and fill the list at once.
        if (hierarchyCache==null) {
            hierarchySubscription = UserHttpMethods.getHierarchyData().subscribe(new Action1<HttpResult<List<HierarchyDataDTO>>>() {
                @Override
                public void call(HttpResult<List<HierarchyDataDTO>> listHttpResult) {
                    hierarchyCache=listHttpResult;
                    firstAdd();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // On error the list is only logged and the group stays empty.
                    LogUtil.e(throwable.getMessage());
                }
            });
        }else{
            firstAdd();
        }

        // One params object is shared by all three rows, giving each the column width, a 40dp
        // height and a 10dp left margin.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(Width,ViewUtil.convertDpToPixel(40));
        layoutParams.leftMargin=ViewUtil.convertDpToPixel(10);
        databinding.choice1Layout.setLayoutParams(layoutParams);
        databinding.choice2Layout.setLayoutParams(layoutParams);
        databinding.choice3Layout.setLayoutParams(layoutParams);

        return databinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a late response from calling firstAdd against a view that has been
        // destroyed.
        if (hierarchySubscription != null) {
            hierarchySubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void firstAdd() {
        // Clearing first keeps repeated calls (from the choice1 back button) from stacking
        // duplicate buttons.
        databinding.registerChoiceRg.removeAllViews();
        // Called only once hierarchyCache is set, so the cache is non-null here.
        final List<HierarchyDataDTO> list= hierarchyCache.getData();
        int size=list.size();
        for (int i=0;i<size;i++) {
            LogUtil.e(i+" :  "+list.get(i).getCategoryName());
            RadioButton radioButton=new RadioButton(getContext());
            radioButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.radiobg));
            radioButton.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setCompoundDrawables(null,null,null,null);
            radioButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_default));
            radioButton.setText(list.get(i).getCategoryName());
            // A final copy of the index is needed so the anonymous listener can capture it.
            final int finalI = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Scrolling to the top and swapping the buttons in place makes the next level
                   // replace the current one in the same area.
                   databinding.registerChoiceSv.scrollTo(0,0);
                    databinding.registerChoiceRg.removeAllViews();
                    databinding.choice1Layout.setVisibility(View.VISIBLE);
                    databinding.choice1Text.setText(list.get(finalI).getCategoryName());
                    // Going back to the top level hides both choice rows, because a new category
                    // makes the child choice invalid.
                    databinding.choice1Bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            databinding.choice2Layout.setVisibility(View.GONE);
                            databinding.choice1Layout.setVisibility(View.GONE);
                            firstAdd();
                        }
                    });
                    secondAdd(list.get(finalI).getChildrenList());
                }
            });
            databinding.registerChoiceRg.addView(radioButton);
        }
    }

    private void secondAdd(final List<HierarchyDataDTO.ChildrenListBean> childlist) {
        // An empty or null child list leaves the group empty, with only the choice1 row to go
        // back.
        databinding.registerChoiceRg.removeAllViews();
       if (childlist!=null) {
           int size = childlist.size();
           for (int j = 0; j < size; j++) {
               LogUtil.e(j + " :  " + childlist.get(j).getCategoryName());
               RadioButton radioButton = new RadioButton(getContext());
               radioButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.radiobg));
               radioButton.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
               radioButton.setGravity(Gravity.CENTER);
               radioButton.setCompoundDrawables(null, null, null, null);
               radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
               radioButton.setText(childlist.get(j).getCategoryName());
               final int finalJ = j;
               radioButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       databinding.registerChoiceSv.scrollTo(0, 0);
                       databinding.registerChoiceRg.removeAllViews();
                       databinding.choice2Layout.setVisibility(View.VISIBLE);
                       databinding.choice2Text.setText(childlist.get(finalJ).getCategoryName());
                       databinding.choice2Bt.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // Returning to the child level disables complete, because the
                               // course picked earlier no longer applies.
                               databinding.choiceComplete.setEnabled(false);
                               databinding.choice2Layout.setVisibility(View.GONE);
                               secondAdd(childlist);
                           }
                       });
                       // Courses come from the chosen child; a null list again leaves nothing to
                       // pick.
                       thirdAdd(childlist.get(finalJ).getLstCourses());
                       LogUtil.e(finalJ + " :  " + String.valueOf(childlist.get(finalJ).getLstCourses()));
                   }
               });
               databinding.registerChoiceRg.addView(radioButton);
           }
       }

    }

    private void thirdAdd(final List<HierarchyDataDTO.ChildrenListBean.LstCoursesBean> courselist) {
        databinding.registerChoiceRg.removeAllViews();
        if (courselist!=null) {
            int size = courselist.size();
            for (int k = 0; k < size; k++) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.radiobg));
                radioButton.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setCompoundDrawables(null, null, null, null);
                radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
                radioButton.setText(courselist.get(k).getName());
                final int finalK = k;
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("201701111811 : ");
                        // Each course click enables complete and replaces its listener, so the
                        // result always reflects the course clicked most recently.
                        databinding.choiceComplete.setEnabled(true);
                        databinding.choiceComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Example: with rows "A" and "B" and course "C" with id 7, the
                                // result is "ABC;7;C". Only the text before the first ';' depends
                                // on the rows; the receiver reads fields 1 and 2.
                                String result = databinding.choice1Text.getText().toString()
                                        + databinding.choice2Text.getText().toString()
                                        + courselist.get(finalK).getName() + ";"
                                        + courselist.get(finalK).getCourseId() + ";"
                                        + courselist.get(finalK).getName();

                                iDialogComplete.complete(result);
                                dismissAllowingStateLoss();
                            }
                        });
                    }
                });
                databinding.registerChoiceRg.addView(radioButton);
                // The listener is set again on each loop pass, but every copy does the same thing,
                // so the one that remains works for all the course buttons.
                databinding.registerChoiceRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Restores the default colour of the previously checked button. The try
                        // guards the case where that id is no longer in the refilled group.
                        if (lastId != -1) {
                            try {
                                ((RadioButton) databinding.getRoot().findViewById(lastId)).setTextColor(getResources().getColor(R.color.text_default));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        lastId = checkedId;
                        ((RadioButton) databinding.getRoot().findViewById(checkedId)).setTextColor(getResources().getColor(R.color.mainColor));
                    }
                });
            }
        }
    }

}
