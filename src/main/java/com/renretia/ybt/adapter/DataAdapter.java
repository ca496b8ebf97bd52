/*
 * Shows OpenAgreeModel entries as rows with a title, payer, price, range and requirement, and
 * opens a detail screen when a row is tapped. The detail screen is chosen from the entry's person
 * count and create flag.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.activity.MorePeopleYdDetailActivity;
import com.renretia.ybt.activity.YdDetailActivity;
import com.renretia.ybt.model.OpenAgreeModel;

public class DataAdapter extends ListBaseAdapter<OpenAgreeModel.DataBean> {
    private static final String TAG = "DataAdapter";

    public DataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_item_text;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The item is read once when binding, but the click handler below reads mDataList again
        // when tapped.
        OpenAgreeModel.DataBean item = mDataList.get(position);

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_yq = holder.getView(R.id.tv_yq);
        TextView tv_qy = holder.getView(R.id.tv_qy);
        TextView tv_je = holder.getView(R.id.tv_je);
        TextView tv_fkr = holder.getView(R.id.tv_fkr);
        tv_title.setText(item.getTitle());
        tv_fkr.setText(item.getAname());
        tv_je.setText(item.getPrice());
        tv_qy.setText(item.getRange());
        tv_yq.setText(item.getRequirement());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position was captured when binding, so this check stops the tap from reading
                // past the end if the list has since shrunk.
                if (position < mDataList.size()) {
                    // person_num is parsed from a string on each tap; text that is not an integer
                    // makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(mDataList.get(position).getPerson_num()) > 1) {
                        // With more than one person, create "0" opens YdDetailActivity and any
                        // other value opens MorePeopleYdDetailActivity. For example, person_num
                        // "3" with create "1" goes to MorePeopleYdDetailActivity.
                        if (mDataList.get(position).getCreate().equals("0")) {
                            mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                                    .putExtra("YD_ID", mDataList.get(position).getOrder_id())
                                    .putExtra("open", "1")
                                    .putExtra("yue_type", mDataList.get(position).getYue_type())
                            );
                        } else {
                            mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class)
                                    .putExtra("YD_ID", mDataList.get(position).getOrder_id())
                                    .putExtra("open", "1")
                                    .putExtra("yue_type", mDataList.get(position).getYue_type()));

                        }

                    } else {


                        // A person count of 1 or less always opens YdDetailActivity. All three
                        // branches pass the same extras: YD_ID, open "1" and yue_type.
                        mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                                .putExtra("YD_ID", mDataList.get(position).getOrder_id())
                                .putExtra("open", "1")
                                .putExtra("yue_type", mDataList.get(position).getYue_type())
                        );

                    }
                }
            }
        });


    }


}
