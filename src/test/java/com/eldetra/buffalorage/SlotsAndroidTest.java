/*
 * Runs SlotsAndroid under Robolectric against the stub billing SDKs and checks that each
 * successful Play or Amazon purchase raises a currency balance exactly once, while cancelled,
 * failed or foreign-payload purchases credit nothing. IabHelper.ownedPurchases and the
 * StoreEventHandlers balances are static and outlive a single test. The owned map is cleared
 * before each test, and balances are read first and then compared as differences. A Play purchase
 * needs buyConsumableItem first and then onActivityResult with RC_REQUEST, the order the stub
 * helper needs to match the result to its listener.
 */
package com.eldetra.buffalorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;
import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;
import com.soomla.store.StoreEventHandlers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlotsAndroidTest {

    private static final String COINS = HanaGameAssets.COINS_CURRENCY_ITEM_ID;
    private static final String GEMS = HanaGameAssets.GEMS_CURRENCY_ITEM_ID;
    private static final String COINS_1 = HanaGameAssets.COINS_PACK_1_PRODUCT_ID;

    @Before
    public void emptyPlayAccount() {
        // Without this, a pack left owned by an earlier test would be credited during the next
        // launch and would make a new purchase of it fail with response 7.
        IabHelper.ownedPurchases.clear();
    }

    private static ActivityController<SlotsAndroid> launch() {
        // Taking the launch intent from the package manifest makes the test fail if SlotsAndroid
        // stops being the launcher activity; setup() then runs onCreate, so the store is opened
        // and the Amazon observer is registered before the test body runs.
        Activity context = Robolectric.setupActivity(Activity.class);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SlotsAndroid.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SlotsAndroid.class, launcher).setup();
    }

    /**
     * Balances live in a singleton shared by all tests, so every check is written as the value
     * read before acting plus the expected amount.
     */
    private static int balance(String currency) {
        return StoreEventHandlers.getInstance().getBalance(currency);
    }

    /**
     * The stub Purchase requires productId and treats orderId and developerPayload as optional.
     */
    private static String purchaseJson(String sku, String orderId, String payload) throws Exception {
        return new JSONObject().put("orderId", orderId).put("productId", sku).put("developerPayload", payload).toString();
    }

    private static Intent playResult(String sku, String orderId, String payload) throws Exception {
        return new Intent().putExtra(IabHelper.RESPONSE_INAPP_PURCHASE_DATA, purchaseJson(sku, orderId, payload));
    }

    /**
     * buyConsumableItem makes the stub helper remember RC_REQUEST and the listener, so the result
     * passed next is routed back to it; for a sku that is still owned, the answer comes at once
     * with response 7 and the later result is not matched.
     */
    private static void buy(SlotsAndroid activity, String sku, int resultCode, Intent result) {
        activity.googleStore.buyConsumableItem(sku);
        activity.onActivityResult(HanaGoogleStore.RC_REQUEST, resultCode, result);
    }

    private static String latestDialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getTitle().toString();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startsFromTheLauncherWithBothStores() {
        SlotsAndroid activity = launch().get();

        assertSame(activity, SlotsAndroid.activityInst);
        // This log line shows the inventory query finished inside onCreate, and the null dialog
        // shows nothing owned was found to credit.
        assertTrue(logs(HanaGoogleStore.TAG).contains("Query inventory was successful."));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The stub PurchasingManager answers synchronously, so a non-empty id shows that the user
        // id answer reached the activity during onCreate.
        assertNotNull(activity.amazonIAPUserId);
        assertTrue(activity.amazonIAPUserId.length() > 0);
    }

    @Test
    public void destroyingTheActivityClosesTheStore() {
        launch().destroy();

        assertTrue(logs(HanaGoogleStore.TAG).contains("Destroying helper."));
    }

    @Test
    public void provideProduct2UserCreditsThePackAndLogsItsPrice() {
        SlotsAndroid activity = launch().get();
        int gems = balance(GEMS);

        // For example, pack 3 should add 84 gems and log a purchase of 6.99 USD naming its product
        // id.
        activity.googleStore.provideProduct2User(HanaGameAssets.GEMS_PACK_3_PRODUCT_ID);
        assertEquals(gems + 84, balance(GEMS));
        String logged = logs("AppEventsLogger").get(0);
        assertTrue(logged.startsWith("purchase 6.99 USD") && logged.contains(HanaGameAssets.GEMS_PACK_3_PRODUCT_ID));

        // An unknown product id finds no pack, so nothing is credited, yet a purchase at 1.0 USD
        // is still expected in the log.
        activity.googleStore.provideProduct2User(HanaGameAssets.prefix + ".unknown");
        assertEquals(gems + 84, balance(GEMS));
        assertTrue(logs("AppEventsLogger").get(1).startsWith("purchase 1.0 USD"));
    }

    @Test
    public void buyingAPackCreditsItOnceAndConsumesItOnOk() throws Exception {
        SlotsAndroid activity = launch().get();
        int coins = balance(COINS);

        // The credit depends on the payload matching HanaGoogleStore.mPayload; the test at 198
        // uses a foreign payload and expects no credit.
        buy(activity, COINS_1, Activity.RESULT_OK, playResult(COINS_1, "order-1", HanaGoogleStore.mPayload));
        assertEquals(coins + 2200, balance(COINS));
        assertEquals("Purchase succeeded", latestDialogTitle());

        // Pressing OK consumes the pack; the looper must be idled so the posted toast appears, and
        // the unchanged balance shows that consuming does not credit again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + 2200, balance(COINS));

        // This second buy succeeds only because consuming removed the pack from ownedPurchases;
        // otherwise it would be refused as already owned.
        buy(activity, COINS_1, Activity.RESULT_OK, playResult(COINS_1, "order-2", HanaGoogleStore.mPayload));
        assertEquals(coins + 4400, balance(COINS));
    }

    @Test
    public void failedPurchasesCreditNothingAndAnOwnedPackIsConsumed() throws Exception {
        SlotsAndroid activity = launch().get();
        int coins = balance(COINS);

        // A cancel with no data reaches the listener as a user-cancelled failure.
        buy(activity, COINS_1, Activity.RESULT_CANCELED, null);
        String coins2 = HanaGameAssets.COINS_PACK_2_PRODUCT_ID;
        buy(activity, coins2, Activity.RESULT_OK, playResult(coins2, "order-forged", "someone-elses"));
        assertEquals(coins, balance(COINS));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The pack is left unconsumed because no dialog button is pressed, so buying it again hits
        // response 7; the store is then expected to consume it without crediting it a second time
        // and to close its wait dialog.
        buy(activity, COINS_1, Activity.RESULT_OK, playResult(COINS_1, "order-1", HanaGoogleStore.mPayload));
        activity.googleStore.buyConsumableItem(COINS_1);
        assertTrue(logs(HanaGoogleStore.TAG).contains("**** HanaGoogleStore Error: Error purchasing: "
                + "IabResult: Item Already Owned (response: 7)"));
        assertEquals(coins + 2200, balance(COINS));
        assertFalse(IabHelper.ownedPurchases.containsKey(COINS_1));
        AlertDialog waitScreen = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait", shadowOf(waitScreen).getTitle().toString());
        assertFalse(waitScreen.isShowing());
    }

    @Test
    public void aPurchaseOwnedBeforeStartIsCreditedOnceAndConsumed() throws Exception {
        // This purchase is owned before launch, so the inventory query in onCreate must credit it
        // once and consume it.
        Purchase owned = new Purchase(purchaseJson(COINS_1, "order-earlier", HanaGoogleStore.mPayload));
        IabHelper.ownedPurchases.put(COINS_1, owned);
        int coins = balance(COINS);

        launch();

        assertEquals(coins + 2200, balance(COINS));
        assertEquals("Purchase succeeded", latestDialogTitle());
        assertTrue(IabHelper.ownedPurchases.isEmpty());
    }

    @Test
    public void amazonPurchaseResponsesCreditOnlySuccessfulPurchases() {
        launch();
        int gems = balance(GEMS);
        Receipt receipt = new Receipt(HanaGameAssets.GEMS_PACK_1_PRODUCT_ID);

        // registeredObserver is the observer that onCreate registered; the test calls it directly
        // as the Appstore would, and only the successful response may credit the gems pack.
        PurchasingManager.registeredObserver.onPurchaseResponse(
                new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED, receipt));
        assertEquals(gems, balance(GEMS));

        PurchasingManager.registeredObserver.onPurchaseResponse(
                new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL, receipt));
        assertEquals(gems + 10, balance(GEMS));
    }
}
