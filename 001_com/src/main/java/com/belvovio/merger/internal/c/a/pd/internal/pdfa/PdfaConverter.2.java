/*
 * Checks a document against PDF/A rules for XMP metadata and fonts and, where allowed, repairs it.
 * validateMetadata makes sure the catalog holds a non-empty metadata stream, then checks XMP
 * properties and extension schemas, reports the entries an optional options walker collects, and
 * can add pdfaid and pdfuaid identification data. checkFonts walks the pages and collects issues
 * into an Enumerable. processDictionary then processes each font entry, trims TrueType glyphs,
 * optionally optimizes and cleans up fonts, and turns the collected entries into reportError
 * calls. Many writes are guarded by isModifiable or useDryRun, so a pass can report problems
 * without changing the document.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfa;

import com.belvovio.merger.internal.c.a.pd.ConvertErrorAction;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.XmpPdfAExtensionProperty;
import com.belvovio.merger.internal.c.a.pd.XmpPdfAExtensionSchema;
import com.belvovio.merger.internal.c.a.pd.internal.cmap.CMapEncoding;
import com.belvovio.merger.internal.c.a.pd.internal.fontfix.FontCommandBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.fontfix.FontFixerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fontfix.GlyphRules;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CharacterSet;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CidFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CompositeFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FallbackFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontCleanup;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontSubsetter;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.SymbolFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.TrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Type3Font;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontFile;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.GlyphName;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontTable;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.GlyphSet;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.CffFontFile;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.Glyph;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram;
import com.belvovio.merger.internal.c.a.pd.internal.logging.LoggerProvider;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.MetadataFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.SortedDictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.options.OptionsWalker;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.textproc.SymbolFontOptimizer;
import com.belvovio.merger.internal.c.a.pd.internal.textproc.TextAction;
import com.belvovio.merger.internal.c.a.pd.internal.textproc.TextProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.xmp.XmpMetadata;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Abstract base whose protected hooks validateXmpMM, onMetadataChecked and applyFontProgramRules
 * can be overridden, while the metadata and font passes stay private.
 */
public abstract class PdfaConverter extends FontProcessorBase {
    private static final Logger logger = LoggerProvider.getLogger(PdfaConverter.class.getName());

    private String[] opiSubtypeKeys = new String[] { "OPI", "Subtype2", "PS" };
    private String[] ignoredKeys = new String[] { "OPI", "Alternates", "Metadata" };

    private List2<String> renderingIntents;
    /**
     * When non-null, validateMetadata walks the document with this and reports every entry it
     * collects.
     */
    private OptionsWalker converterOptions;
    /**
     * Handed to the font optimizer in processDictionary when file-size optimization runs outside
     * dry-run mode.
     */
    private Dictionary2<Integer, FontMetrics> fontCache2;

    /**
     * Keeps the schema property and the flat "schema:property" XMP item in step, for example
     * schema "pdfaid", property "part" and value "2" give the key "pdfaid:part". The old schema
     * value is read first, and overwritten only when the document is modifiable.
     */
    protected void ensureSchemaProperty(XmpMetadata xmp, String schemaName,
            String propertyName, String value) {
        String description = StringHelper.concat(new String[] { schemaName, ":", propertyName });

        String previousValue = null;
        if (xmp.getSchemas().containsKey(schemaName)) {
            XmpPdfAExtensionSchema schema = (XmpPdfAExtensionSchema) xmp.getSchemas().get_Item(schemaName);
            if (schema != null) {
                XmpPdfAExtensionProperty property = schema.getProperty(propertyName);
                if (property != null) {
                    previousValue = property.getValue().toString();

                    if (isModifiable()) {
                        property.setValue(value);
                    }
                }
            }
        }

        // The flat item is looked up by the combined key, apart from the schema object read above.
        if (xmp.findProperty(description) == null) {
            // required property missing
            if (isModifiable()) {
                xmp.addItem(description, InternalHelper.toXmpValue(value, true));
            }

            // The error is suppressed only when the schema property already held exactly the
            // required value, so a value that existed only in the schema is not reported.
            if (previousValue == null || !StringHelper.equals(previousValue, value)) {
                reportError(
                        "Error",
                        getAnnotationKey(),
                        null,
                        null,
                        StringHelper.format("Required property '{0}' for schema 'pdfaid' missing",
                                new Object[] { description }),
                        true);
            }
        } else if (isModifiable()) {
            xmp.setItem(description, InternalHelper.toXmpValue(value, true));
        }
    }

