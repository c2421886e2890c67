/*
 * Covers the pay screen for locked AI name products. locked() reads a product's lock flag from the
 * product list. aiNames() asks for a first AI page and reduces the answer to empty when names came
 * back, or to the refusal text otherwise. The first test pays for one product and checks that the
 * AI list then answers. The second checks the single and all-products prices, the log-in step, and
 * that an unpaid payment leaves both products locked.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.model.AIFreeNameListResponse;
import com.pelrorio.namechild.model.AIPlainProdcutListReponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import api.AINameApi;
import billing.Billing;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import service.ProductListApi;

@RunWith(RobolectricTestRunner.class)
public class NamePayActivityTest extends ScreenTest {
    private boolean locked(int id) {
        AtomicReference<AIPlainProdcutListReponse> products = new AtomicReference<>();
        // Uses Retrofit's own Callback, so products stays empty unless a response arrives.
        ApiClient.request("http://www.service.example", ProductListApi.class, ApiParams.baseParams(context),
                ProductListApi::getProductList, new Callback<AIPlainProdcutListReponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AIPlainProdcutListReponse> call, @NonNull Response<AIPlainProdcutListReponse> response) {
                        products.set(response.body());
                    }

                    @Override
                    public void onFailure(@NonNull Call<AIPlainProdcutListReponse> call, @NonNull Throwable t) {
                    }
                });
        Await.until(() -> products.get() != null);
        // findFirst().get() throws when no product has this id.
        return products.get().getResult().getAll_production_list().stream().filter(p -> p.getId() == id).findFirst().get().isLock();
    }

    /** The AI list's answer for the product: empty when it lists names, else its refusal. */
    private Optional<String> aiNames(String identify) {
        AtomicReference<Optional<String>> answer = new AtomicReference<>();
        // Page 1 with no names loaded yet, for the given product identifier.
        ApiClient.request(context, AINameApi.class, ApiParams.toMap(ApiParams.nameListParams(context, List.of(), 1, identify)),
                AINameApi::fetchNames, new ApiClient.ApiCallback<AIFreeNameListResponse>() {
                    @Override
                    public void onSuccess(AIFreeNameListResponse response) {
                        // An empty list counts as a refusal too, so empty Optional means names
                        // were listed.
                        answer.set(response.getName_list().isEmpty() ? Optional.of("no names") : Optional.empty());
                    }

                    @Override
                    public void onFailure(String message) {
                        answer.set(Optional.of(message));
                    }
                });
        Await.until(() -> answer.get() != null);
        return answer.get();
    }

    @After
    public void unpaid() {
        Billing.setPaidForTest(false);
    }

    @Test
    public void aPaidProductsNamesAreRefusedUntilPaidAndThePaymentIsRemembered() {
        logIn();
        saveNameInfo("王", "boy", 2);
        // Before paying, the wuxing list is refused with the unlock message.
        assertEquals(Optional.of("请先解锁AI五行起名"), aiNames("wuxing"));
        Intent intent = new Intent(context, NamePayActivity.class);
        intent.putExtra("INTENT_KEY_LOCKED_LIST_JSON", "[{\"id\":12,\"name\":\"AI五行起名\",\"price\":6,\"lock\":true}]");
        NamePayActivity pay = launch(NamePayActivity.class, intent);
        // Set before the tap so this payment completes, the screen finishes and payflag is stored
        // as true.
        Billing.setPaidForTest(true);
        click(pay, R.id.tv_pay);
        Await.until(pay::isFinishing);
        assertTrue(PrefUtils.getBoolean(context, "payflag", false));
        assertEquals(Optional.empty(), aiNames("wuxing"));
    }

    @Test
    public void choosingAllIsDiscountedAndAnUnpaidPaymentKeepsTheLock() {
        Intent intent = new Intent(context, NamePayActivity.class);
        intent.putExtra("INTENT_KEY_LOCKED_LIST_JSON", "[{\"id\":12,\"name\":\"AI五行起名\",\"price\":6,\"lock\":true},"
                + "{\"id\":13,\"name\":\"AI五格起名\",\"price\":6,\"lock\":true}]");
        // Index 1 preselects the first product's row; row 0 of the three is not a product.
        intent.putExtra("INTENT_KEY_LOCKED_LIST_INDEX", 1);
        NamePayActivity pay = launch(NamePayActivity.class, intent);
        LinearLayout rows = pay.findViewById(R.id.ll_products_container);
        // Two products give three rows; the last is the all-products choice clicked below.
        assertEquals(3, rows.getChildCount());
        assertTrue(rows.getChildAt(1).findViewById(R.id.iv_cb_selector).isSelected());
        assertEquals("¥6.00", ((TextView) pay.findViewById(R.id.tv_result_price)).getText().toString());

        rows.getChildAt(2).performClick();
        // Choosing all: the two prices of 6 add to ¥12.00, shown as the origin price, and the
        // charged ¥9.60 is 80% of that.
        assertEquals("¥9.60", ((TextView) pay.findViewById(R.id.tv_result_price)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_origin_price).getVisibility());
        assertEquals("¥12.00", ((TextView) pay.findViewById(R.id.tv_origin_price)).getText().toString());

        click(pay, R.id.tv_pay);
        // Not logged in, paying starts the log-in screen instead.
        assertEquals(UserLogInActivity.class, started(pay));

        logIn();
        click(pay, R.id.tv_pay);
        assertEquals(pay.getString(R.string.pay_not_complete), toast());
        // After the unpaid attempt, both products are still locked on the server.
        assertTrue(locked(12) && locked(13));
    }
}
