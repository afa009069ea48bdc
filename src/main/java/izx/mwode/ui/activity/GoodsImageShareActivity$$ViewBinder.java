/*
 * Wires the goods share screen's views into the activity's fields and sends clicks on its close
 * image and share button to the activity's onclick method. bind looks up each view in source by
 * resource id with findRequiredView, which fails with an error naming the quoted field when the
 * layout lacks that id. castView then assigns the view to the matching field. unbind nulls the
 * same seventeen fields, so bind must run before the activity touches any of them, and they are
 * null again after unbind.
 */
package izx.mwode.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import izx.mwode.R;

/**
 * Binder for GoodsImageShareActivity or a subclass; the generic bound lets it assign the
 * activity's package-visible view fields directly.
 */
public class GoodsImageShareActivity$$ViewBinder<T extends GoodsImageShareActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is whatever holds the views, the activity itself when bound through
   * ButterKnife.bind(this), and finder knows how to search it. Each lookup throws instead of
   * returning null, so every field set here is non-null afterwards.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it is cast into
    // its field or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.goods_image_share_slv, "field 'goods_image_share_slv'");
    target.goods_image_share_slv = finder.castView(view, R.id.goods_image_share_slv, "field 'goods_image_share_slv'");
    view = finder.findRequiredView(source, R.id.goods_image_share_ivImage, "field 'goods_image_share_ivImage'");
    target.goods_image_share_ivImage = finder.castView(view, R.id.goods_image_share_ivImage, "field 'goods_image_share_ivImage'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvDate, "field 'goods_image_share_tvDate'");
    target.goods_image_share_tvDate = finder.castView(view, R.id.goods_image_share_tvDate, "field 'goods_image_share_tvDate'");
    view = finder.findRequiredView(source, R.id.goods_image_share_llBg, "field 'goods_image_share_llBg'");
    target.goods_image_share_llBg = finder.castView(view, R.id.goods_image_share_llBg, "field 'goods_image_share_llBg'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvIntegral1, "field 'goods_image_share_tvIntegral1'");
    target.goods_image_share_tvIntegral1 = finder.castView(view, R.id.goods_image_share_tvIntegral1, "field 'goods_image_share_tvIntegral1'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvIntegral2, "field 'goods_image_share_tvIntegral2'");
    target.goods_image_share_tvIntegral2 = finder.castView(view, R.id.goods_image_share_tvIntegral2, "field 'goods_image_share_tvIntegral2'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvTitle, "field 'goods_image_share_tvTitle'");
    target.goods_image_share_tvTitle = finder.castView(view, R.id.goods_image_share_tvTitle, "field 'goods_image_share_tvTitle'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvSummary, "field 'goods_image_share_tvSummary'");
    target.goods_image_share_tvSummary = finder.castView(view, R.id.goods_image_share_tvSummary, "field 'goods_image_share_tvSummary'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvPrice, "field 'goods_image_share_tvPrice'");
    target.goods_image_share_tvPrice = finder.castView(view, R.id.goods_image_share_tvPrice, "field 'goods_image_share_tvPrice'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvPrice_USD, "field 'goods_image_share_tvPrice_USD'");
    target.goods_image_share_tvPrice_USD = finder.castView(view, R.id.goods_image_share_tvPrice_USD, "field 'goods_image_share_tvPrice_USD'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvPrice_RMB, "field 'goods_image_share_tvPrice_RMB'");
    target.goods_image_share_tvPrice_RMB = finder.castView(view, R.id.goods_image_share_tvPrice_RMB, "field 'goods_image_share_tvPrice_RMB'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvEndDate, "field 'goods_image_share_tvEndDate'");
    target.goods_image_share_tvEndDate = finder.castView(view, R.id.goods_image_share_tvEndDate, "field 'goods_image_share_tvEndDate'");
    view = finder.findRequiredView(source, R.id.goods_image_share_tvDetailName, "field 'goods_image_share_tvDetailName'");
    target.goods_image_share_tvDetailName = finder.castView(view, R.id.goods_image_share_tvDetailName, "field 'goods_image_share_tvDetailName'");
    view = finder.findRequiredView(source, R.id.goods_image_share_ivHead, "field 'goods_image_share_ivHead'");
    target.goods_image_share_ivHead = finder.castView(view, R.id.goods_image_share_ivHead, "field 'goods_image_share_ivHead'");
    view = finder.findRequiredView(source, R.id.goods_image_share_ivImageCode, "field 'goods_image_share_ivImageCode'");
    target.goods_image_share_ivImageCode = finder.castView(view, R.id.goods_image_share_ivImageCode, "field 'goods_image_share_ivImageCode'");
    // The description also names method 'onclick', because this view carries both a field binding
    // and a click binding, and a failed lookup should report both.
    view = finder.findRequiredView(source, R.id.goods_image_share_ivClose, "field 'goods_image_share_ivClose' and method 'onclick'");
    target.goods_image_share_ivClose = finder.castView(view, R.id.goods_image_share_ivClose, "field 'goods_image_share_ivClose'");
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the next main-thread post, so a fast double tap reaches onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The tapped view is passed on so the activity can tell close from share by its id.
          target.onclick(p0);
        }
      });
    // Same pattern as the close image: the share button is bound to its field and also routed to
    // onclick.
    view = finder.findRequiredView(source, R.id.goods_image_share_btnShare, "field 'goods_image_share_btnShare' and method 'onclick'");
    target.goods_image_share_btnShare = finder.castView(view, R.id.goods_image_share_btnShare, "field 'goods_image_share_btnShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.goods_image_share_slv = null;
    target.goods_image_share_ivImage = null;
    target.goods_image_share_tvDate = null;
    target.goods_image_share_llBg = null;
    target.goods_image_share_tvIntegral1 = null;
    target.goods_image_share_tvIntegral2 = null;
    target.goods_image_share_tvTitle = null;
    target.goods_image_share_tvSummary = null;
    target.goods_image_share_tvPrice = null;
    target.goods_image_share_tvPrice_USD = null;
    target.goods_image_share_tvPrice_RMB = null;
    target.goods_image_share_tvEndDate = null;
    target.goods_image_share_tvDetailName = null;
    target.goods_image_share_ivHead = null;
    target.goods_image_share_ivImageCode = null;
    target.goods_image_share_ivClose = null;
    target.goods_image_share_btnShare = null;
  }
}
