/*
 * Recolours a bitmap pixel by pixel. One method converts each pixel to 8-bit HSV, shifts
 * saturation, hue or value by an amount scaled from a 0–10 factor, and converts back. The other
 * two add or subtract each pixel's distance from a chosen point, scaled by image size, to brighten
 * or darken the image away from that point. All three read the source into an int array, fill a
 * second array, and write it into a new bitmap with the same size and config, with alpha forced
 * opaque.
 */
package com.brinodex.effects;

import android.graphics.Bitmap;

public class LightsandColorize {

    // Value should be from 1 to 5
    public Bitmap LightNColor(Bitmap original, int Factor, int Value) {

        Bitmap LightNColor = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

        int R, G, B;
        float factor;
        int bmWidth = original.getWidth();
        int bmHeight = original.getHeight();



        // Maps Factor 0–10 onto 0–150. Factor 5 gives 75, which modes 1, 2 and 4 use directly as
        // their shift.
        float factor1 = (Factor / 10.0f) * 150;


        float FLOAT_TO_BYTE = 255.0f;
        float BYTE_TO_FLOAT = 1.0f / FLOAT_TO_BYTE;

        int[] pixels = new int[bmWidth * bmHeight];

        original.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);
        int[] NewArray = new int[bmWidth * bmHeight];

