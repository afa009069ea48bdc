/*
 * Shows one project's live courses as a paged RecyclerView list, fetching each page from the
 * server and, separately, the shop ids the current user has bought or has in sales. The
 * constructor starts the purchase request at once, while loadFirst and loadNextPage drive the page
 * requests that fill the shared list and refresh the adapter. When a row is bound, a shop id found
 * in that set swaps the price block for a play button that opens the video; otherwise the price or
 * a free label is shown. Tapping the row opens the detail screen for that courseware id.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.CourseForUser;
import izx.mwode.bean.CourseLiveList;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.activity.CourseLiveListDetailActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.JumpUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description :课程直播列表Adapter
 */

public class CourseLiveListAdapter extends RecyclerView.Adapter<CourseLiveListAdapter.ViewHolder> {
    /**
     * Holds the last non-empty courseware title seen by onBindViewHolder. It is shared by all
     * rows, so a row whose own title is empty reuses the title of the row bound before it.
     */
    private String title = "";
    private Activity mActivity;
    private List<CourseLiveList.CourseLiveListData> list;
    /**
     * Zero-based page index sent as pageIndex. loadFirst resets it and loadNextPage raises it.
     */
    private int page;
    private String projectId;
    /**
     * Shop ids from the purchase request, buy results followed by sales. The list stays empty
     * until that response arrives.
     */
    private List<String> forUserStrId;
    /**
     * Image view outside the list that receives the project's topic image from each successful
     * page response.
     */
    private ImageView rool_view_pager;

    //课程直播列表构造方法
    public CourseLiveListAdapter(Activity mActivity, ImageView rool_view_pager, String projectId) {
        this.mActivity = mActivity;
        this.projectId = projectId;
        this.rool_view_pager = rool_view_pager;
        list = new ArrayList<>();
        forUserStrId = new ArrayList<>();
        // The purchase request is asynchronous, so rows bound before its reply see an empty id set
        // and show the price block. The reply itself does not refresh the list.
        getCourseForUser();
    }


    @Override
    public CourseLiveListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_live_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CourseLiveList.CourseLiveListData courseLiveProjectResult = list.get(position);
        if (!TextUtils.isEmpty(courseLiveProjectResult.getCoursewareTitle())) {
            title = courseLiveProjectResult.getCoursewareTitle();
            holder.course_live_list_title.setText(courseLiveProjectResult.getCoursewareTitle());
        }
        // 绑定时的标题，避免点击时取到最后绑定项的标题
        final String videoTitle = title;

