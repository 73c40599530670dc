// Stand-in for an in-app billing listener (the billing service is not rebuilt).
package com.brimero.littleowl.billing;

public interface PurchaseFinishedListener {
	void onPurchaseFinished(IabResult result, Purchase purchase);
}
