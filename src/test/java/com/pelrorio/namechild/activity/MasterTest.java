/*
 * Covers master naming orders from payment to result. charges() reads the user's charges from the
 * server each time, so status changes made by the server become visible. Billing.setPaidForTest
 * decides whether a payment completes, and the @After resets it. The tests check the prices the
 * pay screen computes and that paying an existing charge reuses it. They also follow a paid charge
 * through designing, publishing, acceptance and modification, and check the master tab's list.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing.Billing;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.model.MasterNameChargeListResponse;
import com.pelrorio.namechild.model.MasterNameChargeListResponse.ChargeBean;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import service.MasterNameService;
import storage.NameInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MasterTest extends ScreenTest {
    @After
    public void unpaid() {
        Billing.setPaidForTest(false);
    }

    private List<ChargeBean> charges() {
        // onFailure sets nothing, so a failed request shows only as this wait not ending.
        AtomicReference<MasterNameChargeListResponse> result = new AtomicReference<>();
        ApiClient.post(context, MasterNameService.class, ApiParams.getCommonParams(context), MasterNameService::getChargeList,
                new ApiClient.ApiCallback<MasterNameChargeListResponse>() {
                    @Override
                    public void onSuccess(MasterNameChargeListResponse response) {
                        result.set(response);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        Await.until(() -> result.get() != null);
        return result.get().getCharge();
    }

    private MasterNameChildPayActivity order(Intent intent) {
        MasterNameChildPayActivity pay = launch(MasterNameChildPayActivity.class, intent);
        // ll_pay becoming visible marks that the pay screen has its data.
        Await.until(() -> pay.findViewById(R.id.ll_pay).getVisibility() == View.VISIBLE);
        return pay;
    }

    @Test
    public void anUnpaidOrderStaysWaitingAndIsPaidAtItsOwnPrice() {
        logIn();
        saveNameInfo("王", "boy", 2);
        MasterNameChildPayActivity pay = order(new Intent(context, MasterNameChildPayActivity.class));
        TextView price = pay.findViewById(R.id.tv_result_price);
        // Without a charge id, the default choices give ¥288. The second time row raises this to
        // ¥388 with a three-unit cycle. The second meal and second pay method then give ¥588.
        assertEquals("¥288", price.getText().toString());
        RecyclerView times = pay.findViewById(R.id.rcv_times);
        row(times, 1).performClick();
        assertEquals("¥388", price.getText().toString());
        assertEquals(pay.getString(R.string.master_cycle, 3), ((TextView) pay.findViewById(R.id.tv_cycle_desc)).getText().toString());
        row(pay.findViewById(R.id.rcv_meals), 1).performClick();
        row(pay.findViewById(R.id.rcv_pay_methods), 1).performClick();
        assertEquals("¥588", price.getText().toString());

        click(pay, R.id.tv_pay);
        // Unpaid, the first tap toasts pay_not_complete; the test then waits for the second tap's
        // toast, two in total.
        Await.until(() -> pay.getString(R.string.pay_not_complete).equals(toast()));
        click(pay, R.id.tv_pay);
        Await.until(() -> ShadowToast.shownToastCount() == 2);
        List<ChargeBean> charges = charges();
        // Two taps made only one charge, still waiting, at the ¥588 chosen.
        assertEquals(1, charges.size());
        assertEquals("waiting", charges.get(0).getStatus());
        assertEquals(588, charges.get(0).getPrice(), 0);
        // The billing record is the pay method of the second row, the charge id and the price,
        // separated by commas.
        String billed = "wxpay," + charges.get(0).getId() + ",588.0";
        assertEquals(billed, Billing.lastPaymentForTest());

        MasterNameChildPayActivity waiting = order(new Intent(context, MasterNameChildPayActivity.class)
                .putExtra("INTENT_KEY_CHARGE_ID", charges.get(0).getId()));
        // Reopened with the charge id, the screen shows that charge's own ¥588 rather than the
        // default ¥288.
        assertEquals("¥588", ((TextView) waiting.findViewById(R.id.tv_result_price)).getText().toString());
        click(waiting, R.id.tv_pay);
        // Paying again bills the same charge and makes no new one.
        assertEquals(billed, Billing.lastPaymentForTest());
        assertEquals(1, charges().size());
    }

    @Test
    public void aPaidChargeIsDesignedPublishedAcceptedAndModified() {
        logIn();
        NameInfoModel info = saveNameInfo("王", "girl", 2);
        info.setAppointWord("雨");
        NameInfoStore.save(context, info);
        // An unpaid tap is enough to create a waiting charge carrying the stored info.
        click(order(new Intent(context, MasterNameChildPayActivity.class)), R.id.tv_pay);
        Await.until(() -> !charges().isEmpty());
        int id = charges().get(0).getId();

        // Now paying completes, so the screen finishes and the server moves the charge to
        // "designing".
        Billing.setPaidForTest(true);
        Intent payAgain = new Intent(context, MasterNameChildPayActivity.class).putExtra("INTENT_KEY_CHARGE_ID", id);
        MasterNameChildPayActivity pay = order(payAgain);
        click(pay, R.id.tv_pay);
        Await.until(pay::isFinishing);
        assertEquals("designing", charges().get(0).getStatus());

        Intent result = new Intent(context, MasterResultActivity.class).putExtra("INTENT_KEY_CHARGE_ID", id);
        MasterResultActivity designing = launch(MasterResultActivity.class, result);
        Await.until(() -> designing.getString(R.string.charge_designing).equals(
                ((TextView) designing.findViewById(R.id.tv_empty)).getText().toString()));
        // While designing, the result screen shows its empty view with charge_designing.
        assertEquals(View.VISIBLE, designing.findViewById(R.id.vg_empty).getVisibility());

        // The server itself moves the charge to "Publish"; statuses are compared as exact strings.
        Await.until(() -> "Publish".equals(charges().get(0).getStatus()));
        MasterResultActivity published = launch(MasterResultActivity.class, result);
        RecyclerView rows = published.findViewById(R.id.rcv_master_name_result);
        Await.until(() -> rows.getAdapter().getItemCount() == 3);
        View first = row(rows, 0).findViewById(R.id.meta_item_left);
        LinearLayout units = first.findViewById(R.id.ll_char_units_container);
        // Three character units: the surname 王 and two given characters, one of which is the
        // wanted 雨.
        assertEquals(3, units.getChildCount());
        assertEquals("王", ((TextView) units.getChildAt(0).findViewById(R.id.tv_char)).getText().toString());
        assertTrue(((TextView) units.getChildAt(1).findViewById(R.id.tv_char)).getText().toString()
                .concat(((TextView) units.getChildAt(2).findViewById(R.id.tv_char)).getText().toString()).contains("雨"));

        first.findViewById(R.id.tv_detail).performClick();
        Intent detail = shadowOf(published).getNextStartedActivity();
        MasterNameDetailActivity accept = launch(MasterNameDetailActivity.class, detail);
        click(accept, R.id.btn_accept);
        Await.until(accept::isFinishing);
        // Accepting a name finishes the detail screen and moves the charge to "finish".
        assertEquals("finish", charges().get(0).getStatus());

        click(published, R.id.iv_right3);
        MasterNameModifyActivity modify = launch(MasterNameModifyActivity.class, shadowOf(published).getNextStartedActivity());
        ((EditText) modify.findViewById(R.id.et_modify_requirement)).setText("想要带雨字");
        // The requirement 想要带雨字 is five characters, so the counter reads 5/200.
        assertEquals("5/200", ((TextView) modify.findViewById(R.id.tv_char_length)).getText().toString());
        click(modify, R.id.btn_next_step);
        Await.until(modify::isFinishing);
        // Submitting a modification moves the charge back to "designing".
        assertEquals("designing", charges().get(0).getStatus());
    }

    @Test
    public void theMasterTabListsTheUsersCharges() {
        logIn();
        saveNameInfo("王", "boy", 1);
        click(order(new Intent(context, MasterNameChildPayActivity.class)), R.id.tv_pay);
        Await.until(() -> !charges().isEmpty());
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_master);
        RecyclerView master = main.findViewById(R.id.rcv_master);
        // The charge, the introduction and the privacy rows.
        Await.until(() -> master.getAdapter().getItemCount() == 3);
        View charge = row(master, 0);
        // A waiting charge shows as 待支付, and a length of 1 shows as 姓氏+单字.
        assertEquals("待支付", ((TextView) charge.findViewById(R.id.tv_status_desc)).getText().toString());
        assertEquals("起名字数: 姓氏+单字", ((TextView) charge.findViewById(R.id.tv_master_name_size)).getText().toString());
        charge.performClick();
        // Tapping the charge opens its pay screen.
        assertEquals(MasterNameChildPayActivity.class, started(main));
    }
}
