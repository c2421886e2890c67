/*
 * Binds NamePayActivity's payment screen: header icons and titles, a divider, the product
 * container, the payment-method list and the two price labels, all stored straight onto the
 * activity. tv_pay is the only view with a listener here, a debounced click that calls pay. unbind
 * nulls each field and removes that listener, and a second unbind throws.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.rey.material.widget.ImageButton;

public class NamePayActivity_ViewBinding implements Unbinder {
    private NamePayActivity target;

    /**
     * Held only so that unbind can detach the pay listener.
     */
    private View tvPayView;

    @UiThread
    public NamePayActivity_ViewBinding(NamePayActivity target) {
        // The decor view is the search root, so all eleven ids must exist in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NamePayActivity_ViewBinding(final NamePayActivity target, View source) {
        this.target = target;

        // The header icons are bound as fields only. Any click handling for them is left to the
        // activity.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageButton.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageButton.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageButton.class);
        // Plain View, so no type check is made for the divider.
        target.vDivide = Utils.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
        target.llProductsContainer = Utils.findRequiredViewAsType(source, R.id.ll_products_container, "field 'llProductsContainer'", LinearLayout.class);
        target.rcvPayMethods = Utils.findRequiredViewAsType(source, R.id.rcv_pay_methods, "field 'rcvPayMethods'", RecyclerView.class);
        target.tvResultPrice = Utils.findRequiredViewAsType(source, R.id.tv_result_price, "field 'tvResultPrice'", TextView.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        View view;
        // The pay button is found once, stored as a field and kept here for its listener.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'pay'");
        // Written out in full because android.widget.TextView is also imported. The view at tv_pay
        // must be the rey.material TextView, or the cast throws.
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", com.rey.material.widget.TextView.class);
        this.tvPayView = view;
        // Debounced, so a quick double tap on the pay button calls pay once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NamePayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so later unbind calls are rejected.
            this.target = null;
            target.ivLeft = null;
            target.tvLeftTitle = null;
            target.tvTitle = null;
            target.ivRight2 = null;
            target.ivRight = null;
            target.vDivide = null;
            target.llProductsContainer = null;
            target.rcvPayMethods = null;
            target.tvResultPrice = null;
            target.tvOriginPrice = null;
            target.tvPay = null;
            // The listener goes last, after the activity no longer holds tvPay.
            this.tvPayView.setOnClickListener(null);
            this.tvPayView = null;
        }
    }
}
