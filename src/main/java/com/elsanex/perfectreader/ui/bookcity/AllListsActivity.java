/*
 * Activity that shows three swipeable rank-list pages under a sliding tab strip. onCreate sets a
 * white status bar in light mode and builds the fragments and their titles in matching order. It
 * then gives both lists to the pager adapter, links the tab strip to the pager, and picks the
 * opening tab from the launching intent.
 */
package com.elsanex.perfectreader.ui.bookcity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.flyco.tablayouts.SlidingTabLayout;
import com.m.k.systemui.SystemBarConfig;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookcity.fragment.lists.BoyBangFragment;
import com.elsanex.perfectreader.ui.bookcity.fragment.lists.ErciBangFragment;
import com.elsanex.perfectreader.ui.bookcity.fragment.lists.GirlBangFragment;
import com.elsanex.perfectreader.ui.category.BasePagerAdapter;
import com.elsanex.perfectreader.ui.category.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单: the full rank lists that a channel's "view all" opens, male, female and young, starting on
 * the one named by the BANG_DAN_CLICK extra (MALE, FEMALE or ER_CI_YUAN).
 */
public class AllListsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_lists);
        SystemBarConfig systemBarConfig = new SystemBarConfig(this);
        systemBarConfig.setStatusBarLightMode(true);
        systemBarConfig.setStatusBarColor(Color.WHITE).apply();

        // Pages and titles are paired by index, so a new page needs an entry at the same place in
        // both lists, and the tab numbers below may shift.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BoyBangFragment());
        fragmentList.add(new GirlBangFragment());
        fragmentList.add(new ErciBangFragment());
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.bookcity_lists_male));
        titleList.add(getString(R.string.bookcity_lists_female));
        titleList.add(getString(R.string.bookcity_lists_young));

        CustomViewPager viewPager = findViewById(R.id.vpAllLists);
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // Three pages give a limit of 2, so every page stays within the offscreen range of any
        // other page.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        SlidingTabLayout tabLayout = findViewById(R.id.tabAllLists);
        tabLayout.setViewPager(viewPager);

        // A missing extra gives null. Calling equals on the constants keeps that from throwing,
        // and null, MALE or any other value all open tab 0.
        String from = getIntent().getStringExtra(Constants.BANG_DAN_CLICK);
        if (Constants.FROM_FEMALE.equals(from)) {
            tabLayout.setCurrentTab(1);
        } else if (Constants.FROM_ER_CI_YUAN.equals(from)) {
            tabLayout.setCurrentTab(2);
        } else {
            tabLayout.setCurrentTab(0);
        }

        findViewById(R.id.ivAllListsBack).setOnClickListener(v -> finish());
    }
}
