/*
 * Home form that collects gender, surname, name length and birth date, then opens
 * HomePageEntryListActivity with them as Intent extras. initData sets the defaults (male, single
 * character), and attachData fills in today's date. Each click updates one field and logs an
 * analytics event. The next step is blocked until a surname is entered.
 */
package com.pelrorio.namechild.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.activity.HomePageEntryListActivity;
import com.pelrorio.namechild.dialog.PickNameCountDialog;
import com.pelrorio.namechild.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Function : Home Page .
 */

public class HomeFragment extends BaseFragment {

    /**
     * 1 for male and 0 for female; starts at 1.
     */
    private int mGender;
    private TextView mMaleTv;
    private TextView mFemaleTv;
    private TextView mFirstNameTv;

    private TextView mNameSizeTv;
    private TextView mBirthdayTv;
    /**
     * 1 or 2; starts at 1 and is changed only through the name-length dialog.
     */
    private int mNameSize;
    /**
     * Kept as year-month-day with a zero-padded month and day, and shown in mBirthdayTv.
     */
    private String mBirthdayStr;

    @Override
    protected void initData() {
        mGender = 1;
        mNameSize = 1;
    }

    @Override
    protected int setLayoutViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initContent() {
        mMaleTv = mRootView.findViewById(R.id.tv_male);
        mFemaleTv = mRootView.findViewById(R.id.tv_female);
        // Pre-selected so the view matches the default mGender of 1.
        mMaleTv.setSelected(true);
        setOnClickListener(mMaleTv, mFemaleTv);
        mFirstNameTv = mRootView.findViewById(R.id.et_first_name);
        mNameSizeTv = mRootView.findViewById(R.id.tv_name_size);
        mRootView.findViewById(R.id.rl_birthday_container).setOnClickListener(this);
        mRootView.findViewById(R.id.rl_name_count).setOnClickListener(this);
        mRootView.findViewById(R.id.btn_next_step).setOnClickListener(this);
        mBirthdayTv = mRootView.findViewById(R.id.tv_birthday);
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText("起名取名大师");
        mRootView.findViewById(R.id.iv_left).setVisibility(View.GONE);
    }

    @Override
    protected void attachData() {
        initBirthDatUI();
        // Only 1 and 2 set a label; any other value leaves the layout's text as it is.
        if (mNameSize == 1)
            mNameSizeTv.setText("单字>");
        else if (mNameSize == 2)
            mNameSizeTv.setText("双字>");
    }

    /**
     * Calendar.MONTH counts from 0, so a month index up to 8 is padded after adding 1: index 2
     * gives "03". A day up to 9 is padded too: day 5 gives "05".
     */
    private void initBirthDatUI() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String mm;
        if (month <= 8) {
            mm = "0" + (month + 1);
        } else {
            mm = String.valueOf(month + 1);
        }
        String dd;
        if (day <= 9) {
            dd = "0" + day;
        } else {
            dd = String.valueOf(day);
        }
        mBirthdayStr = String.valueOf(year) + "-" + mm + "-" + dd;
        mBirthdayTv.setText(mBirthdayStr);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_male:
                mGender = 1;
                mFemaleTv.setSelected(false);
                mMaleTv.setSelected(true);
                MobclickAgent.onEvent(mContext, "Click_Home_Male_Container");
                break;

            case R.id.tv_female:
                mGender = 0;
                mFemaleTv.setSelected(true);
                mMaleTv.setSelected(false);
                MobclickAgent.onEvent(mContext, "Click_Home_FeMale_Container");

                break;
            case R.id.rl_name_count:
                DialogUtils.showPickNameCountDialog(mContext, new PickNameCountDialog.OnNameSizeSetListener() {
                    @Override
                    public void onNameSizeSet(int size) {
                        // Updates the stored size and its label, then logs the chosen length under
                        // the "len" parameter.
                        mNameSize = size;
                        if (mNameSize == 1) {
                            mNameSizeTv.setText("单字>");
                        } else if (mNameSize == 2) {
                            mNameSizeTv.setText("双字>");
                        }
                        Map<String,String> map = new HashMap<String, String>();
                        map.put("len",String.valueOf(mNameSize));
                        MobclickAgent.onEvent(mContext, "Click_Home_Select_Name_Len", map);
                    }
                });
                MobclickAgent.onEvent(mContext, "Click_Home_Name_Len_Container");

                break;
            case R.id.rl_birthday_container:
                showDatePickDialog();
                MobclickAgent.onEvent(mContext, "Click_BirthDay_Container");
                break;
            case R.id.btn_next_step:
                MobclickAgent.onEvent(mContext, "Click_Home_Next_Step");

                // Trimming means a surname of only spaces counts as empty.
                String firstName = mFirstNameTv.getText().toString().trim();
                if (TextUtils.isEmpty(firstName)) {
                    DialogUtils.showShortPromptToast(mContext, "请输入姓氏");
                    // Leaves the switch without opening the list screen.
                    break;
                }
                Intent intent = new Intent(mContext, HomePageEntryListActivity.class);
                // These extra keys are the same ones BaseNamePageLoadFragment.getInstance puts
                // into its arguments.
                intent.putExtra("INTENT_GENDER", mGender);
                intent.putExtra("INTENT_FIRST_NAME", firstName);
                intent.putExtra("INTENT_NAME_LEN", mNameSize);
                intent.putExtra("INTENT_BIRTHDAY", mBirthdayStr);
                openActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * The picker opens on today's date.
     */
    private void showDatePickDialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String mm;
                        // The month index counts from 0. Indexes up to 8 become "01" to "09".
                        // Index 9 takes the middle branch and gives "10". Indexes 10 and 11 give
                        // "11" and "12".
                        if (month <= 8) {
                            mm = "0" + (month + 1);
                        } else if (month < 10) {
                            mm = "10";
                        } else {
                            mm = String.valueOf(month + 1);
                        }
                        String dd;
                        if (day <= 9) {
                            dd = "0" + day;
                        } else {
                            dd = String.valueOf(day);
                        }
                        mBirthdayStr = String.valueOf(year) + "-" + mm + "-" + dd;
                        mBirthdayTv.setText(mBirthdayStr);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Limits the picker to dates up to now, so no future birth date can be chosen.
        dateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dateDialog.show();
    }
}
