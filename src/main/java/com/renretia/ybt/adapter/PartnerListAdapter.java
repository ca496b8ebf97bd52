/*
 * Backs an expandable list of partners: each DataBean is one group, its letter is the group row,
 * and its getInfo() entries are the children. Counts and row contents are read from the list on
 * every call, so after a caller changes that list, notifying the adapter is enough to redraw. Rows
 * are inflated only when no recycled view is given, and they are refilled on every bind.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretia.ybt.R;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.PartnerListModel;

import java.util.List;

/**
 * Partners grouped by initial letter: a group row shows the letter, a child row a partner's
 * nickname and head image. The list is kept by reference (callers refill it and notify).
 */
public class PartnerListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<PartnerListModel.DataBean> list;

    public PartnerListAdapter(Context context, List<PartnerListModel.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's info list, so a group with an empty list
        // shows only its letter row.
        return list.get(groupPosition).getInfo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false: after a refill the
        // same id can name a different partner.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child index is used, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row keeps its old contents, so the letter is set on every call to overwrite
        // them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandlv_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_letter)).setText(list.get(groupPosition).getLetter());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandlv_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_child_name))
                .setText(list.get(groupPosition).getInfo().get(childPosition).getNickname());
        // Loaded through the application context, so the request is not tied to this list's
        // activity; the placeholder shows while the image loads, in place of a recycled row's old
        // picture.
        Glide.with(MyApplication.context)
                .load(list.get(groupPosition).getInfo().get(childPosition).getHead_images())
                .asBitmap()
                .placeholder(R.drawable.lgo_head)
                .into((ImageView) convertView.findViewById(R.id.iv_child_logo));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child clicks open the partner's page.
        return true;
    }
}
