/*
 * Callback that decodes one rectangle of a JPEG and delivers its pixels to a raw data loader. It
 * converts the pixel format on the way when the requested settings differ from the decoder's.
 * invoke resets the decoder's source and decodes the area, then hands on the data and calls
 * finishDecode. For a progressive image it passes the whole tile buffer at once; otherwise it
 * walks the tile chunks and runs each through a RowConverter built by createConverter. The
 * decoder's pixel format code picks the converter: CMYK and YCCK converters with color profiles, a
 * factory-made converter for other formats, or a plain copy when no conversion is needed.
 */
package com.belvovio.merger.internal.jpeg.codec.state;

import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.PixelDataFormat;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.OutOfMemoryException;
import com.belvovio.merger.internal.c.a.i.internal.arrays.ArrayFactory;
import com.belvovio.merger.internal.c.a.i.internal.arrays.TypedArray;
import com.belvovio.merger.internal.c.a.i.internal.cache.ColorProfileOptions;
import com.belvovio.merger.internal.c.a.i.internal.cache.DefaultColorProfiles;
import com.belvovio.merger.internal.c.a.i.internal.cache.DisposeUtils;
import com.belvovio.merger.internal.drawing.internal.cache.IRectangleCallback;
import com.belvovio.merger.internal.c.a.i.internal.cache.MemoryLimits;
import com.belvovio.merger.internal.c.a.i.internal.conversion.CmykPixelConverter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.CopyPixelConverter;
import com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters.PixelConverter;
import com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters.PixelConverterFactory;
import com.belvovio.merger.internal.c.a.i.internal.conversion.YcckPixelConverter;
import com.belvovio.merger.internal.c.a.i.internal.decoding.JpegDecoder;
import com.belvovio.merger.internal.c.a.i.internal.tiles.ByteCopier;
import com.belvovio.merger.internal.c.a.i.internal.tiles.PassChunk;
import com.belvovio.merger.internal.c.a.i.internal.typing.TypeChecks;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Arrays;
import java.util.Iterator;

public class JpegRawDataLoader implements IRectangleCallback {
	private final JpegDecoder decoder;
	private final IPartialRawDataLoader rawLoader;
	private final ColorProfileOptions loaderOptions;
	private final RawDataSettings settings;
	/**
	 * One-element byte array shared by every RowConverter this instance builds.
	 */
	private final TypedArray<Byte> buffer;
		
	/**
	 * Fixed at construction: false when no settings were given, otherwise true only if the
	 * requested pixel format code differs from the decoder's.
	 */
	private final boolean convertsFormat;
	
	/**
	 * Both this and flags stay at null and 0 when no load options are given, and both are handed
	 * to every pixel converter.
	 */
	private Object userState;
	
	private int flags;

	public JpegRawDataLoader(
            JpegDecoder decoder,
            IPartialRawDataLoader rawLoader,
            RawDataSettings settings,
            ColorProfileOptions loaderOptions,
            LoadOptions loadOptions) {
		this.decoder = decoder;
		this.rawLoader = rawLoader;
		this.loaderOptions = loaderOptions;
		
		// Without explicit settings the output uses the decoder's own settings, so there is
		// nothing to convert.
		if (settings == null) {
			this.settings = this.decoder.getSettings();
			this.convertsFormat = false;
		} else {
			this.settings = settings;
			this.convertsFormat = this.decoder.getSettings().getPixelDataFormat().getPixelFormat() != this.settings.getPixelDataFormat().getPixelFormat();
		}
		
		if (loadOptions != null) {
			applyUserState(loadOptions);
			applyFlags(loadOptions);
		}
		
		// Created once and reused across all rectangles this instance handles.
		buffer = ArrayFactory.create(byte.class, 1); 
	}
	
