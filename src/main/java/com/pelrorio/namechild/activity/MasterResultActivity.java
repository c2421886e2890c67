/*
 * Loads the names designed for one charge and lists them two per row, with pull-to-refresh and a
 * loading and empty view from EmptyRecyclerView. load() rebuilds the shared rows list from the
 * server's answer and sets the empty text from the charge status, and done() ends both the refresh
 * and the loading state on either outcome. Tapping a name opens MasterNameDetailActivity; the
 * toolbar buttons open the modify form, share a link or launch QQ. The detail and modify screens
 * are both started with REQUEST_CHANGE, and a RESULT_OK from either one triggers a reload.
 */
package com.pelrorio.namechild.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.MasterResultResponse;
import com.pelrorio.namechild.model.MasterResultResponse.MasterNameBean;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.ShareUtils;
import com.pelrorio.namechild.utils.ToastUtils;
import com.pelrorio.namechild.widget.EmptyRecyclerView;
import com.pelrorio.namechild.widget.MasterResultLineItemLayout;
import com.rey.material.widget.ImageButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import recycler.RecyclerAdapter;
import recycler.ViewHolder;
import service.MasterNameService;

/**
 * The names the master designed for the charge INTENT_KEY_CHARGE_ID, two a row. While the charge
 * is still designing (or waiting for payment) the empty view says so.
 */
public class MasterResultActivity extends BaseActivity {
    /**
     * One request code serves both child screens, since a change from either one is handled the
     * same way: reload.
     */
    private static final int REQUEST_CHANGE = 1;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_master_name_result)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.vg_loading)
    ViewGroup vgLoading;
    @BindView(R.id.vg_empty)
    View vgEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageButton ivRight;
    @BindView(R.id.iv_right2)
    ImageButton ivRight2;
    @BindView(R.id.iv_right3)
    ImageButton ivRight3;

    /**
     * Read once in initContent; a missing extra gives 0, which load() and both child intents then
     * pass on.
     */
    private int chargeId;
    /**
     * Each entry is a pair of names for one row, the second slot null when the count is odd. The
     * adapter holds this same list object, so it is only cleared and refilled, never replaced.
     */
    private final List<MasterNameBean[]> rows = new ArrayList<>();

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_master_result;
    }

    @Override
    protected void initContent() {
        chargeId = getIntent().getIntExtra("INTENT_KEY_CHARGE_ID", 0);
        tvTitle.setText(R.string.title_master_result);
        emptyRecyclerView.setLoadingView(vgLoading);
        emptyRecyclerView.setErrorView(vgEmpty);
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps rows directly; every row uses one layout and view type 0, and the
        // click listener expects the clicked view's tag to hold its MasterNameBean.
        emptyRecyclerView.setAdapter(new RecyclerAdapter<>(rows, new RecyclerAdapter.ItemDelegate<MasterNameBean[]>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_master_result;
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public void onBindView(MasterNameBean[] row, ViewHolder holder, int position, int viewType) {
                ((MasterResultLineItemLayout) holder.getItemView()).bind(row[0], row[1], view -> openDetail((MasterNameBean) view.getTag()));
            }
        }));
        // Pull-to-refresh reuses load(), whose done() ends the refresh animation.
        mRefreshLayout.setOnRefreshListener(layout -> load());
        load();
    }

    private void load() {
        Map<String, String> params = ApiParams.getCommonParams(this);
        params.put("charge_id", String.valueOf(chargeId));
        // Shown before each request; done() hides it on success and failure alike.
        emptyRecyclerView.showLoading();
        ApiClient.post(this, MasterNameService.class, ApiParams.signParams(params), MasterNameService::getChargeNames,
                new ApiClient.ApiCallback<MasterResultResponse>() {
                    @Override
                    public void onSuccess(MasterResultResponse response) {
                        rows.clear();
                        List<MasterNameBean> names = response.getNames();
                        // Steps by two: five names give rows [0,1], [2,3] and [4,null]; zero names
                        // leave rows empty.
                        for (int i = 0; i < names.size(); i += 2) {
                            rows.add(new MasterNameBean[]{names.get(i), i + 1 < names.size() ? names.get(i + 1) : null});
                        }
                        ((TextView) vgEmpty.findViewById(R.id.tv_empty)).setText("waiting".equals(response.getStatus())
                                ? R.string.charge_waiting : R.string.charge_designing);
                        // Above, only the status "waiting" picks charge_waiting and any other
                        // status picks charge_designing. The whole list is redrawn because rows
                        // was cleared and rebuilt.
                        emptyRecyclerView.getAdapter().notifyDataSetChanged();
                        done();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showToast(context, message);
                        // Failure keeps the previous rows on screen; only the loading state and
                        // the refresh end.
                        done();
                    }
                });
    }

    private void done() {
        mRefreshLayout.finishRefresh();
        emptyRecyclerView.hideLoading();
    }

    private void openDetail(MasterNameBean name) {
        Intent intent = new Intent(this, MasterNameDetailActivity.class);
        // The name goes into a query parameter and may hold non-ASCII characters, so it is
        // URI-encoded.
        intent.putExtra("INTENT_WEBVIEW_URL", "http://www.names.example/web/name/detail/five_ability?download=false&name="
                + Uri.encode(name.getName()));
        // The title travels as a string resource id, not as text.
        intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_name_detail);
        // The name and charge id ride along so the detail screen can send its accept request.
        intent.putExtra("INTENT_KEY_NAME", name.getName());
        intent.putExtra("INTENT_KEY_CHARGE_ID", chargeId);
        startActivityForResult(intent, REQUEST_CHANGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back or cancel from a child gives another result code and leaves the list as it is.
        if (requestCode == REQUEST_CHANGE && resultCode == RESULT_OK) {
            load();
        }
    }

    @OnClick(R.id.iv_right2)
    void goToQQ() {
        // Returns null when the QQ app is not installed, which the branch below turns into a
        // warning.
        Intent qq = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (qq == null) {
            ToastUtils.showWarning(this, R.string.please_install_qq);
        } else {
            openActivity(qq);
        }
    }

    @OnClick(R.id.iv_right)
    void onShare() {
        // Shares a fixed description and link, not this charge's names.
        ShareUtils.share(this, getString(R.string.share_desc_master), "http://www.service.example/master/detail");
    }

    @OnClick(R.id.iv_right3)
    void onModifyCharge() {
        // Started for a result so that a sent change request reloads the list.
        Intent intent = new Intent(this, MasterNameModifyActivity.class);
        intent.putExtra("INTENT_KEY_CHARGE_ID", chargeId);
        startActivityForResult(intent, REQUEST_CHANGE);
    }

    @OnClick(R.id.iv_left)
    void onBack() {
        finish();
    }
}
