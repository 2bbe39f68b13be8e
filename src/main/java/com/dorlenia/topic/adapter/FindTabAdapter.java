/*
 * Adapts two parallel lists for a FragmentStatePagerAdapter: fragments supply the pages and tabs
 * supply their titles at the same index.
 */
package com.dorlenia.topic.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorlenia.basebean.resp.RespDiscoveryTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the discovery tabs: page i shows fragments[i] under the name of tabs[i].
 */
public class FindTabAdapter extends FragmentStatePagerAdapter {

    public ArrayList<Fragment> fragments;
    public List<RespDiscoveryTab.TabsBean> tabs;

    public FindTabAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<Fragment> fragments, List<RespDiscoveryTab.TabsBean> tabs) {
        super(fm, behavior);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so tabs must hold at least as many entries,
        // or getPageTitle fails for the later pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getChannel_name();
    }
}
