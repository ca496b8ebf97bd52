/*
 * Backs a ListView of participants with avatar, nickname, name, payment amount, a selection
 * checkbox and a status label. Checkbox state lives in the public map keyed by position rather
 * than in the items, so any change to the map shows the next time getView runs for that row. Rows
 * are recycled through an OneHolder kept in the view's tag.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretia.ybt.R;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.MorePersionNum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class MorePersionNumdapter extends BaseAdapter {
    public List<MorePersionNum.DataEntity> list;
    private Context context;
    /**
     * Holds one false entry per item present at construction. getView unboxes map.get(position),
     * so a position with no entry, such as one added to the list afterwards, makes setChecked
     * throw NullPointerException.
     */
    public Map<Integer, Boolean> map = null;
    private LayoutInflater layoutInflater;

    public MorePersionNumdapter(List<MorePersionNum.DataEntity> list, Context context) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        OneHolder viewHolder;
        if (convertView == null) {
            viewHolder = new OneHolder();
            convertView = layoutInflater.inflate(R.layout.item_list_persion_num, null);
            // Field names and ids do not match: tv is the tv_phone view but shows the name,
            // tv_money is tv_status, tv_persion is tv_name, and tv_status is tv_tttt. Edit by id,
            // not by field name.
            viewHolder.tv = convertView.findViewById(R.id.tv_phone);
            viewHolder.tv_money = convertView.findViewById(R.id.tv_status);
            viewHolder.tv_persion = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_status = convertView.findViewById(R.id.tv_tttt);
            viewHolder.checkBox = convertView.findViewById(R.id.cb_box);
            viewHolder.iv_tp = convertView.findViewById(R.id.iv_top);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OneHolder) convertView.getTag();
        }
        // The checked state is applied even when the status switch below hides the checkbox, so a
        // hidden box still mirrors the map.
        viewHolder.checkBox.setChecked(map.get(position));
        viewHolder.tv.setText(list.get(position).getName());
        // The payment price is shown as text with the yuan suffix appended, so "150" becomes
        // "150元".
        viewHolder.tv_money.setText(list.get(position).getPayment_price() + "元");
        viewHolder.tv_persion.setText(list.get(position).getNickname());
        // Glide is bound to the application context and shows lgo_head while the avatar loads.
        Glide.with(MyApplication.context).load(list.get(position).getHead_images()).asBitmap().placeholder(R.drawable.lgo_head).into(viewHolder.iv_tp);
        // A null status throws here. "0" and unknown values hide the checkbox, and "1" hides the
        // label. "2" and "3" show 报酬有修改 with no checkbox, "4" shows that label and keeps the
        // checkbox, and "6" shows 报酬已发放 with no checkbox. A recycled row starts with the
        // checkbox shown and the label hidden.
        viewHolder.checkBox.setVisibility(View.VISIBLE);
        // Without this reset, cases that touch only one view, such as "1" and "4", would inherit
        // the other view's state from the item previously shown in the recycled row.
        viewHolder.tv_status.setVisibility(View.GONE);
        switch (list.get(position).getStatus()) {
            case "0":
                viewHolder.checkBox.setVisibility(View.GONE);
                break;
            case "1":
                viewHolder.tv_status.setVisibility(View.GONE);
                break;
            case "2":
                viewHolder.tv_status.setText("报酬有修改");
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.tv_status.setVisibility(View.VISIBLE);
                break;
            case "3":
                viewHolder.tv_status.setText("报酬有修改");
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.tv_status.setVisibility(View.VISIBLE);
                break;
            case "4":
                viewHolder.tv_status.setVisibility(View.VISIBLE);
                viewHolder.tv_status.setText("报酬有修改");
                break;
            case "6":
                viewHolder.tv_status.setText("报酬已发放");
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.tv_status.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.checkBox.setVisibility(View.GONE);
                break;
        }


        return convertView;
    }

    /**
     * 自定义控件集合
     */
    public class OneHolder {
        public TextView tv;
        public TextView tv_status;
        TextView tv_persion;
        TextView tv_money;
        CheckBox checkBox;
        ImageView iv_tp;
    }
}
