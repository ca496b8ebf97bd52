/*
 * Shows one consultation record, fetched by a POST that uses ids from the launching Intent. From
 * here the user can open the history, agree through a confirmation popup, or refuse on another
 * screen. initData runs on every resume and keeps the single returned record in list. The history
 * click, the popup and the agree request all read that record back from index 0. A successful
 * agree dismisses the popup and reloads, so the agree/disagree bar reflects the server's new
 * display flag.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.renretia.ybt.model.ConsultDetailModel;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.ImageUtils;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.ToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 协商详情
 */
public class ConsultDetailActivity extends BaseActivity {

    private static final String TAG = "ConsultDetailActivity";
    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tv_mingCheng)
    TextView tvMingCheng;
    @BindView(R.id.tv_yueDingHao)
    TextView tvYueDingHao;
    @BindView(R.id.tv_yuanDing)
    TextView tvYuanDing;
    @BindView(R.id.tv_zhiFu)
    TextView tvZhiFu;
    @BindView(R.id.tv_tuiHui)
    TextView tvTuiHui;
    @BindView(R.id.tv_resion)
    TextView tvResion;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_consult_history)
    RelativeLayout rl_history;
    @BindView(R.id.ll_agree_diagree)
    LinearLayout ll_agree_diagree;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.tv_bianHao)
    TextView tv_bianHao;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Holds at most one record: it is cleared before each add, and it stays empty until the first
     * successful load.
     */
    private List<ConsultDetailModel.DataBean> list = new ArrayList<>();
    /**
     * Replaced each time showAgreePopup runs; agreeConsult's callback dismisses the most recently
     * created one.
     */
    private PopupWindow popup_agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail);
        ButterKnife.bind(this);

        // Set after ButterKnife.bind, so it replaces the listener bind attached to the same view,
        // and the iv_header_back case in onViewClicked is not reached from this view. Both paths
        // just finish.
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_Header.setText("协商详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the record after returning from the history or
        // refusal screens.
        initData();
    }


    private void initData() {
        // The Intent extra "YD_ID" is sent as "vid"; the other extras go under their own names,
        // and a missing extra yields null. The token comes through the application context.
        OkGo.<ConsultDetailModel>post("https://userif.example/Consultdetail/rest").tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("vid", getIntent().getStringExtra("YD_ID"))
                .params("aid", getIntent().getStringExtra("aid"))
                .params("bid", getIntent().getStringExtra("bid"))
                .params("id", getIntent().getStringExtra("id"))
                .params("type", getIntent().getStringExtra("type"))
                .execute(new DialogCallback<ConsultDetailModel>(this) {
                    @Override
                    public void onSuccess(Response<ConsultDetailModel> response) {
                        LogUtils.d(TAG, "onSuccess: " + response.body());
                        // The screen and list change only for status "200" with non-null data, so
                        // a failed load leaves the previous record in place.
                        if (response.body() != null && response.body().getStatus().equals("200")) {
                            if (response.body().getData() != null) {
                                list.clear();
                                list.add(response.body().getData());

                                tv_bianHao.setText(response.body().getData().getId());
                                tvYueDingHao.setText(response.body().getData().getOrder_id());
                                tvMingCheng.setText(response.body().getData().getFull_name());
                                // Amounts are shown as the server sends them, prefixed with the
                                // yuan sign; for example, price "50" displays as "￥50".
                                tvYuanDing.setText("￥" + response.body().getData().getPrice());
                                tvZhiFu.setText("￥" + response.body().getData().getPay_price());
                                tvTuiHui.setText("￥" + response.body().getData().getRest_price());
                                tvResion.setText(response.body().getData().getContent());
                                tvTime.setText(response.body().getData().getCreate_date());
                                if (response.body().getData().getText() != null) {
                                    // text is expected as two comma-separated parts. For example,
                                    // "a,b" puts "a" in tvStatus1 and "b" in tvStatus2; a text
                                    // without a comma leaves tvStatus2 empty.
                                    String[] status = response.body().getData().getText().split(",");
                                    tvStatus1.setText(status[0]);
                                    tvStatus2.setText(status.length > 1 ? status[1] : "");
                                }

                                // display "1" hides the agree/disagree bar and any other value
                                // shows it. A null display throws inside equals, the catch
                                // swallows it, and the bar keeps its current visibility.
                                try {
                                    if (response.body().getData().getDisplay().equals("1")) {
                                        ll_agree_diagree.setVisibility(View.GONE);
                                    } else {
                                        ll_agree_diagree.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ConsultDetailModel> response) {
                        super.onError(response);
                        // Logs the error body under TAG; the base callback's onError runs first.
                        Log.d(TAG, "onSuccess:4444444 " + response.body());
                    }
                });

    }

    @OnClick({R.id.rl_consult_history, R.id.tv_agree, R.id.tv_disagree, R.id.iv_header_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.rl_consult_history:
                Intent intent = new Intent(this, ConsultHistoryActivity.class);
                // Before a record has loaded, tapping history does nothing, because the vid, aid
                // and bid come from the stored record.
                if (list.size() > 0) {
                    intent.putExtra("vid", list.get(0).getV_id());
                    intent.putExtra("aid", list.get(0).getAid());
                    intent.putExtra("bid", list.get(0).getBid());
                    startActivity(intent);
                }
                break;
            case R.id.tv_agree:
                // showAgreePopup reads list.get(0), so it needs a record to have loaded first.
                showAgreePopup();
                Log.d(TAG, "onViewClicked: ddddddddddddddddddd");
                break;
            case R.id.tv_disagree:
                // Passes the id currently shown in tv_bianHao, which is the last loaded record's
                // id.
                startActivity(new Intent(this, RefuseApplyActivity.class).putExtra("id",tv_bianHao.getText().toString()));
                break;

        }
    }


    private void showAgreePopup() {
        final View view = View.inflate(this, R.layout.layout_popup_agree, null);
        // Creates a new full-screen popup on each call; the amounts shown come from the stored
        // record.
        popup_agree = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout ll_popup = view.findViewById(R.id.ll_popup_agree);
        TextView tv_sure = view.findViewById(R.id.tv_sure_consult);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel_consult);
        TextView pay_money = view.findViewById(R.id.pay_money);
        TextView banck_money = view.findViewById(R.id.banck_money);
        pay_money.setText("支付报酬：￥" + list.get(0).getPay_price());
        banck_money.setText("退回报酬：￥" + list.get(0).getRest_price());
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeConsult();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_agree.dismiss();
            }
        });

        ImageUtils.ViewWidth(ll_popup, 600.0, 0.0);

        // Being focusable with outside touch and a background lets back presses and outside taps
        // dismiss it. The fully transparent color leaves the layout's own look unchanged.
        popup_agree.setFocusable(true);
        popup_agree.setOutsideTouchable(true);
        popup_agree.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // rl_history only supplies the window to attach to; the popup is centred on the screen
        // with no offset.
        popup_agree.showAtLocation(rl_history, Gravity.CENTER, 0, 0);
    }
    /**
     * Sends the stored record's id as "cid" and its v_id, with the token read through the
     * application context.
     */
    private void agreeConsult() {
        OkGo.<TongYongModel>post("https://userif.example/Agreeterappointment/rest").tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("cid", list.get(0).getId())
                .params("v_id", list.get(0).getV_id())
                .execute(new DialogCallback<TongYongModel>(this) {
                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        LogUtils.d(TAG, "onSuccess: " + response.body());
                        if (response.body() != null) {
                            // Success dismisses the popup and reloads, so the bar's visibility and
                            // amounts update. Failure only dismisses it and shows the message. A
                            // null body leaves the popup open.
                            if (response.body().getStatus().equals("200")) {
                                LogUtils.d(TAG, "onSuccess: ddddddddddddddddddddddddddddddddddddd");
                                ToastMgr.builder.display(response.body().getMessage());
                                popup_agree.dismiss();
                                initData();
                            } else {
                                ToastMgr.builder.display(response.body().getMessage());
                                popup_agree.dismiss();
                            }
                        }
                    }
                });
    }
}
