/*
 * Binds the views of an EditVcardActivity layout to the activity's fields and wires click
 * handling, then releases those fields on unbind. bind() looks up each view by its resource id in
 * the given source, casts it to the field's type and assigns it. Six of the ten views also get a
 * debouncing click listener, and each of those listeners forwards the click to target.onclick.
 * unbind() clears all ten fields so the activity no longer holds the views.
 */
package izx.mwode.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;
import izx.mwode.view.CustomLinearView;

/**
 * Each field must be a non-private member of EditVcardActivity, because this binder assigns the
 * fields directly on the target.
 */
public class EditVcardActivity$$ViewBinder<T extends EditVcardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each view is found, cast into its field and, for
    // clickable rows, given its listener before the next lookup overwrites it.
    View view;
    // findRequiredView fails if the id is absent from the source, and the message passed here
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.edit_vcard_ivImageUrl, "field 'edit_vcard_ivImageUrl'");
    target.edit_vcard_ivImageUrl = finder.castView(view, R.id.edit_vcard_ivImageUrl, "field 'edit_vcard_ivImageUrl'");
    view = finder.findRequiredView(source, R.id.edit_vcard_ivWxqrcode, "field 'edit_vcard_ivWxqrcode'");
    target.edit_vcard_ivWxqrcode = finder.castView(view, R.id.edit_vcard_ivWxqrcode, "field 'edit_vcard_ivWxqrcode'");
    // The description covers both the field and the click method, since this one view fills the
    // field and also triggers onclick.
    view = finder.findRequiredView(source, R.id.edit_vcard_dbhd, "field 'edit_vcard_dbhd' and method 'onclick'");
    target.edit_vcard_dbhd = finder.castView(view, R.id.edit_vcard_dbhd, "field 'edit_vcard_dbhd'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap cannot open the same screen or picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_vcard_mpxx, "field 'edit_vcard_mpxx' and method 'onclick'");
    target.edit_vcard_mpxx = finder.castView(view, R.id.edit_vcard_mpxx, "field 'edit_vcard_mpxx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_vcard_ylxdgjdq, "field 'edit_vcard_ylxdgjdq' and method 'onclick'");
    target.edit_vcard_ylxdgjdq = finder.castView(view, R.id.edit_vcard_ylxdgjdq, "field 'edit_vcard_ylxdgjdq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_vcard_lxdrhb, "field 'edit_vcard_lxdrhb' and method 'onclick'");
    target.edit_vcard_lxdrhb = finder.castView(view, R.id.edit_vcard_lxdrhb, "field 'edit_vcard_lxdrhb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_vcard_wxqrcode, "field 'edit_vcard_wxqrcode' and method 'onclick'");
    target.edit_vcard_wxqrcode = finder.castView(view, R.id.edit_vcard_wxqrcode, "field 'edit_vcard_wxqrcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_vcard_gdxcmk, "field 'edit_vcard_gdxcmk' and method 'onclick'");
    target.edit_vcard_gdxcmk = finder.castView(view, R.id.edit_vcard_gdxcmk, "field 'edit_vcard_gdxcmk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * unbind() clears exactly the ten fields that bind() set, and it adds no cleanup of its own for
   * the listeners.
   */
  @Override
  public void unbind(T target) {
    // After this the fields are null, so any code that touches them after unbind will hit a
    // NullPointerException.
    target.toolbar = null;
    target.tv_toolbar = null;
    target.edit_vcard_ivImageUrl = null;
    target.edit_vcard_ivWxqrcode = null;
    target.edit_vcard_dbhd = null;
    target.edit_vcard_mpxx = null;
    target.edit_vcard_ylxdgjdq = null;
    target.edit_vcard_lxdrhb = null;
    target.edit_vcard_wxqrcode = null;
    target.edit_vcard_gdxcmk = null;
  }
}
