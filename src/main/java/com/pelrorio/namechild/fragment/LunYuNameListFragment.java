/*
 * Lists names drawn from the Lunyu, each shown with the passage it comes from. It supplies the
 * endpoint, a row adapter and a Gson parser to the paging flow of BaseNamePageLoadFragment.
 */
package com.pelrorio.namechild.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.adapter.UniversalAdapter;
import com.pelrorio.namechild.adapter.UniversalViewHolder;
import com.pelrorio.namechild.model.LunyuNameListResponse;

import java.util.List;

/**
 * 论语命名结果
 */

public class LunYuNameListFragment extends BaseNamePageLoadFragment<LunyuNameListResponse> {

    @Override
    protected String configUrl() {
        return "http://203.0.113.10:8087/api/naming/lunyu";
    }

    @Override
    protected UniversalAdapter configAdapter() {
        mAdapter = new UniversalAdapter<LunyuNameListResponse>(mData, new UniversalAdapter.OnBindDataInterface<LunyuNameListResponse>() {
            @Override
            public void onBindData(LunyuNameListResponse model, UniversalViewHolder holder, int pos, int type) {
                // The CRLF puts the passage on a second, indented, dash-led line inside the same
                // text view.
                holder.setText(R.id.tv_entry_name, model.getName() + "\r\n  ----" + model.getStanza());
                // GONE removes the icon's space entirely. The score view is left as the layout
                // defines it.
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
    protected List<LunyuNameListResponse> convertBeansFromJson(String json) {
        Gson gson = new Gson();
        // A JSON null body yields null, which the base callback treats as an empty page.
        List<LunyuNameListResponse> list = gson.fromJson(json,
                new TypeToken<List<LunyuNameListResponse>>() {
                }.getType());

        return list;
    }
}
