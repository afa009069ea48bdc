/*
 * Fragment for the course list. In onCreateView it finds its title, pull-to-refresh layout and
 * RecyclerView; once the activity exists, it styles them from values in Constants.ConstantsValue
 * and hands the loading to WardExcellentCourseAdaoter. Pulling to refresh calls loadFirst again,
 * and scrolling down to the end calls loadNextPage. The adapter holds the data, the paging and the
 * loading dialog; the fragment only starts the loads.
 */
package izx.mwode.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import izx.mwode.R;
import izx.mwode.ui.adapter.WardExcellentCourseAdaoter;
import izx.mwode.utils.Constants;

/**
 * 精品课：课程项目与单节课程列表，下拉刷新重新加载第一页，滑到底部加载下一页。
 */
public class WardExcellentCourseFragment extends Fragment {

    private TextView ward_excellent_course_title;
    private SwipeRefreshLayout ward_excellent_course_srl;
    private RecyclerView ward_excellent_course_rv;
    private WardExcellentCourseAdaoter wardExcellentCourseAdaoter;

    /**
     * Android needs a public no-argument constructor to recreate the fragment from saved state.
     */
    public WardExcellentCourseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_ward_excellent_course, container, false);
        ward_excellent_course_title = (TextView) rootView.findViewById(R.id.ward_excellent_course_title);
        ward_excellent_course_srl = (SwipeRefreshLayout) rootView.findViewById(R.id.ward_excellent_course_srl);
        ward_excellent_course_rv = (RecyclerView) rootView.findViewById(R.id.ward_excellent_course_rv);
        return rootView;
    }

    /**
     * The adapter shows its loading dialog on the activity, so the list is built once the activity
     * exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // The tab text from FINDINIT is the title; if it is empty the layout's text stays.
        if (!TextUtils.isEmpty(Constants.ConstantsValue.jing_pin_ke)) { //设置标题
            ward_excellent_course_title.setText(Constants.ConstantsValue.jing_pin_ke);
            ward_excellent_course_title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (!TextUtils.isEmpty(Constants.ConstantsValue.init_color)) {
            // Expects a string Color.parseColor accepts, such as "#FF6600"; the emptiness check
            // only skips an empty value, and any other value that parseColor rejects throws
            // IllegalArgumentException.
            ward_excellent_course_srl.setColorSchemeColors(Color.parseColor(Constants.ConstantsValue.init_color));
        }

        ward_excellent_course_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        wardExcellentCourseAdaoter = new WardExcellentCourseAdaoter(getActivity());
        ward_excellent_course_rv.setAdapter(wardExcellentCourseAdaoter);
        // The first page is loaded each time onActivityCreated runs, so a recreated fragment
        // fetches page one again.
        wardExcellentCourseAdaoter.loadFirst();

        ward_excellent_course_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter shows its own loading dialog, so the spinner is hidden at once.
                ward_excellent_course_srl.setRefreshing(false);
                wardExcellentCourseAdaoter.loadFirst();
            }
        });
        ward_excellent_course_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down onto the last row asks for the next page.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    wardExcellentCourseAdaoter.loadNextPage();
                }
            }
        });
    }
}
