/*
 * Shows a pull-to-refresh list of name articles under a header row that holds a name input and two
 * action buttons. A refresh fetches the list and rebuilds displayList as a blank header
 * placeholder followed by the results, which the adapter shows. The loading view is shown while
 * the request runs and hidden on either outcome. The header buttons validate the typed name and
 * open a web page activity for it, and tapping an article opens its detail page. A refresh starts
 * automatically once the fragment is the visible page and its views are bound.
 */
package com.pelrorio.namechild.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.activity.AdvertisementWebViewActivity;
import com.pelrorio.namechild.activity.BaseWebActivity;
import com.pelrorio.namechild.model.NameInfoListResponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.StringUtils;
import com.pelrorio.namechild.utils.ToastUtils;
import com.pelrorio.namechild.utils.UmengUtils;
import com.pelrorio.namechild.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import recycler.RecyclerAdapter;
import recycler.ViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import service.NameInfoService;

public class FindFragment extends BaseFragment implements OnRefreshListener {

    /**
     * View types returned by the adapter delegate: the header type maps to the input layout, and
     * every other position maps to the article layout.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_info_list)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.vg_loading)
    ViewGroup vgLoading;
    @BindView(R.id.vg_empty)
    View vgEmpty;

    /**
     * Header views, assigned only when the header row is bound. The handlers that read
     * nameEditText are reachable only from buttons in that same row, so it is set by the time they
     * run.
     */
    EditText nameEditText;
    Button sameNameButton;
    Button expainNameButton;

    /**
     * Holds the results exactly as returned by the server. displayList adds a leading placeholder,
     * so an index into displayList is one more than the same entry's index in nameList.
     */
    private List<NameInfoListResponse.ResultBean> nameList = new ArrayList<>();
    private List<NameInfoListResponse.ResultBean> displayList = new ArrayList<>();
    /**
     * The adapter is built over displayList itself, so clearing and refilling that list in
     * onRefresh changes the adapter's backing data directly.
     */
    private RecyclerAdapter<NameInfoListResponse.ResultBean> adapter = new RecyclerAdapter<>(displayList, new RecyclerAdapter.ItemDelegate<NameInfoListResponse.ResultBean>() {

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the header type, matching the placeholder added in onRefresh.
            if (position == 0) {
                return TYPE_HEAD;
            }
            return TYPE_ITEM;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            switch (viewType) {
                case TYPE_HEAD:
                    return R.layout.item_find_rcv_head;
                default:
                    return R.layout.item_info;
            }
        }

        @Override
        public void onBindView(NameInfoListResponse.ResultBean item, ViewHolder holder, int position, int viewType) {
            switch (viewType) {
                case TYPE_HEAD:
                    // Binding the header again replaces these references with those of the most
                    // recently bound row.
                    nameEditText = holder.getItemView().findViewById(R.id.et_name);
                    expainNameButton = holder.getItemView().findViewById(R.id.btn_star_expain_name);
                    sameNameButton = holder.getItemView().findViewById(R.id.btn_star_check_same_name);
                    expainNameButton.setOnClickListener(v -> onTestNameClick(v));
                    sameNameButton.setOnClickListener(v -> onSameNameClick(v));
                    break;
                default:
                    // The tag keeps the adapter position so the click handler can look up the
                    // bean. Position 1 is the first server result because position 0 is the
                    // header.
                    holder.setText(R.id.tv_info_head, item.getDigest());
                    holder.getItemView().setTag(position);
                    holder.getItemView().setOnClickListener(v -> onItemClick(v));
                    break;
            }

        }

        private void onTestNameClick(View v) {
            testName();
        }

        private void onSameNameClick(View v) {
            searchSameName();
        }

        private void onItemClick(View v) {
            int position = (int) v.getTag();
            // Reads from displayList rather than nameList because the stored position counts the
            // header.
            int id = displayList.get(position).getId();
            String url = "http://advertisement.api.example/news/detail//" + id + "/?header_footer=false&download=false";
            Intent intent = new Intent(activity, BaseWebActivity.class);
            intent.putExtra("INTENT_WEBVIEW_URL", url);
            // The title extra is a string resource id, not text.
            intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.head_relative_info);
            openActivity(intent);
        }


    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        // Gives the list its loading and empty views before attaching the adapter. The loading
        // view is the one toggled by showLoading and hideLoading in onRefresh.
        emptyRecyclerView.setLoadingView(vgLoading);
        emptyRecyclerView.setErrorView(vgEmpty);
        emptyRecyclerView.setAdapter(adapter);

