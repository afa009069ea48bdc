/*
 * Binds the six views of an income-query list row to the matching fields of an
 * IncomeQueryAdapter.ViewHolder, and clears them again. bind looks up each view by resource id
 * inside source through the ButterKnife Finder, then casts it to the type of the field it is
 * stored in. unbind nulls the same six fields so the holder stops referencing the row's views.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class IncomeQueryAdapter$ViewHolder$$ViewBinder<T extends IncomeQueryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is not present in source, and the message names the field
    // through the description string; castView reuses that description when the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.item_income_query_head, "field 'item_income_query_head'");
    target.item_income_query_head = finder.castView(view, R.id.item_income_query_head, "field 'item_income_query_head'");
    view = finder.findRequiredView(source, R.id.item_income_query_title, "field 'item_income_query_title'");
    target.item_income_query_title = finder.castView(view, R.id.item_income_query_title, "field 'item_income_query_title'");
    view = finder.findRequiredView(source, R.id.item_income_query_name, "field 'item_income_query_name'");
    target.item_income_query_name = finder.castView(view, R.id.item_income_query_name, "field 'item_income_query_name'");
    view = finder.findRequiredView(source, R.id.item_income_query_time, "field 'item_income_query_time'");
    target.item_income_query_time = finder.castView(view, R.id.item_income_query_time, "field 'item_income_query_time'");
    view = finder.findRequiredView(source, R.id.item_income_query_price, "field 'item_income_query_price'");
    target.item_income_query_price = finder.castView(view, R.id.item_income_query_price, "field 'item_income_query_price'");
    view = finder.findRequiredView(source, R.id.item_income_query, "field 'item_income_query'");
    target.item_income_query = finder.castView(view, R.id.item_income_query, "field 'item_income_query'");
  }

  /**
   * After this runs every bound field is null, so bind must run again before the holder's views
   * are touched.
   */
  @Override public void unbind(T target) {
    target.item_income_query_head = null;
    target.item_income_query_title = null;
    target.item_income_query_name = null;
    target.item_income_query_time = null;
    target.item_income_query_price = null;
    target.item_income_query = null;
  }
}
