/*
 * Connects DreamSearchActivity's annotated view fields to the views of its layout, and sends
 * clicks on the cancel text and the three "more" texts to the activity's onclick method. bind
 * looks up each view by resource id through the ButterKnife Finder, which throws if a required
 * view is missing. It then casts the view to the field's declared type and stores it in the
 * target. The description strings name the field, and the method where one is bound, for that
 * error message. unbind clears the same twelve fields. The activity's ButterKnife.bind call in
 * initView is what drives bind.
 */
package izx.mwode.ui.activity.dream;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;
import izx.mwode.view.MyScrollview;

public class DreamSearchActivity$$ViewBinder<T extends DreamSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call acts on the view that
    // was found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.dream_search_etSearch, "field 'dream_search_etSearch'");
    target.dream_search_etSearch = (EditText) finder.castView(view, R.id.dream_search_etSearch, "field 'dream_search_etSearch'");
    // This description names both the field and 'onclick' because the view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.dream_search_etCencel, "field 'dream_search_etCencel' and method 'onclick'");
    target.dream_search_etCencel = (TextView) finder.castView(view, R.id.dream_search_etCencel, "field 'dream_search_etCencel'");
    // The debouncing listener suppresses repeated clicks in quick succession. It forwards the
    // click to target.onclick with the clicked view, whose id then picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dream_search_slv, "field 'dream_search_slv'");
    target.dream_search_slv = (MyScrollview) finder.castView(view, R.id.dream_search_slv, "field 'dream_search_slv'");
    view = finder.findRequiredView(source, R.id.dream_search_llPackage, "field 'dream_search_llPackage'");
    target.dream_search_llPackage = (LinearLayout) finder.castView(view, R.id.dream_search_llPackage, "field 'dream_search_llPackage'");
    view = finder.findRequiredView(source, R.id.dream_search_llMaster, "field 'dream_search_llMaster'");
    target.dream_search_llMaster = (LinearLayout) finder.castView(view, R.id.dream_search_llMaster, "field 'dream_search_llMaster'");
    view = finder.findRequiredView(source, R.id.dream_search_llArticle, "field 'dream_search_llArticle'");
    target.dream_search_llArticle = (LinearLayout) finder.castView(view, R.id.dream_search_llArticle, "field 'dream_search_llArticle'");
    view = finder.findRequiredView(source, R.id.dream_search_rvPackage, "field 'dream_search_rvPackage'");
    target.dream_search_rvPackage = (RecyclerView) finder.castView(view, R.id.dream_search_rvPackage, "field 'dream_search_rvPackage'");
    view = finder.findRequiredView(source, R.id.dream_search_rvMaster, "field 'dream_search_rvMaster'");
    target.dream_search_rvMaster = (RecyclerView) finder.castView(view, R.id.dream_search_rvMaster, "field 'dream_search_rvMaster'");
    view = finder.findRequiredView(source, R.id.dream_search_rvArticle, "field 'dream_search_rvArticle'");
    target.dream_search_rvArticle = (RecyclerView) finder.castView(view, R.id.dream_search_rvArticle, "field 'dream_search_rvArticle'");
    view = finder.findRequiredView(source, R.id.dream_search_tvPackage, "field 'dream_search_tvPackage' and method 'onclick'");
    target.dream_search_tvPackage = (TextView) finder.castView(view, R.id.dream_search_tvPackage, "field 'dream_search_tvPackage'");
    // The same onclick receives clicks from all four views. It tells them apart only by view id,
    // so a new clickable view needs a matching case there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dream_search_tvMaster, "field 'dream_search_tvMaster' and method 'onclick'");
    target.dream_search_tvMaster = (TextView) finder.castView(view, R.id.dream_search_tvMaster, "field 'dream_search_tvMaster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dream_search_tvArticle, "field 'dream_search_tvArticle' and method 'onclick'");
    target.dream_search_tvArticle = (TextView) finder.castView(view, R.id.dream_search_tvArticle, "field 'dream_search_tvArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners set in bind stay on the views
    // themselves.
    target.dream_search_etSearch = null;
    target.dream_search_etCencel = null;
    target.dream_search_slv = null;
    target.dream_search_llPackage = null;
    target.dream_search_llMaster = null;
    target.dream_search_llArticle = null;
    target.dream_search_rvPackage = null;
    target.dream_search_rvMaster = null;
    target.dream_search_rvArticle = null;
    target.dream_search_tvPackage = null;
    target.dream_search_tvMaster = null;
    target.dream_search_tvArticle = null;
  }
}
