/*
 * Fills the three view fields of one grid cell holder from the inflated cell layout. bind looks up
 * the text, image and container views by id inside source and casts each to its field's type.
 * unbind nulls those fields.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

// Generated code from Butter Knife. Do not modify!
public class MarketingActivity$MarketingAdapter$GoodsDetailViewHolder$$ViewBinder<T extends izx.mwode.ui.activity.MarketingActivity.MarketingAdapter.GoodsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the cell layout lacks the id,
    // so the cell layout must contain all three views.
    view = finder.findRequiredView(source, R.id.item_grid_text, "field 'item_grid_text'");
    target.item_grid_text = finder.castView(view, R.id.item_grid_text, "field 'item_grid_text'");
    view = finder.findRequiredView(source, R.id.item_grid_imgurl, "field 'item_grid_imgurl'");
    target.item_grid_imgurl = finder.castView(view, R.id.item_grid_imgurl, "field 'item_grid_imgurl'");
    view = finder.findRequiredView(source, R.id.item_grid_ll, "field 'item_grid_ll'");
    target.item_grid_ll = finder.castView(view, R.id.item_grid_ll, "field 'item_grid_ll'");
  }

  @Override public void unbind(T target) {
    target.item_grid_text = null;
    target.item_grid_imgurl = null;
    target.item_grid_ll = null;
  }
}
