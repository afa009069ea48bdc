/*
 * Binds a ConsultationListFragment's recycler view and swipe-refresh layout to the views found by
 * id in the given source, with no click listeners. unbind clears both fields so the fragment keeps
 * no view references once its views go away.
 */
package izx.mwode.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.view.recyclerview.XRecylcerView;

public class ConsultationListFragment$$ViewBinder<T extends ConsultationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    target.overall_XRecylcerView = finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    target.overall_SwipeRefreshLayout = finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
  }

  /**
   * Nulls exactly the two fields set in bind.
   */
  @Override public void unbind(T target) {
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
  }
}
