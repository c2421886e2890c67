/*
 * Collects feedback and posts it. initContent lists the feedback_options strings through
 * ChoiceAdapter, which reports the picked index into chosen. onCommitFeedBack requires non-empty
 * text, then sends the option label, the text and the check box state, together with the common
 * parameters, to UserService.commitFeedback. On success it thanks the user and closes; on failure
 * it shows the server's message. Another button opens the Q&A page in BaseWebActivity.
 */
package com.pelrorio.namechild.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import recycler.ChoiceAdapter;
import service.UserService;

/**
 * Feedback: one of the options, the text, and whether the problem always happens.
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.rcv_feedback_options)
    RecyclerView rcvFeedbackOptions;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.cb_is_always_question)
    CheckBox cbIsAlwaysQuesion;

    /**
     * This is an index into feedback_options; it stays 0, the first option, until the adapter
     * reports a choice.
     */
    private int chosen;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initContent() {
        tvLeftTitle.setText(R.string.feedback);
        List<String> options = Arrays.asList(getResources().getStringArray(R.array.feedback_options));
        ChoiceAdapter.show(rcvFeedbackOptions, options, option -> option, index -> chosen = index);
    }

    @OnClick(R.id.ll_always_problem)
    void onAlwaysProblemSwitch() {
        // Taps on the whole row toggle the box, so the flag sent as always flips from anywhere on
        // it.
        cbIsAlwaysQuesion.toggle();
    }

    @OnClick(R.id.btn_commit)
    void onCommitFeedBack() {
        String content = etFeedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, R.string.please_input_feedback);
            return;
        }
        Map<String, String> params = ApiParams.getCommonParams(this);
        // The array is read again rather than kept from initContent, and the option's label is
        // sent, not its index.
        params.put("option", getResources().getStringArray(R.array.feedback_options)[chosen]);
        params.put("content", content);
        // The check box state is sent as the text true or false.
        params.put("always", String.valueOf(cbIsAlwaysQuesion.isChecked()));
        ApiClient.post(this, UserService.class, params, UserService::commitFeedback, new ApiClient.ApiCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.showToast(context, R.string.feedback_thanks);
                finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(context, message);
            }
        });
    }

    @OnClick(R.id.btn_qa)
    void onGotoQa() {
        Intent intent = new Intent(this, BaseWebActivity.class);
        intent.putExtra("INTENT_WEBVIEW_URL", "http://www.service.example/web/qa");
        intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_qa);
        openActivity(intent);
    }

    @OnClick(R.id.iv_left)
    void onTitleBack() {
        finish();
    }
}
