/*
 * Finds the text, image and layout views of one grid cell by resource id and stores them in a
 * GridItemAdapter.ViewHolder; unbind sets all three fields back to null. A missing id or wrong
 * view type fails with an exception naming the field.
 */
package izx.mwode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class GridItemAdapter$ViewHolder$$ViewBinder<T extends GridItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
