/*
 * Binds the seven views of one delivery-address row to the matching fields of
 * DeliveryAddressAdapter.GoodsDetailViewHolder and releases them again; ButterKnife.bind in the
 * holder's constructor finds this class by the holder's name followed by $$ViewBinder.
 */
package izx.mwode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class DeliveryAddressAdapter$GoodsDetailViewHolder$$ViewBinder<T extends DeliveryAddressAdapter.GoodsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup runs against the row's root view passed as source. findRequiredView fails with an
   * exception naming the field if an id is missing from the inflated layout, and castView fails
   * the same way if the view's type does not match the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_delivery_address_name, "field 'tv_delivery_address_name'");
    target.tv_delivery_address_name = finder.castView(view, R.id.tv_delivery_address_name, "field 'tv_delivery_address_name'");
    view = finder.findRequiredView(source, R.id.tv_delivery_address_phone, "field 'tv_delivery_address_phone'");
    target.tv_delivery_address_phone = finder.castView(view, R.id.tv_delivery_address_phone, "field 'tv_delivery_address_phone'");
    view = finder.findRequiredView(source, R.id.tv_delivery_address_sheng, "field 'tv_delivery_address_sheng'");
    target.tv_delivery_address_sheng = finder.castView(view, R.id.tv_delivery_address_sheng, "field 'tv_delivery_address_sheng'");
    view = finder.findRequiredView(source, R.id.tv_delivery_address_xiangxi, "field 'tv_delivery_address_xiangxi'");
    target.tv_delivery_address_xiangxi = finder.castView(view, R.id.tv_delivery_address_xiangxi, "field 'tv_delivery_address_xiangxi'");
    view = finder.findRequiredView(source, R.id.tv_delivery_address_bianji, "field 'tv_delivery_address_bianji'");
    target.tv_delivery_address_bianji = finder.castView(view, R.id.tv_delivery_address_bianji, "field 'tv_delivery_address_bianji'");
    view = finder.findRequiredView(source, R.id.ll_onclik, "field 'll_onclik'");
    target.ll_onclik = finder.castView(view, R.id.ll_onclik, "field 'll_onclik'");
    view = finder.findRequiredView(source, R.id.rb_delivery, "field 'rb_delivery'");
    target.rb_delivery = finder.castView(view, R.id.rb_delivery, "field 'rb_delivery'");
  }

  /**
   * Nulls each field that bind set, so the holder stops referencing the row's views; the adapter
   * must not touch them again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tv_delivery_address_name = null;
    target.tv_delivery_address_phone = null;
    target.tv_delivery_address_sheng = null;
    target.tv_delivery_address_xiangxi = null;
    target.tv_delivery_address_bianji = null;
    target.ll_onclik = null;
    target.rb_delivery = null;
  }
}
