/*
 * Lists names chosen by birth date and time (bazi), each with its score. It supplies three things
 * to the paging flow of BaseNamePageLoadFragment: the endpoint, an adapter that draws each row,
 * and a Gson parser for the JSON array in each response.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.model.BaziNameListResponse;
import com.pelrorio.namechild.utils.StringUtils;

import java.util.List;

/**
 * 根据生辰八子命名结果的列表
 */

public class BaZiNameListFragment extends BaseNamePageLoadFragment<BaziNameListResponse> {

    @Override
    protected String configUrl() {
        return "http://203.0.113.10:8087/api/naming/bazi";
    }

    @Override
    protected UniversalAdapter<BaziNameListResponse> configAdapter() {
        // Built over the current mData list and also stored in mAdapter, so the base callback can
        // push later pages into it through setData.
        mAdapter = new UniversalAdapter<BaziNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<BaziNameListResponse>() {
            @Override
            public void onBindData(BaziNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                holder.setText(R.id.tv_entry_name, model.getName());
                // INVISIBLE keeps the icon's space in the row, so names line up with rows in other
                // lists that use the same layout.
                holder.getSubView(R.id.img_check_alipay).setVisibility(View.INVISIBLE);
                holder.getSubView(R.id.tv_score).setVisibility(View.VISIBLE);
                // The cast truncates toward zero, so a score of 92.7 is shown as 92 after the
                // "评分:" label.
                holder.setText(R.id.tv_score, StringUtils.getString("评分:", (int) model.getScore()));
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_entry;
            }
        });
        return mAdapter;
    }

    @Override
    protected List<BaziNameListResponse> convertBeansFromJson(String json) {
        Gson gson = new Gson();
        // A JSON null body parses to null here; the base callback treats that the same as an empty
        // page.
        List<BaziNameListResponse> list = gson.fromJson(json,
                new TypeToken<List<BaziNameListResponse>>() {
                }.getType());

        return list;
    }
}
