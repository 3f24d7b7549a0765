/*
 * Main-screen fragment that builds a four-page channel pager on its child fragment manager, links
 * it to a sliding tab strip, and sends the search entry to the search screen. The page fragments
 * and titles live in fields, so they outlast the view and are reused each time the view is created
 * again.
 */
package com.elsanex.perfectreader.ui.bookcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayouts.SlidingTabLayout;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookcity.fragment.BoyFragment;
import com.elsanex.perfectreader.ui.bookcity.fragment.ErciyuanFragment;
import com.elsanex.perfectreader.ui.bookcity.fragment.GirlFragment;
import com.elsanex.perfectreader.ui.bookcity.fragment.TuiJianFragment;
import com.elsanex.perfectreader.ui.category.BasePagerAdapter;
import com.elsanex.perfectreader.ui.category.CustomViewPager;
import com.elsanex.perfectreader.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城: the book-city tab of the main screen. A search entry over four channels, 推荐, 男生, 女生
 * and 二次元, one page each; the recommend channel shows first.
 */
public class BookCityFragment extends Fragment {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    /**
     * Public no-argument constructor, which the fragment framework needs in order to recreate this
     * fragment.
     */
    public BookCityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_book_city, container, false);
        // Without this check, a second onCreateView on the same instance would append four more
        // pages and four more titles, giving eight tabs.
        if (fragmentList.isEmpty()) {
            fragmentList.add(new TuiJianFragment());
            fragmentList.add(new BoyFragment());
            fragmentList.add(new GirlFragment());
            fragmentList.add(new ErciyuanFragment());
            // Titles follow the same order as the fragments above, because the adapter pairs them
            // by index.
            titleList.add(getString(R.string.bookcity_channel_recommend));
            titleList.add(getString(R.string.bookcity_channel_male));
            titleList.add(getString(R.string.bookcity_channel_female));
            titleList.add(getString(R.string.bookcity_channel_young));
        }
        CustomViewPager viewPager = inflate.findViewById(R.id.vpBookCity);
        // Uses the child fragment manager because the pages sit inside this fragment; each new
        // view gets a new adapter over the same fragment objects.
        viewPager.setAdapter(new BasePagerAdapter(getChildFragmentManager(), fragmentList, titleList));
        // every channel stays alive, so switching channels does not load them again
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        SlidingTabLayout tabLayout = inflate.findViewById(R.id.tabBookCity);
        tabLayout.setViewPager(viewPager);

        inflate.findViewById(R.id.tvBookCitySearch).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        return inflate;
    }
}
