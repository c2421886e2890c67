/*
 * Adapts RecyclerAdapter to a single binder callback. The constructor wraps the
 * OnBindDataInterface in an ItemDelegate that forwards layout lookup and binding to it.
 * createHolder makes each row a UniversalViewHolder, and the delegate casts the holder back to
 * that type before handing it to the binder.
 */
package com.pelrorio.namechild.adapter;

import android.view.View;

import java.util.List;

import recycler.RecyclerAdapter;
import recycler.ViewHolder;

/**
 * The older screens' adapter: one row type, bound through OnBindDataInterface.
 */
public class UniversalAdapter<T> extends RecyclerAdapter<T> {
    public interface OnBindDataInterface<T> {
        void onBindData(T model, UniversalViewHolder holder, int pos, int type);

        int getItemLayoutId(int viewType);
    }

    public UniversalAdapter(List<T> data, OnBindDataInterface<T> binder) {
        super(data, new ItemDelegate<T>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return binder.getItemLayoutId(viewType);
            }

            @Override
            public int getItemViewType(int position) {
                // This is always 0, so getItemLayoutId and onBindData receive viewType 0 for every
                // row.
                return 0;
            }

            @Override
            public void onBindView(T item, ViewHolder holder, int position, int viewType) {
                // The cast relies on createHolder below returning a UniversalViewHolder.
                binder.onBindData(item, (UniversalViewHolder) holder, position, viewType);
            }
        });
    }

    @Override
    protected ViewHolder createHolder(View itemView) {
        return new UniversalViewHolder(itemView);
    }
}
