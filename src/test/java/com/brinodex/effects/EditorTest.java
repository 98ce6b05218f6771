package com.brinodex.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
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
		int[][] edges = { { 20, 30 }, { 40, 30 }, { 30, 20 }, { 30, 40 }, { 62, 50 }, { 78, 50 }, { 70, 42 }, { 70, 58 } };
		for (int[] edge : edges)
			assertEquals(Color.GREEN, out.getPixel(edge[0], edge[1]));
		int[][] photo = { { 30, 30 }, { 70, 50 }, { 5, 5 }, { 50, 70 }, { 95, 30 } };
		for (int[] inOrOut : photo)
			assertEquals(Color.BLUE, out.getPixel(inOrOut[0], inOrOut[1]));
	}

	@Test
	public void redEyeRemovalWithoutFacesCopiesThePhoto() {
		Bitmap photo = plainPhoto();
		assertTrue(photo.sameAs(new Editor().redEyeRemoval(photo)));
	}
}
