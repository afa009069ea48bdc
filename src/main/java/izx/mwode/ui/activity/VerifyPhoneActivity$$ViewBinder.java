/*
 * Connects VerifyPhoneActivity's four view fields to the views in its layout and releases them
 * again. bind must run after the layout is set, and unbind drops every reference.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class VerifyPhoneActivity$$ViewBinder<T extends izx.mwode.ui.activity.VerifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up by id in source and must exist; the quoted text names the field in
    // the failure message, and castView converts the view to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.vp_wv, "field 'vp_wv'");
    target.vp_wv = finder.castView(view, R.id.vp_wv, "field 'vp_wv'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.vp_wv = null;
    target.progress = null;
  }
}
