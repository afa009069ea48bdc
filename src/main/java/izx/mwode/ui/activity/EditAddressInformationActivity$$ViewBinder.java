/*
 * Connects the address-editing screen's views to the fields of the given activity. bind looks up
 * each view by resource id in the source and casts it to the field's declared type. It also gives
 * save_address a click listener that forwards to the activity's onclick method. unbind clears
 * every field that bind set. findRequiredView fails if the layout lacks one of these ids, and the
 * description string names the missing field in that error.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class EditAddressInformationActivity$$ViewBinder<T extends izx.mwode.ui.activity.EditAddressInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_sheng, "field 'et_sheng'");
    target.et_sheng = finder.castView(view, R.id.et_sheng, "field 'et_sheng'");
    view = finder.findRequiredView(source, R.id.et_xiangxi, "field 'et_xiangxi'");
    target.et_xiangxi = finder.castView(view, R.id.et_xiangxi, "field 'et_xiangxi'");
    view = finder.findRequiredView(source, R.id.et_youbian, "field 'et_youbian'");
    target.et_youbian = finder.castView(view, R.id.et_youbian, "field 'et_youbian'");
    // The description names both the field and the onclick method, because one lookup serves both
    // the field assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.save_address, "field 'save_address' and method 'onclick'");
    target.save_address = finder.castView(view, R.id.save_address, "field 'save_address'");
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap on save leads to
    // a single onclick call and one save request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Clears each view reference so the activity holds no views after unbinding; none of these
   * fields may be used again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_sheng = null;
    target.et_xiangxi = null;
    target.et_youbian = null;
    target.save_address = null;
  }
}
