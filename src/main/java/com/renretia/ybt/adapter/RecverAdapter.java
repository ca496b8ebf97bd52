/*
 * Binds payer entries into the same item_payer_list layout as PayerAdapter, but through
 * ListBaseAdapter: getLayoutId names the layout, and onBindItemHolder fills it with views fetched
 * from the SuperViewHolder and data from getDataList. Unlike PayerAdapter, the status caption also
 * gets the " :" suffix.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.model.Payer;

public class RecverAdapter extends ListBaseAdapter<Payer.DataEntity.ItemEntity> {



    public RecverAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payer_list;
    }

    /**
     * Each call fetches all nine text views and the row container by id through holder.getView,
     * then sets them from the entry at position.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_key_code, tv_key_name, tv_key_status, tv_key_price, tv_value_code, tv_value_name, tv_value_price, tv_value_status,yd_tv_status;
        LinearLayout linearLayout;
        tv_key_code = holder.getView(R.id.yd_tv_key_code);
        tv_key_name = holder.getView(R.id.yd_tv_key_name);
        tv_key_status = holder.getView(R.id.yd_tv_key_status);
        tv_key_price = holder.getView(R.id.yd_tv_key_price);
        tv_value_code = holder.getView(R.id.yd_tv_value_code);
        tv_value_price = holder.getView(R.id.yd_tv_value_price);
        tv_value_name = holder.getView(R.id.yd_tv_value_name);
        tv_value_status = holder.getView(R.id.yd_tv_value_status);
        linearLayout = holder.getView(R.id.yd_item_linear);
        yd_tv_status = holder.getView(R.id.yd_tv_status);

        tv_key_code.setText(getDataList().get(position).getKey_code() + " :");
        tv_key_name.setText(getDataList().get(position).getKey_name() + " :");
        tv_key_price.setText(getDataList().get(position).getKey_price() + " :");
        tv_key_status.setText(getDataList().get(position).getKey_status() + " :");
        tv_value_code.setText(getDataList().get(position).getValue_code());
        tv_value_name.setText(getDataList().get(position).getValue_name());
        tv_value_price.setText(getDataList().get(position).getValue_price());
        tv_value_status.setText(getDataList().get(position).getValues_status());

        // When type is null the 公开约定 label is left untouched; "1" sets it and any other value
        // clears it.
        if (getDataList().get(position).getType() != null) {
            if (getDataList().get(position).getType().equals("1")) {
                yd_tv_status.setText("公开约定");
            } else {
                yd_tv_status.setText("");
            }
        }

        // Even positions get #ffffff and odd ones #f0f4fa, so rows 0 and 1 differ while rows 0 and
        // 2 match.
        if (position % 2 == 0) {
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            linearLayout.setBackgroundColor(Color.parseColor("#f0f4fa"));
        }
    }
}
