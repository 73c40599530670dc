/*
 * Callback that ShakeDetector calls once per detected shake.
 */
package com.brimero.littleowl;

public interface ShakeListener
{
	void onShake();
}
