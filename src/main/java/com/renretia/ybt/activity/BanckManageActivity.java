/*
 * Shows the user's bank cards in a list and lets them either manage the cards or pick one,
 * depending on the "type" intent extra. With "1" each row offers unbinding through a confirmation
 * dialog that sends a removal request. Any other value hides unbinding, and tapping a row hands
 * that card to CardEvent and closes the screen. initData fetches the cards with the stored token
 * and refills the list that backs the adapter. It runs on every onStart, so returning from the
 * binding screen refreshes the rows, and it runs again after a successful removal.
 */
package com.renretia.ybt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.ClassEvent.CardEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.BankCardManagerModel;
import com.renretia.ybt.model.TongYongModel;
import com.renretia.ybt.util.LogUtils;
import com.renretia.ybt.util.ToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡管理
 */


public class BanckManageActivity extends BaseActivity {
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.iv_right_header)
    ImageView ivRightHeader;
    @BindView(R.id.lv_banckManager)
    ListView lv_banckManager;
    @BindView(R.id.iv_addCard)
    ImageView iv_addCard;
    @BindView(R.id.head_line)
    View headLine;
    /**
     * Shared by the adapter and the row click listener, so a list position always matches the card
     * drawn at that position.
     */
    private List<BankCardManagerModel.DataBean> list=new ArrayList<>();
    private Baseadapter<BankCardManagerModel.DataBean> baseadapter;
    private static final String TAG = "BanckManageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banck_manage);
        ButterKnife.bind(this);
        // Callers pass a "type" extra: "1" opens management mode with the add icon in the header,
        // and any other value opens selection mode.
        if( getIntent().getStringExtra("type").equals("1")){
            tvHeader.setText(getString(R.string.card_manage));
            ivRightHeader.setVisibility(View.VISIBLE);
            iv_addCard.setVisibility(View.VISIBLE);
        }else{
            tvHeader.setText(getString(R.string.selector_banding_card));
            ivRightHeader.setVisibility(View.GONE);
            iv_addCard.setVisibility(View.VISIBLE);
            lv_banckManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The tapped position indexes the same list the adapter renders, so the card
                    // handed on is the one shown in that row.
                    CardEvent.setMessage(list.get(position));
                    BanckManageActivity.this.finish();
                }
            });

        }
        // Binds one card per row: the icon and background images load asynchronously through
        // Glide, and the name, type and number are set as text.
        baseadapter = new Baseadapter<BankCardManagerModel.DataBean>(list, this, R.layout.item_card_manager) {
            @Override
            public void convert(ViewHolder holder, final BankCardManagerModel.DataBean dataBean) {
                ImageView iv_icon = holder.getView(R.id.iv_carIcon);
                ImageView iv_back = holder.getView(R.id.iv_card);
                Glide.with(MyApplication.context).load(dataBean.getIcon()).asBitmap().into(iv_icon);
                Glide.with(MyApplication.context).load(dataBean.getBackicon()).asBitmap().into(iv_back);
                holder.setText(R.id.tv_bankName, dataBean.getBank());
                holder.setText(R.id.tv_cardType, dataBean.getType());
                holder.setText(R.id.tv_cardNum, dataBean.getCard_number());
                // The intent is read again for each row so that rows follow the same mode the
                // header was set up for.
                if( getIntent().getStringExtra("type").equals("1")){
                    holder.getView(R.id.rl_removeBanding).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG, "onClick: "+dataBean.getId());
                            // The card id shown in the dialog is sent later as the "id" parameter
                            // of the removal request.
                            showdDialog(dataBean.getId());
                        }
                    });
                }else{
                    holder.getView(R.id.rl_removeBanding).setVisibility(View.GONE);

                }

            }

        };
        lv_banckManager.setAdapter(baseadapter);
    }

    /**
     * Builds the unbind confirmation; tapping outside the dialog or pressing cancel closes it
     * without sending anything.
     */
    private void showdDialog(final String id) {
        final Dialog dialog = new Dialog(this, R.style.MyDialogStyles);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.setContentView(R.layout.layout_remove_banding);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.tv_removeCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // removeBanding only starts an asynchronous request, so the list itself changes
                // only when its success handler calls initData.
                removeBanding(id);
                baseadapter.notifyDataSetChanged();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the card id with the user's token; a "200" status reloads the cards, any non-null body
     * shows the server's message, and a null body does nothing.
     */
    private void removeBanding(final String id) {
        LogUtils.d(TAG, "1111111111removeBanding: "+id);


        // The token comes from preferences and falls back to an empty string when none is stored.
        OkGo.<TongYongModel>put("https://userif.service.example/Mttupdateinfo/removecard")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(BanckManageActivity.this).getString("token", ""))
                .params("id",id)
                .execute(new DialogCallback<TongYongModel>(this) {
                    @Override
                    public void onSuccess(Response<TongYongModel> response) {
                    LogUtils.d(TAG, "111111111onSuccess: "+response.body());
                    if(response.body()!=null){
                        if(response.body().getStatus().equals("200")){
                            ToastMgr.builder.display(response.body().getMessage());
                            initData();
                        }else{
                            ToastMgr.builder.display(response.body().getMessage());
                        }
                    }

                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here covers both the first display and the return from BindingBankCarActivity
        // after a card is added.
        initData();
    }


    /**
     * Replaces the whole list with the server's cards; "4414" (no card) empties it. With any other
     * status, the rows already shown are kept.
     */
    private void initData() {
        OkGo.<BankCardManagerModel>get("https://userif.service.example/Mttuserinfo/getBankcard")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(BanckManageActivity.this).getString("token", ""))
        .execute(new DialogCallback<BankCardManagerModel>(this) {
            @Override
            public void onSuccess(Response<BankCardManagerModel> response) {
                LogUtils.d(TAG, "111111111onSuccess: "+response.body().getStatus());
                // For example, a "200" reply with three cards clears the list and adds those
                // three, so repeated loads never duplicate rows.
                if(response.body().getStatus().equals("200")){
                    list.clear();
                    list.addAll(response.body().getData());
                    baseadapter.notifyDataSetChanged();
                }else if(response.body().getStatus().equals("4414")){
                    // No card is left, e.g. the last one was unbound.
                    list.clear();
                    baseadapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * The header's right icon and the add-card image both open the same binding screen.
     */
    @OnClick({R.id.iv_header_back, R.id.iv_right_header,R.id.iv_addCard})
        public void onViewClicked(View view){
            switch(view.getId()){
                case R.id.iv_header_back:
                    finish();
                    break;
                case R.id.iv_right_header:
                    startActivity(new Intent(BanckManageActivity.this, BindingBankCarActivity.class));
                    break;
                case R.id.iv_addCard:
                    startActivity(new Intent(BanckManageActivity.this, BindingBankCarActivity.class));
                    break;
        }
    }
}
