/*
 * Feeds a pager from two parallel lists, fragments and titles, replaced together by
 * setFragmentsAndTitles. destroyItem does nothing, so pages leave the screen without being
 * detached, and removeFragments is the way to drop them: it rebuilds each page's tag in the format
 * FragmentPagerAdapter gives its fragments and removes every match in one transaction.
 */
package com.dorlenia.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public FragmentManager fragmentManager;

    public PagerFragmentAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        // Guards against a null list passed to setFragmentsAndTitles.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Do Nothing here
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold an entry for every fragment index, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }

    public void setFragmentsAndTitles(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * 移除所有Fragment
     *
     * @param viewPager viewPager
     */
    public void removeFragments(ViewGroup viewPager) {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        for (int i = 0, size = fragments.size(); i < size; i++) {
            // getItemId defaults to the position, so in a pager with id 5 page 2 is looked up
            // under the tag "android:switcher:5:2".
            long itemId = getItemId(i);
            String name = makeFragmentName(viewPager.getId(), itemId);
            Fragment f = fragmentManager.findFragmentByTag(name);
            if (f != null) {
                trans.detach(f);
                trans.remove(f);
            }
        }
        trans.commitNowAllowingStateLoss();
    }
}
