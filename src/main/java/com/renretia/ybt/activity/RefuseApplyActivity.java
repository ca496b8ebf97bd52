/*
 * Shows one agreement record loaded from the server and lets the user split its original amount
 * into a paid part and a refund before submitting the stop request. onCreate binds the views,
 * initView attaches a watcher that keeps the refund field at the original amount minus the paid
 * field, and initData loads the record using the "id" intent extra. A successful load stores the
 * price in money and the record in list, and both the watcher and Commit read that shared state,
 * so neither does useful work until the load succeeds. Submitting goes through a confirm dialog;
 * Commit then posts the amounts and reason and closes the screen on status "200".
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
import com.renretia.ybt.model.RefuseApplyModel;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.MoneyValueFilter;
import com.renretia.ybt.util.ToastMgr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RefuseApplyActivity extends BaseActivity {
    private static final String TAG = "RefuseApplyActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_yueDing_name)
    TextView tv_name;
    @BindView(R.id.tv_zhiFu)
    TextView tvZhiFu;
    @BindView(R.id.tv_yuanDing)
    TextView tvYuanDing;
    @BindView(R.id.tv_tuiHui)
    TextView tvTuiHui;
    @BindView(R.id.tv_refuse_yuanDing)
    TextView tvRefuseYuanDing;
    @BindView(R.id.tv_refuse_commit)
    TextView tvRefuseCommit;
    @BindView(R.id.tv_refuse_reason)
    TextView tv_reason;
    @BindView(R.id.et_zhifu)
    EditText et_zhifu;
    @BindView(R.id.et_tuiHui)
    EditText etTuiHui;
    @BindView(R.id.et_refuse_reson)
    EditText et_reason;
    /**
     * Filled only by a successful load with status "200". Commit reads index 0; while it is empty,
     * Commit only says the record has not loaded.
     */
    private List<RefuseApplyModel.DataBean> list = new ArrayList<>();
    /**
     * Original amount of the record; it stays null until a load returns a non-null price, and
     * until then the watcher's Double.valueOf(money) throws and is swallowed, so typing leaves the
     * refund field unchanged.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_apply);
        // Must follow setContentView so that the bound views exist; the view fields are null until
        // this runs.
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.stop_yueDing));
        // initView runs before initData so that the watcher is already attached when the load's
        // setText on et_zhifu fires it.
        initView();
        initData();
    }

    private void initView() {
        et_zhifu.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etTuiHui.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The refund is whatever remains of the original amount after the paid part
        et_zhifu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The comparison is done in double. Empty or unparsable input, or a null
                    // money, throws here, and the outer catch swallows it, leaving the refund
                    // field as it was.
                    if (Double.valueOf(s.toString()) > Double.valueOf(money)) {

                        // Clamps the paid part to the full amount. The setText re-enters this
                        // watcher with s equal to money, which takes the else branch and sets the
                        // refund to "0.00" for money "100.00".
                        et_zhifu.setText(money);
                        ToastMgr.builder.display("您输入的报酬不能大于本项目报酬");
                    } else {
                        try {
                            // Example: money "100.00" and input "30.5" give "69.50", exact to
                            // the cent.
                            etTuiHui.setText(new BigDecimal(money).subtract(new BigDecimal(s.toString())).toPlainString());
                        } catch (Exception e) {
                            // Reached when Double accepted the text but BigDecimal did not, for
                            // example "5d"; the refund is then blanked rather than left stale.
                            etTuiHui.setText("");
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Posts the saved token and the caller's "id" extra as cid; the response fills the labels
        // and seeds the editable amounts.
        OkGo.<RefuseApplyModel>post("https://api.service.example/Refuseterappointment/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("cid", getIntent().getStringExtra("id"))
                .execute(new DialogCallback<RefuseApplyModel>(this) {
                    @Override
                    public void onSuccess(Response<RefuseApplyModel> response) {
                        LogUtils.d(TAG, "1111111111onSuccess: " + response.body());
                        // A null body or a status other than "200" leaves the screen and list
                        // untouched, so Commit later refuses to submit.
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("200")) {
                                // Adds on every successful response, while Commit only ever reads
                                // index 0.
                                list.add(response.body().getData());
                                if (response.body().getData().getFull_name() != null)
                                    tv_name.setText(response.body().getData().getFull_name());

                                if (response.body().getData().getPrice() != null) {
                                    // Must be assigned before the setText below, which fires the
                                    // watcher. That watcher needs money to compute the initial
                                    // refund of "0.00".
                                    money = response.body().getData().getPrice();
                                    tvYuanDing.setText(response.body().getData().getPrice());
                                    tvRefuseYuanDing.setText(response.body().getData().getPrice());
                                    et_zhifu.setText(response.body().getData().getPrice());
                                }
                                // The record's current paid and refund amounts go only to these
                                // labels, not to the editable fields, which start at full payment.
                                if (response.body().getData().getPay_price() != null) {
                                    tvZhiFu.setText(response.body().getData().getPay_price());
                                }
                                if (response.body().getData().getRest_price() != null) {
                                    tvTuiHui.setText(response.body().getData().getRest_price());
                                }

                                if (response.body().getData().getContent() != null)
                                    tv_reason.setText(response.body().getData().getContent());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<RefuseApplyModel> response) {
                        // The parent callback's error handling runs first; list stays empty, so a
                        // later commit only shows the load-failure toast.
                        super.onError(response);
                        Log.d(TAG, "onSuccess:4444444 " + response.body());
                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.tv_refuse_commit})
    public void onViewClicked(View view) {
        // Both ids arrive here through the bound click listener; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_refuse_commit:
                // Submitting always goes through the confirmation dialog instead of calling Commit
                // directly.
                showNormalDialog();
                break;
        }
    }

    /**
     * Sends the loaded id and price with the amounts and reason exactly as typed; nothing here
     * validates them, so empty fields are sent as empty strings.
     */
    private void Commit() {
        if (list.isEmpty()) {
            ToastMgr.builder.display("约定信息加载失败，请返回重试");
            return;
        }
        OkGo.<TongYongModel>post("https://api.service.example/Refuseterappsubmit/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("cid", list.get(0).getId())
                .params("Oriamount", list.get(0).getPrice())
                .params("Payamount", et_zhifu.getText().toString())
                .params("Retamount", etTuiHui.getText().toString())
                .params("Reason", et_reason.getText().toString())
                .execute(new DialogCallback<TongYongModel>(this) {
                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        LogUtils.d(TAG, "1111111onSuccess: " + response.body());
                        if (response.body() != null) {
                            // Only status "200" closes the screen; any other status shows the
                            // server message and keeps the input for another try, and a null body
                            // does nothing.
                            if (response.body().getStatus().equals("200")) {

                                ToastMgr.builder.display(response.body().getMessage());
                                finish();

                            } else {

                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<TongYongModel> response) {
                        super.onError(response);
                        Log.d(TAG, "onSuccess:4444444 " + response.body());
                    }
                });
    }

    /**
     * Builds the confirmation from a custom layout and reuses its price label for the question
     * text.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(RefuseApplyActivity.this);
        View v = LayoutInflater.from(this).inflate(R.layout.start_work_or_no, null);
        TextView btn_sure = v.findViewById(R.id.diaog_native);
        TextView btn_cance = v.findViewById(R.id.diaog_cancle);
        TextView tv_price = v.findViewById(R.id.tv_price);
        tv_price.setText("确认提交?");
        final Dialog dialog = normalDialog.create();
        dialog.show();
        // Set after show(), because AlertDialog installs its own content when it is first shown
        // and would replace a view set earlier.
        dialog.getWindow().setContentView(v);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit runs before the dismiss; with no loaded record it only shows a toast, and
                // the dialog closes either way.
                Commit();
                dialog.dismiss();
            }
        });

        btn_cance
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
    }
}
