/*
 * Builds the select-all row in code, like a product row: centred vertically, inflated into itself,
 * views bound with ButterKnife.
 */
package com.pelrorio.namechild.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.namechild.R;

/**
 * Chooses every product at once, at a discount.
 */
public class SelectAllLayout extends LinearLayout {
    @BindView(R.id.iv_cb_selector)
    ImageView ivCbSelector;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    public SelectAllLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.layout_select_all, this);
        ButterKnife.bind(this);
    }

    public void setChosen(boolean chosen, String discount) {
        // The check state and discount text are set together, so each call passes the discount
        // text to show even when only the choice changes.
        ivCbSelector.setSelected(chosen);
        tvDiscount.setText(discount);
    }
}
