/*
 * Binds the single title view of UserCollectionActivity into its tvTitle field and clears it again
 * on unbind.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class UserCollectionActivity_ViewBinding implements Unbinder {
    private UserCollectionActivity target;

    @UiThread
    public UserCollectionActivity_ViewBinding(UserCollectionActivity target) {
        // Searches the window's decor view for tv_title.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCollectionActivity_ViewBinding(UserCollectionActivity target, View source) {
        this.target = target;
        // Throws at construction if tv_title is absent or not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCollectionActivity target = this.target;
        // A second unbind throws, because target was nulled by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
        }
    }
}
