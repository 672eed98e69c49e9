/*
 * Checks the fonts a PDF page uses against PDF/A font rules and, in fix mode, rewrites font
 * dictionaries or hands fonts to FontRepairer. CID-keyed fonts go through processCidFontEntry,
 * which leads on to the CIDSystemInfo, CIDToGIDMap and program subtype checks. TrueType fonts go
 * through processFallbackFont, where the symbolic flag chooses the encoding check. Type1C fonts go
 * through processType1CFont. Each problem is reported with a bookmark key, font object number and
 * page number, and isFixMode decides whether a repair follows; strict mode adds CIDSet removal and
 * an abort after repairing a font whose encoding has Differences.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfa;

import com.belvovio.merger.internal.c.a.pd.ConvertErrorAction;
import com.belvovio.merger.internal.c.a.pd.ImagePlacement;
import com.belvovio.merger.internal.c.a.pd.internal.casting.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.cmapinfo.CidSystemInfo;
import com.belvovio.merger.internal.c.a.pd.internal.cmaps.CMapProgram;
import com.belvovio.merger.internal.c.a.pd.internal.factories.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fontnames.FontDescriber;
import com.belvovio.merger.internal.c.a.pd.internal.fontnames.FontNameChecker;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CidFontFile;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CompositeFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FallbackFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontCharSet;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontEncoding;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontResource;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.TrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Type3Font;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.CmapTable;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontDescriptorInfo;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram2;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.Type1FontProgram;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfStreamObject;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.FontAlignmentFactory;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.FontAlignmentHelper;
import com.belvovio.merger.internal.c.a.pd.internal.pdfafix.FontRepairer;
import java.util.logging.Logger;

/**
 * Abstract; subclasses can override the protected steps processCidFont, removeCharSet and
 * checkFontSubtype, while the private checks fix the order in which those steps are reached.
 */
public abstract class PdfaConverter extends FontProcessorBase {
    private static final Logger logger = LoggerFactory.create(PdfaConverter.class.getName());

    /**
     * Thrown by checkTrueTypeEncoding in strict mode right after FontRepairer.repairFont, so the
     * remaining checks for that font are skipped; nothing in this class catches it, and as a
     * DecodeException subclass it reaches any caller that handles DecodeException.
     */
    private static class ConversionAbortException extends DecodeException {}

    /**
     * Conformance names mapped to integer codes through EnumBase registration; the codes follow
     * declaration order rather than the alphabet ("None" is 3, "E" is 4), so stored or compared
     * levels must use the constants.
     */
    public static final class ConformanceLevel extends EnumBase {
        public static final int A = 0;
        public static final int B = 1;
        public static final int CONFORMANCE_U = 2;
        public static final int NONE = 3;
        public static final int CONFORMANCE_E = 4;
        public static final int CONFORMANCE_F = 5;

        private ConformanceLevel() {}
        static {
            // The static block runs once, when the class is first initialized; the double-brace
            // initializer is an anonymous subclass whose instance block calls add for each name
            // and constant.
            register(new EnumEntryBuilder(ConformanceLevel.class, Integer.class) {{
                add("A", A);
                add("B", B);
                add("U", CONFORMANCE_U);
                add("None", NONE);
                add("E", CONFORMANCE_E);
                add("F", CONFORMANCE_F);
            }});
        }
    }

    
    /**
     * Numbering starts at 1, so PDFA1 to PDFA4 equal their part numbers, unlike ConformanceLevel,
     * which starts at 0.
     */
    private static final class PdfaLevel extends EnumBase {
        public static final int PDFA1 = 1;
        public static final int PDFA2 = 2;
        public static final int PDFA3 = 3;
        public static final int PDFA4 = 4;

        static {
            register(new EnumEntryBuilder(PdfaLevel.class, Integer.class) {{
                add("PDFA1", PDFA1);
                add("PDFA2", PDFA2);
                add("PDFA3", PDFA3);
                add("PDFA4", PDFA4);
            }});
        }
    }

  
    private Dictionary2<Integer, FontMetrics> fontCache = new Dictionary2<Integer, FontMetrics>();

