/*
 * Turns an Android Bitmap into sketch, ink, tone and tint variants. Each public method is an
 * independent filter that returns a new opaque bitmap with the source's size and config. Each one
 * copies pixels into int arrays with getPixels and runs one or more per-pixel passes over them,
 * mostly 3x3 neighbourhood work such as Sobel gradients, sharpening kernels, a column blur or a
 * contrast stretch. It then writes the last pass back with setPixels. Passes hand data on through
 * the work arrays, so their order inside a method matters, and an array is reused only after the
 * passes that read it have finished. The class holds no fields, so calls share no state; sliderVal
 * scales blend weights or brightness in every method.
 */
package com.brinodex.effects;

import android.graphics.Bitmap;

public class Sketch{

/**
 * Blends an inverted-edge image with the source colours and then with b2. For each interior pixel,
 * each channel's Sobel gradient magnitude g becomes 250 - g, with values of 0 or less taken as 0.
 * That value is mixed with the source channel by weight a1 and then with the same channel of b2 by
 * weight a. b2 is read over the source's width and height, so it must be at least that large.
 */
public Bitmap Colorsketch(Bitmap src, Bitmap b2, int sliderVal)
{

		// The result takes the source's size and config; all pixel work happens in int arrays that
		// are copied in once at the end.
		Bitmap dest = Bitmap.createBitmap(
				src.getWidth(), src.getHeight(), src.getConfig());
	
		// A 3x3 neighbourhood needs one pixel on each side, so the outer ring of width offset is
		// handled as border instead of being filtered.
		int offset = 1;

		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		// Edge weight a1 and overlay weight a grow with the slider: sliderVal 0 gives a1 = 0.4 and
		// a = 0.15, sliderVal 6 gives 0.7 and 0.35. With both weights in 0..1 every blend below
		// stays within 0..255.
		float a1 = (float) (0.4+sliderVal/20.0f);
		float a = (float) (0.15+sliderVal/30.0f);
		
		int R, G, B;
		
		double tempVR, tempVG, tempVB, tempHR, tempHG, tempHB, zr, zg, zb;
		
		// getPixels fills the array row by row with stride bmWidth, so pixel (x, y) lives at index
		// y * bmWidth + x. Each int is ARGB, with red in bits 16-23, green in 8-15 and blue in
		// 0-7.
		int[] subSrc = new int[bmWidth * bmHeight];
		src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
		int[] subOverlay = new int[bmWidth * bmHeight];
		// The overlay is read with the source's dimensions, not its own.
		b2.getPixels(subOverlay, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
		int[] subDest = new int[bmWidth * bmHeight];
		
		
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
				
				// Frame pixels have no full neighbourhood, so they are written white rather than
				// indexing past the array edges.
				if(x < offset|| y < offset|| x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
					R = 255;
					G = 255;
					B = 255;
				}
				else {					
					
					// Vertical Sobel response for red: the row below minus the row above, each
					// weighted 1, 2, 1 across x - 1, x, x + 1, giving a range of -1020 to 1020.
					// The green and blue lines repeat it with shifts 8 and 0.
					tempVR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 16 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF);
					tempVG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8)  & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 8 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF);	
					tempVB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )	& 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x]  & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] )      & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);
								
					// Horizontal Sobel response: the column right of x minus the column left of
					// it, weighted 1, 2, 1 down y - 1, y, y + 1.
					tempHR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )    - (2 * (subSrc[y * bmWidth + (x - 1)] >> 16 & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF); 
					tempHG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)] >> 8  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF); 
					tempHB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )      & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)]  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] )     & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);

					// Subtracting the gradient magnitude from 250 makes flat areas light and
					// strong edges dark. For example, tempHR = 120 and tempVR = 160 give a
					// magnitude of 200, so zr = 50.
					zr  = 250 - Math.sqrt(tempHR * tempHR + tempVR * tempVR);
					zg  = 250 - Math.sqrt(tempHG * tempHG + tempVG * tempVG);
					zb  = 250 - Math.sqrt(tempHB * tempHB + tempVB * tempVB);
					
					
					// A non-positive zr contributes nothing, leaving only (1 - a1) of the source
					// red. Otherwise zr and the source red are mixed. With a1 = 0.4, zr = 50 and
					// source red 100: 0.4 * 50 + 0.6 * 100 = 80.
					if(zr <= 0)
					{
						R = (int)(0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF));
					}
					else if(zr >= 255)
					{						
						R = (int) ((255 * a1 )+ (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF ));
					
					}
					else
					{
						R = (int) (a1 * zr + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF) );
					
					}
					
					// Green and blue follow the same three cases, each mixed only with the same
					// channel of the source pixel.
					if(zg <= 0)
					{
						G = (int) (0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF));
					}
					else if(zg >= 255)
					{
						G = (int) ((255 * a1 )+ (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF));
					}
					else
					{
						G = (int) (a1 * zg + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF) );
					
					}
					
					if(zb <= 0)
					{
						B = (int) (0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF));
					}
					else if(zb >= 255)
					{
						B = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF));
					}
					else
					{
						B = (int) (a1 * zb + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF) );
					
					}
					
					// Blend with the overlay image
					R=(int)((1-a)*R+a*(subOverlay[(y*bmWidth+x)]>>16&0xFF));
					// Weight a goes to b2 and 1 - a to the sketched value. With a = 0.15, sketched
					// green 80 and overlay green 200, this gives 0.85 * 80 + 0.15 * 200 = 98.
					G=(int)((1-a)*G+a*(subOverlay[(y*bmWidth+x)]>>8&0xFF));
					B=(int)((1-a)*B+a*(subOverlay[(y*bmWidth+x)]&0xFF));	
				}
				
				// Alpha is forced to 0xFF, so the output is opaque whatever the source alpha was.
				// Each channel must already lie in 0..255, or the OR would spill into the
				// neighbouring channel's bits.
				subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
			
			}
		}
		
		// setPixels copies the finished array into dest with the same stride used for reading.
		dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);
	
		// Only requests a collection; the returned bitmap does not depend on whether one runs.
		System.gc();
		return dest;
	
	}

/**
 * Produces an ink drawing over a blurred photo in four passes. It blurs the source vertically,
 * turns Sobel edges of the blur into grey strokes, sharpens the strokes with centre weight m, then
 * paints dark sharpened pixels black and gives every other pixel its blurred colour. m must differ
 * from 8, because the sharpening divides ints by m - 8 and would throw ArithmeticException on any
 * image larger than its 6-pixel frame.
 */
