/*
 * Shows the paid naming service page: a refreshable list of the user's orders, an introduction row
 * with an order button, and a privacy policy row. A refresh posts signed common parameters. On
 * success it stores the response and rebuilds items, and each element's type picks its row layout:
 * order beans become order cards, an Integer becomes the privacy row, and anything else becomes
 * the introduction. Tapping an order opens payment or results depending on its status, and the
 * order button checks login before opening payment. A pending action set from outside can make the
 * next visible load start an order instead of refreshing.
 */
package com.pelrorio.namechild.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.activity.BaseWebActivity;
import com.pelrorio.namechild.activity.MasterNameChildPayActivity;
import com.pelrorio.namechild.activity.MasterResultActivity;
import com.pelrorio.namechild.activity.UserLogInActivity;
import com.pelrorio.namechild.constant.AppConstant.ToDo;
import com.pelrorio.namechild.model.MasterNameChargeListResponse;
import com.pelrorio.namechild.model.MasterNameChargeListResponse.ChargeBean;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.LoginUtils;
import com.pelrorio.namechild.utils.StringUtils;
import com.pelrorio.namechild.utils.ThreadUtils;
import com.pelrorio.namechild.utils.ToastUtils;
import com.pelrorio.namechild.utils.UmengUtils;
import com.pelrorio.namechild.widget.EmptyRecyclerView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import recycler.RecyclerAdapter;
import recycler.ViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import service.MasterNameService;

public class MasterNameFragment extends BaseFragment implements OnRefreshListener {

