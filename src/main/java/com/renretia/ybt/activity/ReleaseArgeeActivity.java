/*
 * Builds the form for publishing a public task agreement: name, per-person reward, region, number
 * of people, number of periods and a requirement text. A running total is shown, and a valid form
 * is posted to the server; on success the pay screen opens with the total and the returned order
 * id. onCreate filters special characters from the name and requirement fields, installs the
 * watchers, and asynchronously fetches server time into timeStamp. The watchers cap the name at 30
 * and the requirement at 200 characters and recompute the total field, which the success handler
 * passes to PayActivity. The region choice reaches the request through the tvRegion label and
 * Address_PopWindow's static selectId. onRestart closes the screen once MyApplication.isClose is
 * set.
 */
package com.renretia.ybt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.AgreeModel;
import com.renretia.ybt.model.TimeStampModel;
import com.renretia.ybt.util.Address_PopWindow;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布公开任务约定
 */

public class ReleaseArgeeActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_sum)
    RelativeLayout rlSum;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.rl_period)
    RelativeLayout rlPeriod;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.rl_demand)
    RelativeLayout rlDemand;
    @BindView(R.id.et_demand)
    EditText etDemand;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_sum)
    EditText etSum;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Holds the last product computed by the three amount watchers. It is null until all three
     * fields first parse. When a field is cleared or fails to parse, only the label changes, so
     * this keeps its earlier value.
     */
    private Double total;
    /**
     * Filled by getTimeStamp's success callback; it stays null until the response arrives, and
     * after an error.
     */
    String timeStamp;

    List<String> item = new ArrayList<String>();


    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.rl_region)
    RelativeLayout rlRegion;

    OptionsPickerView pvOptions;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.rl_people)
    RelativeLayout rlPeople;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_argee);
        ButterKnife.bind(this);

        // Applied to both free-text fields, the name and the requirement, before the
        // length-capping watchers are added.
        Util.setEditTextInhibitInputSpeChat(etName);
        Util.setEditTextInhibitInputSpeChat(etDemand);
        addTextChangedListener();
        tvHeader.setText("发布公开任务约定");
        // The request is asynchronous, so timeStamp is not yet set when onCreate returns.
        getTimeStamp(this);
    }

    @OnClick({R.id.iv_header_back, R.id.rl_start, R.id.rl_region, R.id.rl_number, R.id.btn_pay, R.id.rl_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.rl_region:
                Util.hintKb(this);
                final Address_PopWindow popWindow = new Address_PopWindow();
                // tvRegion is handed to the popup, and requestData later reads that label and
                // Address_PopWindow.selectId, so both carry the chosen region into the request.
                popWindow.showPopupwindow(this, rlPeriod, null, tvRegion);
                break;
            case R.id.btn_pay:
                requestData();
                break;
        }
    }


    //添加文字改变的监听事件
    public void addTextChangedListener() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cut everything past 30 characters, wherever the cursor is. For example, pasting
                // 35 characters leaves the first 30. The delete triggers this watcher again, and
                // that second pass sees 30 and stops.
                if (etName.getText().length() > 30) {
                    //将超出的文字删除
                    s.delete(30, s.length());
                }
            }
        });

        etDemand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged truncates. Pasting 210 characters briefly shows
                // "210/200"; the delete below then fires this watcher again, and it shows
                // "200/200".
                tvCount.setText(etDemand.getText().toString().length() + "/" + "200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same capping as the name watcher, at 200 characters: everything past position
                // 200 is removed, and the second pass sees 200 and stops.
                if (etDemand.getText().length() > 200) {
                    //将超出的文字删除
                    s.delete(200, s.length());
                }
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Total = reward × people × periods. For example, 50 × 3 × 2 gives "300.0元". If
                // any field is empty or not a number (a lone "."), it shows "0 元". The other two
                // watchers repeat this block, so keep all three the same.
                if (!etNumber.getText().toString().equals("") && !etPeople.getText().toString().equals("") && !etSum.getText().toString().equals("")) {

                    try {
                        Double sum = Double.parseDouble(etSum.getText().toString());
                        Double people = Double.parseDouble(etPeople.getText().toString());
                        Double number = Double.parseDouble(etNumber.getText().toString());
                        // String.valueOf on a Double always keeps a decimal part and uses exponent
                        // form from 10^7 up. For example, 100000 × 10 × 10 shows "1.0E7元".
                        total = sum * people * number;
                        tvSum.setText(String.valueOf(total) + "元");
                    } catch (NumberFormatException e) {
                        tvSum.setText("0 元");
                    }
                } else {
                    tvSum.setText("0 元");
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same computation as the etNumber watcher. It runs when the reward changes, so
                // the total follows whichever of the three fields is edited.
                if (!etNumber.getText().toString().equals("") && !etPeople.getText().toString().equals("") && !etSum.getText().toString().equals("")) {

                    try {
                        Double sum = Double.parseDouble(etSum.getText().toString());
                        Double people = Double.parseDouble(etPeople.getText().toString());
                        Double number = Double.parseDouble(etNumber.getText().toString());
                        total = sum * people * number;
                        tvSum.setText(String.valueOf(total) + "元");
                    } catch (NumberFormatException e) {
                        tvSum.setText("0 元");
                    }
                } else {
                    tvSum.setText("0 元");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same block again, for edits to the people count.
                if (!etNumber.getText().toString().equals("") && !etPeople.getText().toString().equals("") && !etSum.getText().toString().equals("")) {

                    try {
                        Double sum = Double.parseDouble(etSum.getText().toString());
                        Double people = Double.parseDouble(etPeople.getText().toString());
                        Double number = Double.parseDouble(etNumber.getText().toString());
                        total = sum * people * number;
                        tvSum.setText(String.valueOf(total) + "元");
                    } catch (NumberFormatException e) {
                        tvSum.setText("0 元");
                    }
                } else {
                    tvSum.setText("0 元");
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //判断是否关闭
    @Override
    protected void onRestart() {
        super.onRestart();
        // isClose is a static flag on the application object. Once it is set, coming back to this
        // screen finishes it immediately.
        if (MyApplication.isClose) {
            finish();
        }
    }

    /**
     * 获取服务器时间
     */
    private void getTimeStamp(Context mContext) {
        // Tagged with the passed context, the same activity that onCreate hands in.
        OkGo.<TimeStampModel>get("https://api.app.example/Gettime/rest")
                .tag(mContext)
                .execute(new JsonCallback<TimeStampModel>() {
                    @Override
                    public void onSuccess(Response<TimeStampModel> response) {
                        // Stores the data string as is; the body is not null-checked.
                        timeStamp = response.body().getData();
                    }

                    @Override
                    public void onError(Response<TimeStampModel> response) {
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    /**
     * 发布公开任务约定
     */
    private void requestData() {
        // The region counts as chosen once its label is neither the placeholder "请设置" nor the ""
        // the region popup writes when it opens before any choice.
        if (etName.getText().toString().equals("")) {
            // Order matters for the toasts. An empty region is caught third, but the "请设置"
            // placeholder is caught only after the people and period checks. For example, a
            // placeholder region with an empty people field shows the people toast first.
            AppToast.makeShortToast(this, "约定名称必须填写！");
        } else if (etSum.getText().toString().equals("")) {
            AppToast.makeShortToast(this, "报酬必须填写！");
        } else if (tvRegion.getText().toString().equals("")) {
            AppToast.makeShortToast(this, "工作区域必须选择！");
        } else if (etPeople.getText().toString().equals("")) {
            AppToast.makeShortToast(this, "需求人数必须填写！");
        } else if (etNumber.getText().toString().equals("")) {
            AppToast.makeShortToast(this, "期数必须填写！");
        } else if (tvRegion.getText().toString().equals("请设置")) {
            AppToast.makeShortToast(this, "请选择区域！");
        } else  {
            // price sends the label text including its suffix, for example "300.0元", not the
            // numeric total. Lenders "1", payment "", num_time "30" and a_start "1" are fixed
            // values. address_id is read from the popup's static selectId.
            OkGo.<AgreeModel>post("https://api.app.example/Liuopen/group")
                    .tag(this)
                    .params("token", UserManager.getManager(this).getToken())
                    .params("full_name", etName.getText().toString())
                    .params("price_one", etSum.getText().toString())
                    .params("person_num", etPeople.getText().toString())
                    .params("Lenders","1")
                    .params("payment", "")
                    .params("num_time", "30")
                    .params("price", tvSum.getText().toString())
                    .params("num", etNumber.getText().toString())
                    .params("a_start", "1")
                    .params("range", tvRegion.getText().toString())
                    .params("requirement", etDemand.getText().toString())
                    .params("address_id", Address_PopWindow.selectId)
                    .execute(new JsonCallback<AgreeModel>() {
                        @Override
                        public void onSuccess(Response<AgreeModel> response) {
                            // On "200" the pay screen gets total as a string and the order id from
                            // data. This screen is not finished here; onRestart's isClose check
                            // decides whether it closes on return.
                            if (response.body().getStatus().equals("200")) {
                                startActivity(new Intent(ReleaseArgeeActivity.this, PayActivity.class).
                                        putExtra("total", total.toString()).
                                        putExtra("orderId", response.body().getData()));
                            } else {
                                AppToast.makeShortToast(ReleaseArgeeActivity.this, response.body().getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<AgreeModel> response) {
                            // Network errors are only logged; the user sees no toast.
                            Log.d("error", "网络请求错误");
                        }
                    });
        }
    }
}
