/*
 * Lists title and value pairs from an agreement detail and greys out entries according to their
 * sign field. Rows reuse their views through a holder kept in the view tag.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.model.YdDetail;

import java.util.List;

/**
 * 约定详情适配器
 */
public class RecilverPersionAdapter extends BaseAdapter {

    private List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> list;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public RecilverPersionAdapter(List<YdDetail.DataEntity.ItemsEntity.ItemsEntitys> list, Context mContext) {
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
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the item layout's root layout params are not
            // applied.
            view = layoutInflater.inflate(R.layout.item_content, null);
            viewHolder.tv_title = view.findViewById(R.id.key_tv_content);
            viewHolder.tv_value = view.findViewById(R.id.value_tv_content);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Title and value are read from the same entry, so they stay paired on one row.
        viewHolder.tv_title.setText(list.get(i).getTitle());
        viewHolder.tv_value.setText(list.get(i).getValue());

        // A null sign leaves the text colours unchanged; sign "0" sets both texts to #999999, and
        // any other value sets them to #666666.
        if (list.get(i).getSign() != null) {
            if (list.get(i).getSign().equals("0")) {
                viewHolder.tv_title.setTextColor(Color.parseColor("#999999"));
                viewHolder.tv_value.setTextColor(Color.parseColor("#999999"));
            } else {
                viewHolder.tv_title.setTextColor(Color.parseColor("#666666"));
                viewHolder.tv_value.setTextColor(Color.parseColor("#666666"));
            }

        }

        return view;
    }

    class ViewHolder {
        TextView tv_title, tv_value;

    }
}