    /**
     * Refuses the area when a positive memory limit is set and width × height × 4 would exceed it;
     * a 1000 × 500 area needs 2,000,000. A limit of 0 or less turns the check off.
     */
    @Override
	public void invoke(Rectangle rect) {
    	
        // ensure that the memory is available for the pixels (int32 * 4)
        if (MemoryLimits.getLimit() > 0 && rect.getWidth() * rect.getHeight() * 4 > MemoryLimits.getLimit())
            throw new OutOfMemoryException();
        
        // Resets the source reader before every decode, since the same decoder and reader serve
        // each rectangle in turn.
        decoder.getScanContext().getSource().reset();
        decoder.decode(rect);

        if (decoder.isProgressive()) {
            // Tile bounds are offset by the requested area, and their width is in bytes, so
            // dividing by bytes per pixel gives pixels: 1200 bytes at 3 bytes per pixel is 400
            // pixels. The tile bytes go to the raw loader as they are, without a RowConverter.
            Rectangle finalRect = new Rectangle(rect.getLeft() + decoder.getTiles().getBounds().getLeft(), 
            		rect.getTop() + decoder.getTiles().getBounds().getTop(), 
            		decoder.getTiles().getBounds().getWidth() / decoder.getBytesPerPixel(), 
            		decoder.getTiles().getBounds().getHeight());
            rawLoader.process(
            		finalRect, 
            		(byte[]) decoder.getTiles().getData(), 
            		finalRect.getLocation(),
            		new Point(finalRect.getRight(), finalRect.getBottom()));
        } else {
            // The requested area doubles as the parent area here, so createConverter's source
            // rectangle starts at (0, 0).
            processTiles(decoder.getTiles(), decoder.getBytesPerPixel(), rect, rect);
        }

        // Reached only after all data has been delivered; an exception thrown while decoding or
        // delivering skips it.
        decoder.finishDecode();
    }
    
    private void applyUserState(LoadOptions loadOptions) {
    	this.userState = loadOptions.getUserState();
    }
    
    private void applyFlags(LoadOptions loadOptions) {
    	this.flags = loadOptions.getFlags();
    }
    
