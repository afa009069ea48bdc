/*
 * Binds the views of NoVcardActivity for ButterKnife. bind looks up toolbar, vcard_iv_image and
 * vcard_tv_ljkt by id, casts each to its field type and stores it on the target. Clicks on
 * vcard_tv_ljkt go through a debouncing listener to the target's onclick. unbind nulls the three
 * fields.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class NoVcardActivity$$ViewBinder<T extends izx.mwode.ui.activity.NoVcardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.vcard_iv_image, "field 'vcard_iv_image'");
    target.vcard_iv_image = finder.castView(view, R.id.vcard_iv_image, "field 'vcard_iv_image'");
    view = finder.findRequiredView(source, R.id.vcard_tv_ljkt, "field 'vcard_tv_ljkt' and method 'onclick'");
    target.vcard_tv_ljkt = finder.castView(view, R.id.vcard_tv_ljkt, "field 'vcard_tv_ljkt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.vcard_iv_image = null;
    target.vcard_tv_ljkt = null;
  }
}
