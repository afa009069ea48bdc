/*
 * Looks up the goods list screen's toolbar, title text, list and refresh layout by id and assigns
 * them to the activity's fields. unbind clears the same four fields. No click listeners are set
 * here, so all behaviour comes from the activity.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    target.overall_XRecylcerView = finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    target.overall_SwipeRefreshLayout = finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
  }

  /**
   * Clears only the field references. The views and the listeners set on them by the activity are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
  }
}
