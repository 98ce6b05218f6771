package com.brinodex.effects;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SketchTest {

	/** The rows of column x that are drawn in ink (black), as a string of # and . */
	private static String inkDownColumn(Bitmap bmp, int x) {
		StringBuilder ink = new StringBuilder();
		for (int y = 0; y < bmp.getHeight(); y++)
			ink.append(bmp.getPixel(x, y) == Color.BLACK ? '#' : '.');
		return ink.toString();
	}

	@Test
	public void inkedDrawsTheSameLineForARedAndAGreenEdge() {
		Bitmap red = Bitmaps.of(30, 30, (x, y) -> y < 15 ? Color.rgb(60, 100, 100) : Color.rgb(160, 100, 100));
		Bitmap green = Bitmaps.of(30, 30, (x, y) -> y < 15 ? Color.rgb(100, 60, 100) : Color.rgb(100, 160, 100));

		Sketch sketch = new Sketch();
		assertEquals(inkDownColumn(sketch.Inked(green, 9, 5), 15), inkDownColumn(sketch.Inked(red, 9, 5), 15));
	}
}