    private List2<String> actionTypes;
    private List2<String> streamFilters;
    private List2<String> forbiddenKeys;
    private PdfIndirectObject outputIntentProfile;

    private FontAlignmentHelper alignmentHelper;
    private Dictionary2<Integer, Iterable<ImagePlacement>> pagePlacements;

    /**
     * Handles one composite font on a page in a fixed order: general entry check, CIDSystemInfo
     * check, embedded-font checks, CIDToGIDMap check when embedding is needed, then the program
     * subtype check. notes collects the reports and state is passed on to every repair call.
     */
    private void processCidFontEntry(MarkdownSyntaxHelper fontInfo, int pageNumber, ConversionLog notes, LinkedListNode state) {
        FontMetrics font = fontInfo.getFont();

        checkFontEntry((FontResource) font, font.getName(), pageNumber, notes, getOptionalContentKey());
        // cidFont is null when the font is not a TrueTypeFont, and parentFont then comes from the
        // font itself instead of from the program, so either or both may be null for the rest of
        // the method.
        TrueTypeFont cidFont = TypeCast.cast(font, TrueTypeFont.class);
        Type3Font parentFont = cidFont != null
                ? TypeCast.cast(cidFont.getProgram(), Type3Font.class)
                : TypeCast.cast(font, Type3Font.class);

        // check Encoding for predefined encoding
        PdfDictionary fontDictionary = font.getDictionary();
        // A name here is a predefined encoding and needs no comparison; any other Encoding value
        // has its CMap CIDSystemInfo checked.
        if (fontDictionary.containsKey("Encoding") && fontDictionary.getEntry("Encoding").asName() == null) {
            checkCidSystemInfo(parentFont, pageNumber, notes, state);
        }

        // && binds tighter than ||, so this reads as parentFont embedded, or cidFont embedded.
        if (parentFont != null && parentFont.isEmbedded()
                || cidFont != null && cidFont.isEmbedded()) {
            FontDescriptorInfo descriptor = TypeCast.cast(fontInfo.getDescriptor(), FontDescriptorInfo.class);
            if (fontInfo.isCidKeyed()) {
                processCidFont(fontInfo, pageNumber, notes, descriptor, parentFont, cidFont);
            }else if (isStrictMode()) {

                // a CIDSet that is not a stream is removed
                CidFontFile cidset = TypeCast.cast(font.getDescriptor(), CidFontFile.class);
                // Reached only for fonts that are not CID-keyed, in strict mode. The entry is
                // removed from the owning dictionary and the descriptor's cached CIDSet is
                // cleared, so later reads of either side see no CIDSet.
                if (cidset != null && !TypeCast.isInstance(cidset.getParent(), PdfStreamObject.class)) {
                    cidset.getOwner().remove("CIDSet");
                    font.getDescriptor().setCidSet((FontEncoding) null);
                }
            }
        }

        if (fontInfo.needsEmbedding()) {
            // The descendant is looked up only when the first cast gave nothing, so a font that is
            // itself a TrueTypeFont keeps that object.
            if (cidFont == null && parentFont != null) {
                cidFont = TypeCast.cast(parentFont.getDescendantFont(), TrueTypeFont.class);
            }
            if (cidFont != null) {
                checkCidToGidMap(fontInfo, cidFont, pageNumber, notes);
            }
        }

        // The subtype check goes to cidFont only when it has a descriptor; otherwise the parent
        // font is checked, and when both are null nothing is checked.
        if (cidFont != null && cidFont.getDescriptor() != null){
            checkFontSubtype(cidFont, "CIDFontType0C", font.getName(), pageNumber, state);
        } else if (parentFont != null) {
            checkFontSubtype(parentFont, "CIDFontType0C", font.getName(), pageNumber, state);
        }

    
    }

