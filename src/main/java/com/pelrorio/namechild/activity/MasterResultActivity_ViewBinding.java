/*
 * Binds MasterResultActivity's result list screen: refresh container, list, loading and empty
 * placeholders, title, and four toolbar icons. Three of the icons are stored on the activity and
 * also get a debounced click handler, while the back icon only gets a handler. unbind nulls every
 * activity field it set, then detaches and drops the four click listeners. Like the other
 * bindings, it accepts one unbind only.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.widget.EmptyRecyclerView;
import com.rey.material.widget.ImageButton;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MasterResultActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the cleared flag, since unbind throws once it is null.
     */
    private MasterResultActivity target;

    private View ivRight2View;
    private View ivRightView;
    private View ivRight3View;
    private View ivLeftView;

    @UiThread
    public MasterResultActivity_ViewBinding(MasterResultActivity target) {
        // Uses the decor view as the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterResultActivity_ViewBinding(final MasterResultActivity target, View source) {
        this.target = target;
        // RefreshLayout is an interface. The typed lookup checks that the view at refreshLayout
        // implements it, and throws if it does not.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.emptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_master_name_result, "field 'emptyRecyclerView'", EmptyRecyclerView.class);
        target.vgLoading = Utils.findRequiredViewAsType(source, R.id.vg_loading, "field 'vgLoading'", ViewGroup.class);
        // Stored as a plain View, so any view type at vg_empty is accepted.
        target.vgEmpty = Utils.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each icon is looked up once and used twice: cast and stored as a field, then kept in
        // this binding so that unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'goToQQ'");
        // ImageButton here is the rey.material widget, not the android.widget one, so the layout
        // must use that class or the cast throws.
        target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageButton.class);
        this.ivRight2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToQQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onShare'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageButton.class);
        this.ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right3, "field 'ivRight3' and method 'onModifyCharge'");
        target.ivRight3 = Utils.castView(view, R.id.iv_right3, "field 'ivRight3'", ImageButton.class);
        this.ivRight3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onModifyCharge();
            }
        });
        // The back icon is not stored on the activity, so unbind has no field to clear for it,
        // only the listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onBack'");
        this.ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled before the fields, so a second unbind throws even if this one stops part way.
            this.target = null;
            target.mRefreshLayout = null;
            target.emptyRecyclerView = null;
            target.vgLoading = null;
            target.vgEmpty = null;
            target.tvTitle = null;
            target.ivRight2 = null;
            target.ivRight = null;
            target.ivRight3 = null;
            // The click listeners are removed as well as the references dropped, so a view that
            // outlives the activity can no longer call into it.
            this.ivRight2View.setOnClickListener(null);
            this.ivRight2View = null;
            this.ivRightView.setOnClickListener(null);
            this.ivRightView = null;
            this.ivRight3View.setOnClickListener(null);
            this.ivRight3View = null;
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
        }
    }
}
