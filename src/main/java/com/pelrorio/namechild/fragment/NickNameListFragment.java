/*
 * Shows a list of nicknames, each row with the name and its meaning, by filling three hooks of the
 * generic base page-load fragment: the endpoint address, the adapter that binds each item into the
 * shared entry row layout, and the conversion of a JSON body into a list of items. The adapter is
 * built over the inherited mData list and kept in the inherited mAdapter field.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.model.NiackNameListResponse;

import java.util.List;

/**
 * Description:   小名界面
 * <p></p>
 */
public class NickNameListFragment extends BaseNamePageLoadFragment<NiackNameListResponse> {

    @Override
    protected String configUrl() {
        return "http://203.0.113.10:8087/api/naming/xiao";
    }

    @Override
    protected UniversalAdapter<NiackNameListResponse> configAdapter() {
        mAdapter = new UniversalAdapter<NiackNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<NiackNameListResponse>() {
            @Override
            public void onBindData(NiackNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                holder.setText(R.id.tv_entry_name, model.getName());
                // The check icon is hidden with INVISIBLE, so it still takes its space, and the
                // score view is reused to show the meaning text in the yellow2 color.
                holder.getSubView(R.id.img_check_alipay).setVisibility(View.INVISIBLE);
                holder.getSubView(R.id.tv_score).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_score, model.getMeaning());
                holder.setTextColor(R.id.tv_score, R.color.yellow2);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_entry;
            }

        });
        return mAdapter;
    }

    @Override
    protected List<NiackNameListResponse> convertBeansFromJson(String json) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type at runtime so Gson builds
        // NiackNameListResponse objects instead of maps; an empty body makes Gson return null, and
        // that null is passed on unchanged.
        List<NiackNameListResponse> list = gson.fromJson(json, new TypeToken<List<NiackNameListResponse>>() {
        }.getType());
        return list;
    }

}
