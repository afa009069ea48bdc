/*
 * Assigns and releases the four view fields of a master row holder. bind looks up each id in the
 * inflated row and casts it to the field's type, and unbind nulls the same four fields.
 */
package izx.mwode.ui.adapter.dream;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class DreamMasterAdapter$ViewHolder$$ViewBinder<T extends DreamMasterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing dream_master id makes findRequiredView throw with this field text, so renaming the
    // id in the layout breaks binding.
    view = finder.findRequiredView(source, R.id.dream_master, "field 'dream_master'");
    target.dream_master = finder.castView(view, R.id.dream_master, "field 'dream_master'");
    view = finder.findRequiredView(source, R.id.dream_master_ivImageUrl, "field 'dream_master_ivImageUrl'");
    target.dream_master_ivImageUrl = finder.castView(view, R.id.dream_master_ivImageUrl, "field 'dream_master_ivImageUrl'");
    view = finder.findRequiredView(source, R.id.dream_master_tvName, "field 'dream_master_tvName'");
    target.dream_master_tvName = finder.castView(view, R.id.dream_master_tvName, "field 'dream_master_tvName'");
    view = finder.findRequiredView(source, R.id.dream_master_tvPlace, "field 'dream_master_tvPlace'");
    target.dream_master_tvPlace = finder.castView(view, R.id.dream_master_tvPlace, "field 'dream_master_tvPlace'");
  }

  /**
   * Leaves the holder with no view references until it is bound again.
   */
  @Override public void unbind(T target) {
    target.dream_master = null;
    target.dream_master_ivImageUrl = null;
    target.dream_master_tvName = null;
    target.dream_master_tvPlace = null;
  }
}
