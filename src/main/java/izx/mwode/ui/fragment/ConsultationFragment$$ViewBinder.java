/*
 * Binds a ConsultationFragment's six view fields to views found by id in the given source, and
 * sends clicks on the left and second right title icons to the fragment's onclick through a
 * debouncing listener. Each view is looked up as required, then cast to its field's type. unbind
 * nulls the same six fields, so the fragment holds no view references after release.
 */
package izx.mwode.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;

import izx.mwode.R;

public class ConsultationFragment$$ViewBinder<T extends ConsultationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a failed lookup message
    // says what depended on this id.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The first right icon gets a field but no listener, matching onclick, which handles only the
    // left and second right ids.
    view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right'");
    target.title_iv_right = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right'");
    view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right2' and method 'onclick'");
    target.title_iv_right2 = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.fragment_consultation_viewpager, "field 'fragment_consultation_viewpager'");
    target.fragment_consultation_viewpager = finder.castView(view, R.id.fragment_consultation_viewpager, "field 'fragment_consultation_viewpager'");
    view = finder.findRequiredView(source, R.id.fragment_consultation_tab, "field 'fragment_consultation_tab'");
    target.fragment_consultation_tab = finder.castView(view, R.id.fragment_consultation_tab, "field 'fragment_consultation_tab'");
  }

  /**
   * Clearing every field bound in bind lets the old view tree be released while the fragment
   * object lives on.
   */
  @Override public void unbind(T target) {
    target.title_iv_left = null;
    target.title_iv_right = null;
    target.title_iv_right2 = null;
    target.title = null;
    target.fragment_consultation_viewpager = null;
    target.fragment_consultation_tab = null;
  }
}
