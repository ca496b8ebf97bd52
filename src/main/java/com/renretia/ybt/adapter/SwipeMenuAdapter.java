/*
 * Binds each message in the adapter's data list to a swipeable row, loading the logo with Glide
 * and filling the title, content and time. Read state lives in the "read_ids" preference as a
 * comma-separated id list. A row's unread marker shows only when its id is missing from that list.
 * Tapping the row adds the id to the list, rebinds the rows and opens the details screen. The
 * delete button closes the swipe menu and passes the position to the listener given to
 * setOnDelListener; with no listener set, delete does nothing.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.MsgDetailsActivity;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.model.HomeMsg;
import com.renretia.ybt.view.SwipeMenuView;

public class SwipeMenuAdapter extends ListBaseAdapter<HomeMsg.DataBean.MessageBean> {
    public SwipeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_swipe;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        View contentView = holder.getView(R.id.swipe_content);
        TextView name = holder.getView(R.id.tv_name);
        TextView tv_yd = holder.getView(R.id.tv_yd);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        ImageView iv_read = holder.getView(R.id.iv_read);
        Button btnDelete = holder.getView(R.id.btnDelete);
        Button btnUnRead = holder.getView(R.id.btnUnRead);
        Button btnTop = holder.getView(R.id.btnTop);

        Glide.with(MyApplication.context)
                .load(getDataList().get(position).getLogo())
                .error(R.drawable.tx_80)
                .into(iv_logo);
        name.setText(getDataList().get(position).getTitle());
        tv_yd.setText(getDataList().get(position).getContent());
        tv_time.setText(getDataList().get(position).getCreate_at());

        String readids=PreferenceHelper.getInstance(mContext).getString("read_ids","");
        // Every stored id ends with a comma, and the leading comma added here lets the first id
        // match as well. For example, "12,7," becomes ",12,7,", so ",7," matches, but id 1 gives
        // ",1,", which does not match ",12,".
        if (("," + readids).contains("," + getDataList().get(position).getId() + ",")){
            iv_read.setVisibility(View.GONE);
        }else {
            iv_read.setVisibility(View.VISIBLE);
        }

        // The menu offers only delete: the unread and top buttons are hidden on every bind.
        btnUnRead.setVisibility(View.GONE);
        btnTop.setVisibility(View.GONE);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's root view is cast to SwipeMenuView. The menu is closed before onDel
                // runs, so the listener gets a row that is already settled.
                if (mOnSwipeListener != null) {
                    ((SwipeMenuView) holder.itemView).quickClose();
                    // The position is the one captured when this row was bound, not looked up at
                    // click time.
                    mOnSwipeListener.onDel(position);
                }
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String readids=PreferenceHelper.getInstance(mContext).getString("read_ids","");
                // Only the first tap on a message writes its id. notifyDataSetChanged then rebinds
                // the rows, so the unread marker disappears.
                if (!("," + readids).contains("," + getDataList().get(position).getId() + ",")){
                    readids+=getDataList().get(position).getId() + ",";
                    PreferenceHelper.getInstance(mContext).putString("read_ids",readids);
                    notifyDataSetChanged();
                }
                // The details screen gets the message id as "mid" and the title as "title", and it
                // starts from the adapter's context.
                mContext.startActivity(new Intent(mContext, MsgDetailsActivity.class)
                        .putExtra("mid", getDataList().get(position).getId()).putExtra("title",getDataList().get(position).getTitle()));
            }
        });
    }

    /**
     * Stays null until setOnDelListener is called.
     */
    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onDel(int pos);
    }

    public void setOnDelListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }
}
