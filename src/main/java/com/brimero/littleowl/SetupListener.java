package com.brimero.littleowl;

class SetupListener implements com.brimero.littleowl.billing.SetupFinishedListener {
	
	final BillingManager billingManager;
	
	SetupListener(BillingManager billingManager) {
		this.billingManager = billingManager;
	}

    // Called when we are fully setup and can receive billing callbacks
	
    @Override
    public void onSetupFinished(com.brimero.littleowl.billing.IabResult result) {
        
    	EffectFactory.getInstance().logEvent("Setup finished.");

        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            billingManager.showError("Problem setting up in-app billing: " + result);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (billingManager.helper == null) return;

        EffectFactory.getInstance().logEvent("Setup successful. Querying inventory.");
        billingManager.helper.queryInventoryAsync(billingManager.inventoryListener); 
    }
}
