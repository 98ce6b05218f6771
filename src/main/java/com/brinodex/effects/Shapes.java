/*
 * Combines or reshapes images. One method multiplies a bitmap by an overlay channel by channel;
 * the other warps a bitmap by moving a 4 × 4 set of control points from p1 to p2. The warp first
 * turns the control-point moves into a displacement at every node of a (grid+1) × (grid+1)
 * lattice. It then bilinearly interpolates that lattice for each pixel and samples the source at
 * the pixel minus the displacement. Both methods write a new opaque bitmap with the source's size
 * and config.
 */
package com.brinodex.effects;

import android.graphics.Bitmap;

public class Shapes {

    /**
     * Multiplies each channel by the overlay's, r·r1/255, so white in the overlay keeps the source
     * and black gives black; r 200 with r1 128 gives 100. The overlay is read with the source's
     * width and stride, so it must be at least that large. The pixels array is reused for the
     * output.
     */
    public Bitmap DodgeImage(Bitmap original, Bitmap overlay) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        int R, G, B, r, g, b, r1, g1, b1;

        int bmWidth = original.getWidth();
        int bmHeight = original.getHeight();

        int[] pixels = new int[bmWidth * bmHeight];

        original.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);


        int[] overlayPixels = new int[bmWidth * bmHeight];
        overlay.getPixels(overlayPixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);



        for (int y = 0; y < bmHeight; y++)
            for (int x = 0; x < bmWidth; x++) {




                r = (pixels[(y * bmWidth + x)] >> 16) & 0xFF;
                g = (pixels[(y * bmWidth + x)] >> 8) & 0xFF;
                b = pixels[(y * bmWidth + x)] & 0xFF;

                r1 = (overlayPixels[(y * bmWidth + x)] >> 16) & 0xFF;
                g1 = (overlayPixels[(y * bmWidth + x)] >> 8) & 0xFF;
                b1 = overlayPixels[(y * bmWidth + x)] & 0xFF;



                R = (r * r1) / 255;
                G = (g * g1) / 255;
                B = (b * b1) / 255;


                pixels[(y * bmWidth + x)] = 0xFF << 24 | (R & 0xFF) << 16 | (G & 0xFF) << 8 | B & 0xFF;

            }
        result.setPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

        System.gc();


        return result;
    }

    public Bitmap presetWrapping(Bitmap original, float[][][] p1,float[][][] p2, int grid, int beta) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        int R, G, B;

        int bmWidth = original.getWidth();
        int bmHeight = original.getHeight();

        int widthgrid = grid;
        int heightgrid = grid;

        int i, j;
        int i1, j1, k1, l1;

        int[] pixels = new int[bmWidth * bmHeight];

        original.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);


        int[] NewArray = new int[bmWidth * bmHeight];

        float fact_y = (float) bmHeight / (float) heightgrid;
        float fact_x = (float) bmWidth / (float) widthgrid;

        float tempy = 0;
        float tempx = 0;
        int temp1x = 0;
        int temp1y = 0;
        float temp2y, temp2x;
        float tempyy, tempxx;

        float dx, dy;

        float[][][] p = new float[4][4][2];

        for (i1 = 0; i1 < 4; i1++)
            for (j1 = 0; j1 < 4; j1++) {
                // p holds each control point's move, p2 − p1, with [0] the row and [1] the column,
                // in grid units.
                p[i1][j1][1] = p2[i1][j1][1] - p1[i1][j1][1];
                p[i1][j1][0] = p2[i1][j1][0] - p1[i1][j1][0];
            }


        float D,A,B1,C, max = 0;
        // This is grid × √2, the lattice diagonal; for grid 4 it is about 5.66.
        max = (float) Math.sqrt(heightgrid * 2 * widthgrid);

        // Each node's displacement in grid units: X along the columns, Y along the rows.
        float[][] displacementX = new float[heightgrid + 1][widthgrid + 1];
        float[][] displacementY = new float[heightgrid + 1][widthgrid + 1];

        for (i = 0; i <= heightgrid; i++)
            for (j = 0; j <= widthgrid; j++) {
                D = 0;
                A = 0;
                B1 = 0;
                for (k1 = 0; k1 < 4; k1++)
                    for (l1 = 0; l1 < 4; l1++) {

                        // The weight falls from 1 at the control point to 0 at the diagonal
                        // distance and is sharpened by the power beta; a node 2.83 units away in a
                        // grid of 4 gets 0.5 to the power beta. D sums the weights, so A/D and
                        // B1/D are weighted averages of the moves. When D is 0 the node keeps a
                        // zero displacement.
                        C = (float) Math.sqrt((p1[k1][l1][1] - j) * (p1[k1][l1][1] - j) + (p1[k1][l1][0] - i) * (p1[k1][l1][0] - i));
                        C = 1 - (C / max);
                        C = (float) Math.pow(C, beta);
                        D = D + C;
                        A = A + (p[k1][l1][1] * C);
                        B1 = B1 + (p[k1][l1][0] * C);
                    }
                if (D > 0) {
                    displacementX[i][j] = A / D;
                    displacementY[i][j] = B1 / D;

                }
            }

        for (int m = 0; m < bmHeight; m = m + 1)
            for (int n = 0; n < bmWidth; n = n + 1)

            {
                // This is the pixel position in grid units. Because m < bmHeight and n < bmWidth,
                // it stays below grid, so the +1 neighbours read below stay inside the arrays
                // sized grid + 1.
                tempy = (float) (m * heightgrid) / (float) bmHeight;
                tempx = (float) (n * widthgrid) / (float) bmWidth;
                temp1x = (int) tempx;
                temp1y = (int) tempy;

                // bilinear interpolation of the grid displacement
                tempxx = displacementX[temp1y][temp1x + 1] - displacementX[temp1y][temp1x];
                tempxx = tempxx * (tempx - temp1x);
                tempxx = displacementX[temp1y][temp1x] + tempxx;
                temp2x = displacementX[temp1y + 1][temp1x + 1] - displacementX[temp1y + 1][temp1x];
                temp2x = temp2x * (tempx - temp1x);
                temp2x = displacementX[temp1y + 1][temp1x] + temp2x;
                dx = tempxx + (temp2x - tempxx) * (tempy - temp1y);

                tempyy = displacementY[temp1y][temp1x + 1] - displacementY[temp1y][temp1x];
                tempyy = tempyy * (tempx - temp1x);
                tempyy = displacementY[temp1y][temp1x] + tempyy;
                temp2y = displacementY[temp1y + 1][temp1x + 1] - displacementY[temp1y + 1][temp1x];
                temp2y = temp2y * (tempx - temp1x);
                temp2y = displacementY[temp1y + 1][temp1x] + temp2y;
                dy = tempyy + (temp2y - tempyy) * (tempy - temp1y);

                // Inverse mapping: each output pixel takes the source pixel at minus the
                // displacement scaled to pixels, so content moves forward by that amount. For a
                // 400-pixel-wide image with grid 4, fact_x is 100, and dx 0.2 makes column 150
                // read column 130. Sources outside the image give black.
                temp1x = (int) (n - (fact_x * dx));
                temp1y = (int) (m - (fact_y * dy));

                if ((temp1y >= 0 && temp1y < bmHeight) && (temp1x >= 0 && temp1x < bmWidth)) {

                    R = (pixels[(temp1y * bmWidth + temp1x)] >> 16) & 0xFF;
                    G = (pixels[(temp1y * bmWidth + temp1x)] >> 8) & 0xFF;
                    B = pixels[(temp1y * bmWidth + temp1x)] & 0xFF;

                } else {
                    R = 0;
                    G = 0;
                    B = 0;

                }

                NewArray[(m * bmWidth + n)] = 0xFF << 24 | (R & 0xFF) << 16 | (G & 0xFF) << 8 | B & 0xFF;

            }
        result.setPixels(NewArray, 0, bmWidth, 0, 0, bmWidth, bmHeight);
        System.gc();


        return result;
    }


}