    /**
     * Reports only when the CMap lacks Ordering or Registry (null or empty) while the font has its
     * own CIDSystemInfo; a null parent font, or a CMap that is not a CMapProgram, ends the check
     * without a report. The repair call is made only in fix mode.
     */
    private void checkCidSystemInfo(Type3Font parentFont, int pageNumber, ConversionLog notes, LinkedListNode state) {
        if (parentFont == null) {
            return;
        }

        CMapProgram cmap = TypeCast.cast(parentFont.getCMap(), CMapProgram.class);
        if (cmap == null) {
            return;
        }
        CidSystemInfo cidInfo = cmap.getInfo().getCidInfo();
        if ((StringHelper.isNullOrEmpty(cidInfo.getValues().getOrdering()) || StringHelper.isNullOrEmpty(cidInfo.getValues().getRegistry()))
                && parentFont.getCidSystemInfo() != null) {
            notes.report("Error", getBookmarkKey(), parentFont.getName(), pageNumber,
                    StringHelper.format("CIDSystemInfo entry is missing in the CMap Encoding for the font '{0}', or it is incompatible with the CIDSystemInfo entry in the font Encoding dictionary",
                            new Object[]{FontDescriber.instance().describe(parentFont)}),
                    true);
            if (isFixMode()) {
                FontRepairer.repair(parentFont, state);
            }
        }

    }



    /**
     * Processes Type0 fonts.
     */
    protected void processCidFont(MarkdownSyntaxHelper fontInfo, int pageNumber, ConversionLog notes, FontDescriptorInfo descriptor, Type3Font parentFont, TrueTypeFont cidFont) {
        // The default only runs the general entry check under the form field bookmark key;
        // overrides also receive the descriptor, parent font and CID font found by
        // processCidFontEntry.
        checkEntry(fontInfo, pageNumber, notes, getFormFieldKey());
    }

    /**
     * An incomplete mapping is reported whether or not fix mode is on; the cache update below
     * happens only in fix mode.
     */
    private void checkCidToGidMap(MarkdownSyntaxHelper fontInfo, TrueTypeFont cidFont, int pageNumber, ConversionLog notes) {
        boolean hasMapping = hasCidToGidMapping(cidFont, fontInfo.getEncoding(), fontInfo.getCodes());

        int name = cidFont.getName();
        if (!hasMapping) {
            notes.report("Error", getActionKey(), name, pageNumber,
                    StringHelper.format("CIDToGIDMap is not embedded or incomplete in font '{0}'",
                            new Object[]{FontDescriber.instance().describe(fontInfo.getFont())}),
                    true);
        }

        if (!isFixMode()) {
            return;
        }

        // The cache is keyed by the font program's object number and holds, per program, a list of
        // font object numbers.
        int programId = cidFont.getProgram().getName();

        // a complete mapping is only recorded when the cache does not list this font yet
        if (hasMapping) {
            if (cidFont.getProgram().getCmapTable().isEmpty()) {
                return;
            }
            // One-element array used as the out parameter of tryGetValue.
            List2[] cachedIds = {null};
            boolean notCached = cidGidCache.entries.tryGetValue(programId, cachedIds) && !cachedIds[0].containsItem(name);
            if (!notCached) {
                return;
            }

        }

        // Marks both the session and this font's state dirty, and records the font against its
        // program in cidGidCache.
        sessionState.setDirty(true);
        cidGidCache.put(programId, name);
        fontInfo.getState().setDirty(true);
    }



    /**
     * Checks if CIDToGIDMap is present and complete.
     */
    private static boolean hasCidToGidMapping(TrueTypeFont cidFont, FontEncoding encoding, ImageDataType[] codes) {
        // Decides in three steps: no cmap table gives false; an encoding whose name is in the
        // table gives true; otherwise every code value, narrowed to int, must be in the table, so
        // codes 65 and 66 pass only if both are present.
        if (cidFont.getProgram().getCmapTable() == null) {
            return false;
        }
        if (encoding != null && cidFont.getProgram().getCmapTable().contains(encoding.getName())) {
            return true;
        }

        List2 codesInt32 = new List2<>();
        for (ImageDataType code : codes) {
            codesInt32.addItem((int) code.getValue());
        }
        return cidFont.getProgram().getCmapTable().containsAll(codesInt32);
    }

