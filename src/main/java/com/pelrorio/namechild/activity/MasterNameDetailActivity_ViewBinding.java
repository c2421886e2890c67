/*
 * Connects MasterNameDetailActivity's toolbar icons and buttons to its click handlers, on top of
 * the bindings that BaseWebActivity_ViewBinding makes for the shared layout. The constructor lets
 * the parent bind first, then looks up four views and gives each a debouncing click listener that
 * calls one activity method. unbind reverses this and hands over to the parent last. It may run
 * only once, because a second call finds target3 already null and throws.
 */
package com.pelrorio.namechild.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class MasterNameDetailActivity_ViewBinding extends BaseWebActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by the first unbind. Its null state is the only check that
     * rejects a repeated unbind.
     */
    private MasterNameDetailActivity target3;

    private View shareButton;
    private View ivRight2Button;
    private View btnHugeDataView;
    private View btnAcceptView;

    @UiThread
    public MasterNameDetailActivity_ViewBinding(MasterNameDetailActivity target) {
        // The window's decor view is the root of the search, so each id below can sit anywhere in
        // the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterNameDetailActivity_ViewBinding(final MasterNameDetailActivity target, View source) {
        // The parent binds its own views before this class looks up the detail-specific ones.
        super(target, source);

        this.target3 = target;
        View view;
        // Utils.findRequiredView throws if the id is missing from the tree, and its message
        // includes the description string, so a layout without iv_right fails at construction and
        // not at click time.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onShare'");
        shareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
        // This icon and btn_huge_data below both call onHugeData, so two views lead to the same
        // action.
        view = Utils.findRequiredView(source, R.id.iv_right2, "method 'onHugeData'");
        ivRight2Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHugeData();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_huge_data, "method 'onHugeData'");
        btnHugeDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHugeData();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onChargeAction'");
        btnAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChargeAction();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target3 = null;
            this.shareButton.setOnClickListener(null);
            this.shareButton = null;
            this.ivRight2Button.setOnClickListener(null);
            this.ivRight2Button = null;
            this.btnHugeDataView.setOnClickListener(null);
            this.btnHugeDataView = null;
            this.btnAcceptView.setOnClickListener(null);
            this.btnAcceptView = null;
            // Runs after this class has cleared its four listeners, so the parent's views are
            // released last.
            super.unbind();
        }
    }
}
