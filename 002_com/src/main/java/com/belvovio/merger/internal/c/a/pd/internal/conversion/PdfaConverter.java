/*
 * Validates a loaded PDF against a PDF/A, PDF/X or PDF/UA target and, unless in dry-run mode,
 * repairs what it can, writing every finding as a Problem element into an XML report. One of the
 * two initialize methods must run first: it stores the report writer, document, engine document,
 * target format, error action and dry-run flag that every later check reads. convertDocument
 * drives the report skeleton and calls the hooks that subclasses override, while helpers such as
 * checkExtGState, releaseXRefObjects and convertFilters report through reportProblem and change
 * objects only when isModifiable allows. The font helpers share fontUsage, fontKeys, objectCache,
 * fontTracker and encodingCache: substitution and resolution fill them, checkCidSet and checkFonts
 * queue changes, and applyFontChanges writes them back. The image helpers re-encode image streams
 * as JPEG, Flate, CMYK or ICC-based colour and find the matching image in page resources, patterns
 * and nested forms so it can be replaced.
 */
package com.belvovio.merger.internal.c.a.pd.internal.conversion;

import com.belvovio.merger.internal.c.a.pd.Annotation;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.HighlightAnnotation;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.ImagePlacement;
import com.belvovio.merger.internal.c.a.pd.ImagePlacementAbsorber;
import com.belvovio.merger.internal.c.a.pd.ImageType;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.OperatorSelector;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.PdfFormatConversionOptions;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.XFormCollection;
import com.belvovio.merger.internal.c.a.pd.XImage;
import com.belvovio.merger.internal.c.a.pd.XImageCollection;
import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.facades.DocumentPrivilege;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AppearanceResolver;
import com.belvovio.merger.internal.c.a.pd.internal.cmaps.CMapRepository;
import com.belvovio.merger.internal.c.a.pd.internal.compression.CompressionFilter;
import com.belvovio.merger.internal.c.a.pd.internal.compression.Encoder;
import com.belvovio.merger.internal.c.a.pd.internal.compression.EncoderFactory;
import com.belvovio.merger.internal.c.a.pd.internal.compression.Filter;
import com.belvovio.merger.internal.c.a.pd.internal.compression.FilterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.OperatorContext;
import com.belvovio.merger.internal.c.a.pd.internal.dct.DctFilter;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Bitmap;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ImageFactory;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.drawingdata.BitmapData;
import com.belvovio.merger.internal.c.a.pd.internal.enginedoc.EngineDocument;
import com.belvovio.merger.internal.c.a.pd.internal.enginedoc.EngineFile;
import com.belvovio.merger.internal.c.a.pd.internal.enginedoc.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.factories.ObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.flate.FlateFilter;
import com.belvovio.merger.internal.c.a.pd.internal.fontcache.FontObjectCache;
import com.belvovio.merger.internal.c.a.pd.internal.fontcheck.FontChangeTracker;
import com.belvovio.merger.internal.c.a.pd.internal.fontcheck.FontChecker;
import com.belvovio.merger.internal.c.a.pd.internal.fontcheck.FontUpdater;
import com.belvovio.merger.internal.c.a.pd.internal.fontcheck.GlyphCache;
import com.belvovio.merger.internal.c.a.pd.internal.fontfiles.FontFileReader;
import com.belvovio.merger.internal.c.a.pd.internal.fontfiles.FontFileType;
import com.belvovio.merger.internal.c.a.pd.internal.fontnames.FontNameResolver;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CidFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CidFontBase;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Font;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontBase;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.SimpleFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.TrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Type0Font;
import com.belvovio.merger.internal.c.a.pd.internal.glyphs.GlyphRangeTable;
import com.belvovio.merger.internal.c.a.pd.internal.glyphs.GlyphSource;
import com.belvovio.merger.internal.c.a.pd.internal.graphicstate.GraphicsState;
import com.belvovio.merger.internal.c.a.pd.internal.imagecache.ImageCache;
import com.belvovio.merger.internal.c.a.pd.internal.imageerrors.ImageFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.imageerrors.ImageLoadException;
import com.belvovio.merger.internal.c.a.pd.internal.imageoptions.JpegOptions;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RasterImage;
import com.belvovio.merger.internal.c.a.pd.internal.inlineimage.InlineImageBegin;
import com.belvovio.merger.internal.c.a.pd.internal.inlineimage.InlineImageEnd;
import com.belvovio.merger.internal.c.a.pd.internal.interop.Marshal;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.lang.StringSwitchMap;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ArrayObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.DictionaryObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.IndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NameObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NullObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.NumberObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ObjectContainer;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStream;
import com.belvovio.merger.internal.c.a.pd.internal.objects.ReferenceObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.StreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.StringObject;
import com.belvovio.merger.internal.c.a.pd.internal.resourcedicts.ResourceDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.streams.StreamContent;
import com.belvovio.merger.internal.c.a.pd.internal.streams.StreamData;
import com.belvovio.merger.internal.c.a.pd.internal.textedit.TextEditor;
import com.belvovio.merger.internal.c.a.pd.internal.textedit.TextOperator;
import com.belvovio.merger.internal.c.a.pd.internal.textedit.TextSegment;
import com.belvovio.merger.internal.c.a.pd.internal.util.Loggers;
import com.belvovio.merger.internal.c.a.pd.internal.util.ResourceStreams;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlReportWriter;
import com.belvovio.merger.internal.c.a.pd.internal.xref.XrefEntry;
import com.belvovio.merger.internal.c.a.pd.internal.xref.XrefTable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.FileStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Int32;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntPtr;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EI;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.ID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/// <summary>
/// Base class for PdfA converters.
/// </summary>
public abstract class PdfaConverter implements FormatConverter {
    /**
     * Used only by convertFilters, which logs at INFO level any object that fails to load and then
     * skips that object.
     */
    private static final Logger logger = Loggers.getLogger(PdfaConverter.class.getName());
    /// <summary>
    /// Flag for validation warnings accumulation.
    /// </summary>
    protected boolean compliant = true;
    /// <summary>
    /// Report writer.
    /// </summary>
    protected XmlReportWriter report;
    /// <summary>
    /// Dry run mode.
    /// </summary>
    protected boolean dryRun;
    /// <summary>
    /// PdfFormat.
    /// </summary>
    protected PdfFormat format;
    /// <summary>
    /// Converting document.
    /// </summary>
    protected IDocument document;
    /// <summary>
    /// Engine document.
    /// </summary>
    protected EngineDocument engineDocument;
    /**
     * Stored by both initializers; canAutoFix treats only the value 0 as permission to fix
     * problems automatically.
     */
    protected int errorAction;
    /**
     * Page numbering in this class is 1-based, as in the loops of processAllPages and
     * convertImageColorSpace, so the first page is 1.
     */
    protected int firstPage = 1;
    /**
     * Set by both initializers; addOutputIntent reads the ICC profile file name from it and falls
     * back to a bundled profile when it is null or has no name.
     */
    protected PdfFormatConversionOptions options;
    /// <summary>
    /// Transparency resolution.
    /// </summary>
    protected int transparencyResolution = -1;
    /**
     * Counter available to subclasses; nothing in the shown code changes it.
     */
    protected int processedCount;
    /// <summary>
    /// Low memory mode flag.
    /// </summary>
    protected boolean lowMemoryMode;
    /**
     * When set, convertFilters collects all matching streams first and converts them after the
     * xref walk, rather than converting each one as it is found.
     */
    private boolean flagged;
    /**
     * Copied from the options only by initializeFromOptions; initialize leaves it false.
     */
    protected boolean pageByPageFontProcess = false;
    /**
     * Keyed by font object id: registerFont looks entries up by getObjectId, and checkPageFonts
     * compares a text operator's font object id against these keys. Each value holds the font, its
     * replacement font, the pages using it and a state that can be marked changed.
     */
    protected Dictionary<Integer, FontUsage> fontUsage;
    /**
     * Font processing helper kept for subclasses; the shown code only declares it.
     */
    protected FontProcessor fontCache;
    /**
     * ConversionContext handed to collaborators; it reads the converter's fields live, so it sees
     * values assigned after it was built.
     */
    protected ConverterContext fontContext;
    /**
     * Stores font resource objects: substituteFontChecked adds fonts to it, resolveFont binds
     * repeated fonts to an existing object, and applyFontChanges passes it to each usage entry's
     * update.
     */
    protected FontObjectCache objectCache;
    /**
     * Holds the fonts, CIDSet and encoding change flags; applyFontChanges does nothing unless at
     * least one of them is set.
     */
    protected FontChangeTracker fontTracker;
    /**
     * Queues font-level repairs, such as the CIDSet rebuild requested in checkCidSet, and performs
     * them through updateFonts, updateCidSets and updateEncodings.
     */
    protected FontUpdater encodingCache;
    /**
     * Exposed to collaborators through ConverterContext.getGlyphCache.
     */
    protected GlyphCache glyphCache;
    /**
     * Maps a base font name to the resource index and object id of the first font seen with that
     * name, so that later compatible fonts of the same name reuse that object instead of being
     * embedded again.
     */
    protected Dictionary<String, FontKey> fontKeys;
    /**
     * indexOf gives 0 for DeviceRGB and 1 for DeviceCMYK and a different value for any other name;
     * convertImageColorSpace switches on that index.
     */
    private static final StringSwitchMap deviceColorSpaceNames = new StringSwitchMap("DeviceRGB", "DeviceCMYK");
    /**
     * Read by convertFilters to choose deferred conversion over in-place conversion.
     */
    public final boolean isFlagged() {
        return flagged;
    }

    public final void setFlagged(boolean value) {
        flagged = value;
    }

    /**
     * Only the first OutputIntents entry is examined; it can be a direct dictionary or an indirect
     * object that resolves to one. The check passes when its S entry, as a string, equals the
     * target supplied by getDefaultTarget, which subclasses override.
     */
    protected boolean hasOutputIntent() {
        // Operators.as returns null when the catalog has no OutputIntents or it is not an array,
        // and that case falls through to the final false.
        PdfArray intents = Operators.as(((PdfDictionary) engineDocument.getRootObject().getValue()).get("OutputIntents"), PdfArray.class);
        if (intents != null && intents.size() > 0) {
            // An indirect entry is resolved to its dictionary; otherwise the entry is used
            // directly if it is a dictionary, and anything else yields null.
            PdfDictionary intent = Operators.as(intents.get(0), IndirectObject.class) == null
                    ? Operators.as(intents.get(0), PdfDictionary.class)
                    : Operators.as(intents.get(0), IndirectObject.class).toDictionary();

            // An intent without an S key counts as not matching, even when the array is present.
            return intent != null && intent.hasKey("S")
                    ? StringHelper.areEqual(intent.get("S").toString(), getDefaultTarget())
                    : false;
        }

        return false;
    }