        // Both pull gestures and autoRefresh reach onRefresh through this listener.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void lazyLoad() {
        // Loads only when this fragment is the visible page, so hidden pages do not request data.
        if (getUserVisibleHint()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The refresh layout is null until views are bound, so a visibility change before that
        // point is ignored.
        if (mRefreshLayout != null) {
            lazyLoad();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts the list request with the callback below, then shows the loading view. Both
        // callbacks end the refresh animation and hide loading.
        ApiClient.request("http://advertisement.api.example", NameInfoService.class, ApiParams.getNameListPath(activity),
                NameInfoService::getNameInfoList, new Callback<NameInfoListResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<NameInfoListResponse> call, @NonNull Throwable t) {
                        // A failure leaves the previous list on screen and only ends the refresh
                        // state.
                        mRefreshLayout.finishRefresh();
                        emptyRecyclerView.hideLoading();
                    }

                    @Override
                    public void onResponse(@NonNull Call<NameInfoListResponse> call, @NonNull Response<NameInfoListResponse> response) {
                        // With no body, the current list stays as it was; the refresh still
                        // finishes below.
                        if (response.body() != null) {
                            nameList = response.body().getResult();
                            displayList.clear();
                            // This blank bean only occupies position 0 for the header row. Its
                            // fields are never read, because the header branch of onBindView
                            // ignores the item.
                            displayList.add(new NameInfoListResponse.ResultBean());
                            displayList.addAll(nameList);
                            // Passes the same list instance the adapter was built on.
                            adapter.setData(displayList);
                        }
                        mRefreshLayout.finishRefresh();
                        emptyRecyclerView.hideLoading();
                    }
                });
        emptyRecyclerView.showLoading();

    }

    /**
     * 搜索同名
     */
    private void searchSameName() {
        // The text is trimmed before the check, so a name made only of spaces counts as empty.
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(activity, R.string.please_input_name);
            return;
        }

        if (!StringUtils.isValidName(name)) {
            ToastUtils.showToast(activity, R.string.tip_input_valid_name);
            return;
        }

        // Builds the target URL from the name. The share title is the resource format string
        // filled in with the name.
        String url = ApiParams.hugeDataUrl(activity, name);
        Intent intent = new Intent(activity, AdvertisementWebViewActivity.class);
        intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_huge_name);
        intent.putExtra("INTENT_WEBVIEW_URL", url);
        intent.putExtra("INTENT_KEY_NAME", name);
        intent.putExtra("INTENT_KEY_SHARE_TITLE", String.format(getString(R.string.share_desc_name_duplicate), name));
        openActivity(intent);
        // Records an analytics click event after the page is opened.
        UmengUtils.onEvent(activity, UmengUtils.EventEnum.Click_Home_SameName);
    }

    /**
     * 测试名字
     */
    private void testName() {
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(activity, R.string.please_input_name);
            return;
        }

        if (!StringUtils.isValidName(name)) {
            ToastUtils.showToast(activity, R.string.tip_input_valid_name);
            return;
        }

        // Splits the name into its first character as last_name and the rest as first_name. For
        // "ABC" that gives last_name A and first_name BC, and a one-character name gives an empty
        // first_name. The empty check above guarantees at least one character for substring(0, 1).
        String url = StringUtils.concat("http://www.names.example/web/name/detail/",
                "five_ability?download=true&last_name=", name.substring(0, 1),
                "&first_name=", name.substring(1));

        Intent intent = new Intent(activity, AdvertisementWebViewActivity.class);
        intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_name_detail);
        intent.putExtra("INTENT_WEBVIEW_URL", url);
        intent.putExtra("INTENT_KEY_NAME", name);
        intent.putExtra("INTENT_KEY_SHARE_TITLE", getString(R.string.share_desc_wuge));
        openActivity(intent);
        UmengUtils.onEvent(activity, UmengUtils.EventEnum.Click_Home_TestName);
    }
}
