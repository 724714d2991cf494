package com.solmera.rainwallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.ads.GoogleAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

	/** Starts the manifest's launcher activity as the home screen would. */
	static WallpaperActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(WallpaperActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
	}

	/** The SoundPool that the running WallpaperActivity's SoundController loaded, or null. */
	static ShadowSoundPool soundPool() {
		Object controller = ReflectionHelpers.getStaticField(WallpaperActivity.class, "mSoundController");
		SoundPool pool = ReflectionHelpers.getField(controller, "mSoundPool");
		return pool == null ? null : shadowOf(pool);
	}

	@Test
	public void launcherShowsMainScreen() {
		WallpaperActivity activity = launch();
		LinearLayout wrapper = (LinearLayout) activity.findViewById(R.id.thumbnails_wrapper);
		assertTrue(wrapper.getChildAt(0) instanceof WallpaperGallery);
		assertEquals("Set as wallpaper", ((Button) activity.findViewById(R.id.set_as_wallpaper)).getText().toString());
		assertEquals("Share", ((Button) activity.findViewById(R.id.share)).getText().toString());
		GoogleAdView adView = (GoogleAdView) activity.findViewById(R.id.adview);
		assertEquals("Ad", adView.getText().toString());
	}
}
