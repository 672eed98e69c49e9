/*
 * Validates a PDF document's objects against PDF/A rules, reports each violation and, when
 * auto-fix is enabled, repairs what it can. processDocument walks every object id once and skips
 * and removes objects that fail to load. Through classifyObject it sorts dictionaries into lists
 * by kind and runs the stream checks on each, and the lists are checked as groups after the loop.
 * Embedded files are opened as documents, validated and, if needed, converted to PDF/A-2b and
 * written back into their file specification. Image operators on pages are fixed last, after the
 * subclass fixes from applyDocumentFixes, by rebuilding the affected operators and replacing them
 * in each page's operator collection.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfa;

import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.FileSpecification;
import com.belvovio.merger.internal.c.a.pd.ImagePlacement;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.internal.color.IccProfile;
import com.belvovio.merger.internal.c.a.pd.internal.filters.DecodeParamsAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.ExtGStateDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ids.ObjectId;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.operands.PatternColorOperand;
import com.belvovio.merger.internal.c.a.pd.internal.streams.ContentStream;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlDocument2;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlElement;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Convert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.operators.ID;
import com.belvovio.merger.internal.c.a.pd.operators.OperatorUtils;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base validator and converter of documents to PDF/A.
 */
public abstract class PdfaConverter extends FontProcessorBase {

    /**
     * The logger
     */
    private static final Logger logger = LoggerFactory.getLogger(PdfaConverter.class.getName());
    /**
     * Stream dictionary keys whose presence processObject reports as an error, one report per key
     * found.
     */
    private String[] filterKeys = {"FFilter", "F", "FDecodeParams"};
    private String[] ignoredKeys = {"OPI", "Alternates", "Metadata"};
    /**
     * Names accepted as rendering intents for inline images; fixImageOperators tests name-typed
     * Intent values against this list.
     */
    private List2<String> renderingIntents;
    private Stream dataStream;
    private IccProfile iccProfile;
    private boolean processed;

