/*
 * Shows a titled screen whose content is a PopularNameListFragment built from the gender, surname
 * and name length in the launching Intent. The activity only collects those values and places the
 * fragment in the layout's content container.
 */
package com.pelrorio.namechild.activity;

import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.constant.IntentConstant;
import com.pelrorio.namechild.fragment.PopularNameListFragment;

/**
 * Holds the naming inputs read from the Intent until initContent hands them to the fragment.
 */
public class PopularNameListActivity extends BaseActivity {
    private int mGender;
    private String mFirstName;
    private int mNameSize;

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        // A missing gender extra gives 0 and a missing name length gives 1; the surname is null
        // when absent.
        mGender = intent.getIntExtra(IntentConstant.INTENT_GENDER, 0);
        mFirstName = intent.getStringExtra(IntentConstant.INTENT_FIRST_NAME);
        mNameSize = intent.getIntExtra(IntentConstant.INTENT_NAME_LEN, 1);
    }

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_name_list;
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("流行趋势");
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    @Override
    protected void initContent() {
        // The fragment receives the inputs through its factory method rather than reading this
        // activity's Intent.
        PopularNameListFragment fragment = PopularNameListFragment.getInstance(mGender, mFirstName, mNameSize);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        fragmentTransaction.replace(R.id.ll_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        // Only the left title icon is handled, and it finishes the activity.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
