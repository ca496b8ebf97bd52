// Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a centred dialog with a
// title, a message and one to three buttons, built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    /** Title on the left above a line. */
    public static final int STYLE_ONE = 0;
    /** Title centred. */
    public static final int STYLE_TWO = 1;

    private String title = "温馨提示";
    private String content = "";
    private int style = STYLE_ONE;
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] btnListeners = new OnBtnClickL[0];
    private BaseAnimatorSet showAnim;
    // Kept only: the dialog closes at once, so callers see it gone as soon as they dismiss it.
    private BaseAnimatorSet dismissAnim;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        // Unlike FlycoDialog, which throws IllegalStateException for a count outside 1 to 3, this
        // stub takes any value and show() clamps it into that range.
        this.btnNum = btnNum;
        return this;
    }

    /** Button texts, left to right. */
    public NormalDialog btnText(String... btnTexts) {
        // Texts fill the buttons in array order in this stub. With three texts, FlycoDialog puts
        // the third one on the middle button, so (a, b, c) reads a, c, b there but a, b, c here.
        // It also throws when given more than three texts, while this stub ignores the extras.
        for (int i = 0; i < btnTexts.length && i < this.btnTexts.length; i++) this.btnTexts[i] = btnTexts[i];
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    /** Listeners for the buttons, left to right; a button without one closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... btnListeners) {
        this.btnListeners = btnListeners;
    }

    @Override
    public void show() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(5 * density);
        root.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleView.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        titleView.setTextColor(style == STYLE_TWO ? Color.BLACK : 0xff61aeea);
        root.addView(titleView);
        if (style == STYLE_ONE) {
            View line = new View(context);
            line.setBackgroundColor(0xff61aeea);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        }

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(15);
        contentView.setTextColor(0xff383838);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setGravity(style == STYLE_TWO ? Gravity.CENTER : Gravity.START);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setBackgroundColor(0xffe1e1e1);
        buttons.setPadding(0, Math.max(1, (int) density), 0, 0);
        int count = Math.max(1, Math.min(3, btnNum));
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(btnTexts[i]);
            button.setTextSize(15);
            button.setTextColor(0xff8a8a8a);
            button.setBackgroundColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < btnListeners.length && btnListeners[index] != null) {
                        btnListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            if (i > 0) params.leftMargin = Math.max(1, (int) density);
            buttons.addView(button, params);
        }
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
        if (showAnim != null) showAnim.playOn(root);
    }
}
