/*
 * Pager adapter for the top tabs of the personal screen: page i shows fragments[i] and takes its
 * title from the text of tabs[i]. The count follows the fragment list, so a shorter tabs list
 * makes getPageTitle throw IndexOutOfBoundsException; both lists are kept by reference.
 */
package izx.mwode.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import izx.mwode.bean.FindInit;

/**
 * 我的界面顶部标签页（订单、设置），标签名取 MyTopTabArr 的 text
 */
public class MyFragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<FindInit.MyTopTabArrObj> tabs;

    public MyFragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<FindInit.MyTopTabArrObj> tabs) {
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
        return tabs.get(position).getText();
    }
}
