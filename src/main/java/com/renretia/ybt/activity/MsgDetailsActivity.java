/*
 * Shows the messages of one thread, chosen by the mid extra, in a vertical LRecyclerView with
 * pull-to-refresh and load-more turned off. onCreate links an empty dataList through
 * MsgDetailsAdapter into the LRecyclerViewAdapter wrapper, then requests the messages once. A
 * "200" response replaces the adapter contents and scrolls to the end. The three nested holders
 * each look up the text views of a row by id once.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.MsgDetailsAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.MsgDetails;

import java.util.ArrayList;
import java.util.List;

public class MsgDetailsActivity extends BaseActivity {
  @BindView(R.id.iv_header_back)
  ImageView ivHeaderBack;
  @BindView(R.id.tv_header)
  TextView tvHeader;
  @BindView(R.id.list)
  LRecyclerView list;

  /**
   * Passed to refreshComplete after each successful load.
   */
  private static final int REQUEST_COUNT = 0;
  private MsgDetailsAdapter mDataAdapter = null;
  public LRecyclerViewAdapter mLRecyclerViewAdapter = null;
  private LinearLayoutManager manager;
  List<MsgDetails.DataBean> dataList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_msg);
    ButterKnife.bind(this);

    mDataAdapter = new MsgDetailsAdapter(this);
    // The adapter starts on dataList, and a load later replaces its contents through clear and
    // addAll.
    mDataAdapter.setDataList(dataList);

    mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
    manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    list.setAdapter(mLRecyclerViewAdapter);
    list.setLayoutManager(manager);

    // The screen title comes from the caller's title extra.
    tvHeader.setText(getIntent().getStringExtra("title"));

    list.setLoadMoreEnabled(false);
    list.setPullRefreshEnabled(false);


    requestData();
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_time;
    public TextView tv_content;

    public ItemViewHolder(View view) {
      super(view);
      tv_time = itemView.findViewById(R.id.tv_time);
      tv_content = itemView.findViewById(R.id.tv_content);
    }
  }

  public static class FkViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_sum;


    public FkViewHolder(View view) {
      super(view);
      tv_sum = itemView.findViewById(R.id.tv_sum);
    }
  }

  public static class SkViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_sum;


    public SkViewHolder(View view) {
      super(view);
      tv_sum = itemView.findViewById(R.id.tv_sum);
    }
  }

  @OnClick(R.id.iv_header_back)
  public void onViewClicked() {
    finish();
  }

  private void requestData() {
    OkGo.<MsgDetails>post("https://api.loan-service.example/Weishowmessage/rest")
      .tag(this)
      .params("token", UserManager.getManager(this).getToken())
      .params("mid", getIntent().getStringExtra("mid"))
      .execute(new JsonCallback<MsgDetails>() {
        @Override
        public void onSuccess(Response<MsgDetails> response) {
          if (response.body().getStatus().equals("200")) {
            // Clearing first makes a repeated request replace the rows instead of adding to them.
            mDataAdapter.clear();
            mDataAdapter.addAll(response.body().getData());
            mDataAdapter.notifyDataSetChanged();
            list.refreshComplete(REQUEST_COUNT);
            // Scrolls to the index equal to the item count so the view lands on the last rows;
            // with 12 messages it targets position 12.
            manager.scrollToPositionWithOffset(response.body().getData().size(), 0);
          } else {
            // Any non-"200" status marks the list as having no more data and keeps the rows
            // already shown.
            list.setNoMore(true);
          }
        }

        @Override
        public void onError(Response<MsgDetails> response) {
          // Errors are only logged, so the list stays as it was.
          Log.d("error", "网络请求错误");
        }
      });
  }
}
