/*
 * Adds PDF/A checks and repairs by overriding the hooks of PdfaConverter with fixed limits, fixed
 * error-key strings and per-object rules. Each check reports through reportError. When isFixing()
 * or isAutoFix() is true, the check also changes the document: it strips keys such as Group,
 * OCProperties, OPI, EF and the XMP InstanceID, removes soft masks and rebuilds CIDSets. Once the
 * output stream is ready, onStreamReady collects the image placements of each page. A page with
 * too many placements is rasterized whole to JPEG and swapped in after the page walk; otherwise
 * each image is re-rendered through ImageEntry bitmaps and replaced as PNG. ICC profiles reached
 * from color spaces and output intents are rewritten by rewriteIccProfile. All of this works on
 * base-class state: document, pdfFormat, options, TokenSource and formatIndex.
 */
package com.belvovio.merger.internal.c.a.pd.internal.contentstream;

import com.belvovio.merger.internal.c.a.pd.ConvertSoftMaskAction;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.FileAttachmentAnnotation;
import com.belvovio.merger.internal.c.a.pd.ImagePlacement;
import com.belvovio.merger.internal.c.a.pd.ImagePlacementAbsorber;
import com.belvovio.merger.internal.c.a.pd.ImagePlacementCollection;
import com.belvovio.merger.internal.c.a.pd.ImageType;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.Rotation;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.XImage;
import com.belvovio.merger.internal.c.a.pd.XmpPdfAExtensionSchema;
import com.belvovio.merger.internal.c.a.pd.devices.JpegDevice;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.ImageHelper;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontDescriptorInfo;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.GraphicsContext;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.cache.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.codecs.ImageCodecs;
import com.belvovio.merger.internal.c.a.pd.internal.color.IccProfile;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConvertOptions;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ProcessingContext;
import com.belvovio.merger.internal.c.a.pd.internal.filters.DecodeParamsAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.font.CompositeFont;
import com.belvovio.merger.internal.c.a.pd.internal.font.EmbeddedFontFile;
import com.belvovio.merger.internal.c.a.pd.internal.font.PdfFont;
import com.belvovio.merger.internal.c.a.pd.internal.font.TrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.font.Type3Font;
import com.belvovio.merger.internal.c.a.pd.internal.fontnames.FontNameProvider;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.ExtGState;
import com.belvovio.merger.internal.c.a.pd.internal.images.SoftMaskConverter;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.PdfaConverter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.PdfaValidatorContract;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.ResourceDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.ValidationContext;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.XObjectInfo;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemException;

import java.util.Iterator;

/**
 * Serves both as the limit provider required by PdfaValidatorContract (the public getters) and as
 * a PdfaConverter whose protected overrides change how pages, fonts, graphics states and images
 * are checked.
 */
public final class PdfAImageValidator extends PdfaConverter implements PdfaValidatorContract {
    /**
     * Placement count above which onStreamReady renders a page whole to JPEG instead of converting
     * its images one by one; loadImagePlacements returns it and getImagePlacements derives a value
     * from it.
     */
    private static final int MAX_IMAGE_PLACEMENTS = 4095;

    public PdfAImageValidator(ProcessingContext context, ConvertOptions options) {
        super(context, options);
    }

    /**
     * The string returned here is also the error key that processOperators passes to reportError
     * for excessive q/Q nesting.
     */
    @Override
    public final String getVersion() {
        return "6.1.12";
    }

    @Override
    public final float getMinReal() {
        return -32767.f;
    }

    @Override
    public final float getMaxReal() {
        return 32767.f;
    }

    @Override
    public final int getMaxStreamLength() {
        return 65535;
    }

    /**
     * processOperators reports only when the counted nesting is strictly greater than this, so a
     * depth of exactly 28 passes.
     */
    @Override
    public final int getMaxNestingDepth() {
        return 28;
    }

    @Override
    public final int getMaxCharCode() {
        return 127;
    }

    /**
     * Inclusive on both ends: 32767 and -32767 pass, 32767.5 fails, and NaN fails because both
     * comparisons are false.
     */
    @Override
    public final boolean isInRealRange(double value) {
        return getMinReal() <= value && value <= getMaxReal();
    }

    /**
     * Shift binds tighter than OR, so this is (4095 << 1) | 0x000F = 8190 | 15 = 0x1FFE | 0xF =
     * 0x1FFF = 8191.
     */
    @Override
    public final int getImagePlacements() {
        return MAX_IMAGE_PLACEMENTS << 1 | 0x000F;
    }

    @Override
    public final int loadImagePlacements() {
        return MAX_IMAGE_PLACEMENTS;
    }

    /**
     * Starts from the base list and appends JPXDecode, so callers see every base filter plus this
     * one.
     */
    @Override
    protected List2<String> createStreamFilters() {
        List2<String> streamFilters = super.createStreamFilters();
        streamFilters.addItem("JPXDecode");
        return streamFilters;
    }

