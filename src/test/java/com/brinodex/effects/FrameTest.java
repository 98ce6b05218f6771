/*
 * Checks Frame's three borders on a flat 100 x 80 picture of colour PHOTO. Any pixel still of that
 * colour was left alone, and any black pixel was masked.
 */
package com.brinodex.effects;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

	private static final int PHOTO = Color.rgb(30, 160, 90);

	private final Frame frame = new Frame();

	private static Bitmap photo() {
		return Bitmaps.uniform(100, 80, PHOTO);
	}

	@Test
	public void frameInBlackensABorderOf18PixelsPerStep() {
		Bitmap out = frame.FrameIn(photo(), 1);

		Bitmaps.assertEffect("FrameIn", photo(), out);
		// At value 1 the border is black through column 17 on the left, from column 83 on the
		// right, and from row 63 at the bottom.
		assertEquals(Color.BLACK, out.getPixel(17, 40));
		assertEquals(PHOTO, out.getPixel(18, 40));
		assertEquals(PHOTO, out.getPixel(82, 62));
		assertEquals(Color.BLACK, out.getPixel(83, 40));
		assertEquals(Color.BLACK, out.getPixel(50, 63));
	}

	@Test
	public void radialKeepsADiscThatShrinksAsTheValueGrows() {
		Bitmap out = frame.Radial(photo(), 9); // radius 350 - 315 = 35 around (50, 40)

		Bitmaps.assertEffect("Radial", photo(), out);
		assertEquals(PHOTO, out.getPixel(50, 40));
		assertEquals(PHOTO, out.getPixel(85, 40));
		// (86, 40) lies 36 from the centre and (75, 65) lies sqrt(625 + 625), about 35.4, from it,
		// so both fall outside the radius of 35.
		assertEquals(Color.BLACK, out.getPixel(86, 40));
		assertEquals(Color.BLACK, out.getPixel(75, 65));
	}

	@Test
	public void circularRoundsEachCornerBy20PixelsPerStep() {
		Bitmap out = frame.Circular(photo(), 1);

		Bitmaps.assertEffect("Circular", photo(), out);
		assertEquals(Color.BLACK, out.getPixel(10, 10));
		assertEquals(Color.BLACK, out.getPixel(99, 79));
		assertEquals(Color.BLACK, out.getPixel(85, 5));
		assertEquals(PHOTO, out.getPixel(21, 0));
		assertEquals(PHOTO, out.getPixel(50, 40));
	}
}
