// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: a RecyclerView with
// pull-to-refresh (a header at position 0), load-more at the end (a footer), and an empty view.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private LRecyclerViewAdapter wrapAdapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private View emptyView;

    // The indicator styles are kept only; the header and footer show a plain ProgressBar.
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    private final int refreshHeight;
    private final LinearLayout refreshHeader;
    private final ImageView refreshArrow;
    private final ProgressBar refreshProgress;
    private final TextView refreshText;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    // Kept only: nothing tells the footer of a network error.
    private String noNetworkHint = "网络不给力，点击重试";

    private float lastY = -1;
    private int pulledHeight;
    // Inside a CoordinatorLayout, a pull refreshes only once its app bar is fully expanded.
    private boolean appBarExpanded = true;
    private AppBarLayout appBar;
    private final AppBarLayout.OnOffsetChangedListener appBarListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            appBarExpanded = verticalOffset == 0;
        }
    };

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        refreshHeight = (int) (50 * density);

        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshArrow = new ImageView(context);
        refreshArrow.setVisibility(GONE);
        refreshHeader.addView(refreshArrow);
        refreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        refreshProgress.setVisibility(GONE);
        refreshHeader.addView(refreshProgress);
        refreshText = new TextView(context);
        refreshText.setPadding((int) (8 * density), 0, 0, 0);
        refreshHeader.addView(refreshText);

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        footer.setVisibility(GONE);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footer.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setPadding((int) (8 * density), 0, 0, 0);
        footer.addView(footerText);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) wrapAdapter.unregisterAdapterDataObserver(emptyObserver);
        wrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeader(refreshHeader);
            wrapAdapter.setFooterView(footer);
            wrapAdapter.registerAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        checkEmpty();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        updateFooter();
    }

    /** Shown instead of the list while the wrapped adapter has no rows. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    /** Starts a refresh as if the list had been pulled down: shows the header and calls onRefresh. */
    public void refresh() {
        if (refreshing || refreshListener == null) return;
        scrollToPosition(0);
        startRefresh();
    }

    /**
     * Ends the refresh or load-more that is running and hides its indicator. pageSize is the
     * caller's page size; whether more pages exist is told through setNoMore.
     */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            showHeader(0);
        }
        loadingMore = false;
        updateFooter();
    }

    /** True: the end has been reached, load-more stops and the footer says so. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    public void setRefreshProgressStyle(int style) {
        this.refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        this.loadingMoreProgressStyle = style;
    }

    /** The pull arrow, a drawable resource. */
    public void setArrowImageView(int resId) {
        refreshArrow.setImageResource(resId);
    }

    /** Colour resources for the indicator, the text and the background of the refresh header. */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        refreshProgress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), indicatorColor)));
        refreshText.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        refreshHeader.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /** Colour resources for the indicator, the text and the background of the load-more footer. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerProgress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), indicatorColor)));
        footerText.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        footer.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /** Footer texts while loading, at the end of the data, and after a network error. */
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        this.loadingHint = loading;
        this.noMoreHint = noMore;
        this.noNetworkHint = noNetwork;
        updateFooter();
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        loadingMore = false;
        updateFooter();
        showHeader(refreshHeight);
        refreshListener.onRefresh();
    }

    /** Header at the given height: 0 hides it; while refreshing it shows the progress. */
    private void showHeader(int height) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = height;
        refreshHeader.setLayoutParams(params);
        refreshProgress.setVisibility(refreshing ? VISIBLE : GONE);
        refreshArrow.setVisibility(!refreshing && height > 0 && refreshArrow.getDrawable() != null ? VISIBLE : GONE);
        if (refreshing) {
            refreshText.setText("正在刷新...");
        } else {
            refreshText.setText(height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    private void updateFooter() {
        if (!loadMoreEnabled || (!noMore && !loadingMore)) {
            footer.setVisibility(GONE);
            return;
        }
        footer.setVisibility(VISIBLE);
        footerProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        footerText.setText(loadingMore ? loadingHint : noMoreHint);
    }

    private void checkEmpty() {
        if (emptyView == null || wrapAdapter == null) return;
        boolean empty = wrapAdapter.getInnerAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    private boolean canPull() {
        return pullRefreshEnabled && refreshListener != null && !refreshing && appBarExpanded && atTop();
    }

    /** The refresh header (position 0) is laid out at the top: nothing is scrolled off above. */
    private boolean atTop() {
        if (getChildCount() == 0) return true;
        View first = getChildAt(0);
        return getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof CoordinatorLayout) {
                CoordinatorLayout coordinator = (CoordinatorLayout) p;
                for (int i = 0; i < coordinator.getChildCount(); i++) {
                    if (coordinator.getChildAt(i) instanceof AppBarLayout) {
                        appBar = (AppBarLayout) coordinator.getChildAt(i);
                        appBar.addOnOffsetChangedListener(appBarListener);
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(appBarListener);
            appBar = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPull() && (deltaY > 0 || pulledHeight > 0)) {
                    // Half the finger's travel, so the header follows the pull with some weight.
                    pulledHeight = Math.max(0, pulledHeight + (int) (deltaY / 2));
                    showHeader(pulledHeight);
                    if (pulledHeight > 0) return true;
                }
                break;
            default:
                lastY = -1;
                if (pulledHeight > 0) {
                    boolean release = pulledHeight >= refreshHeight && canPull();
                    pulledHeight = 0;
                    if (release) {
                        startRefresh();
                    } else if (!refreshing) {
                        showHeader(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    /** Fires onLoadMore once the last row is on screen after a scroll, unless busy or at the end. */
    private void checkLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || refreshing || loadingMore || noMore || wrapAdapter == null) {
            return;
        }
        if (wrapAdapter.getInnerAdapter().getItemCount() == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // A list that fits on the screen was not scrolled to an end.
        if (last < wrapAdapter.getItemCount() - 2 || atTop()) return;
        loadingMore = true;
        updateFooter();
        loadMoreListener.onLoadMore();
    }
}
