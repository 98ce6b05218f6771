/*
 * Checks Shapes' grid warp presetWrapping and DodgeImage. The warp tests write each pixel's row
 * and column into its red and green channels, so every output pixel shows where it was sampled.
 * They compare a 4 x 4 set of control points with itself, with a copy moved one node, and with a
 * copy where one inner point is moved.
 */
package com.brinodex.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapesTest {

	private static final int GRID = 10;

	/** 4 x 4 control points spread over the grid, from node 0 to node GRID. */
	private static float[][][] controlPoints() {
		float[][][] p = new float[4][4][2];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++) {
				// i x 10 / 3 puts the points at nodes 0, 3.33, 6.67 and 10, spanning the whole
				// grid.
				p[i][j][0] = i * GRID / 3f;
				p[i][j][1] = j * GRID / 3f;
			}
		return p;
	}

	/** Red is the row and green the column, so each output pixel tells where it was sampled. */
	private static Bitmap coordinates(int w, int h) {
		// Rows and columns stay below 256 in these tests, so each channel holds its coordinate
		// exactly.
		return Bitmaps.of(w, h, (x, y) -> Color.rgb(y, x, 0));
	}

	@Test
	public void presetWrappingWithoutMovementKeepsThePicture() {
		Bitmap src = coordinates(100, 80);
		Bitmap out = new Shapes().presetWrapping(src, controlPoints(), controlPoints(), GRID, 2);

		for (int y = 0; y < 79; y++)
			for (int x = 0; x < 99; x++)
				assertEquals(src.getPixel(x, y), out.getPixel(x, y));
	}

	@Test
	public void presetWrappingByOneGridRowShiftsThePictureDown() {
		Bitmap src = coordinates(100, 80);
		float[][][] moved = controlPoints();
		for (float[][] row : moved)
			for (float[] point : row)
				point[0] += 1;
		Bitmap out = new Shapes().presetWrapping(src, controlPoints(), moved, GRID, 2);

		int shift = 80 / GRID;
		for (int x = 0; x < 99; x++) {
			// Row 0 would sample from above the picture, so it is expected to be black.
			assertEquals(Color.BLACK, out.getPixel(x, 0));
			for (int y = shift; y < 79; y++)
				assertEquals(src.getPixel(x, y - shift), out.getPixel(x, y));
		}
	}

	@Test
	public void presetWrappingStaysContinuousAcrossGridRows() {
		Bitmap src = coordinates(200, 200);
		float[][][] moved = controlPoints();
		moved[1][1][0] += 2;
		moved[1][1][1] += 2;
		Bitmap out = new Shapes().presetWrapping(src, controlPoints(), moved, GRID, 10);

		for (int x = 0; x < 199; x++)
			for (int y = 0; y < 198; y++) {
				int here = out.getPixel(x, y), below = out.getPixel(x, y + 1);
				if (here == Color.BLACK || below == Color.BLACK)
					continue; // sampled outside the picture
				// displacement = position - sampled position, in each direction
				int jumpDown = (y + 1 - Color.red(below)) - (y - Color.red(here));
				int jumpAcross = (x - Color.green(below)) - (x - Color.green(here));
				assertTrue("row " + y + " column " + x, Math.abs(jumpDown) <= 3 && Math.abs(jumpAcross) <= 3);
			}
	}

	@Test
	public void dodgeMultipliesByTheOverlay() {
		Bitmap original = Bitmaps.uniform(4, 4, Color.rgb(128, 90, 60));
		Bitmap out = new Shapes().DodgeImage(original, Bitmaps.uniform(4, 4, Color.rgb(200, 255, 0)));

		Bitmaps.assertEffect("DodgeImage", original, out);
		assertEquals("128 x 200 / 255, white keeps, black gives black", Color.rgb(100, 90, 0), out.getPixel(2, 1));
	}
}
