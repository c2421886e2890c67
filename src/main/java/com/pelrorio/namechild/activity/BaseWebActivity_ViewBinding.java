/*
 * Looks up the five views that web-page screens rely on and stores them directly in the activity's
 * fields; unbind nulls them again. No listeners are registered, so unbinding only drops
 * references.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.widget.EmptyWebView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BaseWebActivity_ViewBinding implements Unbinder {
    private BaseWebActivity target;

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is missing or the view
        // is not the requested type, so any layout used here must contain all five IDs.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", EmptyWebView.class);
        target.vgLoading = Utils.findRequiredViewAsType(source, R.id.vg_loading, "field 'vgLoading'", ViewGroup.class);
        // vgEmpty alone is bound as a plain View, with no type check.
        target.vgEmpty = Utils.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTitleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mWebView = null;
        target.vgLoading = null;
        target.vgEmpty = null;
        target.mTitleView = null;
    }
}
