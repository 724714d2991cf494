/*
 * Stand-in for droid-fu's BetterDefaultActivity, which no package registry serves: a plain Activity,
 * as the app's activities call none of its own members.
 */
package com.github.droidfu.activities;

import android.app.Activity;

public class BetterDefaultActivity extends Activity {
}
