/*
 * Searches by keyword as the user types or asks to search, posting each keyword with the stored
 * token to a remote search endpoint and showing the answer through SmartExpandAdapter. Text
 * changes, the search icon and the keyboard search action all go through requestData. Its
 * callbacks either fill and expand the adapter, or set the list's empty view to a "no content" or
 * "load failed" panel whose retry button searches the field's current text. The panel's views are
 * found once in onCreate and reused by every callback, and touching the list hides the keyboard.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.SmartExpandAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.SmartSearchModel;
import com.renretia.ybt.util.Util;

import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_serch)
    EditText etSerch;
    @BindView(R.id.list)
    LRecyclerView list;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_clean)
    ImageView searchClean;
    /**
     * Passed to list.refreshComplete after each successful answer.
     */
    private final int REQUEST_COUNT = 10;
    SmartExpandAdapter mDataAdapter = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Static, so it outlives this activity. Only text changes and the search icon set it; the
     * keyboard action does not.
     */
    public static String keyword;

    ImageView iv_logo;
    TextView tv_content;


    RelativeLayout rl_refresh;
    View error_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // error_view and its child views are looked up once here, and both request callbacks reuse
        // them.
        error_view = findViewById(R.id.error_view);
        iv_logo = error_view.findViewById(R.id.iv_logo);
        tv_content = error_view.findViewById(R.id.tv_content);
        rl_refresh = error_view.findViewById(R.id.rl_refresh);

        mDataAdapter = new SmartExpandAdapter(this, list);
        mDataAdapter.setMode(1);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        list.setAdapter(mLRecyclerViewAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(manager);
        list.setHeaderViewColor(R.color.app_bg, R.color.gray, android.R.color.white);
        list.setFooterViewColor(R.color.gray, R.color.gray, android.R.color.white);
        list.setFooterViewHint("正在加载更多信息", "我是有底线的", "网络不给力啊，点击再试一次吧");//底部提示文字
        // Pull-to-refresh is off, so new results come only from requestData.
        list.setPullRefreshEnabled(false);
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hintKb(SearchActivity.this);//触碰列表收起键盘
                // Returning false leaves the touch unconsumed, so the list still scrolls.
                return false;
            }
        });

        etSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every character change posts a new request, including an empty keyword after
                // clearing. Earlier requests are not cancelled here; requestData drops an answer
                // whose keyword is no longer the text in the field.
                keyword = etSerch.getText().toString();
                requestData(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSerch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hintKb(SearchActivity.this);//隐藏键盘
                    requestData(etSerch.getText().toString());
                    return true;
                } else
                    return false;
            }
        });
    }

    @OnClick({R.id.iv_header_back, R.id.iv_search, R.id.search_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                keyword = etSerch.getText().toString();
                requestData(keyword);
                break;
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.search_clean:
                // Clearing fires onTextChanged, which posts a search for the empty text.
                etSerch.getText().clear();
                break;
        }
    }


    /**
     * Replaces rather than appends: old items are cleared, the flat result list is passed through
     * getSmartList into setItems, and the list is redrawn.
     */
    private void addItems(List<SmartSearchModel.DataBean> list) {
        mDataAdapter.clear();
        mDataAdapter.setItems(mDataAdapter.getSmartList(list));
        mDataAdapter.notifyDataSetChanged();
    }

    /**
     * 请求网络，动态分类
     *
     * @param keywords
     */
    private void requestData(final String keywords) {
        // Each request asks for page 0 with search_type 1, so each shown answer replaces the
        // previous one. The token comes from preferences and is an empty string when none is
        // saved.
        OkGo.<SmartSearchModel>post("https://api.app.example/Weiintelligentsearch/rest")
                .tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("keywords", keywords)
                .params("search_type", "1")
                .params("page", "0")
                .execute(new JsonCallback<SmartSearchModel>() {
                    @Override
                    public void onSuccess(final Response<SmartSearchModel> response) {
                        // A non-null list, even an empty one, is shown and fully expanded. Only a
                        // null data field switches to the "no content" empty view with a retry. An
                        // answer for an older keyword than the field's text is dropped.
                        if (!keywords.equals(etSerch.getText().toString())) {
                            return;
                        }
                        if (response.body().data != null) {
                            addItems(response.body().data);
                            // Called after each non-null answer, so the new items start expanded.
                            mDataAdapter.expandAll();
                        } else {
                            list.setEmptyView(error_view);
                            iv_logo.setBackgroundResource(R.drawable.nocontent);
                            tv_content.setText("还没有内容");
                            rl_refresh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry searches the text now in the field, not the keywords
                                    // this request was sent with.
                                    requestData(etSerch.getText().toString());
                                }
                            });
                            mDataAdapter.clear();
                        }
                        // Runs for both branches, after the list contents have been set.
                        list.refreshComplete(REQUEST_COUNT);
                        mDataAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<SmartSearchModel> response) {
                        // Failures are handled whatever keyword they were for. The adapter keeps
                        // its previous items, and only the empty view and its image and message
                        // change.
                        Log.d("error", "网络请求错误");

                        list.setEmptyView(error_view);
                        iv_logo.setBackgroundResource(R.drawable.loadfailure);
                        tv_content.setText("加载失败，请点击刷新");
                        rl_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData(etSerch.getText().toString());
                            }
                        });
                    }
                });
    }

}
