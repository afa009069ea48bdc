/*
 * Assigns NewDreamPackageActivity's toolbar, title text, XRecylcerView and SwipeRefreshLayout
 * fields from its layout by resource id, throwing if any of them is missing. unbind sets all four
 * back to null. No click listeners are attached here; the activity sets up its own toolbar and
 * list listeners after binding.
 */
package izx.mwode.ui.activity.dream;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.view.recyclerview.XRecylcerView;

public class NewDreamPackageActivity$$ViewBinder<T extends NewDreamPackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These fields are non-null only after the activity's ButterKnife.bind call in initView has
    // run this method.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    target.overall_XRecylcerView = (XRecylcerView) finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    target.overall_SwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
  }
}
