/*
 * Attaches an OrderFragment to its layout: bind finds the empty-state layout, the paged list and
 * the swipe-refresh wrapper by id, throwing if any is missing, and stores them in the fragment's
 * fields; unbind sets the same three fields back to null.
 */
package izx.mwode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_no_data, "field 'order_no_data'");
    target.order_no_data = finder.castView(view, R.id.order_no_data, "field 'order_no_data'");
    view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    target.overall_XRecylcerView = finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    target.overall_SwipeRefreshLayout = finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.order_no_data = null;
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
  }
}