    /**
     * Compares the glyph ids the page needs with those the embedded program holds; a null glyph
     * set counts as missing. In fix mode the needed ids are added to the descriptor after the
     * report.
     */
    private void verifyGlyphs(CompositeFont beginFont, MarkdownSyntaxHelper fontInfo,
        int pageNumber, ConversionLog notes) {

        if (beginFont.getDescriptor().getGlyphs() == null 
            || !beginFont.getDescriptor().getGlyphs().contains(fontInfo.getGlyphIds())) {
            notes.report("Error", getLinkKey(), beginFont.getName(), pageNumber,
                StringHelper.format("Glyphs missing in embedded font '{0}'",
                    new Object[]{FontDescriber.instance().describe(beginFont)}),
                true);

            if (!isFixMode()) {
                return;
            }

            // add all required glyphs to font program
            beginFont.getDescriptor().addGlyphs(fontInfo.getGlyphIds());
        }
    }


    private void processFallbackFont(FallbackFont fallback, String objectNumber, String pageNumber, LinkedListNode state) {
        
        // The font-encoding alignment for this state is applied before any check, and then the
        // font is handed to checkFallbackFont.
        FontAlignmentFactory.create(state, getFontEncodingKey()).apply();


        if ("TypeType".equals(fallback.getFontRef().asName().getValue())) {
            fallback.getDictionary().set("Subtype", EmbeddedFileFactory.createName("TrueType"));
        }
        
        checkFallbackFont(fallback, pageNumber, state);
    }
    
    /**
     * Chooses one of three paths: non-symbolic flag, symbolic flag, or no descriptor at all. For
     * example Flags 32 gives 32 & 4 = 0 and the non-symbolic path, while Flags 36 gives 4 and the
     * symbolic path.
     */
    private void checkFallbackFont(FallbackFont fallback, String pageNumber, LinkedListNode state) {

        // flag 4 is the symbolic font flag
        if (fallback.getDescriptor() != null 
            && (fallback.getDescriptor().getFlags() & 4) == 0) {
    
            checkTrueTypeEncoding(fallback, pageNumber, state);

            // A font that can be substituted under the context's font name ends the check after
            // the encoding check, with no glyph error.
            if (isSubstitutable(fallback, ArrayUtil.wrap(new String[]{state.getContext().getFontName().toString()}))) {
                return;
            }

            reportError("Error",
                getLinkKey(), IntParser.toStr(fallback.getName()), pageNumber,
                StringHelper.format("Glyphs missing in embedded font '{0}'", new Object[]{FontDescriber.instance().describe(fallback)}),
                fallback.isRequired());

            // Repair needs all three: fix mode, a context without an owner, and a required font.
            if (isFixMode() && state.getContext().getOwner() == null && fallback.isRequired()) {
                FontRepairer.repair(fallback, state);
            }

        } else if (fallback.getDescriptor() != null) {
            checkSymbolicEncoding(fallback, pageNumber, state);
        } else {
            // Without a descriptor there is no flag to read, so in fix mode the symbolic decision
            // is taken from the embedded program's cmap table before a descriptor is built.
            reportError("Error",
                getFontEncodingKey(), IntParser.toStr(fallback.getName()), pageNumber,
                StringHelper.format("FontDescriptor is absent in TrueType font '{0}'", new Object[]{FontDescriber.instance().describe(fallback)}),
                true);

            if (isFixMode()) {
                FontProgram2 program = TypeCast.cast(fallback.getState(), FontProgram2.class);
                // Starts true only when a cmap table exists; the block below then narrows it.
                boolean symbolic = program != null && program.getTables() != null && program.getTables().getCmap() != null;
                if (symbolic) {
                    // symbolic only when there are one or two cmap subtables, each (3,0) or (1,0)
                    CmapTable.EncodingRecord[] records = program.getTables().getCmap().getEncodingRecords();
                    // For example records (3,0) and (1,0) give true, while a single (3,1) record,
                    // three records, or no records give false.
                    if (records.length > 0) {
                        if (records.length < 3) {
                            boolean allSymbolic = false;
                            for (CmapTable.EncodingRecord record : records) {
                                // Masking with 0xffff reads the platform and encoding ids as
                                // unsigned 16-bit values.
                                if ((record.getPlatformId() & 0xffff) != 3 && (record.getPlatformId() & 0xffff) != 1) {
                                    allSymbolic = false;
                                } else {
                                    allSymbolic = (record.getEncodingId() & 0xffff) == 0;
                                }
                                // Stops at the first failing record, leaving allSymbolic false.
                                if (!allSymbolic) {
                                    break;
                                }
                            }
                            symbolic = allSymbolic;
                        } else {
                            symbolic = false;
                        }
                    } else {
                        symbolic = false;
                    }
                }
                // A symbolic font gets the alignment step again before its new descriptor is
                // built.
                if (symbolic) {
                    FontAlignmentFactory.create(state, getFontEncodingKey()).apply();
                }
                // The descriptor is built with the computed flag; if FontRepairer returns null,
                // the font stays without a descriptor and no encoding check runs.
                FontDescriptor descriptor = FontRepairer.createDescriptor(fallback, symbolic);
                if (descriptor != null) {
                    fallback.setDescriptor(descriptor);
                    if (symbolic) {
                        checkSymbolicEncoding(fallback, pageNumber, state);
                    } else {
                        checkTrueTypeEncoding(fallback, pageNumber, state);
                    }
                }
            }
        }
    }

