/*
 * Connects FillInOrderActivity's fields to the views of its current layout and sends taps on four
 * of those views to the activity's onclick method. bind looks up each view by resource id on the
 * source, casts it to the field's declared type and stores it on the target. For the two address
 * rows, the coupon picker and the submit button, bind also installs a click listener. unbind
 * undoes the field half of this by setting every bound field back to null, so bind must have run
 * before the activity touches any of these fields.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

/**
 * The type bound lets one binder fill any subclass of FillInOrderActivity. ButterKnife.bind(this)
 * in the activity's initView is what calls bind, with the activity as both target and source.
 */
public class FillInOrderActivity$$ViewBinder<T extends FillInOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. findRequiredView throws an
        // IllegalStateException naming the quoted field when the id is absent, so a layout missing
        // any of these nineteen ids fails during binding rather than later.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView takes its result type from the field being assigned, so a view whose class does
        // not fit the field's type fails with an exception whose message uses the quoted text.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
        target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
        // This view is both stored and made clickable, which is why its description names the
        // method as well as the field.
        view = finder.findRequiredView(source, R.id.fill_in_order_ll_fill1, "field 'fill_in_order_ll_fill1' and method 'onclick'");
        target.fill_in_order_ll_fill1 = finder.castView(view, R.id.fill_in_order_ll_fill1, "field 'fill_in_order_ll_fill1'");
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on by posting to the view. A second tap on any of these four views before that post
        // runs is therefore dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener hands the clicked view to the same onclick, which tells the four
                // sources apart by view id.
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fill_in_order_ll_fill2, "field 'fill_in_order_ll_fill2' and method 'onclick'");
        target.fill_in_order_ll_fill2 = finder.castView(view, R.id.fill_in_order_ll_fill2, "field 'fill_in_order_ll_fill2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fill_in_order_fl, "field 'fill_in_order_fl'");
        target.fill_in_order_fl = finder.castView(view, R.id.fill_in_order_fl, "field 'fill_in_order_fl'");
        view = finder.findRequiredView(source, R.id.fill_in_order_cash_coupon_ll, "field 'fill_in_order_cash_coupon_ll'");
        target.fill_in_order_cash_coupon_ll = finder.castView(view, R.id.fill_in_order_cash_coupon_ll, "field 'fill_in_order_cash_coupon_ll'");
        view = finder.findRequiredView(source, R.id.fill_in_order_title, "field 'fill_in_order_title'");
        target.fill_in_order_title = finder.castView(view, R.id.fill_in_order_title, "field 'fill_in_order_title'");
        view = finder.findRequiredView(source, R.id.fill_in_order_price, "field 'fill_in_order_price'");
        target.fill_in_order_price = finder.castView(view, R.id.fill_in_order_price, "field 'fill_in_order_price'");
        view = finder.findRequiredView(source, R.id.fill_in_order_ChannelPrice, "field 'fill_in_order_ChannelPrice'");
        target.fill_in_order_ChannelPrice = finder.castView(view, R.id.fill_in_order_ChannelPrice, "field 'fill_in_order_ChannelPrice'");
        view = finder.findRequiredView(source, R.id.fill_in_order_ImageView, "field 'fill_in_order_ImageView'");
        target.fill_in_order_ImageView = finder.castView(view, R.id.fill_in_order_ImageView, "field 'fill_in_order_ImageView'");
        // The coupon picker is the third of the four click sources and, like the others, goes
        // through onclick.
        view = finder.findRequiredView(source, R.id.fill_in_order_cash_coupon, "field 'fill_in_order_cash_coupon' and method 'onclick'");
        target.fill_in_order_cash_coupon = finder.castView(view, R.id.fill_in_order_cash_coupon, "field 'fill_in_order_cash_coupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fill_in_order_tv_price, "field 'fill_in_order_tv_price'");
        target.fill_in_order_tv_price = finder.castView(view, R.id.fill_in_order_tv_price, "field 'fill_in_order_tv_price'");
        view = finder.findRequiredView(source, R.id.fill_in_order_tv_cash_coupon, "field 'fill_in_order_tv_cash_coupon'");
        target.fill_in_order_tv_cash_coupon = finder.castView(view, R.id.fill_in_order_tv_cash_coupon, "field 'fill_in_order_tv_cash_coupon'");
        view = finder.findRequiredView(source, R.id.fill_in_order_tv_order_price, "field 'fill_in_order_tv_order_price'");
        target.fill_in_order_tv_order_price = finder.castView(view, R.id.fill_in_order_tv_order_price, "field 'fill_in_order_tv_order_price'");
        view = finder.findRequiredView(source, R.id.fill_in_order_tv_order_commit, "field 'fill_in_order_tv_order_commit' and method 'onclick'");
        target.fill_in_order_tv_order_commit = finder.castView(view, R.id.fill_in_order_tv_order_commit, "field 'fill_in_order_tv_order_commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delivery_address_name, "field 'tv_delivery_address_name'");
        target.tv_delivery_address_name = finder.castView(view, R.id.tv_delivery_address_name, "field 'tv_delivery_address_name'");
        view = finder.findRequiredView(source, R.id.tv_delivery_address_phone, "field 'tv_delivery_address_phone'");
        target.tv_delivery_address_phone = finder.castView(view, R.id.tv_delivery_address_phone, "field 'tv_delivery_address_phone'");
        view = finder.findRequiredView(source, R.id.tv_delivery_address_sheng, "field 'tv_delivery_address_sheng'");
        target.tv_delivery_address_sheng = finder.castView(view, R.id.tv_delivery_address_sheng, "field 'tv_delivery_address_sheng'");
        view = finder.findRequiredView(source, R.id.tv_delivery_address_xiangxi, "field 'tv_delivery_address_xiangxi'");
        target.tv_delivery_address_xiangxi = finder.castView(view, R.id.tv_delivery_address_xiangxi, "field 'tv_delivery_address_xiangxi'");
    }

    /**
     * Clears exactly the nineteen fields that bind set and leaves the click listeners on the views
     * themselves. Any access to these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tv_toolbar = null;
        target.fill_in_order_ll_fill1 = null;
        target.fill_in_order_ll_fill2 = null;
        target.fill_in_order_fl = null;
        target.fill_in_order_cash_coupon_ll = null;
        target.fill_in_order_title = null;
        target.fill_in_order_price = null;
        target.fill_in_order_ChannelPrice = null;
        target.fill_in_order_ImageView = null;
        target.fill_in_order_cash_coupon = null;
        target.fill_in_order_tv_price = null;
        target.fill_in_order_tv_cash_coupon = null;
        target.fill_in_order_tv_order_price = null;
        target.fill_in_order_tv_order_commit = null;
        target.tv_delivery_address_name = null;
        target.tv_delivery_address_phone = null;
        target.tv_delivery_address_sheng = null;
        target.tv_delivery_address_xiangxi = null;
    }
}
