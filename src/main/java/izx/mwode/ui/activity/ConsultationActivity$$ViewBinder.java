/*
 * Connects the consultation screen's toolbar, its title text, the list and the refresh layout to
 * the activity's fields in bind, and sets them back to null in unbind. No click listeners are
 * attached here; the activity installs its navigation handler itself.
 */
package izx.mwode.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.view.recyclerview.XRecylcerView;

public class ConsultationActivity$$ViewBinder<T extends izx.mwode.ui.activity.ConsultationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with an error quoting the field description if the id is not in the
        // layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
        target.tv_toolbar = (TextView) finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
        view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
        target.overall_XRecylcerView = (XRecylcerView) finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
        view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
        target.overall_SwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    }

    /**
     * Clears the same four fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tv_toolbar = null;
        target.overall_XRecylcerView = null;
        target.overall_SwipeRefreshLayout = null;
    }
}
