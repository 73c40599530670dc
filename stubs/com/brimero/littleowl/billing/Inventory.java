// Stand-in for the in-app billing inventory (the billing service is not rebuilt).
package com.brimero.littleowl.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) { return purchases.get(sku); }
}
