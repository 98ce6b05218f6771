/*
 * Blacks out part of a bitmap to make a square border, a circular vignette or rounded corners, and
 * leaves the rest unchanged. Each method reads every pixel into an int array. It picks black or
 * the source RGB by testing the pixel's position against a radius scaled from its int argument,
 * then writes a new bitmap with the same size and config. Alpha is always forced to 0xFF, so
 * source transparency is dropped. The methods share no state.
 */
package com.brinodex.effects;

import android.graphics.Bitmap;

public class Frame
{

	public Bitmap FrameIn(Bitmap original,int Radius)
	{

		Bitmap FrameIn = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

		int R, G, B;
		int bmWidth = original.getWidth();
		int bmHeight = original.getHeight();

		// Scales a 0–10 value to a border width in pixels: 5 gives 90 and 10 gives 180. With 90 on
		// a 1000-pixel-wide image, columns 0–89 and 911–999 turn black.
		Radius = (int) ((Radius/10.0f)* 180);

		int[] pixels = new int[bmWidth * bmHeight];
		int[] NewArray = new int[bmWidth * bmHeight];

		original.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		for(int y = 0; y < bmHeight; y++){

			for(int x = 0; x < bmWidth; x++)
			{

				if ((x > bmWidth-Radius) || (y > bmHeight-Radius) || (x < Radius) || (y < Radius))
				{

					R=0;
					G=0;
					B=0;




				}
				else
				{
					R = (pixels[(y * bmWidth + x)] >> 16) & 0xFF;
					G = (pixels[(y * bmWidth + x)] >> 8) & 0xFF;
					B = pixels[(y * bmWidth + x)] & 0xFF;



				}

				NewArray[(y * bmWidth + x)] = 0xFF << 24 | (R & 0xFF) << 16 | (G & 0xFF) << 8 | B & 0xFF;

			}

		}
		FrameIn.setPixels(NewArray, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		System.gc();

		return FrameIn;
	}


	public Bitmap Radial(Bitmap original,int Value)
	{

		Bitmap Radial = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

		int R, G, B;
		int bmWidth = original.getWidth();
		int bmHeight = original.getHeight();

		// The scale is inverted: Value 0 keeps a 350-pixel radius, 5 gives 175, and 10 gives 0,
		// which blacks out the whole image.
		int Radius=(int) (350-((Value/10.0f)*350));


		int[] pixels = new int[bmWidth * bmHeight];
		int[] NewArray = new int[bmWidth * bmHeight];

		original.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		for(int y = 0; y < bmHeight; y++){

			for(int x = 0; x < bmWidth; x++)
			{
				// The distance is measured to a centre taken with integer halves of width and
				// height.
				float dist =(float) Math.sqrt(( (x -bmWidth/2)*(x -bmWidth/2) +(y- bmHeight/2)*(y - bmHeight/2) ) );
				if(dist>Radius)
				{
					R=0;
					G=0;
					B=0;



				}
				else
				{
					R = (pixels[(y * bmWidth + x)] >> 16) & 0xFF;
					G = (pixels[(y * bmWidth + x)] >> 8) & 0xFF;
					B = pixels[(y * bmWidth + x)] & 0xFF;



				}

				NewArray[(y * bmWidth + x)] = 0xFF << 24 | (R & 0xFF) << 16 | (G & 0xFF) << 8 | B & 0xFF;

			}

		}
		Radial.setPixels(NewArray, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		System.gc();
		return Radial;
	}

	public Bitmap Circular(Bitmap original,int Value)
	{

		Bitmap Circular = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

		int R, G, B;
		int bmWidth = original.getWidth();
		int bmHeight = original.getHeight();

		// Value 5 gives a 100-pixel radius. Value 0 gives 0, which still blacks out pixel (0,0),
		// because its distance of 0 is not above the radius.
		int Radius=(int) ((Value/10.0f)*200);


		int[] pixels = new int[bmWidth * bmHeight];
		int[] NewArray = new int[bmWidth * bmHeight];

		original.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		for(int y = 0; y < bmHeight; y++){

			for(int x = 0; x < bmWidth; x++)
			{
				// Distances are taken to the four corners, measured to the width and height rather
				// than to the last index. A pixel within Radius of any one of them is blacked out.
				float dist =(float) Math.sqrt(( (x+0)*(x+0) +(y+0)*(y+0) ) );
				float dist1 =(float) Math.sqrt(( (x+0)*(x+0) +(bmHeight-y)*(bmHeight-y) ) );
				float dist2 =(float) Math.sqrt(( (bmWidth-x)*(bmWidth-x) +(y+0)*(y+0) ) );
				float dist3 =(float) Math.sqrt(( (bmWidth-x)*(bmWidth-x) +(bmHeight-y)*(bmHeight-y) ) );

				if((dist<=Radius)||(dist1<=Radius)||(dist2<=Radius)||(dist3<=Radius))
				{
					R=0;
					G=0;
					B=0;



				}
				else
				{
					R = (pixels[(y * bmWidth + x)] >> 16) & 0xFF;
					G = (pixels[(y * bmWidth + x)] >> 8) & 0xFF;
					B = pixels[(y * bmWidth + x)] & 0xFF;



				}

				NewArray[(y * bmWidth + x)] = 0xFF << 24 | (R & 0xFF) << 16 | (G & 0xFF) << 8 | B & 0xFF;

			}

		}
		Circular.setPixels(NewArray, 0, bmWidth, 0, 0, bmWidth, bmHeight);

		System.gc();
		return Circular;
	}








}
