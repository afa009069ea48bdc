/*
 * Attaches a SettingFragment to its layout: bind looks up the list and the swipe-refresh wrapper
 * by id, failing if either is absent, and stores them in the fragment's fields; unbind clears both
 * fields.
 */
package izx.mwode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * These ids are the same two that OrderFragment binds, so both screens use the same view names.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    target.overall_XRecylcerView = finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    target.overall_SwipeRefreshLayout = finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
  }
}
