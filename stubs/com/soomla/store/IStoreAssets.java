// Stand-in for the SOOMLA store library's IStoreAssets: the game's economy, as the store reads it.
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

public interface IStoreAssets {
    VirtualCurrency[] getVirtualCurrencies();

    VirtualCurrencyPack[] getVirtualCurrencyPacks();

    VirtualGood[] getVirtualGoods();

    VirtualCategory[] getVirtualCategories();

    GoogleMarketItem[] getGoogleManagedItems();
}
