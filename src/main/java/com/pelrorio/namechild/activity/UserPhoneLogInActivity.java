/*
 * Phone log-in in two steps that share checkedPhone: onRegister asks sendCode to text a code and
 * then locks the code button for CODE_INTERVAL_SECONDS with a countdown, and onCode posts the
 * phone with the typed code to login. The editor action on the phone field sends a code, the one
 * on the code field logs in, and success hands the LoginResponse to UserLogInActivity.goOn. The
 * countdown timer is the only state held, and onDestroy cancels it so its ticks stop touching the
 * button once the screen is gone.
 */
package com.pelrorio.namechild.activity;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.LoginResponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.ToastUtils;
import com.rey.material.widget.CheckBox;

import java.util.Map;

import service.UserService;

/**
 * Log-in by phone: the server texts a code to the phone, and the code logs in.
 */
public class UserPhoneLogInActivity extends BaseActivity {
    /**
     * Turned into 60000 ms in startCountDown.
     */
    private static final int CODE_INTERVAL_SECONDS = 60;

    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.phone)
    EditText mPhoneEditView;
    @BindView(R.id.code)
    EditText mAuthCodeEt;
    @BindView(R.id.start)
    TextView mGetAuthCodeBtn;

    private CountDownTimer countDown;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_user_phone_log_in;
    }

    @OnEditorAction(R.id.phone)
    boolean onPhone(int actionId) {
        // Any editor action on the phone field, whatever its actionId, requests a code; returning
        // true consumes it.
        onRegister();
        return true;
    }

    @OnEditorAction(R.id.code)
    boolean onCode(int actionId) {
        // A failed check has already shown its own toast; returning true still consumes the
        // action.
        String phone = checkedPhone();
        if (phone == null) {
            return true;
        }
        Map<String, String> params = ApiParams.getCommonParams(this);
        params.put("phone", phone);
        // The code is only trimmed; an empty code is not checked here and goes to the server.
        params.put("code", mAuthCodeEt.getText().toString().trim());
        ApiClient.post(this, UserService.class, params, UserService::login, new ApiClient.ApiCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                UserLogInActivity.goOn(UserPhoneLogInActivity.this, response);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(context, message);
            }
        });
        return true;
    }

    /**
     * Asks the server to text a code to the phone, then counts down on the button until another
     * may be asked for.
     */
    @OnClick(R.id.start)
    void onRegister() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        Map<String, String> params = ApiParams.getCommonParams(this);
        params.put("phone", phone);
        ApiClient.post(this, UserService.class, params, UserService::sendCode, new ApiClient.ApiCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.showToast(context, R.string.code_sent);
                // The button is locked only after the server accepts, so a failed send can be
                // retried at once.
                startCountDown();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(context, message);
            }
        });
    }

    /**
     * The phone number when the agreement is ticked and the number is valid; else a toast and null.
     */
    private String checkedPhone() {
        if (!checkBox.isChecked()) {
            ToastUtils.showToast(this, R.string.tip_agree_policy);
            return null;
        }
        String phone = mPhoneEditView.getText().toString().trim();
        // After trimming, exactly 11 digits starting with 1 pass: 12345678901 passes, while
        // 1234567890 or +8612345678901 fail.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showToast(this, R.string.tip_invalid_phone);
            return null;
        }
        return phone;
    }

    private void startCountDown() {
        mGetAuthCodeBtn.setEnabled(false);
        // Ticks every second; the shown seconds are millisUntilFinished divided by 1000 and
        // truncated, so 59999 ms shows 59, and onFinish restores the button.
        countDown = new CountDownTimer(CODE_INTERVAL_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetAuthCodeBtn.setText(getString(R.string.code_count_down, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mGetAuthCodeBtn.setEnabled(true);
                mGetAuthCodeBtn.setText(R.string.get_code);
            }
        }.start();
    }

    @OnClick(R.id.tv_privacy)
    void onPrivacy() {
        BaseWebActivity.openPolicy(this);
    }

    @OnClick(R.id.tv_quick_login)
    void onAccreditLogin() {
        // Finishing returns to the screen beneath this one.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
