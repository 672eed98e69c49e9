/*
 * Softens the edges of regions painted in a merge colour by re-averaging the pixels around them.
 * applyColorBleed loads the area twice from the full image. It scans one copy for merge-coloured
 * pixels that have a differing neighbour, and for each one it writes box averages into the other
 * copy over a window around that pixel. The second copy is then saved into partialImage over the
 * same area. All averages are read from the first copy, so writes made earlier in the scan never
 * feed later averages.
 */
package com.belvovio.merger.internal.c.a.i.internal.masking;

import com.belvovio.merger.internal.c.a.i.Color;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.math.MathHelper;

public final class ColorSmoother {
    // Replaces merge-colored pixels that touch other colors, and their surroundings, with box-averaged colors.
    public static void applyColorBleed(RasterImage entireImage, RasterImage partialImage, int deltaXY, Rectangle area, Color mergeWithColor) {
        final int mergeColor = mergeWithColor.toArgb();
        final int mergeAlpha = mergeWithColor.getA() & 0xff;
        final int mergeRed = mergeWithColor.getR() & 0xff;
        final int mergeGreen = mergeWithColor.getG() & 0xff;
        final int mergeBlue = mergeWithColor.getB() & 0xff;
        // True when the merge colour's alpha is 0. In that case a neighbour counts as different
        // when its alpha is nonzero; otherwise it counts as different when it is not exactly the
        // merge colour.
        final boolean mergeHasAlpha = mergeAlpha == 0;

        final int[] origPixels = entireImage.loadArgb32Pixels(area);
        // Receives the averaged values; origPixels is never written.
        final int[] scratchPixels = entireImage.loadArgb32Pixels(area);
        final int height = area.getHeight();
        final int width = area.getWidth();
        final int maxX = width - 1;
        final int maxY = height - 1;
        // Window radius is twice deltaXY. For example, deltaXY 1 gives radius 2, a 5x5 window and
        // surfaceSize 25.
        final int radius = deltaXY * 2;
        final int surfaceSize = (radius * 2 + 1) * (radius * 2 + 1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final int org = (y) * width + (x);
                // Row offsets of the rows above and below, clamped so that pixels on the first or
                // last row compare with their own row.
                final int up = MathHelper.max(y - 1, 0) * width;
                final int down = MathHelper.min(y + 1, maxY) * width;
                if (origPixels[org] == mergeColor) {
                    // leftPx is the pixel above, rightPx the one to the left, bottomPx the one to
                    // the right and topPx the one below, each clamped at the area edge.
                    final int leftPx = up + (x);
                    final int rightPx = (org) - (x) + MathHelper.max((x) - 1, 0);
                    final int bottomPx = (org) - (x) + MathHelper.min((x) + 1, maxX);
                    final int topPx = down + (x);
                    // Only whether some neighbour differs matters; a pixel whose four neighbours
                    // all look like the merge colour is skipped.
                    int cur = mergeColor;
                    // && binds tighter than ||, so mergeHasAlpha selects which of the two tests
                    // applies. The signed shift still gives nonzero for any nonzero alpha.
                    if (!mergeHasAlpha && origPixels[leftPx] != mergeColor || mergeHasAlpha && (origPixels[leftPx] >> 24) != 0) {
                        cur = origPixels[leftPx];
                    } else if (!mergeHasAlpha && origPixels[rightPx] != mergeColor || mergeHasAlpha && (origPixels[rightPx] >> 24) != 0) {
                        cur = origPixels[rightPx];
                    } else if (!mergeHasAlpha && origPixels[bottomPx] != mergeColor || mergeHasAlpha && (origPixels[bottomPx] >> 24) != 0) {
                        cur = origPixels[bottomPx];
                    } else if (!mergeHasAlpha && origPixels[topPx] != mergeColor || mergeHasAlpha && (origPixels[topPx] >> 24) != 0) {
                        cur = origPixels[topPx];
                    }
                    if (cur == mergeColor) {
                        continue;
                    }
                    // The outer window is clamped to the area. Windows of nearby edge pixels
                    // overlap, so a scratch pixel may be recomputed, and it gets the same value
                    // each time.
                    int startY = MathHelper.max(0, y - radius);
                    int endY = MathHelper.min(maxY, y + radius);
                    int startX = MathHelper.max(0, x - radius);
                    int endX = MathHelper.min(maxX, x + radius);
                    for (int j = startY; j <= endY; j++) {
                        for (int offsetX = startX; offsetX <= endX; offsetX++) {
                            int offsetIdx = (offsetX) + width * j;

                            int red = 0;
                            int green = 0;
                            int blue = 0;
                            int alpha = 0;
                            int transparentPixels = 0;
                            // The inner window is not clamped. Positions outside the area count as
                            // the merge colour, or as transparent when its alpha is 0.
                            int starY = j - radius;
                            int endYOffset = j + radius;
                            int starX = offsetX - radius;
                            int endXOffset = offsetX + radius;
                            for (int deltaY = starY; deltaY <= endYOffset; deltaY++) {
                                for (int deltaX = starX; deltaX <= endXOffset; deltaX++) {
                                    if (deltaX < 0 || deltaX > maxX || deltaY < 0 || deltaY > maxY) {
                                        if (mergeAlpha > 0) {
                                            red += mergeRed;
                                            green += mergeGreen;
                                            blue += mergeBlue;
                                            alpha += mergeAlpha;
                                        } else {
                                            transparentPixels++;
                                        }
                                        continue;
                                    }
                                    int destIdx = (deltaX) + width * deltaY;
                                    int color = origPixels[destIdx];
                                    // With a transparent merge colour, its pixels add nothing to
                                    // the sums and are counted as transparent; with an opaque one,
                                    // they are averaged like any other pixel.
                                    if (color == mergeColor && mergeAlpha == 0) {
                                        transparentPixels++;
                                    } else {
                                        red += (color >> 16) & 0xff;
                                        green += (color >> 8) & 0xff;
                                        blue += color & 0xff;
                                        alpha += (color >> 24) & 0xff;
                                    }
                                }
                            }
                            // Scales the RGB sums so that dividing by surfaceSize gives the mean
                            // of the non-transparent pixels. For example, with surfaceSize 25, 5
                            // transparent pixels and a red sum of 2000: 2000 + (2000/20)*5 = 2500,
                            // and 2500/25 = 100. Alpha is not scaled. When every pixel is
                            // transparent the sums stay 0, which avoids division by zero.
                            if (transparentPixels > 0 && transparentPixels != surfaceSize) {
                                int deltaDiv = surfaceSize - transparentPixels;
                                red += (red / deltaDiv) * transparentPixels;
                                green += (green / deltaDiv) * transparentPixels;
                                blue += (blue / deltaDiv) * transparentPixels;
                            }
                            // Each channel mean is at most 255, so each shift fills only its own
                            // byte.
                            int color = (alpha / surfaceSize << 24) | ((red / surfaceSize << 16)) | ((green / surfaceSize << 8)) | ((blue / surfaceSize));
                            scratchPixels[offsetIdx] = color;
                        }
                    }
                }
            }
        }

        // Only the area is written into partialImage.
        partialImage.saveArgb32Pixels(area, scratchPixels);
    }

    private ColorSmoother() {
    }
}
