// Stand-in for Play Billing's purchases query: answers with the purchases in the client's store.
package com.android.billingclient.api;

import billing.BillingResponses;
import billing.PurchasesQueryCallback;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class c_2 implements Callable<Void> {
    public final PurchasesQueryCallback listener;

    public c_2(b_2 client, String type, PurchasesQueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The type is ignored, so all stored purchases are returned.
        listener.onPurchasesResponse(BillingResponses.OK, new ArrayList<>(b_2.i));
        return null;
    }
}
