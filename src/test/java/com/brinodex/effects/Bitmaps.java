package com.brinodex.effects;

import android.graphics.Bitmap;
import java.util.function.IntBinaryOperator;

/** Small input bitmaps made in code, and their pixels. */
final class Bitmaps {

	private Bitmaps() {
	}

	/** A w x h ARGB_8888 bitmap whose pixel at column x, row y is colourAt(x, y). */
	static Bitmap of(int w, int h, IntBinaryOperator colourAt) {
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				pixels[y * w + x] = colourAt.applyAsInt(x, y);
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmp.setPixels(pixels, 0, w, 0, 0, w, h);
		return bmp;
	}

	static Bitmap uniform(int w, int h, int colour) {
		return of(w, h, (x, y) -> colour);
	}

	static int[] pixels(Bitmap bmp) {
		int w = bmp.getWidth(), h = bmp.getHeight();
		int[] pixels = new int[w * h];
		bmp.getPixels(pixels, 0, w, 0, 0, w, h);
		return pixels;
	}

	/** Whether every pixel inside a border of the given width equals the one below it. */
	static boolean constantDownEachColumn(Bitmap bmp, int border) {
		int w = bmp.getWidth(), h = bmp.getHeight();
		for (int y = border; y < h - border - 1; y++)
			for (int x = border; x < w - border; x++)
				if (bmp.getPixel(x, y) != bmp.getPixel(x, y + 1))
					return false;
		return true;
	}
}
