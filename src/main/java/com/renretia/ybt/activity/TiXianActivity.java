/*
 * Runs the withdrawal screen. It loads the user's default card and withdrawable balance, lets the
 * user pick another card, and posts a withdrawal after a pay-password check, with an SMS code
 * check first for large amounts. initData fills list and balance, getPhone fills phoneNum, and
 * isSetPW fills status on every resume; onViewClicked reads all three. A withdraw tap opens the
 * password dialog directly, or for amounts above 2000 first goes through showPopup, sendCode and
 * yanZhengCode. The dialog calls pay_money, which calls tiXian on a correct password. Card choices
 * arrive from the shared CardEvent observable in update and replace list's card for the request.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.renretia.ybt.ClassEvent.CardEvent;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.BankCardManagerModel;
import com.renretia.ybt.model.IsPayModel;
import com.renretia.ybt.model.MoRenPhoneModel;
import com.renretia.ybt.model.SendCode;
import com.renretia.ybt.model.TiXianModel;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.IDCard;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.MoneyValueFilter;
import com.renretia.ybt.util.PayPasswordView;
import com.renretia.ybt.util.ToastMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 提现
 */

public class TiXianActivity extends BaseActivity implements Observer {
    private static final String TAG = "TiXianActivity";
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.ll_tixian_parent)
    LinearLayout ll_tixian_parent;
    @BindView(R.id.tv_name_tiXian)
    TextView tv_name;
    @BindView(R.id.et_money)
    EditText et_Money;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_head_tiXian)
    ImageView ivHeadTiXian;
    @BindView(R.id.tv_allMoney)
    TextView tvAllMoney;
    /**
     * Code-entry popup built fresh by each showPopup call.
     */
    private PopupWindow popupWindow;
    /**
     * The activity window's attributes as last dimmed by showPopup. They are shared with
     * touchoutsidedismiss, which restores full opacity.
     */
    private WindowManager.LayoutParams wm;
    /**
     * Password dialog opened by onViewClicked or yanZhengCode. pay_money and the cancel callback
     * dismiss it, and onCancelPay also sets it to null.
     */
    private DialogWidget dialogWidget;
    @BindView(R.id.tv_tiXian)
    TextView tvTiXian;
    @BindView(R.id.rl_bank_selector)
    RelativeLayout rl_bank_selector;
    /**
     * Filled only by initData's successful response. tiXian falls back to index 0 when no card has
     * been picked.
     */
    private List<TiXianModel.DataBean> list = new ArrayList<>();
    @BindView(R.id.tv_yu_e)
    TextView tvYuE;
    /**
     * Set on each popup by showPopup. Dismissing the popup undoes the 0.3 dimming applied there.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            wm.alpha = 1f;
            TiXianActivity.this.getWindow().setAttributes(wm);
        }
    };
    /**
     * Pay-password state from isSetPW. "0" sends the user to SetPayPWActivity, and "1" allows the
     * withdrawal. Any other value, including "" before the first answer, makes a withdraw tap do
     * nothing once the balance check passes.
     */
    private String status = "";
    /**
     * Withdrawable balance as text from initData. It stays "" if the response has no balance.
     */
    private String balance = "";
    /**
     * SMS code that the server accepted in yanZhengCode and that tiXian sends. It stays "" unless
     * a code was verified earlier while this screen was open.
     */
    private String code = "";
    /**
     * Taken from the getPayname response's name field. It is used as the mobile number by
     * sendCode, yanZhengCode and the popup prompt.
     */
    private String phoneNum;
    /** The card picked in BanckManageActivity, which the withdrawal goes to instead of list[0]'s. */
    private BankCardManagerModel.DataBean card;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        // Lets BanckManageActivity's card choice reach update(). onDestroy removes the
        // registration.
        CardEvent.getClassEvent().addObserver(this);
        tvHeader.setText("提现");
        et_Money.setFilters(new InputFilter[]{new MoneyValueFilter()});
        initData();
        // initData and getPhone run only once per screen. isSetPW reruns in onResume.
        getPhone();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so status is current after the user returns from SetPayPWActivity
        // having set a password.
        isSetPW();
    }

    /**
     * Hits the same endpoint as getPhone but keeps only data.status. A body that is null or not
     * "200" leaves status unchanged.
     */
    private void isSetPW() {
        GetRequest<MoRenPhoneModel> phone = OkGo.<MoRenPhoneModel>get("https://api.service.example/Mttuserinfo/getPayname")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""));
        phone.execute(new JsonCallback<MoRenPhoneModel>() {


            @Override
            public void onSuccess(Response<MoRenPhoneModel> response) {
                if (response.body() != null && response.body().getStatus().equals("200")) {
                    status = response.body().getData().getStatus();
                }
            }
        });
    }

    /**
     * Reads data.name from the pay-name endpoint and keeps it as the phone number for the SMS code
     * flow.
     */
    private void getPhone() {
        GetRequest<MoRenPhoneModel> phone = OkGo.<MoRenPhoneModel>get("https://api.service.example/Mttuserinfo/getPayname")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""));
        phone.execute(new DialogCallback<MoRenPhoneModel>(this) {
            @Override
            public void onSuccess(Response<MoRenPhoneModel> response) {
                if (response.body().getStatus().equals("200")) {
                    phoneNum = response.body().getData().getName();
                }
            }
        });
    }

    /**
     * Loads the default card, balance and icon. It adds that card to list and shows the bank name,
     * the last four digits and the balance.
     */
    private void initData() {
        GetRequest<TiXianModel> request = OkGo.<TiXianModel>get("https://api.service.example/Mttuserinfo/getWithdrawal")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""));
        request.execute(new DialogCallback<TiXianModel>(this) {
            @Override
            public void onSuccess(Response<TiXianModel> response) {
                LogUtils.d(TAG, "11111111response: " + response.body());
                if (response.body().getStatus().equals("200")) {
                    if (response.body().getData() != null) {
                        // The list gets one entry per call. tiXian reads index 0 when no card was
                        // picked, so it needs this response to have arrived first.
                        list.add(response.body().getData());

                        if (response.body().getData().getBank() != null) {
                            tv_name.setText(response.body().getData().getBank());
                        }
                        if (response.body().getData().getCard_number() != null) {
                            String card_num = response.body().getData().getCard_number();
                            // Keeps only the last four characters. For example, a number ending in
                            // 1234 is shown as 尾号  (1234).
                            String card_num2 = card_num.substring(card_num.length() - 4, card_num.length());
                            tv_num.setText("尾号  " + "(" + card_num2 + ")");
                        }
                        if (response.body().getData().getBalance() != null) {
                            tvYuE.setText("可提现报酬  " + response.body().getData().getBalance() + ",");
                            balance = response.body().getData().getBalance();
                            Log.d(TAG, "11111111onSuccess: banlance" + balance + "ddddddddd");
                        }

                        // Draws the card icon cropped to a circle. The placeholder stays if
                        // loading fails.
                        Glide.with(MyApplication.context).load(response.body().getData().getIcon())
                                .asBitmap()
                                .placeholder(R.drawable.lgo_head)
                                .into(new BitmapImageViewTarget(ivHeadTiXian) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(MyApplication.context.getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        Log.d(TAG, "111111111circularBitmapDrawable: " + circularBitmapDrawable);
                                        ivHeadTiXian.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    }

                }
            }

            @Override
            public void onError(Response<TiXianModel> response) {
                super.onError(response);

            }
        });

    }

    @OnClick({R.id.tv_tiXian, R.id.tv_allMoney, R.id.iv_header_back, R.id.rl_bank_selector})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_bank_selector:
                // Opens card selection. The chosen card comes back through CardEvent into update()
                // and not as an activity result.
                startActivity(new Intent(this, BanckManageActivity.class).putExtra("type","2"));
                break;
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_allMoney:
                // Fills in the balance initData read (empty until it answers), not from tvYuE.
                et_Money.setText(balance);
                break;
            case R.id.tv_tiXian:
                // Withdraw flow: check for an empty amount, then a positive balance, then the
                // password state, then the amount range.
                if (!et_Money.getText().toString().equals("")) {
                    Log.d(TAG, "onViewClicked: balance" + balance);
                    String yue = String.valueOf(balance);
                    Log.d(TAG, "onViewClicked: yue" + yue);
                    // Checked before the pay-password state, so with a zero balance the user is
                    // never sent to set a password. No balance read yet counts as none.
                    if (!balance.equals("") && Double.parseDouble(balance) > 0) {
                        // status "0" means no pay password exists, so the user is sent to set one
                        // (type "0") and no withdrawal starts.
                        if (status.equals("0")) {
                            startActivity(new Intent(this, SetPayPWActivity.class).putExtra("type", "0"));
                        } else if (status.equals("1")) {
                            // Worked cases: 2500 opens the SMS popup, 2000 and 0.5 open the
                            // password dialog directly, and 0 shows a toast. The amount is not
                            // compared with balance here.
                            if (Double.parseDouble(et_Money.getText().toString()) > 2000) {
                                showPopup();
                            } else if (Double.parseDouble(et_Money.getText().toString()) == 0) {
                                ToastMgr.builder.display("提现报酬不能为0");
                                LogUtils.d(TAG, "onViewClicked: 22222222222222");
                            } else {
                                dialogWidget = new DialogWidget(TiXianActivity.this, getDecorViewDialog());
                                dialogWidget.show();
                            }
                        }
                    } else {
                        ToastMgr.builder.display("无可用余额");
                    }
                } else {
                    ToastMgr.builder.display("提现报酬不能为空");
                }

                break;
        }
    }

    //密码框
    protected View getDecorViewDialog() {
        // Builds the six-digit-style password view that DialogWidget hosts. Confirming goes to
        // pay_money, cancelling drops the dialog, and forgetting the password opens
        // SetPayPWActivity with type "2" and closes this screen.
        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            public void onSurePay(String password) {
                pay_money(password);
            }

            @Override
            public void onCancelPay() {
                dialogWidget.dismiss();
                dialogWidget = null;
            }

            @Override
            public void onFoget() {
                //忘记密码
                startActivity(new Intent(TiXianActivity.this, SetPayPWActivity.class).putExtra("type", "2"));
                finish();
            }
        }).getView();
    }

    /**
     * 密码验证
     *
     * @param password
     */
    private void pay_money(final String password) {

        // Asks the server whether the password is right. Data status "0" means correct, which
        // leads to tiXian.
        LogUtils.d(TAG, "111111111pay_money");
        PostRequest<IsPayModel> isPay = OkGo.<IsPayModel>post("https://api.service.example/Mttuserinfo/isPaypwd")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("paypwd", password);

        isPay.execute(new DialogCallback<IsPayModel>(this) {
            @Override
            public void onSuccess(Response<IsPayModel> response) {
                if (response.body() != null && response.body().getStatus().equals("200")) {
                    if (response.body().getData().getStatus().equals("0")) {
                        tiXian(password);
                    } else {
                        ToastMgr.builder.display("密码错误");
                    }
                    // Runs only for a "200" body, whether or not the password matched. For any
                    // other body the dialog stays open.
                    dialogWidget.dismiss();
                }
            }
        });
    }

    /**
     * 开始提现
     *
     * @param payword
     */
    private void tiXian(String payword) {
        // Reads list.get(0), so initData must have succeeded before this point.
        LogUtils.d(TAG, "tiXian: " + list.get(0).getBank() + "/name/" + list.get(0).getCard_number() + "/number/" + code + "/code");
        // Bank name and card number come from the card picked in update(), else from list.get(0),
        // filled by initData.
        PostRequest<TongYongModel> tongYongModelPostRequest = OkGo.<TongYongModel>post("https://api.service.example/Takeout/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("name", card != null ? card.getBank() : list.get(0).getBank())
                .params("card_number", card != null ? card.getCard_number() : list.get(0).getCard_number())
                .params("payword", payword)
                .params("price", et_Money.getText().toString())
                .params("code", code);
        // A "200" status opens the success screen as type "1", tells YuEEvent listeners to
        // refresh, and closes this screen. Statuses -501, -502 and -503 show the server's message.
        // Other statuses show nothing.
        tongYongModelPostRequest.execute(new DialogCallback<TongYongModel>(this) {
            @Override
            public void onSuccess(Response<TongYongModel> response) {
                Log.d(TAG, "111onSuccess: " + response.body());
                if (response.body() != null) {
                    if (response.body().getStatus().equals("200")) {
                        startActivity(new Intent(TiXianActivity.this, TiXianSucsessActivity.class).putExtra("type", "1"));
                        YuEEvent.getClassEvent().setMessage("update");
                        TiXianActivity.this.finish();

                    }
                    if (response.body().getStatus().equals("-501")) {
                        ToastMgr.builder.display(response.body().getMessage());
                    }
                    if (response.body().getStatus().equals("-502")) {
                        ToastMgr.builder.display(response.body().getMessage());
                    }
                    if (response.body().getStatus().equals("-503")) {
                        ToastMgr.builder.display(response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 输入验证码的Dialog
     */
    private void showPopup() {
        //发送验证码
        sendCode();
        // Dims the activity to 30% behind the popup. touchoutsidedismiss restores it.
        wm = getWindow().getAttributes();
        wm.alpha = 0.3f;
        getWindow().setAttributes(wm);
        View popView = View.inflate(this, R.layout.layout_popup_code, null);
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(touchoutsidedismiss);//pop弹窗消失，背景透明度恢复
        LinearLayout layout = popView.findViewById(R.id.ll_popup_code);
        ImageView iv = popView.findViewById(R.id.iv_popup_dismiss);
        TextView tv_phone = popView.findViewById(R.id.tv_phone);

        // The prompt shows phoneNum as formatted by IDCard.getPhone.
        tv_phone.setText("您提现报酬超过限额，请输入" + IDCard.getPhone(phoneNum) + "收到的验证码");

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        final EditText et_code = popView.findViewById(R.id.et_code_popup);
        TextView tv_tiXian = popView.findViewById(R.id.tv_continue);
        tv_tiXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty code keeps the popup open. Otherwise the code goes for checking and the
                // popup closes at once, so a rejected code means tapping withdraw again, which
                // sends a new code.
                if (et_code.getText().toString().equals("")) {
                    ToastMgr.builder.display("验证码不能为空");
                } else {

                    yanZhengCode(et_code.getText().toString());
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false); // 设置非PopupWindow区域不可触摸
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(et_Money, Gravity.CENTER, 0, 0);

    }

    /**
     * Checks the SMS code against phoneNum. On "200" it stores the code for tiXian and opens the
     * password dialog. Otherwise it shows the server's message.
     */
    private void yanZhengCode(String mobilecode) {
        PostRequest<TongYongModel> codeCheckRequest = OkGo.<TongYongModel>post("https://api.service.example/Vercode/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mobile", phoneNum)
                .params("mobilecode", mobilecode);
        codeCheckRequest.execute(new DialogCallback<TongYongModel>(this) {
            @Override
            public void onSuccess(Response<TongYongModel> response) {
                Log.d(TAG, "1111111111: response" + response.body());
                if (response.body() != null) {
                    if (response.body().getStatus().equals("200")) {
                        code = mobilecode;
                        dialogWidget = new DialogWidget(TiXianActivity.this, getDecorViewDialog());
                        dialogWidget.show();
                    } else {
                        ToastMgr.builder.display(response.body().getMessage());
                    }
                }
            }
        });
    }

    //发送验证码
    public void sendCode() {
        // Requests an SMS code for phoneNum with type "0". The response is not checked.
        PostRequest<SendCode> request = OkGo.<SendCode>post("https://api.service.example/Getverificationcode/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("mobile", phoneNum)
                .params("type", "0");
        request.execute(new DialogCallback<SendCode>(this) {
            @Override
            public void onSuccess(Response<SendCode> response) {

            }
        });
    }

    // num 次累加 5 * 2^num
    public int dongJie(int num) {
        // Worked example: num 3 loops three times, adding 5 × 2³ = 40 each time, for 120. A num of
        // 0 or below returns 0.
        double sum = 0;
        for (int i = 0; i < num; i++) {
            sum += 5 * Math.pow(2, num);
        }
        return (int) sum;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CardEvent is shared, so a closed screen stops hearing card choices.
        CardEvent.getClassEvent().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o != null) {
            BankCardManagerModel.DataBean data = (BankCardManagerModel.DataBean) o;
            card = data;
            LogUtils.d(TAG, "11111111111111update: " + data.getBackicon());
            if (data.getBank() != null) {
                tv_name.setText(data.getBank());
            }
            // An empty or missing card number clears the tail label instead of showing digits. A
            // non-empty number shows its last four digits followed by 储蓄卡.
            if (data.getCard_number() != null && !data.getCard_number().equals("")) {
                LogUtils.d(TAG, "1111111111data.getCard_number() " + data.getCard_number());
                String card_num = data.getCard_number();
                String card_num2 = card_num.substring(card_num.length() - 4, card_num.length());
                tv_num.setText("尾号  " + "(" + card_num2 + ")  " + "储蓄卡");

            } else {
                tv_num.setText("");
            }
            Glide.with(MyApplication.context).load(data.getIcon())
                    .asBitmap()
                    .placeholder(R.drawable.lgo_head)
                    .into(new BitmapImageViewTarget(ivHeadTiXian) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(MyApplication.context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            Log.d(TAG, "111111111circularBitmapDrawable: " + circularBitmapDrawable);
                            ivHeadTiXian.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        }
    }
}
