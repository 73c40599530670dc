// Stand-in for the in-app billing helper (the billing service is not rebuilt). Setup succeeds, and
// nothing is bought: the inventory holds, and a purchase succeeds for, only the skus that a test
// has added to bought.
package com.brimero.littleowl.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public static final Set<String> bought = new HashSet<String>();

	public IabHelper(Context context, String key) { }

	public void enableDebugLogging(boolean enable) { }

	public void startSetup(SetupFinishedListener listener) {
		listener.onSetupFinished(new IabResult(true, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		for (String sku : bought) inventory.purchases.put(sku, new Purchase(sku, ""));
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refreshed."), inventory);
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			PurchaseFinishedListener listener, String payload) {
		if (bought.contains(sku)) {
			listener.onPurchaseFinished(new IabResult(true, "Success"), new Purchase(sku, payload));
		} else {
			listener.onPurchaseFinished(new IabResult(false, "Billing unavailable"), null);
		}
	}

	// Handles an activity result; no purchase is ever pending here.
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() { }
}
