/*
 * Shows a paged list of goods packages in a RecyclerView and opens a detail screen when a row is
 * tapped. loadFirst or loadNextPage sets the page counter and calls initData, which posts the
 * category, data source, position and page to the goods-list API. On success the results replace
 * or extend Newlist, and the whole list is redrawn. onBindViewHolder then fills each
 * item_shop_list row from one NewGoodsListData, clearing or hiding any field whose value is
 * missing so that recycled rows show no leftover content.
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

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.NewGoodsList;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDreamPackageAdapter extends RecyclerView.Adapter<NewDreamPackageAdapter.ViewHolder> {
    /**
     * Context for image loading, the request callback and starting the detail activity.
     */
    private Activity mActivity;
    /**
     * Rows in display order. Only the success callback writes to it, and it calls
     * notifyDataSetChanged afterwards.
     */
    private List<NewGoodsList.NewGoodsListData> Newlist;
    /**
     * A request filter fixed at construction and sent with every page as the "position" parameter.
     * It is unrelated to the adapter position passed to onBindViewHolder.
     */
    private String position;
    private String Category;
    private String dataSource;
    /**
     * Zero-based page index sent as pageIndex. loadFirst sets it to 0, and loadNextPage adds one
     * before each request.
     */
    private int page;

    /**
     * The list starts empty, so nothing shows until loadFirst succeeds.
     */
    public NewDreamPackageAdapter(Activity mActivity,String Category, String dataSource,String position) {
        this.mActivity=mActivity;
        this.Category=Category;
        this.dataSource=dataSource;
        this.position=position;
        Newlist = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder may be recycled from another row, so every view below is set on every path,
        // either with data or cleared.
        final NewGoodsList.NewGoodsListData findShopList = Newlist.get(position);
        //长宽比，以16：9为标准
        ImageUtils.AspectRatio16_9_RelativeLayout(holder.ll_shop_SimpleDraweeView);
        // An empty logo URL clears the image rather than leaving the previous row's picture.
        if (!TextUtils.isEmpty(findShopList.getLogoUrl())) {
            GlideImage.setImage(mActivity, findShopList.getLogoUrl(), holder.ll_shop_SimpleDraweeView);
        } else {
            holder.ll_shop_SimpleDraweeView.setImageDrawable(null);
        }
            // Without this block, date, price and location are cleared and the points are hidden.
            if (findShopList.getExtendsPrototypes()!=null){
                if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getValidityDate())){
                    holder.ll_shop_date.setText(findShopList.getExtendsPrototypes().getValidityDate()+"  "+findShopList.getExtendsPrototypes().getArrivalDays());
                    // Measuring with UNSPECIFIED specs gives the text's natural width. The box is
                    // then sized to two thirds of it: a measured 300 px gives 300 / 1.5 = 200 px
                    // wide, with a fixed height of 90 px and a 30 px top margin, all in raw
                    // pixels.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    //重新测量
                    holder.ll_shop_date.measure(w, h);
                    int measuredWidth = holder.ll_shop_date.getMeasuredWidth();
                    LogHelper.i("textview宽度",""+measuredWidth);
                    double Width=(int)measuredWidth/1.5;
                    // The new RelativeLayout params replace the view's previous params object, so
                    // they carry only this size and margin.
                    RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams((int)Width,90);
                    layoutParams.setMargins(0, 30, 0, 0);
                    holder.ll_shop_date.setLayoutParams(layoutParams);
                } else {
                    holder.ll_shop_date.setText("");
                }
                // When an integral value is present, the points box shows the value and a fixed
                // label. Without it the whole box is hidden.
                if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getIntegral())) {
                    holder.ll_shop_lt_bg.setVisibility(View.VISIBLE);
                    holder.ll_shop_integral.setText(findShopList.getExtendsPrototypes().getIntegral());
                    holder.ll_shop_integral2.setText("使用积分");
                }else {
                    holder.ll_shop_lt_bg.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getPrice())) {
                    // The price gets a "$ " prefix, so a value of 20 reads "$ 20".
                    holder.ll_shop_price_usd.setText("$ " + findShopList.getExtendsPrototypes().getPrice()+"");
                } else {
                    holder.ll_shop_price_usd.setText("");
                }
                if (!TextUtils.isEmpty(findShopList.getExtendsPrototypes().getLocation())){
                    holder.ll_shop_describe.setText(findShopList.getExtendsPrototypes().getLocation());
                } else {
                    holder.ll_shop_describe.setText("");
                }
            } else {
                holder.ll_shop_lt_bg.setVisibility(View.GONE);
                holder.ll_shop_date.setText("");
                holder.ll_shop_price_usd.setText("");
                holder.ll_shop_describe.setText("");
            }
        if (!TextUtils.isEmpty(findShopList.getTitle())) {
            holder.ll_shop_title.setText(findShopList.getTitle());
        } else {
            holder.ll_shop_title.setText("");
        }

        // A new listener is set on each bind, so a recycled row opens the item now bound to it,
        // not the one it showed before.
        holder.ll_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGoodsDetail(findShopList.getId(), findShopList.getAppKey());
            }
        });
    }

    @Override
    public int getItemCount() {
        return Newlist.size();
    }

    /**
     * The goods id and app key travel in the Bundle under goods_id and goods_appkey, the names the
     * receiving screen has to look up.
     */
    private void toGoodsDetail(String goods_id, String goods_appkey) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        bundle.putString("goods_appkey", goods_appkey);
        ActivityUtils.startActivity(mActivity, GoodsListDetailActivity.class, bundle, false);
    }

    public void loadFirst() {
        page = 0;
        initData();
    }

    /**
     * The page advances before the request, so the counter has moved on even if the request is
     * then skipped.
     */
    public void loadNextPage() {
        page++;
        initData();
    }

    private void initData() {
        // Without a connection nothing is sent and no callback runs, so the list stays as it was.
        if (!NetWorkUtil.isNetWorkConnected(App.getContext())) {
            return;
        }
        String url = Constants.API.GETMALLGOODSLIST;
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", App.AppKey);
        map.put("pageIndex", page);
        map.put("pageSize", Constants.ConstantsValue.pageSize);
        map.put("category", Category);
        map.put("dataSource", dataSource);
        map.put("position", position);
        OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<NewGoodsList>(mActivity,"正在加载数据...") {
            @Override
            public void onSuccess(Response response, NewGoodsList listResult) {
                LogHelper.i("alexm", "新版套餐数据->获取成功");
                // A null or empty result changes nothing, even for page 0, so a first load that
                // returns no rows keeps the old rows on screen.
                if (listResult.getResult() == null || listResult.getResult().size() <= 0) {
                } else {
                    // Page 0 replaces the rows and later pages append, so two pages of 10 give 20
                    // rows. The whole set is then redrawn.
                    if (page == 0) {
                        Newlist.clear();
                    }
                    Newlist.addAll(listResult.getResult());
                    notifyDataSetChanged();
                }
            }

            // A failure is only logged; the rows are left unchanged.
            @Override
            public void onError(Response response, int code, Exception e) {
                LogHelper.i("alexm", "新版套餐数据->获取失败");
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View contentView) {
            super(contentView);
            // Binding in the constructor means the fields are set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, contentView);
        }
    }
}
