/*
 * Connects a baby-show row's views to the fields of its holder and routes taps on the row frame to
 * the holder's onItemClick. The constructor looks up each view by id in the inflated row, checks
 * its type and stores it on the holder. unbind reverses every assignment and removes the listener.
 * The constructor must run before unbind, and unbind may run only once.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.fragment.OnlineNameFragment.OnlineNameAdapter2.BabyShowViewHolder;

public class OnlineNameFragment$OnlineNameAdapter2$BabyShowViewHolder_ViewBinding implements Unbinder {
    private BabyShowViewHolder target;

    private View viewShow;

    @UiThread
    public OnlineNameFragment$OnlineNameAdapter2$BabyShowViewHolder_ViewBinding(final BabyShowViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the layout
        // has no vg_show. A layout edit that drops the id therefore fails when the row is created,
        // not later when the field is used.
        view = Utils.findRequiredView(source, R.id.vg_show, "field 'showView' and method 'onItemClick'");
        target.showView = Utils.castView(view, R.id.vg_show, "field 'showView'", ViewGroup.class);
        // Kept here as well as on the holder, so unbind can still detach the listener after it has
        // cleared the holder's showView field.
        viewShow = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap
        // triggers onItemClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameView'", TextView.class);
        target.birthdayView = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthdayView'", TextView.class);
        target.sexView = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'sexView'", TextView.class);
        target.babyView = Utils.findRequiredViewAsType(source, R.id.iv_baby, "field 'babyView'", SimpleDraweeView.class);
        target.commentView = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'commentView'", TextView.class);
        target.userImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImageView'", SimpleDraweeView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameView'", TextView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'countView'", TextView.class);
        target.likeView = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'likeView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyShowViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showView = null;
        target.nameView = null;
        target.birthdayView = null;
        target.sexView = null;
        target.babyView = null;
        target.commentView = null;
        target.userImageView = null;
        target.userNameView = null;
        target.countView = null;
        target.likeView = null;

        // Detaching the listener stops a later tap from calling onItemClick on a holder whose
        // fields are now all null.
        viewShow.setOnClickListener(null);
        viewShow = null;
    }
}
