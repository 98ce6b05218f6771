/*
 * Provides bitmap filters and touch helpers for an image editor, each a separate method. Rotate,
 * Enhance, overlayManipulation and blurExistingImage each read the source bitmap into an int array
 * of packed ARGB values, build a new pixel array and return a fresh bitmap of the source's size
 * and config. These four methods leave the source untouched and write alpha as fully opaque.
 * spacing, midPoint and limitDrag work on two-finger MotionEvents and on an image Matrix during
 * pan and zoom. redEyeRemoval runs face detection and draws a box around each face it finds,
 * keeping the detection results in instance fields that the next call overwrites.
 */
package com.brinodex.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.view.MotionEvent;

/**
 * Face-detection fields are instance state shared by every call to redEyeRemoval, so one Editor
 * used from two threads at once would mix their results.
 */
public class Editor {
	// ////////////// Editing and Enhancement//////////////

	private FaceDetector myFaceDetect;
	/**
	 * Caps how many faces one detection pass can report, and sizes the Face array passed to the
	 * detector.
	 */
	private int numberOfFace = 5; 
	private FaceDetector.Face[] myFace; 
	int numberOfFaceDetected;
	float myEyesDistance;

	// ///////////////Editing and Enhancement ends////////////////

	public Bitmap Rotate(Bitmap src) {

		// Rotating by 90 degrees swaps the axes, so the returned bitmap is bmHeight wide and
		// bmWidth tall.
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();

		Matrix mat = new Matrix();
		mat.postRotate(90);

		// The last argument enables filtering when the matrix is applied to the pixels.
		Bitmap dest = Bitmap.createBitmap(src, 0, 0, bmWidth, bmHeight, mat, true);

		// Only a hint to the runtime to collect the large temporary objects; the result does not
		// depend on it.
		System.gc();
		return dest;
	}

