/*
 * Checks PositionInit's layout values. Device 1 gets fixed values, device 17 derives them from the
 * display width and height, and an unknown device number returns the same UIPosition object as the
 * previous call, even from another PositionInit, still holding its values.
 */
package com.brinodex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.brinodex.datatypes.UIPosition;
import org.junit.Test;

public class PositionInitTest {

	@Test
	public void fixedTableForADevice() {
		// The expected values are fixed, so a 0 by 0 display still yields them.
		UIPosition pos = new PositionInit().initDevicePosition(1, 0, 0);

		assertEquals(470, pos.getW_ImV());
		assertEquals(525, pos.getH_ImV());
		assertEquals(-500, pos.getTm_topBar());
	}

	@Test
	public void deviceSeventeenScalesFromTheDisplay() {
		UIPosition pos = new PositionInit().initDevicePosition(17, 720, 1280);

		assertEquals(705, pos.getW_ImV());
		assertEquals("720 x 5 / 480 = 7.5", 7, pos.getLm_ImV());
		assertEquals(840, pos.getH_ImV());
		assertEquals(-1120, pos.getTm_topBar());
		assertEquals("13 x 1.5 / 1.6", 12, pos.getModes_textSize());
	}

	@Test
	public void anUnknownDeviceReturnsTheSharedObjectWithTheLastValues() {
		UIPosition last = new PositionInit().initDevicePosition(17, 720, 1280);
		// A fresh PositionInit returns the object filled for device 17, so that object is shared
		// across instances.
		UIPosition unknown = new PositionInit().initDevicePosition(18, 100, 100);

		assertSame(last, unknown);
		assertEquals(705, unknown.getW_ImV());
	}
}
