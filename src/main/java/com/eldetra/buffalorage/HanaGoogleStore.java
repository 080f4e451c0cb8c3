/*
 * Runs the IabHelper billing flow for consumable items. openStore creates the helper and starts
 * its asynchronous setup; when setup succeeds, it queries the inventory. buyConsumableItem
 * launches a purchase, and the result comes back through handleActivityResult, which the hosting
 * activity must call. A verified purchase is credited once per order id, using a flag in the
 * activity's private SharedPreferences. The purchase is then consumed. The inventory and consume
 * listeners try crediting again through the same check, so an order interrupted earlier is still
 * completed. One progress dialog field is shared by these steps and is cleared when the inventory
 * query or the consumption finishes.
 */
package com.eldetra.buffalorage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.soomla.store.StoreEventHandlers;
import com.soomla.store.data.StoreInfo;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCurrencyPack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class HanaGoogleStore {
	private Context mContext;
	private Activity mainActivity;
	private IabHelper mHelper;
	/**
	 * Request code attached to the purchase intent; the matching onActivityResult must be passed
	 * to handleActivityResult so the helper can finish the purchase.
	 */
	static final int RC_REQUEST = 12388;
	static final String TAG = "HanaGoogleStore";
	private String mBase64PublicKey;
	/**
	 * Null whenever no wait screen is shown; setIAPWaitScreen creates it when needed and sets it
	 * back to null when dismissing.
	 */
	private ProgressDialog iapProgressDialog = null;
	
	public HanaGoogleStore(Activity actv, String skey){
		mainActivity = actv;
		mContext = actv.getApplicationContext();
		mBase64PublicKey = skey;
	}
	
	/**
	 * Must run before buyConsumableItem, handleActivityResult or any consume call, because those
	 * dereference mHelper, which is only assigned here.
	 */
	public void openStore(){

        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(mContext, mBase64PublicKey);

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(false);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                // On failure, only a log entry is written; the helper is left in place and no
                // inventory query is made.
                if (!result.isSuccess()) {
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");
                try {
                    // Querying at startup finds purchases that are still owned but not consumed,
                    // so they are credited if needed and consumed by mGotInventoryListener.
                    mHelper.queryInventoryAsync(mGotInventoryListener);
                }catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Log.w(TAG, "Hana Google Store onIabSetupFinished queryInventoryAsync warning: " + ise.toString());
                }catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "Hana Google Store onIabSetupFinished queryInventoryAsync warning: " + e.toString());
                }
            }
        });		
	}
	
	public void buyConsumableItem( String sItemId){
		Log.d(TAG, "Launching purchase flow for consumable item "+sItemId);
        // mPayload is attached to every purchase so that verifyDeveloperPayload can match it when
        // the purchase or inventory comes back.
        mHelper.launchPurchaseFlow(mainActivity, sItemId, RC_REQUEST,mConsumablePurchaseFinishedListener, mPayload);          
	}
	
    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mConsumablePurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                // item already owned; consume it so the user can purchase again
                if(result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
                    Log.d(TAG, "Query inventory to get and consume already owned item. Then user can purchase again...");
                	mainActivity.runOnUiThread(new Runnable() {
				           public void run() { 
				        	   setIAPWaitScreen( true, "Please wait", "Processing previous uncompleted order.");
				        	   mHelper.queryInventoryAsync(mGotInventoryListener); 
				           } }); 
                }
                return;
            }

            // A purchase with a mismatched payload is neither credited nor consumed.
            if (!verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                return;
            }

            Log.d(TAG, "Purchase successful. Providing to user. Start consuming.");
            
            String sku = purchase.getSku();
            // Crediting happens before consumption, and the order-id flag is set. If the consume
            // step never completes, a later inventory query consumes the purchase without
            // crediting it twice.
            provideProduct2UserNoDuplicate(sku, purchase.getOrderId());
            
            // Wrapped in a list because consumeAsync here takes multiple purchases, which also
            // routes the result to mConsumeMultiFinishedListener.
            final List<Purchase> purchases = new ArrayList<Purchase>();
            purchases.add(purchase);
            
            mainActivity.runOnUiThread(new Runnable() {
    	        public void run() {        	         		
    	    		// build alert dialog
    	    		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( mainActivity);
    	    		alertDialogBuilder.setTitle( "Purchase succeeded" );
    	   
    	    		// set dialog message
    	    		alertDialogBuilder
    	    			.setMessage( "Thank you!" )
    	    			.setCancelable( false )
    	    			.setPositiveButton( "OK", new DialogInterface.OnClickListener() {
    	    				@Override
							public void onClick( DialogInterface dialog , int id ) {
    	    					dialog.dismiss();
    	    					
    	    					Log.d(TAG, "Start consuming.");
    	    		            // This wait screen is dismissed at the start of
    	    		            // mConsumeMultiFinishedListener. An exception from consumeAsync is
    	    		            // only logged, so the dialog stays open.
    	    		            setIAPWaitScreen(true, "Processing order", "Please wait...");    	    		            
    	    		            try {
        	    		            mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);    	    		            	
    	    		            }catch (IllegalStateException ise) {
    	    		            	ise.printStackTrace();
    	    		                Log.w(TAG, "Hana Google Store consume after purchase warning: " + ise.toString());
    	    		            }catch (Exception e) {
    	    		            	e.printStackTrace();
    	    		                Log.w(TAG, "Hana Google Store consume after purchase warning: " + e.toString());
    	    		            }    	    					
    	    				}
    	    			})
    	    		;
    	   		   		
    	    		// create alert dialog
    	    		AlertDialog alertDialog = alertDialogBuilder.create();
    	   
    	    		// show it
    	    		alertDialog.show();
    	        }
            });         
        }
    };
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Runs after setup in openStore and after an ALREADY_OWNED purchase failure. On failure,
        // the wait screen is hidden and nothing is consumed.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");
            
            if (result.isFailure()) {
            	setIAPWaitScreen( false, null, null);
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");
	                
            /*
             * Check for items we own. Notice that for each purchase, we check
             * the developer payload to see if it's correct! See
             * verifyDeveloperPayload().
             */
            final List<Purchase> purchases = new ArrayList<Purchase>();
            boolean bProvided = false;
            // Each owned SKU with a verified purchase is queued for consumption and credited if
            // its order id is new. For example, with two owned SKUs where one order was credited
            // earlier, one credit is made, both are consumed, and a single thank-you dialog is
            // shown.
            for(String s: inventory.getAllOwnedSkus()){
                Log.d(TAG, s + " is owned, will reward user if it hasn't been rewarded, then consume it");
                Purchase purchase = inventory.getPurchase(s);
                // Note: purchase will be null if SKU is not owned.
                if(purchase != null&&verifyDeveloperPayload(purchase)){
                    purchases.add(purchase);
                    bProvided |= provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
                }
                else{
                    Log.d(TAG, s + " is owned, but failed to get purchase details or verify developer load");
                }
            }

            if(bProvided){
                showAlertDialog("Purchase succeeded", "Thank you!");	// does not ask to consume. automatically consume                	
            }
            
            // When purchases are queued, the wait screen stays up until the consume callback hides
            // it; otherwise it is hidden here.
            if(purchases.size() > 0){
                mainActivity.runOnUiThread(new Runnable() {
                    public void run() {
				     // consume them!
                        mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);				        	   
                    } 
                }); 
            }	
            else{
            	setIAPWaitScreen( false, null, null);
            }
        }
    };
    
 // Callback for when consumption of multiple purchases is finished
    IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
        // purchases and results are parallel lists, so index i pairs each purchase with its own
        // consume result.
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
        	setIAPWaitScreen(false, null, null);
        	
            boolean bSuccess = false;
            boolean bProvided = false;
            for(int i = 0; i < purchases.size(); ++i){
                Purchase purchase = purchases.get(i);
                IabResult result = results.get(i);                        	  
                Log.d(TAG, "Consumption callback. Purchase: " + purchase + ", result: " + result);            	
                
                // only if the consumption succeeded...
                if (result.isSuccess()) {
                	bSuccess = true;
                	Log.d(TAG, "Consumption successful. Try provisioning again in case we failed before");
                	// This usually does nothing, because the purchase listener or inventory
                	// listener already set the order flag. It credits only when an earlier credit
                	// attempt never ran for this order id.
                	bProvided = (provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId()) || bProvided);	// in case provisioning failed on GetInventory
                }
                else {
                    complain("Error while consuming: " + result);
                }       	        
            }
            
            // A message is shown only if at least one consumption succeeded. A new credit gets the
            // dialog; otherwise a short toast appears, avoiding a second thank-you after the
            // purchase dialog.
            if(bSuccess)
            {
            	if(bProvided){
            		showAlertDialog("Purchase succeeded", "Thank you!");	// does not ask to consume. automatically consume
            	}            		
            	else{// currency has been provided so no need to print thank you message twice... 
            		Toast.makeText(mContext, "Order processed.", Toast.LENGTH_SHORT).show();	
            	}            		            		            	           		
            }
        }
    };
    
	/**
	 * Returns the helper's answer on whether it handled this result; the activity can use it to
	 * decide whether to process the result itself.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{                            
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}
	
    /**
     * The order id is the preference key, and the flag is written before crediting. For example,
     * the first call for order A returns true and credits; any later call for A returns false
     * without crediting.
     */
    public boolean provideProduct2UserNoDuplicate(String sku, String purchaseId){
    	if(!GetBoolPreferences(purchaseId)){
        	SavePreferences(purchaseId, true);
            provideProduct2User( sku );
        	Log.d(TAG, sku + " orderid: " + purchaseId + " is just provided");
        	return true;
        } 
    	else{
    	    Log.d(TAG, sku + " orderid: " + purchaseId + " has been provided before. Skipped");
    	}
    	return false;
    }
    
    /**
     * Credits the SKU through the store event handlers, then logs a purchase with the activity's
     * fbLogger. The price comes from the pack whose product id matches; for example, the coins2
     * product logs 4.99. It falls back to 1.0 when no pack matches or the lookup throws. The
     * currency is always USD, and any exception is only printed.
     */
    public void provideProduct2User(String sSKU){            	
		try
		{
            GoogleMarketItem gmi = new GoogleMarketItem(sSKU, null);
            StoreEventHandlers.getInstance().onMarketPurchase(gmi);
			
			
            String sId = gmi.getProductId();
			double price = 1.0;
            try {
            	VirtualCurrencyPack vcp = StoreInfo.getInstance().getPackByGoogleProductId(sId);
                if(vcp != null){
                	price = vcp.getPrice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bundle params = new Bundle();
            params.putString("fb_content_id", sId);

			SlotsAndroid.activityInst.fbLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance("USD"), params);	
        } catch (Exception e){
            e.printStackTrace();
        }             	
	}
    
	/**
	 * After this, mHelper is null, so openStore must be called again before any purchase or result
	 * handling.
	 */
	public void closeStore(){
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.dispose();
        }
        mHelper = null;		
	}
	
    /**
     * Writes to the error log only; the user sees nothing.
     */
    void complain(String message) {
        Log.e(TAG, "**** HanaGoogleStore Error: " + message);
    }

	/**
	 * Posts to the UI thread, so billing callbacks can call it directly.
	 */
	public void showAlertDialog( final String title, final String message){
        mainActivity.runOnUiThread(new Runnable() {
        	public void run() {
    	        	// build alert dialog
    	        	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( mainActivity );
    	    		alertDialogBuilder.setTitle( title );
    	   
    	    		// set dialog message
    	    		alertDialogBuilder
    	    			.setMessage( message )
    	    			.setCancelable( false )
    	    			.setPositiveButton( "OK", new DialogInterface.OnClickListener() {
    	    				@Override
							public void onClick( DialogInterface dialog , int id ) {
    	    					dialog.dismiss();
    	    				}
    	    			})
    	    		;
                		   		
                	// create alert dialog
                	AlertDialog alertDialog = alertDialogBuilder.create();
                		   
                	// show it
                	alertDialog.show();   	        		   		        	 		        	 		        	 	
        		}
        	});			
	}
	
	/**
	 * A show call while the dialog already exists reuses it, so the new title and message are
	 * ignored. A hide call does nothing when no dialog exists.
	 */
	public void setIAPWaitScreen( boolean bShow, final String sTitle, final String sMessage) {
        if(bShow)
	    {  		    		
    		if (iapProgressDialog == null)
    		{
    			iapProgressDialog = new ProgressDialog(mainActivity);
    			iapProgressDialog.setTitle(sTitle);
    			iapProgressDialog.setMessage(sMessage);
    			iapProgressDialog.setCancelable(false);
    			iapProgressDialog.setIndeterminate(true);
	    	}

    		iapProgressDialog.show();
    	}
    	else
    	{
    		if (iapProgressDialog != null)
    		{    			            	    		            	    		
    			iapProgressDialog.dismiss();
    			iapProgressDialog = null;                                                   			
    		}
    	}
	}
	
    /**
     * Sent with each purchase and compared exactly in verifyDeveloperPayload; changing it makes
     * existing unconsumed purchases fail verification.
     */
    static final String mPayload = "iwantbillions888";
    /** Verifies the developer payload of a purchase. */
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        // A null payload fails verification, just like a different string.
        if(payload != null && (payload.compareTo(mPayload) == 0)){
        	return true;
        }
        return false;
    }
	
    // function to save values to SharedPrefs
    public void SavePreferences(String key, boolean value) {
        // getPreferences is scoped to this activity, so the order flags belong to the activity
        // passed to the constructor.
        SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the flag is stored before provideProduct2User runs.
        editor.commit();
    }

    // function to get values from SharedPrefs
    public boolean GetBoolPreferences(String key) {
        SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }
}