    /**
     * Check stream objects.
     */
    private void processObject(PdfIndirectObject indirectObject) {
        // Only stream objects are checked here; plain dictionaries, arrays and scalars return
        // without any report.
        if (!TypeCast.isInstance(indirectObject.getValue(), PdfStreamObject.class)) {
            return;
        }
        PdfDictionaryEntry stream = (PdfDictionaryEntry) indirectObject.getValue();
        PdfDictionary streamDict = indirectObject.asDictionary();
        new ByteStream(stream.getRawData());

        if (stream.get("Length") != null) {
            if (Convert.toInt32(TypeCast.unbox(Double.valueOf(((PdfNumber) stream.get("Length")).doubleValue())),
                    CultureInfo.getInvariantCulture()) != stream.getDictionary().count()) {
                report("Error",
                        getPrintKey(), IntParser.toText(indirectObject.getObjectNumber()), null,
                        "Device specific color space is used, but no corresponding OutputIntent is present", true);
            }
        }

        //Check if only allowed filters are used
        PdfObject filter = streamDict.get("Filter");
        // The fix, when enabled, runs before the report, so the report still records the problem
        // found in the source.
        if (filter != null && isFilterForbidden(filter)) {
            if (isAutoFixEnabled())
                fixStreamFilter(stream.getDictionary(), streamDict);
            report("Error",
                    getViewerKey(),
                    IntParser.toText(indirectObject.getObjectNumber()),
                    null,
                    "The LZWDecode filter is prohibited", true);
        }

        //Check if all forbidden keys are not used
        for (String key : filterKeys) {
            // Each key is looked up on its own, so a dictionary holding both F and FFilter yields
            // two separate reports.
            if (streamDict.get(key) != null) {
                report("Error", getPrintKey(), Integer.toString(indirectObject.getObjectNumber()),
                        null,
                        StringHelper.format("The stream dictionary contains '{0}' key", new Object[]{key}), true);
            }
        }
        // Stream dictionaries without Resources need no resource checks and end processing here.
        if (!streamDict.containsKey("Resources"))
            return;

        PdfDictionary resources = streamDict.get("Resources").asDictionary();
        // A Resources value that does not resolve to a dictionary gives null here and is skipped
        // without a report.
        if (resources == null)
            return;

        if (resources.containsKey("ExtGState")) {
            PdfDictionary extGStates = resources.get("ExtGState").asDictionary();
            if (extGStates != null) {
                // check external graphic state
                for (String name : extGStates.getKeys()) {
                    // Entries that do not resolve to a dictionary are skipped rather than
                    // reported.
                    PdfDictionary extGStateDict = extGStates.get(name).asDictionary();
                    if (extGStateDict == null)
                        continue;

                    ExtGStateDictionary extGStateInstance = new ExtGStateDictionary(extGStateDict);
                    // Each graphics state is reported under the object number of the stream that
                    // owns the resources, not under the state's own number.
                    checkExtGState(extGStateInstance, IntParser.toText(indirectObject.getObjectNumber()), null);
                }
            }
        }
        if (resources.containsKey("Shading")) {
            PdfDictionary shadings = resources.get("Shading").asDictionary();
            if (shadings != null) {
                Iterator iterator = shadings.getKeys().iterator();
                try {
                    while (iterator.hasNext()) {
                        final String name = (String) iterator.next();
                        final PdfObject value = shadings.get(name);
                        PdfDictionary shadingDict = value.asDictionary();
                        if (shadingDict != null && shadingDict.containsKey("ColorSpace")) {
                            // Inline shading dictionaries have no object number, so null is passed
                            // for them; indirect shadings are reported by their own object number.
                            String objectNumber = value.isIndirect() ? IntParser.toText(value.getIndirectObject().getObjectNumber()) : null;
                            processColorSpaceArray(shadingDict.get("ColorSpace").getPdfValue(), objectNumber, null);
                        }

                    }
                } finally {
                    // The finally block releases the key iterator even if a color space check
                    // throws, whenever the iterator supports disposal.
                    if (TypeCast.isInstance(iterator, Disposable.class))
                        ((Disposable) (iterator)).dispose();
                }
            }
        }
    }

    /**
     * Check if the action is allowed.
     */
    private boolean isAllowedAction(PdfDictionary dictionary) {
        // Returns false for dictionaries without an S entry, so ordinary dictionaries are never
        // taken as actions; otherwise the text of the S value must appear in the list from
        // getActionTypes.
        return dictionary.containsKey("S") && (getActionTypes().containsItem(dictionary.get("S").toString()));
    }

    /**
     * Opens the embedded document, or returns null if it cannot be read.
     */
    protected Document openDocument(FileSpecification fileSpecification) {
        // Returns null in three cases: no file specification, no embedded contents, or a
        // RuntimeException while parsing the contents; callers treat null as an unreadable file.
        Document document = null;
        try {
            if (fileSpecification != null && fileSpecification.getContentsInternal() != null) {
                document = new Document(fileSpecification.getContentsInternal());
            }
        } catch (RuntimeException exception) {
            document = null;
        }
        return document;
    }

