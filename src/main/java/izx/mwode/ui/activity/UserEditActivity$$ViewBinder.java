/*
 * Wires the edit-profile screen's views into UserEditActivity and clears them again. bind looks up
 * each required view by id, casts it into the matching field, and attaches a click listener to the
 * back icon and the save label. Both listeners forward to the activity's single onclick method,
 * which tells them apart by view id. unbind nulls the same eight fields.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class UserEditActivity$$ViewBinder<T extends UserEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws with this description string if the id is absent from
    // the layout, so a renamed or removed view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // DebouncingOnClickListener filters out rapid repeat taps, so one quick double tap produces
    // only one call to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The title is bound only as a field; it gets no listener because onclick has no case for it.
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
    // The phone view and the four fields after it are plain bindings with no handlers; the
    // activity reads and writes their text directly.
    view = finder.findRequiredView(source, R.id.user_edit_phone, "field 'user_edit_phone'");
    target.user_edit_phone = finder.castView(view, R.id.user_edit_phone, "field 'user_edit_phone'");
    view = finder.findRequiredView(source, R.id.user_edit_nickname, "field 'user_edit_nickname'");
    target.user_edit_nickname = finder.castView(view, R.id.user_edit_nickname, "field 'user_edit_nickname'");
    view = finder.findRequiredView(source, R.id.user_edit_wx, "field 'user_edit_wx'");
    target.user_edit_wx = finder.castView(view, R.id.user_edit_wx, "field 'user_edit_wx'");
    view = finder.findRequiredView(source, R.id.user_edit_qq, "field 'user_edit_qq'");
    target.user_edit_qq = finder.castView(view, R.id.user_edit_qq, "field 'user_edit_qq'");
    view = finder.findRequiredView(source, R.id.user_edit_eamil, "field 'user_edit_eamil'");
    target.user_edit_eamil = finder.castView(view, R.id.user_edit_eamil, "field 'user_edit_eamil'");
  }

  /**
   * Clearing every bound field stops the activity object from keeping references to its views once
   * unbinding happens.
   */
  @Override
  public void unbind(T target) {
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.user_edit_phone = null;
    target.user_edit_nickname = null;
    target.user_edit_wx = null;
    target.user_edit_qq = null;
    target.user_edit_eamil = null;
  }
}