    private static final String TAG = MasterNameFragment.class.getSimpleName();

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_master)
    EmptyRecyclerView emptyRecyclerView;

    @BindView(R.id.vg_loading)
    ViewGroup vgLoading;
    @BindView(R.id.vg_empty)
    View vgEmpty;
    /**
     * Floating order shortcut. The scroll listener shows it only when the in-list order button's
     * visible bottom edge is reported at or above zero.
     */
    @BindView(R.id.iv_order)
    View ivOrder;

    /**
     * Last non-null response. The introduction row reads its image, size and web page from it, and
     * rebuildItems adds that row only after a response is stored.
     */
    private MasterNameChargeListResponse chargeResponse;
    /**
     * Mixed row list backing the adapter: ChargeBean entries first, then the introduction value,
     * then the privacy string id as an Integer.
     */
    private List<Object> items = new LinkedList<>();
    /**
     * Set when the introduction row binds and null before then; the scroll listener checks for
     * that null.
     */
    private View orderButton;

    private RecyclerAdapter<Object> adapter = new RecyclerAdapter<>(
            items, new RecyclerAdapter.ItemDelegate<Object>() {

        @Override
        public int getItemLayoutId(int viewType) {
            switch (viewType) {
                case 1:
                    return R.layout.item_master_home_charge;
                case 2:
                    return R.layout.item_master_home_privacy;
            }
            return R.layout.item_master_home_intro;
        }

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            // The privacy entry is recognised only by being an Integer, because rebuildItems adds
            // it as a resource id. Any other Integer placed in items would also render as the
            // privacy row.
            if (item instanceof Integer) {
                return 2;
            } else if (item instanceof MasterNameChargeListResponse.ChargeBean) {
                return 1;
            }
            return 0;
        }

        @Override
        public void onBindView(Object item, ViewHolder holder, int position, int viewType) {
            switch (viewType) {
                case 0:
                    holder.setImageUrl(R.id.sdv_introduce, chargeResponse.getIntroduction(),
                            chargeResponse.getWidth() / chargeResponse.getHeight());
                    // Kept so the scroll listener in initView can test where this button currently
                    // sits on screen.
                    orderButton = holder.getView(R.id.btn_master_order);
                    holder.getView(R.id.btn_master_order).setOnClickListener((v) -> onOrderClick());
                    WebView wvIndex = (WebView) holder.getView(R.id.wv_index);
                    wvIndex.loadUrl(chargeResponse.getDetail_url());
                    wvIndex.setFocusable(false);
                    break;
                case 1:
                    // Reads the bean from items by position; it is the same object that was passed
                    // in as item.
                    ChargeBean chargeBean = (ChargeBean) items.get(position);

                    String birthday = StringUtils.concat("出生日期: ", chargeBean.getBirthday());
                    // The heading is the surname followed by a gender label. Any sex value other
                    // than boy or girl, including null, gets the both-genders label.
                    String childGender = chargeBean.getLast_name() + "姓;";
                    String gender = chargeBean.getSex();
                    if ("boy".equals(gender)) {
                        childGender = StringUtils.concat(childGender, getString(R.string.boy));
                    } else if ("girl".equals(gender)) {
                        childGender = StringUtils.concat(childGender, getString(R.string.girl));
                    } else {
                        childGender = StringUtils.concat(childGender, getString(R.string.gender_both));
                    }

                    String status = "";
                    String stateString = chargeBean.getStatus();
                    // The bean itself is the tag, so the click handler needs no position lookup.
                    holder.getItemView().setTag(chargeBean);
                    holder.getItemView().setOnClickListener((v) -> onChargeClick(v));
                    // Known statuses get a fixed label and a matching background. Matching is
                    // exact and case-sensitive, and any other status shows its raw text with no
                    // background change.
                    if ("waiting".equals(stateString)) {
                        status = "待支付";
                        holder.setBackgroundRes(R.id.ll_state_container, R.drawable.bg_button_state_waiting);
                    } else if ("designing".equals(stateString)) {
                        status = "设计中";
                        holder.setBackgroundRes(R.id.ll_state_container, R.drawable.bg_button_state_designing);
                    } else if ("Publish".equals(stateString)) {
                        status = "已发布,请查看";
                        holder.setBackgroundRes(R.id.ll_state_container, R.drawable.bg_button_state_publish);
                    } else if ("finish".equals(stateString)) {
                        status = "已完成";
                        holder.setBackgroundRes(R.id.ll_state_container, R.drawable.bg_button_state_finish);
                    } else {
                        status = stateString;
                    }

                    // A count of 1 is labelled single-character, and every other count is labelled
                    // double-character.
                    String nameLength = chargeBean.getFirst_name_count() == 1 ? "单字" : "双字";
                    String fatherName = StringUtils.concat("爸爸: ", chargeBean.getFather_name());
                    String motherName = StringUtils.concat("妈妈: ", chargeBean.getMother_name());
                    String nameCount = StringUtils.concat("起名字数: 姓氏+", nameLength);

                    holder.setText(R.id.tv_last_name_gender, childGender);
                    holder.setText(R.id.tv_master_birthday, birthday);
                    holder.setText(R.id.tv_father_name, fatherName);
                    holder.setText(R.id.tv_mather_name, motherName);
                    holder.setText(R.id.tv_master_name_size, nameCount);
                    holder.setText(R.id.tv_status_desc, status);
                    break;
                case 2:
                    holder.getView(R.id.tv_policy_privacy).setOnClickListener((v -> onPrivacyClick(v)));
                default:
                    break;
            }
        }

        private void onChargeClick(View v) {
            ChargeBean chargeBean = (ChargeBean) v.getTag();

            // Only the waiting status leads to payment. Every other status, including null, opens
            // the result page with the status passed along. The charge id goes both into the
            // intent and into the analytics parameters.
            String state = chargeBean.getStatus();
            int chargeId = chargeBean.getId();

            Map<String, String> params = new HashMap<>();
            params.put("charge_id", String.valueOf(chargeId));
            if ("waiting".equals(state)) {
                Intent intent = new Intent(activity, MasterNameChildPayActivity.class);
                intent.putExtra("INTENT_KEY_CHARGE_ID", chargeId);
                openActivity(intent);
                UmengUtils.onEvent(activity, UmengUtils.EventEnum.Click_Master_Charge_To_Pay, params);
            } else {
                Intent intent = new Intent(activity, MasterResultActivity.class);
                intent.putExtra("INTENT_KEY_CHARGE_ID", chargeId);
                intent.putExtra("INTENT_KEY_CHARGE_STATE", state);
                openActivity(intent);
                UmengUtils.onEvent(activity, UmengUtils.EventEnum.Click_Master_Charge_Paid, params);
            }
        }

        private void onPrivacyClick(View v) {

            Intent intent = new Intent(activity, BaseWebActivity.class);
            intent.putExtra("INTENT_WEBVIEW_URL",
                    "file:///android_asset/privacy_policy.html");
            intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_policy);
            openActivity(intent);
        }

        private void onOrderClick() {
            // When the user is not logged in, a toast and the login screen replace the order flow,
            // the same as in onOrder.
            if (!LoginUtils.isLoggedIn(activity)) {
                ToastUtils.showToast(activity, R.string.tip_not_login);
                openActivity(activity, UserLogInActivity.class);
                return;
            }
            Intent intent = new Intent(activity, MasterNameChildPayActivity.class);
            openActivity(intent);
            UmengUtils.onEvent(activity, UmengUtils.EventEnum.Click_Master_Order);
        }
    });

    /**
     * Rebuilds items in place so the adapter, which holds this same list, sees the change after
     * notifyDataSetChanged. With a stored response holding two charges, the list becomes charge,
     * charge, introduction, privacy id. With no response stored, it holds only the privacy id.
     */
    private void rebuildItems() {
        items.clear();
        if (chargeResponse != null) {
            if (chargeResponse.getCharge() != null) {
                int size = chargeResponse.getCharge().size();
                for (int i = 0; i < size; i++) {
                    items.add(chargeResponse.getCharge().get(i));
                }
            }
            items.add(chargeResponse.getIntroduction());
        }
        items.add(R.string.policy_privacy);
        adapter.notifyDataSetChanged();
    }

    /**
     * One-shot request read by lazyLoad, which resets it to No whenever it runs on a visible page.
     */
    private ToDo pendingAction = ToDo.No;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_name;
    }

    @Override
    protected void initView() {
        emptyRecyclerView.setLoadingView(vgLoading);
        emptyRecyclerView.setErrorView(vgEmpty);
        emptyRecyclerView.setAdapter(adapter);

        // Checks on every scroll whether the floating order view should show.
        emptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (orderButton != null) {
                    Rect rect = new Rect();
                    orderButton.getGlobalVisibleRect(rect);
                    // Shows the floating view when the button's reported bottom edge is at or
                    // above zero, and hides it otherwise.
                    ivOrder.setVisibility(rect.bottom <= 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindData() {
        // Passes the same items list the adapter already holds.
        adapter.setData(items);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Bound fields are null until views are bound, so visibility changes before then do
        // nothing.
        if (mRefreshLayout != null) {
            lazyLoad();
        }
    }

    @Override
    protected void lazyLoad() {
        if (getUserVisibleHint()) {
            // With Order pending and no charge in items, onOrder runs instead of a refresh. If any
            // charge is already listed, the request is dropped and a normal refresh runs. For
            // example, items of [intro, privacy] with Order pending opens the order flow, while
            // [charge, intro, privacy] refreshes.
            switch (pendingAction) {
                case Order:
                    boolean hasCharge = false;
                    for (Object item : items) {
                        if (item instanceof ChargeBean) {
                            hasCharge = true;
                            break;
                        }
                    }
                    if (hasCharge) {
                        pendingAction = ToDo.No;
                    }

                    if (pendingAction != ToDo.No) {
                        onOrder();
                    } else {
                        mRefreshLayout.autoRefresh();
                    }
                    break;
                default:
                    mRefreshLayout.autoRefresh();
                    break;
            }
            // Cleared on every visible load, so a pending action triggers at most once.
            pendingAction = ToDo.No;
        }
    }

    public ToDo getPendingAction() {
        return pendingAction;
    }

    public void setPendingAction(ToDo pendingAction) {
        this.pendingAction = pendingAction;
    }

    @OnClick(R.id.iv_order)
    void onOrder() {
        if (!LoginUtils.isLoggedIn(activity)) {
            ToastUtils.showToast(activity, R.string.tip_not_login);
            openActivity(activity, UserLogInActivity.class);
            return;
        }
        Intent intent = new Intent(activity, MasterNameChildPayActivity.class);
        openActivity(intent);
        UmengUtils.onEvent(activity, UmengUtils.EventEnum.Click_Master_Order);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The common parameters are signed before sending, and the map returned by signParams is
        // the one posted.
        Map<String, String> params = ApiParams.getCommonParams(activity);
        params = ApiParams.signParams(params);

        ApiClient.post(activity, MasterNameService.class, params, MasterNameService::getChargeList, chargeCallback);
        // Loading is shown after the post call and hidden by either callback.
        emptyRecyclerView.showLoading();
    }

    private ApiClient.ApiCallback<MasterNameChargeListResponse> chargeCallback = new ApiClient.ApiCallback<MasterNameChargeListResponse>() {
        @Override
        public void onSuccess(MasterNameChargeListResponse response) {
            // A null response leaves the previous items and their response in place.
            if (response != null) {
                chargeResponse = response;
                rebuildItems();
            }
            // Scrolls back to the first row when any order card is listed.
            for (Object item : items) {
                if (item instanceof MasterNameChargeListResponse.ChargeBean) {
                    emptyRecyclerView.smoothScrollToPosition(0);
                    break;
                }
            }

            mRefreshLayout.finishRefresh();
            emptyRecyclerView.hideLoading();
        }

        @Override
        public void onFailure(String error) {
            // A failure keeps the current items. The error text is handed to the lazy logger as a
            // supplier.
            mRefreshLayout.finishRefresh();
            emptyRecyclerView.hideLoading();

            ThreadUtils.logLazy(TAG, () -> error);
        }
    };
}
