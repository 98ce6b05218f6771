/*
 * Checks Finesse's colour adjustments under Robolectric. One test runs 16 adjustments through a
 * common two-bitmap shape and requires each to give an opaque, changed picture of the input's size
 * and config. The other tests use flat 9 x 9 pictures with a known level in every pixel and
 * compare single pixels with values worked out in the messages and comments.
 */
package com.brinodex.effects;

import static org.junit.Assert.assertEquals;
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
public class FinesseTest {

	private final Finesse finesse = new Finesse();

	private static Bitmap flat(int r, int g, int b) {
		return Bitmaps.uniform(9, 9, Color.rgb(r, g, b));
	}

	@Test
	public void everyAdjustmentMakesAnOpaquePictureOfTheInputsSize() {
		Map<String, BiFunction<Bitmap, Bitmap, Bitmap>> adjustments = new LinkedHashMap<>();
		adjustments.put("Quicksharp", (b, b2) -> finesse.Quicksharp(b, 5));
		adjustments.put("Toneup", (b, b2) -> finesse.Toneup(b, 5));
		adjustments.put("Goldify", (b, b2) -> finesse.Goldify(b, 5));
		adjustments.put("Decolor", (b, b2) -> finesse.Decolor(b, 5));
		adjustments.put("Difference", (b, b2) -> finesse.Difference(b, 1.5, 1, 0.5));
		adjustments.put("Browny", (b, b2) -> finesse.Browny(b));
		adjustments.put("Gloom", (b, b2) -> finesse.Gloom(b, 5));
		adjustments.put("Purpletone", (b, b2) -> finesse.Purpletone(b, 5));
		adjustments.put("Enlighten", (b, b2) -> finesse.Enlighten(b, 5));
		adjustments.put("Exposure", (b, b2) -> finesse.Exposure(b, 5));
		adjustments.put("Blues", (b, b2) -> finesse.Blues(b, 5));
		adjustments.put("Reverse", (b, b2) -> finesse.Reverse(b, 5));
		adjustments.put("Sparkle", (b, b2) -> finesse.Sparkle(b, b2, 5));
		adjustments.put("Glow", (b, b2) -> finesse.Glow(b, b2, 5));
		adjustments.put("Lightray", (b, b2) -> finesse.Lightray(b, b2, 5));
		adjustments.put("SliderDodging", (b, b2) -> finesse.SliderDodging(b, b2, 5));

		Bitmap bmp = Bitmaps.spot(), bmp2 = Bitmaps.other();
		adjustments.forEach((name, effect) -> Bitmaps.assertEffect(name, bmp, effect.apply(bmp, bmp2)));
	}

	@Test
	public void boostAlwaysGivesRgb565AndAtMinusTenGrey() {
		Bitmap out = finesse.Boost(Bitmaps.spot(), -10);

		// Boost is expected to return RGB_565 even though Bitmaps builds its input as ARGB_8888.
		assertEquals(Bitmap.Config.RGB_565, out.getConfig());
		assertEquals(40, out.getWidth());
		int pixel = out.getPixel(5, 5);
		// RGB_565 keeps 5 bits of red and blue but 6 bits of green, so a grey can differ between
		// channels by about one 5-bit step of 8, and the check allows for that.
		assertTrue(Math.abs(Color.red(pixel) - Color.green(pixel)) <= 8 && Math.abs(Color.blue(pixel) - Color.green(pixel)) <= 8);
		assertTrue("a colour stays a colour at 0", Color.red(finesse.Boost(flat(240, 40, 40), 0).getPixel(4, 4)) > 200);
	}

