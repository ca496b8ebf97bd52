/*
 * Builds the form for a paid agreement with the entries of InviteActivity.selectData: a name, a
 * reward per person or per member, a number of periods, a release mode, a release time and a pay
 * mode. Text watchers and picker callbacks keep the shared fields sum, periods, total, priceType,
 * lenders and payment in step with what the views show, and they write the computed total into
 * tvTotal. At creation the fragment requests a server time, which later sets the earliest release
 * time the date picker offers. A click on the pay view runs gotoPay, which checks the inputs in
 * order and posts them to the single or the group endpoint; a "200" status opens PayActivity with
 * the total and the returned order id.
 */
package com.renretia.ybt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.InviteActivity;
import com.renretia.ybt.activity.PayActivity;
import com.renretia.ybt.activity.RewardActivity;
import com.renretia.ybt.activity.YdActivity;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.AgreeModel;
import com.renretia.ybt.model.TimeStampModel;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.util.StringUtil;
import com.renretia.ybt.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The form state is held in fields so that the watchers, the picker callbacks and both submit
 * requests all read the same values.
 */
public class SmartFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so it is null before
     * the view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_once)
    TextView tvOnce;
    @BindView(R.id.edt_name)
    EditText edtName;
    /**
     * Not bound by ButterKnife; onCreateView looks it up by id after binding, and every recompute
     * writes the total here.
     */
    public TextView tvTotal;
    @BindView(R.id.tv_loan_mod)
    TextView tvLoanMod;
    @BindView(R.id.tv_loan_date)
    TextView tvLoanDate;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.edt_sum)
    EditText edtSum;
    @BindView(R.id.tv_sum_mod)
    public TextView tvSumMod;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_loan_date)
    RelativeLayout rlLoanDate;
    @BindView(R.id.edt_periods)
    EditText edtPeriods;
    @BindView(R.id.rl_pay_mod)
    RelativeLayout rlPayMod;
    @BindView(R.id.tv_pay_mod)
    TextView tvPayMod;
    @BindView(R.id.rl_loan_mod)
    RelativeLayout rlLoanMod;
    @BindView(R.id.rl_sum_mod)
    RelativeLayout rlSumMod;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;

    /**
     * Replaced each time one of the three option pickers is opened, so it only holds the latest
     * one.
     */
    OptionsPickerView pvOptions;
    /**
     * Shared by all three option pickers: each open clears it and refills it with that picker's
     * labels, and the selection callbacks read the chosen label back from it by index.
     */
    List<String> item = new ArrayList<>();

    /**
     * True while the custom ("自定义") reward mode is chosen; only then does a click on tvUnitPrice
     * open RewardActivity.
     */
    Boolean isSet = false;

    /**
     * sum is the reward per person in average mode, or the sum of all member prices in custom
     * mode; total is what is sent as price and passed to PayActivity.
     */
    public Double total = 0.0, sum = 0.0, periods = 0.0;
    /**
     * 1 for manual release, 2 for automatic release; sent as the Lenders parameter.
     */
    int lenders = 1;
    /**
     * 1 for the average mode and 2 for the custom mode; it picks the formula in the periods
     * watcher and is sent as price_type.
     */
    int priceType = 1;
    /**
     * Pay-mode code "1" to "4" in picker order, or empty for manual release; sent as the payment
     * parameter.
     */
    String payment = "";
    /**
     * strDate is written by getTime in the form "yyyy-MM-dd HH:00:00"; timeStamp holds the server
     * time in seconds as text.
     */
    String strDate, timeStamp;
    /**
     * summodel, paymodel and loan_index store the last choice in each picker so it is preselected
     * when the picker is reopened; paymodel starts at the 日结 that the pay-mode row shows.
     */
    int people, summodel = 0, paymodel = 1, loan_index;

    /**
     * Used only by getDateToString; the date picker path makes its own formatter.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Inflates and binds the view, attaches the watchers, reads the member count and starts the
     * server-time request; the request finishes later, so timeStamp may still be null when the
     * view first shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTotal = view.findViewById(R.id.tv_total);

        addTextChangedListener();

        // people is read once here, so the average-mode formula keeps this count even if
        // selectData changes later, while the custom-mode loops read selectData on each recompute.
        tvCount.setText(InviteActivity.selectData.size() + "");
        people = InviteActivity.selectData.size();

        // With zero or one member the reward-mode row is hidden, so summodel stays 0 and the form
        // stays in average mode.
        if (InviteActivity.selectData.size() <= 1) {
            rlSumMod.setVisibility(View.GONE);
        } else {
            rlSumMod.setVisibility(View.VISIBLE);
        }

        // This request is tagged with the host activity rather than this fragment.
        getTimeStamp();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
    }

    public void addTextChangedListener() {
        // Recomputes the average-mode total on each change to the reward field; the field is
        // hidden in custom mode.
        edtSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields must be non-empty, or the total shows 0. Example: 100 per person, 3
                // people and 4 periods gives 1200. The "0" put in front reads a lone "." as 0.
                if (edtSum.getText().length() > 0 && edtPeriods.getText().length() > 0) {
                    sum = Double.parseDouble("0" + edtSum.getText().toString());
                    periods = Double.parseDouble(edtPeriods.getText().toString());
                    total = sum * people * periods;

                    tvTotal.setText(Util.big(total) + "元");
                } else {
                    tvTotal.setText("0 元");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Recomputes the total on each change to the periods field, by the formula that priceType
        // selects.
        edtPeriods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Average mode: reward per person times people times periods, as in the reward
                // watcher.
                if (priceType == 1) {
                    if (edtSum.getText().length() > 0 && edtPeriods.getText().length() > 0) {
                        periods = Double.parseDouble(edtPeriods.getText().toString());
                        sum = Double.parseDouble("0" + edtSum.getText().toString());
                        total = sum * people * periods;

                        tvTotal.setText(Util.big(total) + "元");
                    } else {
                        tvTotal.setText("0 元");
                    }
                } else {
                    // Custom mode: sum is reset first so each keystroke totals the member prices
                    // from scratch; members with a null or empty price add nothing.
                    sum = 0.0;
                    if (edtPeriods.getText().length() > 0) {
                        periods = Double.parseDouble(edtPeriods.getText().toString());
                    }
                    if (edtPeriods.getText().length() > 0) {
                        // Example: member prices "50" and "80" with 3 periods give sum 130 and a
                        // total of 390.
                        for (int i = 0; i < InviteActivity.selectData.size(); i++) {
                            if (InviteActivity.selectData.get(i).price != null && !InviteActivity.selectData.get(i).price.equals("")) {
                                    sum += Double.parseDouble(InviteActivity.selectData.get(i).price);
                            }
                        }
                        total = sum * periods;

                        tvTotal.setText(Util.big(total) + "元");
                    } else {
                        tvTotal.setText("0 元");
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @OnClick({R.id.tv_pay, R.id.rl_sum_mod, R.id.tv_unit_price, R.id.rl_loan_mod, R.id.rl_loan_date, R.id.tv_once, R.id.rl_pay_mod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:

                gotoPay();

                break;
            case R.id.rl_sum_mod:
                Util.hintKb(getActivity());

                // The picker is built with its callback first; its labels are filled in after
                // build and before show.
                pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvSumMod.setText(item.get(options1));
                        summodel = options1;

                        // Index 1 is "自定义": the reward field is hidden and the total comes from
                        // each member's own price.
                        if (options1 == 1) {
                            tvUnitPrice.setText("去设置");

                            edtSum.setVisibility(View.GONE);

                            isSet = true;
                            priceType = 2;

                            total = 0.0;
                            // periods typed before this choice (without a per-person reward) were not read yet
                            if (edtPeriods.getText().length() > 0) periods = Double.parseDouble(edtPeriods.getText().toString());
                            for (int i = 0; i < InviteActivity.selectData.size(); i++) {
                                if (InviteActivity.selectData.get(i).price != null && !InviteActivity.selectData.get(i).price.equals("")) {
                                    sum += Double.parseDouble(InviteActivity.selectData.get(i).price);

                                    // Each member adds price times periods; with prices 50 and 80
                                    // and periods 2 this gives 100 + 160 = 260.
                                    total += Double.parseDouble(InviteActivity.selectData.get(i).price) * periods;
                                }
                            }

                            tvTotal.setText(Util.big(total) + "");

                        } else {
                            tvUnitPrice.setText("元/人");

                            edtSum.setVisibility(View.VISIBLE);

                            isSet = false;
                            priceType = 1;

                            // Back to average mode: the reward field shows again and the total is
                            // recomputed from it, or reset to 0 when a field is empty.
                            if (edtSum.getText().length() > 0 && edtPeriods.getText().length() > 0) {
                                sum = Double.parseDouble("0" + edtSum.getText().toString());
                                periods = Double.parseDouble(edtPeriods.getText().toString());
                                total = sum * people * periods;

                                tvTotal.setText(Util.big(total) + "元");
                            } else {
                                tvTotal.setText("0 元");
                            }
                        }

                    }
                })
                        .build();

                // Filled on each open because the pickers share this list; setSelectOptions then
                // preselects the previous choice.
                item.clear();
                item.add("平均");
                item.add("自定义");
                pvOptions.setPicker(item);
                pvOptions.setSelectOptions(summodel);
                pvOptions.show();
                break;
            case R.id.tv_unit_price:
                // RewardActivity only opens in custom mode; YdActivity.flag is set to 1 right
                // after it starts.
                if (isSet) {

                    startActivity(new Intent(getActivity(), RewardActivity.class));
                    YdActivity.flag = 1;
                }

                break;
            case R.id.rl_loan_mod:
                Util.hintKb(getActivity());

                pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        tvLoanMod.setText(item.get(options1));

                        // Kept so the loan-mode picker reopens on this choice.
                        loan_index = options1;

                        // Manual release (0) needs no date or pay mode, so those rows are hidden
                        // and payment is cleared. Automatic release sets Lenders to 2 and payment
                        // to the pay mode the row shows ("2", 日结, until one is picked).
                        if (options1 == 0) {
                            lenders = 1;
                            payment = "";

                            rlLoanDate.setVisibility(View.GONE);
                            rlPayMod.setVisibility(View.GONE);
                        } else {
                            rlLoanDate.setVisibility(View.VISIBLE);
                            rlPayMod.setVisibility(View.VISIBLE);

                            lenders = 2;
                            // The code is the picker index plus one, as in the pay-mode switch:
                            // with paymodel 1 (日结) payment becomes "2".
                            payment = String.valueOf(paymodel + 1);
                        }

                    }
                })
                        .build();

                item.clear();
                item.add("手动放款");
                item.add("自动放款");
                pvOptions.setPicker(item);
                pvOptions.setSelectOptions(loan_index);
                pvOptions.show();


                break;
            case R.id.rl_loan_date:
                Util.hintKb(getActivity());

                // The server time that getTimeStamp stored, in seconds (until it has come, or when
                // its request failed, the device's clock); times 1000 gives milliseconds.
                if (timeStamp == null) timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                // Seconds times 1000 give milliseconds; DateFormat.format accepts a Number and
                // formats it as that many milliseconds since the epoch.
                Long time = Long.parseLong(timeStamp) * 1000;

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The value is formatted and parsed back so that startDate holds this time rather
                // than the Calendar's own clock.
                String d = format.format(time);

                Log.d("time", d);
                Log.d("timeStamp", timeStamp);

                Calendar startDate = Calendar.getInstance();
                //设置起始时间
                Calendar endDate = Calendar.getInstance();
                //设置终止时间

                try {
                    Date date = format.parse(d);//获取date所代表的时间
                    startDate.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The earliest choice is the whole hour two hours ahead: at 14:35 it is 16:00.
                // Hour values past 23 roll into the next day, because Calendar is lenient by
                // default.
                startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY) + 2, 0, 0);

                // Calendar months count from 0, so 11 is December; this is the latest selectable
                // hour.
                endDate.set(2050, 11, 31, 23, 0, 0);


                // setType shows only year, month, day and hour, so every pick falls on a whole
                // hour within startDate and endDate.
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // getTime returns "yyyy-MM-dd HH", so the label reads like "yyyy-MM-dd
                        // HH:00:00"; this text is what gets sent as payment_time.
                        tvLoanDate.setText(getTime(date) + ":00:00");

                    }
                })
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setTitleText("请选择放款时间")
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setDate(startDate)
                        .setRangDate(startDate, endDate)// 起始终止年月日设定
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvTime.show();

                break;
            case R.id.tv_once:
                ((YdActivity) getActivity()).setCurrentItem(0);
                break;
            case R.id.rl_pay_mod:
                Util.hintKb(getActivity());

                pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置

                        tvPayMod.setText(item.get(options1));

                        paymodel = options1;

                        // Maps the picker index to the code sent as payment: 时结 "1", 日结 "2", 月结
                        // "3", 年结 "4".
                        switch (options1) {
                            case 0:
                                payment = "1";
                                break;

                            case 1:
                                payment = "2";
                                break;

                            case 2:
                                payment = "3";
                                break;

                            case 3:
                                payment = "4";
                                break;
                        }

                    }
                })
                        .build();

                item.clear();
                item.add("时结");
                item.add("日结");
                item.add("月结");
                item.add("年结");
                pvOptions.setPicker(item);
                // Preselects the last chosen pay mode; it starts at 1 (日结).
                pvOptions.setSelectOptions(paymodel);
                pvOptions.show();

                break;
        }
    }


    /**
     * Posts the order for one member; friends_id is the bid of the first entry in selectData.
     */
    private void submitSingleOrder() {
        OkGo.<AgreeModel>post("https://userif.example/Liutest/Singlezn")
                .tag(this)
                .params("token", UserManager.getManager(getActivity()).getToken())
                .params("friends_id", InviteActivity.selectData.get(0).getBid())
                .params("full_name", edtName.getText().toString())
                .params("price_one", edtSum.getText().toString())//平均报酬
                .params("price", total.toString())//总金额
                .params("Lenders", lenders)
                .params("num", edtPeriods.getText().toString())
                .params("payment", payment)//放款方式 1是时去，2是日结， 3是月结， 4是年结
                .params("payment_time", tvLoanDate.getText().toString())
                .params("type", 2)
                .execute(new JsonCallback<AgreeModel>() {
                    // A "200" status opens PayActivity with the same total that was sent and the
                    // order id from the response data; any other status shows the server's
                    // message.
                    @Override
                    public void onSuccess(Response<AgreeModel> response) {
                        if (response.body().getStatus().equals("200")) {
                            startActivity(new Intent(getActivity(), PayActivity.class)
                                    .putExtra("total", total.toString())
                                    .putExtra("orderId", response.body().getData())
                            );
                        } else {
                            AppToast.makeShortToast(getActivity(), response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AgreeModel> response) {
                        // Network errors are only logged; the user sees no message.
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    /**
     * Posts the order for several members; friends_info and friends_price both carry the whole
     * selectData list as the same JSON, member prices included.
     */
    private void submitGroupOrder() {
        Gson gson = new Gson();
        // price_type tells the server whether price_one is the average reward (1) or whether
        // member prices apply (2).
        OkGo.<AgreeModel>post("https://userif.example/Liugroupwisdom/groupz")
                .tag(this)
                .params("token", UserManager.getManager(getActivity()).getToken())
                .params("friends_info", gson.toJson(InviteActivity.selectData))
                .params("friends_price", gson.toJson(InviteActivity.selectData))
                .params("full_name", edtName.getText().toString())
                .params("price_type", priceType)//priceType是是否设置，1是平均，2是设置
                .params("price_one", edtSum.getText().toString())//报酬
                .params("price", total.toString())//总金额
                .params("Lenders", lenders)
                .params("num", edtPeriods.getText().toString())
                .params("payment", payment)//放款方式 1是时去，2是日结， 3是月结， 4是年结
                .params("payment_time", tvLoanDate.getText().toString())
                .params("type", 2)
                .execute(new JsonCallback<AgreeModel>() {
                    // Handles the response in the same way as the single-member request.
                    @Override
                    public void onSuccess(Response<AgreeModel> response) {
                        if (response.body().getStatus().equals("200")) {
                            startActivity(new Intent(getActivity(), PayActivity.class)
                                    .putExtra("total", total.toString())
                                    .putExtra("orderId", response.body().getData())
                            );
                        } else {
                            AppToast.makeShortToast(getActivity(), response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AgreeModel> response) {
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    /**
     * Asks the server for its current time; on success the data string replaces timeStamp, on
     * error timeStamp keeps its value and the date picker falls back to the device clock.
     */
    private void getTimeStamp() {
        OkGo.<TimeStampModel>get("https://userif.example/Gettime/rest")
                .tag(getActivity())
                .execute(new JsonCallback<TimeStampModel>() {
                    @Override
                    public void onSuccess(Response<TimeStampModel> response) {
                        timeStamp = response.body().getData();
                    }

                    @Override
                    public void onError(Response<TimeStampModel> response) {
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    /**
     * Runs when the pay view is clicked.
     */
    public void gotoPay() {
        // Checks run in order and only the first failing one shows its toast; when any check fails
        // nothing is posted.
        if (edtSum.getText().toString().equals("") && tvSumMod.getText().toString().equals("平均")) {
            AppToast.makeShortToast(getActivity(), "报酬不能为空！");
        } else if (tvSumMod.getText().toString().equals("平均") && Double.parseDouble("0" + edtSum.getText().toString()) <= 0) {
            AppToast.makeShortToast(getActivity(), "报酬不能小于0元！");
        } else if (edtPeriods.getText().toString().equals("")) {
            AppToast.makeShortToast(getActivity(), "期数不能为空！");
        } else if (Integer.parseInt(edtPeriods.getText().toString())<=1) {
            AppToast.makeShortToast(getActivity(), "期数不能小于1期！");
        } else if (tvSumMod.getText().equals("自定义") && !RewardActivity.isSet) {
            AppToast.makeShortToast(getActivity(), "请为成员设置报酬报酬！");
        } else if (!StringUtil.isName(edtName.getText().toString())) {
            AppToast.makeShortToast(getActivity(), "约定名称仅限中文英文数字！");
        } else {

            // More than one member goes to the group endpoint; otherwise the single endpoint is
            // used. Custom pricing with automatic release takes the release-time check below too.
            if (tvSumMod.getText().toString().equals("自定义") && !tvLoanMod.getText().toString().equals("自动放款")) {
                if (InviteActivity.selectData.size() > 1) {
                    submitGroupOrder();

                } else {
                    submitSingleOrder();

                }
            } else if (tvLoanMod.getText().toString().equals("自动放款")) {
                // The release-time label only changes in the date picker callback, so while it
                // still reads 请选择 no time has been picked and nothing is sent.
                if (tvLoanDate.getText().toString().equals("请选择")) {
                    AppToast.makeShortToast(getActivity(), "请选择放款时间！");
                } else {
                    if (InviteActivity.selectData.size() > 1) {
                        submitGroupOrder();

                    } else {
                        submitSingleOrder();

                    }
                }
            } else if (InviteActivity.selectData.size() > 1) {
                submitGroupOrder();

            } else {
                submitSingleOrder();
            }
        }
    }

    /**
     * Formats the picked date to hour precision, stores the full-hour form in strDate and returns
     * the form without ":00:00", which the caller appends.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        strDate = format.format(date) + ":00:00";

        return format.format(date);
    }

    /**
     * long类型转换为String类型
     *
     * @param currentTime 要转换的long类型的时间
     */
    public String getDateToString(long currentTime) {
        // Takes milliseconds since the epoch and formats them with the shared sf pattern
        // "yyyy-MM-dd HH:mm:ss".
        return sf.format(new Date(currentTime));
    }

}
