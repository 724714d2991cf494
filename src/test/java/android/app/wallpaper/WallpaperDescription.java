/*
 * Test-only shim for the host: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16
 * class in the signatures of methods that it uses only on Android 16, and android-all 15 lacks it,
 * so WallpaperManager could not load under Robolectric at SDK 35 without this empty class.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
