/*
 * Runs one of two flows. With a nonzero INTENT_KEY_CHARGE_ID, it fetches the charge list and shows
 * the matching charge's price, and tapping pay goes straight to pay. Otherwise it fetches the
 * options, fills three choice lists that record their indexes in chosen, and shows the price of
 * the chosen meal and time. In that flow, onPay requires a log-in and stored name info, creates a
 * charge from the choices and the info, shows it and pays it. pay hands the charge to Billing and,
 * once it is paid, confirms it through payCharge and closes the screen.
 */
package com.pelrorio.namechild.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import billing.Billing;

import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.MasterNameChargeListResponse;
import com.pelrorio.namechild.model.MasterNameChargeListResponse.ChargeBean;
import com.pelrorio.namechild.model.MasterOptionsResponse;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.LoginUtils;
import com.pelrorio.namechild.utils.PrefUtils;
import com.pelrorio.namechild.utils.ToastUtils;
import com.rey.material.widget.ImageButton;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import recycler.ChoiceAdapter;
import service.MasterNameService;
import storage.NameInfoStore;

/**
 * Orders master naming: a pay method, a meal and a delivery time make the price; paying places the
 * charge and pays it. A waiting charge (INTENT_KEY_CHARGE_ID, or the one placed here) is paid at
 * its own price and by its own pay method.
 */
