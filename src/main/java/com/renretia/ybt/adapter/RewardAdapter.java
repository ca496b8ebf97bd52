/*
 * Lists group members with a reward label, a selection checkbox and one shared dialog for setting
 * a member's reward. The constructor builds the dialog once. Tapping a row's reward label opens
 * the dialog and stores that row in index, and the dialog's confirm button writes the typed text
 * into InviteActivity.selectData at index. Checkbox state is kept in RewardActivity.map keyed by
 * row position, and the checkbox is shown only while RewardActivity.editMode is true. After each
 * confirmed reward, RewardActivity.isSet is recomputed over all selected members.
 */
package com.renretia.ybt.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renretia.ybt.ClassEvent.YuEEvent;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.InviteActivity;
import com.renretia.ybt.activity.RewardActivity;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.GroupModel;
import com.renretia.ybt.util.AppToast;
import com.renretia.ybt.view.CustomDialog;

public class RewardAdapter extends ListBaseAdapter<GroupModel.DataBean> {
    /**
     * Row whose reward label was tapped last. The confirm button reads it, so it points at the row
     * that opened the dialog.
     */
    public int index=0;
    public CustomDialog customDialog;
    public TextView tvReward;
    /**
     * Input field of the shared dialog, looked up again on every bind. The confirm button reads
     * its text.
     */
    public EditText price;
    public RewardAdapter(Context context) {
        super(context);
        // Runs in the constructor so customDialog exists before the first bind. The context passed
        // in must be an Activity because initAlertDialog casts it.
        initAlertDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reward;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        ImageView ivAvatar= holder.getView(R.id.iv_avatar);
        final CheckBox checkBox= holder.getView(R.id.checkBox);
         tvReward=holder.getView(R.id.tv_reward);
        // Reward text comes from InviteActivity.selectData at the same position as the member
        // shown, so that list needs an entry for every bound position. A null price leaves the
        // label's layout text in place.
        if(InviteActivity.selectData.get(position).price!=null){
            tvReward.setText(InviteActivity.selectData.get(position).price+"元");
        }
        price=customDialog.findViewById(R.id.ed_pricie);
        tvName.setText(getDataList().get(position).getBname());
        tvPhone.setText(getDataList().get(position).getBphone());
        Glide.with(MyApplication.context)
                .load(getDataList().get(position).getBlogo())
                .into(ivAvatar);
        // Rows without a key in the map are unchecked; for example, map {2=true} checks only row
        // 2.
        if( RewardActivity.map.containsKey(position)){
            checkBox.setChecked(RewardActivity.map.get(position));
        }else {
            checkBox.setChecked(false);
        }
        if(RewardActivity.editMode){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking removes the key rather than storing false, so the map only ever holds
                // true values.
                if(checkBox.isChecked()){
                    RewardActivity.map.put(position,true);
                }else {
                    RewardActivity.map.remove(position);
                }

            }
        });
        tvReward.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (View v){
            customDialog.show();
            // Stored before confirm so the confirm handler updates the right selectData entry. The
            // title and hint are set again for this member each time because the dialog is shared
            // by all rows.
            index = position;
            TextView tv_name = customDialog.findViewById(R.id.tv_name);
            EditText ed_price = customDialog.findViewById(R.id.ed_pricie);

            tv_name.setText("设置" + getDataList().get(index).getBname() + "的报酬为：");
            ed_price.setHint("请输入您要设置的报酬");

        }
        });
    }
    public void initAlertDialog() {
        Activity activity= (Activity) mContext;
        // When the activity is finishing, nothing is built and customDialog stays null.
        if(!activity.isFinishing()){
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_reward, activity.findViewById(android.R.id.content), false);
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext, dialogView);
            builder.setNegativeButton(new DialogInterface.OnClickListener()
            {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Empty input shows a toast and keeps the old reward. Any non-empty text is
                    // stored exactly as typed, with no number check.
                    if(!price.getText().toString().equals("")){
                        InviteActivity.selectData.get(index).price=price.getText().toString();
                        dialog.dismiss();
                        // isSet is true only when every selected member has a reward
                        for (int i = 0; i <InviteActivity.selectData.size() ; i++) {
                            if(InviteActivity.selectData.get(i).price!=null&&!InviteActivity.selectData.get(i).price.equals("")){
                                RewardActivity.isSet = true;
                            }else {
                                RewardActivity.isSet =false;
                                break;
                            }

                        }
                        // The "over" message is sent only once every entry has a non-empty price.
                        if (RewardActivity.isSet) {
                            YuEEvent.getClassEvent();
                            YuEEvent.setMessage("over");
                        }
                    }else {
                        AppToast.makeShortToast(mContext, "请输入正确的报酬");

                    }
                    // Runs in both branches so the reward labels redraw with the stored price.
                    notifyDataSetChanged();
                }
            });
            customDialog = builder.create();
        }

    }
}
