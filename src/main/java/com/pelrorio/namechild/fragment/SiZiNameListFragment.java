/*
 * Shows four-character names, each with a whole-number score, by filling the base page-load
 * fragment's three hooks: the endpoint address, the adapter that binds items into the shared entry
 * row, and the parsing of a JSON array into items. The adapter works over the inherited mData list
 * and is stored in the inherited mAdapter field.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.model.SiziNameListResponse;
import com.pelrorio.namechild.utils.StringUtils;

import java.util.List;

/**
 * Description:    四字起名列表
 * <p></p>
 */
public class SiZiNameListFragment extends BaseNamePageLoadFragment<SiziNameListResponse> {

    @Override
    protected String configUrl() {
        return "http://203.0.113.10:8087/api/naming/sizi";
    }

    @Override
    protected UniversalAdapter<SiziNameListResponse> configAdapter() {
        mAdapter = new UniversalAdapter<SiziNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<SiziNameListResponse>() {
            @Override
            public void onBindData(SiziNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                holder.setText(R.id.tv_entry_name, model.getName());
                // The check icon stays in layout as INVISIBLE while the score view is made visible
                // to carry the rating.
                holder.getSubView(R.id.img_check_alipay).setVisibility(View.INVISIBLE);
                holder.getSubView(R.id.tv_score).setVisibility(View.VISIBLE);
                // The score is cast to int, dropping any fraction, e.g. 92.7 shows as 92, and
                // StringUtils.getString combines it with the 评分: label.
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
    protected List<SiziNameListResponse> convertBeansFromJson(String json) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type for Gson; an empty body yields null, which
        // is returned as is.
        List<SiziNameListResponse> list = gson.fromJson(json, new TypeToken<List<SiziNameListResponse>>() {
        }.getType());
        return list;
    }

}
