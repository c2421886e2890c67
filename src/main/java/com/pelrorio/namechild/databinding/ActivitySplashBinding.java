/*
 * Binds the splash layout's RelativeLayout root and its three required children. inflate builds
 * the view tree and passes it to bind. bind looks up each child by id and returns a binding
 * holding all of them, or throws an exception naming the first id it could not find.
 */
package com.pelrorio.namechild.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorio.namechild.R;

/**
 * View binding of layout activity_splash, written the way Android's view binding generates it.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView copyrightText;

    @NonNull
    public final TextView privacyButton;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView copyrightText, @NonNull TextView privacyButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.copyrightText = copyrightText;
        this.privacyButton = privacyButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root takes its layout params from it. Attaching is done by
        // hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before testing it, so after a break the variable holds
        // exactly the id that failed.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.copyright_text;
            TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
            if (copyrightText == null) {
                break missingId;
            }

            id = R.id.privacy_button;
            TextView privacyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyButton == null) {
                break missingId;
            }

            // All three children were found non-null by this point; the cast requires the layout's
            // root to be a RelativeLayout.
            return new ActivitySplashBinding((RelativeLayout) rootView, adContainer, copyrightText, privacyButton);
        }
        // getResourceName turns the failed numeric id into its resource name for the message, for
        // example a name ending in id/privacy_button when the privacy view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
