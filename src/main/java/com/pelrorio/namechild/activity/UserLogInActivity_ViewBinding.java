/*
 * Binds UserLogInActivity's login screen. The progress bar and checkbox are stored on the
 * activity, and the WeChat, QQ, phone-login and privacy views each get a debounced click that
 * calls one activity method. The activity's handlers read the checkbox themselves; nothing here
 * links the checkbox to the clicks. unbind nulls the two fields, detaches the four listeners and
 * can run only once.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.rey.material.widget.CheckBox;

public class UserLogInActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind. After that, another unbind throws.
     */
    private UserLogInActivity target;

    /**
     * These four references exist only so that unbind can remove the click listeners.
     */
    private View registerWxView;
    private View registerQqView;
    private View phoneLoginView;
    private View privacyView;

    @UiThread
    public UserLogInActivity_ViewBinding(UserLogInActivity target) {
        // The decor view is the root of the search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLogInActivity_ViewBinding(final UserLogInActivity target, View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // Must be the rey.material CheckBox, or the typed lookup throws.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_register_wx, "method 'onWXLogin'");
        this.registerWxView = view;
        // Debouncing keeps a quick double tap from starting two WeChat logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWXLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_qq, "method 'onQQLogin'");
        this.registerQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onPhoneLogin'");
        this.phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacy'");
        this.privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLogInActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled first, so a repeated call is rejected.
            this.target = null;
            target.progressBar = null;
            target.checkBox = null;
            // Removing the listeners stops a view that outlives the activity from calling into it.
            this.registerWxView.setOnClickListener(null);
            this.registerWxView = null;
            this.registerQqView.setOnClickListener(null);
            this.registerQqView = null;
            this.phoneLoginView.setOnClickListener(null);
            this.phoneLoginView = null;
            this.privacyView.setOnClickListener(null);
            this.privacyView = null;
        }
    }
}
