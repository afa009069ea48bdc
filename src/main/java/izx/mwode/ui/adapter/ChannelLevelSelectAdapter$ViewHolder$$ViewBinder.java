/*
 * ButterKnife binder for the four text views of one ChannelLevelSelectAdapter row: name, level,
 * code text and action label. bind finds each required id in the source view, casts it to TextView
 * and stores it on the ViewHolder. unbind sets the same four fields back to null so a released
 * holder no longer keeps its views.
 */
package izx.mwode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import izx.mwode.R;

public class ChannelLevelSelectAdapter$ViewHolder$$ViewBinder<T extends ChannelLevelSelectAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every id is required, so a layout lacking one fails binding. The quoted description names the
   * field in ButterKnife's error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channel_management_name, "field 'channel_management_name'");
    target.channel_management_name = finder.castView(view, R.id.channel_management_name, "field 'channel_management_name'");
    view = finder.findRequiredView(source, R.id.channel_management_level, "field 'channel_management_level'");
    target.channel_management_level = finder.castView(view, R.id.channel_management_level, "field 'channel_management_level'");
    view = finder.findRequiredView(source, R.id.channel_management_position, "field 'channel_management_position'");
    target.channel_management_position = finder.castView(view, R.id.channel_management_position, "field 'channel_management_position'");
    view = finder.findRequiredView(source, R.id.channel_management_tv_position, "field 'channel_management_tv_position'");
    target.channel_management_tv_position = finder.castView(view, R.id.channel_management_tv_position, "field 'channel_management_tv_position'");
  }

  @Override public void unbind(T target) {
    target.channel_management_name = null;
    target.channel_management_level = null;
    target.channel_management_position = null;
    target.channel_management_tv_position = null;
  }
}
