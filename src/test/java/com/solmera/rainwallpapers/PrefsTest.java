/*
 * Drives the settings screen as a user would. It opens the screen from WallpaperActivity's options
 * menu, builds the started Prefs activity, and clicks one of its two check boxes. A fresh
 * WallpaperActivity must then act on the changed value. Each test flips one key from its default:
 * sound from off to on, and 3D mode from on to off.
 */
package com.solmera.rainwallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.Window;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

	/** Opens Settings from WallpaperActivity's menu and ticks or clears the check box with that key. */
	private static void changeSetting(String key) {
		WallpaperActivity activity = WallpaperActivityTest.launch();
		// True only if the options menu handled the Settings item.
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menuPrefs, 0));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Prefs.class.getName(), started.getComponent().getClassName());

		Prefs prefs = Robolectric.buildActivity(Prefs.class, started).setup().get();
		// Idles so the list binds the preferences from the xml before it is counted.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = prefs.getListView();
		assertEquals(2, list.getCount());
		for (int i = 0; i < list.getCount(); i++) {
			CheckBoxPreference checkBox = (CheckBoxPreference) list.getItemAtPosition(i);
			if (checkBox.getKey().equals(key)) {
				// Clicking a check box row toggles the preference and stores the new value in the
				// default SharedPreferences that WallpaperActivity reads.
				list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
			}
		}
	}

	@Test
	public void soundTurnedOnInSettingsPlaysOnTheNextStart() {
		changeSetting("sound_enabled");
		WallpaperActivity activity = WallpaperActivityTest.launch();
		// With sound on, pressing the set button plays on_confirm before the dialog is answered.
		activity.findViewById(R.id.set_as_wallpaper).performClick();
		assertTrue(WallpaperActivityTest.soundPool().wasResourcePlayed(R.raw.on_confirm));
	}

	@Test
	public void threeDTurnedOffInSettingsGivesTheFlatGallery() {
		changeSetting("3d_mode");
		WallpaperGallery gallery = GalleryTest.galleryOf(WallpaperActivityTest.launch());
		assertFalse(GalleryTest.turned(gallery, gallery.getChildAt(0)));
	}
}
