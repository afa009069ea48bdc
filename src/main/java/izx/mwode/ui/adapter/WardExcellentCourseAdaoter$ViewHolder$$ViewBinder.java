/*
 * Binds the four views of one course row into WardExcellentCourseAdaoter.ViewHolder. bind finds
 * each view by resource id in source and casts it into the holder field of the same name, and
 * unbind nulls the same four fields. The call comes from ButterKnife.bind in the holder's
 * constructor.
 */
package izx.mwode.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import izx.mwode.R;

public class WardExcellentCourseAdaoter$ViewHolder$$ViewBinder<T extends WardExcellentCourseAdaoter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.item_ward_excellent_course_imgurl, "field 'item_ward_excellent_course_imgurl'");
    target.item_ward_excellent_course_imgurl = finder.castView(view, R.id.item_ward_excellent_course_imgurl, "field 'item_ward_excellent_course_imgurl'");
    view = finder.findRequiredView(source, R.id.item_ward_excellent_course_title, "field 'item_ward_excellent_course_title'");
    target.item_ward_excellent_course_title = finder.castView(view, R.id.item_ward_excellent_course_title, "field 'item_ward_excellent_course_title'");
    view = finder.findRequiredView(source, R.id.item_ward_excellent_course_content, "field 'item_ward_excellent_course_content'");
    target.item_ward_excellent_course_content = finder.castView(view, R.id.item_ward_excellent_course_content, "field 'item_ward_excellent_course_content'");
    view = finder.findRequiredView(source, R.id.item_ward_excellent_course_ll, "field 'item_ward_excellent_course_ll'");
    target.item_ward_excellent_course_ll = finder.castView(view, R.id.item_ward_excellent_course_ll, "field 'item_ward_excellent_course_ll'");
  }

  /**
   * Releases the views so the holder stops referring to them.
   */
  @Override public void unbind(T target) {
    target.item_ward_excellent_course_imgurl = null;
    target.item_ward_excellent_course_title = null;
    target.item_ward_excellent_course_content = null;
    target.item_ward_excellent_course_ll = null;
  }
}
