/*
 * Abstract RecyclerView adapter that keeps its items in one list and routes each position to one
 * of three holder kinds, chosen from the item's con_status. Subclasses supply creation and binding
 * for each kind. getItemViewType casts every item to MsgDetails.DataBean, so T must be that type
 * whatever it is declared as. The list helpers notify RecyclerView with the narrowest change they
 * can.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renretia.ybt.model.MsgDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("ALL")
public abstract class MsgAdapter<T, ItemViewHolder extends RecyclerView.ViewHolder, FkViewHolder extends RecyclerView.ViewHolder, SkViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mDataList = new ArrayList<>();
    protected Context mContext;
    private LayoutInflater mInflater;
    static int TYPE_ITEM = 0;
    static int TYPE_SK = 1;
    static int TYPE_FK = 2;


    public MsgAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder mViewHolder;
        // Status "2" yields 1, which is created and bound by the Fk methods, and "23" yields 2,
        // handled by the Sk methods. The constant names TYPE_SK and TYPE_FK are the reverse of the
        // methods that serve them.
        switch (viewType){
            case 0:
                mViewHolder=onCreateItemViewHolder(viewGroup, viewType);
                break;
            case 1:
                mViewHolder=onCreateFKViewHolder(viewGroup,viewType);
                break;
            case 2:
                mViewHolder=onCreateSkViewHolder(viewGroup,viewType);
                break;
            default:
                mViewHolder=onCreateItemViewHolder(viewGroup, viewType);
                break;


        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        switch (type) {
            case 0:
                onBindItemViewHolder((ItemViewHolder) viewHolder, i);
                break;
            case 1:
                onBindFkViewHolder((FkViewHolder) viewHolder, i);
                break;
            case 2:
                onBindSkViewHolder((SkViewHolder) viewHolder, i);
                break;
            default:
                onBindItemViewHolder((ItemViewHolder) viewHolder, i);
                break;

        }


    }

    @Override
    public int getItemViewType(int position) {
        MsgDetails.DataBean item = (MsgDetails.DataBean) mDataList.get(position);
        // A null con_status throws NullPointerException here; any value other than "2" or "23"
        // uses the plain item holder.
        if (item.getCon_status().equals("2")) {
            return TYPE_SK;
        } else if (item.getCon_status().equals("23")) {
            return TYPE_FK;
        } else {
            return TYPE_ITEM;
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        // Replaces the contents in place, so the list object returned by getDataList stays the
        // same. Everything is redrawn because old and new items are not matched.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when the list actually grew: with 5 items, adding 3 inserts range (5, 3), and
     * an empty collection sends nothing.
     */
    public void addAll(Collection<T> list) {
        int lastIndex = mDataList.size();
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift down and were bound with their old positions, so they
        // are rebound. Example: removing position 2 of 6 leaves 5 items and refreshes positions 2
        // to 4 with range (2, 3).
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract FkViewHolder onCreateFKViewHolder(ViewGroup parent, int viewType);

    public abstract SkViewHolder onCreateSkViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(ItemViewHolder holder, final int position);

    public abstract void onBindFkViewHolder(FkViewHolder holder, final int position);

    public abstract void onBindSkViewHolder(SkViewHolder holder, final int position);

}
