/*
 * Connects a MenuFragment to its inflated layout: bind looks up the menu list and the text view by
 * id, stores them in the fragment's fields and routes taps on the text view to the fragment's
 * onclick, while unbind clears the same two fields.
 */
package izx.mwode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_rv, "field 'menu_rv'");
    target.menu_rv = finder.castView(view, R.id.menu_rv, "field 'menu_rv'");
    view = finder.findRequiredView(source, R.id.tv_menu3, "field 'tv_menu3' and method 'onclick'");
    target.tv_menu3 = finder.castView(view, R.id.tv_menu3, "field 'tv_menu3'");
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.menu_rv = null;
    target.tv_menu3 = null;
  }
}
