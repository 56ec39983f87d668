// Stand-in for Play Billing's Purchase: its JSON (productId, purchaseState, purchaseToken) in c.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    /**
     * Bad JSON throws IllegalArgumentException here, not JSONException.
     */
    public Purchase(String json) {
        try {
            c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
