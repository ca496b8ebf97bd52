/*
 * Lets the user pay an entered amount to the partner whose id arrives in the launching Intent's
 * "id" extra. On start it loads that partner's avatar, nickname and mobile, and separately fetches
 * the account's phone number into phoneNum. Tapping pay checks the amount: up to 2000 opens a
 * bottom sheet for choosing how to pay, and above 2000 first asks for an SMS code that the server
 * sends to phoneNum and then verifies. In the sheet, payType picks the path: 0 verifies a pay
 * password with the server before the transfer, 1 hands a server-built PayReq to the WeChat SDK,
 * and 2 runs Alipay's PayTask on a worker thread and reports back through mHandler. Both popups
 * dim the window through the shared wm, and touchoutsidedismiss restores it.
 */
package com.renretia.ybt.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.IsPayModel;
import com.renretia.ybt.model.MoRenPhoneModel;
import com.renretia.ybt.model.PartnerDetailModel;
import com.renretia.ybt.model.SendCode;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.model.WeiChatPay;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.IDCard;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.MoneyValueFilter;
import com.renretia.ybt.util.PayPasswordView;
import com.renretia.ybt.util.PayResult;
import com.renretia.ybt.util.ToastMgr;
import com.renretia.ybt.util.Util;

import java.util.Map;

