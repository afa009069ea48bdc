/*
 * Wires the ten views of a recommended-goods row into the fields of
 * DreamSearchPackageAdapter.GoodsDetailViewHolder. ButterKnife.bind, called from the holder's
 * constructor, reaches bind here with the inflated row as source, and unbind later releases the
 * references. The ids used here must match the @Bind ids on the holder fields, and each field's
 * declared type decides the cast.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class DreamSearchPackageAdapter$GoodsDetailViewHolder$$ViewBinder<T extends DreamSearchPackageAdapter.GoodsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id in source and assigns the view to the field of the same
   * name. findRequiredView fails with an error naming the quoted field if the layout lacks that
   * id. castView fails the same way if the view is not of the field's type, such as ImageView or
   * LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_shop_SimpleDraweeView, "field 'll_shop_SimpleDraweeView'");
    target.ll_shop_SimpleDraweeView = finder.castView(view, R.id.ll_shop_SimpleDraweeView, "field 'll_shop_SimpleDraweeView'");
    view = finder.findRequiredView(source, R.id.ll_shop_date, "field 'll_shop_date'");
    target.ll_shop_date = finder.castView(view, R.id.ll_shop_date, "field 'll_shop_date'");
    view = finder.findRequiredView(source, R.id.ll_shop_integral, "field 'll_shop_integral'");
    target.ll_shop_integral = finder.castView(view, R.id.ll_shop_integral, "field 'll_shop_integral'");
    view = finder.findRequiredView(source, R.id.ll_shop_integral2, "field 'll_shop_integral2'");
    target.ll_shop_integral2 = finder.castView(view, R.id.ll_shop_integral2, "field 'll_shop_integral2'");
    view = finder.findRequiredView(source, R.id.ll_shop_title, "field 'll_shop_title'");
    target.ll_shop_title = finder.castView(view, R.id.ll_shop_title, "field 'll_shop_title'");
    view = finder.findRequiredView(source, R.id.ll_shop_price_rmb, "field 'll_shop_price_rmb'");
    target.ll_shop_price_rmb = finder.castView(view, R.id.ll_shop_price_rmb, "field 'll_shop_price_rmb'");
    view = finder.findRequiredView(source, R.id.ll_shop_describe, "field 'll_shop_describe'");
    target.ll_shop_describe = finder.castView(view, R.id.ll_shop_describe, "field 'll_shop_describe'");
    view = finder.findRequiredView(source, R.id.ll_shop_price_usd, "field 'll_shop_price_usd'");
    target.ll_shop_price_usd = finder.castView(view, R.id.ll_shop_price_usd, "field 'll_shop_price_usd'");
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'll_shop'");
    target.ll_shop = finder.castView(view, R.id.ll_shop, "field 'll_shop'");
    view = finder.findRequiredView(source, R.id.ll_shop_lt_bg, "field 'll_shop_lt_bg'");
    target.ll_shop_lt_bg = finder.castView(view, R.id.ll_shop_lt_bg, "field 'll_shop_lt_bg'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer points at the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_shop_SimpleDraweeView = null;
    target.ll_shop_date = null;
    target.ll_shop_integral = null;
    target.ll_shop_integral2 = null;
    target.ll_shop_title = null;
    target.ll_shop_price_rmb = null;
    target.ll_shop_describe = null;
    target.ll_shop_price_usd = null;
    target.ll_shop = null;
    target.ll_shop_lt_bg = null;
  }
}
