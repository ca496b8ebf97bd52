/*
 * Shows the per-term payout rows of one order in a pager whose page count is the "num" extra.
 * Creating a page runs initList, which calls getData with that page's 1-based term and the page's
 * own ListView. Selecting a page calls getData again with no list, so that request touches only
 * the header. Every response goes through the same callback. It fills the given list first, then
 * updates the name, total, term counters and the two indicator images only when the term still
 * matches the page on screen. A response without data shows the server message and closes the
 * activity.
 */
package com.renretia.ybt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.R;
import com.renretia.ybt.adapter.MoreNumMorePersinAdapter;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.Baseadapter;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.config.ViewHolder;
import com.renretia.ybt.model.SendDetail;
import com.renretia.ybt.util.ToastMgr;
import com.renretia.ybt.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Payout details for one order, one pager page per term. Each page fetches and shows its own rows;
 * the header follows the page shown.
 */
public class MoreNumMorePeopleActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.price_tv_yd_name)
    TextView priceTvYdName;
    @BindView(R.id.price_tv_money)
    TextView priceTvMoney;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_all)
    TextView numAll;
    @BindView(R.id.price_listView)
    LRecyclerView payerList;
    @BindView(R.id.vp_pager)
    MyViewPager vpPager;
    @BindView(R.id.image_01)
    ImageView image01;
    @BindView(R.id.image_02)
    ImageView image02;
    private MoreNumMorePersinAdapter adapter;
    /**
     * Number of pages, read once from the "num" extra; getCount returns it, and getData's
     * parameter of the same name shadows it.
     */
    private int num;
    /**
     * Sent as the lenders parameter of every request; it is "1" when the intent carries no such
     * extra.
     */
    private String lenders;
    private List<String> list_vp = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_num_more_people);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("lenders") != null) {
            lenders = getIntent().getStringExtra("lenders");
        } else {
            lenders = "1";
        }
        // The "num" extra must be a decimal integer string, and it must be read before the adapter
        // is set, since getCount returns it.
        num = Integer.valueOf(getIntent().getStringExtra("num"));
        ivHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvHeader.setText("报酬详情");

        vpPager.setAdapter(new Pageradapter());
        vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based and terms are 1-based, so selecting index 2 asks for term
                // 3; the null list means this request only refreshes the header.
                getData(position + 1, null);
            }
        });
    }


    /**
     * Sends the token, the order id of the YD_ID extra, the 1-based term number and lenders. A
     * response whose data is non-null fills the page's list (if given) and, for the page shown, the
     * header.
     */
    protected void getData(final int num, final ListView listView) {
        // Inside this method num is the term argument, not the page-count field; the order id is
        // read from the intent on each call.
        OkGo.<SendDetail>post("https://api.app.example/Liufkinfo/flist").tag(this)
                .params("token", PreferenceHelper.getInstance(this).getString("token", ""))
                .params("order_id", getIntent().getStringExtra("YD_ID"))
                .params("num", String.valueOf(num))
                .params("lenders", lenders).execute(new JsonCallback<SendDetail>() {
            @Override
            public void onSuccess(Response<SendDetail> response) {
                try {
                    // Null data closes the activity with the server message, whichever page issued
                    // the request.
                    if (response.body().getData() != null) {
                        // Rows are bound even when their term is not on screen, so off-screen
                        // pages fill in the background.
                        if (listView != null && response.body().getData().getItem() != null) {
                            initPager(listView, response.body().getData().getItem());
                        }
                        // Responses can come back after the user has swiped on: with index 1
                        // shown, only a term-2 response gets past here, and a term-3 response from
                        // the neighbouring page stops after filling its rows.
                        if (num != vpPager.getCurrentItem() + 1) {
                            return;
                        }
                        priceTvYdName.setText(response.body().getData().getName());
                        priceTvMoney.setText(response.body().getData().getPrice_all());
                        // Counters and images change only when the response has items; name and
                        // total are set either way.
                        if (response.body().getData().getItem() != null) {
                            numOne.setText(response.body().getData().getNum());
                            numAll.setText(response.body().getData().getNum_all());
                            // image01 hides on term "1" and image02 on the last term, both judged
                            // on the counter text just set; e.g. num "3" of num_all "3" shows only
                            // image01, and num "1" of num_all "1" hides both.
                            if (numOne.getText().toString().equals("1")) {
                                image01.setVisibility(View.GONE);
                            } else {
                                image01.setVisibility(View.VISIBLE);
                            }
                            if (numOne.getText().toString().equals(response.body().getData().getNum_all())) {
                                image02.setVisibility(View.GONE);
                            } else {
                                image02.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastMgr.builder.display(response.body().getMessage());
                        finish();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Builds the row adapter of one page.
     */
    private void initPager(ListView listView, List<SendDetail.DataEntity.ItemEntity> list) {
        //创建适配器
        listView.setAdapter(new Baseadapter<SendDetail.DataEntity.ItemEntity>(list, this, R.layout.item_more_people_more_num) {
            @Override
            public void convert(ViewHolder holder, SendDetail.DataEntity.ItemEntity itemEntity) {

                holder.setText(R.id.tv_name, itemEntity.getBname() + "  (" + itemEntity.getBphone() + ")");
                holder.setText(R.id.tv_phone, itemEntity.getGrant_time() + "");
                ImageView iv_top = holder.getView(R.id.iv_top);
                // Loading with the application context ties the image request to the app's
                // lifecycle rather than this activity's; the placeholder shows until the logo
                // arrives.
                Glide.with(MyApplication.context).load(itemEntity.getBlogo()).asBitmap().placeholder(R.drawable.lgo_head).into(iv_top);

                TextView textView = holder.getView(R.id.tv_status);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_price_or_detail = holder.getView(R.id.tv_price_or_detail);
                Log.d("aaaaaaaaaaaaaaaaa", "convert: " + itemEntity.getStatus());
                // Status "5", and status "6" with mod_tag "1", show the amount in tv_price with a
                // label in tv_status; other "6" rows show the amount alone in black in
                // tv_price_or_detail; every other status shows a fixed red text there instead.
                switch (itemEntity.getStatus()) {
                    case "5":
                        tv_price_or_detail.setVisibility(View.GONE);
                        tv_price_or_detail.setText(itemEntity.getPayment_prive());
                        tv_price.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        tv_price.setText(itemEntity.getPayment_prive());
                        textView.setText("终止约定");
                        break;
                    case "6":
                        if (itemEntity.getMod_tag().equals("1")) {
                            tv_price_or_detail.setVisibility(View.GONE);
                            tv_price_or_detail.setText(itemEntity.getPayment_prive());
                            tv_price.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                            tv_price.setText(itemEntity.getPayment_prive());
                            textView.setText("报酬有修改");
                        } else {
                            tv_price_or_detail.setVisibility(View.VISIBLE);
                            // The color is set each time this view is shown, since the default
                            // branch turns it red.
                            tv_price_or_detail.setTextColor(Color.BLACK);
                            tv_price_or_detail.setText(itemEntity.getPayment_prive());
                            tv_price.setVisibility(View.GONE);
                            textView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        tv_price_or_detail.setTextColor(Color.RED);
                        tv_price_or_detail.setVisibility(View.VISIBLE);
                        tv_price_or_detail.setText("未放款");
                        tv_price.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Every created page loads its own rows into its own ListView.
     */
    private void initList(View view, int position) {
        // pages are numbered from 1 on the server
        final int pageNum = position + 1;
        Log.d("aaaaa", "initList: " + pageNum);
        // The page's ListView is passed on so the response fills this page even if another page is
        // on screen by then.
        getData(pageNum, view.findViewById(R.id.vp_list));
    }

    /**
     * One page per term; each page is a fresh vp_list layout whose list is loaded on creation.
     */
    class Pageradapter extends PagerAdapter {

        @Override
        public int getCount() {
            return num;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = LayoutInflater.from(MoreNumMorePeopleActivity.this).inflate(R.layout.vp_list, null);
            // The request starts before the view is attached; a page that is destroyed and created
            // again fetches its rows again.
            initList(view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view; a request still in flight for it fills the detached list.
            container.removeView((View) object);
        }
    }
}
