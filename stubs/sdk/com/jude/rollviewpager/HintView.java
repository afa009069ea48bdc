// Stand-in for RollViewPager's HintView: the page indicator a RollPagerView shows under its pages.
package com.jude.rollviewpager;

public interface HintView {

    /** Builds the indicator for {@code length} pages, laid out with the given Gravity. */
    void initView(int length, int gravity);

    /** Marks page {@code current} (0 .. length - 1) as the shown one. */
    void setCurrent(int current);
}