    /**
     * Check the document.
     */
    protected void processDocument() {
        // Progress sections are paired begin and end calls; the object scan, the embedded files
        // and the XMP checks each open their own section.
        progress.begin("objects");
        List2<PdfIndirectObject> actions = new List2();
        List2<PdfIndirectObject> xobjects = new List2();
        List2<PdfIndirectObject> acroFormFields = new List2();
        List2<PdfIndirectObject> javascript = new List2();
        List2<PdfIndirectObject> fileAttachments = new List2();
        List2<PdfIndirectObject> patterns = new List2();
        List2<PdfIndirectObject> metadata = new List2();
        ObjectCollector objectCollector = new ObjectCollector(this);
        // The loop visits every object id in the document; the lists filled here are only checked
        // after the loop, so each group check sees the full set.
        for (ObjectId objectId : getDocumentObjects().getObjectIds()) {
            PdfIndirectObject indirectObject;
            try {
                indirectObject = TokenSource.getObjectStore().getObject(objectId);
            } catch (RuntimeException exception) {
                // An object that cannot be loaded is logged, removed from the store so later steps
                // do not hit it again, and skipped.
                logger.log(Level.INFO, "Exception occur.", exception);
                TokenSource.getObjectStore().remove(objectId);
                continue;
            }
            if (indirectObject == null)
                continue;

            // Every loaded object goes to the collector, including ones that classifyObject then
            // rejects.
            objectCollector.add(indirectObject);

            // classifyObject returns false only for objects that are not dictionaries, so every
            // stream and dictionary goes on to processObject and collectObject.
            if (!classifyObject(indirectObject, actions, xobjects, fileAttachments,
                    javascript, acroFormFields, patterns, metadata))
                continue;
            //Check devices and filters
            processObject(indirectObject);
            collectObject(getObjectList(), indirectObject);
        }
        progress.end();
        // Group checks run in a fixed order after the scan: XObjects, actions, patterns and then
        // XMP metadata streams.
        checkXObjectList(xobjects);
        checkActionList(actions);
        fixPatterns(patterns);
        processXmpObjects(metadata);

        progress.begin("EmbeddedFiles");
        checkEmbeddedFiles(sourceDocument.getEmbeddedFiles());
        // Subclass fixes run after embedded files are checked and before attachments and
        // JavaScript are processed.
        applyDocumentFixes();
        // Attachment and JavaScript processing both need the document catalog, so both are skipped
        // when getCatalog(false) returns null.
        if (TokenSource.getContext().getCatalog(false) != null) {
            processFileAttachments(fileAttachments);
            processJavaScript(javascript);
        }
        progress.end();

        checkOptionalContents();
        // Image operator fixes run last, after all object-level checks and fixes.
        fixImageOperators();

    }

