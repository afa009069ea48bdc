/*
 * Wires the channel-management screen's views into its activity. bind looks up each required view
 * by id in the source, casts it to the field's type and stores it on the target. unbind clears the
 * same six fields so the activity stops holding its views. The back icon and the save text share
 * one click path into target.onclick, which tells them apart by view id.
 */
package izx.mwode.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;
import izx.mwode.view.recyclerview.XRecylcerView;

public class ChannelManagementActivity$$ViewBinder<T extends izx.mwode.ui.activity.ChannelManagementActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting this description if the id is absent. Any
        // layout used with this activity must therefore contain all six ids.
        view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
        target.title_iv_left = (ImageView) finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
        // The debouncing listener collapses rapid repeat taps into one. It forwards the tapped
        // view so onclick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
        target.title_save = (TextView) finder.castView(view, R.id.title_save, "field 'title_save'");
        // Same forwarding as the back icon, so both taps end in the one onclick method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.channel_management_no_data, "field 'channel_management_no_data'");
        target.channel_management_no_data = (LinearLayout) finder.castView(view, R.id.channel_management_no_data, "field 'channel_management_no_data'");
        view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
        target.overall_XRecylcerView = (XRecylcerView) finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
        view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
        target.overall_SwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    }

    /**
     * Nulls exactly the fields bind set; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.title_iv_left = null;
        target.title = null;
        target.title_save = null;
        target.channel_management_no_data = null;
        target.overall_XRecylcerView = null;
        target.overall_SwipeRefreshLayout = null;
    }
}
