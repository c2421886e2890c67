/*
 * Collects a free-text requirement and two optional own names for a charge, and posts them with
 * the charge id from the intent to modifyCharge. A live counter shows the requirement's length
 * against MAX_REQUIREMENT, and sending needs at least one of the three fields to be non-empty.
 * Success returns RESULT_OK so the result list reloads; failure hides the progress bar and leaves
 * the form filled for another try.
 */
package com.pelrorio.namechild.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.MasterNameChargeListResponse.ChargeBean;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.ToastUtils;

import java.util.Map;

import service.MasterNameService;

/**
 * Asks the master to design the charge's names again: a requirement and up to two own names.
 */
public class MasterNameModifyActivity extends BaseActivity {
    /**
     * Used only as the second number in the counter text.
     */
    private static final int MAX_REQUIREMENT = 200;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_modify_requirement)
    EditText etModifyRequirement;
    @BindView(R.id.tv_char_length)
    TextView tvCharLength;
    @BindView(R.id.et_custom_name_0)
    EditText etCustomName0;
    @BindView(R.id.et_custom_name_1)
    EditText etCustomName1;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_master_name_modify;
    }

    @Override
    protected void initContent() {
        tvTitle.setText(R.string.title_modify);
        // Sets the counter to 0 of MAX_REQUIREMENT before any typing, since the text-changed
        // listener fires only on edits.
        onRequestChanged("", 0, 0, 0);
    }

    @OnTextChanged(R.id.et_modify_requirement)
    void onRequestChanged(CharSequence text, int start, int before, int count) {
        // Counts the raw text, spaces included, so typing "ab " shows 3 against 200 even though
        // the trimmed value sent is "ab".
        tvCharLength.setText(getString(R.string.char_length, text.length(), MAX_REQUIREMENT));
    }

    @OnClick(R.id.btn_next_step)
    void onCommitModifyRequirement() {
        String requirement = etModifyRequirement.getText().toString().trim();
        String name0 = etCustomName0.getText().toString().trim();
        String name1 = etCustomName1.getText().toString().trim();
        // Any one non-empty field is enough; the other fields are still sent, as empty strings.
        if (TextUtils.isEmpty(requirement) && TextUtils.isEmpty(name0) && TextUtils.isEmpty(name1)) {
            ToastUtils.showToast(this, R.string.please_input_requirement);
            return;
        }
        Map<String, String> params = ApiParams.getCommonParams(this);
        params.put("charge_id", String.valueOf(getIntent().getIntExtra("INTENT_KEY_CHARGE_ID", 0)));
        params.put("requirement", requirement);
        params.put("custom_name_0", name0);
        params.put("custom_name_1", name1);
        // The bar stays visible on success because the screen finishes; only onFailure hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.post(this, MasterNameService.class, ApiParams.signParams(params), MasterNameService::modifyCharge,
                new ApiClient.ApiCallback<ChargeBean>() {
                    @Override
                    public void onSuccess(ChargeBean charge) {
                        ToastUtils.showToast(context, R.string.modify_sent);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.showToast(context, message);
                    }
                });
    }

    @OnClick(R.id.iv_left)
    void onBack() {
        finish();
    }
}
