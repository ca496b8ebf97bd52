/*
 * Binds SendDetail items into item_persion_list rows, showing the recipient's name and phone,
 * grant time, logo and price, plus a paid or unpaid label derived from status.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretia.ybt.R;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.SendDetail;

@SuppressWarnings("ALL")
public class MoreNumMorePersinAdapter extends ListBaseAdapter<SendDetail.DataEntity.ItemEntity> {
    private Context context;

    public MoreNumMorePersinAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_persion_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView iv_top=holder.getView(R.id.iv_top);
        TextView tv_name=holder.getView(R.id.tv_name);
        // The view with id tv_phone is named tv_time here and shows the grant time, not a phone
        // number.
        TextView tv_time=holder.getView(R.id.tv_phone);
        tv_name.setText(getDataList().get(position).getBname()+"  ("+getDataList().get(position).getBphone()+")");
        tv_time.setText(getDataList().get(position).getGrant_time());
        Glide.with(MyApplication.context).load(getDataList().get(position).getBlogo()).asBitmap().placeholder(R.drawable.lgo_head).into(iv_top);
        TextView tv_price=holder.getView(R.id.tv_price);
        TextView tv_status=holder.getView(R.id.tv_status);
        // The price view is made visible on every bind, whatever its visibility in the layout.
        tv_price.setVisibility(View.VISIBLE);
        tv_price.setText(getDataList().get(position).getPrice());
        // Only status "6" gives 已放款; every other value, unknown ones included, gives 未放款, and a
        // null status throws NullPointerException.
        if(getDataList().get(position).getStatus().equals("6")){
            tv_status.setText("已放款");
        }else {
            tv_status.setText("未放款");
        }


    }
}
