/*
 * Wraps one PDF image stream object and turns it into rasters, encoded image files, raw bytes and
 * descriptive data. Rendering paths create a PdfImage engine from the stream and render a Bitmap2
 * at a resolution, 150 by default, while holding a MemoryGuard on the stream's sync root; after a
 * memory failure the guard may ask for another attempt. The bitmap is then encoded in the format
 * chosen by an ImageType. The public save overloads render into a MemoryStream first and copy its
 * bytes to the caller's OutputStream. Other members read dictionary entries (Width, Height, Name,
 * Filter, ColorSpace, DecodeParms, Metadata), classify pixel colours, and edit the owning
 * collection, page content operators or structure tree. The engine, raw parameters and metadata
 * are cached in private fields that this class fills once and never resets.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.ImageGraphics;
import com.belvovio.merger.internal.c.a.pd.internal.cache.NativeImage;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.color.ColorTypeDetector;
import com.belvovio.merger.internal.c.a.pd.internal.engine.PdfImage;
import com.belvovio.merger.internal.c.a.pd.internal.factory.PdfObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.FilterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.FilterRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.filters.StreamFilter;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.StringSwitch;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PixelBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Marshal;
import com.belvovio.merger.internal.c.a.pd.internal.memory.MemoryGuard;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BitConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InsufficientMemoryException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.OutOfMemoryException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NamePrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ParentTree;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfFile;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObjectList;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfReference;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfString;
import com.belvovio.merger.internal.c.a.pd.internal.operands.OperandValue;
import com.belvovio.merger.internal.c.a.pd.internal.raster.Image;
import com.belvovio.merger.internal.c.a.pd.internal.raster.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.raster.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.setup.ImageInitializer;
import com.belvovio.merger.internal.c.a.pd.internal.structure.MarkedContentHelper;
import com.belvovio.merger.internal.c.a.pd.internal.structure.StructureHelper;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.StreamUtils;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpPacket;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.tagged.logicalstructure.StructTreeRootElement;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the image stream plus the collection it was found in. Instances built with the public
 * one-argument constructor have no collection, so members that reach through getImageCollection
 * need the two-argument form.
 */
public final class XImage {
    private static final Logger logger = LoggerFactory.getLogger(XImage.class.getName());
    /**
     * Owning collection. Members that dereference it (delete, replace, setName, toNativeImage,
     * loadMetadata) need it set.
     */
    private XImageCollection imageCollection;
    /**
     * Filled on the first call to getImageEngine and reused after that. The rendering methods
     * build their own fresh engine instead of using this one.
     */
    private PdfImage engineImage;
    /**
     * Cache filled once by getRawParameters. Later edits to the image dictionary do not refresh
     * it.
     */
    private RawParameters rawParameters;
    /**
     * Package-visible so that other members can compare entries with it: delete compares by
     * identity, replace by equals.
     */
    PdfStream imageObject;
    /**
     * Longest allowed side in pixels for saveWithResolution. Zero, the initial value, turns
     * downscaling off.
     */
    private int maxSize = 0;
    /**
     * XMP metadata cache, filled lazily by loadMetadata and written back by saveMetadata.
     */
    private Metadata metadata;
    /**
     * Position in this switch is the contract: getFilterType maps indices 0 to 3 onto Jpeg,
     * Jpeg2000, Flate and CCITTFax in exactly this order.
     */
    private static final StringSwitch FILTER_KEYWORDS = new StringSwitch("DCTDecode", "JPXDecode", "FlateDecode", "CCITTFaxDecode");

    /**
     * True when the engine reports a soft mask, a colour-key mask or a Mask entry. A null engine
     * counts as having no transparency.
     */
    public boolean containsTransparency() {
        PdfImage engine = this.getImageEngine();

        return engine == null ? false : this.getImageEngine().getSoftMask() != null || this.getImageEngine().hasColorKeyMask() || this.getImageEngine().getMask() != null;
    }

    /**
     * Creates the engine lazily from the stream view of imageObject. If the factory yields null,
     * the field stays null and the next call tries again.
     */
    final PdfImage getImageEngine() {
        if (this.engineImage == null) {
            this.engineImage = PdfObjectFactory.createImage(this.imageObject.toStream());
        }

        return this.engineImage;
    }

    /**
     * Looks only at the soft mask, unlike containsTransparency, which also counts colour-key and
     * plain masks.
     */
    boolean hasSoftMask() {
        PdfImage engine = this.getImageEngine();

        return engine == null ? false : this.getImageEngine().getSoftMask() != null;
    }

    XImageCollection getImageCollection() {
        return this.imageCollection;
    }

    /**
     * Renders through getImage (JPEG at 150) and copies the result into a new Bitmap2.
     * binarizeBitmap then thresholds the copy with Otsu's method, so the result is a two-level
     * image.
     */
    NativeImage toNativeImage() {
        Bitmap2 image = this.getImage();
        return this.binarizeBitmap(new Bitmap2(image));
    }

    /**
     * The default bitmap is the grayscaled PNG rendering from getPngBitmap.
     */
    NativeImage getDefaultBitmap() {
        return this.getPngBitmap();
    }

    /**
     * Reads Filter through the reference returned by getPdfObject. For an array only the first
     * filter decides, so [/FlateDecode /DCTDecode] gives Flate. Names outside the four keywords
     * fall through the switch and return Jpeg.
     */
    public final ImageFilterType getFilterType() {
        String filter = StringHelper.Empty;
        PdfDictionary dictionary = this.getPdfObject().toDictionary();
        if (dictionary.hasKey("Filter")) {
            if (dictionary.getValue("Filter").isArray()) {
                PdfArray filters = dictionary.getValue("Filter").toPdfArray();
                if (filters != null && filters.getCount() > 0) {
                    filter = filters.get(0).toName().getName();
                }
            } else {
                filter = dictionary.getValue("Filter").toName().getName();
            }
        }

        switch (FILTER_KEYWORDS.indexOf(filter)) {
            case 0:
                return ImageFilterType.Jpeg;
            case 1:
                return ImageFilterType.Jpeg2000;
            case 2:
                return ImageFilterType.Flate;
            case 3:
                return ImageFilterType.CCITTFax;
        }

        return ImageFilterType.Jpeg;
    }

    /**
     * A single name yields a one-element array. An array contributes only its members that convert
     * to names, so [/Pattern /DeviceRGB] gives both names. An absent entry, or a value that is
     * neither, gives an empty array, never null.
     */
    final String[] getColorSpaceNames() {
        String[] colorSpaceNames = new String[0];
        // Reads the dictionary through the stream accessor's stream object rather than through
        // imageObject's own entry lookups.
        PdfDictionary imageDict = this.imageObject.getStreamAccessor().getStreamObject().toDictionary();
        if (imageDict.hasKey("ColorSpace")) {
            PdfObject colorSpaceObject = imageDict.getValue("ColorSpace");
            NamePrimitive name = colorSpaceObject.toName();
            if (name != null) {
                colorSpaceNames = new String[]{name.getName()};
            } else {
                PdfArray array = colorSpaceObject.toPdfArray();
                if (array != null) {
                    GenericList<String> names = new GenericList<>();
                    Iterator<PdfObject> iterator = array.iterator();

                    PdfObject obj;
                    while (iterator.hasNext()) {
                        obj = iterator.next();
                        NamePrimitive nameObject = obj.toName();
                        if (nameObject != null) {
                            names.addItem(nameObject.getName());
                        }
                    }

                    colorSpaceNames = (String[]) names.toArray(new String[0]);
                }
            }
        }

        return colorSpaceNames;
    }

    /**
     * Goes through getPngBitmap: the image is rendered to PNG, reloaded, converted to grayscale
     * and re-encoded, and only then converted to a BufferedImage.
     */
    public BufferedImage getGrayscaled() {
        return this.getPngBitmap().toBufferedImage();
    }

