package com.pelrorio.namechild.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrorio.namechild.R;

/**
 * Base of every fragment. It serves both generations of hooks: the view is inflated from
 * getLayoutId (by default setLayoutViewId) and bound, then readArguments, initData, initView (by
 * default initContent), setupRefreshLayout, initListener and bindData (by default attachData) run;
 * lazyLoad follows once the view exists, and refreshData (by default refreshUserInfo) on each
 * resume.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context context;
    protected Context mContext;
    protected Activity activity;
    protected View mRootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        readArguments();
        initData();
        initView();
        setupRefreshLayout();
        initListener();
        bindData();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected int getLayoutId() {
        return setLayoutViewId();
    }

    protected int setLayoutViewId() {
        return 0;
    }

    protected void readArguments() {
    }

    protected void initData() {
    }

    protected void initView() {
        initContent();
    }

    protected void initContent() {
    }

    protected void setupRefreshLayout() {
    }

    protected void initListener() {
    }

    protected void bindData() {
        attachData();
    }

    protected void attachData() {
    }

    /**
     * Loads the page when it is shown.
     */
    protected void lazyLoad() {
        if (getUserVisibleHint()) {
            autoRefresh();
        }
    }

    protected void autoRefresh() {
    }

    protected void refreshData() {
        refreshUserInfo();
    }

    protected void refreshUserInfo() {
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
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    protected void openActivity(Context context, Class<?> screen) {
        openActivity(new Intent(context, screen));
    }

    /**
     * Opens a screen whose result comes back to this fragment's onActivityResult.
     */
    protected void startActivityOfForResult(Context context, Class<?> screen, int requestCode) {
        startActivityForResult(new Intent(context, screen), requestCode);
    }
}
