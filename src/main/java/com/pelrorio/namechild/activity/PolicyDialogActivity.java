package com.pelrorio.namechild.activity;

import android.view.View;
import android.webkit.WebView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.utils.PrefUtils;

/**
 * The privacy policy: agreeing stores the consent that the splash reads; disagreeing leaves it
 * unset. Either way the screen closes.
 */
public class PolicyDialogActivity extends BaseActivity {
    public static final String KEY_AGREE_PRIVACY = "AGREE_PRIVACY_6.8.8";

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_policy_dialog;
    }

    @Override
    protected void initContent() {
        ((WebView) findViewById(R.id.web_policy)).loadUrl("file:///android_asset/privacy_policy.html");
        setOnClickListener(findViewById(R.id.btn_agree), findViewById(R.id.btn_disagree));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_agree) {
            PrefUtils.putBoolean(this, KEY_AGREE_PRIVACY, true);
            setResult(RESULT_OK);
        }
        finish();
    }
}