    /**
     * For each page with image placements, checks the key and value pairs of each inline image
     * operator for interpolation and rendering intent, reports bad values and, with auto-fix,
     * replaces them; changed operators are gathered per page and written back to the page contents
     * in one batch.
     */
    private void fixImageOperators() {
        Iterator iterator = getImagePlacements().getKeys().iterator();
        while (iterator.hasNext()) {

            // Keys of the placement map are page indexes; the same index is used for the reports
            // and for looking up the page.
            final int pageIndex = TypeCast.unboxTo(iterator.next(), int.class).intValue();
            Dictionary2 filtersUpdates = new Dictionary2();
            for (final ImagePlacement imagePlacement : getImagePlacements().get_Item(pageIndex)) {
                // Placements rejected by InternalHelper.isLicensed are skipped without any check.
                if (!InternalHelper.isLicensed(imagePlacement))
                    continue;

                final ID imageOperator = TypeCast.cast(imagePlacement.getOperator(), ID.class);
                if (imageOperator == null)
                    continue;

                // Set to 1 when any operand of this operator is replaced; only then is the
                // operator rebuilt and queued for writing.
                int updated = 0;
                for (int i = 0; i < OperatorUtils.positionsOf(imageOperator).size(); i += 2) {
                    String operand = ((PatternColorOperand) OperatorUtils.positionsOf(imageOperator).get(i)).asString();

                    // The value is resolved before its type is tested, so the type checks below
                    // see the resolved value, not a reference.
                    PatternColorOperand values = ((PatternColorOperand) OperatorUtils.positionsOf(imageOperator).get(i + 1)).resolve();

                    if ("I".equals(operand)) {
                        // Type 2 is a boolean value
                        if (values.type == 2 && values.asBoolean()) {
                            // The image interpolation is prohibited.
                            report("Error", getLanguageKey(), null, IntParser.toText(pageIndex), "The image interpolation is prohibited", true);

                            if (isAutoFixEnabled()) {
                                OperatorUtils.positionsOf(imageOperator).set(i + 1, new PatternColorOperand(false));
                                updated = 1;
                            }

                        }
                    } else if ("Intent".equals(operand)) {
                        // Type 6 is a name value
                        String renderingIntentObject = (values.type == 6) ? values.asString() : null;
                        // Only name values are checked; an Intent given as another type yields
                        // null here and is not reported.
                        if (renderingIntentObject != null && !(renderingIntents.containsItem(renderingIntentObject))) {
                            // Rendering intent '{0}' is invalid. Should be one of RelativeColorimetric, AbsoluteColorimetric, Perceptual or Saturation
                            report("Error", getRoleMapKey(), null, IntParser.toText(pageIndex), StringHelper.format("Rendering intent '{0}' is invalid. Should be one of RelativeColorimetric, AbsoluteColorimetric, Perceptual or Saturation", new Object[]{renderingIntentObject}), true);

                            if (isAutoFixEnabled()) {
                                // With auto-fix, any intent missing from the allowed list is
                                // replaced by RelativeColorimetric.
                                OperatorUtils.positionsOf(imageOperator).set_Item(i + 1, new PatternColorOperand("RelativeColorimetric"));
                                updated = 1;
                            }
                        }
                    }
                }
                if (updated != 0) {
                    Operator newInstruction = InternalHelper.toOperator(imageOperator);
                    // Keyed by the operator's index in the page contents; a later change to the
                    // same index overwrites the earlier entry.
                    filtersUpdates.set_Item(imageOperator.getIndex(), newInstruction);
                }
            }
            // Pages with no changed operators are never opened for writing.
            if (filtersUpdates.size() > 0) {
                final OperatorCollection operators = sourceDocument.getPages().getUnrestricted(pageIndex).getContents();
                try {
                    // Updates stay suppressed while operators are replaced and are resumed in the
                    // finally block, so all replacements on a page are applied together and
                    // resumption happens even if one replacement throws.
                    operators.suppressUpdate();
                    Iterator iterator2 = filtersUpdates.getKeys().iterator();
                    try {
                        while (iterator2.hasNext()) {
                            int operatorIndex = TypeCast.unboxTo(iterator2.next(), int.class).intValue();
                            operators.set_Item(operatorIndex, (Operator) filtersUpdates.get_Item(operatorIndex));
                        }
                    } finally {
                        operators.resumeUpdate();
                    }
                } finally {
                    // The operator collection is disposed after each written page, whether or not
                    // the replacements succeeded.
                    if (operators != null)
                        operators.dispose();
                }
            }
        }
    }

    /**
     * Parses each metadata stream as XMP, checks its output intent key, its PDF/A extension
     * schemas and its schema properties, and with auto-fix writes the checked metadata back into
     * the same stream.
     */
    private void processXmpObjects(List2<PdfIndirectObject> metadata) {
        progress.begin("xmpmeta");
        for (final PdfIndirectObject indirectObject : metadata) {
            final PdfDictionaryEntry metaDataStream = indirectObject.asStream();
            // Objects classified as metadata that are not streams are skipped.
            if (metaDataStream == null)
                continue;

            ContentStream metadataStream = metaDataStream.getDictionary();
            try {
                final XmpMetadata xmpMetadata = new XmpMetadata(metadataStream.getData());
                String objectNumber = IntParser.toText(indirectObject.getObjectNumber());
                ensureOutputIntentKey(xmpMetadata, getOutputIntentKey(), objectNumber);
                validateXmpMM(xmpMetadata.getPdfaExtension(), objectNumber);
                ensureSchemaProperty(xmpMetadata);
                // Without auto-fix the metadata is only checked; the continue still passes through
                // the finally block, so the content stream is disposed on both paths.
                if (!isAutoFixEnabled())
                    continue;

                final MemoryStream2 xmpStream = new MemoryStream2();
                // Every item of the parsed metadata is copied in order into one memory stream,
                // which then becomes the new stream data.
                for (int i = 0; i < xmpMetadata.count(); i++) {
                    xmpMetadata.copyTo(xmpStream, i);
                }

                // The new XMP bytes are written back through the stream's dictionary into the same
                // metadata stream object.
                metaDataStream.getDictionary().writeTo(DecodeParamsAdapter.forFilter(0), metaDataStream, xmpStream);
            } finally {
                if (metadataStream != null)
                    metadataStream.dispose();
            }
        }
        progress.end();
    }

