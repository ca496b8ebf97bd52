/*
 * Shows the account page: balance, frozen amount and daily rate loaded from the server, plus rows
 * that open account screens. onCreateView binds the views, hides the header, registers with
 * YuEEvent and calls initData. An "update" event reloads the figures through update. The withdraw
 * entry first asks the server about a bank card and then opens either the card screen or the
 * withdraw screen. onDestroyView undoes the setup in order: it unbinds, cancels requests tagged
 * with this fragment and removes the observer.
 */
package com.renretia.ybt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.AccountSafeActivity;
import com.renretia.ybt.activity.BanckManageActivity;
import com.renretia.ybt.activity.BaseInfoActivity;
import com.renretia.ybt.activity.ChoiceActivity;
import com.renretia.ybt.activity.ChongZhiActivity;
import com.renretia.ybt.activity.CompanyInfoActivity;
import com.renretia.ybt.activity.ConsultManagerActivity;
import com.renretia.ybt.activity.ContactCustomerActivity;
import com.renretia.ybt.activity.ExchangeHistoryActivity;
import com.renretia.ybt.activity.SetActivity;
import com.renretia.ybt.activity.TiXianActivity;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.BankCardManagerModel;
import com.renretia.ybt.model.MyModel;
import com.renretia.ybt.util.LogUtils;

import java.util.Observable;
import java.util.Observer;

public class MyFragment extends BaseFragment implements Observer {

    private static final String TAG = "MyFragment";
    @BindView(R.id.view_head)
    View view_head;
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.head_line)
    View head_line;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_lock_money)
    TextView tv_lockMoney;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_my_baseInfo)
    RelativeLayout rlMyBaseInfo;
    @BindView(R.id.rl_my_consult)
    RelativeLayout rlMyConsult;
    @BindView(R.id.rl_my_companyInfo)
    RelativeLayout rlMyCompanyInfo;
    @BindView(R.id.rl_my_exchange)
    RelativeLayout rlMyExchange;
    @BindView(R.id.rl_my_account)
    RelativeLayout rlMyAccount;
    @BindView(R.id.rl_my_set)
    RelativeLayout rlMySet;
    @BindView(R.id.rl_my_customer)
    RelativeLayout rl_my_customer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        view.setClickable(true);//防止穿透事件
        // Binding must come before the lines below, which use the bound header views.
        unbinder = ButterKnife.bind(this, view);

        ivHeaderBack.setVisibility(View.GONE);
        head_line.setVisibility(View.GONE);
        tvHeader.setText(getString(R.string.mine));
        view_head.setVisibility(View.GONE);
        // Paired with deleteObserver in onDestroyView; while registered, every "update" event
        // triggers initData, so the fragment must unregister before its views are gone.
        YuEEvent.getClassEvent().addObserver(this);

        initData();
        return view;
    }

    /**
     * Requests the account figures with the saved token, which is empty if none is stored. Only a
     * status of "200" changes the views, and each view is updated only when its value is non-null,
     * so a missing value leaves the previous text in place.
     */
    public void initData() {
        OkGo.<MyModel>get("https://api.service.example/Mttuserinfo/getusermoney")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(getActivity()).getString("token", ""))
                .execute(new JsonCallback<MyModel>() {
                    @Override
                    public void onSuccess(Response<MyModel> response) {
                        if (response.body().getStatus().equals("200")) {

                            if (response.body().getData().getBalance() != null)
                                tv_balance.setText(response.body().getData().getBalance());

                            if (response.body().getData().getFreeze() != null)
                                tv_lockMoney.setText(response.body().getData().getFreeze());

                            // Both rate and gains must be present, though only rate is shown: a
                            // rate of "1.2" appears as 每日万元收益1.2元.
                            if (response.body().getData().getRate()!=null&&response.body().getData().getGains()!=null)
                                tv_rate.setText("每日万元收益"+response.body().getData().getRate()+"元");

                        }
                    }
                });
    }

    /**
     * One handler for all ten clickable ids bound by ButterKnife; each case starts a separate
     * screen.
     */
    @OnClick({R.id.rl_zhiJie_pay, R.id.ll_chongZhi, R.id.ll_tiXian, R.id.rl_my_baseInfo, R.id.rl_my_companyInfo, R.id.rl_my_exchange, R.id.rl_my_consult, R.id.rl_my_account, R.id.rl_my_customer, R.id.rl_my_set})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_zhiJie_pay:
                startActivity(new Intent(getActivity(), ChoiceActivity.class));
                break;
            case R.id.ll_chongZhi:
                startActivity(new Intent(getActivity(), ChongZhiActivity.class));
                break;
            // Withdrawal does not open directly; isBandingCard picks the screen after a server
            // check.
            case R.id.ll_tiXian:
                isBandingCard();
                break;
            case R.id.rl_my_baseInfo:
                startActivity(new Intent(getActivity(), BaseInfoActivity.class));
                break;
            case R.id.rl_my_companyInfo:
                startActivity(new Intent(getActivity(), CompanyInfoActivity.class));
                break;
            case R.id.rl_my_exchange:
                startActivity(new Intent(getActivity(), ExchangeHistoryActivity.class));
                break;
            case R.id.rl_my_consult:
                startActivity(new Intent(getActivity(), ConsultManagerActivity.class));
                break;
            case R.id.rl_my_account:

                startActivity(new Intent(getActivity(), AccountSafeActivity.class));
                break;
            case R.id.rl_my_customer:
                startActivity(new Intent(getActivity(), ContactCustomerActivity.class));
                break;

            case R.id.rl_my_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
        // Removes the registration made in onCreateView; otherwise update could call initData on a
        // fragment with no views.
        YuEEvent.getClassEvent().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only the exact string "update" triggers a reload; other arguments are ignored.
        if (o.equals("update")) {
            initData();
        }
    }

    /**
     * Checks for a bound bank card before withdrawing. DialogCallback is built with the activity,
     * and the request shares this fragment's tag, so onDestroyView cancels it too.
     */
    private void isBandingCard() {

        OkGo.<BankCardManagerModel>get("https://api.service.example/Mttuserinfo/getBankcard")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(getActivity()).getString("token", ""))
                .execute(new DialogCallback<BankCardManagerModel>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BankCardManagerModel> response) {
                        LogUtils.d(TAG, "111111111onSuccess: " + response.body().getStatus());
                        // Status "4414" opens BanckManageActivity with type "1"; any other status,
                        // including a success, opens TiXianActivity.
                        if (response.body().getStatus().equals("4414")) {
                            startActivity(new Intent(getActivity(), BanckManageActivity.class).putExtra("type", "1"));
                        } else {
                            startActivity(new Intent(getActivity(), TiXianActivity.class));
                        }
                    }
                });
    }
}
