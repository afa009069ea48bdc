/*
 * Binds a menu row's text view and container layout into a MenuAdapter.ViewHolder by resource id,
 * throwing if either id is absent from source; unbind nulls both fields again.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class MenuAdapter$ViewHolder$$ViewBinder<T extends MenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_tv, "field 'menu_tv'");
    target.menu_tv = finder.castView(view, R.id.menu_tv, "field 'menu_tv'");
    view = finder.findRequiredView(source, R.id.menu_ll, "field 'menu_ll'");
    target.menu_ll = finder.castView(view, R.id.menu_ll, "field 'menu_ll'");
  }

  @Override public void unbind(T target) {
    target.menu_tv = null;
    target.menu_ll = null;
  }
}
