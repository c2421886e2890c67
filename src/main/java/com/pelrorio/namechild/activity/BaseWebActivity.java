/*
 * Shows one web page inside a pull-to-refresh layout. getIntentData reads the URL and the title
 * string id from the intent before the layout is bound. initContent then sets the title, hands the
 * loading and error views to the web view, and loads the address through ApiClient.toServer.
 * onShare and onHugeData read further extras from the same intent, and onHugeData opens another
 * page of this kind.
 */
package com.pelrorio.namechild.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.ShareUtils;
import com.pelrorio.namechild.widget.EmptyWebView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A web page: INTENT_WEBVIEW_URL under the title whose string id is INTENT_WEBVIEW_TITLE. Pulling
 * down reloads it; the title goes back.
 */
public class BaseWebActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.web_view)
    EmptyWebView mWebView;
    @BindView(R.id.vg_loading)
    ViewGroup vgLoading;
    @BindView(R.id.vg_empty)
    View vgEmpty;
    @BindView(R.id.tv_left_title)
    TextView mTitleView;

    /**
     * Both fields are set in getIntentData, which BaseActivity calls before setContentView and the
     * ButterKnife binding, so they are ready when initContent runs.
     */
    protected String url;
    protected int titleId;

    /**
     * Opens the app's privacy policy.
     */
    public static void openPolicy(Activity activity) {
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("INTENT_WEBVIEW_URL", "file:///android_asset/privacy_policy.html");
        intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_policy);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        url = getIntent().getStringExtra("INTENT_WEBVIEW_URL");
        // The title falls back to the app name's string id when the caller sends no title extra.
        titleId = getIntent().getIntExtra("INTENT_WEBVIEW_TITLE", R.string.app_name);
    }

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initContent() {
        mTitleView.setText(titleId);
        mTitleView.setOnClickListener(view -> finish());
        mWebView.setLoadingView(vgLoading);
        mWebView.setErrorView(vgEmpty);
        // finishRefresh is called right after the reload is requested, so the pull indicator
        // closes without waiting for the page to load.
        mRefreshLayout.setOnRefreshListener(layout -> {
            mWebView.reload();
            layout.finishRefresh();
        });
        // The stored url passes through ApiClient.toServer only for loading; onShare shares the
        // unconverted url.
        mWebView.loadUrl(ApiClient.toServer(url));
    }

    /**
     * Shares the page under its share title (INTENT_KEY_SHARE_TITLE, else the page title).
     */
    void onShare() {
        String shareTitle = getIntent().getStringExtra("INTENT_KEY_SHARE_TITLE");
        ShareUtils.share(this, shareTitle == null ? getString(titleId) : shareTitle, url);
    }

    /**
     * Opens what is known about the page's name (INTENT_KEY_NAME).
     */
    void onHugeData() {
        String name = getIntent().getStringExtra("INTENT_KEY_NAME");
        // The extras are set so that the new screen's own getIntentData, onShare and onHugeData
        // find a title, a URL, a name and a share title.
        Intent intent = new Intent(this, AdvertisementWebViewActivity.class);
        intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_huge_name);
        intent.putExtra("INTENT_WEBVIEW_URL", ApiParams.hugeDataUrl(this, name));
        intent.putExtra("INTENT_KEY_NAME", name);
        intent.putExtra("INTENT_KEY_SHARE_TITLE", getString(R.string.share_desc_name_duplicate, name));
        openActivity(intent);
    }
}