    /**
     * Registers the pdfaid namespace if no item by that name exists, then requires its part
     * property to equal the part number derived from the conformance format. The namespace item is
     * added even when the document is not modifiable.
     */
    protected void applyFontRules(XmpMetadata xmp) {
        if (xmp.getItem("pdfaid") == null) {
            xmp.addItem("pdfaid", "http://www.aiim.org/pdfa/ns/id/");
        }

        ensureSchemaProperty(xmp, "pdfaid", "part", getPartNumber(this.conformanceFormat));
    }

    /**
     * Used by both early exits of validateMetadata, so it must stop the profiler to close the
     * "Metadata" section opened there. It creates fresh metadata only when changes are allowed,
     * and always reports the error.
     */
    protected void reportMissingMetadata() {
        if (isModifiable()) {
            MetadataFactory.createMetadata(this.context, this.conformanceFormat);
        }

        reportError(
                "Error",
                getStructureKey(),
                null,
                null,
                "Metadata key does not exists",
                true);

        this.profiler.stop();
    }

    /**
     * Order matters: structural checks come first, then the walker's findings, then checks on the
     * root. The optional pdfaid and pdfuaid additions come last, when the schemas have already
     * been pruned.
     */
    private void validateMetadata() {
        this.profiler.start("Metadata");

        if (this.context.getCatalog().getMetadataStream() == null) {
            reportMissingMetadata();
            return;
        }

        XmpMetadata xmp = this.context.getCatalog().getMetadata();
        // A metadata stream that parses to zero items is handled the same as a missing one.
        if (xmp.getCount() == 0) {
            reportMissingMetadata();
            return;
        }

        checkXmpProperties(xmp, getXmpKey());
        checkSchemas(xmp.getSchemas());

        if (this.converterOptions != null) {
            Enumerable results = new Enumerable();

            // Dry-run mode walks the XMP form of the options, otherwise the legacy walker runs;
            // both fill the same results container.
            if (this.useDryRun) {
                this.converterOptions.walkXmp(this.document, results, getMetadataKey());
            } else {
                this.converterOptions.walkLegacy(this.document, results, getMetadataKey());
            }

            Iterator iterator = results.entries.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    EndToken entry = (EndToken) iterator.next();
                    // Page and object numbers of zero or below become null, so they are left out
                    // of the report instead of showing as 0.
                    reportError(
                            entry.severity, entry.ruleKey,
                            entry.pageNumber > 0 ? IntParser.toText(entry.pageNumber) : null,
                            entry.objectNumber > 0 ? IntParser.toText(entry.objectNumber) : null,
                            entry.message,
                            entry.isError);
                }
            } finally {
                // The iterator is disposed in finally only if it implements Disposable; this same
                // pattern recurs in the other loops.
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        checkSchemasOnRoot(xmp);

        // The pdfaid and pdfuaid additions run only when includeUaSchema is set.
        if (this.includeUaSchema) {
            applyFontRules(xmp);
            addPdfUaIdSchema(xmp);
        }

        this.profiler.stop();
    }

    /**
     * Acts only when a pdfuaid part value is present but no pdfuaid schema exists. It then
     * registers the namespace and stores part "1" typed as Integer, so running it again does
     * nothing.
     */
    private void addPdfUaIdSchema(XmpMetadata xmp) {
        if (xmp.getValue("pdfuaid", "part") == null ||
                xmp.getSchemas().containsKey("pdfuaid")) {
            return;
        }

        xmp.getSchemaRegistry().register(
                "pdfuaid",
                "http://www.aiim.org/pdfua/ns/id/",
                "PDF/UA ID Schema");

        xmp.setItem("pdfuaid",
                new XmpPdfAExtensionProperty(
                        "part", "1", "Integer", 0, "Part of PDF/UA standard"));
    }