    /**
     * Used when the image comes from a collection, so the collection-based members can work.
     */
    XImage(PdfStream imageObject, XImageCollection imageCollection) {
        this.imageObject = imageObject;
        this.imageCollection = imageCollection;
    }

    /**
     * Collection indexes run from 1 to size inclusive. Matching is by reference identity with the
     * wrapped stream, only the first match is removed, and nothing happens when no entry matches.
     */
    public void delete() {
        for (int i = 1; i <= this.getImageCollection().size(); ++i) {
            if (this.getImageCollection().get_Item(i).imageObject == this.imageObject) {
                this.getImageCollection().delete(i);
                break;
            }
        }

    }

    /**
     * Unlike delete, this matches with equals. The Java stream is wrapped and handed to replaceAt
     * at the 1-based index found; the loop stops after the first replacement.
     */
    public void replace(InputStream stream) {
        for (int i = 1; i <= this.getImageCollection().size(); ++i) {
            if (this.getImageCollection().get_Item(i).imageObject.equals(this.imageObject)) {
                this.getImageCollection().replaceAt(i, Stream.fromJava(stream));
                break;
            }
        }

    }

    /**
     * Returns the wrapped PdfStream itself, not the PdfImage engine.
     */
    public PdfStream getEngineImg() {
        return this.imageObject;
    }

    static ImageType defaultJpegType() {
        return ImageType.getJpeg();
    }

    /**
     * Width comes from the dictionary entry as an int, not from decoded pixels. A missing entry is
     * not handled here.
     */
    public int getWidth() {
        return this.imageObject.getValue("Width").toNumber().getIntValue();
    }

    public int getHeight() {
        return this.imageObject.getValue("Height").toNumber().getIntValue();
    }

    /**
     * Returns null unless the Name entry casts to a name primitive. Only then is its text read.
     */
    public String getName() {
        return ObjectHelper.tryCast(this.imageObject.getValue("Name"), NamePrimitive.class) != null ? this.imageObject.getValue("Name").toName().getName() : null;
    }

    /**
     * Order matters. The old name is removed from the collection before the entry changes, then
     * the image is registered again so the collection indexes it under the new value.
     */
    public void setName(String name) {
        this.getImageCollection().delete(this.getName(), 0);
        this.imageObject.setValue("Name", new PdfName(name));
        this.getImageCollection().register(this);
    }

    /**
     * Captures the old name first, because setName overwrites it. Then every Do operator in the
     * resources' contents that drew the old name is replaced by a Do for the new name. The
     * operator pass is skipped when the collection, its resources or their contents are null.
     */
    public final void rename(String name) {
        String existingName = this.getName();
        this.setName(name);
        if (this.getImageCollection() != null && this.getImageCollection().getResources() != null && this.getImageCollection().getResources().getContents() != null) {
            OperatorCollection operatorCollection = this.getImageCollection().getResources().getContents();
            // Updates are suppressed while operators are swapped and resumed in finally, so an
            // exception in the loop does not leave the collection suppressed.
            operatorCollection.suppressUpdate();

            try {
                for (int i = 1; i <= operatorCollection.size(); ++i) {
                    Operator operator = operatorCollection.get_Item(i);
                    if (ObjectHelper.isInstance(operator, Do.class) && StringHelper.areEqual(ObjectHelper.tryCast(operator, Do.class).getName(), existingName)) {
                        // The replacement reads getName after setName, so it uses the entry's new
                        // value rather than the argument directly.
                        operatorCollection.set_Item(i, new Do(this.getName()));
                    }
                }
            } finally {
                operatorCollection.resumeUpdate();
            }

        }
    }

    /**
     * A missing ImageMask flag counts as false; otherwise the boolean stored in the flag is
     * returned.
     */
    public final boolean isImageMask() {
        return this.getImageEngine().getImageMaskFlag() == null ? false : this.getImageEngine().getImageMaskFlag().getValue();
    }

    /**
     * Same as saveInternal with a JPEG ImageType at the default resolution of 150.
     */
    void saveToStream(Stream stream) {
        this.saveInternal(stream, defaultJpegType());
    }

    /**
     * Renders the whole image into memory first, rewinds, and copies the bytes to the caller in
     * one write. An IOException is logged at INFO and swallowed, and the buffer is closed in every
     * case.
     */
    public void save(OutputStream stream) {
        Stream outStream = new MemoryStream();
        this.saveToStream(outStream);

        try {
            // Rewinds only when the buffer supports seeking, so the copy starts at the first
            // rendered byte.
            if (outStream.canSeek()) {
                outStream.seek(0L, 0);
            }

            byte[] buffer = new byte[outStream.toInputStream().available()];
            outStream.toInputStream().read(buffer);
            stream.write(buffer);
        } catch (IOException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return;
        } finally {
            if (outStream != null) {
                outStream.close();
            }

        }

    }

    /**
     * Renders JPEG at 150. hScale and vScale go to setResolution on the rendered bitmap; they are
     * not used to resize the pixels.
     */
    void saveWithScale(Stream stream, float hScale, float vScale) {
        this.saveWithResolution(stream, defaultJpegType(), 150, hScale, vScale);
    }

    int getMaxSize() {
        return this.maxSize;
    }

    /**
     * Zero disables the limit. Any positive value caps the longer side in saveWithResolution.
     */
    void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Renders a fresh engine at the given resolution while the guard on imageObject's sync root is
     * held. Transparency is requested only when the target format equals the transparent format.
     * When maxSize is set, the longest side is capped and the aspect ratio is kept.
     */
    void saveWithResolution(Stream stream, ImageType imageType, int resolution, float hScale, float vScale) {
        try {
            PdfImage engine = PdfObjectFactory.createImage(this.imageObject.toStream());
            MemoryGuard lock = MemoryGuard.forObject(this.imageObject.getSyncRoot());
            lock.enter();

            try {
                // the guard decides after a memory failure: 1 rethrows, 2 stops, anything else retries
                int retryState;
                // retryState is reset to 2 at the top of each pass, so a successful pass ends the
                // loop. A memory failure repeats the render only when handleFailure returns a
                // value other than 1 or 2.
                do {
                    retryState = 2;
                    try {
                        Bitmap2 bm = engine.toBitmap(this.imageObject.getOwner().getContext(), resolution, imageType.getImageFormat() == ImageFormat.getTransparentFormat());
                        bm.setResolution(hScale, vScale);
                        if (this.getMaxSize() != 0 && (bm.getWidth() > this.getMaxSize() || bm.getHeight() > this.getMaxSize())) {
                            int width;
                            int height;
                            // With maxSize 1000, a 3000x1500 bitmap takes this branch: width 1000,
                            // height 1000*1500/3000 = 500. A 1200x2400 or a square 2000x2000
                            // bitmap goes to the else branch, where the height becomes 1000.
                            // Integer division truncates.
                            if (bm.getWidth() > bm.getHeight() && bm.getWidth() > this.getMaxSize()) {
                                width = this.getMaxSize();
                                height = width * bm.getHeight() / bm.getWidth();
                            } else {
                                height = this.getMaxSize();
                                width = height * bm.getWidth() / bm.getHeight();
                            }

                            // Creates the target through the guard with the same pixel format. The
                            // resolution is applied again because the new bitmap does not inherit
                            // it from the source.
                            Bitmap2 result = MemoryGuard.createBitmap(width, height, bm.getPixelFormat());
                            result.setResolution(hScale, vScale);
                            // Draws the source stretched over the whole target rectangle. The
                            // scaled copy is what gets saved; the full-size render is only read.
                            ImageGraphics.fromImage(result).drawImage(bm, 0, 0, result.getWidth(), result.getHeight());
                            result.save(stream, imageType.getImageFormat());
                        } else {
                            bm.save(stream, imageType.getImageFormat());
                        }
                    } catch (OutOfMemoryException e) {
                        retryState = lock.handleFailure();
                        if (retryState == 1) {
                            throw new RuntimeException(e);
                        }
                    } catch (InsufficientMemoryException e) {
                        retryState = lock.handleFailure();
                        if (retryState == 1) {
                            throw new RuntimeException(e);
                        }
                    }
                } while (retryState != 2);
            } finally {
                // The guard is released in finally whether rendering succeeded, stopped or threw.
                lock.exit();
            }

        } catch (ArgumentException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            throw new NotSupportedException("Not supported image type");
        }
    }

