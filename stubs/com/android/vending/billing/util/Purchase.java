// Stand-in for Google Play's in-app billing helper purchase: read from the JSON purchase data that Play hands back.
package com.android.vending.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the order id, sku and payload from the JSON alone; Google's sample helper's Purchase also
 * takes a signature.
 */
public class Purchase {
    private final String mOriginalJson;
    private final String mOrderId;
    private final String mSku;
    private final String mDeveloperPayload;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mOrderId = o.optString("orderId");
        mSku = o.getString("productId");
        mDeveloperPayload = o.optString("developerPayload");
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + mOriginalJson;
    }
}
