/*
 * Lets the user pick which locked products to unlock, shows the total with a discount for choosing
 * all, and pays through Billing before asking the server to unlock them. getIntentData parses the
 * product list from JSON and fills chosen with one flag per product, true only at the tapped
 * index. initContent builds one row per product plus a select-all row; each toggles chosen and
 * calls showChoice to redraw the marks and prices. pay() needs a log-in and at least one chosen
 * product, hands the discounted price to Billing, and only after a reported payment posts the ids
 * to payProducts.
 */
package com.pelrorio.namechild.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import billing.Billing;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.AIPlainProdcutListReponse.ResultBean.AllProductionListBean;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.LoginUtils;
import com.pelrorio.namechild.utils.PrefUtils;
import com.pelrorio.namechild.utils.ToastUtils;
import com.pelrorio.namechild.widget.PayProductItemLayout;
import com.pelrorio.namechild.widget.SelectAllLayout;
import com.rey.material.widget.ImageButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import recycler.ChoiceAdapter;
import service.ProductListApi;

/**
 * Unlocks locked products: the tapped one (INTENT_KEY_LOCKED_LIST_INDEX of
 * INTENT_KEY_LOCKED_LIST_JSON) is chosen; choosing them all gives a discount.
 */
public class NamePayActivity extends BaseActivity {
    /**
     * Multiplier on the sum when more than one product exists and all are chosen; showChoice also
     * prints it as 8 via (int)(0.8 * 10).
     */
    private static final double ALL_DISCOUNT = 0.8;

