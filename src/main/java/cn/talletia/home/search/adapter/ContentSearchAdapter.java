package cn.talletia.home.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The result tabs of the search screen: the pages and their titles, read from the caller's lists (which the caller
 * fills and then announces with notifyDataSetChanged).
 */
public class ContentSearchAdapter extends FragmentPagerAdapter {

    public final List<String> titles;
    public final List<Fragment> fragments;

    public ContentSearchAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The shop page of the shop search has no title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
