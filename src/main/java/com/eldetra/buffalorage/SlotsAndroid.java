package com.eldetra.buffalorage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.facebook.appevents.AppEventsLogger;
import com.soomla.store.data.StoreInfo;

/**
 * The game's activity: it starts the in-app stores. The game's own screen belongs to its engine,
 * which is not part of this project; the engine starts a purchase with googleStore.buyConsumableItem.
 */
public class SlotsAndroid extends Activity {

    public static SlotsAndroid activityInst;
    public String amazonIAPUserId;
    public AppEventsLogger fbLogger;
    HanaGoogleStore googleStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInst = this;
        fbLogger = AppEventsLogger.newLogger(this);
        StoreInfo.getInstance().setStoreAssets(new HanaGameAssets());
        googleStore = new HanaGoogleStore(this, HanaGameAssets.publicKey);
        googleStore.openStore();
        PurchasingManager.registerObserver(new HanaAmazonIAPObserver(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!googleStore.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        googleStore.closeStore();
        super.onDestroy();
    }

    public void onAmazonItemPurchased(String sku) {
        googleStore.provideProduct2User(sku);
    }
}
