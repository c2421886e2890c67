/*
 * Inflates a layout holding two MasterResultMetaItemLayout children and binds them with
 * ButterKnife; bind passes one name to each side with the same detail click listener.
 */
package com.pelrorio.namechild.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.MasterResultResponse;

/**
 * A row of the master's result: two designed names.
 */
public class MasterResultLineItemLayout extends LinearLayout {
    @BindView(R.id.meta_item_left)
    MasterResultMetaItemLayout metaItemLeft;
    @BindView(R.id.meta_item_right)
    MasterResultMetaItemLayout metaItemRight;

    public MasterResultLineItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_master_result_line_item, this);
        ButterKnife.bind(this);
    }

    public void bind(MasterResultResponse.MasterNameBean left, MasterResultResponse.MasterNameBean right, OnClickListener onDetail) {
        // Either name may be null; that item then turns invisible but keeps its space, so a lone
        // last name stays on the left.
        metaItemLeft.bind(left, onDetail);
        metaItemRight.bind(right, onDetail);
    }
}
