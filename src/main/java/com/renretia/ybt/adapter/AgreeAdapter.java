/*
 * Shows a list of AgreeResponse entries as rows with a title and a payer name, and opens
 * ZhiJiePayActivity for the tapped row.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.activity.ZhiJiePayActivity;
import com.renretia.ybt.model.AgreeResponse;

public class AgreeAdapter extends ListBaseAdapter<AgreeResponse.DataBean> {

    public AgreeAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_yd;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView tv_title=holder.getView(R.id.tv_title);
        TextView tv_payer=holder.getView(R.id.tv_payer);
        tv_title.setText(mDataList.get(position).getTitle());
        tv_payer.setText(mDataList.get(position).getAName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the bind position and reads mDataList only when tapped, so
                // the row's id is taken from the list as it is at that moment.
                mContext.startActivity(new Intent(mContext, ZhiJiePayActivity.class).putExtra("id", mDataList.get(position).getId()));
            }
        });


    }
}
