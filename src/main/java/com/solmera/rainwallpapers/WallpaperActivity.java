/*
 * Shows a horizontal gallery of the app's bundled images and lets the user view one fullscreen,
 * set it as wallpaper or share it. onCreate reads preferences, builds the gallery from drawables
 * named main_1 to main_N, wires the buttons and starts ads. The gallery's selection listener keeps
 * mImagePosition current. The wallpaper, share and save actions all read that zero-based index and
 * pass it on as a one-based image number. SoundController and Vibrator are held in static fields
 * and are set up in onCreate before any click handler can run.
 */
package com.solmera.rainwallpapers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.activities.BetterDefaultActivity;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WallpaperActivity extends BetterDefaultActivity {
	private static final boolean AD_TEST_ENABLED = false;
	private static final String CLIENT_ID = "ca-mb-app-pub-XXXXXXXXXXXXXXXX";
	private static final String COMPANY_NAME = "Sample Studio";
	private static final boolean IS_3D_MODE_ENABLED_BY_DEFAULT = true;
	private static final boolean IS_SOUND_ENABLED_BY_DEFAULT = false;
	
	private static Vibrator mVibrator;
	private static SoundController mSoundController;
	
	private static final int DIALOG_FIRST_TIME = 0;
	private static final int DIALOG_HOW_TO = 1;	
	
	private static String APP_NAME = null;
	private static String KEYWORDS = "wallpaper, theme";
	private static String CHANNEL_ID = null;
	
	private float scale;
	
	private int mImagePosition = 1;
	
	private Context mContext;
	private Resources mResources;
	private Dialog mDialog;
	private View.OnClickListener mDialogOnClickListener;
	private View.OnClickListener mShareOnClickListener;
	
	private WallpaperGallery gallery;
	private ThumbnailAdapter thumbnailAdapter;
	private SharedPreferences prefs;
	private boolean is3DModeEnabled;
	private boolean isFirstTimeOpened;
	private boolean isSoundEnabled;
	
	/**
	 * Drawable ids in display order; index 0 holds main_1, so gallery position p maps to image
	 * number p + 1.
	 */
	public ArrayList<Integer> imageIds = new ArrayList<Integer>();

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        mDialogOnClickListener = new View.OnClickListener() {
        	public void onClick(View v) {
        		mDialog.cancel();
        	}
        };
        
        // Share action: copies the selected image to external storage first, then offers that file
        // to any app that accepts ACTION_SEND with image/jpeg.
        mShareOnClickListener = new View.OnClickListener() {
    		public void onClick(View v) {
    			// play sound.
    			mSoundController.playConfirm();
    			
    			String absolutePath = saveCurrentImageToSDCard();
    			// Nothing is offered when the image could not be saved.
    			if (absolutePath == null) {
    				return;
    			}
    			
    			String url = "file://" + absolutePath;
    			Intent shareIntent = new Intent(Intent.ACTION_SEND);
    			shareIntent.setType("image/jpeg");
    			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
    			mContext.startActivity(Intent.createChooser(shareIntent, "Share Wallpaper"));
    		}	
        };
        
        // Initialize context, resources and the vibrator.
        mContext = this;
        mResources = getResources();
        // Density factor used to convert dp spacing to pixels in initializeGallery.
        scale = mResources.getDisplayMetrics().density;
        // Volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        
        // Load preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        isSoundEnabled = prefs.getBoolean("sound_enabled", IS_SOUND_ENABLED_BY_DEFAULT);
        is3DModeEnabled = prefs.getBoolean("3d_mode", IS_3D_MODE_ENABLED_BY_DEFAULT);
        isFirstTimeOpened = prefs.getBoolean("first_time", true);
        
        // Display a dialog on the first time the app is launched only.
        if (isFirstTimeOpened) {
        	// Mark that this is not the first time to prevent this from popping up twice!
        	prefs.edit().putBoolean("first_time", false).commit();
        	showDialog(DIALOG_FIRST_TIME);
        }
		
        // Must exist before initializeButtons, whose listeners call it; the sound flag read from
        // preferences is passed in here.
        mSoundController = new SoundController();
        mSoundController.initSounds(mContext, isSoundEnabled);
		
		initializeGallery();
		initializeButtons();
		
		// Initialize app name, keywords and channel for google ads.
		APP_NAME = getString(R.string.app_name);
		KEYWORDS = getString(R.string.keywords);
		CHANNEL_ID = getString(R.string.channel);
		
		// Runs after the three static ad fields above are filled from resources, because the
		// AdSenseSpec reads them.
		initializeAds();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	mSoundController.release();
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
		// Each known id builds a fresh Dialog into mDialog, and its confirm button uses
		// mDialogOnClickListener to cancel mDialog; unknown ids return null.
		switch (id) {
		
		case DIALOG_FIRST_TIME:
			mDialog = new Dialog(mContext);
			mDialog.setContentView(R.layout.first_time);
			mDialog.setTitle("Welcome");
			TextView text1 = (TextView) mDialog.findViewById(R.id.text);
			String html1 = "Thanks for choosing this app!<br><br>" +
					"Here are some things you can do:<br><br>" +
					"<b>One Finger Zoom</b><br>" +
					"Long-press on any image to enter One Finger Zoom mode. Then long-press again anywhere on the image to zoom in.<br><br>" +
					"<b>Settings</b><br>" +
					"Hit the menu key to open settings where you can configure the app.<br><br>" +
					"Enjoy!";
			text1.setText(Html.fromHtml(html1));			
			Button confirmButtonFirstTime = (Button) mDialog.findViewById(R.id.confirm);
			confirmButtonFirstTime.setOnClickListener(mDialogOnClickListener);
			
			break;
		
		case DIALOG_HOW_TO:
			mDialog = new Dialog(mContext);
			mDialog.setContentView(R.layout.how_to);
			mDialog.setTitle("How To Use");
			TextView textHowTo = (TextView) mDialog.findViewById(R.id.text);
			String html2 = "<b>One Finger Zoom</b><br>" +
					"Long-press on any image to enter One Finger Zoom mode. Then long-press again anywhere on the image to zoom in.<br><br>" +
					"<b>Settings</b><br>" +
					"Hit the menu key to open settings where you can configure the app.";
			textHowTo.setText(Html.fromHtml(html2));			
			Button confirmButtonHowTo = (Button) mDialog.findViewById(R.id.confirm);
			confirmButtonHowTo.setOnClickListener(mDialogOnClickListener);
			
			break;

		default:
			mDialog = null;
		}

		return mDialog;
    }
    
    /**
     * Keeps only ASCII letters and digits by joining every alphanumeric run, so the result has no
     * spaces, separators or punctuation; e.g. "Rain Walls!" gives "RainWalls", and input with no
     * such characters gives an empty string.
     */
    private String sanitize(String s) {
		String sanitized = new String();
		
		Pattern p = Pattern.compile("[A-Za-z0-9]+");
		Matcher m = p.matcher(s);
		while (m.find())
			sanitized += m.group();
		
		return sanitized;	
	}
    
    private void makeToast(CharSequence text) {
		int duration;
		// Text longer than 30 characters uses LENGTH_LONG; 30 or fewer uses LENGTH_SHORT.
		if (text.length() > 30) {
			duration = Toast.LENGTH_LONG;
		}
		else {
			duration = Toast.LENGTH_SHORT;
		}
		Toast toast = Toast.makeText(mContext, text, duration);
		toast.show();
	}
    
    private void setCurrentImageAsWallpaper() {
		// API level 5 and up uses SetWallpaperActivity, older levels the legacy activity; both
		// receive the one-based image number, e.g. gallery position 2 sends 3.
		if (WallpaperApplication.getInstance().SDK_VERSION >= Build.VERSION_CODES.ECLAIR) {
			Intent intent = new Intent(this, SetWallpaperActivity.class);
			intent.putExtra("com.solmera.rainwallpapers.image_to_set", mImagePosition + 1);
			mVibrator.vibrate(50);
			mContext.startActivity(intent);
			makeToast(getString(R.string.toast_success));		
		}
		else {
			Intent intent = new Intent(this, SetWallpaperActivityLegacy.class);
			intent.putExtra("com.solmera.rainwallpapers.image_to_set", mImagePosition + 1);
			mVibrator.vibrate(50);
			mContext.startActivity(intent);
			makeToast(getString(R.string.toast_success));		
		}
	}
    
    private void initializeGallery() {
    	// number_of_images is a string resource parsed as an int, so a non-numeric value throws
    	// here. Images are looked up by name main_1 through main_N, which keeps ids in that order;
    	// a name with no drawable yields id 0 from getIdentifier and is still added.
    	int numberOfImages = Integer.parseInt(mContext.getString(R.string.number_of_images));
		Resources r = mContext.getResources();
		String packageName = mContext.getString(R.string.package_name);
		for (int i = 1; i <= numberOfImages; i++) {
			// API: int getIdentifier (String name, String defType, String defPackage)
			int image = r.getIdentifier("main_" + i, "drawable", packageName);
			imageIds.add(image);
		}
		
		thumbnailAdapter = new ThumbnailAdapter(mContext, this, imageIds);

    	LinearLayout thumbnailsWrapper = (LinearLayout) findViewById(R.id.thumbnails_wrapper);
    	gallery = new WallpaperGallery(mContext, is3DModeEnabled);
    	gallery.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    	gallery.setAdapter(thumbnailAdapter);
    	gallery.setAnimationDuration(500);
    	// Converts dp to px with rounding. At scale 1.5, 15 dp gives (int)(22.5 + 0.5) = 23 px,
    	// while -40 dp gives (int)(-59.5) = -59 because the cast truncates toward zero. Negative
    	// spacing makes items overlap in 3D mode.
    	if (is3DModeEnabled) {
    		gallery.setSpacing((int) (-40 * scale + 0.5f));
    	}
    	else {
    		gallery.setSpacing((int) (15 * scale + 0.5f));
    	}
    	// Starts on the second item without animation, which matches the initial mImagePosition of
    	// 1.
    	gallery.setSelection(1, false);
    	// Selection callbacks fire only once a fling settles, so mImagePosition is not updated for
    	// each item passed during the fling.
    	gallery.setCallbackDuringFling(false);
    	gallery.setOnItemLongClickListener(new WallpaperOnItemLongClickListener());
    	gallery.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// The only place mImagePosition changes after construction.
				mImagePosition = position;
				mSoundController.playOnItemSelected();
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
    	});
    	thumbnailsWrapper.addView(gallery);
    }
    
    private void initializeButtons() {
    	// Set as wallpaper button.
		Button setAsWallpaperButton = (Button) findViewById(R.id.set_as_wallpaper);
		setAsWallpaperButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// play sound.
				mSoundController.playConfirm();
				
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				// Not cancelable, so the user must answer Yes or No. Yes starts the wallpaper
				// activity; No only plays a sound and shows a toast.
				builder.setMessage(getString(R.string.wallpaper_dialog_message))
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Vibrates and shows the success toast itself.
								setCurrentImageAsWallpaper();
								
								// Play sound.
								mSoundController.playSuccess();
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								
								// Play sound.
								mSoundController.playCancel();
								
								makeToast(getString(R.string.toast_cancel));
							}
				});
				AlertDialog alert = builder.create();
				alert.setTitle(getString(R.string.wallpaper_dialog_title));
				alert.show();
			}
		});
		
		// Share Button.
		Button shareButton = (Button) findViewById(R.id.share);
		shareButton.setOnClickListener(mShareOnClickListener);
    }
    
    private void initializeAds() {
    	GoogleAdView googleAdView = (GoogleAdView) findViewById(R.id.adview);
		
		// CLIENT_ID and the company name are constants, while the app name, keywords and channel
		// come from the static fields filled in onCreate. Ads are text-only, with test mode off.
		AdSenseSpec adSenseSpec = new AdSenseSpec(CLIENT_ID)
		               .setCompanyName(COMPANY_NAME)
		               .setAppName(APP_NAME)
		               .setKeywords(KEYWORDS)
		               .setChannel(CHANNEL_ID)
		               .setAdTestEnabled(AD_TEST_ENABLED)
		               .setAdType(AdSenseSpec.AdType.TEXT);		
		googleAdView.showAds(adSenseSpec);
    }
    
    /** Save current image to the SD card; returns its path, or null when it could not be saved. */
	public String saveCurrentImageToSDCard() {
		// The file name is the one-based image number, e.g. position 2 gives wallpaper3.jpg;
		// sanitize leaves it unchanged because it is already alphanumeric.
		String imageName = "wallpaper" + (mImagePosition + 1);
		String fileName = sanitize(imageName) + ".jpg";
		
		// When storage is not mounted, a toast is shown and nothing is saved.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			makeToast(getString(R.string.error_accessing_sd_card));
			return null;
		}
		File root = Environment.getExternalStorageDirectory();
		// Target directory is <external root>/wallpapers/<company>/<app>/, with the company and
		// app names reduced to letters and digits.
		String workDirectory = root.getAbsolutePath() + File.separator
								+ "wallpapers" + File.separator
								+ sanitize(getString(R.string.company_name))
								+ File.separator
								+ sanitize(getString(R.string.app_name))
								+ File.separator;

		// Reads the drawable at the zero-based index that mImagePosition holds.
		InputStream inputStream = mResources.openRawResource(imageIds.get(mImagePosition));
	
		File imageDirectory = new File(workDirectory);
		// mkdirs also creates any missing parent folders.
		if (!imageDirectory.exists()) {
			imageDirectory.mkdirs();
		}
		File imageFile = new File(workDirectory + fileName);
		if (!imageFile.exists()) {
			try {
				imageFile.createNewFile();		
			} catch (IOException e) {
				makeToast(getString(R.string.error_writing_to_sd_card));
			}
		}
		// Copies in 1 KB chunks until read returns -1 at end of stream; both streams are closed
		// either way. A failure is reported by toast, and null is returned.
		try (inputStream; OutputStream outputStream = new FileOutputStream(imageFile)) {
			byte[] buffer = new byte[1024];
			int length = 0;
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
		} catch (IOException e) {
			makeToast(getString(R.string.error_writing_to_sd_card));
			return null;
		}
		return imageFile.getAbsolutePath();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent settingsActivity;
		
	    // Unknown items fall through; true is returned for every item.
	    switch (item.getItemId()) {	        
	    case R.id.menuHowTo: 
	    	showDialog(DIALOG_HOW_TO);	    	
	        break;

	    case R.id.menuPrefs: 
	    	settingsActivity = new Intent(getBaseContext(), Prefs.class);
	    	startActivity(settingsActivity);
	        break;
	    }
	    return true;
	}
	
	/**
	 * A long-press opens the pressed item fullscreen, using its own position rather than the
	 * current selection.
	 */
	private final class WallpaperOnItemLongClickListener implements OnItemLongClickListener {
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			try {
				Intent intent;
				// API level 4 and up uses FullscreenImageActivity, lower levels the legacy one;
				// the extra is again position + 1.
				if (WallpaperApplication.getInstance().SDK_VERSION >= Build.VERSION_CODES.DONUT) {
					intent = new Intent(WallpaperActivity.this, FullscreenImageActivity.class);
				}
				else {
					intent = new Intent(WallpaperActivity.this, FullscreenImageActivityLegacyMode.class);
				}
				intent.putExtra("com.solmera.rainwallpapers.image_to_show", position + 1);			
				mVibrator.vibrate(50);
				mContext.startActivity(intent);
			}
			catch (Exception e) {
				// Any failure while building or starting the intent is logged and swallowed.
				Log.e("MyTag", "Failure to get drawable id.", e);
			}
			// Returning false leaves the long-press event unconsumed.
			return false;
		}
	}    
}
