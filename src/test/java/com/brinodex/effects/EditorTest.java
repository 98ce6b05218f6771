/*
 * Checks Editor's photo edits and touch helpers under Robolectric, with ShadowFaceDetector
 * registered as a shadow so tests hand in faces through addFace. Each test builds a small bitmap,
 * matrix or motion event, calls one Editor method and compares chosen pixels or values with
 * numbers worked out beforehand. The shadow keeps its faces in static state shared by all tests,
 * so it is cleared before each one.
 */
package com.brinodex.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import com.brinodex.stubs.ShadowFaceDetector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFaceDetector.class)
public class EditorTest {

	@Before
	public void noFacesHandedIn() {
		// Without this, faces added by the outlining test could still be present when the no-face
		// test runs.
		ShadowFaceDetector.reset();
	}

	private static Bitmap plainPhoto() {
		Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.RGB_565);
		photo.eraseColor(Color.BLUE);
		return photo;
	}

	@Test
	public void redEyeRemovalOutlinesEachFace() {
		ShadowFaceDetector.addFace(30, 30, 10);
		ShadowFaceDetector.addFace(70, 50, 8);
		Bitmap out = new Editor().redEyeRemoval(plainPhoto());

		assertEquals(100, out.getWidth());
		assertEquals(80, out.getHeight());
		assertEquals(Bitmap.Config.RGB_565, out.getConfig());
		// These points lie the third addFace argument away from each centre, to the left, right,
		// top and bottom: 10 pixels for the face at (30, 30) and 8 for the one at (70, 50).
		int[][] edges = { { 20, 30 }, { 40, 30 }, { 30, 20 }, { 30, 40 }, { 62, 50 }, { 78, 50 }, { 70, 42 }, { 70, 58 } };
		for (int[] edge : edges)
			assertEquals(Color.GREEN, out.getPixel(edge[0], edge[1]));
		// Both centres and three points away from either face must stay blue, so only the outline
		// points change.
		int[][] photo = { { 30, 30 }, { 70, 50 }, { 5, 5 }, { 50, 70 }, { 95, 30 } };
		for (int[] inOrOut : photo)
			assertEquals(Color.BLUE, out.getPixel(inOrOut[0], inOrOut[1]));
	}

	@Test
	public void redEyeRemovalWithoutFacesCopiesThePhoto() {
		Bitmap photo = plainPhoto();
		// sameAs compares size, config and every pixel, so with no faces the result must equal the
		// input exactly.
		assertTrue(photo.sameAs(new Editor().redEyeRemoval(photo)));
	}

	@Test
	public void rotateTurnsAQuarterClockwise() {
		// A 20 x 20 red block marks the top-left corner. A clockwise quarter turn sends (x, y) to
		// (479 - y, x), so the block covers columns 460 to 479 and rows 0 to 19, and (10, 10)
		// lands at (469, 10), near the checked (470, 10).
		Bitmap photo = Bitmaps.of(640, 480, (x, y) -> x < 20 && y < 20 ? Color.RED : Color.BLUE);
		Bitmap out = new Editor().Rotate(photo);

		assertEquals(480, out.getWidth());
		assertEquals(640, out.getHeight());
		assertEquals("the top-left corner goes to the top right", Color.RED, out.getPixel(470, 10));
		assertEquals(Color.BLUE, out.getPixel(10, 10));
	}

	@Test
	public void enhanceKeepsFlatAreasSharpensEdgesAndBlacksTheBorder() {
		Bitmap edge = Bitmaps.of(10, 10, (x, y) -> x < 5 ? Color.rgb(100, 100, 100) : Color.rgb(200, 200, 200));
		Bitmap out = new Editor().Enhance(edge, 9);

		// Columns 2 and 7 have equal neighbours on both sides and keep their grey. Columns 4 and 5
		// flank the step at column 5 and overshoot to black and white.
		assertEquals(Color.rgb(100, 100, 100), out.getPixel(2, 5));
		assertEquals(Color.rgb(200, 200, 200), out.getPixel(7, 5));
		assertEquals("900 - 600 - 400 is clamped", Color.BLACK, out.getPixel(4, 5));
		assertEquals("1800 - 1200 - 200 is clamped", Color.WHITE, out.getPixel(5, 5));
		assertEquals(Color.BLACK, out.getPixel(0, 5));
		assertEquals(Color.BLACK, out.getPixel(7, 9));
	}

	@Test
	public void overlayManipulationBrightensOutsideTheRadiusBySquaredDistance() {
		Bitmap photo = Bitmaps.uniform(200, 100, Color.rgb(100, 100, 100));
		Bitmap out = new Editor().overlayManipulation(photo, 40, 30, 60, 70, 30);

		// Columns 50 and 75 of row 50 stay at 100, while column 150 gains 51 in every channel.
		assertEquals(Color.rgb(100, 100, 100), out.getPixel(50, 50));
		assertEquals(Color.rgb(100, 100, 100), out.getPixel(75, 50));
		assertEquals("100 x 100 x 0.0051 = 51", Color.rgb(151, 151, 151), out.getPixel(150, 50));
	}

	@Test
	public void blurExistingImageKeepsTheCentreSharpAndShowsTheBlurFarAway() {
		Bitmap photo = Bitmaps.uniform(300, 100, Color.rgb(200, 40, 40));
		Bitmap blurred = Bitmaps.uniform(300, 100, Color.rgb(20, 20, 180));
		// Two flat pictures in different colours show which input each pixel comes from: the
		// photo's red at (50, 50) and the blurred blue at column 290.
		Bitmap out = new Editor().blurExistingImage(photo, blurred, 50, 50, 50, 50, 20);

		assertEquals(Color.rgb(200, 40, 40), out.getPixel(50, 50));
		assertEquals(Color.rgb(20, 20, 180), out.getPixel(290, 50));
	}

	@Test
	public void pinchSpacingAndMidPointOfTwoPointers() {
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		// The second pointer gets id 1 so that the two pointer ids are distinct.
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[1].x = 30;
		coords[1].y = 40;
		// The pointers sit at (0, 0) and (30, 40), so the spacing is sqrt(900 + 1600) = 50 and the
		// midpoint is (15, 20).
		MotionEvent pinch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		PointF mid = new PointF();
		new Editor().midPoint(mid, pinch);

		assertEquals(50f, new Editor().spacing(pinch), 0.001f);
		assertEquals(new PointF(15, 20), mid);
	}

	@Test
	public void limitDragPullsTheTranslationBackOnScreen() {
		Rect bounds = new Rect(0, 0, 500, 400);
		float[] values = new float[9];
		Matrix tooFar = new Matrix();
		tooFar.setScale(2, 2);
		tooFar.postTranslate(700, 500);
		new Editor().limitDrag(tooFar, bounds, 720, 900);
		// getValues puts the x translation at index 2 and the y translation at index 5.
		tooFar.getValues(values);
		assertEquals("beyond 720 - 80", 520f, values[2], 0f);
		assertEquals("below 900 / 2, in int arithmetic", 300f, values[5], 0f);

		Matrix tooLow = new Matrix();
		tooLow.setScale(2, 2);
		tooLow.postTranslate(-1000, -800);
		new Editor().limitDrag(tooLow, bounds, 720, 900);
		tooLow.getValues(values);
		assertEquals("minimum (20 - 500) x 2 plus 100", -860f, values[2], 0f);
		assertEquals("minimum (20 - 400) x 2 plus 280", -480f, values[5], 0f);
	}
}
