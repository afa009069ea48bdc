/*
 * Shows a paged list of courses and projects and opens the matching screen when a row is tapped.
 * loadFirst and loadNextPage set the zero-based page and call initData, which posts a request for
 * type "course"; its callback clears the list on page 0, appends the results and refreshes the
 * RecyclerView, and onBindViewHolder then fills each row from that list. A tap on a "project" row
 * goes to CourseLiveListActivity, and any other row goes to CourseLiveListDetailActivity.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.CourseLiveProject;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SpotsCallBack;
import izx.mwode.ui.activity.CourseLiveListActivity;
import izx.mwode.ui.activity.CourseLiveListDetailActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants.API;
import izx.mwode.utils.Constants.ConstantsValue;
import izx.mwode.utils.ImageUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WardExcellentCourseAdaoter extends RecyclerView.Adapter<WardExcellentCourseAdaoter.ViewHolder> {

    private Activity mActivity;
    private int page;
    /**
     * Rows in display order; only the response callback changes it.
     */
    private List<CourseLiveProject.CourseLiveProjectResult> list;


    public WardExcellentCourseAdaoter(Activity activity) {
        mActivity = activity;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ward_excellent_course, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseLiveProject.CourseLiveProjectResult courseLiveProjectResult = list.get(position);
        // An empty title leaves the TextView unchanged rather than clearing it.
        if (!TextUtils.isEmpty(courseLiveProjectResult.getTitle())) {
            holder.item_ward_excellent_course_title.setText(courseLiveProjectResult.getTitle());
        }

        // The description view collapses with GONE when empty, so the row shrinks.
        if (!TextUtils.isEmpty(courseLiveProjectResult.getDescribe())) {
            holder.item_ward_excellent_course_content.setText(courseLiveProjectResult.getDescribe());
            holder.item_ward_excellent_course_content.setVisibility(View.VISIBLE);
        } else {
            holder.item_ward_excellent_course_content.setVisibility(View.GONE);
        }
        // When a cover URL exists, the view is first passed to ImageUtils.AspectRatio16_9 and an
        // animation from R.anim.find_know_image_animation is attached on every bind; without a URL
        // the image is cleared so a recycled row shows no old picture.
        if (!TextUtils.isEmpty(courseLiveProjectResult.getTopics())) {
            ImageUtils.AspectRatio16_9(holder.item_ward_excellent_course_imgurl);
            GlideImage.setImage(mActivity, courseLiveProjectResult.getTopics(), holder.item_ward_excellent_course_imgurl);
            Animation animationFadeIn = AnimationUtils.loadAnimation(mActivity, R.anim.find_know_image_animation);
            holder.item_ward_excellent_course_imgurl.setAnimation(animationFadeIn);
        } else {
            holder.item_ward_excellent_course_imgurl.setImageDrawable(null);
        }
        holder.item_ward_excellent_course_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact type "project" opens the project list; null or any other type is
                // treated as a single courseware.
                if ("project".equals(courseLiveProjectResult.getType())) {
                    toCourseLiveList(courseLiveProjectResult.getId(), courseLiveProjectResult.getTitle());
                } else {
                    toDetail(courseLiveProjectResult.getId());
                }
            }
        });
    }

    /**
     * The project id and title are sent under the keys projectId and title.
     */
    private void toCourseLiveList(String projectId, String title) {
        Bundle data = new Bundle();
        data.putString("projectId", projectId);
        data.putString("title", title);
        ActivityUtils.startActivity(mActivity, CourseLiveListActivity.class, data, false);
    }

    /**
     * The item id is sent under the key coursewareId.
     */
    private void toDetail(String coursewareId) {
        Bundle data = new Bundle();
        data.putString("coursewareId", coursewareId);
        ActivityUtils.startActivity(mActivity, CourseLiveListDetailActivity.class, data, false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void loadFirst() {
        page = 0;
        initData();
    }

    public void loadNextPage() {
        // The page advances before the request and is not undone on a failure or empty result.
        page++;
        initData();
    }

    private void initData() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = API.GETCOURSELIVEPROJECT;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("type", "course");
            map.put("appKey", App.AppKey);
            map.put("pageIndex", page);
            map.put("pageSize", ConstantsValue.pageSize);
            OkHttpHelper.getInstance().post(url, map, new SpotsCallBack<CourseLiveProject>(
                    mActivity, "正在加载数据...") {
                @Override
                public void onSuccess(Response response, CourseLiveProject listResult) {
                    LogHelper.i("devtag", "沃德精品课->获取成功");
                    // A null or empty result changes nothing, even on page 0, so a first load with
                    // no data keeps the old rows; page is read when the reply arrives.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(listResult.getResult());
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devtag", "沃德精品课->获取失败");
                }
            });
        }
    }

    /**
     * Static holder; ButterKnife.bind fills its annotated fields through
     * WardExcellentCourseAdaoter$ViewHolder$$ViewBinder, so each id must exist in
     * item_ward_excellent_course.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_ward_excellent_course_imgurl)
        ImageView item_ward_excellent_course_imgurl;
        @Bind(R.id.item_ward_excellent_course_title)
        TextView item_ward_excellent_course_title;
        @Bind(R.id.item_ward_excellent_course_content)
        TextView item_ward_excellent_course_content;
        @Bind(R.id.item_ward_excellent_course_ll)
        LinearLayout item_ward_excellent_course_ll;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
