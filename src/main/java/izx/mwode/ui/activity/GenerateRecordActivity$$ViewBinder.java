/*
 * Connects GenerateRecordActivity's view fields and back-button handler to an inflated layout
 * through ButterKnife. bind looks up each view by id from the given source, casts it to the
 * field's type and assigns it. unbind clears the same five fields, so bind must run before any
 * field is read.
 */
package izx.mwode.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class GenerateRecordActivity$$ViewBinder<T extends izx.mwode.ui.activity.GenerateRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description if the layout has no view with this id,
    // so a renamed id fails at bind time.
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // Debouncing drops clicks that arrive in quick succession, so a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_save, "field 'title_save'");
    target.title_save = finder.castView(view, R.id.title_save, "field 'title_save'");
    view = finder.findRequiredView(source, R.id.channel_management_no_data, "field 'channel_management_no_data'");
    target.channel_management_no_data = finder.castView(view, R.id.channel_management_no_data, "field 'channel_management_no_data'");
    view = finder.findRequiredView(source, R.id.channel_management_rlv, "field 'channel_management_rlv'");
    target.channel_management_rlv = finder.castView(view, R.id.channel_management_rlv, "field 'channel_management_rlv'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, so the target stops referencing the old view tree.
    target.title_iv_left = null;
    target.title = null;
    target.title_save = null;
    target.channel_management_no_data = null;
    target.channel_management_rlv = null;
  }
}
