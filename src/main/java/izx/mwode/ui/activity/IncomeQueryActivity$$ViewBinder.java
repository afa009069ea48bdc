/*
 * Connects the income query screen's title bar, pager and tab strip to the activity's fields. It
 * also routes clicks on the left title icon to the activity's onclick method. bind finds and casts
 * five views, and unbind clears them.
 */
package izx.mwode.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;

import izx.mwode.R;

public class IncomeQueryActivity$$ViewBinder<T extends IncomeQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // The debouncing listener ignores a click that follows another one too closely. A quick double
    // tap on the icon therefore calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view = finder.findRequiredView(source, R.id.income_query_viewpager, "field 'income_query_viewpager'");
    target.income_query_viewpager = finder.castView(view, R.id.income_query_viewpager, "field 'income_query_viewpager'");
    view = finder.findRequiredView(source, R.id.income_query_tab, "field 'income_query_tab'");
    target.income_query_tab = finder.castView(view, R.id.income_query_tab, "field 'income_query_tab'");
  }

  @Override
  public void unbind(T target) {
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.income_query_viewpager = null;
    target.income_query_tab = null;
  }
}