    /**
     * Every repair in this class is guarded by this method, so a dry run only reports and never
     * changes the document.
     */
    boolean isModifiable() {
        return !dryRun;
    }

    /**
     * The engine document is cast to EngineFile to reach the trailer; if it is not one, the cast
     * throws ClassCastException.
     */
    protected EngineFile getCatalog() {
        return (EngineFile) this.engineDocument;
    }

    /**
     * All new object numbers in this class come from this table's getNextObjectNumber.
     */
    protected XrefTable getResourceStore() {
        return this.engineDocument.getXrefTable();
    }

    /**
     * Needs both modify mode and an error action of 0; a dry run never auto-fixes whatever the
     * error action is.
     */
    protected boolean canAutoFix() {
        return !this.dryRun && errorAction == 0;
    }

    /**
     * Returns the conformance letter for the target: PDF_A_2U gives "U" and PDF_X_1A_2001 gives
     * "a". PDF_X_3 gives an empty string, and a value with no case here, such as PDF_UA_1, throws
     * ArgumentException.
     */
    public static String getConformanceLevel(PdfFormat format) {
        switch (format) {
            case PDF_A_1A:
            case PDF_A_2A:
            case PDF_A_3A:
            case ZUGFeRD:
                return "A";

            case PDF_A_1B:
            case PDF_A_2B:
            case PDF_A_3B:
                return "B";

            case PDF_A_2U:
            case PDF_A_3U:
                return "U";

            case PDF_X_1A:
            case PDF_X_1A_2001:
                return "a";

            case PDF_X_3:
                return "";

            default:
                throw new ArgumentException(StringHelper.format("Unknown pdf format {0}", new Object[]{format}));
        }

    }

    /**
     * Returns the PDF/X edition year; any format that is not PDF/X, PDF/A formats included, gets
     * an empty string instead of an exception.
     */
    static String getPdfXVersion(PdfFormat format) {
        switch (format) {
            case PDF_X_1A:
            case PDF_X_3:
                return "2003";
            case PDF_X_1A_2001:
                return "2001";
            default:
                return "";

        }
    }


    /// Family of formats
    public static int getPdfFormatFamily(PdfFormat format) {
        // 0 covers every PDF/A variant including ZUGFeRD, 1 is PDF_UA_1 and 2 is PDF_X_1A or
        // PDF_X_3. Any other value, PDF_X_1A_2001 included, lands in the default branch and throws
        // PdfException rather than the ArgumentException thrown by the sibling lookups.
        switch (format) {
            case PDF_A_1A:
            case PDF_A_2A:
            case PDF_A_3A:
            case ZUGFeRD:
            case PDF_A_1B:
            case PDF_A_2B:
            case PDF_A_3B:
            case PDF_A_2U:
            case PDF_A_3U:
                return 0;

            case PDF_UA_1:
                return 1;

            case PDF_X_1A:
            case PDF_X_3:
                return 2;

            default:
                throw new PdfException(StringHelper.format("Unknown pdf format {0}", new Object[]{Operators.box(format)}));
        }

    }

    /**
     * Returns the part number as a string, for example "3" for ZUGFeRD and "1" for PDF_X_1A_2001;
     * a value with no case here throws ArgumentException.
     */
    public static String getPartNumber(PdfFormat format) {
        switch (format) {
            case PDF_A_1A:
                return "1";

            case PDF_A_1B:
                return "1";

            case PDF_A_2A:
                return "2";

            case PDF_A_2B:
                return "2";

            case PDF_A_2U:
                return "2";

            case PDF_A_3A:
                return "3";

            case ZUGFeRD:
                return "3";

            case PDF_A_3B:
                return "3";

            case PDF_A_3U:
                return "3";

            case PDF_X_1A:
                return "1";

            case PDF_X_1A_2001:
                return "1";
            case PDF_X_3:
                return "3";

            default:
                throw new ArgumentException(StringHelper.format("Unknown pdf format {0}", new Object[]{format}));
        }

    }

    /**
     * Results line up with PdfALevel: 0 for level A (with ZUGFeRD), 1 for B and 2 for U. PDF/X and
     * PDF/UA targets throw ArgumentException.
     */
    protected final int getPdfaLevelIndex(PdfFormat format) {
        switch (format) {
            case PDF_A_1A:
            case PDF_A_2A:
            case PDF_A_3A:
            case ZUGFeRD:
                return 0;

            case PDF_A_1B:
            case PDF_A_2B:
            case PDF_A_3B:
                return 1;

            case PDF_A_2U:
            case PDF_A_3U:
                return 2;

            default:
                throw new ArgumentException(StringHelper.format("Unknown pdf format {0}", new Object[]{format}));
        }

    }

    /**
     * Linear scan for the first range whose end is at least gid. With range ends 10, 20 and 30,
     * gid 15 gives 1 and gid 35 gives 3, which equals the range count and means no range holds it.
     * The cast throws ClassCastException when font is not a GlyphRangeTable.
     */
    protected int findGlyphIndex(int gid, GlyphSource font) {
        int i = 0;
        GlyphRangeTable df = (GlyphRangeTable) font;
        // The length check comes first in the condition so that getRanges()[i] is never read past
        // the last range.
        while (ArrayHelper.wrap((Object) df.getRanges()).getLength() > i && gid > df.getRanges()[i].getEnd())
            ++i;
        return i;
    }

    /**
     * Same as reportProblemWithCode without a Code attribute.
     */
    void reportProblem(String severity, String clause, String objectId, String pageNumber, String message, boolean convertable) {
        reportProblemWithCode(severity, clause, objectId, pageNumber, message, convertable, null);
    }

    void reportProblemWithCode(String severity, String clause, String objectId, String pageNumber, String message, boolean convertable, String problemCode) {
        // A convertable error in modify mode is taken as repaired and keeps the document
        // compliant. In a dry run, or when the error cannot be converted, compliant becomes false.
        // A severity other than "Error" never changes compliant.
        if ("Error".equals(severity) && (!convertable || dryRun))
            compliant = false;
        // Writes one Problem element; a null clause, object id or page number leaves that
        // attribute out, and the message becomes the element's text.
        report.writeStartElement("Problem");
        report.writeAttribute("Severity", severity);
        if (clause != null)
            report.writeAttribute("Clause", clause);
        if (objectId != null)
            report.writeAttribute("ObjectID", objectId);
        if (pageNumber != null)
            report.writeAttribute("Page", pageNumber);
        report.writeAttribute("Convertable", BooleanHelper.toString(convertable));
        if (problemCode != null) {
            report.writeAttribute("Code", problemCode);
        }
        report.writeString(message);
        report.writeEndElement();
    }

    /**
     * Hook giving the OutputIntent subtype that hasOutputIntent expects; subclasses override it.
     */
    protected String getDefaultTarget() {
        return "";
    }

    /**
     * Replaces any existing OutputIntents entry in the catalog with a new array that holds one
     * intent. The intent points to a compressed ICC profile stream whose N entry is 3 and whose S
     * entry is the given subtype.
     */
    protected void addOutputIntent(String subtype, String profile) {
        ArrayObject intentArray = new ArrayObject(this.getCatalog().getTrailer());
        ((PdfDictionary) this.engineDocument.getRootObject().getValue()).set("OutputIntents", intentArray);
        PdfStream iccProfile = new StreamObject(this.engineDocument.getRootObject());
        iccProfile.set("N", new NumberObject(3.0));
        CompressionFilter fc = new CompressionFilter(2);
        Encoder ddc = EncoderFactory.create(2);
        Stream outstream = null;
        try {
            // A profile file named in the options takes precedence; otherwise a profile bundled
            // with the library is loaded by the name profile plus ".icc".
            if (options != null && !StringHelper.isNullOrEmpty(options.getIccProfileFileName()))
                outstream = new FileStream(options.getIccProfileFileName(), 3);
            else
                outstream = ResourceStreams.open("/com/belvovio/merger/internal/c/a/pd/internal/engine/io/convertstrategies/", profile + ".icc");

            // The whole profile is read with one read call into a buffer sized from the stream
            // length, so the profile must fit in an int-sized array.
            byte[] iccData = new byte[(int) outstream.getLength()];
            outstream.read(iccData, 0, iccData.length);

            // The profile bytes are encoded before being stored, and the stream data is tagged
            // with the matching compression filter so that a reader can decode them.
            byte[] zipData = ddc.encode(iccData);

            iccProfile.getStreamData().setData(fc, iccProfile.getStreamData().getDictionary(), new MemoryStream(zipData));

            PdfDictionary intent = new DictionaryObject(this.engineDocument.getRootObject());
            intent.set("DestOutputProfile", iccProfile);
            intent.set("Type", new NameObject("OutputIntent"));
            intent.set("S", new NameObject(subtype));
            intent.set("OutputConditionIdentifier", new StringObject(intent, "CGATS TR001"));
            // The intent is added through an indirect reference that takes the next free object
            // number from the xref table, rather than being stored inline in the array.
            intentArray.add((PdfObject) new ReferenceObject(this.engineDocument.getRootObject(), this.engineDocument.getXrefTable().getNextObjectNumber(), 0, intent));
        } finally {
            // The profile stream is disposed even when reading or encoding throws.
            if (outstream != null)
                outstream.dispose();
        }
    }

