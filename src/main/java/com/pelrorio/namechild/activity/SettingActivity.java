/*
 * Settings screen whose page rows open web pages through openPage and whose two account actions
 * both end in showLogIn. Logging out clears the local log-in at once; deleting the account first
 * asks for confirmation, and only a successful server call then clears the log-in and the stored
 * name info. showLogIn starts the log-in screen as a fresh task, so this screen and the back stack
 * below it are gone.
 */
package com.pelrorio.namechild.activity;

import android.app.AlertDialog;
import android.content.Intent;

import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.LoginUtils;
import com.pelrorio.namechild.utils.ToastUtils;

import service.UserService;
import storage.NameInfoStore;

/**
 * Settings: the about, questions, privacy and service pages, logging out and deleting the account.
 */
public class SettingActivity extends BaseActivity {
    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_setting;
    }

    /**
     * Every page opens in BaseWebActivity, with the title passed as a string resource id.
     */
    private void openPage(String url, int titleId) {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("INTENT_WEBVIEW_URL", url);
        intent.putExtra("INTENT_WEBVIEW_TITLE", titleId);
        openActivity(intent);
    }

    @OnClick(R.id.rl_about_us)
    void toAboutUs() {
        openPage("http://www.service.example/web/about", R.string.title_about_us);
    }

    @OnClick(R.id.rl_qa)
    void toQuestion() {
        openPage("http://www.service.example/web/qa", R.string.title_qa);
    }

    @OnClick(R.id.privacy)
    void toPrivacy() {
        // The policy is a bundled asset, the same file PolicyDialogActivity loads.
        openPage("file:///android_asset/privacy_policy.html", R.string.title_policy);
    }

    @OnClick(R.id.service)
    void toService() {
        openPage("http://www.service.example/web/service", R.string.title_service);
    }

    @OnClick(R.id.btn_logout)
    void onLogout() {
        // Local only: there is no server call, so the account itself stays on the server.
        LoginUtils.logOut(this);
        showLogIn();
    }

    /**
     * After a confirmation the server deletes the account; the log-in and the name info go too.
     */
    @OnClick(R.id.logoff)
    void onLogoff() {
        // The request runs only on OK; cancel has a null listener, so it just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.logoff)
                .setMessage(R.string.logoff_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ApiClient.post(this, UserService.class,
                        ApiParams.getCommonParams(this), UserService::logoff, new ApiClient.ApiCallback<Object>() {
                            @Override
                            public void onSuccess(Object response) {
                                LoginUtils.logOut(context);
                                // Stores null as the name info, which the next log-in checks in
                                // UserLogInActivity.goOn.
                                NameInfoStore.save(context, null);
                                showLogIn();
                            }

                            @Override
                            public void onFailure(String message) {
                                // On failure the account and the log-in stay as they were, and
                                // this screen stays open.
                                ToastUtils.showToast(context, message);
                            }
                        }))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showLogIn() {
        Intent intent = new Intent(this, UserLogInActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back cannot return to a
        // logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        openActivity(intent);
        finish();
    }

    @OnClick(R.id.iv_left)
    void onBack() {
        finish();
    }
}
