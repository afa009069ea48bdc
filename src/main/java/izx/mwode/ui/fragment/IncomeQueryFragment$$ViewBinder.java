/*
 * Binds the five view fields of IncomeQueryFragment by id from the given source, and nulls them
 * again on unbind. Each view is required, so a layout missing one of these ids makes bind fail
 * instead of leaving a null field. bind must run before the fragment's initView uses the list, the
 * refresh layout or the no-data view.
 */
package izx.mwode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class IncomeQueryFragment$$ViewBinder<T extends izx.mwode.ui.fragment.IncomeQueryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted field name appears only in ButterKnife's error message when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    target.overall_XRecylcerView = finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    target.overall_SwipeRefreshLayout = finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.income_query_fragment_no_data, "field 'income_query_fragment_no_data'");
    target.income_query_fragment_no_data = finder.castView(view, R.id.income_query_fragment_no_data, "field 'income_query_fragment_no_data'");
    view = finder.findRequiredView(source, R.id.income_query_fragment_total, "field 'income_query_fragment_total'");
    target.income_query_fragment_total = finder.castView(view, R.id.income_query_fragment_total, "field 'income_query_fragment_total'");
    view = finder.findRequiredView(source, R.id.income_query_fragment_deal, "field 'income_query_fragment_deal'");
    target.income_query_fragment_deal = finder.castView(view, R.id.income_query_fragment_deal, "field 'income_query_fragment_deal'");
  }

  @Override
  public void unbind(T target) {
    // These are the same five fields that bind set, cleared so that the fragment holds no views
    // after unbind.
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
    target.income_query_fragment_no_data = null;
    target.income_query_fragment_total = null;
    target.income_query_fragment_deal = null;
  }
}
