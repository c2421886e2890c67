/*
 * Shows one designed name in the web page inherited from BaseWebActivity and, on the accept
 * button, posts the charge id and the name from the launching intent to acceptName. On success it
 * returns RESULT_OK so the caller can reload its list; on failure it only shows the server's
 * message and stays open.
 */
package com.pelrorio.namechild.activity;

import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.MasterNameChargeListResponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.ToastUtils;

import java.util.Map;

import service.MasterNameService;

/**
 * The page of one name the master designed, where the name can be accepted for the charge.
 */
public class MasterNameDetailActivity extends BaseWebActivity {
    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_master_name_detail;
    }

    @OnClick(R.id.btn_accept)
    void onChargeAction() {
        Map<String, String> params = ApiParams.getCommonParams(this);
        // Both extras are filled by MasterResultActivity.openDetail; a missing charge id becomes 0
        // here and is still sent.
        params.put("charge_id", String.valueOf(getIntent().getIntExtra("INTENT_KEY_CHARGE_ID", 0)));
        params.put("name", getIntent().getStringExtra("INTENT_KEY_NAME"));
        ApiClient.post(this, MasterNameService.class, ApiParams.signParams(params), MasterNameService::acceptName,
                new ApiClient.ApiCallback<MasterNameChargeListResponse.ChargeBean>() {
                    @Override
                    public void onSuccess(MasterNameChargeListResponse.ChargeBean response) {
                        ToastUtils.showToast(context, R.string.name_accepted);
                        // RESULT_OK before finish() is what makes MasterResultActivity's
                        // onActivityResult reload the names.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showToast(context, message);
                    }
                });
    }
}
