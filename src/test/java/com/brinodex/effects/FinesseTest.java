package com.brinodex.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinesseTest {

	@Test
	public void reverseBelowTenClampsBrightChannelsAtZero() {
		int out = new Finesse().Reverse(Bitmaps.uniform(3, 3, Color.rgb(250, 100, 30)), 5).getPixel(1, 1);

		assertEquals(Color.rgb(0, 105, 175), out);
	}

	@Test
	public void toneupOfAFlatPictureIsConstantDownEachColumn() {
		assertTrue(Bitmaps.constantDownEachColumn(
				new Finesse().Toneup(Bitmaps.uniform(20, 20, Color.rgb(120, 120, 120)), 5), 1));
	}
}