        // Both branches set ll2 and the course button explicitly because holders are recycled and
        // may carry the other state from a previous row.
        if (forUserStrId != null && forUserStrId.size() > 0) {//课程
            if (forUserStrId.contains(courseLiveProjectResult.getShopId())) {//有
                holder.course_live_list_ll2.setVisibility(View.GONE);
                holder.course_live_list_course.setVisibility(View.VISIBLE);
                holder.course_live_list_course.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.goToVideoPlayer(mActivity, holder.course_live_list_course, courseLiveProjectResult.getCoursewareUrl(), videoTitle);
                    }
                });
            } else {//没有
                holder.course_live_list_ll2.setVisibility(View.VISIBLE);
                holder.course_live_list_course.setVisibility(View.GONE);
                // Livefor is treated as a price string. "0" shows the free label in green, and any
                // other value is prefixed with the yuan sign in red, so "25" becomes ￥25. An empty
                // value leaves the previous text in place.
                if (!TextUtils.isEmpty(courseLiveProjectResult.getLivefor())) {
                    if ("0".equals(courseLiveProjectResult.getLivefor())) {//免费
                        holder.course_live_list_price.setText("免费");
                        holder.course_live_list_price.setTextColor(Color.parseColor("#00BE00"));
                    } else {
                        holder.course_live_list_price.setText("￥" + courseLiveProjectResult.getLivefor());
                        holder.course_live_list_price.setTextColor(Color.parseColor("#ff0000"));
                    }
                }
            }
        } else {//没有
            holder.course_live_list_ll2.setVisibility(View.VISIBLE);
            holder.course_live_list_course.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(courseLiveProjectResult.getLivefor())) {
                if ("0".equals(courseLiveProjectResult.getLivefor())) {//免费
                    holder.course_live_list_price.setText("免费");
                    holder.course_live_list_price.setTextColor(Color.parseColor("#00BE00"));
                } else {
                    holder.course_live_list_price.setText("￥" + courseLiveProjectResult.getLivefor());
                    holder.course_live_list_price.setTextColor(Color.parseColor("#ff0000"));
                }
            }
        }

        if (!TextUtils.isEmpty(courseLiveProjectResult.getCoursewareTopics())) {
            GlideImage.setImage(mActivity, courseLiveProjectResult.getCoursewareTopics(), holder.course_live_list_imgurl);
        } else {
            // Clearing the drawable stops a recycled holder from showing the previous row's cover.
            holder.course_live_list_imgurl.setImageDrawable(null);
        }

        holder.course_live_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the item captured at bind time, not from the holder's
                // current position.
                toDetail(courseLiveProjectResult.getId());
            }
        });

    }

    /**
     * Starts the detail activity with the courseware id under the key coursewareId.
     */
    private void toDetail(String coursewareId) {
        Bundle bundle = new Bundle();
        bundle.putString("coursewareId", coursewareId);
        ActivityUtils.startActivity(mActivity, CourseLiveListDetailActivity.class, bundle, false);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.course_live_list_imgurl)
        ImageView course_live_list_imgurl;
        @Bind(R.id.course_live_list_title)
        TextView course_live_list_title;
        @Bind(R.id.course_live_list_cotent)
        TextView course_live_list_cotent;
        @Bind(R.id.course_live_list_price)
        TextView course_live_list_price;
        @Bind(R.id.course_live_list_course)
        TextView course_live_list_course;
        @Bind(R.id.course_live_list_ll)
        LinearLayout course_live_list_ll;
        @Bind(R.id.course_live_list_ll2)
        LinearLayout course_live_list_ll2;

        public ViewHolder(View contentView) {
            super(contentView);
            // ButterKnife.bind fills the annotated fields through the generated view binder, so a
            // row layout lacking any of these ids fails here.
            ButterKnife.bind(this, contentView);
        }


    }


    /**
     * Restarts from page 0. The list is only cleared once that page's response brings at least one
     * item.
     */
    public void loadFirst() {
        page = 0;
        initData();
    }

    /**
     * Raises page before requesting, so a failed or empty response still advances the counter and
     * the next call asks for the page after it.
     */
    public void loadNextPage() {
        page++;
        initData();
    }

    private void initData() {
        // Without a connection nothing is sent and the list stays as it is.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCOURSELIVELIST;
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            map.put("appKey", App.AppKey);
            map.put("pageIndex", page);
            map.put("pageSize", Constants.ConstantsValue.pageSize);
            // SpotsCallBack takes the activity and a loading message, and the response arrives in
            // onSuccess as a CourseLiveList.
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<CourseLiveList>(mActivity, "正在加载数据...") {
                @Override
                public void onSuccess(Response response, CourseLiveList listResult) {
                    LogHelper.i("devlog", "课程直播列表->获取成功");
                    if (!TextUtils.isEmpty(listResult.getResult().getProjectTopics()) && !TextUtils.isEmpty(listResult.getResult().getProjectTopics())) {
                        GlideImage.setImage(mActivity, listResult.getResult().getProjectTopics(), rool_view_pager);
                    }
                    // An empty or missing page changes nothing, so on page 0 the old rows remain.
                    // Otherwise page 0 replaces the rows and later pages append; for example, two
                    // full pages give 2 × pageSize rows.
                    if (listResult.getResult().getCourseLiveList() != null && listResult.getResult().getCourseLiveList().size() > 0) {
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(listResult.getResult().getCourseLiveList());
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged, and the list and page counter are left as they
                    // are.
                    LogHelper.i("devlog", "课程直播列表->获取失败");

                }
            });
        }
    }

    /**
     * Posts the token key and merges the buyResult and sales id lists into forUserStrId, which
     * onBindViewHolder checks against each row's shop id. A null result adds nothing.
     */
    private void getCourseForUser() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCOURSEFORUSER;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<CourseForUser>(App.getContext()) {
                @Override
                public void onSuccess(Response response, CourseForUser listResult) {
                    LogHelper.i("devlog", "课程中心->用户购买信息->获取成功");
                    if (listResult.getResult() != null) {
                        forUserStrId.addAll(listResult.getResult().getBuyResult());
                        forUserStrId.addAll(listResult.getResult().getSales());
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "课程中心->用户购买信息->获取失败");
                }
            });

        }
    }


}
