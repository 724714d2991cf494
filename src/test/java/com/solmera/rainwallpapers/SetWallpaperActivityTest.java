/*
 * Checks the two wallpaper setters, each started with an image number in the image_to_set extra.
 * The current one must give main_N to WallpaperManager as a resource. The legacy one must set a
 * bitmap equal to main_N decoded. Both must show the ad placeholder.
 */
package com.solmera.rainwallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.google.ads.GoogleAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetWallpaperActivityTest {

	private static <T extends Activity> T start(Class<T> activityClass, int image) {
		Intent intent = new Intent().putExtra("com.solmera.rainwallpapers.image_to_set", image);
		T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
		// The ad view shows "Ad" only after showAds, so this proves the activity called it.
		assertEquals("Ad", ((GoogleAdView) activity.findViewById(R.id.adview)).getText().toString());
		return activity;
	}

	@Test
	public void setsTheImageThroughWallpaperManager() {
		Activity activity = start(SetWallpaperActivity.class, 7);
		assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.main_7));
	}

	@Test
	public void legacySetsTheImagesBitmap() {
		Activity activity = start(SetWallpaperActivityLegacy.class, 9);
		// FLAG_SYSTEM is the home screen wallpaper, and sameAs compares the bitmaps pixel by
		// pixel.
		assertTrue(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM)
				.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.main_9)));
	}
}
