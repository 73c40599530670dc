/*
 * Handles the inventory query that starts after billing setup. It ignores callbacks that arrive
 * after dispose, shows an error on failure, and otherwise marks the Lucky Green Pack as owned when
 * the inventory holds a purchase for that SKU that passes verifyPurchase.
 */
package com.brimero.littleowl;

class InventoryListener implements com.brimero.littleowl.billing.QueryInventoryFinishedListener {

    @Override
    public void onQueryInventoryFinished(com.brimero.littleowl.billing.IabResult result, com.brimero.littleowl.billing.Inventory inventory) {
    	
        EffectFactory.getInstance().logEvent("Query inventory finished.");
        
        // A null helper means dispose already ran, so the result is dropped.
        if (billingManager.helper == null) return;
        
        if (result.isFailure()) { 
        	billingManager.showError("Failed to query inventory: Getting data from prefs" + result); 
  
        	return;
        }

        EffectFactory.getInstance().logEvent("Query inventory was successful.");
        
        com.brimero.littleowl.billing.Purchase luckyGreenPackPurchase = inventory.getPurchase("luckygreenpack");

        // The flag is recomputed only while it is false, so a value that is already true, for
        // instance from a finished purchase, is never cleared by this query.
        if(!GameState.getInstance().luckyGreenPackOwned) {
        	GameState.getInstance().luckyGreenPackOwned = (luckyGreenPackPurchase != null && billingManager.verifyPurchase(luckyGreenPackPurchase));
        }
        		
        EffectFactory.getInstance().logEvent("Lucky Green Pack " + ((GameState.getInstance().luckyGreenPackOwned) ? "is purchased" : "not purchased"));
  
		EffectFactory.getInstance().logEvent("Initial inventory query finished; enabling Settings");   
    }
    
	final BillingManager billingManager;
	
	InventoryListener(BillingManager billingManager) {
		this.billingManager = billingManager;
	}
}