    /**
     * Converts and delivers each tile chunk in turn. Chunk bounds are relative to area and
     * measured in bytes, so left and top are shifted by area and the width is divided by dW. For
     * example, a chunk at (0, 16) that is 240 bytes wide, with dW 3, in an area at (100, 200)
     * becomes an 80-pixel-wide rectangle at (100, 216).
     */
    private void processTiles(ByteCopier tiles, int dW, Rectangle area, Rectangle pArea) {
        // One converter is built for the whole area and serves every chunk.
        RowConverter rowConverter = createConverter(area, pArea);

        Iterator iterator = tiles.getChunks(true).iterator();
        try {
            while (iterator.hasNext()) {
                PassChunk passChunk = (PassChunk) iterator.next();
                Rectangle chnArea = new Rectangle(area.getLeft() + passChunk.bounds.getLeft(),
                        area.getTop() + passChunk.bounds.getTop(),
                        passChunk.bounds.getWidth() / dW,
                        passChunk.bounds.getHeight());
                // The converter sees each chunk as its own image starting at (0, 0) with the
                // chunk's size.
                byte[] data = rowConverter.convert(passChunk.getData(), new Rectangle(Point.getEmpty(), chnArea.getSize()));
                rawLoader.process(chnArea, data, chnArea.getLocation(), new Point(chnArea.getRight(), chnArea.getBottom()));
            }
        } finally {
            // Disposes the iterator when it supports disposal, even if a chunk fails.
            if (TypeChecks.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
    
    /**
     * Builds the converter for one area. sRect is area expressed relative to pArea, and wPdf is
     * the decoder's format with every channel set to 8 bits. Every branch uses a source stride of
     * pArea width times wPdf's channel count and a destination stride of sRect width times the
     * output channel count.
     */
    private RowConverter createConverter(Rectangle area, Rectangle pArea) {
        Rectangle sRect = area.Clone();
        sRect.offset(-pArea.getX(), -pArea.getY());

        PixelDataFormat srcPdf = decoder.getSettings().getPixelDataFormat();
        PixelDataFormat dstPdf = settings.getPixelDataFormat();

        int[] bpc = new int[srcPdf.getChannelsCount()];
        Arrays.fill(bpc, 8);
        PixelDataFormat wPdf = PixelDataFormat.create(bpc, srcPdf.getPixelFormat(), srcPdf.getCaption());

        if (this.convertsFormat) {
            // Create appropriate pixel converter
            PixelConverter pixelConverter;
            // Pixel format code 4 gets a CMYK converter. Each profile comes from the loader
            // options only when it is set and default profiles are not requested; otherwise the
            // built-in default is used.
            if (wPdf.getPixelFormat() == 4) {
                Stream cmykProfile = (this.loaderOptions.getCmykProfile() != null && !this.loaderOptions.useDefaultProfiles())
                        ? this.loaderOptions.getCmykProfile().getStream()
                        : DefaultColorProfiles.cmyk().getStream();
                Stream rgbProfile = (this.loaderOptions.getRgbProfile() != null && !this.loaderOptions.useDefaultProfiles())
                        ? this.loaderOptions.getRgbProfile().getStream()
                        : DefaultColorProfiles.rgb().getStream();

                StreamContainer cmykContainer = new StreamContainer(cmykProfile);
                StreamContainer rgbContainer = new StreamContainer(rgbProfile);
                try {
                    CmykPixelConverter cmykPixelConverter = new CmykPixelConverter();
                    cmykPixelConverter.initialize(pArea.getWidth(), pArea.getHeight(),
                			pArea.getWidth() * wPdf.getChannelsCount(),
                            null, wPdf, sRect, null,
                			dstPdf, sRect.getWidth() * dstPdf.getChannelsCount(), 0,
                            null, null, 0, this.userState,
                            this.flags);
                    // Both containers are disposed by the finally block once the RowConverter
                    // below has been built and returned.
                    cmykPixelConverter.setColorProfiles(cmykContainer, rgbContainer, true, true);
                    return new RowConverter(cmykPixelConverter, dstPdf.getChannelsCount(), pArea.getWidth(), this.buffer);
                } finally {
                    DisposeUtils.dispose(cmykContainer);
                    DisposeUtils.dispose(rgbContainer);
                }
            } else if (decoder.getSettings().getPixelDataFormat().getPixelFormat() == 5) {
                Stream cmykProfile = (this.loaderOptions.getCmykProfile() != null && !this.loaderOptions.useDefaultProfiles())
                        ? this.loaderOptions.getCmykProfile().getStream()
                        : DefaultColorProfiles.cmyk().getStream();
                Stream rgbProfile = (this.loaderOptions.getRgbProfile() != null && !this.loaderOptions.useDefaultProfiles())
                        ? this.loaderOptions.getRgbProfile().getStream()
                        : DefaultColorProfiles.rgb().getStream();

                StreamContainer cmykContainer = new StreamContainer(cmykProfile);
                StreamContainer rgbContainer = new StreamContainer(rgbProfile);
                try {
                    YcckPixelConverter ycckPixelConverter = new YcckPixelConverter();
                    ycckPixelConverter.initialize(pArea.getWidth(),
                            pArea.getHeight(),
                			pArea.getWidth() * wPdf.getChannelsCount(),
                            null,
                            wPdf,
                            sRect,
                            null,
							dstPdf,
							sRect.getWidth() * dstPdf.getChannelsCount(), 0,
                            null,
                            null,
                            0,
                            this.userState,
                            this.flags);
                    ycckPixelConverter.setColorProfiles(cmykContainer, rgbContainer, true, true);
                    return new RowConverter(ycckPixelConverter, dstPdf.getChannelsCount(), pArea.getWidth(), this.buffer);

                } finally {
                    DisposeUtils.dispose(cmykContainer);
                    DisposeUtils.dispose(rgbContainer);
                }
            } else {
				// Any other format goes through the factory, the only branch that passes the
				// settings' color palette.
				pixelConverter = PixelConverterFactory.create(pArea.getWidth(), 
						pArea.getHeight(), 
                		pArea.getWidth() * wPdf.getChannelsCount(),
						null,
						wPdf,
						sRect,
						this.settings.getColorPalette(), 
						dstPdf, 
						sRect.getWidth() * dstPdf.getChannelsCount(), 
						0, 
						null, 
						null, 
						0, 
						this.userState,
						this.flags);
            }

            // Create row converter
            return new RowConverter(pixelConverter, dstPdf.getChannelsCount(), pArea.getWidth(), this.buffer);
        } else {
            // Create pixel converter
            PixelConverter pixelConverter = new CopyPixelConverter();
			// The copy converter gets the same geometry and strides as the other branches, with no
			// palette or profiles.
			pixelConverter.initialize(pArea.getWidth(), pArea.getHeight(), pArea.getWidth() * wPdf.getChannelsCount(), 
					null,
					wPdf,
					sRect,
					null,
					dstPdf, 
					sRect.getWidth() * dstPdf.getChannelsCount(), 
					0, 
					null, 
					null, 
					0, 
					this.userState,
					this.flags);

            // Create row converter
            return new RowConverter(pixelConverter, dstPdf.getChannelsCount(), pArea.getWidth(), this.buffer);
        }
    }
}
