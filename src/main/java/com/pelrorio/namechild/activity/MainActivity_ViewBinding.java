/*
 * Binds the main screen: a ViewPager2 container, four tab text views, a back view and a title. All
 * four tabs forward to the same changeFragment method with the clicked view, so that method has to
 * tell the tabs apart by the view it receives. unbind nulls the activity fields and detaches the
 * four listeners.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrorio.namechild.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View masterView;

    private View onlineView;

    private View popularView;

    private View userView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Only stored; this binding attaches nothing to the pager.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mContainer'", ViewPager2.class);
        // The view passed to doClick is the same object stored in the matching field, so
        // changeFragment can compare it with mOnlineView, mMasterView, mPopularView or mUserView.
        view = Utils.findRequiredView(source, R.id.tv_online, "field 'mOnlineView' and method 'changeFragment'");
        target.mOnlineView = Utils.castView(view, R.id.tv_online, "field 'mOnlineView'", TextView.class);
        onlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changeFragment(clickedView);
            }
        });
        // Tabs are bound in the order online, master, popular, user, which differs from the field
        // declarations; each lookup is independent, so the order has no effect.
        view = Utils.findRequiredView(source, R.id.tv_master, "field 'mMasterView' and method 'changeFragment'");
        target.mMasterView = Utils.castView(view, R.id.tv_master, "field 'mMasterView'", TextView.class);
        masterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changeFragment(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_popular, "field 'mPopularView' and method 'changeFragment'");
        target.mPopularView = Utils.castView(view, R.id.tv_popular, "field 'mPopularView'", TextView.class);
        popularView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changeFragment(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user, "field 'mUserView' and method 'changeFragment'");
        target.mUserView = Utils.castView(view, R.id.tv_user, "field 'mUserView'", TextView.class);
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changeFragment(clickedView);
            }
        });
        // mBackView is bound as a plain View with no type check and no listener.
        target.mBackView = Utils.findRequiredView(source, R.id.iv_left, "field 'mBackView'");
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTitleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.mContainer = null;
        target.mOnlineView = null;
        target.mMasterView = null;
        target.mPopularView = null;
        target.mUserView = null;
        target.mBackView = null;
        target.mTitleView = null;

        // The four tab listeners are cleared in the same order they were attached.
        onlineView.setOnClickListener(null);
        onlineView = null;
        masterView.setOnClickListener(null);
        masterView = null;
        popularView.setOnClickListener(null);
        popularView = null;
        userView.setOnClickListener(null);
        userView = null;
    }
}