	/**
	 * Sharpens with a 3x3 kernel: the centre pixel weighs m, the four edge neighbours weigh -2
	 * each, and the corners weigh 0. The weights sum to m - 8, so dividing by m - 8 keeps flat
	 * areas unchanged. For example, a uniform 100 gives (100m - 800)/(m - 8) = 100. m must not be
	 * 8, or the integer division throws ArithmeticException. m below 8 makes the divisor negative
	 * and inverts the result.
	 */
	public Bitmap Enhance(Bitmap src, int m) {

		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());
		int R, G, B;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] subSrc = new int[bmWidth * bmHeight];

		// Packs each pixel as one ARGB int in row-major order, so pixel (x, y) is at index y *
		// bmWidth + x.
		src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] subDest = new int[bmWidth * bmHeight];
		for (int y = 0; y < bmHeight; y++)
			for (int x = 0; x < bmWidth; x++) {
				// Only pixels with all eight neighbours inside the image are filtered, so images 1
				// or 2 pixels wide or tall come out entirely black.
				if (x >= 1 && y >= 1 && x <= bmWidth - 2 && y <= bmHeight - 2) {
					// Integer division truncates toward zero, so small positive fractions end as
					// 0.
					R = (((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xff)
							* 0
							+ ((subSrc[(y - 1) * bmWidth + (x)] >> 16) & 0xff)
							* (-2)
							+ ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xff)
							* 0
							+ ((subSrc[(y) * bmWidth + (x - 1)] >> 16) & 0xff)
							* (-2)
							+ ((subSrc[(y) * bmWidth + (x)] >> 16) & 0xff)
							* (m)
							+ ((subSrc[(y) * bmWidth + (x + 1)] >> 16) & 0xff)
							* (-2)
							+ ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xff)
							* 0
							+ ((subSrc[(y + 1) * bmWidth + (x)] >> 16) & 0xff)
							* (-2)
							+ ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xff)
							* 0)
							/ (m - 8);

					G = (((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8) & 0xff)
							* 0
							+ ((subSrc[(y - 1) * bmWidth + (x)] >> 8) & 0xff)
							* (-2)
							+ ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8) & 0xff)
							* 0
							+ ((subSrc[(y) * bmWidth + (x - 1)] >> 8) & 0xff)
							* (-2)
							+ ((subSrc[(y) * bmWidth + (x)] >> 8) & 0xff)
							* (m)
							+ ((subSrc[(y) * bmWidth + (x + 1)] >> 8) & 0xff)
							* (-2)
							+ ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8) & 0xff)
							* 0
							+ ((subSrc[(y + 1) * bmWidth + (x)] >> 8) & 0xff)
							* (-2)
							+ ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xff)
							* 0)
							/ (m - 8);

					B = (((subSrc[(y - 1) * bmWidth + (x - 1)] >> 0) & 0xff)
							* 0
							+ ((subSrc[(y - 1) * bmWidth + (x)] >> 0) & 0xff)
							* (-2)
							+ ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 0) & 0xff)
							* 0
							+ ((subSrc[(y) * bmWidth + (x - 1)] >> 0) & 0xff)
							* (-2)
							+ ((subSrc[(y) * bmWidth + (x)] >> 0) & 0xff)
							* (m)
							+ ((subSrc[(y) * bmWidth + (x + 1)] >> 0) & 0xff)
							* (-2)
							+ ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 0) & 0xff)
							* 0
							+ ((subSrc[(y + 1) * bmWidth + (x)] >> 0) & 0xff)
							* (-2)
							+ ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 0) & 0xff)
							* 0)
							/ (m - 8); 

					// Sharpening can overshoot both ways, so each channel is clamped to 0..255
					// before packing; otherwise it would spill into the neighbouring channel's
					// bits.
					if (R <= 0)
						R = 0;
					if (R >= 255)
						R = 255;
					if (G <= 0)
						G = 0;
					if (G >= 255)
						G = 255;
					if (B <= 0)
						B = 0;
					if (B >= 255)
						B = 255;
				} else {

					// border pixels are set to black
					R = G = B = 0;
				}

				// Alpha is forced to 0xFF, so any transparency in the source is lost.
				subDest[y * bmWidth + x] = ((0xFF) << 24) | (R << 16)
						| (G << 8) | B;
			}

		dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		System.gc();
		return dest;
	}

	/**
	 * Leaves pixels within blurRadius of the midpoint of (x1, y1) and (x2, y2) unchanged and
	 * brightens pixels further out.
	 */
	public Bitmap overlayManipulation(Bitmap src, float x1, float y1,
			float x2, float y2, float blurRadius) {

		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] subSrc = new int[bmWidth * bmHeight];

		src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] subDest = new int[bmWidth * bmHeight];

		int R, G, B;
		float centerX, centerY;
		// The centre is the midpoint of the two given points.
		centerX = (x1 + x2) / 2;
		centerY = (y1 + y2) / 2;
		for (int y = 0; y < bmHeight; y++)

			for (int x = 0; x < bmWidth; x++) {
				float dist;

				dist = (float) Math.sqrt((centerX - x)
						* (centerX - x) + (centerY - y)
						* (centerY - y));

				// inside the radius the pixel is kept, outside it is
				// brightened in proportion to the squared distance
				if (dist < blurRadius) {

					R = ((subSrc[(y * bmWidth + x)] >> 16) & 0xff);
					G = ((subSrc[(y) * bmWidth + (x)] >> 8) & 0xff);
					B = ((subSrc[(y) * bmWidth + (x)] >> 0) & 0xff);

				} else {

					// The added brightness grows with the square of the distance: at 100 px it
					// adds 10000 * 0.0051 = 51 to each channel, and from about 224 px any channel
					// reaches 255.
					R = (int) ((((subSrc[(y * bmWidth + x)] >> 16) & 0xff) + (dist
							* dist * 0.0051f)));
					G = (int) ((((subSrc[(y * bmWidth + x)] >> 8) & 0xff) + (dist
							* dist * 0.0051f)));
					B = (int) ((((subSrc[(y * bmWidth + x)] >> 0) & 0xff) + (dist
							* dist * 0.0051f)));
					// Only an upper clamp is needed, because the added term is never negative.
					if (R > 255)
						R = 255;
					if (G > 255)
						G = 255;
					if (B > 255)
						B = 255;
				}

				subDest[y * bmWidth + x] = ((0xFF) << 24) | (R << 16)
						| (G << 8) | B;
			}

		dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		System.gc();
		return dest;
	}

	/**
	 * Blends src with BlurImage pixel by pixel. BlurImage must be at least as large as src,
	 * because its pixels are read using src's width and height.
	 */
	public Bitmap blurExistingImage(Bitmap src, Bitmap BlurImage, float x1,
			float y1, float x2, float y2, float blurRadius) {

		double blendWeight;
		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());
		int R, G, B;
		int r, g, b, r1, g1, b1;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] subSrc = new int[bmWidth * bmHeight];

		src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] subBlur = new int[bmWidth * bmHeight];
		BlurImage.getPixels(subBlur, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] subDest = new int[bmWidth * bmHeight];

		// The peak weight scales inversely with the radius. With blurRadius 240, A1 is 2, so the
		// weight stays capped at 1 until exp(-2d²/r²) falls to 0.5, at d ≈ 0.589r ≈ 141 px, and
		// then fades toward the blurred image.
		double A1 = (480.0f / blurRadius);
		float centerX, centerY;
		centerX = (x1 + x2) / 2;
		centerY = (y1 + y2) / 2;
		for (int y = 0; y < bmHeight; y++)

			for (int x = 0; x < bmWidth; x++) {

				/*
				 * blendWeight = A*exp(-2*(x^2/a^2+y^2/b^2)), with a = b =
				 * blurRadius and x, y the distance of the current pixel from
				 * the center of the region of interest, capped at 1. The
				 * result is a convex combination of the original and the
				 * blurred image:
				 * original_image*blendWeight + blurred_image*(1 - blendWeight)
				 */
				blendWeight = A1
						* Math.exp(-2.0 * ((Math.pow(
								Math.abs((centerX - x) / blurRadius), 2.0))
								+ (Math.pow((Math.abs(centerY - y)
										/ blurRadius), 2.0))));

				// The cap is reached only when A1 > 1, which means blurRadius < 480; above that,
				// even the centre keeps some of the blurred image.
				if (blendWeight > 1.0)
					blendWeight = 1.0;

				r = ((subSrc[(y * bmWidth + x)] >> 16) & 0xff);
				g = ((subSrc[(y) * bmWidth + (x)] >> 8) & 0xff);
				b = ((subSrc[(y) * bmWidth + (x)] >> 0) & 0xff);

				r1 = ((subBlur[(y) * bmWidth + x] >> 16) & 0xff);
				g1 = ((subBlur[(y) * bmWidth + (x)] >> 8) & 0xff);
				b1 = ((subBlur[(y) * bmWidth + (x)] >> 0) & 0xff);

				// blendWeight stays within 0..1, so each channel is a convex mix of two 0..255
				// values and needs no clamp before packing.
				R = (int) ((r * blendWeight) + (1 - blendWeight) * r1);
				G = (int) ((g * blendWeight) + (1 - blendWeight) * g1);
				B = (int) ((b * blendWeight) + (1 - blendWeight) * b1);

				subDest[y * bmWidth + x] = ((0xFF) << 24) | (R << 16)
						| (G << 8) | B;

			}

		dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		System.gc();
		return dest;
	}

	/**
	 * Needs a second pointer in the event, because index 1 is read; it returns the straight-line
	 * distance between the first two pointers.
	 */
	public float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Writes the result into the caller's PointF rather than returning a new one.
	 */
	public void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Clamps only the translation entries of m, using the scale to size the allowed overshoot;
	 * scale and the other entries are written back unchanged.
	 */
	public void limitDrag(Matrix m, Rect r, int screenWidth, int screenHeight) {
		float[] values = new float[9];
		m.getValues(values);

		// current translation
		float tx = values[2];
		// Android Matrix value indices: 2 and 5 hold the x and y translation, and 0 and 4 hold the
		// x and y scale.
		float ty = values[5];
		float scalex = values[0];
		float scaley = values[4];

		// Get width and height of the bounds.
		int width = r.right - r.left;
		int height = r.bottom - r.top;

		// At least 20 unscaled pixels stay on screen. For width 500 at scale 1, minx is -480.
		int limit_x = -width + 20;
		float minx = limit_x * scalex;
		int limit_y = -height + 20;
		float miny = limit_y * scaley;

		// limit translation
		if (tx > screenWidth - 80) {
			// Going past the right edge snaps back further than the trigger point. With
			// screenWidth 1080, any tx above 1000 becomes 880, and tx below minx -480 becomes
			// -380.
			tx = screenWidth - 200;
		} else if (tx < minx) {
				tx = minx + 100;
		}
		if (ty > (screenHeight / 2)) {
			// With screenHeight 1920, any ty above 960 becomes 1920 - 1280 = 640; for height 500
			// at scale 1, ty below -480 becomes -200.
			ty = screenHeight - (screenHeight * 2) / 3;
		} else if (ty < miny) {
				ty = miny + 280;
		}

		values[2] = tx;
		values[5] = ty;
		m.setValues(values);
	}

	/**
	 * The bitmap must be in a format FaceDetector accepts (RGB_565), or findFaces fails.
	 */
	public Bitmap redEyeRemoval(Bitmap src) {

		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),src.getConfig());

		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		//---create a Face array---
		myFace = new FaceDetector.Face[numberOfFace]; 
		//---initialize the FaceDetector object by setting the size---
		//---of the image and the maximum number of faces the image can have--- 
		myFaceDetect = new FaceDetector(bmWidth, bmHeight, numberOfFace); 
		//---perform face detection---
		numberOfFaceDetected = myFaceDetect.findFaces(src, myFace); 

		Canvas canvas = new Canvas(dest);
		Paint myPaint = new Paint();
		myPaint.setColor(Color.GREEN);
		myPaint.setStyle(Paint.Style.STROKE);
		myPaint.setStrokeWidth(3);
		// Copies the source into dest first, so the rectangles are drawn over the image; the
		// stroke settings on the paint only affect those rectangles.
		canvas.drawBitmap(src, 0, 0, myPaint);

		for (int i = 0; i < numberOfFaceDetected; i++){ 
			FaceDetector.Face face = myFace[i]; 
			PointF myMidPoint = new PointF(); 
			face.getMidPoint(myMidPoint); 
			//---eye distance of the i-th face---
			myEyesDistance = face.eyesDistance(); 

			// Draws a square centred between the eyes, with half-side equal to the eye distance.
			// For example, midpoint (200, 150) with distance 40 spans (160, 110) to (240, 190).
			canvas.drawRect(
					(int)(myMidPoint.x - myEyesDistance),
					(int)(myMidPoint.y - myEyesDistance),
					(int)(myMidPoint.x + myEyesDistance),
					(int)(myMidPoint.y + myEyesDistance),
					myPaint);
		}
		return dest;
	}
}
