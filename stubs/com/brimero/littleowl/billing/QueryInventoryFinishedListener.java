// Stand-in for an in-app billing listener (the billing service is not rebuilt).
package com.brimero.littleowl.billing;

public interface QueryInventoryFinishedListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