    /**
     * For each page, flattens highlight annotations, runs PageImageProcessor with one imageRegions
     * map shared by all pages, then frees the page. Once all pages are done, every object id left
     * in imageRegions is given a new generation-0 ReferenceObject that holds a NullObject.
     */
    protected void clearImageCaches() {
        Dictionary imageRegions = new Dictionary<>();
        for (Page page : document.getPages()) {
            // Highlights are copied to a separate list first so that flattening does not change
            // the annotation collection while it is being iterated.
            GenericList highlights = new GenericList<>();
            Iterator annotationIterator = page.getAnnotations().iterator();
            while (annotationIterator.hasNext()) {
                Annotation annotation = (Annotation) annotationIterator.next();
                if (Operators.is(annotation, HighlightAnnotation.class))
                    highlights.addItem(annotation);
            }
            Iterator highlightIterator = highlights.iterator();
            while (highlightIterator.hasNext())
                ((Annotation) highlightIterator.next()).flatten();
            // The processor is given the same imageRegions map for every page, so ids found on
            // earlier pages are still there when later pages run.
            PageImageProcessor cleaner = new PageImageProcessor(page, this);
            cleaner.setImageRegions(imageRegions);
            cleaner.process();
            // Memory is freed before the Group check; the check reads the group again from the
            // page.
            page.freeMemory();
            // Only for the PDF/X-1a targets is a page's transparency group removed from the page
            // dictionary; other targets keep it.
            if (format == PdfFormat.PDF_X_1A || format == PdfFormat.PDF_X_1A_2001)
                if (page.getGroup() != null && page.getGroup().isTransparency()) {
                    ((IndirectObject) page.getEnginePage()).toDictionary().remove("Group");
                }
        }

        Iterator keyIterator = imageRegions.getKeys().iterator();
        while (keyIterator.hasNext()) {
            // Keys are boxed object ids, unboxed here to build the replacement references.
            int id = Operators.unbox(keyIterator.next(), int.class).intValue();
            new ReferenceObject(Operators.as(document.getEngineDoc().getContainer(), ObjectContainer.class), id, 0, new NullObject());
        }

    }

    /**
     * Checks one ExtGState dictionary and, in modify mode, rewrites entries that break the rules.
     * A null dictionary is ignored, and a pageNumber of 0 means no Page attribute in the report.
     */
    protected void checkExtGState(PdfDictionary source, String gsId, int pageNumber) {
        if (source == null)
            return;
        String pn = pageNumber == 0 ? null : Int32.toString(pageNumber);
        // Any TR entry is reported and, when modifiable, removed.
        if (source.get("TR") != null) {
            this.reportProblem("Error", "6.2.8", gsId, pn, "The TR attribute is prohibited for ExtGState dictionary", true);
            if (isModifiable())
                source.remove("TR");
        }

        // TR2 may stay only when its name is Default; any other name is reported and renamed to
        // Default in place.
        if (source.get("TR2") != null && !"Default".equals(source.get("TR2").toName().getValue()))
        {
            this.reportProblem("Error", "6.2.8", gsId, pn, "The TR2 attribute have value other than 'Default'", true);
            if (isModifiable())
                source.get("TR2").toName().setValue("Default");
        }

        // The opacity, blend mode and soft mask rules below apply only to the PDF/A-1 targets;
        // PDF/A-2 and later skip them.
        if (format == PdfFormat.PDF_A_1A || format == PdfFormat.PDF_A_1B) {
            // For example, ca 0.5 is set to 1.0 and reported; ca exactly 1.0, or a missing ca, is
            // left alone.
            if (source.get("ca") != null && source.get("ca").toNumber().getValue() != 1.0) {
                if (isModifiable())
                    source.get("ca").toNumber().setValue(1.0);
                this.reportProblem("Error", "6.4", gsId, pn, StringHelper.format("ExtGState '{0}' value shall be 1.0", new Object[]{"ca"}), true);
            }

            if (source.get("CA") != null && source.get("CA").toNumber().getValue() != 1.0) {
                if (isModifiable())
                    source.get("CA").toNumber().setValue(1.0);
                this.reportProblem("Error", "6.4", gsId, pn, StringHelper.format("ExtGState '{0}' value shall be 1.0", new Object[]{"CA"}), true);
            }

            // The blend mode is compared by string form, so Normal and Compatible pass and any
            // other mode is renamed to Normal.
            if (source.get("BM") != null && !"Normal".equals(source.get("BM").toString()) && !"Compatible".equals(source.get("BM").toString())) {
                if (isModifiable())
                    source.get("BM").toName().setValue("Normal");
                this.reportProblem("Error", "6.4", gsId, pn, "ExtGState 'BM' value shall be 'Normal' or 'Compatible'", true);
            }

            if (source.get("SMask") != null) {
                boolean isNone = false;
                // isNone is true when SMask is an indirect object or a dictionary; such a value
                // cannot be renamed, so it is replaced with a new None name object, while a direct
                // name is renamed in place.
                isNone = source.get("SMask").isIndirect() || source.get("SMask").toDictionary() != null;

                // Compares the string form with None, so an SMask that is already None is neither
                // reported nor changed.
                if (StringHelper.compare(source.get("SMask").toString(), "None") != 0) {
                    if (isModifiable())
                        if (isNone)
                            source.put("SMask", ObjectFactory.createNameObject("None", source));
                        else
                            source.get("SMask").toName().setValue("None");
                    this.reportProblem("Error", "6.4", gsId, pn, "ExtGState 'SMask' value shall be 'None'", true);
                }
            }
        }
        // A transparency group in the graphics state is reported only when its S entry is
        // Transparency.
        if (source.get("Group") != null) {
            PdfDictionary group = source.get("Group").toDictionary();
            if (group.get("S") != null && "Transparency".equals(group.get("S").toString()))
                this.reportProblem("Error", "6.4", gsId, pn, StringHelper.format("The transparency is prohibited ('{0}' key)", new Object[]{"Group"}), true);
            if (isModifiable())
                group.get("S").toName().setValue("");
        }
    }

    /**
     * Writes a Security element and returns false only when the document is encrypted, its
     * permissions forbid modifying contents and the run is modifiable. An encrypted document in a
     * dry run passes this check.
     */
    protected boolean checkEncryption() {
        report.writeStartElement("Security");
        boolean result = true;
        if (document.isEncrypted()) {
            DocumentPrivilege privileges = new DocumentPrivilege(document.getPermissions());

            if (!privileges.isAllowModifyContents() && isModifiable()) {
                // The problem is marked not convertable, so reportProblemWithCode sets compliant
                // to false.
                reportProblem("Error", "6.7.3", document.getId().getOriginal(), null,
                        StringHelper.format("{0} is not allowed by permission restrictions", new Object[]{"Conversion"}), false);
                result = false;
            }
        }

        // The Security element is closed on every path, whether or not a problem was written.
        report.writeEndElement();
        return result;
    }

    /**
     * Hook for the Target attribute of the Compliance element; subclasses override it.
     */
    protected String getTargetName(PdfFormat format) {
        return StringHelper.EMPTY;
    }

    /**
     * When it returns true, convertDocument also calls beforeSave and afterSave after the log is
     * closed.
     */
    protected boolean requiresPostProcess() {
        return false;
    }

    protected void beforeSave() {
    }

    protected void afterSave() {
    }

    /**
     * Opens a Compliance element and a nested File element and leaves both open; finishLog, or the
     * early exit in convertDocument, writes the two matching end elements.
     */
    protected void writeComplianceLog() {
        report.writeStartElement("Compliance");
        report.writeAttribute("Name", "Log");
        report.writeAttribute("Operation", "Validation");
        report.writeAttribute("Target", getTargetName(format));
        report.writeElement("Version", "1.0");
        report.writeElement("Copyright", "Copyright (c) 2001-2023 Example Software Ltd. All Rights Reserved.");
        report.writeElement("Date", DateTime.now().toString());
        report.writeStartElement("File");
        // The File element records the header version, the bare file name and the page count from
        // the engine page tree.
        report.writeAttribute("Version", FloatHelper.toString(engineDocument.getHeader().getVersion()));
        report.writeAttribute("Name", getFileName());
        report.writeAttribute("Pages", engineDocument.getPageTree().getCount().toString());
    }

    /**
     * Returns only the last path segment, or an empty string when the document has no file name.
     */
    protected String getFileName() {
        String fileName = "";
        if (!StringHelper.isNullOrEmpty(document.getFileName()))
            fileName = Path.getFileName(document.getFileName());
        return fileName;
    }

    /**
     * Closes File and Compliance in that order, then flushes the report.
     */
    protected void finishLog() {
        report.writeEndElement();
        report.writeEndElement();
        finishLogStream();
    }

    /**
     * Closes the report only when it writes to a FileStream; any other stream, such as one owned
     * by the caller, is flushed and left open.
     */
    private void finishLogStream() {
        if (Operators.is(report.getBaseStream(), FileStream.class)) {
            report.flush();
            report.close();
        } else {
            report.flush();
        }
    }

    /**
     * Writes the log header, checks encryption and closes the log. It returns compliant, which the
     * report calls made so far have already set.
     */
    protected boolean convertDocument() {
        writeComplianceLog();
        // When encryption blocks conversion, the two open elements are closed here just as
        // finishLog would close them, and the method returns without activating the conversion
        // state.
        if (!checkEncryption()) {
            report.writeEndElement();
            report.writeEndElement();
            finishLogStream();
            return compliant;
        }
        // Only a modifying run marks the document's conversion state as active.
        if (!dryRun)
            InternalHelper.getConversionState(document).setActive(true);
        // Without post-processing the log is closed and the result returned; the save hooks are
        // not called.
        if (!requiresPostProcess()) {
            finishLog();
            return compliant;
        }
        // The log is closed before beforeSave and afterSave run, so those hooks cannot add Problem
        // elements to it.
        finishLog();
        beforeSave();
        afterSave();
        return compliant;
    }

    /**
     * Implementations change the operators in place and return true when they did, so the caller
     * writes the collection back with updateData.
     */
    protected abstract boolean processOperators(OperatorCollection oc);

    /**
     * Runs processOperators over each page's form XObjects and then the page content, writing back
     * only the collections that changed. Does nothing in a dry run, and brackets the work in
     * Document.startOperation and endOperation.
     */
    protected void processAllPages() {
        if (!this.isModifiable())
            return;
        try {
            Document.startOperation();
            // Pages are indexed from 1 to size inclusive.
            for (int i = 1; i <= document.getPages().size(); i++) {
                Page page = document.getPages().get_Item(i);
                // process form XObjects
                for (XForm form : page.getResources().getForms()) {
                    boolean updated = false;

                    // Updates are suppressed during processing and resumed in finally, so the
                    // form's stream is written once through updateData and not on each edit.
                    form.getContents().suppressUpdate();
                    try {
                        updated = processOperators(form.getContents());
                    } finally {
                        form.getContents().resumeUpdate();
                    }

                    // A form is written back only when processOperators reported a change.
                    if (updated)
                        form.getContents().updateData();
                    form.freeMemory();
                }

                // check operators
                page.getContents().suppressUpdate();
                // The page contents are handled like the forms: updates are suppressed while
                // processing and resumed afterwards.
                boolean updated = processOperators(page.getContents());
                page.getContents().resumeUpdate();

                // Even after a change, the data is not written back while InternalHelper still
                // reports the page contents as update-suppressed.
                if (updated && !InternalHelper.isUpdateSuppressed(page.getContents())) {
                    page.getContents().updateData();
                }

                // Freeing each page after use keeps memory bounded on large documents.
                page.freeMemory();
            }
        } finally {
            Document.endOperation();
        }
    }