    /**
     * Scale-aware variant of save. It buffers through saveWithScale, then copies, logs and closes
     * exactly like the plain save.
     */
    public void save(OutputStream stream, float hScale, float vScale) {
        Stream outStream = new MemoryStream();
        this.saveWithScale(outStream, hScale, vScale);

        try {
            if (outStream.canSeek()) {
                outStream.seek(0L, 0);
            }

            byte[] buffer = new byte[outStream.toInputStream().available()];
            outStream.toInputStream().read(buffer);
            stream.write(buffer);
        } catch (IOException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return;
        } finally {
            if (outStream != null) {
                outStream.close();
            }

        }

    }

    /**
     * Fixes the resolution at 150 for the chosen type.
     */
    public void saveInternal(Stream stream, ImageType imageType) {
        this.saveInternal(stream, imageType, 150);
    }

    /**
     * Renders in the chosen format at 150. It buffers, copies and swallows IOException like the
     * other save overloads.
     */
    public void save(OutputStream stream, ImageType imageType) {
        Stream outStream = new MemoryStream();
        this.saveInternal(outStream, imageType);

        try {
            if (outStream.canSeek()) {
                outStream.seek(0L, 0);
            }

            byte[] buffer = new byte[outStream.toInputStream().available()];
            outStream.toInputStream().read(buffer);
            stream.write(buffer);
        } catch (IOException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return;
        } finally {
            if (outStream != null) {
                outStream.close();
            }

        }

    }

    /**
     * Leaves imageCollection null. Collection-dependent members must not be used on such an
     * instance.
     */
    public XImage(PdfStream imageObject) {
        this.imageObject = imageObject;
    }

    /**
     * Encodes to JPEG at 150 and decodes the bytes again, so the returned bitmap carries JPEG
     * compression loss. The stream is rewound before decoding.
     */
    public Bitmap2 getImage() {
        MemoryStream stream = new MemoryStream();
        this.saveInternal(stream, ImageType.getJpeg());
        stream.seek(0L, 0);
        return (Bitmap2) Bitmap2.fromStream(stream);
    }

    /**
     * Returns the bytes as stored, still encoded by the stream's filters, in a new array taken
     * from getRawStream.
     */
    public final byte[] getRawImageData() {
        return this.getRawStream().toArray();
    }

    /**
     * The copy is rewound to position 0, so callers read it from the start.
     */
    MemoryStream getRawStream() {
        MemoryStream outStream = new MemoryStream();
        StreamUtils.copy(this.imageObject.getStreamAccessor().getEncodedData(), outStream);
        outStream.seek(0L, 0);
        return outStream;
    }

    public final void addStencilMask(InputStream stream) {
        this.setStencilMask(Stream.fromJava(stream));
    }

    /**
     * Writes the given image as a new stream object through XImageCollection.writeImageStream. The
     * Mask entry then points to it, using the owner's next object number. SMask is removed so that
     * the soft mask no longer applies alongside the new stencil.
     */
    void setStencilMask(Stream stream) {
        PdfFile document = ObjectHelper.tryCast(this.imageObject, PdfFile.class);
        PdfObjectList objects = new PdfObjectList(document);
        XImageCollection.ImageInfo maskInfo = new XImageCollection.ImageInfo();
        XImageCollection.writeImageStream(stream, document, maskInfo, objects);
        PdfReference reference = PdfObjectFactory.createReference(document, document.getOwner().getNextObjectNumber(), 0, objects);
        this.imageObject.setValue("Mask", reference);
        this.imageObject.removeKey("SMask");
    }

    /**
     * JPEG at the caller's resolution.
     */
    public void saveInternal(Stream stream, int resolution) {
        this.saveInternal(stream, defaultJpegType(), resolution);
    }

    /**
     * Resolution-aware save. It buffers, rewinds, copies, logs and closes like the other
     * overloads.
     */
    public void save(OutputStream stream, int resolution) {
        Stream outStream = new MemoryStream();
        this.saveInternal(outStream, resolution);

        try {
            if (outStream.canSeek()) {
                outStream.seek(0L, 0);
            }

            byte[] buffer = new byte[outStream.toInputStream().available()];
            outStream.toInputStream().read(buffer);
            stream.write(buffer);
        } catch (IOException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return;
        } finally {
            if (outStream != null) {
                outStream.close();
            }

        }

    }

    /**
     * BMP rendering at 150 through the shared guarded path in createBitmap.
     */
    final Bitmap2 getBmpBitmap() {
        return this.createBitmap(ImageType.getBmp(), 150);
    }

    /**
     * Caller-chosen type at the fixed resolution of 150.
     */
    final Bitmap2 getBitmap(ImageType requiredImageType) {
        return this.createBitmap(requiredImageType, 150);
    }

    /**
     * bFlag goes straight to toBitmap in the argument position that the other render paths fill
     * from the transparent-format check. The first successful render is returned. Null comes back
     * only when the guard answers 2 after a memory failure.
     */
    Bitmap2 getBitmapFlag(boolean bFlag) {
        try {
            PdfImage engine = PdfObjectFactory.createImage(this.imageObject.toStream());
            MemoryGuard lock = MemoryGuard.forObject(this.imageObject.getSyncRoot());
            lock.enter();

            try {
                int retryState;
                do {
                    try {
                        return engine.toBitmap(this.imageObject.getOwner().getContext(), 150, bFlag);
                    } catch (OutOfMemoryException e) {
                        retryState = lock.handleFailure();
                        if (retryState == 1) {
                            throw new RuntimeException(e);
                        }
                    } catch (InsufficientMemoryException e) {
                        retryState = lock.handleFailure();
                        if (retryState == 1) {
                            throw new RuntimeException(e);
                        }
                    }
                } while (retryState != 2);

                return null;
            } finally {
                lock.exit();
            }
        } catch (ArgumentException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            throw new NotSupportedException("Not supported image type");
        }
    }

    /**
     * Renders, then encodes in the type's own format. The bitmap from createBitmap is not disposed
     * here.
     */
    public void saveInternal(Stream stream, ImageType imageType, int resolution) {
        this.createBitmap(imageType, resolution).save(stream, imageType.getImageFormat());
    }

    /**
     * Same guarded render as saveWithResolution but without resizing or setting a resolution. It
     * returns null when the guard stops the loop before any render succeeded.
     */
    final Bitmap2 createBitmap(final ImageType imageType, final int resolution) {
        try {
            PdfImage engine = PdfObjectFactory.createImage(this.imageObject.toStream());
            Bitmap2 bm = null;
            MemoryGuard lock = MemoryGuard.forObject(this.imageObject.getSyncRoot());
            lock.enter();

            try {
                int retryState;
                do {
                    retryState = 2;
                    try {
                        // Unlike saveWithResolution, the format is compared with equals here
                        // rather than ==.
                        bm = engine.toBitmap(this.imageObject.getOwner().getContext(), resolution, imageType.getImageFormat().equals(ImageFormat.getTransparentFormat()));
                    } catch (OutOfMemoryException e) {
                        retryState = lock.handleFailure();
                        if (retryState == 1) {
                            if (bm != null) {
                                bm.dispose();
                            }

                            throw new RuntimeException(e);
                        }
                    } catch (InsufficientMemoryException e) {
                        retryState = lock.handleFailure();
                        if (retryState == 1) {
                            if (bm != null) {
                                bm.dispose();
                            }

                            throw new RuntimeException(e);
                        }
                    }
                } while (retryState != 2);
            } finally {
                lock.exit();
            }

            return bm;
        } catch (ArgumentException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            throw new NotSupportedException("Not supported image type");
        }
    }

