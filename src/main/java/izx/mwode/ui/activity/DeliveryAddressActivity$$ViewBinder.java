/*
 * Binds the five views of the address list screen to the activity's fields. It also wires the
 * add-address row to the activity's onclick. bind resolves each id with findRequiredView and casts
 * it to the field's type; unbind nulls the same fields.
 */
package izx.mwode.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class DeliveryAddressActivity$$ViewBinder<T extends DeliveryAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.no_address, "field 'no_address'");
    target.no_address = finder.castView(view, R.id.no_address, "field 'no_address'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'onclick'");
    target.add_address = finder.castView(view, R.id.add_address, "field 'add_address'");
    // Only add_address gets a listener. ButterKnife's debouncing listener drops extra taps until
    // the first one is handled, so a double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears all five bound fields, so the activity no longer references the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.recycler_view = null;
    target.no_address = null;
    target.add_address = null;
  }
}