    /**
     * Rules for a non-symbolic TrueType font: Encoding must exist; a symbolic encoding value must
     * be named encodingName(1) or encodingName(2); an encoding dictionary must have a BaseEncoding
     * with one of those names and no Differences.
     */
    private void checkTrueTypeEncoding(FallbackFont fallback, String pageNumber, LinkedListNode state) {
        if (fallback.getEncoding() == null) {
            reportEncodingError(fallback, pageNumber, "Missing Encoding entry for the non-symbolic TrueType font '{0}'");
            return;
        }

        // encoding names 1 and 2 are the only ones accepted here
        if (fallback.getEncoding().isSymbolic()) {
            if (!StringHelper.isEqual(fallback.getEncoding().toString(), FontNameChecker.encodingName(1))
            && !StringHelper.isEqual(fallback.getEncoding().toString(), FontNameChecker.encodingName(2))){

                reportEncodingError(fallback, pageNumber, "Incorrect encoding is used for TrueType font '{0}'");
            }
        }else {
            // An encoding without a dictionary passes without further checks.
            PdfDictionary baseEncoding = fallback.getEncoding().getDictionary();
            if (baseEncoding == null) {
                return;
            }

            // Precedence groups this as: BaseEncoding missing, or BaseEncoding matching neither
            // accepted name.
            if (!baseEncoding.containsKey("BaseEncoding") 
                || !StringHelper.isEqual(baseEncoding.get("BaseEncoding").toString(), FontNameChecker.encodingName(1))
                && !StringHelper.isEqual(baseEncoding.get("BaseEncoding").toString(), FontNameChecker.encodingName(2)) ){

                reportError("Error",
                    getFontEncodingKey(), IntParser.toStr(fallback.getName()), pageNumber,
                    StringHelper.format("Incorrect encoding is used for TrueType font '{0}'", new Object[]{FontDescriber.instance().describe(fallback)}), 
                    true
                );

                if (isFixMode()) {
                    // The old value is removed before the replacement is put, and the replacement
                    // is always encodingName(2).
                    if (baseEncoding.containsKey("BaseEncoding")) {
                        baseEncoding.remove("BaseEncoding");
                    }

                    baseEncoding.put("BaseEncoding", EmbeddedFileFactory.createName(FontNameChecker.encodingName(2)));
                }
            }

            if (baseEncoding != null && baseEncoding.containsKey("Differences")) {
                // Differences is reported even when BaseEncoding was just repaired; the last
                // argument is true only when errorAction is ConvertErrorAction.Delete.
                reportError(
                    "Error",
                    getFontEncodingKey(), IntParser.toStr(fallback.getName()), pageNumber,
                    StringHelper.format("Non-symbolic TrueType font '{0}' contains Encoding entry with Differences array which is prohibited for these kinds of fonts", new Object[]{FontDescriber.instance().describe(fallback)}),
                    (errorAction == ConvertErrorAction.Delete)
                );

                // In strict mode the whole font is repaired, and the exception then stops the rest
                // of this font's processing.
                if (isStrictMode()) {
                    FontRepairer.repairFont(state, fallback, state.getContext().getDescriptor(), getFontEncodingKey());
                    throw new ConversionAbortException();
                }
            }
        }
    }

