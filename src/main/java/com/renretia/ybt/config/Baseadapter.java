/*
 * Base for ListView adapters with one row layout. getView gets a row holder from ViewHolder.get,
 * which reuses the recycled row or inflates mLayoutId. It then passes that holder and the row's
 * item to the subclass's convert.
 */
package com.renretia.ybt.config;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 通用适配器：一种条目布局，子类在 convert 里填充。
 * The list is kept by reference, so changes to it show after notifyDataSetChanged().
 */
public abstract class Baseadapter<T> extends BaseAdapter {
    protected List<T> mDatas;
    protected Context mContext;
    protected int mLayoutId;

    public Baseadapter(List<T> datas, Context context, int layoutId) {
        mDatas = datas;
        mContext = context;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is either null, when a row is first shown, or a row this adapter made
        // earlier, whose tag is its ViewHolder.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        // convert runs on every bind, so it must set each view it uses, or recycled rows show old
        // values.
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T t);
}
