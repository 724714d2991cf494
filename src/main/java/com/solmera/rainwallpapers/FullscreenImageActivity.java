package com.solmera.rainwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * One Finger Zoom: shows main_N fitted to the screen, and each long-press on it zooms in by
 * ZOOM_STEP about the point that was pressed.
 */
public class FullscreenImageActivity extends Activity {
	
	protected static final int IMAGE_TO_SHOW = 1;
	protected static final String KEY_IMAGE_TO_SHOW = "com.solmera.rainwallpapers.image_to_show";
	private static final float ZOOM_STEP = 2f;
	
	private ImageView mZoomView;
	private GestureDetector mGestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_image);
        mZoomView = (ImageView) findViewById(R.id.zoomview);
        
        Intent i = getIntent();
        int imageToShow = i.getIntExtra(KEY_IMAGE_TO_SHOW, IMAGE_TO_SHOW);
        Resources res = getResources();
        String resourceName = "main_" + new Integer(imageToShow).toString();
        int resourceId = res.getIdentifier(resourceName, "drawable", "com.solmera.rainwallpapers");
        mZoomView.setImageResource(resourceId);
        
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
        	@Override
        	public boolean onDown(MotionEvent e) {
        		return true;
        	}

        	@Override
        	public void onLongPress(MotionEvent e) {
        		zoomIn(e.getX(), e.getY());
        	}
        });
        mZoomView.setOnTouchListener(new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event) {
        		return mGestureDetector.onTouchEvent(event);
        	}
        });
    }
    
    private void zoomIn(float x, float y) {
    	// Starts from the matrix that shows the image now, fitted or already zoomed.
    	Matrix matrix = new Matrix(mZoomView.getImageMatrix());
    	matrix.postScale(ZOOM_STEP, ZOOM_STEP, x, y);
    	mZoomView.setScaleType(ImageView.ScaleType.MATRIX);
    	mZoomView.setImageMatrix(matrix);
    }
}
