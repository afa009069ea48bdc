/*
 * Binds and releases the five view fields of the travels row holder by resource id. ButterKnife
 * runs bind when the holder is constructed, and unbind clears the same five fields.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class CreateTravelsAdapter$GoodsDetailViewHolder$$ViewBinder<T extends CreateTravelsAdapter.GoodsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every field is a required view cast to its declared type. A row layout lacking one of these
    // ids, or holding a different view type, fails at bind, and the quoted field name appears in
    // the error.
    View view;
    view = finder.findRequiredView(source, R.id.item_create_trvaels_delete, "field 'item_create_trvaels_delete'");
    target.item_create_trvaels_delete = finder.castView(view, R.id.item_create_trvaels_delete, "field 'item_create_trvaels_delete'");
    view = finder.findRequiredView(source, R.id.item_create_trvaels_update, "field 'item_create_trvaels_update'");
    target.item_create_trvaels_update = finder.castView(view, R.id.item_create_trvaels_update, "field 'item_create_trvaels_update'");
    view = finder.findRequiredView(source, R.id.item_create_trvaels_image, "field 'item_create_trvaels_image'");
    target.item_create_trvaels_image = finder.castView(view, R.id.item_create_trvaels_image, "field 'item_create_trvaels_image'");
    view = finder.findRequiredView(source, R.id.item_create_trvaels_title, "field 'item_create_trvaels_title'");
    target.item_create_trvaels_title = finder.castView(view, R.id.item_create_trvaels_title, "field 'item_create_trvaels_title'");
    view = finder.findRequiredView(source, R.id.item_create_trvaels_content, "field 'item_create_trvaels_content'");
    target.item_create_trvaels_content = finder.castView(view, R.id.item_create_trvaels_content, "field 'item_create_trvaels_content'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its view references; rebind it before using it
    // again.
    target.item_create_trvaels_delete = null;
    target.item_create_trvaels_update = null;
    target.item_create_trvaels_image = null;
    target.item_create_trvaels_title = null;
    target.item_create_trvaels_content = null;
  }
}
