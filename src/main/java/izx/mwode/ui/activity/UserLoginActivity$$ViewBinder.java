/*
 * Connects UserLoginActivity's fields to its layout views. bind finds each required view by id and
 * casts it into its field. It attaches debounced click listeners to the login and register
 * buttons, and both listeners call the activity's onclick. unbind nulls all seven fields.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class UserLoginActivity$$ViewBinder<T extends UserLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar and its title text are bound without listeners; the activity sets the navigation
    // click handler itself.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.user_login_img, "field 'user_login_img'");
    target.user_login_img = finder.castView(view, R.id.user_login_img, "field 'user_login_img'");
    view = finder.findRequiredView(source, R.id.user_login_name, "field 'user_login_name'");
    target.user_login_name = finder.castView(view, R.id.user_login_name, "field 'user_login_name'");
    view = finder.findRequiredView(source, R.id.user_login_pwd, "field 'user_login_pwd'");
    target.user_login_pwd = finder.castView(view, R.id.user_login_pwd, "field 'user_login_pwd'");
    // The description mentions both the field and the method, so the error raised for a missing
    // view names what depends on it.
    view = finder.findRequiredView(source, R.id.user_login_btn, "field 'user_login_btn' and method 'onclick'");
    target.user_login_btn = finder.castView(view, R.id.user_login_btn, "field 'user_login_btn'");
    // Repeated fast taps collapse into one onclick call, which helps stop duplicate login
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_login_reg, "field 'user_login_reg' and method 'onclick'");
    target.user_login_reg = finder.castView(view, R.id.user_login_reg, "field 'user_login_reg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind so the activity no longer references its views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.user_login_img = null;
    target.user_login_name = null;
    target.user_login_pwd = null;
    target.user_login_btn = null;
    target.user_login_reg = null;
  }
}
