/*
 * Wires the three fields of a SearchNationalAreaAdapter row holder to their views. bind looks up
 * each id on the source through the ButterKnife finder and casts the view to the field's type, and
 * unbind clears the same three fields to null.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class SearchNationalAreaAdapter$ViewHolder$$ViewBinder<T extends SearchNationalAreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name labels the error if the id is missing or
    // the view has another type.
    view = finder.findRequiredView(source, R.id.search_national_area_ll, "field 'search_national_area_ll'");
    target.search_national_area_ll = finder.castView(view, R.id.search_national_area_ll, "field 'search_national_area_ll'");
    view = finder.findRequiredView(source, R.id.search_national_area_tv, "field 'search_national_area_tv'");
    target.search_national_area_tv = finder.castView(view, R.id.search_national_area_tv, "field 'search_national_area_tv'");
    view = finder.findRequiredView(source, R.id.search_national_area_cb, "field 'search_national_area_cb'");
    target.search_national_area_cb = finder.castView(view, R.id.search_national_area_cb, "field 'search_national_area_cb'");
  }

  @Override public void unbind(T target) {
    target.search_national_area_ll = null;
    target.search_national_area_tv = null;
    target.search_national_area_cb = null;
  }
}
