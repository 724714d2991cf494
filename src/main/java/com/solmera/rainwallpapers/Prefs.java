package com.solmera.rainwallpapers;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen for the default SharedPreferences that WallpaperActivity reads when it is
 * created: "sound_enabled" and "3d_mode".
 */
public class Prefs extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
	}
}
