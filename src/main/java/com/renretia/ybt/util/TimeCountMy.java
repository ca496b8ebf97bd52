/*
 * Counts down on a given TextView. Each tick blocks clicks and shows the whole seconds left;
 * finishing restores clicks and the retry text.
 */
package com.renretia.ybt.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时（账户、支付密码、绑卡等“我的”页面）：计时中显示剩余秒数且不可点击，结束后恢复可点击。
 */
public class TimeCountMy extends CountDownTimer {
    private TextView textView;

    public TimeCountMy(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division rounds down, so 59999 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
    }
}
