// Stand-in for Amazon's in-app purchasing SDK: the receipt of a purchase, naming its sku.
package com.amazon.inapp.purchasing;

public class Receipt {
    private final String mSku;

    public Receipt(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
