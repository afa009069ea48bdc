/*
 * Connects the four view fields of ChannelManagementAdapter.ViewHolder to the views with matching
 * ids in the row layout, and clears them again. bind looks up each id as a required view and casts
 * it to the field's declared type. unbind sets the same four fields back to null.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class ChannelManagementAdapter$ViewHolder$$ViewBinder<T extends ChannelManagementAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed lookup can report which field the layout
    // lacks.
    view = finder.findRequiredView(source, R.id.channel_management_name, "field 'channel_management_name'");
    target.channel_management_name = finder.castView(view, R.id.channel_management_name, "field 'channel_management_name'");
    view = finder.findRequiredView(source, R.id.channel_management_head, "field 'channel_management_head'");
    target.channel_management_head = finder.castView(view, R.id.channel_management_head, "field 'channel_management_head'");
    view = finder.findRequiredView(source, R.id.channel_management_position, "field 'channel_management_position'");
    target.channel_management_position = finder.castView(view, R.id.channel_management_position, "field 'channel_management_position'");
    view = finder.findRequiredView(source, R.id.channel_management_tv_position, "field 'channel_management_tv_position'");
    target.channel_management_tv_position = finder.castView(view, R.id.channel_management_tv_position, "field 'channel_management_tv_position'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder holds no view references, so bind must run again before the fields
    // are used.
    target.channel_management_name = null;
    target.channel_management_head = null;
    target.channel_management_position = null;
    target.channel_management_tv_position = null;
  }
}
