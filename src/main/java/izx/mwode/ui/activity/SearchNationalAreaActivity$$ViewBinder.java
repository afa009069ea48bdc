/*
 * Generated Butter Knife binder for SearchNationalAreaActivity's five views. bind finds each view
 * by id, casts it and stores it in the target's field. The back icon and the save text also get
 * debounced listeners that forward to target.onclick. unbind sets all five fields back to null.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class SearchNationalAreaActivity$$ViewBinder<T extends SearchNationalAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_national_area_etSearch, "field 'search_national_area_etSearch'");
    target.search_national_area_etSearch = finder.castView(view, R.id.search_national_area_etSearch, "field 'search_national_area_etSearch'");
    view = finder.findRequiredView(source, R.id.search_national_area_rv, "field 'search_national_area_rv'");
    target.search_national_area_rv = finder.castView(view, R.id.search_national_area_rv, "field 'search_national_area_rv'");
  }

  /**
   * Clears exactly the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.search_national_area_etSearch = null;
    target.search_national_area_rv = null;
  }
}
