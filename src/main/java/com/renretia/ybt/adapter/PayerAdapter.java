/*
 * Shows a list of payer entries, each as a block of labelled fields: code, name, price and status,
 * each with a key caption and a value. Rows reuse their views through a holder stored as the tag.
 * Entries whose type is "1" get a 公开约定 label, and row backgrounds alternate by position.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.model.Payer;

import java.util.List;

public class PayerAdapter extends BaseAdapter {

    private List<Payer.DataEntity.ItemEntity> list;
    private Context mContext;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference, so count and contents follow later changes to it once the
     * list view is told to refresh.
     */
    public PayerAdapter(List<Payer.DataEntity.ItemEntity> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolderPayer viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolderPayer();
            view = layoutInflater.inflate(R.layout.item_payer_list, null);
            viewHolder.tv_key_code = view.findViewById(R.id.yd_tv_key_code);
            viewHolder.tv_key_name = view.findViewById(R.id.yd_tv_key_name);
            viewHolder.tv_key_status = view.findViewById(R.id.yd_tv_key_status);
            viewHolder.tv_key_price = view.findViewById(R.id.yd_tv_key_price);
            viewHolder.tv_value_code = view.findViewById(R.id.yd_tv_value_code);
            viewHolder.tv_value_name = view.findViewById(R.id.yd_tv_value_name);
            viewHolder.tv_value_price = view.findViewById(R.id.yd_tv_value_price);
            viewHolder.tv_value_status = view.findViewById(R.id.yd_tv_value_status);
            viewHolder.linearLayout = view.findViewById(R.id.yd_item_linear);
            viewHolder.yd_tv_status = view.findViewById(R.id.yd_tv_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderPayer) view.getTag();
        }
        // Key captions get a " :" suffix, so a key_code of Code shows as "Code :"; the status
        // caption below is set without this suffix.
        viewHolder.tv_key_code.setText(list.get(i).getKey_code() + " :");
        viewHolder.tv_key_name.setText(list.get(i).getKey_name() + " :");
        viewHolder.tv_key_price.setText(list.get(i).getKey_price() + " :");
        viewHolder.tv_value_code.setText(list.get(i).getValue_code());
        viewHolder.tv_value_name.setText(list.get(i).getValue_name());
        viewHolder.tv_value_price.setText(list.get(i).getValue_price());
        viewHolder.tv_value_status.setText(list.get(i).getValues_status());

        viewHolder.tv_key_status.setText(list.get(i).getKey_status());
        // A null type leaves the status label as it is, "1" sets 公开约定, and any other value clears
        // it.
        if (list.get(i).getType() != null) {
            if (list.get(i).getType().equals("1")) {
                viewHolder.yd_tv_status.setText("公开约定");
            } else {
                viewHolder.yd_tv_status.setText("");
            }
        }
        // Colour alternates by position: rows 0, 2 and 4 get #ffffff, and rows 1, 3 and 5 get
        // #f0f4fa.
        if (i % 2 == 0) {
            viewHolder.linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.linearLayout.setBackgroundColor(Color.parseColor("#f0f4fa"));
        }
        return view;
    }

    /**
     * Holds the nine text views and the row container, looked up once per inflated view.
     */
    class ViewHolderPayer {
        TextView tv_key_code, tv_key_name, tv_key_status, tv_key_price, tv_value_code, tv_value_name, tv_value_price, tv_value_status,yd_tv_status;
        LinearLayout linearLayout;
    }
}