    /**
     * Hook for subclass fixes; processDocument calls it once, after embedded files are checked.
     */
    protected abstract void applyDocumentFixes();

    /**
     * Process the file attachment.
     */
    protected boolean processEmbeddedFile(FileSpecification fileSpecification) {
        // Returns true only when the embedded PDF was opened and either validated or converted;
        // non-PDF files always return false but still get the Unicode name check.
        Document document = null;
        String objectNumber = getFileLabel(fileSpecification);
        String fileName = getFileName(fileSpecification);
        // The choice rests only on the extension of the file name, which comes from the Unicode
        // name when present, not on the file contents.
        if (StringHelper.endsWithOption(PathUtils.getExtension(fileName), ".pdf", (short) 3)) {
            document = convertEmbeddedDocument(fileSpecification, objectNumber, fileName);

        } else {
            //The embedded file is not a PDF document
            report("Error", getFontKey(), objectNumber, null,
                    StringHelper.format("Embedded file '{0}' is not a PDF document", new Object[]{fileName}), isRecoverable());
        }

        // The UF check runs for every embedded file, PDF or not.
        if (StringHelper.isNullOrEmpty(fileSpecification.getUnicodeName())) {
            // Embedded file entry for '{0}' does not contain an UF (Unicode file name) entry
            report("Error", getFontKey(), objectNumber, null, StringHelper.format("Embedded file entry for '{0}' does not contain an UF (Unicode file name) entry", new Object[]{fileName}), true);

            // The fix copies the plain name into the Unicode name entry.
            if (isAutoFixEnabled())
                fileSpecification.setUnicodeName(fileSpecification.getName());
        }
        return document != null;
    }

    protected static String getFileName(FileSpecification fileSpecification) {
        // Prefers the Unicode name and falls back to the plain name when the Unicode name is null
        // or empty; for example an empty Unicode name with name report.pdf gives report.pdf.
        return !StringHelper.isNullOrEmpty(fileSpecification.getUnicodeName()) ? fileSpecification.getUnicodeName() : fileSpecification.getName();
    }

    protected static String getFileLabel(FileSpecification fileSpecification) {
        // Returns the text of the specification's object number, or null when it has no engine
        // object, in which case reports carry no object number.
        return (fileSpecification.getEngineObj() != null) ? IntParser.toText(fileSpecification.getEngineObj().getObjectNumber()) : null;
    }

