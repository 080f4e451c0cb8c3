// Stand-in for the SOOMLA store library's GoogleMarketItem: an item sold on Google Play under a product id.
package com.soomla.store.domain.data;

public class GoogleMarketItem {
    private final String mProductId;

    public GoogleMarketItem(String productId, Object managed) {
        mProductId = productId;
    }

    public String getProductId() {
        return mProductId;
    }
}
