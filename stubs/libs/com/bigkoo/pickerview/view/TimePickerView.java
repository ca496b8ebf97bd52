// Stand-in for PickerView (com.bigkoo.pickerview), which no registry serves: a date/time picker in a
// dialog, one wheel per shown field (year, month, day, hour, minute, second) with its label.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker[] wheels = new NumberPicker[6];

    /**
     * type says which of year, month, day, hour, minute, second are shown; the hidden ones keep
     * the value of date. startDate and endDate bound the choice and may be null.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String cancelText,
                          String submitText, int titleSize, String title, boolean outSideCancelable,
                          boolean cyclic, Calendar date, Calendar startDate, Calendar endDate, String[] labels) {
        super(context, cancelText, submitText, title, titleSize, outSideCancelable);
        this.listener = listener;
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        this.startDate = startDate;
        this.endDate = endDate;

        // Only the year wheel takes its bounds from startDate and endDate in this stub. PickerView
        // also narrows the month and day wheels in the first and last year. Here the month and day
        // wheels keep 1–12 and 1–31, and onSubmit clamps an out-of-range choice to startDate or
        // endDate. For example, with startDate in March 2020, choosing January 2020 yields
        // startDate itself.
        int[] min = {startDate != null ? startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {endDate != null ? endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            int value = this.date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setValue(Math.max(min[i], Math.min(max[i], value)));
            wheel.setWrapSelectorWheel(cyclic);
            wheels[i] = wheel;
            if (type == null || type[i]) {
                columns.addView(wheel);
                TextView label = new TextView(context);
                label.setText(labels != null ? labels[i] : "");
                columns.addView(label);
            }
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wheels[0].setOnValueChangedListener(monthLength);
        wheels[1].setOnValueChangedListener(monthLength);
        updateDays();
    }

    /** The day wheel ends at the length of the chosen month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        Calendar chosen = (Calendar) date.clone();
        chosen.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        chosen.set(Calendar.MILLISECOND, 0);
        if (startDate != null && chosen.before(startDate)) chosen = (Calendar) startDate.clone();
        if (endDate != null && chosen.after(endDate)) chosen = (Calendar) endDate.clone();
        listener.onTimeSelect(chosen.getTime(), v);
    }
}