    /**
     * Shared by the missing-Encoding and wrong-name cases; the report always uses the font
     * encoding key, and in fix mode Encoding is set to encodingName(2).
     */
    private void reportEncodingError(FallbackFont fallback, String pageNumber, String message) {
        String bookmark = getFontEncodingKey();

        reportError("Error",
            bookmark, IntParser.toStr(fallback.getName()), pageNumber,
            StringHelper.format(message, new Object[]{FontDescriber.instance().describe(fallback)}), true
        );

        if (isFixMode()) {
    
            fallback.getDictionary().set("Encoding", EmbeddedFileFactory.createName(FontNameChecker.encodingName(2)));
        }
    }

    /**
     * A symbolic TrueType font may have no Encoding at all; any value is reported, and in fix mode
     * the key is removed from the font dictionary.
     */
    private void checkSymbolicEncoding(FallbackFont fallback, String pageNumber, LinkedListNode state) {

        if (fallback.getEncoding() != null) {
            reportError("Error",
                getFontEncodingKey(), IntParser.toStr(fallback.getName()), pageNumber,
                StringHelper.format("Encoding entry prohibited for symbolic TrueType font '{0}'",
                    new Object[]{FontDescriber.instance().describe(fallback)}),
                true);

            if (isFixMode()) {
                fallback.getDictionary().remove("Encoding");
            }
        }
    }

    /**
     * Applies only to embedded fonts: wide contexts get the glyph completeness check, others lose
     * their CharSet. The subtype check runs in every case, embedded or not.
     */
    private void processType1CFont(CompositeFont beginFont, int objectNumber, int pageNumber, LinkedListNode state) {
        if (beginFont.isEmbedded()) {
            if (state.getContext().isWide()) {
                verifyGlyphs(beginFont, state.getContext(), pageNumber, state.getCodes());
            } else {
                removeCharSet(beginFont);
            }
        }

        checkFontSubtype(beginFont, "Type1C", objectNumber, pageNumber, state);
    }

    /**
     * Does nothing when there is no descriptor, when it is not a CidFontFile, or when its owner
     * has no CharSet key; otherwise it clears both the dictionary entry and the descriptor's
     * cached value.
     */
    protected void removeCharSet(CompositeFont beginFont) {
        if (beginFont.getDescriptor() == null) {
            return;
        }

        CidFontFile descriptor = TypeCast.cast(beginFont.getDescriptor(), CidFontFile.class);
        if (descriptor == null || !descriptor.getOwner().containsKey("CharSet")) {
            return;
        }

        descriptor.getOwner().remove("CharSet");
        beginFont.getDescriptor().setCharSet((FontCharSet) null);
    }

    /**
     * Returns true when there is no descriptor, no descriptor state, or a font state whose parent
     * is not a Type1FontProgram; returns false after reporting an invalid program subtype. The
     * message says Type1 for a CompositeFont and Type0 for any other font.
     */
    protected boolean checkFontSubtype(FontResource font, String fontname, int objectNumber, int pageNumber, LinkedListNode state) {
        if (font.getDescriptor() == null || font.getDescriptor().getState() == null) {
            return true;
        }

        if (!TypeCast.isInstance(font.getState().getParent(), Type1FontProgram.class)) {
            return true;
        }
        reportError("Error",
            getFontSubtypeKey(), IntParser.toStr(objectNumber), IntParser.toStr(pageNumber),
            StringHelper.format("Font program subtype is invalid for {0} font '{1}'",
                new Object[]{TypeCast.isInstance(font, CompositeFont.class) ? "Type1" : "Type0",
                FontDescriber.instance().describe(font)}),
            true);
        // The repair is attempted in fix mode, but false is still returned, so callers see the
        // original failure.
        if (isFixMode()) {
            FontRepairer.repair(font, state);
        }
        return false;
    }
}
