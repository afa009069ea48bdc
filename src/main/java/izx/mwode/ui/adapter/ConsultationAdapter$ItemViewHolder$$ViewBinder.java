/*
 * Connects the eight view fields of ConsultationAdapter.ItemViewHolder to views in the row layout,
 * and releases them again. bind resolves each id as a required view and then casts it to the
 * field's type. The fields are two ImageViews, four TextViews, a LinearLayout and a
 * RelativeLayout. unbind sets the same eight fields back to null.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class ConsultationAdapter$ItemViewHolder$$ViewBinder<T extends ConsultationAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then casts it into
    // its field, independent of the other pairs.
    View view;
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
    // The adapter attaches its row click listener to item_travels_list_ll. It shows or hides
    // item_travels_list_key by the post's verify flag.
    view = finder.findRequiredView(source, R.id.item_travels_list_ll, "field 'item_travels_list_ll'");
    target.item_travels_list_ll = finder.castView(view, R.id.item_travels_list_ll, "field 'item_travels_list_ll'");
    view = finder.findRequiredView(source, R.id.item_travels_list_key, "field 'item_travels_list_key'");
    target.item_travels_list_key = finder.castView(view, R.id.item_travels_list_key, "field 'item_travels_list_key'");
  }

  @Override public void unbind(T target) {
    // Once these are null the holder cannot be filled until bind runs again on a row view.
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