public Bitmap Inked(Bitmap src, int m, int sliderVal)
{
	
		// The output bitmap matches the source in size and config and is filled only once, from
		// subDest1, at the end.
		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
		
	    int size=3;
		// size / 2 is integer division, so offset is 1 for size 3.
		int offset = size / 2;
		// sum collects the three blur weights so the blurred value can be renormalised. sum1, sum2
		// and sum3 are per-pixel accumulators, reset for each interior pixel.
		double sum = 0;
		int sum1=0,sum2=0,sum3=0;
		int k=-offset;
		// sigma 7 makes the three weights nearly equal, so the blur is close to a plain three-row
		// average. intensity is 0.5 at sliderVal 0 and 1.0 at sliderVal 5; it later scales stroke
		// brightness.
		float sigma=7,intensity=(float)(sliderVal/10.0f+0.5);
		int R, G, B;
	
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		int i1;
		double tempVR, tempVG, tempVB, tempHR, tempHG, tempHB, zr, zg, zb;
		double[] G1 = new double[size];
		
		// Builds Gaussian weights for k = -1, 0, 1 as 1/7 * exp(-k^2 / 98): about 0.14141, 0.14286
		// and 0.14141, summing to about 0.42567. k / sigma is float division because sigma is a
		// float.
		for (int i=0;i<size;i++)
		{
			G1[i]=1/sigma*Math.exp(-0.5*Math.pow(k/sigma, 2));
			k++;
			sum=sum+G1[i];
			
		}
		
		int[] subSrc = new int[bmWidth * bmHeight];
		src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
		int[] subDest = new int[bmWidth * bmHeight];
		// subDest keeps the blurred image until the last pass reads its colours, and subDest1
		// holds the sharpened strokes. subSrc is overwritten by the edge pass once the blur has
		// finished reading it.
		int[] subDest1 = new int[bmWidth * bmHeight];
		
		// Gaussian smoothing along the y-axis
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
				
				
				// The blur's frame is black, and the edge pass reads those black pixels as
				// neighbours, so pixels next to the frame show a strong gradient.
				if(x < offset|| y < offset || x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
					R = 0;
					G = 0;
					B = 0;
					
				}
				else {
					i1=0;
					sum1 = 0;
					sum2 = 0;
					sum3 = 0;
				
					// Sums column x from row y - 1 to y + 1, pairing each row with weight G1[i1].
					// Each partial sum is truncated to int, so fractions are lost at every step.
					for(int k1=y-offset;k1<=y+offset;k1++)
					{
						sum1 = (int) (sum1 + ((subSrc[k1 * bmWidth + x] >> 16) & 0xFF ) * G1[i1]);
						sum2 = (int) (sum2 + ((subSrc[k1 * bmWidth + x] >> 8)  & 0xFF ) * G1[i1]);
						sum3 = (int) (sum3 + ((subSrc[k1 * bmWidth + x] )      & 0xFF ) * G1[i1]);
							
						++i1;	
				
					}	
					
					// Dividing by the weight sum restores the original scale. For a flat red of
					// 200, the truncated running sum goes 28, 56, 84, and 84 / 0.42567 gives 197,
					// so even flat areas come out slightly darker.
					R = (int) (sum1/sum);
					G = (int) (sum2/sum);
					B = (int) (sum3/sum);	
				
				}
				// The blurred colours go into subDest, which both the edge pass and the final
				// colour pick read.
				subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
		
			}
					
		}
		
		
		// Edge detection on the smoothed image, inverted to dark lines
		
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
				
				// The stroke image's frame is black (0), and the sharpening pass reads it as
				// neighbour values.
				if(x < offset|| y < offset || x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
					R = 0;
					G = 0;
					B = 0;
					
				}
				else {					
					
					// Same vertical and horizontal Sobel responses as the other filters, but taken
					// on the blurred image in subDest instead of the source.
					tempVR = -((subDest[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )	- (2 * (subDest[(y - 1) * bmWidth + x] >> 16 & 0xFF)) - ((subDest[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + ((subDest[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + (2 * (subDest[(y + 1) * bmWidth + x] >> 16 & 0xFF)) + ((subDest[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF);
					tempVG = -((subDest[(y - 1) * bmWidth + (x - 1)] >> 8)  & 0xFF )	- (2 * (subDest[(y - 1) * bmWidth + x] >> 8 & 0xFF)) - ((subDest[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + ((subDest[(y + 1) * bmWidth + (x - 1)] >> 8) & 0xFF) + (2 * (subDest[(y + 1) * bmWidth + x] >> 8 & 0xFF)) + ((subDest[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF);	
					tempVB = -((subDest[(y - 1) * bmWidth + (x - 1)] )	& 0xFF )	- (2 * (subDest[(y - 1) * bmWidth + x] & 0xFF)) - ((subDest[(y - 1) * bmWidth + (x + 1)] )      & 0xFF) + ((subDest[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + (2 * (subDest[(y + 1) * bmWidth + x] & 0xFF)) + ((subDest[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);
								
					tempHR = -((subDest[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )    - (2 * (subDest[y * bmWidth + (x - 1)] >> 16 & 0xFF)) - ((subDest[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + ((subDest[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + (2 * (subDest[y * bmWidth + (x + 1)] >> 16 & 0xFF)) + ((subDest[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF); 
					tempHG = -((subDest[(y - 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF )	- (2 * (subDest[y * bmWidth + (x - 1)] >> 8  & 0xFF)) - ((subDest[(y + 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF) + ((subDest[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + (2 * (subDest[y * bmWidth + (x + 1)] >> 8 & 0xFF)) + ((subDest[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF); 
					tempHB = -((subDest[(y - 1) * bmWidth + (x - 1)] )      & 0xFF )	- (2 * (subDest[y * bmWidth + (x - 1)]  & 0xFF)) - ((subDest[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + ((subDest[(y - 1) * bmWidth + (x + 1)] )     & 0xFF) + (2 * (subDest[y * bmWidth + (x + 1)] & 0xFF)) + ((subDest[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);

					// gradient magnitudes
					zr  = Math.sqrt(tempHR * tempHR + tempVR * tempVR);
					zg  = Math.sqrt(tempHG * tempHG + tempVG * tempVG);
					zb  = Math.sqrt(tempHB * tempHB + tempVB * tempVB);
					
					
					// Each channel becomes 255 minus its gradient magnitude, clipped to 0..255. No
					// edge gives white, a magnitude of 255 or more gives black, and a magnitude of
					// 100 gives 155.
					if(zr <= 0)
					{
						R = 255;
					}
					else if(zr >= 255)
					{
						R = 0;
					}
					else
					{
						R = 255 - (int)(zr);
					}
					
					if(zg <= 0)
					{
						G = 255;
					}
					else if(zg >= 255)
					{
						G = 0;
					}
					else
					{
						G = 255 - (int)(zg);						
					}
					
					if(zb <= 0)
					{
						B = 255;
					}
					else if(zb >= 255)
					{
						B = 0;
					}
					else
					{
						B = 255 - (int)(zb);						
					}
					// The inverted channels are averaged with int division, then scaled by
					// intensity and capped at 255. With intensity 0.5 a grey of 200 becomes 100,
					// so low slider values darken the whole stroke layer.
					int Grayscale = (R + G + B)/3;  
					
					R= (int)(Math.min(Grayscale * intensity, 255));
					G= (int)(Math.min(Grayscale * intensity, 255));
					B= (int)(Math.min(Grayscale * intensity, 255));
					
				}
				// The strokes overwrite subSrc; the original pixels are no longer read, since the
				// last pass takes its colours from the blur in subDest.
				subSrc[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);	
			}
					
		}	
						
		//Sharpening the image
		offset=6;
		
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
				
				// With offset now 6, the frame is six pixels wide. It is written black, and
				// because 0 is below the 170 threshold, it ends up black in the output too.
				if(x < offset|| y < offset|| x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
					R = 0;
					G = 0;
					B = 0;					
				}
				else {					
					
					// Centre weight m against eight neighbours at -1, divided by m - 8, so the
					// weights total one and a flat area of value v stays v. With m = 9, centre 100
					// and neighbours 90, the result is 900 - 720 = 180. The int division truncates
					// toward zero.
					R = ( 
						 (subSrc[(y - 1) * bmWidth + (x - 1)] >> 16 & 0xFF ) * -1 +
			     	     (subSrc[(y - 1) * bmWidth + x]       >> 16 & 0xFF ) * -1 +
						 (subSrc[(y - 1) * bmWidth + (x + 1)] >> 16 & 0xFF ) * -1 +
						 (subSrc[y * bmWidth + (x - 1)]       >> 16 & 0xFF ) * -1 +
						 (subSrc[y * bmWidth + x]             >> 16 & 0xFF ) * m  +
						 (subSrc[y * bmWidth + (x + 1)]       >> 16 & 0xFF ) * -1 +
						 (subSrc[(y + 1) * bmWidth + (x - 1)] >> 16 & 0xFF ) * -1 +
						 (subSrc[(y + 1) * bmWidth + x]       >> 16 & 0xFF ) * -1 + 
						 (subSrc[(y + 1) * bmWidth + (x + 1)] >> 16 & 0xFF ) * -1
						 
						 )/ (m - 8);
					
					G = ( 											
							(subSrc[(y - 1) * bmWidth + (x - 1)] >> 8  & 0xFF ) * -1 +
							(subSrc[(y - 1) * bmWidth + x]       >> 8  & 0xFF ) * -1 +
							(subSrc[(y - 1) * bmWidth + (x + 1)] >> 8  & 0xFF ) * -1 +
							(subSrc[y * bmWidth + (x - 1)]       >> 8  & 0xFF ) * -1 +
							(subSrc[y * bmWidth + x]             >> 8  & 0xFF ) * m  +
							(subSrc[y * bmWidth + (x + 1)]       >> 8  & 0xFF ) * -1 +
							(subSrc[(y + 1) * bmWidth + (x - 1)] >> 8  & 0xFF ) * -1 +
							(subSrc[(y + 1) * bmWidth + x]       >> 8  & 0xFF ) * -1 + 
							(subSrc[(y + 1) * bmWidth + (x + 1)] >> 8  & 0xFF ) * -1
					
						 )/ (m - 8);		
					
					B =( 									
							(subSrc[(y - 1) * bmWidth + (x - 1)]       & 0xFF ) * -1 +
							(subSrc[(y - 1) * bmWidth + x]             & 0xFF ) * -1 +
							(subSrc[(y - 1) * bmWidth + (x + 1)]       & 0xFF ) * -1 +
							(subSrc[y * bmWidth + (x - 1)]             & 0xFF ) * -1 +
							(subSrc[y * bmWidth + x]                   & 0xFF ) * m  +
							(subSrc[y * bmWidth + (x + 1)]             & 0xFF ) * -1 +
							(subSrc[(y + 1) * bmWidth + (x - 1)]       & 0xFF ) * -1 +
							(subSrc[(y + 1) * bmWidth + x]             & 0xFF ) * -1 + 
							(subSrc[(y + 1) * bmWidth + (x + 1)]       & 0xFF ) * -1
												
							 )/ (m - 8);	
					
					if (R <= 0) //If sum is less than 0, assign it to 0
						R = 0;
					if (R >= 255)//If sum is greater than 255, assign it to 255
						R = 255;
					
					if (G <= 0) //If sum is less than 0, assign it to 0
						G = 0;
					if (G >= 255)//If sum is greater than 255, assign it to 255
						G = 255;
					
					if (B <= 0) //If sum is less than 0, assign it to 0
						B = 0;
					if (B >= 255)//If sum is greater than 255, assign it to 255
						B = 255;
					
					
				}
				// Sharpened strokes are kept in subDest1 for the threshold pass.
				subDest1[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);	
			}
					
		}	
		
		// Dark sharpened pixels become black, the rest keep the smoothed colour
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
				
				// A pixel counts as ink only when all three sharpened channels are below 170.
				// Because the stroke image is grey, the three tests agree.
				if(((subDest1[y * bmWidth + (x)] >> 16) & 0xFF ) < 170 &&
				    ((subDest1[y * bmWidth + (x)] >> 8)  & 0xFF ) < 170 &&
				     (subDest1[y * bmWidth + (x)]  & 0xFF ) < 170) {
					
					R = 0;
					G = 0;
					B = 0;
					
				}
				else {	
					
					// Non-ink pixels take the blurred source colour, so black lines end up drawn
					// over a softened photo.
					R=(subDest[y*bmWidth+x]>>16)&0xFF;
					G=(subDest[y*bmWidth+x]>>8)&0xFF;
					B=(subDest[y*bmWidth+x]&0xFF);	
				
				}
				// Writing back into subDest1 at the same index is sound, because this pass reads
				// no other index of subDest1.
				subDest1[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);	
			}
					
		}
		
		dest.setPixels(subDest1, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
	
		System.gc();
		return dest;
	
	}

	/**
	 * Makes a grey pencil sketch. It uses the same inverted-Sobel blend as Colorsketch, with a
	 * lighter edge weight and no overlay, then reduces each pixel to one grey by averaging its
	 * channels. The one-pixel frame is white.
	 */
	public Bitmap Crosshatch(Bitmap src, int sliderVal)
	{
		

		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),src.getConfig());
		
		int offset = 1;

		int R, G, B;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		// a1 starts at 0.2 for sliderVal 0 and rises by 0.05 per step. With a1 = 0.2, a flat pixel
		// (zr = 250) whose red is 100 becomes 0.2 * 250 + 0.8 * 100 = 130, so low settings keep
		// most of the photo's shading.
		float a1 = (float) (0.2+sliderVal/20.0f);

		double tempVR, tempVG, tempVB, tempHR, tempHG, tempHB, zr, zg, zb;
		
		int[] subSrc = new int[bmWidth * bmHeight];
		src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
		int[] subDest = new int[bmWidth * bmHeight];
		
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
						
				// Frame pixels lack a full neighbourhood and are written white.
				if(x < offset|| y < offset|| x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
					R = 255;
					G = 255;
					B = 255;
					
				}
				else {					
					
					// Sobel responses are taken directly on the source copy, exactly as in
					// Colorsketch.
					tempVR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 16 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF);
					tempVG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8)  & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 8 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF);	
					tempVB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )	& 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x]  & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] )      & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);
								
					tempHR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )    - (2 * (subSrc[y * bmWidth + (x - 1)] >> 16 & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF); 
					tempHG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)] >> 8  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF); 
					tempHB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )      & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)]  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] )     & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);

					// inverted gradient magnitudes
					zr  = 250 - Math.sqrt(tempHR * tempHR + tempVR * tempVR);
					zg  = 250 - Math.sqrt(tempHG * tempHG + tempVG * tempVG);
					zb  = 250 - Math.sqrt(tempHB * tempHB + tempVB * tempVB);
					
					// Same clamp-and-blend as Colorsketch: a non-positive zr leaves only (1 - a1)
					// of the source channel.
					if(zr <= 0)
					{
						R = (int)(0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF));
					}
					else if(zr >= 255)
					{						
						R = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF ));
					
					}
					else
					{
						R = (int)( a1 * zr + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF) );
					
					}
					
					if(zg <= 0)
					{
						G = (int)(0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF));
					}
					else if(zg >= 255)
					{
						G = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF));
					}
					else
					{
						G = (int) (a1 * zg + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF) );
					
					}
					
					if(zb <= 0)
					{
						B = (int)(0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF));
					}
					else if(zb >= 255)
					{
						B = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF));
					}
					else
					{
						B = (int) (a1 * zb + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF) );
					
					}
					
					// A plain average with int division, not weighted luminance: (130 + 120 + 101)
					// / 3 = 117.
					int Grayscale = (R + G + B)/3; 
					R=Grayscale;
					G=Grayscale;
					B=Grayscale;
					
				}
				
				subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
				
			
			}
		}
		dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
	
		System.gc();
		return dest;
	
	}
	
	
	/**
	 * Builds a high-contrast sketch in three passes. The grey inverted-Sobel blend goes into
	 * subDest. A 1.3 contrast stretch around each pixel's 3x3 mean goes into subDest1. Finally,
	 * each pixel is pushed toward black or white according to the original pixel's brightness, and
	 * the result is written back into subDest.
	 */
	public Bitmap Sketchy(Bitmap src, int sliderVal)
	{
		

		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),src.getConfig());
		
		int offset = 1;

		// Each pass sets these for every pixel before it packs them.
		int R=0, G=0, B=0;
		int bmWidth = src.getWidth();
		int bmHeight = src.getHeight();
		// Both weights rise by 0.05 per slider step: sliderVal 0 gives a1 = 0.4 and intensity
		// 0.25, sliderVal 4 gives 0.6 and 0.45.
		float a1 = 0.4f+sliderVal/20.0f;
		float intensity=0.25f+sliderVal/20.0f;
		
		
		double tempVR, tempVG, tempVB, tempHR, tempHG, tempHB, zr, zg, zb;
		
		int[] subSrc = new int[bmWidth * bmHeight];
		src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
		int[] subDest = new int[bmWidth * bmHeight];
		// subDest1 holds the stretched greys. subDest is reused for the final result once the
		// contrast pass has finished reading it.
		int[] subDest1 = new int[bmWidth * bmHeight];
		
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
						
				// Frame pixels of the first pass are white.
				if(x < offset|| y < offset|| x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
					R = 255;
					G = 255;
					B = 255;
					
				}
				else {					
					
					// Sobel responses on the source, as in the other sketch filters; the grey
					// average follows the blend.
					tempVR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 16 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF);
					tempVG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8)  & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 8 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF);	
					tempVB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )	& 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x]  & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] )      & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);
								
					tempHR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )    - (2 * (subSrc[y * bmWidth + (x - 1)] >> 16 & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF); 
					tempHG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)] >> 8  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF); 
					tempHB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )      & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)]  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] )     & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);

					// inverted gradient magnitudes
					zr  = 250 - Math.sqrt(tempHR * tempHR + tempVR * tempVR);
					zg  = 250 - Math.sqrt(tempHG * tempHG + tempVG * tempVG);
					zb  = 250 - Math.sqrt(tempHB * tempHB + tempVB * tempVB);
					
					
					if(zr <= 0)
					{
						R = (int)(0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF));
					
					}
					else if(zr >= 255)
					{						
						R = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF ));
					
					}
					else
					{
						R = (int) (a1 * zr + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF) );
					
					}
					
					if(zg <= 0)
					{
						G = (int) (0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF));
					}
					else if(zg >= 255)
					{
						G = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF));
					}
					else
					{
						G = (int) (a1 * zg + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF) );
					
					}
					
					if(zb <= 0)
					{
						B = (int) (0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF));
					}
					else if(zb >= 255)
					{
						B = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF));
					}
					else
					{
						B = (int) (a1 * zb + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF) );
					}
					
					int Grayscale = (R + G + B)/3; 
					R=Grayscale;
					G=Grayscale;
					B=Grayscale;
					
				}
				
				subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
				
			
			}
		}
		
		// Contrast boost relative to a neighbourhood average
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
				
				// The frame keeps its first-pass value (white), since it has no full neighbourhood
				// to average.
				if(x < offset|| y < offset || x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
					R = subDest[y * bmWidth + (x)] >> 16 & 0xFF;
					G = subDest[y * bmWidth + (x)]  >> 8  & 0xFF;
					B = subDest[y * bmWidth + (x)]   & 0xFF;
					
				}
				else {	
					
					
					// R, G and B temporarily hold nine-pixel sums of up to 9 * 255 = 2295 before
					// being replaced by the stretched values.
					R=(subDest[(y-1) * bmWidth + (x-1)] >> 16 & 0xFF) + (subDest[(y-1) * bmWidth + x] >> 16 & 0xFF) + (subDest[(y-1) * bmWidth + (x+1)] >> 16 & 0xFF) +
						(subDest[y * bmWidth + (x-1)] >> 16 & 0xFF)   + (subDest[y * bmWidth + (x)] >> 16 & 0xFF) + (subDest[y * bmWidth + (x+1)] >> 16 & 0xFF) +
						(subDest[(y+1) * bmWidth + (x-1)] >> 16 & 0xFF) + (subDest[(y+1) * bmWidth + x] >> 16 & 0xFF) + (subDest[(y+1) * bmWidth + (x+1)] >> 16 & 0xFF);
					
					G=(subDest[(y-1) * bmWidth + (x-1)] >> 8 & 0xFF) + (subDest[(y-1) * bmWidth + x] >> 8 & 0xFF) + (subDest[(y-1) * bmWidth + (x+1)] >> 8 & 0xFF) +
						(subDest[y * bmWidth + (x-1)] >> 8 & 0xFF)   + (subDest[y * bmWidth + (x)] >> 8 & 0xFF) + (subDest[y * bmWidth + (x+1)] >> 8 & 0xFF) +
						(subDest[(y+1) * bmWidth + (x-1)] >> 8 & 0xFF) + (subDest[(y+1) * bmWidth + x] >> 8 & 0xFF) + (subDest[(y+1) * bmWidth + (x+1)] >> 8 & 0xFF);
				
								
					B=(subDest[(y-1) * bmWidth + (x-1)] & 0xFF) + (subDest[(y-1) * bmWidth + x] & 0xFF) + (subDest[(y-1) * bmWidth + (x+1)] & 0xFF) +
						(subDest[y * bmWidth + (x-1)] & 0xFF)   + (subDest[y * bmWidth + (x)] & 0xFF) + (subDest[y * bmWidth + (x+1)] & 0xFF) +
						(subDest[(y+1) * bmWidth + (x-1)] & 0xFF) + (subDest[(y+1) * bmWidth + x] & 0xFF) + (subDest[(y+1) * bmWidth + (x+1)] & 0xFF);
				
					
					double Contrast=1.3;
					
					// The nine-pixel sum is divided by 9 as ints, so the average is an int before
					// it is stored as a float.
					float Ravg=R/9;
					float Gavg=G/9;
					float Bavg=B/9;
					
					// Moves each channel away from the local mean by a factor of 1.3. For a centre
					// of 200 with a neighbourhood sum of 1500, the mean is 1500 / 9 = 166, so 1.3
					// * (200 - 166) + 166 = 210.2, truncated to 210.
					int R1=(int)((Contrast*((subDest[y * bmWidth + (x)] >> 16 & 0xFF)-Ravg))+Ravg);
					int G1=(int)((Contrast*((subDest[y * bmWidth + (x)] >> 8  & 0xFF)-Gavg))+Gavg);
					int B1=(int)((Contrast*((subDest[y * bmWidth + (x)] & 0xFF)-Bavg))+Bavg);
					
					
					// Clamped to 0..255 so the packed channels cannot overflow into each other.
					if(R1<=0)
						R=0;
					else if(R1>=255)
						R=255;
					else
						R=R1;
					
					if(G1<=0)
						G=0;
					else if(G1>=255)
						G=255;
					else
						G=G1;
					
					if(B1<=0)
						B=0;
					else if(B1>=255)
						B=255;
					else
						B=B1;
				
				}
				
				
				subDest1[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
			}
					
		}
	
		// Darken or lighten depending on the source pixel's brightness
		for (int y=0; y<bmHeight; y++) {
			for (int x=0; x<bmWidth; x++) {
				
				// Alpha is added to the three colour channels. For an opaque source pixel the test
				// is therefore R + G + B below 255, and a fully transparent one passes whenever R
				// + G + B is below 510.
				if((subSrc[y * bmWidth + (x)] >> 16 & 0xFF) + (subSrc[y * bmWidth + (x)] >> 8 & 0xFF) + (subSrc[y * bmWidth + (x)] & 0xFF) + (subSrc[y * bmWidth + (x)] >> 24 & 0xFF) < 510)
				{
					// Dark source pixels are scaled down by 1 - intensity; with intensity 0.25 a
					// grey of 200 becomes 150.
					R=(int)(0 * intensity + (1-intensity) * (subDest1[y * bmWidth + (x)] >> 16 & 0xFF));
					G=(int)(0 * intensity + (1-intensity) * (subDest1[y * bmWidth + (x)] >> 8 & 0xFF));
					B=(int)(0 * intensity + (1-intensity) * (subDest1[y * bmWidth + (x)] & 0xFF));
					
				}
				
				else
				{
					// Bright source pixels move toward white; with intensity 0.25 a grey of 200
					// becomes 63.75 + 150 = 213.
					R=(int)(255*intensity+(1-intensity)*(subDest1[y * bmWidth + (x)] >> 16 & 0xFF));
					G=(int)(255*intensity+(1-intensity)*(subDest1[y * bmWidth + (x)] >> 8  & 0xFF));
					B=(int)(255*intensity+(1-intensity)*(subDest1[y * bmWidth + (x)] & 0xFF));
					
				}
				
				// The final pass has no border case, so the white frame from the earlier passes is
				// lightened or darkened like any other pixel.
				subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);	
			}
					
		}
		
		
		dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
	
		System.gc();
		return dest;
	
	}

	
	/**
	 * Draws dark edge lines over a softened copy of b2. For each interior pixel, 255 minus the
	 * source's Sobel magnitude is mixed with the matching b2 pixel by weight a1, then the result
	 * collapses to weighted luminance. Edges come from src and colour only from b2, which must
	 * cover src's width and height. The one-pixel frame is white.
	 */
	public Bitmap Medley(Bitmap src, Bitmap b2, int sliderVal)
	{
	
			Bitmap dest = Bitmap.createBitmap(
					src.getWidth(), src.getHeight(), src.getConfig());
		
			int offset = 1;
	
			int R, G, B;
			int bmWidth = src.getWidth();
			int bmHeight = src.getHeight();
			// a1 is 0.5 at sliderVal 0 and rises by 0.04 per step, so b2's share 1 - a1 falls to
			// 0.02 at sliderVal 12.
			float a1 = (float) (0.5+sliderVal/25.0f);
			
			double tempVR, tempVG, tempVB, tempHR, tempHG, tempHB, zr, zg, zb;
			
			int[] subSrc = new int[bmWidth * bmHeight];
			src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			int[] subOverlay = new int[bmWidth * bmHeight];
			b2.getPixels(subOverlay, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			int[] subDest = new int[bmWidth * bmHeight];
			
			
			for (int y=0; y<bmHeight; y++) {
				for (int x=0; x<bmWidth; x++) {			
					
					if(x < offset|| y < offset|| x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
						R = 255;
						G = 255;
						B = 255;
						
					}
					else {					
						
						tempVR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 16 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF);
						tempVG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8)  & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 8 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF);	
						tempVB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )	& 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x]  & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] )      & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);
									
						tempHR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )    - (2 * (subSrc[y * bmWidth + (x - 1)] >> 16 & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF); 
						tempHG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)] >> 8  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF); 
						tempHB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )      & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)]  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] )     & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);
	
						// gradient magnitudes
						zr  = Math.sqrt(tempHR * tempHR + tempVR * tempVR);
						zg  = Math.sqrt(tempHG * tempHG + tempVG * tempVG);
						zb  = Math.sqrt(tempHB * tempHB + tempVB * tempVB);
						
						
						// The magnitude here is not pre-inverted, so zero gradient adds full white
						// (255 * a1), a magnitude of 255 or more adds nothing, and anything
						// between uses 255 - z. With a1 = 0.5, no edge and b2 red 100, the result
						// is 127.5 + 50 = 177.
						if(zr <= 0)
						{
							R = (int)(255 * a1 + (1-a1) * (subOverlay[(y * bmWidth + x)] >> 16 & 0xFF));
						}
						else if(zr >= 255)
						{						
							R = (int) (0 * a1 + (1-a1) * (subOverlay[(y * bmWidth + x)] >> 16 & 0xFF ));
						
						}
						else
						{
							R = (int)( a1 * (255-zr) + (1-a1) * (subOverlay[(y * bmWidth + x)] >> 16 & 0xFF) );
						
						}
						
						if(zg <= 0)
						{
							G = (int)(255 * a1 + (1-a1) * (subOverlay[(y * bmWidth + x)] >> 8 & 0xFF));
						}
						else if(zg >= 255)
						{
							G = (int) (0 * a1 + (1-a1) * (subOverlay[(y * bmWidth + x)] >> 8 & 0xFF));
						}
						else
						{
							G = (int) (a1 * (255-zg) + (1-a1) * (subOverlay[(y * bmWidth + x)] >> 8 & 0xFF) );
						
						}
						
						if(zb <= 0)
						{
							B = (int)(255 * a1 + (1-a1) * (subOverlay[(y * bmWidth + x)] & 0xFF));
						}
						else if(zb >= 255)
						{
							B = (int) (0 * a1 + (1-a1) * (subOverlay[(y * bmWidth + x)] & 0xFF));
						}
						else
						{
							B = (int) (a1 * (255-zb) + (1-a1) * (subOverlay[(y * bmWidth + x)] & 0xFF) );
						
						}
						// Uses weighted luminance (0.2989, 0.5870, 0.1140) rather than a plain
						// average, so green counts most; all three channels then carry the same
						// grey.
						int valueOpt = (int)(0.2989*R + 0.5870*G + .1140*B);
						
						R=valueOpt;
						G=valueOpt;
						B=valueOpt;
						
					}
					
					subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
					
				
				}
			}
			
			dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			return dest;
		
	}

	
	/**
	 * Combines the grey inverted-Sobel blend and the 1.3 contrast stretch used by Sketchy with a
	 * final cross-shaped sharpening whose centre weight is m. The passes chain subDest to subDest1
	 * and back to subDest. m must not be 8, because the sharpening divides ints by m - 8 and would
	 * throw ArithmeticException for any image with interior pixels.
	 */
	public Bitmap Sketchtone(Bitmap src, int m, int sliderVal)
	{
	
			Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

			int R = 0, G = 0, B = 0;
		
			int offset = 1;
			// a1 is 0.4 at sliderVal 0 and grows by 0.05 per step.
			float a1 = (float) (0.4+sliderVal/20.0f);

			int bmWidth = src.getWidth();
			int bmHeight = src.getHeight();
			
			double tempVR, tempVG, tempVB, tempHR, tempHG, tempHB, zr, zg, zb;
			
			int[] subSrc = new int[bmWidth * bmHeight];
			src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			int[] subDest = new int[bmWidth * bmHeight];
			int[] subDest1 = new int[bmWidth * bmHeight];
		
			for (int y=0; y<bmHeight; y++) {
				for (int x=0; x<bmWidth; x++) {
					// Frame pixels of the first pass are white.
					if(x < offset|| y < offset|| x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
						R = 255;
						G = 255;
						B = 255;
					
					}
					else {	
						
						tempVR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 16 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF);
						tempVG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8)  & 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x] >> 8 & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8) & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF);	
						tempVB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )	& 0xFF )	- (2 * (subSrc[(y - 1) * bmWidth + x]  & 0xFF)) - ((subSrc[(y - 1) * bmWidth + (x + 1)] )      & 0xFF) + ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + (2 * (subSrc[(y + 1) * bmWidth + x] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);
									
						tempHR = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 16) & 0xFF )    - (2 * (subSrc[y * bmWidth + (x - 1)] >> 16 & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 16) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 16) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 16 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 16) & 0xFF); 
						tempHG = -((subSrc[(y - 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)] >> 8  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] >> 8 ) & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 ) & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] >> 8 & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] >> 8) & 0xFF); 
						tempHB = -((subSrc[(y - 1) * bmWidth + (x - 1)] )      & 0xFF )	- (2 * (subSrc[y * bmWidth + (x - 1)]  & 0xFF)) - ((subSrc[(y + 1) * bmWidth + (x - 1)] )      & 0xFF) + ((subSrc[(y - 1) * bmWidth + (x + 1)] )     & 0xFF) + (2 * (subSrc[y * bmWidth + (x + 1)] & 0xFF)) + ((subSrc[(y + 1) * bmWidth + (x + 1)] )  & 0xFF);

						// inverted gradient magnitudes
						zr  = 250 - Math.sqrt(tempHR * tempHR + tempVR * tempVR);
						zg  = 250 - Math.sqrt(tempHG * tempHG + tempVG * tempVG);
						zb  = 250 - Math.sqrt(tempHB * tempHB + tempVB * tempVB);
						
						
						if(zr <= 0)
						{
							R = (int)(0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF));
						}
						else if(zr >= 255)
						{						
							R = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF ));
						
						}
						else
						{
							R = (int)( a1 * zr + (1-a1) * (subSrc[(y * bmWidth + x)] >> 16 & 0xFF) );
						
						}
						
						if(zg <= 0)
						{
							G = (int)(0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF));
						}
						else if(zg >= 255)
						{
							G = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF));
						}
						else
						{
							G = (int) (a1 * zg + (1-a1) * (subSrc[(y * bmWidth + x)] >> 8 & 0xFF) );
						
						}
						
						if(zb <= 0)
						{
							B = (int)(0 * a1 + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF));
						}
						else if(zb >= 255)
						{
							B = (int) ((255 * a1) + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF));
						}
						else
						{
							B = (int) (a1 * zb + (1-a1) * (subSrc[(y * bmWidth + x)] & 0xFF) );
						
						}
						// The sum is divided as ints before widening to double, so the fraction is
						// already gone: (130 + 120 + 101) / 3 gives 117.0.
						double Grayscale = (R + G + B)/3;  
						R=(int)Grayscale;
						G=(int)Grayscale;
						B=(int)Grayscale;
						
					}
					subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
				
				}
			}

			// Contrast boost relative to a neighbourhood average
			for (int y=0; y<bmHeight; y++) {
				for (int x=0; x<bmWidth; x++) {
				
					// The frame keeps its first-pass value, since it has no full neighbourhood.
					if(x < offset|| y < offset|| x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
						R = subDest[y * bmWidth + (x)] >> 16 & 0xFF;
						G = subDest[y * bmWidth + (x)]  >> 8  & 0xFF;
						B = subDest[y * bmWidth + (x)]   & 0xFF;
					
					}
					else {	
					
						R=(subDest[(y-1) * bmWidth + (x-1)] >> 16 & 0xFF) + (subDest[(y-1) * bmWidth + x] >> 16 & 0xFF) + (subDest[(y-1) * bmWidth + (x+1)] >> 16 & 0xFF) +
							(subDest[y * bmWidth + (x-1)] >> 16 & 0xFF)   + (subDest[y * bmWidth + (x)] >> 16 & 0xFF) + (subDest[y * bmWidth + (x+1)] >> 16 & 0xFF) +
							(subDest[(y+1) * bmWidth + (x-1)] >> 16 & 0xFF) + (subDest[(y+1) * bmWidth + x] >> 16 & 0xFF) + (subDest[(y+1) * bmWidth + (x+1)] >> 16 & 0xFF);
					
						G=(subDest[(y-1) * bmWidth + (x-1)] >> 8 & 0xFF) + (subDest[(y-1) * bmWidth + x] >> 8 & 0xFF) + (subDest[(y-1) * bmWidth + (x+1)] >> 8 & 0xFF) +
							(subDest[y * bmWidth + (x-1)] >> 8 & 0xFF)   + (subDest[y * bmWidth + (x)] >> 8 & 0xFF) + (subDest[y * bmWidth + (x+1)] >> 8 & 0xFF) +
							(subDest[(y+1) * bmWidth + (x-1)] >> 8 & 0xFF) + (subDest[(y+1) * bmWidth + x] >> 8 & 0xFF) + (subDest[(y+1) * bmWidth + (x+1)] >> 8 & 0xFF);
					
									
						B=(subDest[(y-1) * bmWidth + (x-1)] & 0xFF) + (subDest[(y-1) * bmWidth + x] & 0xFF) + (subDest[(y-1) * bmWidth + (x+1)] & 0xFF) +
							(subDest[y * bmWidth + (x-1)] & 0xFF)   + (subDest[y * bmWidth + (x)] & 0xFF) + (subDest[y * bmWidth + (x+1)] & 0xFF) +
							(subDest[(y+1) * bmWidth + (x-1)] & 0xFF) + (subDest[(y+1) * bmWidth + x] & 0xFF) + (subDest[(y+1) * bmWidth + (x+1)] & 0xFF);
					
						
						double Contrast=1.3;
						
						// The nine-pixel sum is divided by 9 as ints.
						float Ravg=R/9;
						float Gavg=G/9;
						float Bavg=B/9;
						
						// The same 1.3 stretch around the int-divided 3x3 mean as in Sketchy. For
						// example, centre 200 with mean 166 gives 210.
						int R1=(int)((Contrast*((subDest[y * bmWidth + (x)] >> 16 & 0xFF)-Ravg))+Ravg);
						int G1=(int)((Contrast*((subDest[y * bmWidth + (x)] >> 8  & 0xFF)-Gavg))+Gavg);
						int B1=(int)((Contrast*((subDest[y * bmWidth + (x)] & 0xFF)-Bavg))+Bavg);
						
						
						if(R1<=0)
							R=0;
						else if(R1>=255)
							R=255;
						else
							R=R1;
						
						if(G1<=0)
							G=0;
						else if(G1>=255)
							G=255;
						else
							G=G1;
						
						if(B1<=0)
							B=0;
						else if(B1>=255)
							B=255;
						else
							B=B1;
						
					}
					
					
					subDest1[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
				}
						
			}
		
			// Sharpening with a cross-shaped kernel
			for (int y=0; y<bmHeight; y++) {
				for (int x=0; x<bmWidth; x++) {
					
				
					// The third pass's frame is black, unlike the white frame of the first two
					// passes.
					if(x < offset|| y < offset|| x > bmWidth - offset - 1|| y > bmHeight - offset - 1) {
						R = 0;
						G = 0;
						B = 0;
						
					}
					else {	
						int R1=0,G1=0,B1=0;
						
						
						// Only the four edge neighbours weigh -2 and the corners 0, so the weights
						// total m - 8 and a flat area of value v stays v. With m = 9, centre 120
						// and edge neighbours 110, the result is 1080 - 880 = 200.
						R1=( 
							(subDest1[(y - 1) * bmWidth + (x - 1)] >> 16 & 0xFF ) * 0  +
							(subDest1[(y - 1) * bmWidth + x]       >> 16 & 0xFF ) * -2 +
							(subDest1[(y - 1) * bmWidth + (x + 1)] >> 16 & 0xFF ) * 0  +
							(subDest1[y * bmWidth + (x - 1)]       >> 16 & 0xFF ) * -2 +
							(subDest1[y * bmWidth + x]             >> 16 & 0xFF ) * m  +
							(subDest1[y * bmWidth + (x + 1)]       >> 16 & 0xFF ) * -2 +
							(subDest1[(y + 1) * bmWidth + (x - 1)] >> 16 & 0xFF ) * 0  +
							(subDest1[(y + 1) * bmWidth + x]       >> 16 & 0xFF ) * -2 +
							(subDest1[(y + 1) * bmWidth + (x + 1)] >> 16 & 0xFF ) * 0
							)/ (m-8);
						
						
						G1=( 
							(subDest1[(y - 1) * bmWidth + (x - 1)] >> 8 & 0xFF ) * 0  +
							(subDest1[(y - 1) * bmWidth + x]       >> 8 & 0xFF ) * -2 +
							(subDest1[(y - 1) * bmWidth + (x + 1)] >> 8 & 0xFF ) * 0  +
							(subDest1[y * bmWidth + (x - 1)]       >> 8 & 0xFF ) * -2 +
							(subDest1[y * bmWidth + x]             >> 8 & 0xFF ) * m  +
							(subDest1[y * bmWidth + (x + 1)]       >> 8 & 0xFF ) * -2 +
							(subDest1[(y + 1) * bmWidth + (x - 1)] >> 8 & 0xFF ) * 0  +
							(subDest1[(y + 1) * bmWidth + x]       >> 8 & 0xFF ) * -2 +
							(subDest1[(y + 1) * bmWidth + (x + 1)] >> 8 & 0xFF ) * 0
							)/ (m-8);
					
				
						B1=( 
							(subDest1[(y - 1) * bmWidth + (x - 1)] & 0xFF ) * 0  +
							(subDest1[(y - 1) * bmWidth + x]       & 0xFF ) * -2 +
							(subDest1[(y - 1) * bmWidth + (x + 1)] & 0xFF ) * 0  +
							(subDest1[y * bmWidth + (x - 1)]       & 0xFF ) * -2 +
							(subDest1[y * bmWidth + x]             & 0xFF ) * m  +
							(subDest1[y * bmWidth + (x + 1)]       & 0xFF ) * -2 +
							(subDest1[(y + 1) * bmWidth + (x - 1)] & 0xFF ) * 0  +
							(subDest1[(y + 1) * bmWidth + x]       & 0xFF ) * -2 +
							(subDest1[(y + 1) * bmWidth + (x + 1)] & 0xFF ) * 0
							)/ (m-8);					
					
						
						if (R1 <= 0) //If sum is less than 0, assign it to 0
							R = 0;
						else if (R1 >= 255)//If sum is greater than 255, assign it to 255
							R = 255;
						else
							R=R1;
						
						if (G1 <= 0) //If sum is less than 0, assign it to 0
							G = 0;
						else if (G1 >= 255)//If sum is greater than 255, assign it to 255
							G = 255;
						else
							G=G1;
						
						if (B1 <= 0) //If sum is less than 0, assign it to 0
							B = 0;
						else if (B1 >= 255)//If sum is greater than 255, assign it to 255
							B = 255;
						else
							B=B1;
					}
					
					// The sharpened greys overwrite subDest, which the contrast pass has finished
					// reading, and become the output.
					subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
				}
						
			}
			
			dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			System.gc();
			
			return dest;
		
	}

	
	
	/**
	 * Produces a grey image from a hue-shifted negative. Each pixel's channels are inverted,
	 * converted to HSV, pushed by fixed offsets in hue, saturation and value, and converted back.
	 * The result is reduced to weighted luminance and scaled by intensity. No neighbourhood is
	 * read, so there is no border case.
	 */
	public Bitmap BlackWhite(Bitmap src, int sliderVal)
	{
			
	
			Bitmap dest = Bitmap.createBitmap( src.getWidth(),src.getHeight(), src.getConfig());
			
			int bmWidth = src.getWidth();
			int bmHeight = src.getHeight();
		  // Scale factors between 0..255 byte values and 0..1 floats.
		  float FLOAT_TO_BYTE  = 255.0f;
		  float BYTE_TO_FLOAT  = 1.0f/255.0f;
		  // intensity is 0.3 at sliderVal 0 and grows by 0.05 per step. The final grey is
		  // multiplied by it without a cap, so the output stays within 0..255 only up to intensity
		  // 1, reached at sliderVal 14.
		  float intensity=(float)(0.3+sliderVal/20.0f);
		 
		// Make a working copy of the source pixels
		  int[] subSrc = new int[bmWidth * bmHeight];
		  src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			int[] subDest = new int[bmWidth * bmHeight];
			
		
			int bB,bG,bR,R,G,B,bH,bS,bV;
			float fB,fG,fR,fH,fS,fV,fMax,fMin;
			int iMax, iI;
			float fF, fI, fP, fQ, fT, fDelta, ANGLE_TO_UNIT;
			
			for (int y=0 ; y < bmHeight ; y++)
			{
				for (int x=0; x < bmWidth; x++)
				{
					
					// Get the current pixel, inverted
				    bB = 255-(subSrc[y*bmWidth+x]>>16&0xFF);
					// bB takes the inverted red bits and bR the inverted blue bits, so from here
					// on the names refer to swapped channels of the negative.
					bG = 255-(subSrc[y*bmWidth+x]>>8&0xFF);
					bR = 255-((subSrc[y*bmWidth+x])&0xFF);

					
					// Conversion from byte space
					fR = BYTE_TO_FLOAT * bR;
					fG = BYTE_TO_FLOAT * bG;
					fB = BYTE_TO_FLOAT * bB;
					
					// Max - min
					if (bB < bG)
					{
						if (bB < bR)
						{
							fMin = fB;   // Blue
							
							if (bR > bG)
							{
								iMax = bR;		// Red is max
							    fMax = fR;
							}
							else
							{
								iMax = bG;		// Green is max
								fMax = fG;
							}
						}
						else
						{
							fMin = fR;   // Red
							fMax = fG;   // Green
							iMax = bG;	 // Green is max
						}
					}
					else
					{
						if (bG < bR)
						{
							fMin = fG;   // Green
							
							if (bB > bR)
							{
								fMax = fB;		// Blue is max
								iMax = bB;
							}
							else
							{
								fMax = fR;		// Red is max
								iMax = bR;
							}
						}
						else
						{
							fMin = fR;  // Red
							fMax = fB;  // Blue
							iMax = bB;  //Blue is max value
						}
					}
					
					fDelta = fMax - fMin;
					
					// Get the brightness
					fV = fMax;
					
			                // A zero maximum means a black pixel in the negative (a white source
			                // pixel), which has no defined hue or saturation, so both are set to
			                // 0.
			                if (iMax != 0)
					{
						// Get the Saturation
						fS = fDelta / fMax;
						
						// Get the Hue
						ANGLE_TO_UNIT = 1.0f / (6.0f * fDelta);
						
                                        	// Hue is measured in turns (0..1). Each possible
                                        	// maximum channel owns a third of the circle, and the
                                        	// difference of the other two, divided by 6 * delta,
                                        	// places the hue within it. Because the tests compare
                                        	// byte values, a tie with red takes the red formula.
                                        	if (iMax == bR)			// Red is the max value
						{
							fH = (fG - fB) * ANGLE_TO_UNIT;
						}
						else if (iMax == bG)	// Green is the max value
						{
							fH = (1.0f/3.0f) + (fB - fR) * ANGLE_TO_UNIT;
						}
						else				// Blue is the max value
						{
							fH = (2.0f/3.0f) + (fR - fG) * ANGLE_TO_UNIT;
						}
						
			 	// Wraps a negative hue from the red branch back into 0..1.
			 	if (fH < 0.0f)
			 	{
			 		fH += 1.0f;
			 	}
						
				if (fH >= 1.0f)
				{
			 		fH -= 1.0f;
				}
			 	}
				else	// If Max = 0
					 	{
							fH = 0.0f;
							fS = 0.0f;
					 	}
								
				// Convert float to byte for this H, S and V
                                 		
					bH = (int) (0.5f + FLOAT_TO_BYTE * fH);
					bS = (int) (0.5f + FLOAT_TO_BYTE * fS);
					bV = (int) (0.5f + FLOAT_TO_BYTE * fV);
								
				// Fixed shifts: hue moves by 100/255 of a turn, saturation by 50 and value by 20
				// byte steps. Each is clipped to 0..255 below, so large hues saturate at 255
				// rather than wrapping around.
				bH=bH+100;
				bS=bS+50;
				bV=bV+20;
								
						if (bH > 255)
								{
								bH = 255;
								
								}
							
								if (bH < 0)
								{
									bH = 0;
					 	
								}
								
								if (bS > 255)
								{
									bS = 255;
					
								}
								
								if (bS < 0)
								{
					 
									bS = 0;
					
								}
								
								if (bV > 255)
								{						
									bV = 255;
								}
								
								if (bV < 0)
								{
									bV = 0;	   				
								}
								
					// Conversion from byte space
					fH = BYTE_TO_FLOAT * bH;
					fS = BYTE_TO_FLOAT * bS;
					fV = BYTE_TO_FLOAT * bV;
					
					// Convert from (h,s,v) to (r,g,b)
					if (bS == 0) // if s = 0 then r = g = b = v
					{
						fB = fV;
						fG = fV;
						fR = fV;
					}
					else
					{
						// A hue of exactly 1 (byte 255) is folded to 0 so the sector index below
						// stays within 0..5.
						if (fH >= 1.0f)  // If h = 1 then h = 0
							fH = 0.0f;

						// Scaling by 6 gives the sector number iI and the position fF within it.
						// fP, fQ and fT are the three levels that each sector combines with fV.
						fH = (float) (fH * 6.0);  // Divide the color into six parts
						fI = (float) Math.floor(fH);  // Get the integer part
						iI = (int) fH;
						fF = fH - fI;  // Fraction part
						fP = fV * (1.0f - fS);
						fQ = fV * (1.0f - fS * fF);
						fT = fV * (1.0f - (1.0f - fF) * fS);

						// Each case assigns the levels to channels for one sixth of the hue
						// circle; default serves sector 5.
						switch (iI)
						{
							case 0: fR = fV;
									fG = fT;
									fB = fP;
									break;
							case 1: fR = fQ;
									fG = fV;
									fB = fP;
									break;
							case 2: fR = fP;
									fG = fV;
									fB = fT;
									break;
							case 3: fR = fP;
									fG = fQ;
									fB = fV;
									break;
							case 4: fR = fT;
									fG = fP;
									fB = fV;
									break;
							default: fR = fV;
									fG = fP;
									fB = fQ;
									break;
						}
					}
					// convert float to byte for this r,g and b
					bR = (int) (fR * FLOAT_TO_BYTE);
					bG = (int) (fG * FLOAT_TO_BYTE);
					bB = (int) (fB * FLOAT_TO_BYTE);
								
					if (bR > 255)		
						bR = 255;
						
					if (bR < 0)
						bR = 0;
										 
					if (bG > 255)
						bG = 255;
										
					if (bG < 0)
						bG = 0;
											
					if (bB > 255)
						bB = 255;
						
					if (bB < 0)
						bB = 0;
											

			// Worked example: a source pixel with red 255, green 255 and blue 0 gives negative bR
			// = 255 and bG = bB = 0, with hue 0, saturation 1 and value 1. After the shifts it has
			// hue byte 100 and saturation and value of 255. That lands in sector 2 with bG = 255
			// and bB about 90, so the grey is about 0.5870 * 255 + 0.1140 * 90, roughly 159.
			int valueOpt = (int)((0.2989 * bR) + (0.5870 * bG) + (0.1140 * bB));
			
			// At sliderVal 0 (intensity 0.3), the grey of 159 from the example becomes 47.
			R=(int)(valueOpt*intensity);
			G=(int)(valueOpt*intensity);
			B=(int)(valueOpt*intensity);
			
			// B and R are packed into swapped positions, which makes no difference here because
			// all three hold the same grey.
			subDest[y*bmWidth+x]=(0xFF000000)|(B<<16)|(G<<8)|(R);
				}	
			}
			
			dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			System.gc();
			
			return dest;
		}

	
	/**
	 * Makes a toned emboss. A 3x3 relief kernel with a 128 bias is brightened by intensity. Then
	 * an HSV shift of hue and saturation and a fixed three-row colour matrix turn each pixel into
	 * warm brown tones. The first pass writes subDest; the second writes into subSrc, which
	 * becomes the output.
	 */
	public Bitmap Tint(Bitmap src, int sliderVal)
	{
			
			Bitmap dest = Bitmap.createBitmap( src.getWidth(),src.getHeight(), src.getConfig());
			
			int bmWidth = src.getWidth();
			int bmHeight = src.getHeight();
			int R,G,B;
			// intensity is 0.5 at sliderVal 0 and 1.0 at sliderVal 5; higher values brighten the
			// relief, capped at 255.
			float intensity=(float)(0.5+sliderVal/10.0f);
			float FLOAT_TO_BYTE  = 255.0f;
			float BYTE_TO_FLOAT  = 1.0f/255.0f;
			
			// Make a working copy of the source pixels
			int[] subSrc = new int[bmWidth * bmHeight];
			src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			int[] subDest = new int[bmWidth * bmHeight];
		
			int bB,bG,bR,R1,G1,B1,bH,bS,bV;
			float fB,fG,fR,fH,fS,fV,fMax,fMin;
			int iMax, iI;
			float fF, fI, fP, fQ, fT, fDelta, ANGLE_TO_UNIT;
			
			// Emboss-like convolution with a mid-grey bias
			for (int y=0; y<bmHeight; y++) {
				for (int x=0; x<bmWidth; x++) {
								
					// Frame pixels lie outside the kernel's reach and are written black.
					if(x < 1 || y < 1 || x > bmWidth - 2|| y > bmHeight - 2) {
						R1 = 0;
						G1 = 0;
						B1 = 0;
						
					}
					else {					
						
						
						// Red and green share one kernel whose weights total -5, so a flat area of
						// value v gives 128 - 5v, which clamps to 0 once v reaches 26. Only pixels
						// whose lower-right neighbours outweigh their upper-left ones stay above
						// zero.
						R = ( -3 * (subSrc[(y - 1) * bmWidth + (x - 1)] >> 16 & 0xFF)  +
						   	  -1  * (subSrc[(y - 1) * bmWidth + x]       >> 16 & 0xFF)  + 
						   	  -1  * (subSrc[(y - 1) * bmWidth + (x + 1)] >> 16 & 0xFF)  +
						   	  -1  * (subSrc[y * bmWidth + (x - 1)]       >> 16 & 0xFF)  + 
						   	   0  * (subSrc[y * bmWidth + x]             >> 16 & 0xFF)  + 
						   	  -1  * (subSrc[y * bmWidth + (x + 1)]       >> 16 & 0xFF)  +
						   	   0  * (subSrc[(y + 1) * bmWidth + (x - 1)] >> 16 & 0xFF)  + 
						   	   1  * (subSrc[(y + 1) * bmWidth + x]       >> 16 & 0xFF)  +
						   	   1  * (subSrc[(y + 1) * bmWidth + (x + 1)] >> 16 & 0xFF)  + 128);
						
						
							G = ( -3 * (subSrc[(y - 1) * bmWidth + (x - 1)] >> 8  & 0xFF )  +
							  -1 * (subSrc[(y - 1) * bmWidth + x]       >> 8 & 0xFF)  + 
							  -1 * (subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 & 0xFF)  +
							  -1 * (subSrc[y * bmWidth + (x - 1)]       >> 8 & 0xFF)  + 
							   0 * (subSrc[y * bmWidth + x]             >> 8 & 0xFF)  + 
							  -1 * (subSrc[y * bmWidth + (x + 1)]       >> 8 & 0xFF)  +
							   0 * (subSrc[(y + 1) * bmWidth + (x - 1)] >> 8 & 0xFF)  + 
							   1 * (subSrc[(y + 1) * bmWidth + x]       >> 8 & 0xFF)  +
							   1 * (subSrc[(y + 1) * bmWidth + (x + 1)] >> 8 & 0xFF) + 128);
						
								
						// Blue uses a different kernel whose weights total +2, so a flat area
						// gives 128 + 2v, clamped to 255 from v = 64. A flat grey of 100 therefore
						// becomes R = G = 0 and B = 255 before intensity is applied.
						B = ( -3 * (subSrc[(y - 1) * bmWidth + (x - 1)]     & 0xFF)  +
						  -1  * (subSrc[(y - 1) * bmWidth + x]       & 0xFF)  + 
						  	0  * (subSrc[(y - 1) * bmWidth + (x + 1)] & 0xFF)  +
						  -3  * (subSrc[y * bmWidth + (x - 1)]       & 0xFF)  + 
						   	0 * (subSrc[y * bmWidth + x]             & 0xFF)  + 
						   	3 * (subSrc[y * bmWidth + (x + 1)]       & 0xFF)  +
						   	0 * (subSrc[(y + 1) * bmWidth + (x - 1)] & 0xFF)  + 
						   	3 * (subSrc[(y + 1) * bmWidth + x]       & 0xFF)  +
						   	3 * (subSrc[(y + 1) * bmWidth + (x + 1)] & 0xFF) + 128);
						
						  if(R>255)
							  R=255;
						  else if(R<0)
							  R=0;
						  
						  if(G>255)
							  G=255;
						  else if(G<0)
							  G=0;
						  
						  if(B>255)
							  B=255;
						  else if(B<0)
							  B=0;
						  
						  // Intensity scales the clamped relief and Math.min caps it; with
						  // intensity 0.5 the blue 255 above becomes 127.
						  R1= (int)(Math.min(R * intensity, 255));
						  G1= (int)(Math.min(G * intensity, 255));
						  B1= (int)(Math.min(B * intensity, 255));
						
						
					}
					
					subDest[y*bmWidth+x]=(0xFF000000)|(R1<<16)|(G1<<8)|(B1);
				
				}
			}

	
			for (int y=0 ; y < bmHeight ; y++)
			{
	
						for (int x=0; x < bmWidth; x++)
						{
			
								// bB takes the red bits and bR the blue bits of the relief, so the
								// HSV step sees red and blue swapped.
								bB = (subDest[y*bmWidth+x]>>16 & 0xFF);
								bG = (subDest[y*bmWidth+x]>>8  & 0xFF);
								bR = (subDest[y*bmWidth+x]& 0xFF);
								
								// Conversion from byte space
								fR = BYTE_TO_FLOAT * bR;
								fG = BYTE_TO_FLOAT * bG;
								fB = BYTE_TO_FLOAT * bB;
								
								// Max - min
								if (bB < bG)
								{
									// Same min/max selection as in BlackWhite; iMax records the
									// largest byte for the hue choice.
									if (bB < bR)
									{
										fMin = fB;   // Blue
										
										if (bR > bG)
										{
											iMax = bR;		// Red is max
										    fMax = fR;
										}
										else
										{
											iMax = bG;		// Green is max
											fMax = fG;
										}
									}
									else
									{
										fMin = fR;   // Red
										fMax = fG;   // Green
										iMax = bG;	 // Green is max
									}
								}
								else
								{
									if (bG < bR)
									{
										fMin = fG;   // Green
										
										if (bB > bR)
										{
											fMax = fB;		// Blue is max
											iMax = bB;
										}
										else
										{
											fMax = fR;		// Red is max
											iMax = bR;
										}
									}
									else
									{
										fMin = fR;  // Red
										fMax = fB;  // Blue
										iMax = bB;  //Blue is max value
									}
								}
								
								fDelta = fMax - fMin;
								
								// Get the brightness
								fV = fMax;
								
						                // A zero maximum is a black relief pixel, for which hue
						                // and saturation are set to 0.
						                if (iMax != 0)
								{
									// Get the Saturation
									fS = fDelta / fMax;
									
									// Get the Hue
									ANGLE_TO_UNIT = 1.0f / (6.0f * fDelta);
									
		                                        	// Hue in turns, using the same per-channel formulas
		                                        	// as BlackWhite; a tie with red takes the red
		                                        	// formula.
		                                        	if (iMax == bR)			// Red is the max value
									{
										fH = (fG - fB) * ANGLE_TO_UNIT;
									}
									else if (iMax == bG)	// Green is the max value
									{
										fH = (1.0f/3.0f) + (fB - fR) * ANGLE_TO_UNIT;
									}
									else				// Blue is the max value
									{
										fH = (2.0f/3.0f) + (fR - fG) * ANGLE_TO_UNIT;
									}
									
						 	if (fH < 0.0f)
						 	{
						 		fH += 1.0f;
						 	}
									
							if (fH >= 1.0f)
							{
						 		fH -= 1.0f;
							}
						 	}
							else	// If Max = 0
								 	{
										fH = 0.0f;
										fS = 0.0f;
								 	}
											
								// Convert float to byte for this H, S and V
		                                         		
										bH = (int) (0.5f + FLOAT_TO_BYTE * fH);
										bS = (int) (0.5f + FLOAT_TO_BYTE * fS);
										bV = (int) (0.5f + FLOAT_TO_BYTE * fV);
									
										
								// Hue moves by 30/255 of a turn, saturation by 70 byte steps, and
								// value is unchanged; the results are clipped to 0..255.
								bH=bH+30;
								bS=bS+70;
								bV=bV+0;
								
								
								if (bH > 255)
								{
									bH = 255;
				
								}
								
								if (bH < 0)
								{
									bH = 0;
					
								}
								
								if (bS > 255)
								{
									bS = 255;
					
								}
								
								if (bS < 0)
								{
					
									bS = 0;
					
								}
								
								if (bV > 255)
								{
									bV = 255;
					
								}
								
								if (bV < 0)
								{
									bV = 0;
					
								}
								
							// Conversion from byte space
							fH = BYTE_TO_FLOAT * bH;
							fS = BYTE_TO_FLOAT * bS;
							fV = BYTE_TO_FLOAT * bV;
							
							// Convert from (h,s,v) to (r,g,b)
							if (bS == 0) // if s = 0 then r = g = b = v
							{
								fB = fV;
								fG = fV;
								fR = fV;
							}
							else
							{
								if (fH >= 1.0f)  // If h = 1 then h = 0
									fH = 0.0f;
	
								// Same six-sector HSV-to-RGB mapping as in BlackWhite, with
								// default covering sector 5.
								fH = (float) (fH * 6.0);  // Divide the color into six parts
								fI = (float) Math.floor(fH);  // Get the integer part
								iI = (int) fH;
								fF = fH - fI;  // Fraction part
								fP = fV * (1.0f - fS);
								fQ = fV * (1.0f - fS * fF);
								fT = fV * (1.0f - (1.0f - fF) * fS);
	
								switch (iI)
								{
									case 0: fR = fV;
											fG = fT;
											fB = fP;
											break;
									case 1: fR = fQ;
											fG = fV;
											fB = fP;
											break;
									case 2: fR = fP;
											fG = fV;
											fB = fT;
											break;
									case 3: fR = fP;
											fG = fQ;
											fB = fV;
											break;
									case 4: fR = fT;
											fG = fP;
											fB = fV;
											break;
									default: fR = fV;
											fG = fP;
											fB = fQ;
											break;
								}
							}
							// convert float to byte for this r,g and b
							bR = (int) (fR * FLOAT_TO_BYTE);
							bG = (int) (fG * FLOAT_TO_BYTE);
							bB = (int) (fB * FLOAT_TO_BYTE);
										
							if (bR > 255)		
								bR = 255;
								
							if (bR < 0)
								bR = 0;
												 
							if (bG > 255)
								bG = 255;
												
							if (bG < 0)
								bG = 0;
													
							if (bB > 255)
								bB = 255;
								
							if (bB < 0)
								bB = 0;
													

					// Sepia-style tone mapping
					int a1=(int)(0.5*bB+0.9*bG+0.4*bR);
					if(a1>255)
						a1=255;
				
					int a2=(int)(0.349*bB+0.686*bG+0.168*bR);
					
					if(a2>255)
						a2=255;
					
					int a3=(int)(0.272*bB+0.534*bG+0.131*bR);
					
					if(a3>255)
						a3=255;
					
					
					// The result overwrites subSrc, which the first pass no longer needs, and is
					// what dest receives.
					subSrc[y*bmWidth+x]=(0xFF000000)|(a1<<16)|(a2<<8)|(a3);
					
		
						}
						
		}
		
			dest.setPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
	
		System.gc();
		
		return dest;
	
	}
	

	/**
	 * Gives a grey high-pass look. A 3x3 kernel with centre weight sliderVal + 5 and -1 for all
	 * eight neighbours is normalised by m - 8, then clamped and averaged to grey. The one-pixel
	 * frame is black.
	 */
	public Bitmap Montage(Bitmap src, int sliderVal)
	{
	
			Bitmap dest = Bitmap.createBitmap(
					src.getWidth(), src.getHeight(), src.getConfig());
				
			int R, G, B;
			// m - 8 is the divisor below, so sliderVal 3 makes it zero and the int division throws
			// ArithmeticException. Below 3 the divisor is negative and local contrast reverses:
			// with m = 5, a centre of 100 among neighbours of 90 gives (500 - 720) / -3 = 73,
			// whereas m = 9 gives 180.
			int m=sliderVal+5;	
			
			int bmWidth = src.getWidth();
			int bmHeight = src.getHeight();
			
			int[] subSrc = new int[bmWidth * bmHeight];
			src.getPixels(subSrc, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			
			int[] subDest = new int[bmWidth * bmHeight];
			
			for (int y=0; y<bmHeight; y++) {
				for (int x=0; x<bmWidth; x++) {			
					
					// Frame pixels lack a full neighbourhood and are written black.
					if(x < 1 || y < 1 || x > bmWidth - 2|| y > bmHeight - 2) {
						R = 0;
						G = 0;
						B = 0;
						
					}
					else {
						
						
						// The weights total m - 8, so flat areas keep their value; the int
						// division truncates toward zero.
						R = ( (subSrc[(y - 1) * bmWidth + (x - 1)] >> 16 & 0xFF )*-1  +
							  (subSrc[(y - 1) * bmWidth + x] >> 16 & 0xFF       )*-1  + 
							  (subSrc[(y - 1) * bmWidth + (x + 1)] >> 16 & 0xFF )*-1  +
							  (subSrc[y * bmWidth + (x - 1)] >> 16 & 0xFF       )*-1  + 
							  (subSrc[y * bmWidth + x] >> 16 & 0xFF)*m  + 
							  (subSrc[y * bmWidth + (x + 1)] >> 16 & 0xFF       )*-1  +
							  (subSrc[(y + 1) * bmWidth + (x - 1)] >> 16 & 0xFF )*-1  + 
							  (subSrc[(y + 1) * bmWidth + x] >> 16 & 0xFF)*-1  +
							  (subSrc[(y + 1) * bmWidth + (x + 1)] >> 16 & 0xFF )*-1 )/ (m - 8);
						
						
							G= ( (subSrc[(y - 1) * bmWidth + (x - 1)] >> 8 & 0xFF )*-1  +
							  	 (subSrc[(y - 1) * bmWidth + x] >> 8 & 0xFF)*-1  + 
							  	 (subSrc[(y - 1) * bmWidth + (x + 1)] >> 8 & 0xFF)*-1  +
							  	 (subSrc[y * bmWidth + (x - 1)] >> 8 & 0xFF)*-1  + 
							  	  (subSrc[y * bmWidth + x] >> 8 & 0xFF       )*m  + 
							  	 (subSrc[y * bmWidth + (x + 1)] >> 8 & 0xFF)*-1  +
							  	 (subSrc[(y + 1) * bmWidth + (x - 1)] >> 8 & 0xFF)*-1  + 
							  	 (subSrc[(y + 1) * bmWidth + x] >> 8 & 0xFF)*-1  +
							  	 (subSrc[(y + 1) * bmWidth + (x + 1)] >> 8 & 0xFF)*-1 )/ (m - 8);
						
								
							B = ( (subSrc[(y - 1) * bmWidth + (x - 1)] & 0xFF )*-1  +
						  	 	   (subSrc[(y - 1) * bmWidth + x] & 0xFF)*-1  + 
						  	  	   (subSrc[(y - 1) * bmWidth + (x + 1)] & 0xFF)*-1  +
						  	  	   (subSrc[y * bmWidth + (x - 1)] & 0xFF)*-1  + 
						   	 	    (subSrc[y * bmWidth + x] & 0xFF )*m  + 
						   	 	   (subSrc[y * bmWidth + (x + 1)] & 0xFF )*-1  +
						   	 	   (subSrc[(y + 1) * bmWidth + (x - 1)] & 0xFF)*-1  + 
						   	 	   (subSrc[(y + 1) * bmWidth + x] & 0xFF)*-1  +
						   	 	   (subSrc[(y + 1) * bmWidth + (x + 1)] & 0xFF)*-1 )/ (m - 8);
						
						  if (R <= 0) //If sum is less than 0, assign it to 0
								R = 0;
						  if (R >= 255)//If sum is greater than 255, assign it to 255
								R = 255;
						  
						  if (G <= 0) //If sum is less than 0, assign it to 0
								G = 0;
						  if (G >= 255)//If sum is greater than 255, assign it to 255
								G = 255;
						  
						  if (B <= 0) //If sum is less than 0, assign it to 0
								B = 0;
						  if (B >= 255)//If sum is greater than 255, assign it to 255
								B = 255;
						
						 // A plain average of the clamped channels, so the output is grey.
						 int Grayscale = (R + G + B)/3;  
						 R=Grayscale; G=Grayscale; B=Grayscale;
						
					}
					
					// Each pixel is packed opaque; the channels were clamped to 0..255 first, so
					// none spills into its neighbour.
					subDest[y*bmWidth+x]=(0xFF000000)|(R<<16)|(G<<8)|(B);
					
				
				}
			}
			
			dest.setPixels(subDest, 0, bmWidth, 0, 0, bmWidth, bmHeight);
		
		System.gc();
		
		return dest;
		
	}

}
