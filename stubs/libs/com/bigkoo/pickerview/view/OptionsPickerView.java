// Stand-in for PickerView (com.bigkoo.pickerview), which no registry serves: a one-column options
// picker in a dialog; confirm reports the chosen position.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker picker;
    private final boolean cyclic;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean cyclic) {
        super(context, "取消", "确定", "", 0, true);
        this.listener = listener;
        this.cyclic = cyclic;
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(picker);
    }

    /** The labels are the items' text, taken now; the list may change afterwards. */
    public void setPicker(List<T> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
            picker.setDisplayedValues(labels);
        }
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setSelectOptions(int option1) {
        picker.setValue(option1);
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(picker.getValue(), 0, 0, v);
    }
}
