/*
 * Binds the normal dialog layout: a LinearLayout root with a detail TextView and cancel and
 * confirm Buttons. inflate always inflates without attaching, adds the root to parent only on
 * request, then calls bind. bind finds the three children in the order detail, cancel, confirm and
 * fails on the first one that is absent.
 */
package com.pelrorio.namechild.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorio.namechild.R;

/**
 * View binding of layout dialog_normal, written the way Android's view binding generates it.
 */
public final class DialogNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    private DialogNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView detailText, @NonNull Button cancelButton, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root its layout params; parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNormalBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path. The success
        // path returns from inside the block, so the code after it runs only on a missing view.
        missingId: {
            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new DialogNormalBinding((LinearLayout) rootView, detailText, cancelButton, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a layout lacking the confirm button, detail and cancel are found first, and the
        // exception then names confirm_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
