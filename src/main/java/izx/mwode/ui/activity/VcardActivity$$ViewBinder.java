/*
 * Connects VcardActivity's layout to its fields and click handling. bind looks up each required
 * view by id and casts it into the matching target field. For six of those views it also installs
 * a listener that forwards clicks to target.onclick. unbind clears every field bind set, so bind
 * must run before the fields are read and unbind only once the views are no longer used.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;

import izx.mwode.R;

/**
 * Generic over T so one binder serves VcardActivity and any subclass; the target's fields are
 * package-private, which lets this class in the same package assign them directly.
 */
public class VcardActivity$$ViewBinder<T extends VcardActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For an activity binding, ButterKnife passes the activity itself as source, so lookups search
     * its content view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup because each found view is only needed until
        // its cast and optional listener are done.
        View view;
        // findRequiredView throws when the id is absent, putting the description string in the
        // message, so a layout that drops any of these ids fails at bind time instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
        // castView casts to the field's declared type, here ImageView; a layout element of another
        // type fails with the field description rather than a bare ClassCastException later.
        target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onclick can switch on its id; all six listeners
                // share that single method.
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right2' and method 'onclick'");
        target.title_iv_right2 = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right' and method 'onclick'");
        target.title_iv_right = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // title gets no listener, matching its description string, which names only the field and
        // no method.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.vcard_sl_ll, "field 'vcard_sl_ll'");
        target.vcard_sl_ll = finder.castView(view, R.id.vcard_sl_ll, "field 'vcard_sl_ll'");
        // The listener sits on the whole row layout rather than on vcard_ll_tv_wx inside it, so a
        // tap anywhere in the row reaches onclick.
        view = finder.findRequiredView(source, R.id.vcard_ll_wx, "field 'vcard_ll_wx' and method 'onclick'");
        target.vcard_ll_wx = finder.castView(view, R.id.vcard_ll_wx, "field 'vcard_ll_wx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vcard_ll_tv_wx, "field 'vcard_ll_tv_wx'");
        target.vcard_ll_tv_wx = finder.castView(view, R.id.vcard_ll_tv_wx, "field 'vcard_ll_tv_wx'");
        view = finder.findRequiredView(source, R.id.vcard_ll_qq, "field 'vcard_ll_qq' and method 'onclick'");
        target.vcard_ll_qq = finder.castView(view, R.id.vcard_ll_qq, "field 'vcard_ll_qq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vcard_ll_tv_qq, "field 'vcard_ll_tv_qq'");
        target.vcard_ll_tv_qq = finder.castView(view, R.id.vcard_ll_tv_qq, "field 'vcard_ll_tv_qq'");
        // Unlike the WX and QQ rows, the phone listener is on the TextView that displays the
        // number itself.
        view = finder.findRequiredView(source, R.id.vcard_phone_tv, "field 'vcard_phone_tv' and method 'onclick'");
        target.vcard_phone_tv = finder.castView(view, R.id.vcard_phone_tv, "field 'vcard_phone_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The cast type comes from the field, so this layout element has to be a RollPagerView.
        view = finder.findRequiredView(source, R.id.vcard_rool_view_pager, "field 'vcard_rool_view_pager'");
        target.vcard_rool_view_pager = finder.castView(view, R.id.vcard_rool_view_pager, "field 'vcard_rool_view_pager'");
        view = finder.findRequiredView(source, R.id.vcard_head, "field 'vcard_head'");
        target.vcard_head = finder.castView(view, R.id.vcard_head, "field 'vcard_head'");
        view = finder.findRequiredView(source, R.id.vcard_name, "field 'vcard_name'");
        target.vcard_name = finder.castView(view, R.id.vcard_name, "field 'vcard_name'");
        view = finder.findRequiredView(source, R.id.vcard_position, "field 'vcard_position'");
        target.vcard_position = finder.castView(view, R.id.vcard_position, "field 'vcard_position'");
        view = finder.findRequiredView(source, R.id.vcard_vcard, "field 'vcard_vcard'");
        target.vcard_vcard = finder.castView(view, R.id.vcard_vcard, "field 'vcard_vcard'");
        view = finder.findRequiredView(source, R.id.vcard_youji, "field 'vcard_youji'");
        target.vcard_youji = finder.castView(view, R.id.vcard_youji, "field 'vcard_youji'");
        view = finder.findRequiredView(source, R.id.vcard_phone, "field 'vcard_phone'");
        target.vcard_phone = finder.castView(view, R.id.vcard_phone, "field 'vcard_phone'");
        view = finder.findRequiredView(source, R.id.vcard_qq, "field 'vcard_qq'");
        target.vcard_qq = finder.castView(view, R.id.vcard_qq, "field 'vcard_qq'");
        view = finder.findRequiredView(source, R.id.vcard_content, "field 'vcard_content'");
        target.vcard_content = finder.castView(view, R.id.vcard_content, "field 'vcard_content'");
        view = finder.findRequiredView(source, R.id.vcard_ll_list, "field 'vcard_ll_list'");
        target.vcard_ll_list = finder.castView(view, R.id.vcard_ll_list, "field 'vcard_ll_list'");
        // Each lookup is independent, so their order does not matter; this container later
        // receives the travel-note views the activity adds.
        view = finder.findRequiredView(source, R.id.vcard_rv, "field 'vcard_rv'");
        target.vcard_rv = finder.castView(view, R.id.vcard_rv, "field 'vcard_rv'");
    }

    @Override
    public void unbind(T target) {
        target.title_iv_left = null;
        target.title_iv_right2 = null;
        target.title_iv_right = null;
        target.title = null;
        target.vcard_sl_ll = null;
        target.vcard_ll_wx = null;
        target.vcard_ll_tv_wx = null;
        target.vcard_ll_qq = null;
        target.vcard_ll_tv_qq = null;
        target.vcard_phone_tv = null;
        target.vcard_rool_view_pager = null;
        target.vcard_head = null;
        target.vcard_name = null;
        target.vcard_position = null;
        target.vcard_vcard = null;
        target.vcard_youji = null;
        target.vcard_phone = null;
        target.vcard_qq = null;
        target.vcard_content = null;
        target.vcard_ll_list = null;
        target.vcard_rv = null;
    }
}
