/*
 * Handles the operator that closes an inline image, whose single operand holds the sample bytes
 * while the dictionary comes from the begin operator left on top of the context's operator stack.
 * createImage merges the two into a new image stream registered in a chosen document. apply
 * renders that stream, reusing the raster and scale from the shared image cache when an entry for
 * the same source exists, and otherwise renders, builds and caches them. Both paths then draw the
 * raster and record the scale in the image state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.inlineimage;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.internal.collections.FieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.raster.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.caching.CacheManager;
import com.belvovio.merger.internal.c.a.pd.internal.logging.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.processing.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.IndexedColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.imagecache.ImageCacheEntry;
import com.belvovio.merger.internal.c.a.pd.internal.imagecache.ImageSource;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.NamedOperand;
import com.belvovio.merger.internal.c.a.pd.internal.handlers.OperatorBase;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.ImageRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.SlotBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.XfaPdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfDocumentImpl;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfImageStream;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.factories.OperandFactory;
import com.belvovio.merger.internal.c.a.pd.internal.filters.FilterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemException;
import com.belvovio.merger.internal.c.a.pd.operators.EI;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provide operator handler for EI command (end of inline image)
 */
public class InlineImageEnd extends OperatorBase {

    /**
     * Used only to record a colour space name that failed to resolve before falling back to
     * document or page lookups.
     */
    private static final Logger logger = LoggerFactory.getLogger(InlineImageEnd.class.getName());

    /**
     * Initializes a new instance of the <see cref="InlineImageEnd"/> class.
     */
    public InlineImageEnd() {
        super("EI", false);
    }

    /**
     * Initializes a new instance of the <see cref="InlineImageEnd"/> class.
     *
     * @param buffer Samples buffer
     */
    public InlineImageEnd(byte[] buffer) {
        // The samples become operand 0, which createImage reads as either a stream or a raw byte
        // array.
        this();
        this.addOperand(new NamedOperand("Samples", buffer));
    }

    /**
     * Is operand count validated?
     *
     * @return Returns true if operand number is valid, otherwise return false.
     */
    @Override
    protected boolean isOperandCountValid() {
        // Exactly one operand, the sample data, makes a valid EI.
        return getOperandCount() == 1;
    }

    /**
     * Evaluates the given context.
     *
     * @param context Operator Context
     */
    @Override
    protected void apply(OperatorContext context) {
        // Returns without drawing when no begin operator is on the stack, since createImage then
        // yields null.
        PdfImageStream image = this.createImage(context, (Resources) null);
        if (image == null) {
            return;
        }
        ImageSource colorSpace = OperandFactory.createImageSource(image);
        // The entry serves as the cache key; on a hit the one-slot refs array receives the cached
        // entry, and on a miss this same entry is filled and stored.
        ImageCacheEntry colorSpaceRef = new ImageCacheEntry(colorSpace);
        ImageCacheEntry[] refs = new ImageCacheEntry[]{colorSpaceRef};
        context.getGraphicsState().update();
        RasterImage rasterImage;
        double scale;
        if (CacheManager.getInstance().getImageCache().tryGetValue(colorSpaceRef, refs)) {
            colorSpaceRef = refs[0];
            scale = colorSpaceRef.getScale();
            rasterImage = colorSpaceRef.getImage();
        } else {
            // ImageRenderer reports the scale through this one-element array, which is read back
            // right after the call.
            double[] scaleHolder = {0};
            scale = 0;
            SlotBuffer slots = ImageRenderer.render(
                    context.getRenderer().getGraphics(),
                    context.getSourceDocument().getRenderSettings(),
                    context.getGraphicsState(),
                    context.getRenderer().getState().getTransform(),
                    context.getRenderer().getState().getClip(),
                    colorSpace,
                    true,
                    false,
                    context.getOptions().getQuality(),
                    context.getDeviceOptions(),
                    false,
                    scaleHolder);
            scale = scaleHolder[0];
            colorSpaceRef.setScale(scale);
            // The indexed flag is true only when the source has a colour space that is an
            // IndexedColorSpace.
            rasterImage = ImageBuilder.build(context.getRenderer().getGraphics(), slots, colorSpace.getColorSpace() != null && (colorSpace.getColorSpace() instanceof IndexedColorSpace));
            colorSpaceRef.setImage(rasterImage);
            // Scale and raster are set on the entry before it is added, so a later hit can read
            // both back from the cache.
            CacheManager.getInstance().getImageCache().add(colorSpaceRef);
        }
        context.getRenderer().drawImage(rasterImage);
        // Runs on both paths, so the image state always gets either the cached or the freshly
        // computed scale.
        context.getImageState().setScale(scale);
        context.getGraphicsState().update();
    }

