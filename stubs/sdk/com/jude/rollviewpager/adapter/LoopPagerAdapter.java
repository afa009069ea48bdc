// Stand-in for RollViewPager's LoopPagerAdapter: a PagerAdapter that repeats the subclass's
// getRealCount() pages many times over, so a RollPagerView can roll and swipe round in a loop.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {

    /** How many times the real pages are repeated; the pager starts in the middle round. */
    private static final int LOOPS = 200;

    private RollPagerView mViewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.mViewPager = viewPager;
    }

    /** Builds the view for real page {@code position} (0 .. getRealCount() - 1). */
    public abstract View getView(ViewGroup container, int position);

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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after notifyDataSetChanged, as the data behind them may have changed.
        return POSITION_NONE;
    }
}
