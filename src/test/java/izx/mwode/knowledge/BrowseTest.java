/*
 * Browses knowledge content. It covers the 推荐 tab's channel tabs, banner, paging and refresh,
 * using notes the test creates, and a project page opened through its extras. Expected counts come
 * from the server through FINDKNOW, so they follow whatever data is seeded.
 */
package izx.mwode.knowledge;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import izx.mwode.Host;
import izx.mwode.core.App;
import izx.mwode.ui.activity.ConsultationActivity;
import izx.mwode.ui.activity.MainActivity;
import izx.mwode.utils.Constants;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /** 推荐 tab: a tab per channel, the banner over the first channel's list, refresh, paging to the end. */
    @Test
    public void knowledgeTabListsChannelsBannerAndPagesToTheEnd() {
        Host.login("13977070001");
        // Eight extra notes make the list longer than one page, so that paging has something to
        // load.
        for (int i = 0; i < 8; i++) Notes.create(Constants.ConstantsValue.tokenkey, "浏览测试" + i);
        Host host = Host.launch();
        host.waitFor(2000);
        host.until(() -> host.top() instanceof MainActivity && host.shows("fragment_consultation_tab")
                && ((TabLayout) host.find("fragment_consultation_tab")).getTabCount() == 5);
        TabLayout tabs = (TabLayout) host.find("fragment_consultation_tab");
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("公告", tabs.getTabAt(4).getText());
        host.until(() -> host.shows("rool_view_pager")
                && ((LoopPagerAdapter) ((RollPagerView) host.find("rool_view_pager")).getViewPager().getAdapter()).getHintCount() == 3);
        RecyclerView list = (RecyclerView) host.find("overall_XRecylcerView");

        int total = Host.post("FINDKNOW", "appKey=mwode&creatorId=&channelKey=").getAsJsonArray("result").size();
        // The adapter holds one item besides the notes, so the first page is 1 + pageSize and the
        // full list is 1 + total. The scroll is repeated until the last page has arrived.
        host.until(() -> list.getAdapter().getItemCount() == 1 + Constants.ConstantsValue.pageSize);
        host.until(() -> {
            list.scrollBy(0, 100000);
            return list.getAdapter().getItemCount() == 1 + total;
        });
        // Three more scrolls past the end must load nothing further, so the count stays at 1 +
        // total.
        for (int i = 0; i < 3; i++) {
            list.scrollBy(0, 100000);
            host.waitFor(300);
        }
        assertEquals(1 + total, list.getAdapter().getItemCount());

        Notes.create(Constants.ConstantsValue.tokenkey, "刚刚发布的游记");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) host.find("overall_SwipeRefreshLayout");
        // Calls the listener stored in the layout's mListener field directly, in place of a
        // pull-to-refresh gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        list.scrollToPosition(1);
        host.until(() -> host.shows("刚刚发布的游记"));
        // Selecting tab 3 switches channel, and that channel's list must show 杭州小吃地图.
        tabs.getTabAt(3).select();
        host.until(() -> host.shows("杭州小吃地图"));
    }

    /** A project's page (banner link "5;pr1"): its header picture and its articles. */
    @Test
    public void projectPageListsItsArticlesUnderItsPicture() {
        Host host = Host.start(new Intent(App.getContext(), ConsultationActivity.class)
                .putExtra("projectId", "pr1").putExtra("title", "江南水乡专题"));
        assertEquals("江南水乡专题", host.text("tv_toolbar"));
        ImageView picture = (ImageView) host.find("activity_consultation_headImage");
        // Glide keeps its Request in the view's tag. The wait ends once that request is complete
        // and the list holds two items.
        host.until(() -> picture.getTag() instanceof Request && ((Request) picture.getTag()).isComplete()
                && ((RecyclerView) host.find("overall_XRecylcerView")).getAdapter().getItemCount() == 2);
        host.find("江南水乡：周庄与同里");
        // The request's model field is what was loaded, and it must be the project picture under
        // the stub server's /files.
        assertEquals(Host.server.root() + "/files/project1.png", ReflectionHelpers.getField(picture.getTag(), "model"));
    }
}
