/*
 * Connects a screen object to its layout by looking up seven views by resource id and storing each
 * in the matching field of the target. It also routes clicks on the recommended-title text to the
 * target's onclick method. bind must run before any of those fields is used, and unbind then
 * clears them again.
 */
package izx.mwode.ui.activity.dream;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class DreamManActivity$$ViewBinder<T extends izx.mwode.ui.activity.dream.DreamManActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; each lookup is followed by a cast into the typed
    // field, so the field's declared type must match the view's real class.
    View view;
    // findRequiredView fails with an error that carries the quoted description when the id is
    // absent from source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.dream_man_swipeRefreshLayout, "field 'dream_man_swipeRefreshLayout'");
    target.dream_man_swipeRefreshLayout = finder.castView(view, R.id.dream_man_swipeRefreshLayout, "field 'dream_man_swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.dream_man_rvTop10, "field 'dream_man_rvTop10'");
    target.dream_man_rvTop10 = finder.castView(view, R.id.dream_man_rvTop10, "field 'dream_man_rvTop10'");
    view = finder.findRequiredView(source, R.id.dream_man_tvRecommended, "field 'dream_man_tvRecommended' and method 'onclick'");
    target.dream_man_tvRecommended = finder.castView(view, R.id.dream_man_tvRecommended, "field 'dream_man_tvRecommended'");
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dream_man_rvRecommended, "field 'dream_man_rvRecommended'");
    target.dream_man_rvRecommended = finder.castView(view, R.id.dream_man_rvRecommended, "field 'dream_man_rvRecommended'");
    view = finder.findRequiredView(source, R.id.dream_man_rpv, "field 'dream_man_rpv'");
    target.dream_man_rpv = finder.castView(view, R.id.dream_man_rpv, "field 'dream_man_rpv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays set on the view.
    target.toolbar = null;
    target.tv_toolbar = null;
    target.dream_man_swipeRefreshLayout = null;
    target.dream_man_rvTop10 = null;
    target.dream_man_tvRecommended = null;
    target.dream_man_rvRecommended = null;
    target.dream_man_rpv = null;
  }
}
