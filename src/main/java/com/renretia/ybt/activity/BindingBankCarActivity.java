/*
 * Lets the user bind a bank card to the account. On creation it loads the bank list into list.
 * Tapping the bank field opens a full-screen popup over that list, and picking an entry fills
 * tvBank and stores its id in bankid. The send-code button checks the phone field, requests a
 * verification code, and starts the countdown on tvSendCode when the server returns data. The bind
 * button validates the fields in a fixed order and posts them with the stored token and bankid,
 * closing the screen on a "200" status. list and bankid are the state the popup hands to the bind
 * request.
 */
package com.renretia.ybt.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.AllBandCardModel;
import com.renretia.ybt.model.SendCode;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.StringUtil;
import com.renretia.ybt.util.TimeCountMy;
import com.renretia.ybt.util.ToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Each request is tagged with this activity and reports through DialogCallback, so responses
 * arrive in the overridden onSuccess and onError methods.
 */
public class BindingBankCarActivity extends BaseActivity {

    private static final String TAG = "BindingBankCarActivity";

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_card_num)
    EditText et_card_num;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identityNum)
    EditText etIdentityNum;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    /**
     * Replaced by a new instance on every showPopupWindow call; the dismiss and item listeners
     * read this field, so they act on the newest popup.
     */
    private PopupWindow popupWindow;
    /**
     * Set only when a popup entry is picked and sent as the bank parameter; null until then.
     */
    private String bankid;
    private TimeCountMy timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_bank_car);
        ButterKnife.bind(this);
        tvHeader.setText(getString(R.string.banding_card));
        // The countdown is tied to tvSendCode and started only after a successful code request in
        // sendCode.
        timeCount = new TimeCountMy(60000, 1000, tvSendCode);
        // Runs after ButterKnife.bind, so the views it may later touch are already assigned.
        initData();
    }

    /**
     * Shared between initData, which appends to it, and the popup adapter and item listener, which
     * read it by position. It is never cleared, so every initData call adds to the entries already
     * there.
     */
    private List<AllBandCardModel.DataBean> list = new ArrayList<>();
    private void initData() {
        // Sends the saved token, or an empty string when none is stored, and keeps the bank
        // entries only for a "200" status.
        OkGo.<AllBandCardModel>get("https://api.backend.example/Mttuserinfo/getbank")//
                .tag(this)//
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new DialogCallback<AllBandCardModel>(this) {
                    @Override
                    public void onSuccess(Response<AllBandCardModel> response) {
                          // Status is compared as text; any other value leaves list unchanged, so
                          // the popup then shows no banks.
                          if(response.body().getStatus().equals("200")){
                              list.addAll(response.body().getData());
                          }
                    }
                });
    }



    /**
     * One handler serves all four clickable views, with the choice made by view id.
     */
    @OnClick({R.id.tv_bank, R.id.iv_header_back,R.id.tv_sendCode,R.id.tv_bangDing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                showPopupWindow();
                break;
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_sendCode:
                sendCode();
                break;
            case R.id.tv_bangDing:
                bangDing();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and sends nothing.
     * The card-number rule accepts lengths from 13 to 19 inclusive: a 12-digit entry fails, and a
     * 16-digit entry passes.
     */
    private void bangDing() {
        Log.d(TAG, "111111111tvBank "+tvBank.getText().toString() );
        // The bank check reads tvBank's text, which the popup item listener sets together with
        // bankid.
        if(tvBank.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.selector_bank));
        }else if(et_card_num.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.input_bank_num));
        }else if(et_card_num.getText().toString().length()<13||et_card_num.getText().toString().length()>19){
            ToastMgr.builder.display("银行卡号格式不正确");
        }else if(etName.getText().toString().equals("")){
            ToastMgr.builder.display("持卡人姓名不能为空");
        }else if(etIdentityNum.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.identy_num));
        }else if(et_phone.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.phone_null));
        }else if(etCode.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.code_null));
        }else {
            // Only reached when every check passed; every field value is read again as text at
            // send time.
            OkGo.<SendCode>post("https://api.backend.example/Mttupdateinfo/bindcard")//
                    .tag(this)//
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("bank",bankid)
                    .params("card_num",et_card_num.getText().toString())
                    .params("truename",etName.getText().toString())
                    .params("id_num",etIdentityNum.getText().toString())
                    .params("mobile",et_phone.getText().toString())
                    .params("code",etCode.getText().toString())
                    .execute(new DialogCallback<SendCode>(this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG, "111111111onSuccess: "+response.body().getStatus());
                            // On "200" the server message is shown and the screen closes; any
                            // other status shows the message and leaves the form as it is for
                            // another try.
                            if(response.body().getStatus().equals("200")){
                                ToastMgr.builder.display(response.body().getMessage());
                                finish();
                            }else {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }

                        // The base handling runs first, and the message is toasted only when both
                        // the body and its message are present.
                        @Override
                        public void onError(Response<SendCode> response) {
                            super.onError(response);
                            if (response.body() != null && response.body().getMessage() != null) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * An empty phone field is reported before the format check, so each case gets its own message.
     */
    private void sendCode() {
        if(et_phone.getText().toString().equals("")){
            ToastMgr.builder.display(getString(R.string.phone_null));
        }else if(!StringUtil.isMobile(et_phone.getText().toString())){
            ToastMgr.builder.display(getString(R.string.phone_geshi));
        }else {
            // The type parameter "3" is sent as a fixed value with the token and phone number.
            OkGo.<SendCode>post("https://api.backend.example/Getverificationcode/rest")//
                    .tag(this)//
                    .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                    .params("mobile",et_phone.getText().toString())
                    .params("type","3")
                    .execute(new DialogCallback<SendCode>(this) {
                        @Override
                        public void onSuccess(Response<SendCode> response) {
                            LogUtils.d(TAG, "111111111onSuccess: "+response.body().getStatus());
                            if(response.body().getStatus().equals("200")){
                                // A "200" status with null data neither starts nor resets the
                                // countdown.
                                if(response.body().getData()!=null){
                                    timeCount.start();
                                }
                            }else {
                                // Any other status cancels a running countdown and then calls
                                // onFinish directly, so the send-code view gets the same
                                // end-of-countdown handling as a countdown that ran out.
                                timeCount.cancel();
                                timeCount.onFinish();
                            }
                        }

                        @Override
                        public void onError(Response<SendCode> response) {
                            super.onError(response);
                            if (response.body() != null && response.body().getMessage() != null) {
                                ToastMgr.builder.display(response.body().getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Builds a new popup from the layout each time it is called. The popup fills the screen and is
     * created focusable so its list receives touches.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_bank, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView listView = contentView.findViewById(R.id.lv_bank_popup);
        ImageView iv_dismis = contentView.findViewById(R.id.iv_dismiss);
        iv_dismis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The adapter is given the same list instance that initData fills, so item positions match
        // list indexes.
        listView.setAdapter(new Baseadapter<AllBandCardModel.DataBean>(list, BindingBankCarActivity.this, R.layout.item_popup_bank) {
            @Override
            public void convert(ViewHolder holder, AllBandCardModel.DataBean dataBean) {
                ImageView iv = holder.getView(R.id.iv_bank_card);
                RelativeLayout rl = holder.getView(R.id.rl_popup_card);
                // Copying the current layout params keeps the row's size while only the left
                // margin changes.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(rl.getLayoutParams());
                // Indents each row by a third of the window width; with a width of 1080 the margin
                // is 360.
                params.leftMargin = MyApplication.windowWidth / 3;
                rl.setLayoutParams(params);
                // The icon is loaded as a bitmap with the application context, not this activity.
                Glide.with(MyApplication.context).load(dataBean.getIcon()).asBitmap().into(iv);
                holder.setText(R.id.tv_bank_name, dataBean.getName());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The position indexes straight into list because the adapter is backed by that
                 // list.
                 tvBank.setText(list.get(position).getName());
                bankid = list.get(position).getId();
                 popupWindow.dismiss();
            }
        });
        // Outside touches do not dismiss the popup; it closes through the dismiss icon or a
        // selection. The transparent background is set before showing, and the popup is anchored
        // to the bottom of tvBank's window.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.showAtLocation(tvBank, Gravity.BOTTOM, 0, 0);
    }
}
