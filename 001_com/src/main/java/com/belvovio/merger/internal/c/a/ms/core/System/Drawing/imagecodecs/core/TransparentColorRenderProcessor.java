/*
 * Replaces pixels equal to a chosen transparent colour, or equal to 0, with a background colour in
 * the ARGB buffer itself, then passes the buffer to a next loader. It acts as one step in a chain
 * of partial pixel loaders.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.interfaces.IPartialArgb32PixelLoader;

public class TransparentColorRenderProcessor implements IPartialArgb32PixelLoader {
    private final int backgroundColor;
    private final int transparentColor;
    private final IPartialArgb32PixelLoader finalProcessor;

    public TransparentColorRenderProcessor(int transparentColor, int backgroundColor, IPartialArgb32PixelLoader finalProcessor) {
        this.transparentColor = transparentColor;
        this.backgroundColor = backgroundColor;
        this.finalProcessor = finalProcessor;
    }

    @Override
    public void process(Rectangle rectangle, int[] argbData, Point location, Point originalImagePosition) {
        // The buffer is changed in place, so the caller's array holds the replaced values
        // afterwards.
        for (int i = 0; i < argbData.length; i++) {
            if (argbData[i] == this.transparentColor
                    || argbData[i] == 0) {
                argbData[i] = this.backgroundColor;
            }
        }

        // Geometry is passed as clones, so the next loader cannot change this caller's rectangle
        // or points.
        this.finalProcessor.process(rectangle.Clone(), argbData, location.Clone(), originalImagePosition.Clone());
    }
}
