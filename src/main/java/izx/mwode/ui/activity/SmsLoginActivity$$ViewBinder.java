/*
 * Wires the login activity's widgets to its fields. bind looks up each of the seven views by its
 * resource id in the given source, casts it to the field's type and stores it on the target. It
 * also sends clicks on the get-code and login buttons to the target's onclick method. unbind
 * clears the same seven fields so the target keeps no view references, so its field list must
 * match the one in bind.
 */
package izx.mwode.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class SmsLoginActivity$$ViewBinder<T extends izx.mwode.ui.activity.SmsLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout. A
    // renamed or removed view therefore breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.sms_login_img, "field 'sms_login_img'");
    target.sms_login_img = finder.castView(view, R.id.sms_login_img, "field 'sms_login_img'");
    view = finder.findRequiredView(source, R.id.sms_login_name, "field 'sms_login_name'");
    target.sms_login_name = finder.castView(view, R.id.sms_login_name, "field 'sms_login_name'");
    view = finder.findRequiredView(source, R.id.sms_login_code, "field 'sms_login_code'");
    target.sms_login_code = finder.castView(view, R.id.sms_login_code, "field 'sms_login_code'");
    view = finder.findRequiredView(source, R.id.sms_login_getcode, "field 'sms_login_getcode' and method 'onclick'");
    target.sms_login_getcode = finder.castView(view, R.id.sms_login_getcode, "field 'sms_login_getcode'");
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches onclick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sms_login_btn, "field 'sms_login_btn' and method 'onclick'");
    target.sms_login_btn = finder.castView(view, R.id.sms_login_btn, "field 'sms_login_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to their
    // views.
    target.toolbar = null;
    target.tv_toolbar = null;
    target.sms_login_img = null;
    target.sms_login_name = null;
    target.sms_login_code = null;
    target.sms_login_getcode = null;
    target.sms_login_btn = null;
  }
}
