/*
 * Lets the user end an agreement by splitting its original reward into a paid part and a returned
 * part. getdata loads the agreement's name and original amount and stores accout and vid. The pay
 * field's watcher keeps the return field at the original minus the pay. The commit button opens a
 * confirmation dialog, and its confirm button runs postCommit, which checks the two amounts and
 * posts them with the stored ids. The agreement ids and the token are read from shared
 * preferences.
 */
package com.renretia.ybt.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.FInshYD;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.MoneyValueFilter;
import com.renretia.ybt.util.ToastMgr;

public class FinshYdActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.finsh_yd_name)
    TextView finshYdName;
    @BindView(R.id.finsh_price)
    TextView finshPrice;
    @BindView(R.id.finsh_ed_pay_price)
    EditText finshEdPayPrice;
    @BindView(R.id.finsh_ed_return_price)
    EditText finshEdReturnPrice;
    @BindView(R.id.editText_reason)
    EditText editTextReason;
    @BindView(R.id.finsh_commit)
    TextView finshCommit;
    private static final String TAG = "FinshYdActivity";
    /**
     * Original amount as text, set by getdata; it is null until that request succeeds, and both
     * the watcher and postCommit read it.
     */
    private String accout;
    /**
     * Id taken from getdata's response and sent back as vid on commit.
     */
    private String vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finsh_yd);
        ButterKnife.bind(this);
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_Header.setText("终止约定");
        init();
    }


    private void init() {
        finshEdPayPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        finshEdReturnPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        finshEdPayPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the text is empty or not a number, or accout is still null before getdata
                // succeeds, the parse throws and the exception is ignored, so the return field
                // keeps its old value.
                try {
                    // With accout "100", typing 60 sets the return field to "40.0", since the
                    // double is turned into text. Typing 150 resets pay to "100" and shows a
                    // toast; that setText runs this watcher again with 100, which sets return to
                    // "0.0".
                    if (Double.valueOf(s.toString()) > Double.valueOf(accout)) {
                        finshEdPayPrice.setText(accout);
                        // Moves the cursor to the end of the replaced text, because setText puts
                        // it at the start.
                        finshEdPayPrice.setSelection(accout.length());

                        ToastMgr.builder.display("您输入的报酬不能大于本项目报酬");
                    } else {
                        try {
                            finshEdReturnPrice.setText((Double.valueOf(accout) - Double.valueOf(s.toString())) + "");
                            finshEdReturnPrice.setSelection(((Double.valueOf(accout) - Double.valueOf(s.toString())) + "").length());
                        } catch (Exception e) {
                            finshEdReturnPrice.setText("");
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void getdata() {
        super.getdata();
        // The ids that identify the agreement, like the token, come from shared preferences, not
        // from the intent that started this screen.
        OkGo.<FInshYD>post("https://api.app-host.example/Termappointment/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("appointment_id", PreferenceHelper.getInstance(MyApplication.context).getString("appointment_id", ""))
                .params("aid", PreferenceHelper.getInstance(MyApplication.context).getString("aid", ""))
                .params("bid", PreferenceHelper.getInstance(MyApplication.context).getString("bid", ""))
                .execute(new DialogCallback<FInshYD>(FinshYdActivity.this) {
                    @Override
                    public void onSuccess(Response<FInshYD> response) {
                        LogUtils.d(TAG, "onSuccess: " + response.body());
                        // Any exception while reading the body is swallowed, and the fields stay
                        // as they were.
                        try {
                            if (response.body().getData() != null) {

                                finshYdName.setText(response.body().getData().getFull_name());
                                finshPrice.setText(response.body().getData().getAccount());
                                // Pay is set before accout is stored, so on a first load the
                                // watcher's parse of the null accout fails quietly. The return
                                // field is therefore set to 0 by hand, which makes the first split
                                // equal to the original.
                                finshEdPayPrice.setText(response.body().getData().getAccount());
                                finshEdPayPrice.setSelection(response.body().getData().getAccount().length());
                                finshEdReturnPrice.setText("0");
                                accout = response.body().getData().getAccount();
                                vid = response.body().getData().getVid();
                            } else {
                                ToastMgr.builder.display(response.body().getMessage());
                                finish();
                            }
                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onError(Response<FInshYD> response) {
                        super.onError(response);
                        Log.d(TAG, "onSuccess:4444444 " + response.body());

                    }
                });
    }


    @OnClick(R.id.finsh_commit)
    public void onViewClicked() {
        showNormalDialog();

    }

    private void postCommit() {
        // Checks run in order: pay is not empty, return is not empty, the original was loaded, then
        // pay + return must not exceed it. With an original of 100, pay 60 + return 50 = 110 is rejected,
        // while 60 + 30 = 90 is accepted, so a total below the original is allowed.
        if (finshEdPayPrice.getText().toString().equals("")) {
            ToastMgr.builder.display("实际报酬不能为空");
        } else if (finshEdReturnPrice.getText().toString().equals("")) {
            ToastMgr.builder.display("退回报酬不能为空");
        } else if (accout == null) {
            // getdata failed, so there is no original amount to split.
            ToastMgr.builder.display("网络请求错误");
        } else if (Double.valueOf(finshEdPayPrice.getText().toString()) + Double.valueOf(finshEdReturnPrice.getText().toString()) > Double.valueOf(accout)) {
            ToastMgr.builder.display("您实际报酬加上退回报酬大于您的原始报酬");
        } else {


            // Sends the original amount, both typed amounts, the reason and vid, together with the
            // token and the aid and bid values.
            OkGo.<FInshYD>post("https://api.app-host.example/Appointmentdetsubmit/rest")
                    .tag(this)
                    .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                    .params("aid", PreferenceHelper.getInstance(MyApplication.context).getString("aid", ""))
                    .params("bid", PreferenceHelper.getInstance(MyApplication.context).getString("bid", ""))
                    .params("Oriamount", accout)
                    .params("Payamount", finshEdPayPrice.getText().toString())
                    .params("Retamount", finshEdReturnPrice.getText().toString())
                    .params("Reason", editTextReason.getText().toString())
                    .params("vid", vid)
                    .execute(new DialogCallback<FInshYD>(FinshYdActivity.this) {
                        @Override
                        public void onSuccess(Response<FInshYD> response) {
                            LogUtils.d(TAG, "onSuccess: " + response.body());
                            // Only status "200" closes the screen; on any other status the server
                            // message is shown and the form stays open for another try.
                            if (response.body().getStatus().equals("200")) {
                                finish();
                            } else {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<FInshYD> response) {
                            super.onError(response);
                            Log.d(TAG, "onSuccess:4444444 " + response.body());

                        }
                    });
        }
    }

    private void showNormalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog body comes from a layout inflated without a parent; its confirm and cancel
        // views get listeners below.
        View v = LayoutInflater.from(this).inflate(R.layout.start_work_or_no, null);
        TextView btn_sure = v.findViewById(R.id.diaog_native);
        TextView tv_connet = v.findViewById(R.id.tv_price);
        TextView btn_cancel = v.findViewById(R.id.diaog_cancle);
        tv_connet.setText("终止约定。即与对方解除约定关系，若双方之间存在修改报酬，则该报酬无效");
        final Dialog dialog = builder.create();
        dialog.show();
        // AlertDialog builds its own content when first shown, so the custom view replaces that
        // content only after show().
        dialog.getWindow().setContentView(v);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postCommit only starts the request, so the dialog closes at once; if a check
                // fails, a toast is shown and nothing is sent.
                postCommit();
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
