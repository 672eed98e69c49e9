/*
 * Adapts the base PDF/A converter to one standard family by overriding its hooks. Most overrides
 * return fixed key strings. The rest change checks on annotations, actions, the Info dictionary,
 * embedded files and XMP metadata. Behaviour branches on the inherited formatIndex (values 3, 4
 * and 5 are tested) and on targetFormat. Problems are reported through log. Changes to the
 * document happen only when isFixEnabled or isRemovalEnabled allows them. canConvert adds a PDF
 * version check on top of the base class's own checks.
 */
package com.belvovio.merger.internal.c.a.pd.internal.contentstream;

import com.belvovio.merger.internal.c.a.pd.AFRelationship;
import com.belvovio.merger.internal.c.a.pd.Annotation;
import com.belvovio.merger.internal.c.a.pd.CaretAnnotation;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.FileAttachmentAnnotation;
import com.belvovio.merger.internal.c.a.pd.FileSpecification;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.PDF3DAnnotation;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.PolygonAnnotation;
import com.belvovio.merger.internal.c.a.pd.PolylineAnnotation;
import com.belvovio.merger.internal.c.a.pd.RedactionAnnotation;
import com.belvovio.merger.internal.c.a.pd.RichMediaAnnotation;
import com.belvovio.merger.internal.c.a.pd.WatermarkAnnotation;
import com.belvovio.merger.internal.c.a.pd.XmpValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionOptions;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.PdfaConverter;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpMetadata;

import java.util.Iterator;

/**
 * The constructor only forwards context and options. formatIndex, targetFormat, document,
 * converterContext, engineOptions and versionScope are all inherited and never declared here.
 */
public final class PdfA4Validator extends PdfaConverter {
    public PdfA4Validator(ConversionContext context, ConversionOptions options) {
        super(context, options);
    }

    /**
     * The output intent requirement is unconditional, whatever formatIndex or targetFormat hold.
     */
    @Override
    protected boolean requiresOutputIntent() {
        return true;
    }

    @Override
    protected String getCatalogKey() {
        return "6.8";
    }

    @Override
    protected String getInfoKey() {
        return "6.2.4.3";
    }

    @Override
    public String getConformanceLevelName() {
        return "6.2.10.4";
    }

    @Override
    protected String getPageKey() {
        return "6.10";
    }

    @Override
    protected String getAdditionalActionsKey() {
        return "6.6.3";
    }

    @Override
    protected String getAnnotationErrorKey() {
        return "6.3.3";
    }

    @Override
    protected String getWidgetErrorKey() {
        return "6.3.1";
    }

    @Override
    protected String getFontKey() {
        return "6.9";
    }

    @Override
    protected String getImageKey() {
        return "6.2.9";
    }

    @Override
    protected String getColorKey() {
        return "6.8";
    }

    @Override
    protected String getFilterKey() {
        return "6.8";
    }

    @Override
    protected String getJavaScriptIntent() {
        return "6.6.1";
    }

    /**
     * This is the only key getter in the class that returns null rather than a string.
     */
    @Override
    protected String getMetadataKey() {
        return null;
    }

    @Override
    protected String getAnnotationKey() {
        return "6.7.3";
    }

    @Override
    protected String getStructureKey() {
        return "6.7.2.1";
    }

    @Override
    protected String getOutputIntentKey() {
        return "6.7.2.2";
    }

    @Override
    protected String getTrailerKey() {
        return "6.7.2.3";
    }

    @Override
    protected String getDocumentInfoKey() {
        return "6.7.5";
    }

    @Override
    protected String getIccKey() {
        return "6.2.10.5";
    }

    @Override
    protected String getEmbeddedFileKey() {
        return "6.2.10.9";
    }

    @Override
    protected String getOptionalContentKey() {
        return "6.2.10.3";
    }

    @Override
    protected String getFormFieldKey() {
        return "6.2.10.4";
    }

    @Override
    protected String getActionKey() {
        return "6.2.10.3";
    }

    @Override
    protected String getNamedDestinationKey() {
        return "6.2.10.3";
    }

    @Override
    protected String getBookmarkKey() {
        return "6.2.10.6";
    }

