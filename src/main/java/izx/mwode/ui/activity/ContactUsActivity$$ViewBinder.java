/*
 * Attaches the contact screen's seven views to the activity's fields. Taps on the back icon and on
 * the phone button are routed into target.onclick. title_save is bound for display only and gets
 * no listener. unbind clears all seven fields.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class ContactUsActivity$$ViewBinder<T extends izx.mwode.ui.activity.ContactUsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes binding fail with an error that quotes this description, including
        // the method it feeds.
        view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
        target.title_iv_left = (ImageView) finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        // Bound without a click handler, unlike the title-bar save text on the channel-management
        // screen.
        view = finder.findRequiredView(source, R.id.title_save, "field 'title_save'");
        target.title_save = (TextView) finder.castView(view, R.id.title_save, "field 'title_save'");
        view = finder.findRequiredView(source, R.id.tv_us_title1, "field 'tv_us_title1'");
        target.tv_us_title1 = (TextView) finder.castView(view, R.id.tv_us_title1, "field 'tv_us_title1'");
        view = finder.findRequiredView(source, R.id.tv_us_title2, "field 'tv_us_title2'");
        target.tv_us_title2 = (TextView) finder.castView(view, R.id.tv_us_title2, "field 'tv_us_title2'");
        view = finder.findRequiredView(source, R.id.iv_us_img, "field 'iv_us_img'");
        target.iv_us_img = (ImageView) finder.castView(view, R.id.iv_us_img, "field 'iv_us_img'");
        // The phone button shares onclick with the back icon. The debouncing listener collapses
        // rapid repeat taps into one.
        view = finder.findRequiredView(source, R.id.bt_us_phone, "field 'bt_us_phone' and method 'onclick'");
        target.bt_us_phone = (TextView) finder.castView(view, R.id.bt_us_phone, "field 'bt_us_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.title_iv_left = null;
        target.title = null;
        target.title_save = null;
        target.tv_us_title1 = null;
        target.tv_us_title2 = null;
        target.iv_us_img = null;
        target.bt_us_phone = null;
    }
}
