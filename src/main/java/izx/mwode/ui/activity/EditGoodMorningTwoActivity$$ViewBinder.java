/*
 * Connects the views of the second good-morning editing screen to the activity's fields. It sends
 * taps on the back, preview, text-style and alignment views to the activity's single onclick
 * method. bind finds each view by id in the source, casts it to the declared field type and
 * assigns it. unbind sets all eleven fields back to null. The activity calls bind before reading
 * any of these fields, so each field is non-null only between bind and unbind.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class EditGoodMorningTwoActivity$$ViewBinder<T extends izx.mwode.ui.activity.EditGoodMorningTwoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw with this description, so every one of these
        // views must exist in the layout.
        view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
        target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
        ((View) view).setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            // The debouncing listener ignores a tap that comes before the previous one has been
            // handled, so a fast double tap on back runs finish once.
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onclick(p0);
            }
          });
        // title is display-only; the activity writes the heading into it after binding.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The preview view gets the same onclick; the activity tells the four clickable views
        // apart by id.
        view = finder.findRequiredView(source, R.id.title_save, "field 'title_save' and method 'onclick'");
        target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
        ((View) view).setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onclick(p0);
            }
          });
        // Views from here through the QR code are display-only and get no listener.
        view = finder.findRequiredView(source, R.id.edit_good_morning_two_ivImage, "field 'edit_good_morning_two_ivImage'");
        target.edit_good_morning_two_ivImage = finder.castView(view, R.id.edit_good_morning_two_ivImage, "field 'edit_good_morning_two_ivImage'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_two_tvContent, "field 'edit_good_morning_two_tvContent'");
        target.edit_good_morning_two_tvContent = finder.castView(view, R.id.edit_good_morning_two_tvContent, "field 'edit_good_morning_two_tvContent'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_two_ivHead, "field 'edit_good_morning_two_ivHead'");
        target.edit_good_morning_two_ivHead = finder.castView(view, R.id.edit_good_morning_two_ivHead, "field 'edit_good_morning_two_ivHead'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_two_tvName, "field 'edit_good_morning_two_tvName'");
        target.edit_good_morning_two_tvName = finder.castView(view, R.id.edit_good_morning_two_tvName, "field 'edit_good_morning_two_tvName'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_two_tvPhone, "field 'edit_good_morning_two_tvPhone'");
        target.edit_good_morning_two_tvPhone = finder.castView(view, R.id.edit_good_morning_two_tvPhone, "field 'edit_good_morning_two_tvPhone'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_two_ivImageCode, "field 'edit_good_morning_two_ivImageCode'");
        target.edit_good_morning_two_ivImageCode = finder.castView(view, R.id.edit_good_morning_two_ivImageCode, "field 'edit_good_morning_two_ivImageCode'");
        // Tapping this view toggles bold text in the activity.
        view = finder.findRequiredView(source, R.id.edit_good_morning_two_ivTextStyle, "field 'edit_good_morning_two_ivTextStyle' and method 'onclick'");
        target.edit_good_morning_two_ivTextStyle = finder.castView(view, R.id.edit_good_morning_two_ivTextStyle, "field 'edit_good_morning_two_ivTextStyle'");
        ((View) view).setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            // Each listener captures the final target, so taps reach the same activity instance
            // that was bound here.
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onclick(p0);
            }
          });
        // Tapping this view steps the text alignment in the activity.
        view = finder.findRequiredView(source, R.id.edit_good_morning_two_ivGravity, "field 'edit_good_morning_two_ivGravity' and method 'onclick'");
        target.edit_good_morning_two_ivGravity = finder.castView(view, R.id.edit_good_morning_two_ivGravity, "field 'edit_good_morning_two_ivGravity'");
        ((View) view).setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onclick(p0);
            }
          });
      }

    /**
     * Clears the references only; listeners attached in bind remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.title_iv_left = null;
        target.title = null;
        target.title_save = null;
        target.edit_good_morning_two_ivImage = null;
        target.edit_good_morning_two_tvContent = null;
        target.edit_good_morning_two_ivHead = null;
        target.edit_good_morning_two_tvName = null;
        target.edit_good_morning_two_tvPhone = null;
        target.edit_good_morning_two_ivImageCode = null;
        target.edit_good_morning_two_ivTextStyle = null;
        target.edit_good_morning_two_ivGravity = null;
    }
  }
