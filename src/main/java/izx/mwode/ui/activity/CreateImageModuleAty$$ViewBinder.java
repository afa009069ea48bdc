/*
 * Butter Knife view binder that fills CreateImageModuleAty's annotated view fields from the
 * inflated layout and sends clicks on the back icon, the save text and the add-image text to the
 * activity's single onclick method. bind must run after the layout is set and before the activity
 * reads those fields; unbind clears the same eight fields. The string passed with each lookup
 * names the field and method and is only used to build the error message when the view is missing
 * or has the wrong type.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;
import izx.mwode.view.MyListView;

public class CreateImageModuleAty$$ViewBinder<T extends CreateImageModuleAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // Debouncing drops a repeat click that arrives before the main thread has handled the first
    // one, so a double tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The title view gets no listener because it appears only as a field, not in the @OnClick id
    // list.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_image_module_slv, "field 'create_image_module_slv'");
    target.create_image_module_slv = finder.castView(view, R.id.create_image_module_slv, "field 'create_image_module_slv'");
    view = finder.findRequiredView(source, R.id.create_image_module_rv, "field 'create_image_module_rv'");
    target.create_image_module_rv = finder.castView(view, R.id.create_image_module_rv, "field 'create_image_module_rv'");
    view = finder.findRequiredView(source, R.id.create_image_module_addimage, "field 'create_image_module_addimage' and method 'onclick'");
    target.create_image_module_addimage = finder.castView(view, R.id.create_image_module_addimage, "field 'create_image_module_addimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_image_module_title, "field 'create_image_module_title'");
    target.create_image_module_title = finder.castView(view, R.id.create_image_module_title, "field 'create_image_module_title'");
    view = finder.findRequiredView(source, R.id.create_image_module_content, "field 'create_image_module_content'");
    target.create_image_module_content = finder.castView(view, R.id.create_image_module_content, "field 'create_image_module_content'");
  }

  /**
   * Only the field references are cleared; listeners already set on the views stay attached to
   * them.
   */
  @Override public void unbind(T target) {
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.create_image_module_slv = null;
    target.create_image_module_rv = null;
    target.create_image_module_addimage = null;
    target.create_image_module_title = null;
    target.create_image_module_content = null;
  }
}