    /**
     * Runs checkPageOperators on the appearance stream of each annotation that has an AP entry and
     * whose appearance is a stream, directly or through a reference. The appearance's own
     * Resources dictionary supplies the resources; an appearance without one is skipped.
     */
    protected final void checkAnnotations(Page page, int pageNumber, FontIssueLog fonts) {
        // Returns at once when the page has no annotation array or the array is empty.
        if (page.getEnginePage().getPageInfo().getAnnotations() == null || page.getEnginePage().getPageInfo().getAnnotations().size() == 0)
            return;
        for (PdfObject aa : page.getEnginePage().getPageInfo().getAnnotations()) {
            // A RuntimeException while handling one annotation is caught and ignored, so the
            // remaining annotations are still checked.
            try {
                PdfDictionary an = aa.toDictionary();
                if (an.hasKey("AP")) {
                    IndirectObject ap = AppearanceResolver.getAppearance(an);
                    if (ap != null && (ap.isStream() || (ap.isReference() && ap.toReference().resolve().isStream()))) {
                        PdfStream formx = ap.toStream();
                        PdfObject res = formx.getDirect("Resources");
                        ResourceDictionary fontset = null;
                        if (res != null) {
                            fontset = ObjectFactory.createResources(res.toDictionary());
                        }
                        if (fontset != null) {
                            checkPageOperators(page, new OperatorCollection(formx), InternalHelper.createResources(page.getDocument(), fontset), pageNumber, fonts);
                        }
                    }
                }
            } catch (RuntimeException ex) {
            }
        }
    }

    /**
     * Hook that checks one operator collection against its resources; the base version does
     * nothing, so checkAnnotations has effect only in subclasses.
     */
    protected void checkPageOperators(Page page, OperatorCollection operators, Resources forms, int pageNumber,
                                      FontIssueLog fonts) {
    }

    /**
     * Applies only when the font's Encoding is a CMap name other than Identity-H or Identity-V.
     * The named CMap is looked up in the bundled repository and an error is recorded, marked
     * convertable only when the repository has it. In modify mode the CMap bytes are copied into a
     * new stream that replaces the Encoding name.
     */
    protected final void checkCMapEmbedding(FontBase fb, int fi, int pageNumber, FontIssueLog fonts, String style) {
        if (fb != null && fb.getFontDictionary().hasKey("Encoding") && fb.getFontDictionary().getDirect("Encoding").isName()
                && !"Identity-H".equals(fb.getFontDictionary().getDirect("Encoding").toString())
                && !"Identity-V".equals(fb.getFontDictionary().getDirect("Encoding").toString())) {
            String mapName = fb.getFontDictionary().getDirect("Encoding").toString();
            Stream baseMap = CMapRepository.getInstance().getCMapStream(mapName);
            try {
                // The convertable flag is baseMap != null, so a CMap the repository lacks is
                // reported as not convertable and left as a name.
                fonts.add("Error", style, fi, pageNumber, StringHelper.format("CMap is not embedded for font '{0}'", new Object[]{FontNameResolver.getInstance().getDisplayName(fb)}), baseMap != null);
                if (isModifiable() && baseMap != null) {
                    // Copy cmap if it is possible.
                    byte[] sourceData = new byte[(int) baseMap.getLength()];
                    baseMap.read(sourceData, 0, (int) baseMap.getLength());
                    PdfStream cmapStream = ObjectFactory.createStream(fb, 0, sourceData);
                    Type0Font cid = Operators.as(fb, Type0Font.class);
                    // CIDSystemInfo comes from the descendant font when fb is a Type0 font, and
                    // otherwise from fb as a CID font.
                    CidFontBase info = cid != null ? cid.getDescendantFont() : Operators.as(fb, CidFont.class);
                    cmapStream.getStreamData().getDictionary().set("Type", ObjectFactory.createName("CMap"));
                    cmapStream.getStreamData().getDictionary().set("CMapName", ObjectFactory.createName(mapName));
                    cmapStream.getStreamData().getDictionary().set("CIDSystemInfo", info.getSystemInfo());
                    // The new stream is added as an indirect object with the next free object
                    // number, and Encoding is pointed at that reference.
                    IndirectObject cmapContainer = ObjectFactory.createReference(fb, fb.getXrefTable().getNextObjectNumber(), 0, cmapStream);
                    fb.getFontDictionary().put("Encoding", cmapContainer);
                }
            } finally {
                // The repository stream is disposed whether or not the copy succeeded.
                if (baseMap != null)
                    baseMap.dispose();
            }
        }
    }

    /**
     * Checks that the Type0 font's descriptor has a CIDSet that covers every glyph recorded as
     * used, and returns quietly if it does. Otherwise it reports an error and, in modify mode,
     * queues a CIDSet rebuild for applyFontChanges. A descendant CidFont is first mapped to its
     * Type0 parent.
     */
    protected final void checkCidSet(FontUsage ctx, int pageNumber, FontIssueLog fonts, String style) {
        Font font = ctx.getFont();
        Type0Font cid = Operators.as(font, Type0Font.class);
        if (cid == null && Operators.is(font, CidFont.class)) {
            cid = (Type0Font) ((CidFont) font).getParentFont();
        }
        if (cid.getFontDescriptor().getCidSet() != null && cid.getFontDescriptor().getCidSet().containsAll(ctx.getUsedGlyphs())) {
            return;
        } else {
            // The error is marked convertable, so in modify mode it does not change compliant.
            fonts.add("Error", style, cid.getObjectId(), pageNumber, StringHelper.format("CIDSet is missing or incomplete for font '{0}'", new Object[]{FontNameResolver.getInstance().getDisplayName(font)}), true);
            if (isModifiable()) {
                // The rebuild is keyed by the descriptor, descendant font and Type0 font object
                // ids; setting the tracker flag is what makes applyFontChanges call updateCidSets.
                encodingCache.addCidSet(cid.getFontDescriptor().getObjectId(), cid.getDescendantFont().getObjectId(), cid.getObjectId());
                fontTracker.setCidSetChanged(true);
                // Marks the usage entry's state as changed so that its later update and commit
                // write it back.
                ctx.getState().setChanged(true);
            }
        }
    }

    /**
     * Collects the keys of fontUsage entries that have a replacement font and passes them to
     * checkFontsOnPages; does nothing in a dry run or when no entry has a replacement.
     */
    protected final void checkFonts(FontIssueLog fonts) {
        if (!isModifiable())
            return;
        GenericList<Integer> buffer = new GenericList<Integer>();
        Iterator iterator = fontUsage.getKeys().iterator();
        while (iterator.hasNext()) {
            int page = Operators.unbox(iterator.next(), int.class).intValue();
            if (fontUsage.get_Item(page).getReplacementFont() != null) {
                buffer.addItem(page);
            }
        }
        if (buffer.size() == 0) {
            return;
        }
        checkFontsOnPages(buffer, fonts);
    }

    /**
     * Merges the page numbers of all given fonts into one sorted list without duplicates, so each
     * page is loaded and rewritten once. For example, a font used on pages 3 and 1 and another on
     * pages 1 and 5 gives pages 1, 3 and 5. After each page its memory and the document's memory
     * are freed.
     */
    protected final void checkFontsOnPages(GenericList<Integer> pageIndexes, FontIssueLog fontIssues) {
        GenericList madePages = new GenericList<>();
        Iterator iterator = pageIndexes.iterator();
        while (iterator.hasNext()) {
            int page = Operators.unbox(iterator.next(), int.class).intValue();
            Integer[] indexes = fontUsage.get_Item(page).getPageNumbers();
            for (Integer index : indexes) {
                int pageIndex = index;
                // A list lookup removes duplicates, so the cost grows with the product of page
                // count and distinct pages.
                if (!madePages.containsItem(pageIndex)) {
                    madePages.addItem(pageIndex);
                }
            }
        }
        madePages.sort();
        Iterator madeIterator = madePages.iterator();
        while (madeIterator.hasNext()) {
            int pi = Operators.unbox(madeIterator.next(), int.class).intValue();
            // getUnrestricted is used here rather than the 1-based get_Item used elsewhere.
            Page page = document.getPages().getUnrestricted(pi);
            checkPageFonts(page, pageIndexes, fontIssues);
            page.freeMemory();
            if (page.getDocument() != null)
                page.getDocument().freeMemory();
        }
    }

    /**
     * Rewrites every text operator on the page whose current font is one of the fonts in
     * pageIndexes, switching it to that font's replacement. A page with no contents, or empty
     * contents, is skipped.
     */
    protected void checkPageFonts(Page page, GenericList<Integer> pageIndexes, FontIssueLog fontIssues) {
        if (page.getContents() == null || page.getContents().size() == 0)
            return;
        TextEditor engine = new TextEditor(page, page.getResources(),
                page.getContents());
        TextSegment[] streams = engine.findSegments(StringHelper.EMPTY, false);
        try {
            // All edits happen inside one edit session that is ended in finally, even when
            // re-encoding fails.
            engine.getEditSession().begin();

            for (TextSegment stream : streams) {
                for (int j = 0; j < stream.getOperators().length; j++) {
                    TextOperator op = stream.getOperators()[j];

                    // replace the font of operators that use a substituted font
                    int itemIndex = pageIndexes.indexOf(Integer.valueOf(op.getTextState().getFont().getObjectId()));
                    // indexOf returns -1 when the operator's font is not being replaced; otherwise
                    // the same key finds the replacement font in fontUsage.
                    if (itemIndex != -1) {
                        Type0Font selectedFont = fontUsage.get_Item(pageIndexes.get_Item(itemIndex)).getReplacementFont();
                        // The text is encoded again for the replacement font before the swap,
                        // because the old byte codes belong to the old font's encoding; commit
                        // then applies the change to the operator.
                        op.replaceFont(selectedFont, op.getText().encode(selectedFont).getValue());
                        op.commit();
                    }
                }
            }
        } finally {
            engine.getEditSession().end();
        }
    }

