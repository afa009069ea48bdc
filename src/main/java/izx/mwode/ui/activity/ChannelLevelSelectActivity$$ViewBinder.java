/*
 * Binds ChannelLevelSelectActivity's back icon, title, records link, empty-state layout and list
 * to their views through the ButterKnife Finder. Clicks from both the back icon and the records
 * link go to the single onclick handler, which tells them apart by view id. unbind nulls all five
 * fields so the activity no longer holds the views.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class ChannelLevelSelectActivity$$ViewBinder<T extends ChannelLevelSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
        target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
        // Both click listeners call the same onclick, and the activity switches on getId. Adding
        // another clickable view here therefore also needs a matching case in that switch, or its
        // taps do nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
        target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The empty-state layout and the list get no listener here; the activity toggles the
        // layout's visibility and fills the list once its data reply arrives.
        view = finder.findRequiredView(source, R.id.channel_management_no_data, "field 'channel_management_no_data'");
        target.channel_management_no_data = finder.castView(view, R.id.channel_management_no_data, "field 'channel_management_no_data'");
        view = finder.findRequiredView(source, R.id.channel_management_rlv, "field 'channel_management_rlv'");
        target.channel_management_rlv = finder.castView(view, R.id.channel_management_rlv, "field 'channel_management_rlv'");
    }

    @Override public void unbind(T target) {
        target.title_iv_left = null;
        target.title = null;
        target.title_save = null;
        target.channel_management_no_data = null;
        target.channel_management_rlv = null;
    }
}
