/*
 * Plays short UI sounds from a SoundPool, gated by a sound-enabled flag. initSounds must run
 * before any play call. It releases any earlier pool and then, only when sound is enabled, builds
 * a new pool and loads five raw clips under keys 1 to 5 in mSoundPoolMap. Each play method maps an
 * event to one key and calls playSound at the music volume read during init.
 */
package com.solmera.rainwallpapers;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Random;

public class SoundController { 
	   private SoundPool mSoundPool; 
	   private HashMap<Integer, Integer> mSoundPoolMap;
	   private AudioManager  mAudioManager;
	   private Random randomGenerator = new Random();
	   private Context mContext;
	   private int mStreamVolume;
	   private boolean isSoundEnabled;
	   private boolean hasCalledItemSelected = false;
	  
	   public SoundController()
	   {
		   mSoundPoolMap = new HashMap<Integer, Integer>();
	   }
	   
	   public void initSounds(Context theContext, boolean inSoundEnabled)	{ 
		   release();
		   isSoundEnabled = inSoundEnabled;
		   if (inSoundEnabled)
		   {
			mContext = theContext;
		    mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0); 
		    mAudioManager = (AudioManager)theContext.getSystemService(Context.AUDIO_SERVICE); 
		    // The volume is read once here, so later volume changes are not picked up until
		    // initSounds runs again.
		    mStreamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		    
		    addSound(1, R.raw.on_item_selected_1); 
		    addSound(2, R.raw.on_item_selected_2); 
		    addSound(3, R.raw.on_cancel); 
		    addSound(4, R.raw.on_confirm); 
		    addSound(5, R.raw.on_success);
		   }
	   }
	   
	   /** Frees the pool and its loaded samples; WallpaperActivity calls it when destroyed. */
	   public void release() {
		   if (mSoundPool != null) {
			   mSoundPool.release();
		   }
	   }
	  	   
	   public void addSound(int index,int soundId) { 
	    mSoundPoolMap.put(index, mSoundPool.load(mContext, soundId, 1));
	    } 
	   
	   public void playSound(int index) { 
	        mSoundPool.play(mSoundPoolMap.get(index), 
	                        mStreamVolume, mStreamVolume, 1, 0, 1f);
	    }
	   
	   // The first selection is silent; later ones mostly play sound 1, sometimes sound 2
	   public void playOnItemSelected()
	   {
		   if (!isSoundEnabled) return;
		   if (hasCalledItemSelected)
		   {
			   // nextInt(100) gives 0 to 99, and values 0 to 90 choose sound 1. So sound 1 plays
			   // 91 times in 100 and sound 2 the other 9.
			   int value = (randomGenerator.nextInt(100) <= 90) ? 1 : 2; 
			   playSound(value);
		   }
		   
		   // The flag is set after the check, so the first call only arms it and makes no sound.
		   hasCalledItemSelected = true;
	   }
	   
	   public void playCancel()
	   {
		   if (isSoundEnabled)
		   {
			   playSound(3);
		   }
	   }
	   
	   public void playConfirm()
	   {
		   if (isSoundEnabled)
		   {
			   playSound(4);
		   }
	   }
	   
	   public void playSuccess()
	   {
		   if (isSoundEnabled)
		   {
			   playSound(5);
		   }
	   }
}
