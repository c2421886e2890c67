/*
 * Builds a product row in code, centred vertically, inflating its layout into itself and binding
 * its views with ButterKnife. bind fills the title, price and hot marker from one product.
 * setChosen is kept separate so the choice can change without rebinding, and it toggles the
 * selector's selected state.
 */
package com.pelrorio.namechild.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.AIPlainProdcutListReponse.ResultBean.AllProductionListBean;

import java.util.Locale;

/**
 * A locked product to pay for, with its price and whether it is chosen.
 */
public class PayProductItemLayout extends LinearLayout {
    @BindView(R.id.iv_cb_selector)
    ImageView ivCbSelector;
    @BindView(R.id.iv_fire)
    ImageView ivFire;
    @BindView(R.id.tv_item_product_title)
    TextView tvItemProductTitle;
    @BindView(R.id.tv_item_product_desc)
    TextView tvItemProductDesc;

    public PayProductItemLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.layout_pay_product_item, this);
        ButterKnife.bind(this);
    }

    /**
     * The first product of the list is marked hot.
     */
    public void bind(AllProductionListBean product, boolean hot) {
        tvItemProductTitle.setText(product.getName());
        // The product_price resource is the format pattern, and the China locale fixes the number
        // format whatever the device's locale.
        tvItemProductDesc.setText(String.format(Locale.CHINA, getContext().getString(R.string.product_price), product.getPrice()));
        ivFire.setVisibility(hot ? View.VISIBLE : View.GONE);
    }

    public void setChosen(boolean chosen) {
        // The choice is shown only through the ImageView's selected state, so its drawable's
        // selected state decides the look.
        ivCbSelector.setSelected(chosen);
    }
}
