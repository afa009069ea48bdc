/*
 * Wires MarketingActivity's three view fields to the views in its layout and clears them again.
 * bind looks up each id inside the given source, casts the view to the field's type and assigns
 * it. unbind sets the same three fields to null, so the activity no longer holds the views.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

// Generated code from Butter Knife. Do not modify!
public class MarketingActivity$$ViewBinder<T extends izx.mwode.ui.activity.MarketingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.marketing_rlv, "field 'marketing_rlv'");
    target.marketing_rlv = finder.castView(view, R.id.marketing_rlv, "field 'marketing_rlv'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.marketing_rlv = null;
  }
}
