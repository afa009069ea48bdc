/*
 * Binds the eight views of one travels-list row into a TravelsListAdapter.ItemViewHolder and
 * releases them again. bind looks up each view by its resource id inside source and casts it into
 * the holder field of the same name, so every id must exist in the row layout and match the
 * field's declared type. unbind sets the same eight fields back to null. The
 * ButterKnife.bind(this, itemView) call in the holder's constructor is what leads to bind.
 */
package izx.mwode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class TravelsListAdapter$ItemViewHolder$$ViewBinder<T extends TravelsListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted field text only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.item_travels_list_head, "field 'item_travels_list_head'");
    target.item_travels_list_head = finder.castView(view, R.id.item_travels_list_head, "field 'item_travels_list_head'");
    view = finder.findRequiredView(source, R.id.item_travels_list_imurl, "field 'item_travels_list_imurl'");
    target.item_travels_list_imurl = finder.castView(view, R.id.item_travels_list_imurl, "field 'item_travels_list_imurl'");
    view = finder.findRequiredView(source, R.id.item_travels_list_youji, "field 'item_travels_list_youji'");
    target.item_travels_list_youji = finder.castView(view, R.id.item_travels_list_youji, "field 'item_travels_list_youji'");
    view = finder.findRequiredView(source, R.id.item_travels_list_name, "field 'item_travels_list_name'");
    target.item_travels_list_name = finder.castView(view, R.id.item_travels_list_name, "field 'item_travels_list_name'");
    view = finder.findRequiredView(source, R.id.item_travels_list_title, "field 'item_travels_list_title'");
    target.item_travels_list_title = finder.castView(view, R.id.item_travels_list_title, "field 'item_travels_list_title'");
    view = finder.findRequiredView(source, R.id.item_travels_list_time, "field 'item_travels_list_time'");
    target.item_travels_list_time = finder.castView(view, R.id.item_travels_list_time, "field 'item_travels_list_time'");
    view = finder.findRequiredView(source, R.id.item_travels_list_ll, "field 'item_travels_list_ll'");
    target.item_travels_list_ll = finder.castView(view, R.id.item_travels_list_ll, "field 'item_travels_list_ll'");
    view = finder.findRequiredView(source, R.id.item_travels_list_key, "field 'item_travels_list_key'");
    target.item_travels_list_key = finder.castView(view, R.id.item_travels_list_key, "field 'item_travels_list_key'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.item_travels_list_head = null;
    target.item_travels_list_imurl = null;
    target.item_travels_list_youji = null;
    target.item_travels_list_name = null;
    target.item_travels_list_title = null;
    target.item_travels_list_time = null;
    target.item_travels_list_ll = null;
    target.item_travels_list_key = null;
  }
}
