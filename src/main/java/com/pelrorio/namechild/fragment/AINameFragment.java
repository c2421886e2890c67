/*
 * Supplies the name-specific parts for BaseAINameFragment. bindExtra fills seven TextViews through
 * show, which hides any view whose text is null or empty. getShareTitle gives the share text.
 * getDetailUrl reads the stored surname from NameInfoStore, splits it off the suggested name and
 * builds the detail address from both parts.
 */
package com.pelrorio.namechild.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.AIFreeNameListResponse;
import com.pelrorio.namechild.model.NameInfoModel;

import storage.NameInfoStore;

/**
 * The AI names of one product: under each name its meaning, its source or elements, and its score.
 */
public class AINameFragment extends BaseAINameFragment {
    @Override
    protected void bindExtra(AIFreeNameListResponse.NameListBean.ExtraBean extraItem, TextView descTitleView,
                             TextView descView, TextView descSubTitleView, TextView descSubView,
                             TextView originView, TextView scoreTitle, TextView scoreView) {
        // A null extra passes null to all seven views, so the whole block beneath the name is
        // hidden.
        boolean shown = extraItem != null;
        show(descTitleView, shown ? extraItem.getDesc_title() : null);
        show(descView, shown ? extraItem.getDesc() : null);
        show(descSubTitleView, shown ? extraItem.getDesc_sub_title() : null);
        show(descSubView, shown ? extraItem.getDesc_sub() : null);
        show(originView, shown ? extraItem.getOrigin() : null);
        show(scoreTitle, shown ? extraItem.getScore_title() : null);
        show(scoreView, shown ? extraItem.getScore() : null);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // GONE rather than INVISIBLE, so hidden lines take no space in the row.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected String getShareTitle() {
        return getString(R.string.share_desc_ai_name);
    }

    /**
     * The five-grid page of the name, with the stored surname split from the given name.
     */
    @Override
    protected String getDetailUrl(AIFreeNameListResponse.NameListBean nameInfo) {
        NameInfoModel info = NameInfoStore.load(mContext);
        String name = nameInfo.getName();
        // Returns null when no info is stored, no surname is stored, or the name does not begin
        // with the surname; for example, a stored surname of 王 and the name 李明 give null.
        if (info == null || info.getLastName() == null || !name.startsWith(info.getLastName())) {
            return null;
        }
        // With a stored surname of 王 and the name 王小明, last_name carries 王 and first_name carries
        // 小明, each percent-encoded by Uri.encode.
        return "http://www.names.example/web/name/detail/five_ability?download=false&last_name="
                + Uri.encode(info.getLastName()) + "&first_name=" + Uri.encode(name.substring(info.getLastName().length()));
    }
}
