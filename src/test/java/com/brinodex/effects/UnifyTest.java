/*
 * Checks the Unify blends on small pictures of one grey level each. Each case blends a src and a
 * dest, reads the red channel of one pixel and compares it with a number that can be worked by
 * hand from the two levels and the fNumber. One test runs all twenty blends over larger scaled
 * pictures, and the others pin down the weighting curve of each family. Where the worked weight
 * gives a fraction, the expected value drops the fraction rather than rounding it, as with 198.9
 * and 141.8.
 */
package com.brinodex.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnifyTest {

	/**
	 * Matches the shape of every Unify blend method: source, destination, output width and height,
	 * then fNumber. Method references to all of them can then share one map and one helper.
	 */
	private interface Blend {
		Bitmap apply(Bitmap src, Bitmap dest, int width, int height, int fNumber);
	}

	private final Unify unify = new Unify();

	/**
	 * A uniform picture w wide and 20 high. For a grey, red equals the level, so one channel
	 * stands for all three.
	 */
	private static Bitmap grey(int w, int level) {
		return Bitmaps.uniform(w, 20, Color.rgb(level, level, level));
	}

	/** The red level of row 10, column x of blend(src at srcLevel, dest at destLevel). */
	private static int red(Blend blend, int w, int srcLevel, int destLevel, int fNumber, int x) {
		// Row 10 lies inside the fixed 20-row height, and x must be below w.
		return Color.red(blend.apply(grey(w, srcLevel), grey(w, destLevel), w, 20, fNumber).getPixel(x, 10));
	}

	@Test
	public void everyBlendMakesAnOpaquePictureOfTheRequestedSize() {
		// LinkedHashMap keeps insertion order, so the blends run in the order listed and the first
		// failure reported is the earliest one listed.
		Map<String, Blend> blends = new LinkedHashMap<>();
		blends.put("CocktailNormal", unify::CocktailNormalBlending);
		blends.put("CocktailSoftlight", unify::CocktailSoftlightBlending);
		blends.put("CocktailScreen", unify::CocktailScreenBlending);
		blends.put("CocktailOverlay", unify::CocktailOverlayBlending);
		blends.put("CocktailMultiply", unify::CocktailMultiplyBlending);
		blends.put("MixNormal", unify::MixNormalBlending);
		blends.put("MixSoftlight", unify::MixSoftlightBlending);
		blends.put("MixScreen", unify::MixScreenBlending);
		blends.put("MixOverlay", unify::MixOverlayBlending);
		blends.put("MixMultiply", unify::MixMultiplyBlending);
		blends.put("BlendstripNormal", unify::BlendstripNormalBlending);
		blends.put("BlendstripSoftlight", unify::BlendstripSoftlightBlending);
		blends.put("BlendstripScreen", unify::BlendstripScreenBlending);
		blends.put("BlendstripOverlay", unify::BlendstripOverlayBlending);
		blends.put("BlendstripMultiply", unify::BlendstripMultiplyBlending);
		blends.put("MidmixNormal", unify::MidmixNormalBlending);
		blends.put("MidmixSoftlight", unify::MidmixSoftlightBlending);
		blends.put("MidmixScreen", unify::MidmixScreenBlending);
		blends.put("MidmixOverlay", unify::MidmixOverlayBlending);
		blends.put("MidmixMultiply", unify::MidmixMultiplyBlending);

		// large enough for the radial weights, which are capped at 1 near the centre, to fall
		Bitmap src = Bitmap.createScaledBitmap(Bitmaps.spot(), 400, 300, true);
		// dest is scaled to the same 400 by 300 as src and as the requested output size.
		Bitmap dest = Bitmap.createScaledBitmap(Bitmaps.other(), 400, 300, true);
		// The name travels with each check so that a failure tells which blend broke. fNumber 5
		// sits mid-way in the 0 to 10 range the other tests use.
		blends.forEach((name, blend) -> Bitmaps.assertEffect(name, src, blend.apply(src, dest, 400, 300, 5)));
	}

	@Test
	public void cocktailNormalWeighsSrcByFNumberOverTenAndScales() {
		Bitmap src = Bitmaps.spot(), dest = Bitmaps.other();

		// With weight 7 / 10 on src, 200 × 0.7 + 100 × 0.3 = 170.
		assertEquals(170, red(unify::CocktailNormalBlending, 20, 200, 100, 7, 5));
		// The two ends of the range: fNumber 10 gives src alone and 0 gives dest alone, compared
		// pixel by pixel with sameAs.
		assertTrue(unify.CocktailNormalBlending(src, dest, 40, 30, 10).sameAs(src));
		assertTrue(unify.CocktailNormalBlending(src, dest, 40, 30, 0).sameAs(dest));
		// Asking for 80 by 60 shows that the output takes the requested size, not the size of the
		// inputs.
		Bitmap scaled = unify.CocktailNormalBlending(src, dest, 80, 60, 5);
		assertEquals(80, scaled.getWidth());
		assertEquals(60, scaled.getHeight());
	}

	@Test
	public void cocktailModesFollowTheirWorkedCases() {
		assertEquals("softlight pulls 127 down", 63, red(unify::CocktailSoftlightBlending, 20, 0, 127, 0, 5));
		assertEquals("softlight under white keeps 127", 127, red(unify::CocktailSoftlightBlending, 20, 255, 127, 0, 5));
		assertEquals("screen at F 0.5", 90, red(unify::CocktailScreenBlending, 20, 200, 100, 5, 5));
		assertEquals("overlay multiplies below 128", 78, red(unify::CocktailOverlayBlending, 20, 200, 100, 0, 5));
		assertEquals("overlay screens from 128", 165, red(unify::CocktailOverlayBlending, 20, 100, 200, 0, 5));
		// 200 × 200 / 255 is 156.9, halved to 78.4 and expected as 78.
		assertEquals("halved multiply", 78, red(unify::CocktailMultiplyBlending, 20, 200, 200, 0, 5));
		// 255 × 255 / 255 is 255, halved to 127.5 and expected as 127.
		assertEquals("halved multiply of white", 127, red(unify::CocktailMultiplyBlending, 20, 255, 255, 0, 5));
	}

	@Test
	public void mixIsLogisticAcrossTheColumns() {
		// width 120: the middle column is 60, and F = 0.989 fifty columns to its right
		assertEquals(150, red(unify::MixNormalBlending, 120, 200, 100, 10, 60));
		// 200 × 0.989 + 100 × 0.011 = 198.9, expected as 198.
		assertEquals(198, red(unify::MixNormalBlending, 120, 200, 100, 10, 110));
		// Fifty columns left of the middle the weight mirrors to 0.011, giving 101.1, expected as
		// 101.
		assertEquals(101, red(unify::MixNormalBlending, 120, 200, 100, 10, 10));
		// At fNumber 0 the weight stays 0.5 even fifty columns out, so the mix is 150.
		assertEquals("fNumber 0 is an even mix everywhere", 150, red(unify::MixNormalBlending, 120, 200, 100, 0, 110));
	}

	@Test
	public void blendstripIsAGaussianStripAroundTheMiddleColumn() {
		// F = 0.418 at the middle column 120 and 0.0028 a hundred columns away
		assertEquals(141, red(unify::BlendstripNormalBlending, 240, 200, 100, 10, 120));
		// At the middle, 200 × 0.418 + 100 × 0.582 = 141.8 gives 141. A hundred columns out, 200 ×
		// 0.0028 + 100 × 0.9972 = 100.28, so only dest shows.
		assertEquals(100, red(unify::BlendstripNormalBlending, 240, 200, 100, 10, 220));
	}

	@Test
	public void midmixIsAGaussianAroundTheCentre() {
		// Column 10, row 10 is the centre of the 20 by 20 picture. There 200 × 3/7 + 100 × 4/7 =
		// 142.9, expected as 142.
		assertEquals("A = 3 / 7 at fNumber 10", 142, red(unify::MidmixNormalBlending, 20, 200, 100, 10, 10));
		// At fNumber 0 the centre weight reaches its cap, so src's 200 shows unmixed.
		assertEquals("A capped at 1 at fNumber 0", 200, red(unify::MidmixNormalBlending, 20, 200, 100, 0, 10));
		// With dest at 0 only src's share is left, and 100 is half of 200.
		assertEquals("screen at the centre halves src", 100, red(unify::MidmixScreenBlending, 20, 200, 0, 10, 10));
	}
}
