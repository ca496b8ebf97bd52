/*
 * Turns smart-search results into a flat list of section headers and result rows, and shows them
 * in an expandable recycler list. getSmartList converts each server section into a header holding
 * the section key and total count, followed by up to six child rows whose view type depends on the
 * section, and ends the list with an extra "test" header. onCreateViewHolder and onBindViewHolder
 * choose one of four holders by view type. Each header stores its own section total in a counter
 * field, and decides whether to show a "more" link from the counter of the section before it.
 * Headers must therefore bind in list order for each link to use the right total. clear resets the
 * counters and both lists before a new search.
 */
package com.renretia.ybt.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.MoreActivity;
import com.renretia.ybt.activity.MorePeopleYdDetailActivity;
import com.renretia.ybt.activity.PartnerDetailActivity;
import com.renretia.ybt.activity.SearchActivity;
import com.renretia.ybt.activity.YdDetailActivity;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.model.SmartSearchModel;

import java.util.ArrayList;
import java.util.List;

public class SmartExpandAdapter extends ExpandableRecyclerAdapter<SmartSearchItem> {

    /**
     * View types for the three child kinds. SmartSearchItem's constructors set them, and
     * onCreateViewHolder maps each one to its layout.
     */
    public static final int TYPE_PARTNER = 1001;

    public static final int TYPE_AGREE = 1002;

