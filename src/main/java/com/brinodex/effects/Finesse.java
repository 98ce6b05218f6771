/*
 * Applies photo filters to Android bitmaps: each public method reads a source Bitmap, plus an
 * overlay in the three two-image methods, and returns a new Bitmap of the same size without
 * writing to the input. Except Boost, every method copies pixels into an int array with getPixels,
 * rebuilds each packed ARGB int channel by channel with fully opaque alpha, and writes the array
 * into a fresh bitmap with setPixels. Boost instead draws the source through a ColorMatrix
 * saturation filter on a Canvas. Toneup, Goldify, Enlighten, Blues and Lightray share one 3x3
 * neighbourhood step that leaves a one-pixel black frame. The class has no fields, so the methods
 * share no state and can be called in any order.
 */
package com.brinodex.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Finesse {
	
	//Finesse Quicksharp
	public Bitmap Quicksharp(Bitmap img, int value)
    {
    	
    	// Sharpens with a 3x3 kernel: centre weight m, each of the eight neighbours −1, so the
    	// weights sum to m − 8, and dividing by that keeps flat areas unchanged. The output takes
    	// the input's config.
    	Bitmap modBmp = Bitmap.createBitmap(img.getWidth(),  img.getHeight(), img.getConfig());
        
        
    	// The result is c + (8c − neighbour sum)/(m − 8), so a smaller divisor sharpens harder.
    	// Value 9 gives m 10 and divisor 2, and value 10 gives divisor 1. Value 11 makes the
    	// divisor zero and the integer division throws ArithmeticException, so the divisor stays
    	// positive only for value below 11.
    	int m = 19 - value;

        // get image size
        int bmWidth = img.getWidth();
        int bmHeight = img.getHeight( );
        
        // color of source pixel
        int pixel[] = new int[bmWidth * bmHeight];
        // getPixels fills the array row-major with packed ARGB ints at stride bmWidth, so pixel
        // (x, y) sits at y*bmWidth + x, with red in bits 16–23, green in 8–15 and blue in 0–7.
        img.getPixels(pixel, 0, bmWidth, 0,0, bmWidth, bmHeight);
        
        // Results go to a separate array so every kernel reads unmodified neighbours. Writing back
        // into pixel would feed already sharpened values into the pixels below and to the right.
        int pixel1[] = new int[bmWidth * bmHeight];
        
        int red,green,blue;
        
        // processing: 3x3 sharpen kernel, centre weight m, normalised by (m - 8)
        for(int y=0; y<bmHeight; ++y){
            for(int x=0; x<bmWidth; ++x){
                // The outermost rows and columns lack a full 3x3 neighbourhood and are written as
                // opaque black. The same guard keeps every neighbour index below inside the array.
                if(x < 1 || y < 1 || x > bmWidth - 2 || y > bmHeight - 2)
                {
                    red = 0;
                    green = 0;
                    blue = 0;
                }
                else{
                    // Worked example: a flat patch with every value 100 and m 10 gives (−800 +
                    // 1000)/2 = 100, unchanged. An edge pixel of 150 among neighbours summing to
                    // 800 gives (1500 − 800)/2 = 350 before the clamp.
                    red = (int) (
                            (((pixel[(y - 1)*bmWidth+(x - 1)]>>16)&0xFF)*-1) + (((pixel[(y - 1)*bmWidth+x]>>16)&0xFF)*-1) + (((pixel[(y - 1)*bmWidth+(x + 1)]>>16)&0xFF)*-1) +
                            (((pixel[y*bmWidth+(x - 1)]>>16)&0xFF)*-1) + (((pixel[y*bmWidth+x]>>16)&0xFF)*(m)) + (((pixel[y*bmWidth+(x + 1)]>>16)&0xFF)*-1) +
                            (((pixel[(y + 1)*bmWidth+(x - 1)]>>16)&0xFF)*-1) + (((pixel[(y + 1)*bmWidth+x]>>16)&0xFF)*-1) + (((pixel[(y + 1)*bmWidth+(x + 1)]>>16)&0xFF)*-1)
                            )/(m - 8);

                    green = (int)(
                            (((pixel[(y - 1)*bmWidth+(x - 1)]>>8)&0xFF)*-1) + (((pixel[(y - 1)*bmWidth+x]>>8)&0xFF)*-1) + (((pixel[(y - 1)*bmWidth+(x + 1)]>>8)&0xFF)*-1) +
                            (((pixel[y*bmWidth+(x - 1)]>>8)&0xFF)*-1) + (((pixel[y*bmWidth+x]>>8)&0xFF)*(m)) + (((pixel[y*bmWidth+(x + 1)]>>8)&0xFF)*-1) +
                            (((pixel[(y + 1)*bmWidth+(x - 1)]>>8)&0xFF)*-1) + (((pixel[(y + 1)*bmWidth+x]>>8)&0xFF)*-1) + (((pixel[(y + 1)*bmWidth+(x + 1)]>>8)&0xFF)*-1)
                            )/(m - 8);

                    blue = (int) (
                            (((pixel[(y - 1)*bmWidth+(x - 1)])&0xFF)*-1) + (((pixel[(y - 1)*bmWidth+x])&0xFF)*-1) + (((pixel[(y - 1)*bmWidth+(x + 1)])&0xFF)*-1) +
                            (((pixel[y*bmWidth+(x - 1)])&0xFF)*-1) + (((pixel[y*bmWidth+x])&0xFF)*(m)) + (((pixel[y*bmWidth+(x + 1)])&0xFF)*-1) +
                            (((pixel[(y + 1)*bmWidth+(x - 1)])&0xFF)*-1) + (((pixel[(y + 1)*bmWidth+x])&0xFF)*-1) + (((pixel[(y + 1)*bmWidth+(x + 1)])&0xFF)*-1)
                            )/(m - 8);

                    // Clamping to 0..255 before repacking stops negative or oversized sums from
                    // spilling into the neighbouring channel's bits.
                    if(red <= 0) red = 0;
                    if(red >= 255) red = 255;
                    if(green <= 0) green = 0;
                    if(green >= 255) green = 255;
                    if(blue <= 0) blue = 0;
                    if(blue >= 255) blue = 255;
                }

                // Source alpha is dropped and every output pixel is fully opaque.
                pixel1[y*bmWidth+x] = 0xFF000000 | (red<<16) | (green<<8) | blue;
            }
        }

        // apply new pixel array to output bitmap
        modBmp.setPixels(pixel1, 0, bmWidth, 0,0, bmWidth, bmHeight);

        // return final image
        System.gc();
        return modBmp;
        

    }
	
	
	//Finesse Tone Up
	public Bitmap Toneup(Bitmap original, double factor)
	{
		
	    // For each interior pixel it takes the 3x3 mean per channel and sets base = mean/x, where
	    // x is the column index. It then outputs (centre − base)·value + base, clamped to 0..255,
	    // with a black one-pixel frame.
	    Bitmap modBmp = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
		

        double value;
		
		
		// With factor 3, value is 1.0 and the centre passes through, since (c − base)·1 + base =
		// c. Factor 0 gives 0.7, pulling each channel 30 percent toward base, and factors above 3
		// push it away.
		value = (factor/10) + 0.7;
				
		int bmWidth = original.getWidth();
		int bmHeight = original.getHeight();
		
		int src[] = new int[bmWidth*bmHeight]; 
		original.getPixels(src, 0, bmWidth, 0,0, bmWidth, bmHeight);
		
		// dest is separate from src because every mean reads neighbours that must still hold
		// original values.
		int dest[] = new int[bmWidth * bmHeight];
		
				
		int red,green,blue;
		float buffer = 0.0f;
		float bufferRed = 0.0f;
		float bufferGreen = 0.0f;
		float bufferBlue = 0.0f;
		
		for(int y=0;y<bmHeight;y++)
		{
			for(int x=0;x<bmWidth;x++)
			{
				if(x<1 || y<1 || x>bmWidth-2 || y>bmHeight-2)
				{
					red=0;
					green=0;
					blue=0;
				}
				else
				{
					// The nine-term sum and the /9 are integer arithmetic, so the mean is
					// truncated before it reaches the float buffer. A sum of 905 gives 100, not
					// 100.56.
					buffer=(((src[(y-1)*bmWidth+(x-1)]>>16)&0xFF)+
							((src[(y-1)*bmWidth+x]>>16)&0xFF)+
							((src[(y-1)*bmWidth+(x+1)]>>16)&0xFF)+
							((src[y*bmWidth+(x-1)]>>16)&0xFF)+
							((src[y*bmWidth+x]>>16)&0xFF)+ 
							((src[y*bmWidth+(x+1)]>>16)&0xFF)+
							((src[(y+1)*bmWidth+(x-1)]>>16)&0xFF)+
							((src[(y+1)*bmWidth+x]>>16)&0xFF)+
							((src[(y+1)*bmWidth+(x+1)]>>16)&0xFF))/9;
					red = (int)buffer;
					
					buffer=(((src[(y-1)*bmWidth+(x-1)]>>8)&0xFF)+
							((src[(y-1)*bmWidth+x]>>8)&0xFF)+
							((src[(y-1)*bmWidth+(x+1)]>>8)&0xFF)+
							((src[y*bmWidth+(x-1)]>>8)&0xFF)+ 
							((src[y*bmWidth+x]>>8)&0xFF)+ 
							((src[y*bmWidth+(x+1)]>>8)&0xFF)+
							((src[(y+1)*bmWidth+(x-1)]>>8)&0xFF)+
							((src[(y+1)*bmWidth+x]>>8)&0xFF)+
							((src[(y+1)*bmWidth+(x+1)]>>8)&0xFF))/9;
					green = (int)buffer;
					
					buffer=(((src[(y-1)*bmWidth+(x-1)])&0xFF)+
							((src[(y-1)*bmWidth+x])&0xFF)+
							((src[(y-1)*bmWidth+(x+1)])&0xFF)+
							((src[y*bmWidth+(x-1)])&0xFF)+ 
							((src[y*bmWidth+x])&0xFF)+ 
							((src[y*bmWidth+(x+1)])&0xFF)+
							((src[(y+1)*bmWidth+(x-1)])&0xFF)+
							((src[(y+1)*bmWidth+x])&0xFF)+
							((src[(y+1)*bmWidth+(x+1)])&0xFF))/9;
					blue = (int)buffer;
					
					
					// red/x is integer division, and x is at least 1 inside this branch, so it
					// never divides by zero. At x 1, base equals the mean; at x 50 with mean 100,
					// base is 2.
					bufferRed=((src[y*bmWidth+x]>>16)&0xFF)-(red/x);
					red = (int)((bufferRed*value)+(red/x));
					// Each channel is clamped before packing, because a value above 1 can push (c
					// − base)·value + base past 255.
					if(red<=0) red=0;
					else if(red>=255) red=255;
					
					bufferGreen=((src[y*bmWidth+x]>>8)&0xFF)-(green/x);
					green = (int)((bufferGreen*value)+(green/x));
					if(green<=0) green=0;
					else if(green>=255) green=255;
					
					bufferBlue=((src[y*bmWidth+x])&0xFF)-(blue/x);
					blue = (int)((bufferBlue*value)+(blue/x));
					if(blue<=0) blue=0;
					else if(blue>=255) blue=255;
					
						
				}
				

				dest[y*bmWidth+x]=0xFF000000|(red<<16)|(green<<8)|blue;
			}
		}
		
		 modBmp.setPixels(dest, 0, bmWidth, 0,0, bmWidth, bmHeight);
		
		System.gc();
		return modBmp;
		
		
	}
	
	
	//Finesse Gold
	public Bitmap Goldify(Bitmap original, double factor)
	{
		
		// Runs the same neighbourhood step as Toneup with value = factor/10 + 0.7, but without the
		// intermediate clamp. It then applies a fixed linear colour mix with negative offsets and
		// clamps once at the end, leaving border pixels black.
		Bitmap modBmp = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
		
		int bmWidth = original.getWidth();
		int bmHeight = original.getHeight();
		
		double value;
		value = (factor/10) + 0.7;
		
		int src[] = new int[bmWidth*bmHeight]; 
		original.getPixels(src, 0, bmWidth, 0,0, bmWidth, bmHeight);
		
		int dest[] = new int[bmWidth * bmHeight];
				
		int red,green,blue;
		float buffer = 0.0f;
		float bufferRed = 0.0f;
		float bufferGreen = 0.0f;
		float bufferBlue = 0.0f;
		
		for(int y=0;y<bmHeight;y++)
		{
			for(int x=0;x<bmWidth;x++)
			{
				if(x<1 || y<1 || x>bmWidth-2 || y>bmHeight-2)
				{
					red=0;
					green=0;
					blue=0;
				}
				else
				{
					buffer=(((src[(y-1)*bmWidth+(x-1)]>>16)&0xFF)+
							((src[(y-1)*bmWidth+x]>>16)&0xFF)+
							((src[(y-1)*bmWidth+(x+1)]>>16)&0xFF)+
							((src[y*bmWidth+(x-1)]>>16)&0xFF)+
							((src[y*bmWidth+x]>>16)&0xFF)+ 
							((src[y*bmWidth+(x+1)]>>16)&0xFF)+
							((src[(y+1)*bmWidth+(x-1)]>>16)&0xFF)+
							((src[(y+1)*bmWidth+x]>>16)&0xFF)+
							((src[(y+1)*bmWidth+(x+1)]>>16)&0xFF))/9;
					red = (int)buffer;
					
					buffer=(((src[(y-1)*bmWidth+(x-1)]>>8)&0xFF)+
							((src[(y-1)*bmWidth+x]>>8)&0xFF)+
							((src[(y-1)*bmWidth+(x+1)]>>8)&0xFF)+
							((src[y*bmWidth+(x-1)]>>8)&0xFF)+ 
							((src[y*bmWidth+x]>>8)&0xFF)+ 
							((src[y*bmWidth+(x+1)]>>8)&0xFF)+
							((src[(y+1)*bmWidth+(x-1)]>>8)&0xFF)+
							((src[(y+1)*bmWidth+x]>>8)&0xFF)+
							((src[(y+1)*bmWidth+(x+1)]>>8)&0xFF))/9;
					green = (int)buffer;
					
					buffer=(((src[(y-1)*bmWidth+(x-1)])&0xFF)+
							((src[(y-1)*bmWidth+x])&0xFF)+
							((src[(y-1)*bmWidth+(x+1)])&0xFF)+
							((src[y*bmWidth+(x-1)])&0xFF)+ 
							((src[y*bmWidth+x])&0xFF)+ 
							((src[y*bmWidth+(x+1)])&0xFF)+
							((src[(y+1)*bmWidth+(x-1)])&0xFF)+
							((src[(y+1)*bmWidth+x])&0xFF)+
							((src[(y+1)*bmWidth+(x+1)])&0xFF))/9;
					blue = (int)buffer;
					
					
					bufferRed=((src[y*bmWidth+x]>>16)&0xFF)-(red/x);
					red = (int)((bufferRed*value)+(red/x));
					
					bufferGreen=((src[y*bmWidth+x]>>8)&0xFF)-(green/x);
					green = (int)((bufferGreen*value)+(green/x));
					
					bufferBlue=((src[y*bmWidth+x])&0xFF)-(blue/x);
					blue = (int)((bufferBlue*value)+(blue/x));
						
					
					// sepia-like tone applied to the unclamped values
					red = (int)(0.393*red + 0.769*green + 0.189*blue -100.0+ 0.002);
					green = (int)(0.349*red + 0.686*green + 0.168*blue -120.0 + 0.002);
					blue = (int)(0.272*red + 0.534*green + 0.131*blue -120.0);
					
					// This single clamp follows the colour mix. The offsets of −100 and −120 drive
					// dark pixels below zero, and those become 0.
					if(red<=0) red=0;
					else if(red>=255) red=255;
					
					if(green<=0) green=0;
					else if(green>=255) green=255;
					
					if(blue<=0) blue=0;
					else if(blue>=255) blue=255;
					
				}
				

				dest[y*bmWidth+x]=0xFF000000|(red<<16)|(green<<8)|blue;
			}
		}
		
		modBmp.setPixels(dest, 0, bmWidth, 0,0, bmWidth, bmHeight);
		
		System.gc();
		return modBmp;
		
		
	}

	
	//Finesse Saturation
	public Bitmap Boost(Bitmap src, float value)
	{
		
		

        // The output is always RGB_565 whatever the input's config, so it has no alpha channel.
        // Pixels are never touched directly; the colour filter does all the work while drawing.
        Bitmap modBmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.RGB_565);

        // With ColorMatrix.setSaturation, 1.0 leaves colours as they are and 0 gives greyscale.
        // Value 0 gives 1.0, value −10 gives 0, and value 10 gives 2.0, doubling saturation.
        float percent = 1.00f + value/10.0f;
        
        Canvas c = new Canvas(modBmp);
        Paint p = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(percent);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        
        p.setColorFilter(f);
        // The canvas and the source have the same size and drawing starts at the origin, so the
        // source covers the output one to one.
        c.drawBitmap(src, 0, 0, p);
        
        return modBmp;
   
	}
	
	//Finesse Decolour
	public Bitmap Decolor(Bitmap original, int value)
	{
		
	    // Turns each pixel grey by giving all three channels the same value, half the channel sum
	    // plus value, capped at 255. No neighbours are read, so results go back into src in place.
	    Bitmap modBmp = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
		

        
				
		int bmWidth = original.getWidth();
		int bmHeight = original.getHeight();
		
		int src[] = new int[bmWidth*bmHeight]; 
		original.getPixels(src, 0, bmWidth, 0,0, bmWidth, bmHeight);
				
		int red,green,blue;
		
		
		for(int y=0;y<bmHeight;y++)
		{
			for(int x=0;x<bmWidth;x++)
			{
				
				
					red=(src[y*bmWidth+x]>>16)&0xFF;
					green=(src[y*bmWidth+x]>>8)&0xFF;
					blue=(src[y*bmWidth+x])&0xFF;
					
					// Example: (90, 120, 150) sums to 360 and halves to 180; with value 20, every
					// channel becomes 200. Halving rather than dividing by three makes mid-tones
					// brighter than their plain mean.
					red = (red + green + blue)/2;
					// Red is reassigned last because green and blue are computed from it first.
					green = red + value;
					blue = red + value;
					red = red + value;
					
					if(red > 255) red = 255;
					if(green > 255) green = 255;
					if(blue > 255) blue = 255;
								
				

				src[y*bmWidth+x]=0xFF000000|(red<<16)|(green<<8)|blue;
			}
		}
		
		modBmp.setPixels(src, 0, bmWidth, 0,0, bmWidth, bmHeight);
		
		System.gc();
		return modBmp;
		
		
	}
	
	
	
	
	//Pro Difference
	public Bitmap Difference(Bitmap src, double red, double green, double blue)
    {
       
     // Applies a separate gamma curve to each channel. Three 256-entry lookup tables are built
     // once, then each pixel is mapped by three table reads.
     Bitmap modBmp = Bitmap.createBitmap(src.getWidth(),  src.getHeight(), src.getConfig());
     
        // size
     int bmWidth = src.getWidth();
     int bmHeight = src.getHeight();
     
     int pixels[] = new int[bmWidth*bmHeight]; 
     src.getPixels(pixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
     
     
     // gamma[c][i] holds the output for input level i in channel c (0 red, 1 green, 2 blue). Since
     // masked channel values are 0..255, lookups never leave the table.
     int gamma[][] = new int[3][256];
        
     for(int i=0; i < 256; i++)
     {
            // The output is round(255·(i/255)^(1/red)), capped at 255; the +0.5 before the int
            // cast rounds to nearest. Red 1.0 is the identity, red 2.0 maps 64 to 128 and
            // brightens, and values below 1 darken.
            gamma[0][i] = (int)Math.min(255, (int)((255.0 * Math.pow(i / 255.0, 1.0 / red)) + 0.5));
            gamma[1][i] = (int)Math.min(255, (int)((255.0 * Math.pow(i / 255.0, 1.0 / green)) + 0.5));
            gamma[2][i] = (int)Math.min(255, (int)((255.0 * Math.pow(i / 255.0, 1.0 / blue)) + 0.5));
      }

      int newR,newG,newB;
      
      for ( int y = 0 ; y < bmHeight ; y++)
      {
    	  for(int x = 0; x<bmWidth; x++)
    	  {
    		 
    		  newR = gamma[0][(pixels[y*bmWidth+x]>>16)&0xFF];
              newG = gamma[1][(pixels[y*bmWidth+x]>>8)&0xFF];
              newB = gamma[2][(pixels[y*bmWidth+x])&0xFF];
              
              // Each write replaces only the entry just read, so no later pixel sees a changed
              // value.
              pixels[y*bmWidth+x]= 0xFF000000 | (newR<<16) | (newG<<8) | newB;
    		  
    	  }//end of for loop
    	  
      }//end of for loop
      
      modBmp.setPixels(pixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
      
      System.gc();
      return modBmp;
      
    
    }
     
	
	//Browny
	public Bitmap Browny(Bitmap src)
    {    	
        
    	 // Applies a fixed warm tint computed from the red and green inputs only, so the input's
    	 // blue channel has no effect on the result.
    	 Bitmap modBmp = Bitmap.createBitmap(src.getWidth(),  src.getHeight(), src.getConfig());
         
         
    	 int bmWidth = src.getWidth();
         int bmHeight = src.getHeight();
         
         int pixels[] = new int[bmWidth * bmHeight];

        src.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

        int r,g,b;
        int rr, gg, bb;
        
        for(int y=0; y<bmHeight; y++){
            for(int x=0; x<bmWidth; x++){
               
               r = (pixels[y*bmWidth+x]>>16)&0xFF;
               g = (pixels[y*bmWidth+x]>>8)&0xFF;
               b = (pixels[y*bmWidth+x])&0xFF;
                
                // Example: r 100 and g 100 give rr 196, gg 143, bb 60. Pure white gives 500, 365
                // and 154 before the cap, so rr and gg become 255 while bb stays 154.
                rr = (int)((r * .993) + (g * .969));

                gg = (int)((r * .749) + (g *.686));

                bb = (int)((r * .272) + (g * .334));
                
                // The inputs are non-negative and every coefficient is positive, so only the upper
                // bound needs a check.
                if(rr > 255) rr = 255;

                if(gg > 255) gg = 255;

                if(bb > 255) bb = 255;

                pixels[y*bmWidth+x] = 0xFF000000 | (rr<<16) | (gg<<8) | bb;
            }
        }

        modBmp.setPixels(pixels, 0, bmWidth, 0,0, bmWidth, bmHeight);

        System.gc();
        return modBmp;
        
    }

	//Finesse Gloom
	public Bitmap Gloom(Bitmap src, int value)
	{
		

        // Works in two passes. First a box blur of radius r fills blur; then each pixel combines
        // the original with the blur and is written back into blur. The first step keeps original
        // − blur only when positive, and the second subtracts that from the original, so each
        // channel ends as min(original, blurred).
        Bitmap modBmp = Bitmap.createBitmap(src.getWidth(),  src.getHeight(), src.getConfig());
        
        // blur radius
        int r = (int)(value/2.0f + 1.0f);
        
        // size
        int bmWidth = src.getWidth();
        int bmHeight = src.getHeight( );
        // sum is the window's pixel count: value 4 gives r = (int)(2 + 1) = 3, a 7×7 window and
        // sum 49.
        double sum = (r * 2 + 1) * (r * 2 + 1);
        
        // channel values
        int red = 0,green = 0,blue = 0;
        
        // source pixel array
        
        int originalPixels[] = new int[bmWidth * bmHeight];
        src.getPixels(originalPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
        
        // blurred image pixel array
        int blur[] = new int[bmWidth * bmHeight];
        
        
        int calc1, calc2, calc3;
      
        // box blur
        for(int y=0; y<bmHeight; ++y)
        {
            for(int x=0; x<bmWidth; ++x)
            {
                // border pixels are not calculated
                if((x < r) || (y < r) || (x > bmWidth - (r + 1)) || (y > bmHeight - (r + 1)))
                {
                	// Pixels within r of an edge have no full window and get a black blur. Since
                	// the result is min(original, blur), they come out black after the second pass
                	// too.
                	red = 0;
                	green = 0;
                	blue = 0;
                }
                else
                {
                	// Sums restart for every pixel. The int totals peak at 255 times the window
                	// area, far below the int limit for any practical radius.
                	calc1 = calc2 = calc3 = 0;
					
                	// Each output pixel reads (2r + 1)² source pixels, so run time grows with the
                	// square of the radius.
                	for(int k = y-r;k <= y+r; k++)
					{
						for(int l = x-r;l <= x + r;l++)
						{
							calc1 += (originalPixels[(k* bmWidth + l)]>>16)&0xFF;
							calc2 += (originalPixels[(k* bmWidth + l)]>>8)&0xFF;
							calc3 += (originalPixels[(k* bmWidth + l)])&0xFF;
						}
					}
                	
                	// Dividing by the double sum and casting truncates the mean, so every blurred
                	// channel stays within 0..255.
                	red = (int)(calc1 / sum);
                	green = (int)(calc2 / sum);
                	blue = (int)(calc3 / sum);
                	
                    
                }
                
                blur[y*bmWidth+x] = 0xFF000000 | (red<<16) | (green<<8) | blue;
            }//end of for loop
        }//end of for loop
        
        for(int y=0; y<bmHeight; ++y)
        {
            for(int x=0; x<bmWidth; ++x)
            {	
            	// The second pass reads originalPixels and blur at the current index only, so
            	// overwriting blur in place below never affects another pixel.
            	red = (originalPixels[y*bmWidth+x]>>16)&0xFF;
            	red -= (blur[y*bmWidth+x]>>16)&0xFF;
                if(red < 0) red = 0;
                else if(red > 255) red= 255;
                
                green = (originalPixels[y*bmWidth+x]>>8)&0xFF;
            	green -= (blur[y*bmWidth+x]>>8)&0xFF;
                if(green < 0) green = 0;
                else if(green > 255) green= 255;
                
                blue = (originalPixels[y*bmWidth+x])&0xFF;
                blue -= (blur[y*bmWidth+x])&0xFF;
                if(blue < 0) blue = 0;
                else if(blue > 255) blue= 255;
                
                
                // subtract the difference from the original
                red = ((originalPixels[y*bmWidth+x]>>16)&0xFF) - red;
                // Example: original 200 with blur 150 gives a difference of 50 and a result of
                // 150. Original 100 with blur 150 clamps the difference to 0 and keeps 100.
                if(red < 0) red = 0;
                else if(red > 255) red= 255;
                
                green = ((originalPixels[y*bmWidth+x]>>8)&0xFF) - green;
                if(green < 0) green = 0;
                else if(green > 255) green= 255;
                
                blue = ((originalPixels[y*bmWidth+x])&0xFF) - blue;
                if(blue < 0) blue = 0;
                else if(blue > 255) blue= 255;
                
                
                
                blur[y*bmWidth+x] = 0xFF000000 | (red<<16) | (green<<8) | blue;
                
                
            }//end of for loop
        }//end of for loop
        

        // apply new pixel array to output bitmap
        modBmp.setPixels(blur, 0, bmWidth, 0,0, bmWidth, bmHeight);

        // return final image
        System.gc();
        return modBmp;
		
		
    }

	
	//Purple Tone
	public Bitmap Purpletone(Bitmap src,int degree)
	
	
 {
	 	
	 	// Splits each pixel into luma and two colour-difference components, then rotates those
	 	// components by an angle set by degree. It scales them by RANGE/256 and rebuilds RGB
	 	// around the unchanged luma, writing into pix in place.
	 	double PI = 3.14159;
	 	double HALF_CIRCLE_DEGREE = 180;
	 	
	 	//strength of purple
	 	double RANGE = 156+(degree*10);
	 	
	 	
	 	
     // get image size
     int width = src.getWidth();
     int height = src.getHeight();
     // color information
     int R, G, B;
   
     double Cr;
     int S;
     int C;
     
   //hue
     int hue = 70+(degree*10);
  
     //color of pixel
     int[] pix = new int[width * height];

     src.getPixels(pix, 0, width, 0, 0, width, height);
     
     // Converts hue from degrees to radians with the PI constant above. Degree 0 gives a hue of 70
     // and a RANGE of 156, and each degree step adds 10 to both.
     Cr = hue * PI / HALF_CIRCLE_DEGREE;
  
     // rotation factors scaled by RANGE
     S = (int) (Math.sin(Cr) * RANGE);
     // S and C are truncated to ints. For degree 0, sin 70° ≈ 0.940 and cos 70° ≈ 0.342 give S 146
     // and C 53.
     C = (int) (Math.cos(Cr) * RANGE);
     int RY, BY, RYY, GYY, BYY, R1, G1, B1, Y;
    
     for (int y = 0; y < height; y++)
         for (int x = 0; x < width; x++) {
             // calculate one dimensional pixel
             // position
             int index = y * width + x;
             // get R, G, B value
             R = (pix[index] >> 16) & 0xff;
             G = (pix[index] >> 8) & 0xff;
             B = pix[index] & 0xff;
             // rotate the colour-difference components
             RY = (70 * R - 59 * G - 11 * B) / 100;
             BY = (-30 * R - 59 * G + 89 * B) / 100;
             Y = (30 * R + 59 * G + 11 * B) / 100;
            
             // RY and BY are R − Y and B − Y, with luma weights of 30/59/11 percent. These two
             // lines rotate them by Cr and scale by RANGE/256: 256 keeps their size and 156
             // shrinks it to about 61 percent. A grey pixel (100, 100, 100) has RY and BY of 0, so
             // it stays grey.
             RYY = (S * BY + C * RY) / 256;
             BYY = (C * BY - S * RY) / 256;
             // The green difference is derived from the other two with fixed weights of −0.51 and
             // −0.19, so green is never rotated on its own.
             GYY = (-51 * RYY - 19 * BYY) / 100;
            
             R1 = Y + RYY;
             // Adding the rotated differences back to Y can leave 0..255, so each channel is
             // clamped before packing.
             R1 = (R1 < 0) ? 0 : ((R1 > 255) ? 255 : R1);
             G1 = Y + GYY;
             G1 = (G1 < 0) ? 0 : ((G1 > 255) ? 255 : G1);
             B1 = Y + BYY;
             B1 = (B1 < 0) ? 0 : ((B1 > 255) ? 255 : B1);
             pix[index] = 0xFF000000 | (R1<<16) | (G1<<8) | B1;
         }
     // create new bitmap
     Bitmap outBitmap = Bitmap.createBitmap(width, height, src.getConfig());
     // set image
     outBitmap.setPixels(pix, 0, width, 0, 0, width, height);
     // free memory
     System.gc();
     
     return outBitmap;
	  

}
	
	
	//Enlighten
	public Bitmap Enlighten(Bitmap original, float value)
	{
		// Runs Toneup's neighbourhood step with a fixed factor of 0.8 instead of value. A second
		// pass then multiplies the channels by unequal gains that favour red, so value only
		// affects that second pass.
		Bitmap modBmp = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
		
		float brightness;
		// Value 3 gives a brightness of 0.5, scaling red by 1.45, green by 1.25 and blue by 1.05.
		brightness = (float) (0.2 + value/10.0f);
				
		int bmWidth = original.getWidth();
		int bmHeight = original.getHeight();
		
		int src[] = new int[bmWidth*bmHeight]; 
		original.getPixels(src, 0, bmWidth, 0,0, bmWidth, bmHeight);
		
		int dest[] = new int[bmWidth * bmHeight];
		
		int red,green,blue;
		float buffer = 0.0f;
		float bufferRed = 0.0f;
		float bufferGreen = 0.0f;
		float bufferBlue = 0.0f;

		
		
		for(int y=0;y<bmHeight;y++)
		{
			for(int x=0;x<bmWidth;x++)
			{
				if(x<1 || y<1 || x>bmWidth-2 || y>bmHeight-2)
				{
					red=0;
					green=0;
					blue=0;
				}
				else
				{
					buffer=(((src[(y-1)*bmWidth+(x-1)]>>16)&0xFF)+
							((src[(y-1)*bmWidth+x]>>16)&0xFF)+
							((src[(y-1)*bmWidth+(x+1)]>>16)&0xFF)+
							((src[y*bmWidth+(x-1)]>>16)&0xFF)+
							((src[y*bmWidth+x]>>16)&0xFF)+ 
							((src[y*bmWidth+(x+1)]>>16)&0xFF)+
							((src[(y+1)*bmWidth+(x-1)]>>16)&0xFF)+
							((src[(y+1)*bmWidth+x]>>16)&0xFF)+
							((src[(y+1)*bmWidth+(x+1)]>>16)&0xFF))/9;
					red = (int)buffer;
					
					buffer=(((src[(y-1)*bmWidth+(x-1)]>>8)&0xFF)+
							((src[(y-1)*bmWidth+x]>>8)&0xFF)+
							((src[(y-1)*bmWidth+(x+1)]>>8)&0xFF)+
							((src[y*bmWidth+(x-1)]>>8)&0xFF)+ 
							((src[y*bmWidth+x]>>8)&0xFF)+ 
							((src[y*bmWidth+(x+1)]>>8)&0xFF)+
							((src[(y+1)*bmWidth+(x-1)]>>8)&0xFF)+
							((src[(y+1)*bmWidth+x]>>8)&0xFF)+
							((src[(y+1)*bmWidth+(x+1)]>>8)&0xFF))/9;
					green = (int)buffer;
					
					buffer=(((src[(y-1)*bmWidth+(x-1)])&0xFF)+
							((src[(y-1)*bmWidth+x])&0xFF)+
							((src[(y-1)*bmWidth+(x+1)])&0xFF)+
							((src[y*bmWidth+(x-1)])&0xFF)+ 
							((src[y*bmWidth+x])&0xFF)+ 
							((src[y*bmWidth+(x+1)])&0xFF)+
							((src[(y+1)*bmWidth+(x-1)])&0xFF)+
							((src[(y+1)*bmWidth+x])&0xFF)+
							((src[(y+1)*bmWidth+(x+1)])&0xFF))/9;
					blue = (int)buffer;
					
					// A factor of 0.8 pulls each channel 20 percent toward base: a centre of 200
					// with base 10 gives 190·0.8 + 10 = 162.
					double value_special = 0.8;
					
					bufferRed=((src[y*bmWidth+x]>>16)&0xFF)-(red/x);
					red = (int)((bufferRed*value_special)+(red/x));
					if(red<=0) red=0;
					else if(red>=255) red=255;
					
					bufferGreen=((src[y*bmWidth+x]>>8)&0xFF)-(green/x);
					green = (int)((bufferGreen*value_special)+(green/x));
					if(green<=0) green=0;
					else if(green>=255) green=255;
					
					bufferBlue=((src[y*bmWidth+x])&0xFF)-(blue/x);
					blue = (int)((bufferBlue*value_special)+(blue/x));
					if(blue<=0) blue=0;
					else if(blue>=255) blue=255;
				}
				
				dest[y*bmWidth+x]=0xFF000000|(red<<16)|(green<<8)|blue;
			}
			
		}

		
		// The second pass reads dest and writes into src, reusing the source array because the
		// first pass no longer needs it.
		for(int y=0; y<bmHeight; y++){
		      for(int x=0; x<bmWidth; x++){
		   
		      int r = (dest[y*bmWidth+x]>>16)&0xFF;
		      int g = (dest[y*bmWidth+x]>>8)&0xFF;
		      int b = (dest[y*bmWidth+x])&0xFF;
		    		
		      // Compound *= with a double multiplies, then narrows back to int by truncation, so
		      // red 100 at a gain of 1.45 becomes 145. The black border pixels are 0 and stay
		      // black.
		      r *= (1 + (0.9 * brightness));
		      if(r > 255) r = 255;
		      g *= (1 + (0.5 * brightness));
		      if(g > 255) g = 255;
		      b *= (1 + (0.1 * brightness));
		      if(b > 255) b = 255;
		    		
		      src[y*bmWidth+x] = 0xFF000000 | (r<<16) | (g<<8) | b;
		      }
		      }
		    		
		    		modBmp.setPixels(src, 0, bmWidth, 0,0, bmWidth, bmHeight);
		    		
		    		System.gc();
		    		return modBmp;
		    			
	
	}

	
	//Exposure
	public Bitmap Exposure(Bitmap src, int value)
	{
	
	  // Brightens by adding one constant offset to all three channels, with no neighbourhood
	  // involved, so results go back into srcPixels in place.
	  Bitmap modBmp = Bitmap.createBitmap(src.getWidth(), 
		 src.getHeight(), src.getConfig());
	 
        int r, g, b;
        // Value 0 adds 25 and value 10 adds 45. A channel at 240 plus 25 reaches 265 and is capped
        // at 255.
        int RGB = 25 + value * 2;
     
     // image size
     int bmWidth = src.getWidth();
     int bmHeight = src.getHeight();
     
     int srcPixels[] = new int[bmWidth*bmHeight]; 
     src.getPixels(srcPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
        
     for(int y=0; y<bmHeight; y++){
      for(int x=0; x<bmWidth; x++){
       
    	r =  (srcPixels[y*bmWidth+x]>>16)&0xFF;
    	r = r + RGB;
    	if(r > 255) r= 255;
    		
        g =  (srcPixels[y*bmWidth+x]>>8)&0xFF;
        g = g + RGB;
        if(g > 255) g= 255;
        
        b =  (srcPixels[y*bmWidth+x])&0xFF;
        b = b + RGB;
        if(b > 255) b= 255;

    		
        srcPixels[y*bmWidth+x] = 0xFF000000 | (r<<16) | (g<<8) | b;
      }//end of for loop
     }//end of for loop
     
     modBmp.setPixels(srcPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
     
     System.gc();
     return modBmp; 
	}
	
	
	//Blues
	public Bitmap Blues(Bitmap original, int value)
	{

		
	    // Runs Toneup's neighbourhood step with factor value/10 + 0.5, then adds a constant 80 to
	    // blue before clamping, shifting interior pixels toward blue.
	    Bitmap modBmp = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
		
		double brightness;
		
		// Value 5 gives a factor of 1.0, so each channel passes through unchanged before the blue
		// shift.
		brightness = (value/10.0f) + 0.5d ;
				
		int bmWidth = original.getWidth();
		int bmHeight = original.getHeight();
		
		int src[] = new int[bmWidth*bmHeight]; 
		original.getPixels(src, 0, bmWidth, 0,0, bmWidth, bmHeight);
		
		int dest[] = new int[bmWidth * bmHeight];
		
		int red,green,blue;
		float buffer = 0.0f;
		float bufferRed = 0.0f;
		float bufferGreen = 0.0f;
		float bufferBlue = 0.0f;
				
		for(int y=0;y<bmHeight;y++)
		{
			for(int x=0;x<bmWidth;x++)
			{
				if(x<1 || y<1 || x>bmWidth-2 || y>bmHeight-2)
				{
					red=0;
					green=0;
					blue=0;
				}
				else
				{
					buffer=(((src[(y-1)*bmWidth+(x-1)]>>16)&0xFF)+
							((src[(y-1)*bmWidth+x]>>16)&0xFF)+
							((src[(y-1)*bmWidth+(x+1)]>>16)&0xFF)+
							((src[y*bmWidth+(x-1)]>>16)&0xFF)+
							((src[y*bmWidth+x]>>16)&0xFF)+ 
							((src[y*bmWidth+(x+1)]>>16)&0xFF)+
							((src[(y+1)*bmWidth+(x-1)]>>16)&0xFF)+
							((src[(y+1)*bmWidth+x]>>16)&0xFF)+
							((src[(y+1)*bmWidth+(x+1)]>>16)&0xFF))/9;
					red = (int)buffer;
					
					buffer=(((src[(y-1)*bmWidth+(x-1)]>>8)&0xFF)+
							((src[(y-1)*bmWidth+x]>>8)&0xFF)+
							((src[(y-1)*bmWidth+(x+1)]>>8)&0xFF)+
							((src[y*bmWidth+(x-1)]>>8)&0xFF)+ 
							((src[y*bmWidth+x]>>8)&0xFF)+ 
							((src[y*bmWidth+(x+1)]>>8)&0xFF)+
							((src[(y+1)*bmWidth+(x-1)]>>8)&0xFF)+
							((src[(y+1)*bmWidth+x]>>8)&0xFF)+
							((src[(y+1)*bmWidth+(x+1)]>>8)&0xFF))/9;
					green = (int)buffer;
					
					buffer=(((src[(y-1)*bmWidth+(x-1)])&0xFF)+
							((src[(y-1)*bmWidth+x])&0xFF)+
							((src[(y-1)*bmWidth+(x+1)])&0xFF)+
							((src[y*bmWidth+(x-1)])&0xFF)+ 
							((src[y*bmWidth+x])&0xFF)+ 
							((src[y*bmWidth+(x+1)])&0xFF)+
							((src[(y+1)*bmWidth+(x-1)])&0xFF)+
							((src[(y+1)*bmWidth+x])&0xFF)+
							((src[(y+1)*bmWidth+(x+1)])&0xFF))/9;
					blue = (int)buffer;
				
					
					bufferRed=((src[y*bmWidth+x]>>16)&0xFF)-(red/x);
					red = (int)((bufferRed*brightness)+(red/x));
					if(red<=0) red=0;
					else if(red>=255) red=255;
					
					
					bufferGreen=((src[y*bmWidth+x]>>8)&0xFF)-(green/x);
					green = (int)((bufferGreen*brightness)+(green/x));
					if(green<=0) green=0;
					else if(green>=255) green=255;
					
					bufferBlue=((src[y*bmWidth+x])&0xFF)-(blue/x);
					blue = (int)((bufferBlue*brightness)+(blue/x));
					// Example at factor 1.0: a centre blue of 100 becomes 180, and 200 becomes
					// 280, clamped to 255. Border pixels never reach this branch and stay black
					// rather than blue.
					blue += 80;
					if(blue<=0) blue=0;
					else if(blue>=255) blue=255;
					
				}
				

				dest[y*bmWidth+x]=0xFF000000|(red<<16)|(green<<8)|blue;
			}
		}
		 modBmp.setPixels(dest, 0, bmWidth, 0,0, bmWidth, bmHeight);
		
		System.gc();
		return modBmp;
		
		
	}
	
	
	//Inversion against an adjustable level
	public Bitmap Reverse(Bitmap src, int value)
	{

        // Mirrors each channel around a level set by value: the output is RGB − input, floored at
        // 0.
        Bitmap modBmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
 
        int bmWidth = src.getWidth();
        int bmHeight = src.getHeight();
        int r, g, b;
        // Value 10 gives 255, the usual inversion in which 0 and 255 swap. Value 0 gives 155, so
        // any channel above 155 becomes 0 and the image comes out darker.
        int RGB = 155 + value * 10;

        int srcPixels[] = new int[bmWidth*bmHeight]; 
        src.getPixels(srcPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
           
        for(int y=0; y<bmHeight; y++){
         for(int x=0; x<bmWidth; x++){
          
        	r =  (srcPixels[y*bmWidth+x]>>16)&0xFF;
        	r = RGB - r;
        	if(r < 0) r= 0;
        	
       		
           g =  (srcPixels[y*bmWidth+x]>>8)&0xFF;
           g = RGB - g;
           if(g < 0) g= 0;
           
           
           b =  (srcPixels[y*bmWidth+x])&0xFF;
           b = RGB - b;
           if(b < 0) b= 0;
           
   		
           srcPixels[y*bmWidth+x] = 0xFF000000 | (r<<16) | (g<<8) | b;
         }//end of for loop
        }//end of for loop
        
        modBmp.setPixels(srcPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
        
        System.gc();
        return modBmp; 
       

		
	}
	
	
	
	//Overlay blend 1
	public Bitmap Sparkle(Bitmap src, Bitmap ovr, int value)
	{

	 // Cross-fades the source with an overlay, per channel and per pixel, at a fixed weight.
	 Bitmap modBmp = Bitmap.createBitmap(src.getWidth(), 
			 src.getHeight(), src.getConfig());
	 
     int bmWidth = src.getWidth();
     int bmHeight = src.getHeight();
     int r,g,b;
     int newR, newG, newB;
     
     float alpha = 0;
     
     // alpha is the source's weight and 1 − alpha the overlay's: value 0 keeps only the source,
     // value 10 only the overlay. At value 5, source 200 and overlay 100 give 150.
     alpha = 1.0f - value / 10.0f;
     
     int srcPixels[] = new int[bmWidth*bmHeight]; 
     src.getPixels(srcPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
     
     int ovrPixels[] = new int[bmWidth*bmHeight]; 
     // The overlay is read with the source's width and height, so it must be at least that large.
     // Bitmap.getPixels throws IllegalArgumentException when the region exceeds the bitmap.
     ovr.getPixels(ovrPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
        
     for(int y=0; y<bmHeight; y++)
     {
    	 for(int x=0; x<bmWidth; x++)
    	 {
    		 	r = (srcPixels[y*bmWidth+x]>>16)&0xFF;
    		 	g = (srcPixels[y*bmWidth+x]>>8)&0xFF;
    		 	b = (srcPixels[y*bmWidth+x])&0xFF;
                
    		 	newR = (ovrPixels[y*bmWidth+x]>>16)&0xFF;
                newG = (ovrPixels[y*bmWidth+x]>>8)&0xFF;
                newB = (ovrPixels[y*bmWidth+x])&0xFF;
                
                // The float mix is truncated by the int cast. For value 0..10 it is a weighted
                // average of two 0..255 values, so it stays in range without a clamp.
                newR = (int) ((alpha * r) + ((1.0f - alpha) * newR));
                newG = (int) ((alpha * g) + ((1.0f - alpha) * newG));
                newB = (int) ((alpha * b) + ((1.0f - alpha) * newB));
                
                srcPixels[y*bmWidth+x] = 0xFF000000 | (newR<<16) | (newG<<8) | newB;
        
    	 }//end of for loop
     }//end of for loop

     modBmp.setPixels(srcPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
     
     System.gc();
     return modBmp;
		
	}	


	//Overlay blend 2
	public Bitmap Glow(Bitmap src, Bitmap ovr, int value)
	{
	
	 // Performs the same cross-fade as Sparkle, with the same alpha rule and the same requirement
	 // that the overlay is at least as large as the source.
	 Bitmap modBmp = Bitmap.createBitmap(src.getWidth(), 
			 src.getHeight(), src.getConfig());
	 
	     int bmWidth = src.getWidth();
	     int bmHeight = src.getHeight();
	     int r,g,b;
	     int newR, newG, newB;
	     
	     float alpha = 0;
	     
	     alpha = 1.0f - value / 10.0f;
	     
	     int srcPixels[] = new int[bmWidth*bmHeight]; 
	     src.getPixels(srcPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
	     
	     int ovrPixels[] = new int[bmWidth*bmHeight]; 
	     ovr.getPixels(ovrPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
	        
	     for(int y=0; y<bmHeight; y++)
	     {
	    	 for(int x=0; x<bmWidth; x++)
	    	 {
	    		 	r = (srcPixels[y*bmWidth+x]>>16)&0xFF;
	    		 	g = (srcPixels[y*bmWidth+x]>>8)&0xFF;
	    		 	b = (srcPixels[y*bmWidth+x])&0xFF;
	                
	    		 	newR = (ovrPixels[y*bmWidth+x]>>16)&0xFF;
	                newG = (ovrPixels[y*bmWidth+x]>>8)&0xFF;
	                newB = (ovrPixels[y*bmWidth+x])&0xFF;
	                
	                newR = (int) ((alpha * r) + ((1.0f - alpha) * newR));
	                newG = (int) ((alpha * g) + ((1.0f - alpha) * newG));
	                newB = (int) ((alpha * b) + ((1.0f - alpha) * newB));
	                
	                srcPixels[y*bmWidth+x] = 0xFF000000 | (newR<<16) | (newG<<8) | newB;
	        
	    	 }//end of for loop
	     }//end of for loop

	     modBmp.setPixels(srcPixels, 0, bmWidth, 0,0, bmWidth, bmHeight);
	     
	     System.gc();
	     return modBmp;
		
	}
	
	
	//Overlay blend 3, with contrast

	public Bitmap Lightray(Bitmap src, Bitmap dstImg, int value)
	{
		
  	// image size
  	int width = src.getWidth();
  	
  	// Runs Toneup's neighbourhood step with a fixed factor of 1.1, then cross-fades each interior
  	// result with the overlay using alpha = 1 − value/10. Border pixels are set to black before
  	// blending and never mix with the overlay.
  	int height = src.getHeight();
  	
  	
  	float alpha = 0;
  	
  	alpha = 1.0f - value / 10.0f;
  	
  	int red;
  	int green;
  	int blue;

  	float buffer = 0.0f;
  	float bufferRed = 0.0f;
  	float bufferGreen = 0.0f;
  	float bufferBlue = 0.0f;
 	
  	
  	int srcPixels[] = new int[width*height]; 
  src.getPixels(srcPixels, 0, width, 0,0, width, height);
  
  int ovrPixels[] = new int[width*height]; 
  // The overlay is read with the source's dimensions, so dstImg must be at least as large as src
  // or getPixels throws IllegalArgumentException.
  dstImg.getPixels(ovrPixels, 0, width, 0,0, width, height);
     
 
  int dest[] = new int[width * height];

  	
  	for(int y=0;y<height;y++)
		{
			for(int x=0;x<width;x++)
			{
				if(x<1 || y<1 || x>width-2 || y>height-2)
				{
					red=0;
					green=0;
					blue=0;
				}
				else
				{
					buffer=(((srcPixels[(y-1)*width+(x-1)]>>16)&0xFF)+
							((srcPixels[(y-1)*width+x]>>16)&0xFF)+
							((srcPixels[(y-1)*width+(x+1)]>>16)&0xFF)+
							((srcPixels[y*width+(x-1)]>>16)&0xFF)+
							((srcPixels[y*width+x]>>16)&0xFF)+ 
							((srcPixels[y*width+(x+1)]>>16)&0xFF)+
							((srcPixels[(y+1)*width+(x-1)]>>16)&0xFF)+
							((srcPixels[(y+1)*width+x]>>16)&0xFF)+
							((srcPixels[(y+1)*width+(x+1)]>>16)&0xFF))/9;
					red = (int)buffer;
					
					buffer=(((srcPixels[(y-1)*width+(x-1)]>>8)&0xFF)+
							((srcPixels[(y-1)*width+x]>>8)&0xFF)+
							((srcPixels[(y-1)*width+(x+1)]>>8)&0xFF)+
							((srcPixels[y*width+(x-1)]>>8)&0xFF)+ 
							((srcPixels[y*width+x]>>8)&0xFF)+ 
							((srcPixels[y*width+(x+1)]>>8)&0xFF)+
							((srcPixels[(y+1)*width+(x-1)]>>8)&0xFF)+
							((srcPixels[(y+1)*width+x]>>8)&0xFF)+
							((srcPixels[(y+1)*width+(x+1)]>>8)&0xFF))/9;
					green = (int)buffer;
					
					buffer=(((srcPixels[(y-1)*width+(x-1)])&0xFF)+
							((srcPixels[(y-1)*width+x])&0xFF)+
							((srcPixels[(y-1)*width+(x+1)])&0xFF)+
							((srcPixels[y*width+(x-1)])&0xFF)+ 
							((srcPixels[y*width+x])&0xFF)+ 
							((srcPixels[y*width+(x+1)])&0xFF)+
							((srcPixels[(y+1)*width+(x-1)])&0xFF)+
							((srcPixels[(y+1)*width+x])&0xFF)+
							((srcPixels[(y+1)*width+(x+1)])&0xFF))/9;
					blue = (int)buffer;
					
					
					// A factor of 1.1 pushes each channel 10 percent away from base: a centre of
					// 200 with base 10 gives 190·1.1 + 10 = 219.
					double value_special = 1.1;
					
					bufferRed = ((srcPixels[y*width+x]>>16)&0xFF)-(red/x);
					
					
					red = (int)((bufferRed*value_special)+(red/x));
					if(red<=0) red=0;
					else if(red>=255) red = 255;
					
					
					bufferGreen=((srcPixels[y*width+x]>>8)&0xFF)-(green/x);
					green = (int)((bufferGreen*value_special)+(green/x));
					if(green<=0) green=0;
					else if(green>=255) green=255;
					
					bufferBlue=(srcPixels[y*width+x]&0xFF)-(blue/x);
					blue = (int)((bufferBlue*value_special)+(blue/x));
					if(blue<=0) blue=0;
					else if(blue>=255) blue=255;
						
					// Blending happens after the clamp, so for value 0..10 each channel is a
					// weighted average of two 0..255 values and needs no second clamp.
					red = (int) ((alpha * red) + ((1.0f - alpha) * ((ovrPixels[y*width+x]>>16)&0xFF)));
					green = (int) ((alpha * green) + ((1.0f - alpha) * ((ovrPixels[y*width+x]>>8)&0xFF)));
					blue = (int) ((alpha * blue) + ((1.0f - alpha) * (ovrPixels[y*width+x]&0xFF)));
					
				}
				

				dest[y*width+x]=0xFF000000|(red<<16)|(green<<8)|blue;
			}
		}
		
		
  	
  	// The output bitmap is created only after the pixel loop and takes the source's config.
  	Bitmap output = Bitmap.createBitmap(width, height, src.getConfig());
  	output.setPixels(dest, 0, width, 0,0, width, height);
  System.gc();
  return output;
  
	
}
	
	//Multiply with overlay, then scale by intensity
	public Bitmap SliderDodging(Bitmap src, Bitmap dstImg, int disp_intensity) {
		// Multiplies the source by the overlay channel by channel, then scales by an intensity
		// factor and caps at 255, writing back into srcPixels in place.
		Bitmap modBmp = Bitmap.createBitmap(src.getWidth(), 
				src.getHeight(), src.getConfig());
		
		
		int width = src.getWidth();
		int height = src.getHeight();
	
		
	
		float intensity = 0;
	
		int red;
		int green;
		int blue;
		int rtotal, gtotal, btotal;
	
	
		
		// disp_intensity 5 gives an intensity of 1.0, a plain multiply; 0 gives 0.5, and each step
		// adds 0.1.
		intensity = (float) (0.5 + disp_intensity/10.0f);
		
		int srcPixels[] = new int[width*height]; 
	    src.getPixels(srcPixels, 0, width, 0,0, width, height);
	    
	    int ovrPixels[] = new int[width*height]; 
	    // The overlay is read over the source's width and height, so it must be at least that
	    // large.
	    dstImg.getPixels(ovrPixels, 0, width, 0,0, width, height);
	    
	    
	
	
	for (int y = 0; y < height; y++) {
		for (int x = 0; x < width; x++) {
	
			rtotal = ((srcPixels[y*width+x]>>16)&0xFF);
			gtotal = ((srcPixels[y*width+x]>>8)&0xFF);
			btotal = (srcPixels[y*width+x])&0xFF;
	
			// The product is at most 255 × 255 = 65025 before dividing by 255, so int arithmetic
			// is enough. Source 200 with overlay 128 gives 25600/255 = 100; a white overlay leaves
			// the source unchanged and a black one gives 0.
			red = (rtotal * ((ovrPixels[y*width+x]>>16)&0xFF))/255;
			green = (gtotal * ((ovrPixels[y*width+x]>>8)&0xFF))/255;
			blue = (btotal * ((ovrPixels[y*width+x])&0xFF))/255;
	
			
			// The intensity scale can lift a channel past 255, so each result is capped: 200 at an
			// intensity of 1.5 gives 300, which becomes 255.
			red = Math.min(255, (int)(red * intensity));
			
			green = Math.min(255, (int)(green * intensity));
			blue = Math.min(255, (int)(blue * intensity));
	
			srcPixels[y*width+x] = 0xFF000000 | (red<<16) | (green<<8) | blue;
			
		}
	}
	
	modBmp.setPixels(srcPixels, 0, width, 0,0, width, height);
	
	return modBmp;

}
}
