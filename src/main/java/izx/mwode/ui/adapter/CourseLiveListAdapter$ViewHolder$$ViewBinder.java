/*
 * Binds and releases the seven view fields of the course live list row holder, looking each one up
 * by its resource id in the inflated row. ButterKnife locates this class when the holder's
 * constructor calls ButterKnife.bind and runs bind once per holder. unbind clears the same seven
 * fields.
 */
package izx.mwode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class CourseLiveListAdapter$ViewHolder$$ViewBinder<T extends CourseLiveListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field is looked up as a required view and cast to the field's declared type. The quoted
    // string names the field in the error ButterKnife raises when the id is absent from the row
    // layout or the view has another type.
    View view;
    view = finder.findRequiredView(source, R.id.course_live_list_imgurl, "field 'course_live_list_imgurl'");
    target.course_live_list_imgurl = finder.castView(view, R.id.course_live_list_imgurl, "field 'course_live_list_imgurl'");
    view = finder.findRequiredView(source, R.id.course_live_list_title, "field 'course_live_list_title'");
    target.course_live_list_title = finder.castView(view, R.id.course_live_list_title, "field 'course_live_list_title'");
    view = finder.findRequiredView(source, R.id.course_live_list_cotent, "field 'course_live_list_cotent'");
    target.course_live_list_cotent = finder.castView(view, R.id.course_live_list_cotent, "field 'course_live_list_cotent'");
    view = finder.findRequiredView(source, R.id.course_live_list_price, "field 'course_live_list_price'");
    target.course_live_list_price = finder.castView(view, R.id.course_live_list_price, "field 'course_live_list_price'");
    view = finder.findRequiredView(source, R.id.course_live_list_course, "field 'course_live_list_course'");
    target.course_live_list_course = finder.castView(view, R.id.course_live_list_course, "field 'course_live_list_course'");
    view = finder.findRequiredView(source, R.id.course_live_list_ll, "field 'course_live_list_ll'");
    target.course_live_list_ll = finder.castView(view, R.id.course_live_list_ll, "field 'course_live_list_ll'");
    view = finder.findRequiredView(source, R.id.course_live_list_ll2, "field 'course_live_list_ll2'");
    target.course_live_list_ll2 = finder.castView(view, R.id.course_live_list_ll2, "field 'course_live_list_ll2'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views, so the holder must not
    // be used until it is bound again.
    target.course_live_list_imgurl = null;
    target.course_live_list_title = null;
    target.course_live_list_cotent = null;
    target.course_live_list_price = null;
    target.course_live_list_course = null;
    target.course_live_list_ll = null;
    target.course_live_list_ll2 = null;
  }
}
