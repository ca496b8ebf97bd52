/*
 * Loads one agreement's details from the server and shows the actions its current state allows.
 * Each onResume calls loadDetail, which posts the order id, token and the caller's type and bid
 * extras. It stores the reply in list and list_data, fills four titled key/value lists from the
 * item sections by position, and maps the status fields onto the header text and one visible
 * action group through showActionGroup. onViewClicked reads bid and aid from those sections and
 * routes to payment, price change, completion or consultation screens, or posts a join request
 * through addYd. A one-key payment goes through the password dialog built by getDecorViewDialog,
 * and payOff sends the fid kept in list_num; both addYd and payOff reload the details on success.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.MoneyOneNum;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.model.YdDetail;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.PayPasswordView;
import com.renretia.ybt.util.SPUtils;
import com.renretia.ybt.util.ToastMgr;
import com.renretia.ybt.view.MyListView;

import java.util.ArrayList;
import java.util.List;

//约定详情
public class YdDetailActivity extends BaseActivity {

    /**
     * Log tag used by the status and click traces below.
     */
    private static final String TAG = "YdDetailActivity";
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.iv_header_right)
    ImageView iv_right;
    @BindView(R.id.yd_tv_content)
    TextView ydTvContent;
    @BindView(R.id.yd_lv_connet)
    MyListView ydLvConnet;
    @BindView(R.id.yd_tv_name_payer)
    TextView ydTvNamePayer;
    @BindView(R.id.yd_lv_payer)
    MyListView ydLvPayer;
    @BindView(R.id.yd_tv_name_recver)
    TextView ydTvNameRecver;
    @BindView(R.id.yd_tv_name_recver_more)
    TextView ydTvNameRecverMore;
    @BindView(R.id.yd_lv_recver)
    MyListView ydLvRecver;
    @BindView(R.id.yd_tv_money_status)
    TextView ydTvMoneyStatus;
    @BindView(R.id.yd_lv_money_status)
    MyListView ydLvMoneyStatus;
    /**
     * Container of the pay button, shown by action group 2; for a non-payer in status "1" it is
     * also hidden directly, outside showActionGroup.
     */
    @BindView(R.id.rel_payer_money)
    RelativeLayout relPayerMoney;
    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;
    @BindView(R.id.tv_modify_yd_send_money)
    TextView tvModifyYdSendMoney;
    @BindView(R.id.rel_modify_send_money)
    LinearLayout relModifySendMoney;
    @BindView(R.id.rel_tv_add_yueding)
    RelativeLayout relTvAddYueding;

    @BindView(R.id.tv_modify_yd_01)
    TextView tvModifyYd01;
    @BindView(R.id.rel_modify_yd)
    LinearLayout rel_Modify_Yd;

    @BindView(R.id.rel_zz_yd)
    RelativeLayout relZzYd;

    @BindView(R.id.rel_tv_xs_xq)
    RelativeLayout tvXishangDetail;

    @BindView(R.id.rel_tv_send_money)
    RelativeLayout relTvSendMoneyDetail;

    @BindView(R.id.rel_tv_money_detail)
    TextView tvMoneyDetail;

    @BindView(R.id.rel_tv_xieS_and_moneyDetail)
    LinearLayout relTvXieSAndMoneyDetail;

    @BindView(R.id.rel_tv_xs_detail)
    TextView tvXsDetail;
    /**
     * Main status header. Every or_st branch in loadDetail rewrites it on each reload.
     */
    @BindView(R.id.detail_tv_now)
    TextView detailTvNow;
    /**
     * Secondary status line. Only the or_xg "1" branches make it visible, and only the or_st "5"
     * path hides it again, so after a reload into another state it keeps its earlier visibility
     * and text.
     */
    @BindView(R.id.detail_tv_now01)
    TextView detailTvNow01;
    @BindView(R.id.tv_modify_modfiy_yd_price)
    TextView tvModifyModfiyYdPrice;
    @BindView(R.id.tv_modify_have_price)
    TextView tvModifyHavePrice;
    @BindView(R.id.rel_modify_and_price)
    LinearLayout relModifyAndPrice;
    @BindView(R.id.tv_modify_finsh_yd_01)
    TextView tvModifyFinshYd01;
    @BindView(R.id.rel_modify_price_and_finsh_yd)
    LinearLayout relModifyPriceAndFinshYd;
    @BindView(R.id.tv_modify_FInsh_yd01)
    TextView tvModifyFInshYd01;
    @BindView(R.id.tv_modify_FInsh_yd)
    TextView tvModifyFInshYd;
    @BindView(R.id.tv_modify_have_price_01)
    TextView tvModifyHavePrice01;
    @BindView(R.id.tv_modify_modfiy_yd_price01)
    TextView tvModifyModfiyYdPrice01;
    /**
     * Holds the payment password dialog while it is open. onViewClicked creates a new one on each
     * tap, and the dialog callbacks and payOff dismiss it.
     */
    private DialogWidget dialogWidget;


    /**
     * Holds at most one fid, taken from the last detail reply that carried one; payOff sends it as
     * a JSON array.
     */
    private List<String> list_num = new ArrayList<>();

    /**
     * Sets the layout and binds the views before any handler touches them. The back icon only
     * finishes this screen, so whatever screen is below it shows next.
     */
    @Override
    protected void getView() {
        super.getView();
        setContentView(R.layout.activity_yd_detail);
        ButterKnife.bind(this);
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Header.setText("约定详情");
    }


    /**
     * Reloading on every resume refreshes the state after returning from the pay, price,
     * completion or money screens started from onViewClicked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    /**
     * Fetches the detail and rebuilds the lists, the stored ids and the action group. The
     * callbacks swallow exceptions in separate try blocks, so a malformed reply can leave the
     * screen partly updated rather than closing it.
     */
    protected void loadDetail() {
        // The open extra is read with equals in the next check, so every caller must pass it. When
        // it is not "1", yue_type keeps whatever value an earlier load set.
        Log.d(TAG, "getdata: " + getIntent().getStringExtra("type"));
        Log.d(TAG, "getdatabid: " + getIntent().getStringExtra("bid"));
        //获取数据
        if (getIntent().getStringExtra("open").equals("1")) {
            url = "https://api.example/Liuopeninfo/Details";
            yue_type = getIntent().getStringExtra("yue_type");
        } else {
            url = "https://api.example/Liuinfoone/details_one";
        }
        // tag(this) lets OkGo requests be cancelled by this activity as the tag. A missing stored
        // token is sent as an empty string.
        OkGo.<YdDetail>post(url).tag(this).params("order_id", getIntent().getStringExtra("YD_ID"))
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("user_type", getIntent().getStringExtra("type"))
                .params("bid", getIntent().getStringExtra("bid"))
                .execute(new JsonCallback<YdDetail>() {

                    @Override
                    public void onSuccess(Response<YdDetail> response) {
                        // Status is compared as the string "200". Any other status finishes the
                        // screen and shows the server's message. A 200 reply with null data skips
                        // the copy and redraws the sections from the lists of the previous load.
                        if (response.body().getStatus().equals("200")) {
                            if (response.body().getData() != null) {
                                // Clearing both lists before adding keeps list_data at exactly one
                                // entity, so index 0 always refers to the latest reply.
                                list.clear();
                                list_data.clear();
                                list.addAll(response.body().getData().getItems());
                                list_data.add(response.body().getData());

                                // list_num is replaced only when fid is present, so a response
                                // without fid keeps the previous fid for payOff.
                                if (list_data.get(0).getFid() != null) {
                                    list_num.clear();
                                    list_num.add(list_data.get(0).getFid());
                                }
                                try {
                                    // Stores ids for later screens: aid comes from the first item
                                    // of section 2 and bid from the first item of section 1. If a
                                    // section or item is missing, the exception skips the
                                    // remaining puts and the or_kg icon toggle.
                                    PreferenceHelper.getInstance(YdDetailActivity.this).putString("appointment_id", list_data.get(0).getAppointment_id());//约定id
                                    PreferenceHelper.getInstance(YdDetailActivity.this).putString("YD_ID", getIntent().getStringExtra("YD_ID"));//约定id
                                    PreferenceHelper.getInstance(YdDetailActivity.this).putString("aid", list.get(2).getItems().get(0).getAid());
                                    PreferenceHelper.getInstance(YdDetailActivity.this).putString("bid", list.get(1).getItems().get(0).getBid());
                                    // When or_kg is "1" the header's right icon, which opens the
                                    // money detail, is hidden; any other value, including null
                                    // through the caught exception, leaves it as it was.
                                    if (response.body().getData().getStatus().getOr_kg().equals("1")) {
                                        iv_right.setVisibility(View.GONE);
                                    } else {
                                        iv_right.setVisibility(View.VISIBLE);

                                    }
                                } catch (Exception e) {
                                }


                            }
                            // Order matters because one exception stops the rest. With only two
                            // sections, initContent and initRecver run, initPayer throws and
                            // initPrice never runs.
                            try {
                                initContent();
                                initRecver();
                                initPayer();
                                initPrice();
                            } catch (Exception e) {
                            }

                            try {
                                // These copies serve later clicks. num picks the password payment,
                                // price becomes PayActivity's total, and lenders goes to
                                // SendMoneyDetailActivity. A reply without data throws on the
                                // first line and keeps the previous values.
                                user_type = response.body().getData().getUser_type();
                                num = response.body().getData().getNum();
                                lenders = response.body().getData().getLenders();
                                price = response.body().getData().getPrice();
                                join_num = response.body().getData().getJoin_num();
                            } catch (Exception e) {
                            }
                            try {
                                // Maps the server status or_st onto the header text and at most
                                // one action group via showActionGroup. An or_st other than 0, 1, 2, 3
                                // or 5 changes neither. An absent or_kg counts as not "1". The
                                // branches call equals directly on or_xg, or_jf and lenders where
                                // they read them, so those must be non-null on that path; any
                                // exception stops the switch and is dropped, leaving the screen
                                // partly updated.
                                switch (response.body().getData().getStatus().getOr_st()) {
                                    case "0":
                                        // For a pending payment, only user_type "2" gets the pay
                                        // button. Other types keep whichever groups were already
                                        // visible.
                                        detailTvNow.setText(R.string.noPay);
                                        if (user_type.equals("2")) {
                                            showActionGroup(2);
                                        }
                                        break;
                                    case "1":
                                        // For user_type "1", the join button shows when or_kg is
                                        // absent or "1". Any other or_kg changes no group. Every
                                        // other user type only loses the pay button.
                                        detailTvNow.setText(R.string.find_people);

                                        if (user_type.equals("1")) {


                                            if (response.body().getData().getStatus().getOr_kg() != null) {
                                                if (response.body().getData().getStatus().getOr_kg().equals("1")) {
                                                    showActionGroup(3);
                                                }
                                            } else {
                                                showActionGroup(3);
                                            }
                                        } else {
                                            relPayerMoney.setVisibility(View.GONE);
                                        }
                                        break;
                                    case "2":
                                        detailTvNow.setText(R.string.yd_now_ing);
                                        if ("1".equals(response.body().getData().getStatus().getOr_kg())) {
                                            // showActionGroup has no group for 11, so while or_kg is "1"
                                            // every action group is hidden.
                                            showActionGroup(11);
                                        } else {
                                            // Example: user_type "2", lenders "1" and or_xg "1"
                                            // show the modified-pay line and group 4. With or_xg
                                            // "0" or null the same user gets group 5.
                                            Log.d(TAG, "payerrr: " + getIntent().getStringExtra("type"));
                                            if (user_type.equals("2")) {
                                                if (response.body().getData().getLenders().equals("1")) {
                                                    if (response.body().getData().getStatus().getOr_xg() != null) {
                                                        if (response.body().getData().getStatus().getOr_xg().equals("1")) {
                                                            detailTvNow.setText("进行中");
                                                            detailTvNow01.setVisibility(View.VISIBLE);
                                                            detailTvNow01.setText("报酬有修改");
                                                            showActionGroup(4);
                                                        } else {
                                                            detailTvNow.setText(R.string.ing_now);
                                                            showActionGroup(5);
                                                        }
                                                    } else {
                                                        detailTvNow.setText(R.string.ing_now);
                                                        // This visible call has no separate effect, because
                                                        // showActionGroup(5) hides the same container first
                                                        // and then shows it again.
                                                        relModifySendMoney.setVisibility(View.VISIBLE);
                                                        showActionGroup(5);
                                                    }

                                                } else {
                                                    // Payer whose lenders value is not "1": or_xg "1"
                                                    // gives group 10, and anything else gives group 9. A
                                                    // null or_xg throws here and leaves the header and
                                                    // groups from the lines above.
                                                    if (response.body().getData().getStatus().getOr_xg().equals("1")) {
                                                        detailTvNow.setText("进行中");
                                                        detailTvNow01.setVisibility(View.VISIBLE);
                                                        detailTvNow01.setText("报酬有修改");
                                                        showActionGroup(10);
                                                    } else {
                                                        detailTvNow.setText(R.string.ing_now);
                                                        showActionGroup(9);
                                                    }
                                                }
                                            } else {
                                                // Users other than type "2" get group 10 when the
                                                // pay was modified. Otherwise they get group 6,
                                                // which offers finishing the agreement.
                                                if (response.body().getData().getStatus().getOr_xg() != null) {
                                                    if (response.body().getData().getStatus().getOr_xg().equals("1")) {
                                                        detailTvNow.setText("约定进行中");
                                                        detailTvNow01.setVisibility(View.VISIBLE);
                                                        detailTvNow01.setText("报酬有修改");
                                                        showActionGroup(10);

                                                    } else {
                                                        detailTvNow.setText(R.string.yd_now_ing);
                                                        showActionGroup(6);
                                                    }
                                                } else {
                                                    // With or_xg absent the header keeps the text set on
                                                    // entering this case.
                                                    showActionGroup(6);
                                                }
                                            }

                                        }

                                        break;
                                    case "3":
                                        // Negotiation state always shows group 7, the consultation
                                        // detail, whatever the user type.
                                        detailTvNow.setText(R.string.now_xs_ing);
                                        showActionGroup(7);
                                        break;
                                    case "5":
                                        // An or_jf of "1" shows group 8 with both the negotiation
                                        // and money detail links. A null or_jf throws and leaves
                                        // the header unchanged.
                                        if (response.body().getData().getStatus().getOr_jf().equals("1")) {
                                            detailTvNow.setText("已完成 ");
                                            showActionGroup(8);
                                        } else {
                                            if (response.body().getData().getStatus().getOr_xg().equals("1")) {
                                                detailTvNow.setText("已完成 ");
                                                // The line is hidden before its text is set, so in
                                                // this finished state the modified-pay note is never
                                                // shown.
                                                detailTvNow01.setVisibility(View.GONE);
                                                relTvSendMoneyDetail.setVisibility(View.VISIBLE);
                                                detailTvNow01.setText("报酬有修改");
                                            } else {
                                                detailTvNow.setText(R.string.yi_done);
                                                relTvSendMoneyDetail.setVisibility(View.VISIBLE);
                                            }


                                            // showActionGroup(1) leaves the send-money detail row
                                            // visible again, so the two branches above differ only
                                            // in header text.
                                            showActionGroup(1);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            finish();
                            ToastMgr.builder.display(response.body().getMessage());
                        }


                    }


                    @Override
                    public void onError(Response<YdDetail> response) {
                        super.onError(response);
                        // A failed request only logs. The screen keeps the content of the last
                        // successful load and does not finish.
                        Log.d(TAG, "onSuccess:4444444 " + response.body());


                    }
                });
    }


    /**
     * Fills the price section from index 3. When its title is null the list keeps its previous
     * adapter.
     */
    private void initPrice() {
        if (list.get(3).getTitle() != null) {
            ydTvMoneyStatus.setText(list.get(3).getTitle());
            List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> item = list.get(3).getItems();
            ydLvMoneyStatus.setAdapter(new Baseadapter<YdDetail.DataEntity.ItemsEntity.ItemsEntitys>(item, this, R.layout.item_content) {
                @Override
                public void convert(ViewHolder holder, YdDetail.DataEntity.ItemsEntity.ItemsEntitys itemsEntitys) {
                    holder.setText(R.id.key_tv_content, itemsEntitys.getTitle());
                    holder.setText(R.id.value_tv_content, itemsEntitys.getValue());
                }
            });
        }

    }

    /**
     * Fills the payer section from index 2, the same section whose first item supplies aid.
     */
    private void initPayer() {
        ydTvNamePayer.setText(list.get(2).getTitle());
        List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> item = list.get(2).getItems();
        ydLvPayer.setAdapter(new Baseadapter<YdDetail.DataEntity.ItemsEntity.ItemsEntitys>(item, this, R.layout.item_content) {
            @Override
            public void convert(ViewHolder holder, YdDetail.DataEntity.ItemsEntity.ItemsEntitys itemsEntitys) {
                holder.setText(R.id.key_tv_content, itemsEntitys.getTitle());
                holder.setText(R.id.value_tv_content, itemsEntitys.getValue());
            }
        });
    }

    /**
     * Fills the receiver section from index 1, the section whose first item supplies bid. Each row
     * is coloured by its sign field.
     */
    private void initRecver() {
        ydTvNameRecver.setText(list.get(1).getTitle());
        List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> item = list.get(1).getItems();
        ydLvRecver.setAdapter(new Baseadapter<YdDetail.DataEntity.ItemsEntity.ItemsEntitys>(item, this, R.layout.item_content) {
            @Override
            public void convert(ViewHolder holder, YdDetail.DataEntity.ItemsEntity.ItemsEntitys itemsEntitys) {
                holder.setText(R.id.key_tv_content, itemsEntitys.getTitle());
                holder.setText(R.id.value_tv_content, itemsEntitys.getValue());
                TextView tv_content = holder.getView(R.id.key_tv_content);
                TextView value_tv_content = holder.getView(R.id.value_tv_content);
                // A sign of "0" greys key and value alike. Any other sign sets darker colours. A
                // null sign leaves the colours the row view already has.
                if (itemsEntitys.getSign() != null) {
                    if (itemsEntitys.getSign().equals("0")) {
                        value_tv_content.setTextColor(Color.parseColor("#999999"));
                        tv_content.setTextColor(Color.parseColor("#999999"));
                    } else {
                        value_tv_content.setTextColor(Color.parseColor("#666666"));
                        tv_content.setTextColor(Color.parseColor("#333333"));
                    }
                }


            }
        });
    }

    /**
     * Fills the content section from index 0 with plain key/value rows.
     */
    private void initContent() {
        ydTvContent.setText(list.get(0).getTitle());
        List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> item = list.get(0).getItems();
        ydLvConnet.setAdapter(new Baseadapter<YdDetail.DataEntity.ItemsEntity.ItemsEntitys>(item, this, R.layout.item_content) {
            @Override
            public void convert(ViewHolder holder, YdDetail.DataEntity.ItemsEntity.ItemsEntitys itemsEntitys) {
                holder.setText(R.id.key_tv_content, itemsEntitys.getTitle());
                holder.setText(R.id.value_tv_content, itemsEntitys.getValue());


            }
        });
    }


    /**
     * These are set from the last successful loadDetail and stay null until then. yue_type is set
     * only when the open extra is "1".
     */
    private String join_num;
    private String price;
    private String lenders;
    private String num;
    private String user_type;
    private String yue_type;
    private String url;
    /**
     * ButterKnife routes all listed ids here. Several ids share a case because they are the same
     * action placed in different action groups.
     */
    @OnClick({R.id.iv_header_right, R.id.rel_payer_money, R.id.rel_tv_send_money, R.id.rel_tv_add_yueding, R.id.rel_zz_yd, R.id.rel_tv_xs_xq, R.id.rel_tv_xs_detail, R.id.rel_tv_money_detail, R.id.tv_modify_yd_send_money, R.id.tv_modify_finsh_yd_01, R.id.tv_send_money, R.id.tv_modify_yd_01, R.id.tv_modify_modfiy_yd_price, R.id.tv_modify_modfiy_yd_price01, R.id.tv_modify_have_price, R.id.tv_modify_FInsh_yd01, R.id.tv_modify_FInsh_yd, R.id.tv_modify_have_price_01})
    public void onViewClicked(View view) {
        // bid and aid are read before the switch, so every click needs at least three loaded
        // sections, each with a first item. Otherwise the click throws before any case runs.
        String bid = list.get(1).getItems().get(0).getBid();
        String aid = list.get(2).getItems().get(0).getAid();
        switch (view.getId()) {
            case R.id.iv_header_right:
            case R.id.rel_tv_send_money:
            case R.id.rel_tv_money_detail:

                // The header icon and both money detail rows open the same screen. YD_ID here is
                // the caller's order id, not the appointment id.
                startActivity(new Intent(this, SendMoneyDetailActivity.class)
                        .putExtra("bid", bid)
                        .putExtra("lenders", lenders)
                        .putExtra("yue_type", list_data.get(0).getYue_type())
                        .putExtra("YD_ID", getIntent().getStringExtra("YD_ID")));
                break;
            case R.id.rel_payer_money:
                // The price copied in loadDetail becomes the payment total. A click before any
                // successful load sends null.
                startActivity(new Intent(this, PayActivity.class)
                        .putExtra("total", price)
                        .putExtra("orderId", getIntent().getStringExtra("YD_ID")));
                break;
            case R.id.rel_tv_xs_detail:
            case R.id.rel_tv_xs_xq:
                // Consultation uses v_appointment_id as its YD_ID, unlike the other screens, and
                // always passes type "2".
                startActivity(new Intent(this, ConsultDetailActivity.class)
                        .putExtra("YD_ID", list_data.get(0).getV_appointment_id())
                        .putExtra("aid", aid)
                        .putExtra("type", "2")
                        .putExtra("bid", bid));
                break;
            case R.id.rel_zz_yd://约定完成
            case R.id.tv_modify_FInsh_yd01:
            case R.id.tv_modify_FInsh_yd:
            case R.id.tv_modify_yd_01:
            case R.id.tv_modify_finsh_yd_01:
                // Completion receives the reply's appointment_id under the YD_ID key, not the
                // caller's order id.
                startActivity(new Intent(this, FinshYdActivity.class)
                        .putExtra("YD_ID", list_data.get(0).getAppointment_id())
                        .putExtra("aid", aid)
                        .putExtra("bid", bid));
                break;
            case R.id.tv_modify_modfiy_yd_price01:
            case R.id.tv_modify_modfiy_yd_price:
            case R.id.tv_modify_have_price:
            case R.id.tv_modify_have_price_01:
                // All four price buttons open the same modify screen with the caller's order id.
                startActivity(new Intent(this, ModifyPriceActivity.class)
                        .putExtra("YD_ID", getIntent().getStringExtra("YD_ID"))
                        .putExtra("bid", bid));
                break;


            case R.id.rel_tv_add_yueding:
                // The same open flag as in loadDetail chooses the join endpoint over the rest
                // endpoint.
                if (getIntent().getStringExtra("open").equals("1")) {
                    addYd("https://api.example/Liuopenjoin/join");
                } else {
                    addYd("https://api.example/Addappointment/rest");
                }

                break;

            case R.id.tv_send_money:
            case R.id.tv_modify_yd_send_money:
                String type1;
                if (getIntent().getStringExtra("bid") != null) {
                    type1 = "2";
                } else {
                    type1 = "1";
                }
                // Example: num "1" with open "0" opens the password dialog if a "pass" key is
                // saved, and otherwise opens the set-password screen with type "0". num "2", or
                // open "1", opens MoneyNumberActivity instead. num is null before the first load.
                if (num.equals("1") && !getIntent().getStringExtra("open").equals("1")) {
                    if (SPUtils.contains(this, "pass")) {
                        // A new dialog is created on each tap and replaces the field, which the
                        // dialog callbacks and payOff later dismiss.
                        dialogWidget = new DialogWidget(this, getDecorViewDialog());
                        dialogWidget.show();
                    } else {
                        startActivity(new Intent(this, SetPayPWActivity.class)
                                .putExtra("type", "0"));
                    }

                } else {
                    Log.d(TAG, "onViewClicked: " + type1);
                    startActivity(new Intent(this, MoneyNumberActivity.class)
                            .putExtra("bid", bid)
                            .putExtra("yue_type", list_data.get(0).getYue_type())
                            .putExtra("YD_ID", getIntent().getStringExtra("YD_ID")));
                }
                break;


        }
    }


    //添加约定
    private void addYd(String url) {
        // Posts the order id and token to the chosen endpoint. On status "200" it reloads the
        // detail so the state and action group change; otherwise it shows the server message.
        // Network errors are left to JsonCallback.
        OkGo.<TongYongModel>post(url).tag(this).params("order_id", getIntent().getStringExtra("YD_ID"))
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .execute(new JsonCallback<TongYongModel>() {
                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        // Status is compared as the string "200", as in loadDetail.
                        if (response.body().getStatus().equals("200")) {
                            loadDetail();
                        } else {
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * The views are bound again after the superclass has run. ButterKnife needs every bound id in
     * the current content view, so this bind depends on the layout already being set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 初始化组件的可见和不可见：先全部隐藏，再按 num 显示对应的一组
     * 1 已完成
     * 2 待付款
     * 3 找人
     * 4 报酬有修改
     * 5 报酬未修改
     * 6 进行中
     * 7 协商中的
     * 8 已完成
     * 9 进行中 - 未修改
     * 10 进行中 - 已修改
     * 其他值只隐藏
     */
    private void showActionGroup(int num) {
        // All ten containers are hidden first, so at most one group stays visible whatever was
        // shown before.
        relTvSendMoneyDetail.setVisibility(View.GONE);
        relPayerMoney.setVisibility(View.GONE);
        relTvAddYueding.setVisibility(View.GONE);
        relModifyAndPrice.setVisibility(View.GONE);
        relModifySendMoney.setVisibility(View.GONE);
        relZzYd.setVisibility(View.GONE);
        tvXishangDetail.setVisibility(View.GONE);
        relTvXieSAndMoneyDetail.setVisibility(View.GONE);
        rel_Modify_Yd.setVisibility(View.GONE);
        relModifyPriceAndFinshYd.setVisibility(View.GONE);

        // The parameter num shadows the String field num, and only the parameter is read here.
        switch (num) {
            case 1:
                relTvSendMoneyDetail.setVisibility(View.VISIBLE);
                break;
            case 2:
                relPayerMoney.setVisibility(View.VISIBLE);
                break;
            case 3:
                relTvAddYueding.setVisibility(View.VISIBLE);
                break;
            case 4:
                relModifyAndPrice.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Debug trace for group 5.
                Log.d(TAG, "showActionGroup:5555555555555555 ");
                relModifySendMoney.setVisibility(View.VISIBLE);
                break;
            case 6:
                relZzYd.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvXishangDetail.setVisibility(View.VISIBLE);
                break;
            case 8:
                relTvXieSAndMoneyDetail.setVisibility(View.VISIBLE);
                break;
            case 9:
                rel_Modify_Yd.setVisibility(View.VISIBLE);
                break;
            case 10:
                relModifyPriceAndFinshYd.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Builds the password entry view shown inside dialogWidget, with an empty initial value. Its
     * three callbacks pay, cancel or open the password reset.
     */
    protected View getDecorViewDialog() {
        return PayPasswordView.getInstance("", this,
                new PayPasswordView.OnPayListener() {
                    @Override
                    public void onSurePay(String password) {
                        // The entered password goes straight to payOff, which dismisses the dialog
                        // whatever the result.
                        payOff(password);
                    }

                    @Override
                    public void onCancelPay() {
                        // The reference is cleared after dismissing, so a later tap in
                        // onViewClicked creates a fresh dialog.
                        dialogWidget.dismiss();
                        dialogWidget = null;
                    }

                    @Override
                    public void onFoget() {

                        // Forgetting the password opens the set-password screen with type "2" and
                        // dismisses the dialog. The reference is kept until the next tap replaces
                        // it.
                        startActivity(new Intent(YdDetailActivity.this, SetPayPWActivity.class)
                                .putExtra("type", "2"));
                        dialogWidget.dismiss();
                    }
                }).getView();
    }

    private void payOff(String password) {
        Gson gson = new Gson();
        // Sends the token, the password and the fid list serialized by Gson. A list holding "42"
        // is sent as ["42"], and an empty list as [].
        OkGo.<MoneyOneNum>post("https://api.example/Onekeypayoff/rest").tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("payword", password)
                .params("fid", gson.toJson(list_num))
                .execute(new DialogCallback<MoneyOneNum>(this) {
                    @Override
                    public void onSuccess(Response<MoneyOneNum> response) {
                        Log.d("aaaaaaaaaa", "onSuccess: " + response.body().toString());
                        if (response.body().getStatus().equals("200")) {
                            // On success the dialog closes and the detail reloads to show the paid
                            // state. On failure the message is shown and the dialog closes too.
                            dialogWidget.dismiss();
                            loadDetail();
                        } else {
                            ToastMgr.builder.display(response.body().getMessage());
                            dialogWidget.dismiss();
                        }

                    }
                });
    }


    /**
     * Item sections from the last reply, read by position: 0 content, 1 receiver, 2 payer, 3
     * price.
     */
    private List<YdDetail.DataEntity.ItemsEntity> list = new ArrayList<>();

    /**
     * Holds the single data entity of the last reply. Clicks read yue_type and the appointment ids
     * from index 0.
     */
    private List<YdDetail.DataEntity> list_data = new ArrayList<>();
}
