/*
 * Shows a three-wheel picker for a start date, hour and minute, and reports the choice as text
 * through iDialogComplete. onCreateView reads the optional "startTime" argument. initData fills
 * the three backing lists and works out preset wheel positions from that argument. initView then
 * attaches the adapters and listeners and applies those presets. The change listeners keep
 * curDate, curHour and curMin in step with the wheels, and the complete button joins those
 * positions into one string.
 */
package com.velrivo.live.modules.live.create.choice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogStartTimeBinding;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.TimeUtil;
import com.velrivo.live.wheel.AbstractWheelTextAdapter;
import com.velrivo.live.wheel.OnWheelChangedListener;
import com.velrivo.live.wheel.OnWheelClickedListener;
import com.velrivo.live.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StartTimeDialogFragment extends LiveBaseDialogFragment implements View.OnClickListener {

    /**
     * These lists back the date, hour and minute wheels. The adapters read them at call time, so
     * initData must fill them before the wheels draw.
     */
    private final List<String> dateDatas = new ArrayList<>();
    private final List<String> hourDatas = new ArrayList<>();
    private final List<String> minuteDatas = new ArrayList<>();
    int YEAR, MONTH, DAY;
    private WheelView dateView, hourView, minuteView;
    /**
     * Preset positions parsed from the "startTime" argument. A value of -1 means no preset, so
     * initView leaves that wheel at its start, or centres it for hours.
     */
    private int yearIndex = -1, hourIndex = -1, minIndex = -1;
    /**
     * Today's date, built as year, month and day joined by dashes. The complete button uses it
     * when the first date entry is selected.
     */
    private String startTime;
    /**
     * Current positions of the three wheels. They start at 0 and only the change listeners write
     * them.
     */
    private int curDate, curHour, curMin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogStartTimeBinding bind = DialogStartTimeBinding.inflate(inflater, container, false);
        dateView = bind.wheelDate;
        hourView = bind.wheelHour;
        minuteView = bind.wheelMinute;
        // The argument may be absent. A null here makes the split in initData throw, and its catch
        // absorbs that, leaving every preset at -1.
        String time = getArguments().getString("startTime", null);
        // initData must run before initView, because initView applies the indices that initData
        // computes.
        initData(time);
        initView();
        bind.choiceComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogComplete != null) {
                    StringBuilder sb = new StringBuilder();
                    // Position 0 is today: the result then uses startTime instead of the wheel
                    // text. Any other position keeps the first ten characters of its date entry.
                    if (curDate == 0) {
                        sb.append(startTime);
                    } else {
                        sb.append(dateDatas.get(curDate).substring(0, 10));
                    }
                    sb.append(' ');
                    sb.append(hourDatas.get(curHour));
                    sb.append(':');
                    sb.append(minuteDatas.get(curMin));
                    LogUtil.e(sb.toString());
                    iDialogComplete.complete(sb.toString());
                }
                // The dialog closes whether or not a listener is set.
                dismissAllowingStateLoss();
            }
        });
        return bind.getRoot();
    }

    private void initView() {
        dateView.setViewAdapter(new AbstractWheelTextAdapter(getActivity(), R.layout.item_wheel_view) {
            @Override
            public int getItemsCount() {
                return dateDatas.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return dateDatas.get(index);
            }
        });
        hourView.setViewAdapter(new AbstractWheelTextAdapter(getActivity(), R.layout.item_wheel_view) {
            @Override
            public int getItemsCount() {
                return hourDatas.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return hourDatas.get(index);
            }
        });
        minuteView.setViewAdapter(new AbstractWheelTextAdapter(getActivity(), R.layout.item_wheel_view) {
            @Override
            public int getItemsCount() {
                return minuteDatas.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return minuteDatas.get(index);
            }
        });
        dateView.setCyclic(false);
        hourView.setCyclic(false);
        minuteView.setCyclic(false);
        // Tapping an item other than the current one scrolls that wheel to it with animation.
        // Tapping the current item does nothing.
        final OnWheelClickedListener clickedListener = new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                if (itemIndex != wheel.getCurrentItem()) {
                    wheel.setCurrentItem(itemIndex, true, 500);
                }
            }
        };
        dateView.addClickingListener(clickedListener);
        hourView.addClickingListener(clickedListener);
        minuteView.addClickingListener(clickedListener);
        // These listeners are registered before the initial setCurrentItem calls below, so any
        // change notices those calls raise already reach the cur fields.
        dateView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curDate = newValue;
                LogUtil.e(curDate);
            }
        });
        hourView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curHour = newValue;
                LogUtil.e(curHour);
            }
        });
        minuteView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMin = newValue;
                LogUtil.e(curMin);
            }
        });
        // With no preset hour the wheel starts mid-list, for example index 12 for 24 entries. The
        // date and minute wheels only move when a preset exists.
        if (hourIndex == -1) {
            hourView.setCurrentItem(hourDatas.size() / 2);
        } else {
            hourView.setCurrentItem(hourIndex);
        }
        if (yearIndex != -1) {
            dateView.setCurrentItem(yearIndex);
        }
        if (minIndex != -1) {
            minuteView.setCurrentItem(minIndex);
        }
    }

    private void initData(String time) {
        hourDatas.addAll(TimeUtil.get24HourList());
        minuteDatas.addAll(TimeUtil.getMinuteX0List());
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        YEAR = instance.get(Calendar.YEAR);
        MONTH = instance.get(Calendar.MONTH) + 1;
        DAY = instance.get(Calendar.DAY_OF_MONTH);

        startTime = YEAR + "-" + MONTH + "-" + DAY;
        try {
            LogUtil.e("time: " + time);
            String[] times = time.split(" ");
            String initTime = times[0];
            LogUtil.e(initTime + "," + startTime);
            // The value getDurationDays returns for today and the preset date is used directly as
            // the date wheel index. A result of -1 skips the time parsing.
            yearIndex = (int) TimeUtil.getDurationDays(startTime, initTime, true);
            LogUtil.e("yearIndex:" + yearIndex);
            if (yearIndex != -1) {
                initTime = times[1];
                LogUtil.e(initTime);
                String[] split = initTime.split(":");
                LogUtil.e(split[0] + "," + split[1]);
                // The hour text becomes the hour wheel index, and minutes are divided by ten. So
                // "14:35" gives hourIndex 14 and minIndex 3.
                hourIndex = Integer.parseInt(split[0]);
                minIndex = Integer.parseInt(split[1]) / 10;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        // The date list starts at today and spans the day count up to the same day with the month
        // field raised by two, as computed by TimeUtil.
        long durationDays = TimeUtil.getDurationDays(startTime, YEAR + "-" + (MONTH + 2) + "-" + DAY, true);
        dateDatas.addAll(TimeUtil.getDateString(startTime, durationDays, true));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (iDialogComplete != null) {
            iDialogComplete.complete(id);
        }
        dismiss();
    }
}
