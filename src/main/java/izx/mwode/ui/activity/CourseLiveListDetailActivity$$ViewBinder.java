/*
 * Connects the detail activity's fields to views in its layout and routes clicks on five of those
 * views to the activity's single onclick handler. bind must run after the layout is set, because
 * every lookup is required and fails when an id is absent. unbind later clears the same twelve
 * fields so the activity no longer holds the views. Both methods work only through the target
 * instance and keep no state of their own.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

/**
 * The type parameter lets the same binder serve the activity or a subclass. The fields have no
 * access modifier, so being in the same package is what allows direct assignment.
 */
public class CourseLiveListDetailActivity$$ViewBinder
		<T extends izx.mwode.ui.activity.CourseLiveListDetailActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is missing, so each
		// description names the field and, where there is one, the click method it was meant for.
		view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
		target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
		// A debouncing listener ignores a click that follows another too quickly, so a double tap
		// reaches onclick once. All click-bound views share one handler, which tells them apart by
		// view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		// The field title_iv_right is bound to the id title_iv_right2, so the field name and the
		// resource id differ. onclick must switch on title_iv_right2.
		view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right' and method 'onclick'");
		target.title_iv_right = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		// From here on, the display views only get their fields assigned. The exception is the
		// three course buttons, which also receive click listeners.
		view = finder.findRequiredView(source, R.id.course_live_list_detail_tv_topics, "field 'course_live_list_detail_tv_topics'");
		target.course_live_list_detail_tv_topics = finder.castView(view, R.id.course_live_list_detail_tv_topics, "field 'course_live_list_detail_tv_topics'");
		view = finder.findRequiredView(source, R.id.course_live_list_detail_tv_head, "field 'course_live_list_detail_tv_head'");
		target.course_live_list_detail_tv_head = finder.castView(view, R.id.course_live_list_detail_tv_head, "field 'course_live_list_detail_tv_head'");
		view = finder.findRequiredView(source, R.id.course_live_list_detail_tv_name, "field 'course_live_list_detail_tv_name'");
		target.course_live_list_detail_tv_name = finder.castView(view, R.id.course_live_list_detail_tv_name, "field 'course_live_list_detail_tv_name'");
		view = finder.findRequiredView(source, R.id.course_live_list_detail_tv_teacherstitle, "field 'course_live_list_detail_tv_teacherstitle'");
		target.course_live_list_detail_tv_teacherstitle = finder.castView(view, R.id.course_live_list_detail_tv_teacherstitle, "field 'course_live_list_detail_tv_teacherstitle'");
		view = finder.findRequiredView(source, R.id.course_live_list_detail_ll_list, "field 'course_live_list_detail_ll_list'");
		target.course_live_list_detail_ll_list = finder.castView(view, R.id.course_live_list_detail_ll_list, "field 'course_live_list_detail_ll_list'");
		view = finder.findRequiredView(source, R.id.course_live_list_detail_bt_course, "field 'course_live_list_detail_bt_course' and method 'onclick'");
		target.course_live_list_detail_bt_course = finder.castView(view, R.id.course_live_list_detail_bt_course, "field 'course_live_list_detail_bt_course'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.course_live_list_detail_bt_course_centre, "field 'course_live_list_detail_bt_course_centre' and method 'onclick'");
		target.course_live_list_detail_bt_course_centre = finder.castView(view, R.id.course_live_list_detail_bt_course_centre, "field 'course_live_list_detail_bt_course_centre'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.course_live_list_detail_bt_share_course, "field 'course_live_list_detail_bt_share_course' and method 'onclick'");
		target.course_live_list_detail_bt_share_course = finder.castView(view, R.id.course_live_list_detail_bt_share_course, "field 'course_live_list_detail_bt_share_course'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.course_live_list_detail_rl, "field 'course_live_list_detail_rl'");
		target.course_live_list_detail_rl = finder.castView(view, R.id.course_live_list_detail_rl, "field 'course_live_list_detail_rl'");
		view = finder.findRequiredView(source, R.id.course_live_list_detail_tv_price, "field 'course_live_list_detail_tv_price'");
		target.course_live_list_detail_tv_price = finder.castView(view, R.id.course_live_list_detail_tv_price, "field 'course_live_list_detail_tv_price'");
	}

	@Override
	public void unbind(T target) {
		// Clears every field bind assigned. The click listeners stay attached to the views and
		// still capture the target.
		target.title_iv_left = null;
		target.title_iv_right = null;
		target.course_live_list_detail_tv_topics = null;
		target.course_live_list_detail_tv_head = null;
		target.course_live_list_detail_tv_name = null;
		target.course_live_list_detail_tv_teacherstitle = null;
		target.course_live_list_detail_ll_list = null;
		target.course_live_list_detail_bt_course = null;
		target.course_live_list_detail_bt_course_centre = null;
		target.course_live_list_detail_bt_share_course = null;
		target.course_live_list_detail_rl = null;
		target.course_live_list_detail_tv_price = null;
	}
}
