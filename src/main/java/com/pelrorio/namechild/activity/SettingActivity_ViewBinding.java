/*
 * Wires SettingActivity's seven settings rows and buttons, from about-us through logoff, to one
 * activity method each. The constructor finds each view, keeps it in a private field and attaches
 * a debounced click listener. It writes no fields on the activity. unbind detaches and drops every
 * listener, so this binding is the only holder of these view references. It may be unbound only
 * once.
 */
package com.pelrorio.namechild.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Each anonymous listener calls its final constructor parameter rather than this field.
     * Nulling this field therefore does not stop clicks; only removing the listeners does.
     */
    private SettingActivity target;

    /**
     * Seven view references kept solely so that unbind can remove their click listeners.
     */
    private View rlAboutUsView;
    private View rlQaView;
    private View privacyView;
    private View serviceView;
    private View ivLeftView;
    private View btnLogoutView;
    private View logoffView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // All seven ids are looked up under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        View view;
        // A missing id throws here with the method name in the message, so every layout for this
        // activity must contain all seven views.
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'toAboutUs'");
        this.rlAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qa, "method 'toQuestion'");
        this.rlQaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toQuestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'toPrivacy'");
        this.privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.service, "method 'toService'");
        this.serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toService();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onBack'");
        this.ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // Logout and logoff are separate views with separate handlers. Each has its own debounced
        // listener, so a double tap calls its handler once.
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogout'");
        this.btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.logoff, "method 'onLogoff'");
        this.logoffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoff();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unlike the other bindings, no activity fields need clearing, so only the null check on
        // target is made here.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // The listeners are cleared in the same order they were attached.
            this.rlAboutUsView.setOnClickListener(null);
            this.rlAboutUsView = null;
            this.rlQaView.setOnClickListener(null);
            this.rlQaView = null;
            this.privacyView.setOnClickListener(null);
            this.privacyView = null;
            this.serviceView.setOnClickListener(null);
            this.serviceView = null;
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
            this.btnLogoutView.setOnClickListener(null);
            this.btnLogoutView = null;
            this.logoffView.setOnClickListener(null);
            this.logoffView = null;
        }
    }
}
