/*
 * Lists names drawn from poetry, each shown with the line it comes from, by giving the base
 * page-load fragment its endpoint address, its row adapter and its JSON-to-list conversion. The
 * adapter is built over the inherited mData list and kept in the inherited mAdapter field.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.model.ShiciNameListResponse;

import java.util.List;

/**
 * Description:   诗词起名列表
 * <p></p>
 */
public class ShiCiNameListFragment extends BaseNamePageLoadFragment<ShiciNameListResponse> {

    @Override
    protected String configUrl() {
        return "http://203.0.113.10:8087/api/naming/shici";
    }

    @Override
    protected UniversalAdapter configAdapter() {
        mAdapter = new UniversalAdapter<ShiciNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<ShiciNameListResponse>() {
            @Override
            public void onBindData(ShiciNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                //名字后面加上出处诗句
                holder.setText(R.id.tv_entry_name, model.getName() + "\r\n  ----" + model.getStanza());

                // GONE, unlike the INVISIBLE used by the other name lists, removes the check
                // icon's space from this row.
                holder.getSubView(R.id.img_check_alipay).setVisibility(View.GONE);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_entry;
            }
        });
        return mAdapter;
    }

    @Override
    protected List<ShiciNameListResponse> convertBeansFromJson(String json) {
        Gson gson = new Gson();
        // The TypeToken keeps the element type at runtime so Gson builds ShiciNameListResponse
        // objects; an empty body gives null, returned unchanged.
        List<ShiciNameListResponse> list = gson.fromJson(json, new TypeToken<List<ShiciNameListResponse>>() {
        }.getType());
        return list;
    }

}