    @Override
    protected String getLinkKey() {
        return "6.2.10.2";
    }

    @Override
    protected String getSignatureKey() {
        return "6.1.8";
    }

    @Override
    protected String getPrintKey() {
        return "6.1.6.1";
    }

    @Override
    protected String getViewerKey() {
        return "6.1.6.2";
    }

    @Override
    protected String getLanguageKey() {
        return "6.2.7.1";
    }

    @Override
    protected String getRoleMapKey() {
        return "6.2.1";
    }

    @Override
    protected String getStructTreeKey() {
        return "6.2.8.1";
    }

    @Override
    protected String getPageLabelKey() {
        return "6.2.8.2";
    }

    @Override
    protected String getOutlineKey() {
        return "6.2.5";
    }

    @Override
    protected String getNamesKey() {
        return "6.4";
    }

    @Override
    public String getDefaultColorSpace() {
        return "6.2.2";
    }

    @Override
    protected String getDefaultIntent() {
        return "6.2.3";
    }

    /**
     * The objects list is neither read nor modified. The override only checks the name dictionary
     * for formatIndex 5; every other index returns at once.
     */
    @Override
    protected void addOutputIntents(List2<PdfIndirectObject> objects) {
        // for PDF/A-4f
        if (this.formatIndex != 5) {
            return;
        }

        // check for EmbeddedFiles key in Names
        if (this.converterContext.getEngineDocument().getNames(false) == null
                || this.converterContext.getEngineDocument().getCatalog().getEmbeddedFiles() == null) {
            // The error is raised when the catalog has no Names dictionary or no EmbeddedFiles
            // entry. It is logged with the flag true even when no fix follows.
            this.log("Error", "Annex", this.document.getId().getOriginal(), null,
                    "A PDF/A-4f conforming file shall contain an EmbeddedFiles key in the name dictionary of the document catalog dictionary.", true);

            if (this.isFixEnabled()) {
                // With fixes enabled, the embedded-files collection is given a name tree so that a
                // later check finds the entry present.
                InternalHelper.ensureNameTree(this.document.getEmbeddedFiles());
            }
        }
    }

    @Override
    protected void checkJavaScriptActions(List2<PdfIndirectObject> list) {
        // ignore this validation
    }

    /**
     * Annotation dictionaries whose Subtype is Widget or Field skip the base additional-actions
     * check entirely. Every other dictionary reaches super, including those missing Type or
     * Subtype.
     */
    @Override
    protected void checkAdditionalActions(PdfDictionary dict, int pageNumber) {
        if (dict.containsKey("Type") && dict.containsKey("Subtype")) {
            // toName can yield null when the value is not a name object, which is why both results
            // are null-checked before their values are compared.
            PdfName type = dict.get("Type").toName();
            PdfName subtype = dict.get("Subtype").toName();

            if ((type != null && subtype != null) &&
                    "Annot".equals(type.getValue())
                    && ("Widget".equals(subtype.getValue()) || "Field".equals(subtype.getValue()))) {
                return;
            }
        }
        super.checkAdditionalActions(dict, pageNumber);
    }

    @Override
    protected boolean isAnnotationAllowed(Annotation a) {
        // The base class is consulted first, and the five listed annotation types are always
        // accepted. Only 3D, rich media and file attachment annotations can then be rejected. For
        // example, a PDF3DAnnotation is allowed when formatIndex is 4 and rejected at 3 or 5.
        if (super.isAnnotationAllowed(a) ||
                TypeCast.isInstance(a, PolygonAnnotation.class) ||
                TypeCast.isInstance(a, PolylineAnnotation.class) ||
                TypeCast.isInstance(a, CaretAnnotation.class) ||
                TypeCast.isInstance(a, WatermarkAnnotation.class) ||
                TypeCast.isInstance(a, RedactionAnnotation.class))
            return true;

        // 3D and rich media annotations
        if (TypeCast.isInstance(a, PDF3DAnnotation.class) || TypeCast.isInstance(a, RichMediaAnnotation.class))
            return this.formatIndex == 4;

        // file attachment annotations
        if (TypeCast.isInstance(a, FileAttachmentAnnotation.class))
            return this.formatIndex == 5; // PDF/A-4f

        // Any annotation type not matched above is allowed.
        return true;
    }

