/*
 * Binds MenuDetailActivity's two title buttons, PDF view, web view and progress bar to its layout,
 * and routes both title buttons' clicks to onclick. bind finds each required view by id and casts
 * it to the field's type. For the two image buttons it also sets a DebouncingOnClickListener whose
 * doClick passes the clicked view to target.onclick. unbind nulls all five fields.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

// Generated code from Butter Knife. Do not modify!
public class MenuDetailActivity$$ViewBinder<T extends izx.mwode.ui.activity.MenuDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    // The field title_iv_right is filled from the id title_iv_right2, so onclick must switch on
    // title_iv_right2 to recognise this button.
    view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right' and method 'onclick'");
    target.title_iv_right = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.wv_jxzs_detail, "field 'wv_jxzs_detail'");
    target.wv_jxzs_detail = finder.castView(view, R.id.wv_jxzs_detail, "field 'wv_jxzs_detail'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override public void unbind(T target) {
    target.title_iv_left = null;
    target.title_iv_right = null;
    target.pdfView = null;
    target.wv_jxzs_detail = null;
    target.progress = null;
  }
}
