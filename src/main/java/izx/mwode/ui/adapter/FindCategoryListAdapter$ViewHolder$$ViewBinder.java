/*
 * Wires the five views of a brand row into FindCategoryListAdapter.ViewHolder for ButterKnife.
 * bind looks up each id in the inflated row and casts the view to the field's type, and unbind
 * sets every field back to null. findRequiredView fails with an error naming the field if any id
 * is absent, so this list must follow the @Bind fields in the holder.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class FindCategoryListAdapter$ViewHolder$$ViewBinder<T extends FindCategoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ifcl_title is cast to the holder's ImageView field type, so the view with that id in the
    // layout must be an image view.
    view = finder.findRequiredView(source, R.id.ifcl_simpledraweeview, "field 'ifcl_simpledraweeview'");
    target.ifcl_simpledraweeview = finder.castView(view, R.id.ifcl_simpledraweeview, "field 'ifcl_simpledraweeview'");
    view = finder.findRequiredView(source, R.id.ifcl_title, "field 'ifcl_title'");
    target.ifcl_title = finder.castView(view, R.id.ifcl_title, "field 'ifcl_title'");
    view = finder.findRequiredView(source, R.id.ifcl_content, "field 'ifcl_content'");
    target.ifcl_content = finder.castView(view, R.id.ifcl_content, "field 'ifcl_content'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.rl_item_find, "field 'rl_item_find'");
    target.rl_item_find = finder.castView(view, R.id.rl_item_find, "field 'rl_item_find'");
  }

  @Override public void unbind(T target) {
    target.ifcl_simpledraweeview = null;
    target.ifcl_title = null;
    target.ifcl_content = null;
    target.tv_more = null;
    target.rl_item_find = null;
  }
}
