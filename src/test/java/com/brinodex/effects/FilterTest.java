package com.brinodex.effects;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

	@Test
	public void glitzOfAFlatPictureIsConstantDownEachColumn() {
		int grey = Color.rgb(120, 120, 120);
		assertTrue(Bitmaps.constantDownEachColumn(
				new Filter().Glitz(Bitmaps.uniform(20, 20, grey), Bitmaps.uniform(20, 20, grey), 5), 1));
	}
}
