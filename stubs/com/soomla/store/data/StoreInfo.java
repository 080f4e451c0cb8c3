// Stand-in for the SOOMLA store library's StoreInfo: holds the game's store assets and finds packs in them.
package com.soomla.store.data;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.VirtualCurrencyPack;

public class StoreInfo {
    private static final StoreInfo sInstance = new StoreInfo();
    private IStoreAssets mStoreAssets;

    public static StoreInfo getInstance() {
        return sInstance;
    }

    public void setStoreAssets(IStoreAssets storeAssets) {
        mStoreAssets = storeAssets;
    }

    /** The pack of the loaded assets with that product id, or null. */
    public VirtualCurrencyPack getPackByGoogleProductId(String productId) {
        if (mStoreAssets != null) {
            for (VirtualCurrencyPack pack : mStoreAssets.getVirtualCurrencyPacks()) {
                if (pack.getProductId().equals(productId)) {
                    return pack;
                }
            }
        }
        return null;
    }
}
