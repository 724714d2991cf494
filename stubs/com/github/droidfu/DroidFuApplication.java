/*
 * Stand-in for droid-fu's DroidFuApplication, which no package registry serves: a plain Application,
 * so that WallpaperApplication runs as the app's application class.
 */
package com.github.droidfu;

import android.app.Application;

public class DroidFuApplication extends Application {
}
