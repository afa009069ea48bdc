/*
 * Binds the views of NationalAreaActivity for ButterKnife. bind finds each required view by id in
 * the source, casts it to the field's type and stores it on the target. For title_iv_left and
 * title_save it also installs a click listener that forwards to the target's onclick. unbind
 * clears the same five fields, so the activity stops holding the views.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class NationalAreaActivity$$ViewBinder<T extends izx.mwode.ui.activity.NationalAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error raised when the id is missing from the layout,
    // and names both the field and the onclick method that depend on this view.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // The debouncing wrapper drops a repeated click that arrives before the previous one is
    // processed, so a double tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.national_area_no_iv, "field 'national_area_no_iv'");
    target.national_area_no_iv = finder.castView(view, R.id.national_area_no_iv, "field 'national_area_no_iv'");
    view = finder.findRequiredView(source, R.id.national_area_rv, "field 'national_area_rv'");
    target.national_area_rv = finder.castView(view, R.id.national_area_rv, "field 'national_area_rv'");
  }

  @Override
  public void unbind(T target) {
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.national_area_no_iv = null;
    target.national_area_rv = null;
  }
}
