/*
 * Counts sharp jumps in the summed three-axis sensor reading and calls the ShakeListener when
 * three come close together. Each event whose change against the last counted reading exceeds 10
 * must come within 200 ms of the previous counted one, or all counters reset. The third such event
 * within 400 ms of the first fires onShake and resets. setListener must be called before a shake
 * completes.
 */
package com.brimero.littleowl;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener
{
    private static final int FORCE_THRESHOLD = 10;
    private static final int TIME_THRESHOLD = 200; // ms
    private static final int SHAKE_DURATION = 400; // ms
    private static final int SHAKE_COUNT = 3;

	private float mLastX = 0;
	private float mLastY = 0;
	private float mLastZ = 0;
	private long mLastTime;
	private ShakeListener mShakeListener;
	
	private long mShakeTimeStamp = 0;
	private int mShakeCount = 0;

	private void reset()
	{
		mShakeTimeStamp = 0;
		mShakeCount = 0;
		mLastTime = 0;
		mLastX = 0;
		mLastY = 0;
		mLastZ = 0;
	}
	
	public void setListener(ShakeListener listener)
	{
		mShakeListener = listener;
	}


	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}


	@Override
	public void onSensorChanged(SensorEvent event)
	{
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
				
		// Compares the sum of the axes, not a vector length: a reading of (3, 4, 5) against a
		// stored (0, 0, 0) gives 12, above the threshold.
		float deltaForce = x + y + z - mLastX - mLastY - mLastZ;
		if (Math.abs(deltaForce) > FORCE_THRESHOLD)
		{
			long now = System.currentTimeMillis();

			if(mShakeTimeStamp == 0)
			{
				mShakeTimeStamp = now;
				mLastTime = now;
			}

			if((now - mLastTime) < TIME_THRESHOLD)
			{
				mLastTime = now;
				mShakeCount++;

				mLastX = x;
				mLastY = y;
				mLastZ = z;

				if(mShakeCount >= SHAKE_COUNT && (now - mShakeTimeStamp) < SHAKE_DURATION)
				{
					mShakeListener.onShake();
					reset();
				}
			}
			else
			{
				reset();
			}
		}
	
		
	}
	
	
}
