/*
 * Adapts MoreModel.DataBean rows for one of four list modes chosen by the string given to
 * initType: public results, results the user published, results the user was appointed to, and
 * friends. getLayoutId and onBindItemHolder both switch on that mode, so it must be set before a
 * layout is requested or a row is bound, because a switch on a null String throws
 * NullPointerException. Binding fills the row's text views, or the name and avatar for friends. It
 * also attaches a click listener that opens a detail screen, passing the order or friend id plus
 * extras specific to the mode.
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
import com.renretia.ybt.activity.MorePeopleYdDetailActivity;
import com.renretia.ybt.activity.PartnerDetailActivity;
import com.renretia.ybt.activity.YdDetailActivity;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.MoreModel;

public class MoreAdapter extends ListBaseAdapter<MoreModel.DataBean> {
    /**
     * Mode key read by both switches; it is null until initType runs. A value outside the four
     * cases gets the default layout in getLayoutId and binds nothing in onBindItemHolder.
     */
    private String type;

    @Override
    public int getLayoutId() {
        // item_yd is kept for userPublishedResults and userAppointedResults, whose cases only
        // break. publicResults shares the default label with unknown modes, so "publicResults"
        // and, say, "other" both get sample_item_text, while friends gets item_child_comment.
        int layoutId = R.layout.item_yd;
        switch (type) {
            case "publicResults":
            default:
                layoutId = R.layout.sample_item_text;
                break;
            case "userPublishedResults":
                break;
            case "userAppointedResults":
                break;
            case "friends":
                layoutId = R.layout.item_child_comment;
                break;
        }
        return layoutId;
    }

    public MoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        switch (type) {
            case "publicResults":
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_yq = holder.getView(R.id.tv_yq);
                TextView tv_qy = holder.getView(R.id.tv_qy);
                TextView tv_je = holder.getView(R.id.tv_je);
                TextView tv_fkr = holder.getView(R.id.tv_fkr);
                tv_title.setText(getDataList().get(position).getTitle());
                tv_fkr.setText(getDataList().get(position).getAName());
                tv_je.setText(getDataList().get(position).getPrice());
                tv_qy.setText(getDataList().get(position).getRange());
                tv_yq.setText(getDataList().get(position).getRequirement());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, and the list may have shrunk
                        // by the time of the click; the size check skips the launch instead of
                        // reading past the end.
                        if (position < getDataList().size()) {
                            // personNum must parse as a decimal int or the click throws
                            // NumberFormatException. Example: personNum "3" with user_type "1"
                            // opens YdDetailActivity, "3" with "2" opens
                            // MorePeopleYdDetailActivity, and "1" opens YdDetailActivity whatever
                            // user_type is; all three pass open "1" and the row's yue_type.
                            if (Integer.parseInt(getDataList().get(position).getPersonNum()) > 1) {
                                if (getDataList().get(position).getUser_type().equals("1")) {
                                    mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                                            .putExtra("YD_ID", mDataList.get(position).getOrderId())
                                            .putExtra("open", "1")
                                            .putExtra("yue_type", mDataList.get(position).getYueType()));
                                } else {
                                    mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class)
                                            .putExtra("YD_ID", mDataList.get(position).getOrderId())
                                            .putExtra("open", "1")
                                            .putExtra("yue_type", mDataList.get(position).getYueType()));
                                }
                            } else {
                                mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                                        .putExtra("YD_ID", mDataList.get(position).getOrderId())
                                        .putExtra("open", "1")
                                        .putExtra("yue_type", mDataList.get(position).getYueType()));
                            }

                        }
                    }
                });
                break;
            case "userPublishedResults":
                TextView title = holder.getView(R.id.tv_title);
                TextView payer = holder.getView(R.id.tv_payer);
                title.setText(getDataList().get(position).getTitle());
                payer.setText(getDataList().get(position).getAName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < getDataList().size()) {
                            // Here the screen is chosen by yueType, not by the person count: "1"
                            // opens YdDetailActivity and any other non-null value opens
                            // MorePeopleYdDetailActivity; both send open "0" and type "2".
                            if (getDataList().get(position).getYueType().equals("1")) {
                                mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                                        .putExtra("YD_ID", mDataList.get(position).getOrderId())
                                        .putExtra("open", "0")
                                        .putExtra("type", "2"));
                            } else {
                                mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class)
                                        .putExtra("YD_ID", mDataList.get(position).getOrderId())
                                        .putExtra("open", "0")
                                        .putExtra("type", "2"));
                            }
                        }
                    }
                });
                break;
            case "userAppointedResults":
                TextView title2 = holder.getView(R.id.tv_title);
                TextView payer2 = holder.getView(R.id.tv_payer);
                title2.setText(getDataList().get(position).getTitle());
                payer2.setText(getDataList().get(position).getAName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < getDataList().size()) {
                            // Whatever the person count, the same YdDetailActivity intent with
                            // open "0" and type "1" is started, but personNum must still parse as
                            // an int for the click to get that far.
                            if (Integer.parseInt(getDataList().get(position).getPersonNum()) > 1) {
                                mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                                        .putExtra("YD_ID", mDataList.get(position).getOrderId())
                                        .putExtra("open", "0")
                                        .putExtra("type", "1"));
                            } else {
                                mContext.startActivity(new Intent(mContext, YdDetailActivity.class)
                                        .putExtra("YD_ID", mDataList.get(position).getOrderId())
                                        .putExtra("open", "0")
                                        .putExtra("type", "1"));

                            }
                        }
                    }
                });
                break;
            
            case "friends": {
                TextView tv_name = holder.getView(R.id.tv_name);
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                CheckBox checkBox = holder.getView(R.id.checkBox);
                // The item_child_comment layout carries a checkbox that this mode does not fill,
                // so it is hidden on every bind.
                checkBox.setVisibility(View.GONE);
                tv_name.setText(getDataList().get(position).getNickname());
                // Glide is tied to the application context rather than the adapter's context, so
                // the load follows the app's lifecycle, not that of the screen showing the list.
                Glide.with(MyApplication.context).load(getDataList().get(position).getHead_images()).into(iv_avatar);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the friend's id under the "id" extra, looked up at click time with
                        // the position captured at bind.
                        mContext.startActivity(new Intent(mContext, PartnerDetailActivity.class)
                                .putExtra("id", getDataList().get(position).getId()));
                    }
                });
            }

            break;
        }


    }

    /**
     * Only stores the mode and triggers no refresh of rows already on screen, so it belongs before
     * any data is shown.
     */
    public void initType(String type) {
        this.type = type;
    }
}
