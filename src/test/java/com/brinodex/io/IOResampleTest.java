/*
 * Checks IOResample's file decoding against one-colour PNGs written to a temporary folder. The
 * decoded bitmap may be sampled down toward a requested size, while getWidth and getHeight keep
 * the file's full size. Other cases show that each call returns a result holding its own image and
 * that one call's sampling does not carry into the next. A path with no file gives a null bitmap.
 */
package com.brinodex.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IOResampleTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes a w by h PNG of one colour and returns its path. PNG is lossless, so decoded pixels
	 * can be compared exactly.
	 */
	private String writePng(int w, int h, int colour) throws Exception {
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(colour);
		File file = folder.newFile();
		try (OutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Test
	public void decodesSampledDownAndKeepsRawSize() throws Exception {
		int colour = Color.rgb(200, 40, 90);
		// For a 200 by 100 file and a 50 by 50 request, the bitmap is expected halved to 100 by
		// 50, with both sides still at least the request.
		IOResample io = new IOResample().decodeSampledBitmapFromResource(writePng(200, 100, colour), 50, 50);

		assertEquals(200, io.getWidth());
		assertEquals(100, io.getHeight());
		assertEquals(100, io.getBmp().getWidth());
		assertEquals(50, io.getBmp().getHeight());
		// Any pixel serves, since the picture is one colour.
		assertEquals(colour, io.getBmp().getPixel(30, 20));
	}

	@Test
	public void eachResultKeepsItsOwnImage() throws Exception {
		IOResample io = new IOResample();
		IOResample first = io.decodeSampledBitmapFromResource(writePng(200, 100, Color.RED), 400, 400);
		// Both calls go through the same io, and first is checked after second exists, so the
		// second decode must not overwrite the first result.
		IOResample second = io.decodeSampledBitmapFromResource(writePng(60, 80, Color.BLUE), 400, 400);

		assertEquals(200, first.getWidth());
		assertEquals(100, first.getHeight());
		assertEquals(Color.RED, first.getBmp().getPixel(0, 0));
		assertEquals(60, second.getWidth());
		assertEquals(Color.BLUE, second.getBmp().getPixel(0, 0));
	}

	@Test
	public void smallerImageIsNotSampledAfterLargerOne() throws Exception {
		IOResample io = new IOResample();
		String path = writePng(200, 100, Color.BLUE);
		io.decodeSampledBitmapFromResource(path, 50, 50);
		// The earlier 50 by 50 request halved this file. At 400 by 400 it must come back at full
		// size.
		io = io.decodeSampledBitmapFromResource(path, 400, 400);

		assertEquals(200, io.getBmp().getWidth());
		assertEquals(100, io.getBmp().getHeight());
	}

	@Test
	public void missingFileGivesNullBitmap() {
		IOResample io = new IOResample().decodeSampledBitmapFromResource(
				new File(folder.getRoot(), "none.jpg").getPath(), 50, 50);

		assertNull(io.getBmp());
	}
}
