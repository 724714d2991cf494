package com.solmera.rainwallpapers;

import android.app.Activity;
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
	
	private static final float ZOOM_STEP = 2f;
	
	private ImageView mZoomView;
	private GestureDetector mGestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_image);
        mZoomView = (ImageView) findViewById(R.id.zoomview);
        
        // The same extra and default as the legacy activity, and main_N found by name as there.
        int imageToShow = getIntent().getIntExtra(FullscreenImageActivityLegacyMode.KEY_IMAGE_TO_SHOW,
        		FullscreenImageActivityLegacyMode.IMAGE_TO_SHOW);
        mZoomView.setImageResource(getResources().getIdentifier("main_" + imageToShow, "drawable",
        		"com.solmera.rainwallpapers"));
        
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