    public void save(OutputStream stream, ImageType imageType, int resolution) {
        Stream outStream = new MemoryStream();
        this.saveInternal(outStream, imageType, resolution);

        try {
            if (outStream.canSeek()) {
                outStream.seek(0L, 0);
            }

            byte[] buffer = new byte[outStream.toInputStream().available()];
            outStream.toInputStream().read(buffer);
            stream.write(buffer);
        } catch (IOException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            return;
        } finally {
            if (outStream != null) {
                outStream.close();
            }

        }

    }

    /**
     * Builds the image from encodedImageStream through toEncodedImage at the given resolution and
     * saves it in the default format. Memory failures are recognised by isMemoryFailure, and other
     * runtime errors are rethrown at once. The outer catch turns any RuntimeException, including
     * those rethrows, into NotSupportedException after logging.
     */
    void saveEncoded(Stream stream, int resolution, Stream encodedImageStream) {
        try {
            PdfImage engine = PdfObjectFactory.createImage(this.imageObject.toStream());
            MemoryGuard lock = MemoryGuard.forObject(this.imageObject.getSyncRoot());
            lock.enter();

            try {
                int retryState;
                do {
                    retryState = 2;
                    try {
                        engine.toEncodedImage(resolution, encodedImageStream).save(stream, ImageFormat.getDefaultFormat());
                    } catch (RuntimeException e) {
                        if (!MemoryGuard.isMemoryFailure(e)) {
                            throw e;
                        }

                        retryState = lock.handleFailure();
                        if (retryState == 1) {
                            throw e;
                        }
                    }
                } while (retryState != 2);
            } finally {
                lock.exit();
            }

        } catch (RuntimeException e) {
            logger.log(Level.INFO, "Exception occur.", e);
            throw new NotSupportedException("Not supported image type");
        }
    }

    /**
     * True only for a stream whose Subtype entry has the name Image. For a non-stream object,
     * false comes back before any entry is read.
     */
    public static boolean isImage(PdfObject object) {
        return object.toStream() == null ? false : object.toStream().hasKey("Subtype") && "Image".equals(object.toStream().getEntry("Subtype").toName().getName());
    }

    /**
     * Encodes the bitmap losslessly into memory and reloads it as a raster image registered with
     * the owning document. Pixel data is cached if needed, Otsu binarization is applied, and the
     * re-encoded result is wrapped in a new Bitmap2. The raster image is closed and the first
     * buffer disposed in finally blocks; memStream1 passes to the result.
     */
    private Bitmap2 binarizeBitmap(Bitmap2 bm) {
        MemoryStream memStream = new MemoryStream();

        Bitmap2 result;
        try {
            bm.save(memStream, ImageFormat.getLosslessFormat());
            // Rewinds after saving so Image.load reads from the first encoded byte.
            memStream.setPosition(0L);
            Image image = Image.load(memStream.toInputStream());

            try {
                ImageInitializer.initialize(image);
                ((ADocument) this.getImageCollection().getResources().getDocument()).trackImage(image);
                RasterImage rasterImage = (RasterImage) image;
                // Caches pixel data before binarizeOtsu, which operates on the loaded pixels.
                if (!rasterImage.isCached()) {
                    rasterImage.cacheData();
                }

                rasterImage.binarizeOtsu();
                MemoryStream memStream1 = new MemoryStream();
                rasterImage.save(memStream1.toOutputStream());
                result = new Bitmap2(memStream1);
            } finally {
                image.close();
            }
        } finally {
            if (memStream != null) {
                memStream.dispose();
            }

        }

        return result;
    }

    /**
     * Renders PNG at 150, rewinds, and passes the bytes to toBitmapFromStream, which grayscales
     * them and re-encodes the result into a Bitmap2.
     */
    private Bitmap2 getPngBitmap() {
        MemoryStream memStream = new MemoryStream();
        this.saveInternal(memStream, ImageType.getPng());
        memStream.seek(0L, 0);
        return toBitmapFromStream(memStream);
    }

    /**
     * Same PNG rendering as getPngBitmap. The result is the custom size-plus-pixel layout of
     * toArgbStream, not an image file.
     */
    final Stream getPngStream() {
        MemoryStream memStream = new MemoryStream();
        this.saveInternal(memStream, ImageType.getPng());
        memStream.seek(0L, 0);
        return toArgbStream(memStream);
    }

    /**
     * The grayscaled raster is saved into a fresh buffer owned by the returned bitmap. The raster
     * is disposed in finally even when saving fails.
     */
    static Bitmap2 toBitmapFromStream(Stream imageStream) {
        RasterImage rasterImage = loadGrayscaleImage(imageStream);

        Bitmap2 result;
        try {
            MemoryStream memStream = new MemoryStream();
            rasterImage.save(memStream.toOutputStream());
            result = new Bitmap2(memStream);
        } finally {
            if (rasterImage != null) {
                rasterImage.dispose();
            }

        }

        return result;
    }

    /**
     * Produces a custom layout: the width and height as BitConverter bytes, then two bytes per
     * pixel read row by row from loadArgb32Pixels. For a 3x2 image that is the header followed by
     * 6*2 = 12 pixel bytes. The stream is returned without being rewound.
     */
    private static Stream toArgbStream(Stream imageStream) {
        RasterImage rasterImage = loadGrayscaleImage(imageStream);

        MemoryStream result;
        try {
            MemoryStream memStream = new MemoryStream();
            int[] pixels = rasterImage.loadArgb32Pixels(new Rectangle(0, 0, rasterImage.getWidth(), rasterImage.getHeight()));
            // The array length of the width bytes is reused as the write length for the height, so
            // both header fields take the same number of bytes.
            byte[] lengths = BitConverter.getBytes(rasterImage.getWidth());
            memStream.write(lengths, 0, lengths.length);
            memStream.write(BitConverter.getBytes(rasterImage.getHeight()), 0, lengths.length);

            // each pixel is written as two bytes taken from its 32-bit value
            for (int pixel : pixels) {
                byte[] bPixel = BitConverter.getBytes(pixel);
                // For each pixel, the byte at index 3 of its array is written first, then the byte
                // at index 0. The two middle bytes are not written.
                memStream.writeByte(bPixel[3]);
                memStream.writeByte(bPixel[0]);
            }

            result = memStream;
        } finally {
            if (rasterImage != null) {
                rasterImage.dispose();
            }

        }

        return result;
    }

    /**
     * Uses the raster loader when canLoad accepts the bytes. Otherwise the bytes are decoded with
     * NativeImage, re-encoded in the default format and loaded from that. Either way the image is
     * cached if needed and converted to grayscale in place; the caller owns the returned raster
     * and must dispose it.
     */
    private static RasterImage loadGrayscaleImage(Stream imageStream) {
        InputStream is = imageStream.toInputStream();
        // Rewinds before probing and again before loading, so each read starts at offset 0.
        imageStream.setPosition(0L);
        Image image;
        if (Image.canLoad(is)) {
            imageStream.setPosition(0L);
            image = Image.load(is);
            ImageInitializer.initialize(image);
        } else {
            NativeImage nativeImage = NativeImage.fromStream(imageStream);

            try {
                MemoryStream memStream = new MemoryStream();
                nativeImage.save(memStream, ImageFormat.getDefaultFormat());
                memStream.seek(0L, 0);
                image = Image.load(memStream.toInputStream());
                ImageInitializer.initialize(image);
            } finally {
                if (nativeImage != null) {
                    // The intermediate NativeImage is disposed once its re-encoded copy has been
                    // loaded, even if loading fails.
                    nativeImage.dispose();
                }

            }
        }

        RasterImage rasterImage = (RasterImage) image;
        if (!rasterImage.isCached()) {
            rasterImage.cacheData();
        }

        rasterImage.grayscale();
        return rasterImage;
    }

