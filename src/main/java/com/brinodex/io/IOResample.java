package com.brinodex.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Resamples an image loaded from the device's file system. Loading a full
 * sized image into memory is costly, so the image is decoded with a sample
 * size that brings it close to the requested dimensions.
 * 
 * @category com.brinodex.io
 *
 */
public class IOResample {

	/**
	 * Written by calculateInSampleSize and read by decodeSampledBitmapFromResource, so the
	 * calculation must run before options.inSampleSize is set.
	 */
	private static int inSample =1;
	/**
	 * Each IOResample instance keeps the bitmap and raw size of its own decode.
	 */
	public Bitmap bmp;
	public int width, height;
	
	
	/**
	 * A {@link Bitmap} object
	 * 
	 * @return
	 */
	public Bitmap getBmp() {
		return bmp;
	}


	/**
	 * Provide a bitmap to be encapsulated into this
	 * {@link IOResample} object
	 * 
	 * @param bmp
	 */
	public void setBmp(Bitmap bmp) {
		this.bmp = bmp;
	}


	/**
	 * The height of the image.
	 * 
	 * @return
	 */
	public int getHeight() {
		return height;
	}


	/**
	 * Set height of the image.
	 * @param height
	 */
	public void setHeight(int height) {
		this.height = height;
	}


	/**
	 * The width of the image.
	 * 
	 * @return
	 */
	public int getWidth() {
		return width;
	}


	/**
	 * Set width of the image
	 * 
	 * @param width
	 */
	public void setWidth(int width) {
		this.width = width;
	}


	/**
	 * Resample the loaded from file image and return it. 
	 * 
	 * @param mediaPath
	 *            A path to the image file to decode via {@link BitmapFactory}.
	 * @param reqWidth
	 *            Requested width
	 * @param reqHeight
	 *            Requested height
	 * @return An {@link IOResample} object encapsulating the newly
	 *         re-mapped mediaPath. Use {@link IOResample#getBmp()} to get the
	 *         resampled bitmap. Use {@link IOResample#getHeight()} and
	 *         {@link IOResample#getWidth()} to get the original width and
	 *         height.
	 */
	public IOResample decodeSampledBitmapFromResource(String mediaPath,
			int reqWidth, int reqHeight) {

		//init
		IOResample io = new IOResample();		
			
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only decoding fills outWidth and outHeight without allocating pixels, and
		// decodeFile returns null here.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mediaPath, options);
		// Calculate inSampleSize
		io = calculateInSampleSize(options, reqWidth, reqHeight, io);
		// Decode bitmap with inSampleSize set
		options.inSampleSize = inSample;
		// now decode the actual pixels
		options.inJustDecodeBounds = false;
		// decodeFile returns null if the file cannot be decoded, so getBmp may then return null.
		io.setBmp(BitmapFactory.decodeFile(mediaPath, options));
		return io;

	}
	

	/**
	 * Calculate re-size factor.
	 * 
	 * @param options
	 *            {@link BitmapFactory.Options} initialized with
	 *            <code>inJustDecodeBounds = true</code>.
	 * @param reqWidth
	 *            Required width, actual bitmap properties for width
	 * @param reqHeight
	 *            Required height, actual bitmap properties for height
	 * @return the given {@link IOResample} with the raw width and height of
	 *         the image set
	 */
	public IOResample calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight, IOResample io) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;

		// start from no downsampling so a previous image's factor is not reused
		inSample = 1;
	
		// Only a larger image is downsampled; smaller ones keep a factor of 1. For example,
		// 3000x2000 against 800x600 gives widthRatio round(3.75)=4, heightRatio round(3.33)=3, and
		// inSample 3.
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height
					/ reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);

			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSample = heightRatio < widthRatio ? heightRatio : widthRatio;

		}

		// These are the raw dimensions, not the size of the sampled bitmap.
		io.setHeight(height);
		io.setWidth(width);
		return io;
	}
	
}
