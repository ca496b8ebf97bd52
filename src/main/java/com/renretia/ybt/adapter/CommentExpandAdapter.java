/*
 * Shows people grouped under letter headers in an expandable list, with an optional checkbox on
 * each person row. getList flattens PartnerListModel groups into CommentItem rows, headers first
 * and then that group's people. The two view holders read visibleItems from the base adapter. The
 * person holder records checked people in the static ids list and opens ZhiJiePayActivity when a
 * row is tapped. InviteActivity.editMode decides whether the checkboxes are shown, and
 * getFirstPositionByChar finds where a letter starts for jumping through the list.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.InviteActivity;
import com.renretia.ybt.activity.ZhiJiePayActivity;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.PartnerListModel;

import java.util.ArrayList;
import java.util.List;

public class CommentExpandAdapter extends ExpandableRecyclerAdapter<CommentItem> {

    public static final int TYPE_PERSON = 1001;

    /**
     * Handed to every header holder so the header can work with the list it sits in.
     */
    private LRecyclerView recyclerView;

    /**
     * Static, so the chosen people are kept across adapter instances and holder rebinds. Lookups
     * use CommentItem.equals, which compares names only, so two people with the same name count as
     * one entry.
     */
    public static List<CommentItem> ids = new ArrayList<CommentItem>();

    public CommentExpandAdapter(Context mContext, LRecyclerView recyclerView) {
        super(mContext);
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder;
        switch (viewType) {
            // Only TYPE_HEADER builds a header holder; every other view type builds a person row.
            case TYPE_HEADER:
                holder = new CommentViewHolder(inflate(R.layout.item_comment, viewGroup), recyclerView);
                break;
            default:
                holder = new CommentChildViewHolder(inflate(R.layout.item_child_comment, viewGroup));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Picks the holder class by view type, matching onCreateViewHolder: headers get
        // CommentViewHolder and every other type gets CommentChildViewHolder.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                ((CommentViewHolder) holder).bind(position);
                break;
            default:
                ((CommentChildViewHolder) holder).bind(position);
                break;
        }
    }

    /**
     * Builds rows without touching the adapter's state. For example, groups A with two people and
     * B with one give five items: A, person, person, B, person. An empty group still adds its
     * header.
     */
    public List<CommentItem> getList(List<PartnerListModel.DataBean> list) {
        List<CommentItem> lists = new ArrayList<CommentItem>();
        for (int i = 0; i < list.size(); i++) {
            CommentItem header = new CommentItem(list.get(i).getLetter());
            lists.add(header);
            for (int j = 0; j < list.get(i).getInfo().size(); j++) {
                CommentItem content = new CommentItem(list.get(i).getInfo().get(j).getNickname(), list.get(i).getInfo().get(j).getHead_images(), list.get(i).getInfo().get(j).getId());
                lists.add(content);
            }
        }
        return lists;
    }

    /**
     * Empties only visibleItems and refreshes the view; the ids selection is kept.
     */
    public void clear() {
        visibleItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Header rows never set headLetter, so it stays '\0' and the first match is the first person
     * whose name begins with c. Only visible rows are searched, and -1 comes back when nothing
     * matches.
     */
    public int getFirstPositionByChar(char c) {
        for (int i = 0; i < visibleItems.size(); i++) {
            if (visibleItems.get(i).getHeadLetter() == c) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Header row that shows the group's letter text from the item's first field.
     */
    public class CommentViewHolder extends HeaderViewHolder {

        TextView tvFirst;

        public CommentViewHolder(View itemView, LRecyclerView recyclerView) {
            super(itemView, recyclerView);
            tvFirst = itemView.findViewById(R.id.tv_first);
        }

        @Override
        public void bind(int position) {
            // The base class binds first, so any header behaviour it sets up runs before the
            // letter text is filled in.
            super.bind(position);
            tvFirst.setText(visibleItems.get(position).first);
        }
    }

    public class CommentChildViewHolder extends ViewHolder {

        TextView tvName;
        ImageView ivAvatar;
        View contentView;
        CheckBox checkBox;

        public CommentChildViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.checkBox);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            contentView = itemView;
        }

        /**
         * Rebinds fully on each call, because recycled holders keep the checkbox state and
         * listeners from the last person they showed.
         */
        public void bind(final int position) {
            tvName.setText(visibleItems.get(position).name);
            Glide.with(MyApplication.context).load(visibleItems.get(position).avatar).into(ivAvatar);

            // Read on every bind, so after InviteActivity switches editMode the list must be
            // redrawn before checkboxes appear or disappear.
            if (InviteActivity.editMode) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // The old listener is dropped first, so showing this person's state changes no one in ids.
            checkBox.setOnCheckedChangeListener(null);
            // The checked state comes from ids, not from the view, so a recycled row shows the
            // selection of the person it now holds.
            checkBox.setChecked(ids.contains(visibleItems.get(position)));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only real user changes reach here, because the listener is attached after
                    // setChecked runs.
                    if (isChecked) {
                        ids.add(visibleItems.get(position));
                    } else {
                        ids.remove(visibleItems.get(position));
                    }
                }
            });

            // Tapping the row body opens ZhiJiePayActivity with this person's id, whether or not
            // edit mode is on.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ZhiJiePayActivity.class).putExtra("id", visibleItems.get(position).id));
                }
            });

        }
    }
}
