/*
 * Shows the user's threads and replies as two pager tabs. A tab tap moves the pager, and every
 * page change calls selectTab through onPageSelected, so tab styling follows the pager whether the
 * user taps or swipes.
 */
package cn.talletia.bbs.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.ui.fragments.me.MeForumFragment;
import cn.talletia.bbs.ui.fragments.me.MeReplyFragment;

/**
 * My posts: the user's threads (MeForumFragment) and replies (MeReplyFragment) in two tabs.
 */
public class MyPostActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TextView threadTab;
    private TextView replyTab;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTitle("我的帖子");
        threadTab = find(TextView.class, R.id.my_post_tv_thread);
        replyTab = find(TextView.class, R.id.my_post_tv_reply);
        threadTab.setOnClickListener(this);
        replyTab.setOnClickListener(this);
        viewPager = find(ViewPager.class, R.id.my_post_pager);
        viewPager.setAdapter(new PostPagerAdapter(getSupportFragmentManager()));
        // Keeps the other of the two pages attached while one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        // Styles the tabs for page 0 at start, since the pager begins there.
        selectTab(0);
    }

    /**
     * Expects 0 or 1. For example, 1 makes the thread tab base_7a and the reply tab base_0094 and
     * selected; any other value deselects both.
     */
    private void selectTab(int position) {
        threadTab.setSelected(position == 0);
        replyTab.setSelected(position == 1);
        threadTab.setTextColor(getResources().getColor(position == 0 ? R.color.base_0094 : R.color.base_7a));
        replyTab.setTextColor(getResources().getColor(position == 1 ? R.color.base_0094 : R.color.base_7a));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.my_post_tv_thread:
                // The pager's page change calls onPageSelected, which restyles the tabs, so the
                // click handler itself does no styling.
                viewPager.setCurrentItem(0);
                break;
            case R.id.my_post_tv_reply:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private static class PostPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both fragments are created once with the adapter. Index 0 holds threads and 1 holds
         * replies, matching selectTab and the tab clicks.
         */
        private final Fragment[] fragments = {new MeForumFragment(), new MeReplyFragment()};

        PostPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            // Two pages, one per tab.
            return fragments.length;
        }
    }
}
