package com.pelrorio.namechild.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.MasterResultResponse;

/**
 * One designed name with the master's recommendation, the accepted tag and the detail link.
 */
public class MasterResultMetaItemLayout extends LinearLayout {
    @BindView(R.id.iv_charge_recommend)
    ImageView ivChargeRecommend;
    @BindView(R.id.iv_charge_tag)
    ImageView ivChargeTag;
    @BindView(R.id.name_layout)
    MasterResultNamesLayout nameLayout;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    public MasterResultMetaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_master_result_meta_item, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows the name, or nothing for a missing one (the last row of an odd count).
     */
    public void bind(MasterResultResponse.MasterNameBean name, OnClickListener onDetail) {
        setVisibility(name == null ? INVISIBLE : VISIBLE);
        if (name == null) {
            return;
        }
        ivChargeRecommend.setVisibility(name.isRecommend() ? View.VISIBLE : View.GONE);
        ivChargeTag.setVisibility(name.isAccepted() ? View.VISIBLE : View.GONE);
        nameLayout.bind(name);
        tvDetail.setTag(name);
        tvDetail.setOnClickListener(onDetail);
    }
}
