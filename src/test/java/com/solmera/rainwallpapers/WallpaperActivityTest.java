/*
 * Tests of the main screen, WallpaperActivity, through helpers that the other test classes reuse.
 * launch starts it from the manifest's launch intent, and soundPool reads the loaded SoundPool by
 * reflection. askToSetWallpaper opens and checks the confirmation dialog, and answer clicks one of
 * its buttons. The tests cover the layout, the welcome and how-to dialogs, the yes and no answers,
 * sharing with and without storage, and sound on and off. Preferences are empty at the start of
 * each test, so sound is off and the welcome dialog shows unless a test sets them first.
 */
package com.solmera.rainwallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.GoogleAdView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

	/** Starts the manifest's launcher activity as the home screen would. */
	static WallpaperActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage picks the MAIN and LAUNCHER activity from the manifest. The
		// assertion checks that it is WallpaperActivity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(WallpaperActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
	}

	/** The SoundPool that the running WallpaperActivity's SoundController loaded, or null. */
	static ShadowSoundPool soundPool() {
		// mSoundController is static, so after a second launch in one test it holds the newer
		// activity's controller.
		Object controller = ReflectionHelpers.getStaticField(WallpaperActivity.class, "mSoundController");
		SoundPool pool = ReflectionHelpers.getField(controller, "mSoundPool");
		// The pool is null when sound is off, as soundsPlayOnlyWhenEnabled shows.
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
		// The placeholder text proves showAds ran.
		assertEquals("Ad", adView.getText().toString());
	}

	@Test
	public void welcomeDialogShowsOnTheFirstStartOnly() {
		WallpaperActivity first = launch();
		// Dialog id 0 is the welcome dialog and id 1 the how-to dialog.
		Dialog welcome = shadowOf(first).getDialogById(0);
		assertTrue(welcome.isShowing());
		assertTrue(((TextView) welcome.findViewById(R.id.text)).getText().toString().startsWith("Thanks for choosing this app!"));
		welcome.findViewById(R.id.confirm).performClick();
		assertFalse(welcome.isShowing());

		// The second launch runs in the same test, with the preferences the first launch left, and
		// shows no dialog at all.
		assertNull(shadowOf(launch()).getLastShownDialogId());
	}

	@Test
	public void menuHowToOpensTheHowToDialog() {
		// With first_time false the welcome dialog does not open, so the how-to dialog is the one
		// checked.
		GalleryTest.setPreference("first_time", false);
		WallpaperActivity activity = launch();
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menuHowTo, 0));
		Dialog howTo = shadowOf(activity).getDialogById(1);
		assertTrue(howTo.isShowing());
		assertEquals("How To Use", shadowOf(howTo).getTitle());
		howTo.findViewById(R.id.confirm).performClick();
		assertFalse(howTo.isShowing());
	}

	static AlertDialog askToSetWallpaper(WallpaperActivity activity) {
		activity.findViewById(R.id.set_as_wallpaper).performClick();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.wallpaper_dialog_title), shadowOf(question).getTitle());
		assertEquals(activity.getString(R.string.wallpaper_dialog_message), shadowOf(question).getMessage());
		// A dialog that cannot be cancelled is not closed by the back key, so the user must answer
		// yes or no.
		assertFalse(shadowOf(question).isCancelable());
		return question;
	}

	static void answer(AlertDialog question, int button) {
		question.getButton(button).performClick();
		// Lets anything the click posted run before the asserts, such as the toast or the started
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void yesSetsTheSelectedImageAsWallpaper() {
		WallpaperActivity activity = launch();
		answer(askToSetWallpaper(activity), DialogInterface.BUTTON_POSITIVE);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetWallpaperActivity.class.getName(), started.getComponent().getClassName());
		// The default selection is position 1, so image number 2 is set.
		assertEquals(2, started.getIntExtra("com.solmera.rainwallpapers.image_to_set", 0));
		// A yes answer also vibrates for 50 ms.
		assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(activity.getString(R.string.toast_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noStartsNothing() {
		WallpaperActivity activity = launch();
		answer(askToSetWallpaper(activity), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.toast_cancel), ShadowToast.getTextOfLatestToast());
		// A no answer starts nothing and shows the cancel toast briefly.
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void shareCopiesTheImageAndOffersIt() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WallpaperActivity activity = launch();
		activity.findViewById(R.id.share).performClick();

		// The copy of image 2 goes to this folder under external storage.
		File file = new File(Environment.getExternalStorageDirectory(), "wallpapers/Solmera/RainWallpapers/wallpaper2.jpg");
		byte[] image = new byte[4096];
		int length = activity.getResources().openRawResource(R.drawable.main_2).read(image);
		// The shared file must match the raw drawable byte for byte. The raw stream is read once
		// into the buffer, and only the bytes read are compared.
		assertArrayEquals(Arrays.copyOf(image, length), Files.readAllBytes(file.toPath()));

		// Share starts a chooser that wraps an ACTION_SEND with the file's Uri as a JPEG stream.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareWithoutStorageShowsTheError() {
		// Unlike shareCopiesTheImageAndOffersIt, this test sets no mounted state, and share shows
		// the SD card error as a long toast.
		WallpaperActivity activity = launch();
		activity.findViewById(R.id.share).performClick();
		assertTrue(ShadowToast.showedToast(activity.getString(R.string.error_accessing_sd_card)));
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void soundsPlayOnlyWhenEnabled() {
		WallpaperActivity silent = launch();
		answer(askToSetWallpaper(silent), DialogInterface.BUTTON_POSITIVE);
		// With sound off, no SoundPool is loaded at all.
		assertNull(soundPool());

		GalleryTest.setPreference("sound_enabled", true);
		WallpaperActivity activity = launch();
		// Read after this launch, since the static controller now belongs to the new activity.
		ShadowSoundPool soundPool = soundPool();
		answer(askToSetWallpaper(activity), DialogInterface.BUTTON_POSITIVE);
		assertTrue(soundPool.wasResourcePlayed(R.raw.on_confirm));
		assertTrue(soundPool.wasResourcePlayed(R.raw.on_success));
		// Yes plays on_confirm and on_success but not on_cancel.
		assertFalse(soundPool.wasResourcePlayed(R.raw.on_cancel));
		answer(askToSetWallpaper(activity), DialogInterface.BUTTON_NEGATIVE);
		// No plays on_cancel.
		assertTrue(soundPool.wasResourcePlayed(R.raw.on_cancel));
	}
}
