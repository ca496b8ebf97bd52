/*
 * Lists the consultations for the stored token, with one row per entry showing its id, order id,
 * applicant name and a status label. onCreate attaches an adapter over the shared list and then
 * calls initData. When the response status is "200", initData appends the returned entries to that
 * list and refreshes the view. Each row's detail button opens ConsultDetailActivity with the
 * entry's id and the type "1".
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.ConsultManagerModel;
import com.renretia.ybt.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultManagerActivity extends BaseActivity {
    private static final String TAG = "ConsultManagerActivity";
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.lv_consult_manager)
    ListView lvConsultManager;

    private BaseAdapter baseAdapter;
    /**
     * Shared by the adapter and the request callback, and only appended to; the adapter has to be
     * attached before initData runs because the callback notifies it.
     */
    private List<ConsultManagerModel.DataBean> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_manager);
        ButterKnife.bind(this);

        tvHeader.setText(getString(R.string.consult_manage));

        baseAdapter = new Baseadapter<ConsultManagerModel.DataBean>(list, this, R.layout.layout_item_consultmanager) {
            @Override
            public void convert(ViewHolder holder, final ConsultManagerModel.DataBean dataBean) {

                holder.setText(R.id.tv_consult_id,dataBean.getId());//自身id
                holder.setText(R.id.tv_consult_num,dataBean.getOrder_id());//协商编号
                holder.setText(R.id.tv_consult_name,dataBean.getFull_name());//申请人

                // The status codes "0", "1" and "2" each map to a fixed label, and the checks are
                // independent, so at most one of them applies. Any other code leaves the label
                // text as it was before this call.
                if(dataBean.getStatus().equals("0")){
                    holder.setText(R.id.tv_consult_status,"处理中-待确认");//状态
                }

                if(dataBean.getStatus().equals("1")){
                    holder.setText(R.id.tv_consult_status,"已结束-协商一致");//状态
                }

                if(dataBean.getStatus().equals("2")){
                    holder.setText(R.id.tv_consult_status,"处理中-已拒绝");//状态
                }

                // The listener is set on every convert call, so the button always opens the entry
                // currently shown in that row.
                holder.getView(R.id.tv_consult_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the entry id as "id" and the constant "1" as "type" to the detail
                        // screen.
                        startActivity(new Intent(ConsultManagerActivity.this,ConsultDetailActivity.class).putExtra("id",dataBean.getId()).putExtra("type","1"));
                    }
                });
            }
        };
        lvConsultManager.setAdapter(baseAdapter);
        initData();
    }

    private void initData() {
        // Sends only the token, read from preferences, with "" as the default.
        OkGo.<ConsultManagerModel>post("https://userif.service.example/Consult/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .execute(new DialogCallback<ConsultManagerModel>(this) {
                    @Override
                    public void onSuccess(Response<ConsultManagerModel> response) {
                        // Logs the status, or null when there is no body, without dereferencing a
                        // null body.
                        LogUtils.d(TAG, "11111111111onSuccess: "+(response.body()!=null ? response.body().getStatus() : null));
                        if(null!=response.body()&&response.body().getStatus().equals("200")){
                            // Appends and then notifies; a non-"200" status or a null body leaves
                            // the list as it was.
                            list.addAll(response.body().getData());
                            baseAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The header is also bound for clicks, but its case below does nothing, so only the back arrow
     * has an effect.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header:
                break;
        }
    }

}
