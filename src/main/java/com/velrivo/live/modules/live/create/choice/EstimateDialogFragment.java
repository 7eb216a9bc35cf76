/*
 * Picks an estimated duration on two wheels, hours 00 to 71 and minutes 00 to 59, and returns it
 * as "HH:MM". The "estimate" argument, in that same form, sets the starting positions through
 * initData. initView wires the adapters and listeners. curHour and curMinute, kept current by the
 * change listeners, are what confirm reports.
 */
package com.velrivo.live.modules.live.create.choice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogEstimateTimeBinding;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.wheel.AbstractWheelTextAdapter;
import com.velrivo.live.wheel.OnWheelChangedListener;
import com.velrivo.live.wheel.OnWheelClickedListener;
import com.velrivo.live.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预计时长dialog
 */
public class EstimateDialogFragment extends LiveBaseDialogFragment {

    private final List<String> hourList = new ArrayList<>();
    private final List<String> minuteList = new ArrayList<>();
    private int hourIndex;
    private int minuteIndex;
    private WheelView hourView;
    private WheelView minuteView;
    private int curHour;
    private int curMinute;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogEstimateTimeBinding binding = DialogEstimateTimeBinding.inflate(inflater, container, false);
        hourView = binding.wheelHour;
        minuteView = binding.wheelMinute;
        // getArguments is read outside the try, so the dialog must be created with an arguments
        // Bundle.
        String estimate = getArguments().getString("estimate");
        int defaultHour = 0;
        int defaultMinute = 0;
        if (estimate != null) {
            try {
                // For "02:30", split gives ["02","30"], so the defaults become 2 and 30. A part
                // that fails to parse keeps 0, and so does every part after it.
                String[] split = estimate.split(":");
                defaultHour = Integer.parseInt(split[0]);
                defaultMinute = Integer.parseInt(split[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initData(defaultHour, defaultMinute);


        initView();

        binding.choiceComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogComplete != null) {
                    // Builds the result from the padded list text; for example, curHour 1 and
                    // curMinute 5 give "01:05". The dialog closes whether or not a listener is
                    // set.
                    iDialogComplete.complete(hourList.get(curHour) + ":" + minuteList.get(curMinute));
                }
                dismissAllowingStateLoss();
            }
        });

        return binding.getRoot();
    }

    private void initView() {
        hourView.setViewAdapter(new AbstractWheelTextAdapter(getActivity(), R.layout.item_wheel_view) {
            @Override protected CharSequence getItemText(int index) {
                return hourList.get(index);
            }

            @Override public int getItemsCount() {
                return hourList.size();
            }
        });

        minuteView.setViewAdapter(new AbstractWheelTextAdapter(getActivity(), R.layout.item_wheel_view) {
            @Override protected CharSequence getItemText(int index) {
                return minuteList.get(index);
            }

            @Override public int getItemsCount() {
                return minuteList.size();
            }
        });

        // Tapping a visible item that is not current scrolls the wheel to it with animation; the
        // same listener serves both wheels.
        OnWheelClickedListener click = new OnWheelClickedListener() {
            public void onItemClicked(WheelView wheel, int itemIndex) {
                if (itemIndex != wheel.getCurrentItem()) {
                    wheel.setCurrentItem(itemIndex, true, 500);
                }
            }
        };

        hourView.addClickingListener(click);
        minuteView.addClickingListener(click);

        hourView.addChangingListener(new OnWheelChangedListener() {
            @Override public void onChanged(WheelView wheelView, int i, int i1) {
                // i1 is the new position, and it indexes hourList directly.
                curHour = i1;
            }
        });
        minuteView.addChangingListener(new OnWheelChangedListener() {
            @Override public void onChanged(WheelView wheelView, int i, int i1) {
                curMinute = i1;
            }
        });
        // The change listeners are attached before these calls, so any change event raised here
        // also reaches curHour and curMinute.
        hourView.setCurrentItem(hourIndex);
        minuteView.setCurrentItem(minuteIndex);
    }

    /**
     * Fills both lists and finds the wheel start positions. A default outside the range, such as
     * 80 hours, matches no entry and leaves its index at 0.
     */
    private void initData(int defaultHour, int defaultMinute) {
        for (int i = 0; i < 72; i++) {

            if (i == defaultHour) {
                hourIndex = i;
            }
            // Pads to two digits, so 7 becomes "07" and every entry has the same width.
            String string = i < 10 ? "0" + i : String.valueOf(i);
            hourList.add(string);
        }

        for (int i = 0; i < 60; i++) {


            if (defaultMinute == i) {
                minuteIndex = i;
            }
            String string = i < 10 ? "0" + i : String.valueOf(i);

            minuteList.add(string);
        }
    }
}