    public static final int TYPE_PUBLIC = 1003;
    /**
     * Filled by getSmartList and emptied only by clear, so a second call without clear appends to
     * the earlier results.
     */
    ArrayList<SmartSearchItem> items=new ArrayList<>();
    private LRecyclerView recyclerView;
    /**
     * Section totals, written when the matching header binds and read by the next header. They
     * stay 0 until then.
     */
    int friends=0;
    int userPublishedResults=0;
    int userAppointedResults=0;
    int publicResults=0;
    public SmartExpandAdapter(Context cxt, LRecyclerView recyclerView) {
        super(cxt);
        this.recyclerView=recyclerView;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type leaves holder null and falls back to the public-result layout
        // below. This is why the default case in onBindViewHolder casts to PublicChildViewHolder.
        ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                return new CommentViewHolder(inflate(R.layout.item_type, parent), recyclerView);

            case TYPE_PARTNER:
                holder = new PartnerChildViewHolder(inflate(R.layout.item_child_comment, parent));
               break;
            case TYPE_AGREE:
                holder = new AgreeChildViewHolder(inflate(R.layout.item_yd, parent));
                break;
           case TYPE_PUBLIC:
               holder = new PublicChildViewHolder(inflate(R.layout.sample_item_text, parent));
               break;

        }
        if (holder == null){
            holder = new PublicChildViewHolder(inflate(R.layout.sample_item_text, parent));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

       // Holders are not recycled, so each row keeps the listeners bound to it here.
       holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((CommentViewHolder) holder).bind(position);
                break;
            case TYPE_PARTNER:
                ((PartnerChildViewHolder) holder).bind(position);
                break;
            case TYPE_AGREE:
                ((AgreeChildViewHolder) holder).bind(position);
                break;
            case TYPE_PUBLIC:
                ((PublicChildViewHolder) holder).bind(position);
                break;
            default:
                ((PublicChildViewHolder) holder).bind(position);
                break;

        }
    }
    /**
     * Items are appended in server order: one header per section, then its children. A section
     * with an unrecognised type gets a header but no rows.
     */
    public List<SmartSearchItem> getSmartList(List<SmartSearchModel.DataBean> list){
        for (int i = 0; i < list.size(); i++) {
            // The header's count is the section's total, not the number of rows added below it.
            items.add(new SmartSearchItem( list.get(i).type, list.get(i).size));
            for (int j = 0; j < list.get(i).items.size(); j++) {
               // Caps each section at six rows. For example, nine friends give six partner rows,
               // and the other three are reached through the "more" link, which appears because
               // the total of 9 is at least 6.
               if(j<6){
                   switch (list.get(i).type){
                       case "friends":
                           items.add(new SmartSearchItem(list.get(i).items.get(j).id, list.get(i).items.get(j).nickname, list.get(i).items.get(j).head_images,list.get(i).items.get(j).mobile));
                           break;
                       case "userPublishedResults":
                           // Published agreements get userType "2", so tapping their rows opens
                           // YdDetailActivity only when yueType is "1".
                           items.add(new SmartSearchItem(list.get(i).items.get(j).id, list.get(i).items.get(j).orderId, list.get(i).items.get(j).price, list.get(i).items.get(j).aId, list.get(i).items.get(j).aName, list.get(i).items.get(j).title, list.get(i).items.get(j).createAt, list.get(i).items.get(j).type, list.get(i).items.get(j).yueType, "2"));
                           break;
                       case "userAppointedResults":
                           // Joined agreements get userType "1", so tapping one always opens
                           // YdDetailActivity.
                           items.add(new SmartSearchItem(list.get(i).items.get(j).id, list.get(i).items.get(j).orderId, list.get(i).items.get(j).price, list.get(i).items.get(j).aId, list.get(i).items.get(j).aName, list.get(i).items.get(j).title, list.get(i).items.get(j).createAt, list.get(i).items.get(j).type, list.get(i).items.get(j).yueType, "1"));
                           break;
                       case "publicResults": //公开约定
                           // Public rows take userType from the server's user_type instead of a
                           // fixed value.
                           items.add(new SmartSearchItem(list.get(i).items.get(j).id, list.get(i).items.get(j).orderId,list.get(i).items.get(j).appointmentId, list.get(i).items.get(j).price, list.get(i).items.get(j).aId, list.get(i).items.get(j).aName,list.get(i).items.get(j).truePrice,list.get(i).items.get(j).title,list.get(i).items.get(j).fullName  ,list.get(i).items.get(j).range ,list.get(i).items.get(j).requirement,list.get(i).items.get(j).createAt, list.get(i).items.get(j).type, list.get(i).items.get(j).yueType, list.get(i).items.get(j).user_type));
                           break;
                       default:break;
                   }

                }
            }

        }
       // trailing header that carries the "more" link of the last section
       items.add(new SmartSearchItem("test", 0));
        // Returns the same list object on each call, including rows from earlier calls.
        return items;
    }
    public class CommentViewHolder extends HeaderViewHolder {

        TextView tvType, show_more;

        public CommentViewHolder(View itemView, LRecyclerView recyclerView) {
            super(itemView, recyclerView);
            tvType = itemView.findViewById(R.id.tv_type);
            show_more = itemView.findViewById(R.id.show_more);
        }

        // each header shows the "more" link for the section above it
        @Override
        public void bind(final int position) {
            super.bind(position);

            // Each case sets the section title, saves this section's total, and links the "more"
            // button to the previous section's key. A key that matches no case leaves the header's
            // views unchanged.
            switch (visibleItems.get(position).lx){
                case "friends":
                    tvType.setText("伙伴");
                    friends=visibleItems.get(position).count;
                    // The first section has no section before it, so its header never shows a
                    // "more" link.
                    show_more.setVisibility(View.GONE);
                    break;
                case "userPublishedResults":
                    tvType.setText("我发起的约定");
                    userPublishedResults=  visibleItems.get(position).count;
                   // A previous total of 6 or more shows the link: friends=8 shows it and
                   // friends=5 hides it. A total of exactly 6 also shows it, even though all six
                   // rows are already listed.
                   if(friends<6){
                       show_more.setVisibility(View.GONE);
                   }else {
                       show_more.setVisibility(View.VISIBLE);
                       show_more.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // MoreActivity is started with the current search keyword and the
                               // key of the friends section.
                               mContext.startActivity(new Intent(mContext,MoreActivity.class).putExtra("keywords",SearchActivity.keyword).putExtra("type","friends"));
                           }
                       });
                   }
                    break;
                case "userAppointedResults":
                    tvType.setText("我加入的约定");
                    userAppointedResults=  visibleItems.get(position).count;
                    if(userPublishedResults<6){
                        show_more.setVisibility(View.GONE);
                    }else {
                        show_more.setVisibility(View.VISIBLE);
                        show_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.startActivity(new Intent(mContext,MoreActivity.class).putExtra("keywords",SearchActivity.keyword).putExtra("type","userPublishedResults"));
                            }
                        });
                    }
                    break;

                case "publicResults":
                    tvType.setText("公开约定");
                    publicResults=  visibleItems.get(position).count;
                    if(userAppointedResults<6){
                        show_more.setVisibility(View.GONE);
                    }else {
                        show_more.setVisibility(View.VISIBLE);
                        show_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.startActivity(new Intent(mContext,MoreActivity.class).putExtra("keywords",SearchActivity.keyword).putExtra("type","userAppointedResults"));
                            }
                        });
                    }
                    break;

                case "test":
                    // The closing header has no title and only carries the link for the public
                    // section.
                    tvType.setVisibility(View.GONE);
                    Log.d("test",publicResults+"");
                if(publicResults<6){
                    show_more.setVisibility(View.GONE);
                }else {
                    show_more.setVisibility(View.VISIBLE);
                    show_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext,MoreActivity.class).putExtra("keywords",SearchActivity.keyword).putExtra("type","publicResults"));
                        }
                    });
                }
                break;
            }

        }
    }

    public class PartnerChildViewHolder extends ViewHolder {

        TextView tvName;
        CheckBox checkBox;
        ImageView ivAvatar;
        public PartnerChildViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            checkBox=itemView.findViewById(R.id.checkBox);
            ivAvatar=itemView.findViewById(R.id.iv_avatar);
        }

        /**
         * The click listener captures position and reads visibleItems at tap time.
         */
        public void bind(final int position) {
            // The checkbox in this layout is always hidden here.
            checkBox.setVisibility(View.GONE);
            tvName.setText(visibleItems.get(position).nickname);
            Glide.with(MyApplication.context)
                    .load(visibleItems.get(position).head_images)
                    .into(ivAvatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the partner's detail screen with the row's id.
                    mContext.startActivity(new Intent(mContext, PartnerDetailActivity.class).putExtra("id",visibleItems.get(position).id));
                }
            });
        }
    }
    public class AgreeChildViewHolder extends ViewHolder {

        TextView title,payer;

        public AgreeChildViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            payer=itemView.findViewById(R.id.tv_payer);

        }
        public void bind(final int position) {
            // Only the title and payer name are shown; the other fields are used when the row is
            // tapped.
            title.setText(visibleItems.get(position).title);
            payer.setText(visibleItems.get(position).aName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type "1" opens the detail with open="1", anything else with open="0".
                    // yueType "1" or a receiver (userType "1") picks YdDetailActivity, anything
                    // else MorePeopleYdDetailActivity. Both fields must be non-null, or equals()
                    // throws.
                    if(  visibleItems.get(position).type.equals("1")){
                        if(  visibleItems.get(position).yueType.equals("1")||"1".equals(visibleItems.get(position).userType)){

                            mContext.startActivity(new Intent(mContext, YdDetailActivity.class).putExtra("type",  visibleItems.get(position).userType).putExtra("YD_ID",visibleItems.get(position).orderId).putExtra("open","1"));
                        }else {
                            mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class).putExtra("type",visibleItems.get(position).userType).putExtra("YD_ID",visibleItems.get(position).orderId).putExtra("open","1"));
                        }
                    }else {
                        if(visibleItems.get(position).yueType.equals("1")||"1".equals(visibleItems.get(position).userType)){

                            mContext.startActivity(new Intent(mContext, YdDetailActivity.class).putExtra("type",visibleItems.get(position).userType).putExtra("YD_ID",visibleItems.get(position).orderId).putExtra("open","0"));
                        }else {
                            mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class).putExtra("type",visibleItems.get(position).userType).putExtra("YD_ID",visibleItems.get(position).orderId).putExtra("open","0"));
                        }
                    }
                }
            });

        }
    }
    public class PublicChildViewHolder extends ViewHolder {

        TextView title,tv_yq,tv_qy,tv_je,tv_fkr;

        public PublicChildViewHolder(View itemView){
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            tv_yq=itemView.findViewById(R.id.tv_yq);
            tv_qy=itemView.findViewById(R.id.tv_qy);
            tv_je=itemView.findViewById(R.id.tv_je);
            tv_fkr=itemView.findViewById(R.id.tv_fkr);

        }
        public void bind(final int position) {
            title.setText(visibleItems.get(position).title);
            tv_yq.setText(visibleItems.get(position).requirement);
            tv_qy.setText(visibleItems.get(position).range);
            // The amount shown is the price field, not truePrice.
            tv_je.setText(visibleItems.get(position).price);
            tv_fkr.setText(visibleItems.get(position).aName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
            // Same routing as the agreement rows: type "1" sets open to "1", and yueType "1" or
            // userType "1" picks YdDetailActivity over MorePeopleYdDetailActivity.
            if(  visibleItems.get(position).type.equals("1")){
                if(  visibleItems.get(position).yueType.equals("1")||"1".equals(visibleItems.get(position).userType)){

                    mContext.startActivity(new Intent(mContext, YdDetailActivity.class).putExtra("type",  visibleItems.get(position).userType).putExtra("YD_ID",visibleItems.get(position).orderId).putExtra("open","1"));
                }else {
                    mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class).putExtra("type",visibleItems.get(position).userType).putExtra("YD_ID",visibleItems.get(position).orderId).putExtra("open","1"));
                }
            }else {
                if(visibleItems.get(position).yueType.equals("1")||"1".equals(visibleItems.get(position).userType)){

                    mContext.startActivity(new Intent(mContext, YdDetailActivity.class).putExtra("type",visibleItems.get(position).userType).putExtra("YD_ID",visibleItems.get(position).orderId).putExtra("open","0"));
                }else {
                    mContext.startActivity(new Intent(mContext, MorePeopleYdDetailActivity.class).putExtra("type",visibleItems.get(position).userType).putExtra("YD_ID",visibleItems.get(position).orderId).putExtra("open","0"));
                }
            }
                }
            });
        }
    }
    public void clear()
    {
         // Counters are reset so the next search's headers do not read totals from the previous
         // results.
         friends=0;
         userPublishedResults=0;
         userAppointedResults=0;
         publicResults=0;
        items.clear();
        visibleItems.clear();
        // Redraws the now-empty list.
        notifyDataSetChanged();
    }
}
