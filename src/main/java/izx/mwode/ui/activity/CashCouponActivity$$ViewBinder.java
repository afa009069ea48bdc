/*
 * Wires CashCouponActivity's toolbar, title text, coupon-code input and submit button to their
 * layout views through the ButterKnife Finder, and routes clicks on the submit button to the
 * activity's onclick. unbind nulls the same four fields so the activity stops holding the views.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class CashCouponActivity$$ViewBinder<T extends CashCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
        target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
        view = finder.findRequiredView(source, R.id.cash_coupon_code, "field 'cash_coupon_code'");
        target.cash_coupon_code = finder.castView(view, R.id.cash_coupon_code, "field 'cash_coupon_code'");
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the expected field and handler in that failure.
        view = finder.findRequiredView(source, R.id.cash_coupon_btn, "field 'cash_coupon_btn' and method 'onclick'");
        target.cash_coupon_btn = finder.castView(view, R.id.cash_coupon_btn, "field 'cash_coupon_btn'");
        // The listener goes on the found view, and DebouncingOnClickListener drops repeat taps
        // that arrive before the previous click is handled, so onclick does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tv_toolbar = null;
        target.cash_coupon_code = null;
        target.cash_coupon_btn = null;
    }
}
