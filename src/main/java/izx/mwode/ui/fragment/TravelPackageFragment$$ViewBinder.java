/*
 * Connects TravelPackageFragment's view fields to the inflated layout and detaches them again.
 * bind looks up each view by its resource id in the given source, casts it to the field's declared
 * type and stores it on the target. Six of the views also get a click listener that forwards to
 * target.onclick, which tells them apart by id. unbind is meant to follow bind and clears every
 * field that bind set, so the fragment stops holding the views.
 */
package izx.mwode.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;

import izx.mwode.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TravelPackageFragment$$ViewBinder<T extends TravelPackageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder decides where views are looked up, so source must be what that finder expects; for this
   * fragment it is the inflated root view. findRequiredView fails with an error that includes the
   * description string when an id is absent, so a layout missing any of these fourteen ids stops
   * binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener is attached to the view just found, before the next
    // lookup overwrites this variable.
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick; the
    // anonymous class captures the final target, so each view's listener keeps a reference to the
    // fragment for as long as the view holds the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // title_iv_right is bound as a field only: it is not in the fragment's click list, so it gets
    // no listener and taps on it reach no handler.
    view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right'");
    target.title_iv_right = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right'");
    view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right2' and method 'onclick'");
    target.title_iv_right2 = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.trave_package_swipeRefreshLayout, "field 'trave_package_swipeRefreshLayout'");
    target.trave_package_swipeRefreshLayout = finder.castView(view, R.id.trave_package_swipeRefreshLayout, "field 'trave_package_swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.trave_package_llSun, "field 'trave_package_llSun' and method 'onclick'");
    target.trave_package_llSun = finder.castView(view, R.id.trave_package_llSun, "field 'trave_package_llSun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trave_package_tvSunTitle, "field 'trave_package_tvSunTitle'");
    target.trave_package_tvSunTitle = finder.castView(view, R.id.trave_package_tvSunTitle, "field 'trave_package_tvSunTitle'");
    view = finder.findRequiredView(source, R.id.trave_package_ivClose, "field 'trave_package_ivClose' and method 'onclick'");
    target.trave_package_ivClose = finder.castView(view, R.id.trave_package_ivClose, "field 'trave_package_ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trave_package_tvDream, "field 'trave_package_tvDream' and method 'onclick'");
    target.trave_package_tvDream = finder.castView(view, R.id.trave_package_tvDream, "field 'trave_package_tvDream'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trave_package_tvMaster, "field 'trave_package_tvMaster' and method 'onclick'");
    target.trave_package_tvMaster = finder.castView(view, R.id.trave_package_tvMaster, "field 'trave_package_tvMaster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trave_package_rvDream, "field 'trave_package_rvDream'");
    target.trave_package_rvDream = finder.castView(view, R.id.trave_package_rvDream, "field 'trave_package_rvDream'");
    view = finder.findRequiredView(source, R.id.trave_package_rvDreamDestination, "field 'trave_package_rvDreamDestination'");
    target.trave_package_rvDreamDestination = finder.castView(view, R.id.trave_package_rvDreamDestination, "field 'trave_package_rvDreamDestination'");
    view = finder.findRequiredView(source, R.id.trave_package_rvMaster, "field 'trave_package_rvMaster'");
    target.trave_package_rvMaster = finder.castView(view, R.id.trave_package_rvMaster, "field 'trave_package_rvMaster'");
    view = finder.findRequiredView(source, R.id.trave_package_rpv, "field 'trave_package_rpv'");
    target.trave_package_rpv = finder.castView(view, R.id.trave_package_rpv, "field 'trave_package_rpv'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and still
   * reference target until the views themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.title_iv_left = null;
    target.title_iv_right = null;
    target.title_iv_right2 = null;
    target.title = null;
    target.trave_package_swipeRefreshLayout = null;
    target.trave_package_llSun = null;
    target.trave_package_tvSunTitle = null;
    target.trave_package_ivClose = null;
    target.trave_package_tvDream = null;
    target.trave_package_tvMaster = null;
    target.trave_package_rvDream = null;
    target.trave_package_rvDreamDestination = null;
    target.trave_package_rvMaster = null;
    target.trave_package_rpv = null;
  }
}
