/*
 * Loads a paged grid of generated names for one surname, gender and length, from an address chosen
 * by those inputs. getInstance stores the three inputs in the argument bundle; attachData reads
 * them back, builds mUrl and requests page 0, while initContent switches the inherited
 * RecyclerView to a three-column grid. sendPagerRequest issues one GET per page, and
 * PopularNameListCallBack either replaces mData for page 0 or appends to it for later pages, then
 * hands it to the adapter and stops the swipe refresh. Each cell shows the surname followed by the
 * returned name.
 */
package com.pelrorio.namechild.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.constant.NetConstant;
import com.pelrorio.namechild.model.PopularNameListResponse;
import com.pelrorio.namechild.utils.DialogUtils;
import com.pelrorio.namechild.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:   起名大师列表界面---继承page界面
 * <p></p>
 */
public class PopularNameListFragment extends BasePageLoadFragment<PopularNameListResponse> {

    /**
     * Read from the arguments in attachData; 1 selects the boy path part and any other value the
     * girl part.
     */
    protected int mGender;//性别
    protected String mFirstName;//姓
    /**
     * 1 selects the single path part and any other value the multi part.
     */
    protected int mNameSize;//位数

    protected String mUrl;//接口地址
    protected String mUrlSubGendStr;
    protected String mUrlSubLenStr;
    private UniversalAdapter<PopularNameListResponse> mAdapter;
    /**
     * List shown by the adapter; a page-0 response replaces this reference, later pages add to it.
     */
    private List<PopularNameListResponse> mData = new ArrayList<>();

    /* ---------------------- 初始化方法 ------------------------ */
    public static PopularNameListFragment getInstance(int gender, String firstName, int nameSize) {
        PopularNameListFragment fragment = new PopularNameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_GENDER", gender);
        bundle.putString("INTENT_FIRST_NAME", firstName);
        bundle.putInt("INTENT_NAME_LEN", nameSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void attachData() {
        //取出传递过来的参数
        Bundle data = getArguments();
        mGender = data.getInt("INTENT_GENDER");
        mFirstName = data.getString("INTENT_FIRST_NAME");
        mNameSize = data.getInt("INTENT_NAME_LEN");
        //拼接两个子字符串
        if (mGender == 1){//男
            mUrlSubGendStr = "boyname";
        }else {
            mUrlSubGendStr = "girlname";
        }
        if (mNameSize == 1) {//单字
            mUrlSubLenStr = "single";
        }else {
            mUrlSubLenStr = "multi";
        }
        // The length part comes before the gender part, e.g. gender 0 with length 2 appends multi
        // then girlname to the path.
        mUrl = "http://203.0.113.10:8087/api/report/" + mUrlSubLenStr + mUrlSubGendStr;
        // The first page is requested only after mUrl is built, because sendPagerRequest forms
        // every request address from it.
        sendPagerRequest(0);
    }

    @Override
    protected void initContent() {
        super.initContent();
        //设置rcv的样式
        mRcv.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    //获得adapter
    @Override
    protected UniversalAdapter<PopularNameListResponse> getAdapter() {
        mAdapter = new UniversalAdapter<PopularNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<PopularNameListResponse>() {
            @Override
            public void onBindData(PopularNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                // Each cell shows mFirstName directly followed by getUserName, with no separator.
                holder.setText(R.id.tv_entry_name, mFirstName + model.getUserName());
                //隐藏check box
                holder.getSubView(R.id.img_check_alipay).setVisibility(View.GONE);
                //名字居中显示
                View view = holder.getSubView(R.id.tv_entry_name);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        view.getLayoutParams();
                // The rule is added to the name view's existing params, so tv_entry_name must sit
                // directly in a RelativeLayout or the cast above fails.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_entry;
            }
        });

        return mAdapter;
    }

    @Override
    protected void sendPagerRequest(final int page) {
        Log.e("TAG", "开始加载:page:" + page);
        // The loading layout is shown only for a first load into an empty list; refreshes of a
        // filled list and later pages skip it.
        if (page == 0 && (mData == null || mData.size() == 0))
            showLoadingLayout(true);
        // The page goes as a query parameter, e.g. page 2 requests mUrl followed by ?page=2; each
        // callback keeps its own page so the response is handled for the page it asked for.
        NetUtils.getStringResponseWithNoCache(mContext, HttpRequest.HttpMethod.GET,
                mUrl + "?page=" + page, NetConstant.getBaseHeaderParams(), new PopularNameListCallBack(mContext, page), 0, false, "");
    }

    private class PopularNameListCallBack extends NetUtils.StringResponseCallback {
        private int page;

        public PopularNameListCallBack(Context context, int page) {
            super(context);
            this.page = page;
        }

        @Override
        protected void onStringRequestSuccess(String string) {
            //请求成功
            List<PopularNameListResponse> temp;
            // Page 0 is a refresh: the parsed list replaces mData, and a null parse result becomes
            // an empty list so the size log and adapter never see null.
            if (page == 0) {
                showLoadingLayout(false);
                //说明是刷新
                temp = convertBeansFromJson(string);
                mData = temp == null ? new ArrayList<PopularNameListResponse>() : temp;
            } else {
                //说明是加载更多
                temp = convertBeansFromJson(string);
                // mCurrentPage moves forward only when a later page brings items; an empty or null
                // page leaves it unchanged and just shows a prompt.
                if (temp != null && temp.size() > 0) {
                    //说明已经有更多的数据了~
                    mData.addAll(temp);
                    mCurrentPage = page;
                    Log.e("TAG", "加载更多:page:" + mCurrentPage);
                } else {
                    //说明暂时还没有新的数据~
                    DialogUtils.showShortPromptToast(mContext, "没有更多数据了");
                }
            }
            Log.e("TAG", mData.size() + "");
            //更新了数据后，adapter需要更新UI
            mAdapter.setData(mData);
            //结束刷新
            mSwipyRefreshLayout.setRefreshing(false);

        }

        @Override
        public void onFailure(HttpException error, String msg) {
            super.onFailure(error, msg);
            Log.e("TAG", "onFailure:" + msg);
            // On failure mData is left untouched; only the refresh indicator and, for page 0, the
            // loading layout are cleared.
            mSwipyRefreshLayout.setRefreshing(false);
            if (page == 0)
                showLoadingLayout(false);
        }

        protected List<PopularNameListResponse> convertBeansFromJson(String json) {
            Gson gson = new Gson();
            // Gson returns null for an empty body, which the page-0 branch turns into an empty
            // list and the later-page branch treats as no more data.
            List<PopularNameListResponse> list = gson.fromJson(json,
                    new TypeToken<List<PopularNameListResponse>>(){}.getType());
            return list;
        }
    }
}
