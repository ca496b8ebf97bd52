/*
 * Wraps the caller's letter listener. Each chosen letter first appears in a centred popup, and
 * lifting the finger dismisses the popup before the caller is told. No hint shows until a listener
 * is set.
 */
package com.renretia.ybt.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A SideBar that also shows the chosen letter large in the middle of the screen while the finger
 * is on the bar.
 */
public class HintSideBar extends SideBar {

    private PopupWindow hint;
    private TextView hintText;

    public HintSideBar(Context context) {
        super(context);
    }

    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnChooseLetterChangedListener(final OnChooseLetterChangedListener listener) {
        super.setOnChooseLetterChangedListener(new OnChooseLetterChangedListener() {
            @Override
            public void onChooseLetter(String letter) {
                showHint(letter);
                // The caller's listener is called without a null check, so it must not be null.
                listener.onChooseLetter(letter);
            }

            @Override
            public void onNoChooseLetter() {
                // The popup may never have been built, for example when the finger lifts without
                // touching any letter.
                if (hint != null) {
                    hint.dismiss();
                }
                listener.onNoChooseLetter();
            }
        });
    }

    private void showHint(String letter) {
        // Built on the first letter and reused after that, as a 72 dp square.
        if (hint == null) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
            hintText = new TextView(getContext());
            hintText.setGravity(Gravity.CENTER);
            hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            hintText.setTextColor(Color.WHITE);
            hintText.setBackgroundColor(Color.parseColor("#992fb4e7"));
            hint = new PopupWindow(hintText, size, size);
        }
        hintText.setText(letter);
        // While the popup is up, sliding across letters only swaps its text instead of reopening
        // it.
        if (!hint.isShowing()) {
            hint.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }
}
