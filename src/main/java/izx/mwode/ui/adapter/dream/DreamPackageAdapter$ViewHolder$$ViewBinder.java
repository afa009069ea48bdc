/*
 * Binds and releases the nine view fields of a package row holder: two layouts, one image and six
 * text views. bind resolves each id in the row through findRequiredView, which throws if the id is
 * absent, then castView assigns it as the field's type; unbind sets every field to null.
 */
package izx.mwode.ui.adapter.dream;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class DreamPackageAdapter$ViewHolder$$ViewBinder<T extends DreamPackageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // dream_package_ll is the row container the adapter makes clickable and dream_package_llBg the
    // points area whose visibility it switches, so both ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.dream_package_ll, "field 'dream_package_ll'");
    target.dream_package_ll = finder.castView(view, R.id.dream_package_ll, "field 'dream_package_ll'");
    view = finder.findRequiredView(source, R.id.dream_package_llBg, "field 'dream_package_llBg'");
    target.dream_package_llBg = finder.castView(view, R.id.dream_package_llBg, "field 'dream_package_llBg'");
    view = finder.findRequiredView(source, R.id.dream_package_ivImageUrl, "field 'dream_package_ivImageUrl'");
    target.dream_package_ivImageUrl = finder.castView(view, R.id.dream_package_ivImageUrl, "field 'dream_package_ivImageUrl'");
    view = finder.findRequiredView(source, R.id.dream_package_tvType, "field 'dream_package_tvType'");
    target.dream_package_tvType = finder.castView(view, R.id.dream_package_tvType, "field 'dream_package_tvType'");
    view = finder.findRequiredView(source, R.id.dream_package_tvTitle, "field 'dream_package_tvTitle'");
    target.dream_package_tvTitle = finder.castView(view, R.id.dream_package_tvTitle, "field 'dream_package_tvTitle'");
    view = finder.findRequiredView(source, R.id.dream_package_tvContent, "field 'dream_package_tvContent'");
    target.dream_package_tvContent = finder.castView(view, R.id.dream_package_tvContent, "field 'dream_package_tvContent'");
    // The adapter later replaces this view's layout params with RelativeLayout.LayoutParams after
    // measuring it.
    view = finder.findRequiredView(source, R.id.dream_package_tvDate, "field 'dream_package_tvDate'");
    target.dream_package_tvDate = finder.castView(view, R.id.dream_package_tvDate, "field 'dream_package_tvDate'");
    view = finder.findRequiredView(source, R.id.dream_package_tvIntegral, "field 'dream_package_tvIntegral'");
    target.dream_package_tvIntegral = finder.castView(view, R.id.dream_package_tvIntegral, "field 'dream_package_tvIntegral'");
    view = finder.findRequiredView(source, R.id.dream_package_tvIntegral2, "field 'dream_package_tvIntegral2'");
    target.dream_package_tvIntegral2 = finder.castView(view, R.id.dream_package_tvIntegral2, "field 'dream_package_tvIntegral2'");
  }

  /**
   * Nulls the same nine fields that bind set, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.dream_package_ll = null;
    target.dream_package_llBg = null;
    target.dream_package_ivImageUrl = null;
    target.dream_package_tvType = null;
    target.dream_package_tvTitle = null;
    target.dream_package_tvContent = null;
    target.dream_package_tvDate = null;
    target.dream_package_tvIntegral = null;
    target.dream_package_tvIntegral2 = null;
  }
}