public class ZhiJiePayActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.rl_tixian)
    LinearLayout rlTixian;
    @BindView(R.id.iv_head_zhiJie)
    ImageView ivHeadZhiJie;
    @BindView(R.id.tv_name_zhiJie)
    TextView tvNameZhiJie;
    @BindView(R.id.tv_phone_zhiJie)
    TextView tvPhoneZhiJie;
    @BindView(R.id.et_money_zhiJie)
    EditText etMoneyZhiJie;
    @BindView(R.id.tv_pay_zhiJie)
    TextView tvPayZhiJie;
    /**
     * Created in isSetPW once the server reports status "1", and set back to null when the
     * password view is cancelled.
     */
    private DialogWidget dialogWidget;
    /**
     * Filled asynchronously by getPhone; stays null until that request succeeds with status "200".
     */
    private String phoneNum;
    /**
     * Holds only the SMS-code popup from checkPhonePopup. showPopup declares a local of the same
     * name, so yanZhengCode's dismiss always targets the code popup, never the payment sheet.
     */
    private PopupWindow popupWindow;
    /**
     * Shared by both popups to undo the 0.3 dimming. It dereferences wm, so wm must be assigned
     * before any popup carrying this listener can be dismissed; both popup builders do that first.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        public void onDismiss() {
            wm.alpha = 1f;
            getWindow().setAttributes(wm);
        }
    };
    /**
     * Reused window attributes: set to alpha 0.3 when a popup opens and back to 1 on dismiss.
     */
    private WindowManager.LayoutParams wm;
    private static final String TAG = "ZhiJiePayActivity";
    /**
     * Screen width in pixels, captured in showPopup and used as the slide distance for the panel
     * animations.
     */
    private int width;
    /**
     * Rebuilt on every panel switch. Despite the names, both of these animations are only ever
     * attached to views that are already visible or becoming visible.
     */
    private Animation mHideAction;
    private Animation mShowAction;
    /**
     * Payment path chosen in the sheet: 0 is the default password route, 1 leads to fuKuan("5"),
     * and 2 leads to fuKuan("", "4"). It is read again when the transfer response arrives, not
     * when the request is sent.
     */
    private int payType = 0;
    /**
     * what-code that marks Alipay results posted from the worker thread in fuKuan.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created once in onCreate and used only by the single-argument fuKuan to send the PayReq.
     */
    private IWXAPI api;

    /**
     * Runs on the main thread, so the Alipay result that the worker thread computes is turned into
     * toasts and activity starts here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d(TAG, "11111111111111:resultStatus " + resultStatus);
                    Log.d(TAG, "11111111111111:resultInfo" + resultInfo);
                    // TextUtils.equals is null-safe, so a missing status counts as a failure
                    // rather than throwing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ZhiJiePayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success it opens the shared success screen with type "3", the same
                        // extra used after a password payment, but this activity stays open.
                        startActivity(new Intent(ZhiJiePayActivity.this, TiXianSucsessActivity.class).putExtra("type", "3"));
                    } else {
                        Toast.makeText(ZhiJiePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Order matters: views must be bound before the title, input filter and network callbacks
     * touch them. initData and getPhone run in parallel and finish in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_jie_pay);
        ButterKnife.bind(this);
        tvHeader.setText("直接付款");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Input goes through MoneyValueFilter, so the click handler can parse the text as a
        // double.
        etMoneyZhiJie.setFilters(new InputFilter[]{new MoneyValueFilter()});
        initData();
        getPhone();
    }

    /**
     * Loads the display details for the partner given by the "id" extra. Each level of the reply
     * (body, status "200", data) is checked, and the views are filled only when every level is
     * present.
     */
    private void initData() {
        LogUtils.d(TAG, "1111111111111initData:uid " + getIntent().getStringExtra("id"));
        OkGo.<PartnerDetailModel>post("https://api.pay-service.example/Weichecksearch/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("uid", getIntent().getStringExtra("id"))
                .execute(new DialogCallback<PartnerDetailModel>(this) {
                    @Override
                    public void onSuccess(Response<PartnerDetailModel> response) {
                        Log.d(TAG, "1111111onSuccess: " + response.body());
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("200")) {
                                if (response.body().getData() != null) {
                                    // Uses the application context, so the image load is not tied
                                    // to this activity, and lgo_head is shown until the bitmap
                                    // arrives.
                                    Glide.with(MyApplication.context).load(response.body().getData().getHead_images()).asBitmap().placeholder(R.drawable.lgo_head).into(ivHeadZhiJie);
                                    tvNameZhiJie.setText(response.body().getData().getNickname());
                                    tvPhoneZhiJie.setText(response.body().getData().getMobile());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The pay button hides the keyboard before validating, so the keyboard is gone before any
     * popup appears.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_pay_zhiJie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_pay_zhiJie:
                Util.hintKb(this);
                // Empty text is caught here; anything else is parsed as a double.
                if (!etMoneyZhiJie.getText().toString().equals("")) {
                    double money = Double.parseDouble(etMoneyZhiJie.getText().toString());
                    // Routes by amount. Exactly 0 shows a toast, 0 < money <= 2000 opens the
                    // payment sheet directly, and above 2000 needs SMS verification first. For
                    // example, 2000 goes straight to the sheet, while 2000.01 goes to
                    // checkPhonePopup. A negative value would match none of these branches.
                    if (money == 0)
                        ToastMgr.builder.display("付款报酬不能为0");
                    else if (money > 0 && money <= 2000) {
                        showPopup();
                    } else if (money > 2000) {
                        checkPhonePopup();
                    }
                } else {
                    ToastMgr.builder.display("付款报酬不能为空");
                }
                break;
        }
    }

    /**
     * Starts the SMS code request, then shows a centred popup where the code is typed. A confirmed
     * code is passed to yanZhengCode, and the payment sheet opens only if the server accepts it.
     */
    private void checkPhonePopup() {
        // The code goes to phoneNum, so this relies on getPhone having already finished.
        sendCode();
        // wm is assigned before setOnDismissListener so that touchoutsidedismiss has attributes to
        // restore.
        wm = getWindow().getAttributes();
        wm.alpha = 0.3f;
        getWindow().setAttributes(wm);
        View popView = View.inflate(this, R.layout.layout_popup_code, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(touchoutsidedismiss);
        LinearLayout layout = popView.findViewById(R.id.ll_popup_code);
        ImageView iv = popView.findViewById(R.id.iv_popup_dismiss);
        TextView tv_phone = popView.findViewById(R.id.tv_phone);
        // The prompt shows phoneNum after it passes through IDCard.getPhone.
        tv_phone.setText("您付款报酬超过限额，请输入" + IDCard.getPhone(phoneNum) + "收到的验证码");
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        EditText et_code = popView.findViewById(R.id.et_code_popup);
        TextView tv_tixian = popView.findViewById(R.id.tv_continue);
        tv_tixian.setText("确 定");
        tv_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is rejected with a toast and the popup stays open. Otherwise the
                // code is sent and the popup is closed right away, without waiting for the
                // server's reply.
                if (et_code.getText().toString().equals(""))
                    ToastMgr.builder.display("验证码不能为空");
                else {
                    yanZhengCode(et_code.getText().toString());
                    popupWindow.dismiss();
                }
            }
        });

        // Focusable so that et_code can take keyboard input. Outside touches do not close it, so
        // only iv_popup_dismiss or confirming can.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(tvPayZhiJie, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks the server to send a code to phoneNum with type "0". The reply is ignored, and the
     * dialog callback only covers the request while it runs.
     */
    public void sendCode() {
        OkGo.<SendCode>post("https://api.pay-service.example/Getverificationcode/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mobile", phoneNum)
                .params("type", "0")
                .execute(new DialogCallback<SendCode>(this) {

                    @Override
                    public void onSuccess(Response<SendCode> response) {

                    }
                });
    }

    /**
     * Checks the typed code against phoneNum. On status "200" it opens the payment sheet; any
     * other status shows the server's message and the user has to tap pay again.
     */
    private void yanZhengCode(String mobilecode) {
        OkGo.<TongYongModel>post("https://api.pay-service.example/Vercode/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mobile", phoneNum)
                .params("mobilecode", mobilecode)
                .execute(new DialogCallback<TongYongModel>(this) {
                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        Log.d(TAG, "1111111111: response" + response.body());
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("200")) {
                                // The code popup was already dismissed when the code was
                                // submitted, so this second dismiss only repeats the alpha reset
                                // before showPopup dims the window again.
                                popupWindow.dismiss();
                                showPopup();
                            } else
                                ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Reads the account name from getPayname into phoneNum, which sendCode and the code prompt use
     * later. isSetPW calls the same endpoint but reads data.status instead.
     */
    private void getPhone() {
        OkGo.<MoRenPhoneModel>get("https://api.pay-service.example/Mttuserinfo/getPayname")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new DialogCallback<MoRenPhoneModel>(this) {


                    @Override
                    public void onSuccess(Response<MoRenPhoneModel> response) {
                        if (response.body().getStatus().equals("200")) {
                            phoneNum = response.body().getData().getName();
                        }
                    }
                });
    }

    /**
     * Builds the bottom payment sheet. It has two panels swapped by sliding animations:
     * ll_pay_detail shows the amount and the chosen method, and ll_pay_way lists the methods. The
     * final button closes the sheet and calls atoncePay.
     */
    private void showPopup() {
        // Each time the sheet opens, the method goes back to payType 0, so an earlier choice is
        // not carried over.
        payType = 0;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The slide distance is the full screen width, so each panel moves completely on or off
        // screen.
        width = dm.widthPixels;
        int height = dm.heightPixels;
        wm = getWindow().getAttributes();
        wm.alpha = 0.3f;
        getWindow().setAttributes(wm);
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_zhijiepay, null);
        // The local popupWindow shadows the field. The last argument makes it focusable at
        // construction time.
        final PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);

        // 关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(touchoutsidedismiss);

        final LinearLayout ll_pay_detail = view.findViewById(R.id.ll_pay_detail);
        ll_pay_detail.setVisibility(View.VISIBLE);
        TextView tv_money = view.findViewById(R.id.tv_money_popup);
        TextView tv_payWay = view.findViewById(R.id.tv_payWay);
        // The amount shown is the raw input text, the same string later sent as "price".
        tv_money.setText("￥" + etMoneyZhiJie.getText().toString());
        tv_payWay.setText("报酬支付");
        final LinearLayout ll_way = view.findViewById(R.id.ll_pay_way);
        // The method list starts hidden, so the detail panel is what the user sees first.
        ll_way.setVisibility(View.GONE);
        final RelativeLayout rl_selectprway = view.findViewById(R.id.rl_selector_payWay);
        final ImageView iv_back = view.findViewById(R.id.iv_bank);
        view.findViewById(R.id.iv_pop_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Opens the method list. Detail slides out to -width while the list slides in from width
        // to 0; with width 1080, the list moves from x=1080 to 0 over 300 ms.
        rl_selectprway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHideAction = new TranslateAnimation(width, 0,
                        0, 0);
                mHideAction.setDuration(300);
                mShowAction = new TranslateAnimation(0.0f, -width,
                        0.0f, 0);
                mShowAction.setDuration(300);
                ll_pay_detail.setVisibility(View.GONE);
                ll_way.setVisibility(View.VISIBLE);
                ll_pay_detail.setAnimation(mShowAction);
                ll_way.setAnimation(mHideAction);
                Log.d(TAG, "onClick: ddddddddddddd");
            }
        });
        // Goes back without changing the method. The list slides out to +width while detail comes
        // back from -width to 0.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHideAction = new TranslateAnimation(0, width,
                        0, 0);
                mHideAction.setDuration(300);
                mShowAction = new TranslateAnimation(-width, 0.0f,
                        0.0f, 0);
                mShowAction.setDuration(300);
                ll_way.setVisibility(View.GONE);
                ll_pay_detail.setVisibility(View.VISIBLE);
                ll_pay_detail.setAnimation(mShowAction);
                ll_way.setAnimation(mHideAction);
                Log.d(TAG, "onClick: wewwwwwwwwwwwwww");
            }
        });
        // Each method row plays the same return slide, then updates the label and payType; this
        // row selects 0.
        view.findViewById(R.id.rl_yuE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHideAction = new TranslateAnimation(0, width,
                        0, 0);
                mHideAction.setDuration(300);
                mShowAction = new TranslateAnimation(-width, 0.0f,
                        0.0f, 0);
                mShowAction.setDuration(300);
                ll_way.setVisibility(View.GONE);
                ll_pay_detail.setVisibility(View.VISIBLE);
                ll_pay_detail.setAnimation(mShowAction);
                ll_way.setAnimation(mHideAction);
                tv_payWay.setText("报酬支付");
                payType = 0;
            }
        });
        // Selects payType 1, which atoncePay routes to the single-argument fuKuan with "5".
        view.findViewById(R.id.rl_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHideAction = new TranslateAnimation(0, width,
                        0, 0);
                mHideAction.setDuration(300);
                mShowAction = new TranslateAnimation(-width, 0.0f,
                        0.0f, 0);
                mShowAction.setDuration(300);
                ll_way.setVisibility(View.GONE);
                ll_pay_detail.setVisibility(View.VISIBLE);
                ll_pay_detail.setAnimation(mShowAction);
                ll_way.setAnimation(mHideAction);
                tv_payWay.setText("微信支付");
                payType = 1;
            }
        });
        // Selects payType 2, which atoncePay routes to the two-argument fuKuan with an empty
        // password and "4".
        view.findViewById(R.id.rl_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHideAction = new TranslateAnimation(0, width,
                        0, 0);
                mHideAction.setDuration(300);
                mShowAction = new TranslateAnimation(-width, 0.0f,
                        0.0f, 0);
                mShowAction.setDuration(300);
                ll_way.setVisibility(View.GONE);
                ll_pay_detail.setVisibility(View.VISIBLE);
                ll_pay_detail.setAnimation(mShowAction);
                ll_way.setAnimation(mHideAction);
                tv_payWay.setText("支付宝支付");
                payType = 2;
            }
        });
        // This finds tv_pay_zhiJie inside the inflated sheet layout, not the activity's own button
        // bound by ButterKnife.
        view.findViewById(R.id.tv_pay_zhiJie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed first, restoring the window alpha before any network dialog
                // or password dialog appears.
                popupWindow.dismiss();
                atoncePay();
            }
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // A non-null transparent background is set here, while the code popup passes null.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.showAtLocation(tvPayZhiJie, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Dispatches on payType. Any value other than 0, 1 or 2 does nothing.
     */
    private void atoncePay() {
        LogUtils.d(TAG, " llllllllllllll" + payType);
        switch (payType) {
            case 0:
                isSetPW();
                break;
            case 1:
                fuKuan("5");
                break;
            case 2:
                fuKuan("", "4");
                break;
        }
    }

    /**
     * Asks the server for data.status. "1" opens the password dialog; any other value sends the
     * user to SetPayPWActivity with type "0" instead. Nothing happens unless the top-level status
     * is "200".
     */
    private void isSetPW() {
        OkGo.<MoRenPhoneModel>get("https://api.pay-service.example/Mttuserinfo/getPayname")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new DialogCallback<MoRenPhoneModel>(this) {
                    @Override
                    public void onSuccess(Response<MoRenPhoneModel> response) {
                        if (response.body().getStatus().equals("200")) {
                            if (response.body().getData().getStatus().equals("1")) {
                                dialogWidget = new DialogWidget(ZhiJiePayActivity.this, getDecorViewDialog());
                                dialogWidget.show();
                            } else
                                startActivity(new Intent(ZhiJiePayActivity.this, SetPayPWActivity.class).putExtra("type", "0"));
                        }
                    }
                });
    }

    /**
     * Builds the password entry view for dialogWidget. Confirming sends the password for checking;
     * choosing "forgot" opens SetPayPWActivity with type "2" and closes this screen.
     */
    protected View getDecorViewDialog() {
        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                pay_money(password);
            }

            @Override
            public void onCancelPay() {
                // Set to null after cancelling, so the next password payment builds a new dialog
                // in isSetPW.
                dialogWidget.dismiss();
                dialogWidget = null;
            }

            @Override
            public void onFoget() {
                startActivity(new Intent(ZhiJiePayActivity.this, SetPayPWActivity.class).putExtra("type", "2"));
                finish();
            }
        }).getView();
    }

    /**
     * Asks the server to check the pay password. Data status "0" leads to the transfer with that
     * password and type "0"; any other value shows the wrong-password toast. The dialog is closed
     * in both cases, but only when the top-level status is "200".
     */
    private void pay_money(String password) {
        OkGo.<IsPayModel>post("https://api.pay-service.example/Mttuserinfo/isPaypwd")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("paypwd", password)
                .execute(new DialogCallback<IsPayModel>(this) {
                    @Override
                    public void onSuccess(Response<IsPayModel> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("200")) {
                                if (response.body().getData().getStatus().equals("0")) {
                                    fuKuan(password, "0");
                                } else
                                    ToastMgr.builder.display("密码错误");
                                dialogWidget.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the transfer for the partner in the "id" extra, sending the typed amount and the given
     * password and type. What happens next depends on the current payType, so the same reply is
     * handled differently for the password path and the Alipay path.
     */
    private void fuKuan(final String password, final String type) {
        OkGo.<TongYongModel>post("https://api.pay-service.example/Transfermoney/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mid", getIntent().getStringExtra("id"))
                .params("type", type)
                .params("payword", password)
                .params("price", etMoneyZhiJie.getText().toString())
                .execute(new DialogCallback<TongYongModel>(this) {

                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                        Log.d(TAG, "111onSuccess: " + response.body());
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("200")) {
                                final String orderInfo = response.body().getData();
                                // Password path: the transfer is complete once the server accepts
                                // it, so the success screen opens and this activity finishes.
                                if (payType == 0) { //全额余额支付
                                    startActivity(new Intent(ZhiJiePayActivity.this, TiXianSucsessActivity.class).putExtra("type", "3"));
                                    finish();
                                }
                                // Alipay path: here data holds the order string passed to payV2.
                                if (payType == 2) {     //支付宝支付
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // payV2 is given true and runs on the worker thread
                                            // started below, not on the main thread.
                                            PayTask alipay = new PayTask(ZhiJiePayActivity.this);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Log.i("msp", result.toString());

                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            // The result map goes through mHandler so that toasts
                                            // and startActivity run on the main thread.
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            } else
                                ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * WeChat path: the same transfer request with an empty password, but the reply is read as
     * WeChat signing fields instead of a plain string.
     */
    private void fuKuan(String type) {
        OkGo.<WeiChatPay>post("https://api.pay-service.example/Transfermoney/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mid", getIntent().getStringExtra("id"))
                .params("type", type)
                .params("payword", "")
                .params("price", etMoneyZhiJie.getText().toString())
                .execute(new DialogCallback<WeiChatPay>(this) {

                    @Override
                    public void onSuccess(Response<WeiChatPay> response) {
                        Log.d(TAG, "111onSuccess: " + response.body());
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("200")) {
                                // Every PayReq field except packageValue is copied from the
                                // server's data, so the signature covers the values the server
                                // produced.
                                PayReq req = new PayReq();
                                req.appId = response.body().getData().getAppId();
                                req.partnerId = response.body().getData().getPartnerId();
                                req.prepayId = response.body().getData().getPrepayId();
                                req.nonceStr = response.body().getData().getNonceStr();
                                req.timeStamp = response.body().getData().getTimeStamp();
                                req.sign = response.body().getData().getSign();
                                // The WeChat SDK expects the fixed string "Sign=WXPay" for app
                                // payments.
                                req.packageValue = "Sign=WXPay";
                                // This only hands the request to WeChat. This activity does not
                                // receive the payment's outcome.
                                api.sendReq(req);
                            } else
                                ToastMgr.builder.display(response.body().getMessage());
                        }
                    }
                });
    }
}