    /**
     * Does nothing unless at least one tracker flag is set. Otherwise it applies font, CIDSet and
     * encoding updates in that order, each only if its flag is set. Then every fontUsage entry is
     * updated against objectCache, refreshed and committed.
     */
    protected final void applyFontChanges() {
        if (fontTracker.isFontsChanged() || fontTracker.isCidSetChanged() || fontTracker.isEncodingChanged()) {
            if (fontTracker.isFontsChanged())
                encodingCache.updateFonts();
            if (fontTracker.isCidSetChanged())
                encodingCache.updateCidSets();
            if (fontTracker.isEncodingChanged() ){
                encodingCache.updateEncodings();
            }
            Iterator iterator = fontUsage.getKeys().iterator();
            while (iterator.hasNext()) {
                int page = Operators.unbox(iterator.next(), int.class).intValue();
                FontUsage ctx = fontUsage.get_Item(page);
                ctx.update(objectCache);
                ctx.refresh();
                ctx.commit();
            }
        }
    }

    /**
     * Delegates to FontChecker; the font is substitutable when the check result says so.
     */
    protected final boolean isFontSubstitutable(Font font) {
        return FontChecker.checkFont(font).isSubstitutable();
    }

    /**
     * Same check as isFontSubstitutable, but on a font file reader instead of a font.
     */
    protected final boolean isFontFileSubstitutable(FontFileReader reader) {
        return FontChecker.checkReader(reader).isSubstitutable();
    }

    /**
     * Rebuilds a substituted simple font whose substitute file is TTF or OTF as an embedded
     * TrueType font and returns it; any other font is returned as it is. The font's resource index
     * is written to index[0] in both cases.
     */
    protected final Font substituteFont(Font font, Dictionary<Integer, FontUsage> documentResource, int[] index) {
        FontBase fb = Operators.as(font, FontBase.class);
        if (Operators.is(fb, SimpleFont.class) && fb.isSubstituted()
                && (fb.getSubstitutionInfo().getSubstitutionFontDefinition().getFileType() == FontFileType.TTF || fb.getSubstitutionInfo().getSubstitutionFontDefinition().getFileType() == FontFileType.OTF)) {

            // The new TrueTypeFont is built from the old font, prepared, given Subtype TrueType,
            // rebuilt, and embedded if it is not embedded yet.
            TrueTypeFont ttf = new TrueTypeFont(fb);
            ttf.prepare();
            ttf.getFontDictionary().put("Subtype", ObjectFactory.createName("TrueType"));
            ttf.rebuild();
            if (!ttf.isEmbedded()) {
                ttf.embed();
            }
            Font[] buffer = new Font[1];
            buffer[0] = font;
            // Registry cache key: object number times 10000 plus generation, so object 12 with
            // generation 0 gives key 120000.
            Integer uniqueFontId=font.getGenerationNumber() + font.getObjectId() * 10000;
            // If the registry still caches the original font under that key, the entry is removed
            // so later lookups do not return the replaced font.
            if (font.getFontContext().getRegistry().getFontCache().tryGetValue(uniqueFontId, buffer)) {
                buffer[0].getFontContext().getRegistry().getFontCache().remove(uniqueFontId);
            }

            font = buffer[0];
            // registerFont only updates an existing entry keyed by the TrueType font's object id;
            // it never adds one.
            registerFont(documentResource,ttf);
            font=ttf;
        }

        // index is a one-element array that works as an out parameter, since Java has none.
        index[0] = ((FontBase) font).getResourceIndex();
        return font;
    }

    /**
     * Returns the resource index, as substituteFont does, without any substitution.
     */
    protected final int getFontObjectIndex(Font font) {
        return (((FontBase) font).getResourceIndex());
    }

    /**
     * Returns the font to use for a resource, sharing one embedded object among compatible fonts
     * of the same base name. A font with no base name is always substituted, and the font passed
     * in is returned.
     */
    protected final Font resolveFont(Font font, Dictionary<Integer, FontUsage> documentResource) {
        PdfName fontName = font.getBaseFontName();
        if (fontName == null) {
            int[] indexArray = new int[1];
            substituteFontChecked(font, documentResource, indexArray);
            int index = indexArray[0];
            return font;
        }
        int index;
        String fn = fontName.getValue();
        // The first font with a given name is substituted, and its resource index and object id
        // are recorded under that name.
        if (!fontKeys.containsKey(fn)) {
            int[] indexArray = new int[1];
            font = substituteFontChecked(font, documentResource, indexArray);
            index = indexArray[0];
            fontKeys.addItem(fn, new FontKey(index, font.getObjectId()));
        } else {
            // For a later font of the same name, compatibility is checked against the font stored
            // in fontUsage under the recorded object id.
            FontKey fk = fontKeys.get_Item(fn);
            // An incompatible font is substituted on its own and is not recorded, so the name
            // keeps pointing to the first font's object.
            if (!isCompatibleFont(documentResource.get_Item(Integer.valueOf(fk.objectId)).getFont(), font)) {
                int[] indexArray = new int[1];
                substituteFontChecked(font, documentResource, indexArray);
                index = indexArray[0];
                return font;
            }
            // A compatible font is bound to the object already stored at the recorded index with
            // generation 0, then embedded if it is not embedded yet.
            IndirectObject obj = getResourceStore().getObject(fk.resourceIndex, 0);
            objectCache.bind((FontBase) font, obj);
            if (!font.isEmbedded()) {
                ((FontBase) font).embed();
            }
        }

        return font;
    }

    /**
     * Runs substituteFont and, when the result has no resource object yet (index 0 or -1), adds it
     * to objectCache, embeds it and reports the cache's last index as its index.
     */
    protected final Font substituteFontChecked(Font font, Dictionary<Integer, FontUsage> documentResource, int[] index) {
        Font result = substituteFont(font, documentResource, index);
        if (index[0] == 0 || index[0] == -1) {
            objectCache.add((FontBase) result);
            ((FontBase) result).embed();
            index[0] = objectCache.getLastIndex();
        }

        return result;
    }

    // Compare both fonts by format
    protected final boolean isCompatibleFont(Font left, Font right) {
        // Rules: two Type0 fonts match when their descendant subtypes are equal. A Type0 font and
        // a TrueType font match, in either order, when the Type0 descendant is CIDFontType2. Two
        // TrueType fonts always match; otherwise both must be simple fonts. A Type0 font with no
        // descendant subtype matches nothing.
        if (Operators.is(left, Type0Font.class)) // Type0 font
        {
            if (left.getDescendantSubtype() == null) {
                return false;
            }

            if (Operators.is(right, Type0Font.class)) // Type0 font
            {
                if (right.getDescendantSubtype() == null) {
                    return false;
                }
                return StringHelper.areEqual(left.getDescendantSubtype().getValue(), right.getDescendantSubtype().getValue());
            } else if (Operators.is(right, TrueTypeFont.class)) // True type font
            {
                return StringHelper.areEqual(left.getDescendantSubtype().getValue(), "CIDFontType2");
            } else
            {
                return false;
            }
        } else if (Operators.is(right, Type0Font.class)) // Type0 font
        {
            if (Operators.is(left, TrueTypeFont.class)) // True type font
            {
                return right.getDescendantSubtype() != null && StringHelper.areEqual(right.getDescendantSubtype().getValue(), "CIDFontType2");
            } else
            {
                return false;
            }
        } else if (Operators.is(left, TrueTypeFont.class) && Operators.is(right, TrueTypeFont.class)) // Two true type fonts
        {
            return true;
        } else {
            return Operators.is(left, SimpleFont.class) && Operators.is(right, SimpleFont.class);
        }
    }

    /**
     * Points an existing fontUsage entry at the given font; an object id with no entry is ignored,
     * so this never adds an entry.
     */
    protected final void registerFont(Dictionary<Integer, FontUsage> resources, Font font) {
        if (!resources.containsKey(font.getObjectId())) {
            return;
        }
        resources.get_Item(font.getObjectId()).setFont(font);
    }

