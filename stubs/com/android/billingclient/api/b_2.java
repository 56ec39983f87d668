// Stand-in for the Play Billing client. The Play Store is not rebuilt: TitleActivity binds to the
// com.android.vending service where one resolves; the tasks answer from the in-memory store below,
// which is empty (unpaid) until a test's own call adds a product (h) or a purchase (i).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import billing.BillingResponse;
import billing.BillingResponses;
import billing.PurchasesUpdateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b_2 extends a_2 {
    // The store: products on sale and purchases made.
    public static final List<SkuDetails> h = new CopyOnWriteArrayList<>();
    public static final List<Purchase> i = new CopyOnWriteArrayList<>();

    // 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public volatile int a;
    public final String b;
    public final q0.a_2 d;
    public final Context e;
    public n1.l_2 g;

    public b_2(String version, boolean enablePendingPurchases, Context context, PurchasesUpdateCallback listener) {
        b = version != null ? version : "1";
        e = context;
        d = new q0.a_2(context, listener);
    }

    public boolean a() {
        return a == 2;
    }

    public Handler b() {
        return new Handler(Looper.getMainLooper());
    }

    public BillingResponse d() {
        return BillingResponses.CLIENT_NOT_READY;
    }

    // Runs the task on a thread of its own; null when the client is not connected.
    public Future<?> e(Callable<?> task, long timeoutMs, final Runnable onTimeout, Handler handler) {
        if (!a()) {
            return null;
        }
        final FutureTask<?> future = new FutureTask<>(task);
        new Thread(future, "BillingTask").start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (future.cancel(true)) {
                    onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    // Starts the purchase of the product; it ends in the PURCHASES_UPDATED broadcast.
    public BillingResponse c(Activity activity, SkuDetails skuDetails) {
        if (!a()) {
            return BillingResponses.CLIENT_NOT_READY;
        }
        // Unlike Play Billing, no purchase screen opens: the broadcast goes out at once, with OK
        // and the stored purchase when one matches, else USER_CANCELED.
        String productId = skuDetails.b.optString("productId");
        ArrayList<String> bought = new ArrayList<>();
        for (Purchase purchase : i) {
            if (productId.equals(purchase.c.optString("productId"))) {
                bought.add(purchase.c.toString());
                break;
            }
        }
        Intent intent = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("responseCode", bought.isEmpty()
                ? BillingResponses.USER_CANCELED.responseCode : BillingResponses.OK.responseCode);
        intent.putStringArrayListExtra("purchases", bought);
        activity.sendBroadcast(intent);
        return BillingResponses.OK;
    }
}
