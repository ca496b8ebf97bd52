/*
 * Searches for partners by user name while the user types. A TextWatcher that is created with the
 * activity calls serch on every text change. serch posts the saved token with the current text,
 * and on a "200" status fills the ListView with nickname, mobile and avatar rows. Any other status
 * hides the list. The clear icon empties the field, which fires the watcher and so runs another
 * search with an empty name.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.SerchPartnerModel;

public class SerchPartnerActivity extends BaseActivity {

    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.iv_clean)
    ImageView iv_clean;
    @BindView(R.id.lv_serch)
    ListView lv_serch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch_partner);
        ButterKnife.bind(this);
        etSerch.addTextChangedListener(textWatcher);
    }

    /**
     * etSerch is read when the call is made, so each request carries the text as it stood at that
     * change; each reply that arrives replaces the adapter in turn.
     */
    private void serch() {
        OkGo.<SerchPartnerModel>post("https://userif.app.example/Weifriendsearch/rest").//
                tag(this).//
                params("token", PreferenceHelper.getInstance(this).getString("token", "")).//
                params("username", etSerch.getText().toString()).//
                execute(new JsonCallback<SerchPartnerModel>() {
                    @Override
                    public void onSuccess(Response<SerchPartnerModel> response) {
                        Log.d("SerchPartnerActivity", "1111111onSuccess: " + response.body());
                        // A null body is ignored and the list keeps its current state.
                        if (response.body() != null) {

                            if (response.body().getStatus().equals("200")) {
                                lv_serch.setVisibility(View.VISIBLE);
                                // With a "200" status but null data, the list is made visible
                                // while keeping its previous adapter.
                                if (response.body().getData() != null) {
                                    // The adapter is built anew for every successful reply, with
                                    // rows inflated from item_serch_partner.
                                    lv_serch.setAdapter(new Baseadapter<SerchPartnerModel.DataBean>(response.body().getData(),
                                            SerchPartnerActivity.this, R.layout.item_serch_partner) {
                                        @Override
                                        public void convert(ViewHolder holder, SerchPartnerModel.DataBean dataBean) {
                                            holder.setText(R.id.tv_name, dataBean.getNickname());
                                            holder.setText(R.id.tv_phone, dataBean.getMobile());
                                            ImageView iv_head = holder.getView(R.id.iv_head);
                                            Glide.with(MyApplication.context).load(dataBean.getHead_images()).asBitmap()//
                                                    .placeholder(R.drawable.lgo_head)//
                                                    .into(iv_head);
                                        }
                                    });
                                }
                            } else {
                                lv_serch.setVisibility(View.GONE);

                            }
                        }
                    }
                });
    }

    private static final String TAG = "SerchPartnerActivity";
    /**
     * As a field initializer, this watcher already exists when onCreate runs, which is why
     * onCreate can register it right after binding.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every change, including one made in code, so each keystroke or paste leads
            // to one request.
            serch();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.iv_clean)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                // Clearing the Editable triggers onTextChanged, so the list is then refreshed by a
                // search for an empty name.
                etSerch.getText().clear();
                break;
        }
    }
}
