/*
 * Lists numbered periods with a checkbox on each row, backed by a map from row index to checked
 * state that callers read and write through the public map field. The map is filled with false for
 * every index present at construction. getView reads the map for each row, and the item's status
 * decides whether the checkbox shows.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.model.MoneyOneNum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneNumListAdapter extends BaseAdapter {

    public List<MoneyOneNum.DataEntity> list;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Keys are row positions, not item ids; an index added to list after construction has no
     * entry, and unboxing the missing value in getView would throw.
     */
    public Map<Integer, Boolean> map = null;

    public OneNumListAdapter(List<MoneyOneNum.DataEntity> list, Context context) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
        map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }
        setSelectItem(1);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setSelectItem(int selectItem) {
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        OneHolder viewHolder = null;
        if (view == null) {
            viewHolder = new OneHolder();
            // Inflating with a null parent means the item layout's root layout params are not
            // applied.
            view = layoutInflater.inflate(R.layout.item_one_number_adapter, null);
            viewHolder.tv = view.findViewById(R.id.tv_number_much);
            viewHolder.checkBox = view.findViewById(R.id.cb_number_much);
            // The holder is stored as the tag so that recycled views skip the findViewById calls.
            view.setTag(viewHolder);
        } else {
            viewHolder = (OneHolder) view.getTag();
        }

        // The period number is wrapped in 第 and 期, so a num of 12 shows as 第12期.
        viewHolder.tv.setText("第" + this.list.get(position).getNum() + "期");
        // Checked state comes from the map rather than the view, so a recycled checkbox shows the
        // state of the position it now displays.
        viewHolder.checkBox.setChecked(map.get(position));
        // Status is matched as a string. 0, 6 and any unlisted value (including "5") hide the
        // checkbox, while 1 to 4 keep it shown; a recycled row starts shown again.
        viewHolder.checkBox.setVisibility(View.VISIBLE);
        switch (list.get(position).getStatus()) {
            case "0"://不可选
                viewHolder.checkBox.setVisibility(View.GONE);
                break;
            case "1"://可选
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "6"://不可选
                viewHolder.checkBox.setVisibility(View.GONE);
                break;
            default:
                viewHolder.checkBox.setVisibility(View.GONE);
                break;

        }
        return view;
    }

    public class OneHolder {

        CheckBox checkBox;
        public TextView tv;
    }
}