    /**
     * Five listed pixel-format codes go to the raw-buffer scan; any other format is read pixel by
     * pixel. A pixel counts as dark when any of red, green or blue is below the threshold,
     * compared unsigned via & 255. For example, threshold (byte) 200 is 200 after masking, so the
     * colour (250, 199, 255) is dark because 199 < 200.
     */
    static boolean hasDarkPixels(Bitmap2 bm, byte threshold) {
        switch (bm.getPixelFormat()) {
            case 137224:
            case 139273:
            case 925707:
            case 2097152:
            case 2498570:
                return hasDarkPixelsRaw(bm, threshold);
            default:
                for (int x = 0; x < bm.getWidth(); ++x) {
                    for (int y = 0; y < bm.getHeight(); ++y) {
                        try {
                            Color2 color = bm.getPixel(x, y).getColor();
                            if ((color.getRed() & 255) < (threshold & 255) || (color.getGreen() & 255) < (threshold & 255) || (color.getBlue() & 255) < (threshold & 255)) {
                                return true;
                            }
                        } catch (RuntimeException e) {
                            // Any exception while reading a pixel ends the scan with false rather
                            // than propagating.
                            logger.log(Level.INFO, "Exception occur.", e);
                            return false;
                        }
                    }
                }

                return false;
        }
    }

