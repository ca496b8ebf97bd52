/*
 * Shows an order's reward schedule period by period and lets the current user propose a new amount
 * for unpaid periods. onCreate sets up the header. getdata posts the saved token and the launching
 * intent's "YD_ID" and "bid" extras, fills the summary views, stores user_tag and period_tag, and
 * hands the periods list to initList. initList installs an adapter whose convert method uses each
 * period's status to choose the button's text, color, enabled state and click action, opening
 * either ModfiyPriceDialog or ModfiyPriceDetailActivity. convert calls equals on userTag and tag,
 * so a response that sets them must arrive before rows are drawn; a confirmed price edit calls
 * getdata again.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.dialog.ModfiyPriceDialog;
import com.renretia.ybt.model.Modfiy_price;
import com.renretia.ybt.util.ToastMgr;

import java.util.List;

public class ModifyPriceActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.price_content)
    TextView priceContent;
    @BindView(R.id.price_tv_yd_name)
    TextView priceTvYdName;
    @BindView(R.id.price_tv_money)
    TextView priceTvMoney;
    @BindView(R.id.price_iv_top)
    ImageView priceIvTop;
    @BindView(R.id.price_tv_name)
    TextView priceTvName;
    @BindView(R.id.price_listView)
    ListView priceListView;
    /**
     * Static reference to the running instance, set in onCreate and never cleared in this class.
     */
    public static ModifyPriceActivity modifyPriceActivity;
    /**
     * Copied from the response's user_tag; convert compares it with "1" to choose between the
     * editable button and the grey label.
     */
    private String userTag;
    /**
     * Only the value "2" is checked; it makes each row show its period number and grant time.
     */
    private String tag;//标记 确定一口价还是分期支付



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_price);
        modifyPriceActivity=this;
        ButterKnife.bind(this);
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Header.setText("修改报酬");
        // A selected TextView is what lets a marquee-ellipsized text scroll, if the layout sets
        // that mode.
        priceContent.setSelected(true);
    }


    @Override
    protected void getdata() {
        super.getdata();
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<Modfiy_price>post("https://api.service.example/Weigetperiodslist/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token",""))
                .params("orderid",getIntent().getStringExtra("YD_ID"))
                .params("bid",getIntent().getStringExtra("bid"))
                .execute(new DialogCallback<Modfiy_price>(this) {
                    @Override
                    public void onSuccess(Response<Modfiy_price> response) {
                        // A null data block counts as failure: the server's message is toasted and
                        // the screen closes.
                        if (response.body().getData()!=null){
                            // Shows nickname and mobile as "nick  (mobile)", with two spaces
                            // before the parenthesis.
                            priceTvName.setText(response.body().getData().getNickname()+"  ("+response.body().getData().getMobile()+")");
                            priceTvYdName.setText(response.body().getData().getFull_name());
                            priceTvMoney.setText(response.body().getData().getOrder_total());
                            userTag=response.body().getData().getUser_tag();
                            tag= response.body().getData().getPeriod_tag();
                            Glide.with(MyApplication.context).load(response.body().getData().getHead_images()).asBitmap().placeholder(R.drawable.lgo_head).into(priceIvTop);
                               // Without a periods list, initList is skipped, so after a reload
                               // the list keeps the adapter from the earlier load.
                               if (response.body().getData().getPeriods_list()!=null){
                                   initList(response.body().getData().getPeriods_list(),response.body().getData().getNickname());
                               }
                        }else {
                            ToastMgr.builder.display(response.body().getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<Modfiy_price> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * name is the nickname from the response and is only passed on to the edit dialog.
     */
    private void initList(List<Modfiy_price.DataEntity.PeriodsListEntity> periods_list, final String name) {
        // Each call sets a fresh adapter, so a reload after an edit replaces every row.
        priceListView.setAdapter(new Baseadapter< Modfiy_price.DataEntity.PeriodsListEntity>(periods_list,this, R.layout.item_modfiy_price) {
            @Override
            public void convert(ViewHolder holder, final Modfiy_price.DataEntity.PeriodsListEntity periodsListEntity) {
                LinearLayout linear = holder.getView(R.id.linear_time_and_data);
                LinearLayout linear_pay = holder.getView(R.id.linear_return_and_pay);
                TextView tv_priceStatus = holder.getView(R.id.yd_tv_value_price_status);
                TextView detail = holder.getView(R.id.yd_tv_detail);
                // Pay price and rest price are shown exactly as the server sends them; the price
                // field is only set when it is non-null.
                holder.setText(R.id.yd_tv_value_price,periodsListEntity.getPay_price());//报酬
                holder.setText(R.id.yd_tv_rutern_code,periodsListEntity.getRest_price());//残值
                if (periodsListEntity.getPrice()!=null){
                    holder.setText(R.id.yd_tv_pay_name,periodsListEntity.getPrice());
                }

                // This one view serves, by status, as the edit button, a grey inert label, or a
                // link to the detail screen.
                TextView tv_modify = holder.getView(R.id.yd_tv_value_modfi);
                // Only an unknown status hides the button, and only a paid row with a changed
                // reward shows the detail link.
                tv_modify.setVisibility(View.VISIBLE);
                detail.setVisibility(View.GONE);
                //若不一口价，设置第几期提示
                if (tag.equals("2")){
                    // Period number and grant time are filled only for tag "2"; for other tags
                    // this block is not touched here.
                    linear.setVisibility(View.VISIBLE);
                    holder.setText(R.id.yd_tv_value_code, periodsListEntity.getNum());
                    holder.setText(R.id.yd_tv_value_name, periodsListEntity.getGrant_time());
                }
                // Status strings handled: "1" unpaid, "5" and "6" paid, "2" and "4" reward
                // changed; any other value, such as "3", falls to default.
                switch (periodsListEntity.getStatus()){
                    case "1":
                        //未付款
                        tv_modify.setEnabled(true);
                        // Unpaid rows never show the status text or the return-and-pay block.
                        tv_priceStatus.setVisibility(View.GONE);
                        // The edit action is offered only when userTag is "1"; any other value
                        // gets the grey label.
                        if (userTag.equals("1")){
                            //是本人
                            tv_modify.setText("修改");
                            tv_modify.setBackgroundColor(getResources().getColor(R.color.title_status));
                            tv_modify.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog receives this period's current pay price, bid,
                                    // order id, fid and the nickname, so an edit targets exactly
                                    // this period.
                                    final ModfiyPriceDialog dialog=new ModfiyPriceDialog(ModifyPriceActivity.this,R.style.MyDialogStyles, periodsListEntity.getPay_price(), getIntent().getStringExtra("bid"),getIntent().getStringExtra("YD_ID"),periodsListEntity.getFid(),name);

                                    dialog.show();
                                    dialog.setSucess(new ModfiyPriceDialog.onSucessText() {
                                        @Override
                                        public void onPriceSent(String text) {
                                            // The toast says the other side must accept before the
                                            // price changes, so getdata reloads the list from the
                                            // server instead of patching this row.
                                            getdata();
                                            ToastMgr.builder.display("已通知对方，待对方接受价格才发生更改");
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                        }else {
                            //是对方
                            tv_modify.setText("未放款");
                            tv_modify.setBackgroundColor(Color.parseColor("#999999"));
                            // Clearing the listener makes the grey label do nothing when tapped.
                            tv_modify.setOnClickListener(null);

                        }

                        linear_pay.setVisibility(View.GONE);//停用下面金额退回
                        break;
                    // No break here: status "6" falls through and is drawn exactly like "5".
                    case "6":
                        //付尾款后的展示方式    如果付款后有修改展示按钮

                    case "5":
                        //已付全部款
                        tv_priceStatus.setVisibility(View.GONE);
                        linear_pay.setVisibility(View.GONE);
                        tv_modify.setText("已放款");
                        tv_modify.setBackgroundColor(Color.parseColor("#999999"));
                        // The button stays disabled for paid rows, so the detail link is the only
                        // way in.
                        tv_modify.setEnabled(false);
                        // Only mod_tag "1" shows the detail link, the return-and-pay block and the
                        // status text, reversing the hiding done just above.
                        if (periodsListEntity.getMod_tag().equals("1")){
                            //报酬有修改，显示详情
                            detail.setVisibility(View.VISIBLE);
                            linear_pay.setVisibility(View.VISIBLE);
                            tv_priceStatus.setText("报酬有修改");
                            tv_priceStatus.setVisibility(View.VISIBLE);
                            detail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The detail screen is opened with this period's fid and the
                                    // order's YD_ID.
                                    startActivity(new Intent(ModifyPriceActivity.this, ModfiyPriceDetailActivity.class).putExtra("fid",periodsListEntity.getFid()).putExtra("YD_ID",getIntent().getStringExtra("YD_ID")));
                                }
                            });
                        }

                        break;
                    // Status "2" turns the button into a detail link and keeps the return-and-pay
                    // block hidden.
                    case "2":
                        //报酬被修改
                        tv_priceStatus.setVisibility(View.VISIBLE);
                        tv_modify.setText("详情");
                        tv_priceStatus.setText("报酬有修改");
                        tv_modify.setBackgroundColor(getResources().getColor(R.color.title_status));
                        tv_modify.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(ModifyPriceActivity.this, ModfiyPriceDetailActivity.class).putExtra("fid", periodsListEntity.getFid()).putExtra("YD_ID",getIntent().getStringExtra("YD_ID")));
                            }
                        });
                        linear_pay.setVisibility(View.GONE);
                        tv_modify.setEnabled(true);
                        break;
                    // Matches "2" except that the return-and-pay block is shown.
                    case "4":
                        //报酬被修改
                        tv_priceStatus.setText("报酬有修改");
                        tv_modify.setText("详情");
                        tv_modify.setBackgroundColor(getResources().getColor(R.color.title_status));
                        tv_priceStatus.setVisibility(View.VISIBLE);
                        linear_pay.setVisibility(View.VISIBLE);
                        tv_modify.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(ModifyPriceActivity.this, ModfiyPriceDetailActivity.class).putExtra("fid", periodsListEntity.getFid()).putExtra("YD_ID",getIntent().getStringExtra("YD_ID")));
                            }
                        });
                        tv_modify.setEnabled(true);
                        break;
                    // For any unlisted status the button and both extra blocks are hidden.
                    default:
                        tv_priceStatus.setVisibility(View.GONE);
                        tv_modify.setVisibility(View.GONE);
                        linear_pay.setVisibility(View.GONE);
                        tv_modify.setEnabled(false);
                        break;
                }
            }
        });
    }

}
