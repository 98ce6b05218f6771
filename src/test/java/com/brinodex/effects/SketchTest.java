/*
 * Checks Sketch's drawing effects under Robolectric. All nine must give an opaque, changed picture
 * of the input's size and config. Further tests check grey output, white or black frames, flat
 * pictures, and Inked's line across colour edges, mostly on flat grey pictures whose level makes a
 * pixel's value traceable.
 */
package com.brinodex.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SketchTest {

	private final Sketch sketch = new Sketch();

	private static Bitmap grey(int level) {
		return Bitmaps.uniform(20, 20, Color.rgb(level, level, level));
	}

	/** The rows of column x that are drawn in ink (black), as a string of # and . */
	private static String inkDownColumn(Bitmap bmp, int x) {
		StringBuilder ink = new StringBuilder();
		for (int y = 0; y < bmp.getHeight(); y++)
			ink.append(bmp.getPixel(x, y) == Color.BLACK ? '#' : '.');
		return ink.toString();
	}

	@Test
	public void everySketchMakesAnOpaquePictureOfTheInputsSize() {
		Map<String, BiFunction<Bitmap, Bitmap, Bitmap>> sketches = new LinkedHashMap<>();
		sketches.put("Colorsketch", (b, b2) -> sketch.Colorsketch(b, b2, 5));
		sketches.put("Inked", (b, b2) -> sketch.Inked(b, 9, 5));
		sketches.put("Crosshatch", (b, b2) -> sketch.Crosshatch(b, 5));
		sketches.put("Sketchy", (b, b2) -> sketch.Sketchy(b, 5));
		sketches.put("Medley", (b, b2) -> sketch.Medley(b, b2, 5));
		// Inked and Sketchtone take two numbers, and the first stays at 9 and 10 throughout these
		// tests.
		sketches.put("Sketchtone", (b, b2) -> sketch.Sketchtone(b, 10, 5));
		sketches.put("BlackWhite", (b, b2) -> sketch.BlackWhite(b, 5));
		sketches.put("Tint", (b, b2) -> sketch.Tint(b, 5));
		sketches.put("Montage", (b, b2) -> sketch.Montage(b, 5));

		Bitmap bmp = Bitmaps.spot(), bmp2 = Bitmaps.other();
		sketches.forEach((name, effect) -> Bitmaps.assertEffect(name, bmp, effect.apply(bmp, bmp2)));
	}

	@Test
	public void colorsketchMixesEdgeSourceAndOverlayInsideAWhiteBorder() {
		Bitmap out = sketch.Colorsketch(grey(100), grey(40), 0);

		// 0.4 x 250 + 0.6 x 100 = 160, then 0.85 x 160 + 0.15 x 40 = 142
		assertEquals(Color.rgb(142, 142, 142), out.getPixel(10, 10));
		// Column 0 lies in Colorsketch's border, which is white rather than black.
		assertEquals(Color.WHITE, out.getPixel(0, 10));
	}

	@Test
	public void greySketchesGiveEqualChannels() {
		Bitmap spot = Bitmaps.spot();
		Bitmap[] outs = { sketch.Crosshatch(spot, 5), sketch.BlackWhite(spot, 10), sketch.Montage(spot, 5),
				sketch.Medley(spot, Bitmaps.other(), 5) };
		for (Bitmap out : outs)
			for (int pixel : Bitmaps.pixels(out))
				assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
		// outs[1] is BlackWhite at value 10.
		for (int pixel : Bitmaps.pixels(outs[1]))
			assertTrue("BlackWhite's luma stays under 255", Color.red(pixel) <= 254);
		assertEquals("Medley: no edge over white is 254.97, truncated", Color.rgb(254, 254, 254),
				sketch.Medley(grey(100), grey(255), 0).getPixel(10, 10));
	}

	@Test
	public void sketchyAndSketchtoneTreatAFlatPictureAlikeAcrossIt() {
		Bitmap flat = Bitmaps.uniform(30, 20, Color.rgb(120, 120, 120));
		Bitmap sketchy = sketch.Sketchy(flat, 5), sketchtone = sketch.Sketchtone(flat, 10, 5);

		// On a flat picture columns 5 and 25 have the same surroundings, so equal pixels mean the
		// effect does not vary across the row there.
		assertEquals("Sketchy", sketchy.getPixel(5, 10), sketchy.getPixel(25, 10));
		assertEquals("Sketchtone", sketchtone.getPixel(5, 10), sketchtone.getPixel(25, 10));
	}

	@Test
	public void inkedKeepsTheSmoothedColourInsideASixPixelFrame() {
		Bitmap out = sketch.Inked(grey(200), 9, 5);

		assertEquals("each smoothing tap truncates: 84 / 0.4257", Color.rgb(197, 197, 197), out.getPixel(10, 10));
		// Columns 0 to 5 and rows 14 to 19 belong to the six-pixel frame.
		assertEquals(Color.BLACK, out.getPixel(5, 10));
		assertEquals(Color.BLACK, out.getPixel(10, 14));
	}

	@Test
	public void inkedDrawsTheSameLineForARedAndAGreenEdge() {
		// Both pictures step by the same 100 at row 15, one in red and one in green, with the
		// other channels at 100, so the drawn line should not depend on which channel changed.
		Bitmap red = Bitmaps.of(30, 30, (x, y) -> y < 15 ? Color.rgb(60, 100, 100) : Color.rgb(160, 100, 100));
		Bitmap green = Bitmaps.of(30, 30, (x, y) -> y < 15 ? Color.rgb(100, 60, 100) : Color.rgb(100, 160, 100));

		assertEquals(inkDownColumn(sketch.Inked(green, 9, 5), 15), inkDownColumn(sketch.Inked(red, 9, 5), 15));
	}

	@Test
	public void montageKeepsAFlatAreaAndRefusesSliderThree() {
		Bitmap out = sketch.Montage(grey(100), 10);

		assertEquals(Color.rgb(100, 100, 100), out.getPixel(10, 10));
		assertEquals(Color.BLACK, out.getPixel(0, 10));
		assertThrows(ArithmeticException.class, () -> sketch.Montage(grey(100), 3));
	}
}
