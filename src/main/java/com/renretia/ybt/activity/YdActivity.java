/*
 * Hosts two agreement pages, OnceFragment and SmartFragment, in one pager, with the header title
 * following the page. The static flag records the chosen page, so every new instance and every
 * onRestart comes back to it. On restart the activity may also recompute a fragment's total from
 * the shared InviteActivity.selectData, after the user has edited amounts elsewhere. onDestroy
 * resets RewardActivity's static selection state.
 */
package com.renretia.ybt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretia.ybt.R;
import com.renretia.ybt.config.MyApplication;
import com.renretia.ybt.fragment.OnceFragment;
import com.renretia.ybt.fragment.SmartFragment;
import com.renretia.ybt.util.Util;
import com.renretia.ybt.view.ViewPagerSlide;

import java.util.ArrayList;

public class YdActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.pager)
    ViewPagerSlide pager;

    /**
     * The order must match the fragments list: index 0 is OnceFragment and index 1 is
     * SmartFragment.
     */
    String[] titles = {"一次约定","智能约定"};
    ArrayList<Fragment> fragments;
    OnceFragment onceFragment;
    SmartFragment smartFragment;
    /**
     * 0 selects the first page and 1 the second. Because it is static, it outlives this activity
     * and sets the starting page of the next instance.
     */
    public static int flag=0;
    /**
     * Set during the smart-mode recomputation in onRestart. After that loop it reflects only the
     * last entry of selectData.
     */
    public static boolean isSet=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd);
        ButterKnife.bind(this);
        fragments=new ArrayList<>();
        onceFragment=new OnceFragment();
        smartFragment=new SmartFragment();
        fragments.add(onceFragment);
        fragments.add(smartFragment);
        FragmentManager fragmentManager=getSupportFragmentManager();
        pager.setAdapter(new MyPagerAdapter(fragmentManager,titles,fragments));
        if (flag==0){
            tvHeader.setText("一次约定");
        }else {
            tvHeader.setText("智能约定");
        }
        pager.setSlide(false);
        pager.setCurrentItem(flag);
        // Any page selection calls Util.hintKb and stores the position in flag. Any position other
        // than 0 counts as page 1.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position==0){
                    Util.hintKb(YdActivity.this);
                    flag=0;
                    pager.setCurrentItem(flag);
                }else {
                    Util.hintKb(YdActivity.this);
                    flag=1;
                    pager.setCurrentItem(flag);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // MyApplication.isClose is set by UderLineActivity's back button.
        if (MyApplication.isClose) {
            finish();
        }
        pager.setCurrentItem(flag);
        if (flag==0){
            tvHeader.setText("一次约定");
        }else {
            tvHeader.setText("智能约定");
        }

        // The field is null until the fragment's view is created, so this check skips the
        // recomputation before then.
        if (onceFragment.tvSumMod!=null){

            if (onceFragment.tvSumMod.getText().toString().equals("自定义")&&flag==0){

                onceFragment.total=0.0;
                for (int i=0;i<InviteActivity.selectData.size();i++){
                    // Null or empty prices are skipped; a non-numeric one makes parseDouble throw
                    // NumberFormatException. Example: prices "10", "" and "5.5" give a total of
                    // 15.5.
                    if (InviteActivity.selectData.get(i).price!=null&&!InviteActivity.selectData.get(i).price.equals("")){
                        onceFragment.total=onceFragment.total+Double.parseDouble(InviteActivity.selectData.get(i).price);
                    }
                }
                onceFragment.tvTotal.setText(""+onceFragment.total);
            }
        }


        // This runs only when the smart page is current and its mode label shows the custom value,
        // mirroring the check above.
        if (smartFragment.tvSumMod!=null){

            if (smartFragment.tvSumMod.getText().toString().equals("自定义")&&flag==1){

                smartFragment.total=0.0;
                for (int i=0;i<InviteActivity.selectData.size();i++){
                    if (InviteActivity.selectData.get(i).price!=null&&!InviteActivity.selectData.get(i).price.equals("")){
                        // total starts from 0.0 and adds price × periods for each entry. Example:
                        // prices 10 and 5 with periods 3 give 45. sum adds each price onto
                        // whatever value it already holds.
                        smartFragment.sum=smartFragment.sum+Double.parseDouble(InviteActivity.selectData.get(i).price);
                        smartFragment.total=smartFragment.total+Double.parseDouble(InviteActivity.selectData.get(i).price)*smartFragment.periods;
                        isSet=true;
                    }else {
                        isSet=false;
                    }
                }
                smartFragment.tvTotal.setText(Util.big(smartFragment.total));
            }
        }

    }

    @OnClick(R.id.iv_header_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Fragments can call this to switch pages. flag itself is updated by the page listener when
     * the page actually changes.
     */
    public void setCurrentItem(int i){

        Util.hintKb(this);
        pager.setCurrentItem(i);

        if (i==0){
            tvHeader.setText("一次约定");
        }else {
            tvHeader.setText("智能约定");
        }
    }


    /**
     * getItem returns the instances built in onCreate. After a recreation the pager takes the
     * restored fragments instead, so instantiateItem points onceFragment and smartFragment at
     * whichever fragments are on screen.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {


        private String[] titles;
        ArrayList<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
            super(fm);
            this.titles=titles;
            this.fragments=fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instances created in onCreate.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast assumes position 0 always holds an OnceFragment and any other position a
            // SmartFragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                onceFragment = (OnceFragment) fragment;
            } else {
                smartFragment = (SmartFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {

            // Always 2, the size of the list built in onCreate.
            return fragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears RewardActivity's static flags and map so the next selection starts empty.
        RewardActivity.editMode  =  false;
        RewardActivity.isSet  =  false;
        RewardActivity.map.clear();
    }
}
