/*
 * Adapts two parallel lists to a ViewPager: getCount follows the fragment list, getItem and
 * getPageTitle index the two lists by position, and recreateItems swaps both lists and notifies
 * the pager.
 */
package com.elsanex.perfectreader.ui.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab strip: one fragment per page, titled by the title at the same index.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        // With this behaviour only the visible page reaches RESUMED, and the neighbouring pages
        // stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    /**
     * Takes these fragments and titles as the pages and tells the pager.
     */
    public void recreateItems(List<Fragment> fragmentList, List<String> titleList) {
        this.fragmentList = fragmentList;
        this.titleList = titleList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list alone, so a title list shorter than it makes
        // getPageTitle throw IndexOutOfBoundsException.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
