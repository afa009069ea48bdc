/*
 * Wires the three views of a carousel slide into EditSlideAdapter.GoodsDetailViewHolder when the
 * holder's ButterKnife.bind call reaches bind, and clears them again in unbind. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails with an error that names the field.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class EditSlideAdapter$GoodsDetailViewHolder$$ViewBinder<T extends EditSlideAdapter.GoodsDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_slide_position, "field 'edit_slide_position'");
    target.edit_slide_position = finder.castView(view, R.id.edit_slide_position, "field 'edit_slide_position'");
    view = finder.findRequiredView(source, R.id.edit_slide_imgurl, "field 'edit_slide_imgurl'");
    target.edit_slide_imgurl = finder.castView(view, R.id.edit_slide_imgurl, "field 'edit_slide_imgurl'");
    view = finder.findRequiredView(source, R.id.edit_slide_ll, "field 'edit_slide_ll'");
    target.edit_slide_ll = finder.castView(view, R.id.edit_slide_ll, "field 'edit_slide_ll'");
  }

  /**
   * Releases all three references that bind set.
   */
  @Override public void unbind(T target) {
    target.edit_slide_position = null;
    target.edit_slide_imgurl = null;
    target.edit_slide_ll = null;
  }
}
