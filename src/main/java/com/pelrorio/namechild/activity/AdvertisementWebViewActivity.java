package com.pelrorio.namechild.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorio.namechild.R;

/**
 * A name's web page with share and huge-data buttons, and a footer that advertises the master
 * naming service.
 */
public class AdvertisementWebViewActivity extends BaseWebActivity {
    @BindView(R.id.vg_footer)
    ViewGroup mFooter;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_advertisement_web;
    }

    @OnClick(R.id.vg_footer)
    void onAdvertisementClick(View view) {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("INTENT_WEBVIEW_URL", "http://www.service.example/master/detail");
        intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_master);
        openActivity(intent);
    }
}
