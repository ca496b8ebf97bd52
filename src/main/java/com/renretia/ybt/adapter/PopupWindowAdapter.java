package com.renretia.ybt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.model.AddressMode;

import java.util.List;

/**
 * Region names in the address popups. The list is kept by reference, so the popup refills it and
 * calls notifyDataSetChanged; the selected row (setSelectItem, -1 for none) is highlighted.
 */
public class PopupWindowAdapter extends BaseAdapter {

    private final List<AddressMode.DataBean> list;
    private final Context context;
    private int selectItem = -1;

    public PopupWindowAdapter(List<AddressMode.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_address, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_address_name);
        name.setText(list.get(position).getNAME());
        // Same orange as the popup's selected tab.
        name.setTextColor(Color.parseColor(position == selectItem ? "#ea9061" : "#4e4e4e"));
        return convertView;
    }
}
