/*
 * Hosts one fragment in fl_content, chosen from the intent. A type in the range TYPE_ZHOUYI to
 * TYPE_ENGLISH builds a classic-method list from the gender, surname, name length and birthday
 * extras. Any other type shows AINameFragment with the product identifier and the type id. The
 * title comes from the entry title extra, and the back view finishes the screen.
 */
package com.pelrorio.namechild.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.constant.IntentConstant;
import com.pelrorio.namechild.fragment.AINameFragment;
import com.pelrorio.namechild.fragment.BaseNamePageLoadFragment;
import com.pelrorio.namechild.model.NameInfoModel;

import java.util.Arrays;

import storage.NameInfoStore;

/**
 * One name list: a classic naming method (by the entry index, or a product's special name type),
 * or else the AI names of the product.
 */
public class HomeNameListActivity extends BaseActivity {
    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_home_name_list;
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(IntentConstant.INTENT_ENTRY_TITLE));
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    @Override
    protected void initContent() {
        Intent intent = getIntent();
        // INTENT_ENTRY_INDEX takes precedence; without it, the special name type is used, and -1
        // when both extras are absent.
        int type = intent.getIntExtra(IntentConstant.INTENT_ENTRY_INDEX, intent.getIntExtra("INTENT_SPECIAL_NAME_TYPE", -1));
        Fragment fragment;
        if (type >= BaseNamePageLoadFragment.TYPE_ZHOUYI && type <= BaseNamePageLoadFragment.TYPE_ENGLISH) {
            // The product entries send no gender: it comes from the stored name info (1 for a boy,
            // 2 for both, else 0).
            NameInfoModel info = NameInfoStore.load(this);
            // An explicit INTENT_GENDER extra overrides the stored info. indexOf returns -1 for a
            // null or unknown sex, which Math.max raises to 0.
            int gender = intent.getIntExtra(IntentConstant.INTENT_GENDER,
                    info == null ? 0 : Math.max(0, Arrays.asList("girl", "boy", "both").indexOf(info.getSex())));
            fragment = BaseNamePageLoadFragment.getInstance(gender,
                    intent.getStringExtra(IntentConstant.INTENT_FIRST_NAME),
                    intent.getIntExtra(IntentConstant.INTENT_NAME_LEN, 1),
                    intent.getStringExtra(IntentConstant.INTENT_BIRTHDAY), type);
        } else {
            // The AI list receives its inputs as fragment arguments, and a missing type id becomes
            // 0.
            Bundle args = new Bundle();
            args.putString("INTENT_AI_NAME_IDENTIFY", intent.getStringExtra("INTENT_AI_NAME_IDENTIFY"));
            args.putInt("INTENT_TYPE_ID", intent.getIntExtra("INTENT_TYPE_ID", 0));
            fragment = new AINameFragment();
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
