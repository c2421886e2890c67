/*
 * Base fragment for a RecyclerView list with pull-down refresh and pull-up loading, plus overlay
 * views for loading, no data and load failure. initContent wires the views and the subclass
 * adapter. onRefresh turns the swipe direction into a page number for the subclass's
 * sendPagerRequest. The show methods switch which of the list, spinner, empty view and failed view
 * is visible. mCurrentPage holds the last page loaded; subclasses advance it after a successful
 * load.
 */
package com.pelrorio.namechild.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;

/**
 *带有下拉刷新，上拉加载的基类
 */
public abstract class BasePageLoadFragment<T> extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {


    protected RecyclerView mRcv;
    protected SwipyRefreshLayout mSwipyRefreshLayout;
    /**
     * Reset to 0 here on pull-down; raised only by subclasses once a later page actually loads.
     */
    protected int mCurrentPage;
    protected View mNoDataView;

    protected View mFailedView;
    protected View mNoDataActionView;
    protected View mRetryActionView;

    protected CircleProgressBar mLoadingProgressBar;

    @Override
    protected int setLayoutViewId() {
        /**
         * 带有下拉刷新和上拉加载功能的Fragment,在这里返回它的xml布局文件的id
         * 完全就起个引用的作用，里面有recyclerview(id:rcv),SwipyRefreshLayout(id:srf)
         */
        return R.layout.rcv_page_load;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContent() {
        mRcv = mRootView.findViewById(R.id.rcv);
        mRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getAdapter runs during view setup, so a subclass adapter must be buildable before any
        // data arrives.
        mRcv.setAdapter(getAdapter());
        mSwipyRefreshLayout = mRootView.findViewById(R.id.srf);
        mSwipyRefreshLayout.setOnRefreshListener(this);
        // BOTH enables top and bottom swipes; both end up in onRefresh.
        mSwipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mSwipyRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        mLoadingProgressBar = mRootView.findViewById(R.id.loading_progressbar);
        mLoadingProgressBar.setColorSchemeResources
                (android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                        android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Stays hidden until showLoadingLayout(true) is called.
        mLoadingProgressBar.setVisibility(View.GONE);
        mNoDataView = mRootView.findViewById(R.id.layout_no_data);

        mNoDataActionView = mNoDataView.findViewById(R.id.tv_no_data_action);
        mFailedView = mRootView.findViewById(R.id.ll_load_failed_container);
        mRetryActionView = mRootView.findViewById(R.id.btn_retry);
        mNoDataView.setVisibility(View.GONE);
        mFailedView.setVisibility(View.GONE);
        // Registers the empty-state action and the retry button for clicks; this class defines no
        // handling for them.
        setOnClickListener(mNoDataActionView, mRetryActionView);
    }

    @Override
    protected void attachData() {

    }

    @Override
    protected void refreshData() {

    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // TOP restarts at page 0. Any other direction asks for the next page, so mCurrentPage 2
        // requests page 3. mCurrentPage itself is not advanced here.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            mCurrentPage = 0;
            sendPagerRequest(mCurrentPage);
        } else {
            sendPagerRequest(mCurrentPage + 1);
        }
    }


    protected abstract void sendPagerRequest(int page);

    protected abstract UniversalAdapter<T> getAdapter();


    /**
     * The failed view takes the list's place, and the no-data view and spinner are hidden.
     */
    protected void showFailLayout(boolean show) {
        mFailedView.setVisibility(show ? View.VISIBLE : View.GONE);
        mNoDataView.setVisibility(View.GONE);
        mSwipyRefreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        mLoadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * The list stays visible even while the spinner shows; the failed and no-data views are always
     * hidden.
     */
    protected void showLoadingLayout(boolean show) {
        mLoadingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        mFailedView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.GONE);
        mSwipyRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The tip text goes into the no-data view's text field, and the list is hidden behind it.
     */
    protected void showNoDataLayout(String tip) {
        mFailedView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.VISIBLE);
        TextView tipTv = mNoDataView.findViewById(R.id.tv_no_data);
        tipTv.setText(tip);
        mSwipyRefreshLayout.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);
    }
}