    /**
     * Builds a fresh list without calling the base, so only these three keys are reported as
     * forbidden by this converter.
     */
    @Override
    protected List2<String> createForbiddenKeys() {
        List2<String> forbiddenKeys = new List2<String>();
        forbiddenKeys.addItem("TBody");
        forbiddenKeys.addItem("THead");
        forbiddenKeys.addItem("TFoot");
        return forbiddenKeys;
    }

    @Override
    protected boolean isConversionAllowed() {
        return false;
    }

    /**
     * An output intent is required only when the base-class formatIndex is 0.
     */
    @Override
    protected boolean requiresOutputIntent() {
        return formatIndex == 0;
    }

    /**
     * Each of these key getters returns a fixed string that the checks in this class pass as the
     * error key to reportError; checkPageGroup, for example, reports under getImageKey and so its
     * errors carry "6.4". getMetadataKey and getOutputIntentKey return the same string.
     */
    @Override
    protected String getPageKey() {
        return "6.1.13";
    }

    @Override
    protected String getAdditionalActionsKey() {
        return "6.6.2";
    }

    @Override
    protected String getAnnotationErrorKey() {
        return "6.5.3";
    }

    @Override
    protected String getWidgetErrorKey() {
        return "6.5.2";
    }

    @Override
    protected String getFontKey() {
        return "6.1.11";
    }

    @Override
    protected String getImageKey() {
        return "6.4";
    }

    @Override
    protected String getColorKey() {
        return "6.8.3.3";
    }

    @Override
    protected String getFilterKey() {
        return "6.8.2.2";
    }

    @Override
    protected String getJavaScriptIntent() {
        return "6.6.1";
    }

    @Override
    protected String getMetadataKey() {
        return "6.7.3";
    }

    @Override
    protected String getAnnotationKey() {
        return "6.7.11";
    }

    @Override
    protected String getStructureKey() {
        return "6.7.2";
    }

    @Override
    protected String getOutputIntentKey() {
        return "6.7.3";
    }

    @Override
    protected String getTrailerKey() {
        return "6.7.8";
    }

    @Override
    protected String getDocumentInfoKey() {
        return "6.7.7";
    }

    @Override
    protected String getIccKey() {
        return "6.3.6";
    }

    /**
     * Unlike the other key getters this one returns null instead of a key string.
     */
    @Override
    protected String getEmbeddedFileKey() {
        return null;
    }

    @Override
    protected String getOptionalContentKey() {
        return "6.3.3.3";
    }

    @Override
    protected String getFormFieldKey() {
        return "6.3.5";
    }

    @Override
    protected String getActionKey() {
        return "6.3.3.2";
    }

    @Override
    protected String getNamedDestinationKey() {
        return "6.3.3";
    }

    @Override
    protected String getBookmarkKey() {
        return "6.3.7";
    }

    @Override
    protected String getLinkKey() {
        return "6.3.2";
    }

    @Override
    protected String getSignatureKey() {
        return "6.1.8";
    }

    @Override
    protected String getPrintKey() {
        return "6.1.7";
    }

    @Override
    protected String getViewerKey() {
        return "6.1.10";
    }

    @Override
    protected String getLanguageKey() {
        return "6.2.4";
    }

    @Override
    protected String getRoleMapKey() {
        return "6.2.9";
    }

    @Override
    protected String getStructTreeKey() {
        return "6.2.5";
    }

    @Override
    protected String getPageLabelKey() {
        return "6.2.6";
    }

    @Override
    protected String getOutlineKey() {
        return "6.2.8";
    }

    @Override
    protected String getNamesKey() {
        return "6.9";
    }

    @Override
    public String getDefaultColorSpace() {
        return "6.2.10";
    }

    @Override
    protected String getDefaultIntent() {
        return "6.2.2";
    }

    @Override
    protected String getCatalogKey() {
        return "6.8.3.4";
    }

    @Override
    protected String getInfoKey() {
        return "6.2.3.3";
    }

    @Override
    public String getConformanceLevelName() {
        return "6.3.4";
    }

    /**
     * Runs the base embedded-file checks first, then walks the EmbeddedFiles name tree under the
     * catalog root, reporting under the font key.
     */
    @Override
    protected void checkEmbeddedFileObjects(List2<PdfIndirectObject> forms) {
        super.checkEmbeddedFileObjects(forms);
        checkNameTree(this.TokenSource.getNameTrees(), this.TokenSource.getCatalogHolder().getRoot().getEntry(),
                getFontKey(), "EmbeddedFiles", forms);
    }

    /**
     * A null annotation is ignored; otherwise the EF entry is removed from the file specification
     * only while fixing, and nothing is reported here.
     */
    @Override
    protected void processFileAttachment(FileAttachmentAnnotation annotation) {
        if (annotation != null && isFixing()) {
            annotation.getFile().getEngineDict().removeKey("EF");
        }
    }

