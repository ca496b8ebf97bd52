/*
 * Requires the current payment password before it can be changed. On creation it shows a
 * DialogWidget holding a PayPasswordView pad, and a confirmed entry is posted to the server for
 * checking. When the server's data status is "0", SetPayPWActivity opens with type "1". Both
 * forgot links open it with type "2". Each of these paths finishes this activity. Cancelling the
 * pad dismisses the dialog and drops it, and the back key finishes the screen.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.IsPayModel;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.PayPasswordView;
import com.renretia.ybt.util.ToastMgr;

public class ChangePayPWActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    /**
     * Created and shown in onCreate and set to null when the pad is cancelled.
     */
    private DialogWidget dialogWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pw);
        ButterKnife.bind(this);
        // The header title is hidden rather than filled.
        tvHeader.setVisibility(View.GONE);
        // The pad view is built before the dialog, and the dialog wraps it with the fixed argument
        // "1".
        dialogWidget = new DialogWidget(this, getDecorViewDialog(), "1");
        dialogWidget.show();
    }

    @OnClick({R.id.iv_header_back, R.id.tv_forgotPayPw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_forgotPayPw:
                // The same reset flow as the pad's forgot link (onFoget).
                startActivity(new Intent(this, SetPayPWActivity.class).putExtra("type", "2"));
                finish();
                break;
        }
    }

    /**
     * The listener links the pad to this activity: confirm checks the entry, cancel closes the
     * dialog, and forget starts the reset flow.
     */
    protected View getDecorViewDialog() {
        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String psw) {
                checkPayPassword(psw);
            }

            @Override
            public void onCancelPay() {
                dialogWidget.dismiss();
                // Dropping the reference after dismiss leaves the activity open behind the closed
                // dialog.
                dialogWidget = null;
            }

            @Override
            public void onFoget() {//忘记密码
                startActivity(new Intent(ChangePayPWActivity.this, SetPayPWActivity.class).putExtra("type", "2"));
                finish();
            }
        }).getView();
    }

    /**
     * Acts only when the body is non-null with a "200" status; other outer statuses pass silently.
     * Inside that, a data status of "0" opens SetPayPWActivity with type "1" and closes this
     * screen, and any other value shows a fixed toast and keeps the pad.
     */
    private void checkPayPassword(String psw) {
        OkGo.<IsPayModel>post("https://api.backend.example/Mttuserinfo/isPaypwd")//
                .tag(this)//
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("paypwd",psw)
                .execute(new DialogCallback<IsPayModel>(this) {
                    @Override
                    public void onSuccess(Response<IsPayModel> response) {
                        if (response.body() != null && response.body().getStatus().equals("200")) {
                            if(response.body().getData().getStatus().equals("0")){
                                startActivity(new Intent(ChangePayPWActivity.this, SetPayPWActivity.class).putExtra("type", "1"));
                                finish();
                            }else {
                                ToastMgr.builder.display("密码错误");
                            }
                        }
                    }
                });
    }



    /**
     * Only the first back press, with repeat count 0, finishes the screen and is consumed. A held
     * key with repeat count 1, or any other key, goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            isKeyDown = true;
        } else
            isKeyDown = super.onKeyDown(keyCode, event);
        return isKeyDown;
    }
}
