/*
 * Base class for the naming-result lists. getInstance picks the subclass for a naming type and
 * packs the form inputs into fragment arguments. attachData unpacks them, fixes the URL and
 * requests page 0. Each request POSTs the inputs plus the page number. NameListCallBack replaces
 * the list for page 0 and appends later pages, advancing mCurrentPage only when a later page adds
 * items. Subclasses supply the endpoint, adapter and JSON parser; the defaults here return null.
 */
package com.pelrorio.namechild.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.constant.NetConstant;
import com.pelrorio.namechild.utils.DialogUtils;
import com.pelrorio.namechild.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 名字列表的基类
 */
public class BaseNamePageLoadFragment<ModelType> extends BasePageLoadFragment {

    /**
     * Starts empty and non-null. Page 0 replaces this reference; later pages append to it.
     */
    protected List<ModelType> mData = new ArrayList<ModelType>();
    /**
     * Assigned in getAdapter. The callback hands it the current list after each successful
     * response.
     */
    protected UniversalAdapter<ModelType> mAdapter;
    /**
     * 1 for male and 0 for female, as set on the home page; 2 for both, from the name info.
     */
    protected int mGender;
    protected String mFirstName;
    protected String mBirthdayStr;
    /**
     * 1 or 2, as chosen in the name-length dialog on the home page.
     */
    protected int mNameSize;
    /**
     * Resolved once in attachData from configUrl, before the first request.
     */
    protected String mUrl;
    //各命名法所对应的编号
    public static final int TYPE_ZHOUYI = 0;
    public static final int TYPE_BAZI = 1;
    public static final int TYPE_WUGE = 2;
    public static final int TYPE_SHICI = 3;
    public static final int TYPE_LUNYU = 4;
    public static final int TYPE_SIZI = 5;
    public static final int TYPE_TWINS = 6;
    public static final int TYPE_NICK = 7;
    public static final int TYPE_ENGLISH = 8;

    /**
     * For example, type 1 yields a BaZiNameListFragment. An unmatched type keeps the plain base
     * instance, whose URL, adapter and parser are all null. The argument keys match the Intent
     * extras that HomeFragment sets.
     */
    public static BaseNamePageLoadFragment getInstance(int gender, String firstName, int nameSize,
                                                       String birthdayStr, int type) {
        BaseNamePageLoadFragment fragment = new BaseNamePageLoadFragment();
        switch (type) {
            case TYPE_ZHOUYI:
                fragment = new ZhouYiNameListFragment();
                break;
            case TYPE_BAZI:
                fragment = new BaZiNameListFragment();
                break;
            case TYPE_WUGE:
                fragment = new WuGeNameListFragment();
                break;
            case TYPE_SHICI:
                fragment = new ShiCiNameListFragment();
                break;
            case TYPE_LUNYU:
                fragment = new LunYuNameListFragment();
                break;
            case TYPE_SIZI:
                fragment = new SiZiNameListFragment();
                break;
            case TYPE_TWINS:
                fragment = new TwinsNameListFragment();
                break;
            case TYPE_NICK:
                fragment = new NickNameListFragment();
                break;
            case TYPE_ENGLISH:
                fragment = new EnglishNameListFragment();
                break;
            default:
                break;
        }
        // These keys must match the ones read back in attachData.
        Bundle args = new Bundle();
        args.putInt("INTENT_GENDER", gender);
        args.putString("INTENT_FIRST_NAME", firstName);
        args.putInt("INTENT_NAME_LEN", nameSize);
        args.putString("INTENT_BIRTHDAY", birthdayStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void attachData() {
        // Assumes the arguments exist, which holds only for instances created through getInstance.
        Bundle arguments = getArguments();
        mGender = arguments.getInt("INTENT_GENDER");
        mFirstName = arguments.getString("INTENT_FIRST_NAME");
        mBirthdayStr = arguments.getString("INTENT_BIRTHDAY");
        mNameSize = arguments.getInt("INTENT_NAME_LEN");

        // Must run before sendPagerRequest, because the request reads mUrl.
        mUrl = configUrl();

        sendPagerRequest(0);
    }

    @Override
    protected UniversalAdapter<ModelType> getAdapter() {
        // Called when the base class sets up the RecyclerView, so the adapter wraps mData as it is
        // at that moment.
        mAdapter = configAdapter();
        return mAdapter;
    }

    //各类型对应的URL，子类必须实现它
    protected String configUrl() {
        return null;
    }

    //各类型对应的adapter，子类必须实现它
    protected UniversalAdapter<ModelType> configAdapter() {
        return null;
    }


    /**
     * The default returns null; the callback treats that as an empty result.
     */
    protected List<ModelType> convertBeansFromJson(String json) {
        return null;
    }

    @Override
    protected void sendPagerRequest(int page) {
        // The full-screen spinner appears only for a first load into an empty list. A pull-down
        // refresh over existing rows keeps the list showing.
        if (page == 0 && (mData == null || mData.size() == 0)) {
            showLoadingLayout(true);
        }
        NetUtils.getStringResponseWithNoCache(
                mContext,
                HttpRequest.HttpMethod.POST,
                mUrl,
                NetConstant.getHomePageEntryNameListParams(mGender, mFirstName, mBirthdayStr,mNameSize, page),
                new NameListCallBack(mContext, page),
                0,
                false,
                "");
    }

    /**
     * Each request gets its own callback that carries its page number, so a response is applied to
     * the page that asked for it.
     */
    private class NameListCallBack extends NetUtils.StringResponseCallback {
        private int page;

        public NameListCallBack(Context context, int page) {
            super(context);
            this.page = page;
        }

        @Override
        protected void onStringRequestSuccess(String response) {
            // Page 0 replaces the whole list; a page that parses to nothing leaves it empty.
            if (page == 0) {
                showLoadingLayout(false);
                List<ModelType> first = convertBeansFromJson(response);
                mData = first == null ? new ArrayList<ModelType>() : first;
            } else {
                List<ModelType> temp = convertBeansFromJson(response);
                // An empty later page leaves mCurrentPage alone. For example, with mCurrentPage at
                // 2, a pull-up asks for page 3; if that comes back empty, the next pull-up asks
                // for page 3 again.
                if (temp == null || temp.size() <= 0) {
                    DialogUtils.showShortPromptToast(BaseNamePageLoadFragment.this.mContext, "没有更多数据了");
                } else {
                    mData.addAll(temp);
                    mCurrentPage = page;
                }
            }
            Log.e("TAG", mData.size() + "");
            // setData is required because a page-0 response replaces mData with a new list object
            // the adapter does not yet hold.
            mAdapter.setData(mData);
            // Stops the swipe indicator for both pull directions.
            mSwipyRefreshLayout.setRefreshing(false);
        }


        @Override
        public void onFailure(HttpException error, String msg) {
            super.onFailure(error, msg);
            Log.e("TAG", "onFailure:" + msg);
            mSwipyRefreshLayout.setRefreshing(false);
            // Only a page-0 request can have turned the loading layout on, so only that case turns
            // it off. mCurrentPage is unchanged after a failure.
            if (page == 0) {
                showLoadingLayout(false);
            }
        }
    }
}
