/*
 * Entry point for logging in: the WeChat and QQ buttons fetch the platform account through the
 * share SDK's getPlatformInfo and post its uid, nickname and avatar to platformLogin, while the
 * phone button hands over to UserPhoneLogInActivity. Both paths end in goOn, which stores the
 * server's LoginResponse and clears the task before opening the next screen. The progress bar
 * appears on the SDK's onStart and is hidden on every later outcome: server success or failure,
 * SDK error or cancel.
 */
package com.pelrorio.namechild.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.LoginResponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.LoginUtils;
import com.pelrorio.namechild.utils.ToastUtils;
import com.rey.material.widget.CheckBox;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import service.UserService;
import storage.NameInfoStore;

/**
 * Log-in with WeChat or QQ through the share SDK (the server signs in the account that answers),
 * or by phone. The privacy agreement must be ticked first.
 */
public class UserLogInActivity extends BaseActivity {
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_user_log_in;
    }

    @OnClick(R.id.tv_register_wx)
    void onWXLogin() {
        logIn(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.tv_register_qq)
    void onQQLogin() {
        logIn(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.tv_phone_login)
    void onPhoneLogin() {
        openActivity(new Intent(this, UserPhoneLogInActivity.class));
    }

    @OnClick(R.id.privacy)
    void onPrivacy() {
        BaseWebActivity.openPolicy(this);
    }

    /**
     * Stores the account that the server signed in and goes on: to the name info when none is
     * stored, else to the main screen.
     */
    static void goOn(BaseActivity activity, LoginResponse response) {
        // Stored before the next screen starts, so that screen already finds the user logged in.
        LoginUtils.logIn(activity, response);
        // With no stored name info the user goes to ConfigNameInfoActivity first; otherwise
        // straight to MainActivity.
        Intent next = new Intent(activity, NameInfoStore.load(activity) == null ? ConfigNameInfoActivity.class : MainActivity.class);
        // Clearing the task removes the log-in screens, so back from the next screen does not
        // return to them.
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.openActivity(next);
        activity.finish();
    }

    private void logIn(SHARE_MEDIA platform) {
        // The tick is checked before any SDK call, so nothing starts without it.
        if (!checkBox.isChecked()) {
            ToastUtils.showToast(this, R.string.tip_agree_policy);
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Map<String, String> params = ApiParams.getCommonParams(UserLogInActivity.this);
                // The SDK enum's name, such as WEIXIN or QQ, tells the server which platform the
                // uid belongs to.
                params.put("platform", platform.name());
                // The keys uid, name and iconurl are read from the SDK's map; an absent key gives
                // null, which is put into the params as is.
                params.put("uid", data.get("uid"));
                params.put("nick_name", data.get("name"));
                params.put("avatar_url", data.get("iconurl"));
                ApiClient.post(UserLogInActivity.this, UserService.class, params, UserService::platformLogin,
                        new ApiClient.ApiCallback<LoginResponse>() {
                            @Override
                            public void onSuccess(LoginResponse response) {
                                progressBar.setVisibility(View.GONE);
                                goOn(UserLogInActivity.this, response);
                            }

                            @Override
                            public void onFailure(String message) {
                                progressBar.setVisibility(View.GONE);
                                // The server's message is wrapped in the login_failed text.
                                ToastUtils.showToast(context, getString(R.string.login_failed, message));
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable error) {
                progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(UserLogInActivity.this, getString(R.string.login_failed, error.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // Cancelling only hides the bar and shows no message.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
