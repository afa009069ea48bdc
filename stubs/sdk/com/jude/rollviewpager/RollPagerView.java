// Stand-in for RollViewPager's RollPagerView: a RelativeLayout holding a support ViewPager and an
// optional HintView, rolling to the next page every play delay while attached to a window.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends RelativeLayout {

    private ViewPager mViewPager;
    private HintView mHintView;
    private int delay;
    private boolean attached;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    next = 0;
                }
                mViewPager.setCurrentItem(next, true);
            }
            restartPlay();
        }
    };

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    /**
     * The library reads its own XML attributes here, such as play delay, hint gravity and colours.
     * This stub passes attrs only to RelativeLayout, so those attributes have no effect.
     */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrentInHint();
                // A page chosen by hand waits a full delay before the next roll.
                restartPlay();
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = mViewPager.getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(dataSetObserver);
        }
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        initHint();
        restartPlay();
    }

    /** Rolls to the next page every {@code delay} ms; 0 or less stops rolling. */
    public void setPlayDelay(int delay) {
        this.delay = delay;
        restartPlay();
    }

    /** Shows {@code hintView} (a View) at the bottom of the pages; null shows no hint. */
    public void setHintView(HintView hintView) {
        if (mHintView instanceof View) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView((View) hintView, lp);
        }
        initHint();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    private void restartPlay() {
        handler.removeCallbacks(rollTask);
        if (attached && delay > 0) {
            handler.postDelayed(rollTask, delay);
        }
    }

    /** Pages the hint shows: the real item count for a looping adapter, else the adapter's count. */
    private int realCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getHintCount();
        }
        return adapter.getCount();
    }

    private void initHint() {
        if (mHintView != null) {
            // The gravity is always centre here; the library uses the hint gravity set by XML
            // attribute.
            mHintView.initView(realCount(), Gravity.CENTER);
            showCurrentInHint();
        }
    }

    private void showCurrentInHint() {
        int count = realCount();
        if (mHintView != null && count > 0) {
            mHintView.setCurrent(mViewPager.getCurrentItem() % count);
        }
    }
}
