/*
 * Stand-in for GoogleAdView of Google's AdSense for mobile SDK, an ad service that is not rebuilt
 * here: a view that layouts inflate, which takes the spec that showAds is given and shows a plain
 * placeholder box with the word Ad where the ad goes. No network.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class GoogleAdView extends TextView {
	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAds(AdSenseSpec adSenseSpec) {
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFFDDDDDD);
		setTextColor(0xFF333333);
		setText("Ad");
	}
}
