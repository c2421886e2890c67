/*
 * Hosts UserCollectFragment in fl_content under a titled toolbar; the back button is the only
 * registered click target, so onClick just finishes.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.fragment.UserCollectFragment;

/**
 * The user's collected names.
 */
public class UserCollectionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_user_collection;
    }

    @Override
    protected void initContent() {
        tvTitle.setText(R.string.my_collection);
        setOnClickListener(findViewById(R.id.iv_left));
        // Uses replace rather than add, so the container holds a single fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new UserCollectFragment()).commit();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
