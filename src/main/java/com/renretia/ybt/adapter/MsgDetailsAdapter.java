/*
 * Renders message-detail rows in three layouts: a general message row showing time and text, and
 * two amount rows that prefix the content with the ￥ sign. The three onCreate methods each pick a
 * layout and holder type, and the three onBind methods fill them from mDataList, which is
 * inherited from MsgAdapter along with mContext. Tapping a general message routes on its
 * con_status code to a partner, user, exchange-history or agreement-detail screen. Agreement codes
 * go through startAgreeDetail, which branches on the item's attr fields to choose the screen and
 * its extras.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renretia.ybt.R;
import com.renretia.ybt.activity.ExchangeHistoryActivity;
import com.renretia.ybt.activity.MorePeopleYdDetailActivity;
import com.renretia.ybt.activity.MsgDetailsActivity;
import com.renretia.ybt.activity.PartnerDetailActivity;
import com.renretia.ybt.activity.UserDetailActivity;
import com.renretia.ybt.activity.YdDetailActivity;
import com.renretia.ybt.model.MsgDetails;

public class MsgDetailsAdapter extends MsgAdapter<MsgDetails.DataBean,
        MsgDetailsActivity.ItemViewHolder, MsgDetailsActivity.FkViewHolder, MsgDetailsActivity.SkViewHolder> {


    /**
     * The context is handed to MsgAdapter, and this class uses it both to inflate rows and to
     * start activities, so it needs to be one that can start activities, such as an Activity.
     */
    public MsgDetailsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MsgDetailsActivity.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the layout's own layout params
        // while leaving attachment to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.msg_item, parent, false);
        return new MsgDetailsActivity.ItemViewHolder(view);
    }

    @Override
    public MsgDetailsActivity.SkViewHolder onCreateSkViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.msg_item_sk, parent, false);
        return new MsgDetailsActivity.SkViewHolder(view);
    }

    @Override
    public MsgDetailsActivity.FkViewHolder onCreateFKViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.msg_item_fk, parent, false);
        return new MsgDetailsActivity.FkViewHolder(view);
    }


    @Override
    public void onBindItemViewHolder(MsgDetailsActivity.ItemViewHolder holder, final int position) {
        // itemData is captured when the row is bound; the click handler reads con_status from it
        // but looks the uid up again by position at tap time.
        final MsgDetails.DataBean itemData = mDataList.get(position);
        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
        final TextView tv_content = holder.itemView.findViewById(R.id.tv_content);

        tv_time.setText(itemData.getCreate_at());
        tv_content.setText(itemData.getContent());

        // A new listener replaces the old one on each bind, so a recycled row routes for the item
        // it currently shows.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // con_status is compared as a string, so a null value would throw from the switch;
                // codes outside 1 to 23 fall through with no action.
                switch (itemData.getCon_status()) {
                    case "1":

                        // Code 1 opens the partner detail with attr.uid as the "id" extra, so attr
                        // must be non-null for this item.
                        mContext.startActivity(new Intent(mContext, PartnerDetailActivity.class).putExtra("id", mDataList.get(position).getAttr().getUid()));
                        break;
                    case "2":
                        // Codes 2, 5, 6, 7 and 23 all open the exchange history with no extras.
                        mContext.startActivity(new Intent(mContext, ExchangeHistoryActivity.class));
                        break;
                    case "3":
                        // Code 3 opens the user detail, again keyed by attr.uid in the "id" extra.
                        mContext.startActivity(new Intent(mContext, UserDetailActivity.class).putExtra("id", mDataList.get(position).getAttr().getUid())
                        );
                        break;
                    // Codes 4 and 21 are matched but start nothing.
                    case "4":
                        break;
                    case "5":
                        mContext.startActivity(new Intent(mContext, ExchangeHistoryActivity.class));
                        break;
                    case "6":
                        mContext.startActivity(new Intent(mContext, ExchangeHistoryActivity.class));
                        break;
                    case "7":
                        mContext.startActivity(new Intent(mContext, ExchangeHistoryActivity.class));
                        break;
                    case "8":
                          // Codes 8 through 20 and 22 all go to the agreement detail resolved by
                          // startAgreeDetail.
                          startAgreeDetail(position);
                        break;
                    case "9":
                          startAgreeDetail(position);
                        break;
                    case "10":
                          startAgreeDetail(position);
                        break;
                    case "11":
                          startAgreeDetail(position);
                        break;
                    case "12":
                          startAgreeDetail(position);
                        break;
                    case "13":
                          startAgreeDetail(position);
                        break;
                    case "14":
                          startAgreeDetail(position);
                        break;
                    case "15":
                          startAgreeDetail(position);
                        break;
                    case "16":
                          startAgreeDetail(position);
                        break;
                    case "17":
                          startAgreeDetail(position);
                        break;
                    case "18":
                          startAgreeDetail(position);
                        break;
                    case "19":
                          startAgreeDetail(position);
                        break;
                    case "20":
                          startAgreeDetail(position);
                        break;
                    case "21":

                        break;
                    case "22":
                          startAgreeDetail(position);
                        break;
                    case "23":
                        mContext.startActivity(new Intent(mContext, ExchangeHistoryActivity.class));
                        break;

                }
            }
        });
    }

    @Override
    public void onBindSkViewHolder(MsgDetailsActivity.SkViewHolder holder, int position) {
        final MsgDetails.DataBean itemData = mDataList.get(position);
        TextView tv_sum = holder.itemView.findViewById(R.id.tv_sum);
        // The content field is shown as an amount by prefixing the ￥ sign, so content "100"
        // displays as ￥100; Fk rows below do the same.
        tv_sum.setText("￥" + itemData.getContent());
    }

    @Override
    public void onBindFkViewHolder(MsgDetailsActivity.FkViewHolder holder, int position) {
        final MsgDetails.DataBean itemData = mDataList.get(position);
        TextView tv_sum = holder.itemView.findViewById(R.id.tv_sum);
        tv_sum.setText("￥" + itemData.getContent());
    }

    /**
     * Opens the agreement detail for the item at position using three attr fields. A type of 1
     * sends open "1" and no yue_type extra, and any other type sends open "0" plus yue_type as a
     * string. Within each branch, a yue_type of 1 or a user_type of "1" opens YdDetailActivity,
     * and anything else opens MorePeopleYdDetailActivity. Every intent carries user_type as "type"
     * and order_id as "YD_ID".
     */
    public void startAgreeDetail(int position) {
        if (mDataList.get(position).getAttr().getType() == 1) {
            // yue_type is checked before user_type, so user_type is read only when yue_type is not
            // 1, and it must then be non-null.
            if (mDataList.get(position).getAttr().getYue_type() == 1) {
                mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                        .putExtra("type", getDataList().get(position).getAttr().getUser_type())
                        .putExtra("YD_ID", mDataList.get(position).getAttr().getOrder_id())
                        .putExtra("open", "1"));
            } else if (mDataList.get(position).getAttr().getUser_type().equals("1")) {
                mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                        .putExtra("type", getDataList().get(position).getAttr().getUser_type())
                        .putExtra("YD_ID", mDataList.get(position).getAttr().getOrder_id())
                        .putExtra("open", "1"));
            } else {
                mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class)
                        .putExtra("type", getDataList().get(position).getAttr().getUser_type())
                        .putExtra("YD_ID", mDataList.get(position).getAttr().getOrder_id())
                        .putExtra("open", "1"));
            }
        } else {
            // Example: type 2, yue_type 3 and user_type "2" fail both tests below, so
            // MorePeopleYdDetailActivity opens with open "0" and yue_type "3".
            if (mDataList.get(position).getAttr().getYue_type() == 1) {
                mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                        .putExtra("type", getDataList().get(position).getAttr().getUser_type())
                        .putExtra("YD_ID", mDataList.get(position).getAttr().getOrder_id())
                        .putExtra("yue_type", String.valueOf(mDataList.get(position).getAttr().getYue_type()))
                        .putExtra("open", "0"));
            } else if (mDataList.get(position).getAttr().getUser_type().equals("1")) {
                mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                        .putExtra("type", getDataList().get(position).getAttr().getUser_type())
                        .putExtra("YD_ID", mDataList.get(position).getAttr().getOrder_id())
                        .putExtra("yue_type", String.valueOf(mDataList.get(position).getAttr().getYue_type()))
                        .putExtra("open", "0"));
            } else {
                mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class)
                        .putExtra("type", getDataList().get(position).getAttr().getUser_type())
                        .putExtra("YD_ID", mDataList.get(position).getAttr().getOrder_id())
                        .putExtra("yue_type", String.valueOf(mDataList.get(position).getAttr().getYue_type()))
                        .putExtra("open", "0"));
            }
        }
    }

}