    /**
     * A null annotation is ignored.
     */
    @Override
    protected void processFileAttachment(FileAttachmentAnnotation a) {
        if (a == null) {
            return;
        }

        // PDF/A-4f only checks the file specification of the attachment
        if (this.formatIndex == 5) {
            // With formatIndex 5, only the AFRelationship and UF entries are checked. The file is
            // not registered and its EF entry is kept.
            this.validateEmbeddedFile(a.getFile());
            return;
        }

        // otherwise register the attached file in the document's embedded files
        if (this.document.getEmbeddedFiles().size() == 0 ||
                this.document.getEmbeddedFiles().findByName(a.getFile().getName()) == null) {
            // Registration happens when the collection is empty or has no entry under the
            // attachment's file name, so a name that is already present is not added twice.
            PdfIndirectObject indirect = a.getEngineDict().get("FS").toIndirectObject();

            // if there isn't an indirect object, then
            // create one to add to the embedded files collection
            if (indirect == null) {
                // When FS is a direct object, a duplicate made by the default copier is wrapped in
                // a new indirect object, so that the name tree receives an indirect reference.
                indirect = InternalHelper.createIndirectObject(this.document.getDefaultCopier(),
                        this.document.getDefaultCopier().duplicate(a.getEngineDict().get("FS")));
            }

            // getNameTree is called only after ensureNameTree, so add always has a tree to write
            // into.
            InternalHelper.ensureNameTree(this.document.getEmbeddedFiles());
            InternalHelper.getNameTree(this.document.getEmbeddedFiles()).add(a.getFile().getName(), indirect);
        }

        // remove the EF entry from the attachment's file specification
        if (this.isRemovalEnabled()) {
            // The EF entry is stripped whether or not the file was registered just above, but only
            // when removal is enabled.
            a.getFile().getEngineDict().remove("EF");
        }
    }

    @Override
    protected void onMetadataChecked() {
        // The base checks run first, so the edits below are applied to metadata that super has
        // already handled.
        super.onMetadataChecked();

        XmpMetadata xmpMetadata = this.converterContext.getEngineDocument().getXmpMetadata();

        // The extension schema is declared only for exactly PDF_A_4. PDF_A_4E and PDF_A_4F targets
        // skip it, but the revision below is still set for every target.
        if (this.targetFormat == PdfFormat.PDF_A_4) {
            xmpMetadata.declareSchema(CharacterUtils.EXTENSION_SCHEMA);
        }

        // Set the PDF/A revision
        xmpMetadata.setProperty(StringHelper.concat(new String[]{"pdfaid", ":", "rev"}), XmpValue.to_XmpValue("2020"));
    }

    @Override
    protected void applyFontRules(XmpMetadata metadata) {
        // After the base font rules run, this writes pdfaid identification into the given
        // metadata. The conformance value is built from targetFormat and is omitted when
        // formatIndex is 3. The revision "2020" is always set.
        super.applyFontRules(metadata);
        // Check for PDF/A conformance
        if (this.formatIndex != 3) {
            this.setXmpProperty(metadata, "pdfaid", "conformance", this.buildConformanceName(this.targetFormat));
        }

        // Check for PDF/A version
        this.setXmpProperty(metadata, "pdfaid", "rev", "2020");
    }

