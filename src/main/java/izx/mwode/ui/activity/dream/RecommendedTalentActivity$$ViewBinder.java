/*
 * ButterKnife binder for the four views of RecommendedTalentActivity. bind finds each id in the
 * source, casts the view to the field's type and stores it on the activity. unbind clears the same
 * fields so the activity no longer holds those views.
 */
package izx.mwode.ui.activity.dream;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import izx.mwode.R;
import izx.mwode.view.recyclerview.XRecylcerView;

public class RecommendedTalentActivity$$ViewBinder<T extends RecommendedTalentActivity> implements ViewBinder<T> {
  /**
   * All four views are required, so a layout missing any of these ids fails binding. The quoted
   * field description names the missing field in ButterKnife's error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
  }
}
