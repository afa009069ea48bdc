/*
 * Connects the travel-list screen's layout views to the activity's fields and click handler. bind
 * uses the finder to look up each required view by id in source and casts it into the matching
 * target field. For three of the ids it also attaches a listener that forwards taps to
 * target.onclick. unbind clears the same twelve fields, so it only makes sense after bind has run
 * on that target.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class TravelsListActivity$$ViewBinder<T extends izx.mwode.ui.activity.TravelsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports if this id is missing from source. That is
    // why it names both the field and the handler method tied to it.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick. All three
    // listeners call the same onclick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // title_iv_right gets a field but no listener; the activity hides this view.
    view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right'");
    target.title_iv_right = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right'");
    view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right2' and method 'onclick'");
    target.title_iv_right2 = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The remaining views are plain field bindings with no click handling. The list and refresh
    // views are used by the activity's paging logic.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.travels_list_head, "field 'travels_list_head'");
    target.travels_list_head = finder.castView(view, R.id.travels_list_head, "field 'travels_list_head'");
    view = finder.findRequiredView(source, R.id.travels_list_title, "field 'travels_list_title'");
    target.travels_list_title = finder.castView(view, R.id.travels_list_title, "field 'travels_list_title'");
    view = finder.findRequiredView(source, R.id.travels_list_content, "field 'travels_list_content'");
    target.travels_list_content = finder.castView(view, R.id.travels_list_content, "field 'travels_list_content'");
    view = finder.findRequiredView(source, R.id.travels_list_vcard, "field 'travels_list_vcard' and method 'onclick'");
    target.travels_list_vcard = finder.castView(view, R.id.travels_list_vcard, "field 'travels_list_vcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.travels_list_ll, "field 'travels_list_ll'");
    target.travels_list_ll = finder.castView(view, R.id.travels_list_ll, "field 'travels_list_ll'");
    view = finder.findRequiredView(source, R.id.travels_list_no_date, "field 'travels_list_no_date'");
    target.travels_list_no_date = finder.castView(view, R.id.travels_list_no_date, "field 'travels_list_no_date'");
    view = finder.findRequiredView(source, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    target.overall_XRecylcerView = finder.castView(view, R.id.overall_XRecylcerView, "field 'overall_XRecylcerView'");
    view = finder.findRequiredView(source, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
    target.overall_SwipeRefreshLayout = finder.castView(view, R.id.overall_SwipeRefreshLayout, "field 'overall_SwipeRefreshLayout'");
  }

  /**
   * Nulls every field set in bind so the target keeps no references to the released views. The
   * listeners stay attached to the views themselves and still point at target.
   */
  @Override
  public void unbind(T target) {
    target.title_iv_left = null;
    target.title_iv_right = null;
    target.title_iv_right2 = null;
    target.title = null;
    target.travels_list_head = null;
    target.travels_list_title = null;
    target.travels_list_content = null;
    target.travels_list_vcard = null;
    target.travels_list_ll = null;
    target.travels_list_no_date = null;
    target.overall_XRecylcerView = null;
    target.overall_SwipeRefreshLayout = null;
  }
}
