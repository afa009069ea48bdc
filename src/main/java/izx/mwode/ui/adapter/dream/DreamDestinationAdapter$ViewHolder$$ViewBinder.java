/*
 * Fills and clears the view fields of a destination row holder by resource id. The holder's
 * constructor reaches bind through ButterKnife.bind, and unbind sets all four fields back to null.
 */
package izx.mwode.ui.adapter.dream;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class DreamDestinationAdapter$ViewHolder$$ViewBinder<T extends DreamDestinationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming this field, if the inflated row has no view with this id, so
    // the layout ids and the holder's fields must stay in step.
    view = finder.findRequiredView(source, R.id.dream_destination, "field 'dream_destination'");
    // castView assigns the found view as the field's declared type, here the row container that
    // the adapter makes clickable.
    target.dream_destination = finder.castView(view, R.id.dream_destination, "field 'dream_destination'");
    view = finder.findRequiredView(source, R.id.dream_destination_ivImageUrl, "field 'dream_destination_ivImageUrl'");
    target.dream_destination_ivImageUrl = finder.castView(view, R.id.dream_destination_ivImageUrl, "field 'dream_destination_ivImageUrl'");
    view = finder.findRequiredView(source, R.id.dream_destination_tvLocation, "field 'dream_destination_tvLocation'");
    target.dream_destination_tvLocation = finder.castView(view, R.id.dream_destination_tvLocation, "field 'dream_destination_tvLocation'");
    view = finder.findRequiredView(source, R.id.dream_destination_tvLocation2, "field 'dream_destination_tvLocation2'");
    target.dream_destination_tvLocation2 = finder.castView(view, R.id.dream_destination_tvLocation2, "field 'dream_destination_tvLocation2'");
  }

  /**
   * After this the holder keeps no references to the row's views until it is bound again.
   */
  @Override public void unbind(T target) {
    target.dream_destination = null;
    target.dream_destination_ivImageUrl = null;
    target.dream_destination_tvLocation = null;
    target.dream_destination_tvLocation2 = null;
  }
}
