/*
 * Photo effects for Android bitmaps, each a public method that copies bmp's pixels into a
 * row-major int array (index row * width + column), computes a new opaque ARGB colour for every
 * position, and writes the array into a new bitmap of bmp's size and config. Colours come from
 * point operations on one pixel, from 3x3 or larger neighbourhoods, or from a blend with the pixel
 * at the same position in a second bitmap bmp2. bmp2 is read over bmp's width and height, so it
 * must be at least that large. The int value sets each effect's strength by scaling a blend
 * weight, a window radius or a step size. The methods share no state, so each call stands alone,
 * and the input bitmaps are only read.
 */
package com.brinodex.effects;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Holds no fields, so one instance can serve every effect and calls never affect each other. Most
 * neighbourhood passes write opaque black to positions whose window would run off the image. Later
 * passes of the same method read that black frame as ordinary pixels.
 */
public class Filter {

	/**
	 * With opacity running from 0 to 1 as value goes from 0 to 10, the result is white where the
	 * blurred image is flat and darker where its colour changes. Magnitudes of 255 or more are
	 * drawn pure black whatever the value. The blur averages each pixel only with the pixels
	 * directly above and below it.
	 */
	public Bitmap Chalkbrush(Bitmap bmp, int value) { // vertical gaussian blur, then inverted Sobel edges
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		// Half-width of the blur kernel: the kernel has 2 * blurSize + 1 taps, and the blur pass
		// skips pixels closer than blurSize to the top or left edge.
		int blurSize = 1;
		int firstEdgeSize = 1;
		// Used as width - secondEdgeSize and height - secondEdgeSize, the last column and row that
		// still have a right and a lower neighbour, so the (x + 1) and (y + 1) reads stay inside
		// the array.
		int secondEdgeSize = firstEdgeSize + 1;
		// With offsets -1, 0 and 1, sigma 7 makes the taps almost equal: 1/7 ≈ 0.1429 at the
		// centre and 0.1429 × exp(-0.5 / 49) ≈ 0.1414 on each side, so the blur behaves much like
		// a three-row average.
		float sigma = 7;

		// Starts at -blurSize so that array[0] weights the row above, array[1] the pixel itself
		// and array[2] the row below, matching the order in which m advances in the blur loop.
		int offset = -blurSize;
		double array[] = new double[2 * blurSize + 1];
		// Sum of the taps, about 0.4257. Dividing the weighted sums by it normalises the kernel,
		// so a flat region keeps roughly its level.
		double arraySum = 0;

		double mult = 0;

		// value 10 gives 1.0 and value 5 gives 0.5. For value from 0 to 10 the inverted edge level
		// computed below stays within 0..255.
		float opacity = (float) (value / 10.0);
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		int row1;

		// Fills the kernel once per call. offset and arraySum change only here and are read only
		// after the loop has finished.
		for (int i = 0; i < array.length; i++) {

			// offset / sigma divides an int by a float, so it yields a real fraction such as -1 /
			// 7 rather than an integer quotient of zero.
			array[i] = (1 / sigma)
					* Math.exp(-0.5 * Math.pow((offset / sigma), 2.0));
			offset++;
			arraySum += array[i];

		}
		// Copy of bmp's pixels. After the blur has read it, the edge pass reuses the same array
		// for the output.
		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		// Holds the blurred image that the edge pass reads.
		int pixelsRev[] = new int[height * width];
		// x walks rows and y walks columns, so the index is x * width + y. The same naming holds
		// throughout the class, the reverse of the usual x/y convention.
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				// Only pixels with a full vertical window and room for the later 3x3 edge window
				// are blurred. Every other position becomes opaque black.
				if (y >= blurSize && x >= blurSize
						&& y <= width - secondEdgeSize
						&& x <= height - secondEdgeSize) {
					// r, g and b are ints, so each r += mult truncates the running total. Uniform
					// red 200 gives 28, then 56, then 84, and 84 / 0.4257 ≈ 197, so flat areas
					// lose a few levels.
					int r = 0;
					int g = 0;
					int b = 0;
					int m = 0;
					// row1 runs from the row above to the row below in the same column, while m
					// indexes the matching tap.
					for (row1 = x - blurSize; row1 <= x + blurSize; row1++) {
						mult = array[m] * Color.red(pixels[row1 * width + y]);
						r += mult;
						mult = array[m] * Color.green(pixels[row1 * width + y]);
						g += mult;
						mult = array[m] * Color.blue(pixels[row1 * width + y]);
						b += mult;
						m++;
					}

					int redValue1, blueValue1, greenValue1;

					// Normalising by arraySum keeps the result within 0..255, because each total
					// is at most arraySum × 255.
					redValue1 = (int) (r / arraySum);
					greenValue1 = (int) (g / arraySum);
					blueValue1 = (int) (b / arraySum);

					// Shifts the channels into ARGB order, with alpha forced to 0xff.
					pixelsRev[x * width + y] = 0xff000000 | (redValue1 << 16)
							| (greenValue1 << 8) | blueValue1;
				} else {
					// Black frame. The edge pass reads these as zero-valued neighbours, so
					// interior pixels next to the frame see a large step.
					pixelsRev[x * width + y] = 0xff000000;
				}
			}
		}
		// This pass reads only pixelsRev, so overwriting pixels cannot disturb any value that is
		// still to be read.
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= firstEdgeSize && x >= firstEdgeSize
						&& y <= width - secondEdgeSize
						&& x <= height - secondEdgeSize) {
					// vertRed is the vertical Sobel gradient: the row below minus the row above,
					// with weights 1, 2, 1. horizRed below is the horizontal one: the right column
					// minus the left. Each lies within -1020..1020.
					double vertRed = (-(Color.red(pixelsRev[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixelsRev[(x - 1) * width + y])) * (2)
							- (Color.red(pixelsRev[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixelsRev[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixelsRev[(x + 1) * width + y])) * (2)
							+ (Color.red(pixelsRev[(x + 1) * width + (y + 1)])));
					double vertGreen = (-(Color.green(pixelsRev[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixelsRev[(x - 1) * width + y])) * (2)
							- (Color.green(pixelsRev[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixelsRev[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixelsRev[(x + 1) * width + y])) * (2) + (Color
							.green(pixelsRev[(x + 1) * width + (y + 1)])));
					double vertBlue = (-(Color.blue(pixelsRev[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixelsRev[(x - 1) * width + y])) * (2)
							- (Color.blue(pixelsRev[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixelsRev[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixelsRev[(x + 1) * width + y])) * (2) + (Color
							.blue(pixelsRev[(x + 1) * width + (y + 1)])));

					double horizRed = -(Color.red(pixelsRev[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixelsRev[x * width + (y - 1)])) * (2)
							- (Color.red(pixelsRev[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixelsRev[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixelsRev[x * width + (y + 1)])) * (2)
							+ (Color.red(pixelsRev[(x + 1) * width + (y + 1)]));
					double horizGreen = -(Color
							.green(pixelsRev[(x - 1) * width + (y - 1)]))
							- (Color.green(pixelsRev[x * width + (y - 1)])) * (2)
							- (Color.green(pixelsRev[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixelsRev[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixelsRev[x * width + (y + 1)])) * (2)
							+ (Color
									.green(pixelsRev[(x + 1) * width + (y + 1)]));
					double horizBlue = -(Color
							.blue(pixelsRev[(x - 1) * width + (y - 1)]))
							- (Color.blue(pixelsRev[x * width + (y - 1)])) * (2)
							- (Color.blue(pixelsRev[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixelsRev[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixelsRev[x * width + (y + 1)])) * (2)
							+ (Color.blue(pixelsRev[(x + 1) * width + (y + 1)]));

					// Gradient magnitude per channel. It is 0 for a flat patch and reaches about
					// 1442 when both gradients sit at ±1020.
					double result1Red = Math.sqrt((horizRed * horizRed)
							+ (vertRed * vertRed));
					double result1Green = Math.sqrt((horizGreen * horizGreen)
							+ (vertGreen * vertGreen));
					double result1Blue = Math.sqrt((horizBlue * horizBlue)
							+ (vertBlue * vertBlue));

					int redIntermediate = 0;
					int blueIntermediate = 0;
					int greenIntermediate = 0;
					// Inverts the magnitude: 0 gives white 255, 255 or more gives black 0, and
					// values between give 255 - magnitude × opacity. At value 0 the middle case
					// always yields 255, so only magnitudes of 255 or more show.
					if (result1Red <= 0)
						redIntermediate = 255;
					else if (result1Red >= (255.0))
						redIntermediate = 0;
					else {
						// The cast applies to result1Red alone, before the multiply, so the
						// fraction is dropped first. Magnitude 100.7 at value 5 gives 100 × 0.5 =
						// 50 and a level of 205.
						redIntermediate = (int) ((255) - ((int) result1Red * (opacity)));
					}

					if (result1Green <= 0)
						greenIntermediate = 255;
					else if (result1Green >= (255.0))
						greenIntermediate = 0;
					else {
						greenIntermediate = (int) ((255) - ((int) result1Green * (opacity)));
					}

					if (result1Blue <= 0)
						blueIntermediate = 255;
					else if (result1Blue >= (255.0))
						blueIntermediate = 0;
					else {
						blueIntermediate = (int) ((255) - ((int) result1Blue * (opacity)));
					}
					// Each position is written once and never read again in this pass.
					pixels[x * width + y] = 0xff000000 | (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;
				} else {
					pixels[x * width + y] = 0xff000000;
				}
			}
		}
		// Uses the same row stride, width, as getPixels, so the array layout round-trips
		// unchanged.
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		// Asks the runtime to collect the large temporary arrays. It is only a request, and the
		// method's result is the same without it.
		System.gc();

		return bitmap;
	}

	/**
	 * Sepia toning mixed with the original by Factor = value / 10. value 0 returns the original
	 * colours and value 10 the full sepia matrix. Every pixel is processed, so unlike the
	 * neighbourhood effects there is no black frame.
	 */
	public Bitmap Cuttle(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int redValue, blueValue, greenValue;
		int k, l;
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// value 10 gives 1.0. Factor weights the sepia mix and 1 - Factor weights the original
		// channel.
		float Factor = (float) (value / 10.0);
		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		// Separate output array, so pixels is only read.
		int pixelsRev[] = new int[height * width];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int color = pixels[i * width + j];
				redValue = Color.red(color);
				greenValue = Color.green(color);
				blueValue = Color.blue(color);

				// Example at Factor 1 with (100, 150, 200): red 39.3 + 115.35 + 37.8 = 192.45
				// becomes 192, green 171.4 becomes 171 and blue 133.5 becomes 133.
				k = (int) (Factor * ((.393 * redValue) + (.769 * greenValue) + (.189 * blueValue)) + (1 - Factor)
						* redValue);
				l = (int) (Factor * ((.349 * redValue) + (.686 * greenValue) + (.168 * blueValue)) + (1 - Factor)
						* greenValue);
				int m = (int) (Factor * ((.272 * redValue) + (.534 * greenValue) + (.131 * blueValue)) + (1 - Factor)
						* blueValue);

				// With Factor within 0..1 every term is non-negative, so only the upper bound can
				// be crossed. White at Factor 1 gives red 1.351 × 255 ≈ 344, which is capped to
				// 255.
				if (k > 255)
					k = 255;
				if (l > 255)
					l = 255;
				if (m > 255)
					m = 255;

				// Alpha is forced opaque; the source alpha does not carry over.
				pixelsRev[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;
			}
		}
		bitmap.setPixels(pixelsRev, 0, width, 0, 0, width, height);
		System.gc();

		return bitmap;
	}

	/**
	 * Relief effect: a 3x3 kernel subtracts the upper-left three neighbours, adds the lower-right
	 * three, and offsets the sum by 128. Flat areas turn mid grey, and edges rise or fall from
	 * that grey. The one-pixel frame is black.
	 */
	public Bitmap Emboss(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// gradWeight = 0.15 + 5 × value / 10, so value 0 gives 0.15, value 2 gives 1.15 and value
		// 10 gives 5.15. Higher weights push more pixels to the 0 or 255 limits.
		float gradWeight = (float) (0.15 + (float) ((value / 10.0)) * 5);
		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				// Border pixels lack a full 3x3 window and become black.
				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {

					// Top-left, top and left take -gradWeight; right, bottom and bottom-right take
					// +gradWeight; top-right, centre and bottom-left take 0. Each side has three
					// taps, so a uniform patch sums to 0 and yields 128. At weight 0.15, with the
					// negative three at 50 and the positive three at 100: -22.5 + 45 + 128 =
					// 150.5, stored as 150.
					int embossRed = (int) (Color
							.red(pixels[(x - 1) * width + (y - 1)])
							* (-gradWeight)
							+ Color.red(pixels[(x - 1) * width + y])
							* (-gradWeight)
							+ Color.red(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.red(pixels[x * width + (y - 1)])
							* (-gradWeight) + Color
							.red(pixels[x * width + y])
							* (0)
							+ Color.red(pixels[x * width + (y + 1)])
							* (gradWeight)
							+ Color.red(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.red(pixels[(x + 1) * width + y])
							* (gradWeight)
							+ Color.red(pixels[(x + 1) * width + (y + 1)])
							* (gradWeight) + 128);

					int embossGreen = (int) (Color
							.green(pixels[(x - 1) * width + (y - 1)])
							* (-gradWeight)
							+ Color.green(pixels[(x - 1) * width + y])
							* (-gradWeight)
							+ Color.green(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.green(pixels[x * width + (y - 1)])
							* (-gradWeight)
							+ Color.green(pixels[x * width + y])
							* (0)
							+ Color.green(pixels[x * width + (y + 1)])
							* (gradWeight)
							+ Color.green(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixels[(x + 1) * width + y])
							* (gradWeight)
							+ Color.green(pixels[(x + 1) * width + (y + 1)])
							* (gradWeight) + 128);

					int embossBlue = (int) (Color
							.blue(pixels[(x - 1) * width + (y - 1)])
							* (-gradWeight)
							+ Color.blue(pixels[(x - 1) * width + y])
							* (-gradWeight)
							+ Color.blue(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.blue(pixels[x * width + (y - 1)])
							* (-gradWeight) + Color.blue(pixels[x * width + y])
							* (0)
							+ Color.blue(pixels[x * width + (y + 1)])
							* (gradWeight)
							+ Color.blue(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixels[(x + 1) * width + y])
							* (gradWeight)
							+ Color.blue(pixels[(x + 1) * width + (y + 1)])
							* (gradWeight) + 128);

					// The weighted sum can move up to 3 × 255 × gradWeight either side of 128, so
					// both ends are clamped before packing.
					if (embossRed > 255)
						embossRed = 255;
					else if (embossRed < 0)
						embossRed = 0;

					if (embossGreen > 255)
						embossGreen = 255;
					else if (embossGreen < 0)
						embossGreen = 0;

					if (embossBlue > 255)
						embossBlue = 255;
					else if (embossBlue < 0)
						embossBlue = 0;
					pixelsRev[x * width + y] = 0xff000000 | (embossRed << 16)
							| (embossGreen << 8) | embossBlue;
				} else {
					pixelsRev[x * width + y] = 0xff000000;

				}
			}

		}
		bitmap.setPixels(pixelsRev, 0, width, 0, 0, width, height);
		System.gc();

		return bitmap;
	}

	/**
	 * Contrast-stretched, sepia-like tone of bmp blended over bmp2. For each interior pixel, a
	 * pivot is derived from the 3x3 mean and the pixel is pushed away from it by a factor of 1.4.
	 * The channels are then remixed with fixed weights and offsets, and the clamped result is
	 * blended with bmp2's pixel at the same position.
	 */
	public Bitmap Classic(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int meanRed, meanGreen, meanBlue;
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// Weight of the effect: value 0 gives 0.4, value 10 gives 0.9 and value 12 gives 1.0. bmp2
		// receives 1 - alpha.
		float alpha = (float) (0.4 + (float) ((value / 20.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		// bmp2 is read with bmp's stride and size, so it must be at least width × height.
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		// Separate output array, so pixels stays unchanged and every 3x3 mean reads original
		// colours.
		int pixelsRev2[] = new int[height * width];

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				// Covers rows and columns 1 to size - 2. This also keeps y at 1 or more for the
				// pivot division below.
				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {
					// Integer 3x3 mean. The sum is at most 9 × 255 = 2295, and the division
					// truncates, so a sum of 1000 gives 111.
					meanRed = (Color.red(pixels[(x - 1) * width + (y - 1)])
							+ Color.red(pixels[(x - 1) * width + y])
							+ Color.red(pixels[(x - 1) * width + (y + 1)])
							+ Color.red(pixels[x * width + (y - 1)])
							+ Color.red(pixels[x * width + y])
							+ Color.red(pixels[x * width + (y + 1)])
							+ Color.red(pixels[(x + 1) * width + (y - 1)])
							+ Color.red(pixels[(x + 1) * width + y]) + Color
							.red(pixels[(x + 1) * width + (y + 1)]))
							/ (9);

					meanGreen = (Color.green(pixels[(x - 1) * width + (y - 1)])
							+ Color.green(pixels[(x - 1) * width + y])
							+ Color.green(pixels[(x - 1) * width + (y + 1)])
							+ Color.green(pixels[x * width + (y - 1)])
							+ Color.green(pixels[x * width + y])
							+ Color.green(pixels[x * width + (y + 1)])
							+ Color.green(pixels[(x + 1) * width + (y - 1)])
							+ Color.green(pixels[(x + 1) * width + y]) + Color
							.green(pixels[(x + 1) * width + (y + 1)]))
							/ (9);

					meanBlue = (Color.blue(pixels[(x - 1) * width + (y - 1)])
							+ Color.blue(pixels[(x - 1) * width + y])
							+ Color.blue(pixels[(x - 1) * width + (y + 1)])
							+ Color.blue(pixels[x * width + (y - 1)])
							+ Color.blue(pixels[x * width + y])
							+ Color.blue(pixels[x * width + (y + 1)])
							+ Color.blue(pixels[(x + 1) * width + (y - 1)])
							+ Color.blue(pixels[(x + 1) * width + y]) + Color
							.blue(pixels[(x + 1) * width + (y + 1)]))
							/ (9);

					// Stretch factor applied around the pivot.
					double col = 1.4;
					float converterR, converterG, converterB;

					// mean / y is integer division by the column index, widened to float
					// afterwards. y is at least 1 in this branch, so it never divides by zero.
					// Mean 120 gives 120 at column 1 and 2 at column 50.
					converterR = meanRed / y;
					converterG = meanGreen / y;
					converterB = meanBlue / y;

					// tone = 1.4 × (pixel - pivot) + pivot. With pixel 100 and pivot 2: 1.4 × 98 +
					// 2 = 139.2, cast to 139.
					int toneRed = (int) (col
							* (Color.red(pixels[x * width + y]) - converterR) + converterR);
					int toneGreen = (int) (col
							* (Color.green(pixels[x * width + y]) - converterG) + converterG);
					int toneBlue = (int) (col
							* (Color.blue(pixels[x * width + y]) - converterB) + converterB);

					// These three assignments run in order, and each later line reads values
					// already replaced above. toneGreen uses the new toneRed, and toneBlue uses
					// the new toneRed and toneGreen. Reordering the lines changes the colours.
					toneRed = (int) ((toneRed * (.393))
							+ (toneGreen * (.769)) + (toneBlue * (.189)) - (100));
					toneGreen = (int) ((toneRed * (.349))
							+ (toneGreen * (.686)) + (toneBlue * (.168)) - (120));
					toneBlue = (int) ((toneRed * (.272))
							+ (toneGreen * (.534)) + (toneBlue * (.131)) - (40));

					int redIntermediate = 0;
					int greenIntermediate = 0;
					int blueIntermediate = 0;
					// Each effect channel is clamped to 0..255 before blending, so with alpha
					// within 0..1 the blend stays in 0..255. Example: toneRed 300, alpha 0.9 and
					// overlay red 100 give 255 × 0.9 + 0.1 × 100 = 239.5, stored as 239.
					if (toneRed <= 0)
						redIntermediate = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));
					else if (toneRed >= 255)
						redIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));
					else
						redIntermediate = (int) ((toneRed * (alpha)) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));

					if (toneGreen <= 0)
						greenIntermediate = (int) ((0)	* (alpha)+ (1 - alpha)
								* (Color.green(pixelsRev[x * width + y])));
					else if (toneGreen >= 255)
						greenIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.green(pixelsRev[x * width + y])));
					else
						greenIntermediate = (int) ((toneGreen * (alpha)) + (1 - alpha)
								* (Color.green(pixelsRev[x * width + y])));

					if (toneBlue <= 0)
						blueIntermediate = (int) ((0)* (alpha)+ (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));
					else if (toneBlue >= 255)
						blueIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));
					else
						blueIntermediate = (int) ((toneBlue * (alpha)) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));

					pixelsRev2[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;
				} else {
					pixelsRev2[x * width + y] = 0xff000000;
				}
			}
		}
		bitmap.setPixels(pixelsRev2, 0, width, 0, 0, width, height);
		System.gc();

		return bitmap;
	}

	/**
	 * Mirrors the part of each row to the right of a split column, point, and leaves the left part
	 * unchanged. value 0 puts the split near the middle, and larger values move it to the right.
	 */
	public Bitmap Mirror(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int redValue, blueValue, greenValue;
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// width / 4 is an integer division done first, then scaled by 2 + value / 10. For width
		// 400, that gives 200 at value 0 and 300 at value 10.
		int point = (int) ((width / 4) * (2.0f + (value / 10.0f)));
		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			// n is reset for each row. It follows j while j <= point, then counts back down,
			// giving the source column for the mirrored part.
			int n = 0;
			for (int j = 0; j < width; j++) {
				// Past the split, column point + 1 + k reads column point + 1 - k, so with point
				// 200, column 250 copies column 152. For value 0 or more, point is at least (width
				// - 3) / 2, so n stays at 0 or above through the last column.
				if (j > point) {
					int color = pixels[i * width + n];
					redValue = Color.red(color);
					greenValue = Color.green(color);
					blueValue = Color.blue(color);
					n--;
				} else {
					// Left of the split, each pixel is written back with its own colour. The later
					// mirrored reads, which only reach columns up to point + 1, therefore still
					// see the original values.
					int color = pixels[i * width + j];
					redValue = Color.red(color);
					greenValue = Color.green(color);
					blueValue = Color.blue(color);
					n++;
				}
				// Rewrites the row in place, with alpha forced opaque in every column.
				pixels[i * width + j] = 0xff000000 | (redValue << 16)
						| (greenValue << 8) | blueValue;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		System.gc();
		return bitmap;

	}

	/**
	 * Quantises each channel of bmp through a fixed 11-entry level table and blends the result
	 * with bmp2 at the same position. Every pixel is processed, with no frame.
	 */
	public Bitmap Imprint(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int redValue, blueValue, greenValue;
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// Weight of the table level: 0.5 + value / 40, so value 10 gives 0.75 and bmp2 keeps 0.25,
		// while value 20 uses the table level alone.
		float opacy = (float) (0.5 + (float) ((value / 40.0)));
		int[] emboss = { 12, 38, 76, 76, 112, 138, 176, 176, 212, 240, 240 };
		int pixelsRev[] = new int[height * width];
		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev2[] = new int[height * width];
		bmp2.getPixels(pixelsRev2, 0, width, 0, 0, width, height);
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int color = pixels[i * width + j];
				redValue = Color.red(color);
				greenValue = Color.green(color);
				blueValue = Color.blue(color);

				int color2 = pixelsRev2[i * width + j];
				int redValue2 = Color.red(color2);
				int greenValue2 = Color.green(color2);
				int blueValue2 = Color.blue(color2);

				// The integer division redValue / 25 maps 0..255 to 0..10, one index per table
				// entry (255 / 25 = 10). A divisor below 24 would produce an index past the end.
				int k = (int) (emboss[redValue / 25]
						* opacy + (1 - opacy) * (redValue2));
				// Green and blue repeat the red lookup and blend. The table entries and bmp2's
				// channels all lie in 0..255, and for value 0..20 the two weights sum to 1, so
				// each result stays within 0..255.
				int l = (int) (emboss[greenValue / 25]
						* opacy + (1 - opacy) * (greenValue2));
				int m = (int) (emboss[blueValue / 25]
						* opacy + (1 - opacy) * (blueValue2));

				pixelsRev[i * width + j] = 0xff000000 | (k << 16) | (l << 8)
						| m;
			}
		}
		bitmap.setPixels(pixelsRev, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Posterises each channel by rounding it down to a multiple of scale; larger values give
	 * coarser steps.
	 */
	public Bitmap Aura(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// scale = (0.2 + value / 10) × 30, truncated: value 0 gives 6, value 5 gives 21 and value
		// 10 gives 36.
		int scale = (int) ((0.2 + (float) ((value / 10.0))) * (30));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int color1 = pixels[i * width + j];
				int redValue1 = Color.red(color1);
				int greenValue1 = Color.green(color1);
				int blueValue1 = Color.blue(color1);

				// Dividing then multiplying drops the remainder, so red 200 with scale 36 becomes
				// 5 × 36 = 180. For a positive scale the result never exceeds the input, so no
				// clamp is needed.
				int k = (redValue1 / scale) * scale;
				int l = (greenValue1 / scale) * scale;
				int m = (blueValue1 / scale) * scale;
				pixels[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;

			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();

		return bitmap;
	}

	/**
	 * Works like Classic but with a stretch factor of 1.6, larger offsets and a hue term from the
	 * 3x3 mean colour added to the red mix. The result is blended over bmp2 with weight 0.4 +
	 * value / 22.
	 */
	public Bitmap Grungy(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int meanRed, meanGreen, meanBlue;
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// Declared outside the loop but reassigned before each use, so no value carries over from
		// one pixel to the next.
		double maxVal;
		// value 0 gives 0.4, value 10 about 0.855, and value 13.2 reaches 1.0.
		float alpha = (float) (0.4 + (float) ((value / 22.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		int pixelsRev2[] = new int[height * width];

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {

				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {
					meanRed = (Color.red(pixels[(x - 1) * width + (y - 1)])
							+ Color.red(pixels[(x - 1) * width + y])
							+ Color.red(pixels[(x - 1) * width + (y + 1)])
							+ Color.red(pixels[x * width + (y - 1)])
							+ Color.red(pixels[x * width + y])
							+ Color.red(pixels[x * width + (y + 1)])
							+ Color.red(pixels[(x + 1) * width + (y - 1)])
							+ Color.red(pixels[(x + 1) * width + y]) + Color
							.red(pixels[(x + 1) * width + (y + 1)]))
							/ (9);

					meanGreen = (Color.green(pixels[(x - 1) * width + (y - 1)])
							+ Color.green(pixels[(x - 1) * width + y])
							+ Color.green(pixels[(x - 1) * width + (y + 1)])
							+ Color.green(pixels[x * width + (y - 1)])
							+ Color.green(pixels[x * width + y])
							+ Color.green(pixels[x * width + (y + 1)])
							+ Color.green(pixels[(x + 1) * width + (y - 1)])
							+ Color.green(pixels[(x + 1) * width + y]) + Color
							.green(pixels[(x + 1) * width + (y + 1)]))
							/ (9);

					meanBlue = (Color.blue(pixels[(x - 1) * width + (y - 1)])
							+ Color.blue(pixels[(x - 1) * width + y])
							+ Color.blue(pixels[(x - 1) * width + (y + 1)])
							+ Color.blue(pixels[x * width + (y - 1)])
							+ Color.blue(pixels[x * width + y])
							+ Color.blue(pixels[x * width + (y + 1)])
							+ Color.blue(pixels[(x + 1) * width + (y - 1)])
							+ Color.blue(pixels[(x + 1) * width + y]) + Color
							.blue(pixels[(x + 1) * width + (y + 1)]))
							/ (9);
					double col = 1.6;
					float converterR, converterG, converterB;

					converterR = meanRed / y;
					converterG = meanGreen / y;
					converterB = meanBlue / y;

					int toneRed = (int) (col
							* (Color.red(pixels[x * width + y]) - converterR) + converterR);
					int toneGreen = (int) (col
							* (Color.green(pixels[x * width + y]) - converterG) + converterG);
					int toneBlue = (int) (col
							* (Color.blue(pixels[x * width + y]) - converterB) + converterB);

					// Hue of the neighbourhood mean in the HSV sense: the largest channel picks
					// the sector, and the normalised difference of the other two places the hue
					// inside it. A grey mean has div 0 and keeps hue 0.
					maxVal = Math.max(meanRed, Math.max(meanGreen, meanBlue));
					double minVal = Math.min(meanRed, Math.min(meanGreen, meanBlue));
					double div = 0.0;
					double hue = 0.0;

					div = maxVal - minVal;

					if (div != 0.0) {

						// Ties go to the earlier branch, so if red and green share the maximum,
						// the red formula is used.
						if (maxVal == meanRed) {
							// With red largest, the quotient already lies in -1..1, so % 6 leaves
							// it as is and this sector ends up between -60 and 60 degrees. Mean
							// (200, 100, 50) gives (100 - 50) / 150 ≈ 0.333, which is 20 degrees.
							hue = ((meanGreen - meanBlue) / div) % 6;
						} else if (maxVal == meanGreen) {
							// With green largest the hue spans 60..180 degrees after scaling; with
							// blue largest, below, it spans 180..300.
							hue = 2 + (meanBlue - meanRed)
									/ div;
						} else if (maxVal == meanBlue) {
							hue = 4 + ((meanRed - meanGreen) / div);
						}
						// Converts sector units to degrees, for an overall range of -60 to 300.
						hue = hue * 60.0;

					}

					// Only the red mix takes 0.3 × hue, which adds between -18 and +90. Green and
					// blue then read the updated toneRed and toneGreen, so the order of these
					// three lines matters.
					toneRed = (int) ((toneRed * (.493) + (toneGreen * (.769))
							+ (toneBlue * (.189)) - (178)) + ((0.3) * hue));
					toneGreen = (int) ((toneRed * (.449)) + (toneGreen * (.686))
							+ (toneBlue * (.168)) - (195));
					toneBlue = (int) ((toneRed * (.472)) + (toneGreen * (.534))
							+ (toneBlue * (.131)) - (170));

					int redIntermediate = 0;
					int greenIntermediate = 0;
					int blueIntermediate = 0;
					// Clamp-then-blend with bmp2 as in Classic; only the weight alpha differs.
					if (toneRed <= 0)
						redIntermediate = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));
					else if (toneRed >= 255)
						redIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));
					else
						redIntermediate = (int) ((toneRed * (alpha)) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));

					if (toneGreen <= 0)
						greenIntermediate = (int) ((0)
								* (alpha)
								+ (1 - alpha) * (Color.green(pixelsRev[x
										* width + y])));
					else if (toneGreen >= 255)
						greenIntermediate = (int) ((255)
								* (alpha)
								+ (1 - alpha) * (Color.green(pixelsRev[x
										* width + y])));
					else
						greenIntermediate = (int) ((toneGreen * (alpha))
								+ (1 - alpha)
								* (Color.green(pixelsRev[x * width + y])));

					if (toneBlue <= 0)
						blueIntermediate = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));
					else if (toneBlue >= 255)
						blueIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));
					else
						blueIntermediate = (int) ((toneBlue * (alpha)) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));

					pixelsRev2[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;

				}

				else {
					pixelsRev2[x * width + y] = 0xff000000;

				}

			}

		}
		bitmap.setPixels(pixelsRev2, 0, width, 0, 0, width, height);
		System.gc();

		return bitmap;
	}

	/**
	 * Each channel's Sobel magnitude becomes that channel's brightness, so flat areas go black and
	 * edges light up. No blur runs first. The output goes to a separate array, with a black
	 * one-pixel frame.
	 */
	public Bitmap Electra(Bitmap bmp, int value) { // Sobel edge magnitude scaled by the slider

		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		// Only the left and top tests use edgeSize; the right and bottom tests use the literal 2,
		// which gives the same one-pixel margin.
		int edgeSize = 1;

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// value 10 gives 1.0. It scales only magnitudes below 255.
		float opacity = (float) (value / 10.0);
		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= edgeSize && x >= edgeSize && y <= width - 2
						&& x <= height - 2) {

					// Vertical Sobel gradient; the horiz* values below hold the horizontal one.
					double vertRed = (-(Color.red(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels[(x - 1) * width + y])) * (2)
							- (Color.red(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels[(x + 1) * width + y])) * (2) + (Color
							.red(pixels[(x + 1) * width + (y + 1)])));

					double vertGreen = (-(Color
							.green(pixels[(x - 1) * width + (y - 1)]))
							- (Color.green(pixels[(x - 1) * width + y])) * (2)
							- (Color.green(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels[(x + 1) * width + y])) * (2) + (Color
							.green(pixels[(x + 1) * width + (y + 1)])));

					double vertBlue = (-(Color
							.blue(pixels[(x - 1) * width + (y - 1)]))
							- (Color.blue(pixels[(x - 1) * width + y])) * (2)
							- (Color.blue(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels[(x + 1) * width + y])) * (2) + (Color
							.blue(pixels[(x + 1) * width + (y + 1)])));

					double horizRed = -(Color.red(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels[x * width + (y - 1)])) * (2)
							- (Color.red(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels[x * width + (y + 1)])) * (2) + (Color
							.red(pixels[(x + 1) * width + (y + 1)]));
					double horizGreen = -(Color
							.green(pixels[(x - 1) * width + (y - 1)]))
							- (Color.green(pixels[x * width + (y - 1)])) * (2)
							- (Color.green(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels[x * width + (y + 1)])) * (2) + (Color
							.green(pixels[(x + 1) * width + (y + 1)]));
					double horizBlue = -(Color
							.blue(pixels[(x - 1) * width + (y - 1)]))
							- (Color.blue(pixels[x * width + (y - 1)])) * (2)
							- (Color.blue(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels[x * width + (y + 1)])) * (2) + (Color
							.blue(pixels[(x + 1) * width + (y + 1)]));

					double result1Red = Math.sqrt((horizRed * horizRed)
							+ (vertRed * vertRed));
					double result1Green = Math.sqrt((horizGreen * horizGreen)
							+ (vertGreen * vertGreen));
					double result1Blue = Math.sqrt((horizBlue * horizBlue)
							+ (vertBlue * vertBlue));

					int redIntermediate = 0;
					int greenIntermediate = 0;
					int blueIntermediate = 0;
					// A magnitude of 255 or more is drawn at 255 whatever the value, while smaller
					// ones are scaled. At value 5, magnitude 180 gives 90 and magnitude 254 gives
					// 127.
					if (result1Red <= 0)
						redIntermediate = 0;
					else if (result1Red >= 255.0)
						redIntermediate = 255;
					else {
						redIntermediate = (int) (result1Red * (opacity));
					}
					if (result1Green <= 0)
						greenIntermediate = 0;
					else if (result1Green >= (255.0))
						greenIntermediate = 255;
					else {
						greenIntermediate = (int) (result1Green * (opacity));
					}
					if (result1Blue <= 0)
						blueIntermediate = 0;
					else if (result1Blue >= 255.0)
						blueIntermediate = 255;
					else {
						blueIntermediate = (int) (result1Blue * (opacity));
					}

					pixelsRev[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;
				} else {
					pixelsRev[x * width + y] = 0xff000000;
				}

			}

		}
		bitmap.setPixels(pixelsRev, 0, width, 0, 0, width, height);
		System.gc();

		return bitmap;

	}

	/**
	 * Sharpens bmp and pushes each pixel away from a pivot drawn from the sharpened value. The
	 * channels are then remixed, and the clamped result is blended over bmp2 with weight 0.3 +
	 * value / 20.
	 */
	public Bitmap Glitz(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int sharpRed, sharpGreen, sharpBlue;
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// value 0 gives 0.3, value 10 gives 0.8 and value 14 gives 1.0.
		float alpha = (float) (0.3 + ((float) ((value / 20.0))));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		int pixelsRev2[] = new int[height * width];
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {
					// Sharpen kernel: 5 × the centre minus the four edge neighbours, with the
					// diagonals weighted 0. The weights sum to 1, so a flat patch keeps its level,
					// and the full range is -1020 to 1275. Centre 100 with neighbours at 80 gives
					// 500 - 320 = 180.
					sharpRed = (Color.red(pixels[(x - 1) * width + (y - 1)]) * (0)
							+ Color.red(pixels[(x - 1) * width + y]) * (-1)
							+ Color.red(pixels[(x - 1) * width + (y + 1)]) * (0)
							+ Color.red(pixels[x * width + (y - 1)]) * (-1)
							+ Color.red(pixels[x * width + y]) * (5)
							+ Color.red(pixels[x * width + (y + 1)]) * (-1)
							+ Color.red(pixels[(x + 1) * width + (y - 1)]) * (0)
							+ Color.red(pixels[(x + 1) * width + y]) * (-1) + Color
							.red(pixels[(x + 1) * width + (y + 1)]) * (0));

					sharpGreen = (Color.green(pixels[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixels[(x - 1) * width + y]) * (-1)
							+ Color.green(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.green(pixels[x * width + (y - 1)]) * (-1)
							+ Color.green(pixels[x * width + y]) * (5)
							+ Color.green(pixels[x * width + (y + 1)]) * (-1)
							+ Color.green(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixels[(x + 1) * width + y]) * (-1) + Color
							.green(pixels[(x + 1) * width + (y + 1)]) * (0));

					sharpBlue = (Color.blue(pixels[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixels[(x - 1) * width + y]) * (-1)
							+ Color.blue(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.blue(pixels[x * width + (y - 1)]) * (-1)
							+ Color.blue(pixels[x * width + y]) * (5)
							+ Color.blue(pixels[x * width + (y + 1)]) * (-1)
							+ Color.blue(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixels[(x + 1) * width + y]) * (-1) + Color
							.blue(pixels[(x + 1) * width + (y + 1)]) * (0));
					double col = 1.7;
					float converterR, converterG, converterB;

					// Integer quotient by the column index y, which the interior test keeps at 1
					// or more. A negative sharpened value yields a negative pivot.
					converterR = sharpRed / y;
					converterG = sharpGreen / y;
					converterB = sharpBlue / y;

					// Stretch by 1.7 about the pivot: pixel 100 with pivot 3 gives 1.7 × 97 + 3 =
					// 167.9, stored as 167.
					int toneRed = (int) (col
							* (Color.red(pixels[x * width + y]) - converterR) + converterR);
					int toneGreen = (int) (col
							* (Color.green(pixels[x * width + y]) - converterG) + converterG);
					int toneBlue = (int) (col
							* (Color.blue(pixels[x * width + y]) - converterB) + converterB);

					// The red mix uses weight 0.493 on red and an offset of 90. The green line
					// then reads this new toneRed, and the blue line reads the new red and green,
					// so the three lines must keep their order.
					toneRed = (int) ((toneRed * (.493) + (toneGreen * (.769))
							+ (toneBlue * (.189)) - (90)));
					toneGreen = (int) ((toneRed * (.349)) + (toneGreen * (.686))
							+ (toneBlue * (.168)) - (110));
					toneBlue = (int) ((toneRed * (.372)) + (toneGreen * (.534))
							+ (toneBlue * (.131)) - (80));

					int redIntermediate = 0;
					int greenIntermediate = 0;
					int blueIntermediate = 0;
					// Each channel is clamped to 0 or 255 before the blend, so for alpha within
					// 0..1 the packed result stays within 0..255.
					if (toneRed <= 0)
						redIntermediate = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));
					else if (toneRed >= 255)
						redIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));
					else
						redIntermediate = (int) ((toneRed * (alpha)) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));

					if (toneGreen <= 0)
						greenIntermediate = (int) ((0)
								* (alpha)
								+ (1 - alpha) * (Color.green(pixelsRev[x
										* width + y])));
					else if (toneGreen >= 255)
						greenIntermediate = (int) ((255)
								* (alpha)
								+ (1 - alpha) * (Color.green(pixelsRev[x
										* width + y])));
					else
						greenIntermediate = (int) ((toneGreen * (alpha))
								+ (1 - alpha)
								* (Color.green(pixelsRev[x * width + y])));

					if (toneBlue <= 0)
						blueIntermediate = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));
					else if (toneBlue >= 255)
						blueIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));
					else
						blueIntermediate = (int) ((toneBlue * (alpha)) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));

					pixelsRev2[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;
				} else {
					pixelsRev2[x * width + y] = 0xff000000;
				}
			}
		}
		bitmap.setPixels(pixelsRev2, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Straight per-pixel blend of bmp over bmp2. There is no neighbourhood step, so there is no
	 * black frame.
	 */
	public Bitmap Flare(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int redValue, blueValue, greenValue;
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// value 10 gives 0.8. value 14 gives 1.0, which returns bmp's colours unchanged with alpha
		// made opaque.
		float alpha = (float) ((0.3) + ((float) ((value / 20.0))));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {

				int color1 = pixels[x * width + y];
				redValue = Color.red(color1);
				greenValue = Color.green(color1);
				blueValue = Color.blue(color1);

				int color = pixelsRev[x * width + y];
				int swapRed = Color.red(color);
				int swapBlue = Color.blue(color);
				int swapGreen = Color.green(color);

				// With alpha within 0..1 the blend is a weighted mean of two values in 0..255 and
				// needs no clamp. At alpha 0.8, red 200 over 50 gives 160 + 10 = 170.
				int red1 = (int) (redValue * (alpha) + ((1 - alpha) * swapRed));
				int green1 = (int) (greenValue * (alpha) + ((1 - alpha) * swapGreen));
				int blue1 = (int) (blueValue * (alpha) + ((1 - alpha) * swapBlue));

				pixels[x * width + y] = 0xff000000 | (red1 << 16) | (green1 << 8)
						| blue1;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Adds independent random noise to each channel of each pixel, then clamps. The output differs
	 * on every call because the noise comes from Math.random.
	 */
	public Bitmap Grain(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int redValue, blueValue, greenValue;
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// Stays 0, so it adds nothing to the noise formula.
		float mean = 0.0f;
		// value 10 gives 50 and value 4 gives 20.
		float stdDev = ((float) ((value / 10.0)) * 50);
		// Noise amplitude sqrt(10) × stdDev ≈ 3.162 × stdDev, which is 158.1 at value 10.
		float nsFact = (float) (Math.sqrt(10.0) * stdDev);
		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int color1 = pixels[i * width + j];
				redValue = Color.red(color1);
				greenValue = Color.green(color1);
				blueValue = Color.blue(color1);

				// Math.random() lies in [0, 1), so the shift lies in [-0.3, 0.7) × nsFact and
				// averages +0.2 × nsFact. At value 10 it spans about -47 to +111 and brightens by
				// about 32 on average. Each channel draws its own number, so the noise is
				// coloured.
				int a = (int) (redValue + mean + ((Math.random() - 0.3) * nsFact));
				int b = (int) (greenValue + mean + ((Math.random() - 0.3) * nsFact));
				int c = (int) (blueValue + mean + ((Math.random() - 0.3) * nsFact));

				// Both ends are clamped, because the shift can push a channel past either limit.
				if (a > 255)
					a = 255;
				else if (a < 0)
					a = 0;

				if (b > 255)
					b = 255;
				else if (b < 0)
					b = 0;

				if (c > 255)
					c = 255;
				else if (c < 0)
					c = 0;

				pixels[i * width + j] = 0xff000000 | (a << 16) | (b << 8) | c;

			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();

		return bitmap;
	}

	/**
	 * Same pipeline as Glitz, but with a stretch of 1.2, a blue weight of 0.289 in the red mix,
	 * smaller offsets and no offset on blue. The result is blended over bmp2 with weight 0.3 +
	 * value / 20.
	 */
	public Bitmap Sinked(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int sharpRed, sharpGreen, sharpBlue;
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		float alpha = (float) (0.3 + ((float) ((value / 20.0))));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		int pixelsRev2[] = new int[height * width];
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				// The interior test also keeps y at 1 or more for the pivot division.
				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {
					// Same sharpen kernel as Glitz: 5 × the centre minus the four edge neighbours.
					sharpRed = (Color.red(pixels[(x - 1) * width + (y - 1)]) * (0)
							+ Color.red(pixels[(x - 1) * width + y]) * (-1)
							+ Color.red(pixels[(x - 1) * width + (y + 1)]) * (0)
							+ Color.red(pixels[x * width + (y - 1)]) * (-1)
							+ Color.red(pixels[x * width + y]) * (5)
							+ Color.red(pixels[x * width + (y + 1)]) * (-1)
							+ Color.red(pixels[(x + 1) * width + (y - 1)]) * (0)
							+ Color.red(pixels[(x + 1) * width + y]) * (-1) + Color
							.red(pixels[(x + 1) * width + (y + 1)]) * (0));

					sharpGreen = (Color.green(pixels[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixels[(x - 1) * width + y]) * (-1)
							+ Color.green(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.green(pixels[x * width + (y - 1)]) * (-1)
							+ Color.green(pixels[x * width + y]) * (5)
							+ Color.green(pixels[x * width + (y + 1)]) * (-1)
							+ Color.green(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixels[(x + 1) * width + y]) * (-1) + Color
							.green(pixels[(x + 1) * width + (y + 1)]) * (0));

					sharpBlue = (Color.blue(pixels[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixels[(x - 1) * width + y]) * (-1)
							+ Color.blue(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.blue(pixels[x * width + (y - 1)]) * (-1)
							+ Color.blue(pixels[x * width + y]) * (5)
							+ Color.blue(pixels[x * width + (y + 1)]) * (-1)
							+ Color.blue(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixels[(x + 1) * width + y]) * (-1) + Color
							.blue(pixels[(x + 1) * width + (y + 1)]) * (0));
					// A smaller stretch than Glitz's 1.7, so tones move less far from the pivot.
					double col = 1.2;
					float converterR, converterG, converterB;

					converterR = sharpRed / y;
					converterG = sharpGreen / y;
					converterB = sharpBlue / y;

					int toneRed = (int) (col
							* (Color.red(pixels[x * width + y]) - converterR) + converterR);
					int toneGreen = (int) (col
							* (Color.green(pixels[x * width + y]) - converterG) + converterG);
					int toneBlue = (int) (col
							* (Color.blue(pixels[x * width + y]) - converterB) + converterB);

					// Red is replaced first and is then read by the green and blue lines, so the
					// order matters. Blue subtracts no constant, unlike red and green.
					toneRed = (int) ((toneRed * (.493) + (toneGreen * (.769))
							+ (toneBlue * (.289)) - (88)));
					toneGreen = (int) ((toneRed * (.449)) + (toneGreen * (.686))
							+ (toneBlue * (.168)) - (75));
					toneBlue = (int) ((toneRed * (.472)) + (toneGreen * (.534)) + (toneBlue * (.231)));

					int redIntermediate = 0;
					int greenIntermediate = 0;
					int blueIntermediate = 0;
					if (toneRed <= 0)
						redIntermediate = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));
					else if (toneRed >= 255)
						redIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));
					else
						redIntermediate = (int) ((toneRed * (alpha)) + (1 - alpha)
								* (Color.red(pixelsRev[x * width + y])));

					if (toneGreen <= 0)
						greenIntermediate = (int) ((0)
								* (alpha)
								+ (1 - alpha) * (Color.green(pixelsRev[x
										* width + y])));
					else if (toneGreen >= 255)
						greenIntermediate = (int) ((255)
								* (alpha)
								+ (1 - alpha) * (Color.green(pixelsRev[x
										* width + y])));
					else
						greenIntermediate = (int) ((toneGreen * (alpha))
								+ (1 - alpha)
								* (Color.green(pixelsRev[x * width + y])));

					if (toneBlue <= 0)
						blueIntermediate = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));
					else if (toneBlue >= 255)
						blueIntermediate = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));
					else
						blueIntermediate = (int) ((toneBlue * (alpha)) + (1 - alpha)
								* (Color.blue(pixelsRev[x * width + y])));

					pixelsRev2[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;
				}

				else {
					pixelsRev2[x * width + y] = 0xff000000;

				}

			}

		}
		bitmap.setPixels(pixelsRev2, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Blurs bmp vertically, then takes the Sobel magnitude of the blurred image. The three clamped
	 * magnitudes become one grey level lifted by a constant, and that grey is blended over bmp2
	 * with weight 0.6 + value / 30.
	 */
	public Bitmap Stroky(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int blurSize = 1;

		int edgeSize = 1;
		int secondEdgeSize = edgeSize + 1;
		// Same three-tap kernel as Chalkbrush: about 0.1429 at the centre and 0.1414 on each side.
		float sigma = 7;

		int offset = -blurSize;
		double array[] = new double[2 * blurSize + 1];
		double mult = 0;
		double arraySum = 0;

		// value 0 gives 0.6, value 10 about 0.933 and value 12 gives 1.0.
		float alpha = (float) (0.6 + (float) ((value / 30.0)));
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		int row1;

		for (int i = 0; i < array.length; i++) {

			array[i] = ((1 / sigma) * (Math.exp(-0.5 * Math.pow(
					(offset / sigma), 2.0))));
			offset++;
			arraySum += array[i];

		}
		// Clamped magnitudes, assigned in every interior branch before they are used.
		int result1Red, result1Green, result1Blue;

		int pixels[] = new int[height * width];

		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];

		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		// Output of the vertical blur. The edge pass reads it, and the final result goes back into
		// pixels.
		int pixels2[] = new int[height * width];
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= blurSize && x >= blurSize && y <= width - secondEdgeSize
						&& x <= height - secondEdgeSize) {
					int r = 0;
					int g = 0;
					int b = 0;
					int m = 0;
					// Same truncating running sum as in Chalkbrush, since r, g and b are ints.
					for (row1 = x - blurSize; row1 <= x + blurSize; row1++) {
						mult = array[m] * Color.red(pixels[row1 * width + y]);
						r += mult;
						mult = array[m] * Color.green(pixels[row1 * width + y]);
						g += mult;
						mult = array[m] * Color.blue(pixels[row1 * width + y]);
						b += mult;
						m++;
					}

					int redValue1, blueValue1, greenValue1;

					redValue1 = (int) (r / arraySum);
					greenValue1 = (int) (g / arraySum);
					blueValue1 = (int) (b / arraySum);

					pixels2[x * width + y] = 0xff000000 | (redValue1 << 16)
							| (greenValue1 << 8) | blueValue1;
				} else {
					pixels2[x * width + y] = 0xff000000;
				}
			}
		}

		// Writes into pixels, because the blur pass has already consumed the source.
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= edgeSize && x >= edgeSize && y <= width - secondEdgeSize
						&& x <= height - secondEdgeSize) {

					double vertRed = (-(Color.red(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels2[(x - 1) * width + y])) * (2)
							- (Color.red(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels2[(x + 1) * width + y])) * (2) + (Color
							.red(pixels2[(x + 1) * width + (y + 1)])));

					double vertGreen = (-(Color.green(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixels2[(x - 1) * width + y])) * (2)
							- (Color.green(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels2[(x + 1) * width + y])) * (2) + (Color
							.green(pixels2[(x + 1) * width + (y + 1)])));

					double vertBlue = (-(Color.blue(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixels2[(x - 1) * width + y])) * (2)
							- (Color.blue(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels2[(x + 1) * width + y])) * (2) + (Color
							.blue(pixels2[(x + 1) * width + (y + 1)])));

					double horizRed = -(Color.red(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels2[x * width + (y - 1)])) * (2)
							- (Color.red(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels2[x * width + (y + 1)])) * (2) + (Color
							.red(pixels2[(x + 1) * width + (y + 1)]));

					double horizGreen = -(Color.green(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixels2[x * width + (y - 1)])) * (2)
							- (Color.green(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels2[x * width + (y + 1)])) * (2) + (Color
							.green(pixels2[(x + 1) * width + (y + 1)]));

					double horizBlue = -(Color.blue(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixels2[x * width + (y - 1)])) * (2)
							- (Color.blue(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels2[x * width + (y + 1)])) * (2) + (Color
							.blue(pixels2[(x + 1) * width + (y + 1)]));

					double result1Red1 = Math.sqrt((horizRed * horizRed)
							+ (vertRed * vertRed));
					double result1Green1 = Math.sqrt((horizGreen * horizGreen)
							+ (vertGreen * vertGreen));
					double result1Blue1 = Math.sqrt((horizBlue * horizBlue)
							+ (vertBlue * vertBlue));

					// Clamps each magnitude to 0..255 before the channels are combined; the cast
					// drops the fraction.
					if (result1Red1 <= 0)
						result1Red = 0;
					else if (result1Red1 >= 255.0)
						result1Red = 255;
					else {
						result1Red = (int) result1Red1;
					}

					if (result1Green1 <= 0)
						result1Green = 0;
					else if (result1Green1 >= 255.0)
						result1Green = 255;
					else {
						result1Green = (int) result1Green1;
					}

					if (result1Blue1 <= 0)
						result1Blue = 0;
					else if (result1Blue1 >= 255.0)
						result1Blue = 255;
					else {
						result1Blue = (int) result1Blue1;
					}

					// blank lifts the grey level: with no edges, grey is 180 / 3 = 60, and each
					// 3 of combined magnitude adds 1.
					int blank = 180;
					int sum = (result1Red + blank + result1Green + result1Blue);
					int grey = sum / 3;
					// The same grey goes into all three channels, so only bmp2 adds colour.
					// Magnitudes 30, 60 and 90 give (180 + 180) / 3 = 120, and at alpha 0.6 over
					// red 200 that makes 72 + 80 = 152.
					int redIntermediate = (int) ((grey) * (alpha) + (1 - alpha)
							* (Color.red(pixelsRev[x * width + y])));
					int greenIntermediate = (int) ((grey) * (alpha) + (1 - alpha)
							* (Color.green(pixelsRev[x * width + y])));
					int blueIntermediate = (int) ((grey) * (alpha) + (1 - alpha)
							* (Color.blue(pixelsRev[x * width + y])));

					pixels[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;
				}

				else {
					pixels[x * width + y] = 0xff000000;
				}

			}

		}

		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Runs in two passes. The first inverts each channel's Sobel magnitude from 250, blends it
	 * with the original pixel, averages the three channels into a grey and blends that grey over
	 * bmp2. The second uses the 3x3 mean of that result as a pivot, stretches by 1.3, remixes the
	 * channels and clamps, with no further overlay.
	 */
	public Bitmap Facade(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int edgeSize1 = 1;
		int secondEdgeSize = edgeSize1 + 1;
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// Weight of the inverted edge against the original pixel: value 0 gives 0.5 and value 15
		// gives 1.0.
		float sigma1 = (float) (0.5 + ((float) (value / 30.0)));
		int result1Red, result1Green, result1Blue;
		// Weight of the grey against bmp2: value 0 gives 0.6 and value 12 gives 1.0. Both weights
		// grow by value / 30.
		float alpha = (float) (0.6 + ((float) (value / 30.0)));
		// Output of the first pass, read by the second pass.
		int pixels2[] = new int[width * height];

		int pixels[] = new int[height * width];

		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];

		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		// Final output.
		int pixels3[] = new int[height * width];

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {

				if (y >= edgeSize1 && x >= edgeSize1 && y <= width - secondEdgeSize
						&& x <= height - secondEdgeSize) {

					double vertRed = (-(Color.red(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels[(x - 1) * width + y])) * (2)
							- (Color.red(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels[(x + 1) * width + y])) * (2) + (Color
							.red(pixels[(x + 1) * width + (y + 1)])));

					double vertGreen = (-(Color.green(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixels[(x - 1) * width + y])) * (2)
							- (Color.green(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels[(x + 1) * width + y])) * (2) + (Color
							.green(pixels[(x + 1) * width + (y + 1)])));

					double vertBlue = (-(Color.blue(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixels[(x - 1) * width + y])) * (2)
							- (Color.blue(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels[(x + 1) * width + y])) * (2) + (Color
							.blue(pixels[(x + 1) * width + (y + 1)])));

					double horizRed = -(Color.red(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels[x * width + (y - 1)])) * (2)
							- (Color.red(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels[x * width + (y + 1)])) * (2) + (Color
							.red(pixels[(x + 1) * width + (y + 1)]));

					double horizGreen = -(Color.green(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixels[x * width + (y - 1)])) * (2)
							- (Color.green(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels[x * width + (y + 1)])) * (2) + (Color
							.green(pixels[(x + 1) * width + (y + 1)]));

					double horizBlue = -(Color.blue(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixels[x * width + (y - 1)])) * (2)
							- (Color.blue(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels[x * width + (y + 1)])) * (2) + (Color
							.blue(pixels[(x + 1) * width + (y + 1)]));

					// 250 minus the magnitude: a flat patch gives 250, and any magnitude of 250 or
					// more lands in the 0 branch below.
					double result1Red1 = 250 - Math.sqrt((horizRed * horizRed)
							+ (vertRed * vertRed));
					double result1Green1 = 250 - Math.sqrt((horizGreen * horizGreen)
							+ (vertGreen * vertGreen));
					double result1Blue1 = 250 - Math.sqrt((horizBlue * horizBlue)
							+ (vertBlue * vertBlue));

					// The clamped level is blended with the original pixel. A flat patch with red
					// 100 at value 0 gives 250 × 0.5 + 0.5 × 100 = 175.
					if (result1Red1 <= 0)
						result1Red = (int) ((0) * (sigma1) + (1 - sigma1)
								* (Color.red(pixels[x * width + y])));
					else if (result1Red1 >= 255)
						result1Red = (int) ((255) * (sigma1) + (1 - sigma1)
								* (Color.red(pixels[x * width + y])));
					else
						result1Red = (int) ((result1Red1 * (sigma1)) + (1 - sigma1)
								* (Color.red(pixels[x * width + y])));

					if (result1Green1 <= 0)
						result1Green = (int) ((0)
								* (sigma1)
								+ (1 - sigma1) * (Color.green(pixels[x * width
										+ y])));
					else if (result1Green1 >= 255)
						result1Green = (int) ((255)
								* (sigma1)
								+ (1 - sigma1) * (Color.green(pixels[x * width
										+ y])));
					else
						result1Green = (int) ((result1Green1 * (sigma1))
								+ (1 - sigma1)
								* (Color.green(pixels[x * width + y])));

					if (result1Blue1 <= 0)
						result1Blue = (int) ((0) * (sigma1) + (1 - sigma1)
								* (Color.blue(pixels[x * width + y])));
					else if (result1Blue1 >= 255)
						result1Blue = (int) ((255) * (sigma1) + (1 - sigma1)
								* (Color.blue(pixels[x * width + y])));
					else
						result1Blue = (int) ((result1Blue1 * (sigma1)) + (1 - sigma1)
								* (Color.blue(pixels[x * width + y])));

					// Average of the three blended channels; the integer division truncates.
					int sum = (result1Red + result1Green + result1Blue);
					int grey = sum / 3;
					int redIntermediate = (int) ((grey) * (alpha) + (1 - alpha)
							* (Color.red(pixelsRev[x * width + y])));
					int greenIntermediate = (int) ((grey) * (alpha) + (1 - alpha)
							* (Color.green(pixelsRev[x * width + y])));
					int blueIntermediate = (int) ((grey) * (alpha) + (1 - alpha)
							* (Color.blue(pixelsRev[x * width + y])));

					pixels2[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;
				}

				else {
					pixels2[x * width + y] = 0xff000000;
				}

			}

		}

		// This pass reads pixels2 including its black frame, so pixels beside the frame get lower
		// means.
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= edgeSize1 && x >= edgeSize1 && y <= width - secondEdgeSize
						&& x <= height - secondEdgeSize) {
					int meanRed = ((Color.red(pixels2[(x - 1) * width + (y - 1)])
							+ Color.red(pixels2[(x - 1) * width + y])
							+ Color.red(pixels2[(x - 1) * width + (y + 1)])
							+ Color.red(pixels2[x * width + (y - 1)])
							+ Color.red(pixels2[x * width + y])
							+ Color.red(pixels2[x * width + (y + 1)])
							+ Color.red(pixels2[(x + 1) * width + (y - 1)])
							+ Color.red(pixels2[(x + 1) * width + y]) + Color
							.red(pixels2[(x + 1) * width + (y + 1)]))
							/ (9));

					int meanGreen = ((Color.green(pixels2[(x - 1) * width
							+ (y - 1)])
							+ Color.green(pixels2[(x - 1) * width + y])
							+ Color.green(pixels2[(x - 1) * width + (y + 1)])
							+ Color.green(pixels2[x * width + (y - 1)])
							+ Color.green(pixels2[x * width + y])
							+ Color.green(pixels2[x * width + (y + 1)])
							+ Color.green(pixels2[(x + 1) * width + (y - 1)])
							+ Color.green(pixels2[(x + 1) * width + y]) + Color
							.green(pixels2[(x + 1) * width + (y + 1)]))
							/ (9));

					int meanBlue = ((Color.blue(pixels2[(x - 1) * width + (y - 1)])
							+ Color.blue(pixels2[(x - 1) * width + y])
							+ Color.blue(pixels2[(x - 1) * width + (y + 1)])
							+ Color.blue(pixels2[x * width + (y - 1)])
							+ Color.blue(pixels2[x * width + y])
							+ Color.blue(pixels2[x * width + (y + 1)])
							+ Color.blue(pixels2[(x + 1) * width + (y - 1)])
							+ Color.blue(pixels2[(x + 1) * width + y]) + Color
							.blue(pixels2[(x + 1) * width + (y + 1)]))
							/ (9));

					double col = 1.3;
					float converterR, converterG, converterB;

					// The pivot is the integer mean divided by the column index; y is at least 1
					// here.
					converterR = meanRed / y;
					converterG = meanGreen / y;
					converterB = meanBlue / y;

					int toneRed = (int) (col
							* (Color.red(pixels2[x * width + y]) - converterR) + converterR);
					int toneGreen = (int) (col
							* (Color.green(pixels2[x * width + y]) - converterG) + converterG);
					int toneBlue = (int) (col
							* (Color.blue(pixels2[x * width + y]) - converterB) + converterB);

					// The red mix leans on blue with weight 0.489, and the offsets are 60, 80 and
					// 70. Each later line reads the values already replaced above it.
					toneRed = (int) ((toneRed * (.393) + (toneGreen * (.269)) + (toneBlue * (.489))) - (60));
					toneGreen = (int) ((toneRed * (.249)) + (toneGreen * (.686))
							+ (toneBlue * (.168)) - (80));
					toneBlue = (int) ((toneRed * (.272)) + (toneGreen * (.534))
							+ (toneBlue * (.131)) - (70));

					int redIntermediate = 0;
					int greenIntermediate = 0;
					int blueIntermediate = 0;
					// A plain clamp to 0..255, with no overlay, unlike the first pass.
					if (toneRed <= 0)
						redIntermediate = 0;
					else if (toneRed >= 255)
						redIntermediate = 255;
					else
						redIntermediate = toneRed;

					if (toneGreen <= 0)
						greenIntermediate = 0;
					else if (toneGreen >= 255)
						greenIntermediate = 255;
					else
						greenIntermediate = toneGreen;

					if (toneBlue <= 0)
						blueIntermediate = 0;
					else if (toneBlue >= 255)
						blueIntermediate = 255;
					else
						blueIntermediate = toneBlue;

					pixels3[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;

				} else {
					pixels3[x * width + y] = 0xff000000;
				}
			}

		}

		bitmap.setPixels(pixels3, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Takes the per-channel maximum over a square window, which spreads bright areas outward. Each
	 * channel picks its own maximum, so the result can combine channels from different pixels.
	 */
	public Bitmap Oilblur(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// Window radius: value 10 gives 5, an 11 × 11 window of 121 reads per pixel. Values 0 and
		// 1 give 0, which copies each pixel unchanged.
		int oneness = (int) ((value / 10.0f) * 5.0f);
		int pixels[] = new int[height * width];
		int pixels2[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {

				// Keeps the whole window inside the image, so a frame oneness pixels deep turns
				// black. With radius 0 the test passes everywhere and no pixel is blacked out.
				if (y >= oneness && x >= oneness && y <= width - (oneness + 1)
						&& x <= height - (oneness + 1)) {
					// Starts at 0, which no channel is below, so the window's largest value ends
					// up here.
					int r = 0;
					int g = 0;
					int b = 0;

					for (int row2 = x - oneness; row2 <= x + oneness; row2++) {
						for (int col2 = y - oneness; col2 <= y + oneness; col2++) {

							int color = pixels[row2 * width + col2];
							// Same extraction as Color.red, Color.green and Color.blue, done
							// inline with shifts and masks.
							int red = (color >> 16) & 0xff;
							int green = (color >> 8) & 0xff;
							int blue = (color) & 0xff;
							if (red > r) {
								r = red;
							}
							if (green > g) {
								g = green;
							}
							if (blue > b) {
								b = blue;
							}

						}
					}
					pixels2[x * width + y] = 0xff000000 | (r << 16)
							| (g << 8) | b;

				} else {

					pixels2[x * width + y] = 0xff000000;
				}
			}
		}

		bitmap.setPixels(pixels2, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;

	}

	/**
	 * Per-pixel blend of bmp over bmp2 with weight 0.2 + value / 25: value 10 gives 0.6 and value
	 * 20 gives 1.0.
	 */
	public Bitmap Moony(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		float alpha = (float) (0.2 + (float) ((value / 25.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int color1 = pixels[i * width + j];
				int redValue = Color.red(color1);
				int greenValue = Color.green(color1);
				int blueValue = Color.blue(color1);

				int color = pixelsRev[i * width + j];
				int swapRed = Color.red(color);
				int swapBlue = Color.blue(color);
				int swapGreen = Color.green(color);

				// At alpha 0.6, red 100 over 250 gives 60 + 100 = 160.
				int k = (int) (redValue * (alpha) + ((1 - alpha) * swapRed));
				int l = (int) (greenValue * (alpha) + (1 - alpha) * swapGreen);
				int m = (int) (blueValue * (alpha) + (1 - alpha) * swapBlue);

				pixels[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Per-pixel blend of bmp over bmp2, the same as Moony apart from the weight 0.4 + value / 30.
	 */
	public Bitmap Oilplate(Bitmap bmp, Bitmap bmp2, int value) {

		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// value 0 gives 0.4, value 10 about 0.733 and value 18 gives 1.0.
		float alpha = (float) (0.4 + (float) ((value / 30.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int color1 = pixels[i * width + j];
				int redValue = Color.red(color1);
				int greenValue = Color.green(color1);
				int blueValue = Color.blue(color1);

				int color = pixelsRev[i * width + j];
				int swapRed = Color.red(color);
				int swapBlue = Color.blue(color);
				int swapGreen = Color.green(color);

				int k = (int) (redValue * (alpha) + ((1 - alpha) * swapRed));
				int l = (int) (greenValue * (alpha) + (1 - alpha) * swapGreen);
				int m = (int) (blueValue * (alpha) + (1 - alpha) * swapBlue);

				pixels[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;

	}

	/**
	 * Blurs with a 3x3 mean, pulls the colour toward grey with chained luma weights, then inverts
	 * it with a gain set by value. The one-pixel frame is black.
	 */
	public Bitmap Negative(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {
					// Integer mean of the nine pixels.
					int tempR = ((Color.red(pixels[(x - 1) * width + (y - 1)])
							+ Color.red(pixels[(x - 1) * width + y])
							+ Color.red(pixels[(x - 1) * width + (y + 1)])
							+ Color.red(pixels[x * width + (y - 1)])
							+ Color.red(pixels[x * width + y])
							+ Color.red(pixels[x * width + (y + 1)])
							+ Color.red(pixels[(x + 1) * width + (y - 1)])
							+ Color.red(pixels[(x + 1) * width + y]) + Color
							.red(pixels[(x + 1) * width + (y + 1)]))
							/ (9));

					int tempG = ((Color.green(pixels[(x - 1) * width + (y - 1)])
							+ Color.green(pixels[(x - 1) * width + y])
							+ Color.green(pixels[(x - 1) * width + (y + 1)])
							+ Color.green(pixels[x * width + (y - 1)])
							+ Color.green(pixels[x * width + y])
							+ Color.green(pixels[x * width + (y + 1)])
							+ Color.green(pixels[(x + 1) * width + (y - 1)])
							+ Color.green(pixels[(x + 1) * width + y]) + Color
							.green(pixels[(x + 1) * width + (y + 1)]))
							/ (9));

					int tempB = ((Color.blue(pixels[(x - 1) * width + (y - 1)])
							+ Color.blue(pixels[(x - 1) * width + y])
							+ Color.blue(pixels[(x - 1) * width + (y + 1)])
							+ Color.blue(pixels[x * width + (y - 1)])
							+ Color.blue(pixels[x * width + y])
							+ Color.blue(pixels[x * width + (y + 1)])
							+ Color.blue(pixels[(x + 1) * width + (y - 1)])
							+ Color.blue(pixels[(x + 1) * width + y]) + Color
							.blue(pixels[(x + 1) * width + (y + 1)]))
							/ (9));

					// The weights 0.299, 0.587 and 0.114 sum to 1. Each line reads the values
					// replaced above it: mean (100, 150, 200) gives red 140, then green 0.299 ×
					// 140 + 0.587 × 150 + 0.114 × 200 ≈ 152, then blue ≈ 153.
					tempR = (int) ((0.299 * tempR + 0.587 * tempG + 0.114 * tempB));

					tempG = (int) ((0.299 * tempR + 0.587 * tempG + 0.114 * tempB));

					tempB = (int) ((0.299 * tempR + 0.587 * tempG + 0.114 * tempB));

					// 0 maps to 255 and 255 or more maps to 0. Between them the level is |255 - t
					// × (0.3 + value / 10) × 1.3|. value 5 has gain 1.04, so 140 gives 109; value
					// 10 has gain 1.69, so 200 gives |255 - 338| = 83. For value 0..10 the results
					// stay within 0..255.
					if (tempR <= 0)
						tempR = 255;
					else if (tempR >= 255)
						tempR = 0;
					else {

						// Math.abs folds a negative result back up, so at high gain the bright
						// levels form a second rising ramp rather than being clamped.
						tempR = (int) Math
								.abs(255.0 - tempR * (0.3 + (value / 10.0f))
										* 1.3);
					}

					if (tempG <= 0)
						tempG = 255;
					else if (tempG >= 255)
						tempG = 0;

					else {
						tempG = (int) Math
								.abs(255.0 - tempG * (0.3 + (value / 10.0f))
										* 1.3);
					}

					if (tempB <= 0)
						tempB = 255;
					else if (tempB >= 255)
						tempB = 0;
					else {
						tempB = (int) Math
								.abs(255.0 - tempB * (0.3 + (value / 10.0f))
										* 1.3);
					}

					pixelsRev[x * width + y] = 0xff000000 | (tempR << 16)
							| (tempG << 8) | tempB;

				} else {
					pixelsRev[x * width + y] = 0xff000000;
				}
			}
		}
		bitmap.setPixels(pixelsRev, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Applies the same edge-boosting kernel to bmp and to bmp2, tints bmp2's result, and blends
	 * the two with weight 0.25 + value / 20 on bmp's side.
	 */
	public Bitmap Shades(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		float alpha = (float) (0.25 + (float) ((value / 20.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		int pixelsRev2[] = new int[height * width];

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {
					// 8 × the centre minus the four edge neighbours, divided by 5 in integer
					// arithmetic that truncates toward zero. A flat patch keeps 4/5 of its level,
					// so 100 becomes 80.
					int redValue1 = ((Color.red(pixels[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.red(pixels[(x - 1) * width + y]) * (-1)
							+ Color.red(pixels[(x - 1) * width + (y + 1)]) * (0)
							+ Color.red(pixels[x * width + (y - 1)]) * (-1)
							+ Color.red(pixels[x * width + y]) * (8)
							+ Color.red(pixels[x * width + (y + 1)]) * (-1)
							+ Color.red(pixels[(x + 1) * width + (y - 1)]) * (0)
							+ Color.red(pixels[(x + 1) * width + y]) * (-1) + Color
							.red(pixels[(x + 1) * width + (y + 1)]) * (0)) / (5));

					int greenValue1 = ((Color.green(pixels[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixels[(x - 1) * width + y]) * (-1)
							+ Color.green(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.green(pixels[x * width + (y - 1)]) * (-1)
							+ Color.green(pixels[x * width + y]) * (8)
							+ Color.green(pixels[x * width + (y + 1)]) * (-1)
							+ Color.green(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixels[(x + 1) * width + y]) * (-1) + Color
							.green(pixels[(x + 1) * width + (y + 1)]) * (0)) / (5));

					int blueValue1 = ((Color.blue(pixels[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixels[(x - 1) * width + y]) * (-1)
							+ Color.blue(pixels[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.blue(pixels[x * width + (y - 1)]) * (-1)
							+ Color.blue(pixels[x * width + y]) * (8)
							+ Color.blue(pixels[x * width + (y + 1)]) * (-1)
							+ Color.blue(pixels[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixels[(x + 1) * width + y]) * (-1) + Color
							.blue(pixels[(x + 1) * width + (y + 1)]) * (0)) / (5));

					int redValue2 = redValue1;
					int greenValue2 = greenValue1;
					int blueValue2 = blueValue1;

					// The kernel output ranges from -204 to 408, so each end is clamped before
					// blending.
					if (redValue2 <= 0)
						redValue2 = 0;
					if (redValue2 >= 255)
						redValue2 = 255;
					if (greenValue2 <= 0)
						greenValue2 = 0;
					if (greenValue2 >= 255)
						greenValue2 = 255;
					if (blueValue2 <= 0)
						blueValue2 = 0;
					if (blueValue2 >= 255)
						blueValue2 = 255;

					// Same kernel applied to bmp2, whose result supplies the tint.
					int red = ((Color.red(pixelsRev[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.red(pixelsRev[(x - 1) * width + y]) * (-1)
							+ Color.red(pixelsRev[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.red(pixelsRev[x * width + (y - 1)]) * (-1)
							+ Color.red(pixelsRev[x * width + y]) * (8)
							+ Color.red(pixelsRev[x * width + (y + 1)]) * (-1)
							+ Color.red(pixelsRev[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.red(pixelsRev[(x + 1) * width + y]) * (-1) + Color
							.red(pixelsRev[(x + 1) * width + (y + 1)]) * (0)) / (5));

					int green = ((Color
							.green(pixelsRev[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixelsRev[(x - 1) * width + y]) * (-1)
							+ Color.green(pixelsRev[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.green(pixelsRev[x * width + (y - 1)])
							* (-1)
							+ Color.green(pixelsRev[x * width + y]) * (8)
							+ Color.green(pixelsRev[x * width + (y + 1)])
							* (-1)
							+ Color.green(pixelsRev[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.green(pixelsRev[(x + 1) * width + y])
							* (-1) + Color.green(pixelsRev[(x + 1) * width
							+ (y + 1)])
							* (0)) / (5));

					int blue = ((Color.blue(pixelsRev[(x - 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixelsRev[(x - 1) * width + y]) * (-1)
							+ Color.blue(pixelsRev[(x - 1) * width + (y + 1)])
							* (0)
							+ Color.blue(pixelsRev[x * width + (y - 1)]) * (-1)
							+ Color.blue(pixelsRev[x * width + y]) * (8)
							+ Color.blue(pixelsRev[x * width + (y + 1)]) * (-1)
							+ Color.blue(pixelsRev[(x + 1) * width + (y - 1)])
							* (0)
							+ Color.blue(pixelsRev[(x + 1) * width + y]) * (-1) + Color
							.blue(pixelsRev[(x + 1) * width + (y + 1)]) * (0)) / (5));

					// Tint: red and green gain 1.5 and blue is halved, before clamping. A flat
					// bmp2 patch at 100 gives 80, then red 120, green 120 and blue 40.
					red = (int) (red * 1.5);
					green = (int) (green * 1.5);
					blue = (int) (blue * 0.5);

					if (red <= 0)
						red = 0;
					if (red >= 255)
						red = 255;
					if (green <= 0)
						green = 0;
					if (green >= 255)
						green = 255;
					if (blue <= 0)
						blue = 0;
					if (blue >= 255)
						blue = 255;

					// Both sides are clamped to 0..255, so with alpha within 0..1 the mix stays in
					// range. alpha reaches 1.0 at value 15.
					redValue2 = (int) (redValue2 * (alpha) + ((1 - alpha) * red));
					greenValue2 = (int) (greenValue2 * (alpha) + (1 - alpha)
							* green);
					blueValue2 = (int) (blueValue2 * (alpha) + (1 - alpha)
							* blue);

					pixelsRev2[x * width + y] = 0xff000000
							| (redValue2 << 16) | (greenValue2 << 8)
							| blueValue2;
				}

				else {
					pixelsRev2[x * width + y] = 0xff000000;

				}
			}
		}
		bitmap.setPixels(pixelsRev2, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Sharpens bmp, stretches each pixel about a pivot taken from the sharpened value, and adds
	 * the largest sharpened channel to every remix. The clamped result is blended over bmp2 with
	 * weight 0.4 + value / 20. Here i is the row and j the column.
	 */
	public Bitmap Checker(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		float alpha = (float) (0.4 + (float)(value / 20.0));
		int redResultVal, greenResultVal, blueResultVal;
		int pixels[] = new int[height * width];

		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];

		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		int pixelsRev2[] = new int[height * width];

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				// The interior test also keeps j at 1 or more for the division below.
				if (j >= 1 && i >= 1 && j <= width -2 && i <= height - 2) {
					int redValue = (Color
							.red(pixels[(i - 1) * width + (j - 1)])
							* (0)
							+ Color.red(pixels[(i - 1) * width + j]) * (-1)
							+ Color.red(pixels[(i - 1) * width + (j + 1)]) * (0)
							+ Color.red(pixels[i * width + (j - 1)]) * (-1)
							+ Color.red(pixels[i * width + j]) * (5)
							+ Color.red(pixels[i * width + (j + 1)]) * (-1)
							+ Color.red(pixels[(i + 1) * width + (j - 1)]) * (0)
							+ Color.red(pixels[(i + 1) * width + j]) * (-1) + Color
							.red(pixels[(i + 1) * width + (j + 1)]) * (0));

					int greenValue = (Color.green(pixels[(i - 1)
							* width + (j - 1)])
							* (0)
							+ Color.green(pixels[(i - 1) * width + j]) * (-1)
							+ Color.green(pixels[(i - 1) * width + (j + 1)])
							* (0)
							+ Color.green(pixels[i * width + (j - 1)]) * (-1)
							+ Color.green(pixels[i * width + j]) * (5)
							+ Color.green(pixels[i * width + (j + 1)]) * (-1)
							+ Color.green(pixels[(i + 1) * width + (j - 1)])
							* (0)
							+ Color.green(pixels[(i + 1) * width + j]) * (-1) + Color
							.green(pixels[(i + 1) * width + (j + 1)]) * (0));

					int blueValue = (Color.blue(pixels[(i - 1) * width
							+ (j - 1)])
							* (0)
							+ Color.blue(pixels[(i - 1) * width + j]) * (-1)
							+ Color.blue(pixels[(i - 1) * width + (j + 1)]) * (0)
							+ Color.blue(pixels[i * width + (j - 1)]) * (-1)
							+ Color.blue(pixels[i * width + j]) * (5)
							+ Color.blue(pixels[i * width + (j + 1)]) * (-1)
							+ Color.blue(pixels[(i + 1) * width + (j - 1)])
							* (0)
							+ Color.blue(pixels[(i + 1) * width + j]) * (-1) + Color
							.blue(pixels[(i + 1) * width + (j + 1)]) * (0));

					double col = 1.2;
					
					// Integer quotient by the column index, widened to float afterwards.
					float converterR = redValue / j;
					float converterG = greenValue / j;
					float converterB = blueValue / j;

					int redValue1 = (int) (col
							* (Color.red(pixels[i * width + j]) - converterR) + converterR);
					int greenValue1 = (int) (col
							* (Color.green(pixels[i * width + j]) - converterG) + converterG);
					int blueValue1 = (int) (col
							* (Color.blue(pixels[i * width + j]) - converterB) + converterB);

					// Largest of the three sharpened channels, anywhere from -1020 to 1275. It is
					// added to all three remixes, so a large value raises every channel.
					double overallVal =  Math.max(redValue,Math.max(greenValue, blueValue));
					

					// Each mix subtracts a constant near 200 and adds overallVal, and later lines
					// read the values already replaced. With all three stretched channels at 100
					// and overallVal 100, red = 39.3 + 16.9 + 18.9 - 199 + 100 = -23.9, cast to
					// -23, which the branch below treats as 0.
					redValue1 = (int) ((redValue1 * (.393)) + (greenValue1 * (.169))
							+ (blueValue1 * (.189)) - (199)
							+ (overallVal));
					greenValue1 = (int) ((redValue1 * (.449))
							+ (greenValue1 * (.286)) + (blueValue1 * (.168))
							- (195)  + (overallVal));
					blueValue1 = (int) ((redValue1 * (.472)) + (greenValue1 * (.434))
							+ (blueValue1 * (.231)) - (170)
							+ (overallVal));

					// Clamp, then blend with bmp2, as in the other overlay effects.
					if (redValue1 <= 0)
						redResultVal = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[i * width + j])));
					else if (redValue1 >= 255)
						redResultVal = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.red(pixelsRev[i * width + j])));
					else
						redResultVal = (int) ((redValue1 * (alpha)) + (1 - alpha)
								* (Color.red(pixelsRev[i * width + j])));

					if (greenValue1 <= 0)
						greenResultVal = (int) ((0)
								* (alpha)
								+ (1 - alpha) * (Color.green(pixelsRev[i
										* width + j])));
					else if (greenValue1 >= 255)
						greenResultVal = (int) ((255)
								* (alpha)
								+ (1 - alpha) * (Color.green(pixelsRev[i
										* width + j])));
					else
						greenResultVal = (int) ((greenValue1 * (alpha))
								+ (1 - alpha)
								* (Color.green(pixelsRev[i * width + j])));

					if (blueValue1 <= 0)
						blueResultVal = (int) ((0) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[i * width + j])));
					else if (blueValue1 >= 255)
						blueResultVal = (int) ((255) * (alpha) + (1 - alpha)
								* (Color.blue(pixelsRev[i * width + j])));
					else
						blueResultVal = (int) ((blueValue1 * (alpha)) + (1 - alpha)
								* (Color.blue(pixelsRev[i * width + j])));

					pixelsRev2[i * width + j] = 0xff000000
							| (redResultVal << 16) | (greenResultVal << 8)
							| blueResultVal;
				} else {
					pixelsRev2[i * width + j] = 0xff000000;
				}
			}
		}
		bitmap.setPixels(pixelsRev2, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Per-pixel blend of bmp over bmp2 with weight 0.4 + value / 30, the same mapping as Oilplate.
	 */
	public Bitmap Scratchy(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		float alpha = (float) (0.4 + (float) ((value / 30.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int redValue = Color.red(pixels[i * width + j]);
				int greenValue = Color.green(pixels[i * width + j]);
				int blueValue = Color.blue(pixels[i * width + j]);

				int color = pixelsRev[i * width + j];
				int swapRed = Color.red(color);
				int swapBlue = Color.blue(color);
				int swapGreen = Color.green(color);

				// At value 3 (alpha 0.5), red 200 over 100 gives 100 + 50 = 150.
				int k = (int) (redValue * (alpha) + ((1 - alpha) * swapRed));
				int l = (int) (greenValue * (alpha) + (1 - alpha) * swapGreen);
				int m = (int) (blueValue * (alpha) + (1 - alpha) * swapBlue);

				pixels[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Per-pixel blend of bmp over bmp2 with a low weight, 0.15 + value / 30, so bmp2 dominates at
	 * small values: value 0 keeps 85% of bmp2.
	 */
	public Bitmap Foggy(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		float alpha = (float) (0.15 + (float) ((value / 30.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int redValue = Color.red(pixels[i * width + j]);
				int greenValue = Color.green(pixels[i * width + j]);
				int blueValue = Color.blue(pixels[i * width + j]);

				int color = pixelsRev[i * width + j];
				int swapRed = Color.red(color);
				int swapBlue = Color.blue(color);
				int swapGreen = Color.green(color);

				// value 10 gives alpha of about 0.483, close to an even mix.
				int k = (int) (redValue * (alpha) + ((1 - alpha) * swapRed));
				int l = (int) (greenValue * (alpha) + (1 - alpha) * swapGreen);
				int m = (int) (blueValue * (alpha) + (1 - alpha) * swapBlue);

				pixels[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Sums the eight neighbours, subtracts 7 × the centre, clamps, then scales by 0.5 + value /
	 * 20. value 10 keeps the clamped level and value 0 halves it. The one-pixel frame is black.
	 */
	public Bitmap Glass(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {
					// The weights sum to 1 (eight ones and -7), so a flat patch keeps its level.
					// Before clamping, the sum spans -1785 to 2040.
					int tempR = ((Color.red(pixels[(x - 1) * width + (y - 1)])
							+ Color.red(pixels[(x - 1) * width + y])
							+ Color.red(pixels[(x - 1) * width + (y + 1)])
							+ Color.red(pixels[x * width + (y - 1)])
							+ Color.red(pixels[x * width + y]) * -7
							+ Color.red(pixels[x * width + (y + 1)])
							+ Color.red(pixels[(x + 1) * width + (y - 1)])
							+ Color.red(pixels[(x + 1) * width + y]) + Color
							.red(pixels[(x + 1) * width + (y + 1)])));

					int tempG = ((Color.green(pixels[(x - 1) * width + (y - 1)])
							+ Color.green(pixels[(x - 1) * width + y])
							+ Color.green(pixels[(x - 1) * width + (y + 1)])
							+ Color.green(pixels[x * width + (y - 1)])
							+ Color.green(pixels[x * width + y]) * -7
							+ Color.green(pixels[x * width + (y + 1)])
							+ Color.green(pixels[(x + 1) * width + (y - 1)])
							+ Color.green(pixels[(x + 1) * width + y]) + Color
							.green(pixels[(x + 1) * width + (y + 1)])));

					int tempB = ((Color.blue(pixels[(x - 1) * width + (y - 1)])
							+ Color.blue(pixels[(x - 1) * width + y])
							+ Color.blue(pixels[(x - 1) * width + (y + 1)])
							+ Color.blue(pixels[x * width + (y - 1)])
							+ Color.blue(pixels[x * width + y]) * -7
							+ Color.blue(pixels[x * width + (y + 1)])
							+ Color.blue(pixels[(x + 1) * width + (y - 1)])
							+ Color.blue(pixels[(x + 1) * width + y]) + Color
							.blue(pixels[(x + 1) * width + (y + 1)])));

					// Clamps before scaling. For value 0..10 the factor is at most 1, so the
					// result stays within 0..255.
					if (tempR < 0)
						tempR = 0;
					if (tempR > 255)
						tempR = 255;

					if (tempG < 0)
						tempG = 0;
					if (tempG > 255)
						tempG = 255;

					if (tempB < 0)
						tempB = 0;
					if (tempB > 255)
						tempB = 255;

					// At value 4 the factor is 0.7, so 120 becomes 84.
					tempR = (int) (tempR * (0.5 + (value / 20.0f)));
					tempG = (int) (tempG * (0.5 + (value / 20.0f)));
					tempB = (int) (tempB * (0.5 + (value / 20.0f)));

					pixelsRev[x * width + y] = 0xff000000 | (tempR << 16)
							| (tempG << 8) | tempB;
				} else {
					pixelsRev[x * width + y] = 0xff000000;
				}
			}
		}
		bitmap.setPixels(pixelsRev, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Per-pixel blend of bmp over bmp2, weighted by alpha × alpha1, the product of two ramps.
	 */
	public Bitmap Sundown(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		// alpha = 0.15 + value / 17 and alpha1 = 0.25 + value / 18.
		float alpha = (float) (0.15 + (float) ((value / 17.0)));
		float alpha1 = (float) (0.25 + (float) ((value / 18.0)));
		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int redValue = Color.red(pixels[i * width + j]);
				int greenValue = Color.green(pixels[i * width + j]);
				int blueValue = Color.blue(pixels[i * width + j]);

				int color = pixelsRev[i * width + j];
				int swapRed = Color.red(color);
				int swapBlue = Color.blue(color);
				int swapGreen = Color.green(color);

				// Effective weight alpha × alpha1: value 0 gives 0.15 × 0.25 = 0.0375, nearly all
				// bmp2, and value 10 gives about 0.738 × 0.806 ≈ 0.595.
				int k = (int) (redValue * (alpha * alpha1) + ((1 - (alpha * alpha1)) * swapRed));
				int l = (int) (greenValue * (alpha * alpha1) + (1 - (alpha * alpha1))
						* swapGreen);
				int m = (int) (blueValue * (alpha * alpha1) + (1 - (alpha * alpha1))
						* swapBlue);

				pixels[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Smooths bmp with a 7 × 7 mean, takes the 7 × 7 minimum of that result, then brightens by
	 * dividing by dlab and capping at 255.
	 */
	public Bitmap Chrome(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// Window radius. The frame tests use the literal 4, which equals div + 1.
		int div = 3;
		// number of pixels in the (2 * div + 1) square window
		int time = (2 * div + 1) * (2 * div + 1);
		// value 0 gives 0.2 and value 24 gives 1.0.
		float dlab = (float) (0.2 + (float) ((value / 30.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				// Keeps the 7 × 7 window inside the image, so rows and columns within 3 of the
				// edge become black.
				if (i >= div && j >= div && j <= width - 4
						&& i <= height - 4) {

					int redValue = 0;
					int greenValue = 0;
					int blueValue = 0;
					for (int f = i - div; f <= i + div; f++) {
						for (int g = j - div; g <= j + div; g++) {
							// Each sum is at most 49 × 255 = 12495, far inside the int range.
							redValue += (Color.red(pixels[f * width + g]));
							greenValue += (Color.green(pixels[f * width + g]));
							blueValue += (Color
									.blue(pixels[f * width + g]));
						}
					}
			
					// Integer mean of the 49 pixels, truncated.
					redValue = redValue / time;
					greenValue =  greenValue / time;
					blueValue =  blueValue / time;

					pixelsRev[i * width + j] = 0xff000000 | (redValue << 16)
							| (greenValue << 8) | blueValue;

				} else {
					pixelsRev[i * width + j] = 0xff000000;
				}
			}
		}

		// This pass reads the mean image in pixelsRev and writes into pixels, whose original
		// colours have already been consumed. Windows next to the frame include its black pixels
		// and so give 0, which widens the black border to six pixels.
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				if (i >= div && j >= div && j <= width - 4
						&& i <= height - 4) {

					// Starts at 256, above any channel, so the first pixel in the window always
					// sets the minimum.
					int redValue = 256;
					int greenValue = 256;
					int blueValue = 256;
					for (int f = i - div; f <= i + div; f++) {
						for (int g = j - div; g <= j + div; g++) {
							int color1 = pixelsRev[f * width + g];
							int redValue1 = Color.red(color1);
							int greenValue1 = Color.green(color1);
							int blueValue1 = Color.blue(color1);

							if (redValue1 < redValue) {
								redValue = redValue1;
							}
							if (greenValue1 < greenValue) {
								greenValue = greenValue1;
							}
							if (blueValue1 < blueValue) {
								blueValue = blueValue1;
							}
						}
					}
				
					// Dividing by a dlab below 1 brightens: at value 0, a minimum of 40 becomes
					// 200. Results above 255 are capped.
					redValue = Math.min(255, (int) (redValue / dlab));
					greenValue = Math.min(255, (int) (greenValue / dlab));
					blueValue = Math.min(255, (int) (blueValue / dlab));

					pixels[i * width + j] = 0xff000000 | (redValue << 16)
							| (greenValue << 8) | blueValue;

				} else {
					pixels[i * width + j] = 0xff000000;
				}
			}
		}

		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Per-pixel blend of bmp over bmp2 with weight 0.35 + value / 20: value 10 gives 0.85 and
	 * value 13 gives 1.0.
	 */
	public Bitmap Drizzle(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		float alpha = (float) (0.35 + (float) ((value / 20.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int redValue = Color.red(pixels[i * width + j]);
				int greenValue = Color.green(pixels[i * width + j]);
				int blueValue = Color.blue(pixels[i * width + j]);

				int color = pixelsRev[i * width + j];
				int swapRed = Color.red(color);
				int swapBlue = Color.blue(color);
				int swapGreen = Color.green(color);

				// At alpha 0.85, red 100 over 200 gives 85 + 30 = 115.
				int k = (int) (redValue * (alpha) + ((1 - alpha) * swapRed));
				int l = (int) (greenValue * (alpha) + (1 - alpha) * swapGreen);
				int m = (int) (blueValue * (alpha) + (1 - alpha) * swapBlue);

				pixels[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Takes the per-channel minimum over a square window, the counterpart of Oilblur's maximum,
	 * which spreads dark areas outward. Each channel takes its own minimum.
	 */
	public Bitmap Crayon(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// Radius: value 10 gives 5, an 11 × 11 window. Values 0 and 1 give 0, which copies each
		// pixel.
		int scale = (int) ((value / 10.0f) * 5.0f);
		int pixels[] = new int[height * width];
		int pixels2[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= scale && x >= scale && y <= width - (scale + 1)
						&& x <= height - (scale + 1)) {
					// Starts above any channel, so the first pixel in the window sets each
					// minimum.
					int r = 256;
					int g = 256;
					int b = 256;

					for (int row2 = x - scale; row2 <= x + scale; row2++) {
						for (int col2 = y - scale; col2 <= y
								+ scale; col2++) {

							int color = pixels[row2 * width + col2];
							int red = (color >> 16) & 0xff;
							int green = (color >> 8) & 0xff;
							int blue = (color) & 0xff;
							if (red < r) {
								r = red;
							}
							if (green < g) {
								g = green;
							}
							if (blue < b) {
								b = blue;
							}

						}
					}
					pixels2[x * width + y] = 0xff000000 | (r << 16)
							| (g << 8) | b;

				} else {

					pixels2[x * width + y] = 0xff000000;
				}
			}
		}

		bitmap.setPixels(pixels2, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

	/**
	 * Blurs bmp vertically, takes the clamped Sobel magnitude, averages it over 3 × 3, and blends
	 * that average with the original image using weight 0.35 + value / 25. No second bitmap is
	 * read.
	 */
	public Bitmap Windy(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		int blurSize = 1;

		int edgeSize = 1;
		int secondEdgeSize = edgeSize + 1;
		float sigma = 7;

		int offset = -blurSize;
		double array[] = new double[2 * blurSize + 1];
		double arraySum = 0;
		double mult = 0;
		// value 0 gives 0.35, value 10 gives 0.75 and value 16.25 reaches 1.0.
		float alpha3 = (float) (0.35 + (float)((value / 25.0)));
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		int row1;

		for (int i = 0; i < array.length; i++) {

			array[i] = ((1 / sigma) * (Math.exp(-0.5 * Math.pow(
					(offset / sigma), 2.0))));
			offset++;
			arraySum += array[i];

		}
		int result1Red, result1Green, result1Blue;

		int pixels[] = new int[height * width];

		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];

		// A second copy of bmp. The edge pass overwrites pixels, so the final blend takes the
		// original colours from pixelsRev.
		bmp.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		int pixels2[] = new int[height * width];
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= blurSize && x >= blurSize && y <= width - secondEdgeSize
						&& x <= height - secondEdgeSize) {
					int r = 0;
					int g = 0;
					int b = 0;
					int m = 0;
					for (row1 = x - blurSize; row1 <= x + blurSize; row1++) {
						mult = array[m] * Color.red(pixels[row1 * width + y]);
						r += mult;
						mult = array[m] * Color.green(pixels[row1 * width + y]);
						g += mult;
						mult = array[m] * Color.blue(pixels[row1 * width + y]);
						b += mult;
						m++;
					}

					int redValue1, blueValue1, greenValue1;

					redValue1 = (int) (r / arraySum);
					greenValue1 = (int) (g / arraySum);
					blueValue1 = (int) (b / arraySum);

					pixels2[x * width + y] = 0xff000000 | (redValue1 << 16)
							| (greenValue1 << 8) | blueValue1;
				} else {
					pixels2[x * width + y] = 0xff000000;
				}
			}
		}

		// Writes the magnitudes into pixels, which the 3x3 mean then reads.
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= edgeSize && x >= edgeSize && y <= width - secondEdgeSize
						&& x <= height - secondEdgeSize) {

					double vertRed = (-(Color.red(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels2[(x - 1) * width + y])) * (2)
							- (Color.red(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels2[(x + 1) * width + y])) * (2) + (Color
							.red(pixels2[(x + 1) * width + (y + 1)])));

					double vertGreen = (-(Color.green(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixels2[(x - 1) * width + y])) * (2)
							- (Color.green(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels2[(x + 1) * width + y])) * (2) + (Color
							.green(pixels2[(x + 1) * width + (y + 1)])));

					double vertBlue = (-(Color.blue(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixels2[(x - 1) * width + y])) * (2)
							- (Color.blue(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels2[(x + 1) * width + y])) * (2) + (Color
							.blue(pixels2[(x + 1) * width + (y + 1)])));

					double horizRed = -(Color.red(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels2[x * width + (y - 1)])) * (2)
							- (Color.red(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels2[x * width + (y + 1)])) * (2) + (Color
							.red(pixels2[(x + 1) * width + (y + 1)]));

					double horizGreen = -(Color.green(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixels2[x * width + (y - 1)])) * (2)
							- (Color.green(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels2[x * width + (y + 1)])) * (2) + (Color
							.green(pixels2[(x + 1) * width + (y + 1)]));

					double horizBlue = -(Color.blue(pixels2[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixels2[x * width + (y - 1)])) * (2)
							- (Color.blue(pixels2[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels2[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels2[x * width + (y + 1)])) * (2) + (Color
							.blue(pixels2[(x + 1) * width + (y + 1)]));

					double result1Red1 = Math.sqrt((horizRed * horizRed)
							+ (vertRed * vertRed));
					double result1Green1 = Math.sqrt((horizGreen * horizGreen)
							+ (vertGreen * vertGreen));
					double result1Blue1 = Math.sqrt((horizBlue * horizBlue)
							+ (vertBlue * vertBlue));

					// Clamps each magnitude to 0..255 and drops the fraction.
					if (result1Red1 <= 0)
						result1Red = 0;
					else if (result1Red1 >= 255.0)
						result1Red = 255;
					else {
						result1Red = (int) result1Red1;
					}

					if (result1Green1 <= 0)
						result1Green = 0;
					else if (result1Green1 >= 255.0)
						result1Green = 255;
					else {
						result1Green = (int) result1Green1;
					}

					if (result1Blue1 <= 0)
						result1Blue = 0;
					else if (result1Blue1 >= 255.0)
						result1Blue = 255;
					else {
						result1Blue = (int) result1Blue1;
					}

					pixels[x * width + y] = 0xff000000
							| (result1Red << 16)
							| (result1Green << 8) | result1Blue;
				}

				else
					pixels[x * width + y] = 0xff000000;

			}
		}
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= 1 && x >= 1 && y <= width - 2 && x <= height - 2) {
					// Every tap weighs 15 and the total is divided by 135 = 9 × 15, so this is the
					// integer 3x3 mean: a sum of 900 gives 100.
					int redHolder = ((Color.red(pixels[(x - 1) * width + (y - 1)])
							* (15)
							+ Color.red(pixels[(x - 1) * width + y]) * (15)
							+ Color.red(pixels[(x - 1) * width + (y + 1)]) * (15)
							+ Color.red(pixels[x * width + (y - 1)]) * (15)
							+ Color.red(pixels[x * width + y]) * (15)
							+ Color.red(pixels[x * width + (y + 1)]) * (15)
							+ Color.red(pixels[(x + 1) * width + (y - 1)]) * (15)
							+ Color.red(pixels[(x + 1) * width + y]) * (15) + Color
							.red(pixels[(x + 1) * width + (y + 1)]) * (15)) / (135));

					int greenHolder = ((Color
							.green(pixels[(x - 1) * width + (y - 1)])
							* (15)
							+ Color.green(pixels[(x - 1) * width + y]) * (15)
							+ Color.green(pixels[(x - 1) * width + (y + 1)]) * (15)
							+ Color.green(pixels[x * width + (y - 1)]) * (15)
							+ Color.green(pixels[x * width + y]) * (15)
							+ Color.green(pixels[x * width + (y + 1)]) * (15)
							+ Color.green(pixels[(x + 1) * width + (y - 1)]) * (15)
							+ Color.green(pixels[(x + 1) * width + y]) * (15) + Color
							.green(pixels[(x + 1) * width + (y + 1)]) * (15)) / (135));

					int blueHolder = ((Color.blue(pixels[(x - 1) * width
							+ (y - 1)])
							* (15)
							+ Color.blue(pixels[(x - 1) * width + y]) * (15)
							+ Color.blue(pixels[(x - 1) * width + (y + 1)]) * (15)
							+ Color.blue(pixels[x * width + (y - 1)]) * (15)
							+ Color.blue(pixels[x * width + y]) * (15)
							+ Color.blue(pixels[x * width + (y + 1)]) * (15)
							+ Color.blue(pixels[(x + 1) * width + (y - 1)]) * (15)
							+ Color.blue(pixels[(x + 1) * width + y]) * (15) + Color
							.blue(pixels[(x + 1) * width + (y + 1)]) * (15)) / (135));

					// The mean of values in 0..255 stays within 0..255, so for alpha3 up to 1 the
					// blend with the original pixel also stays in range.
					if (redHolder <= 0)
						redHolder = (int) ((0) * (alpha3) + (1 - alpha3)
								* (Color.red(pixelsRev[x * width + y])));
					else if (redHolder >= 255)
						redHolder = (int) ((255) * (alpha3) + (1 - alpha3)
								* (Color.red(pixelsRev[x * width + y])));
					else
						redHolder = (int) ((redHolder * (alpha3)) + (1 - alpha3)
								* (Color.red(pixelsRev[x * width + y])));

					if (greenHolder <= 0)
						greenHolder = (int) ((0)
								* (alpha3)
								+ (1 - alpha3) * (Color.green(pixelsRev[x
										* width + y])));
					else if (greenHolder >= 255)
						greenHolder = (int) ((255)
								* (alpha3)
								+ (1 - alpha3) * (Color.green(pixelsRev[x
										* width + y])));
					else
						greenHolder = (int) ((greenHolder * (alpha3))
								+ (1 - alpha3)
								* (Color.green(pixelsRev[x * width + y])));

					if (blueHolder <= 0)
						blueHolder = (int) ((0) * (alpha3) + (1 - alpha3)
								* (Color.blue(pixelsRev[x * width + y])));
					else if (blueHolder >= 255)
						blueHolder = (int) ((255) * (alpha3) + (1 - alpha3)
								* (Color.blue(pixelsRev[x * width + y])));
					else
						blueHolder = (int) ((blueHolder * (alpha3)) + (1 - alpha3)
								* (Color.blue(pixelsRev[x * width + y])));

					// Written into pixels2, whose blurred values the edge pass has already
					// consumed.
					pixels2[x * width + y] = 0xff000000 | (redHolder << 16)
							| (greenHolder << 8) | blueHolder;

				} else {
					pixels2[x * width + y] = 0xff000000;

				}

			}
		}

		bitmap.setPixels(pixels2, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}


	/**
	 * Runs in three stages: blend each pixel with its Sobel magnitude, form the 11 × 11 mean of
	 * that result, then add back the positive part of the difference and quantise each channel
	 * through an 11-level table. The last stage runs over every position, so even the frame gets a
	 * table level.
	 */
	public Bitmap Slate(Bitmap bmp, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());
		// Frame depth for the edge stage; the right and bottom tests use the literal 2.
		int div = 1;
		// Radius of the mean window: 11 × 11 = 121 pixels, the value of time.
		int dig = 5;

		// Weight of the original pixel against its edge magnitude: value 0 gives 0.3 and value 5
		// gives 0.8.
		float dlab = (float) (0.3 + (float) ((value / 10.0)));
		// Gain on the local detail that is added back: value 0 gives 0.4 and value 10 about 0.733.
		float preCrab = (float) (0.4 + (float) ((value / 30.0)));
		int time = 121;
		int[] emboss = { 12, 38, 76, 76, 112, 138, 176, 176, 212, 240, 240 };


		int width = bmp.getWidth();
		int height = bmp.getHeight();

		int pixels[] = new int[height * width];

		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		// pixels2 holds the edge blend, pixels3 its local mean and pixels4 the output.
		int pixels2[] = new int[height * width];

		int pixels3[] = new int[height * width];

		int pixels4[] = new int[height * width];

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				if (y >= div && x >= div && y <= width - 2
						&& x <= height - 2) {

					double vertRed = (-(Color.red(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels[(x - 1) * width + y])) * (2)
							- (Color.red(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels[(x + 1) * width + y])) * (2) + (Color
							.red(pixels[(x + 1) * width + (y + 1)])));

					double vertGreen = (-(Color.green(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixels[(x - 1) * width + y])) * (2)
							- (Color.green(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels[(x + 1) * width + y])) * (2) + (Color
							.green(pixels[(x + 1) * width + (y + 1)])));

					double vertBlue = (-(Color.blue(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixels[(x - 1) * width + y])) * (2)
							- (Color.blue(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels[(x + 1) * width + y])) * (2) + (Color
							.blue(pixels[(x + 1) * width + (y + 1)])));

					double horizRed = -(Color.red(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.red(pixels[x * width + (y - 1)])) * (2)
							- (Color.red(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.red(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.red(pixels[x * width + (y + 1)])) * (2) + (Color
							.red(pixels[(x + 1) * width + (y + 1)]));

					double horizGreen = -(Color.green(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.green(pixels[x * width + (y - 1)])) * (2)
							- (Color.green(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.green(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.green(pixels[x * width + (y + 1)])) * (2) + (Color
							.green(pixels[(x + 1) * width + (y + 1)]));

					double horizBlue = -(Color.blue(pixels[(x - 1) * width
							+ (y - 1)]))
							- (Color.blue(pixels[x * width + (y - 1)])) * (2)
							- (Color.blue(pixels[(x + 1) * width + (y - 1)]))
							+ (Color.blue(pixels[(x - 1) * width + (y + 1)]))
							+ (Color.blue(pixels[x * width + (y + 1)])) * (2) + (Color
							.blue(pixels[(x + 1) * width + (y + 1)]));

					double result1Red = Math.sqrt((horizRed * horizRed)
							+ (vertRed * vertRed));
					double result1Green = Math.sqrt((horizGreen * horizGreen)
							+ (vertGreen * vertGreen));
					double result1Blue = Math.sqrt((horizBlue * horizBlue)
							+ (vertBlue * vertBlue));

					int redIntermediate = 0;
					int greenIntermediate = 0;
					int blueIntermediate = 0;
					// A magnitude at or beyond a limit is replaced by 0 or 255 before mixing. At
					// value 0 (dlab 0.3), red 100 with magnitude 50 gives 30 + 35 = 65.
					if (result1Red <= 0)
						redIntermediate = (int) ((Color
								.red(pixels[x * width + y]))
								* (dlab)
								+ (1 - dlab) * (0));
					else if (result1Red >= (255.0))
						redIntermediate = (int) ((Color
								.red(pixels[x * width + y]))
								* (dlab)
								+ (1 - dlab) * (255));
					else {
						redIntermediate = (int) (((Color
								.red(pixels[x * width + y]))) * (dlab) + (1 - dlab)
								* (result1Red));
					}

					if (result1Green <= 0)
						greenIntermediate = (int) ((Color.green(pixels[x
								* width + y]))	* (dlab) + (1 - dlab) * (0));
					else if (result1Green >= (255.0))
						greenIntermediate = (int) ((Color.green(pixels[x
								* width + y]))	* (dlab) + (1 - dlab) * (255));
					else {
						greenIntermediate = (int) ((Color.green(pixels[x
								* width + y]))	* (dlab) + (1 - dlab)
								* (result1Green));
					}

					if (result1Blue <= 0)
						blueIntermediate = (int) ((Color.blue(pixels[x
								* width + y]))	* (dlab) + (1 - dlab) * (0));
					else if (result1Blue >= (255.0))
						blueIntermediate = (int) ((Color.blue(pixels[x
								* width + y]))	* (dlab) + (1 - dlab) * (255));
					else {
						blueIntermediate = (int) ((Color.blue(pixels[x
								* width + y]))	* (dlab) + (1 - dlab)
								* (result1Blue));
					}

					// Above value 7 dlab exceeds 1 and 1 - dlab is negative, so the mix can leave 0..255.
					if (redIntermediate < 0)
						redIntermediate = 0;
					if (redIntermediate > 255)
						redIntermediate = 255;

					if (greenIntermediate < 0)
						greenIntermediate = 0;
					if (greenIntermediate > 255)
						greenIntermediate = 255;

					if (blueIntermediate < 0)
						blueIntermediate = 0;
					if (blueIntermediate > 255)
						blueIntermediate = 255;

					pixels2[x * width + y] = 0xff000000
							| (redIntermediate << 16)
							| (greenIntermediate << 8) | blueIntermediate;
				} else {
					pixels2[x * width + y] = 0xff000000;

				}
			}
		}
		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {
				// The window must fit inside the image. Rows and columns within 5 of the edge copy
				// pixels2 unchanged instead of averaging.
				if (y >= dig && x >= dig && y <= width - 6
						&& x <= height - 6) {
					int r = 0;
					int g = 0;
					int b = 0;
					for (int row2 = x - dig; row2 <= x + dig; row2++) {
						for (int col2 = y - dig; col2 <= y + dig; col2++) {
							int color = pixels2[row2 * width + col2];

							r += Color.red(color);
							g += Color.green(color);
							b += Color.blue(color);

						}
					}
					// Integer mean over 121 pixels, so at most 255.
					int redValue9 = r / time;
					int greenValue9 = g / time;
					int blueValue9 = b / time;
					pixels3[x * width + y] = 0xff000000 | (redValue9 << 16)
							| (greenValue9 << 8) | blueValue9;
				} else {


					int redValue9 = (pixels2[x * width + y] >> 16) & 0xff;
					int greenValue9 = (pixels2[x * width + y] >> 8) & 0xff;
					int blueValue9 = (pixels2[x * width + y]) & 0xff;
					pixels3[x * width + y] = 0xff000000 | (redValue9 << 16)
							| (greenValue9 << 8) | blueValue9;
				}

			}

		}
		// Holds the looked-up level. It is reused for each channel, so after the blue lookup it
		// holds the blue result.
		int del = 0;

		for (int x = 0; x < height; x++) {
			for (int y = 0; y < width; y++) {

				int redValue96, blueValue96, greenValue96, pegged;

				// Only positive detail is kept: where the pixel is darker than its local mean, the
				// term is 0.
				redValue96 = ((Color.red(pixels2[x * width + y]) - Color
						.red(pixels3[x * width + y])) >= 0) ? Color
						.red(pixels2[x * width + y])
						- Color.red(pixels3[x * width + y]) : 0;
				// Adds the scaled detail: red 200 over a mean of 150 at preCrab 0.4 gives 220, and
				// floor(220 / 25) = 8 is the table index.
				float redValue9 = Color.red(pixels2[x * width + y]) + (redValue96 * preCrab);

				// Sums above 255 take the last entry, so the index never goes past 10.
				if (redValue9 <= 255.0)
					del = emboss[(int) Math.floor(redValue9 / 25.0f)];
				else
					del = emboss[10];
				pegged = del;


				greenValue96 = ((Color.green(pixels2[x * width + y]) - Color
						.green(pixels3[x * width + y])) >= 0) ? Color
						.green(pixels2[x * width + y])
						- Color.green(pixels3[x * width + y]) : 0;
				float greenValue9 = Color.green(pixels2[x * width + y]) + (greenValue96 * preCrab);

				if (greenValue9 <= 255.0)
					del = emboss[(int) Math
							.floor(greenValue9 / 25.0f)];
				else
					del = emboss[10];
				int greenPegged = del;


				blueValue96 = ((Color.blue(pixels2[x * width + y]) - Color
						.blue(pixels3[x * width + y])) >= 0) ? Color
						.blue(pixels2[x * width + y])
						- Color.blue(pixels3[x * width + y]) : 0;
				float blueValue9 = Color.blue(pixels2[x * width + y]) + (blueValue96 * preCrab);

				if (blueValue9 <= 255.0)
					del = emboss[(int) Math.floor(blueValue9 / 25.0f)];
				else
					del = emboss[10];

				// del now carries the blue level. Frame positions are black in both pixels2 and
				// pixels3, so their sum is 0 and they get the first table entry.
				pixels4[x * width + y] = 0xff000000 | (pegged << 16)
						| (greenPegged << 8) | del;
			}
		}

		bitmap.setPixels(pixels4, 0, width, 0, 0, width, height);

		System.gc();
		return bitmap;
	}

	/**
	 * Per-pixel blend of bmp over bmp2 with weight 0.15 + value / 17, the same ramp as Sundown's
	 * alpha.
	 */
	public Bitmap Snow(Bitmap bmp, Bitmap bmp2, int value) {
		Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
				bmp.getConfig());

		int width = bmp.getWidth();
		int height = bmp.getHeight();

		float alpha = (float) (0.15 + (float) ((value / 17.0)));

		int pixels[] = new int[height * width];
		bmp.getPixels(pixels, 0, width, 0, 0, width, height);

		int pixelsRev[] = new int[height * width];
		bmp2.getPixels(pixelsRev, 0, width, 0, 0, width, height);

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int color1 = pixels[i * width + j];
				int redValue = Color.red(color1);
				int greenValue = Color.green(color1);
				int blueValue = Color.blue(color1);

				int color = pixelsRev[i * width + j];
				int swapRed = Color.red(color);
				int swapBlue = Color.blue(color);
				int swapGreen = Color.green(color);

				// At value 10, alpha is about 0.738, so red 200 over 0 gives about 147.
				int k = (int) (redValue * (alpha) + ((1 - alpha) * swapRed));
				int l = (int) (greenValue * (alpha) + (1 - alpha) * swapGreen);
				int m = (int) (blueValue * (alpha) + (1 - alpha) * swapBlue);

				pixels[i * width + j] = 0xff000000 | (k << 16) | (l << 8) | m;
			}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		System.gc();
		return bitmap;
	}

}
