/*
 * Wraps a ready-made view in a DialogFragment. The constructor keeps the view, and onCreateView
 * returns that same instance, ignoring the inflater and container.
 */
package com.pelrorio.namechild.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog that shows the view it is given.
 */
public class NormalDialogFragment extends DialogFragment {
    private final View content;

    public NormalDialogFragment(View content) {
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same View object is returned on each creation, so it must not still be attached to
        // another parent when this runs.
        return content;
    }
}
