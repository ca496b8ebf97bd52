/*
 * Shows exchange-history entries with a note, date and price. The row's sign text, colors and
 * status label are set from the entry's symbol and status strings.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.model.ExchangeHistoryModel;

public class ExchangeHistoryAdapter extends ListBaseAdapter<ExchangeHistoryModel.DataBean> {
    private static final String TAG = "ExchangeHistoryAdapter";

    public ExchangeHistoryAdapter(Context context) {
        super(context);
        Log.d(TAG, "ExchangeHistoryAdapter: aaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exchange_history;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_jiaJian = holder.getView(R.id.tv_jiaJian);
        TextView tv_price = holder.getView(R.id.tv_exchange_price);
        TextView tv_tiShi = holder.getView(R.id.tv_tiShi);
        TextView tv_name = holder.getView(R.id.tv_item_name);
        TextView tv_date = holder.getView(R.id.tv_item_date);
        tv_name.setText(mDataList.get(position).getPay_note());
        tv_date.setText(mDataList.get(position).getCreate_at());
        tv_price.setText(mDataList.get(position).getPrice());

        // The sign label and the price share one color. A symbol other than "+" or "-" leaves both
        // as the recycled row last had them.
        if (mDataList.get(position).getSymbol().equals("+")) {
            tv_jiaJian.setText("+");
            tv_jiaJian.setTextColor(Color.parseColor("#ff6666"));
            tv_price.setTextColor(Color.parseColor("#ff6666"));
        }
        if (mDataList.get(position).getSymbol().equals("-")) {
            tv_jiaJian.setText("-");
            tv_jiaJian.setTextColor(Color.parseColor("#5585f1"));
            tv_price.setTextColor(Color.parseColor("#5585f1"));

        }
        // Status "0" and "3" show the label with different text and colors, and "1" hides it. Any
        // other value leaves the label as it was on the recycled row.
        if (mDataList.get(position).getStatus().equals("0")) {
            tv_tiShi.setText("处理中");
            tv_tiShi.setVisibility(View.VISIBLE);
            tv_tiShi.setTextColor(Color.parseColor("#5585f1"));
        }
        if (mDataList.get(position).getStatus().equals("1")) {
            tv_tiShi.setVisibility(View.GONE);
        }
        if (mDataList.get(position).getStatus().equals("3")) {
            tv_tiShi.setVisibility(View.VISIBLE);
            tv_tiShi.setText("交易失败");
            tv_tiShi.setTextColor(Color.parseColor("#ff6666"));
        }


    }
}
