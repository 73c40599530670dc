// Stand-in for an in-app billing listener (the billing service is not rebuilt).
package com.brimero.littleowl.billing;

public interface SetupFinishedListener {
	void onSetupFinished(IabResult result);
}