    /**
     * Creates inline image
     *
     * @param context   Current context
     * @param resources Page resources
     * @return Created image
     */
    public PdfImageStream createImage(OperatorContext context, Resources
            resources) {
        // Passes no destination, letting the fallback chain in the full overload choose the
        // document.
        return this.createImage(context, (PdfDocument) null, resources);
    }

    public PdfImageStream createImage(OperatorContext context,
                                      PdfDocument destinationDoc, Resources
                                              resources) {
        PdfImageStream ret = null;
        // Peeks without popping, so the begin operator stays on the stack; the top item is cast to
        // InlineImageBegin.
        if (context.getOperatorStack().size() > 0) {
            InlineImageBegin inlineImageBegin = (InlineImageBegin) context.getOperatorStack().peek();
            if (inlineImageBegin != null) {
                // Destination is chosen in order: the explicit argument, the pair's destination,
                // the source document, and finally a new empty document.
                PdfDocument doc = destinationDoc != null ? destinationDoc
                        : context.getPair() != null && context.getPair().getDestination() != null
                        ? context.getPair().getDestination()
                        : (context.getSourceDocument() != null
                        ? context.getSourceDocument() : TypeConverter.cast(new PdfDocumentImpl(), PdfDocument.class));
                ret = OperandFactory.createImageStream(doc);
                // Registers the new stream under the document's next object number with generation
                // 0.
                OperandFactory.registerObject(doc, doc.getXref().nextObjectNumber(), 0, ret);
                FieldMap<String, XfaPdfStream> entries = inlineImageBegin.getAllEntries();

                for (String key : entries.getKeys()) {
                    XfaPdfStream obj = entries.getItem(key);
                    // Only name colour spaces are resolved; when resolution throws SystemException
                    // the name is looked up in the source document's colour spaces, then in the
                    // page resources, and stays a plain name if neither holds it.
                    if ("ColorSpace".equals(key) && obj.isName()) {
                        PdfName inname = obj.toName();
                        try {
                            OperandFactory.resolveColorSpace(inname);
                        } catch (SystemException ex) {
                            logger.log(Level.INFO, "Exception occur", ex);
                            if (context.getSourceDocument().getColorSpaces() != null
                                    && context.getSourceDocument().getColorSpaces().contains(inname)) {
                                obj = context.getSourceDocument().getColorSpaces().get(inname);
                            } else if (InternalHelper.getResourceDictionary(resources).
                                    getColorSpaces().contains(inname)) {
                                obj = InternalHelper.getResourceDictionary(resources).
                                        getColorSpaces().find(inname);
                            }
                        }

                    }
                    // Keys are copied with the full names InlineImageBegin expanded them to.
                    ret.setItem(key, obj);
                }

                // The filter chain is built from the Filter entry already copied onto the stream,
                // so the copy loop must run first; samples come from a stream operand's data or
                // from wrapping a raw byte array.
                ret.getContent().setData(
                        FilterFactory.createFilters(ret.getItem("Filter")),
                        ret,
                        TypeConverter.isInstanceOf(this.getOperand(0).getValue(), PdfStream.class)
                                ? TypeConverter.cast(this.getOperand(0).getValue(),
                                PdfStream.class).getData()
                                : new
                                ByteArrayBuffer((byte[]) this.getOperand(0).getValue()));

                // Set after the copy, so it overrides any Subtype entry the inline dictionary
                // carried.
                ret.setItem("Subtype", OperandFactory.createName("Image"));
            }
        }
        return ret;
    }


    /**
     * Return operator for current operator base type.
     *
     * @param index Index
     * @return Operator for instruction from content stream
     */
    @Override
    public Operator createOperator(int index) {
        // Wraps this handler in the EI operator at the given instruction index.
        return new EI(index, this);
    }
}