    /**
     * Compares the string form of each array element with value and returns on the first match; an
     * empty array gives false.
     */
    private boolean containsName(ArrayObject names, String value) {
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i).toString();
            if (StringHelper.areEqual(name, value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resolves an indirect image stream and re-encodes it with convertToJpeg, taking the
     * reference's dictionary as the image dictionary.
     */
    private void fixColorSpaceEntry(PdfObject imageStream) {
        IndirectObject ref = imageStream.toReference();
        convertToJpeg(Operators.as(ref.getValue(), StreamObject.class).getStreamData(), ref.toDictionary());
    }

    /**
     * Re-encodes an image stream as JPEG with 8 bits per component and an RGB colour space. If the
     * image cannot be loaded or its format is not supported, the bytes read at the start are
     * Flate-compressed and stored instead. Other exceptions propagate.
     */
    protected void convertToJpeg(StreamData source, PdfDictionary fd) {
        byte[] data = new byte[(int) source.getStream().getLength()];
        boolean error = false;
        // DecodeParms is removed before either branch runs, so neither the JPEG nor the Flate
        // result keeps the old decode parameters.
        fd.remove("DecodeParms");
        // The stream bytes are read before decoding is tried, so the Flate branch still has data
        // if the image cannot be loaded.
        source.getStream().read(data, 0, Convert.toInt32(Long.valueOf(source.getStream().getLength())));
        try {
            RasterImage xi = new RasterImage(source.getRawStream(), 0);
            try {
                MemoryStream output = new MemoryStream();
                DctFilter options = new DctFilter();

                xi.getImage().save(output.toOutputStream(), new JpegOptions());
                fd.set("BitsPerComponent", new NumberObject(8.0));
                fd.put("Filter", new NameObject("DCTDecode"));
                // An image with a Mask gets a CalRGB colour space built from the fixed BlackPoint,
                // Gamma, Matrix and WhitePoint below; otherwise it is marked DeviceRGB.
                if (fd.hasKey("Mask")) {
                    // select cal rgb colorspace
                    PdfArray colorSpace = new ArrayObject(this.engineDocument.getRootObject());
                    colorSpace.add(new NameObject("CalRGB"));
                    PdfDictionary calRgb = new DictionaryObject(this.engineDocument.getRootObject());
                    PdfArray blackPoint = new ArrayObject(this.engineDocument.getRootObject());
                    blackPoint.add(new NumberObject(0.0));
                    blackPoint.add(new NumberObject(0.0));
                    blackPoint.add(new NumberObject(0.0));
                    calRgb.set("BlackPoint", blackPoint);
                    PdfArray gamma = new ArrayObject(this.engineDocument.getRootObject());
                    gamma.add(new NumberObject(2.2));
                    gamma.add(new NumberObject(2.2));
                    gamma.add(new NumberObject(2.2));
                    calRgb.set("Gamma", gamma);
                    PdfArray encodingMatrix = new ArrayObject(this.engineDocument.getRootObject());
                    encodingMatrix.add(new NumberObject(0.4361));
                    encodingMatrix.add(new NumberObject(0.2225));
                    encodingMatrix.add(new NumberObject(0.0139));
                    encodingMatrix.add(new NumberObject(0.3851));
                    encodingMatrix.add(new NumberObject(0.7169));
                    encodingMatrix.add(new NumberObject(0.0971));
                    encodingMatrix.add(new NumberObject(0.1431));
                    encodingMatrix.add(new NumberObject(0.0606));
                    encodingMatrix.add(new NumberObject(0.7141));
                    calRgb.set("Matrix", encodingMatrix);
                    PdfArray whiteMatrix = new ArrayObject(this.engineDocument.getRootObject());
                    whiteMatrix.add(new NumberObject(0.9505));
                    whiteMatrix.add(new NumberObject(1.0));
                    whiteMatrix.add(new NumberObject(1.0891));
                    calRgb.set("WhitePoint", whiteMatrix);

                    colorSpace.add(calRgb);
                    fd.set("ColorSpace", colorSpace);
                } else {
                    fd.set("ColorSpace", new NameObject("DeviceRGB"));
                }

                // The JPEG output replaces the stream data together with the DCT filter and the
                // updated dictionary.
                source.setData(options, fd, output);
            } finally {
                // The raster image is disposed even if saving or the dictionary updates fail.
                if (xi != null)
                    xi.dispose();
            }
        } catch (ImageLoadException ex) {
            error = true;
        } catch (ImageFormatException ex) {
            error = true;
        }

        // error is set only by the two image exceptions caught above; in that case the dictionary
        // changes made before the failure stay in place.
        if (error) {
            FlateFilter options = new FlateFilter();
            source.setData(options, fd, new MemoryStream(options.encode(data, null)));
        }
    }

    /**
     * Reports compressed objects and cross-reference streams and, in modify mode, removes them.
     * The entry walk stops at the first null entry or entry of type 1, so only entries before it
     * are reported and decompressed.
     */
    protected final void releaseXRefObjects() {
        Iterator iterator = getResourceStore().getObjectEntries().iterator();
        while (iterator.hasNext()) {
            XrefEntry objectKey = (XrefEntry) iterator.next();
            if (objectKey == null || objectKey.getType() == 1)
                break;
            if (isModifiable())
                getResourceStore().decompress(objectKey);
            // Each visited entry is reported as convertable, so in modify mode it does not change
            // compliant.
            reportProblem("Error", "Annex", Int32.toString(objectKey.getObjectNumber()), null, "Object is compressed", true);
        }

        // A trailer whose Type is XRef comes from a cross-reference stream; in modify mode the
        // Type is removed and the engine is told to write a classic xref table.
        if (this.getCatalog().getTrailer().hasKey("Type") && "XRef".equals(this.getCatalog().getTrailer().get("Type").toString())) {
            if (isModifiable()) {
                this.getCatalog().getTrailer().remove("Type");
                this.engineDocument.setUseXrefStream(false);
            }
            reportProblem("Error", "Annex", null, null, "The xref stream is prohibited", true);
        }

        // A hybrid file's XRefStm pointer is reported too and, in modify mode, removed from the
        // trailer.
        if (this.getCatalog().getTrailer().hasKey("XRefStm")) {
            if (isModifiable()) {
                this.getCatalog().getTrailer().remove("XRefStm");
            }
            reportProblem("Error", "Annex", null, null, "The xref stream is prohibited", true);
        }
    }

    /**
     * Finds every stream object whose Filter is the given name, or an array containing it, reports
     * it and, in modify mode, re-encodes it through convertToJpeg. Batch mode is on for the whole
     * walk and is switched off in finally.
     */
    protected void convertFilters(XrefTable resourceStore, String filter) {
        resourceStore.setBatchMode(true);
        try {
            // A one-element array holds the list of streams collected for deferred conversion in
            // flagged mode.
            List<PdfObject>[] buffer = new List[]{new ArrayList<PdfObject>()};
            Iterator iterator = resourceStore.getKeys().iterator();
            while (iterator.hasNext()) {
                XrefEntry objKey = (XrefEntry) iterator.next();
                IndirectObject obd = null;
                try {
                    // Objects that throw when loaded are logged and skipped, so one damaged object
                    // does not stop the walk.
                    obd = resourceStore.getObject(objKey.getObjectNumber(), objKey.getGeneration());
                } catch (RuntimeException ex) {
                    logger.log(Level.INFO, "Exception occur", ex);
                    continue;
                }

                if (obd == null) {
                    continue;
                }

                PdfDictionary obj = obd.toDictionary();
                if (obj == null)
                    continue;
                if (obj.get("Filter") == null)
                    continue;
                // The Filter matches either as a single name whose string form equals filter, or
                // as an array that contains that name.
                if (!(StringHelper.areEqual(obj.get("Filter").toString(), filter)
                        || (Operators.is(obj.get("Filter"), ArrayObject.class)
                        && containsName(Operators.as(obj.get("Filter"), ArrayObject.class), filter)))) {
                    continue;
                }

                // Dictionaries that are not streams are skipped, since there is no data to
                // re-encode.
                if (!Operators.as(obd.getValue(), PdfObject.class).isStream()) {
                    continue;
                }

                reportProblem("Error", null, Int32.toString(obd.getObjectNumber()), StringHelper.EMPTY,
                        StringHelper.format("Filter {0} converted to FlateDecode", new Object[]{filter}), true);
                // In a dry run the problem is reported but the stream is left unchanged.
                if (!isModifiable()) {
                    continue;
                }

                // In flagged mode, matching streams are collected first and each one is converted
                // in turn after the walk ends. Otherwise each stream is converted in
                // place during the walk.
                if (isFlagged()) {
                    buffer[0].add(obd.toPdfObject());
                } else {
                    convertToJpeg(Operators.as(obd.getValue(), StreamObject.class).getStreamData(), obj);
                }
            }

            if (isFlagged()) {
                // Deferred entries are converted only after the key walk, so the table is not
                // changed while its keys are being iterated.
                for (PdfObject entry : buffer[0]) {
                    fixColorSpaceEntry(entry);
                }
            }
        } finally {
            resourceStore.setBatchMode(false);
        }
    }

    /**
     * Stores the report writer, document, engine document, error action, target and dry-run flag,
     * builds options from the target and action, and calls configure. Low-memory mode,
     * page-by-page font processing and transparency resolution keep their defaults. Always returns
     * true.
     */
    @Override
    public boolean initialize(XmlReportWriter log, PdfFormat target, IDocument doc, boolean mode, int action) {
        report = log;
        document = doc;
        engineDocument = document.getEngineDoc().getEngineContext().getEngineDocument();
        errorAction = action;
        format = target;
        dryRun = mode;
        options = new PdfFormatConversionOptions(target, action);
        // initOptions links the new options to the report, document and dry-run flag before
        // subclasses see them in configure.
        InternalHelper.initOptions(options, report, document, dryRun);
        configure(options);
        return true;
    }

    /**
     * Same role as initialize, but every setting, including low-memory mode, page-by-page font
     * processing and transparency resolution, comes from the given options. Always returns true.
     */
    @Override
    public boolean initializeFromOptions(PdfFormatConversionOptions options) {
        report = InternalHelper.getReportWriter(options);
        document = InternalHelper.getDocument(options);
        engineDocument = document.getEngineDoc().getEngineContext().getEngineDocument();
        errorAction = options.getErrorAction();
        format = options.getFormat();
        lowMemoryMode = options.isLowMemoryMode();
        dryRun = InternalHelper.isDryRun(options);
        this.options = options;
        pageByPageFontProcess = options.isPageByPageFontProcess();
        transparencyResolution = options.getTransparencyResolution();
        configure(options);
        return true;
    }

    /**
     * Hook called last by both initializers, once every field is set.
     */
    protected void configure(PdfFormatConversionOptions options) {
    }

    /**
     * On each page, looks at every array-valued entry of the ColorSpace resource dictionary and
     * replaces its first DeviceCMYK name with the ICC-based array from createCmykColorSpace, at
     * the same position. Entries that are plain names and pages without a ColorSpace resource are
     * skipped.
     */
    protected void fixCmykColorSpace() {
        String prefix = "/com/belvovio/merger/internal/c/a/pd/internal/engine/io/convertstrategies/";
        String name = "cmyk.icc";
        for (Page page : document.getPages()) {
            if (!InternalHelper.getResourceDictionary(page.getResources()).hasKey("ColorSpace"))
                continue;
            Iterator iterator = InternalHelper.getResourceDictionary(page.getResources()).get("ColorSpace").toDictionary().iterator();
            while (iterator.hasNext()) {
                PdfObject entry = (PdfObject) ((KeyValuePair) iterator.next()).getValue();
                PdfArray colorSpace = entry.toArray();
                if (colorSpace == null)
                    continue;
                Iterator itemIterator = colorSpace.getItems().iterator();
                while (itemIterator.hasNext()) {
                    PdfName nm = ((PdfObject) itemIterator.next()).toName();
                    if (nm == null)
                        continue;
                    if ("DeviceCMYK".equals(nm.getValue())) {
                        // The index is read before the name is removed so the replacement goes
                        // back to the same position.
                        int i = colorSpace.indexOf(nm);
                        colorSpace.remove(nm);
                        // The bundled CMYK profile is opened again for each replacement and
                        // disposed in finally.
                        Stream stream = ResourceStreams.open(prefix, name);
                        try {
                            colorSpace.insert(createCmykColorSpace(colorSpace, stream), i);
                        }
                        finally {
                            if (stream != null)
                                stream.dispose();
                        }
                        // The loop stops after one replacement because the array has just been
                        // changed under its iterator; a second DeviceCMYK in the same array is
                        // left as it is.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds a two-element colour space array: a name taken from NameTable and an indirect
     * reference to a compressed ICC profile stream with N 4 and Alternate DeviceCMYK. The
     * reference uses the next free object number in the container's xref table.
     */
    protected static PdfArray createCmykColorSpace(ObjectContainer container, Stream profile) {
        // The profile is rewound first, so a stream that has already been read still yields the
        // full profile.
        profile.seek(0L, 0);
        NumberObject n = new NumberObject(4.0);

        byte[] iccData = new byte[(int) profile.getLength()];
        profile.read(iccData, 0, iccData.length);

        Filter fc = FilterFactory.create(2);
        Encoder ddc = EncoderFactory.create(2);
        DictionaryObject dict = new DictionaryObject(container);
        StreamContent stream = new StreamContent(fc, dict, new MemoryStream(ddc.encode(iccData)));
        PdfStream iccProfile = new StreamObject(container, stream);
        iccProfile.set("N", n);
        iccProfile.set("Alternate", new NameObject("DeviceCMYK"));

        ReferenceObject ref = new ReferenceObject(container, container.getXrefTable().getNextObjectNumber(), 0, iccProfile);
        PdfArray colorSpace = new ArrayObject(container);
        colorSpace.add(new NameObject(NameTable.getName(128)));
        colorSpace.add(ref);
        return colorSpace;
    }

    /**
     * Clamps val to the range from min to max, for example 1.2 with bounds 0 and 1 gives 1.0.
     */
    private double clampValue(double val, double min, double max) {
        if (val < min)
            val = min;
        if (val > max)
            val = max;
        return val;
    }

    private double maxOfThree(double a, double b, double c) {
        return MathHelper.max(a, MathHelper.max(b, c));
    }

    private double minOfThree(double a, double b, double c) {
        return MathHelper.min(a, MathHelper.min(b, c));
    }

    /**
     * Decodes a bitmap and converts each pixel to four bytes of CMYK data, packed row after row
     * without padding. The source is read as four bytes per pixel in blue, green, red order, using
     * the locked stride to find each row.
     */
    private Stream convertToCmykStream(Stream bmpColor) {
        Bitmap bmp = new Bitmap(ImageFactory.fromStream(bmpColor));
        byte[] bmpData = new byte[bmp.getWidth() * bmp.getHeight() * 4];
        Rectangle rect = new Rectangle(0, 0, bmp.getWidth(), bmp.getHeight());
        BitmapData readData = bmp.lockBits(rect, 1, bmp.getPixelFormat());

        IntPtr scan0 = readData.getScan0();
        // The stride can be negative for bottom-up bitmaps, so its absolute value sizes the copy
        // of the pixel buffer.
        byte[] buffer = new byte[MathHelper.abs(readData.getStride())*bmp.getHeight()];
        Marshal.copy(scan0, buffer,0,buffer.length);
        // per pixel RGB to CMYK conversion
        for (int y = 0; y<bmp.getHeight(); y++)
            for (int x = 0; x < bmp.getWidth(); x++) {
                // color is the source offset and uses the stride; data is the output offset and
                // uses the unpadded width, so the two can differ on each row.
                int color = y * readData.getStride() + x * 4;
                int data = y * bmp.getWidth() + x;
                data *= 4;

                double r = (buffer[color + 2] & 0xFF) / 255.0;
                double g = (buffer[color + 1] & 0xFF) / 255.0;
                double b = (buffer[color + 0] & 0xFF) / 255.0;

                r = clampValue(1.0 - r, 0, 1.0);
                g = clampValue(1.0 - g, 0, 1.0);
                b = clampValue(1.0 - b, 0, 1.0);

                // Each channel is inverted and k is the smallest of the three. For example, R 255,
                // G 128, B 0 inverts to 0, about 0.498 and 1, so k is 0 and the bytes written are
                // about 0, 127, 255 and 0.
                double k = minOfThree(r, g, b);
                double c, m, yc;
                // Near-black pixels are written as pure black, with the three colour channels at 0
                // and k at 1, instead of being divided up.
                if (k >= 0.9999) {
                    c = yc = m = 0;
                    k = 1;
                } else {
                    yc = clampValue(r - k, 0, 1);
                    m = clampValue(g - k, 0, 1);
                    c = clampValue(b - k, 0, 1);
                }

                bmpData[data] = Operators.toByte(Double.valueOf(255.0 * yc), 14);
                bmpData[data + 1] = Operators.toByte(Double.valueOf(255.0 * m), 14);
                bmpData[data + 2] = Operators.toByte(Double.valueOf(255.0 * c), 14);
                bmpData[data + 3] = Operators.toByte(Double.valueOf(255.0 * k), 14);
            }

        // The bits are unlocked once all pixels are read; the result is a new memory stream over
        // the packed bytes.
        bmp.unlockBits(readData);
        return new MemoryStream(bmpData);
    }

    /**
     * Replaces an image stream's data with Flate-encoded 8-bit DeviceCMYK pixels and sets Filter,
     * Width, Height, ColorSpace, BitsPerComponent, Type and Subtype to match. Width and height are
     * read from the XImage before the data is replaced.
     */
    private void replaceImageData(Page page, XImage image, Stream bmpCmyk) {
        PdfStream imgStream = image.getEngineImg();
        Filter fc = FilterFactory.create(2);
        Encoder ddc = EncoderFactory.create(2);
        DictionaryObject dict = new DictionaryObject((ObjectContainer) Operators.as(imgStream, ObjectContainer.class));
        int width = image.getWidth();
        int height = image.getHeight();
        // bmpCmyk must be a MemoryStream, since its bytes are read with toArray after a cast; any
        // other stream throws ClassCastException.
        byte[] data = ddc.encodeWithDictionary(((MemoryStream) bmpCmyk).toArray(), dict);
        imgStream.getStreamData().setData(fc, dict, new MemoryStream(data));
        imgStream.set("Filter", new NameObject("FlateDecode"));
        imgStream.set("Width", new NumberObject(width));
        imgStream.set("Height", new NumberObject(height));
        imgStream.set("ColorSpace", new NameObject("DeviceCMYK"));
        imgStream.set("BitsPerComponent", new NumberObject(8.0));
        imgStream.set("Type", new NameObject("XObject"));
        imgStream.set("Subtype", new NameObject("Image"));
    }

    /**
     * Page by page, finds placed images whose ColorSpace equals oldColorSpace, or is an array with
     * an element equal to it, and converts them. Inline images are rewritten as XObjects, a
     * DeviceCMYK target goes through the manual CMYK conversion, and other targets are re-encoded
     * through RasterImage and swapped in with replaceImage.
     */
    protected void convertImageColorSpace(String oldColorSpace, String newColorSpace) {
        for (int pageCount = 1; pageCount <= document.getPages().size(); pageCount++) {
            Page page = document.getPages().get_Item(pageCount);
            ImagePlacementAbsorber absorber = new ImagePlacementAbsorber();
            // The page contents take on the converter's low-memory setting before the absorber
            // walks them.
            InternalHelper.setLowMemoryMode(page.getContents(), lowMemoryMode);
            try {
                page.accept(absorber);
                Iterator placementIterator = absorber.getImagePlacements().iterator();
                while (placementIterator.hasNext()) {
                    ImagePlacement ip = (ImagePlacement) placementIterator.next();
                    // Placements without an engine image, and images without a ColorSpace entry,
                    // cannot be matched and are skipped.
                    if (InternalHelper.getEngineImage(ip.getImage()) == null)
                        continue;
                    PdfDictionary fd = ip.getImage().getEngineImg().getStreamData().getDictionary().toDictionary();
                    if (!fd.hasKey("ColorSpace")) {
                        continue;
                    }

                    PdfObject cs = fd.get("ColorSpace");
                    boolean matches = false;
                    // For example, an array colour space with an element whose string form equals
                    // oldColorSpace matches, even though the whole array's string does not.
                    if (StringHelper.areEqual(cs.toString(), oldColorSpace)) {
                        matches = true;
                    } else {
                        PdfArray csArray = cs.toArray();
                        if (csArray != null) {
                            Iterator csIterator = csArray.iterator();
                            while (csIterator.hasNext()) {
                                if (StringHelper.areEqual(((PdfObject) csIterator.next()).toString(), oldColorSpace)) {
                                    matches = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (matches) {
                        if (InternalHelper.isInlineImage(ip)) {
                            // inline case
                            inlineImageOperators(page, page.getContents(), page.getResources(), ip.getMatrix());
                            continue;
                        }

                        if ("DeviceCMYK".equals(newColorSpace)) {
                            // The image is written as BMP, converted to CMYK bytes and put back
                            // into the same stream object; both buffers are disposed in finally
                            // blocks.
                            MemoryStream bmpBuffer = new MemoryStream();
                            try {
                                InternalHelper.saveImage(ip.getImage(), bmpBuffer, ImageType.getBmp());
                                Stream converted = convertToCmykStream(bmpBuffer);
                                try {
                                    replaceImageData(page, ip.getImage(), converted);
                                } finally {
                                    if (converted != null)
                                        converted.dispose();
                                }
                            } finally {
                                if (bmpBuffer != null)
                                    bmpBuffer.dispose();
                            }
                            continue;
                        }

                        MemoryStream noJpeg = new MemoryStream();
                        try {
                            ip.getImage().save(noJpeg.toOutputStream());
                            noJpeg.setPosition(0L);
                            RasterImage bmp = new RasterImage(noJpeg, 1);
                            try {
                                // The PNG colour type follows the target's index in
                                // deviceColorSpaceNames; any name not in it uses the same setting
                                // as DeviceRGB.
                                switch (deviceColorSpaceNames.indexOf(newColorSpace)) {
                                    case 0:
                                        bmp.getOptions().getPngOptions().setColorType(1);
                                        break;

                                    case 1:
                                        bmp.getOptions().getPngOptions().setColorType(2);
                                        break;
                                    default:
                                        bmp.getOptions().getPngOptions().setColorType(1);
                                        break;
                                }

                                MemoryStream bs = new MemoryStream();
                                try {
                                    bmp.save(bs);
                                    bs.setPosition(0L);
                                    // The re-encoded image goes through replaceImage, which finds
                                    // the resource entry that holds this image object and replaces
                                    // it.
                                    replaceImage(page, ip.getImage(), bs, (byte) 1, false);
                                } finally {
                                    if (bs != null)
                                        bs.dispose();
                                }
                            } finally {
                                if (bmp != null)
                                    bmp.dispose();
                            }
                        } finally {
                            if (noJpeg != null)
                                noJpeg.dispose();
                        }
                    }
                }
            } catch (SystemException ex) {
                // A SystemException on a page only clears that page's collected placements; the
                // loop continues with the next page.
                absorber.getImagePlacements().clear();
            } finally {
                // Each page is freed in finally whether or not conversion succeeded.
                document.getPages().get_Item(pageCount).freeMemory();
            }

        }
    }

    /**
     * Replaces the resource holding the same image object as src with the data in destr. Patterns
     * are searched first when the page has Pattern resources, then the page's images by 1-based
     * position, then nested forms. The search stops at the first place the image is replaced.
     */
    protected static void replaceImage(Page page, XImage src, MemoryStream destr, byte format, boolean flag) {

        boolean imageReplaced = false;
        if (InternalHelper.getResourceDictionary(page.getResources()).hasKey("Pattern")) {
            imageReplaced = findImageInXObjects(page, destr, InternalHelper.getEngineImage(src).getObjectNumber(), format, flag);
        }
        if (!imageReplaced)
            for (int k = 1; k <= page.getResources().getImages().size(); k++) {
                XImage mi = page.getResources().getImages().get_Item(k);
                if (InternalHelper.getEngineImage(src).getObjectNumber() == InternalHelper.getEngineImage(mi).getObjectNumber()) {
                    imageReplaced = true;
                    InternalHelper.replaceImage(page.getResources().getImages(), k, destr, 100, false, 1, format, flag);
                    break;
                }
            }

        if (!imageReplaced && page.getResources().getForms().size() > 0) {
            // Form search starts with an empty visited map so that forms reachable along several
            // paths are searched for nested forms only once.
            findImageInForms(destr, InternalHelper.getEngineImage(src).getObjectNumber(), page.getResources().getForms(),
                    format, flag, new Dictionary<Integer, Integer>());
        }
    }

    /**
     * Turns each inline image in ops, and in forms it draws, into an image XObject. For each ID
     * and EI pair the image is rebuilt, re-encoded and added to the resources, save-state, matrix,
     * Do and restore operators are appended to ops, and the original ID and EI operators are
     * deleted.
     */
    private static void inlineImageOperators(Page page, OperatorCollection ops, Resources resources, Matrix matrix) {
        ID id = null;
        Iterator iterator = ops.iterator();
        while (iterator.hasNext()) {
            Operator op = (Operator) iterator.next();
            Do formOp = Operators.as(op, Do.class);
            EI eiOp = Operators.as(op, EI.class);
            ID idOp = Operators.as(op, ID.class);
            if (formOp != null) {
                if (resources.getForms().get_Item(formOp.getName()) != null) {
                    XForm form = resources.getForms().get_Item(formOp.getName());
                    // A form with its own Resources is searched with them; otherwise the calling
                    // resources are used for the form's content.
                    Resources r = form.getEngineObj().toStream().hasKey("Resources")
                            ? form.getResources() : resources;
                    inlineImageOperators(page, form.getContents(), r, matrix);
                }
            } else if (idOp != null) {
                // The most recent ID is kept so the following EI can be paired with it; an EI seen
                // before any ID is skipped.
                id = idOp;
            } else if (eiOp != null) {
                if (id == null) {
                    continue;
                }

                InlineImageBegin b = (InlineImageBegin) id.getCommand();
                InlineImageEnd e = (InlineImageEnd) eiOp.getCommand();
                // The image is rebuilt from the inline data using a new GraphicsState, not the
                // state in effect at that point of the content.
                OperatorContext ctx = new OperatorContext(
                        page.getDocument().getEngineDoc(), page.getEnginePage(),
                        new GraphicsState());
                ctx.getInlineImageState().setBeginCommand(b);
                XImage image = InternalHelper.createXImage(e.createImage(ctx, InternalHelper.getEngineResources(resources), resources));
                MemoryStream stream = new MemoryStream();
                try {
                    image.save(stream.toOutputStream());
                    stream.setPosition(0L);

                    RasterImage fi = new RasterImage(stream, 1);
                    try {
                        fi.getOptions().getPngOptions().setColorType(1);
                        MemoryStream res = new MemoryStream();
                        try {
                            fi.save(res);
                            res.setPosition(0L);
                            // Adding the image to the resources gives the name that the new Do
                            // operator refers to.
                            String name = resources.getImages().add(
                                    res.toInputStream());
                            ops.add(new GSave());
                            // The same placement matrix is used for every inline image found in
                            // this call.
                            ops.add(new ConcatenateMatrix(matrix));
                            ops.add(new Do(name));
                            ops.add(new GRestore());

                            // OperatorSelector finds the stored ID operator in the collection so
                            // that it can be deleted; EI is removed the same way.
                            OperatorSelector sld = new OperatorSelector(id);
                            ops.accept(sld);
                            ops.delete(sld.getSelected());
                            OperatorSelector sle = new OperatorSelector(eiOp);
                            ops.accept(sle);
                            ops.delete(sle.getSelected());
                        } finally {
                            if (res != null)
                                res.dispose();
                        }
                    } finally {
                        if (fi != null)
                            fi.dispose();
                    }
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
            }
        }
    }


    /**
     * Depth-first search through forms and their nested forms for the image object with the given
     * number, replacing it at its 1-based position in the form's image names. A form's nested
     * forms are searched before its own images, and processedObjs records forms already descended
     * into so that cycles do not recurse forever.
     */
    private static boolean findImageInForms(MemoryStream jpegBuffer, int imageId, XFormCollection forms, byte format, boolean useFlate, Dictionary<Integer, Integer> processedObjs) {
        for (XForm form : forms) {

            if (form.getResources().getForms().size() > 0 && !processedObjs.containsKey(form.getEngineObj().getObjectNumber())) {
                processedObjs.set_Item(form.getEngineObj().getObjectNumber(), 1);
                if (findImageInForms(jpegBuffer, imageId, form.getResources().getForms(), format, useFlate, processedObjs)) {
                    return true;
                }
            }

            // k follows the order of getNames, so the position passed to replaceImage matches the
            // entry found.
            int k = 1;
            for (String key : form.getResources().getImages().getNames()) {
                XImage mi = form.getResources().getImages().get_Item(key);
                if (InternalHelper.getEngineImage(mi).getObjectNumber() == imageId) {
                    InternalHelper.replaceImage(form.getResources().getImages(), k, jpegBuffer, 100, false, 1, format, useFlate);
                    return true;
                }
                k++;
            }
        }

        return false;
    }

    /**
     * Searches the XObject resources of the page's patterns for the image object with the given
     * number. A pattern is considered only when it is an indirect dictionary whose Resources has
     * an XObject dictionary. Returns true after replacing the first match.
     */
    private static boolean findImageInXObjects(Page page, MemoryStream jpegBuffer, int imageId, byte format, boolean useFlate) {
        Iterator iterator = InternalHelper.getEngineResources(page.getResources()).getPatterns().getKeys().iterator();
        while (iterator.hasNext()) {
            String colorName = (String) iterator.next();
            IndirectObject ref = Operators.as(InternalHelper.getEngineResources(page.getResources()).getPatterns().getDirect(colorName), IndirectObject.class);
            if (ref == null) {
                continue;
            }
            PdfDictionary cs = Operators.as(ref.getValue(), PdfDictionary.class);
            if (cs == null || !cs.hasKey("Resources")) {
                continue;
            }
            PdfDictionary res = Operators.as(cs.getDirect("Resources"), PdfDictionary.class);
            if (res == null || !res.hasKey("XObject")) {
                continue;
            }
            PdfDictionary images = Operators.as(res.getDirect("XObject"), PdfDictionary.class);
            if (images == null) {
                continue;
            }
            // The pattern's XObject dictionary is wrapped as an image collection so it can be
            // searched and updated like page images.
            XImageCollection ics = InternalHelper.createImageCollection(page.getResources(), images);
            int k = 1;
            for (XImage mi : ics) {
                if (InternalHelper.getEngineImage(mi).getObjectNumber() == imageId) {
                    InternalHelper.replaceImage(ics, k, jpegBuffer, 100, false, 1, format, true);
                    return true;
                }
                k++;
            }
        }
        return false;
    }

    /**
     * Releases every page image from ImageCache and then clears each page's image cache.
     */
    final void clearImageCacheEntries() {
        for (Page page : this.document.getPages()) {
            for (XImage ic : page.getResources().getImages()) {
                ImageCache.release(ic);
            }
            page.getResources().clearImagesCache();
        }
    }

    /**
     * Live view of a converter for ConversionContext users; each getter reads the converter's
     * current field, so later changes to those fields are seen.
     */
    static class ConverterContext implements ConversionContext {
        private PdfaConverter converter;

        public ConverterContext(PdfaConverter converter) {
            this.converter = converter;
        }

        @Override
        public PdfFormat getFormat() {
            return this.converter.format;
        }

        @Override
        public IDocument getDocument() {
            return this.converter.document;
        }

        @Override
        public boolean isModifiable() {
            // Forwards to the converter, so the context is read-only exactly when the converter
            // runs in dry-run mode.
            return this.converter.isModifiable();
        }

        @Override
        public boolean isDryRun() {
            return this.converter.dryRun;
        }

        @Override
        public XrefTable getXrefTable() {
            return this.converter.getResourceStore();
        }

        @Override
        public PdfFormatConversionOptions getOptions() {
            return this.converter.options;
        }

        @Override
        public PdfaConverter getConverter() {
            return this.converter;
        }

        @Override
        public FontObjectCache getObjectCache() {
            return this.converter.objectCache;
        }

        @Override
        public final FontChangeTracker getFontTracker() {
            return this.converter.fontTracker;
        }

        @Override
        public final FontUpdater getFontUpdater() {
            return this.converter.encodingCache;
        }

        @Override
        public final GlyphCache getGlyphCache() {
            return this.converter.glyphCache;
        }
    }

    /**
     * Value type in fontKeys: resourceIndex is the object number later read with generation 0 in
     * resolveFont, and objectId is the fontUsage key of the first font with that name. equals and
     * hashCode both use the two fields.
     */
    protected static class FontKey {
        int resourceIndex;
        int objectId;

        public FontKey(int resourceIndex, int objectId) {
            this.resourceIndex = resourceIndex;
            this.objectId = objectId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            FontKey fontKey = (FontKey) o;
            return resourceIndex == fontKey.resourceIndex && objectId == fontKey.objectId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(resourceIndex, objectId);
        }
    }

    /**
     * Level constants A, B and U with values 0, 1 and 2, the same indexes that getPdfaLevelIndex
     * returns; the static block registers them with EnumBase under those names.
     */
    protected final static class PdfALevel extends EnumBase {
        private PdfALevel() {
        }

        static {
            EnumBase.register(new EnumBase.EnumValues(PdfALevel.class, Integer.class) {
                {
                    addConstant("A", 0L);
                    addConstant("B", 1L);
                    addConstant("U", 2L);
                }
            });
        }

        public static final int LEVEL_A = 0;
        public static final int LEVEL_B = 1;
        public static final int LEVEL_U = 2;
    }
}
