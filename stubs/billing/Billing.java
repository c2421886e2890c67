/*
 * Stand-in for the payment service (Alipay, WeChat Pay), which cannot be had here: every payment
 * answers that it did not complete. Only a test's own call to setPaidForTest makes it answer paid.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Billing {
    public interface Listener {
        void onResult(boolean paid, String message);
    }

    private static boolean paidForTest;
    private static String lastPayment;

    private Billing() {
    }

    /** For tests only: the next payments answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** For tests only: the last payment asked for, as "pay method,order,amount". */
    public static String lastPaymentForTest() {
        return lastPayment;
    }

    /** Pays amount yuan for the order with the pay method; the answer comes on the main thread. */
    public static void pay(Activity activity, String payMethod, String orderId, double amount, Listener listener) {
        boolean paid = paidForTest;
        lastPayment = payMethod + "," + orderId + "," + amount;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(paid, paid ? "支付成功" : "支付未完成"));
    }
}
