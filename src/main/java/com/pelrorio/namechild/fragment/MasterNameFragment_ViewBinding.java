/*
 * Connects MasterNameFragment's view fields to its layout and wires the floating order view to
 * onOrder through a debouncing click listener, so rapid repeated taps do not each start the order
 * flow. It keeps its own reference to that view so that unbind can remove the listener after
 * clearing the fragment's fields. unbind may run once; a second call throws because the target is
 * already null.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.widget.EmptyRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Fragment控件绑定类
 *
 */

public class MasterNameFragment_ViewBinding implements Unbinder {

    private MasterNameFragment target;

    private View orderButtonView;

    @UiThread
    public MasterNameFragment_ViewBinding(MasterNameFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_master, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
        target.vgLoading = Utils.findRequiredViewAsType(source, R.id.vg_loading, "field 'vgLoading'", ViewGroup.class);
        target.vgEmpty = Utils.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        // The same view serves both as the ivOrder field and as the click source for onOrder.
        View view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'onOrder'");
        target.ivOrder = view;
        orderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.emptyRecyclerView = null;
        target.vgLoading = null;
        target.vgEmpty = null;
        target.ivOrder = null;

        // Removes the listener so the view no longer holds the listener that refers to the cleared
        // target.
        orderButtonView.setOnClickListener(null);
        orderButtonView = null;
    }
}
