package com.solmera.rainwallpapers;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A Gallery that, in 3D mode, turns each item about its vertical axis by how far it stands from the
 * gallery's centre, up to MAX_ROTATION_ANGLE at the edges; with 3D mode off it is a plain Gallery.
 */
public class WallpaperGallery extends Gallery {
	private static final float MAX_ROTATION_ANGLE = 60f;
	private static final float CAMERA_DISTANCE = 576f;

	private final boolean is3DModeEnabled;

	public WallpaperGallery(Context context, boolean is3DModeEnabled) {
		super(context);
		this.is3DModeEnabled = is3DModeEnabled;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		boolean transformed = super.getChildStaticTransformation(child, t);
		if (!is3DModeEnabled) {
			return transformed;
		}

		// -1 at the left edge, 0 at the centre, 1 at the right edge.
		float galleryCentre = getWidth() / 2f;
		float childCentre = child.getLeft() + child.getWidth() / 2f;
		float offset = Math.max(-1f, Math.min(1f, (childCentre - galleryCentre) / galleryCentre));

		// A turn about the child's own vertical axis, seen in perspective from CAMERA_DISTANCE, that
		// takes the outer edge further away, so that the items on each side face the centre.
		double angle = Math.toRadians(offset * MAX_ROTATION_ANGLE);
		float halfWidth = child.getWidth() / 2f;
		float halfHeight = child.getHeight() / 2f;
		Matrix matrix = t.getMatrix();
		matrix.setValues(new float[] {
				(float) Math.cos(angle), 0, 0,
				0, 1, 0,
				(float) (Math.sin(angle) / CAMERA_DISTANCE), 0, 1 });
		matrix.preTranslate(-halfWidth, -halfHeight);
		matrix.postTranslate(halfWidth, halfHeight);
		t.setTransformationType(Transformation.TYPE_BOTH);
		return true;
	}
}
