/*
 * Supplies the thumbnails for a Gallery. The constructor reads the screen density and the theme's
 * gallery item background once. getView then builds an ImageView for a position from the id list
 * it was given. getItem returns the drawable id itself, and getItemId returns the position.
 */
package com.solmera.rainwallpapers;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The gallery's adapter: one ImageView for each drawable id in imageIds, in that order, sized in dp
 * and drawn over the theme's gallery item background.
 */
public class ThumbnailAdapter extends BaseAdapter {
	private static final int THUMBNAIL_WIDTH_DP = 100;
	private static final int THUMBNAIL_HEIGHT_DP = 160;

	private Context mContext;
	private ArrayList<Integer> mImageIds;
	private int mGalleryItemBackground;
	private float scale;

	public ThumbnailAdapter(Context context, WallpaperActivity activity, ArrayList<Integer> imageIds) {
		mContext = context;
		mImageIds = imageIds;
		// Pixels per dp, kept so getView can turn the dp sizes into pixels.
		scale = context.getResources().getDisplayMetrics().density;

		TypedArray a = activity.obtainStyledAttributes(R.styleable.GalleryTheme);
		// The background comes from the activity's theme. It is 0 if the theme lacks the
		// attribute, and setBackgroundResource(0) then sets no background.
		mGalleryItemBackground = a.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 0);
		a.recycle();
	}

	public int getCount() {
		return mImageIds.size();
	}

	public Object getItem(int position) {
		return mImageIds.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mImageIds.get(position));
		// FIT_XY stretches the image to the whole box, so the 100 by 160 dp shape wins over the
		// image's own aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Adding 0.5 before the truncating cast rounds to the nearest pixel. At density 1.5 the
		// width is 150.5, giving 150, and the height is 240.5, giving 240.
		imageView.setLayoutParams(new Gallery.LayoutParams((int) (THUMBNAIL_WIDTH_DP * scale + 0.5f),
				(int) (THUMBNAIL_HEIGHT_DP * scale + 0.5f)));
		imageView.setBackgroundResource(mGalleryItemBackground);
		return imageView;
	}
}
