/*
 * Shows the user's collected names in a list and lets each one be removed. requestData fetches the
 * collection through ApiClient; on success CollectListCallback replaces collectNames and redraws
 * the whole list, and either outcome ends the refresh. Each row shows a full name built from last
 * and first name, and tapping its collection icon sends a removal request; when that succeeds the
 * matching entity is taken out of collectNames and only the affected rows are redrawn.
 * collectNames is the one list read by the adapter and written by both callbacks.
 */
package com.pelrorio.namechild.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.CollectionNameResponse;
import com.pelrorio.namechild.model.NetResponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.StringUtils;
import api.CollectionApi;
import retrofit2.Call;

import java.util.LinkedList;
import java.util.Map;

/**
 * 用户名称收藏
 */
public class UserCollectFragment extends EmptyRecyclerFragment {

    /**
     * Backing list for the adapter: getItemCount and onBindViewHolder read it, CollectListCallback
     * replaces its contents, and RemoveCollectCallback removes single entries.
     */
    private LinkedList<CollectionNameResponse.CollectNameEntity> collectNames = new LinkedList<>();

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new CollectAdapter();
    }

    @Override
    protected void requestData() {
        Map<String, Object> args = ApiParams.collectListParams(context);
        // The request is only started here; the list changes later in CollectListCallback, after
        // super.requestData has already run.
        ApiClient.request(context, CollectionApi.class, args, new CollectListRequest(), new CollectListCallback());
        super.requestData();
    }


    class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectHolder> {

        @NonNull
        @Override
        public CollectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CollectHolder(LayoutInflater.from(context).inflate(R.layout.item_entry, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CollectHolder holder, int position) {
            // The holder keeps this entity so that a later click acts on the name the row is
            // showing.
            holder.bind(collectNames.get(position), position);
        }

        @Override
        public int getItemCount() {
            return collectNames.size();
        }

        class CollectHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_entry_name)
            TextView nameView;
            private int position;
            private CollectionNameResponse.CollectNameEntity entity;

            private CollectHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bind(CollectionNameResponse.CollectNameEntity entity, int position) {
                this.entity = entity;
                this.position = position;
                nameView.setText(StringUtils.fullName(entity.getLast_name(), entity.getFirst_name()));
            }

            @OnClick(R.id.iv_collection)
            void onCollect(View v) {
                // Rebuilds the same full name shown in nameView, so the removal request names what
                // the user saw, sent along with the entity's production value.
                String name = StringUtils.fullName(entity.getLast_name(), entity.getFirst_name());
                Map<String, Object> args = ApiParams.removeCollectParams(context, name, entity.getProduction());
                // The entity at click time is passed into the callback, because the holder may
                // be rebound to another row before the response arrives.
                ApiClient.request(context, CollectionApi.class, args, new RemoveCollectRequest(), new RemoveCollectCallback(entity));
            }

            private class RemoveCollectRequest implements ApiClient.NetCallFactory<CollectionApi> {

                @Override
                public Call<NetResponse> createCall(CollectionApi apiService, Map<String, Object> params) {
                    return apiService.removeCollect(params);
                }
            }

            private class RemoveCollectCallback implements ApiClient.ApiCallback<CollectionNameResponse> {

                private CollectionNameResponse.CollectNameEntity entity;

                private RemoveCollectCallback(CollectionNameResponse.CollectNameEntity entity) {
                    this.entity = entity;
                }

                /**
                 * Removes the entity by equality, not by index, so a list that has shifted since
                 * the click still loses the right item, and its row at the index it has now.
                 */
                @Override
                public void onSuccess(CollectionNameResponse response) {
                    int position = collectNames.indexOf(entity);
                    if (collectNames.remove(entity)) {
                        emptyRecyclerView.getAdapter().notifyItemRemoved(position);
                        // Rebinding from the removed index to the end keeps the following rows in
                        // step. For example, with five items and the entity at index 2, indexOf
                        // gives 2, the size drops to 4, and rows 2 and 3 are rebound. If the
                        // entity is no longer in the list, remove returns false and nothing is
                        // notified.
                        emptyRecyclerView.getAdapter().notifyItemRangeChanged(position, collectNames.size() - position);
                    }
                }

                @Override
                public void onFailure(String message) {

                }
            }
        }
    }

    private class CollectListRequest implements ApiClient.NetCallFactory<CollectionApi> {

        @Override
        public Call<NetResponse> createCall(CollectionApi apiService, Map<String, Object> params) {
            // Selects the list endpoint for the same ApiClient request path that removal uses.
            return apiService.getCollectList(params);
        }
    }

    private class CollectListCallback implements ApiClient.ApiCallback<CollectionNameResponse> {

        @Override
        public void onSuccess(CollectionNameResponse response) {
            // Clearing before addAll makes each refresh replace the previous contents rather than
            // append to them.
            collectNames.clear();
            collectNames.addAll(response.getCollect_name());
            emptyRecyclerView.getAdapter().notifyDataSetChanged();
            finishRefresh();
        }

        @Override
        public void onFailure(String message) {
            finishRefresh();
        }
    }
}
