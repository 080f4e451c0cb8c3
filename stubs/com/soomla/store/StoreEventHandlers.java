// Stand-in for the SOOMLA store library's StoreEventHandlers: gives the player what a market purchase bought,
// keeping each currency's balance in memory.
package com.soomla.store;

import com.soomla.store.data.StoreInfo;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCurrencyPack;

import java.util.HashMap;
import java.util.Map;

public class StoreEventHandlers {
    private static final StoreEventHandlers sInstance = new StoreEventHandlers();
    private final Map<String, Integer> mBalances = new HashMap<String, Integer>();

    public static StoreEventHandlers getInstance() {
        return sInstance;
    }

    /** Credits the pack whose product id is the item's; an unknown product id credits nothing. */
    public synchronized void onMarketPurchase(GoogleMarketItem item) {
        VirtualCurrencyPack pack = StoreInfo.getInstance().getPackByGoogleProductId(item.getProductId());
        if (pack != null) {
            String currencyId = pack.getCurrency().getItemId();
            mBalances.put(currencyId, getBalance(currencyId) + pack.getCurrencyAmount());
        }
    }

    public synchronized int getBalance(String currencyItemId) {
        Integer balance = mBalances.get(currencyItemId);
        return balance == null ? 0 : balance;
    }
}