    @BindView(R.id.iv_left)
    ImageButton ivLeft;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageButton ivRight;
    @BindView(R.id.iv_right2)
    ImageButton ivRight2;
    @BindView(R.id.ll_products_container)
    LinearLayout llProductsContainer;
    @BindView(R.id.v_divide)
    View vDivide;
    @BindView(R.id.rcv_pay_methods)
    RecyclerView rcvPayMethods;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_result_price)
    TextView tvResultPrice;
    @BindView(R.id.tv_pay)
    com.rey.material.widget.TextView tvPay;

    /**
     * Replaced as a whole when the intent carries JSON; otherwise it stays empty and no product
     * rows are built.
     */
    private List<AllProductionListBean> products = new ArrayList<>();
    /**
     * Parallel to products by index and of the same size; every toggle writes here and showChoice
     * reads it.
     */
    private final List<Boolean> chosen = new ArrayList<>();
    /**
     * Row views in product order, so rows.get(i) belongs to chosen.get(i).
     */
    private final List<PayProductItemLayout> rows = new ArrayList<>();
    private SelectAllLayout selectAll;
    /**
     * Position in R.array.pay_methods, reused as the position in pay_method_ids; starts at 0.
     */
    private int payMethod;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_name_pay;
    }

    @Override
    protected void getIntentData() {
        String json = getIntent().getStringExtra("INTENT_KEY_LOCKED_LIST_JSON");
        if (json != null) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // AllProductionListBean objects rather than maps.
            products = new Gson().fromJson(json, new TypeToken<List<AllProductionListBean>>() { }.getType());
        }
        // The default 0 chooses the first product; an index outside 0..size-1 leaves every flag
        // false.
        int index = getIntent().getIntExtra("INTENT_KEY_LOCKED_LIST_INDEX", 0);
        for (int i = 0; i < products.size(); i++) {
            chosen.add(i == index);
        }
    }

    @Override
    protected void initContent() {
        tvTitle.setText(R.string.title_unlock);
        tvLeftTitle.setText(R.string.app_name);
        ivRight.setVisibility(View.GONE);
        ivRight2.setVisibility(View.GONE);
        ivLeft.setOnClickListener(view -> finish());
        for (int i = 0; i < products.size(); i++) {
            // Effectively final copy of i for the click lambda.
            int position = i;
            PayProductItemLayout row = new PayProductItemLayout(this);
            // The second argument is true only for the first row.
            row.bind(products.get(i), i == 0);
            row.setOnClickListener(view -> {
                chosen.set(position, !chosen.get(position));
                showChoice();
            });
            rows.add(row);
            llProductsContainer.addView(row);
        }
        selectAll = new SelectAllLayout(this);
        selectAll.setOnClickListener(view -> {
            // If everything is already chosen, the tap clears all; otherwise it chooses all. For
            // [true,false,true], all is false, so each flag becomes true.
            boolean all = !chosen.contains(false);
            for (int i = 0; i < chosen.size(); i++) {
                chosen.set(i, !all);
            }
            showChoice();
        });
        llProductsContainer.addView(selectAll);
        // With one product the divider and select-all row are hidden, and resultPrice() gives no
        // discount either.
        vDivide.setVisibility(products.size() > 1 ? View.VISIBLE : View.GONE);
        selectAll.setVisibility(products.size() > 1 ? View.VISIBLE : View.GONE);
        List<String> methods = Arrays.asList(getResources().getStringArray(R.array.pay_methods));
        // The selection callback only records the index; the price does not depend on the method.
        ChoiceAdapter.show(rcvPayMethods, methods, method -> method, index -> payMethod = index);
        showChoice();
    }

    private double originPrice() {
        double price = 0;
        for (int i = 0; i < products.size(); i++) {
            price += chosen.get(i) ? products.get(i).getPrice() : 0;
        }
        return price;
    }

    /**
     * Every product chosen (and more than one) costs ALL_DISCOUNT of the sum.
     */
    private double resultPrice() {
        // Products at 10 and 20, both chosen: origin 30, result 24. Only the 10 chosen: both are
        // 10. A single product never gets the discount.
        return products.size() > 1 && !chosen.contains(false) ? originPrice() * ALL_DISCOUNT : originPrice();
    }

    private void showChoice() {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setChosen(chosen.get(i));
        }
        selectAll.setChosen(!chosen.contains(false), getString(R.string.select_all_discount, (int) (ALL_DISCOUNT * 10)));
        // The struck-through original price shows only when the discount applies, which the price
        // comparison covers in one test.
        boolean discounted = resultPrice() < originPrice();
        tvOriginPrice.setVisibility(discounted ? View.VISIBLE : View.GONE);
        // The strike flag is OR-ed in on every redraw; setting it again changes nothing.
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Locale.CHINA fixes the format to a point and two decimals, so 24.0 shows as ¥24.00.
        tvOriginPrice.setText(String.format(Locale.CHINA, "¥%.2f", originPrice()));
        tvResultPrice.setText(String.format(Locale.CHINA, "¥%.2f", resultPrice()));
    }

    /**
     * Pays for the chosen products; only a completed payment unlocks them on the server.
     */
    @OnClick(R.id.tv_pay)
    void pay() {
        if (!LoginUtils.isLoggedIn(this)) {
            ToastUtils.showToast(this, R.string.tip_not_login);
            openActivity(new Intent(this, UserLogInActivity.class));
            return;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            if (chosen.get(i)) {
                ids.add(String.valueOf(products.get(i).getId()));
            }
        }
        if (ids.isEmpty()) {
            ToastUtils.showToast(this, R.string.please_choose_product);
            return;
        }
        String productIds = TextUtils.join(",", ids);
        // pay_methods and pay_method_ids must list the methods in the same order, since payMethod
        // indexes both.
        String method = getResources().getStringArray(R.array.pay_method_ids)[payMethod];
        // Billing is charged the possibly discounted result price, while the server call below
        // sends only the ids.
        Billing.pay(this, method, productIds, resultPrice(), (paid, message) -> {
            if (!paid) {
                ToastUtils.showToast(context, R.string.pay_not_complete);
                return;
            }
            // Set as soon as Billing reports a payment, before the server call and whatever its
            // result.
            PrefUtils.putBoolean(context, "payflag", true);
            Map<String, String> params = ApiParams.getCommonParams(this);
            params.put("product_ids", productIds);
            ApiClient.post(this, ProductListApi.class, ApiParams.signParams(params), ProductListApi::payProducts,
                    new ApiClient.ApiCallback<Object>() {
                        @Override
                        public void onSuccess(Object response) {
                            ToastUtils.showToast(context, R.string.pay_success);
                            // Finishes without setting a result code.
                            finish();
                        }

                        @Override
                        public void onFailure(String failure) {
                            ToastUtils.showToast(context, failure);
                        }
                    });
        });
    }
}
