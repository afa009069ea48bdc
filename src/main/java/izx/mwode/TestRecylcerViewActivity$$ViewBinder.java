/*
 * Connects four views of TestRecylcerViewActivity to its fields: bind looks each one up by id in
 * source and stores it in target, and unbind clears the same fields. Each lookup fails with a
 * message naming the field if the view is absent or has the wrong type.
 */
package izx.mwode;

import android.view.View;

import butterknife.ButterKnife;

public class TestRecylcerViewActivity$$ViewBinder<T extends izx.mwode.TestRecylcerViewActivity> implements ButterKnife.ViewBinder<T> {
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
   * Sets all four fields to null so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
  }
}
