/*
 * Binds the coupon screen's six views into GenerateCouponActivity's fields and sends clicks on the
 * back icon, the copy text (title_save) and the coupon text to the activity's onclick method. bind
 * looks up each view by id, casts it and stores it, and attaches a debouncing listener where a
 * click is needed. unbind clears the same six fields.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class GenerateCouponActivity$$ViewBinder<T extends izx.mwode.ui.activity.GenerateCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // The debouncing listener drops repeat clicks that arrive before the first is handled, so a
    // quick double tap cannot send two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    // The region text only displays the code and has no click listener.
    view = finder.findRequiredView(source, R.id.generate_coupon_tv_region, "field 'generate_coupon_tv_region'");
    target.generate_coupon_tv_region = finder.castView(view, R.id.generate_coupon_tv_region, "field 'generate_coupon_tv_region'");
    // Clicks here lead onclick to request the coupon code from the server.
    view = finder.findRequiredView(source, R.id.generate_coupon_tv_coupon, "field 'generate_coupon_tv_coupon' and method 'onclick'");
    target.generate_coupon_tv_coupon = finder.castView(view, R.id.generate_coupon_tv_coupon, "field 'generate_coupon_tv_coupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.generate_coupon_tv_coupon_link, "field 'generate_coupon_tv_coupon_link'");
    // The link view is bound only so the activity can hide it.
    target.generate_coupon_tv_coupon_link = finder.castView(view, R.id.generate_coupon_tv_coupon_link, "field 'generate_coupon_tv_coupon_link'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order.
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.generate_coupon_tv_region = null;
    target.generate_coupon_tv_coupon = null;
    target.generate_coupon_tv_coupon_link = null;
  }
}
