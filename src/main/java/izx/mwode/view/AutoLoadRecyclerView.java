package izx.mwode.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import izx.mwode.callback.LoadFinishCallBack;
import izx.mwode.callback.LoadMoreListener;

/**
 * RecyclerView that asks for the next page when a scroll towards the end brings the last row into
 * view. A load stays in progress until loadFinish is called, and no other load starts meanwhile.
 * Glide requests can be paused while the list is dragged and/or flung (setOnPauseListenerParams).
 */
public class AutoLoadRecyclerView extends RecyclerView implements LoadFinishCallBack {

    private LoadMoreListener loadMoreListener;
    /**
     * True from the moment loadMore is called until loadFinish.
     */
    private boolean isLoadingMore = false;
    private boolean pauseOnScroll = false;
    private boolean pauseOnFling = false;
    /**
     * True while this list holds Glide's requests paused.
     */
    private boolean glidePaused = false;

    public AutoLoadRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * @param pauseOnScroll pause image loading while the user drags the list
     * @param pauseOnFling  pause image loading while the list flings or settles
     */
    public void setOnPauseListenerParams(boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    /**
     * Ends the running load; the body is not used.
     */
    @Override
    public void loadFinish(Object body) {
        isLoadingMore = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        boolean pause;
        switch (state) {
            case SCROLL_STATE_DRAGGING:
                pause = pauseOnScroll;
                break;
            case SCROLL_STATE_SETTLING:
                pause = pauseOnFling;
                break;
            default:
                pause = false;
                break;
        }
        if (pause && !glidePaused) {
            Glide.with(getContext()).pauseRequests();
            glidePaused = true;
        } else if (!pause && glidePaused) {
            Glide.with(getContext()).resumeRequests();
            glidePaused = false;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a scroll towards the end can reach the last row.
        if (dx <= 0 && dy <= 0) {
            return;
        }
        if (loadMoreListener == null || isLoadingMore || getAdapter() == null) {
            return;
        }
        int total = getAdapter().getItemCount();
        if (total > 0 && lastVisiblePosition() >= total - 1) {
            isLoadingMore = true;
            loadMoreListener.loadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return NO_POSITION;
        }
        return layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
    }
}
