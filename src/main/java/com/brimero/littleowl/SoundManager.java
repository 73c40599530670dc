/*
 * Singleton that plays six fixed sound resources through one SoundPool and tracks by wall-clock
 * time whether each is still playing. init must run first: it loads each resource into the pool
 * and measures its length with a short-lived MediaPlayer. play refuses a slot already marked
 * playing. updatePlaying, called from the wallpaper update, clears the mark once the measured
 * duration has passed, and stop and stopAll clear it early. Play and stop calls do nothing while
 * GameState.sound is false.
 */
package com.brimero.littleowl;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class SoundManager 
{      
	private Context context;
	private SoundPool pool;
	/**
	 * Six parallel arrays, one slot per sound, in the order init assigns resourceIds.
	 */
	private int[] streamIds = new int[6];
	private boolean[] playing = new boolean[6];
	private int[] soundIds = new int[6];
	private int[] resourceIds = new int[6];
	private long[] startTimes = new long[6];
	private int[] durations = new int[6];
	
	private static SoundManager instance;
	
	private SoundManager()
	{ 
	}

	public static synchronized SoundManager getInstance() {
        if(instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }
	
	private void releasePlayer(MediaPlayer p) 
	{
	    if (p != null) 
	    {
	        if (!p.isPlaying()) p.stop();
	        p.release();
	    }
	}
	
	private long measureDuration(int resId)
	{
		MediaPlayer mp = MediaPlayer.create(context, resId);
		int duration = mp.getDuration();
		releasePlayer(mp);
		return duration;
	}
	
	/**
	 * Plays only while GameState.sound is true, the sound loaded and the slot is not marked
	 * playing. The mark clears in stop, in stopAll, or in updatePlaying once the measured duration
	 * has passed.
	 */
	public void play(int index)
	{
		if (GameState.getInstance().sound && soundIds[index] != -1 && !playing[index])
		{
		  playing[index] = true;
		  startTimes[index] = System.currentTimeMillis();
		  // Volume 1 on both channels, priority 0, no loop, normal rate.
		  streamIds[index] = pool.play(soundIds[index], 1, 1, 0, 0, 1);
		  EffectFactory.getInstance().logEvent("play sound " + index);
		}
	}
	
	
	public void init(Context context)
	{  
		this.context = context;
		resourceIds[0] = R.raw.hunt;
		resourceIds[1] = R.raw.wakeup;
		resourceIds[2] = R.raw.pop;
		resourceIds[3] = R.raw.angree_owl;
		resourceIds[4] = R.raw.happy_owl;
		resourceIds[5] = R.raw.wing_flap;
		pool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < 6; i++)
		{
			  soundIds[i] = -1;
			  soundIds[i] = pool.load(context, resourceIds[i], 1);
			  // Length in milliseconds, compared with startTimes in updatePlaying.
			  durations[i] = (int) measureDuration(resourceIds[i]);
			  EffectFactory.getInstance().logEvent("mSoundsDuration = " + durations[i]);
		}
	}

	public void release()
	{
		if (pool != null)
		{
		  pool.release();
		  pool = null;
		}
	}
	
	public void stop(int index)
	{
	    if (GameState.getInstance().sound && soundIds[index] != -1)
	    {
		  playing[index] = false;
		 
		  pool.stop(streamIds[index]);
		  EffectFactory.getInstance().logEvent("sound stoped " + index);
	    }
	}
	
	public void stopAll()
	{
		for (int i = 0; i < 6; i++)
	    {
	    	if (GameState.getInstance().sound)
	    	{
			    playing[i] = false;
			    if (pool != null) pool.stop(streamIds[i]);
			    EffectFactory.getInstance().logEvent("stop all sounds");
	    	}
	    }
	}
	
	public void updatePlaying()
	{
	    for (int i = 0; i < 6; i++)
	    {
		  // A sound of duration 1200 started at 5000 ms is cleared on the first call after 6200
		  // ms.
		  if (playing[i] && System.currentTimeMillis() - startTimes[i] > durations[i])
		  {
			 playing[i] = false;
		     EffectFactory.getInstance().logEvent("mSoundIsPlaying false " + i);
		  }
	    }
	}
	
}
