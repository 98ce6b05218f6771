/*
 * Runs the library end to end on one photo under Robolectric. It reads the photo's path from the
 * image system property and gets a UIPosition from PositionInit. It decodes the file sampled to
 * that position's getW_ImV by getH_ImV size, turns the bitmap into a Sketchy drawing at value 5
 * and writes it as a PNG under target/example.
 */
package com.brinodex;

import android.graphics.Bitmap;
import com.brinodex.datatypes.UIPosition;
import com.brinodex.effects.Sketch;
import com.brinodex.io.IOResample;
import com.brinodex.ui.PositionInit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What an app does with this library, with Robolectric as the phone:
 * mvn -B test -Dtest=Example -Dimage=photo.jpg
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void sketchAPhoto() throws Exception {
		String path = System.getProperty("image");
		if (path == null)
			throw new IllegalArgumentException("give a photo with -Dimage=photo.jpg");

		UIPosition preview = new PositionInit().initDevicePosition(17, 480, 800);
		IOResample io = new IOResample().decodeSampledBitmapFromResource(path,
				preview.getW_ImV(), preview.getH_ImV());
		Bitmap bmp = io.getBmp();
		// A null bitmap means the file could not be decoded, and stopping here keeps Sketchy from
		// being handed null.
		if (bmp == null)
			throw new IllegalArgumentException("cannot decode " + path);
		System.out.println("raw size " + io.getWidth() + "x" + io.getHeight()
				+ ", decoded " + bmp.getWidth() + "x" + bmp.getHeight());

		Bitmap sketch = new Sketch().Sketchy(bmp, 5);

		File out = new File("target/example/sketchy.png");
		// FileOutputStream creates no folders, so target/example has to exist before the stream
		// opens.
		out.getParentFile().mkdirs();
		try (OutputStream stream = new FileOutputStream(out)) {
			sketch.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("wrote " + out.getAbsolutePath());
	}
}
