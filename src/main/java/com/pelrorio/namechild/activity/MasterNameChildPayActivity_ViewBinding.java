/*
 * Binds the payment screen: a progress bar, title, three RecyclerViews, price and cycle text, a
 * pay container and two clickable views. The back icon and pay text use widget types from
 * com.rey.material and are routed to onBack and onPay through debounced listeners. unbind clears
 * all ten activity fields and both listeners.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.rey.material.widget.ImageButton;

public class MasterNameChildPayActivity_ViewBinding implements Unbinder {
    private MasterNameChildPayActivity target;

    private View backView;

    private View payView;

    @UiThread
    public MasterNameChildPayActivity_ViewBinding(MasterNameChildPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterNameChildPayActivity_ViewBinding(final MasterNameChildPayActivity target,
            View source) {
        this.target = target;

        View view;
        // A view that is missing or of the wrong type makes the constructor throw
        // IllegalStateException before any listener is attached.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onBack'");
        // castView checks against com.rey.material.widget.ImageButton, so a plain android
        // ImageButton under iv_left would fail with IllegalStateException.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcvPayMethods = Utils.findRequiredViewAsType(source, R.id.rcv_pay_methods, "field 'rcvPayMethods'", RecyclerView.class);
        target.tvResultPrice = Utils.findRequiredViewAsType(source, R.id.tv_result_price, "field 'tvResultPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onPay'");
        // The name is fully qualified because android.widget.TextView is already imported for
        // tvTitle and tvCycleDesc; the two TextView types are different classes.
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", com.rey.material.widget.TextView.class);
        payView = view;
        // Debounced, so a quick double tap on tv_pay calls onPay once before the posted re-enable
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPay();
            }
        });
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.rcvMeals = Utils.findRequiredViewAsType(source, R.id.rcv_meals, "field 'rcvMeals'", RecyclerView.class);
        target.rcvTimes = Utils.findRequiredViewAsType(source, R.id.rcv_times, "field 'rcvTimes'", RecyclerView.class);
        target.tvCycleDesc = Utils.findRequiredViewAsType(source, R.id.tv_cycle_desc, "field 'tvCycleDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterNameChildPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this line, a repeated unbind throws instead of nulling fields twice.
        this.target = null;

        target.progressBar = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.rcvPayMethods = null;
        target.tvResultPrice = null;
        target.tvPay = null;
        target.llPay = null;
        target.rcvMeals = null;
        target.rcvTimes = null;
        target.tvCycleDesc = null;

        // Only the two clickable views carry listeners, so only they need detaching.
        backView.setOnClickListener(null);
        backView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
