/*
 * Wraps an in-app billing helper for one purchasable item. initialize stores the activity, builds
 * an IabHelper from the key and starts setup with a SetupListener, whose callback queries the
 * inventory through inventoryListener. The constructor creates the three listeners, and each keeps
 * a reference back to this manager, reading helper and calling its show, verify, busy and save
 * methods. initialize must run before purchaseLuckyGreenPack, saveData or either toast method,
 * since all of them use activity or helper. dispose nulls helper, and the listeners test for that
 * to drop late callbacks.
 */
package com.brimero.littleowl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class BillingManager {
	
	Activity activity;
	
	com.brimero.littleowl.billing.IabHelper helper;

    com.brimero.littleowl.billing.QueryInventoryFinishedListener inventoryListener;
    com.brimero.littleowl.billing.PurchaseFinishedListener purchaseListener;
    com.brimero.littleowl.billing.ConsumeFinishedListener consumeListener;
    
    public BillingManager() {
    	
        inventoryListener = new InventoryListener(this);

        purchaseListener = new PurchaseListener(this);

    	consumeListener = new ConsumeListener(this);
    }
    
    /**
     * Both message methods show a long Toast on the stored activity, so they need initialize to
     * have run first.
     */
    void showError(String message) { Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); }
    
    void showToast(String message) { Toast.makeText(activity, message, Toast.LENGTH_LONG).show(); }
    
    void setBusy(boolean isBusy) {	}
    
    boolean verifyPurchase(com.brimero.littleowl.billing.Purchase purchase) { 
    	
        String payload = purchase.getDeveloperPayload();
        return true;
    }
    
    public void purchaseLuckyGreenPack() {
        
    	EffectFactory.getInstance().logEvent("Upgrade button clicked; launching purchase flow for Lucky Green Pack");

    	// Passes request code 10002 and an empty payload; the result arrives in purchaseListener,
    	// which sets the owned flag and saves it on success.
    	helper.launchPurchaseFlow(activity, "luckygreenpack", 10002, purchaseListener, "");
    }
    
    public void initialize(Activity activity, String key) {

    	this.activity = activity;
   
    	EffectFactory.getInstance().logEvent("Creating IAB helper.");
        helper = new com.brimero.littleowl.billing.IabHelper(this.activity.getApplicationContext(), key);

        helper.enableDebugLogging(false);
        
        EffectFactory.getInstance().logEvent("Starting setup.");
        helper.startSetup(new SetupListener(this));
    }
    
    public void dispose() {
    	
        EffectFactory.getInstance().logEvent("Destroying helper.");
        // The null check lets dispose run twice, or before initialize, without a
        // NullPointerException; clearing helper is what the listener callbacks test in order to
        // ignore results that arrive after disposal.
        if (helper != null) {
            helper.dispose();
            helper = null;
        }
    }
    
    public void saveData() {

    	EffectFactory.getInstance().logEvent("Saving data to preferences...");
    	EffectFactory.getInstance().logEvent("sLuckyGreenPack = " + GameState.getInstance().luckyGreenPackOwned);
    
    	// Stores the owned flag under key sLuckyGreenPack in the private preferences file named by
    	// GameState.prefsName; commit writes synchronously.
    	SharedPreferences.Editor spe = activity.getSharedPreferences(GameState.getInstance().prefsName, Context.MODE_PRIVATE).edit();
    	spe.putBoolean("sLuckyGreenPack", GameState.getInstance().luckyGreenPackOwned); 
    	spe.commit();
    }
}
