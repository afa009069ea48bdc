/*
 * Generated Butter Knife binder that wires RegisterActivity's layout views into its fields and
 * click handlers. bind looks up each view by id, casts it to the field's type and assigns it to
 * the target. It attaches debounced listeners to the get-code text, the privacy text and the
 * register button, and each forwards to target.onclick. unbind clears the same ten fields, so they
 * are only usable between the two calls.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if an id is absent from the inflated layout,
   * so the layout must already be set (RegisterActivity calls setContentView before
   * ButterKnife.bind).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.register_img, "field 'register_img'");
    target.register_img = finder.castView(view, R.id.register_img, "field 'register_img'");
    view = finder.findRequiredView(source, R.id.register_name, "field 'register_name'");
    target.register_name = finder.castView(view, R.id.register_name, "field 'register_name'");
    view = finder.findRequiredView(source, R.id.register_code, "field 'register_code'");
    target.register_code = finder.castView(view, R.id.register_code, "field 'register_code'");
    view = finder.findRequiredView(source, R.id.register_getcode, "field 'register_getcode' and method 'onclick'");
    target.register_getcode = finder.castView(view, R.id.register_getcode, "field 'register_getcode'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_pwd, "field 'register_pwd'");
    target.register_pwd = finder.castView(view, R.id.register_pwd, "field 'register_pwd'");
    view = finder.findRequiredView(source, R.id.register_pwd2, "field 'register_pwd2'");
    target.register_pwd2 = finder.castView(view, R.id.register_pwd2, "field 'register_pwd2'");
    view = finder.findRequiredView(source, R.id.register_yinsi_text, "field 'register_yinsi_text' and method 'onclick'");
    target.register_yinsi_text = finder.castView(view, R.id.register_yinsi_text, "field 'register_yinsi_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'onclick'");
    target.register_btn = finder.castView(view, R.id.register_btn, "field 'register_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind, so after this the activity's view fields are null again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.register_img = null;
    target.register_name = null;
    target.register_code = null;
    target.register_getcode = null;
    target.register_pwd = null;
    target.register_pwd2 = null;
    target.register_yinsi_text = null;
    target.register_btn = null;
  }
}