    /**
     * Locks the whole bitmap and copies stride*height bytes. The first three bytes of each pixel
     * are tested, stepping by the bytes per pixel; 32 bits gives a step of 4. Bytes between
     * width*bytesPerPixel and the stride in each row are not examined. A runtime error returns
     * false.
     */
    static boolean hasDarkPixelsRaw(Bitmap2 bm, byte threshold) {
        int w = bm.getWidth();
        int h = bm.getHeight();
        boolean isDarkColor = false;

        try {
            PixelBuffer pixels = bm.lockBits(new RectangleI(0, 0, w, h), 3, bm.getPixelFormat());
            int bytesPerPixel = NativeImage.getBitsPerPixel(bm.getPixelFormat()) / 8;
            byte[] buffer = new byte[pixels.getStride() * h];
            Marshal.copy(pixels.getScan0(), buffer, 0, buffer.length);
            int numRows = pixels.getHeight();
            int bytesInRow = pixels.getWidth() * bytesPerPixel;

            // The outer condition stops scanning further rows as soon as the inner loop has found
            // a dark pixel.
            for (int y = 0; !isDarkColor && y < numRows; ++y) {
                int rowStart = y * pixels.getStride();

                for (int x = 0; x < bytesInRow; x += bytesPerPixel) {
                    if ((buffer[rowStart + x] & 255) < (threshold & 255) || (buffer[rowStart + x + 1] & 255) < (threshold & 255) || (buffer[rowStart + x + 2] & 255) < (threshold & 255)) {
                        isDarkColor = true;
                        break;
                    }
                }
            }

            bm.unlockBits(pixels);
            return isDarkColor;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Renders PNG at 150, classifies the pixels, and disposes the bitmap in finally even when
     * classification throws.
     */
    public ColorType getColorType() {
        Bitmap2 bm = this.createBitmap(ImageType.getPng(), 150);

        ColorType result;
        try {
            result = classifyColorType(bm);
        } finally {
            if (bm != null) {
                bm.dispose();
            }

        }

        return result;
    }

    /**
     * Converts the BufferedImage to a Bitmap2 and runs the same classification as getColorType.
     */
    public static ColorType detectColorType(BufferedImage img) {
        return classifyColorType(Bitmap2.fromBufferedImage(img));
    }

    /**
     * Three pixel-format codes select raw-buffer readers. Any other format goes through the
     * per-pixel getPixel scan in detectGenericType.
     */
    static ColorType classifyColorType(Bitmap2 bm) {
        ColorType result = ColorType.Undefined;
        if (bm.getPixelFormat() == 196865) {
            result = detectMonochromeType(bm);
        } else if (bm.getPixelFormat() == 198659) {
            result = detectPaletteType(bm);
        } else if (bm.getPixelFormat() == 2498570) {
            result = detectArgbType(bm);
        } else {
            result = detectGenericType(bm);
        }

        return result;
    }

    /**
     * Merges each pixel's colour type into the running result, row by row. Both loops stop as soon
     * as the merged value is 0, so that value ends the scan early.
     */
    private static ColorType detectGenericType(Bitmap2 bm) {
        ColorType result = ColorType.Undefined;

        for (int row = 0; row < bm.getSize().getHeight(); ++row) {
            for (int col = 0; col < bm.getSize().getWidth(); ++col) {
                result = ColorTypeDetector.merge(result, ColorTypeDetector.getColorType(ColorTypeDetector.toColor(bm.getPixel(col, row).getColor())));
                if (result.getValue() == 0) {
                    break;
                }
            }

            if (result.getValue() == 0) {
                break;
            }
        }

        return result;
    }

    /**
     * Treats each row as packed bits, with the rounded-up width/8 bytes at stride offsets. A byte
     * other than 255 means a 0 bit is present, counted as black and mapped to palette entry 0. A
     * byte other than 0 means a 1 bit is present, mapped to palette entry 1.
     */
    private static ColorType detectMonochromeType(Bitmap2 bm) {
        ColorType result = ColorType.Undefined;
        byte[][] rawImage = new byte[1][];
        PixelBuffer pixels = readPixels(bm, 3, rawImage);
        // diff is the number of pixels in the last, partial byte of a row. For width 10, diff is 2
        // and the byte index is 10/8 = 1, so paddingMasks[1] = 63 ORs in the six low bits.
        int diff = pixels.getWidth() % 8;
        int lastByte;
        if (diff != 0) {
            // This patch touches one byte per row at offset width / 8, and only when its top bit
            // is set.
            lastByte = bm.getSize().getWidth() / 8;
            byte[] paddingMasks = new byte[]{127, 63, 31, 15, 7, 3, 1};
            for (int row = 0; row < bm.getSize().getHeight(); ++row) {
                int idx = row * pixels.getStride() + lastByte;
                if ((rawImage[0][idx] & 255) >> 7 != 0) {
                    // set the padding bits after the last pixel of the row
                    rawImage[0][idx] = (byte) (rawImage[0][idx] & 255 | paddingMasks[diff - 1]);
                }
            }
        }

        // Seeds both flags from the very first byte. The row loop ends early once both kinds have
        // been seen.
        boolean blackFound = (rawImage[0][0] & 255) != 255;
        boolean whiteFound = (rawImage[0][0] & 255) != 0;

        // Recomputed as the rounded-up byte count per row. Width 10 gives 1, then 2 because 10 % 8
        // is not 0.
        lastByte = bm.getSize().getWidth() / 8;
        if (bm.getSize().getWidth() % 8 != 0) {
            ++lastByte;
        }

        for (int row = 0; row < bm.getSize().getHeight() && (!blackFound || !whiteFound); ++row) {
            int i = row * pixels.getStride();

            for (int col = 0; col < lastByte; ++i) {
                blackFound = blackFound || (rawImage[0][i] & 255) != 255;
                whiteFound = whiteFound || rawImage[0][i] != 0;
                ++col;
            }
        }

        if (blackFound) {
            result = ColorTypeDetector.merge(result, ColorTypeDetector.getColorType(ColorTypeDetector.toColor(bm.getPalette().getEntries()[0])));
        }

        if (whiteFound) {
            result = ColorTypeDetector.merge(result, ColorTypeDetector.getColorType(ColorTypeDetector.toColor(bm.getPalette().getEntries()[1])));
        }

        // The lock is released only after both palette lookups. A failure before this point leaves
        // the bitmap locked.
        bm.unlockBits(pixels);
        return result;
    }

    /**
     * Marks each palette index used, one byte per pixel, row by row. Before each row it checks
     * whether all 256 indices are already marked and stops if so. Then the colour types of the
     * used palette entries are merged in index order, stopping at Rgb.
     */
    private static ColorType detectPaletteType(Bitmap2 bm) {
        ColorType result = ColorType.Undefined;
        byte[][] rawImage = new byte[1][];
        PixelBuffer pixels = readPixels(bm, 3, rawImage);
        boolean[] uniqueIndices = new boolean[256];

        for (int j = 0; j < bm.getSize().getHeight(); ++j) {
            boolean bFound = true;

            int i;
            for (i = 0; i < uniqueIndices.length; ++i) {
                if (!uniqueIndices[i]) {
                    bFound = false;
                    break;
                }
            }

            if (bFound) {
                break;
            }

            // i is reused here as the byte offset of the row start and advances one byte per
            // column.
            i = j * pixels.getStride();

            for (int col = 0; col < bm.getSize().getWidth(); ++i) {
                uniqueIndices[rawImage[0][i] & 255] = true;
                ++col;
            }
        }

        bm.unlockBits(pixels);

        for (int i = 0; i < uniqueIndices.length; ++i) {
            if (uniqueIndices[i]) {
                result = ColorTypeDetector.merge(result, ColorTypeDetector.getColorType(ColorTypeDetector.toColor(bm.getPalette().getEntries()[i])));
                if (result == ColorType.Rgb) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Locks the full bitmap and copies stride*height bytes into rawImage[0]; the one-element array
     * carries that copy back to the caller. The caller must call unlockBits on the returned
     * buffer.
     */
    private static PixelBuffer readPixels(Bitmap2 bm, int accessFlag, byte[][] rawImage) {
        PixelBuffer pixels = bm.lockBits(new RectangleI(0, 0, bm.getWidth(), bm.getHeight()), accessFlag, bm.getPixelFormat());
        rawImage[0] = new byte[pixels.getStride() * bm.getHeight()];
        Marshal.copy(pixels.getScan0(), rawImage[0], 0, rawImage[0].length);
        return pixels;
    }

    /**
     * Reads 4 bytes per pixel at offset y*stride + x*4. Color.fromArgb gets the byte at index 3 as
     * its first argument and the bytes at 0, 1 and 2 after it. The scan stops after the row in
     * which the result becomes Rgb.
     */
    private static ColorType detectArgbType(Bitmap2 bm) {
        ColorType result = ColorType.Undefined;
        byte[][] rawImage = new byte[1][];
        PixelBuffer pixels = readPixels(bm, 3, rawImage);

        for (int y = 0; y < bm.getHeight(); ++y) {
            for (int x = 0; x < bm.getWidth(); ++x) {
                int i = y * pixels.getStride() + x * 4;
                result = ColorTypeDetector.merge(result, ColorTypeDetector.getColorType(Color.fromArgb(rawImage[0][i + 3] & 255, rawImage[0][i + 0] & 255, rawImage[0][i + 1] & 255, rawImage[0][i + 2] & 255)));
            }

            if (result == ColorType.Rgb) {
                break;
            }
        }

        bm.unlockBits(pixels);
        return result;
    }

    /**
     * Reference of the image stream. It can be null, which isTheSameObject checks for.
     */
    PdfReference getPdfObject() {
        return this.imageObject.getReference();
    }

    /**
     * Two wrappers are the same object when both references exist, share the same owner instance
     * and have the same object number. No other field of the reference is compared, and any null
     * gives false.
     */
    public boolean isTheSameObject(XImage image) {
        if (this.imageObject != null && image.imageObject != null) {
            if (this.getPdfObject() != null && image.getPdfObject() != null) {
                return this.getPdfObject().getOwner() == image.getPdfObject().getOwner() ? this.getPdfObject().getObjectNumber() == image.getPdfObject().getObjectNumber() : false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Sum of the pairwise absolute differences between blue, green and red, so any grey gives 0.
     * Example for r, g, b = 200, 100, 50: |50-100| + |100-200| + |200-50| = 50 + 100 + 150 = 300.
     */
    static int colorDistance(Color2 color) {
        return MathHelper.abs(ObjectHelper.convertToInt(color.getBlue(), 6) - ObjectHelper.convertToInt(color.getGreen(), 6)) + MathHelper.abs(ObjectHelper.convertToInt(color.getGreen(), 6) - ObjectHelper.convertToInt(color.getRed(), 6)) + MathHelper.abs(ObjectHelper.convertToInt(color.getRed(), 6) - ObjectHelper.convertToInt(color.getBlue(), 6));
    }

    /**
     * Asks the collection for this image's name. Without a collection it returns
     * StringHelper.Empty rather than null.
     */
    public String getNameInCollection() {
        return this.imageCollection == null ? StringHelper.Empty : this.imageCollection.getImageName(this);
    }

    /**
     * Built once by walking every key of the image dictionary, then cached. ColorSpace takes a
     * name's text, the first element of the first array among a dictionary's values, or the first
     * element of an array behind a reference. Name-valued Type, Subtype, Filter and Name are
     * copied as text. Number-valued Length, Width, Height and BitsPerComponent are copied as
     * longs. Other keys and types are ignored.
     */
    public RawParameters getRawParameters() {
        if (this.rawParameters == null) {
            RawParameters parameters = new RawParameters();
            Iterator iterator = this.imageObject.getKeys().iterator();
            while (iterator.hasNext()) {
                String child = (String) iterator.next();
                if ("ColorSpace".equals(child)) {
                    PdfObject colorSpaceObj = this.imageObject.getValue(child);
                    if (colorSpaceObj.isName()) {
                        parameters.setColorSpace(this.imageObject.getValue(child).toString());
                        continue;
                    }
                    if (colorSpaceObj.isDictionary()) {
                        Iterator entries = colorSpaceObj.toDictionary().iterator();
                        while (entries.hasNext()) {
                            // Each dictionary value is tried as an array. The first element of an
                            // array found becomes the colour space.
                            PdfArray array = ((PdfObject) ((KeyValuePair) entries.next()).getValue()).toPdfArray();
                            if (array != null) {
                                PdfObject colorSpaceItem = (PdfObject) array.getElements().get_Item(0);
                                if (colorSpaceItem != null) {
                                    parameters.setColorSpace(colorSpaceItem.toName().getName());
                                }
                            }
                            if (parameters.getColorSpace() != null) {
                                break;
                            }
                        }
                        continue;
                    }
                    if (colorSpaceObj.isReference()) {
                        PdfObject target = colorSpaceObj.toReference().getTarget();
                        if (target.isArray()) {
                            target.toPdfArray().get(0).toName();
                            parameters.setColorSpace(target.toPdfArray().get(0).toName().toString());
                        }
                    }
                    continue;
                }
                if (this.imageObject.getValue(child).isName()) {
                    if ("Type".equals(child)) {
                        parameters.setType(this.imageObject.getValue(child).toString());
                        continue;
                    }
                    if ("Subtype".equals(child)) {
                        parameters.setSubtype(this.imageObject.getValue(child).toString());
                        continue;
                    }
                    if ("Filter".equals(child)) {
                        parameters.setFilter(this.imageObject.getValue(child).toString());
                        continue;
                    }
                    if ("Name".equals(child)) {
                        parameters.setName(this.imageObject.getValue(child).toString());
                    }
                    continue;
                }
                if (this.imageObject.getValue(child).isNumber()) {
                    if ("Length".equals(child)) {
                        parameters.setLength(this.imageObject.getValue(child).toNumber().getLongValue());
                        continue;
                    }
                    if ("Width".equals(child)) {
                        parameters.setWidth(this.imageObject.getValue(child).toNumber().getLongValue());
                        continue;
                    }
                    if ("Height".equals(child)) {
                        parameters.setHeight(this.imageObject.getValue(child).toNumber().getLongValue());
                        continue;
                    }
                    if ("BitsPerComponent".equals(child)) {
                        parameters.setBitsPerComponent(this.imageObject.getValue(child).toNumber().getLongValue());
                    }
                    continue;
                }
                // From a dictionary, name and number entries become strings under their own keys.
                // From an array, name elements are stored under the key Name, so a later one
                // replaces an earlier one. Dictionary elements are flattened into the same map, so
                // equal keys in two dictionaries keep the last value.
                if ("DecodeParms".equals(child)) {
                    // The map is created whenever DecodeParms exists. toString therefore prints a
                    // DecodeParms block even if no entries qualified.
                    parameters.setDecodeParms(new HashMap<>());
                    if (this.imageObject.getValue(child).isDictionary()) {
                        PdfDictionary dictionaryObj = this.imageObject.getValue(child).toDictionary();
                        if (dictionaryObj != null) {
                            Iterator keys = dictionaryObj.getKeys().iterator();
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                if (dictionaryObj.getEntry(key).isName()) {
                                    parameters.getDecodeParms().put(key, dictionaryObj.getEntry(key).toName().toString());
                                    continue;
                                }
                                if (dictionaryObj.getEntry(key).isNumber()) {
                                    parameters.getDecodeParms().put(key, dictionaryObj.getEntry(key).toNumber().toString());
                                }
                            }
                        }
                    }
                    if (this.imageObject.getValue(child).isArray()) {
                        PdfArray array = this.imageObject.getValue(child).toPdfArray();
                        if (array != null) {
                            Iterator elements = array.getElements().iterator();
                            while (elements.hasNext()) {
                                PdfObject obj = (PdfObject) elements.next();
                                if (obj.isName()) {
                                    NamePrimitive objectName = obj.toName();
                                    parameters.getDecodeParms().put("Name", objectName.getName());
                                    continue;
                                }
                                if (obj.isDictionary()) {
                                    PdfDictionary dictionaryObj = obj.toDictionary();
                                    if (dictionaryObj != null) {
                                        Iterator keys = dictionaryObj.getKeys().iterator();
                                        while (keys.hasNext()) {
                                            String key = (String) keys.next();
                                            if (dictionaryObj.getEntry(key).isName()) {
                                                parameters.getDecodeParms().put(key, dictionaryObj.getEntry(key).toName().toString());
                                                continue;
                                            }
                                            if (dictionaryObj.getEntry(key).isNumber()) {
                                                parameters.getDecodeParms().put(key, dictionaryObj.getEntry(key).toNumber().toString());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            this.rawParameters = parameters;
        }

        return this.rawParameters;
    }

    /**
     * Omits string fields that are null and numeric fields still at -1, the unset default in
     * RawParameters. Every other field is written as key=value followed by a semicolon and space.
     */
    @Override
    public String toString() {
        RawParameters parameters = this.getRawParameters();
        StringBuilder sb = new StringBuilder();
        sb.append("XImage{");
        if (parameters.getType() != null) {
            sb.append("Type").append("=").append(parameters.getType()).append("; ");
        }

        if (parameters.getSubtype() != null) {
            sb.append("Subtype").append("=").append(parameters.getSubtype()).append("; ");
        }

        if (parameters.getLength() != -1L) {
            sb.append("Length").append("=").append(parameters.getLength()).append("; ");
        }

        if (parameters.getFilter() != null) {
            sb.append("Filter").append("=").append(parameters.getFilter()).append("; ");
        }

        if (parameters.getName() != null) {
            sb.append("Name").append("=").append(parameters.getName()).append("; ");
        }

        if (parameters.getBitsPerComponent() != -1L) {
            sb.append("BitsPerComponent").append("=").append(parameters.getBitsPerComponent()).append("; ");
        }

        if (parameters.getWidth() != -1L) {
            sb.append("Width").append("=").append(parameters.getWidth()).append("; ");
        }

        if (parameters.getHeight() != -1L) {
            sb.append("Height").append("=").append(parameters.getHeight()).append("; ");
        }

        if (parameters.getDecodeParms() != null) {
            sb.append("DecodeParms{");
            Iterator iterator = parameters.getDecodeParms().keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                sb.append(key).append("=").append((String) parameters.getDecodeParms().get(key)).append("; ");
            }

            // Replaces the trailing semicolon and space of the last pair with the closing brace.
            // Entries K=-1 and Columns=1728 give DecodeParms{K=-1; Columns=1728}, in whatever
            // order the HashMap iterates.
            sb.replace(sb.length() - 2, sb.length(), "}");
        }

        sb.append('}');
        return sb.toString();
    }

    /**
     * A MemoryStream's content is taken with toArray. For any other stream, its length is
     * converted to int and read once into a new array from the stream's current position.
     */
    public byte[] getRawBytes() {
        byte[] result = null;
        Stream imgStream = this.imageObject.getStreamAccessor().getEncodedData();
        if (ObjectHelper.isInstance(imgStream, MemoryStream.class)) {
            result = ObjectHelper.tryCast(imgStream, MemoryStream.class).toArray();
        } else {
            int length = ObjectHelper.convertToInt(imgStream.getLength(), 11);
            result = new byte[length];
            imgStream.read(result, 0, length);
        }

        return result;
    }

    /**
     * Exposes the still-encoded stream data as a Java InputStream.
     */
    public InputStream toStream() {
        return Stream.toJava(this.getRawStreamInternal());
    }

    /**
     * Encoded, not decoded, data of the stream, as also used by getRawStream and getRawBytes.
     */
    Stream getRawStreamInternal() {
        return this.imageObject.toStream().getStreamAccessor().getEncodedData();
    }

    /**
     * Parses the Metadata stream's decoded XMP only on first use, and only when the entry resolves
     * to a stream. The result is tracked by the owning document and cached. It returns null when
     * there is no such stream.
     */
    private Metadata loadMetadata() {
        if (this.metadata == null && this.imageObject.hasKey("Metadata") && this.imageObject.getValue("Metadata").toStream() != null) {
            Stream mdStream = this.imageObject.getValue("Metadata").toStream().getStreamAccessor().getDecodedData();
            // Rewinds the decoded data before XmpPacket parses it.
            mdStream.seek(0L, 0);
            XmpPacket xmlMp = new XmpPacket(mdStream);
            this.metadata = new Metadata(xmlMp, this.getPdfObject());
            ((ADocument) this.imageCollection.getResources().getDocument()).trackMetadata(this.metadata);
        }

        return this.metadata;
    }

    /**
     * Writes the cached metadata back. An existing Metadata stream behind the reference is reused.
     * A reference that does not resolve to a stream is unregistered and a new stream is created.
     * Metadata then points at the stream, marked with Type Metadata and Subtype XML. this.metadata
     * must already be loaded, because it is dereferenced unconditionally.
     */
    final void saveMetadata() {
        PdfReference mdObjRef = null;
        PdfStream mdObj = null;
        if (this.imageObject.toDictionary().hasKey("Metadata")) {
            mdObjRef = this.imageObject.toDictionary().getEntry("Metadata").toReference();
            if (mdObjRef != null) {
                mdObj = mdObjRef.toStream();
                if (mdObj == null) {
                    this.getPdfObject().getOwner().unregister(mdObjRef);
                }
            }
        }

        MemoryStream stream = new MemoryStream();
        // The XMP packet is serialized into memory before deciding whether to create a new stream
        // or refill the existing one.
        this.metadata.getXmpPacket().save(stream, 0);
        if (mdObj == null) {
            mdObj = PdfObjectFactory.createStream(ObjectHelper.tryCast(this.getPdfObject(), PdfFile.class), 0, stream.toArray(), true);
        } else {
            StreamFilter filter = FilterFactory.create(0);
            FilterRegistry.get(0);
            DictionaryValues dictionaryVals = new DictionaryValues((PdfFile) ObjectHelper.tryCast(mdObj, PdfFile.class));
            mdObj.getStreamAccessor().setData(filter, dictionaryVals, stream);
        }

        // The entry is set after the stream exists, so a newly created stream is also linked from
        // the image dictionary.
        this.getPdfObject().toDictionary().addValue("Metadata", mdObj.getIndirectReference());
        mdObj.setValue("Type", new PdfName("Metadata"));
        mdObj.setValue("Subtype", new PdfName("XML"));
    }

    /**
     * Java copy of the texts collected by getAlternativeTexts for the given page.
     */
    public final List<String> getAlternativeText(Page page) {
        return GenericList.toJava(this.getAlternativeTexts(page));
    }

    /**
     * Keeps the Alt text of structure elements whose Type text equals StructElem. Null or empty
     * Alt values are dropped. Duplicates from several marked sequences are kept in the order the
     * elements were found.
     */
    GenericList<String> getAlternativeTexts(Page page) {
        GenericList structElems = this.findStructElements(page);
        GenericList alternativeTexts = new GenericList<>();
        if (structElems != null && structElems.size() > 0) {
            Iterator iterator = structElems.iterator();

            while (iterator.hasNext()) {
                PdfDictionary structElem = (PdfDictionary) iterator.next();
                if (structElem.hasKey("Type") && "StructElem".equals(structElem.getEntry("Type").toString()) && structElem.hasKey("Alt")) {
                    String altString = structElem.getEntry("Alt").toString();
                    if (!StringHelper.isNullOrEmpty(altString)) {
                        alternativeTexts.addItem(altString);
                    }
                }
            }
        }

        return alternativeTexts;
    }

    /**
     * Finds the MCIDs of marked content for this image's collection name on the page, then
     * resolves each through the document's parent tree. Unresolved ids are skipped. An empty list
     * comes back when there is no collection, no MCID or no parent tree.
     */
    private GenericList<PdfDictionary> findStructElements(Page page) {
        XImageCollection imageCollection = this.getImageCollection();
        GenericList result = new GenericList<>();
        if (imageCollection != null) {
            GenericList marks = MarkedContentHelper.findMarkedContentIds(page, imageCollection.getImageName(this));
            ParentTree orderNumber = page.getEnginePage().getEngineDocument().getParentTree();
            if (marks.size() > 0 && orderNumber != null) {
                Iterator iterator = marks.iterator();

                while (iterator.hasNext()) {
                    int mcid = ObjectHelper.unboxValue(iterator.next(), int.class).intValue();
                    PdfDictionary structElem = StructureHelper.findStructElement(page.document, orderNumber, Integer.valueOf(mcid));
                    if (structElem != null) {
                        result.addItem(structElem);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Chooses by the number of MCIDs found for the image name. With none, a new MCID is allocated,
     * marked-content operators are inserted after the first Do for the image, and a Figure is
     * added. With one, the Alt of the matching element is set, or a Figure is added for that MCID.
     * Two or more MCIDs, or a missing collection, return false.
     */
    public final boolean trySetAlternativeText(String alternativeText, Page page) {
        XImageCollection imageCollection = this.getImageCollection();
        ParentTree orderNumberObject = page.getEnginePage().getEngineDocument().getParentTree();
        if (imageCollection != null) {
            String imageName = imageCollection.getImageName(this);
            GenericList marks = StructureHelper.findMcids(page, imageName);
            // The Alt value is built once, up front, as a PDF string tied to this image's
            // reference. Only the single-MCID branch uses it.
            PdfString altNumString = new PdfString(this.getPdfObject(), alternativeText, 13);
            int measureMark;
            switch (marks.size()) {
                case 0: {
                    StructTreeRootElement structTreeRoot = page.document.getTaggedContent().getStructTreeRootElement();
                    // The new MCID is one above the largest used in either the page content or the
                    // page's structure elements. Content up to 4 and a tree up to 6 give max(4, 6)
                    // + 1 = 7.
                    measureMark = MathHelper.max(MarkedContentHelper.getMaxMcid(page.getContents()),
                            MarkedContentHelper.getMaxStructureMcid(structTreeRoot.getAllElements(), page.getEnginePage().getObjectNumber())) + 1;
                    for (int openMeasureOpIndex = 0; openMeasureOpIndex < page.getContents().getOperators().size(); ++openMeasureOpIndex) {
                        Do doOperator = ObjectHelper.tryCast(page.getContents().getOperators().get_Item(openMeasureOpIndex), Do.class);
                        if (doOperator != null && StringHelper.areEqual(doOperator.getName(), imageName)) {
                            // wrap the image drawing operator into a marked content sequence
                            Dictionary measureProp = new Dictionary<>();
                            measureProp.addItem("MCID", new OperandValue(measureMark));
                            page.getContents().insert(openMeasureOpIndex + 1, new BDC("Figure", new OperandValue(measureProp)));
                            page.getContents().insert(openMeasureOpIndex + 3, new EMC());
                            page.getContents().setChanged(true);
                            // Only the first matching Do gets the marked-content operators. The
                            // method returns right after adding the Figure element.
                            StructureHelper.addFigure(alternativeText, page, measureMark);
                            return true;
                        }
                    }

                    // When no Do on the page draws this image, a Figure with the new MCID is still
                    // added, but no operators are inserted.
                    StructureHelper.addFigure(alternativeText, page, measureMark);
                    return true;
                }
                case 1: {
                    // Looks up the single MCID in the parent tree. An existing element gets only
                    // its Alt entry replaced; nothing else changes.
                    PdfDictionary figureStructElem = StructureHelper.findStructElement(page.document, orderNumberObject, (Integer) marks.get_Item(0));
                    if (figureStructElem != null) {
                        figureStructElem.setValue("Alt", altNumString);
                        return true;
                    }

                    // No element for that MCID yet, so execution leaves the switch and adds a
                    // Figure that reuses the existing MCID.
                    measureMark = (Integer) marks.get_Item(0);
                    break;
                }
                default:
                    return false;
            }

            StructureHelper.addFigure(alternativeText, page, measureMark);
            return true;
        }

        return false;
    }

    /**
     * Loads lazily on the first call and returns the same cached object afterwards, or null
     * without a Metadata stream.
     */
    public final Metadata getMetadata() {
        return this.loadMetadata();
    }

    /**
     * Plain holder filled only by getRawParameters, since its constructor is private and reachable
     * only from XImage. Strings start empty, numbers start at -1 to mean the value is not present,
     * and decodeParms stays null unless a DecodeParms entry exists.
     */
    public static class RawParameters {
        private String type = "";
        private String subtype = "";
        private String colorSpace = "";
        private long length = -1L;
        private String filter = "";
        private String name = "";
        private long bitsPerComponent = -1L;
        private long width = -1L;
        private long height = -1L;
        private HashMap<String, String> decodeParms;

        private RawParameters() {
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubtype() {
            return this.subtype;
        }

        public void setSubtype(String subtype) {
            this.subtype = subtype;
        }

        public String getColorSpace() {
            return this.colorSpace;
        }

        public void setColorSpace(String colorSpace) {
            this.colorSpace = colorSpace;
        }

        public long getLength() {
            return this.length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public String getFilter() {
            return this.filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getBitsPerComponent() {
            return this.bitsPerComponent;
        }

        public void setBitsPerComponent(long bitsPerComponent) {
            this.bitsPerComponent = bitsPerComponent;
        }

        public long getWidth() {
            return this.width;
        }

        public void setWidth(long width) {
            this.width = width;
        }

        public long getHeight() {
            return this.height;
        }

        public void setHeight(long height) {
            this.height = height;
        }

        public HashMap<String, String> getDecodeParms() {
            return this.decodeParms;
        }

        public void setDecodeParms(HashMap<String, String> decodeParms) {
            this.decodeParms = decodeParms;
        }
    }
}
