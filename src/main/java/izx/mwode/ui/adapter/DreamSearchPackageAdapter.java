/*
 * Shows a list of recommended goods as item_shop_list rows, each with an image, a title, a
 * validity date, a points badge, prices in yuan and dollars, and a location line. addData replaces
 * the contents. RecyclerView then inflates rows through onCreateViewHolder and fills them from the
 * item at each position through onBindViewHolder. A tap on a row opens GoodsListDetailActivity
 * with the item's id and app key. Each bind clears or hides every field the item lacks, because
 * holders are reused across positions.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.bean.NewGoodsList;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.List;

/*追梦界详情页推荐*/
public class DreamSearchPackageAdapter extends RecyclerView.Adapter<DreamSearchPackageAdapter.GoodsDetailViewHolder> {

    private Activity mActivity;

    /**
     * Clears the list first, so the given items replace the current ones instead of being
     * appended. The caller's elements are copied into this adapter's own list, and the caller's
     * list object is not kept.
     */
    public  void addData(List<NewGoodsList.NewGoodsListData> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * Created empty in the constructor and not reassigned afterwards, so getItemCount returns 0
     * until addData runs.
     */
    private List<NewGoodsList.NewGoodsListData> list;
    public DreamSearchPackageAdapter(Activity activity){
        this.mActivity = activity;
        list = new ArrayList<>();
    }

    @Override
    public GoodsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false);
        GoodsDetailViewHolder vh = new GoodsDetailViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(GoodsDetailViewHolder holder, int position) {

        // Declared final so the click listener below can read the item that was bound at this
        // time.
        final NewGoodsList.NewGoodsListData findShopList = list.get(position);

        ImageUtils.AspectRatio16_9_RelativeLayout(holder.ll_shop_SimpleDraweeView);

        if (!TextUtils.isEmpty(findShopList.getLogoUrl())) {
            GlideImage.setImage(mActivity,findShopList.getLogoUrl(), holder.ll_shop_SimpleDraweeView);
        } else {
            // Clearing the drawable keeps a reused holder from showing the previous item's image.
            holder.ll_shop_SimpleDraweeView.setImageDrawable(null);
        }
        if (findShopList.getExtendsPrototypes() != null) {
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getValidityDate())) {
                holder.ll_shop_date.setText(findShopList.getExtendsPrototypes().getValidityDate() + "  " + findShopList.getExtendsPrototypes().getArrivalDays());

                /*测量文字宽度，按其2/3设置日期控件的宽度*/
                int w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // With UNSPECIFIED specs the view measures to the width its text wants, and width1
                // holds that width in pixels. For example, a measured width of 300 gives 300/1.5 =
                // 200, so the view gets a 200 by 90 pixel box with a 30 pixel top margin. A width
                // of 301 gives 200.67, and intValue drops the fraction to 200.
                holder.ll_shop_date.measure(w1,h1);
                int width1 = holder.ll_shop_date.getMeasuredWidth();
                Double Width = (double)width1/1.5;
                LogHelper.i("textview宽度",width1 + "");
                // These new RelativeLayout params replace the view's own, so the date view has to
                // sit in a RelativeLayout. The values 90 and 30 are raw pixels, not dp.
                RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(Width.intValue(),90);
                layoutParams.setMargins(0,30,0,0);
                holder.ll_shop_date.setLayoutParams(layoutParams);
            } else {
                holder.ll_shop_date.setText("");
            }
            if(!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getIntegral())){
                // The points badge shows only when the item has points, and the second label is
                // fixed text.
                holder.ll_shop_lt_bg.setVisibility(View.VISIBLE);
                holder.ll_shop_integral.setText(findShopList.getExtendsPrototypes().getIntegral());
                holder.ll_shop_integral2.setText("使用积分");
            }else
            {
                holder.ll_shop_lt_bg.setVisibility(View.GONE);
            }

            // A currency sign is added only when a price is present, so an empty price leaves the
            // field blank instead of showing a bare sign.
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getPrice_RMB())) {
                holder.ll_shop_price_rmb.setText("￥"+findShopList.getExtendsPrototypes().getPrice_RMB());
            } else {
                holder.ll_shop_price_rmb.setText("");
            }
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getPrice())) {
                holder.ll_shop_price_usd.setText("$"+findShopList.getExtendsPrototypes().getPrice());
            } else {
                holder.ll_shop_price_usd.setText("");
            }
            if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getLocation())) {
                holder.ll_shop_describe.setText(findShopList.getExtendsPrototypes().getLocation());
            } else {
                holder.ll_shop_describe.setText("");
            }
        } else {
            // Without extended fields, every line that depends on them is blanked and the badge is
            // hidden.
            holder.ll_shop_lt_bg.setVisibility(View.GONE);
            holder.ll_shop_date.setText("");
            holder.ll_shop_price_rmb.setText("");
            holder.ll_shop_price_usd.setText("");
            holder.ll_shop_describe.setText("");
        }

        if (!TextUtils.isEmpty(findShopList.getTitle())) {
            holder.ll_shop_title.setText(findShopList.getTitle());
        } else {
            holder.ll_shop_title.setText("");
        }

        // A new listener is set on each bind and replaces the one left from the holder's previous
        // item.
        holder.ll_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", findShopList.getId());
                bundle.putString("goods_appkey", findShopList.getAppKey());
                ActivityUtils.startActivity(mActivity, GoodsListDetailActivity.class, bundle, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds a row's views. Its constructor binds them through the matching ViewBinder, so each
     * field is set before the adapter uses the holder.
     */
    public static class GoodsDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_shop_SimpleDraweeView)
        ImageView ll_shop_SimpleDraweeView;
        @Bind(R.id.ll_shop_date)
        TextView ll_shop_date;
        @Bind(R.id.ll_shop_integral)
        TextView ll_shop_integral;
        @Bind(R.id.ll_shop_integral2)
        TextView ll_shop_integral2;
        @Bind(R.id.ll_shop_title)
        TextView ll_shop_title;
        @Bind(R.id.ll_shop_price_rmb)
        TextView ll_shop_price_rmb;
        @Bind(R.id.ll_shop_describe)
        TextView ll_shop_describe;
        @Bind(R.id.ll_shop_price_usd)
        TextView ll_shop_price_usd;
        @Bind(R.id.ll_shop)
        LinearLayout ll_shop;
        @Bind(R.id.ll_shop_lt_bg)
        LinearLayout ll_shop_lt_bg;

        public GoodsDetailViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
