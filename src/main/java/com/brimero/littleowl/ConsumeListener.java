/*
 * Keeps the BillingManager passed to its constructor as a final field.
 */
package com.brimero.littleowl;

class ConsumeListener implements com.brimero.littleowl.billing.ConsumeFinishedListener {
   
	final BillingManager billingManager;
	
	ConsumeListener(BillingManager billingManager) {
		this.billingManager = billingManager;
	}
}
