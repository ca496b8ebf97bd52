// Stand-in for PickerView (com.bigkoo.pickerview), which no registry serves: a dialog at the bottom
// of the screen with a cancel / title / confirm bar above the picker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout columns;
    private final Dialog dialog;

    BasePickerView(Context context, String cancelText, String submitText, String title, int titleSize, boolean outSideCancelable) {
        this.context = context;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = new TextView(context);
        cancel.setText(cancelText);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setTextColor(0xff057dff);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        if (titleSize > 0) titleView.setTextSize(titleSize);
        final TextView submit = new TextView(context);
        submit.setText(submitText);
        submit.setPadding(pad, pad, pad, pad);
        submit.setTextColor(0xff057dff);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        columns.setPadding(pad, pad, pad, pad);
        root.addView(columns);

        // This stub always shows the picker in a Dialog, while the PickerView library by default
        // adds the picker as a view over the activity's decor view and uses a dialog only when
        // asked.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Confirm was tapped: report the choice to the listener. */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }
}