    /**
     * The base schema is added first so the conformance property is set on top of it, with its
     * value derived from the current pdfFormat.
     */
    @Override
    protected void addPdfAIdSchema(XmpMetadata xmpMetadata) {
        super.addPdfAIdSchema(xmpMetadata);
        ensureSchemaProperty(xmpMetadata, "pdfaid", "conformance", getConformanceValue(pdfFormat));
    }

    /**
     * Returns false when the schema has no InstanceID property (index -1). Otherwise it always
     * reports, removes the property at the found index only when isAutoFix() is true, and returns
     * true to signal the property was present. mediaBox is passed through as the third reportError
     * argument.
     */
    @Override
    protected boolean validateXmpMM(XmpPdfAExtensionSchema xmpPdfAExtensionSchema, String mediaBox) {
        int instanceIndex = xmpPdfAExtensionSchema.getPropertyIndex("InstanceID");
        if (instanceIndex == -1) {
            return false;
        }

        reportError("Error", getDocumentInfoKey(), mediaBox, null,
                "The instanceID field shall not be specified",
                true);

        if (isAutoFix()) {
            xmpPdfAExtensionSchema.getObjectsInternal().removeAt(instanceIndex);
        }

        return true;
    }

    /**
     * Empty override: no font rules run here, and the base implementation is not called.
     */
    @Override
    protected void applyFontRules(ValidationContext context) {

    }

    /**
     * Any format other than PDF_A_1B is reported at once. For PDF_A_1B the object is reported
     * unless the descriptor exists and is embedded and the Type3Font has its own descriptor; only
     * then is the CIDSet of trueType checked and rebuilt.
     */
    @Override
    protected void checkImageXObject(XObjectInfo xObjectInfo, int obj, ResourceDictionary resources,
                                     FontDescriptorInfo fontDescriptor, Type3Font font, TrueTypeFont trueType) {
        if (pdfFormat != PdfFormat.PDF_A_1B) {
            reportXObject(xObjectInfo, obj, resources, getFormFieldKey());
            return;
        }

        if (fontDescriptor == null || !fontDescriptor.isEmbedded()
                || font == null || font.getFontDescriptor() == null) {
            reportXObject(xObjectInfo, obj, resources, getFormFieldKey());
            return;
        }

        fixCidSet(trueType, fontDescriptor);
    }

    /**
     * Empty override, so no descriptor checks run for composite fonts.
     */
    @Override
    protected void checkFontDescriptor(CompositeFont font) {
    }

    /**
     * The base check must pass first. A font without a descriptor, without a font file, or with no
     * Subtype entry is accepted. Otherwise Subtype must equal fontProgram. On a mismatch the error
     * names the font as Type1 when it is a CompositeFont and Type0 otherwise, FontProgramFixer
     * runs under isAutoFix(), and false is returned even after that repair.
     */
    @Override
    protected boolean checkFontProgramSubtype(PdfFont font, String fontProgram, int obj,
                                              int resourceIndex, ValidationContext context) {
        if (!super.checkFontProgramSubtype(font, fontProgram, obj, resourceIndex, context)) {
            return false;
        }

        if (font.getFontDescriptor() == null || font.getFontDescriptor().getFontFile() == null) {
            return true;
        }

        PdfObject obj2 = font.getFontDescriptor().getFontFile().get("Subtype");

        if (obj2 == null) {
            return true;
        }

        if (StringHelper.isEqual(obj2.getName().getValue(), fontProgram)) {
            return true;
        }

        reportError("Error", getLinkKey(), IntParser.toText(obj), IntParser.toText(resourceIndex),
                StringHelper.format("Font program subtype is invalid for {0} font '{1}'",
                        new Object[]{TypeCast.isInstance(font, CompositeFont.class) ? "Type1" : "Type0",
                                FontNameProvider.getInstance().getFontName(font)}),
                true);

        if (isAutoFix()) {
            new FontProgramFixer(context).fix();
        }

        return false;
    }

    /**
     * The CIDs expected for the font are computed once from fontInfo and written into the CIDSet
     * by either branch. A present CIDSet that already matches them is left untouched and nothing
     * is reported.
     */
    private void fixCidSet(TrueTypeFont trueType, FontDescriptorInfo fontInfo) {
        int[] cids = ImageHelper.getCids(fontInfo);

        // Missing CIDSet: the error names the font through its font file, and under isAutoFix()
        // the font file is replaced by an EmbeddedFontFile wrapping a Type3Font conversion before
        // the bits are set.
        if (trueType.getFontDescriptor().getCidSet() == null) {

            reportError("Error", getFormFieldKey(), null, null,
                    StringHelper.format("CIDSet is missing or incomplete for font '{0}'",
                            new Object[]{FontNameProvider.getInstance().getFontName(trueType.getFontFile())}),
                    true);

            if (!isAutoFix()) {
                return;
            }

            Type3Font newFont = TypeCast.convertTo(trueType.getFontFile(), Type3Font.class);
            trueType.getFontDescriptor().setFontFile(new EmbeddedFontFile(newFont));

            // fix cid set
            trueType.getFontDescriptor().getCidSet().setBits(cids);
        } else if (!trueType.getFontDescriptor().getCidSet().matches(cids)) {

            //report PDF/A validation error and repair CIDSet
            reportError("Error", getFormFieldKey(), null, null,
                    StringHelper.format("CIDSet is missing or incomplete for font '{0}'",
                            new Object[]{Integer.valueOf(trueType.getCharCount())}),
                    true);

            if (!isAutoFix()) {
                return;
            }
            // fix cid set
            trueType.getFontDescriptor().getCidSet().setBits(cids);
        }
    }

