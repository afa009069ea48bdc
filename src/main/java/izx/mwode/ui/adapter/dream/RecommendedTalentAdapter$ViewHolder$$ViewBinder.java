/*
 * Copies the four views of one recommended-user row into the fields of
 * RecommendedTalentAdapter.ViewHolder, and nulls them again in unbind. Each id is found in source
 * and cast to the field's type, failing with the quoted field description if the view is missing
 * or of the wrong type. The ids here must match the holder's @Bind fields one for one.
 */
package izx.mwode.ui.adapter.dream;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class RecommendedTalentAdapter$ViewHolder$$ViewBinder<T extends RecommendedTalentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommended_talent, "field 'recommended_talent'");
    target.recommended_talent = finder.castView(view, R.id.recommended_talent, "field 'recommended_talent'");
    view = finder.findRequiredView(source, R.id.recommended_talent_ivAvatar, "field 'recommended_talent_ivAvatar'");
    target.recommended_talent_ivAvatar = finder.castView(view, R.id.recommended_talent_ivAvatar, "field 'recommended_talent_ivAvatar'");
    view = finder.findRequiredView(source, R.id.recommended_talent_tvNickName, "field 'recommended_talent_tvNickName'");
    target.recommended_talent_tvNickName = finder.castView(view, R.id.recommended_talent_tvNickName, "field 'recommended_talent_tvNickName'");
    view = finder.findRequiredView(source, R.id.recommended_talent_tvSummary, "field 'recommended_talent_tvSummary'");
    target.recommended_talent_tvSummary = finder.castView(view, R.id.recommended_talent_tvSummary, "field 'recommended_talent_tvSummary'");
  }

  @Override
  public void unbind(T target) {
    // This releases the row views, so the holder needs binding again before its fields are used.
    target.recommended_talent = null;
    target.recommended_talent_ivAvatar = null;
    target.recommended_talent_tvNickName = null;
    target.recommended_talent_tvSummary = null;
  }
}
