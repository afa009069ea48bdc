/*
 * Binds the vCard edit screen's views into the activity's fields and sends clicks on three of them
 * (the back icon, the save text and the club text) to the activity's onclick method. bind looks up
 * each view by id, casts it to the field's type and stores it in the field. unbind clears the same
 * nine fields so the activity stops holding the views. bind needs the layout already set, because
 * findRequiredView fails when an id is not in the view hierarchy.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;
import izx.mwode.view.ItemEditClear;

public class EditVcardInformationActivity$$ViewBinder<T extends izx.mwode.ui.activity.EditVcardInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each click listener is attached to the view that was
    // just stored.
    View view;
    // The description string appears only in the exception ButterKnife throws when no view has
    // this id.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // ButterKnife's debouncing listener ignores further clicks that arrive before the first one
    // has been handled, so a double tap runs onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three listeners call the same onclick, and the activity tells them apart by view
          // id.
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    // The name field is looked up and cast, but it gets no click listener.
    view = finder.findRequiredView(source, R.id.edit_vcard_information_name, "field 'edit_vcard_information_name'");
    target.edit_vcard_information_name = finder.castView(view, R.id.edit_vcard_information_name, "field 'edit_vcard_information_name'");
    // The club TextView gets a listener because the activity opens a wheel picker for it instead
    // of letting the user type.
    view = finder.findRequiredView(source, R.id.edit_vcard_information_club, "field 'edit_vcard_information_club' and method 'onclick'");
    target.edit_vcard_information_club = finder.castView(view, R.id.edit_vcard_information_club, "field 'edit_vcard_information_club'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_vcard_information_wx, "field 'edit_vcard_information_wx'");
    target.edit_vcard_information_wx = finder.castView(view, R.id.edit_vcard_information_wx, "field 'edit_vcard_information_wx'");
    view = finder.findRequiredView(source, R.id.edit_vcard_information_qq, "field 'edit_vcard_information_qq'");
    target.edit_vcard_information_qq = finder.castView(view, R.id.edit_vcard_information_qq, "field 'edit_vcard_information_qq'");
    view = finder.findRequiredView(source, R.id.edit_vcard_information_introduction, "field 'edit_vcard_information_introduction'");
    target.edit_vcard_information_introduction = finder.castView(view, R.id.edit_vcard_information_introduction, "field 'edit_vcard_information_introduction'");
    view = finder.findRequiredView(source, R.id.edit_vcard_information_num, "field 'edit_vcard_information_num'");
    target.edit_vcard_information_num = finder.castView(view, R.id.edit_vcard_information_num, "field 'edit_vcard_information_num'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here are the same nine that bind set, so each reference bind created is
    // released.
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.edit_vcard_information_name = null;
    target.edit_vcard_information_club = null;
    target.edit_vcard_information_wx = null;
    target.edit_vcard_information_qq = null;
    target.edit_vcard_information_introduction = null;
    target.edit_vcard_information_num = null;
  }
}