    /**
     * Empty override, so no document-level repairs run from this hook.
     */
    @Override
    protected void applyDocumentFixes() {
    }

    /**
     * Always reports the formats as not matching, whatever document and list are given.
     */
    @Override
    protected boolean checkFormats(Document document, PdfFormat[] formats) {
        return false;
    }

    /**
     * Base processing runs first, then the XMP schemas of the same dictionary are checked against
     * this converter.
     */
    @Override
    protected void processDictionary(PdfDictionary dict) {
        super.processDictionary(dict);
        this.checkSchemas(dict, this);
    }

    /**
     * The Group entry is removed before the error is reported, and only while fixing; the error
     * itself is always reported, with the current fixing state passed as the last argument.
     */
    @Override
    protected void checkPageGroup(Page page, int obj) {
        if (isFixing()) {
            InternalHelper.removeGroup(page);
        }

        reportError("Error", getImageKey(), null, IntParser.toText(obj),
                StringHelper.format("The transparency is prohibited ('{0}' key)", new Object[]{"Group"}),
                isFixing());
    }

    /**
     * Always reports the Group key on the given dictionary index, and removes it from dict only
     * while fixing.
     */
    @Override
    protected void checkGroupColorSpace(int index, PdfDictionary dict, PdfObject groupObj) {
        reportError("Error", getImageKey(), IntParser.toText(index), null,
                StringHelper.format("The transparency is prohibited ('{0}' key)", new Object[]{"Group"}),
                isFixing());

        if (isFixing()) {
            dict.removeKey("Group");
        }
    }

    /**
     * Only the exact, case-sensitive key TR counts as prohibited.
     */
    @Override
    protected boolean isProhibitedExtGStateKey(String key) {
        return "TR".equals(key);
    }

    /**
     * A null graphics state is skipped before the base check runs. The ca and CA alphas must equal
     * 1, BM must be Normal or Compatible, and SMask must be None; each violation is reported
     * separately.
     */
    @Override
    protected void checkExtGState(ExtGState gs, String rid, String itemKey) {
        if (gs == null) {
            return;
        }

        super.checkExtGState(gs, rid, itemKey);

        if (gs.getFillAlpha() != null && !DictionaryValues.isEqual(gs.getFillAlpha().getValue(), 1d)) {
            reportError("Error", getImageKey(), rid, itemKey,
                    StringHelper.format("ExtGState '{0}' value shall be 1.0", new Object[]{"ca"}),
                    true);
        }

        if (gs.getStrokeAlpha() != null && !DictionaryValues.isEqual(gs.getStrokeAlpha().getValue(), 1d)) {
            reportError("Error", getImageKey(), rid, itemKey,
                    StringHelper.format("ExtGState '{0}' value shall be 1.0", new Object[]{"CA"}),
                    true);
        }

        if (gs.getBlendMode() != null && !"Normal".equals(gs.getBlendMode().toString()) &&
                !"Compatible".equals(gs.getBlendMode().toString())) {
            reportError("Error", getImageKey(), rid, itemKey,
                    "ExtGState 'BM' value shall be 'Normal' or 'Compatible'",
                    true);
        }

        if (gs.getSoftMask() != null && !"None".equals(gs.getSoftMask().toString())) {
            reportError("Error", getImageKey(), rid, itemKey,
                    "ExtGState 'SMask' value shall be 'None'",
                    true);
        }

        // The soft mask is removed whenever isAutoFix() is true, even when no SMask error was
        // reported; the alpha and blend-mode violations are only reported, never changed.
        if (isAutoFix()) {
            gs.removeSoftMask();
        }
    }

    /**
     * Does nothing when the dictionary has no OCProperties key; otherwise it reports, and removes
     * the entry only while fixing.
     */
    @Override
    protected void checkOptionalContentProperties(PdfDictionary dict) {
        if (!dict.containsKey("OCProperties")) {
            return;
        }

        reportError("Error", getPageKey(), null, null,
                "The catalog entry OCProperties is prohibited",
                isFixing());

        if (isFixing()) {
            dict.removeKey("OCProperties");
        }
    }

    /**
     * After base finishing, getStreamFilters rewrites ICC profiles from page color spaces and
     * catalog output intents, but only under isAutoFix().
     */
    @Override
    protected void finishProcessing() {
        super.finishProcessing();
        this.getStreamFilters();
    }