	@Test
	public void perPixelRulesFollowTheWorkedExamples() {
		assertEquals("Decolor halves the sum", Color.rgb(150, 150, 150), finesse.Decolor(flat(100, 100, 100), 0).getPixel(4, 4));
		assertEquals("Decolor clamps at 255", Color.WHITE, finesse.Decolor(flat(200, 200, 200), 5).getPixel(4, 4));
		// At value 5 each channel gains 35: 100 becomes 135, 230 becomes 265 and is capped at 255,
		// and 0 becomes 35.
		assertEquals("Exposure adds 25 + 2 x value", Color.rgb(135, 255, 35), finesse.Exposure(flat(100, 230, 0), 5).getPixel(4, 4));
		assertEquals("Reverse at 10 inverts", Color.rgb(5, 155, 225), finesse.Reverse(flat(250, 100, 30), 10).getPixel(4, 4));
		assertEquals("Difference's gamma 2 lifts 64 to 128, gamma 1 keeps", Color.rgb(128, 64, 64),
				finesse.Difference(flat(64, 64, 64), 2, 1, 1).getPixel(4, 4));
		assertEquals("Browny ignores blue", Color.rgb(251, 183, 77), finesse.Browny(flat(128, 128, 0)).getPixel(4, 4));
		assertEquals("Purpletone keeps a grey", Color.rgb(90, 90, 90), finesse.Purpletone(flat(90, 90, 90), 5).getPixel(4, 4));
		// 200 x 128 / 255 is about 100.4, which comes out as 100.
		assertEquals("SliderDodging multiplies", Color.rgb(100, 100, 100),
				finesse.SliderDodging(flat(200, 200, 200), flat(128, 128, 128), 5).getPixel(4, 4));
	}

	@Test
	public void sparkleAndGlowWeighTheSourceByOneMinusValueOverTen() {
		Bitmap src = flat(200, 200, 200), ovr = flat(100, 100, 100);
		// At value 3 the source weighs 0.7: 0.7 x 200 + 0.3 x 100 = 170.
		assertEquals(Color.rgb(170, 170, 170), finesse.Sparkle(src, ovr, 3).getPixel(4, 4));
		// At value 0 the source weighs 1, so the overlay must leave no trace.
		assertTrue(finesse.Sparkle(src, ovr, 0).sameAs(src));
		assertTrue(finesse.Glow(src, ovr, 0).sameAs(src));
		// At value 10 the source weighs 0, so the output equals the overlay.
		assertTrue(finesse.Glow(src, ovr, 10).sameAs(ovr));
	}

	@Test
	public void meanBasedAdjustmentsKeepFlatAreasAndBlackenTheFrame() {
		Bitmap grey = flat(100, 100, 100);
		Bitmap toneup = finesse.Toneup(grey, 3), blues = finesse.Blues(grey, 5), sharp = finesse.Quicksharp(grey, 5);

		assertEquals("Toneup at 3 keeps", Color.rgb(100, 100, 100), toneup.getPixel(4, 4));
		assertEquals("Blues at 5 adds 80 to blue", Color.rgb(100, 100, 180), blues.getPixel(4, 4));
		assertEquals("Quicksharp keeps a flat area", Color.rgb(100, 100, 100), sharp.getPixel(4, 4));
		for (Bitmap out : new Bitmap[] { toneup, blues, sharp })
			assertEquals(Color.BLACK, out.getPixel(0, 4));
		assertEquals("Enlighten at column 1 scales by 1.45, 1.25, 1.05", Color.rgb(145, 125, 105),
				finesse.Enlighten(grey, 3).getPixel(1, 4));
	}

	@Test
	public void gloomTakesTheDarkerOfPixelAndBlur() {
		// The dot's 3 x 3 blur is (8 x 90 + 255) / 9 = 108, darker than 255, so the dot falls to
		// 108. Its neighbour at (3, 4) also blurs to 108 but keeps its own 90, which is darker.
		Bitmap dot = Bitmaps.of(9, 9, (x, y) -> x == 4 && y == 4 ? Color.WHITE : Color.rgb(90, 90, 90));
		Bitmap out = finesse.Gloom(dot, 0); // 3 x 3 blur

		assertEquals("the dot falls to its blur, 975 / 9", Color.rgb(108, 108, 108), out.getPixel(4, 4));
		assertEquals("its neighbour keeps its own level", Color.rgb(90, 90, 90), out.getPixel(3, 4));
		assertEquals(Color.BLACK, out.getPixel(0, 0));
	}

	@Test
	public void reverseBelowTenClampsBrightChannelsAtZero() {
		// At value 5 red 250 is expected to clamp at 0, while green and blue land at 105 and 175.
		assertEquals(Color.rgb(0, 105, 175), finesse.Reverse(flat(250, 100, 30), 5).getPixel(1, 1));
	}

	@Test
	public void toneupOfAFlatPictureIsConstantDownEachColumn() {
		assertTrue(Bitmaps.constantDownEachColumn(finesse.Toneup(Bitmaps.uniform(20, 20, Color.rgb(120, 120, 120)), 5), 1));
	}
}
