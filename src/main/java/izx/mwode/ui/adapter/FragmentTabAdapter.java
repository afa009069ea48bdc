/*
 * Pager adapter for the channel tabs: page i shows fragments[i] and is titled with the channel
 * name of tabs[i], so both lists must be in the same order. The page count follows the fragment
 * list, so a shorter tabs list makes getPageTitle throw IndexOutOfBoundsException.
 */
package izx.mwode.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import izx.mwode.bean.ChannelClass;

/**
 * 精选知识标签页：每个频道一页，标签名取频道名称
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<ChannelClass.ChannelClassResult> tabs;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<ChannelClass.ChannelClassResult> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getChannelClassName();
    }
}
