/*
 * Extends RecyclerView to switch two optional views from one rule in updateViews, which reads the
 * loading flag and whether the adapter has any items. updateViews runs again whenever either view
 * is set, loading starts or stops, or the adapter is swapped. It also runs when the adapter
 * reports a change, insertion or removal through the registered observer. Callers wrap a load in
 * showLoading and hideLoading.
 */
package com.pelrorio.namechild.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that shows its loading view while loading with nothing to show yet, and its empty (error)
 * view when a load ends with nothing to show.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View loadingView;
    private View errorView;
    private boolean loading;

    /**
     * Only change, insert and remove notifications are handled, the ones that can change the item
     * count; moves and item updates keep it the same.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateViews();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateViews();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateViews();
        }
    };

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        updateViews();
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
        updateViews();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer moves from the old adapter to the new one, so a replaced adapter no longer
        // drives the views.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateViews();
    }

    public void showLoading() {
        loading = true;
        updateViews();
    }

    public void hideLoading() {
        loading = false;
        updateViews();
    }

    private void updateViews() {
        // No adapter counts as empty. Example: loading with 0 items shows only the loading view;
        // after hideLoading with 0 items only the error view shows; with 3 items both are gone.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        if (loadingView != null) {
            loadingView.setVisibility(loading && empty ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(!loading && empty ? VISIBLE : GONE);
        }
    }
}
