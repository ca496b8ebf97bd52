/*
 * Tab with two pages, payer and receiver, in a ViewPager under a two-button radio group. Each side
 * drives the other: checking a button moves the pager, and swiping checks the matching button.
 * Butter Knife binds the views in onCreateView, and onDestroyView releases them.
 */
package com.renretia.ybt.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renretia.ybt.R;

/**
 * Home tab 3, "my agreements": a payer / receiver switch over a pager of PayerFragment and
 * ReceivablesFragment.
 */
public class FourFragmet extends BaseFragment {

    @BindView(R.id.rd_first)
    RadioButton rdPayer;
    @BindView(R.id.rd_zn)
    RadioButton rdReceiver;
    @BindView(R.id.rd_rg)
    RadioGroup rdRg;
    @BindView(R.id.yd_vp)
    ViewPager ydVp;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Built anew each time the view is created; the pager adapter below hands out these two
        // instances by index.
        final Fragment[] pages = {new PayerFragment(), new ReceivablesFragment()};
        // Child fragment manager, because the pages live inside this fragment.
        ydVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });

        rdRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rd_first selects page 1.
                ydVp.setCurrentItem(checkedId == R.id.rd_first ? 0 : 1);
            }
        });
        // A swipe checks its page's button, which runs the checked listener again; moving the
        // pager to the page already shown fires no page change, so the two listeners stop there.
        ydVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? rdPayer : rdReceiver).setChecked(true);
            }
        });
        // Starts on the payer side; if the button was not checked yet, this also runs the listener
        // and selects page 0.
        rdPayer.setChecked(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view tree is gone.
        unbinder.unbind();
    }
}
