/*
 * Template for dialogs with custom content. onCreate sets the layout returned by setLayoutViewId,
 * then runs initTitle, initView and attachData in that order. setOnClickListener routes clicks on
 * the given views to the subclass's onClick.
 */
package com.pelrorio.namechild.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A dialog with its own layout: setLayoutViewId, then initTitle, initView and attachData.
 */
public abstract class BaseCustomerDialog extends Dialog implements View.OnClickListener {
    public BaseCustomerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first, because initTitle, initView and attachData can only find views
        // after the content view is set.
        setContentView(setLayoutViewId());
        initTitle();
        initView();
        attachData();
    }

    protected abstract int setLayoutViewId();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void attachData();

    protected void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
}