    /**
     * Reports when the counted q/Q nesting exceeds getMaxNestingDepth(), using getVersion() as the
     * error key, and always returns false regardless of the result.
     */
    @Override
    protected boolean processOperators(OperatorCollection operators, Resources resources, Stream contentStream) {
        if (countNesting(this, operators, resources, contentStream).getValue() > getMaxNestingDepth())
            reportError("Error", getVersion(), null, null,
                    "Maximum number of q/Q operators nesting levels exceeded",
                    false);

        return false;
    }

    /**
     * After the base placement check, an image that carries a ColorSpace entry has it passed to
     * addOutputIntents, which rewrites the profile only for an ICCBased array.
     */
    @Override
    protected void checkImagePlacement(String imageId, String strategyName, ImagePlacement placement,
                                       Page page, Stream contentStream) {
        super.checkImagePlacement(imageId, strategyName, placement, page, contentStream);

        if (placement.getImage().getEngineImg().containsKey("ColorSpace")) {
            PdfObject pdfObject = placement.getImage().getEngineImg().get("ColorSpace");
            addOutputIntents(pdfObject);
        }
    }

    /**
     * When soft masks are to become stencil masks, every page image is released and the image
     * caches are cleared before the automatic repairs run.
     */
    @Override
    protected void onPostValidate() {
        if (options.getConvertSoftMaskAction() == ConvertSoftMaskAction.ConvertToStencilMask) {
            getActionTypes();
        }

        if (isAutoFix()) {
            applyAutoFixes();
        }
    }