    /**
     * Opens the embedded file and validates it against the first format it declares. If that
     * format is missing, rejected by checkFormats or fails validation, the file is converted to
     * PDF/A; the document is returned when either step succeeds, otherwise null.
     */
    private Document convertEmbeddedDocument(FileSpecification fileSpecification, String objectNumber, String fileName) {
        Document document;
        document = openDocument(fileSpecification);
        if (document == null) {
            report(
                    "Error", getFontKey(), objectNumber, null, StringHelper.format("Embedded file '{0}' cannot be opened, file may be corrupted", new Object[]{fileName}), isRecoverable());
            return null;
        }

        boolean converted = false;
        PdfFormat[] formats = InternalHelper.getFormats(document);
        // formats[0] is the format the embedded document declares; with no declared format,
        // validation is skipped and conversion is tried directly.
        if (formats[0] != null && checkFormats(document, formats)) {
            MemoryStream2 memoryStream = new MemoryStream2();
            // Validation writes its XML report into the memory stream, which is read back below
            // when validation fails.
            converted = document.validate((memoryStream).toOutputStream(), formats[0]);
            if (!converted) {
                //The embedded file does not conform to the PDF/A-1 or PDF/A-2 standard
                report("Error", getFontKey(), objectNumber, null, StringHelper.format("Embedded file '{0}' does not conform to the PDF/A-1 or PDF/A-2 standard", new Object[]{fileName}), true);
                // Rewinds to the start so the XML parser reads the whole report that validation
                // wrote.
                memoryStream.seek(0L, 0);
                XmlDocument2 doc = new XmlDocument2();
                doc.load(memoryStream);
                XmlElement node = doc.getElementsByTagName("File").item(0);
                // The text of the report's first File element is logged to progress with its
                // Convertable flag changed from False to True.
                progress.log(StringHelper.replace(node.getInnerText(), "Convertable=\"False\"", "Convertable=\"True\""));
            }
        }
        // The || short-circuits, so convertToPdfA runs only when validation did not pass; for a
        // document declaring no format, converted stays false and conversion is attempted.
        return converted || convertToPdfA(document, fileSpecification, objectNumber, fileName) ? document : null;
    }

    /**
     * Return the format of new PDF from original PDF document.
     */

    protected PdfFormat getTargetFormat(double documentVersion) {
        // The version argument is not used here; every embedded document targets PDF/A-2b unless a
        // subclass overrides this method.
        return PdfFormat.PDF_A_2B;
    }

    protected boolean convertToPdfA(Document document, FileSpecification fileSpecification, String objectNumber, String fileName) {
        // The conversion writes into a stream that is then dropped; the converted document is
        // saved afresh below, and the inherited ignoreErrors flag is passed to the conversion.
        boolean converted = document.convertInternal(new MemoryStream2(), getTargetFormat(document.getEngineDoc().getVersion()), ignoreErrors);
        if (converted) {
            MemoryStream2 memoryStream = new MemoryStream2();
            // The saved bytes replace the embedded file's contents, so the outer document carries
            // the converted version.
            document.save(memoryStream);
            fileSpecification.setContents(memoryStream.toInputStream());
        }
        //Unable to convert the embedded file '{0}' to the PDF/A-2b format
        else {
            report("Error", getFontKey(), objectNumber, null, StringHelper.format("Unable to convert the embedded file '{0}' to the PDF/A-2b format", new Object[]{fileName}), isRecoverable());
        }
        return converted;
    }

    /**
     * Subclass rule deciding whether the declared formats are accepted for validation; returning
     * false sends the embedded document straight to conversion.
     */
    protected abstract boolean checkFormats(Document document, PdfFormat[] formats);

    private boolean classifyObject(PdfIndirectObject indirectObject, List2<PdfIndirectObject> actions,
                                   List2<PdfIndirectObject> xobjects, List2<PdfIndirectObject> fileAttachments,
                                   List2<PdfIndirectObject> javascript, List2<PdfIndirectObject> acroFormFields,
                                   List2<PdfIndirectObject> patterns, List2<PdfIndirectObject> metadata) {
        // Non-dictionary objects return false here, which keeps processDocument from running
        // stream checks on them.
        final PdfDictionary dict = indirectObject.asDictionary();
        if (dict == null)
            return false;
        // A missing Type gives an empty string, which matches none of the type tests below.
        String type = dict.containsKey("Type") ? dict.get("Type").toString() : StringHelper.Empty;
        // The branches are exclusive and tested in this order, so each object lands in at most one
        // list; an action whose Type is XObject is filed only as an action.
        if (isAllowedAction(dict)) {
            actions.addItem(indirectObject);
        } else if ("XObject".equals(type)) {
            xobjects.addItem(indirectObject);
        } else if ("Pattern".equals(type)) {
            patterns.addItem(indirectObject);
        } else if ("Annot".equals(type) && (dict.get("A") != null || dict.get("AA") != null) && dict.get("Subtype") != null && (("Widget".equals(dict.get("Subtype").toString()) || "Field".equals(dict.get("Subtype").toString())))) {
            acroFormFields.addItem(indirectObject);
        }
        else if ("Metadata".equals(type) && !(TokenSource.getContext().getLicense() != null && TokenSource.getContext().getLicense().getMetadataObject() != null && indirectObject.getObjectNumber() == TokenSource.getContext().getLicense().getMetadataObject().getObjectNumber())) {
            metadata.addItem(indirectObject);
        }
        else if (dict.get("EmbeddedFiles") != null) {
            fileAttachments.addItem(indirectObject);
        } else if (dict.get("JavaScript") != null) {
            javascript.addItem(indirectObject);
        }
        // Every dictionary returns true, including those added to no list.
        return true;
    }

