/*
 * Connects each view field of the live course list screen to its view in the inflated layout when
 * bind runs, and clears those fields in unbind. For every id, bind looks up the required view in
 * the source, casts it to the field's type and stores it on the target. The description strings
 * end up in the error raised when an id is missing from the layout.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class CourseLiveListActivity$$ViewBinder<T extends CourseLiveListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back icon is both a field and the click source, so the view found here also gets the
        // listener that forwards to the target's onclick.
        view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
        target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
        // Butterknife's debouncing listener drops further taps until the current one has been
        // handled, so one quick double tap runs finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The title_iv_right id feeds the field title_iv_right1, so the message names the field
        // rather than the id.
        view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right1'");
        target.title_iv_right1 = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right1'");
        view = finder.findRequiredView(source, R.id.title, "field 'tv_toolbar'");
        target.tv_toolbar = finder.castView(view, R.id.title, "field 'tv_toolbar'");
        view = finder.findRequiredView(source, R.id.activity_consultation_headImage, "field 'activity_consultation_headImage'");
        target.activity_consultation_headImage = finder.castView(view, R.id.activity_consultation_headImage, "field 'activity_consultation_headImage'");
        view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
        target.overall_XRecylcerView = finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
        view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
        target.overall_SwipeRefreshLayout = finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be freed with the layout; the listener set in
        // bind stays on the view.
        target.title_iv_left = null;
        target.title_iv_right1 = null;
        target.tv_toolbar = null;
        target.activity_consultation_headImage = null;
        target.overall_XRecylcerView = null;
        target.overall_SwipeRefreshLayout = null;
    }
}
