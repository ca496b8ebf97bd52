/*
 * Shows a list of history entries for one record, identified by the intent extras "vid", "aid" and
 * "bid". onCreate binds the views, builds an adapter over the shared list and attaches it, and
 * only then calls initData, because the request callback refreshes that same adapter. On a
 * response whose status is "200" and whose data is non-null, the entries are appended to the list
 * and the ListView is redrawn. Any other response leaves the list empty.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.callback.DialogCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.ConsultHistoryModel;
import com.renretia.ybt.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultHistoryActivity extends BaseActivity {
    private static final String TAG = "ConsultHistoryActivity";

    /**
     * Shared by the adapter and the request callback; it is only ever appended to, never cleared.
     */
    private List<ConsultHistoryModel.DataBean> list=new ArrayList<>();
    private BaseAdapter basadapter;

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.lv_history)
    ListView lvHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_history);
        ButterKnife.bind(this);

        tvHeader.setText(getString(R.string.consult_history));

        // convert fills one row from one entry: time, name and status text, plus an optional
        // reason line.
        basadapter = new Baseadapter<ConsultHistoryModel.DataBean>(list, this, R.layout.item_consult_history) {
            @Override
            public void convert(ViewHolder holder, ConsultHistoryModel.DataBean dataBean) {
                holder.setText(R.id.tv_time,dataBean.getCreate_date());//时间
                holder.setText(R.id.tv_name,dataBean.getName());//人名
                holder.setText(R.id.tv_status, dataBean.getText());

                TextView tv_reason = holder.getView(R.id.tv_reason);

                // The reason line is shown only when the reason is neither null nor "". Visibility
                // is set in both branches, so a row's visibility always reflects its own entry;
                // for example, an entry with reason "" gets GONE.
                if(dataBean.getReason()!=null && !dataBean.getReason().equals("")){
                    LogUtils.d(TAG, "convert: ddddddddddddddddddddd");
                    tv_reason.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_reason,dataBean.getReason());
                }else {
                    tv_reason.setVisibility(View.GONE);
                }
            }
        };
        lvHistory.setAdapter(basadapter);
        initData();
    }

    private void initData() {
        // Logs the three extras that are sent as request parameters below; an extra that is
        // missing shows up as "null" in this text.
        LogUtils.d(TAG, "111111111initData: vid"+getIntent().getStringExtra("vid")+"aid"+getIntent().getStringExtra("aid")+"bid"+getIntent().getStringExtra("bid"));

        // Tagging with the activity gives OkGo a key for cancelling the request by tag. The token
        // comes from preferences and is "" when none is stored.
        OkGo.<ConsultHistoryModel>post("https://userif.service.example/Consulthistory/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(MyApplication.context).getString("token", ""))
                .params("vid",getIntent().getStringExtra("vid"))
                .params("aid",getIntent().getStringExtra("aid"))
                .params("bid",getIntent().getStringExtra("bid"))
                .execute(new DialogCallback<ConsultHistoryModel>(this) {
                    @Override
                    public void onSuccess(Response<ConsultHistoryModel> response) {
                        LogUtils.d(TAG, "1111111onSuccess: "+response.body());
                        // A null body, or any status other than "200", leaves the list unchanged;
                        // the body null check comes first so getStatus is not reached on a null
                        // body.
                        if(null!=response.body()&&response.body().getStatus().equals("200")){
                            if(null!=response.body().getData()){
                                list.addAll(response.body().getData());
                                // The adapter reads the same list object, so notifying it is
                                // enough to show the appended entries.
                                basadapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ConsultHistoryModel> response) {
                        super.onError(response);
                        Log.d(TAG, "onSuccess:4444444 "+response.body());
                    }
                });
    }

    @OnClick(R.id.iv_header_back)
    public void onViewClicked(View view) {
        // Only the back arrow is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }
}
