/*
 * Tops up a balance with an amount the user types and one of three payment routes picked from a
 * bottom popup. The amount field keeps at most two decimal places. The submit button validates the
 * amount, then payType, which the popup sets, chooses WeChat, Alipay or a hand-off to the
 * large-amount screen. WeChat and Alipay both first ask the server for an order. WeChat's reply
 * fills a PayReq sent through the API object made in onCreate, while Alipay's order string is paid
 * on a worker thread whose result returns to the main thread through mHandler. Showing the popup
 * dims the window, and touchoutsidedismiss restores it.
 */
package com.renretia.ybt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.model.WeiChatPay;
import com.renretia.ybt.util.ConstantsUtil;
import com.renretia.ybt.util.PayResult;
import com.renretia.ybt.util.ToastMgr;

import java.util.Map;

public class ChongZhiActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.et_money_chongzhi)
    EditText etMoney;
    @BindView(R.id.ll_chongZhi_parent)
    LinearLayout llChongZhiParent;
    @BindView(R.id.rl_chongZhi)
    LinearLayout rlChongZhi;
    @BindView(R.id.iv_head_chongZhi)
    ImageView ivHeadChongZhi;
    @BindView(R.id.tv_name_chongZhi)
    TextView tv_payType;
    @BindView(R.id.tv_chongZhi_daE)
    TextView tv_daE;

    @BindView(R.id.rl_bank_selector)
    RelativeLayout rlBankSelector;

    /**
     * Message code that marks Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Chosen route: 0 is WeChat, 1 is Alipay, 2 is the large-amount screen. It starts at 0 and is
     * written only by showPopup and the popup's buttons.
     */
    private int payType = 0;
    private static final String TAG = "ChongZhiActivity";
    /**
     * Created once in onCreate and used by weichatPay to hand the signed request to the WeChat
     * client.
     */
    private IWXAPI api;

    /**
     * The window attributes captured by showPopup. The dismiss listener reuses this same object to
     * reset alpha, so showPopup must run before any dismissal.
     */
    private WindowManager.LayoutParams wm;
    /**
     * Attached to every popup that showPopup builds. It undoes the 0.3 dimming by setting alpha
     * back to 1.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            wm.alpha = 1f;
            getWindow().setAttributes(wm);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        ButterKnife.bind(this);
        tvHeader.setText("充值");
        //创建微信API
        api = WXAPIFactory.createWXAPI(this, ConstantsUtil.APPID);

        etMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
                // A dot position of 0 or less skips text with no dot (-1) and text that starts
                // with one (0). If more than two digits follow the dot, the character just past
                // the second is deleted. For example, "12.345" has the dot at 2 and 3 decimals, so
                // delete(5, 6) leaves "12.34". The edit calls this watcher again, so a longer tail
                // is cut one character per pass.
                String temp = edt.toString();

                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    edt.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }


    @OnClick({R.id.iv_header_back, R.id.rl_bank_selector, R.id.tv_chongZhi_daE, R.id.tv_chongZhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.rl_bank_selector:
                showPopup();
                break;
            case R.id.tv_chongZhi:

                // Checks run in order: not empty (a lone "." counts as empty), greater than 0, at
                // most 200000. The amount is sent to the server as the typed string, not the parsed
                // double.
                if (!etMoney.getText().toString().replace(".", "").equals("")) {
                    if (Double.parseDouble(etMoney.getText().toString()) > 0) {
                        if (Double.parseDouble(etMoney.getText().toString()) <= 200000) {
                            // payType holds exactly one of 0, 1 or 2, so one route runs. Route 2
                            // skips the server and passes the typed amount to DaEChongZhiActivity
                            // as "price".
                            if (payType == 0) {
                                weichatPay();
                            }

                            if (payType == 1) {
                                chongZhi();
                            }

                            if (payType == 2) {
                                //大额充值
                                startActivity(new Intent(this, DaEChongZhiActivity.class).putExtra("price", etMoney.getText().toString()));
                            }
                        } else {
                            ToastMgr.builder.display("单次充值不能超过200000");
                        }
                    } else {
                        ToastMgr.builder.display("充值报酬要大于0");
                    }
                } else {
                    ToastMgr.builder.display("请输入充值报酬");
                }
                break;
        }
    }

    /**
     * 微信支付
     */

    private void weichatPay() {


        // type is always "0" and price is the raw field text. The reply carries the fields WeChat
        // needs to open its payment screen.
        OkGo.<WeiChatPay>post("https://api.example/Wxrecharge2/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("type", "0")
                .params("price", etMoney.getText().toString())
                .execute(new DialogCallback<WeiChatPay>(this) {
                    @Override
                    public void onSuccess(Response<WeiChatPay> response) {
                        if (response.body() != null) {

                            Log.d(TAG, "onSuccess:ffffffffff " + response.body().toString());
                            // Status "200" builds the request from the reply. packageValue is the
                            // fixed string that WeChat's app-pay request expects. sendReq only
                            // launches the WeChat client, so this callback never sees the payment
                            // outcome.
                            if (response.body().getStatus().equals("200")) {

                                PayReq req = new PayReq();
                                req.appId = response.body().getData().getAppId();
                                req.partnerId = response.body().getData().getPartnerId();
                                req.prepayId = response.body().getData().getPrepayId();
                                req.nonceStr = response.body().getData().getNonceStr();
                                req.timeStamp = response.body().getData().getTimeStamp();
                                req.sign = response.body().getData().getSign();
                                req.packageValue = "Sign=WXPay";
                                api.sendReq(req);

                            }


                            // Each of the four error statuses shows the server's message. Any
                            // other status, or a null body, does nothing visible.
                            if (response.body().getStatus().equals("-497")) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }

                            if (response.body().getStatus().equals("-498")) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }

                            if (response.body().getStatus().equals("-499")) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }

                            if (response.body().getStatus().equals("-500")) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    }

                });


    }

    /**
     * 充值接口
     */
    private void chongZhi() {
        Log.d(TAG, "chongZhi: gggggggggggg");
        // Same parameters as weichatPay, but this endpoint returns an Alipay order string in data.
        OkGo.<TongYongModel>post("https://api.example/Rsarecharge2/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("type", "0")
                .params("price", etMoney.getText().toString())
                .execute(new DialogCallback<TongYongModel>(this) {

                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        if (response.body() != null) {

                            if (response.body().getStatus().equals("200")) {
                                final String orderInfo = response.body().getData();   // 订单信息

                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread. Passing true lets the SDK show its own loading UI, and
                                // the result map comes back to the main thread through mHandler.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(ChongZhiActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Log.i("msp", result.toString());

                                        // what is set to SDK_PAY_FLAG so handleMessage can pick
                                        // out this result.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }


                            if (response.body().getStatus().equals("-497")) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }

                            if (response.body().getStatus().equals("-498")) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }

                            if (response.body().getStatus().equals("-499")) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }

                            if (response.body().getStatus().equals("-500")) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    }

                });


    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                //支付宝充值
                case SDK_PAY_FLAG: {
                    // The cast matches the map that payRunnable stores in obj, and it only happens
                    // for SDK_PAY_FLAG messages.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d(TAG, "11111111111111:resultStatus " + resultStatus);
                    Log.d(TAG, "11111111111111:resultInfo" + resultInfo);

                    // Any other status, cancellation included, gets the failure toast. On success
                    // the result screen opens with type "3".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChongZhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        //充值成功的界面
                        startActivity(new Intent(ChongZhiActivity.this, TiXianSucsessActivity.class).putExtra("type", "3"));

                    } else {
                        Toast.makeText(ChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    private void showPopup() {
        // Resets payType to 0, and its label, each time the popup opens, so closing it with the
        // dismiss button leaves WeChat selected and shown.
        payType = 0;
        tv_payType.setText("微信支付");
        // Dims this window to 30% before the popup shows. touchoutsidedismiss sets it back however
        // the popup closes.
        wm = getWindow().getAttributes();
        wm.alpha = 0.3f;
        getWindow().setAttributes(wm);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_chongzhi_popup, null);
        // Passing true for focusable lets the popup take input focus away from the screen behind
        // it.
        final PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(touchoutsidedismiss);


        //微信 支付宝 大额充值按钮
        TextView tv_weichat = view.findViewById(R.id.tv_weichat);
        TextView tv_alipay = view.findViewById(R.id.tv_alipay);
        TextView tv_daE = view.findViewById(R.id.tv_chongZhi_daE);
        //退出
        ImageView iv_dismiss = view.findViewById(R.id.iv_dismiss_chongZhi);

        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Each route button sets the label and payType together, then dismisses the popup, which
        // also triggers the dim reset.
        tv_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_payType.setText("微信支付");
                payType = 0;
                popupWindow.dismiss();
            }
        });

        tv_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_payType.setText("支付宝支付");
                payType = 1;
                popupWindow.dismiss();

            }
        });


        tv_daE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_payType.setText("大额充值");
                payType = 2;
                popupWindow.dismiss();

            }
        });


        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Shown along the bottom edge of the window; the back button only serves as the anchor
        // view the call requires.
        popupWindow.showAtLocation(ivHeaderBack, Gravity.BOTTOM, 0, 0);
    }
}
