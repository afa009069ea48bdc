/*
 * Binds the six views of the link-module screen onto the activity's fields and routes taps on the
 * back icon and the save text to the activity's onclick. bind looks up each id with
 * findRequiredView, casts it to the field's type and, for those two clickable views, attaches a
 * listener; unbind nulls the same six fields. bind has to run before the activity reads any of
 * these fields, which happens when initView calls ButterKnife.bind.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class CreateLinkModuleAty$$ViewBinder<T extends CreateLinkModuleAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument only names the field and method in the error ButterKnife raises when the
    // id is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_link_module_title, "field 'create_link_module_title'");
    target.create_link_module_title = finder.castView(view, R.id.create_link_module_title, "field 'create_link_module_title'");
    view = finder.findRequiredView(source, R.id.create_link_module_content, "field 'create_link_module_content'");
    target.create_link_module_content = finder.castView(view, R.id.create_link_module_content, "field 'create_link_module_content'");
    view = finder.findRequiredView(source, R.id.create_link_module_link, "field 'create_link_module_link'");
    target.create_link_module_link = finder.castView(view, R.id.create_link_module_link, "field 'create_link_module_link'");
  }

  /**
   * Clears every field set in bind, so the activity stops referencing the views; any later field
   * access sees null.
   */
  @Override public void unbind(T target) {
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.create_link_module_title = null;
    target.create_link_module_content = null;
    target.create_link_module_link = null;
  }
}
