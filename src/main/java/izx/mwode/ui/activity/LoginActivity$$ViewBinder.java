/*
 * Connects the login screen's fields to views in its layout and sends clicks on the three login
 * buttons to the activity's onclick method. bind must run before those fields are read, and unbind
 * clears every field that bind set.
 */
package izx.mwode.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so all
    // six of these views must exist.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.login_iv, "field 'login_iv'");
    target.login_iv = finder.castView(view, R.id.login_iv, "field 'login_iv'");
    view = finder.findRequiredView(source, R.id.login_user_btn, "field 'login_user_btn' and method 'onclick'");
    target.login_user_btn = finder.castView(view, R.id.login_user_btn, "field 'login_user_btn'");
    // A debouncing listener drops a click that follows another too quickly, so a double tap starts
    // one login rather than two. All three buttons share one handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wx_btn, "field 'login_wx_btn' and method 'onclick'");
    target.login_wx_btn = finder.castView(view, R.id.login_wx_btn, "field 'login_wx_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_zfb_btn, "field 'login_zfb_btn' and method 'onclick'");
    target.login_zfb_btn = finder.castView(view, R.id.login_zfb_btn, "field 'login_zfb_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.toolbar = null;
    target.tv_toolbar = null;
    target.login_iv = null;
    target.login_user_btn = null;
    target.login_wx_btn = null;
    target.login_zfb_btn = null;
  }
}
