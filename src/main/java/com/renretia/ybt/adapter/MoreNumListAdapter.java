/*
 * Backs a ListView with one row per term, showing the term label and that term's num against a
 * fixed total string passed at construction. getView reuses recycled rows through an OneHolder
 * stored as the view's tag, so findViewById runs only when a row is first inflated.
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
import com.renretia.ybt.model.MoreNumList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class MoreNumListAdapter extends BaseAdapter {
    public List<MoreNumList.DataEntity.ItemEntity> list;
    private Context context;
    /**
     * Keyed by row position and filled with false for each item present at construction; positions
     * added to the public list later have no entry.
     */
    public Map<Integer, Boolean>map= null;
    private String total;
    private LayoutInflater layoutInflater;
    public MoreNumListAdapter(List<MoreNumList.DataEntity.ItemEntity> list, Context context,String total) {
        this.list = list;
        this.context = context;
        // Shown verbatim as the denominator on every row and not recomputed when the list changes.
        this.total=total;
        layoutInflater = LayoutInflater.from(context);
        map = new HashMap<>();
        for(int i = 0;i < list.size();i++){
            map.put(i,false);
        }
        setSelectItem(1);
    }
    @Override
    public int getCount() {
        return list.size();
    }
    public void setSelectItem(final int selectItem){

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
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are cached in the holder. Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            viewHolder = new OneHolder();
            convertView = layoutInflater.inflate(R.layout.item_more_number_adapter, null);
            viewHolder.tv = convertView.findViewById(R.id.tv_number_much);
            viewHolder.tv_persion = convertView.findViewById(R.id.tv_num_persion);
            viewHolder.checkBox = convertView.findViewById(R.id.cb_number_much);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OneHolder) convertView.getTag();
        }
        // For example, term 3 with num 2 and total "5" shows "第3期" and "2/5".
        viewHolder.tv.setText("第"+list.get(position).getTerm()+"期");
        viewHolder.tv_persion.setText(list.get(position).getNum()+"/"+total);

        return convertView;
    }
    /**
     *自定义控件集合
     *
     */
    public  class OneHolder {
        public TextView tv;
        TextView tv_persion;
        CheckBox checkBox;
    }
}
