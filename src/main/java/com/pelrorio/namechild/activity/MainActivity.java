/*
 * Hosts four fragments in a ViewPager2 with swiping turned off, so pages change only through the
 * tab views or switchPage. Every change goes through show. show marks the matching tab, clears the
 * visibility hint of the other pages, moves the pager without animation, copies the tab's text
 * into the title, and sets the shown page's hint last. The order of the pages array must match the
 * Page enum and the tab arrays, since all three share positions by ordinal.
 */
package com.pelrorio.namechild.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.constant.AppConstant;
import com.pelrorio.namechild.fragment.BaseFragment;
import com.pelrorio.namechild.fragment.FindFragment;
import com.pelrorio.namechild.fragment.MasterNameFragment;
import com.pelrorio.namechild.fragment.OnlineNameFragment;
import com.pelrorio.namechild.fragment.UserFragment;

/**
 * The four tabs: online naming, master naming, find and the user page. Only the shown page has
 * its visibility hint, so only it loads.
 */
public class MainActivity extends BaseActivity {
    public enum Page {
        Online, Master, Popular, User
    }

    @BindView(R.id.vp_container)
    ViewPager2 mContainer;
    @BindView(R.id.tv_online)
    TextView mOnlineView;
    @BindView(R.id.tv_master)
    TextView mMasterView;
    @BindView(R.id.tv_popular)
    TextView mPopularView;
    @BindView(R.id.tv_user)
    TextView mUserView;
    @BindView(R.id.iv_left)
    View mBackView;
    @BindView(R.id.tv_left_title)
    TextView mTitleView;

    /**
     * The fragments are created once per activity and handed to the adapter as they are, so
     * switchPage reaches the same MasterNameFragment instance by ordinal.
     */
    private final BaseFragment[] pages = {new OnlineNameFragment(), new MasterNameFragment(), new FindFragment(), new UserFragment()};

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initContent() {
        mBackView.setVisibility(View.GONE);
        mContainer.setUserInputEnabled(false);
        // A limit of three keeps every other page alive beside the shown one, so changing tabs
        // does not tear the fragments down.
        mContainer.setOffscreenPageLimit(pages.length - 1);
        mContainer.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        show(Page.Online);
    }

    @OnClick({R.id.tv_online, R.id.tv_master, R.id.tv_popular, R.id.tv_user})
    void changeFragment(View view) {
        TextView[] tabs = {mOnlineView, mMasterView, mPopularView, mUserView};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                // A tab's position in this array is the ordinal of its Page.
                show(Page.values()[i]);
            }
        }
    }

    /**
     * Shows a page; the master page is handed the action to take.
     */
    public void switchPage(Page page, AppConstant.ToDo toDo) {
        if (page == Page.Master) {
            ((MasterNameFragment) pages[Page.Master.ordinal()]).setPendingAction(toDo);
        }
        show(page);
    }

    private void show(Page page) {
        TextView[] tabs = {mOnlineView, mMasterView, mPopularView, mUserView};
        for (int i = 0; i < pages.length; i++) {
            tabs[i].setSelected(i == page.ordinal());
            if (i != page.ordinal()) {
                pages[i].setUserVisibleHint(false);
            }
        }
        mContainer.setCurrentItem(page.ordinal(), false);
        mTitleView.setText(tabs[page.ordinal()].getText());
        // The hint is set after the others are cleared and the pager has moved, so the shown page
        // is the one page left with a true hint.
        pages[page.ordinal()].setUserVisibleHint(true);
    }
}
