/*
 * Shows a home list that mixes the saved name info, product tiles grouped under titles, and a
 * paged list of baby shows in one 12-column grid. requestData loads the saved info from
 * NameInfoStore and fires two network requests. Their callbacks fill the fragment's productGroups,
 * productList and babyShows, then hand the same map and list objects to the adapter. Each adapter
 * setter rebuilds a flat items list, and the class of each item decides its view type, span width
 * and holder. Tapping a product opens a payment, market, info-setup or name-list screen, depending
 * on lock state, price, saved flags and whether info exists.
 */
package com.pelrorio.namechild.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.activity.ConfigNameInfoActivity;
import com.pelrorio.namechild.activity.HomeNameListActivity;
import com.pelrorio.namechild.activity.MainActivity;
import com.pelrorio.namechild.activity.NamePayActivity;
import com.pelrorio.namechild.constant.AppConstant;
import com.pelrorio.namechild.model.AIPlainProdcutListReponse;
import com.pelrorio.namechild.model.BabyShowListResponse;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.model.NetResponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.AppMarketUtils;
import com.pelrorio.namechild.utils.DensityUtils;
import com.pelrorio.namechild.utils.MarketUtils;
import com.pelrorio.namechild.utils.PrefUtils;
import com.pelrorio.namechild.utils.StringUtils;
import com.pelrorio.namechild.utils.ThreadUtils;
import com.pelrorio.namechild.utils.ToastUtils;
import com.pelrorio.namechild.utils.UmengUtils;
import service.BabyShowApi;
import service.ProductListApi;
import storage.NameInfoStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineNameFragment extends EmptyRecyclerFragment {
    private static final String TAG = OnlineNameFragment.class.getSimpleName();

    /**
     * Page value before the first fetch. BabyShowListCallback treats page == initialPage + 1, that
     * is 1, as a refresh that replaces the list.
     */
    private final int initialPage = 0;
    /**
     * Locked products in sorted order, rebuilt with each product response. The whole list is
     * serialized for the payment screen, together with the index of the tapped product in it.
     */
    private List<AIPlainProdcutListReponse.ResultBean.AllProductionListBean> productList = new LinkedList<>();
    /**
     * Maps each group title to its products, in the order each title first appears. The adapter is
     * handed this same map, so clearing it in the callback also empties what the adapter holds
     * until the next rebuild.
     */
    private LinkedHashMap<String, List<AIPlainProdcutListReponse.ResultBean.AllProductionListBean>> productGroups = new LinkedHashMap<>();
    /**
     * Accumulates baby shows across pages and is shared by reference with the adapter.
     */
    private List<BabyShowListResponse.ShowListEntity> babyShows = new LinkedList<>();

    @Override
    protected void requestData() {
        // Only the visible page loads. setUserVisibleHint calls this on every hint change once
        // mRefreshLayout is set.
        if (!getUserVisibleHint()) return;
        //基础信息
        ((OnlineNameAdapter2) emptyRecyclerView.getAdapter()).setInfo(NameInfoStore.load(context));

        //取简约版产品列表
        ApiClient.request("http://www.service.example",
                ProductListApi.class,
                ApiParams.baseParams(context),
                new ProductListCallFactory(),
                new ProductListCallback());

        //取宝宝秀
        Map<String, Object> params = ApiParams.baseParams(context);
        // page comes from the base class, and page_count asks for ten shows per request.
        params.put("page", page);
        params.put("page_count", 10);
        ApiClient.requestNetResponse(context,
                "http://www.service.example",
                BabyShowApi.class,
                params,
                new BabyShowCallFactory(),
                new BabyShowListCallback());

        super.requestData();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new OnlineNameAdapter2();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Twelve spans lets the adapter's span lookup give rows of one, two or four items through
        // widths of 12, 6 and 3.
        return new GridLayoutManager(this.context, 12, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Adapter over a flat items list built from three sources: the saved info, the product groups
     * and the baby shows. The item classes map to four view types and four holders.
     */
    protected class OnlineNameAdapter2 extends RecyclerView.Adapter {
        private final int typeInfo = 0;
        private final int typeHeader = 1;
        private final int typeProduct = 2;
        private final int typeBabyShow = 3;

        /**
         * Null until info is saved. While it is null, no info row is shown and product taps go to
         * the info editor instead of the name list.
         */
        private NameInfoModel headerInfo;

        /**
         * Replaced by setProductGroups with the fragment's own map. These two fields shadow the
         * fragment's fields of the same names, so inside the adapter the names refer to these
         * fields.
         */
        private LinkedHashMap<String, List<AIPlainProdcutListReponse.ResultBean.AllProductionListBean>> productGroups = new LinkedHashMap<>();
        private List<BabyShowListResponse.ShowListEntity> babyShows = new LinkedList<>();

        /**
         * Each element is a NameInfoModel, a String title, a product or a baby show, and its class
         * picks the row's view type.
         */
        private List<Object> items = new ArrayList<>();

        private OnlineNameAdapter2() {
            // Runs during createAdapter. If the fragment is not attached yet, items stays empty
            // until a setter rebuilds it.
            rebuildItems();
        }

        private void rebuildItems() {
            // getString below needs an attached fragment. A call while detached leaves items
            // unchanged and sends no change notice.
            if (getActivity() == null || !isAdded()) return;
            // Example: with info set, groups {X: [a, b], Y: [c]} and shows [s], the rebuild gives
            // [info, "X", a, b, "Y", c, baby-show title, s]. That is eight items with view types
            // 0, 1, 2, 2, 1, 2, 1, 3.
            items.clear();
            if (headerInfo != null) items.add(headerInfo);
            for (Map.Entry<String, List<AIPlainProdcutListReponse.ResultBean.AllProductionListBean>> entry : productGroups.entrySet()) {
                items.add(entry.getKey());
                items.addAll(entry.getValue());
            }
            // The baby-show title is added only when there are shows, so an empty list leaves no
            // heading without rows.
            if (babyShows.size() > 0) {
                items.add(getString(R.string.baby_show));
                items.addAll(babyShows);
            }
            // A full change notice is used because a change in any source can shift every later
            // position.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Two layouts feed HeaderViewHolder: item_entry_head for header items and
            // item_entry_group for any other type value.
            switch (viewType) {
                case typeInfo:
                    return new InfoViewHolder(View.inflate(parent.getContext(), R.layout.baby_info_show, null));
                case typeHeader:
                    return new HeaderViewHolder(View.inflate(parent.getContext(), R.layout.item_entry_head, null));
                case typeProduct:
                    return new ProductViewHolder(View.inflate(parent.getContext(), R.layout.item_main_entry, null));
                case typeBabyShow:
                    return new BabyShowViewHolder(View.inflate(parent.getContext(), R.layout.baby_show, null));
                default:
                    return new HeaderViewHolder(View.inflate(parent.getContext(), R.layout.item_entry_group, null));
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The span lookup is installed only for a grid manager. It reads getItemViewType per
            // position, so spans follow the current items list after each rebuild.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                // 12-column grid: info and headers take a full row, four products or two baby shows per row
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (getItemViewType(position)) {
                            case typeInfo:
                            case typeHeader:
                                return 12;
                            case typeProduct:
                                return 3;
                            case typeBabyShow:
                                return 6;
                            default:
                                return 0;
                        }
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // Both the holder class and the item class must match, and a mismatched pair leaves
            // the holder unbound.
            if (viewHolder instanceof InfoViewHolder && items.get(position) instanceof NameInfoModel) {
                ((InfoViewHolder) viewHolder).applyInfo((NameInfoModel) items.get(position));
            } else if (viewHolder instanceof HeaderViewHolder && items.get(position) instanceof String) {
                ((HeaderViewHolder) viewHolder).applyTitle((String) items.get(position));
            } else if (viewHolder instanceof ProductViewHolder && items.get(position) instanceof AIPlainProdcutListReponse.ResultBean.AllProductionListBean) {
                ((ProductViewHolder) viewHolder).applyProduct((AIPlainProdcutListReponse.ResultBean.AllProductionListBean) items.get(position));
            } else if (viewHolder instanceof BabyShowViewHolder && items.get(position) instanceof BabyShowListResponse.ShowListEntity) {
                ((BabyShowViewHolder) viewHolder).applyShow((BabyShowListResponse.ShowListEntity) items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Strings cover both the group titles and the baby-show heading, so both render as
            // headers with a full-row span.
            if (items.get(position) instanceof NameInfoModel) {
                return typeInfo;
            } else if (items.get(position) instanceof String) {
                return typeHeader;
            } else if (items.get(position) instanceof AIPlainProdcutListReponse.ResultBean.AllProductionListBean) {
                return typeProduct;
            } else if (items.get(position) instanceof BabyShowListResponse.ShowListEntity) {
                return typeBabyShow;
            } else {
                return super.getItemViewType(position);
            }
        }

        /**
         * Stores the info and rebuilds, and a null info removes the info row.
         */
        private void setInfo(NameInfoModel info) {
            headerInfo = info;
            rebuildItems();
        }

        /**
         * Keeps the caller's list object rather than a copy. The fragment's later clear and addAll
         * change this list directly, and each call here only triggers the rebuild.
         */
        private void setBabyShows(List<BabyShowListResponse.ShowListEntity> babyShows) {
            this.babyShows = babyShows;
            rebuildItems();
        }

        private void setProductGroups(LinkedHashMap<String, List<AIPlainProdcutListReponse.ResultBean.AllProductionListBean>> productGroups) {
            this.productGroups = productGroups;
            rebuildItems();
        }

        class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.tv_entry_name)
            TextView nameView;
            @BindView(R.id.sdv_main_entry)
            SimpleDraweeView iconView;

            /**
             * Set by applyProduct and read by onClick, so a holder must be bound before its row
             * can be tapped.
             */
            private AIPlainProdcutListReponse.ResultBean.AllProductionListBean product;

            private ProductViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            private void applyProduct(AIPlainProdcutListReponse.ResultBean.AllProductionListBean product) {
                this.product = product;
                nameView.setText(product.getName());
                // Aspect ratio 1 makes the drawee as tall as it is wide.
                iconView.setAspectRatio(1f);
                // Locked products show the gray icon variant.
                iconView.setImageURI(Uri.parse(StringUtils.normalizeUrl(product.isLock() ? product.getIcon_gray() : product.getIcon())));
            }

            @Override
            public void onClick(View v) {
                // The tap is logged with the product name before any branch runs.
                Map<String, String> map = new HashMap<>();
                map.put("name", product.getName());
                UmengUtils.onEvent(context, UmengUtils.EventEnum.Click_Home_Entry_Item, map);
                // Branches are checked in order: locked first, then the free-product dialog, then
                // missing info, then the name list. Example: an unlocked product with price 0 and
                // neither flag set shows the dialog even when info exists.
                if (product.isLock()) {
                    Intent intent = new Intent(context, NamePayActivity.class);
                    // productList holds exactly the locked products. The tapped locked product is
                    // found in it, and its index points the payment screen at the same item.
                    intent.putExtra("INTENT_KEY_LOCKED_LIST_JSON", new Gson().toJson(productList));
                    intent.putExtra("INTENT_KEY_LOCKED_LIST_INDEX", productList.indexOf(product));
                    openActivity(intent);
                } else if (product.getPrice() == 0 && !PrefUtils.getBoolean(context, "commented", false) && !PrefUtils.getBoolean(context, "payflag", false)) {
                    ToastUtils.showAlert(context, R.string.title_dialog_tip, R.string.comment_tip, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppMarketUtils.openAppMarket(activity, context.getPackageName());
                            PrefUtils.putBoolean(context, "commented", true);
                        }
                    });
                } else if (headerInfo == null) {
                    // The last branch reads headerInfo, so without it the user is sent to the info
                    // screen instead.
                    ToastUtils.showToast(context, R.string.tip_not_finish_name_info);
                    openActivity(context, ConfigNameInfoActivity.class);
                    // overridePendingTransition applies to the activity just started, so it has to
                    // come after the start call.
                    activity.overridePendingTransition(R.anim.bottom_in, R.anim.stay);
                } else {
                    Intent intent = new Intent(context, HomeNameListActivity.class);
                    intent.putExtra("INTENT_ENTRY_TITLE", product.getName());
                    intent.putExtra("INTENT_TYPE_ID", product.getId());
                    intent.putExtra("INTENT_SPECIAL_NAME_TYPE", product.getSpecialNameType());
                    intent.putExtra("INTENT_AI_NAME_IDENTIFY", product.getAiIdentify());
                    intent.putExtra("INTENT_FIRST_NAME", headerInfo.getLastName());
                    intent.putExtra("INTENT_NAME_LEN", headerInfo.getFirstNameLength());
                    intent.putExtra("INTENT_BIRTHDAY", headerInfo.getBirthday());
                    openActivity(intent);
                }
            }
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_group_head)
            TextView nameView;

            private HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            private void applyTitle(String title) {
                nameView.setText(title);
            }
        }

        class InfoViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name)
            TextView mNameView;
            @BindView(R.id.tv_sign)
            TextView mSignView;
            @BindView(R.id.tv_birthday)
            TextView mBirthdayView;
            @BindView(R.id.tv_year)
            TextView mYearView;
            @BindView(R.id.tv_month)
            TextView mMonthView;
            @BindView(R.id.tv_day)
            TextView mDayView;
            @BindView(R.id.tv_hour)
            TextView mHourView;
            @BindView(R.id.tv_weight)
            TextView mWeightView;
            @BindView(R.id.iv_baby)
            ImageView mBabyView;
            @BindView(R.id.iv_flag)
            ImageView mFlagView;

            private InfoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            private void applyInfo(NameInfoModel info) {
                // getString needs an attached fragment, so binding while detached leaves the old
                // text in place.
                if (getActivity() == null || !isAdded()) return;
                mNameView.setText(String.format(getString(R.string.baby_name), info.getLastName()));
                mSignView.setText(info.getSign());
                mBirthdayView.setText(info.getBirthday());
                mYearView.setText(info.getYear_title());
                mMonthView.setText(info.getMonth_title());
                mDayView.setText(info.getDay_title());
                mHourView.setText(info.getHour_title());
                // Uses one decimal place and a fixed locale, so the separator does not follow the
                // device setting. For example, 3.14 shows as 3.1.
                mWeightView.setText(String.format(Locale.CHINA, "%.1f", info.getWeight()));
                // Any sex other than "boy", including null, gets the princess and girl-flag
                // images.
                mBabyView.setImageResource("boy".equals(info.getSex()) ? R.drawable.prince : R.drawable.princess);
                mFlagView.setImageResource("boy".equals(info.getSex()) ? R.drawable.flag_boy : R.drawable.flag_girl);
            }

            @OnClick(R.id.vg_baby_info_show)
            void setBabyInfo() {
                // Request code 0 is the code onActivityResult checks to reload the saved info when
                // the editor returns.
                startActivityOfForResult(context, ConfigNameInfoActivity.class, 0);
                // Applies the bottom_in and stay animations to the transition just started, so it
                // must follow the start call.
                activity.overridePendingTransition(R.anim.bottom_in, R.anim.stay);
            }
        }

        class BabyShowViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.vg_show)
            ViewGroup showView;
            @BindView(R.id.tv_name)
            TextView nameView;
            @BindView(R.id.tv_birthday)
            TextView birthdayView;
            @BindView(R.id.tv_flag)
            TextView sexView;
            @BindView(R.id.iv_baby)
            SimpleDraweeView babyView;
            @BindView(R.id.tv_comment)
            TextView commentView;
            @BindView(R.id.iv_user_image)
            SimpleDraweeView userImageView;
            @BindView(R.id.tv_user_name)
            TextView userNameView;
            @BindView(R.id.tv_like_count)
            TextView countView;
            @BindView(R.id.iv_like)
            ImageView likeView;

            private BabyShowListResponse.ShowListEntity show;

            private BabyShowViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Rounds only the two top corners by 5 dp. The arguments of fromCornersRadii run
                // top-left, top-right, bottom-right, bottom-left.
                float radius = DensityUtils.dpToPx(context, 5.0F);
                GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                        .setRoundingParams(RoundingParams.fromCornersRadii(
                                radius, radius, 0, 0
                        )).build();
                // The hierarchy is set once per holder, and each rebind only changes the image
                // URI.
                babyView.setHierarchy(hierarchy);
            }

            private void applyShow(BabyShowListResponse.ShowListEntity show) {
                this.show = show;
                // Any sex other than "boy", including null, gets the red frame and red flag
                // background.
                if ("boy".equals(show.getSex())) {
                    showView.setBackgroundResource(R.drawable.frame_blue);
                    sexView.setBackgroundResource(R.drawable.bg_baby_show_flag_blue);
                } else {
                    showView.setBackgroundResource(R.drawable.frame_red);
                    sexView.setBackgroundResource(R.drawable.bg_baby_show_flag_red);
                }
                nameView.setText(this.show.getName());
                birthdayView.setText(this.show.getBirthday());
                sexView.setText(this.show.getFlag());
                babyView.setImageURI(Uri.parse(this.show.getPreview()));
                commentView.setText(this.show.getComment());
                // getUser() must return non-null for every show, or binding throws.
                userImageView.setImageURI(Uri.parse(this.show.getUser().getHead_image_url()));
                userNameView.setText(this.show.getUser().getName());
                countView.setText(String.valueOf(this.show.getLike()));
                likeView.setImageResource(R.drawable.icon_collected_selected);
            }

            /**
             * The row's context must be MainActivity, or the cast throws. A tap switches that
             * activity to its Master page with the Order action.
             */
            @OnClick(R.id.vg_show)
            void onItemClick(View view) {
                ((MainActivity) view.getContext()).switchPage(MainActivity.Page.Master, AppConstant.ToDo.Order);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 comes from setBabyInfo. The result code is not checked, so the info is reloaded
        // even after a cancel, and super is skipped for this code.
        if (requestCode == 0) {
            ((OnlineNameAdapter2) emptyRecyclerView.getAdapter()).setInfo(NameInfoStore.load(context));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // requestData reads the adapter through emptyRecyclerView, so it waits until
        // mRefreshLayout is set. requestData itself still returns unless the new hint is visible.
        if (mRefreshLayout != null) {
            requestData();
        }
    }

    private class BabyShowCallFactory implements ApiClient.NetCallFactory<BabyShowApi> {
        @Override
        public Call<NetResponse> createCall(BabyShowApi api, Map<String, Object> params) {
            // Selects getBabyShowList as the endpoint, and requestNetResponse pairs this call with
            // a callback typed on BabyShowListResponse.
            return api.getBabyShowList(params);
        }
    }

    private class BabyShowListCallback implements ApiClient.ApiCallback<BabyShowListResponse> {
        @Override
        public void onFailure(String message) {
            // Passes the message to the base class's onLoadFailed, and the adapter keeps the shows
            // it already has.
            onLoadFailed(message);
        }

        @Override
        public void onSuccess(BabyShowListResponse response) {
            List<BabyShowListResponse.ShowListEntity> babyShow = response.getShow_list();
            ThreadUtils.logLazy(TAG, () -> "baby show list size: " + (babyShow == null ? 0 : babyShow.size()));
            // A null or empty page ends paging, and it still refreshes the adapter below with the
            // existing list.
            if (babyShow == null || babyShow.size() == 0) {
                ToastUtils.showToast(context, R.string.no_more_info);
                finishLoadMoreWithNoMoreData();
            } else {
                // Page 1 replaces the list and later pages append to it. Example: ten shows on
                // page 1 give 10 rows, and ten more on page 2 give 20.
                if (page == initialPage + 1) {
                    babyShows.clear();
                    finishRefresh();
                } else {
                    finishLoadMore();
                }

                // After adding, the list is handed to the adapter, which keeps this same object
                // and rebuilds its rows.
                babyShows.addAll(babyShow);
            }
            ((OnlineNameAdapter2) emptyRecyclerView.getAdapter()).setBabyShows(babyShows);
            finishRefresh();
        }
    }

    private class ProductListCallFactory implements ApiClient.ApiCallFactory<ProductListApi, AIPlainProdcutListReponse> {
        @Override
        public Call<AIPlainProdcutListReponse> createCall(ProductListApi api, Map<String, Object> params) {
            // Selects getProductList, and ApiClient.request pairs the call with
            // ProductListCallback.
            return api.getProductList(params);
        }
    }

    private class ProductListCallback implements Callback<AIPlainProdcutListReponse> {
        @Override
        public void onResponse(@NonNull Call<AIPlainProdcutListReponse> call, @NonNull Response<AIPlainProdcutListReponse> response) {
            // A null body, as Retrofit gives for a non-success HTTP status, shows the network
            // toast. A body whose product list is null changes nothing.
            if (response.body() != null) {
                List<AIPlainProdcutListReponse.ResultBean.AllProductionListBean> products = response.body().getResult().getAll_production_list();
                if (products != null) {
                    // Both collections are cleared before refilling, so each response replaces the
                    // previous groups and locked list instead of adding to them.
                    productGroups.clear();
                    productList.clear();
                    // Products are sorted by their own compareTo before grouping. The order within
                    // each group and the order in which groups first appear follow that sort.
                    Collections.sort(products);
                    // Excluded products are dropped before grouping, so no group or locked entry
                    // is created for them.
                    MarketUtils.Companion.getInstance().removeExcludedProducts(products);
                    for (AIPlainProdcutListReponse.ResultBean.AllProductionListBean product : products) {
                        String groupName = product.getGroup_name();
                        // LinkedHashMap keeps titles in first-seen order. Example: sorted [a in X,
                        // b in Y, c in X] give {X: [a, c], Y: [b]}.
                        if (!productGroups.containsKey(groupName)) {
                            productGroups.put(product.getGroup_name(), new ArrayList<>());
                            ThreadUtils.logLazy(TAG, () -> "put group(" + product.getGroup_id() + "):" + groupName);
                        }
                        productGroups.get(groupName).add(product);
                        // Only locked products go into productList, the list the payment screen
                        // receives.
                        if (product.isLock()) {
                            productList.add(product);
                        }
                    }
                    ((OnlineNameAdapter2) emptyRecyclerView.getAdapter()).setProductGroups(productGroups);
                }
            } else {
                ToastUtils.showToast(context, R.string.network_not_available);
            }

        }

        @Override
        public void onFailure(@NonNull Call<AIPlainProdcutListReponse> call, @NonNull Throwable t) {
            // Transport failures show the same toast as a null body, and the adapter keeps its
            // current groups.
            ToastUtils.showToast(context, R.string.network_not_available);
        }
    }
}
