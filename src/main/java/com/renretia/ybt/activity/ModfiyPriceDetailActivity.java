/*
 * Shows a proposed change to the payout reward on one order and lets the user accept it, refuse it
 * or stop the order. getdata posts the order id and fid from the launching intent. It reads a tag
 * string from the reply to choose which value rows and button groups appear, and stores rid,
 * lenders and the price strings in fields. The click handlers then read those fields: refusing
 * hands them to RefusePriceDialog, the receiver's accept posts rid directly, and the payer's
 * accept goes through a confirm dialog, an optional auto-invalid check and a payment-password
 * dialog before posting. getdata must succeed before any button is used, since every later request
 * sends the stored rid.
 */
package com.renretia.ybt.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.AppManager;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.dialog.RefusePriceDialog;
import com.renretia.ybt.model.CheckYD;
import com.renretia.ybt.model.ModfiyPriceDetal;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.PayPasswordView;
import com.renretia.ybt.util.SPUtils;
import com.renretia.ybt.util.ToastMgr;

import java.util.Timer;
import java.util.TimerTask;

public class ModfiyPriceDetailActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView iv_Back;
    @BindView(R.id.tv_header)
    TextView tv_Header;
    @BindView(R.id.tv_who_price)
    TextView tvWhoPrice;
    @BindView(R.id.yd_tv_value_price)
    TextView ydTvValuePrice;
    @BindView(R.id.yd_tv_pay_name)
    TextView ydTvPayName;
    @BindView(R.id.yd_tv_rutern_code)
    TextView ydTvRuternCode;
    @BindView(R.id.yd_tv_value_price01)
    TextView ydTvValuePrice01;
    @BindView(R.id.yd_tv_pay_name01)
    TextView ydTvPayName01;
    @BindView(R.id.yd_tv_rutern_code01)
    TextView ydTvRuternCode01;
    /**
     * Holds the second row of values (the views ending in 01); getdata makes it visible only for
     * tags 2, 4, 5 and 8, where two sets of figures are compared side by side.
     */
    @BindView(R.id.modfiy_linear)
    LinearLayout modfiyLinear;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_argee)
    TextView tvArgee;
    /**
     * The accept/refuse buttons; getdata shows this group only for tag 3 and hides it for tags 2,
     * 5, 6 and 8, while other tags leave the layout's own visibility.
     */
    @BindView(R.id.linear_argee_refuse)
    LinearLayout linearArgeeRefuse;
    @BindView(R.id.tv_finsh_yd)
    TextView tvFinshYd;
    @BindView(R.id.tv_argee_payer)
    TextView tvArgeePayer;
    /**
     * Stop-order group made visible only for tag 2; the separate group bound below is shown for
     * tags 4, 6 and 7.
     */
    @BindView(R.id.linear_finsh_yd)
    LinearLayout linearFinshYd;
    @BindView(R.id.price_content)
    TextView priceContent;
    @BindView(R.id.linear_return_and_pay)
    LinearLayout linearReturnAndPay;
    @BindView(R.id.linear_only_zz_yd)
    LinearLayout linearonlyFinshYd;

    /**
     * Sent with every accept and refuse request. getprice sets it from info for tags 1, 3 and 6,
     * tag 2 sets it from other, and every other tag leaves it null.
     */
    private String rid;
    private String tag;
    /**
     * payprice, rest_price and price are filled only by getprice, so they stay null unless the tag
     * was 1, 3 or 6; they are read only when building the refuse dialog.
     */
    private String payprice;
    private String rest_price;
    private String price;
    /**
     * Compared with "1" in showNormalDialog to decide whether the auto-invalid check and password
     * step are skipped.
     */
    private String lenders;
    /**
     * Created in CheckYD each time a password is needed; the cancel path dismisses it and drops
     * the reference.
     */
    private DialogWidget dialogWidget;
    /**
     * Assigned in onCreate, so it points at the most recently created instance; nothing in this
     * class clears it.
     */
    public static ModfiyPriceDetailActivity modfiyPriceDetailActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modfiy_price_detail);
        ButterKnife.bind(this);
        modfiyPriceDetailActivity = this;
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_Header.setText("修改报酬详情");
        priceContent.setSelected(true);
    }

    @Override
    protected void getdata() {
        // The base hook runs first, then the detail request is sent.
        super.getdata();
        // The request is tagged with this activity so it can be grouped by it. The token defaults
        // to an empty string when none is stored, and orderid and fid come from the intent extras
        // "YD_ID" and "fid".
        OkGo.<ModfiyPriceDetal>post("https://userif.service.example/Weishowperiodsinfo/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("orderid", getIntent().getStringExtra("YD_ID"))
                .params("fid", getIntent().getStringExtra("fid"))
                .execute(new DialogCallback<ModfiyPriceDetal>(this) {
                    @Override
                    public void onSuccess(Response<ModfiyPriceDetal> response) {
                        // When data is null, only the server message is toasted and no view
                        // changes.
                        if (response.body().getData() != null) {
                            tag = response.body().getData().getTag();
                            lenders = response.body().getData().getLenders();
                            // The tag decides which figures fill which row. For example, tag 3
                            // shows the buttons, calls getprice and fills the first row from info,
                            // so a refuse dialog opened afterwards carries the same three figures
                            // the row shows.
                            switch (tag) {
                                // Tags 1, 3 and 6 are the only ones that call getprice, so only
                                // they make the refuse dialog's price arguments non-null.
                                case "1":
                                    tvWhoPrice.setText("己方修改后此次放款报酬:");
                                    getprice(response);
                                    ydTvValuePrice.setText(response.body().getData().getInfo().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getInfo().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getInfo().getRest_price());
                                    break;
                                // Own figures go in the first row and the other party's in the
                                // second; rid is taken from the other party's record.
                                case "2":
                                    tvWhoPrice.setText("乙方拒绝修改此次放款报酬:");
                                    modfiyLinear.setVisibility(View.VISIBLE);
                                    rid = response.body().getData().getOther().getRid();
                                    ydTvValuePrice.setText(response.body().getData().getOwn().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getOwn().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getOwn().getRest_price());

                                    ydTvValuePrice01.setText(response.body().getData().getOther().getPay_price());
                                    ydTvPayName01.setText(response.body().getData().getOther().getPrice());
                                    ydTvRuternCode01.setText(response.body().getData().getOther().getRest_price());
                                    linearFinshYd.setVisibility(View.VISIBLE);
                                    linearArgeeRefuse.setVisibility(View.GONE);
                                    break;
                                case "3":
                                    linearArgeeRefuse.setVisibility(View.VISIBLE);
                                    tvWhoPrice.setText("对方修改此次放款报酬:");
                                    getprice(response);
                                    ydTvValuePrice.setText(response.body().getData().getInfo().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getInfo().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getInfo().getRest_price());
                                    break;
                                // The row order is reversed here: the other party's figures go in
                                // the first row and own in the second. rid is not set.
                                case "4":
                                    tvWhoPrice.setText("本人拒绝修改此次放款报酬:");
                                    modfiyLinear.setVisibility(View.VISIBLE);
                                    linearonlyFinshYd.setVisibility(View.VISIBLE);

                                    ydTvValuePrice01.setText(response.body().getData().getOwn().getPay_price());
                                    ydTvPayName01.setText(response.body().getData().getOwn().getPrice());
                                    ydTvRuternCode01.setText(response.body().getData().getOwn().getRest_price());

                                    ydTvValuePrice.setText(response.body().getData().getOther().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getOther().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getOther().getRest_price());
                                    break;
                                // Same row order as tag 2 (own first, other second), but rid is
                                // left untouched.
                                case "5":
                                    tvWhoPrice.setText("己方查看自己同意乙方修改后的详情:");
                                    linearArgeeRefuse.setVisibility(View.GONE);
                                    modfiyLinear.setVisibility(View.VISIBLE);
                                    ydTvValuePrice.setText(response.body().getData().getOwn().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getOwn().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getOwn().getRest_price());

                                    ydTvValuePrice01.setText(response.body().getData().getOther().getPay_price());
                                    ydTvPayName01.setText(response.body().getData().getOther().getPrice());
                                    ydTvRuternCode01.setText(response.body().getData().getOther().getRest_price());
                                    break;
                                case "6":
                                    tvWhoPrice.setText("对方修改此次放款报酬并且本人已同意:");
                                    linearArgeeRefuse.setVisibility(View.GONE);
                                    linearonlyFinshYd.setVisibility(View.VISIBLE);
                                    getprice(response);
                                    ydTvValuePrice.setText(response.body().getData().getInfo().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getInfo().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getInfo().getRest_price());
                                    break;
                                // Shows info figures without calling getprice, so rid and the
                                // price fields remain unset.
                                case "7":
                                    tvWhoPrice.setText("己方修改此次放款报酬并且对方已接受:");
                                    ydTvValuePrice.setText(response.body().getData().getInfo().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getInfo().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getInfo().getRest_price());
                                    linearonlyFinshYd.setVisibility(View.VISIBLE);
                                    break;
                                // Uses tag 4's order, other party first and own second, and hides
                                // the accept/refuse buttons.
                                case "8":
                                    tvWhoPrice.setText("甲方同意修改此次放款报酬:");
                                    linearArgeeRefuse.setVisibility(View.GONE);
                                    modfiyLinear.setVisibility(View.VISIBLE);

                                    ydTvValuePrice.setText(response.body().getData().getOther().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getOther().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getOther().getRest_price());

                                    ydTvValuePrice01.setText(response.body().getData().getOwn().getPay_price());
                                    ydTvPayName01.setText(response.body().getData().getOwn().getPrice());
                                    ydTvRuternCode01.setText(response.body().getData().getOwn().getRest_price());
                                    break;
                                // Any unknown tag fills the first row from info with no visibility
                                // change and no fields stored.
                                default:
                                    ydTvValuePrice.setText(response.body().getData().getInfo().getPay_price());
                                    ydTvPayName.setText(response.body().getData().getInfo().getPrice());
                                    ydTvRuternCode.setText(response.body().getData().getInfo().getRest_price());
                                    break;
                            }
                        } else {
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }

                    // Copies the info record into the activity fields; although declared inside
                    // the callback, it writes activity state that the click handlers read later.
                    private void getprice(Response<ModfiyPriceDetal> response) {
                        payprice = response.body().getData().getInfo().getPay_price();
                        price = response.body().getData().getInfo().getPrice();
                        rest_price = response.body().getData().getInfo().getRest_price();
                        rid = response.body().getData().getInfo().getRid();
                    }

                    // Adds nothing beyond DialogCallback's own error handling.
                    @Override
                    public void onError(Response<ModfiyPriceDetal> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Single handler for five view ids; both stop-order ids share one branch.
     */
    @OnClick({R.id.tv_finsh_yd, R.id.tv_refuse, R.id.linear_only_zz_yd, R.id.tv_argee, R.id.tv_argee_payer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //拒绝
            case R.id.tv_refuse:
                // The dialog gets the order id, rid and the three price strings exactly as getdata
                // left them, which may be null for tags other than 1, 3 and 6.
                RefusePriceDialog dialog = new RefusePriceDialog(ModfiyPriceDetailActivity.this, R.style.MyDialogStyles,getIntent().getStringExtra("YD_ID"), rid, price, payprice, rest_price);
                dialog.show();
                break;
            //终止
            case R.id.tv_finsh_yd:
            // Both stop controls open FinshYdActivity with no extras; this screen stays on the
            // back stack.
            case R.id.linear_only_zz_yd:
                startActivity(new Intent(this, FinshYdActivity.class));
                break;
            case R.id.tv_argee:
                Recverargee();
                break;
            case R.id.tv_argee_payer:
                //确认是否接受修改后的报酬
                showNormalDialog();
                break;
        }
    }

    //校验运单是否已自动失效
    private void CheckYD() {
        // Sends the same order id and rid with an empty payword; the reply decides whether a
        // payment password is needed before payerArgee runs.
        OkGo.<CheckYD>post("https://userif.service.example/Weiaidagreebid/checkAutoInvalid")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("orderid", getIntent().getStringExtra("YD_ID"))
                .params("rid", rid)
                .params("payword", "")
                .execute(new JsonCallback<CheckYD>() {
                    @Override
                    public void onSuccess(Response<CheckYD> response) {
                        // A status other than "200" is ignored silently: no toast and no further
                        // request.
                        if (response.body().getStatus().equals("200")) {
                            // When invalid is not "1", a password is required. If a "pass" key
                            // exists in SPUtils the password dialog opens; otherwise the user is
                            // sent to set one with type "0", and the acceptance is not sent until
                            // they tap again.
                            if (!response.body().getData().getInvalid().equals("1")) {
                                if (SPUtils.contains(ModfiyPriceDetailActivity.this, "pass")) {
                                    //支付密码框
                                    dialogWidget = new DialogWidget(ModfiyPriceDetailActivity.this, getDecorViewDialog());
                                    dialogWidget.show();
                                } else {
                                    startActivity(new Intent(ModfiyPriceDetailActivity.this, SetPayPWActivity.class).putExtra("type", "0"));
                                }
                            } else {
                                // When invalid is "1", acceptance is posted at once with an empty
                                // password.
                                payerArgee("");
                            }
                        }
                    }
                });
    }

    //付款方同意修改后的报酬
    private void payerArgee(String password) {
        // password is "" on the lender and auto-invalid paths and the typed value on the
        // password-dialog path.
        OkGo.<ModfiyPriceDetal>post("https://userif.service.example/Weiaidagreebid/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("orderid", getIntent().getStringExtra("YD_ID"))
                .params("rid", rid)
                .params("payword", password)
                .execute(new JsonCallback<ModfiyPriceDetal>() {
                    @Override
                    public void onSuccess(Response<ModfiyPriceDetal> response) {
                        if (response.body().getStatus().equals("200")) {
                            // Closes ModifyPriceActivity through AppManager and then this screen,
                            // so the user lands on whatever was below both.
                            AppManager.finishActivity(ModifyPriceActivity.class);
                            finish();
                        } else {
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });

    }

    //接收方同意修改的报酬
    private void Recverargee() {
        // Receiver-side acceptance sends no password, only token, order id and rid.
        OkGo.<ModfiyPriceDetal>post("https://userif.service.example/Weibidagree/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("orderid", getIntent().getStringExtra("YD_ID"))
                .params("rid", rid)
                .execute(new JsonCallback<ModfiyPriceDetal>() {
                    @Override
                    public void onSuccess(Response<ModfiyPriceDetal> response) {
                        if (response.body().getStatus().equals("200")) {
                            ToastMgr.builder.display("您已接受对方修改的报酬，接下来放款报酬将按照修改后的报酬发放");
                            // Waits 2 * 1000 = 2000 ms so the success toast is seen before both
                            // screens close; the task runs on the new Timer's own background
                            // thread.
                            new Timer().schedule(new TimerTask() {
                                public void run() {
                                    AppManager.finishActivity(ModifyPriceActivity.class);
                                    finish();
                                }
                            }, 2 * 1000);
                        } else {
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the password entry view shown inside dialogWidget; its listener links the three
     * outcomes back to this activity.
     */
    protected View getDecorViewDialog() {
        PayPasswordView payPasswordView = PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                // The dialog is left open here: on success payerArgee finishes the activity, and
                // on failure the message is toasted while the dialog stays for another try.
                payerArgee(password);
            }

            @Override
            public void onCancelPay() {
                // Dismisses the password dialog and drops the reference; CheckYD creates a new one
                // next time.
                dialogWidget.dismiss();
                dialogWidget = null;
            }

            @Override
            public void onFoget() {
                // Opens the password screen with type "2" and dismisses the dialog, but keeps the
                // reference.
                startActivity(new Intent(ModfiyPriceDetailActivity.this, SetPayPWActivity.class).putExtra("type", "2"));
                dialogWidget.dismiss();
            }
        });
        return payPasswordView.getView();
    }

    /**
     * Confirmation step for the payer's accept; the sure button chooses between a direct accept
     * and the CheckYD path.
     */
    private void showNormalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View v = LayoutInflater.from(this).inflate(R.layout.start_work_or_no, null);
        TextView btn_sure = v.findViewById(R.id.diaog_native);
        TextView btn_cancel = v.findViewById(R.id.diaog_cancle);
        TextView tvPrice = v.findViewById(R.id.tv_price);
        tvPrice.setText("您是否接受对方修改的报酬，接受后放款报酬将按照修改后的报酬进行放款");
        // Content is replaced only after show, because AlertDialog installs its own layout when
        // first shown and would overwrite a view set earlier.
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When lenders is "1", acceptance is posted with an empty password; otherwise
                // CheckYD decides whether a password is needed first.
                if (lenders.equals("1")) {
                    payerArgee("");
                } else {
                    CheckYD();
                }
                // Dismissed right after the request starts, without waiting for its reply.
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }
}
