/*
 * Shows the details of a multi-person agreement fetched from a server, and picks one bottom action
 * panel from the returned status. getView sets the layout, binds the views and stores the YD_ID
 * extra in preferences. onResume calls getData every time the screen returns; getData posts the
 * order id, the stored token and the user type, fills four sections from response items 0 to 3,
 * then maps the status fields to a panel through showPanel. The click handlers read num, lenders
 * and price, which are set only by a successful getData, and they start other screens with the
 * same YD_ID. Confirming the dialog posts a start request, and a "200" reply reloads the details
 * through getData.
 */
package com.renretia.ybt.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.YdDetail;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.ToastMgr;
import com.renretia.ybt.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MorePeopleYdDetailActivity extends BaseActivity {

    private static final String TAG = "MorePeopleYdDetailActiv";
    private String url;
    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.iv_header_right)
    ImageView iv_right;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.yd_tv_content)
    TextView ydTvContent;
    @BindView(R.id.yd_lv_connet)
    MyListView ydLvConnet;
    @BindView(R.id.yd_tv_name_recver)
    TextView ydTvNameRecver;
    @BindView(R.id.yd_lv_recver)
    MyListView ydLvRecver;
    @BindView(R.id.yd_tv_name_payer)
    TextView ydTvNamePayer;
    @BindView(R.id.yd_lv_payer)
    MyListView ydLvPayer;
    @BindView(R.id.yd_tv_money_status)
    TextView ydTvMoneyStatus;
    @BindView(R.id.yd_lv_money_status)
    MyListView ydLvMoneyStatus;
    @BindView(R.id.tv_start_kaigong)
    TextView tvStartKaigong;
    @BindView(R.id.detail_tv_now)
    TextView detailTvNow;
    @BindView(R.id.rel_tv_money_detail)
    TextView relTvMoneyDetail;
    @BindView(R.id.rel_tv_xieS_and_moneyDetail)
    LinearLayout relTvXieSAndMoneyDetail;
    @BindView(R.id.rel_tv_xs_detail)
    TextView relTvXsDetail;
    @BindView(R.id.rel_modify_yd)
    LinearLayout relModifyYd;
    @BindView(R.id.rel_modify_send_money)
    LinearLayout relModifySendMoney;
    @BindView(R.id.rel_payer_money)
    RelativeLayout relPayerMoney;


    /**
     * Holds the response sections in a fixed order: index 0 content, 1 receivers, 2 payers, 3
     * money status. Each init method reads its index directly, so a response with fewer than four
     * items throws inside onSuccess's try block and the later sections stay unfilled.
     */
    private List<YdDetail.DataEntity.ItemsEntity> list;
    /**
     * Copied from the loaded data. The rel_modify_send_money branch depends on whether it equals
     * "1", and it is also forwarded as the "num" extra.
     */
    private String num;
    private String lenders;
    @BindView(R.id.rel_tv_send_money)
    RelativeLayout relTvSendMoneyDetail;
    @BindView(R.id.yd_tv_name_recver_more)
    TextView ydTvRecverMore;
    /**
     * Assigned only when the "open" extra is "1"; onViewClicked sends a fixed "2" instead of this
     * value.
     */
    private String yue_type;
    /**
     * Sent to PayActivity as the "total" extra.
     */
    private String price;
    /**
     * In status "1", "0" leads to panel 6 and any other value to panel 5.
     */
    private String join_num;
    /**
     * Holds status or_kg. "1" hides the right header icon and makes receiver row taps do nothing;
     * "2" colours signed receiver values with title_status.
     */
    private String kg;

    public MorePeopleYdDetailActivity() {
        // getData clears and refills this same instance, and the receiver click listener reads
        // list.get(1) at tap time, so taps see the latest load.
        list = new ArrayList<>();
    }

    @Override
    protected void getView() {
        // Sets the layout and binds the views before any data arrives. The YD_ID extra is also
        // saved in preferences under the same key, and any exception from that is ignored.
        super.getView();
        setContentView(R.layout.activity_more_people_yd_detail);
        ButterKnife.bind(this);
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Header.setText("多人约定详情");
        Log.d(TAG, "getView: 1111111111111111111111");
        try {
            PreferenceHelper.getInstance(this).putString("YD_ID", getIntent().getStringExtra("YD_ID"));
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means a change made in a screen started from here is shown on
        // return.
        super.onResume();
        getData();
    }

    protected void getData() {
        Log.d(TAG, "getData: " + getIntent().getStringExtra("open"));
        // An "open" value of "1" selects one endpoint and also records yue_type; any other value
        // selects the second endpoint.
        if (getIntent().getStringExtra("open").equals("1")) {
            url = "https://api.example/Liuopeninfo/Details";
            yue_type = getIntent().getStringExtra("yue_type");
        } else {
            url = "https://api.example/Liuinfoone/details_one";
        }
        // The request is tagged with this activity. The token comes from preferences, empty if it
        // was never stored, and user_type comes from the "type" extra.
        OkGo.<YdDetail>post(url)
                .tag(this)
                .params("order_id", getIntent().getStringExtra("YD_ID"))
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("user_type", getIntent().getStringExtra("type"))
                .execute(new DialogCallback<YdDetail>(this) {
                    @Override
                    public void onSuccess(Response<YdDetail> response) {
                        // A status other than "200" closes the screen and shows the server's
                        // message; a "200" with null data changes nothing.
                        if (!response.body().getStatus().equals("200")) {
                            finish();
                            ToastMgr.builder.display(response.body().getMessage());
                        } else if (response.body().getData() != null) {
                            // Clearing before addAll keeps repeated resumes from appending
                            // duplicate sections.
                            list.clear();
                            list.addAll(response.body().getData().getItems());
                            kg = response.body().getData().getStatus().getOr_kg();
                            // The right header icon opens MoreNumMorePeopleActivity in
                            // onViewClicked, so it is offered only when or_kg is not "1".
                            if(kg.equals("1")){
                                iv_right.setVisibility(View.GONE);
                            }else{
                                iv_right.setVisibility(View.VISIBLE);
                            }
                            // The four calls share one try block, so a failure in an earlier
                            // section skips the sections after it. kg is assigned above because
                            // the receiver adapter and click listener read it.
                            try {
                                initContent();
                                initRecver();
                                initPayer();
                                initPrice();
                            } catch (Exception ignored) {

                            }
                            // These values are read in their own try block, so an exception during
                            // the section setup does not stop them from being stored.
                            try {
                                num=response.body().getData().getNum();
                                lenders = response.body().getData().getLenders();
                                price = response.body().getData().getPrice();
                                join_num=response.body().getData().getJoin_num();
                            } catch (Exception ignored) {

                            }
                            try {
                                // Status mapping: "-1" selects panel 1, "0" selects the pay panel,
                                // and "1" depends on lenders, or_kg and join_num. With lenders
                                // other than "1" and or_kg "2", showPanel is not called, so the
                                // panels keep their previous visibility.
                                switch (response.body().getData().getStatus().getOr_st()) {
                                    case "-1":
                                        // Both or_jf branches show panel 1; they differ only in
                                        // the status text.
                                        if(response.body().getData().getStatus().getOr_jf().equals("1")){
                                            detailTvNow.setText("已完成");
                                            showPanel(1);
                                        }else{
                                            detailTvNow.setText(R.string.yi_done);
                                            showPanel(1);
                                        }
                                        break;
                                    case "0":
                                        detailTvNow.setText(R.string.noPay);
                                        showPanel(2);
                                        break;
                                    case "1":
                                            detailTvNow.setText(R.string.ing_now);
                                            // With lenders "1", or_kg "2" gives panel 3. Otherwise
                                            // join_num decides: for example, join_num "3" gives
                                            // panel 5 and "0" gives panel 6.
                                            if (response.body().getData().getLenders().equals("1")) {
                                                LogUtils.d(TAG, "onSuccess2222233dsafdsad: "+response.body().getData().getStatus().getOr_kg());
                                                if (response.body().getData().getStatus().getOr_kg().equals("2")) {
                                                    showPanel(3);
                                                } else if (!join_num.equals("0")) {
                                                    showPanel(5);
                                                } else {
                                                    // 6 matches no case in showPanel, so every panel
                                                    // ends up hidden.
                                                    showPanel(6);
                                                }
                                            } else {
                                                // Other lenders values use the same join_num rule,
                                                // but only when or_kg is not "2".
                                                if (!response.body().getData().getStatus().getOr_kg().equals("2")) {
                                                    if (!join_num.equals("0")) {
                                                        showPanel(5);
                                                    } else {
                                                        showPanel(6);
                                                    }
                                                }
                                            }
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                                // Any exception from the status mapping is only logged.
                                Log.d(TAG, "onSuccess:tttttttttttt " + e.getMessage());
                            }


                        }
                    }

                    @Override
                    public void onError(Response<YdDetail> response) {
                        super.onError(response);
                        // String.valueOf turns a null body into the text "null" instead of
                        // throwing.
                        Log.d(TAG, "onSuccess:4444444 " + String.valueOf(response.body()));
                    }

                });
    }

    private void initPrice() {
            // Index 3 supplies the money-status title, and each of its sub-items becomes one
            // key/value row in the item_content layout.
            ydTvMoneyStatus.setText(list.get(3).getTitle());

            final List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> item = list.get(3).getItems();
            ydLvMoneyStatus.setAdapter(new Baseadapter<YdDetail.DataEntity.ItemsEntity.ItemsEntitys>(item, this, R.layout.item_content) {
                @Override
                public void convert(ViewHolder holder, YdDetail.DataEntity.ItemsEntity.ItemsEntitys itemsEntitys) {
                    holder.setText(R.id.key_tv_content, itemsEntitys.getTitle());
                    holder.setText(R.id.value_tv_content, itemsEntitys.getValue());
                }
            });
    }

    /**
     * Fills the payer views from section index 2.
     */
    private void initPayer() {
            ydTvNamePayer.setText(list.get(2).getTitle());

            final List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> item = list.get(2).getItems();
            // Uses the same key/value row mapping as initPrice, applied to the items of index 2.
            ydLvPayer.setAdapter(new Baseadapter<YdDetail.DataEntity.ItemsEntity.ItemsEntitys>(item, this, R.layout.item_content) {
                @Override
                public void convert(ViewHolder holder, YdDetail.DataEntity.ItemsEntity.ItemsEntitys itemsEntitys) {

                    holder.setText(R.id.key_tv_content, itemsEntitys.getTitle());
                    holder.setText(R.id.value_tv_content, itemsEntitys.getValue());
                }
            });
      }

    /**
     * Fills the receiver views from section index 1, and handles taps on its rows.
     */
    private void initRecver() {
        Log.d(TAG, "initRecver: aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
            ydTvNameRecver.setText(list.get(1).getTitle());
            final List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> item = list.get(1).getItems();
            // The "more" link appears at five or more receivers: 4 items hide it, 5 items show it.
            // The link opens MorePeopleActivity.
            if (item.size() >= 5) {
                ydTvRecverMore.setVisibility(View.VISIBLE);
            } else {
                ydTvRecverMore.setVisibility(View.GONE);
            }
            ydLvRecver.setAdapter(new Baseadapter<YdDetail.DataEntity.ItemsEntity.ItemsEntitys>(item, this, R.layout.item_content) {
                @Override
                public void convert(ViewHolder holder, YdDetail.DataEntity.ItemsEntity.ItemsEntitys itemsEntitys) {
                    holder.setText(R.id.key_tv_content, itemsEntitys.getTitle());
                    holder.setText(R.id.value_tv_content, itemsEntitys.getValue());
                    Log.d(TAG, "initRecver: cccccccccccccccccccccccccccc");
                    final TextView tv_content = holder.getView(R.id.key_tv_content);
                    final TextView tv_value = holder.getView(R.id.value_tv_content);
                    // The value is coloured title_status when the section title equals a fixed
                    // label; the sign check below can override that colour.
                    if (ydTvNameRecver.getText().toString().equals("收款人信息")) {
                        tv_value.setTextColor(getResources().getColor(R.color.title_status));
                    }
                    // A null sign keeps the colours set above. "0" greys both the key and the
                    // value. Any other sign uses title_status for the value when kg is "2" and
                    // black otherwise, with a dark key.
                    if(itemsEntitys.getSign()!=null){
                        if (itemsEntitys.getSign().equals("0")) {
                            tv_value.setTextColor(Color.parseColor("#999999"));
                            tv_content.setTextColor(Color.parseColor("#999999"));
                        } else {
                            Log.d(TAG, "initRecver: dddddddddddddddddddddddddddddddd");
                            if (kg.equals("2")) {
                                tv_value.setTextColor(getResources().getColor(R.color.title_status));
                            } else {
                                tv_value.setTextColor(getResources().getColor(R.color.black));
                            }
                            tv_content.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                }
            });
            // Taps do nothing when kg is "1". If kg is null, the exception is swallowed and the
            // tap goes on.
            ydLvRecver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if(kg.equals("1")){
                            return;
                        }
                    } catch (Exception ignored) {

                    }
                    // When "open" is "1", every row opens YdDetailActivity with the order id, the
                    // row's bid, open "1" and yue_type. Otherwise only rows whose sign is not "0"
                    // open it, with type "2" and open "0".
                    if (getIntent().getStringExtra("open").equals("1")) {
                        startActivity(new Intent(MorePeopleYdDetailActivity.this, YdDetailActivity.class).
                                putExtra("YD_ID", getIntent().getStringExtra("YD_ID")).
                                putExtra("bid", list.get(1).getItems().get(position).getBid()).putExtra("open", "1").
                                putExtra("yue_type", getIntent().getStringExtra("yue_type")));
                    } else {
                        // A row with a null sign throws inside this try block, so tapping it does
                        // nothing.
                        try{
                        if(list.get(1).getItems().get(position).getSign().equals("0")){

                        }else{
                            startActivity(new Intent(MorePeopleYdDetailActivity.this, YdDetailActivity.class).putExtra("type", "2").
                                putExtra("YD_ID", getIntent().getStringExtra("YD_ID")).
                                putExtra("bid", list.get(1).getItems().get(position).getBid()).putExtra("open", "0"));
                        }
                        }catch (Exception e){

                        }
                    }
                }
            });
      }

    private void initContent() {
        // Index 0 supplies the content section. Rows whose top equals a fixed marker get a
        // title_status value and a value tap that opens MoneyListActivity; other rows use
        // car_text_black6 and their value tap does nothing.
        ydTvContent.setText(list.get(0).getTitle());

        final List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> item = list.get(0).getItems();
        ydLvConnet.setAdapter(new Baseadapter<YdDetail.DataEntity.ItemsEntity.ItemsEntitys>(item, this, R.layout.item_content) {
            @Override
            public void convert(ViewHolder holder,final YdDetail.DataEntity.ItemsEntity.ItemsEntitys itemsEntitys) {
                holder.setText(R.id.key_tv_content, itemsEntitys.getTitle());
                holder.setText(R.id.value_tv_content, itemsEntitys.getValue());
                TextView textView = holder.getView(R.id.value_tv_content);
                if(itemsEntitys.getTop() != null && itemsEntitys.getTop().equals("chakanxiangqing")){
                    textView.setTextColor(getResources().getColor(R.color.title_status));
                }else{
                    textView.setTextColor(getResources().getColor(R.color.car_text_black6));
                }
                // A listener is attached to every row's value view, and the marker is checked
                // again at tap time against the item captured for that row.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemsEntitys.getTop() != null && itemsEntitys.getTop().equals("chakanxiangqing")){
                            startActivity(new Intent(MorePeopleYdDetailActivity.this,MoneyListActivity.class));
                        }
                    }
                });
            }
        });
        // This row listener only checks top and takes no action, so the value-view listener above
        // is the one that opens a screen.
        ydLvConnet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(item.get(position).getTop() != null){
                }
            }
        });
    }

    @OnClick({R.id.yd_tv_name_recver_more,R.id.tv_start_kaigong,R.id.rel_tv_send_money,R.id.rel_tv_money_detail,R.id.iv_header_right,
            R.id.rel_modify_send_money, R.id.rel_payer_money, R.id.rel_modify_yd})
    public void onViewClicked(View view) {
        // A single handler serves eight view ids. num, price and lenders are whatever the last
        // successful load stored.
        switch (view.getId()) {
            case R.id.rel_modify_send_money:
                // num "1" opens MorePersionListActivity with num; any other value opens
                // MorePeopleNumberActivity with only YD_ID.
                if(num.equals("1")){
                    startActivity(new Intent(this, MorePersionListActivity.class).putExtra("YD_ID", getIntent().getStringExtra("YD_ID")).putExtra("num", num));
                }else{
                    startActivity(new Intent(this, MorePeopleNumberActivity.class).putExtra("YD_ID", getIntent().getStringExtra("YD_ID")));
                }
                break;
            case R.id.rel_payer_money:
                startActivity(new Intent(this, PayActivity.class).putExtra("total", price).putExtra("orderId", getIntent().getStringExtra("YD_ID")));
                break;
            case R.id.rel_modify_yd:
                // Asks for confirmation before start posts the request.
                showNormalDialog();
                break;
            case R.id.rel_tv_send_money:
            // These three ids share one target, with yue_type fixed to "2".
            case R.id.rel_tv_money_detail:
            case R.id.iv_header_right:
                startActivity(new Intent(this, MoreNumMorePeopleActivity.class)
                        .putExtra("yue_type", "2").putExtra("num", num).putExtra("lenders", lenders).putExtra("YD_ID", getIntent().getStringExtra("YD_ID")));
                break;
            case R.id.yd_tv_name_recver_more:
                // Forwards the current "open" value, so the receiver list opens in the same mode
                // as this screen.
                startActivity(new Intent(this, MorePeopleActivity.class).putExtra("YD_ID", getIntent().getStringExtra("YD_ID")).putExtra("open",getIntent().getStringExtra("open")));
                break;

        }
    }

    private void start() {
        // Sends the order id as order_code with the stored token. On status "200" it reloads the
        // details so the panels follow the new status; otherwise it shows the server's message. It
        // uses JsonCallback rather than DialogCallback.
        OkGo.<YdDetail>post("https://api.example/Openappointment/rest").tag(this)
                .params("order_code", getIntent().getStringExtra("YD_ID"))
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .execute(new JsonCallback<YdDetail>() {
                    @Override
                    public void onSuccess(Response<YdDetail> response) {
                        if(response.body().getStatus().equals("200")){
                            getData();
                        }else{
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // Hides every bottom action panel, then shows the one selected by num
    private void showPanel(int num) {
        // Hiding all five panels first means at most one is visible after any call.
        relTvSendMoneyDetail.setVisibility(View.GONE);
        relPayerMoney.setVisibility(View.GONE);
        relModifySendMoney.setVisibility(View.GONE);
        relTvXieSAndMoneyDetail.setVisibility(View.GONE);
        relModifyYd.setVisibility(View.GONE);
        // 1 shows send-money detail, 2 pay, 3 modify send money, 4 relTvXieSAndMoneyDetail, 5
        // modify agreement.
        switch (num) {
            case 1:
                relTvSendMoneyDetail.setVisibility(View.VISIBLE);
                break;
            case 2:
                relPayerMoney.setVisibility(View.VISIBLE);
                break;
            case 3:
                relModifySendMoney.setVisibility(View.VISIBLE);
                break;
            case 4:
                relTvXieSAndMoneyDetail.setVisibility(View.VISIBLE);
                break;
            case 5:
                relModifyYd.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showNormalDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog's content comes from the start_work_or_no layout, and its two buttons are
        // found before the dialog is created.
        View v = LayoutInflater.from(this).inflate(R.layout.start_work_or_no, null);
        final TextView btn_sure = v.findViewById(R.id.diaog_native);
        final TextView btn_cancel = v.findViewById(R.id.diaog_cancle);
        final Dialog dialog = builder.create();
        dialog.show();
        // The view is placed on the dialog window after show(), replacing the builder's default
        // content.
        dialog.getWindow().setContentView(v);
        // Confirm calls start and then dismisses the dialog; the request is tagged with the
        // activity, not the dialog, so dismissing does not affect it.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
                dialog.dismiss();
            }
        });
        // Cancel only dismisses the dialog and sends no request.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
