/*
 * Sets one bundled drawable as the device wallpaper through Context.setWallpaper(Bitmap), while
 * showing an image ad from the same layout. onCreate asks for a title-less window, inflates the
 * layout and copies ad strings into static fields. It then calls initializeAds, which needs both
 * those fields and the inflated adview. The drawable named main_<index> is decoded and handed
 * over, and an IOException becomes a long toast.
 */
package com.solmera.rainwallpapers;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.github.droidfu.activities.BetterDefaultActivity;
import com.google.ads.AdSenseSpec;
import com.google.ads.AdSenseSpec.AdType;
import com.google.ads.GoogleAdView;

import java.io.IOException;

public class SetWallpaperActivityLegacy extends BetterDefaultActivity {

	private static final String CLIENT_ID = "ca-mb-app-pub-0000000000000000";
	private static final String COMPANY_NAME = "Example Studio";
	private static final boolean AD_TEST_ENABLED = false;
	protected static final int IMAGE_TO_SET = 1; 
	protected static final String KEY_IMAGE_TO_SET = "com.solmera.rainwallpapers.image_to_set";

	// You should update these values for your own ad mob account!!
	// You should change this for your own ad mob account
	private static String APP_NAME = null; 
	private static String KEYWORDS = "wallpaper, theme";
	private static String CHANNEL_ID = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.set_wallpaper_activity);

		// These static fields are filled before initializeAds runs, since the ad spec reads them;
		// until then APP_NAME and CHANNEL_ID are null.
		APP_NAME = getString(R.string.app_name);
		KEYWORDS = getString(R.string.keywords);
		CHANNEL_ID = getString(R.string.channel);

		initializeAds();

		Intent intent = getIntent();
	    // With no extra the index defaults to IMAGE_TO_SET, so index 1 resolves main_1 in this
	    // package.
	    int index = intent.getIntExtra(KEY_IMAGE_TO_SET, IMAGE_TO_SET);
	    Resources res = getResources();
	    String resourceName = "main_" + index;
	    int id = res.getIdentifier(resourceName, "drawable", "com.solmera.rainwallpapers");
        try {
        	Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
			getApplicationContext().setWallpaper(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.error_setting_wallpaper, Toast.LENGTH_LONG).show();
		}
	}

	private void initializeAds(){
	    AdSenseSpec adSenseSpec =
	      new AdSenseSpec(CLIENT_ID)              // Replace with valid Google AdSense Client ID.
	          .setCompanyName(COMPANY_NAME)
	          .setAppName(APP_NAME)                                     // Replace with calling app's name.
	          .setKeywords(KEYWORDS)                                  // Separate keywords with commas.
	          .setChannel(CHANNEL_ID)                   // Replace with Ad Channel ID or set null.
	          .setAdTestEnabled(AD_TEST_ENABLED)                    // For test ads in emulator.
	          .setAdFormat(AdSenseSpec.AdFormat.FORMAT_300x250)
	          .setAdType(AdType.IMAGE);

	    // adview can only be found here because setContentView has already inflated
	    // set_wallpaper_activity.
	    GoogleAdView googleAdView = (GoogleAdView) findViewById(R.id.adview);
	    googleAdView.showAds(adSenseSpec);
	}

}
