/*
 * Shows a fixed list of naming methods and opens the name-list screen for whichever one is tapped.
 * Three parallel arrays (icons, URLs, titles) are turned into HomeEntry rows in initData and
 * stored in mData, the list the adapter was built with. The gender, surname, name length and
 * birthday arrive in this screen's Intent and are copied into every outgoing Intent, together with
 * the tapped row's index and title. Each tap also records an analytics event with the row index.
 */
package com.pelrorio.namechild.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.constant.IntentConstant;
import com.pelrorio.namechild.constant.NetConstant;
import com.pelrorio.namechild.model.HomeEntry;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageEntryListActivity extends BaseActivity {


    /**
     * Filled from the launching Intent; 0 when the extra is absent.
     */
    private int mGender;
    private String mFirstName;
    /**
     * Defaults to 1 when the launching Intent has no name-length extra.
     */
    private int mNameSize;
    private String mBirthdayStr;
    private RecyclerView mRcv;
    private List<HomeEntry> mData = new ArrayList<>();
    /**
     * The adapter is created around mData, so rows added to that list in initData are the ones it
     * binds.
     */
    private UniversalAdapter<HomeEntry> mAdapter = new UniversalAdapter<HomeEntry>(mData, new UniversalAdapter.OnBindDataInterface<HomeEntry>() {
        @Override
        public void onBindData(HomeEntry model, UniversalViewHolder holder, int pos, int type) {
            holder.setText(R.id.tv_entry_name, model.getmTitle());
            // The row position is stored on the view so the click handler can read which entry was
            // tapped.
            holder.itemView.setTag(pos);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set during binding is an Integer, which this cast unboxes; the index
                    // then selects the title from mData and is passed on as the entry index.
                    int position = (int) v.getTag();
                    Intent intent = new Intent(mContext, HomeNameListActivity.class);
                    intent.putExtra(IntentConstant.INTENT_ENTRY_INDEX, position);
                    intent.putExtra(IntentConstant.INTENT_ENTRY_TITLE, mData.get(position).getmTitle());
                    intent.putExtra(IntentConstant.INTENT_GENDER, mGender);
                    intent.putExtra(IntentConstant.INTENT_FIRST_NAME, mFirstName);
                    intent.putExtra(IntentConstant.INTENT_NAME_LEN, mNameSize);
                    intent.putExtra(IntentConstant.INTENT_BIRTHDAY, mBirthdayStr);
                    openActivity(intent);

                    // The analytics map records the bound position as a string, for example "0"
                    // for the first entry.
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("entry_index", String.valueOf(pos));
                    MobclickAgent.onEvent(mContext, "Click_Entry_Item",map);
                }
            });
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_entry;
        }
    });
    /**
     * ICONS, URLS and NAMES are read by the same index in initData, so all three must have the
     * same length (nine here) or the loop throws ArrayIndexOutOfBoundsException.
     */
    private final int[] ICONS = new int[]{R.drawable.ic_launcher, R.drawable.ic_launcher,
            R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher,
            R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher};
    private final String[] URLS = new String[]{NetConstant.BAGUA_NAME_URL,
            "http://203.0.113.10:8087/api/naming/bazi", "http://203.0.113.10:8087/api/naming/wuge",
            "http://203.0.113.10:8087/api/naming/shici", "http://203.0.113.10:8087/api/naming/lunyu",
            "http://203.0.113.10:8087/api/naming/sizi", "http://203.0.113.10:8087/api/naming/shuangbaotai",
            "http://203.0.113.10:8087/api/naming/xiao", "http://203.0.113.10:8087/api/naming/yingwen"};
    private final String[] NAMES = new String[]{"周易八卦起名", "生辰八字起名",
            "五格三才起名", "诗词起名", "论语起名", "四字起名", "双胞胎起名", "小名起名", "英文起名"};

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("起名取名大师");
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        mGender = intent.getIntExtra(IntentConstant.INTENT_GENDER, 0);
        mFirstName = intent.getStringExtra(IntentConstant.INTENT_FIRST_NAME);
        mNameSize = intent.getIntExtra(IntentConstant.INTENT_NAME_LEN, 1);
        mBirthdayStr = intent.getStringExtra(IntentConstant.INTENT_BIRTHDAY);
    }

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_name_entry_list;
    }

    @Override
    protected void initData() {
        // The loop bound comes from NAMES, so a shorter ICONS or URLS array fails here, while
        // extra elements in them are ignored.
        for (int i = 0; i < NAMES.length; i++) {
            HomeEntry homeEntry = new HomeEntry();
            homeEntry.setmIcon(ICONS[i]);
            homeEntry.setmTitle(NAMES[i]);
            homeEntry.setmUrl(URLS[i]);
            mData.add(homeEntry);
        }
    }

    @Override
    protected void initContent() {
        mRcv = findViewById(R.id.rcv_name_entry);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        mRcv.setLayoutManager(lm);
        mRcv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The left title icon is the only view whose clicks are handled; it closes the screen.
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
