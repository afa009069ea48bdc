/*
 * Connects each field of a MyOrderAdapter row holder to its view in the inflated item layout, and
 * later releases those references. bind looks up six ids on the source through the ButterKnife
 * finder, casts each view to the field's type and assigns it. unbind sets the same six fields back
 * to null so the holder no longer points at the views.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats each id as mandatory, and the quoted field name labels the error if
    // the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.my_order_img2, "field 'my_order_img2'");
    target.my_order_img2 = finder.castView(view, R.id.my_order_img2, "field 'my_order_img2'");
    view = finder.findRequiredView(source, R.id.my_order_title, "field 'my_order_title'");
    target.my_order_title = finder.castView(view, R.id.my_order_title, "field 'my_order_title'");
    view = finder.findRequiredView(source, R.id.my_order_time, "field 'my_order_time'");
    target.my_order_time = finder.castView(view, R.id.my_order_time, "field 'my_order_time'");
    view = finder.findRequiredView(source, R.id.my_order_price, "field 'my_order_price'");
    target.my_order_price = finder.castView(view, R.id.my_order_price, "field 'my_order_price'");
    view = finder.findRequiredView(source, R.id.my_order_pay, "field 'my_order_pay'");
    target.my_order_pay = finder.castView(view, R.id.my_order_pay, "field 'my_order_pay'");
    view = finder.findRequiredView(source, R.id.my_order_ll, "field 'my_order_ll'");
    target.my_order_ll = finder.castView(view, R.id.my_order_ll, "field 'my_order_ll'");
  }

  @Override public void unbind(T target) {
    target.my_order_img2 = null;
    target.my_order_title = null;
    target.my_order_time = null;
    target.my_order_price = null;
    target.my_order_pay = null;
    target.my_order_ll = null;
  }
}
