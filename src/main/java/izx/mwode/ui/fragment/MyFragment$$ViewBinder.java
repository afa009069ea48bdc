/*
 * Attaches a MyFragment to its inflated layout by looking up the avatar, background, name, pager
 * and tab views by id and storing each in the matching field; unbind sets all five back to null so
 * the fragment holds no views afterwards.
 */
package izx.mwode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes bind throw with the field
   * named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_head, "field 'my_head'");
    target.my_head = finder.castView(view, R.id.my_head, "field 'my_head'");
    view = finder.findRequiredView(source, R.id.my_bg, "field 'my_bg'");
    target.my_bg = finder.castView(view, R.id.my_bg, "field 'my_bg'");
    view = finder.findRequiredView(source, R.id.my_name, "field 'my_name'");
    target.my_name = finder.castView(view, R.id.my_name, "field 'my_name'");
    view = finder.findRequiredView(source, R.id.my_viewpager, "field 'my_viewpager'");
    target.my_viewpager = finder.castView(view, R.id.my_viewpager, "field 'my_viewpager'");
    view = finder.findRequiredView(source, R.id.my_tab, "field 'my_tab'");
    target.my_tab = finder.castView(view, R.id.my_tab, "field 'my_tab'");
  }

  @Override public void unbind(T target) {
    target.my_head = null;
    target.my_bg = null;
    target.my_name = null;
    target.my_viewpager = null;
    target.my_tab = null;
  }
}
