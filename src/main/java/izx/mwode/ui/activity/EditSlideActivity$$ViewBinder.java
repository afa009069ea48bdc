/*
 * Wires EditSlideActivity's layout to its fields and its click handler. bind looks up nine views
 * by id in the given source and casts each into the matching field of the target. Five of them
 * (the back icon, the three slide tiles and the save label) get a debounced listener that forwards
 * each click to target.onclick. unbind clears the same nine fields.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class EditSlideActivity$$ViewBinder<T extends EditSlideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and uses the quoted description to
   * name the field in the error; castView does the same for a view of the wrong type. The order of
   * the lookups only decides which missing view is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops further clicks until it re-arms, so a quick double tap
        // reaches onclick once; onclick tells the views apart by their id.
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_slide_imgurl1, "field 'edit_slide_imgurl1'");
    target.edit_slide_imgurl1 = finder.castView(view, R.id.edit_slide_imgurl1, "field 'edit_slide_imgurl1'");
    view = finder.findRequiredView(source, R.id.edit_slide_imgurl2, "field 'edit_slide_imgurl2'");
    target.edit_slide_imgurl2 = finder.castView(view, R.id.edit_slide_imgurl2, "field 'edit_slide_imgurl2'");
    view = finder.findRequiredView(source, R.id.edit_slide_imgurl3, "field 'edit_slide_imgurl3'");
    target.edit_slide_imgurl3 = finder.castView(view, R.id.edit_slide_imgurl3, "field 'edit_slide_imgurl3'");
    view = finder.findRequiredView(source, R.id.edit_slide_ll1, "field 'edit_slide_ll1' and method 'onclick'");
    target.edit_slide_ll1 = finder.castView(view, R.id.edit_slide_ll1, "field 'edit_slide_ll1'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_slide_ll2, "field 'edit_slide_ll2' and method 'onclick'");
    target.edit_slide_ll2 = finder.castView(view, R.id.edit_slide_ll2, "field 'edit_slide_ll2'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_slide_ll3, "field 'edit_slide_ll3' and method 'onclick'");
    target.edit_slide_ll3 = finder.castView(view, R.id.edit_slide_ll3, "field 'edit_slide_ll3'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    // The title view gets no listener; its text is only set by the activity.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the nine fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.title_iv_left = null;
    target.edit_slide_imgurl1 = null;
    target.edit_slide_imgurl2 = null;
    target.edit_slide_imgurl3 = null;
    target.edit_slide_ll1 = null;
    target.edit_slide_ll2 = null;
    target.edit_slide_ll3 = null;
    target.title = null;
    target.title_save = null;
  }
}
