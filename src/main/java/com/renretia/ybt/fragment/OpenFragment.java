/*
 * Builds the open-appointments screen: a banner filled by an advertisement request, a one-tab
 * pager holding a NewFragment, and buttons for picking a region, resetting the filter, releasing
 * an appointment and searching. onCreateView binds the views, connects the pager to the tab strip,
 * then starts the banner request tagged with this fragment; onDestroyView unbinds and cancels that
 * tag. The region and reset buttons reach the list page through static fields on NewFragment and
 * Address_PopWindow, not through the pager adapter.
 */
package com.renretia.ybt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gxz.PagerSlidingTabStrip;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renretia.ybt.R;
import com.renretia.ybt.activity.OpenSearchActivity;
import com.renretia.ybt.activity.ReleaseArgeeActivity;
import com.renretia.ybt.activity.WebViewActivity;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.config.GlideImageLoader;
import com.renretia.ybt.config.UserManager;
import com.renretia.ybt.model.AdvertModel;
import com.renretia.ybt.util.Address_PopWindow;
import com.renretia.ybt.util.Util;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class OpenFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.search)
    LinearLayout llSearch;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_init)
    RelativeLayout rlInit;
    /**
     * Pages in tab order; the adapter uses its size as the page count, so it must stay as long as
     * titles, which getPageTitle indexes by the same position.
     */
    ArrayList<Fragment> fragments;
    NewFragment newFragment;
    /**
     * One title for the one page added in onCreateView.
     */
    String[] titles = {"最新约定"};
    Unbinder unbinder;
    /**
     * Static, so it keeps the bar from the most recently inflated view and outlives this
     * fragment's own view.
     */
    public static AppBarLayout ablBar;//头部控件

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open, container, false);
        // A clickable root consumes touches, so they do not fall through to whatever lies beneath
        // this fragment.
        view.setClickable(true);
        // Must run before any bound field is used; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        ablBar = view.findViewById(R.id.abl_bar);

        // The loader has to be in place before banner.start is called from the request callback.
        banner.setImageLoader(new GlideImageLoader());
        fragments = new ArrayList<>();
        newFragment = new NewFragment();
        fragments.add(newFragment);
        // Child fragment manager, because the pages live inside this fragment.
        FragmentManager fm = getChildFragmentManager();
        MyPagerAdapter adapter = new MyPagerAdapter(fm, titles, fragments);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        // Called after setAdapter, because the strip takes the page count and titles from the
        // pager's adapter.
        tabs.setViewPager(pager);
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0);

        // Started last, once the banner is bound, since the callback writes straight into it.
        requestData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Requests still under way are cancelled, so no callback reaches the unbound views.
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.tv_region, R.id.rl_init, R.id.tv_release, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region:
                Address_PopWindow popWindow = new Address_PopWindow();
                // The pager serves only as the popup's anchor view; the list page's static list is
                // handed over so the popup can act on it.
                popWindow.showPopupwindow(getActivity(), pager, NewFragment.list, null);
                break;
            case R.id.rl_init:
                // Resets the list page's filter (sort back to 2, region selection emptied) and
                // then refreshes the list so it reloads with those values.
                NewFragment.sort = 2;
                Address_PopWindow.selectId = "";
                NewFragment.list.refresh();
                break;
            case R.id.tv_release:
                // Release opens only when Util.isAuth passes; otherwise nothing is started here.
                if (Util.isAuth(getActivity())) {
                    startActivity(new Intent(getActivity(), ReleaseArgeeActivity.class));
                }
                break;
            case R.id.search:
                startActivity(new Intent(getActivity(), OpenSearchActivity.class));
                break;
        }
    }


    private void requestData() {
        // Posts for advertisement id 3 with the user's token; the tag lets onDestroyView cancel it
        // if the view goes first.
        OkGo.<AdvertModel>post("https://userif.service.example/Advertisement/rest")
                .tag(this)
                .params("token", UserManager.getManager(getActivity()).getToken())
                .params("id", 3)
                .execute(new JsonCallback<AdvertModel>() {
                             @Override
                             public void onSuccess(final Response<AdvertModel> response) {
                                 // One image URL per item, in data order, so a banner position is
                                 // also an index into the data; null data gives an empty list.
                                 List<String> images = new ArrayList<String>();
                                 if (response.body().getData() != null) {
                                     for (int i = 0; i < response.body().getData().size(); i++) {
                                         images.add(response.body().getData().get(i).getImg());
                                     }
                                 }
                                 banner.setImages(images);
                                 banner.start();
                                 // The listener keeps the response, so a click on position 1 opens
                                 // the web page with the name and URL of data item 1.
                                 banner.setOnBannerListener(new OnBannerListener() {
                                     @Override
                                     public void OnBannerClick(int position) {
                                         startActivity(new Intent(getActivity(), WebViewActivity.class)
                                                 .putExtra("title", response.body().getData().get(position).getName())
                                                 .putExtra("url", response.body().getData().get(position).getUrl()));
                                     }
                                 });
                             }

                             @Override
                             public void onError(Response<AdvertModel> response) {
                                 // A failure is only logged; the banner is never given images.
                                 Log.d("error", "网络请求错误");
                             }
                         }
                );
    }

    /**
     * FragmentPagerAdapter asks getItem only for a page the child manager does not already hold;
     * here it hands back the pre-built instance from the list.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        private String[] titles;

        public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position must be below titles.length; with one title and one page it is only ever 0.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