    private void checkSchemas(IDictionary2<String, XmpPdfAExtensionSchema> schemas) {
        checkSchemas(schemas, null);
    }

    /**
     * A schema with at least one property is kept. An empty one is reported, unless validateXmpMM
     * accepted it as xmpMM, and it is removed whenever the document is modifiable, even if it was
     * accepted.
     */
    private void checkSchemas(IDictionary2<String, XmpPdfAExtensionSchema> schemas, String arrayEntry) {
        // make intermediate list as we modify schemas inside the loop
        Iterator iterator = new List2<>(schemas.getKeys()).iterator();
        try {
            while (iterator.hasNext()) {
                String schemaName = (String) iterator.next();
                XmpPdfAExtensionSchema schema = schemas.get_Item(schemaName);

                // Stays false for every schema other than xmpMM, so any empty schema besides xmpMM
                // is always reported.
                boolean isStandarrd = false;
                if ("xmpMM".equals(schemaName)) {
                    isStandarrd = validateXmpMM(schema, arrayEntry);
                }

                if (schema.getObjectsInternal().size() != 0) {
                    continue;
                }

                if (!isStandarrd) {
                    reportError(
                            "Error",
                            getTrailerKey(),
                            arrayEntry,
                            null,
                            "PDF/A Extention Schema shall have at least one 'property' field",
                            true);
                }

                if (isModifiable()) {
                    schemas.removeItemByKey(schemaName);
                }
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Default hook: returning false means an empty xmpMM schema is reported like any other empty
     * schema.
     */
    protected boolean validateXmpMM(XmpPdfAExtensionSchema schema, String arrayEntry) {
        return false;
    }

    /**
     * Empty hook with no default behaviour.
     */
    protected void onMetadataChecked() {
    }

    /**
     * Optional content and document-level resources are checked first, into the same results as
     * the pages. With release-after-use, the engine font cache is cleared before the page loop
     * starts.
     */
    private void checkFonts() {
        this.profiler.start("Fonts");

        Enumerable results = new Enumerable();
        checkOptionalContentProperties(results);

        checkDocumentResources(results);

        if (this.useReleaseAfterUse) {
            this.document.getEngineDoc().getEngine().getFontManager().getCache().getEntries().clear();
        }

        int pageCount = this.context.getPageInfo().getPageTree().getCount();
        // Pages are 1-based, and the loop includes the last page.
        for (int i = 1; i <= pageCount; i++) {
            Page page = this.document.getPages().getUnrestricted(i);

            checkPage(page, results);
            checkPageResources(page, i, results);

            // Memory for the page and its document is freed right after the page is checked, to
            // keep large documents bounded.
            page.freeMemory();

            if (page.getDocument() != null) {
                page.getDocument().freeMemory();
            }

            // In release-after-use mode the fonts gathered so far are processed and reported after
            // each page, and a fresh results container is started. Otherwise a single
            // processDictionary call runs after the loop.
            if (this.useReleaseAfterUse) {
                processDictionary(results);
                results = new Enumerable();
            }
        }

        if (!this.useReleaseAfterUse) {
            processDictionary(results);
        }

        this.profiler.stop();
    }

    /**
     * Pipeline order: process each font entry, clear the font cache, fix and trim TrueType
     * subsets, optionally optimize, reset and release page resources, report, then clean up.
     * Reporting comes after the fixes, so issues the processing adds to results are reported too.
     */
    private void processDictionary(Enumerable results) {
        Iterator iterator = getFontEntries().getKeys().iterator();
        while (iterator.hasNext()) {
            int fontId = TypeCast.unbox(iterator.next(), int.class).intValue();
            // A DefaultHelper thrown for one font is swallowed, so a single undecodable font does
            // not stop the rest from being processed.
            try {
                processFontEntry((MarkdownSyntaxHelper) getFontEntries().get_Item(Integer.valueOf(fontId)), results);
            } catch (DefaultHelper ignored) {
            }
        }

        if (isModifiable()) {
            clearFontCache();
        }

        // The same id list drives both processFontIds and glyph trimming, so trimming sees exactly
        // the fonts processed there.
        List2<Integer> fontIds = getFontIds();
        processFontIds(results, fontIds);
        trimFontGlyphs(fontIds);

        // Whole-document font optimization runs only when file-size optimization is requested and
        // this is not a dry run.
        if (this.formatOptions.getOptimizeFileSize()
                && !this.useDryRun) {
            FontFixerFactory.createFontOptimizer(
                    this.document,
                    getFontEntries(), results).optimize(this.fontCache2);
        }

        Vp8Matrix.reset(null);

        releasePageResources();

        // Unlike validateMetadata, this loop converts page and object numbers to text even when
        // they are zero.
        Iterator keyIterator = results.entries.getKeys().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            EndToken entry = results.entries.getValue(key);
            reportError(
                    entry.severity,
                    entry.ruleKey,
                    IntParser.toText(entry.pageNumber),
                    IntParser.toText(entry.objectNumber),
                    entry.message,
                    entry.isError);
        }

        // Font cleanup and the possible switch to version 1.3 change the document, so they run
        // only when it is modifiable.
        if (this.isModifiable()) {
            FontCleanup.create(this.context.getCatalog()).cleanUp();
            this.convertToPdf13IfNeeded();
        }

        // Clears pending items, font entries and the engine font cache, so the next page's batch
        // starts empty and memory is released.
        if (this.useReleaseAfterUse) {
            if (this.pendingItems != null) {
                this.pendingItems.clear();
            }
            getFontEntries().clear();
            this.document.getEngineDoc().getEngine().getFontManager().getCache().getEntries().clear();
        }
    }

    /**
     * Removes from each TrueType subset every glyph whose index is missing from its character set;
     * nothing is trimmed in dry-run mode. Each id must map to an entry with a non-null TrueType
     * font, because that font is dereferenced without a check.
     */
    private void trimFontGlyphs(List2<Integer> fontIds) {
        if (this.useDryRun) {
            return;
        }

        Iterator iterator = fontIds.iterator();
        while (iterator.hasNext()) {
            int fontId = (Integer) iterator.next();
            TrueTypeFont trueTypeFont = ((MarkdownSyntaxHelper) getFontEntries()
                    .get_Item(fontId)).getTrueTypeFont();

            CharacterSet charSet = trueTypeFont.getSubsetInfo().getCharSet();

            if (charSet == null) {
                continue;
            }

            // The codes are counted by iteration because only an iterable is available.
            int charCount = 0;
            for (Integer character : (Iterable<Integer>) charSet.getCodes()) {
                charCount++;
            }

            // If the result document has same characters set then ignore it.
            if (charCount == (trueTypeFont.getFontData().getGlyphCount() - 1)) {
                continue;
            }

            List2<Integer> toDelete = new List2<Integer>();
            FontSubsetter subsetter = trueTypeFont.getCidFont().getSubsetter();
            subsetter.beginUpdate();
            try {
                // Starting at 1 keeps glyph 0. For example, with 10 glyphs and codes {1,2,5},
                // glyphs 3, 4, 6, 7, 8 and 9 are removed.
                for (int i = 1; i < trueTypeFont.getFontData().getGlyphCount(); i++) {
                    if (charSet.contains(i)) {
                        continue;
                    }

                    // The index is masked to 16 bits before being recorded for removal from the
                    // character set.
                    toDelete.addItem(i & 0xFFFF);
                    subsetter.removeGlyph(i, i);
                }
            } finally {
                // Ending the update, flushing and removing the codes are in finally, so the
                // subsetter is closed and the set updated even if a removal throws.
                subsetter.endUpdate();
                subsetter.flush();

                int[] toDeleteGlyphs = new int[toDelete.size()];
                for (int i = 0; i < toDelete.size(); i++) {
                    toDeleteGlyphs[i] = (Integer) toDelete.get(i);
                }

                charSet.removeCodes(toDeleteGlyphs);
            }
        }
    }

    /**
     * Does nothing for documents at version 1.3 or later. Otherwise, finding any font entry with a
     * TrueType font triggers an internal conversion to 1.3, written to Stream.Null with no error
     * action.
     */
    private void convertToPdf13IfNeeded() {
        if (this.document.getEngineDoc().getVersion() >= 1.3) {
            return;
        }

        boolean hasTransparency = false;
        Iterator iterator = getFontEntries().getValues().iterator();
        try {
            while (iterator.hasNext()) {
                if (((MarkdownSyntaxHelper) iterator.next()).getTrueTypeFont() == null) {
                    continue;
                }

                hasTransparency = true;
                break;
            }
        } finally {
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        if (hasTransparency) {
            this.document.convertInternal(Stream.Null,
                    PdfFormat.v_1_3, ConvertErrorAction.None);
        }
    }

    /**
     * An entry with no page numbers is skipped, and its first page serves as context for the node.
     * In optimizing mode a TrueType entry only gets its character set and glyph count prepared,
     * then returns before the later steps. That prepared data is what trimFontGlyphs reads
     * afterwards.
     */
    private void processFontEntry(MarkdownSyntaxHelper fontEntry, Enumerable results) {
        FontMetrics font = fontEntry.getFont();
        if (fontEntry.getPageNumbers().length == 0) {
            return;
        }

        int page = fontEntry.getPageNumbers()[0];
        LinkedListNode node = new LinkedListNode(fontEntry, page, results, this.pixelLoader);
        if (this.formatOptions.getOptimizeFileSize()
                && InternalHelper.canOptimizeFonts(this.formatOptions)
                && !this.useDryRun) {
            // Only embedded fonts that are not already subsets are subsetted.
            if (font.isEmbedded() && !font.isSubset()) {
                FontFixerFactory.createSubsetter(node).subset();
            }

            if (fontEntry.getTrueTypeFont() != null) {
                CidFont cidFont = fontEntry.getTrueTypeFont().getCidFont();

                // The character set is created lazily on first use, then given the font's full
                // glyph count, which trimFontGlyphs later compares against.
                if (cidFont.getSubsetInfo().getCharSet() == null) {
                    cidFont.getSubsetInfo().setCharSet(
                            new CharacterSet(TypeCast.cast(cidFont, Type3Font.class)));
                }

                cidFont.getSubsetInfo().getCharSet().setGlyphCount(fontEntry.getTrueTypeFont().getFontData().getGlyphCount());
                return;
            }
        }

        // Entries not flagged for processing stop here, after any optimizing work above.
        if (!fontEntry.needsProcessing()) {
            return;
        }

        // Attributes come first, then entry fixes, text encoding and descriptor conversion. Text
        // actions and font program rules come last, so they see the converted program.
        applyFontAttributes(font, font.getFontName(), page, node);

        applyFontEntry(fontEntry, results, font, page, node);
        processTextEncoding(fontEntry, node);

        addFontDescriptor(fontEntry, font, node);

        // Symbol-font optimization runs only in file-size mode, only for FallbackFont instances,
        // and only for the codes this entry used.
        if (this.formatOptions.getOptimizeFileSize()
                && TypeCast.isInstance(font, FallbackFont.class)) {
            SymbolFontOptimizer.optimize(
                    TypeCast.cast(font, SymbolFont.class),
                    fontEntry.getUsedCodes());
        }

        // The processor may return no action; in that case this step is skipped.
        TextAction action = TextProcessor.create(node, getIccKey());
        if (action != null) {
            action.execute();
        }

        this.applyFontProgramRules(node);
    }

    /**
     * Default hook: runs the font program rule checker under the embedded-file key, and subclasses
     * may replace it.
     */
    protected void applyFontProgramRules(LinkedListNode node) {
        FontFixerFactory.createRuleChecker(node,
                getEmbeddedFileKey()).check();
    }

    /**
     * Fonts that are not subsets count as complete. Composite fonts are checked against TrueType
     * glyph data, fallback fonts against their encoding, and any other subset font passes.
     */
    private static boolean hasAllGlyphs(FontMetrics font,
            GenericList<String> glyphsList) {
        // Only subset fonts are checked.
        if (!font.isSubset()) {
            return true;
        }

        CompositeFont compositeFont = TypeCast.cast(font, CompositeFont.class);
        if (compositeFont != null) {
            return hasAllTrueTypeGlyphs(compositeFont, glyphsList);
        }

        FallbackFont fallbackFont = TypeCast.cast(font, FallbackFont.class);
        return fallbackFont == null || hasMappedChars(fallbackFont, glyphsList);
    }

    /**
     * Each distinct character is checked once across all strings, and character 0 is ignored. The
     * method returns false at the first character whose encoding lookup is unmapped.
     */
    private static boolean hasMappedChars(FallbackFont fallbackFont,
            GenericList<String> glyphsList) {
        Set<Character> processed = new HashSet<Character>();

        for (String glyphs : glyphsList) {
            for (int i = 0; i < glyphs.length(); i++) {
                char toCheck = glyphs.charAt(i);
                if (!processed.add(toCheck)) {
                    continue;
                }

                if (toCheck == 0) {
                    continue;
                }

                if (GlyphRules.isUnmapped(fallbackFont.getEncoding().lookup((int) toCheck))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Each distinct character is mapped through the CMap glyph map to a glyph name. ".notdef"
     * fails at once, and a name in the post-table glyph set passes. Otherwise the glyph table must
     * hold a glyph that is non-empty, unless the character is whitespace; for example, a space
     * with an empty outline passes.
     */
    private static boolean hasAllTrueTypeGlyphs(CompositeFont compositeFont, GenericList<String> glyphLists) {
        CMapEncoding cmap = (CMapEncoding) compositeFont.getEncoding();
        GlyphSet glyphSet = ((FontTable) compositeFont.getFontData().getPostTable()).getGlyphSet();

        Set<Character> processed = new HashSet<Character>();
        for (String glyphs : glyphLists) {
            for (int i = 0; i < glyphs.length(); i++) {
                char toCheck = glyphs.charAt(i);

                if (!processed.add(toCheck)) {
                    continue;
                }

                String glyphName = cmap.getGlyphMap().getGlyphName((int) toCheck);

                if (".notdef".equals(glyphName)) {
                    return false;
                }

                if (glyphSet.contains(glyphName)) {
                    continue;
                }

                Glyph glyph = compositeFont.getFontData().getGlyphTable().find(new GlyphName(glyphName));
                if (glyph == null || (glyph.isEmpty() && !CharUtil.isWhiteSpace(toCheck))) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Picks the first file from the font's embedded files, or failing that from the program's
     * files, and either array must be non-empty. If the file is CFF, or the entry state needs
     * conversion, the program is converted, the settings are marked changed and the entry is
     * flagged modified.
     */
    private static void addFontDescriptor(MarkdownSyntaxHelper fontEntry,
            FontMetrics font, LinkedListNode node) {
        FontProgram program = fontEntry.getFontProgram();
        if (program == null) {
            return;
        }

        FontFile file = null;

        if (font.getEmbeddedFontFiles() != null) {
            file = font.getEmbeddedFontFiles().getFiles()[0];
        } else if (program.getFontFiles() != null) {
            file = program.getFontFiles().getFiles()[0];
        }

        if (TypeCast.isInstance(file, CffFontFile.class)
                || fontEntry.getState().needsConversion()) {
            // The converted program is stored on the entry, separate from the original program
            // read above.
            fontEntry.setConvertedProgram(node.getConverter().getFontConverter().convert(font, program));

            if (!node.getConverter().getSettings().isChanged()) {
                node.getConverter().getSettings().setChanged(true);
            }

            node.getFontEntry().getFlags().setModified(true);
        }
    }

    private void processTextEncoding(MarkdownSyntaxHelper fontEntry,
            LinkedListNode node) {
        // Does nothing unless text mapping is on, the PUA strategy equals 2, or Unicode processing
        // rules are set.
        boolean isTextMapping = this.isTextMapping();
        if (!isTextMapping
                && this.formatOptions.getPuaTextProcessingStrategy() != 2
                && this.formatOptions.getUnicodeProcessingRules() == null) {
            return;
        }

        FontCommandBuilder builder = FontFixerFactory.createCommandBuilder(node);
        if (isTextMapping) {
            builder.applyTextMapping();
        }

        // Symbolic fonts get the builder's symbolic processing first, then per-character remapping
        // of unmapped glyphs.
        if (fontEntry.isSymbolic()) {
            builder.processSymbolicFont();

            mapSymbolGlyphs(
                    TypeCast.cast(fontEntry.getFont(), SymbolFont.class),
                    node,
                    fontEntry.getUsedChars());
        }

        if (fontEntry.hasPrivateUseChars()) {
            builder.processPrivateUseChars();
        }

        // The Unicode rule edits are skipped in dry-run mode even when the rules are configured.
        if (this.formatOptions.getUnicodeProcessingRules() != null
                && !this.useDryRun) {
            if (this.formatOptions.getUnicodeProcessingRules().getRemoveSpacesFromCMapNames()) {
                builder.removeSpacesFromCMapNames();
            }

            if (this.formatOptions.getUnicodeProcessingRules().getMapNonLinkedSymbolsOnSpace()) {
                builder.mapNonLinkedSymbolsOnSpace();
            }
        }
    }

    /**
     * Runs only when the document is modifiable and the font casts to SymbolFont. For each used
     * character, the inverse character map must give exactly one glyph; if the encoding leaves
     * that glyph unmapped, the font is remapped to space through the node.
     */
    private void mapSymbolGlyphs(SymbolFont symbolFont, LinkedListNode node,
            SortedDictionary2<Character, ImageDataType> usedChars) {
        if (this.isModifiable() == false || symbolFont == null) {
            return;
        }

        Iterator iterator = usedChars.getKeyList().iterator();
        while (iterator.hasNext()) {
            ImageDataType pair = usedChars.get_Item(TypeCast.unbox(iterator.next(), char.class).charValue());
            List2 glyphMap = symbolFont.getCharMap().getInverse().findGlyphs(pair.getCharCode());

            // Character codes with no glyph, or with several glyphs, are skipped as ambiguous.
            if (glyphMap.size() != 1) {
                continue;
            }

            int glyph = ((Integer) glyphMap.get_Item(0)).intValue();

            if (!GlyphRules.isUnmapped(
                    symbolFont.getEncoding().lookup(glyph))) {
                continue;
            }

            GlyphRules.remapToSpace(symbolFont, node);
        }
    }

    /**
     * Levels 1 to 4 are registered with EnumBase under their names, so lookups by name resolve to
     * these int values.
     */
    private static final class PdfaLevel extends EnumBase
    {

        public static final int PDFA1 = 1;

        public static final int PDFA2 = 2;

        public static final int PDFA3 = 3;

        public static final int PDFA4 = 4;

        static {
            register(new EnumBase.EnumEntryBuilder(PdfaConverter.PdfaLevel.class, Integer.class) {
                {
                    add("PDFA1", 1L);
                    add("PDFA2", 2L);
                    add("PDFA3", 3L);
                    add("PDFA4", 4L);
                }
            });
        }

    }

    /**
     * Registered names differ from some field names: CONFORMANCE_U, CONFORMANCE_E and
     * CONFORMANCE_F are registered as "U", "E" and "F", and NONE as "None".
     */
    public static final class ConformanceLevel extends EnumBase {

        public static final int A = 0;

        public static final int B = 1;

        public static final int CONFORMANCE_U = 2;

        public static final int NONE = 3;

        public static final int CONFORMANCE_E = 4;

        public static final int CONFORMANCE_F = 5;

        static {
            register(new EnumBase.EnumEntryBuilder(PdfaConverter.ConformanceLevel.class, Integer.class) {
                {
                    add("A", 0L);
                    add("B", 1L);
                    add("U", 2L);
                    add("None", 3L);
                    add("E", 4L);
                    add("F", 5L);
                }
            });
        }

        /**
         * The private constructor keeps the type from being instantiated, so its values are used
         * only as int constants.
         */
        private ConformanceLevel() {
            super();
        }

    }

    /**
     * The decode failure that processDictionary catches and ignores for each font entry.
     */
    private static class DefaultHelper extends DecodeException {
    }

}
