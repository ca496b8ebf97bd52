/*
 * Lets the user pay one order by one of four ways: balance with a pay password, WeChat, Alipay, or
 * an offline page. Tapping a row sets payType and redraws the price, and the pay button then
 * dispatches on payType. The balance path goes isSetPwd, then the password dialog, then lfpay.
 * WeChat builds a PayReq from the server reply and hands it to the WeChat SDK. Alipay runs
 * PayTask.payV2 on a worker thread and posts the result to mHandler on the main thread. The fields
 * orderId, total and payType, and the static MyApplication.isClose checked in onRestart, tie these
 * paths together.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.AppManager;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.AgreeModel;
import com.renretia.ybt.model.MoRenPhoneModel;
import com.renretia.ybt.model.PayModel;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.PayPasswordView;
import com.renretia.ybt.util.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checkout for one order. It needs a numeric "total" string and an "orderId" in the intent. The
 * user picks one of four payment ways and tv_pay dispatches on payType.
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    /**
     * Radio for payType 0; each rb field is checked by its matching rl row click, never tapped
     * directly here.
     */
    @BindView(R.id.rb_lf)
    RadioButton rbLf;
    @BindView(R.id.rl_lf)
    RelativeLayout rlLf;
    @BindView(R.id.rb_offline)
    RadioButton rbOffline;
    @BindView(R.id.rl_offline)
    RelativeLayout rlOffline;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Filled in onCreate with all four radios so setSelect can clear every one before a row checks
     * its own.
     */
    List<RadioButton> rbs = new ArrayList<>();
    /**
     * Starts at 0, so tapping pay before choosing any row takes the balance-password path.
     */
    int payType = 0;//判断支付 0--零分支付；1--微信支付；2--支付宝支付；3--线下支付

    /**
     * Password entry view whose listener, set in onCreate, forwards the typed password to lfpay.
     */
    PayPasswordView ppv;
    /**
     * Dialog that hosts ppv's view; isSetPwd shows it and the ppv listener dismisses it.
     */
    DialogWidget dialogWidget;
    /**
     * Base order amount, parsed once in onCreate; the WeChat and Alipay rows only display a fee on
     * top of it.
     */
    private Double total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        tvHeader.setText("支付");
        rbs.add(rbLf);
        rbs.add(rbOffline);
        rbs.add(rbWx);
        rbs.add(rbZfb);
        // A missing "total" extra throws NullPointerException and non-numeric text throws
        // NumberFormatException, so the screen cannot open without a valid number; for example
        // "12.5" shows as "12.5元".
        total = Double.parseDouble(getIntent().getStringExtra("total"));
        tvTotal.setText(total + "元");
        tvPay.setText("支付" + total + "元");
        ppv = PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                // lfpay only starts an asynchronous request, so the dialog below closes before any
                // reply comes back.
                lfpay(password);
                dialogWidget.dismiss();//消失密码框
                // Clearing the typed digits and redrawing makes the next opening of the dialog
                // start empty.
                ppv.mList.clear();
                ppv.updateUi();
            }

            @Override
            public void onCancelPay() {
                dialogWidget.dismiss();//消失密码框
            }

            @Override
            public void onFoget() {
                //忘记密码
                startActivity(new Intent(PayActivity.this, SetPayPWActivity.class).putExtra("type", "2"));
                // Finishing here means this checkout is not waiting on the back stack behind the
                // reset screen opened with type "2".
                finish();
            }
        });
        dialogWidget = new DialogWidget(this, ppv.getView());
        // Read after the dialog setup; every payment request sends this value as order_code, and
        // the offline screen gets it as "order_id". A missing extra leaves it null.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // isClose is static and is set by the cancel confirmation and by a successful balance
        // payment, so returning to this screen after either of those closes it. Nothing here
        // resets the flag.
        if (MyApplication.isClose) {
            finish();
        }
    }

    @OnClick({R.id.iv_header_back, R.id.rl_lf, R.id.rl_wx, R.id.rl_zfb, R.id.rl_offline, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                BounceTopEnter mBasIn = new BounceTopEnter();
                SlideBottomExit mBasOut = new SlideBottomExit();
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("是否确定取消支付")//
                        .showAnim(mBasIn)//
                        .dismissAnim(mBasOut)//
                        .show();
                // The first listener belongs to the left button and only closes the dialog. The
                // second belongs to the right button and leaves checkout.
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                Log.i("=======", "点击取消");
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                Log.i("=======", "点击确定");
                                // Before finishing, this sets shared static state read elsewhere,
                                // closes MorePeopleYdDetailActivity through AppManager and posts
                                // "update" through YuEEvent.
                                HomeActivity.mIndex = 3;
                                MyApplication.isClose = true;
                                AppManager.finishActivity(MorePeopleYdDetailActivity.class);
                                YuEEvent.setMessage("update");
                                finish();
                            }
                        });
                break;
            case R.id.rl_lf://零分支付
                setSelect(false);
                rbLf.setChecked(true);
                payType = 0;
                // Balance and offline show the plain total, which also undoes the fee text left by
                // a previous WeChat or Alipay choice.
                tvTotal.setText(total + "元");
                tvPay.setText("支付" + total + "元");
                break;
            case R.id.rl_wx://微信支付
                setSelect(false);
                rbWx.setChecked(true);
                payType = 1;
                // WeChat and Alipay display total plus 0.6%: for total 100, 100 + 0.6 shows
                // "100.6元". This figure is only displayed; wxpay and zfbpay send the order code,
                // not an amount.
                tvTotal.setText((total + total * 0.006) + "元");
                tvPay.setText("支付" + (total + total * 0.006) + "元");
                break;
            case R.id.rl_zfb://支付宝支付
                setSelect(false);
                rbZfb.setChecked(true);
                payType = 2;
                tvTotal.setText((total + total * 0.006) + "元");
                tvPay.setText("支付" + (total + total * 0.006) + "元");
                break;
            case R.id.rl_offline://线下支付
                setSelect(false);
                rbOffline.setChecked(true);
                payType = 3;
                tvTotal.setText(total + "元");
                tvPay.setText("支付" + total + "元");
                break;
            case R.id.tv_pay://立即支付
                // Values outside 0 to 3 fall through and do nothing.
                switch (payType) {
                    case 0:
                        isSetPwd();
                        break;
                    case 1:
                        wxpay();
                        break;
                    case 2:
                        zfbpay();
                        break;
                    case 3:
                        // Offline payment is left to UderLineActivity; this screen stays open
                        // underneath.
                        startActivity(new Intent(this,UderLineActivity.class).putExtra("order_id",orderId));
                        break;
                }
                break;
        }
    }

    /**
     * Sets every radio in rbs to isCheck. Callers pass false and then check one radio, so the four
     * rows act as a single choice.
     */
    public void setSelect(Boolean isCheck) {
        for (int i = 0; i < rbs.size(); i++) {
            rbs.get(i).setChecked(isCheck);
        }
    }

    /**
     * Asks the server whether a pay password exists. Data status "1" opens the password dialog;
     * any other value offers to open SetPayPWActivity with type "0". A network error is only
     * logged, so the user sees no feedback.
     */
    private void isSetPwd() {
        OkGo.<MoRenPhoneModel>get("https://userif.payapp.example/Mttuserinfo/getPayname")//
                .tag(this)//
                .params("token", UserManager.getManager(this).getToken())
                .execute(new JsonCallback<MoRenPhoneModel>() {


                    @Override
                    public void onSuccess(Response<MoRenPhoneModel> response) {
                        if (response.body().getData().getStatus().equals("1")) {
                            //弹出支付密码框
                            dialogWidget.show();
                        } else {
                            final NormalDialog dialog = new NormalDialog(PayActivity.this);
                            dialog.content("尚未设置支付密码?")//
                                    .style(NormalDialog.STYLE_ONE)
                                    .btnText("暂不设置", "前去设置")//
                                    .btnNum(2)
                                    .show();
                            dialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                        }
                                    },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            //前去设置支付密码
                                            startActivity(new Intent(PayActivity.this, SetPayPWActivity.class).putExtra("type", "0"));
                                            // The setup screen opens on top of this one, so the
                                            // user can come back and tap pay again once the
                                            // password is set.
                                            dialog.dismiss();
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onError(Response<MoRenPhoneModel> response) {
                        Log.d("error", "网络请求错误");
                    }

                });
    }

    /**
     * Posts the token, type 0, the order code and the entered password. Status "200" opens
     * PayResultActivity and sets isClose, so this screen finishes on its next onRestart; other
     * statuses leave it open for a retry.
     */
    private void lfpay(String payword) {
        OkGo.<AgreeModel>post("https://userif.payapp.example/Balancepayment/rest")//
                .tag(this)//
                .params("token", UserManager.getManager(this).getToken())
                .params("type", 0)
                .params("order_code", orderId)
                .params("payword", payword)
                .execute(new JsonCallback<AgreeModel>() {
                    @Override
                    public void onSuccess(Response<AgreeModel> response) {
                        // The server message is toasted whatever the status.
                        AppToast.makeShortToast(PayActivity.this, response.body().getMessage());
                        if (response.body().getStatus().equals("200")) {
                            startActivity(new Intent(PayActivity.this, PayResultActivity.class));
                            MyApplication.isClose = true;
                        } else {
                            AppToast.makeShortToast(PayActivity.this, response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AgreeModel> response) {
                        Log.d("error", "网络请求错误");
                    }

                });
    }

    /**
     * Asks the server to prepare a WeChat order. On status "200" it registers the returned app id
     * and copies the reply's fields into a PayReq for the WeChat app. This class does not receive
     * the outcome of the WeChat payment.
     */
    private void wxpay() {
        OkGo.<PayModel>post("https://userif.payapp.example/Wxrecharge/rest")//
                .tag(this)//
                .params("token", UserManager.getManager(this).getToken())
                .params("type", 0)
                .params("order_code", orderId)
                .execute(new JsonCallback<PayModel>() {
                    @Override
                    public void onSuccess(Response<PayModel> response) {
                        if (response.body().getStatus().equals("200")) {
                            // Created with the application context and no app id; the app id from
                            // the reply is registered on the next line before sendReq.
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(MyApplication.context, null);
                            // 将该app注册到微信
                            msgApi.registerApp(response.body().getData().getAppId());
                            PayReq request = new PayReq();
                            //微信公众号id
                            request.appId = response.body().getData().getAppId();
                            // 微信支付商户号
                            request.partnerId = response.body().getData().getPartnerId();
                            // 预付单Id
                            request.prepayId = response.body().getData().getPrepayId();
                            // 暂填写固定值
                            request.packageValue = "Sign=WXPay";
                            // 随机字符串
                            request.nonceStr = response.body().getData().getNonceStr();
                            // 时间戳
                            request.timeStamp = response.body().getData().getTimeStamp();
                            // 签名
                            request.sign = response.body().getData().getSign();
                            // 发送微信支付
                            msgApi.sendReq(request);
                        } else {
                            // A non-200 reply shows the server message, and no request reaches
                            // WeChat.
                            AppToast.makeShortToast(PayActivity.this, response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<PayModel> response) {
                        Log.d("error", "网络请求错误");
                    }

                });
    }


    /**
     * Tags Alipay result messages; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    String orderId;

    /**
     * Fetches an Alipay order string from the server. A non-null string is paid on a new thread,
     * and a null one only shows a toast. Network errors are only logged.
     */
    private void zfbpay() {
        OkGo.<AgreeModel>post("https://userif.payapp.example/Rsarecharge/rest")//
                .tag(this)//
                .params("token", UserManager.getManager(this).getToken())
                .params("type", 0)
                .params("order_code", orderId)
                .execute(new JsonCallback<AgreeModel>() {
                    @Override
                    public void onSuccess(Response<AgreeModel> response) {
                        final String orderInfo = response.body().getData();   // 订单信息
                        if (orderInfo != null) {
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 blocks until the user leaves the Alipay flow, so it
                                    // must not run on the main thread; true asks the SDK to show
                                    // its loading view.
                                    PayTask alipay = new PayTask(PayActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // Sends the result map back through mHandler, so the toast and
                                    // navigation run on the main thread rather than on the worker.
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            AppToast.makeShortToast(PayActivity.this, "订单信息为空，无法完成支付");
                        }
                    }

                    @Override
                    public void onError(Response<AgreeModel> response) {
                        Log.d("error", "网络请求错误");
                    }

                });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj always holds the payV2 result map put there by zfbpay's worker
                    // thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Unlike lfpay, this path does not set MyApplication.isClose; any status
                        // other than "9000" only shows a failure toast and stays on checkout.
                        startActivity(new Intent(PayActivity.this, PayResultActivity.class));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

}