public class MasterNameChildPayActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageButton ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_pay_methods)
    RecyclerView rcvPayMethods;
    @BindView(R.id.rcv_meals)
    RecyclerView rcvMeals;
    @BindView(R.id.rcv_times)
    RecyclerView rcvTimes;
    @BindView(R.id.tv_cycle_desc)
    TextView tvCycleDesc;
    @BindView(R.id.tv_result_price)
    TextView tvResultPrice;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_pay)
    com.rey.material.widget.TextView tvPay;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * options stays null until getOptions succeeds. meal, time, price and the charge creation in
     * onPay read it, and the pay row stays hidden until one of the two fetches succeeds.
     */
    private MasterOptionsResponse options;
    /** The chosen pay method, meal and time, by list. */
    private final int[] chosen = new int[3];
    /** The waiting charge that this screen pays, once known. */
    private ChargeBean charge;

    @Override
    protected int setLayoutViewId() {
        return R.layout.activity_master_name_child_pay;
    }

    @Override
    protected void initContent() {
        tvTitle.setText(R.string.title_master);
        llPay.setVisibility(View.GONE);
        // The extra defaults to 0, and 0 selects the options flow.
        int chargeId = getIntent().getIntExtra("INTENT_KEY_CHARGE_ID", 0);
        if (chargeId != 0) {
            ApiClient.post(this, MasterNameService.class, ApiParams.getCommonParams(this), MasterNameService::getChargeList,
                    new ApiClient.ApiCallback<MasterNameChargeListResponse>() {
                        @Override
                        public void onSuccess(MasterNameChargeListResponse response) {
                            // Each charge whose id matches is shown; when none matches, the pay
                            // row stays hidden and nothing more happens.
                            for (ChargeBean waiting : response.getCharge()) {
                                if (waiting.getId() == chargeId) {
                                    showCharge(waiting);
                                }
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtils.showToast(context, message);
                        }
                    });
            // Returning here skips the options fetch, since a waiting charge is paid at its own
            // price and by its own pay method.
            return;
        }
        ApiClient.post(this, MasterNameService.class, ApiParams.getCommonParams(this), MasterNameService::getOptions,
                new ApiClient.ApiCallback<MasterOptionsResponse>() {
                    @Override
                    public void onSuccess(MasterOptionsResponse response) {
                        options = response;
                        // The last argument is the slot in chosen that each list writes.
                        showOptions(rcvPayMethods, options.getPay_methods(), 0);
                        showOptions(rcvMeals, options.getMeals(), 1);
                        showOptions(rcvTimes, options.getTimes(), 2);
                        llPay.setVisibility(View.VISIBLE);
                        // Every slot in chosen is still 0 here, so the first meal and the first
                        // time give the starting price; this needs at least one meal and one time.
                        showPrice();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showToast(context, message);
                    }
                });
    }

    private void showOptions(RecyclerView list, List<MasterOptionsResponse.Option> items, int kind) {
        ChoiceAdapter.show(list, items, MasterOptionsResponse.Option::getName, index -> {
            chosen[kind] = index;
            showPrice();
        });
    }

    private MasterOptionsResponse.Option meal() {
        return options.getMeals().get(chosen[1]);
    }

    private MasterOptionsResponse.Option time() {
        return options.getTimes().get(chosen[2]);
    }

    /**
     * The pay method does not enter the price. For example, a meal of 99 and a time of 100 give
     * 199.
     */
    private double price() {
        return meal().getPrice() + time().getPrice();
    }

    private void showPrice() {
        // %.0f rounds to whole yuan, so 99.5 shows as ¥100.
        tvResultPrice.setText(String.format(Locale.CHINA, "¥%.0f", price()));
        tvCycleDesc.setText(getString(R.string.master_cycle, time().getDays()));
    }

    /**
     * The choices no longer change the charge: the screen shows its price only.
     */
    private void showCharge(ChargeBean charge) {
        this.charge = charge;
        // Hiding sv_options removes the choice lists, so only the charge's own price remains.
        findViewById(R.id.sv_options).setVisibility(View.GONE);
        tvResultPrice.setText(String.format(Locale.CHINA, "¥%.0f", charge.getPrice()));
        llPay.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_pay)
    void onPay() {
        // Log-in is checked first, even for a waiting charge; the user is sent to log in and must
        // tap pay again afterwards.
        if (!LoginUtils.isLoggedIn(this)) {
            ToastUtils.showToast(this, R.string.tip_not_login);
            openActivity(new Intent(this, UserLogInActivity.class));
            return;
        }
        // Once a charge exists, from the intent or from an earlier createCharge, pay uses it and
        // no new charge is placed.
        if (charge != null) {
            pay();
            return;
        }
        NameInfoModel info = NameInfoStore.load(this);
        if (info == null) {
            ToastUtils.showToast(this, R.string.tip_not_finish_name_info);
            openActivity(new Intent(this, ConfigNameInfoActivity.class));
            return;
        }
        Map<String, String> params = ApiParams.getCommonParams(this);
        params.put("meal_id", meal().getId());
        params.put("time_id", time().getId());
        params.put("pay_method", options.getPay_methods().get(chosen[0]).getId());
        params.put("last_name", info.getLastName());
        params.put("sex", info.getSex());
        params.put("birthday", info.getBirthday());
        params.put("first_name_count", String.valueOf(info.getFirstNameLength()));
        params.put("father_name", info.getFatherName() == null ? "" : info.getFatherName());
        params.put("mother_name", info.getMotherName() == null ? "" : info.getMotherName());
        // signParams is applied only after putWishes and every other field have been put into the
        // map.
        ApiParams.putWishes(params, info);
        // The progress bar stays up through creation and payment. Each failure or unpaid result
        // hides it, and a confirmed payment closes the screen.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.post(this, MasterNameService.class, ApiParams.signParams(params), MasterNameService::createCharge,
                new ApiClient.ApiCallback<ChargeBean>() {
                    @Override
                    public void onSuccess(ChargeBean charge) {
                        // showCharge stores the new charge in the field that pay reads; the
                        // callback's parameter shadows that field.
                        showCharge(charge);
                        pay();
                    }

                    @Override
                    public void onFailure(String message) {
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.showToast(context, message);
                    }
                });
    }

    /**
     * Pays the charge through the payment service; only a completed payment is confirmed to the
     * server, else the charge stays waiting.
     */
    private void pay() {
        progressBar.setVisibility(View.VISIBLE);
        // Billing receives the charge's own pay method, its id as text and its price, so a waiting
        // charge is paid as it was placed.
        Billing.pay(this, charge.getPay_method(), String.valueOf(charge.getId()), charge.getPrice(), (paid, message) -> {
            if (!paid) {
                progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(context, R.string.pay_not_complete);
                return;
            }
            // The payflag preference is set as soon as Billing reports the payment, before the
            // server confirms it.
            PrefUtils.putBoolean(context, "payflag", true);
            Map<String, String> params = ApiParams.getCommonParams(this);
            params.put("charge_id", String.valueOf(charge.getId()));
            // If this call fails, the screen stays open with charge still set, so tapping pay
            // again goes back through Billing.
            ApiClient.post(this, MasterNameService.class, ApiParams.signParams(params), MasterNameService::payCharge,
                    new ApiClient.ApiCallback<ChargeBean>() {
                        @Override
                        public void onSuccess(ChargeBean charge) {
                            ToastUtils.showToast(context, R.string.pay_success);
                            finish();
                        }

                        @Override
                        public void onFailure(String failure) {
                            progressBar.setVisibility(View.GONE);
                            ToastUtils.showToast(context, failure);
                        }
                    });
        });
    }

    @OnClick(R.id.iv_left)
    void onBack() {
        finish();
    }
}
