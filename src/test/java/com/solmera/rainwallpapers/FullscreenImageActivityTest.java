/*
 * Robolectric tests for the full-screen viewers. A long press on a gallery item must start the
 * viewer with that item's number. A long press inside the viewer must zoom about the touched
 * point, and the legacy viewer must show the requested image. Each long press is one ACTION_DOWN
 * followed by advancing the paused main looper past the long-press timeout, so the gesture
 * detector's delayed long-press fires.
 */
package com.solmera.rainwallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenImageActivityTest {
	private static final String KEY_IMAGE_TO_SHOW = "com.solmera.rainwallpapers.image_to_show";

	/** Presses the view at (x, y), in its own coordinates, until the long-press fires. */
	static void longPress(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Only a DOWN is sent and no UP, so the press is still held when the timeout passes. The
		// extra 100 ms makes sure the timeout has passed.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
	}

	private static <T extends Activity> T start(Class<T> activityClass, int image) {
		Intent intent = new Intent().putExtra(KEY_IMAGE_TO_SHOW, image);
		return Robolectric.buildActivity(activityClass, intent).setup().get();
	}

	private static int shownResId(ImageView view) {
		// Compares the resource id the drawable was created from, not its pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void longPressOnGalleryItemOpensItFullscreen() {
		WallpaperActivity activity = WallpaperActivityTest.launch();
		WallpaperGallery gallery = GalleryTest.galleryOf(activity);
		View item = gallery.getChildAt(0);
		// Presses the centre of the first child, given in the gallery's own coordinates.
		longPress(gallery, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullscreenImageActivity.class.getName(), started.getComponent().getClassName());
		// The extra is one-based: the item at position 0 is main_1, so the expected number is the
		// position plus one.
		assertEquals(gallery.getFirstVisiblePosition() + 1, started.getIntExtra(KEY_IMAGE_TO_SHOW, 0));
	}

	@Test
	public void longPressZoomsInAboutThePressedPoint() {
		ImageView zoomView = (ImageView) start(FullscreenImageActivity.class, 7).findViewById(R.id.zoomview);
		assertEquals(R.drawable.main_7, shownResId(zoomView));

		// A copy, so the check uses the matrix from before the press.
		Matrix fitted = new Matrix(zoomView.getImageMatrix());
		longPress(zoomView, 100, 150);
		Matrix zoomed = zoomView.getImageMatrix();

		// The image point that was under the finger stays there, at twice the size.
		Matrix inverse = new Matrix();
		assertTrue(fitted.invert(inverse));
		float[] point = { 100, 150 };
		// Maps the pressed screen point back to the image point p, then forward through the zoomed
		// matrix. With zoomed = fitted followed by postScale(2, 2, 100, 150), p goes to 2 *
		// (fitted(p) - (100, 150)) + (100, 150), which is (100, 150).
		inverse.mapPoints(point);
		zoomed.mapPoints(point);
		assertArrayEquals(new float[] { 100, 150 }, point, 0.01f);
		// mapRadius(1) is how long a unit length becomes, so it must double with a zoom step of 2.
		assertEquals(2 * fitted.mapRadius(1), zoomed.mapRadius(1), 0.01f);
	}

	@Test
	public void legacyModeShowsTheImage() {
		ViewGroup content = (ViewGroup) start(FullscreenImageActivityLegacyMode.class, 12).findViewById(android.R.id.content);
		// The legacy viewer's ImageView is the first child of the content frame.
		assertEquals(R.drawable.main_12, shownResId((ImageView) content.getChildAt(0)));
	}
}
