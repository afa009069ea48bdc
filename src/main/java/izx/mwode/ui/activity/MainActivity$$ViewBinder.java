/*
 * Connects MainActivity's four view fields to the layout by ID. bind looks up each required view
 * in the source and casts the flipper, radio group and empty view to their field types, keeping
 * main as a plain View. unbind clears all four fields.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.view.CustomEmptyView;

public class MainActivity$$ViewBinder<T extends izx.mwode.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when an ID is absent, so every
		// one of these IDs must exist in the layout.
		view = finder.findRequiredView(source, R.id.viewfliper, "field 'viewfliper'");
		target.viewfliper = finder.castView(view, R.id.viewfliper, "field 'viewfliper'");
		view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
		target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
		view = finder.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
		target.empty_layout = finder.castView(view, R.id.empty_layout, "field 'empty_layout'");
		view = finder.findRequiredView(source, R.id.main, "field 'main'");
		target.main = view;
	}

	@Override
	public void unbind(T target) {
		target.viewfliper = null;
		target.radiogroup = null;
		target.empty_layout = null;
		target.main = null;
	}
}
