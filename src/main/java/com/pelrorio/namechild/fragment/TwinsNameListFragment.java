/*
 * Shows name pairs for twins by filling the base page-load fragment's three hooks: the endpoint
 * address, an adapter that puts both names of a pair into one entry row, and the parsing of a JSON
 * array into pairs. The adapter works over the inherited mData list and is kept in the inherited
 * mAdapter field.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.model.TwinsNameListResponse;

import java.util.List;

/**
 * Description:   双宝起名列表
 * <p></p>
 */
public class TwinsNameListFragment extends BaseNamePageLoadFragment<TwinsNameListResponse> {

    @Override
    protected String configUrl() {
        return "http://203.0.113.10:8087/api/naming/shuangbaotai";
    }

    @Override
    protected UniversalAdapter<TwinsNameListResponse> configAdapter() {
        mAdapter = new UniversalAdapter<TwinsNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<TwinsNameListResponse>() {
            @Override
            public void onBindData(TwinsNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                // Both names share one row, joined by a comma and a space, e.g. 安 and 宁 show as 安,
                // 宁.
                holder.setText(R.id.tv_entry_name, model.getFirstName() + ", " + model.getLastName());
                holder.getSubView(R.id.img_check_alipay).setVisibility(View.INVISIBLE);
                // The score view and the check icon are both INVISIBLE, so the row keeps the same
                // spacing as rows that show them.
                holder.getSubView(R.id.tv_score).setVisibility(View.INVISIBLE);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_entry;
            }

        });
        return mAdapter;
    }

    @Override
    protected List<TwinsNameListResponse> convertBeansFromJson(String json) {
        Gson gson = new Gson();
        // The TypeToken keeps the element type at runtime so Gson builds TwinsNameListResponse
        // objects; an empty body gives null, returned unchanged.
        List<TwinsNameListResponse> list = gson.fromJson(json, new TypeToken<List<TwinsNameListResponse>>() {
        }.getType());
        return list;
    }

}
