/*
 * Binds NameCNKIActivity's duplicate-name list, back icon, title and total-count text into the
 * activity's fields. The back icon also gets a debounced click that calls onBack. unbind nulls the
 * four fields and removes that one listener, and it can run only once.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.rey.material.widget.ImageButton;

public class NameCNKIActivity_ViewBinding implements Unbinder {
    private NameCNKIActivity target;

    /**
     * Held only so that unbind can detach the back listener.
     */
    private View ivLeftView;

    @UiThread
    public NameCNKIActivity_ViewBinding(NameCNKIActivity target) {
        // Looks up every id under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameCNKIActivity_ViewBinding(final NameCNKIActivity target, View source) {
        this.target = target;

        // Typed lookup; it throws if rcv_duplicate_name is missing or is not a RecyclerView.
        target.rcvDuplicateName = Utils.findRequiredViewAsType(source, R.id.rcv_duplicate_name, "field 'rcvDuplicateName'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onBack'");
        // Must be the rey.material ImageButton, or castView throws.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageButton.class);
        this.ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // tvTitle is bound to tv_left_title rather than tv_title, so the text the activity sets
        // through this field appears in the left-hand title view.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvTitle'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameCNKIActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Null from here on, which is what makes a repeated unbind throw.
            this.target = null;
            target.rcvDuplicateName = null;
            target.ivLeft = null;
            target.tvTitle = null;
            target.tvTotalCount = null;
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
        }
    }
}