        for (int y = 0; y < bmHeight; y++) {
            // factor restarts at 0 on each row and grows by Factor/10 − 0.5 per pixel, so mode 3
            // gets a hue shift that changes across the row. Factor 10 adds 0.5 per pixel, giving
            // 50 at x = 99; Factor 5 keeps it at 0.
            factor = 0;
            for (int x = 0; x < bmWidth; x++) {

                factor = factor + (factor1 / 150 - 0.5f);

                // B takes bits 16–23 and R takes the low byte, the reverse of the other methods.
                // The final packing uses the same positions, so each channel returns to the byte
                // it came from.
                B = (pixels[(y * bmWidth + x)] >> 16) & 0xFF;
                G = (pixels[(y * bmWidth + x)] >> 8) & 0xFF;
                R = pixels[(y * bmWidth + x)] & 0xFF;

                float fR = (R * BYTE_TO_FLOAT);
                float fG = (G * BYTE_TO_FLOAT);
                float fB = (B * BYTE_TO_FLOAT);

                float fH1, fS1, fV1;
                float fMin, fMax;
                int iMax;

                // Finds the smallest and largest channel with nested comparisons. iMax keeps the
                // integer maximum so the hue step can tell which channel it came from; R wins
                // ties, then G.
                if (B < G) {
                    if (B < R) {
                        fMin = fB;

                        if (R > G) {
                            iMax = R;
                            fMax = fR;
                        } else {
                            iMax = G;
                            fMax = fG;
                        }
                    } else {
                        fMin = fR;
                        fMax = fG;
                        iMax = G;
                    }
                } else {
                    if (G < R) {
                        fMin = fG;

                        if (B > R) {
                            fMax = fB;
                            iMax = B;
                        } else {
                            fMax = fR;
                            iMax = R;
                        }
                    } else {
                        fMin = fR;
                        fMax = fB;
                        iMax = B;
                    }
                }

                float fD = fMax - fMin;

                fV1 = fMax;

                // A zero maximum means a black pixel. A grey pixel with a nonzero value has fD 0,
                // so ANGLE_TO_UNIT is infinite and the hue becomes NaN, which the int cast below
                // turns into 0.
                if (iMax != 0) {
                    fS1 = (fD / fMax);

                    float fH;
                    float ANGLE_TO_UNIT = 1.0f / (6.0f * (fD));

                    if (iMax == R)
                        fH = (fG - fB) * ANGLE_TO_UNIT;
                    else if (iMax == G)
                        fH = (2.0f / 6.0f) + (fB - fR) * ANGLE_TO_UNIT;
                    else
                        fH = (4.0f / 6.0f) + (fR - fG) * ANGLE_TO_UNIT;

                    // The R-branch hue is negative when fB > fG, so it is wrapped into the range
                    // 0..1.
                    if (fH < 0.0f)
                        fH += 1.0f;
                    if (fH >= 1.0f)
                        fH -= 1.0f;
                    fH1 = fH;
                } else {
                    /* this is in fact undefined. I return 0 as a convention. */
                    fH1 = fS1 = 0.0f;
                }

                // Rounds each component to 0–255 by adding 0.5 before truncating.
                int iH = (int) (0.5f + (FLOAT_TO_BYTE * fH1));
                int iS = (int) (0.5f + (FLOAT_TO_BYTE * fS1));
                int iV = (int) (0.5f + (FLOAT_TO_BYTE * fV1));

                // Only Value 1–5 change anything; any other value just passes through the HSV
                // round trip. Mode 5 darkens only pixels with a value above 50: with Factor 5, a
                // value of 100 drops by 50 to 50.
                switch (Value) {
                    case 1:
                        iS = (int) (iS + (factor1));
                        break;
                    case 2:
                        iH = (int) (iH + (factor1));
                        break;
                    case 3:
                        iH = (int) (iH + (factor));
                        break;
                    case 4:
                        iV = (int) (iV + (factor1));
                        break;
                    case 5:
                        if (iV > 50)
                            iV = (int) (iV - factor1 / 1.5f);
                        break;
                }

                // Values are clamped rather than wrapped: a hue of 200 shifted by 75 stops at 255
                // instead of wrapping round.
                if (iH > 255)
                    iH = 255;
                if (iH < 0)
                    iH = 0;
                if (iS > 255)
                    iS = 255;
                if (iS < 0)
                    iS = 0;
                if (iV > 255)
                    iV = 255;
                if (iV < 0)
                    iV = 0;

                float fH = (iH * BYTE_TO_FLOAT);
                float fS = (iS * BYTE_TO_FLOAT);
                float fV = (iV * BYTE_TO_FLOAT);

                float fI, fF, p, q, t;

                if (iS == 0) {
                    /* achromatic (grey) */
                    fR = fG = fB = fV;
                } else {
                    // iH 255 gives fH exactly 1.0. That is folded to 0 so the sector index stays
                    // within 0–5.
                    if (fH >= 1.0f)
                        fH = 0.0f;

                    fH *= 6.0; /* sector 0 to 5 */
                    fI = (float) Math.floor(fH);
                    int i = (int) fH; /* integer part of h */
                    fF = fH - fI;
                    p = fV * (1.0f - fS);
                    q = fV * (1.0f - fS * fF);
                    t = fV * (1.0f - fS * (1.0f - fF));
                    switch (i) {
                        case 0:
                            fR = fV;
                            fG = t;
                            fB = p;
                            break;
                        case 1:
                            fR = q;
                            fG = fV;
                            fB = p;
                            break;
                        case 2:
                            fR = p;
                            fG = fV;
                            fB = t;
                            break;
                        case 3:
                            fR = p;
                            fG = q;
                            fB = fV;
                            break;
                        case 4:
                            fR = t;
                            fG = p;
                            fB = fV;
                            break;
                        default:
                            /* case 5: */
                            fR = fV;
                            fG = p;
                            fB = q;
                            break;
                    }
                }
                // Truncates to int; the clamps below keep each channel within 0–255.
                R = (int) (fR * FLOAT_TO_BYTE);
                G = (int) (fG * FLOAT_TO_BYTE);
                B = (int) (fB * FLOAT_TO_BYTE);

                if (R > 255)
                    R = 255;
                if (R < 0)
                    R = 0;
                if (G > 255)
                    G = 255;
                if (G < 0)
                    G = 0;
                if (B > 255)
                    B = 255;
                if (B < 0)
                    B = 0;

                NewArray[(y * bmWidth + x)] = 0xFF << 24 | (B & 0xFF) << 16 | (G & 0xFF) << 8 | R & 0xFF;

            }
        }
        LightNColor.setPixels(NewArray, 0, bmWidth, 0, 0, bmWidth, bmHeight);

        System.gc();

