/*
 * Shows InviteModel entries as rows with a nickname and an avatar, and opens ZhiJiePayActivity
 * with the tapped entry's id. It reuses the row layout that InviteAdapter uses, leaving out that
 * layout's checkbox.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.ZhiJiePayActivity;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.InviteModel;

public class ChoiceAdapter extends ListBaseAdapter<InviteModel.DataBean> {
    public ChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_child_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        CheckBox checkBox = holder.getView(R.id.checkBox);
        // The shared layout has a checkbox for choosing people; this list only opens the tapped
        // entry, so the checkbox is hidden on every bind.
        checkBox.setVisibility(View.GONE);
        tvName.setText(mDataList.get(position).getNickname());
        // Glide is given the application context rather than mContext, so the image load is not
        // tied to the hosting screen.
        Glide.with(MyApplication.context).load(mDataList.get(position).getHead_images()).into(ivAvatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped entry's id is passed under the "id" extra, the same key the other
                // adapters use when opening ZhiJiePayActivity.
                mContext.startActivity(new Intent(mContext, ZhiJiePayActivity.class).putExtra("id", mDataList.get(position)
                        .getId()));
            }
        });


    }
}
