/*
 * Builds the keypad view and turns its clicks into a growing list of digits. Digit keys append,
 * delete removes the last digit, and each change redraws the six boxes. Once the sixth digit is
 * in, further digits are ignored, so onSurePay fires once each time the list reaches six. Nothing
 * here clears mList after a submit, so a caller that wants a retry must clear mList and then call
 * updateUi.
 */
package com.renretia.ybt.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renretia.ybt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The six-digit pay-password keypad shown in a DialogWidget. The sixth digit calls
 * OnPayListener.onSurePay with the whole password; the close button calls onCancelPay and
 * "忘记密码" onFoget.
 */
public class PayPasswordView implements View.OnClickListener {

    public interface OnPayListener {
        void onSurePay(String password);

        void onCancelPay();

        void onFoget();
    }

    private static final int LENGTH = 6;
    /**
     * Box i shows digit i, so this order decides which box fills first.
     */
    private static final int[] BOX_IDS = {R.id.pay_box1, R.id.pay_box2, R.id.pay_box3,
            R.id.pay_box4, R.id.pay_box5, R.id.pay_box6};
    /**
     * These ids only locate the key views. A key's digit comes from its label text, not from its
     * place in this array.
     */
    private static final int[] KEY_IDS = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3,
            R.id.pay_key_4, R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};

    /** The digits typed so far. */
    public List<String> mList = new ArrayList<>();

    private final View mView;
    private final TextView[] boxes = new TextView[LENGTH];
    private final OnPayListener listener;

    /**
     * money: the amount to show above the boxes; empty shows none.
     */
    public static PayPasswordView getInstance(String money, Activity activity, OnPayListener listener) {
        return new PayPasswordView(money, activity, listener);
    }

    private PayPasswordView(String money, Activity activity, OnPayListener listener) {
        this.listener = listener;
        // Inflated with no parent, so the root's layout_ attributes do not apply until a container
        // holds the view.
        mView = LayoutInflater.from(activity).inflate(R.layout.view_pay_password, null);
        TextView tvMoney = mView.findViewById(R.id.pay_tv_money);
        if (TextUtils.isEmpty(money)) {
            tvMoney.setVisibility(View.GONE);
        } else {
            // Shown as given after the ￥ sign, with no reformatting.
            tvMoney.setText("￥" + money);
        }
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = mView.findViewById(BOX_IDS[i]);
        }
        for (int id : KEY_IDS) {
            mView.findViewById(id).setOnClickListener(this);
        }
        mView.findViewById(R.id.pay_key_del).setOnClickListener(this);
        mView.findViewById(R.id.pay_close).setOnClickListener(this);
        mView.findViewById(R.id.pay_forget).setOnClickListener(this);
    }

    public View getView() {
        return mView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pay_close) {
            listener.onCancelPay();
        } else if (id == R.id.pay_forget) {
            listener.onFoget();
        } else if (id == R.id.pay_key_del) {
            // Delete on an empty list does nothing and does not redraw.
            if (!mList.isEmpty()) {
                mList.remove(mList.size() - 1);
                updateUi();
            }
        } else if (mList.size() < LENGTH) {
            // The digit is the key's label text, so the layout's key labels must be exactly the
            // digits.
            mList.add(((TextView) v).getText().toString());
            updateUi();
            if (mList.size() == LENGTH) {
                // For example, pressing 1, 2, 3, 4, 5 and 6 passes "123456".
                listener.onSurePay(TextUtils.join("", mList));
            }
        }
    }

    /**
     * Shows a dot in each box that holds a digit.
     */
    public void updateUi() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < mList.size() ? "●" : "");
        }
    }
}
