/*
 * Collects the inputs for name generation (gender, surname and name length) and passes them to
 * PopularNameListActivity as intent extras. initData sets the defaults, gender 1 and length 1,
 * before initContent finds the views and marks the male button selected. One onClick handler then
 * updates mGender and the selected state of the two gender buttons, and the name-count dialog
 * callback writes the chosen length back into mNameSize and its label. Each tap also sends an
 * analytics event through MobclickAgent.
 */
package com.pelrorio.namechild.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.activity.PopularNameListActivity;
import com.pelrorio.namechild.dialog.PickNameCountDialog;
import com.pelrorio.namechild.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:   起名大师界面
 * <p></p>
 */
public class PopularFragment extends BaseFragment {

    /**
     * 1 for male, 0 for female; sent unchanged as the INTENT_GENDER extra.
     */
    private int mGender;
    /**
     * Name length in characters, 1 for single and 2 for double; any other value leaves the length
     * label as it was.
     */
    private int mNameSize;
    private TextView mMaleTv;
    private TextView mFemaleTv;
    private TextView mFirstNameTv;
    private TextView mNameSizeTv;

    @Override
    protected void initData() {
        //默认显示男性起名
        mGender = 1;
        //默认显示名字长度为单字
        mNameSize = 1;
    }

    @Override
    protected int setLayoutViewId() {
        return R.layout.fragment_popular;
    }

    @Override
    protected void initContent() {
        //初始化界面内容
        mMaleTv = mRootView.findViewById(R.id.tv_male);
        mFemaleTv = mRootView.findViewById(R.id.tv_female);
        //默认选中男性
        mMaleTv.setSelected(true);
        //性别选择按钮设置选择事件
        setOnClickListener(mMaleTv,mFemaleTv);
        mFirstNameTv = mRootView.findViewById(R.id.et_first_name);
        mNameSizeTv = mRootView.findViewById(R.id.tv_name_size);
        mRootView.findViewById(R.id.rl_name_count).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_next_step).setOnClickListener(this);

        ((TextView) mRootView.findViewById(R.id.tv_title)).setText("起名取名大师");
        mRootView.findViewById(R.id.iv_left).setVisibility(View.GONE);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void attachData() {
        //更新UI显示
        if (mNameSize == 1) {
            mNameSizeTv.setText("单字>");
        }else if (mNameSize == 2){
            mNameSizeTv.setText("双字>");
        }
    }

    /* ------------------------------ 界面事件 ------------------------------ */
    @Override
    public void onClick(View v) {
        // Taps on the two gender buttons, the name-count row and the next-step button all arrive
        // here and are told apart by view id.
        switch (v.getId()){
            case R.id.tv_male://选择男性
                mGender = 1;
                // Both buttons are set on every tap so exactly one gender shows as selected.
                mFemaleTv.setSelected(false);
                mMaleTv.setSelected(true);
                MobclickAgent.onEvent(mContext, "Click_Popular_Male_Container");
                break;
            case R.id.tv_female://选择女性
                mGender = 0;
                mFemaleTv.setSelected(true);
                mMaleTv.setSelected(false);
                MobclickAgent.onEvent(mContext, "Click_Popular_FeMale_Container");
                break;
            case R.id.rl_name_count://选择名字个数弹框
                // Opening the row only logs the container event below; mNameSize, its label and
                // the length event change only when the dialog reports a count through this
                // callback.
                DialogUtils.showPickNameCountDialog(mContext, new PickNameCountDialog.OnNameSizeSetListener() {
                    @Override
                    public void onNameSizeSet(int count) {
                        mNameSize = count;
                        //更新UI显示
                        if (mNameSize == 1) {
                            mNameSizeTv.setText("单字>");
                        }else if (mNameSize == 2){
                            mNameSizeTv.setText("双字>");
                        }
                        //友盟统计
                        Map<String, String> map = new HashMap<>();
                        // The chosen length is sent as the len attribute, e.g. a count of 2 goes
                        // as the string "2".
                        map.put("len", String.valueOf(mNameSize));
                        MobclickAgent.onEvent(mContext, "Click_Popular_Select_Name_Len", map);
                    }
                });
                MobclickAgent.onEvent(mContext, "Click_Popular_Name_Len_Container");
                break;
            case R.id.btn_next_step://点击下一步
                //检查当前姓名是否为空
                String firstName = mFirstNameTv.getText().toString().trim();
                // Surrounding spaces are trimmed first, so a surname of only spaces counts as
                // empty; the prompt is shown and break stops before any navigation or event.
                if (TextUtils.isEmpty(firstName)) {
                    DialogUtils.showShortPromptToast(mContext, "请输入姓氏");
                    break;
                }
                //跳转到起名大师列表去取名----------------|
                Intent intent = new Intent(mContext, PopularNameListActivity.class);
                // These three keys are the same ones PopularNameListFragment.getInstance stores,
                // so the values can be carried through to the list screen under the same names.
                intent.putExtra("INTENT_GENDER", mGender);
                intent.putExtra("INTENT_FIRST_NAME", firstName);
                intent.putExtra("INTENT_NAME_LEN", mNameSize);
                openActivity(intent);
                //友盟统计
                MobclickAgent.onEvent(mContext, "Click_Popular_Next_Step");
                break;
        }
    }
}
