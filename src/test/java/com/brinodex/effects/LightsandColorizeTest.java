/*
 * Checks LightsandColorize on flat pictures, where a known starting level makes each change
 * readable from a single pixel. It covers LightNColor's HSV cases and the two point effects Illuma
 * and Dazz.
 */
package com.brinodex.effects;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightsandColorizeTest {

	private final LightsandColorize lights = new LightsandColorize();

	private static Bitmap grey(int level) {
		return Bitmaps.uniform(10, 10, Color.rgb(level, level, level));
	}

	@Test
	public void lightNColorShiftsTheChosenHsvComponent() {
		Bitmaps.assertEffect("LightNColor", Bitmaps.spot(), lights.LightNColor(Bitmaps.spot(), 5, 1));

		// The third argument picks the case. Cases 4 and 5 are both tried at slider 5 on a grey
		// picture.
		assertEquals("case 4 raises value by 75", Color.rgb(175, 175, 175), lights.LightNColor(grey(100), 5, 4).getPixel(5, 5));
		assertEquals("case 5 darkens a value above 50 by 50", Color.rgb(50, 50, 50), lights.LightNColor(grey(100), 5, 5).getPixel(5, 5));
		assertEquals("case 5 leaves a value of 50", Color.rgb(50, 50, 50), lights.LightNColor(grey(50), 5, 5).getPixel(5, 5));
		// saturation 55 + 150 = 205 leaves the other channels at 255 x 50 / 255, truncated to 49
		assertEquals("case 1 saturates a colour", Color.rgb(255, 49, 49),
				lights.LightNColor(Bitmaps.uniform(4, 4, Color.rgb(255, 200, 200)), 10, 1).getPixel(1, 1));
	}

	@Test
	public void illumaBrightensAndDazzDarkensWithDistanceFromThePoint() {
		// 200 x 100: fact 1, and the point moves up by (200 - 100) / 2
		Bitmap photo = Bitmaps.uniform(200, 100, Color.rgb(100, 100, 100));
		Bitmap illuma = lights.Illuma(photo, 100, 100), dazz = lights.Dazz(photo, 100, 100);

		Bitmaps.assertEffect("Illuma", photo, illuma);
		Bitmaps.assertEffect("Dazz", photo, dazz);
		// Pixels 30 away from the shifted point (100, 50) move by 30 levels: Illuma reaches 130
		// and Dazz reaches 70, while the point itself stays at 100.
		assertEquals(Color.rgb(100, 100, 100), illuma.getPixel(100, 50));
		assertEquals(Color.rgb(130, 130, 130), illuma.getPixel(130, 50));
		assertEquals(Color.rgb(70, 70, 70), dazz.getPixel(100, 20));
		assertEquals("clamped at black", Color.BLACK, dazz.getPixel(0, 0));
		// under 100 pixels on the short side fact is still 1
		assertEquals(Color.rgb(103, 103, 103), lights.Illuma(grey(100), 5, 5).getPixel(8, 5));
		assertEquals(Color.rgb(97, 97, 97), lights.Dazz(grey(100), 5, 5).getPixel(8, 5));
	}
}
