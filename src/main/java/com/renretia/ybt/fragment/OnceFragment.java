/*
 * Builds and submits an order for the members picked in InviteActivity.selectData. The user enters
 * a name and chooses average pricing (one amount per person) or custom pricing (each member's own
 * price). The user also chooses manual or automatic release and, for automatic, a release hour.
 * Text changes and picker choices keep total, priceType, lenders and the labels in step. gotoPay
 * later checks those labels, then posts a single order for one member or a group order for more,
 * and a success opens PayActivity with total and the returned order id. A server time fetched when
 * the view is built sets the earliest hour the date picker offers.
 */
package com.renretia.ybt.fragment;

import android.content.Context;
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
import com.renretia.ybt.config.MyApplication;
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

public class OnceFragment extends BaseFragment {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    /**
     * Not bound by ButterKnife. onCreateView looks it up right after bind, before any user edit
     * can make the text watcher use it.
     */
    public TextView tvTotal;
    @BindView(R.id.edt_sum)
    EditText edtSum;
    @BindView(R.id.tv_sum_mod)
    public TextView tvSumMod;
    @BindView(R.id.rl_sum_mod)
    RelativeLayout rlSumMod;
    @BindView(R.id.tv_loan_mod)
    TextView tvLoanMod;
    @BindView(R.id.rl_loan_mod)
    RelativeLayout rlLoanMod;
    @BindView(R.id.tv_loan_date)
    TextView tvLoanDate;
    @BindView(R.id.rl_loan_date)
    RelativeLayout rlLoanDate;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_smart)
    TextView tvSmart;
    Unbinder unbinder;
    OptionsPickerView pvOptions;//单项弹出框
    /**
     * Labels of whichever picker was opened last. Each picker refills it before setPicker, and the
     * select callbacks read their label from it by the chosen index.
     */
    List<String> item = new ArrayList<>();
    /**
     * Only while true does tapping tvUnitPrice open RewardActivity. It follows the custom choice
     * in the pricing picker.
     */
    Boolean isSet = false;//标志智能报酬是否设置

    /**
     * Sent as price and passed to PayActivity. Average mode sets it to sum times people; custom
     * mode sets it to the sum of the members' prices.
     */
    public Double total = 0.0;
    public Double sum = 0.0;
    /**
     * Member count copied from selectData in onCreateView; average totals multiply by it.
     */
    public int people = 0;
    /**
     * 1 for manual and 2 for automatic release, which is the release picker's index plus one; sent
     * as Lenders.
     */
    int lenders = 1;//是否自动放款
    /**
     * 1 for average, 2 for custom pricing; only the group order sends it.
     */
    int priceType = 1;
    String strDate;//放款时间
    /**
     * summodel and fkfs hold the last picker indexes, which preselect the option when a picker
     * reopens.
     */
    int summodel = 0;//报酬方式
    int fkfs = 0;//放款方式
    /**
     * Server time in seconds as text. Until getTimeStamp succeeds it is null, and the loan-date
     * picker fills in the device's time; the picker parses it with Long.parseLong.
     */
    String timeStamp;
    /**
     * Used only by getDateToString.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_once, container, false);
        unbinder = ButterKnife.bind(this, view);
        addTextChangedListener();
        tvTotal = view.findViewById(R.id.tv_total);
        // people and the count label come from the shared selection. With one member or none the
        // pricing row is hidden, so the form stays in average mode.
        tvCount.setText(InviteActivity.selectData.size() + "");
        people = InviteActivity.selectData.size();
        if (InviteActivity.selectData.size() <= 1) {
            rlSumMod.setVisibility(View.GONE);
        }else {
            rlSumMod.setVisibility(View.VISIBLE);
        }
        // Fired without waiting for the answer. The date picker reads whatever timeStamp holds
        // when it opens.
        getTimeStamp(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Only the per-person box is watched. Custom mode hides it, and switching back to average
     * recomputes total in the picker callback instead.
     */
    public void addTextChangedListener() {
        edtSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Average mode: 50 per person with 3 members gives a total of 150. Empty input
                // shows 0 without changing total. The "0" put in front reads a lone "." as 0.
                if (!edtSum.getText().toString().equals("")) {
                    sum = Double.parseDouble("0" + edtSum.getText().toString());
                    total = sum * people;
                    tvTotal.setText(Util.big(total) + "元");
                } else {
                    tvTotal.setText("0 元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.tv_unit_price, R.id.rl_sum_mod, R.id.rl_loan_mod, R.id.rl_loan_date, R.id.tv_pay, R.id.tv_smart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit_price:
                // The price-setting screen opens only in custom mode, and YdActivity.flag is set
                // to 0 right after starting it.
                if (isSet) {
                    startActivity(new Intent(getActivity(), RewardActivity.class));
                    YdActivity.flag = 0;
                }
                break;
            case R.id.rl_sum_mod:
                Util.hintKb(getActivity());// 强制隐藏输入法键盘
                pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvSumMod.setText(item.get(options1));
                        summodel = options1;
                        // Custom (index 1) hides the per-person box and makes total the sum of
                        // each member's price, skipping null or empty ones. For example, prices
                        // "30", "" and "20" give 50. This label gets no currency suffix.
                        if (options1 == 1) {
                            tvUnitPrice.setText("去设置");
                            edtSum.setVisibility(View.GONE);
                            isSet = true;
                            priceType = 2;
                            total = 0.0;
                            for (int i = 0; i < InviteActivity.selectData.size(); i++) {
                                if (InviteActivity.selectData.get(i).price != null && !InviteActivity.selectData.get(i).price.equals("")) {
                                    total = total + Double.parseDouble(InviteActivity.selectData.get(i).price);
                                }
                            }
                            tvTotal.setText(Util.big(total) + "");
                        } else {
                            tvUnitPrice.setText("元/人");
                            edtSum.setVisibility(View.VISIBLE);
                            isSet = false;
                            priceType = 1;
                            if (!edtSum.getText().toString().equals("")) {
                                sum = Double.parseDouble("0" + edtSum.getText().toString());
                                total = sum * people;
                                tvTotal.setText(Util.big(total) + "元");
                            } else {
                                tvTotal.setText("0 元");
                            }
                        }
                    }
                }).setCyclic(false, false, false).build();
                // item is filled only after the callback is built. This works because the callback
                // reads item when an option is chosen, not when it is created.
                item.clear();
                item.add("平均");
                item.add("自定义");
                pvOptions.setPicker(item);
                // Preselects the previous choice, which is 0 on the first opening.
                pvOptions.setSelectOptions(summodel);
                pvOptions.show();
                break;
            case R.id.rl_loan_mod:
                Util.hintKb(getActivity());// 强制隐藏输入法键盘
                pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvLoanMod.setText(item.get(options1));
                        fkfs = options1;
                        // Manual (index 0) hides the date row; automatic shows it so a release
                        // hour can be picked.
                        if (options1 == 0) {
                            rlLoanDate.setVisibility(View.GONE);
                            lenders = 1;
                        } else {
                            lenders = 2;
                            rlLoanDate.setVisibility(View.VISIBLE);
                        }

                    }
                }).build();
                item.clear();
                item.add("手动放款");
                item.add("自动放款");
                pvOptions.setPicker(item);
                pvOptions.setSelectOptions(fkfs);
                pvOptions.show();
                break;
            case R.id.rl_loan_date:
                Util.hintKb(getActivity());// 强制隐藏输入法键盘
                // Until the server time has come (or when its request failed), the device's clock.
                if (timeStamp == null) timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                // timeStamp is in seconds, so times 1000 gives milliseconds. Formatting and then
                // parsing back drops the milliseconds before the date feeds the calendar.
                Long time = Long.parseLong(timeStamp) * 1000;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String d = format.format(time);
                Log.d("time",d);
                Log.d("timeStamp",timeStamp);
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                try {
                    Date date=format.parse(d);
                    startDate.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Start is two whole hours after the current hour, so 14:35:10 becomes 16:00:00.
                // At hour 23 the lenient Calendar rolls 25 over to 01:00 on the next day.
                startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE),startDate.get(Calendar.HOUR_OF_DAY)+2,0,0);
                // Calendar months count from 0, so 11 is the last month of the year.
                endDate.set(2050, 11, 31, 23, 0, 0);
                // Only the year, month, day and hour wheels are shown. The chosen hour is
                // displayed with :00:00 appended, the text that gotoPay and the order requests
                // read.
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvLoanDate.setText(getTime(date) + ":00:00");
                    }
                })
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                         .setTitleSize(20)//标题文字大小
                        .setTitleText("请选择放款时间")//标题文字
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                       .setDate(startDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
                pvTime.show();
                break;
            case R.id.tv_pay:
                gotoPay();
                break;
            case R.id.tv_smart:
                ((YdActivity) getActivity()).setCurrentItem(1);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: an empty amount in average mode, an
     * amount of 0 or less in average mode, custom mode without RewardActivity.isSet, then the name
     * through StringUtil.isName. The mode checks compare the shown labels, so these must match the
     * picker texts exactly. The "0" prefix lets an entry like ".5" parse as 0.5.
     */
    public void gotoPay() {
        Log.d("debug_user",tvSumMod.getText().toString());
        if (edtSum.getText().toString().equals("")&&tvSumMod.getText().toString().equals("平均")) {
            AppToast.makeShortToast(getActivity(),"报酬不能为空！");
            return;
        }else  if(tvSumMod.getText().toString().equals("平均")&&Double.parseDouble("0" + edtSum.getText().toString())<=0){
            AppToast.makeShortToast(getActivity(),"报酬不能小于0元！");
            return;
        }else if (tvSumMod.getText().equals("自定义")&&!RewardActivity.isSet){
            AppToast.makeShortToast(getActivity(),"请为成员设置报酬报酬！");
            return;
        }else {
            if (!StringUtil.isName(edtName.getText().toString())) {
                AppToast.makeShortToast(getActivity(), "约定名称仅限中文英文数字！");
                return;
            } else {
                // Custom pricing with automatic release takes the release-time check below too.
                if (tvSumMod.getText().toString().equals("自定义") && !tvLoanMod.getText().toString().equals("自动放款")) {
                    // One selected member takes the single-order request and more than one takes
                    // the group request. The same split repeats in each branch below.
                    if (InviteActivity.selectData.size()>1)
                    submitGroupOrder();
                    else submitSingleOrder();
                } else if (tvLoanMod.getText().toString().equals("自动放款")){
                    // Automatic release is refused while the date label still shows its initial
                    // text.
                    if ( tvLoanDate.getText().toString().equals("请选择")){
                        AppToast.makeShortToast(getActivity(), "请选择放款时间！");
                        return;
                    }else
                        if (InviteActivity.selectData.size()>1)
                            submitGroupOrder();
                        else submitSingleOrder();
                        }else {
                        if (InviteActivity.selectData.size()>1)
                            submitGroupOrder();
                        else submitSingleOrder();
                    }
            }
        }
    }

    /**
     * Posts the order for the first selected member, with total as price and the date label's text
     * as payment_time. Success means the status string "200", and it opens PayActivity with total
     * and the order id from data. Any other status shows the server's message, and a network error
     * is only logged.
     */
    private void submitSingleOrder() {
        OkGo.<AgreeModel>post("https://userif.service.example/Liutest/Singleone")
                .tag(this)
                .params("token", UserManager.getManager(getActivity()).getToken())
                .params("friends_id", InviteActivity.selectData.get(0).getBid())
                .params("full_name", edtName.getText().toString())
                .params("price",total.toString())
                .params("Lenders",lenders)
                .params("payment_time",tvLoanDate.getText().toString())
                .params("type", 1)
                        .execute(new JsonCallback<AgreeModel>() {
                            @Override
                            public void onSuccess(Response<AgreeModel> response) {
                                if (response.body().getStatus().equals("200")) {
                                    startActivity(new Intent(getActivity(),PayActivity.class).putExtra("total",total.toString()).putExtra("orderId",response.body().getData()));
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
     * Sends the whole selection, serialized to JSON, as both friends_info and friends_price. It
     * also sends priceType, the raw per-person text as price_one, and total. The response is
     * handled as in submitSingleOrder.
     */
    private void submitGroupOrder() {
        Gson gson = new Gson();
        Log.d("friends_info",gson.toJson(InviteActivity.selectData));
        OkGo.<AgreeModel>post("https://userif.service.example/Liugroupone/groupone")
                .tag(this)
                .params("token", UserManager.getManager(getActivity()).getToken())
                .params("friends_info", gson.toJson(InviteActivity.selectData))
                .params("friends_price", gson.toJson(InviteActivity.selectData))
                .params("full_name", edtName.getText().toString())
                .params("price_type", priceType)
                .params("price_one", edtSum.getText().toString())
                .params("price", total.toString())
                .params("Lenders",lenders)
                .params("payment_time",tvLoanDate.getText().toString())
                .params("type", 1)
                        .execute(new JsonCallback<AgreeModel>() {
                            @Override
                            public void onSuccess(Response<AgreeModel> response) {
                                if (response.body().getStatus().equals("200")) {
                                    // The Intent only takes its target class from the application
                                    // context. startActivity is still the fragment's own, so the
                                    // pay screen opens from this fragment's activity.
                                    startActivity(new Intent(MyApplication.context,PayActivity.class).putExtra("total",total.toString()).putExtra("orderId",response.body().getData()));
                                } else {
                                    AppToast.makeShortToast(MyApplication.context, response.body().getMessage());
                                }
                            }

                            @Override
                            public void onError(Response<AgreeModel> response) {
                                Log.d("error", "网络请求错误");
                            }
                        });
    }

    /**
     * Called once from onCreateView. Failure only logs, leaving timeStamp null (the device's time).
     */
    private void getTimeStamp(Context context) {
        // Tagged with the activity rather than this fragment, so cancelTag(this) in onDestroyView
        // leaves this request running.
        OkGo.<TimeStampModel>get("https://userif.service.example/Gettime/rest").tag(context).execute(new JsonCallback<TimeStampModel>() {
            @Override
            public void onSuccess(Response<TimeStampModel> response) {
                // data is the time in seconds as text, the form that the date picker parses.
                timeStamp = response.body().getData();
            }

            @Override
            public void onError(Response<TimeStampModel> response) {
                Log.d("error", "网络请求错误");
            }
        });
    }

    /**
     * Formats milliseconds since the epoch with sf's full pattern down to seconds.
     */
    public String getDateToString(long time) {
        return sf.format(new Date(time));
    }

    /**
     * Returns the date cut to the hour as "yyyy-MM-dd HH". strDate gets that text plus :00:00, the
     * same form onTimeSelect shows.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        strDate = format.format(date) + ":00:00";
        return format.format(date);
    }
}
