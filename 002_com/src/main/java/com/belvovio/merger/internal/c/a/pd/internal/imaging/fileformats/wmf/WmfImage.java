/*
 * Wraps a Windows Metafile as a MetaImage whose size, header and EOF index live in a
 * WmfImageState. Records come from the base class's record list and are filled lazily: cacheData
 * runs WmfDeserializer over the data stream, and saveData writes them back through WmfSerializer.
 * Cropping and canvas resizing leave drawing records untouched; they rewrite the header frame and
 * insert a window-origin offset and a window-extent scale record after the last window-related
 * record. Rendering builds a WmfRasterizer over the same state object. Several raster-only
 * operations throw NotImplementedException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.IColorPalette;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageResizeSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Point;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Size;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.emf.MetaImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.emf.MetaObject;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.emf.MetaObjectList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfCreateFontInDirect;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfEof;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfEscape;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfOffsetWindowOrg;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfScaleViewportExt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfScaleWindowExt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfSetWindowExt;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.WmfSetWindowOrg;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.wmf.objects.escaperecords.WmfEscapePostScript;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.MetafileRasterizationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions.WmfRasterizationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.wmfmodel.WmfImageState;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.wmfio.WmfSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.wmfio.WmfDeserializer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.ObjectHasher;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.MathUtil;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.IntConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.extensions.IntegerExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.wmfrecords.WmfRecordHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.rasterization.MetaImageRasterizer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.wmfrasterization.WmfRasterizer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.wmfrendering.WmfRenderingInitializer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.util.ArrayList;
import java.util.List;

public class WmfImage extends MetaImage {
    /**
     * Holds width, height and header for this image; wrap replaces it with a caller's instance, so
     * both then share one object.
     */
    private WmfImageState state;

    /**
     * Set only after deserialization returns normally, so a failed cacheData can be retried and a
     * successful one never reads the stream twice.
     */
    private boolean dataCached;

    public WmfImage() {
        this.state = new WmfImageState();
    }

    public WmfImage(int width, int height) {
        this.state = new WmfImageState(width, height);
    }

    /**
     * The default state built by the constructor is discarded; the returned image uses the given
     * state object itself, so changes made through either side are seen by both.
     */
    public static WmfImage wrap(WmfImageState state) {
        WmfImage wmfImage = new WmfImage();
        wmfImage.state = state;
        return wmfImage;
    }

    @Override
    public boolean isCached() {
        // Goes by the record count, not dataCached, so a stream that yields no records keeps
        // reporting uncached; callers then call cacheData again, which returns early because of
        // the flag.
        return getRecords().size() > 0;
    }

    @Override
    public int getBitsPerPixel() {
        throw new NotImplementedException();
    }

    @Override
    public int getWidth() {
        return this.state.getWidth();
    }

    @Override
    public int getHeight() {
        return this.state.getHeight();
    }

    /**
     * Gets or sets units-per-inch value of this WMF image.
     *
     * @return units-per-inch value
     */
    public int getInch() {
        return this.state.getHeader().getInch();
    }

    /**
     * Gets or sets units-per-inch value of this WMF image.
     *
     * @param value - value to set
     */
    public void setInch(int value) {
        // Writes into the header held by the shared state, so a wrapped state sees the change too.
        this.state.getHeader().setInch(value);
    }

    @Override
    public long getFileFormat() {
        return 32768L;
    }

    public final Rectangle getFrameBounds() {
        return this.state.getHeader().getFrameBounds();
    }

    public WmfImageState getState() {
        return this.state;
    }

    @Override
    public void cacheData() {
        verifyNotDisposed();
        // The deserializer is disposed in the finally block even when deserialization throws, and
        // the flag is set only after success.
        if (!this.dataCached) {
            WmfDeserializer deserializer = new WmfDeserializer(this.getDataStreamContainer().getStream());
            try {
                deserializer.deserialize((WmfImage) this);
            } finally {
                deserializer.dispose();
            }
            this.dataCached = true;
        }
    }

    @Override
    public void resize(int newWidth, int newHeight, int resizeType) {
        // Only the stored width and height change; the header frame and records keep their
        // coordinates, and resizeType is ignored.
        this.state.setWidth(newWidth);
        this.state.setHeight(newHeight);
    }

    @Override
    public void resize(int newWidth, int newHeight, ImageResizeSettings settings) {
        // The settings are ignored; the call uses resize type 0.
        resize(newWidth, newHeight, 0);
    }

    @Override
    public void rotateFlip(int rotateFlipType) {
        throw new NotImplementedException();
    }

    @Override
    public void setPalette(IColorPalette palette, boolean defaultInUse) {
        throw new NotImplementedException();
    }

    @Override
    public String[] getUsedFonts() {
        // Records must be loaded before scanning, since font records exist only after
        // deserialization.
        if (!isCached()) {
            cacheData();
        }
        MetaObjectList records = getRecords();
        List<String> result = new ArrayList<String>(records.size());
        // Face names are kept in first-seen order without duplicates, e.g. records naming X, Y, X
        // give [X, Y].
        for (MetaObject record : (Iterable<MetaObject>) records) {
            if (IntegerExtensions.is(record, WmfCreateFontInDirect.class)) {
                String font = ((WmfCreateFontInDirect) record).getLogFont().getFacename();
                if (!result.contains(font)) {
                    result.add(font);
                }
            }
        }
        return result.toArray(new String[]{});
    }

    /**
     * Gets Default options for the current MetaImage implementation.
     *
     * @param args The background color, page width, and page height.
     * @return Current implementation default options.
     */
    @Override
    public ImageOptionsBase getDefaultOptions(Object[] args) {
        // Only an array of exactly three entries is used. Any entry that fails to convert makes
        // the whole call fall back to the base defaults, e.g. {color, 800, 600} gives WMF options
        // with an 800 by 600 page, while {color, "a", 600} gives the base defaults.
        if (args.length == 3) {
            Color backgroundColor = new Color();
            try {
                // The colour is copied into a fresh Color, so the options do not hold the caller's
                // instance.
                IntegerExtensions.unbox(args[0], Color.class).CloneTo(backgroundColor);
            } catch (RuntimeException ex) {
                //return Default for metafiles
                return super.getDefaultOptions(args);
            }

            int pageWidth;
            try {
                pageWidth = IntConverter.toInt32(args[1]);
            } catch (RuntimeException ex) {
                //return Default for metafiles
                return super.getDefaultOptions(args);
            }
            int pageHeight;
            try {
                pageHeight = IntConverter.toInt32(args[2]);
            } catch (RuntimeException ex) {
                //return Default for metafiles
                return super.getDefaultOptions(args);
            }

            WmfRasterizationOptions options = new WmfRasterizationOptions();
            options.setBackgroundColor(backgroundColor);
            options.setPageWidth(pageWidth);
            options.setPageHeight(pageHeight);
            return options;
        } else {
            //return Default for all the rest cases.
            return super.getDefaultOptions(args);
        }
    }

    @Override
    public void crop(Rectangle rectangle) {
        // The allowed area starts at (0,0) with the frame's size, so the rectangle is relative to
        // the frame origin. Any part outside it throws before any state changes.
        verifyNotDisposed();
        RectangleF frame = state.getHeader().getFrameBoundsF();
        RectangleF contentBounds = new RectangleF(PointF.getEmpty(), frame.getSize());
        if (!contentBounds.contains(RectangleF.to_RectangleF(rectangle))) {
            throw new ArgumentOutOfRangeException("rectangle", "The rectangle must entirely contained within the image bounds.");
        }
        resizeCanvas(rectangle);
    }

    @Override
    public void resizeCanvas(Rectangle areaRect) {
        verifyNotDisposed();
        RectangleF frame = this.state.getHeader().getFrameBoundsF();

        // Negative origins are clamped to 0 for the new frame only; the offset record below still
        // uses the raw x and y.
        int left = Math.max(areaRect.getX(), 0);
        int top = Math.max(areaRect.getY(), 0);
        // The new frame is the old origin shifted by the clamped offset, sized like the area: a
        // frame at (10,20) sized 100 by 50 with area (5,5,40,30) gives (15,25,40,30).
        RectangleF bounds = new RectangleF(frame.getX() + left, frame.getY() + top, areaRect.getWidth(), areaRect.getHeight());

        // Bounds and size go through the header's own conversions before being stored.
        this.state.getHeader().setFrameBounds(this.state.getHeader().toFrameBounds(bounds));
        this.state.getHeader().setFrameSize(new Size(this.state.getHeader().toFrameUnits(areaRect.getWidth()),
                this.state.getHeader().toFrameUnits(areaRect.getHeight())));
        // Records are needed here because the window records must be located before new ones are
        // inserted.
        if (!isCached()) {
            cacheData();
        }

        // A value of -1 means no window record was found, so the inserted records go to the front
        // of the list.
        int windowOrgIndex = -1;
        int i = 0;
        float maxWndExWidth = 0;
        float maxWndExHeight = 0;

        // iterate through records to find WmfSetWindowExt, WmfSetWindowOrg, WmfOffsetWindowOrg, WmfScaleViewportExt
        MetaObjectList records = this.getRecords();
        // Records the position of the last record of any of the four window types, but only
        // SetWindowExt records feed the extent maxima.
        for (Object o : records) {
            if (IntegerExtensions.is(o, WmfSetWindowExt.class) ||
                    IntegerExtensions.is(o, WmfSetWindowOrg.class) ||
                    IntegerExtensions.is(o, WmfOffsetWindowOrg.class) ||
                    IntegerExtensions.is(o, WmfScaleViewportExt.class)) {
                // An exact type comparison, so subclasses that pass the is check above do not
                // contribute extents.
                if (ObjectHasher.getType(o) == IntegerExtensions.typeOf(WmfSetWindowExt.class)) {
                    WmfSetWindowExt wndEx = (WmfSetWindowExt) o;
                    PointF value = Point.to_PointF(wndEx.getPoint());
                    if (maxWndExWidth < value.getX()) {
                        maxWndExWidth = value.getX();
                    }
                    if (maxWndExHeight < value.getY()) {
                        maxWndExHeight = value.getY();
                    }
                }
                windowOrgIndex = i;
            }

            i += 1;
        }

        // use frame size as window size if maxWndExWidth or maxWndExHeight is 0
        if (maxWndExWidth == 0) {
            maxWndExWidth = frame.getWidth();
        }

        if (maxWndExHeight == 0) {
            maxWndExHeight = frame.getHeight();
        }

        // Ratio of window units to frame units: a window extent of 200 by 100 over a 100 by 50
        // frame gives 2 and 2, so an area x of 5 becomes a window offset of 10.
        float scaleX = maxWndExWidth / frame.getWidth();
        float scaleY = maxWndExHeight / frame.getHeight();

        // insert WmfOffsetWindowOrg and WmfScaleWindowExt after the last window-related record
        // WmfOffsetWindowOrg:
        int index = windowOrgIndex + 1;
        WmfOffsetWindowOrg offsetWindowOrg = new WmfOffsetWindowOrg();
        offsetWindowOrg.setPoint(new Point(IntegerExtensions.castToInt32(MathUtil.round(areaRect.getX() * scaleX)),
                IntegerExtensions.castToInt32(MathUtil.round(areaRect.getY() * scaleY))));
        // The post-increment makes the scale record land directly after the offset, keeping the
        // offset first.
        records.insertItem(index++, offsetWindowOrg);

        // WmfScaleWindowExt
        WmfScaleWindowExt scaleWindowExt = new WmfScaleWindowExt();
        // Numerator is the area size and denominator the frame size, so an area 40 wide in a
        // 100-wide frame scales the window extent to 40/100. Both values must fit in 16 bits.
        scaleWindowExt.setXNum((short) areaRect.getWidth());
        scaleWindowExt.setXDenom(IntegerExtensions.castToInt16(frame.getWidth()));
        scaleWindowExt.setYNum((short) areaRect.getHeight());
        scaleWindowExt.setYDenom(IntegerExtensions.castToInt16(frame.getHeight()));
        records.insertItem(index, scaleWindowExt);
    }

    public int addRecord(WmfObject record) {
        // For an EOF record, the index is computed from the list as it stands before this record
        // is appended.
        if (IntegerExtensions.is(record, WmfEof.class)) {
            state.setEofIndex(findEofIndex(this.getRecords()));
        }
        // Returns whatever the record list's addItem returns.
        return getRecords().addItem(record);
    }

    public final String getPostScript() {
        // An empty string is returned when no matching escape holds PostScript.
        String result = StringFormatter.EMPTY;
        // Called unconditionally; the dataCached flag prevents a second parse.
        cacheData();
        MetaObjectList records = getRecords();
        for (WmfObject record : (Iterable<WmfObject>) records) {
            // Parts are joined in record order; escapes of this type whose payload is not a
            // PostScript record are skipped.
            if (IntegerExtensions.is(record, WmfEscape.class) && ((WmfEscape) record).getEscapeType() == 37) {
                WmfEscapePostScript escapePostScript = IntegerExtensions.as(((WmfEscape) record).getEscapeRecord(), WmfEscapePostScript.class);
                if (escapePostScript != null) {
                    result = StringFormatter.concat(result, escapePostScript.getPostScriptPart());
                }
            }
        }
        return result;
    }

    @Override
    public MetaImageRasterizer createRasterizer(MetafileRasterizationOptions options) {
        WmfRasterizationOptions wmfRasterizationOptions = IntegerExtensions.as(options, WmfRasterizationOptions.class);
        // Options of any other type fall back to WMF records only.
        int renderMode = wmfRasterizationOptions != null ? wmfRasterizationOptions.getRenderMode() : WmfRenderMode.WmfRecordsOnly;

        // The rasterizer receives this image's state object, and the initializer also gets the
        // image and its raw data stream.
        MetaImageRasterizer image = new WmfRasterizer(this.state);
        WmfRenderingInitializer.initialize(image.getRenderContext(), this, this.getDataStreamContainer(), renderMode);
        return image;
    }

    @Override
    public final void applyRasterizer(MetaImageRasterizer image) {
        throw new NotImplementedException();
    }

    @Override
    protected void saveData(Stream stream) {
        // The container wrapping the target stream is closed in the finally block even when
        // serialization fails.
        StreamContainer streamContainer = new StreamContainer(stream);
        try {
            new WmfSerializer(streamContainer).serialize((WmfImage) this);
        } finally {
            streamContainer.close();
        }
    }

    /**
     * Returns index of end of file object
     *
     * @param records - list of WMF records
     */
    static int findEofIndex(MetaObjectList records) {
        // Validation runs before the lookup, so an invalid list fails inside validateRecords
        // rather than yielding an index.
        WmfRecordHelper.validateRecords(records);
        return WmfRecordHelper.getEofIndex(records);
    }
}
