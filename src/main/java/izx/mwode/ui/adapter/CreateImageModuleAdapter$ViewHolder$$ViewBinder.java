/*
 * Binds and releases the four view fields of the image module row holder by resource id.
 * ButterKnife runs bind from the holder's constructor, and unbind clears the same fields.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import izx.mwode.R;

public class CreateImageModuleAdapter$ViewHolder$$ViewBinder<T extends CreateImageModuleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required and cast to the field's type. A row layout missing one of these ids,
    // or using another view type, fails at bind with the quoted field name in the message.
    View view;
    view = finder.findRequiredView(source, R.id.item_create_image_module_update, "field 'item_create_image_module_update'");
    target.item_create_image_module_update = finder.castView(view, R.id.item_create_image_module_update, "field 'item_create_image_module_update'");
    view = finder.findRequiredView(source, R.id.item_create_image_module_delete, "field 'item_create_image_module_delete'");
    target.item_create_image_module_delete = finder.castView(view, R.id.item_create_image_module_delete, "field 'item_create_image_module_delete'");
    view = finder.findRequiredView(source, R.id.item_create_image_module_ll, "field 'item_create_image_module_ll'");
    target.item_create_image_module_ll = finder.castView(view, R.id.item_create_image_module_ll, "field 'item_create_image_module_ll'");
    view = finder.findRequiredView(source, R.id.item_create_image_module_image, "field 'item_create_image_module_image'");
    target.item_create_image_module_image = finder.castView(view, R.id.item_create_image_module_image, "field 'item_create_image_module_image'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the holder's view references.
    target.item_create_image_module_update = null;
    target.item_create_image_module_delete = null;
    target.item_create_image_module_ll = null;
    target.item_create_image_module_image = null;
  }
}
