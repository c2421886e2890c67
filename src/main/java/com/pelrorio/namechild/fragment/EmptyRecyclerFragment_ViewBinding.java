/*
 * Looks up the four required views of the list layout by id and assigns them to
 * EmptyRecyclerFragment's fields, throwing if one is missing or of the wrong type. unbind nulls
 * those fields once and throws IllegalStateException on a second call.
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

public class EmptyRecyclerFragment_ViewBinding implements Unbinder {
  private EmptyRecyclerFragment target;

  @UiThread
  public EmptyRecyclerFragment_ViewBinding(EmptyRecyclerFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.empty_recycler_view, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
    target.vgLoading = Utils.findRequiredViewAsType(source, R.id.vg_loading, "field 'vgLoading'", ViewGroup.class);
    // vgEmpty is declared as a plain View, so it is found without a type cast.
    target.vgEmpty = Utils.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyRecyclerFragment target = this.target;
    // Guards against clearing twice, since this.target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.emptyRecyclerView = null;
    target.vgLoading = null;
    target.vgEmpty = null;
  }
}