    private void fixPatterns(List2<PdfIndirectObject> patterns) {
        // The inherited skipPatterns flag turns off all pattern processing.
        if (skipPatterns)
            return;

        for (final PdfIndirectObject patternObject : patterns) {
            PdfDictionary dict = patternObject.asDictionary();
            if (dict == null || !dict.containsKey("PatternType"))
                continue;
            // PatternType 2 marks a shading pattern; tiling patterns and any other type are left
            // untouched.
            if (dict.get("PatternType").asNumber().intValue() == 2) {
                processDictionary(dict);
            }
        }
    }

    /**
     * Empty hook called for each shading pattern dictionary; subclasses override it to fix the
     * pattern.
     */
    protected void processDictionary(PdfDictionary dict) {

    }

    /**
     * The enumeration determines possible PDF/A levels.
     */
    private static final class PdfaLevel extends EnumBase {
        /**
         * Level of compliance PDF/A-1.
         */
        public static final int PDFA1 = 1;
        /**
         * Level of compliance PDF/A-2.
         */
        public static final int PDFA2 = 2;
        /**
         * Level of compliance PDF/A-3.
         */
        public static final int PDFA3 = 3;
        /**
         * Level of compliance PDF/A-4.
         */
        public static final int PDFA4 = 4;

        static {
            // Registers each PDF/A part level by its constant name with EnumBase, so levels can be
            // looked up by text.
            EnumBase.register(new EnumBase.EnumEntryBuilder(PdfaLevel.class, Integer.class) {
                {
                    add("PDFA1", PDFA1);
                    add("PDFA2", PDFA2);
                    add("PDFA3", PDFA3);
                    add("PDFA4", PDFA4);
                }
            });
        }
    }

    /**
     * The enumeration determines possible conformance levels.
     */
    public static final class ConformanceLevel extends EnumBase {
        /**
         * Conformance level 'a'.
         */
        public static final int A = 0;

        /**
         * Conformance level 'b'.
         */
        public static final int B = 1;

        /**
         * Conformance level 'u'.
         */
        public static final int CONFORMANCE_U = 2;

        /**
         * No conformance level is set.
         */
        public static final int NONE = 3;

        /**
         * Conformance level 'e'.
         */
        public static final int CONFORMANCE_E = 4;

        /**
         * Conformance level 'f'.
         */
        public static final int CONFORMANCE_F = 5;

        static {
            // The registered names differ from the constant names for U, E and F, and NONE is
            // registered as None; value 3 means no level and sits between U and E.
            EnumBase.register(new EnumBase.EnumEntryBuilder(ConformanceLevel.class, Integer.class) {
                {
                    add("A", A);
                    add("B", B);
                    add("U", CONFORMANCE_U);
                    add("None", NONE);
                    add("E", CONFORMANCE_E);
                    add("F", CONFORMANCE_F);
                }
            });
        }

        /**
         * The private constructor keeps the class from being created; it only holds constants.
         */
        private ConformanceLevel() {
        }

    }

    /**
     * Empty subclass of DecodeException that declares no members of its own.
     */
    private static class DefaultHelper extends DecodeException {
    }
}