        return LightNColor;
    }

    /**
     * Brightens each pixel by its distance from (x, y) divided by fact, so the point itself is
     * unchanged and brightness rises toward the far edges. With fact 10, a pixel 500 away gains 50
     * on each channel, clamped at 255. x is compared with the column index and y with the row.
     */
    public Bitmap Illuma(Bitmap original, float x, float y) {

        Bitmap Illuma = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

        int R;
        int G;
        int B;
        float dist;
        int fact;

        int bmWidth = original.getWidth();
        int bmHeight = original.getHeight();

        // fact is the smaller side divided by 100 with integer division, at least 1. For example,
        // 1080 x 1920 gives 10.
        if (bmHeight > bmWidth) {
            fact = Math.max(1, bmWidth / 100);
        } else {
            fact = Math.max(1, bmHeight / 100);
        }

        // When the image is taller, x is lowered by half the difference of the sides, using
        // integer division; when it is wider, y is lowered instead. For 1080 × 1920, x drops by
        // 420.
        if (bmHeight > bmWidth) {
            x = x - (bmHeight - bmWidth) / 2;
        } else if (bmWidth > bmHeight) {
            y = y - (bmWidth - bmHeight) / 2;

        }

        int[] pixels = new int[bmWidth * bmHeight];

        original.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);
        int[] NewArray = new int[bmWidth * bmHeight];

        for (int j = 0; j < bmHeight; j++) {
            for (int k = 0; k < bmWidth; k++) {

                dist = (float) Math.sqrt(((j - y) * (j - y) + (k - x) * (k - x)));
                R = (pixels[(j * bmWidth + k)] >> 16) & 0xFF;
                G = (pixels[(j * bmWidth + k)] >> 8) & 0xFF;
                B = pixels[(j * bmWidth + k)] & 0xFF;

                R = (int) (R + (dist / fact));
                G = (int) (G + (dist / fact));
                B = (int) (B + (dist / fact));

                // Only an upper clamp is needed, because the added distance is never negative.
                if (R > 255)
                    R = 255;
                if (G > 255)
                    G = 255;
                if (B > 255)
                    B = 255;
                NewArray[(j * bmWidth + k)] = 0xFF << 24 | (R & 0xFF) << 16 | (G & 0xFF) << 8 | B & 0xFF;

            }
        }

        Illuma.setPixels(NewArray, 0, bmWidth, 0, 0, bmWidth, bmHeight);

        System.gc();
        return Illuma;
    }

    /**
     * The darkening counterpart of Illuma, with the same fact and the same point shift. The
     * distance term is subtracted and each channel floors at 0, so with fact 10 a pixel 500 away
     * loses 50.
     */
    public Bitmap Dazz(Bitmap original, float x, float y) {

        Bitmap Dazz = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

        float dist;
        int R;
        int G;
        int B;
        int fact;

        int bmWidth = original.getWidth();
        int bmHeight = original.getHeight();

        if (bmHeight > bmWidth) {
            fact = Math.max(1, bmWidth / 100);
        } else {
            fact = Math.max(1, bmHeight / 100);
        }

        if (bmHeight > bmWidth) {
            x = x - (bmHeight - bmWidth) / 2;
        } else if (bmWidth > bmHeight) {
            y = y - (bmWidth - bmHeight) / 2;

        }

        int[] pixels = new int[bmWidth * bmHeight];

        original.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

        int[] NewArray = new int[bmWidth * bmHeight];

        for (int j = 0; j < bmHeight; j++) {
            for (int k = 0; k < bmWidth; k++) {

                dist = (float) Math.sqrt(((j - y) * (j - y) + (k - x) * (k - x)));
                R = (pixels[(j * bmWidth + k)] >> 16) & 0xFF;
                G = (pixels[(j * bmWidth + k)] >> 8) & 0xFF;
                B = pixels[(j * bmWidth + k)] & 0xFF;

                R = (int) (R - (dist / fact));
                G = (int) (G - (dist / fact));
                B = (int) (B - (dist / fact));

                if (R < 0)
                    R = 0;
                if (G < 0)
                    G = 0;
                if (B < 0)
                    B = 0;
                NewArray[(j * bmWidth + k)] = 0xFF << 24 | (R & 0xFF) << 16 | (G & 0xFF) << 8 | B & 0xFF;

            }
        }

        Dazz.setPixels(NewArray, 0, bmWidth, 0, 0, bmWidth, bmHeight);

        System.gc();
        return Dazz;
    }

}
