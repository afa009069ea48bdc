/*
 * Wires the views of the finished good-morning card into the activity's fields and routes taps on
 * the close and share views to its onclick method. bind looks up each view by id in the source,
 * casts it to the field's declared type and stores it on the target. unbind sets the same eight
 * fields back to null. bind must run before the activity reads any of these fields.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class EditGoodMorningThreeActivity$$ViewBinder<T extends izx.mwode.ui.activity.EditGoodMorningThreeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source instead of returning null,
        // and the quoted text names the field in that error message.
        view = finder.findRequiredView(source, R.id.edit_good_morning_three_ivImage, "field 'edit_good_morning_three_ivImage'");
        target.edit_good_morning_three_ivImage = finder.castView(view, R.id.edit_good_morning_three_ivImage, "field 'edit_good_morning_three_ivImage'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_three_tvNameWhite, "field 'edit_good_morning_three_tvNameWhite'");
        target.edit_good_morning_three_tvNameWhite = finder.castView(view, R.id.edit_good_morning_three_tvNameWhite, "field 'edit_good_morning_three_tvNameWhite'");
        // The close view is both stored and given a click listener, so its description mentions
        // the method as well as the field.
        view = finder.findRequiredView(source, R.id.edit_good_morning_three_ivClose, "field 'edit_good_morning_three_ivClose' and method 'onclick'");
        target.edit_good_morning_three_ivClose = finder.castView(view, R.id.edit_good_morning_three_ivClose, "field 'edit_good_morning_three_ivClose'");
        ((View) view).setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a click that arrives before the previous one has
            // been handled, so a fast double tap runs onclick once.
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onclick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.edit_good_morning_three_tvContent, "field 'edit_good_morning_three_tvContent'");
        target.edit_good_morning_three_tvContent = finder.castView(view, R.id.edit_good_morning_three_tvContent, "field 'edit_good_morning_three_tvContent'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_three_ivHead, "field 'edit_good_morning_three_ivHead'");
        target.edit_good_morning_three_ivHead = finder.castView(view, R.id.edit_good_morning_three_ivHead, "field 'edit_good_morning_three_ivHead'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_three_ivImageCode, "field 'edit_good_morning_three_ivImageCode'");
        target.edit_good_morning_three_ivImageCode = finder.castView(view, R.id.edit_good_morning_three_ivImageCode, "field 'edit_good_morning_three_ivImageCode'");
        view = finder.findRequiredView(source, R.id.edit_good_morning_three_slv, "field 'edit_good_morning_three_slv'");
        target.edit_good_morning_three_slv = finder.castView(view, R.id.edit_good_morning_three_slv, "field 'edit_good_morning_three_slv'");
        // Same pattern as the close view: both clickable views share one onclick, which tells them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.edit_good_morning_three_btnShare, "field 'edit_good_morning_three_btnShare' and method 'onclick'");
        target.edit_good_morning_three_btnShare = finder.castView(view, R.id.edit_good_morning_three_btnShare, "field 'edit_good_morning_three_btnShare'");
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
     * Only clears the field references; the click listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.edit_good_morning_three_ivImage = null;
        target.edit_good_morning_three_tvNameWhite = null;
        target.edit_good_morning_three_ivClose = null;
        target.edit_good_morning_three_tvContent = null;
        target.edit_good_morning_three_ivHead = null;
        target.edit_good_morning_three_ivImageCode = null;
        target.edit_good_morning_three_slv = null;
        target.edit_good_morning_three_btnShare = null;
    }
  }
