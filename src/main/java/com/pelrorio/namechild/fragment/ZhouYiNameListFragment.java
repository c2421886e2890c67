/*
 * Shows names chosen by the Zhou Yi bagua method, each with a whole-number score, by filling the
 * base page-load fragment's three hooks: the adapter binding items into the shared entry row, the
 * endpoint address and the parsing of a JSON array into items. The adapter works over the
 * inherited mData list and is stored in the inherited mAdapter field.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.model.BaguaNameListResponse;
import com.pelrorio.namechild.utils.StringUtils;

import java.util.List;

/**
 * Description:   周易八卦起名
 * <p></p>
 */
public class ZhouYiNameListFragment extends BaseNamePageLoadFragment<BaguaNameListResponse> {

    @Override
    protected UniversalAdapter configAdapter() {
        mAdapter = new UniversalAdapter<BaguaNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<BaguaNameListResponse>() {
            @Override
            public void onBindData(BaguaNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                holder.setText(R.id.tv_entry_name, model.getName());
                // The check icon stays in layout as INVISIBLE, and the score view is switched on
                // to carry the rating.
                holder.getSubView(R.id.img_check_alipay).setVisibility(View.INVISIBLE);
                holder.getSubView(R.id.tv_score).setVisibility(View.VISIBLE);
                // The score is truncated by the int cast before formatting, e.g. 79.9 shows as 79
                // after the 评分: label.
                holder.setText(R.id.tv_score, StringUtils.getString("评分:", ((int) model.getScore())));
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_entry;
            }

        });
        return mAdapter;
    }

    @Override
    protected String configUrl() {
        return "http://203.0.113.10:8087/api/naming/bagua";
    }

    @Override
    protected List<BaguaNameListResponse> convertBeansFromJson(String json) {
        Gson gson = new Gson();
        // The TypeToken keeps the element type at runtime so Gson builds BaguaNameListResponse
        // objects; an empty body gives null, returned unchanged.
        List<BaguaNameListResponse> list = gson.fromJson(json, new TypeToken<List<BaguaNameListResponse>>() {
        }.getType());
        return list;

    }

}
