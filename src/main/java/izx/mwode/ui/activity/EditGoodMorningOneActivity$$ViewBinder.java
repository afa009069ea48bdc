/*
 * Connects the views of EditGoodMorningOneActivity's layout to its fields and sets up its click
 * handling. bind looks up each of the eight views by resource id in the given source, casts it to
 * the field's type and stores it on the target. The four clickable views (refresh, update, QR-code
 * image and next button) also get a debouncing listener that forwards to target.onclick. unbind
 * clears the same eight fields, so it is meant to follow bind on the same target.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class EditGoodMorningOneActivity$$ViewBinder<T extends izx.mwode.ui.activity.EditGoodMorningOneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every one of these views must exist in the layout. The description string only feeds
        // that error message, and castView then checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
        target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_one_ivImage, "field 'edit_good_morning_one_ivImage'");
        target.edit_good_morning_one_ivImage = finder.castView(view, R.id.edit_good_morning_one_ivImage, "field 'edit_good_morning_one_ivImage'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_one_ivRefresh, "field 'edit_good_morning_one_ivRefresh' and method 'onclick'");
        target.edit_good_morning_one_ivRefresh = finder.castView(view, R.id.edit_good_morning_one_ivRefresh, "field 'edit_good_morning_one_ivRefresh'");
        // DebouncingOnClickListener lets one click through and drops further clicks until the main
        // thread runs its re-enable post, so a fast double tap reaches onclick once. The view is
        // passed on so onclick can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_good_morning_one_ivUpdate, "field 'edit_good_morning_one_ivUpdate' and method 'onclick'");
        target.edit_good_morning_one_ivUpdate = finder.castView(view, R.id.edit_good_morning_one_ivUpdate, "field 'edit_good_morning_one_ivUpdate'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_good_morning_one_ivImageCode, "field 'edit_good_morning_one_ivImageCode' and method 'onclick'");
        target.edit_good_morning_one_ivImageCode = finder.castView(view, R.id.edit_good_morning_one_ivImageCode, "field 'edit_good_morning_one_ivImageCode'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_good_morning_one_etContent, "field 'edit_good_morning_one_etContent'");
        target.edit_good_morning_one_etContent = finder.castView(view, R.id.edit_good_morning_one_etContent, "field 'edit_good_morning_one_etContent'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_one_btnNext, "field 'edit_good_morning_one_btnNext' and method 'onclick'");
        target.edit_good_morning_one_btnNext = finder.castView(view, R.id.edit_good_morning_one_btnNext, "field 'edit_good_morning_one_btnNext'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners set in bind stay on the views and keep their
     * reference to target for as long as the views live.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tv_toolbar = null;
        target.edit_good_morning_one_ivImage = null;
        target.edit_good_morning_one_ivRefresh = null;
        target.edit_good_morning_one_ivUpdate = null;
        target.edit_good_morning_one_ivImageCode = null;
        target.edit_good_morning_one_etContent = null;
        target.edit_good_morning_one_btnNext = null;
    }
}
