/*
 * Builds the category screen: a search bar that opens SearchActivity and a tab strip bound to a
 * pager of two pages, ManFragment then WomanFragment. The stored gender is read when the view is
 * created. Once the activity is created, the two titles are added and a fragment is made for each
 * title. The filled lists then go to the pager adapter, the tab strip is bound again and the
 * starting tab is chosen.
 */
package com.elsanex.perfectreader.ui.category;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayouts.SlidingTabLayout;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * category
 */
public class NewCategoryFragment extends Fragment {

    /**
     * Hosts two tabs, male then female, and opens on the female one only when the stored gender is
     * "woman" (the value the interest selection stores).
     */
    private BasePagerAdapter basePagerAdapter;
    private SlidingTabLayout slidingTabLayout;
    private CustomViewPager customViewPager;
    private View newLayoutSearch;
    /**
     * Holds one page per entry of titleList, in the same order; it is created in onCreate and
     * filled by updateVideoChannels.
     */
    private List<Fragment> fragmentList;
    /**
     * 频道指示卡标题
     */
    private List<String> titleList = new ArrayList<>();

    private ManFragment manFragment;
    private WomanFragment paperFragment;
    private SharedPreferences sharedPreferences;
    private String gender;

    public NewCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These guards run on each onCreate; titleList already has an initializer, so only
        // fragmentList is created here the first time.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        if (titleList == null) {
            titleList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        sharedPreferences = getActivity().getSharedPreferences("perfect_reader_default_sp_name", Context.MODE_PRIVATE);
        // A missing key yields the empty string, which updateTab treats as the male tab.
        gender = sharedPreferences.getString("perfect_reader_shared_preference_key_gender_switch", "");

        View inflate = inflater.inflate(R.layout.fragment_news_category, container, false);
        newLayoutSearch = inflate.findViewById(R.id.news_layout_search);
        slidingTabLayout = (SlidingTabLayout) inflate.findViewById(R.id.news_tab_layout_news);
        customViewPager = inflate.findViewById(R.id.mViewpager);
        // The adapter starts over the still-empty lists; updateTab later gives it the filled ones
        // through recreateItems.
        basePagerAdapter = new BasePagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        if (customViewPager != null && null != customViewPager) {
            customViewPager.setAdapter(basePagerAdapter);
            customViewPager.setOffscreenPageLimit(2);
            // This first binding sees no pages yet; updateTab binds again after the pages are
            // added.
            slidingTabLayout.setViewPager(customViewPager);
        }

        newLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Titles must be added before updateVideoChannels, whose loop makes one page per title;
        // this also runs after onCreateView, so basePagerAdapter already exists.
        titleList.add("男频");
        titleList.add("女频");
        updateVideoChannels();
    }

    /**
     * 更新数据
     */
    public void updateVideoChannels() {
        paperFragment = new WomanFragment();
        manFragment = new ManFragment();
        // add频道指示卡
        for (int i = 0; i < titleList.size(); i++) {
            // Index 0 gets manFragment and every later index gets paperFragment, so the two titles
            // give the list [manFragment, paperFragment].
            if (i==0){
                fragmentList.add(manFragment);
            }else {
                fragmentList.add(paperFragment);
            }
        }
        updateTab();
    }

    /**
     * 更新频道指示卡，并重置所有fragment
     */
    public void updateTab() {
        // Hands the filled lists to the adapter before the tab strip is rebound, so the strip sees
        // both pages.
        basePagerAdapter.recreateItems(fragmentList, titleList);

        if (customViewPager != null && null != customViewPager) {
            if (slidingTabLayout != null && null != slidingTabLayout) {
                // 设置SlidingTabLayout和ViewPager绑定
                slidingTabLayout.setViewPager(customViewPager);
            }
        }
        // Tab 1 is the second page, paperFragment, matching titleList index 1.
        if (gender.equals("woman")){
            slidingTabLayout.setCurrentTab(1);
        }else {
            slidingTabLayout.setCurrentTab(0);
        }
    }
}
