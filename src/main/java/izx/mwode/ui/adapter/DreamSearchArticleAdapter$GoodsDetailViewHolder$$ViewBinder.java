/*
 * Binds the eight views of one article row to DreamSearchArticleAdapter.GoodsDetailViewHolder and
 * releases them; ButterKnife.bind in the holder's constructor finds this class by the holder's
 * name plus $$ViewBinder.
 */
package izx.mwode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class DreamSearchArticleAdapter$GoodsDetailViewHolder$$ViewBinder<T extends DreamSearchArticleAdapter.GoodsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run against the row root passed as source. A missing id fails findRequiredView, and a
   * type mismatch fails castView, for example if item_travels_list_key is not a RelativeLayout in
   * the layout. Each failure throws an exception naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_travels_list_head, "field 'item_travels_list_head'");
    target.item_travels_list_head = finder.castView(view, R.id.item_travels_list_head, "field 'item_travels_list_head'");
    view = finder.findRequiredView(source, R.id.item_travels_list_imurl, "field 'item_travels_list_imurl'");
    target.item_travels_list_imurl = finder.castView(view, R.id.item_travels_list_imurl, "field 'item_travels_list_imurl'");
    view = finder.findRequiredView(source, R.id.item_travels_list_key, "field 'item_travels_list_key'");
    target.item_travels_list_key = finder.castView(view, R.id.item_travels_list_key, "field 'item_travels_list_key'");
    view = finder.findRequiredView(source, R.id.item_travels_list_youji, "field 'item_travels_list_youji'");
    target.item_travels_list_youji = finder.castView(view, R.id.item_travels_list_youji, "field 'item_travels_list_youji'");
    view = finder.findRequiredView(source, R.id.item_travels_list_name, "field 'item_travels_list_name'");
    target.item_travels_list_name = finder.castView(view, R.id.item_travels_list_name, "field 'item_travels_list_name'");
    view = finder.findRequiredView(source, R.id.item_travels_list_title, "field 'item_travels_list_title'");
    target.item_travels_list_title = finder.castView(view, R.id.item_travels_list_title, "field 'item_travels_list_title'");
    view = finder.findRequiredView(source, R.id.item_travels_list_time, "field 'item_travels_list_time'");
    target.item_travels_list_time = finder.castView(view, R.id.item_travels_list_time, "field 'item_travels_list_time'");
    // item_travels_list_ll is the row container that receives the adapter's click listener once
    // binding is done.
    view = finder.findRequiredView(source, R.id.item_travels_list_ll, "field 'item_travels_list_ll'");
    target.item_travels_list_ll = finder.castView(view, R.id.item_travels_list_ll, "field 'item_travels_list_ll'");
  }

  /**
   * Sets each bound field back to null, so the holder no longer references the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.item_travels_list_head = null;
    target.item_travels_list_imurl = null;
    target.item_travels_list_key = null;
    target.item_travels_list_youji = null;
    target.item_travels_list_name = null;
    target.item_travels_list_title = null;
    target.item_travels_list_time = null;
    target.item_travels_list_ll = null;
  }
}
