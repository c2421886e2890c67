/*
 * Connects FindFragment's annotated view fields to the views of its inflated layout and clears
 * them again on unbind. The constructor looks up each view by id as a required view. unbind may
 * run only once: a second call finds the target already cleared and throws.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.widget.EmptyRecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // The description string names the field, so a missing or wrongly typed view can be
        // reported against it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_info_list, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
        target.vgLoading = Utils.findRequiredViewAsType(source, R.id.vg_loading, "field 'vgLoading'", ViewGroup.class);
        target.vgEmpty = Utils.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.emptyRecyclerView = null;
        target.vgLoading = null;
        target.vgEmpty = null;
    }
}
