/*
 * Binds ToGenerateOrdersActivity's view fields and click handler to its inflated layout, as the
 * ButterKnife binder for that class. bind looks up each id through the finder and casts the view
 * into the matching target field. For the pay button and the two payment rows, it also attaches
 * debounced listeners that forward to target.onclick. unbind clears every field. bind must run
 * after the layout is set, because every lookup is required.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

/**
 * Generic over T, so the same binder serves the activity or any subclass; it writes the
 * package-private fields directly, so those fields must stay visible to this package.
 */
public class ToGenerateOrdersActivity$$ViewBinder<T extends izx.mwode.ui.activity.ToGenerateOrdersActivity> implements ButterKnife.ViewBinder<T> {
  
    /**
     * The finder decides how ids are resolved against source; each findRequiredView fails with its
     * quoted description when the id is absent, so a layout missing any of these eleven ids stops
     * binding there.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each field follows the same two steps: find the view, then cast it to the field's
        // declared type, with the description string used only in error messages.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
        target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
        view = finder.findRequiredView(source, R.id.generate_orders_iv_image, "field 'generate_orders_iv_image'");
        target.generate_orders_iv_image = finder.castView(view, R.id.generate_orders_iv_image, "field 'generate_orders_iv_image'");
        view = finder.findRequiredView(source, R.id.generate_orders_tv_title, "field 'generate_orders_tv_title'");
        target.generate_orders_tv_title = finder.castView(view, R.id.generate_orders_tv_title, "field 'generate_orders_tv_title'");
        view = finder.findRequiredView(source, R.id.generate_orders_tv_price, "field 'generate_orders_tv_price'");
        target.generate_orders_tv_price = finder.castView(view, R.id.generate_orders_tv_price, "field 'generate_orders_tv_price'");
        view = finder.findRequiredView(source, R.id.generate_orders_tv_orderid, "field 'generate_orders_tv_orderid'");
        target.generate_orders_tv_orderid = finder.castView(view, R.id.generate_orders_tv_orderid, "field 'generate_orders_tv_orderid'");
        // The description names both the field and the method because this view carries both
        // bindings; the listener is attached to the same view right after the field is set.
        view = finder.findRequiredView(source, R.id.generate_orders_btn_pay, "field 'generate_orders_btn_pay' and method 'onclick'");
        target.generate_orders_btn_pay = finder.castView(view, R.id.generate_orders_btn_pay, "field 'generate_orders_btn_pay'");
        ((View) view)
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            // DebouncingOnClickListener filters out rapid repeated taps before
                            // they reach doClick.
                            public void doClick(
                                    View p0
                            ) {

                                // All three listeners call the same target.onclick, which tells
                                // the sources apart by p0.getId().
                                target.onclick(p0);
                            }
                        }
                );
        view = finder.findRequiredView(source, R.id.generate_orders_ll_wx, "field 'generate_orders_ll_wx' and method 'onclick'");
        target.generate_orders_ll_wx = finder.castView(view, R.id.generate_orders_ll_wx, "field 'generate_orders_ll_wx'");
        ((View) view)
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            public void doClick(
                                    View p0
                            ) {

                                target.onclick(p0);
                            }
                        }
                );
        view = finder.findRequiredView(source, R.id.generate_orders_ll_zfb, "field 'generate_orders_ll_zfb' and method 'onclick'");
        target.generate_orders_ll_zfb = finder.castView(view, R.id.generate_orders_ll_zfb, "field 'generate_orders_ll_zfb'");
        ((View) view)
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            public void doClick(
                                    View p0
                            ) {

                                target.onclick(p0);
                            }
                        }
                );
        // The check boxes get no listener here; their state changes through the row clicks handled
        // in onclick or by tapping them directly.
        view = finder.findRequiredView(source, R.id.generate_orders_cb_wx, "field 'generate_orders_cb_wx'");
        target.generate_orders_cb_wx = finder.castView(view, R.id.generate_orders_cb_wx, "field 'generate_orders_cb_wx'");
        view = finder.findRequiredView(source, R.id.generate_orders_cb_zfb, "field 'generate_orders_cb_zfb'");
        target.generate_orders_cb_zfb = finder.castView(view, R.id.generate_orders_cb_zfb, "field 'generate_orders_cb_zfb'");

    }
  
    /**
     * Only nulls the fields; the click listeners set in bind are not removed here.
     */
    public void unbind(T target) {

        target.toolbar = null;
        target.tv_toolbar = null;
        target.generate_orders_iv_image = null;
        target.generate_orders_tv_title = null;
        target.generate_orders_tv_price = null;
        target.generate_orders_tv_orderid = null;
        target.generate_orders_btn_pay = null;
        target.generate_orders_ll_wx = null;
        target.generate_orders_ll_zfb = null;
        target.generate_orders_cb_wx = null;
        target.generate_orders_cb_zfb = null;

    }
}
