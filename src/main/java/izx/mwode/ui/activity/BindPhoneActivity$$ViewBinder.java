/*
 * Connects BindPhoneActivity's seven view fields to the views found by id in source, and routes
 * clicks on the get-code and next views to the activity's onclick. bind must run before the
 * activity reads any of those fields. findRequiredView fails when an id is missing, and its quoted
 * description names the field and method involved. unbind sets all seven fields back to null, so
 * after unbinding the activity no longer points at those views.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.bing_phone_img, "field 'bing_phone_img'");
    target.bing_phone_img = finder.castView(view, R.id.bing_phone_img, "field 'bing_phone_img'");
    view = finder.findRequiredView(source, R.id.bing_phone_name, "field 'bing_phone_name'");
    target.bing_phone_name = finder.castView(view, R.id.bing_phone_name, "field 'bing_phone_name'");
    view = finder.findRequiredView(source, R.id.bing_phone_code, "field 'bing_phone_code'");
    target.bing_phone_code = finder.castView(view, R.id.bing_phone_code, "field 'bing_phone_code'");
    view = finder.findRequiredView(source, R.id.bing_phone_getcode, "field 'bing_phone_getcode' and method 'onclick'");
    target.bing_phone_getcode = finder.castView(view, R.id.bing_phone_getcode, "field 'bing_phone_getcode'");
    // The debouncing listener ignores a further click until the main thread has moved on, so a
    // fast double tap reaches onclick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bing_phone_next_btn, "field 'bing_phone_next_btn' and method 'onclick'");
    target.bing_phone_next_btn = finder.castView(view, R.id.bing_phone_next_btn, "field 'bing_phone_next_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Both buttons share onclick, which tells them apart by the clicked view's id.
          target.onclick(p0);
        }
      });
  }

  /**
   * This list must match the fields set in bind; a field missing here would keep its view
   * reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.bing_phone_img = null;
    target.bing_phone_name = null;
    target.bing_phone_code = null;
    target.bing_phone_getcode = null;
    target.bing_phone_next_btn = null;
  }
}
