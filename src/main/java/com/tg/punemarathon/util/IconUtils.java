/*
 * Derives a tab icon's selected and unselected bitmaps from one source bitmap, which is drawn from
 * but never changed.
 */
package com.tg.punemarathon.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Makes the two looks of a tab icon. Both return new bitmaps, so the caller may recycle the
 * source.
 */
public class IconUtils {

	public static Bitmap createSelectedIcon(Resources res, Bitmap icon) {
		return icon.copy(Bitmap.Config.ARGB_8888, false);
	}

	public static Bitmap createUnselectedIcon(Resources res, Bitmap icon) {
		// Same size as the source and drawn at 0,0, so the grey icon lines up with the selected
		// one.
		Bitmap grey = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(),
				Bitmap.Config.ARGB_8888);
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 turns each pixel grey but keeps its alpha, so transparent edges stay
		// transparent.
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(grey).drawBitmap(icon, 0, 0, paint);
		return grey;
	}
}
