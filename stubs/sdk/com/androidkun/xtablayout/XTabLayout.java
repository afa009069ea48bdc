// Stand-in for XTabLayout's XTabLayout: the design library's TabLayout under the name the app's
// layouts and screens use. newTab(), Tab.setText(CharSequence), addTab(Tab), setupWithViewPager,
// setTabsFromPagerAdapter, setTabMode and MODE_FIXED are TabLayout's own, inherited unchanged.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
