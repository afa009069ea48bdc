/*
 * Finds the preview image, play button, play-button background and the layout holding the button
 * for one image-array row by resource id, and stores them in an ImagerArrAdapter.ViewHolder.
 * unbind sets all four fields back to null. A missing id or wrong view type fails with an
 * exception naming the field.
 */
package izx.mwode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class ImagerArrAdapter$ViewHolder$$ViewBinder<T extends ImagerArrAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_consultation_detail2_imgurl, "field 'item_consultation_detail2_imgurl'");
    target.item_consultation_detail2_imgurl = finder.castView(view, R.id.item_consultation_detail2_imgurl, "field 'item_consultation_detail2_imgurl'");
    view = finder.findRequiredView(source, R.id.item_consultation_detail2_play_btn, "field 'item_consultation_detail2_play_btn'");
    target.item_consultation_detail2_play_btn = finder.castView(view, R.id.item_consultation_detail2_play_btn, "field 'item_consultation_detail2_play_btn'");
    view = finder.findRequiredView(source, R.id.item_consultation_detail2_play_btn_bg, "field 'item_consultation_detail2_play_btn_bg'");
    target.item_consultation_detail2_play_btn_bg = finder.castView(view, R.id.item_consultation_detail2_play_btn_bg, "field 'item_consultation_detail2_play_btn_bg'");
    view = finder.findRequiredView(source, R.id.item_consultation_detail2_rl, "field 'item_consultation_detail2_rl'");
    target.item_consultation_detail2_rl = finder.castView(view, R.id.item_consultation_detail2_rl, "field 'item_consultation_detail2_rl'");
  }

  /**
   * Clearing the fields lets the holder drop its views. A row that is drawn again must be bound
   * first.
   */
  @Override public void unbind(T target) {
    target.item_consultation_detail2_imgurl = null;
    target.item_consultation_detail2_play_btn = null;
    target.item_consultation_detail2_play_btn_bg = null;
    target.item_consultation_detail2_rl = null;
  }
}
