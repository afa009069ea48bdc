/*
 * Loads the brands of a category page by page from the FINDCATEGORYLIST endpoint and shows each
 * brand as a row. A row has a background image sized to the screen width, a logo and a colored
 * summary. loadFirst resets the page to 0 and loadNextPage advances it. Both call initData, which
 * posts the request and, on success, replaces or extends the list and refreshes the view. Every
 * outcome reports to the two callbacks given to the constructor: first the result callback with
 * code 1001 or 1003, then loadFinish.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import izx.mwode.bean.FindCategoryList;
import izx.mwode.callback.LoadFinishCallBack;
import izx.mwode.callback.LoadResultCallBack;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ScreenUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*品牌分类下的品牌列表
*
* */

public class FindCategoryListAdapter extends RecyclerView.Adapter<FindCategoryListAdapter.ViewHolder>{

    private Activity mActivity;
    private List<FindCategoryList.FindCategoryListData> list;
    /**
     * Zero-based page index sent as PageIndex; only loadFirst and loadNextPage change it.
     */
    private int page;
    private LoadFinishCallBack mLoadFinisCallBack;
    private LoadResultCallBack mLoadResultCallBack;

    public FindCategoryListAdapter(Activity activity,LoadFinishCallBack loadFinisCallBack,LoadResultCallBack loadResultCallBack){
        mActivity =  activity;
        mLoadFinisCallBack = loadFinisCallBack;
        mLoadResultCallBack = loadResultCallBack;
        // Starts empty and is never reassigned; page 0 replaces its contents and later pages
        // extend them.
        list = new ArrayList<>();
    }

    @Override
    public FindCategoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_category_list, parent, false);
        FindCategoryListAdapter.ViewHolder vh = new FindCategoryListAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(FindCategoryListAdapter.ViewHolder holder, final int position) {

        final FindCategoryList.FindCategoryListData findCategoryListData = list.get(position);

        /*获取windows宽度*/
        int screenWidth = ScreenUtil.getInstance(App.getContext()).getWidth();
        /*背景图片宽高比, 按屏幕宽度算出显示高度 */
        double scale = Double.parseDouble(findCategoryListData.getBackgroudWidth()) / Double.parseDouble(findCategoryListData.getBackgroudHeight());
        // Both size strings must parse as numbers, or parseDouble throws during binding. For
        // example, a 750 by 375 background gives a scale of 2.0, so on a screen 1080 pixels wide
        // the image is 1080 by 540. The cast to int drops any fraction of the height.
        double showImgHeight = screenWidth/scale;
        /*根据图片比例,直接生成布局
        * 宽,高*/
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (int) showImgHeight);
        // These are LinearLayout params, so the image's parent in item_find_category_list has to
        // be a LinearLayout.
        holder.ifcl_simpledraweeview.setLayoutParams(params);

        if(!TextUtils.isEmpty(findCategoryListData.getBackgroundImage()))
            GlideImage.display(mActivity,holder.ifcl_simpledraweeview,findCategoryListData.getBackgroundImage());

        if(!TextUtils.isEmpty(findCategoryListData.getLogoImage()))
            GlideImage.display(mActivity,holder.ifcl_title,findCategoryListData.getLogoImage());


        if(!TextUtils.isEmpty(findCategoryListData.getSummary()))
            holder.ifcl_content.setText(findCategoryListData.getSummary());

        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
        // any other string, so the server's summary color must use such a form.
        if(!TextUtils.isEmpty(findCategoryListData.getSummaryColor()))
        {
            holder.ifcl_content.setTextColor(Color.parseColor(findCategoryListData.getSummaryColor()));
            holder.tv_more.setTextColor(Color.parseColor(findCategoryListData.getSummaryColor()));
        }

        holder.rl_item_find.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
            }
        });

    }

    private void toGoodsList(String title,String appkey,String ShopCategory) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("Appkey", appkey);
        bundle.putString("ShopCategory", ShopCategory);
        ActivityUtils.startActivity(mActivity,GoodsListActivity.class,bundle,false);
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    public void loadFirst() {
        // Resetting to 0 makes initData clear the old rows before it adds the first page.
        page = 0;
        initData();
    }

    public void loadNextPage() {
        // Appends to the current rows. Because page starts at 0, calling this before loadFirst
        // requests page 1.
        page++;
        initData();
    }

    private void initData() {

        if(NetWorkUtil.isNetWorkConnected(App.getContext())) {

            // The request carries AppKey, the page index and the fixed page size as parameters.
            String url = Constants.API.FINDCATEGORYLIST;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("AppKey", App.AppKey);
            map.put("PageIndex", page);
            map.put("pageSize",Constants.ConstantsValue.pageSize);

            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<FindCategoryList>(mActivity,"正在加载数据...") {
                @Override
                public void onSuccess(Response response, FindCategoryList listResult) {
                    LogHelper.i("devlog", "体验店列表->获取成功");
                    if (listResult.isResult()) {

                        // Both callbacks fire before the list changes, so a listener that reads
                        // the adapter here still sees the old rows.
                        mLoadResultCallBack.onSuccess(1001, null);
                        mLoadFinisCallBack.loadFinish(null);

                        // Page 0 replaces the rows, and any later page appends its items after the
                        // ones already shown.
                        if (page == 0) {
                            list.clear();
                        }

                        list.addAll(listResult.getData());

                        notifyDataSetChanged();

                    } else {
                        // A response whose result is false is treated as a failure, with the same
                        // code 1003 and message as a transport error.
                        mLoadResultCallBack.onError(1003, "加载失败，请检查网络 ⊙﹏⊙");
                        mLoadFinisCallBack.loadFinish(null);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "体验店列表->获取失败");
                    mLoadResultCallBack.onError(1003, "加载失败，请检查网络 ⊙﹏⊙");
                    mLoadFinisCallBack.loadFinish(null);
                }
            });
        }else {
            // Without a connection no request is sent. The callbacks still report code 1001 and
            // finish, and a first-page load empties the list.
            mLoadResultCallBack.onSuccess(1001, null);
            mLoadFinisCallBack.loadFinish(null);
            if (page == 0) {
                list.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holds a brand row's views, which the constructor binds through the matching ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ifcl_simpledraweeview)
        ImageView ifcl_simpledraweeview;
        @Bind(R.id.ifcl_title)
        ImageView  ifcl_title;
        @Bind(R.id.ifcl_content)
        TextView ifcl_content;
        @Bind(R.id.tv_more)
        TextView tv_more;
        @Bind(R.id.rl_item_find)
        RelativeLayout rl_item_find;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
