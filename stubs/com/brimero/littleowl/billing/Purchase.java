// Stand-in for an in-app billing purchase (the billing service is not rebuilt).
package com.brimero.littleowl.billing;

public class Purchase {
	private final String sku;
	private final String developerPayload;

	Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}

	public String getSku() { return sku; }

	public String getDeveloperPayload() { return developerPayload; }

	@Override
	public String toString() { return "Purchase: " + sku; }
}
