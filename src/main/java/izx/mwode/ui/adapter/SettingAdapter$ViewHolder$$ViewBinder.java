/*
 * Connects SettingAdapter.ViewHolder's three view fields to views in a row layout: bind looks up
 * each id as a required view and casts it to the field's type, and unbind clears the fields again.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class SettingAdapter$ViewHolder$$ViewBinder<T extends SettingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here, with the quoted
   * field name in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zview_name, "field 'zview_name'");
    target.zview_name = finder.castView(view, R.id.zview_name, "field 'zview_name'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zview_ll, "field 'zview_ll'");
    target.zview_ll = finder.castView(view, R.id.zview_ll, "field 'zview_ll'");
  }

  /**
   * Setting the fields to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.zview_name = null;
    target.name = null;
    target.zview_ll = null;
  }
}
