/*
 * A CountDownTimer that writes the remaining whole seconds into the given TextView on each tick.
 * The caller must call start(); constructing it does not begin the count.
 */
package com.renretia.ybt.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时（注册、找回密码）：计时中显示剩余秒数且不可点击，结束后恢复可点击。
 */
public class TimeCount extends CountDownTimer {
    private TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division floors the value, so 59500 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
    }
}
