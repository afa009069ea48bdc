/*
 * Connects a GoodsListDetailActivity to its inflated layout. bind runs seventeen lookups, each
 * resolving a resource id in source to a required view, casting it to the type of the matching
 * target field and storing it there. Three of those views, the back icon, the share icon and the
 * reserve button, also get a click listener that calls target.onclick with the clicked view.
 * unbind later nulls the same seventeen fields. bind needs the layout already present in source,
 * because every lookup is a required one.
 */
package izx.mwode.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.RollPagerView;

import izx.mwode.R;

/**
 * Typed on T, a GoodsListDetailActivity or subclass, so bind and unbind write that activity's view
 * fields directly; those fields must stay visible to this package for these assignments to
 * compile.
 */
public class GoodsListDetailActivity$$ViewBinder<T extends izx.mwode.ui.activity.GoodsListDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup takes the same two steps: findRequiredView resolves the id inside source, and
     * castView converts the result to the field's declared type. The quoted text names the field,
     * and for clickable views the onclick method, for the message raised when a view is missing or
     * has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.title_iv_left, "field 'title_iv_left' and method 'onclick'");
      target.title_iv_left = finder.castView(view, R.id.title_iv_left, "field 'title_iv_left'");
      // Clicks on this icon go through a DebouncingOnClickListener, which drops a click arriving
      // while an earlier one is still being handled, and then pass the clicked view to
      // target.onclick, where the view id selects the action.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.title_iv_right2, "field 'title_iv_right2' and method 'onclick'");
      target.title_iv_right2 = finder.castView(view, R.id.title_iv_right2, "field 'title_iv_right2'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
      // title_iv_right gets no listener here; it is only stored on the target, and initView hides
      // it.
      view = finder.findRequiredView(source, R.id.title_iv_right, "field 'title_iv_right'");
      target.title_iv_right = finder.castView(view, R.id.title_iv_right, "field 'title_iv_right'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_title, "field 'goods_list_detail_title'");
      target.goods_list_detail_title = finder.castView(view, R.id.goods_list_detail_title, "field 'goods_list_detail_title'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_location, "field 'goods_list_detail_location'");
      target.goods_list_detail_location = finder.castView(view, R.id.goods_list_detail_location, "field 'goods_list_detail_location'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_rool_view_pager, "field 'goods_list_detail_rool_view_pager'");
      target.goods_list_detail_rool_view_pager = finder.castView(view, R.id.goods_list_detail_rool_view_pager, "field 'goods_list_detail_rool_view_pager'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_date, "field 'goods_list_detail_date'");
      target.goods_list_detail_date = finder.castView(view, R.id.goods_list_detail_date, "field 'goods_list_detail_date'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_integral, "field 'goods_list_detail_integral'");
      target.goods_list_detail_integral = finder.castView(view, R.id.goods_list_detail_integral, "field 'goods_list_detail_integral'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_integral2, "field 'goods_list_detail_integral2'");
      target.goods_list_detail_integral2 = finder.castView(view, R.id.goods_list_detail_integral2, "field 'goods_list_detail_integral2'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_ll_list, "field 'goods_list_detail_ll_list'");
      target.goods_list_detail_ll_list = finder.castView(view, R.id.goods_list_detail_ll_list, "field 'goods_list_detail_ll_list'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_lt_bg, "field 'goods_list_detail_lt_bg'");
      target.goods_list_detail_lt_bg = finder.castView(view, R.id.goods_list_detail_lt_bg, "field 'goods_list_detail_lt_bg'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_tvPrice_USD, "field 'goods_list_detail_tvPrice_USD'");
      target.goods_list_detail_tvPrice_USD = finder.castView(view, R.id.goods_list_detail_tvPrice_USD, "field 'goods_list_detail_tvPrice_USD'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_tvPrice_RMB, "field 'goods_list_detail_tvPrice_RMB'");
      target.goods_list_detail_tvPrice_RMB = finder.castView(view, R.id.goods_list_detail_tvPrice_RMB, "field 'goods_list_detail_tvPrice_RMB'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_tvDate, "field 'goods_list_detail_tvDate'");
      target.goods_list_detail_tvDate = finder.castView(view, R.id.goods_list_detail_tvDate, "field 'goods_list_detail_tvDate'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_price_rmb, "field 'goods_list_detail_price_rmb'");
      target.goods_list_detail_price_rmb = finder.castView(view, R.id.goods_list_detail_price_rmb, "field 'goods_list_detail_price_rmb'");
      view = finder.findRequiredView(source, R.id.goods_list_detail_price_usd, "field 'goods_list_detail_price_usd'");
      target.goods_list_detail_price_usd = finder.castView(view, R.id.goods_list_detail_price_usd, "field 'goods_list_detail_price_usd'");
      // The reserve button is the third and last view wired to onclick, alongside title_iv_left
      // and title_iv_right2.
      view = finder.findRequiredView(source, R.id.goods_list_detail_reserve, "field 'goods_list_detail_reserve' and method 'onclick'");
      target.goods_list_detail_reserve = finder.castView(view, R.id.goods_list_detail_reserve, "field 'goods_list_detail_reserve'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    }
  
    /**
     * Sets every field that bind assigned back to null, in the same order; the click listeners
     * attached in bind stay on the views and still hold the target.
     */
    @Override public void unbind(T target) {
      target.title_iv_left = null;
      target.title_iv_right2 = null;
      target.title_iv_right = null;
      target.goods_list_detail_title = null;
      target.goods_list_detail_location = null;
      target.goods_list_detail_rool_view_pager = null;
      target.goods_list_detail_date = null;
      target.goods_list_detail_integral = null;
      target.goods_list_detail_integral2 = null;
      target.goods_list_detail_ll_list = null;
      target.goods_list_detail_lt_bg = null;
      target.goods_list_detail_tvPrice_USD = null;
      target.goods_list_detail_tvPrice_RMB = null;
      target.goods_list_detail_tvDate = null;
      target.goods_list_detail_price_rmb = null;
      target.goods_list_detail_price_usd = null;
      target.goods_list_detail_reserve = null;
    }
  }
