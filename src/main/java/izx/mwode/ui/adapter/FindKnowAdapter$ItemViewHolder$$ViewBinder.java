/*
 * Looks up the seven views of one consultation row by resource id and stores each in the matching
 * field of a FindKnowAdapter.ItemViewHolder. ButterKnife runs bind when the holder's constructor
 * calls ButterKnife.bind, and runs unbind when that binding is released. Each lookup fails with an
 * exception naming the field if the layout lacks that id or the view has the wrong type.
 */
package izx.mwode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class FindKnowAdapter$ItemViewHolder$$ViewBinder<T extends FindKnowAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every id, so each findRequiredView and castView pair has to
    // pass the same id, or a field gets a view of the wrong type.
    view = finder.findRequiredView(source, R.id.item_consultation_head, "field 'item_consultation_head'");
    target.item_consultation_head = finder.castView(view, R.id.item_consultation_head, "field 'item_consultation_head'");
    view = finder.findRequiredView(source, R.id.item_consultation_imurl, "field 'item_consultation_imurl'");
    target.item_consultation_imurl = finder.castView(view, R.id.item_consultation_imurl, "field 'item_consultation_imurl'");
    view = finder.findRequiredView(source, R.id.item_consultation_youji, "field 'item_consultation_youji'");
    target.item_consultation_youji = finder.castView(view, R.id.item_consultation_youji, "field 'item_consultation_youji'");
    view = finder.findRequiredView(source, R.id.item_consultation_name, "field 'item_consultation_name'");
    target.item_consultation_name = finder.castView(view, R.id.item_consultation_name, "field 'item_consultation_name'");
    view = finder.findRequiredView(source, R.id.item_consultation_title, "field 'item_consultation_title'");
    target.item_consultation_title = finder.castView(view, R.id.item_consultation_title, "field 'item_consultation_title'");
    view = finder.findRequiredView(source, R.id.item_consultation_time, "field 'item_consultation_time'");
    target.item_consultation_time = finder.castView(view, R.id.item_consultation_time, "field 'item_consultation_time'");
    view = finder.findRequiredView(source, R.id.item_consultation_ll, "field 'item_consultation_ll'");
    target.item_consultation_ll = finder.castView(view, R.id.item_consultation_ll, "field 'item_consultation_ll'");
  }

  /**
   * Sets every field back to null so the holder no longer keeps the row's views. Any use of these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.item_consultation_head = null;
    target.item_consultation_imurl = null;
    target.item_consultation_youji = null;
    target.item_consultation_name = null;
    target.item_consultation_title = null;
    target.item_consultation_time = null;
    target.item_consultation_ll = null;
  }
}
