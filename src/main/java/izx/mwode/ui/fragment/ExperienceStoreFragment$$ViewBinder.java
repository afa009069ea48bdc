/*
 * Binds the eight view fields of ExperienceStoreFragment to views found by id in the given source,
 * and nulls the same eight fields on unbind. bind has to run before the fragment reads any of
 * these fields. Each lookup goes through findRequiredView, so a layout that lacks one of these ids
 * fails inside bind instead of leaving a null field behind. The quoted text names the field, and
 * ButterKnife uses it only in its error message.
 */
package izx.mwode.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class ExperienceStoreFragment$$ViewBinder<T extends izx.mwode.ui.fragment.ExperienceStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup; each value is cast and stored before the next lookup
    // replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right'");
    target.title_iv_right = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right'");
    // The tv_toolbar field is bound to the id R.id.title, not to an id of its own name, so
    // renaming that id in the layout must be matched here.
    view = finder.findRequiredView(source, R.id.title, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.title, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_experiencestore_ll, "field 'fragment_experiencestore_ll'");
    target.fragment_experiencestore_ll = finder.castView(view, R.id.fragment_experiencestore_ll, "field 'fragment_experiencestore_ll'");
    view = finder.findRequiredView(source, R.id.fragment_experiencestore_header, "field 'fragment_experiencestore_header'");
    target.fragment_experiencestore_header = finder.castView(view, R.id.fragment_experiencestore_header, "field 'fragment_experiencestore_header'");
    view = finder.findRequiredView(source, R.id.fragment_experiencestore_recyclerview, "field 'fragment_experiencestore_recyclerview'");
    target.fragment_experiencestore_recyclerview = finder.castView(view, R.id.fragment_experiencestore_recyclerview, "field 'fragment_experiencestore_recyclerview'");
    view = finder.findRequiredView(source, R.id.fragment_experiencestore_auto_recyclerview, "field 'fragment_experiencestore_auto_recyclerview'");
    target.fragment_experiencestore_auto_recyclerview = finder.castView(view, R.id.fragment_experiencestore_auto_recyclerview, "field 'fragment_experiencestore_auto_recyclerview'");
    view = finder.findRequiredView(source, R.id.fragment_experiencestore_swiperefreshlayout, "field 'fragment_experiencestore_swiperefreshlayout'");
    target.fragment_experiencestore_swiperefreshlayout = finder.castView(view, R.id.fragment_experiencestore_swiperefreshlayout, "field 'fragment_experiencestore_swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.fragment_experiencestore_rool_view_pager, "field 'fragment_experiencestore_rool_view_pager'");
    target.fragment_experiencestore_rool_view_pager = finder.castView(view, R.id.fragment_experiencestore_rool_view_pager, "field 'fragment_experiencestore_rool_view_pager'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind set, so that the fragment keeps no reference to
    // the views once its view is gone.
    target.title_iv_right = null;
    target.tv_toolbar = null;
    target.fragment_experiencestore_ll = null;
    target.fragment_experiencestore_header = null;
    target.fragment_experiencestore_recyclerview = null;
    target.fragment_experiencestore_auto_recyclerview = null;
    target.fragment_experiencestore_swiperefreshlayout = null;
    target.fragment_experiencestore_rool_view_pager = null;
  }
}
