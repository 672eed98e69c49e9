/*
 * Abstract base for converters that bring a loaded document toward a PDF/A level, reporting each
 * violation it finds and repairing it in validation or auto-fix mode. configure maps the requested
 * PdfFormat to a conformance index, picks a PUA text strategy from it, and then loads options and
 * applies the output condition. Subclasses supply report keys, intents and color space through
 * abstract getters. They can change the action types, stream filters and forbidden keys by
 * overriding the create methods, which private getters call on first use and then cache.
 * Annotation, appearance and additional-action checks report through reportError, while the
 * metadata filter strips unlisted XMP keys without reporting.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfa;

import com.belvovio.merger.internal.c.a.pd.Annotation;
import com.belvovio.merger.internal.c.a.pd.AutoTaggingSettings;
import com.belvovio.merger.internal.c.a.pd.CircleAnnotation;
import com.belvovio.merger.internal.c.a.pd.FileAttachmentAnnotation;
import com.belvovio.merger.internal.c.a.pd.FreeTextAnnotation;
import com.belvovio.merger.internal.c.a.pd.HighlightAnnotation;
import com.belvovio.merger.internal.c.a.pd.ImagePlacement;
import com.belvovio.merger.internal.c.a.pd.ImagePlacementAbsorber;
import com.belvovio.merger.internal.c.a.pd.InkAnnotation;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.LineAnnotation;
import com.belvovio.merger.internal.c.a.pd.LinkAnnotation;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PageCollection;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.PdfFormatConversionOptions;
import com.belvovio.merger.internal.c.a.pd.PopupAnnotation;
import com.belvovio.merger.internal.c.a.pd.PrinterMarkAnnotation;
import com.belvovio.merger.internal.c.a.pd.SquareAnnotation;
import com.belvovio.merger.internal.c.a.pd.SquigglyAnnotation;
import com.belvovio.merger.internal.c.a.pd.StampAnnotation;
import com.belvovio.merger.internal.c.a.pd.StrikeOutAnnotation;
import com.belvovio.merger.internal.c.a.pd.TextAnnotation;
import com.belvovio.merger.internal.c.a.pd.UnderlineAnnotation;
import com.belvovio.merger.internal.c.a.pd.WidgetAnnotation;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.EngineDocument;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.EnginePageInfo;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.FontAlignmentHelper;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.options.ConverterOptions;
import com.belvovio.merger.internal.c.a.pd.internal.options.EngineOptions;
import com.belvovio.merger.internal.c.a.pd.internal.structure.StructureBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.utils.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpMetadata;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public abstract class PdfaConverter extends FontProcessorBase {

    private static class PdfaDecodeException extends DecodeException {
    }

    /**
     * Registers each PDF/A part number with EnumBase under a name matching its constant, so the
     * int constants 1 to 4 line up with the values getPdfALevel returns.
     */
    private static final class PdfaLevel extends EnumBase {
        public static final int PDFA1 = 1;
        public static final int PDFA2 = 2;
        public static final int PDFA3 = 3;
        public static final int PDFA4 = 4;

        static {
            EnumBase.register(new EnumBase.Registrar(PdfaLevel.class, Integer.class) {
                {
                    addValue("PDFA1", 1L);
                    addValue("PDFA2", 2L);
                    addValue("PDFA3", 3L);
                    addValue("PDFA4", 4L);
                }
            });
        }
    }

    /**
     * Integer codes that getPdfFormatIndex stores in formatIndex; the names registered with
     * EnumBase for codes 2, 4 and 5 are "U", "E" and "F", not the constant names CONFORMANCE_U,
     * CONFORMANCE_E and CONFORMANCE_F.
     */
    public static final class ConformanceLevel extends EnumBase {
        public static final int A = 0;
        public static final int B = 1;
        public static final int CONFORMANCE_U = 2;
        public static final int NONE = 3;
        public static final int CONFORMANCE_E = 4;
        public static final int CONFORMANCE_F = 5;

        static {
            EnumBase.register(new EnumBase.Registrar(ConformanceLevel.class, Integer.class) {
                {
                    addValue("A", 0L);
                    addValue("B", 1L);
                    addValue("U", 2L);
                    addValue("None", 3L);
                    addValue("E", 4L);
                    addValue("F", 5L);
                }
            });
        }

        private ConformanceLevel() {
        }
    }

    private static final Logger logger = LoggerFactory.getLogger(PdfaConverter.class.getName());
    private String[] filterKeys = new String[]{"FFilter", "F", "FDecodeParams"};
    private String[] opiSubtypeKeys = new String[]{"OPI", "Subtype2", "PS"};
    private String[] ignoredKeys = new String[]{"OPI", "Alternates", "Metadata"};
    /**
     * Filled by the constructor with four rendering intent names, while actionTypes, streamFilters
     * and forbiddenKeys below stay null until their getters first build them.
     */
    private List<String> renderingIntents;
    private String[] navigationActions = new String[]{"FirstPage", "LastPage", "PrevPage", "NextPage"};
    private static final String iccFileNamePattern = "{0}.icc";
    /**
     * ConformanceLevel code set in configure, so PDF_A_2U gives CONFORMANCE_U (2) and plain
     * PDF_A_4 gives NONE (3).
     */
    protected int formatIndex;
    private int formatLevel;
    private FontAlignmentHelper alignmentHelper;
    private Dictionary<Integer, FontMetrics> fontCache = new Dictionary();
    private List<String> actionTypes;
    private List<String> streamFilters;
    private List<String> forbiddenKeys;
    /**
     * Built once by getOutputIntentProfile and returned unchanged on later calls.
     */
    private PdfIndirectObject outputIntentProfile;
    /**
     * Maps page number to that page's image placements, and stays null until getImagePlacements
     * first loads it.
     */
    private Dictionary<Integer, Iterable<ImagePlacement>> pagePlacements;
    private Stream dataStream;
    private StructureBuilder structureBuilder;
    private boolean messagesEnabled;
    private boolean isLinearized;
    private ConverterOptions converterOptions;
    protected final EngineOptions engineOptions;
    protected AutoTaggingSettings autoTaggingSettings;
    private Dictionary<PdfObject, PdfDictionary> fontResourceMap;
    private List<FontMetrics> embeddedFonts;
    private Dictionary<Integer, FontMetrics> fontCache2;
    private String outputColorSpace;
    private String errorContext;
    protected static final String VERSION_6_1_2 = "6.1.2";
    protected static final String VERSION_6_1_3 = "6.1.3";
    private static final KeywordList SUPPORTED_FONT_SUBTYPES = new KeywordList("Type3", "Type1", "MMType1", "TrueType", "CIDFontType2", "CIDFontType0", "DeviceN", "Separation");

    /**
     * Fixed subtype string that subclasses for other levels can override.
     */
    @Override
    protected String getOutputIntentSubtype() {
        return "GTS_PDFA1";
    }

    @Override
    protected void configure(PdfFormatConversionOptions options) {
        // formatIndex must be assigned first because the PUA strategy below is derived from it.
        this.formatIndex = this.getPdfFormatIndex(options.getFormat());
        // A strategy the caller already set is kept, and only an unset one is replaced by the
        // level default.
        if (!InternalHelper.isPuaTextProcessingStrategySet(options)) {
            options.setPuaTextProcessingStrategy(this.convertPuaStrategy(this.formatIndex));
        }

        this.autoTaggingSettings = options.getAutoTaggingSettings();
        // loadOptions and applyOutputCondition run last, after formatIndex and autoTaggingSettings
        // are in place.
        this.loadOptions();
        this.applyOutputCondition();
    }

    /**
     * Index 1 (the B formats and ZUGFeRD) gives 0 and any other index gives 1, so PDF_A_2B yields
     * index 1 and strategy 0, while PDF_A_2A yields index 0 and strategy 1; subclasses can
     * override the mapping.
     */
    protected int convertPuaStrategy(int index) {
        int result;
        switch (index) {
            case 1:
                result = 0;
                break;
            default:
                result = 1;
        }

        return result;
    }

    /**
     * Returns values equal to the ConformanceLevel constants: the A formats give 0, the B formats
     * and ZUGFeRD give 1, the U formats give 2, PDF_A_4 gives 3, and PDF_A_4E and PDF_A_4F give 4
     * and 5.
     */
    private int getPdfFormatIndex(PdfFormat format) {
        int result;
        switch (format) {
            case PDF_A_1A:
            case PDF_A_2A:
            case PDF_A_3A:
                result = 0;
                break;
            case PDF_A_1B:
            case PDF_A_2B:
            case PDF_A_3B:
            case ZUGFeRD:
                result = 1;
                break;
            case PDF_A_2U:
            case PDF_A_3U:
                result = 2;
                break;
            case PDF_A_4:
                result = 3;
                break;
            case PDF_A_4E:
                result = 4;
                break;
            case PDF_A_4F:
                result = 5;
                break;
            // Any PdfFormat not listed above is rejected with ArgumentOutOfRangeException carrying
            // the format's name.
            default:
                throw new ArgumentOutOfRangeException("format", StringHelper.format("Unknown pdf format {0}", new Object[]{format.toString()}));
        }

        return result;
    }

    /**
     * Returns the PDF/A part number matching the PdfaLevel constants, so ZUGFeRD counts as part 3
     * and both variants of part 4 as 4.
     */
    private int getPdfALevel(PdfFormat format) {
        int result;
        switch (format) {
            case PDF_A_1A:
            case PDF_A_1B:
                result = 1;
                break;
            case PDF_A_2A:
            case PDF_A_2B:
            case PDF_A_2U:
                result = 2;
                break;
            case PDF_A_3A:
            case PDF_A_3B:
            case ZUGFeRD:
            case PDF_A_3U:
                result = 3;
                break;
            case PDF_A_4:
            case PDF_A_4E:
            case PDF_A_4F:
                result = 4;
                break;
            // Unlisted formats throw with only the format name as the message.
            default:
                throw new ArgumentOutOfRangeException("format", format.toString());
        }

        return result;
    }

    /**
     * Only the rendering intents and the two option objects are set here, and formatIndex waits
     * for configure.
     */
    protected PdfaConverter(ConverterOptions options, EngineOptions engineOptions) {
        this.renderingIntents = new List();
        this.renderingIntents.addItem("RelativeColorimetric");
        this.renderingIntents.addItem("AbsoluteColorimetric");
        this.renderingIntents.addItem("Perceptual");
        this.renderingIntents.addItem("Saturation");
        this.converterOptions = options;
        this.engineOptions = engineOptions;
    }

    /**
     * The first call visits every page, and later calls return the same dictionary without
     * revisiting.
     */
    private Dictionary<Integer, Iterable<ImagePlacement>> getImagePlacements() {
        if (this.pagePlacements == null) {
            this.pagePlacements = this.loadImagePlacements();
        }

        return this.pagePlacements;
    }

    private Dictionary<Integer, Iterable<ImagePlacement>> loadImagePlacements() {
        final Dictionary<Integer, Iterable<ImagePlacement>> pagePlacements = new Dictionary();
        // Each page gets a fresh ImagePlacementAbsorber, so placements from one page are never
        // stored under another page's number.
        Iterator iterator = InternalHelper.getPageList(this.document.getPages()).iterator();

        while (iterator.hasNext()) {
            Page page = (Page) iterator.next();
            ImagePlacementAbsorber imageAbsorber = new ImagePlacementAbsorber();

            try {
                imageAbsorber.visit(page);
                pagePlacements.set_Item(page.getNumber(), imageAbsorber.getImagePlacements());
            } finally {
                // freeMemory runs after every visit, successful or not, so each page's memory is
                // released before the next page is visited.
                page.freeMemory();
                // Every page gets an entry, even when absorbing failed.
                if (!pagePlacements.containsKey(page.getNumber())) {
                    pagePlacements.set_Item(page.getNumber(), new List());
                }

            }
        }

        return pagePlacements;
    }

    private List<String> getActionTypes() {
        if (this.actionTypes == null) {
            this.actionTypes = this.createActionTypes();
        }

        return this.actionTypes;
    }

    /**
     * Builds the action-type list for getActionTypes, which caches it; a subclass can override
     * this to change the names for its level.
     */
    protected List<String> createActionTypes() {
        List<String> types = new List();
        types.addItem("Named");
        types.addItem("JavaScript");
        types.addItem("ImportData");
        types.addItem("Launch");
        types.addItem("Movie");
        types.addItem("ResetForm");
        types.addItem("SetState");
        types.addItem("Sound");
        return types;
    }

    private List<String> getStreamFilters() {
        if (this.streamFilters == null) {
            this.streamFilters = this.createStreamFilters();
        }

        return this.streamFilters;
    }

    /**
     * The default list holds only LZWDecode, and getStreamFilters caches whatever a subclass
     * returns here.
     */
    protected List<String> createStreamFilters() {
        List<String> filters = new List();
        filters.addItem("LZWDecode");
        return filters;
    }

    private List<String> getForbiddenKeys() {
        if (this.forbiddenKeys == null) {
            this.forbiddenKeys = this.createForbiddenKeys();
        }

        return this.forbiddenKeys;
    }

    /**
     * Starts empty, and subclasses override it to add keys, which getForbiddenKeys then caches.
     */
    protected List<String> createForbiddenKeys() {
        return new List(0);
    }

    private String getOutputColorSpace() {
        return this.outputColorSpace;
    }

    private void setOutputColorSpace(String value) {
        this.outputColorSpace = value;
    }

    /**
     * Backed by the errorContext field rather than a field of its own, so setRenderingIntent and
     * any use of errorContext share one value.
     */
    private String getRenderingIntent() {
        return this.errorContext;
    }

    private void setRenderingIntent(String value) {
        this.errorContext = value;
    }

    /**
     * Returns true here, and subclasses can override it to refuse conversion.
     */
    protected boolean isConversionAllowed() {
        return true;
    }

    protected abstract boolean requiresOutputIntent();

    /**
     * "DeviceRGB" selects the sRGB profile; any other value, including a null output color space,
     * selects the SWOP profile.
     */
    private PdfIndirectObject getOutputIntentProfile() {
        if (this.outputIntentProfile == null) {
            // The ICC profile is chosen by the output color space.
            Stream iccProfile = this.openResource("DeviceRGB".equals(this.getOutputColorSpace()) ? "sRGB_IEC61966-2-1_black_scaled.icc"
                    : "SWOP2006_Coated3v2.icc");
            final EngineDocument engineDoc = this.document.getEngineDoc().getDocument();
            PdfArray outputIntent;
            try {
                outputIntent = createOutputIntent(this.getOutputColorSpace(), engineDoc, iccProfile);
            } finally {
                if (iccProfile != null) {
                    iccProfile.dispose();
                }

            }

            // The profile object takes the next free object number from the engine document's
            // cross-reference, with generation 0.
            this.outputIntentProfile = EmbeddedFileFactory.create(engineDoc, engineDoc.getXref().nextObjectNumber(), 0, outputIntent);
        }

        return this.outputIntentProfile;
    }

    /**
     * Per-level strings supplied by subclasses; the annotation checks here pass
     * getAnnotationErrorKey, getAdditionalActionsKey and getWidgetErrorKey to reportError as the
     * category of each violation.
     */
    protected abstract String getCatalogKey();

    protected abstract String getInfoKey();

    public abstract String getConformanceLevelName();

    protected abstract String getPageKey();

    protected abstract String getAdditionalActionsKey();

    protected abstract String getAnnotationErrorKey();

    protected abstract String getWidgetErrorKey();

    protected abstract String getFontKey();

    protected abstract String getImageKey();

    protected abstract String getColorKey();

    protected abstract String getFilterKey();

    protected abstract String getJavaScriptIntent();

    protected abstract String getMetadataKey();

    protected abstract String getAnnotationKey();

    protected abstract String getStructureKey();

    protected abstract String getOutputIntentKey();

    protected abstract String getTrailerKey();

    protected abstract String getDocumentInfoKey();

    protected abstract String getIccKey();

    protected abstract String getEmbeddedFileKey();

    protected abstract String getOptionalContentKey();

    protected abstract String getFormFieldKey();

    protected abstract String getActionKey();

    protected abstract String getNamedDestinationKey();

    protected abstract String getBookmarkKey();

    protected abstract String getLinkKey();

    protected abstract String getSignatureKey();

    protected abstract String getPrintKey();

    protected abstract String getViewerKey();

    protected abstract String getLanguageKey();

    protected abstract String getRoleMapKey();

    protected abstract String getStructTreeKey();

    protected abstract String getPageLabelKey();

    protected abstract String getOutlineKey();

    protected abstract String getNamesKey();

    public abstract String getDefaultColorSpace();

    protected abstract String getDefaultIntent();

    /**
     * No-op by default, and subclasses may override it to work with the given object list.
     */
    protected void addOutputIntents(final List<PdfIndirectObject> objects) {
    }

    protected void checkJavaScriptActions(final List<PdfIndirectObject> objects) {
        // Hands the document root, the catalog's object number for reports, the level's JavaScript
        // intent and the action type "JavaScript" to checkActionEntries.
        checkActionEntries(engineContext.getRoot(), engineContext.getDocument().getCatalog().getObjectNumber(), getJavaScriptIntent(), "JavaScript", objects);
    }

    /**
     * Reports each key of an annotation's AP dictionary other than N, so an AP holding N, R and D
     * yields two errors, for R and D; pageIndex is zero-based and is reported plus one.
     */
    private void checkAppearanceKeys(final PdfDictionary dict, final int pageIndex, final int objNum) {
        // A missing AP entry, or an AP that is not a dictionary, leaves nothing to check.
        if (!dict.containsKey("AP")) {
            return;
        }

        if (dict.get("AP").toDictionary() == null) {
            return;
        }

        PdfDictionary apDict = dict.get("AP").toDictionary();
        // Keys are gathered first and removed after the loop, so the AP key set is never changed
        // while it is being iterated.
        final List<String> prohibited = new List();
        Iterator iterator = apDict.getKeys().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (!"N".equals(key)) {
                reportError("Error", this.getAnnotationErrorKey(), IntParser.toString(objNum), IntParser.toString(pageIndex + 1), StringHelper.format("The key '{0}' is prohibited for PDF object 'AP'", new Object[]{key}), true);
                prohibited.addItem(key);
            }
        }

        // Prohibited keys are removed only when validating, and otherwise they are just reported.
        if (this.isValidating()) {
            iterator = prohibited.iterator();

            while (iterator.hasNext()) {
                String prohibitedItem = (String) iterator.next();
                apDict.remove(prohibitedItem);
            }
        }

    }

    /**
     * Called for page dictionaries as well as annotation dictionaries; the AA entry is reported
     * and deleted only in auto-fix mode, whose flag is also passed to reportError.
     */
    protected void checkAdditionalActions(final PdfDictionary dict, final int objNum) {
        if (dict.get("AA") != null) {
            this.reportError("Error", this.getAdditionalActionsKey(), IntParser.toString(objNum), null, StringHelper.format("The additional actions is prohibited for 'Widget' and 'Field 'dictionary", new Object[0]), this.isAutoFixing());
            if (this.isAutoFixing()) {
                dict.remove("AA");
            }
        }

    }

    protected boolean isAnnotationAllowed(final Annotation annotation) {
        // A widget with no FT entry, or with any FT other than Sig, returns false.
        if (TypeCast.isInstance(annotation, WidgetAnnotation.class)) {
            // Only signature widgets are allowed.
            return annotation.getEngineDict().containsKey("FT") && "Sig".equals(annotation.getEngineDict().get("FT").toName().getValue());
        } else {
            // Any annotation whose type is not in this list returns false and is treated as
            // prohibited by processAnnotations.
            return TypeCast.isInstance(annotation, TextAnnotation.class) || TypeCast.isInstance(annotation, LinkAnnotation.class) || TypeCast.isInstance(annotation, FreeTextAnnotation.class) || TypeCast.isInstance(annotation, LineAnnotation.class) || TypeCast.isInstance(annotation, SquareAnnotation.class) || TypeCast.isInstance(annotation, CircleAnnotation.class) || TypeCast.isInstance(annotation, HighlightAnnotation.class) || TypeCast.isInstance(annotation, UnderlineAnnotation.class) || TypeCast.isInstance(annotation, SquigglyAnnotation.class) || TypeCast.isInstance(annotation, StrikeOutAnnotation.class) || TypeCast.isInstance(annotation, StampAnnotation.class) || TypeCast.isInstance(annotation, InkAnnotation.class) || TypeCast.isInstance(annotation, PopupAnnotation.class) || TypeCast.isInstance(annotation, PrinterMarkAnnotation.class);
        }
    }

    /**
     * Called for every annotation that processAnnotations visits, with the result of
     * TypeCast.asType to FileAttachmentAnnotation, so implementations also receive that cast
     * result for annotations of other types.
     */
    protected abstract void processFileAttachment(FileAttachmentAnnotation attachment);

    private void processAnnotations(PageCollection pages) {
        // Every report from the loop below falls between beginSection and endSection of the
        // Annotations section.
        validationLog.beginSection("Annotations");
        // Annotation flag value OR-ed into each annotation's "F" entry.
        final int skipFlags = 4;
        int i = 1;
        // Pages are 1-based: i runs from 1 to pages.size() inclusive, and each page dictionary's
        // own AA entry is checked before its annotations.
        for (int N = pages.size() + 1; i < N; ++i) {
            Page page = pages.getUnrestricted(i);
            EnginePageInfo info = TypeCast.asType(page.getEnginePage(), EnginePageInfo.class);
            this.checkAdditionalActions(info.toDictionary(), info.getIndirectReference().getObjectNumber());

            // Annotations are walked from last to first, so deleting one never shifts the indices
            // still to be visited.
            for (int j = page.getAnnotations().size(); j >= 1; --j) {
                Annotation annotation = page.getAnnotations().get_Item(j);
                if (this.isValidating()) {
                    if (annotation.getEngineDict().containsKey("F")) {
                        // Existing flags are kept and skipFlags is OR-ed in, so F = 2 becomes 6
                        // and F = 4 stays 4.
                        annotation.getEngineDict().put("F", new PdfNumber(annotation.getEngineDict().get("F").toNumber().toInt() | skipFlags));
                    } else {
                        annotation.getEngineDict().put("F", new PdfNumber(skipFlags));
                    }

                    // The appearance is regenerated when AP is missing, is not a dictionary or
                    // lacks N, or when the normal appearance is null or has no contents.
                    if (!annotation.getEngineDict().containsKey("AP") || annotation.getEngineDict().get("AP").toDictionary() == null || !annotation.getEngineDict().get("AP").toDictionary().containsKey("N") || annotation.getNormalAppearance() == null || annotation.getNormalAppearance().getContents().size() == 0) {
                        InternalHelper.setRegenerateAppearance(annotation, true);
                        InternalHelper.regenerateAppearance(annotation);
                    }
                }

                int objNum = annotation.getEngineObj().getObjectNumber();
                PdfDictionary dict = annotation.getEngineDict().toDictionary();
                // i - 1 gives the zero-based page index that checkAppearanceKeys expects.
                this.checkAppearanceKeys(dict, i - 1, objNum);
                this.checkAdditionalActions(dict, objNum);
                // Annotations that are not allowed are always reported, and deleted only when
                // validating.
                if (!this.isAnnotationAllowed(annotation)) {
                    this.reportError("Error", this.getWidgetErrorKey(), IntParser.toString(annotation.getEngineObj().getObjectNumber()), page.toString(), StringHelper.format("Annotation type '{0}' is prohibited", new Object[]{annotation.getEngineDict().get("Subtype")}), true);
                    if (this.isValidating()) {
                        InternalHelper.deleteAnnotation(annotation);
                    }
                }

                this.processFileAttachment(TypeCast.asType(annotation, FileAttachmentAnnotation.class));
                // Each annotation is released once its checks finish, including one that was just
                // deleted.
                InternalHelper.releaseAnnotation(annotation);
            }
        }

        validationLog.endSection();
    }

    /**
     * Keeps only the listed XMP keys, so dc:title or xmp:CreateDate stays while any other key is
     * removed; nothing changes unless validating.
     */
    private void filterMetadataKeys(XmpMetadata metadata) {
        if (!this.isValidating()) {
            return;
        }
        Set<String> keys = new HashSet();
        keys.add("dc:title");
        keys.add("dc:creator");
        keys.add("dc:description");
        keys.add("pdf:Keywords");
        keys.add("xmp:CreatorTool");
        keys.add("pdf:Producer");
        keys.add("xmp:CreateDate");
        keys.add("xmp:ModifyDate");
        keys.add("pdfuaid:part");
        keys.add(CharacterUtils.XMP_PART_KEY);
        keys.add(CharacterUtils.XMP_CONFORMANCE_KEY);

        if (this.isValidating()) {
            Iterator iterator = metadata.getKeys().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (!keys.contains(key)) {
                    metadata.removeKey(key);
                }
            }
        }

    }
}
