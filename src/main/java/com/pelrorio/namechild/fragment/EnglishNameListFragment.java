/*
 * Lists English name suggestions, each with its meaning. It supplies the endpoint, an adapter that
 * shows the meaning in the row's score slot, and a Gson parser for the response array, to the
 * paging flow of BaseNamePageLoadFragment.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.model.EnglishNameListResponse;

import java.util.List;

/**
 * 英文名列表
 */

public class EnglishNameListFragment extends BaseNamePageLoadFragment<EnglishNameListResponse> {

    @Override
    protected String configUrl() {
        return "http://203.0.113.10:8087/api/naming/yingwen";
    }

    @Override
    protected UniversalAdapter<EnglishNameListResponse> configAdapter() {
        // Wraps the current mData and is kept in mAdapter, so later pages reach it through
        // setData.
        mAdapter = new UniversalAdapter<EnglishNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<EnglishNameListResponse>() {
            @Override
            public void onBindData(EnglishNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                holder.setText(R.id.tv_entry_name, model.getName());
                // INVISIBLE keeps the icon's space so row text keeps the same position.
                holder.getSubView(R.id.img_check_alipay).setVisibility(View.INVISIBLE);
                holder.getSubView(R.id.tv_score).setVisibility(View.VISIBLE);
                // Reuses the score view to hold the meaning, coloured with the yellow2 resource
                // instead of showing a number.
                holder.setText(R.id.tv_score,model.getMeaning());
                holder.setTextColor(R.id.tv_score,R.color.yellow2);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_entry;
            }
        });
        return mAdapter;
    }

    @Override
    protected List<EnglishNameListResponse> convertBeansFromJson(String json) {
        Gson gson = new Gson();
        // A JSON null body gives null here; the base callback treats it as an empty page.
        List<EnglishNameListResponse> list = gson.fromJson(json,
                new TypeToken<List<EnglishNameListResponse>>() {
                }.getType());

        return list;
    }
}
