/*
 * Connects the views in ConsultationDetailActivity's layout to its fields and sends taps on five
 * of them to the activity's onclick method. bind runs against an inflated source: it resolves each
 * id through the ButterKnife Finder and stores the cast view on the target. unbind then clears all
 * sixteen of those fields. Both methods must match the activity's @Bind fields, because every
 * field that bind sets is nulled again in unbind.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

/**
 * Typed to the activity so bind and unbind can write its package-visible view fields directly. The
 * activity reaches this binder through its ButterKnife.bind(this) call in onCreate.
 */
public class ConsultationDetailActivity$$ViewBinder<T extends izx.mwode.ui.activity.ConsultationDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id, casts it to the field's declared type and assigns it.
   * findRequiredView throws if the id is not in the layout, and the quoted description then names
   * the field, and the method if any, that needed it. The local view variable is reused for every
   * id, so each listener must be attached before the next lookup overwrites it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
    target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onclick only once. The same wrapper is used for the
    // back, edit, share, author-row and audio-icon views; onclick tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right' and method 'onclick'");
    target.title_iv_right = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right2' and method 'onclick'");
    target.title_iv_right2 = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    // Views without a click handler are only looked up and assigned, which is why their
    // description strings name a field only.
    view = finder.findRequiredView(source, R.id.consultation_detail_ll_list, "field 'consultation_detail_ll_list'");
    target.consultation_detail_ll_list = finder.castView(view, R.id.consultation_detail_ll_list, "field 'consultation_detail_ll_list'");
    view = finder.findRequiredView(source, R.id.consultation_audio_rl, "field 'consultation_audio_rl'");
    target.consultation_audio_rl = finder.castView(view, R.id.consultation_audio_rl, "field 'consultation_audio_rl'");
    view = finder.findRequiredView(source, R.id.consultation_audio_SeekBar, "field 'consultation_audio_SeekBar'");
    target.consultation_audio_SeekBar = finder.castView(view, R.id.consultation_audio_SeekBar, "field 'consultation_audio_SeekBar'");
    view = finder.findRequiredView(source, R.id.consultation_iv_audiourl, "field 'consultation_iv_audiourl' and method 'onclick'");
    target.consultation_iv_audiourl = finder.castView(view, R.id.consultation_iv_audiourl, "field 'consultation_iv_audiourl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.consultation_detail_image, "field 'consultation_detail_image'");
    target.consultation_detail_image = finder.castView(view, R.id.consultation_detail_image, "field 'consultation_detail_image'");
    view = finder.findRequiredView(source, R.id.consultation_detail_title, "field 'consultation_detail_title'");
    target.consultation_detail_title = finder.castView(view, R.id.consultation_detail_title, "field 'consultation_detail_title'");
    view = finder.findRequiredView(source, R.id.consultation_detail_ll, "field 'consultation_detail_ll' and method 'onclick'");
    target.consultation_detail_ll = finder.castView(view, R.id.consultation_detail_ll, "field 'consultation_detail_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.consultation_detail_head, "field 'consultation_detail_head'");
    target.consultation_detail_head = finder.castView(view, R.id.consultation_detail_head, "field 'consultation_detail_head'");
    view = finder.findRequiredView(source, R.id.consultation_detail_youji, "field 'consultation_detail_youji'");
    target.consultation_detail_youji = finder.castView(view, R.id.consultation_detail_youji, "field 'consultation_detail_youji'");
    view = finder.findRequiredView(source, R.id.consultation_detail_sourse, "field 'consultation_detail_sourse'");
    target.consultation_detail_sourse = finder.castView(view, R.id.consultation_detail_sourse, "field 'consultation_detail_sourse'");
    view = finder.findRequiredView(source, R.id.consultation_detail_time, "field 'consultation_detail_time'");
    target.consultation_detail_time = finder.castView(view, R.id.consultation_detail_time, "field 'consultation_detail_time'");
    view = finder.findRequiredView(source, R.id.consultation_detail_summary, "field 'consultation_detail_summary'");
    target.consultation_detail_summary = finder.castView(view, R.id.consultation_detail_summary, "field 'consultation_detail_summary'");
    view = finder.findRequiredView(source, R.id.consultation_detail_rool_view_pager, "field 'consultation_detail_rool_view_pager'");
    target.consultation_detail_rool_view_pager = finder.castView(view, R.id.consultation_detail_rool_view_pager, "field 'consultation_detail_rool_view_pager'");
  }

  /**
   * Clears only the field references. The click listeners set in bind stay on the views, so a view
   * that outlives this call can still invoke the target's onclick.
   */
  @Override
  public void unbind(T target) {
    target.title_iv_left = null;
    target.title_iv_right = null;
    target.title_iv_right2 = null;
    target.consultation_detail_ll_list = null;
    target.consultation_audio_rl = null;
    target.consultation_audio_SeekBar = null;
    target.consultation_iv_audiourl = null;
    target.consultation_detail_image = null;
    target.consultation_detail_title = null;
    target.consultation_detail_ll = null;
    target.consultation_detail_head = null;
    target.consultation_detail_youji = null;
    target.consultation_detail_sourse = null;
    target.consultation_detail_time = null;
    target.consultation_detail_summary = null;
    target.consultation_detail_rool_view_pager = null;
  }
}
