/*
 * ButterKnife binder for the radio button, check icon and row layout of one
 * ChannelClassDialogAdapter row. bind finds each required id in the source view, casts it and
 * stores it on the GoodsDetailViewHolder. unbind nulls the same three fields so a discarded holder
 * stops referencing its views.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import izx.mwode.R;

public class ChannelClassDialogAdapter$GoodsDetailViewHolder$$ViewBinder<T extends ChannelClassDialogAdapter.GoodsDetailViewHolder> implements ViewBinder<T> {
  /**
   * A missing id makes binding fail, and the quoted description names the field in ButterKnife's
   * error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_channel_class_dialog_rbo, "field 'item_channel_class_dialog_rbo'");
    target.item_channel_class_dialog_rbo = finder.castView(view, R.id.item_channel_class_dialog_rbo, "field 'item_channel_class_dialog_rbo'");
    view = finder.findRequiredView(source, R.id.item_channel_class_dialog_iv, "field 'item_channel_class_dialog_iv'");
    target.item_channel_class_dialog_iv = finder.castView(view, R.id.item_channel_class_dialog_iv, "field 'item_channel_class_dialog_iv'");
    view = finder.findRequiredView(source, R.id.item_channel_class_dialog_rl, "field 'item_channel_class_dialog_rl'");
    target.item_channel_class_dialog_rl = finder.castView(view, R.id.item_channel_class_dialog_rl, "field 'item_channel_class_dialog_rl'");
  }

  @Override public void unbind(T target) {
    target.item_channel_class_dialog_rbo = null;
    target.item_channel_class_dialog_iv = null;
    target.item_channel_class_dialog_rl = null;
  }
}
