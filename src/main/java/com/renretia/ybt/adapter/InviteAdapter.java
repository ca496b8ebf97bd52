/*
 * Shows InviteModel entries as selectable rows and sorts chosen ids into two static lists: status
 * 1 goes to friends, anything else to groups. Checkbox state is kept in InviteActivity.map, keyed
 * by row position, so recycled rows show the right state. Both lists are emptied whenever a new
 * adapter is built.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.InviteActivity;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.InviteModel;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends ListBaseAdapter<InviteModel.DataBean> {

    /**
     * Static and public, so other screens read the chosen ids straight from the class. They
     * outlive the adapter until the next one is constructed.
     */
    public static List<String> friends = new ArrayList<String>();
    public static List<String> groups = new ArrayList<String>();

    public InviteAdapter(Context context) {
        super(context);
        // Emptying both lists here starts each new adapter with no choices, while
        // InviteActivity.map is not touched.
        friends.clear();
        groups.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_child_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        LinearLayout linearLayout = holder.getView(R.id.view);
        final CheckBox checkBox = holder.getView(R.id.checkBox);

        tvName.setText(mDataList.get(position).getNickname());
        Glide.with(MyApplication.context).load(mDataList.get(position).getHead_images()).into(ivAvatar);
        // The boxed position is both the view tag and the map key. Selection therefore follows row
        // positions, not entry ids, and a reordered list keeps the old checks on the old
        // positions.
        final Integer tag = new Integer(position);
        checkBox.setTag(tag);
        if (InviteActivity.map.containsKey(tag)) {
            checkBox.setChecked(InviteActivity.map.get(tag));
        } else {
            checkBox.setChecked(false);
        }
        if (InviteActivity.editMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // A click listener is used instead of a checked-change listener, so the setChecked calls
        // above do not change the lists during binding.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()) {
                    InviteActivity.map.put(tag, true);
                    // Status 1 sends the id to friends and every other status sends it to groups.
                    // Unchecking removes one matching occurrence from the same list.
                    if (mDataList.get(position).getStatus() == 1) {
                        friends.add(mDataList.get(position).getId());
                    } else {
                        groups.add(mDataList.get(position).getId());
                    }
                } else {
                    InviteActivity.map.put(tag, false);
                    if (mDataList.get(position).getStatus() == 1) {
                        friends.remove(mDataList.get(position).getId());
                    } else {
                        groups.remove(mDataList.get(position).getId());
                    }
                }
            }
        });
    }
}
