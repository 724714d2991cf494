/*
 * Tests of the main screen's gallery. They cover its adapter contents and default selection, how
 * the selection feeds the set and share buttons, the selection sound, and the 3D turn. The static
 * helpers galleryOf, select, setPreference and turned are also used by the other test classes.
 * select idles the main looper so that layout and any posted selection work run before the test
 * checks.
 */
package com.solmera.rainwallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	static WallpaperGallery galleryOf(WallpaperActivity activity) {
		// WallpaperGallery has only a Context constructor, so it cannot be inflated from a layout.
		// It is found as child 0 of the wrapper.
		return (WallpaperGallery) ((LinearLayout) activity.findViewById(R.id.thumbnails_wrapper)).getChildAt(0);
	}

	static void select(WallpaperGallery gallery, int position) {
		gallery.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void setPreference(String key, boolean value) {
		// commit writes at once, so a launch after this call already reads the new value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean(key, value).commit();
	}

	@Test
	public void galleryHoldsTheImagesInOrderWithTheSecondSelected() {
		WallpaperActivity activity = WallpaperActivityTest.launch();
		WallpaperGallery gallery = galleryOf(activity);
		Adapter adapter = gallery.getAdapter();
		assertEquals(20, adapter.getCount());
		for (int i = 0; i < 20; i++) {
			// Position i holds main_(i+1), so the twenty images are in number order.
			assertEquals("main_" + (i + 1), activity.getResources().getResourceEntryName((Integer) adapter.getItem(i)));
		}
		// Position 1, the second image, main_2, is selected after launch.
		assertEquals(1, gallery.getSelectedItemPosition());
		ImageView selected = (ImageView) gallery.getSelectedView();
		assertEquals(R.drawable.main_2, shadowOf(selected.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void selectionChangesTheImageThatTheButtonsUse() {
		// The share button needs mounted external storage to write its copy.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WallpaperActivity activity = WallpaperActivityTest.launch();
		// Position 4 is image number 5, which both the wallpaper extra and the shared file name
		// must carry.
		select(galleryOf(activity), 4);

		WallpaperActivityTest.answer(WallpaperActivityTest.askToSetWallpaper(activity), DialogInterface.BUTTON_POSITIVE);
		assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra("com.solmera.rainwallpapers.image_to_set", 0));

		activity.findViewById(R.id.share).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/wallpaper5.jpg"));
	}

	@Test
	public void onlySelectionsAfterTheFirstPlayASound() {
		setPreference("sound_enabled", true);
		WallpaperActivity activity = WallpaperActivityTest.launch();
		ShadowSoundPool soundPool = WallpaperActivityTest.soundPool();
		// The selection made while the activity starts plays neither sound.
		assertFalse(soundPool.wasResourcePlayed(R.raw.on_item_selected_1));
		assertFalse(soundPool.wasResourcePlayed(R.raw.on_item_selected_2));

		select(galleryOf(activity), 3);
		// Either of the two selection sounds may play, so the test accepts both.
		assertTrue(soundPool.wasResourcePlayed(R.raw.on_item_selected_1)
				|| soundPool.wasResourcePlayed(R.raw.on_item_selected_2));
	}

	@Test
	public void threeDModeTurnsItemsOffTheCentre() {
		WallpaperGallery gallery = galleryOf(WallpaperActivityTest.launch());
		// Child 0 lies left of centre and gets a non-zero angle. The centred selected item has
		// offset 0, so cos is 1 and sin is 0, and the translations cancel to the identity.
		assertTrue(turned(gallery, gallery.getChildAt(0)));
		assertFalse(turned(gallery, gallery.getSelectedView()));

		// 3D mode is on by default, as the first launch shows. This sets it off before the second
		// launch reads it.
		setPreference("3d_mode", false);
		WallpaperGallery flat = galleryOf(WallpaperActivityTest.launch());
		assertFalse(turned(flat, flat.getChildAt(0)));
	}

	static boolean turned(WallpaperGallery gallery, View child) {
		Transformation t = new Transformation();
		// The new Transformation starts with an identity matrix, so any change is the gallery's
		// turn. The protected method is reachable from the same package.
		gallery.getChildStaticTransformation(child, t);
		return !t.getMatrix().isIdentity();
	}
}
