package com.pelrorio.namechild.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.pelrorio.namechild.R;

/**
 * Base of every screen. It serves both generations of hooks: the content comes from
 * inflateBinding, or else from setLayoutViewId, and is bound; then getIntentData (before the
 * content), initTitle, initData, initViews (by default initContent) and prepareNextIntent run, and
 * refreshData on each resume.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements View.OnClickListener {
    protected Context context;
    protected Context mContext;
    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        getIntentData();
        binding = inflateBinding(getLayoutInflater());
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            setContentView(setLayoutViewId());
        }
        ButterKnife.bind(this);
        initTitle();
        initData();
        initViews();
        prepareNextIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    protected VB inflateBinding(LayoutInflater layoutInflater) {
        return null;
    }

    protected int setLayoutViewId() {
        return 0;
    }

    protected void getIntentData() {
    }

    protected void initTitle() {
    }

    protected void initData() {
    }

    protected void initViews() {
        initContent();
    }

    protected void initContent() {
    }

    protected void prepareNextIntent() {
    }

    protected void refreshData() {
    }

    @Override
    public void onClick(View view) {
    }

    protected void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Opens a screen, sliding in from the right.
     */
    protected void openActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    protected void openActivityForResult(Context context, Class<?> screen, int requestCode) {
        startActivityForResult(new Intent(context, screen), requestCode);
    }
}
