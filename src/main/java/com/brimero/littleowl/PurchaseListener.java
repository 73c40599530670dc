/*
 * Receives the purchase-flow result. It ignores results after dispose, and on failure or failed
 * verification it shows an error and clears the busy state. For the luckygreenpack SKU it thanks
 * the user, sets the owned flag and saves it.
 */
package com.brimero.littleowl;

class PurchaseListener implements com.brimero.littleowl.billing.PurchaseFinishedListener {

    @Override
    public void onPurchaseFinished(com.brimero.littleowl.billing.IabResult result, com.brimero.littleowl.billing.Purchase purchase) {
        EffectFactory.getInstance().logEvent( "Purchase finished: " + result + ", purchase: " + purchase);

        if (billingManager.helper == null) return;

        if (result.isFailure()) {
            billingManager.showError("Error purchasing: " + result);
            billingManager.setBusy(false);
            return;
        }
        if (!billingManager.verifyPurchase(purchase)) {
            billingManager.showError("Error purchasing. Authenticity verification failed.");
            billingManager.setBusy(false);
            return;
        }

        EffectFactory.getInstance().logEvent("Purchase successful.");

        // Purchases of any other SKU are only logged.
        if (purchase.getSku().equals("luckygreenpack")) {

            billingManager.showToast("Thank you for purchasing Lucky Green Pack!");
        	
        	GameState.getInstance().luckyGreenPackOwned = true;
 
            // saveData reads the flag from GameState, so the flag must be set first.
            billingManager.saveData();  
        }         
    }
	
	final BillingManager billingManager;
	
	PurchaseListener(BillingManager billingManager) {
		this.billingManager = billingManager;
	}
}
