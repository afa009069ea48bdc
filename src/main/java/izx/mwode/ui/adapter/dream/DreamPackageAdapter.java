/*
 * Lists mall goods in a RecyclerView, each row showing a category, title, rounded logo, location,
 * date line and optional points badge. addData replaces the list that getItemCount and
 * onBindViewHolder read by position. When a date is shown, its text view is measured and resized
 * by hand. Tapping a row opens the goods detail screen with the goods id and the app key.
 */
package izx.mwode.ui.adapter.dream;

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
import izx.mwode.bean.TravelPackage;
import izx.mwode.core.App;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.List;

public class DreamPackageAdapter extends RecyclerView.Adapter<DreamPackageAdapter.ViewHolder> {
    private List<TravelPackage.Mall_Goods_ListResult> list;
    private Activity mActivity;

    public DreamPackageAdapter(Activity activity) {
        mActivity = activity;
        list = new ArrayList<>();
    }

    /**
     * Clears then copies, so each call replaces every row; a null argument throws after the clear.
     */
    public void addData(List<TravelPackage.Mall_Goods_ListResult> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dream_package, parent, false);
        ViewHolder holder = new ViewHolder(contentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TravelPackage.Mall_Goods_ListResult mall_goods_listResult = list.get(position);

        // Category and title are written only when non-empty, so an empty value leaves the text
        // the view already had.
        if (!TextUtils.isEmpty(mall_goods_listResult.getCategoryName())) {
            holder.dream_package_tvType.setText(mall_goods_listResult.getCategoryName());
        }
        if (!TextUtils.isEmpty(mall_goods_listResult.getTitle())) {
            holder.dream_package_tvTitle.setText(mall_goods_listResult.getTitle());
        }
        String ImgUrl = "";
        if (!TextUtils.isEmpty(mall_goods_listResult.getLogoUrl())) {
            ImgUrl = mall_goods_listResult.getLogoUrl();
        }
        GlideImage.setImageCropRound(mActivity, ImgUrl, R.mipmap.no_img_pig, R.mipmap.no_img_pig, holder.dream_package_ivImageUrl);
        // A null prototypes object skips location, date and points, leaving those views and the
        // badge visibility unchanged.
        if (mall_goods_listResult.getExtendsPrototypes() != null) {
            if (!TextUtils.isEmpty(mall_goods_listResult.getExtendsPrototypes().getLocation())) {
                holder.dream_package_tvContent.setText(mall_goods_listResult.getExtendsPrototypes().getLocation());
            }
            if (!TextUtils.isEmpty(mall_goods_listResult.getExtendsPrototypes().getValidityDate())) {
                // The date line is the validity date, two spaces, then the arrival days joined by
                // string concatenation.
                holder.dream_package_tvDate.setText(mall_goods_listResult.getExtendsPrototypes().getValidityDate() + "  " + mall_goods_listResult.getExtendsPrototypes().getArrivalDays());
                // Size 0 with UNSPECIFIED lets measure report the text's natural width with no
                // parent limit.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                holder.dream_package_tvDate.measure(w, h);

                int width = holder.dream_package_tvDate.getMeasuredWidth();
                LogHelper.i("textview宽度",""+width);
                // The width is divided by 1.5 and then truncated by the int cast: a measured 301
                // px gives 200.67, then 200 px.
                double Helfwidth = ((double) width)/1.5;


                // The new params replace the existing ones with that width, a fixed height of 90
                // and a top margin of 30, all in pixels.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) Helfwidth, 90);
                layoutParams2.setMargins(0, 30, 0, 0);
                holder.dream_package_tvDate.setLayoutParams(layoutParams2);
            }

            // A non-empty points value shows the badge with the value and a fixed label; otherwise
            // the badge is hidden, so a recycled row does not keep an old badge.
            if (!TextUtils.isEmpty(mall_goods_listResult.getExtendsPrototypes().getIntegral())) {
                holder.dream_package_llBg.setVisibility(View.VISIBLE);
                holder.dream_package_tvIntegral.setText(mall_goods_listResult.getExtendsPrototypes().getIntegral());
                holder.dream_package_tvIntegral2.setText("积分");
            } else {
                holder.dream_package_llBg.setVisibility(View.GONE);
            }
        }


        holder.dream_package_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGoodsDetail(mall_goods_listResult.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dream_package_ll)
        LinearLayout dream_package_ll;
        @Bind(R.id.dream_package_llBg)
        LinearLayout dream_package_llBg;
        @Bind(R.id.dream_package_ivImageUrl)
        ImageView dream_package_ivImageUrl;
        @Bind(R.id.dream_package_tvType)
        TextView dream_package_tvType;
        @Bind(R.id.dream_package_tvTitle)
        TextView dream_package_tvTitle;
        @Bind(R.id.dream_package_tvContent)
        TextView dream_package_tvContent;
        @Bind(R.id.dream_package_tvDate)
        TextView dream_package_tvDate;
        @Bind(R.id.dream_package_tvIntegral)
        TextView dream_package_tvIntegral;
        @Bind(R.id.dream_package_tvIntegral2)
        TextView dream_package_tvIntegral2;


        public ViewHolder(View contentView) {
            super(contentView);
            // Fills the nine @Bind fields from the row view; they stay null until this runs.
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * 产品详情
     */
    private void toGoodsDetail(String goods_id) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        // Sends App.AppKey alongside the id, so the receiving screen reads both keys from the
        // Bundle.
        bundle.putString("goods_appkey", App.AppKey);
        ActivityUtils.startActivity(mActivity, GoodsListDetailActivity.class, bundle, false);
    }
}
