/*
 * Checks Filter's effects under Robolectric on small bitmaps built by Bitmaps. One test runs all
 * 31 filters through a common two-bitmap shape and requires each to give an opaque picture of the
 * input's size and config that differs from the input. The other tests cover values that change
 * nothing, window sizes, a mirror axis, flat-area results worked out in the assertion messages,
 * edge filters, and behaviour down each column.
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
public class FilterTest {

	private final Filter filter = new Filter();

	@Test
	public void everyFilterMakesAnOpaquePictureOfTheInputsSize() {
		// A LinkedHashMap runs the filters in the order listed. The BiFunction shape lets the
		// one-picture filters ignore their second argument.
		Map<String, BiFunction<Bitmap, Bitmap, Bitmap>> filters = new LinkedHashMap<>();
		filters.put("Chalkbrush", (b, b2) -> filter.Chalkbrush(b, 5));
		filters.put("Cuttle", (b, b2) -> filter.Cuttle(b, 5));
		filters.put("Emboss", (b, b2) -> filter.Emboss(b, 5));
		filters.put("Classic", (b, b2) -> filter.Classic(b, b2, 5));
		filters.put("Mirror", (b, b2) -> filter.Mirror(b, 5));
		filters.put("Imprint", (b, b2) -> filter.Imprint(b, b2, 5));
		filters.put("Aura", (b, b2) -> filter.Aura(b, 5));
		filters.put("Grungy", (b, b2) -> filter.Grungy(b, b2, 5));
		filters.put("Electra", (b, b2) -> filter.Electra(b, 5));
		filters.put("Glitz", (b, b2) -> filter.Glitz(b, b2, 5));
		filters.put("Flare", (b, b2) -> filter.Flare(b, b2, 5));
		filters.put("Grain", (b, b2) -> filter.Grain(b, 5));
		filters.put("Sinked", (b, b2) -> filter.Sinked(b, b2, 5));
		filters.put("Stroky", (b, b2) -> filter.Stroky(b, b2, 5));
		filters.put("Facade", (b, b2) -> filter.Facade(b, b2, 5));
		filters.put("Oilblur", (b, b2) -> filter.Oilblur(b, 5));
		filters.put("Moony", (b, b2) -> filter.Moony(b, b2, 5));
		filters.put("Oilplate", (b, b2) -> filter.Oilplate(b, b2, 5));
		filters.put("Negative", (b, b2) -> filter.Negative(b, 5));
		filters.put("Shades", (b, b2) -> filter.Shades(b, b2, 5));
		filters.put("Checker", (b, b2) -> filter.Checker(b, b2, 5));
		filters.put("Scratchy", (b, b2) -> filter.Scratchy(b, b2, 5));
		filters.put("Foggy", (b, b2) -> filter.Foggy(b, b2, 5));
		filters.put("Glass", (b, b2) -> filter.Glass(b, 5));
		filters.put("Sundown", (b, b2) -> filter.Sundown(b, b2, 5));
		filters.put("Chrome", (b, b2) -> filter.Chrome(b, 5));
		filters.put("Drizzle", (b, b2) -> filter.Drizzle(b, b2, 5));
		filters.put("Crayon", (b, b2) -> filter.Crayon(b, 5));
		filters.put("Windy", (b, b2) -> filter.Windy(b, 5));
		filters.put("Slate", (b, b2) -> filter.Slate(b, 5));
		filters.put("Snow", (b, b2) -> filter.Snow(b, b2, 5));
		// put replaces an entry that has the same name, so this count catches a name entered
		// twice.
		assertEquals(31, filters.size());

		Bitmap bmp = Bitmaps.spot(), bmp2 = Bitmaps.other();
		// Every filter gets the same spot and other bitmaps. assertEffect checks the size, the
		// config, full opacity and that the output is not the input.
		filters.forEach((name, effect) -> Bitmaps.assertEffect(name, bmp, effect.apply(bmp, bmp2)));
	}

	@Test
	public void valuesThatLeaveThePictureAsItIs() {
		Bitmap bmp = Bitmaps.spot();
		// sameAs demands identical size, config and pixels, so at these values the filters must
		// leave every pixel untouched.
		assertTrue("Cuttle at 0", filter.Cuttle(bmp, 0).sameAs(bmp));
		assertTrue("Flare at 14", filter.Flare(bmp, Bitmaps.other(), 14).sameAs(bmp));
		assertTrue("Grain at 0", filter.Grain(bmp, 0).sameAs(bmp));
	}

	@Test
	public void oilblurSpreadsABrightDotAndCrayonADarkOneOverTheirWindow() {
		// Each picture is grey with a single white or black dot at (7, 7), so how far the dot
		// spreads reveals the window.
		Bitmap bright = Bitmaps.of(15, 15, (x, y) -> x == 7 && y == 7 ? Color.WHITE : Color.GRAY);
		Bitmap dark = Bitmaps.of(15, 15, (x, y) -> x == 7 && y == 7 ? Color.BLACK : Color.GRAY);
		assertTrue(filter.Oilblur(bright, 0).sameAs(bright));
		assertTrue(filter.Crayon(dark, 0).sameAs(dark));

		// value 5: a 5 x 5 window, and a 2-pixel black frame
		Bitmap oil = filter.Oilblur(bright, 5), crayon = filter.Crayon(dark, 5);
		// Rows and columns 2 to 12 lie inside the black frame. Within them exactly the square with
		// dx and dy of at most 2 around the dot takes the dot's colour. On this input Oilblur
		// keeps the brightest pixel of each window and Crayon keeps the darkest.
		for (int y = 2; y < 13; y++)
			for (int x = 2; x < 13; x++) {
				boolean inWindow = Math.abs(x - 7) <= 2 && Math.abs(y - 7) <= 2;
				assertEquals(inWindow ? Color.WHITE : Color.GRAY, oil.getPixel(x, y));
				assertEquals(inWindow ? Color.BLACK : Color.GRAY, crayon.getPixel(x, y));
			}
		// Column 1 and row 13 fall inside the 2-pixel frame.
		assertEquals(Color.BLACK, oil.getPixel(1, 7));
		assertEquals(Color.BLACK, crayon.getPixel(7, 13));
	}

	@Test
	public void mirrorReflectsTheColumnsLeftOfItsAxis() {
		// Red is 5 x the column, which gives each of the 40 columns its own value up to 195, so a
		// reflected column can be recognised by its pixel.
		Bitmap bmp = Bitmaps.of(40, 2, (x, y) -> Color.rgb(5 * x, y, 0));
		Bitmap out = filter.Mirror(bmp, 5); // axis at (40 / 4) x 2.5 = column 25

		// Columns 0 to 26 stay as they were, and columns 27 to 39 show columns 25 down to 13.
		for (int x = 0; x <= 26; x++)
			assertEquals(bmp.getPixel(x, 1), out.getPixel(x, 1));
		for (int d = 1; d <= 13; d++)
			assertEquals(bmp.getPixel(26 - d, 1), out.getPixel(26 + d, 1));
	}

	@Test
	public void flatAreasFollowTheWorkedExamples() {
		Bitmap grey100 = Bitmaps.uniform(20, 20, Color.rgb(100, 100, 100));
		assertEquals("Emboss keeps a flat area at mid grey", Color.rgb(128, 128, 128),
				filter.Emboss(grey100, 10).getPixel(10, 10));
		// Posterising by 36 works per channel: 200 / 36 = 5 gives 180, 100 / 36 = 2 gives 72, and
		// 50 / 36 = 1 gives 36.
		assertEquals("Aura's scale 36 posterises 200 to 180", Color.rgb(180, 72, 36),
				filter.Aura(Bitmaps.uniform(4, 4, Color.rgb(200, 100, 50)), 10).getPixel(1, 1));
		assertEquals("Negative at 5 turns 100 into |255 - 104|", Color.rgb(151, 151, 151),
				filter.Negative(grey100, 5).getPixel(10, 10));
		assertEquals("Negative at 10 folds 255 - 338 back up", Color.rgb(83, 83, 83),
				filter.Negative(Bitmaps.uniform(20, 20, Color.rgb(200, 200, 200)), 10).getPixel(10, 10));
		assertEquals("Glass at 0 halves a flat 120", Color.rgb(60, 60, 60),
				filter.Glass(Bitmaps.uniform(20, 20, Color.rgb(120, 120, 120)), 0).getPixel(10, 10));
		Bitmap chrome = filter.Chrome(Bitmaps.uniform(20, 20, Color.rgb(40, 40, 40)), 0);
		assertEquals("Chrome at 0 turns a minimum of 40 into 200", Color.rgb(200, 200, 200), chrome.getPixel(10, 10));
		assertEquals("Chrome is black within 6 pixels of an edge", Color.BLACK, chrome.getPixel(5, 10));
	}

	@Test
	public void brightFlatAreasAreCappedAtWhiteBeforeThePixelIsPacked() {
		assertEquals("Chrome at 0: a minimum of 100 / 0.2 is capped", Color.WHITE,
				filter.Chrome(Bitmaps.uniform(20, 20, Color.rgb(100, 100, 100)), 0).getPixel(10, 10));
		assertEquals("Slate at 10: 240 x 1.3 is capped at 255, the table's last entry", Color.rgb(240, 240, 240),
				filter.Slate(Bitmaps.uniform(30, 30, Color.rgb(240, 240, 240)), 10).getPixel(15, 15));
	}

	@Test
	public void edgeFiltersDrawNothingOnAFlatAreaAndBlackenTheirFrame() {
		Bitmap flat = Bitmaps.uniform(10, 10, Color.rgb(90, 90, 90));
		// A flat grey of 90 has no gradient anywhere. The centre therefore shows each filter's
		// no-edge colour, and column 0 shows the frame.
		Bitmap chalk = filter.Chalkbrush(flat, 10), electra = filter.Electra(flat, 10);

		assertEquals("Chalkbrush: no gradient gives white", Color.WHITE, chalk.getPixel(5, 5));
		assertEquals("Electra: no gradient gives black", Color.BLACK, electra.getPixel(5, 5));
		assertEquals(Color.BLACK, chalk.getPixel(0, 5));
	}

	@Test
	public void glitzOfAFlatPictureIsConstantDownEachColumn() {
		int grey = Color.rgb(120, 120, 120);
		// With border 1 the helper compares each pixel inside a 1-pixel margin with the pixel
		// below it. Values may change across a row but not down a column.
		assertTrue(Bitmaps.constantDownEachColumn(
				filter.Glitz(Bitmaps.uniform(20, 20, grey), Bitmaps.uniform(20, 20, grey), 5), 1));
	}
}
