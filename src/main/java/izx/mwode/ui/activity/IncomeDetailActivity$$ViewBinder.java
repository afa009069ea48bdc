/*
 * Connects the views of the income detail screen to the activity's fields, and clears them again.
 * bind finds each required view by id in the source, casts it to the field's type and stores it in
 * the target. unbind sets the same seven fields back to null, so the activity no longer holds the
 * views.
 */
package izx.mwode.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import izx.mwode.R;

public class IncomeDetailActivity$$ViewBinder<T extends IncomeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar, "field 'tv_toolbar'");
    target.tv_toolbar = finder.castView(view, R.id.tv_toolbar, "field 'tv_toolbar'");
    view = finder.findRequiredView(source, R.id.income_detail_imageUrl, "field 'income_detail_imageUrl'");
    target.income_detail_imageUrl = finder.castView(view, R.id.income_detail_imageUrl, "field 'income_detail_imageUrl'");
    view = finder.findRequiredView(source, R.id.income_detail_title, "field 'income_detail_title'");
    target.income_detail_title = finder.castView(view, R.id.income_detail_title, "field 'income_detail_title'");
    view = finder.findRequiredView(source, R.id.income_detail_orderNum, "field 'income_detail_orderNum'");
    target.income_detail_orderNum = finder.castView(view, R.id.income_detail_orderNum, "field 'income_detail_orderNum'");
    view = finder.findRequiredView(source, R.id.income_detail_PayPrice, "field 'income_detail_PayPrice'");
    target.income_detail_PayPrice = finder.castView(view, R.id.income_detail_PayPrice, "field 'income_detail_PayPrice'");
    view = finder.findRequiredView(source, R.id.income_detail_TradePrice, "field 'income_detail_TradePrice'");
    target.income_detail_TradePrice = finder.castView(view, R.id.income_detail_TradePrice, "field 'income_detail_TradePrice'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_toolbar = null;
    target.income_detail_imageUrl = null;
    target.income_detail_title = null;
    target.income_detail_orderNum = null;
    target.income_detail_PayPrice = null;
    target.income_detail_TradePrice = null;
  }
}
