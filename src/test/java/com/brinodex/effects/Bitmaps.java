package com.brinodex.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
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

	/** A 40 x 30 colour gradient with a white 3 x 3 spot around column 20, row 15. */
	static Bitmap spot() {
		return of(40, 30, (x, y) -> Math.abs(x - 20) <= 1 && Math.abs(y - 15) <= 1 ? Color.WHITE
				: Color.rgb(40 + 3 * x, 60 + 2 * y, 100));
	}

	/** A second 40 x 30 photo for the effects that take one. */
	static Bitmap other() {
		return of(40, 30, (x, y) -> Color.rgb(200 - 4 * x, 90, 30 + 5 * y));
	}

	/** out has in's size and config, is opaque everywhere and differs from in. */
	static void assertEffect(String name, Bitmap in, Bitmap out) {
		assertEquals(name, in.getWidth(), out.getWidth());
		assertEquals(name, in.getHeight(), out.getHeight());
		assertEquals(name, in.getConfig(), out.getConfig());
		for (int pixel : pixels(out))
			assertEquals(name, 0xFF, Color.alpha(pixel));
		assertFalse(name, out.sameAs(in));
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
