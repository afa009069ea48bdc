// Stand-in for RollViewPager's LoopPagerAdapter: a PagerAdapter that repeats the subclass's
// getRealCount() pages many times over, so a RollPagerView can roll and swipe round in a loop.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends StaticPagerAdapter {

    /** How many times the real pages are repeated; the pager starts in the middle round. */
    private static final int LOOPS = 200;

    private RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.mViewPager = viewPager;
    }

    protected abstract int getRealCount();

    /** The number of real pages, for the RollPagerView's hint. */
    public final int getHintCount() {
        return getRealCount();
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * LOOPS : real;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        int real = getRealCount();
        ViewPager pager = mViewPager.getViewPager();
        if (real > 1 && pager.getAdapter() == this) {
            // Start at the first real page of the middle round, so both directions can be swiped.
            pager.setCurrentItem(real * (LOOPS / 2), false);
        }
    }

    /** Each looped position shows real page position % getRealCount(). */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position % getRealCount());
    }
}
