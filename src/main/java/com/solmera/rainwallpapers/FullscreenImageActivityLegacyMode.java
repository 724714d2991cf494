/*
 * Shows one bundled drawable full screen. The intent extra picks an index, which becomes the
 * drawable name main_<index>. That name is resolved in this package and set on a plain ImageView,
 * which is the whole content view.
 */
package com.solmera.rainwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

public class FullscreenImageActivityLegacyMode extends Activity {
	
	protected static final int IMAGE_TO_SHOW = 1;
	protected static final String KEY_IMAGE_TO_SHOW = "com.solmera.rainwallpapers.image_to_show";
	

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView view = new ImageView(this.getApplicationContext());
        
        Intent i = getIntent();
        // With no extra, the index falls back to IMAGE_TO_SHOW, so index 1 loads main_1.
        int imageToShow = i.getIntExtra(KEY_IMAGE_TO_SHOW, IMAGE_TO_SHOW);
        Resources res = getResources();
        String resourceName = "main_" + imageToShow;
        int resourceId = res.getIdentifier(resourceName, "drawable", "com.solmera.rainwallpapers");
        view.setImageResource(resourceId);
        
        setContentView(view);

    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
