// Stand-in for Play Billing's SkuDetails: the product's JSON (productId, price) in b.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    /**
     * Bad JSON throws IllegalArgumentException here, not JSONException.
     */
    public SkuDetails(String json) {
        try {
            b = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
