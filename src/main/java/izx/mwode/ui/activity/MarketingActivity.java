/*
 * Shows a two-column grid of marketing entries under a themed toolbar, and opens the channel
 * management screen when the invite code entry is tapped. onCreate sets the layout and calls
 * initView. initView binds the views, picks the back icon from the global icon theme, reads
 * markType from the intent extras to fill the label and image arrays, then calls initData.
 * initData builds the grid and attaches MarketingAdapter, which reads the two arrays as parallel
 * lists: label i pairs with image i.
 */
package izx.mwode.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.core.BaseActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.view.SpaceItemDecoration;

public class MarketingActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tv_toolbar;
    @Bind(R.id.marketing_rlv)
    RecyclerView marketing_rlv;
    private Bundle bundle;
    //营销活动名称，图片
    private String[] MarketingArr;
    /**
     * Parallel to MarketingArr. onBindViewHolder reads both arrays at the same position, but
     * getItemCount counts only labels, so this array must be at least as long as MarketingArr.
     */
    private int[] MarketingImageArr;
    /**
     * Starts empty and is replaced by the intent's markType only when extras exist.
     */
    private String markType = "";
    private MarketingAdapter marketingAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing);
        initView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tv_toolbar.setText("邀请会员");

        // Theme choice: a null or empty init_icon gives the purple icon, and red, green, blue and
        // purple give their own icon. Any other value, such as "orange", falls back to grey.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_icon)) {
            if ("red".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.red_0007);
            } else if ("green".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.green_0007);
            } else if ("blue".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.blue_0007);
            } else if ("purple".equals(Constants.ConstantsValue.init_icon)) {
                toolbar.setNavigationIcon(R.mipmap.purple_0007);
            } else {
                toolbar.setNavigationIcon(R.mipmap.grey_0007);
            }
        } else {
            toolbar.setNavigationIcon(R.mipmap.purple_0007);
        }

        //设置标题栏左侧的监听事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow only closes this screen.
                MarketingActivity.this.finish();
            }
        });

        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            markType = bundle.getString("markType");
            // Both branches build a single invite code entry and differ only in the icon. "saler"
            // gets purple_0020 and any other markType gets purple_0055.
            if (markType.equals("saler")) {
                MarketingArr = new String[]{"邀请码"};
                MarketingImageArr = new int[]{R.mipmap.purple_0020};
            } else {
                MarketingArr = new String[]{"邀请码"};
                MarketingImageArr = new int[]{R.mipmap.purple_0055};
            }
        }
        initData();
    }

    @Override
    protected void initData() {
        // Two spans per row, so the single entry fills the left column of the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(marketing_rlv.getContext(), 2);
        marketing_rlv.setLayoutManager(gridLayoutManager);
        marketing_rlv.addItemDecoration(new SpaceItemDecoration(2));
        // The adapter reads the arrays only when the RecyclerView asks for items, so initView must
        // fill them before this runs.
        marketingAdapter = new MarketingAdapter();
        marketing_rlv.setAdapter(marketingAdapter);


    }

    /**
     * As an inner class, the adapter reads MarketingArr and MarketingImageArr from the activity
     * directly and keeps no data of its own.
     */
    class MarketingAdapter extends RecyclerView.Adapter<MarketingAdapter.GoodsDetailViewHolder> {

        @Override
        public GoodsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates item_grid with the parent for layout params but does not attach it, because
            // the RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
            final GoodsDetailViewHolder vh = new GoodsDetailViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(GoodsDetailViewHolder holder, final int position) {
            holder.item_grid_text.setText(MarketingArr[position]);
            holder.item_grid_imgurl.setImageResource(MarketingImageArr[position]);
            // The listener captures position. The label at that position decides the action: only
            // the invite code label opens ChannelManagementActivity, with an empty Bundle, and any
            // other label does nothing.
            holder.item_grid_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if ("邀请码".equals(MarketingArr[position])) {
                        ActivityUtils.startActivity(MarketingActivity.this, ChannelManagementActivity.class, bundle, false);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The label count sets the number of cells, which is 1 with the arrays built in
            // initView.
            return MarketingArr.length;
        }

        /**
         * Holds one grid cell. Its constructor binds the three views through ButterKnife before
         * the adapter fills them.
         */
        public class GoodsDetailViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_grid_text)
            TextView item_grid_text;//图标文件名
            @Bind(R.id.item_grid_imgurl)
            ImageView item_grid_imgurl;//图标图片
            @Bind(R.id.item_grid_ll)
            LinearLayout item_grid_ll;

            public GoodsDetailViewHolder(View contentView) {
                super(contentView);
                ButterKnife.bind(this, contentView);
            }
        }
    }
}
