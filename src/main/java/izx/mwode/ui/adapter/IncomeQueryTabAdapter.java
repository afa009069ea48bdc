/*
 * Pager adapter that pairs a fragment list with a title array by index. The page count comes from
 * the list, so the array needs at least as many entries, or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package izx.mwode.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 收入查询标签页：页面与标题按下标一一对应
 */
public class IncomeQueryTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public IncomeQueryTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        return titles[position];
    }
}