    @Override
    protected void reportMissingMetadata() {
        super.reportMissingMetadata();

        // An absent or empty Info dictionary needs no check, so the method stops after the base
        // report.
        if (this.document.getInfo() == null || this.document.getInfo().size() == 0) {
            return;
        }

        // Without PieceInfo in the catalog, a single error covers the whole dictionary. With
        // removal enabled, every Info entry is cleared, ModDate included.
        if (this.document.getCatalogValue("PieceInfo") == null) {
            this.log("Error", "6.1.3", this.document.getId().getOriginal(), null, "Document contains Info dictionary, but no PieceInfo present in the document catalog", this.isRemovalEnabled());

            if (this.isRemovalEnabled()) {
                this.document.getInfo().clear();
            }
            return;
        }

        // The keys are iterated through a new List2 built from them rather than through the Info
        // dictionary itself, because entries are removed from Info inside the loop.
        Iterator iterator = new List2<String>(this.document.getInfo().getKeys()).iterator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // ModDate is the only key kept. For example, an Info holding Title and ModDate
                // logs one error for Title and, with removal enabled, removes Title while keeping
                // ModDate.
                if ("ModDate".equals(key)) {
                    continue;
                }

                this.log("Error", "6.1.3", this.document.getId().getOriginal(), null, StringHelper.format("The key '{0}' is prohibited for PDF object {1}", new Object[]{key, "Info"}), this.isRemovalEnabled());

                if (this.isRemovalEnabled()) {
                    this.document.getInfo().remove(key);
                }
            }
        } finally {
            // release the enumerator if it holds resources
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    protected List2<String> createActionTypes() {
        // The list always holds the ten action names below.
        List2<String> types = new List2<String>();
        types.addItem("Named");
        types.addItem("Launch");
        types.addItem("Sound");
        types.addItem("Movie");
        types.addItem("ResetForm");
        types.addItem("ImportData");
        types.addItem("Hide");
        types.addItem("Rendition");
        types.addItem("Trans");
        types.addItem("SetState");

        // When formatIndex is not 4, two more names are added, giving twelve. When it is 4, the
        // list has ten.
        if (this.formatIndex != 4) {
            types.addItem("SetOCGState");
            types.addItem("GoTo3DView");
        }

        return types;
    }

    /**
     * The action argument is ignored, and the strategy code is always 1.
     */
    @Override
    protected int convertPuaStrategy(int action) {
        return 1;
    }

    @Override
    protected void applyDocumentFixes() {
        // With no embedded files, neither branch below has work to do.
        if (this.document.getEmbeddedFiles().size() == 0) {
            return;
        }

        // With formatIndex 3, each embedded file goes through processEmbeddedFile. The keys of
        // files reported as failed are collected.
        if (this.formatIndex == 3) {
            // Failed keys are gathered first and deleted after the loop, so the collection whose
            // keys are being iterated is not changed during iteration.
            List2<String> deletions = new List2<String>();
            Iterator iterator = this.document.getEmbeddedFiles().getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (!this.processEmbeddedFile(this.document.getEmbeddedFiles().get_Item(key))) {
                        deletions.addItem(key);
                    }
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            // remove all embedded files that were not valid
            if (this.isRemovalEnabled()) {
                // Failed files are deleted only when removal is enabled; otherwise they stay after
                // their errors have been logged.
                Iterator deletionIterator = deletions.iterator();
                try {
                    while (deletionIterator.hasNext()) {
                        String delete = (String) deletionIterator.next();
                        this.document.getEmbeddedFiles().deleteByKey(delete);
                    }
                } finally {
                    if (TypeCast.isInstance(deletionIterator, Disposable.class)) {
                        ((Disposable) deletionIterator).dispose();
                    }
                }
            }
        }
        // otherwise check the AFRelationship and UF entries of every embedded file
        else {
            // For every other formatIndex, keys come from the name tree via getNameKeys, and each
            // file gets the AFRelationship and UF checks.
            Iterator iterator = InternalHelper.getNameKeys(this.document.getEmbeddedFiles()).iterator();
            try {
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    this.validateEmbeddedFile(this.document.getEmbeddedFiles().get_Item(key));
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    protected boolean processEmbeddedFile(FileSpecification file) {
        // The base result is returned unchanged. The AFRelationship check still runs on files the
        // base rejected, before any deletion in applyDocumentFixes.
        boolean success = super.processEmbeddedFile(file);
        this.convertEmbeddedDocument(file, this.getFileLabel(file), this.getFileName(file));
        return success;
    }

    /**
     * The AFRelationship check runs before the UF check, and each is logged and fixed on its own,
     * so one file can produce two errors.
     */
    private void validateEmbeddedFile(FileSpecification file) {
        final String location = this.getFileLabel(file);
        final String fileName = this.getFileName(file);

        this.convertEmbeddedDocument(file, location, fileName);

        // the UF file entry must not be blank
        if (StringHelper.isNullOrEmpty(file.getUnicodeName())) {
            this.log("Error", this.getFontKey(), location, null,
                    StringHelper.format("Embedded file entry for '{0}' does not contain an UF (Unicode file name) entry", new Object[]{fileName}), true);
            if (this.isFixEnabled()) {
                // The fix copies the file's name into the Unicode name entry.
                file.setUnicodeName(file.getName());
            }
        }
    }

    /**
     * Despite its name, this only checks AFRelationship. A value of None is logged and, with fixes
     * enabled, replaced by Unspecified. Any other value passes silently.
     */
    private void convertEmbeddedDocument(FileSpecification file, final String location, final String fileName) {
        // the AFRelationship cannot be blank
        if (file.getAFRelationship() == AFRelationship.None) {
            this.log("Error", this.getFontKey(), location, null,
                    StringHelper.format("Embedded file entry for '{0}' does not contain an AFRelationship entry", new Object[]{fileName}), true);
            if (this.isFixEnabled()) {
                file.setAFRelationship(AFRelationship.Unspecified);
            }
        }
    }

    @Override
    protected PdfFormat getTargetFormat(double version) {
        // Versions below 2 map to PDF_A_2B, and 2 or above map to PDF_A_4. For example, 1.7 gives
        // PDF_A_2B and 2.0 gives PDF_A_4.
        return version < 2
                ? PdfFormat.PDF_A_2B
                : PdfFormat.PDF_A_4;
    }

    @Override
    protected boolean checkFormats(Document document, PdfFormat[] targets) {
        // Only formatIndex 3 can return true. It then requires a PDF/A-compliant document and a
        // first target that is one of the eight formats below. Only targets[0] is read, so targets
        // must have at least one element on this path.
        if (this.formatIndex == 3) {
            boolean isPdfa1a = (targets[0] != null && targets[0] == PdfFormat.PDF_A_1A);
            boolean isPdfa1b = (targets[0] != null && targets[0] == PdfFormat.PDF_A_1B);
            boolean isPdfa2a = (targets[0] != null && targets[0] == PdfFormat.PDF_A_2A);
            boolean isPdfa2b = (targets[0] != null && targets[0] == PdfFormat.PDF_A_2B);
            boolean isPdfa2u = (targets[0] != null && targets[0] == PdfFormat.PDF_A_2U);
            boolean isPdfa4 = (targets[0] != null && targets[0] == PdfFormat.PDF_A_4);
            boolean isPdfa4e = (targets[0] != null && targets[0] == PdfFormat.PDF_A_4E);
            boolean isPdfa4f = (targets[0] != null && targets[0] == PdfFormat.PDF_A_4F);

            return document.isPdfaCompliant() &&
                    (isPdfa1a || isPdfa1b ||
                            isPdfa2a || isPdfa2b || isPdfa2u ||
                            isPdfa4 || isPdfa4e || isPdfa4f);
        }
        return false;
    }

    @Override
    protected boolean isProhibitedExtGStateKey(String key) {
        // TR and HTO keys are not allowed in a graphics state
        return "TR".equals(key) || "HTO".equals(key);
    }

    @Override
    protected boolean isTaggingEnabled() {
        // Tagging follows only whether engineOptions was supplied; nothing inside it is examined.
        return this.engineOptions != null;
    }

    @Override
    protected boolean canConvert() {
        // Because && short-circuits, the version check and its log entry run only when the base
        // checks pass.
        return super.canConvert() && this.checkPdfVersion();
    }

    private boolean checkPdfVersion() {
        // The scope is entered before the check and exited in finally, so both return paths leave
        // versionScope balanced.
        this.versionScope.enter("PdfVersion");

        try {
            if (this.converterContext.getPdfVersion() < 2) {
                // For example, a version of 1.7 logs this error with the flag false and blocks
                // conversion, while 2.0 returns true without logging.
                this.log("Error", "6.1.2", this.document.getId().getOriginal(), null, "Cannot convert the file to PDF/A-4 standard. The file must be PDF 2.0 conformant.", false);
                return false;
            }
            return true;
        }
        finally {
            this.versionScope.exit();
        }
    }
}
