/*
 * Binds the phone-number login screen of UserPhoneLogInActivity. The phone and code inputs each
 * get an editor-action listener that passes the keyboard action id to the activity and returns its
 * answer. The get-code button, quick-login text and privacy text get debounced click handlers, and
 * four of these views are also stored on the activity. unbind nulls those fields, clears both
 * editor listeners and the three click listeners, and throws if called twice.
 */
package com.pelrorio.namechild.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;
import com.rey.material.widget.CheckBox;

public class UserPhoneLogInActivity_ViewBinding implements Unbinder {
    /**
     * Checked by unbind; it is null once the bindings are cleared.
     */
    private UserPhoneLogInActivity target;

    /**
     * The two editor-listener views are kept so that unbind can set their listeners back to null.
     */
    private View phoneInputView;
    private View codeInputView;
    private View getAuthCodeView;
    private View quickLoginView;
    private View privacyView;

    @UiThread
    public UserPhoneLogInActivity_ViewBinding(UserPhoneLogInActivity target) {
        // Looks up all ids under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPhoneLogInActivity_ViewBinding(final UserPhoneLogInActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.phone, "field 'mPhoneEditView' and method 'onPhone'");
        // The phone view is checked to be an EditText before it is stored, so the TextView cast on
        // the next statement cannot fail.
        target.mPhoneEditView = Utils.castView(view, R.id.phone, "field 'mPhoneEditView'", EditText.class);
        this.phoneInputView = view;
        ((TextView)view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id reaches the activity; the TextView and KeyEvent are dropped.
                // Whatever onPhone returns is passed back, and true tells the keyboard the action
                // was handled.
                return target.onPhone(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.code, "field 'mAuthCodeEt' and method 'onCode'");
        target.mAuthCodeEt = Utils.castView(view, R.id.code, "field 'mAuthCodeEt'", EditText.class);
        this.codeInputView = view;
        ((TextView)view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Works the same way as the phone input: onCode gets the action id, and its result
                // decides whether the action counts as consumed.
                return target.onCode(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.start, "field 'mGetAuthCodeBtn' and method 'onRegister'");
        // Stored as a plain TextView even though it acts as the get-code button, so any TextView
        // subclass passes the cast.
        target.mGetAuthCodeBtn = Utils.castView(view, R.id.start, "field 'mGetAuthCodeBtn'", TextView.class);
        this.getAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
        // Bound between the click lookups. It is a field only, with no listener, and must be the
        // rey.material CheckBox.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        // Kept only in this binding, not on the activity, so unbind clears just its listener.
        view = Utils.findRequiredView(source, R.id.tv_quick_login, "method 'onAccreditLogin'");
        this.quickLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccreditLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onPrivacy'");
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
        UserPhoneLogInActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a second unbind is rejected.
            this.target = null;
            target.mPhoneEditView = null;
            target.mAuthCodeEt = null;
            target.mGetAuthCodeBtn = null;
            target.checkBox = null;
            ((TextView)this.phoneInputView).setOnEditorActionListener(null);
            this.phoneInputView = null;
            ((TextView)this.codeInputView).setOnEditorActionListener(null);
            this.codeInputView = null;
            this.getAuthCodeView.setOnClickListener(null);
            this.getAuthCodeView = null;
            this.quickLoginView.setOnClickListener(null);
            this.quickLoginView = null;
            this.privacyView.setOnClickListener(null);
            this.privacyView = null;
        }
    }
}
