/*
 * Base fragment for a pull-to-refresh, load-more list that shows a loading view while a request
 * runs. Once setupRefreshLayout registers this fragment, the refresh layout calls onRefresh or
 * onLoadMore, which set page and call requestData. Subclasses override requestData to start their
 * request and call super to show the loading view. The request then ends with finishRefresh,
 * finishLoadMore, finishLoadMoreWithNoMoreData or onLoadFailed.
 */
package com.pelrorio.namechild.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.utils.ThreadUtils;
import com.pelrorio.namechild.widget.EmptyRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class EmptyRecyclerFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private static final String TAG = EmptyRecyclerFragment.class.getSimpleName();
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.vg_loading)
    ViewGroup vgLoading;
    @BindView(R.id.vg_empty)
    View vgEmpty;

    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * The page counter starts at 1; it is raised before a load-more, reset to 1 on refresh and
     * stepped back when a load-more fails.
     */
    protected int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.empty_recycler_view;
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void initView() {
        emptyRecyclerView.setLoadingView(vgLoading);
        emptyRecyclerView.setErrorView(vgEmpty);
        emptyRecyclerView.setLayoutManager(createLayoutManager(mContext));
        // createAdapter is called once here, after the layout manager is set, so the adapter lives
        // as long as the view.
        emptyRecyclerView.setAdapter(createAdapter());
    }

    @Override
    protected void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    protected void requestData() {
        emptyRecyclerView.showLoading();
    }

    /**
     * Each way a load ends hides the loading view that requestData showed.
     */
    protected void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
        emptyRecyclerView.hideLoading();
    }

    protected void finishRefresh() {
        mRefreshLayout.finishRefresh();
        emptyRecyclerView.hideLoading();
    }

    protected void finishLoadMoreWithNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        emptyRecyclerView.hideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so requestData sends the next page; e.g. after page 2 has
        // loaded, load-more asks for page 3.
        page++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    protected void setupRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    protected void onLoadFailed(String message) {
        ThreadUtils.logLazy(TAG, () -> message);
        // A failed load-more steps the page back so it can be retried.
        if (page > 1) {
            page--;
            finishLoadMore();
        } else {
            // A failed first page stops the refresh indicator and leaves page at 1.
            finishRefresh();
        }
    }
}
