/*
 * Attaches the web detail screen's three title icons, its web view and its progress bar to the
 * activity's fields. Each icon gets a debouncing click listener that forwards to the activity's
 * single onclick method, which tells the icons apart by view id. unbind nulls all five fields.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

public class JxzsDetailActivity$$ViewBinder<T extends JxzsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // All three listeners call the same onclick with the clicked view. Adding another button means
    // adding its id to the switch in that method as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right' and method 'onclick'");
    target.title_iv_right = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right2' and method 'onclick'");
    target.title_iv_right2 = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wv_jxzs_detail, "field 'wv_jxzs_detail'");
    target.wv_jxzs_detail = finder.castView(view, R.id.wv_jxzs_detail, "field 'wv_jxzs_detail'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.title_iv_left = null;
    target.title_iv_right = null;
    target.title_iv_right2 = null;
    target.wv_jxzs_detail = null;
    target.progress = null;
  }
}
