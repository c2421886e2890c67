/*
 * Base for paged lists of suggested names that the user can open, analyse and collect. requestData
 * sends the names already seen together with the page number and identify value. NameListCallback
 * then replaces or extends the shared nameList, depending on whether page is 1, and refreshes the
 * adapter. The adapter holds the same list object, so the callbacks' changes show after a notify
 * call without handing over a new list. initView also fetches the user's collected names once;
 * that reply and each collect reply rewrite collectedNames, which bind reads to pick each row's
 * collect icon.
 */
package com.pelrorio.namechild.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.activity.AdvertisementWebViewActivity;
import com.pelrorio.namechild.model.AIFreeNameListResponse;
import com.pelrorio.namechild.model.CollectionNameResponse;
import com.pelrorio.namechild.model.NetResponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.StringUtils;
import com.pelrorio.namechild.utils.UmengUtils;

import api.AINameApi;
import api.CollectionApi;
import retrofit2.Call;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseAINameFragment extends EmptyRecyclerFragment {
    /**
     * The same object is handed to NameAdapter, so it is cleared and added to in place rather than
     * replaced.
     */
    private LinkedList<AIFreeNameListResponse.NameListBean> nameList = new LinkedList<>();
    // Names already shown, sent along with the next list request.
    private LinkedList<String> loadedNames = new LinkedList<>();
    /**
     * Full names built by StringUtils.fullName from last and first name, compared against
     * NameListBean.getName() in bind.
     */
    private LinkedList<String> collectedNames = new LinkedList<>();
    private String identifyName;
    /**
     * Read in readArguments; typeId is sent with every collect request.
     */
    private int typeId;

    @Override
    protected void requestData() {
        // Parameters are built from loadedNames before the reply arrives, so on a refresh the
        // previous list's names are still sent, because they are cleared only in onSuccess.
        Map<String, Object> params = ApiParams.toMap(ApiParams.nameListParams(mContext, loadedNames, page, identifyName));
        ApiClient.request(mContext, AINameApi.class, params, new AINameCallFactory(), new NameListCallback());
        // super only shows the loading view; one of the finish methods or onLoadFailed hides it
        // again.
        super.requestData();
    }

    private class NameListCallback implements ApiClient.ApiCallback<AIFreeNameListResponse> {
        @Override
        public void onSuccess(AIFreeNameListResponse content) {
            // Page 1 is a refresh: the old rows and the seen-name list are replaced, not extended.
            if (page == 1) {
                nameList.clear();
                loadedNames.clear();
                List<AIFreeNameListResponse.NameListBean> items = content.getName_list();
                nameList.addAll(items);
                finishRefresh();
            } else {
                List<AIFreeNameListResponse.NameListBean> items = content.getName_list();
                // An empty or null later page ends paging: the footer shows no more data and the
                // list is left as it was.
                if (items != null && items.size() > 0) {
                    nameList.addAll(items);
                    finishLoadMore();
                } else {
                    finishLoadMoreWithNoMoreData();
                }
            }
            // Rebuilds loadedNames from the whole list and skips duplicates; e.g. pages returning
            // A,B then B,C leave four rows A,B,B,C but loadedNames A,B,C.
            for (AIFreeNameListResponse.NameListBean item : nameList) {
                if (!loadedNames.contains(item.getName())) {
                    loadedNames.add(item.getName());
                }
            }
            emptyRecyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onFailure(String message) {
            // Lets the base class stop the refresh or load-more indicator and adjust page.
            onLoadFailed(message);
        }
    }

    /**
     * Picks the AINameApi endpoint that ApiClient calls for list pages.
     */
    private class AINameCallFactory implements ApiClient.NetCallFactory<AINameApi> {

        @Override
        public Call<NetResponse> createCall(AINameApi api, Map<String, Object> params) {
            return api.fetchNames(params);
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new NameAdapter(nameList);
    }

    class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameHolder> {

        private LinkedList<AIFreeNameListResponse.NameListBean> nameList;

        private NameAdapter(LinkedList<AIFreeNameListResponse.NameListBean> nameList) {
            this.nameList = nameList;
        }

        @Override
        public void onBindViewHolder(@NonNull NameHolder holder, int position) {
            // The position is stored in the holder so that a later collect reply can tell whether
            // this holder has been rebound.
            holder.bind(nameList.get(position), position);
        }

        @NonNull
        @Override
        public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            return new NameHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_name_item, parent, false));
        }

        @Override
        public int getItemCount() {
            return nameList.size();
        }

        class NameHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.vg_name_item)
            ViewGroup containerView;
            @BindView(R.id.tv_simplify)
            TextView simplifyView;
            @BindView(R.id.tv_traditional)
            TextView traditionalView;
            @BindView(R.id.tv_strokes)
            TextView strokesView;
            @BindView(R.id.tv_score_title)
            TextView scoreTitleView;
            @BindView(R.id.tv_score)
            TextView scoreView;
            @BindView(R.id.tv_desc_title)
            TextView descTitleView;
            @BindView(R.id.tv_desc)
            TextView descView;
            @BindView(R.id.tv_desc_sub_title)
            TextView descSubTitleView;
            @BindView(R.id.tv_desc_sub)
            TextView descSubView;
            @BindView(R.id.tv_origin)
            TextView originView;
            @BindView(R.id.iv_analysis)
            ImageView analysisView;
            @BindView(R.id.iv_collect)
            ImageView collectView;
            @BindView(R.id.tv_analysis)
            TextView analysisTextView;
            @BindView(R.id.tv_detail)
            TextView detailView;
            @BindViews({R.id.tv_name_one, R.id.tv_name_two, R.id.tv_name_three, R.id.tv_name_four})
            List<TextView> charViews;
            @BindViews({R.id.tv_name_one_desc, R.id.tv_name_two_desc, R.id.tv_name_three_desc, R.id.tv_name_four_desc})
            List<TextView> pinyinViews;

            /**
             * Position at the last bind; CollectHolderCallback compares it to detect that the
             * holder was recycled.
             */
            private int position;
            private String tag;
            private AIFreeNameListResponse.NameListBean nameItem;

            private NameHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


            /**
             * Every view is set on each call because holders are recycled and would otherwise keep
             * the previous name's state.
             */
            private void bind(AIFreeNameListResponse.NameListBean nameItem, int position) {
                this.nameItem = nameItem;
                this.position = position;
                // The four slots show the name's first four characters, each over its pinyin; for
                // a two-character name slots 0 and 1 are shown and slots 2 and 3 are GONE, while
                // simplifyView still holds the whole name.
                for (int i = 0; i < charViews.size(); i++) {
                    if (i < nameItem.getName().length()) {
                        charViews.get(i).setVisibility(View.VISIBLE);
                        charViews.get(i).setText(String.valueOf(nameItem.getName().charAt(i)));
                        pinyinViews.get(i).setVisibility(View.VISIBLE);
                        // The pinyin list is read by the same index as the character, so its
                        // entries must line up with the name's characters.
                        pinyinViews.get(i).setText(String.valueOf(nameItem.getPinyin().get(i)));
                    } else {
                        charViews.get(i).setVisibility(View.GONE);
                        pinyinViews.get(i).setVisibility(View.GONE);
                    }
                }
                simplifyView.setText(nameItem.getName());
                traditionalView.setText(nameItem.getTraditional_name());
                strokesView.setText(StringUtils.join("  ", nameItem.getStroke()));
                // The icon reflects collectedNames at bind time; a later change shows only after a
                // notify call redraws the row.
                collectView.setImageResource(collectedNames.contains(nameItem.getName()) ? R.drawable.icon_collected_selected : R.drawable.icon_collected_normal);
                // The detail link is hidden when the subclass gives no URL, which matches onDetail
                // ignoring clicks in that case.
                detailView.setVisibility(getDetailUrl(this.nameItem) == null ? View.GONE : View.VISIBLE);
                bindExtra(nameItem.getExtra(), descTitleView, descView, descSubTitleView, descSubView, originView, scoreTitleView, scoreView);
            }

            @OnClick({R.id.vg_name_item, R.id.tv_detail})
            void onDetail(View view) {
                // Both the row and the detail text land here; with a null URL the click does
                // nothing.
                if (getDetailUrl(this.nameItem) != null) {
                    Intent intent = new Intent(mContext, AdvertisementWebViewActivity.class);
                    intent.putExtra("INTENT_WEBVIEW_URL", getDetailUrl(this.nameItem));
                    // The title is passed as a string resource id, an int, not as text.
                    intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_name_detail);
                    intent.putExtra("INTENT_KEY_NAME", nameItem.getName());
                    intent.putExtra("INTENT_KEY_SHARE_TITLE", getShareTitle());
                    openActivity(intent);
                }
            }

            @OnClick(R.id.iv_collect)
            void onCollect(View sender) {
                // The reply carries the server's full collected list, not only this name.
                Map<String, Object> params = ApiParams.collectParams(mContext, nameItem.getName(), typeId);
                // The position is copied into the callback now so the reply can be checked against
                // the holder's position at that later time.
                ApiClient.request(mContext, CollectionApi.class, params, new CollectCallFactory(), new CollectHolderCallback(position));
            }

            private class CollectHolderCallback implements ApiClient.ApiCallback<CollectionNameResponse> {

                private int position;

                private CollectHolderCallback(int position) {
                    this.position = position;
                }


                @Override
                public void onSuccess(CollectionNameResponse content) {
                    // Replaces the whole set with what the server reports, so names no longer
                    // collected drop out as well.
                    collectedNames.clear();
                    for (CollectionNameResponse.CollectNameEntity nameEntity : content.getCollect_name()) {
                        collectedNames.add(StringUtils.fullName(nameEntity.getLast_name(), nameEntity.getFirst_name()));
                    }
                    // Only refresh if the holder still shows the item that was collected.
                    if (NameHolder.this.position == position) {
                        emptyRecyclerView.getAdapter().notifyItemChanged(position);
                    }
                }

                /**
                 * A failed collect leaves collectedNames and the icon as they were.
                 */
                @Override
                public void onFailure(String message) {

                }
            }

            private class CollectCallFactory implements ApiClient.NetCallFactory<CollectionApi> {

                @Override
                public Call<NetResponse> createCall(CollectionApi api, Map<String, Object> params) {
                    return api.collectName(params);
                }
            }

            @OnClick({R.id.tv_analysis, R.id.iv_analysis})
            void onAnalysis(View view) {
                // The analysis page URL is built from the name alone, and the share title formats
                // the name into a string resource.
                String url = ApiParams.hugeDataUrl(mContext, nameItem.getName());
                Intent intent = new Intent(mContext, AdvertisementWebViewActivity.class);
                intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_huge_name);
                intent.putExtra("INTENT_WEBVIEW_URL", url);
                intent.putExtra("INTENT_KEY_NAME", nameItem.getName());
                intent.putExtra("INTENT_KEY_SHARE_TITLE",
                        String.format(getString(R.string.share_desc_name_duplicate), nameItem.getName())
                );
                openActivity(intent);
                // Records the click as an analytics event after the page is opened.
                UmengUtils.onEvent(mContext, UmengUtils.EventEnum.Click_Name_List_Item_Huge_Data);
            }
        }
    }

    /**
     * Called from every bind with the row's description, origin and score views, so an
     * implementation sets every view it uses each time.
     */
    protected abstract void bindExtra(AIFreeNameListResponse.NameListBean.ExtraBean extraItem, TextView descTitleView
            , TextView descView, TextView descSubTitleView, TextView descSubView,
                                      TextView originView, TextView scoreTitle, TextView scoreView);

    protected abstract String getShareTitle();

    /**
     * Returning null hides the detail link and turns detail clicks into no-ops.
     */
    protected abstract String getDetailUrl(AIFreeNameListResponse.NameListBean nameInfo);

    /**
     * Fetches the collected names once, after the base class has set the adapter. Items bound
     * before the reply arrives are redrawn when it comes.
     */
    @Override
    protected void initView() {
        super.initView();
        // One request per view setup; the collected set is not fetched again on refresh or
        // load-more.
        Map<String, Object> params = ApiParams.collectedNamesParams(mContext);
        ApiClient.request(mContext, CollectionApi.class, params, new CollectedNamesCallFactory(), new CollectNameCallback());
    }

    private class CollectNameCallback implements ApiClient.ApiCallback<CollectionNameResponse> {

        @Override
        public void onSuccess(CollectionNameResponse content) {
            // Cleared first so that names the server no longer lists disappear from the set.
            collectedNames.clear();

            for (CollectionNameResponse.CollectNameEntity nameEntity : content.getCollect_name()) {
                collectedNames.add(StringUtils.fullName(nameEntity.getLast_name(), nameEntity.getFirst_name()));
            }
            // Redraws the items already shown with their collect icons.
            emptyRecyclerView.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onFailure(String message) {
        }
    }

    private class CollectedNamesCallFactory implements ApiClient.NetCallFactory<CollectionApi> {

        @Override
        public Call<NetResponse> createCall(CollectionApi api, Map<String, Object> params) {
            // Reads the collected list, unlike CollectCallFactory, which sends a collect request.
            return api.fetchCollectedNames(params);
        }

    }

    @Override
    protected void readArguments() {
        // Without arguments identifyName stays null and typeId 0, and both are still sent in later
        // requests.
        if (getArguments() != null) {
            identifyName = getArguments().getString("INTENT_AI_NAME_IDENTIFY");
            typeId = getArguments().getInt("INTENT_TYPE_ID");
        }
    }
}
