/*
 * Binds the advertisement web screen's footer and two title-bar icons to click handlers, on top of
 * the shared web-page bindings from BaseWebActivity_ViewBinding. The constructor runs the
 * superclass binding first, then looks up each view by ID and attaches a debounced click listener.
 * unbind reverses this and then delegates to the superclass, so it must run once, after
 * construction.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class AdvertisementWebViewActivity_ViewBinding extends BaseWebActivity_ViewBinding {
    private AdvertisementWebViewActivity target;

    private View footerView;

    private View shareView;

    private View hugeDataView;

    @UiThread
    public AdvertisementWebViewActivity_ViewBinding(AdvertisementWebViewActivity target) {
        // The window's decor view is the lookup root, so every ID must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertisementWebViewActivity_ViewBinding(final AdvertisementWebViewActivity target,
            View source) {
        // The base fields are bound before anything here, so a missing base view throws before any
        // listener below is attached.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when vg_footer is absent, and the
        // description string becomes part of that message.
        view = Utils.findRequiredView(source, R.id.vg_footer, "field 'mFooter' and method 'onAdvertisementClick'");
        target.mFooter = Utils.castView(view, R.id.vg_footer, "field 'mFooter'", ViewGroup.class);
        footerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through, unlike the two icon handlers, which take no
                // argument.
                target.onAdvertisementClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right2, "method 'onHugeData'");
        hugeDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHugeData();
            }
        });
    }

    @Override
    public void unbind() {
        AdvertisementWebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind hits the exception above instead of touching
        // nulled views.
        this.target = null;

        target.mFooter = null;

        footerView.setOnClickListener(null);
        footerView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        hugeDataView.setOnClickListener(null);
        hugeDataView = null;

        // This runs last so the base binding clears its own fields; it keeps a separate target
        // reference and has its own already-cleared check.
        super.unbind();
    }
}
