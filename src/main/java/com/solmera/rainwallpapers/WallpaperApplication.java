/*
 * Application object that records itself in a static singleton when constructed and stores the
 * platform API level parsed from Build.VERSION.SDK.
 */
package com.solmera.rainwallpapers;

import android.os.Build;

import com.github.droidfu.DroidFuApplication;

public class WallpaperApplication extends DroidFuApplication {
	static WallpaperApplication singleton;
	public int SDK_VERSION;

	public WallpaperApplication() {
		singleton = this;
		SDK_VERSION = Integer.parseInt(Build.VERSION.SDK);
	}
 
	public static WallpaperApplication getInstance() {
		return singleton;
	}
}
