/*
 * Searches users by name, posting the field's whole text with the stored token on every text
 * change, keyboard search action or tap of the search icon, and lists the matches through
 * InviteAdapter. serch captures the text it sent, so its callback can ignore answers for older
 * text. A null data field clears the list and shows the not-found empty view. Tapping a row opens
 * UserDetailActivity when that user's is_friends is 0 and PartnerDetailActivity otherwise, passing
 * the user's id from dataList.
 */
package com.renretia.ybt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.InviteAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.InviteModel;
import com.renretia.ybt.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseActivity {

    View emptyView;
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Passed to list.refreshComplete after each successful answer.
     */
    private final int REQUEST_COUNT = 10;
    InviteAdapter mDataAdapter = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    List<InviteModel.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch_user);
        ButterKnife.bind(this);
        // Resets InviteActivity's static editMode flag each time this screen is created.
        InviteActivity.editMode = false;
        emptyView = findViewById(R.id.empty_view);
        // The empty view gets a fixed not-found title and hides its second line, so only the title
        // shows.
        tvTitle.setText("没有找到符合搜索条件的内容");
        tvContent.setVisibility(View.GONE);
        mDataAdapter = new InviteAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setRefreshProgressStyle(22);//样式
        list.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads dataList, which serch replaces on each non-null answer. UserDetailActivity
                // also receives a type of 0.
                if (dataList.get(position).getIs_friends() == 0) {//判断是否为好友
                    startActivity(new Intent(SearchUserActivity.this, UserDetailActivity.class).putExtra("id", dataList.get(position).getId()).putExtra("type", 0));
                } else {
                    startActivity(new Intent(SearchUserActivity.this, PartnerDetailActivity.class).putExtra("id", dataList.get(position).getId()));
                }
            }
        });
        etSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change posts a search for the whole current text. Clearing the field
                // therefore searches with an empty username. Only the answer for the text still in
                // the field is shown.
                serch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hintKb(SearchUserActivity.this);//隐藏键盘
                    serch();
                    return true;
                } else
                    return false;
            }
        });
    }

    private void serch() {
        // Captured as final so the callback can compare the text this request carried with the
        // field's text when the answer arrives.
        final String username = etSerch.getText().toString();
        OkGo.<InviteModel>post("https://api.app.example/Weiusersearch/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("username", username)//搜索名字
                .execute(new JsonCallback<InviteModel>() {
                    @Override
                    public void onSuccess(final Response<InviteModel> response) {
                        // An answer for an older text than the field's is dropped.
                        if (!username.equals(etSerch.getText().toString())) {
                            return;
                        }
                        if (response.body().getData() != null) {
                            // The response list becomes both dataList and the adapter's data, so
                            // row positions in the click handler match the rows shown.
                            dataList = response.body().getData();
                            mDataAdapter.setDataList(dataList);
                        } else {
                            mDataAdapter.clear();
                            // The adapter is cleared first so the old matches disappear, the
                            // footer is marked as having no more items, and the not-found view is
                            // set.
                            list.setNoMore(true);
                            list.setEmptyView(emptyView);
                        }
                        list.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<InviteModel> response) {
                        // Failures are only logged, and the list keeps what it already showed.
                        Log.d("error", "网络请求错误");
                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.iv_clean, R.id.iv_serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_clean:
                // Clearing fires the TextWatcher, so a search for the empty text follows.
                etSerch.getText().clear();
                break;
            case R.id.iv_serch:
                // Same search as the keyboard action, but the keyboard is not hidden.
                serch();
                break;
        }
    }
}