    /**
     * After the base output-intent handling, OPI is stripped from every form XObject of every
     * page, and then the embedded files collection is deleted unconditionally.
     */
    @Override
    protected void onAfterOutputIntent() {
        super.onAfterOutputIntent();

        // removes 'OPI' from the dictionaries of the form XObjects
        Iterator pageIterator = document.getPages().iterator();
        // Iterators here and below are disposed in finally blocks only when they implement
        // Disposable, so a failing body still releases them.
        try {
            while (pageIterator.hasNext()) {
                Iterator formIterator = ((Page) pageIterator.next()).getResources().getForms().iterator();
                try {
                    while (formIterator.hasNext()) {
                        XForm form = (XForm) formIterator.next();
                        if (form.getEngineObj().getDictionary().containsKey("OPI")) {
                            form.getEngineObj().getDictionary().removeKey("OPI");
                        }
                    }
                } finally {
                    if (TypeCast.isInstance(formIterator, Disposable.class)) {
                        ((Disposable) formIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCast.isInstance(pageIterator, Disposable.class)) {
                ((Disposable) pageIterator).dispose();
            }
        }

        document.getEmbeddedFiles().delete();
    }

    /**
     * Deleting and inserting pages while the page iterator is live would change the collection
     * being walked, so pages to rasterize are first collected in jpegPages and replaced in a
     * second loop.
     */
    @Override
    protected void onStreamReady(Stream stream) {
        super.onStreamReady(stream);

        Dictionary<Integer, MemoryStream2> jpegPages = new Dictionary<Integer, MemoryStream2>();
        // Counts pages from 1, and this same value is later passed to get_Item, delete and insert
        // in replacePage.
        int pageIndex = 1;
        try {
            Iterator pageIterator = document.getPages().iterator();
            try {
                while (pageIterator.hasNext()) {
                    Page page = (Page) pageIterator.next();
                    ImagePlacementAbsorber absorber = new ImagePlacementAbsorber();
                    // Content options are applied to the page contents before the absorber visits
                    // the page, so placements are gathered from the adjusted content.
                    InternalHelper.applyContentOptions(page.getContents(), processOptions);
                    page.accept(absorber);

                    // pages with too many images are rendered to JPEG as a whole
                    if (absorber.getImagePlacements().size() > MAX_IMAGE_PLACEMENTS) {
                        JpegDevice device = new JpegDevice();
                        MemoryStream2 memory = new MemoryStream2();

                        device.processInternal(page, memory);
                        jpegPages.addItem(Integer.valueOf(pageIndex), memory);
                    } else {
                        convertPlacements(page, absorber.getImagePlacements(), stream);
                    }

                    pageIndex++;
                    // Page memory is released after each page, whichever branch handled it.
                    page.freeMemory();
                }
            } finally {
                if (TypeCast.isInstance(pageIterator, Disposable.class)) {
                    ((Disposable) pageIterator).dispose();
                }
            }
        } catch (RuntimeException ex) {
            return;
        }

        Iterator entryIterator = jpegPages.iterator();
        try {
            while (entryIterator.hasNext()) {
                KeyValuePair2 entry = (KeyValuePair2) entryIterator.next();
                replacePage(((Integer) entry.getKey()).intValue(), (MemoryStream2) entry.getValue());
            }
        } finally {
            if (TypeCast.isInstance(entryIterator, Disposable.class)) {
                ((Disposable) entryIterator).dispose();
            }
        }
    }

    /**
     * Works in two passes. The first renders every renderable placement into an ImageEntry with
     * the page rotation set to None. The second redraws each entry on a blank bitmap of the same
     * size, saves the result as PNG and replaces the image. The finally block restores the
     * original rotation even if a step throws.
     */
    private void convertPlacements(Page page, ImagePlacementCollection placements, Stream stream) {
        List2<ImageEntry> images = new List2<ImageEntry>();
        Rotation rotation = page.getRotate();
        try {
            Iterator placementIterator = placements.iterator();
            try {
                while (placementIterator.hasNext()) {
                    ImagePlacement placement = (ImagePlacement) placementIterator.next();
                    if (!InternalHelper.isRenderable(placement.getImage())) {
                        continue;
                    }

                    // Rotation is reset only once a renderable placement is found, and it stays
                    // None through the second pass until the outer finally restores it.
                    page.setRotate(Rotation.None);

                    ImageEntry imageEntry = renderPlacement(placement, stream);
                    images.addItem(imageEntry);
                }
            } finally {
                if (TypeCast.isInstance(placementIterator, Disposable.class)) {
                    ((Disposable) placementIterator).dispose();
                }
            }

            Iterator imageIterator = images.iterator();
            try {
                while (imageIterator.hasNext()) {
                    ImageEntry imageEntry = (ImageEntry) imageIterator.next();
                    Bitmap bitmap = new Bitmap(imageEntry.getStream().getWidth(), imageEntry.getStream().getHeight());
                    try {
                        // An entry that cannot be drawn even after the PNG retry is skipped, and
                        // its image is left as it was.
                        if (!ensureRenderable(bitmap, imageEntry)) {
                            continue;
                        }

                        // contains converted image stream
                        MemoryStream2 memoryStream = new MemoryStream2();
                        try {
                            bitmap.save(memoryStream, ImageCodecs.getPngCodec());

                            // The entry color stays black when the first render succeeded, giving
                            // color type 1; ensureRenderable switches it to white on the PNG
                            // retry, giving color type 2.
                            byte colorType = Color2.isSame(imageEntry.getColor(), Color2.getBlack()) ?
                                    (byte) 1 : (byte) 2;
                            replaceImage(page, imageEntry.getImage(), memoryStream, colorType, true);
                        } finally {
                            if (memoryStream != null) {
                                memoryStream.dispose();
                            }
                        }
                    } finally {
                        if (bitmap != null) {
                            bitmap.dispose();
                        }
                    }
                }
            } finally {
                if (TypeCast.isInstance(imageIterator, Disposable.class)) {
                    ((Disposable) imageIterator).dispose();
                }
            }
        } finally {
            page.setRotate(rotation);
        }
    }

    /**
     * The page rectangle and font dictionary are captured before the delete because the old page
     * is gone afterwards. The new page is inserted at the same index, fonts are re-added under
     * Font when there were any, and the JPEG stream becomes the page content sized to the old
     * rectangle.
     */
    private void replacePage(int index, MemoryStream2 memoryStream) {
        final Rectangle rect = document.getPages().get_Item(index).getRect();
        PdfDictionary fontDictionary = null;
        if (document.getPages().get_Item(index).getResources().getFonts() != null &&
                document.getPages().get_Item(index).getResources().getFonts().size() > 0) {
            fontDictionary = document.getEngineDoc().getPages().get(index).getResources().getFonts()
                    .toPdfDictionary();
        }

        document.getPages().delete(index);
        Page newPage = document.getPages().insert(index);

        if (fontDictionary != null) {
            InternalHelper.getResourceDictionary(newPage.getResources()).add("Font", fontDictionary);
        }

        newPage.setRect(rect);
        InternalHelper.setPageContent(newPage, memoryStream, rect);
    }

    /**
     * The first attempt uses the bitmap already rendered by renderPlacement. If nothing visible
     * results, the image is re-encoded as PNG, the old bitmap is disposed and replaced, the
     * background becomes white, and the outcome of that second attempt is returned.
     */
    private boolean ensureRenderable(Bitmap bitmapCache, ImageEntry imageEntry) {
        boolean result = renderAndCompare(bitmapCache, imageEntry);
        if (result) {
            return true;
        }

        // try converting to png
        MemoryStream2 memoryStream = new MemoryStream2();
        try {
            imageEntry.getImage().saveInternal(memoryStream, ImageType.getPng());
            // The stream is rewound after writing so the Bitmap constructor reads the PNG from its
            // start.
            memoryStream.seek(0L, 0);

            imageEntry.getStream().dispose();
            imageEntry.setStream(new Bitmap(memoryStream));
            imageEntry.setColor(Color2.getWhite().copy());
            result = renderAndCompare(bitmapCache, imageEntry);

        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }

        return result;
    }

    /**
     * Renders the image at 300 dpi through the given stream into a Bitmap and starts the entry
     * with a black background color, which convertPlacements later reads as the first-attempt
     * marker.
     */
    private static ImageEntry renderPlacement(ImagePlacement placement, Stream conditionedStream) {
        // contains converted image stream
        MemoryStream2 memoryStream = new MemoryStream2();
        try {
            InternalHelper.saveImageWithDpi(placement.getImage(), memoryStream, 300, conditionedStream);
            memoryStream.seek(0L, 0);

            Bitmap bitmap = new Bitmap(memoryStream);
            ImageEntry result = new ImageEntry();
            result.setImage(placement.getImage());
            result.setStream(bitmap);
            result.setColor(Color2.getBlack().copy());
            return result;
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }

    /**
     * Releases every image on every page through SoftMaskConverter, then clears that page's image
     * cache so stale image objects are not reused.
     */
    private void getActionTypes() {
        Iterator pageIterator = document.getPages().iterator();
        try {
            while (pageIterator.hasNext()) {
                Page page = (Page) pageIterator.next();
                Iterator imageIterator = page.getResources().getImages().iterator();
                try {
                    while (imageIterator.hasNext()) {
                        SoftMaskConverter.releaseImage((XImage) imageIterator.next());
                    }
                } finally {
                    if (TypeCast.isInstance(imageIterator, Disposable.class)) {
                        ((Disposable) imageIterator).dispose();
                    }
                }

                page.getResources().clearImagesCache();
            }
        } finally {
            if (TypeCast.isInstance(pageIterator, Disposable.class)) {
                ((Disposable) pageIterator).dispose();
            }
        }
    }

    /**
     * Fills the target with the entry color over the image's size, then draws the image onto a
     * scratch bitmap of the same size. If that bitmap has content at threshold 235, it is copied
     * onto the target and true is returned. Otherwise the image is re-encoded as JPEG,
     * color-masked and drawn anyway, and the mask result decides the return value.
     */
    private boolean renderAndCompare(Bitmap bitmapCache, ImageEntry entry) {
        boolean hasContent = false;
        Bitmap image = entry.getStream();

        // fill the background with the entry color
        GraphicsContext context = GraphicsContext.create(bitmapCache);
        try {
            ColorConverter c = new ColorConverter(entry.getColor().copy());
            context.fillRect(c, new RectangleI( 0, 0, image.getWidth(),image.getHeight()));

            // Despite its name, margin holds the image width, so source and destination rectangles
            // both span the whole image.
            float margin = image.getWidth();
            float imageHeight = image.getHeight();

            Bitmap maskBmp = new Bitmap(TypeCast.convert(Float.valueOf(margin), 13),
                    TypeCast.convert(Float.valueOf(imageHeight), 13));
            try {
                GraphicsContext maskContext = GraphicsContext.create(maskBmp);
                try {

                    RectangleF2 destRect = new RectangleF2(0, 0, margin, imageHeight);
                    RectangleF2 sourceRect = new RectangleF2(0, 0, margin, imageHeight);
                    maskContext.drawImage(image, sourceRect.toRectangle(), destRect.toRectangle(), 2);

                    if (InternalHelper.hasContent(maskBmp, (byte) 235)) {
                        context.drawImage(maskBmp, destRect.toRectangle(), sourceRect.toRectangle(), 2);
                        hasContent = true;
                    }
                } finally {
                    if (maskContext != null) {
                        maskContext.dispose();
                    }
                }
            } finally {
                if (maskBmp != null) {
                    maskBmp.dispose();
                }
            }

            // Reached only when the scratch bitmap showed no content; the JPEG copy is drawn
            // whether or not applyColorMask finds content.
            if (!hasContent) {
                // retry with the image re-encoded as JPEG and color-masked
                float imgWidth = image.getWidth();
                float imgHeight = image.getHeight();

                RectangleF2 destRect = new RectangleF2(0, 0, imgWidth, imgHeight);
                RectangleF2 sourceRect = new RectangleF2(0, 0, imgWidth, imgHeight);

                MemoryStream2 imageWithBg = new MemoryStream2();
                try {
                    InternalHelper.saveImageAs(entry.getImage(), imageWithBg, ImageType.getJpeg());
                    imageWithBg.seek(0L, 0);

                    Bitmap img = new Bitmap(imageWithBg);
                    try {
                        hasContent = applyColorMask(img, entry.getColor().copy(), (byte) 235);
                        context.drawImage(img, destRect.toRectangle(), sourceRect.toRectangle(), 2);
                    } finally {
                        if (img != null) {
                            img.dispose();
                        }
                    }
                } finally {
                    if (imageWithBg != null) {
                        imageWithBg.dispose();
                    }
                }
            }

            return hasContent;
        } finally {
            if (context != null) {
                context.dispose();
            }
        }
    }

    /**
     * Content means any pixel whose RGB differs from bgColor. Every pixel is then rewritten: pure
     * black (0,0,0) becomes 255-0 in each channel, that is (255,255,255); a pixel with all
     * channels above 200, such as (210,220,205), becomes (235,235,235) when threshold is 235;
     * anything else, such as (100,0,0), stays at the default white.
     */
    private static boolean applyColorMask(Bitmap image, Color2 bgColor, byte threshold) {
        int bgTreshold = 200;
        boolean hasContent = false;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                Color2 imgColor = image.getPixel(x, y).copy();
                if ((bgColor.getRed() & 0xff) != (imgColor.getRed() & 0xff) ||
                        (bgColor.getGreen() & 0xff) != (imgColor.getGreen() & 0xff) ||
                        (bgColor.getBlue() & 0xff) != (imgColor.getBlue() & 0xff)) {
                    hasContent = true;
                }

                byte blue = (byte) 0xff;
                byte green = (byte) 0xff;
                byte red = (byte) 0xff;
                if ((imgColor.getBlue() & 0xff) == 0 && (imgColor.getGreen() & 0xff) == 0 &&
                        (imgColor.getRed() & 0xff) == 0) {
                    red = (byte) (255 - (imgColor.getRed() & 0xff));
                    green = (byte) (255 - (imgColor.getGreen() & 0xff));
                    blue = (byte) (255 - (imgColor.getBlue() & 0xff));
                } else if ((imgColor.getGreen() & 0xff) - bgTreshold > 0 && (imgColor.getBlue() & 0xff) - bgTreshold > 0 &&
                        (imgColor.getRed() & 0xff) - bgTreshold > 0) {
                    blue = threshold;
                    green = threshold;
                    red = threshold;
                }

                image.setPixel(x, y, Color2.fromRgb(red & 0xff, green & 0xff, blue & 0xff).copy());
            }
        }

        return hasContent;
    }

    /**
     * Does nothing unless isAutoFix() is true. It first passes each entry of a page-level
     * ColorSpace resource dictionary to addOutputIntents, then rewrites the DestOutputProfile
     * stream of each dictionary in the catalog's OutputIntents array.
     */
    private void getStreamFilters() {
        if (!isAutoFix()) {
            return;
        }

        for (Page page : document.getPages()) {
            if (!InternalHelper.getResourceDictionary(page.getResources()).containsKey("ColorSpace")) {
                continue;
            }

            PdfObject colorSpace = InternalHelper.getResourceDictionary(page.getResources()).get("ColorSpace");
            Iterator iterator = colorSpace.getDictionary().getValues().iterator();
            while (iterator.hasNext()) {
                addOutputIntents((PdfObject) iterator.next());
            }
        }

        PdfDictionary catalog = TokenSource.getCatalogHolder().getCatalog();
        if (!catalog.containsKey("OutputIntents")) {
            return;
        }

        PdfObject outputIntents = catalog.get("OutputIntents");
        for (PdfObject obj : outputIntents.getArray()) {
            PdfDictionary outputIntent = obj.getDictionary();

            // Array items that do not yield a dictionary are skipped rather than failing the loop.
            if (outputIntent == null) {
                continue;
            }

            if (outputIntent.containsKey("DestOutputProfile")) {
                rewriteIccProfile(outputIntent.get("DestOutputProfile").getStream());
            }
        }
    }

    /**
     * Acts only on an array with more than one item whose first item is the name ICCBased, such as
     * [/ICCBased profileStream]. The second item is taken as the profile stream and rewritten; any
     * other shape returns without change.
     */
    private static void addOutputIntents(PdfObject obj) {
        PdfArray arr = obj.getArray();
        if (arr != null && arr.size() > 1) {
            if (!("ICCBased".equals(((PdfObject) arr.getItems().get_Item(0)).getName().toString()))) {
                return;
            }

            PdfStream stream = ((PdfObject) arr.getItems().get_Item(1)).getStream();
            rewriteIccProfile(stream);
        }
    }

    /**
     * Writes the profile read from the entry's stream into a memory stream, then decodes that
     * stream back into the entry with parameters from DecodeParamsAdapter.create(0). A
     * SystemException is caught and only closes the memory stream, so the entry keeps its previous
     * content.
     */
    private static void rewriteIccProfile(PdfStream entry) {
        MemoryStream2 stream = new MemoryStream2();

        try {
            IccProfile.writeTo(entry.getValue().getStream(), stream);

            entry.getValue().decode(DecodeParamsAdapter.create(0), entry, stream);
        } catch (SystemException ex) {
            stream.close();
        }
    }

    /**
     * Holds one image being converted: its XImage, the Bitmap rendered from it and the background
     * color used when redrawing. Color starts as a default Color2 and is read and written through
     * copies, so callers cannot change the stored value through a returned or passed instance.
     */
    private static class ImageEntry {
        private XImage image;
        private Bitmap stream;
        private Color2 color = new Color2();

        public final XImage getImage() {
            return image;
        }

        public final void setImage(XImage value) {
            image = value;
        }

        public final Bitmap getStream() {
            return stream;
        }

        /**
         * The previous bitmap is not disposed here; ensureRenderable disposes it before calling
         * this.
         */
        public final void setStream(Bitmap value) {
            stream = value;
        }

        public final Color2 getColor() {
            return color.copy();
        }

        public final void setColor(Color2 value) {
            color = value.copy();
        }
    }

}
