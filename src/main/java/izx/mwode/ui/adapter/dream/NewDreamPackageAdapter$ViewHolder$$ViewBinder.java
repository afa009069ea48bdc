/*
 * Copies the ten views of one shop item row into the fields of a
 * NewDreamPackageAdapter.ViewHolder, and clears them again. bind looks up each id in source
 * through the finder and casts the view to the field's declared type. unbind sets the same ten
 * fields back to null. Both methods must list exactly the fields that carry @Bind in the holder,
 * so adding or renaming a field there means changing both methods here.
 */
package izx.mwode.ui.adapter.dream;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

/**
 * T is bounded by the holder type so the fields can be assigned directly, which needs them to be
 * visible from this package rather than private.
 */
public class NewDreamPackageAdapter$ViewHolder$$ViewBinder<T extends NewDreamPackageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field
    // description when the layout lacks the id, and castView fails with it when the view is not of
    // the field's type.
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

  @Override
  public void unbind(T target) {
    // This drops the holder's references to the row views, so the holder must be bound again
    // before its fields are read.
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
