/*
 * Combines two Android bitmaps into a new opaque bitmap by blending their RGB channels pixel by
 * pixel, then scales the result to a requested size. Every public method follows the same path: it
 * reads src and dest into int arrays of src's size, computes a weight F for each pixel, and
 * applies one of five channel formulas (normal, soft light, screen, overlay or multiply). It then
 * writes the packed pixels into a bitmap with src's size and config, scales that bitmap and
 * requests garbage collection. The name prefix sets how F varies across the image: Cocktail keeps
 * it constant, Mix ramps it from left to right with a logistic curve, Blendstrip peaks it on a
 * vertical band at the centre column, and Midmix peaks it at the image centre. The class has no
 * fields, so calls share no state and can come in any order.
 */
package com.brinodex.effects;

import android.graphics.Bitmap;

public class Unify {

	public Unify() {

	}

	/**
	 * Returns a linear mix with the uniform weight F = fNumber / 10, so fNumber 0 gives dest's
	 * colours and fNumber 10 gives src's. For example, fNumber 3 with r = 200 and r1 = 100 yields
	 * 0.3 * 200 + 0.7 * 100 = 130. dest must be at least as wide and as tall as src, because its
	 * pixels are read over src's rectangle; otherwise getPixels throws.
	 */
	public Bitmap CocktailNormalBlending(Bitmap src, Bitmap dest, int image_width,
			int image_height, int fNumber) {

		// The working bitmap takes src's size and config, and it is resized to image_width by
		// image_height only after all pixels are written.
		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float F = fNumber / 10f;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		// Rows are stored back to back with stride bmWidth, so the pixel at row i, column j sits
		// at index i * bmWidth + j. IA later doubles as the output buffer.
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		// Each pixel's slot is read before it is overwritten, and no neighbouring pixel is ever
		// read, so writing results back into IA in place does not disturb later pixels.
		for (int i = 0; i < bmHeight; i++)
			for (int j = 0; j < bmWidth; j++) {
				int p = i * bmWidth + j;
				// Only the red, green and blue bytes are taken, so the alpha of src and of dest
				// plays no part in the blend.
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;

				// The (int) cast truncates toward zero, so a value of 130.9 becomes 130.
				int R = (int) (r * F + (1 - F) * r1);
				int G = (int) (g * F + (1 - F) * g1);
				int B = (int) (b * F + (1 - F) * b1);

				// Alpha is forced to 0xff, so every output pixel is opaque whatever the input
				// alpha was.
				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		// Filtered scaling to the requested size replaces Result, which leaves the unscaled bitmap
		// unreferenced; the System.gc() call that follows only asks the runtime to reclaim it.
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Mixes src with a soft-light term T computed per channel from src's value r and dest's value
	 * r1, as r * F + (1 - F) * T with F = fNumber / 10. In both branches T lies between r1 * r1 /
	 * 255 (when r is 0) and r1 (when r is 255), so the term can only darken dest or leave it
	 * unchanged.
	 */
	public Bitmap CocktailSoftlightBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float F = fNumber / 10f;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (int i = 0; i < bmHeight; i++)
			for (int j = 0; j < bmWidth; j++) {
				int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;
				int R, G, B;

				// Below 127, the factor (0.5 - |r1 - 127.5| / 255) equals r1 / 255; above it, the
				// factor equals (255 - r1) / 255. For example, r = 0 and r1 = 64 give T = 64 - 191
				// * 0.251 ≈ 16.1, and with F = 0.5 the result is R = 0.5 * 16.1, which truncates
				// to 8.
				if (r1 < 127)
					R = (int) (r * F + (1 - F)
							* (r1 + (255 - r1)
									* ((0.5 * r - 127.5) / 127.5) * (0.5 - Math
									.abs(r1 - 127.5) / 255.0)));
				else
					R = (int) (r * F + (1 - F)
							* (r1 - r1
									* ((127.5 - 0.5 * r) / 127.5) * (0.5 - Math
									.abs(r1 - 127.5) / 255.0)));
				// Green and blue repeat the same two branches, each using its own channel values.
				if (g1 < 127)
					G = (int) (g * F + (1 - F)
							* (g1 + (255 - g1)
									* ((0.5 * g - 127.5) / 127.5) * (0.5 - Math
									.abs(g1 - 127.5) / 255.0)));
				else
					G = (int) (g * F + (1 - F)
							* (g1 - g1
									* ((127.5 - 0.5 * g) / 127.5) * (0.5 - Math
									.abs(g1 - 127.5) / 255.0)));
				if (b1 < 127)
					B = (int) (b * F + (1 - F)
							* (b1 + (255 - b1)
									* ((0.5 * b - 127.5) / 127.5) * (0.5 - Math
									.abs(b1 - 127.5) / 255.0)));
				else
					B = (int) (b * F + (1 - F)
							* (b1 - b1
									* ((127.5 - 0.5 * b) / 127.5) * (0.5 - Math
									.abs(b1 - 127.5) / 255.0)));

				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Screen-style mix in which F scales the two inputs rather than the output: R = 255 - (255 -
	 * 0.5 F r)(255 - (1 - F) r1) / 255. F = 0 returns dest's value r1 unchanged, F = 1 returns
	 * half of src's value, and for F between 0 and 1 the result stays within 0..255. For example,
	 * F = 0.5, r = 200 and r1 = 100 give 255 - 205 * 205 / 255 ≈ 90.
	 */
	public Bitmap CocktailScreenBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float F = fNumber / 10f;

		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (int i = 0; i < bmHeight; i++)
			for (int j = 0; j < bmWidth; j++) {
				int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;
				int R, G, B;

				R = (int) (255 - ((255 - 0.5f * F * r)
						* (255 - (1 - F) * r1) / 255f));
				G = (int) (255 - ((255 - 0.5f * F * g)
						* (255 - (1 - F) * g1) / 255f));
				B = (int) (255 - ((255 - 0.5f * F * b)
						* (255 - (1 - F) * b1) / 255f));

				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Overlay-style mix with the divisor total = 256. When r1 < 128 the term is r * r1 / 256;
	 * otherwise it is 256 - 2 (256 - 0.5 r)(256 - r1) / 256. The result is r * F + (1 - F) * term
	 * with F = fNumber / 10. For example, r = r1 = 100 give a term of about 39.06, and r = 0 with
	 * r1 = 200 gives 256 - 2 * 256 * 56 / 256 = 144.
	 */
	public Bitmap CocktailOverlayBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float F = fNumber / 10f;
		int total = 256;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (int i = 0; i < bmHeight; i++)
			for (int j = 0; j < bmWidth; j++) {
				int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;
				int R, G, B;

				// The 1.0 factor promotes r * r1 to double before the division, so the term keeps
				// its fraction instead of being cut by integer division.
				if (r1 < 128)
					R = (int) (r * F + (1 - F)
							* (1.0 * r * r1 / total));
				else
					R = (int) (r
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * r) * (total - r1) / total));
				if (g1 < 128)
					G = (int) (g * F + (1 - F)
							* (1.0 * g * g1 / total));
				else
					G = (int) (g
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * g) * (total - g1) / total));
				if (b1 < 128)
					B = (int) (b * F + (1 - F)
							* (1.0 * b * b1 / total));
				else
					B = (int) (b
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * b) * (total - b1) / total));

				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Multiply-style mix whose term 0.5 * r * r1 / 255 is at most 127.5, reached when both
	 * channels are 255, weighted by F = fNumber / 10. With F = 0 the output is that halved
	 * product, and with F = 1 it is src's value.
	 */
	public Bitmap CocktailMultiplyBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float F = fNumber / 10f;

		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (int i = 0; i < bmHeight; i++)
			for (int j = 0; j < bmWidth; j++) {
				int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;

				int R = (int) (r * F + (1 - F) * (0.5F * r * r1 / 255.0F));
				int G = (int) (g * F + (1 - F) * (0.5F * g * g1 / 255.0F));
				int B = (int) (b * F + (1 - F) * (0.5F * b * b1 / 255.0F));
				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Linear mix like CocktailNormalBlending, except that F follows a logistic curve over the
	 * column offset x: F = 1 / (1 + e^(-ratio * x)) with ratio = fNumber / 10 / 11.1111. For
	 * positive fNumber, left columns lean toward dest, right columns toward src, and the middle
	 * column gets 0.5. For fNumber 100, ratio is 0.9, so x = -5 gives F ≈ 0.011 and x = 5 gives F
	 * ≈ 0.989. fNumber 0 makes F equal 0.5 everywhere.
	 */
	public Bitmap MixNormalBlending(Bitmap src, Bitmap dest, int image_width,
			int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		int x;
		int bmWidth, bmHeight;

		bmWidth = src.getWidth();
		bmHeight = src.getHeight();
		// dest_pixel is filled from src and later holds the output, while src_pixel below is
		// filled from dest.
		int[] dest_pixel = new int[bmWidth * bmHeight];
		src.getPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] src_pixel = new int[bmWidth * bmHeight];
		dest.getPixels(src_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j, r, r1, g1, g, b1, b, R, G, B, p;
		float F;
		float ratio = (fNumber / 10f) / 11.11110f;
		// x starts at -bmWidth / 2 using integer division and advances together with j, so for
		// bmWidth 5 it runs from -2 to 2 and the curve's midpoint lands on column 2.
		for (i = 0; i < bmHeight; i++)
			for (x = -bmWidth / 2, j = 0; j < bmWidth; j++, x++) {
				// logistic weight running from left to right
				F = (float) (1.0f / (1.0f + Math.exp(-ratio * x)));
				p = i * bmWidth + j;
				r = (dest_pixel[p] >> 16) & 0xff;
				g = (dest_pixel[p] >> 8) & 0xff;
				b = dest_pixel[p] & 0xff;

				r1 = (src_pixel[p] >> 16) & 0xff;
				g1 = (src_pixel[p] >> 8) & 0xff;
				b1 = src_pixel[p] & 0xff;

				R = (int) (r * F + (1 - F) * r1);
				G = (int) (g * F + (1 - F) * g1);
				B = (int) (b * F + (1 - F) * b1);

				dest_pixel[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the soft-light term of CocktailSoftlightBlending with the logistic per-column F of
	 * MixNormalBlending. Here r is src's channel and r2 is dest's.
	 */
	public Bitmap MixSoftlightBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		int x;
		int bmWidth, bmHeight;

		bmWidth = src.getWidth();
		bmHeight = src.getHeight();
		int[] dest_pixel = new int[bmWidth * bmHeight];
		src.getPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] src_pixel = new int[bmWidth * bmHeight];
		dest.getPixels(src_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j, r, g, b, R, G, B, p;
		float F;
		float ratio = (fNumber / 10f) / 11.11110f;
		for (i = 0; i < bmHeight; i++)
			for (x = -bmWidth / 2, j = 0; j < bmWidth; j++, x++) {
				// F depends only on the column, so every pixel in a column gets the same weight.
				F = (float) (1.0f / (1.0f + Math.exp(-ratio * x)));
				p = i * bmWidth + j;
				r = (dest_pixel[p] >> 16) & 0xff;
				g = (dest_pixel[p] >> 8) & 0xff;
				b = dest_pixel[p] & 0xff;

				int r2 = (src_pixel[p] >> 16) & 0xff;
				int g2 = (src_pixel[p] >> 8) & 0xff;
				int b2 = src_pixel[p] & 0xff;

				if (r2 < 127)
					R = (int) (r * F + (1 - F)
							* (r2 + (255 - r2)
									* ((0.5 * r - 127.5) / 127.5) * (0.5 - Math
									.abs(r2 - 127.5) / 255.0)));
				else
					R = (int) (r * F + (1 - F)
							* (r2 - r2
									* ((127.5 - 0.5 * r) / 127.5) * (0.5 - Math
									.abs(r2 - 127.5) / 255.0)));
				if (g2 < 127)
					G = (int) (g * F + (1 - F)
							* (g2 + (255 - g2)
									* ((0.5 * g - 127.5) / 127.5) * (0.5 - Math
									.abs(g2 - 127.5) / 255.0)));
				else
					G = (int) (g * F + (1 - F)
							* (g2 - g2
									* ((127.5 - 0.5 * g) / 127.5) * (0.5 - Math
									.abs(g2 - 127.5) / 255.0)));
				if (b2 < 127)
					B = (int) (b * F + (1 - F)
							* (b2 + (255 - b2)
									* ((0.5 * b - 127.5) / 127.5) * (0.5 - Math
									.abs(b2 - 127.5) / 255.0)));
				else
					B = (int) (b * F + (1 - F)
							* (b2 - b2
									* ((127.5 - 0.5 * b) / 127.5) * (0.5 - Math
									.abs(b2 - 127.5) / 255.0)));

				dest_pixel[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the screen formula of CocktailScreenBlending with the logistic per-column F. For
	 * positive fNumber, the output tends toward dest at the far left, where F nears 0, and toward
	 * half of src's value at the far right, where F nears 1.
	 */
	public Bitmap MixScreenBlending(Bitmap src, Bitmap dest, int image_width,
			int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		int x;
		int bmWidth, bmHeight;

		bmWidth = src.getWidth();
		bmHeight = src.getHeight();
		int[] dest_pixel = new int[bmWidth * bmHeight];
		src.getPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] src_pixel = new int[bmWidth * bmHeight];
		dest.getPixels(src_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j, r, g, b, R, G, B, p;
		float F;
		float ratio = (fNumber / 10f) / 11.11110f;

		for (i = 0; i < bmHeight; i++)
			for (x = -bmWidth / 2, j = 0; j < bmWidth; j++, x++) {
				F = (float) (1.0f / (1.0f + Math.exp(-ratio * x)));
				p = i * bmWidth + j;
				r = (dest_pixel[p] >> 16) & 0xff;
				g = (dest_pixel[p] >> 8) & 0xff;
				b = dest_pixel[p] & 0xff;

				int r2 = (src_pixel[p] >> 16) & 0xff;
				int g2 = (src_pixel[p] >> 8) & 0xff;
				int b2 = src_pixel[p] & 0xff;

				R = (int) (255 - ((255 - 0.5f * F * r)
						* (255 - (1 - F) * r2) / 255f));
				G = (int) (255 - ((255 - 0.5f * F * g)
						* (255 - (1 - F) * g2) / 255f));
				B = (int) (255 - ((255 - 0.5f * F * b)
						* (255 - (1 - F) * b2) / 255f));

				dest_pixel[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the overlay term of CocktailOverlayBlending, with total = 256, weighted by the logistic
	 * per-column F, where r2 is dest's channel.
	 */
	public Bitmap MixOverlayBlending(Bitmap src, Bitmap dest, int image_width,
			int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		int x;
		int bmWidth, bmHeight;

		bmWidth = src.getWidth();
		bmHeight = src.getHeight();
		int[] dest_pixel = new int[bmWidth * bmHeight];
		src.getPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] src_pixel = new int[bmWidth * bmHeight];
		dest.getPixels(src_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j, r, g, b, R, G, B, p;
		float F;
		float ratio = (fNumber / 10f) / 11.11110f;

		int total = 256;
		for (i = 0; i < bmHeight; i++)
			for (x = -bmWidth / 2, j = 0; j < bmWidth; j++, x++) {
				F = (float) (1.0f / (1.0f + Math.exp(-ratio * x)));
				p = i * bmWidth + j;
				r = (dest_pixel[p] >> 16) & 0xff;
				g = (dest_pixel[p] >> 8) & 0xff;
				b = dest_pixel[p] & 0xff;

				int r2 = (src_pixel[p] >> 16) & 0xff;
				int g2 = (src_pixel[p] >> 8) & 0xff;
				int b2 = src_pixel[p] & 0xff;

				// The term chosen here follows dest's channel r2, while F comes from the column
				// alone.
				if (r2 < 128)
					R = (int) (r * F + (1 - F) * (1.0 * r * r2 / total));
				else
					R = (int) (r
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * r) * (total - r2)
									/ total));
				if (g2 < 128)
					G = (int) (g * F + (1 - F) * (1.0 * g * g2 / total));
				else
					G = (int) (g
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * g) * (total - g2)
									/ total));
				if (b2 < 128)
					B = (int) (b * F + (1 - F) * (1.0 * b * b2 / total));
				else
					B = (int) (b
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * b) * (total - b2)
									/ total));

				dest_pixel[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the multiply term 0.5 * r * r2 / 255 with the logistic per-column F. For positive
	 * fNumber, the left edge therefore tends toward that halved product and the right edge toward
	 * src.
	 */
	public Bitmap MixMultiplyBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		int x;
		int bmWidth, bmHeight;

		bmWidth = src.getWidth();
		bmHeight = src.getHeight();
		int[] dest_pixel = new int[bmWidth * bmHeight];
		src.getPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] src_pixel = new int[bmWidth * bmHeight];
		dest.getPixels(src_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j, r, g, b, R, G, B, p;
		float F;
		float ratio = (fNumber / 10f) / 11.11110f;

		for (i = 0; i < bmHeight; i++)
			for (x = -bmWidth / 2, j = 0; j < bmWidth; j++, x++) {
				F = (float) (1.0f / (1.0f + Math.exp(-ratio * x)));
				p = i * bmWidth + j;
				r = (dest_pixel[p] >> 16) & 0xff;
				g = (dest_pixel[p] >> 8) & 0xff;
				b = dest_pixel[p] & 0xff;

				int r2 = (src_pixel[p] >> 16) & 0xff;
				int g2 = (src_pixel[p] >> 8) & 0xff;
				int b2 = src_pixel[p] & 0xff;

				R = (int) (r * F + (1 - F) * (0.5F * r * r2 / 255.0F));
				G = (int) (g * F + (1 - F) * (0.5F * g * g2 / 255.0F));
				B = (int) (b * F + (1 - F) * (0.5F * b * b2 / 255.0F));

				dest_pixel[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(dest_pixel, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Linear mix whose weight is a Gaussian in the column offset x from x_center: F = sqrt(2π) /
	 * Sigma1 * e^(-Sigma2 x²), with Sigma1 = 5 + fNumber / 10 and Sigma2 = fNumber / 10 / 2000.
	 * Every row gets the same weights, so src shows most along a vertical band at the centre. For
	 * fNumber 100, Sigma1 is 15 and Sigma2 is 0.005, so F is about 0.167 at x = 0 and about 0.0226
	 * at x = 20. With fNumber ≥ 0, Sigma1 is at least 5, so F never exceeds about 0.501.
	 */
	public Bitmap BlendstripNormalBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float fs = 5f;
		float Sigma1 = fs + fNumber / 10.0f;
		float Sigma2 = fNumber / 10.0f / 2000.0f;
		int x, j;
		int x_center = src.getWidth() / 2;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		double tpi = Math.sqrt(2 * Math.PI);
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		// The floor keeps Sigma2 positive when fNumber is 0 or negative, so F still falls off with
		// distance from the centre. fNumber 0 gives Sigma1 = 5 and a peak F of about 0.501.
		if (Sigma2 < 0.000005)
			Sigma2 = 0.000005f;
		for (int i = 0; i < bmHeight; i++)
			for (x = -x_center, j = 0; j < bmWidth; j++, x++) {
				// gaussian weight around the vertical center line
				double y = (1.0f / Sigma1) * tpi
						* Math.exp(-Sigma2 * Math.pow(x / 1.0, 2.0));
				float F = (float) y;
				final int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;

				int R = (int) (r * F + (1 - F) * r1);
				int G = (int) (g * F + (1 - F) * g1);
				int B = (int) (b * F + (1 - F) * b1);

				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the soft-light term of CocktailSoftlightBlending, weighted by the Blendstrip Gaussian F
	 * of BlendstripNormalBlending.
	 */
	public Bitmap BlendstripSoftlightBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float fs = 5f;
		float Sigma1 = fs + fNumber / 10.0f;
		float Sigma2 = fNumber / 10.0f / 2000.0f;
		int x, j;
		int x_center = src.getWidth() / 2;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		double tpi = Math.sqrt(2 * Math.PI);
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		if (Sigma2 < 0.000005)
			Sigma2 = 0.000005f;

		for (int i = 0; i < bmHeight; i++)
			for (x = -x_center, j = 0; j < bmWidth; j++, x++) {
				// x / (1.0 / 1.0) divides by one, so the exponent is just -Sigma2 * x * x.
				double y = (1.0f / Sigma1)
						* tpi
						* Math.exp(-Sigma2
								* Math.pow(x / (1.0 / 1.0), 2.0));

				float F = (float) y;
				// The cap keeps (1 - F) from going negative. With fNumber ≥ 0 the peak stays at
				// about 0.501 or below, so the cap only acts when Sigma1 falls under about 2.51.
				if (F > 1)
					F = 1.0f;
				final int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;
				int R, G, B;

				if (r1 < 127)
					R = (int) (r * F + (1 - F)
							* (r1 + (255 - r1)
									* ((0.5 * r - 127.5) / 127.5) * (0.5 - Math
									.abs(r1 - 127.5) / 255.0)));
				else
					R = (int) (r * F + (1 - F)
							* (r1 - r1
									* ((127.5 - 0.5 * r) / 127.5) * (0.5 - Math
									.abs(r1 - 127.5) / 255.0)));
				if (g1 < 127)
					G = (int) (g * F + (1 - F)
							* (g1 + (255 - g1)
									* ((0.5 * g - 127.5) / 127.5) * (0.5 - Math
									.abs(g1 - 127.5) / 255.0)));
				else
					G = (int) (g * F + (1 - F)
							* (g1 - g1
									* ((127.5 - 0.5 * g) / 127.5) * (0.5 - Math
									.abs(g1 - 127.5) / 255.0)));
				if (b1 < 127)
					B = (int) (b * F + (1 - F)
							* (b1 + (255 - b1)
									* ((0.5 * b - 127.5) / 127.5) * (0.5 - Math
									.abs(b1 - 127.5) / 255.0)));
				else
					B = (int) (b * F + (1 - F)
							* (b1 - b1
									* ((127.5 - 0.5 * b) / 127.5) * (0.5 - Math
									.abs(b1 - 127.5) / 255.0)));

				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;

	}

	/**
	 * Uses the screen formula of CocktailScreenBlending with the Blendstrip Gaussian F. Because F
	 * stays small away from the centre, outer columns come out close to dest's values.
	 */
	public Bitmap BlendstripScreenBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float fs = 5f;
		float Sigma1 = fs + fNumber / 10.0f;
		float Sigma2 = fNumber / 10.0f / 2000.0f;
		int x, j;
		int x_center = src.getWidth() / 2;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		double tpi = Math.sqrt(2 * Math.PI);
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		if (Sigma2 < 0.000005)
			Sigma2 = 0.000005f;

		for (int i = 0; i < bmHeight; i++)
			for (x = -x_center, j = 0; j < bmWidth; j++, x++) {
				double y = (1.0f / Sigma1)
						* tpi
						* Math.exp(-Sigma2
								* Math.pow(x / (1.0 / 1.0), 2.0));

				float F = (float) y;
				// Same cap at 1 as in BlendstripSoftlightBlending, which keeps the (1 - F) factor
				// of the screen formula non-negative.
				if (F > 1)
					F = 1.0f;
				final int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;
				int R, G, B;

				R = (int) (255 - ((255 - 0.5f * F * r)
						* (255 - (1 - F) * r1) / 255f));
				G = (int) (255 - ((255 - 0.5f * F * g)
						* (255 - (1 - F) * g1) / 255f));
				B = (int) (255 - ((255 - 0.5f * F * b)
						* (255 - (1 - F) * b1) / 255f));

				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;

			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;

	}

	/**
	 * Uses the overlay term of CocktailOverlayBlending, with total = 256, weighted by the
	 * Blendstrip Gaussian F.
	 */
	public Bitmap BlendstripOverlayBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float fs = 5f;
		float Sigma1 = fs + fNumber / 10.0f;
		float Sigma2 = fNumber / 10.0f / 2000.0f;
		int x, j;
		int x_center = src.getWidth() / 2;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		double tpi = Math.sqrt(2 * Math.PI);
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		if (Sigma2 < 0.000005)
			Sigma2 = 0.000005f;
		int total = 256;

		for (int i = 0; i < bmHeight; i++)
			for (x = -x_center, j = 0; j < bmWidth; j++, x++) {
				double y = (1.0f / Sigma1)
						* tpi
						* Math.exp(-Sigma2
								* Math.pow(x / (1.0 / 1.0), 2.0));

				float F = (float) y;
				if (F > 1)
					F = 1.0f;
				final int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;
				int R, G, B;

				if (r1 < 128)
					R = (int) (r * F + (1 - F) * (1.0 * r * r1 / total));
				else
					R = (int) (r
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * r) * (total - r1)
									/ total));
				if (g1 < 128)
					G = (int) (g * F + (1 - F) * (1.0 * g * g1 / total));
				else
					G = (int) (g
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * g) * (total - g1)
									/ total));
				if (b1 < 128)
					B = (int) (b * F + (1 - F) * (1.0 * b * b1 / total));
				else
					B = (int) (b
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * b) * (total - b1)
									/ total));
				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;

			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;

	}

	/**
	 * Uses the multiply term 0.5 * r * r1 / 255, weighted by the Blendstrip Gaussian F, so the
	 * centre band keeps more of src while outer columns approach the halved product.
	 */
	public Bitmap BlendstripMultiplyBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float fs = 5f;
		float Sigma1 = fs + fNumber / 10.0f;
		float Sigma2 = fNumber / 10.0f / 2000.0f;
		int x, j;
		int x_center = src.getWidth() / 2;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		double tpi = Math.sqrt(2 * Math.PI);
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		if (Sigma2 < 0.000005)
			Sigma2 = 0.000005f;

		for (int i = 0; i < bmHeight; i++)
			for (x = -x_center, j = 0; j < bmWidth; j++, x++) {
				double y = (1.0f / Sigma1)
						* tpi
						* Math.exp(-Sigma2
								* Math.pow(x / (1.0 / 1.0), 2.0));

				float F = (float) y;
				if (F > 1)
					F = 1.0f;
				final int p = i * bmWidth + j;
				int r = (IA[p] >> 16) & 0xff;
				int g = (IA[p] >> 8) & 0xff;
				int b = IA[p] & 0xff;

				int r1 = (IB[p] >> 16) & 0xff;
				int g1 = (IB[p] >> 8) & 0xff;
				int b1 = IB[p] & 0xff;
				int R, G, B;

				// The parenthesisation differs from the other multiply methods, but (1 - F) * (0.5
				// r r1) / 255.0 gives the same value, computed in double.
				R = (int) (r * F + (1 - F) * (0.5 * r * r1) / 255.0);
				G = (int) (g * F + (1 - F) * (0.5 * g * g1) / 255.0);
				B = (int) (b * F + (1 - F) * (0.5 * b * b1) / 255.0);

				IA[p] = 0xff000000 | (R << 16) | (G << 8) | B;

			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;

	}

	/**
	 * Linear mix whose weight is a radial Gaussian around (w / 2, h / 2). With d the pixel's
	 * distance from that point, F = A * e^(-0.0005 d² / denom²), capped at 1, where denom = 2 +
	 * fNumber / 2 and A = 3 / denom. In this method f is fNumber / 2, while the other Midmix
	 * methods use fNumber / 10. For example, fNumber 2 gives denom 3 and A 1, so F is 1 at the
	 * centre and about 0.574 at 100 pixels away.
	 */
	public Bitmap MidmixNormalBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float f = fNumber / 2f;
		int w = src.getWidth();
		int h = src.getHeight();
		double denom = 2f + 1f * f;
		double A = 3d / denom;
		float r, g, b, r2, g2, b2;
		double p, F;
		int R, G, B;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j;
		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (i = 0; i < bmHeight; i++)
			for (j = 0; j < bmWidth; j++) {
				// gaussian weight around the image center
				p = Math.pow((j - w / 2) / denom, 2.0)
						+ Math.pow((i - h / 2) / denom, 2.0);
				// A small fNumber raises A above 1. For example, fNumber 0 gives denom 2 and A
				// 1.5, so F stays capped while e^(-0.0005 d² / 4) > 2/3, which holds within about
				// 57 pixels of the centre.
				p = A * Math.exp(-0.0005 * p);
				// The cap keeps the mix from going past src, which would otherwise make (1.0 - F)
				// negative inside that central disk.
				if (p > 1.0)
					p = 1.0;
				F = p;
				final int index = i * bmWidth + j;
				r = (IA[index] >> 16) & 0xff;
				g = (IA[index] >> 8) & 0xff;
				b = IA[index] & 0xff;

				r2 = (IB[index] >> 16) & 0xff;
				g2 = (IB[index] >> 8) & 0xff;
				b2 = IB[index] & 0xff;

				R = (int) (r * F + (1.0 - F) * r2);
				G = (int) (g * F + (1.0 - F) * g2);
				B = (int) (b * F + (1.0 - F) * b2);
				IA[index] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the soft-light term of CocktailSoftlightBlending with the radial Midmix F, here with f
	 * = fNumber / 10. fNumber 10 gives denom 3 and A 1, so the centre takes src fully and the
	 * weight falls to about 0.574 at 100 pixels away.
	 */
	public Bitmap MidmixSoftlightBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float f = fNumber / 10f;
		int w = src.getWidth();
		int h = src.getHeight();
		double denom = 2f + 1f * f;
		double A = 3d / denom;
		float r, g, b, r2, g2, b2;
		int R, G, B;
		double p, F;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j;
		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (i = 0; i < bmHeight; i++)
			for (j = 0; j < bmWidth; j++) {
				// (j - w / 2) is an int, but dividing it by the double denom keeps the fraction. w
				// / 2 itself uses integer division, so for an even width the centre is column w /
				// 2.
				p = Math.pow((j - w / 2) / denom, 2.0)
						+ Math.pow((i - h / 2) / denom, 2.0);
				p = A * Math.exp(-0.0005 * p);
				if (p > 1.0)
					p = 1.0;
				F = p;
				final int index = i * bmWidth + j;
				r = (IA[index] >> 16) & 0xff;
				g = (IA[index] >> 8) & 0xff;
				b = IA[index] & 0xff;

				r2 = (IB[index] >> 16) & 0xff;
				g2 = (IB[index] >> 8) & 0xff;
				b2 = IB[index] & 0xff;

				if (r2 < 127)
					R = (int) (r * F + (1 - F)
							* (r2 + (255 - r2)
									* ((0.5 * r - 127.5) / 127.5) * (0.5 - Math
									.abs(r2 - 127.5) / 255.0)));
				else
					R = (int) (r * F + (1 - F)
							* (r2 - r2
									* ((127.5 - 0.5 * r) / 127.5) * (0.5 - Math
									.abs(r2 - 127.5) / 255.0)));
				if (g2 < 127)
					G = (int) (g * F + (1 - F)
							* (g2 + (255 - g2)
									* ((0.5 * g - 127.5) / 127.5) * (0.5 - Math
									.abs(g2 - 127.5) / 255.0)));
				else
					G = (int) (g * F + (1 - F)
							* (g2 - g2
									* ((127.5 - 0.5 * g) / 127.5) * (0.5 - Math
									.abs(g2 - 127.5) / 255.0)));
				if (b2 < 127)
					B = (int) (b * F + (1 - F)
							* (b2 + (255 - b2)
									* ((0.5 * b - 127.5) / 127.5) * (0.5 - Math
									.abs(b2 - 127.5) / 255.0)));
				else
					B = (int) (b * F + (1 - F)
							* (b2 - b2
									* ((127.5 - 0.5 * b) / 127.5) * (0.5 - Math
									.abs(b2 - 127.5) / 255.0)));
				IA[index] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the screen formula with the radial Midmix F, computed in double because F is a double
	 * here. At the centre, where F can reach 1, the output is half of src's value.
	 */
	public Bitmap MidmixScreenBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float f = fNumber / 10f;
		int w = src.getWidth();
		int h = src.getHeight();
		double denom = 2f + 1f * f;
		double A = 3d / denom;
		float r, g, b, r2, g2, b2;
		int R, G, B;
		double p, F;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j;
		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (i = 0; i < bmHeight; i++)
			for (j = 0; j < bmWidth; j++) {
				p = Math.pow((j - w / 2) / denom, 2.0)
						+ Math.pow((i - h / 2) / denom, 2.0);
				// As in MidmixSoftlightBlending, fNumber below 10 pushes A above 1, so the cap
				// then flattens a central disk to F = 1.
				p = A * Math.exp(-0.0005 * p);
				if (p > 1.0)
					p = 1.0;
				F = p;
				final int index = i * bmWidth + j;
				r = (IA[index] >> 16) & 0xff;
				g = (IA[index] >> 8) & 0xff;
				b = IA[index] & 0xff;

				r2 = (IB[index] >> 16) & 0xff;
				g2 = (IB[index] >> 8) & 0xff;
				b2 = IB[index] & 0xff;

				R = (int) (255 - ((255 - 0.5 * F * r)
						* (255 - (1 - F) * r2) / 255.0));
				G = (int) (255 - ((255 - 0.5 * F * g)
						* (255 - (1 - F) * g2) / 255.0));
				B = (int) (255 - ((255 - 0.5 * F * b)
						* (255 - (1 - F) * b2) / 255.0));

				IA[index] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the overlay term of CocktailOverlayBlending, with total = 256, weighted by the radial
	 * Midmix F with f = fNumber / 10.
	 */
	public Bitmap MidmixOverlayBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float f = fNumber / 10f;
		int w = src.getWidth();
		int h = src.getHeight();
		double denom = 2f + 1f * f;
		double A = 3d / denom;
		float r, g, b, r2, g2, b2;
		int R, G, B;
		double p, F;
		int total = 256;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j;
		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (i = 0; i < bmHeight; i++)
			for (j = 0; j < bmWidth; j++) {
				p = Math.pow((j - w / 2) / denom, 2.0)
						+ Math.pow((i - h / 2) / denom, 2.0);
				p = A * Math.exp(-0.0005 * p);
				if (p > 1.0)
					p = 1.0;
				F = p;
				final int index = i * bmWidth + j;
				r = (IA[index] >> 16) & 0xff;
				g = (IA[index] >> 8) & 0xff;
				b = IA[index] & 0xff;

				r2 = (IB[index] >> 16) & 0xff;
				g2 = (IB[index] >> 8) & 0xff;
				b2 = IB[index] & 0xff;

				// r and r2 are floats in this method, so r * r2 / total is evaluated in floating
				// point; the 1.0 factor then widens it to double.
				if (r2 < 128)
					R = (int) (r * F + (1 - F) * (1.0 * r * r2 / total));
				else
					R = (int) (r
							* F
							+ (1 - F)
							* (total - 2.0 * (total - 0.5 * r) * (total - r2) / total));
				if (g2 < 128)
					G = (int) (g * F + (1 - F) * (1.0 * g * g2 / total));
				else
					G = (int) (g
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * g) * (total - g2)
									/ total));
				if (b2 < 128)
					B = (int) (b * F + (1 - F) * (1.0 * b * b2 / total));
				else
					B = (int) (b
							* F
							+ (1 - F)
							* (total - 2 * (total - 0.5 * b) * (total - b2)
									/ total));
				IA[index] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}

	/**
	 * Uses the multiply term 0.5 * r * r2 / 255 with the radial Midmix F. The centre therefore
	 * keeps src while the corners approach the halved product, which is at most 127.5.
	 */
	public Bitmap MidmixMultiplyBlending(Bitmap src, Bitmap dest,
			int image_width, int image_height, int fNumber) {

		Bitmap Result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		float f = fNumber / 10f;
		int w = src.getWidth();
		int h = src.getHeight();
		double denom = 2f + 1f * f;
		double A = 3d / denom;
		float r, g, b, r2, g2, b2;
		int R, G, B;
		double p, F;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int[] IA = new int[bmWidth * bmHeight];
		src.getPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		int i, j;
		int[] IB = new int[bmWidth * bmHeight];
		dest.getPixels(IB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		for (i = 0; i < bmHeight; i++)
			for (j = 0; j < bmWidth; j++) {
				p = Math.pow((j - w / 2) / denom, 2.0)
						+ Math.pow((i - h / 2) / denom, 2.0);
				p = A * Math.exp(-0.0005 * p);
				if (p > 1.0)
					p = 1.0;
				F = p;
				final int index = i * bmWidth + j;
				r = (IA[index] >> 16) & 0xff;
				g = (IA[index] >> 8) & 0xff;
				b = IA[index] & 0xff;

				r2 = (IB[index] >> 16) & 0xff;
				g2 = (IB[index] >> 8) & 0xff;
				b2 = IB[index] & 0xff;

				// Pixels far from the centre have F near 0, so a pair such as r = r2 = 200 yields
				// about 0.5 * 200 * 200 / 255 ≈ 78.
				R = (int) (r * F + (1 - F) * (0.5f * r * r2 / 255.0F));
				G = (int) (g * F + (1 - F) * (0.5f * g * g2 / 255.0F));
				B = (int) (b * F + (1 - F) * (0.5f * b * b2 / 255.0F));

				IA[index] = 0xff000000 | (R << 16) | (G << 8) | B;
			}

		Result.setPixels(IA, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		Result = Bitmap.createScaledBitmap(Result, image_width, image_height,
				true);
		System.gc();
		return Result;
	}
}
