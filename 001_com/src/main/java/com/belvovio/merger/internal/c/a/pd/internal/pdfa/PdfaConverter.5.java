/*
 * Checks and repairs a PDF against PDF/A rules, covering fonts, the file header, object headers
 * and the trailer, and logs each finding through logFontError or a content stream's error log.
 * Page checking starts in processPageFonts, which records every font in the page's resources in
 * the shared font cache and then runs processPage with rotation cleared. Font decisions run from
 * processFont into findFallbackFont, substituteDefaultFont or createFallbackFont. These either
 * leave the font alone, swap in a substitute program, or embed it, and embedding and repair happen
 * only while isValidating() is true. The fonts list and mapFontCache persist between calls so
 * later fragments can reuse fonts already embedded.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfa;

import com.belvovio.merger.internal.c.a.pd.Font;
import com.belvovio.merger.internal.c.a.pd.FontCollection;
import com.belvovio.merger.internal.c.a.pd.ImagePlacement;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.Rotation;
import com.belvovio.merger.internal.c.a.pd.TextRenderingMode;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontValidator;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontErrorInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.textfragment.TextFragment2;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.TrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CompositeFont;
import com.belvovio.merger.internal.c.a.pd.internal.substitution.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfIndirectObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfTrailer;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionaryEntry;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfFileHeader;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.fontloading.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.document.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.fontrepair.MissingFontFixer;
import com.belvovio.merger.internal.c.a.pd.internal.fontreplacement.FontReplacementMode;
import com.belvovio.merger.internal.c.a.pd.internal.fontresources.FontResourceResolver;
import com.belvovio.merger.internal.c.a.pd.internal.trailer.TrailerIdWriter;
import com.belvovio.merger.internal.c.a.pd.internal.fontnames.FontNameFormatter;
import com.belvovio.merger.internal.c.a.pd.text.FontSubstitution;
import java.util.Iterator;
import java.util.logging.Logger;

/// <summary>
/// Intermediate class-helper for uniting the most common functions of PDF/A converter.
/// </summary>
public abstract class PdfaConverter extends FontProcessorBase {

    //region Fields

    private static final Logger logger = LoggerFactory.getLogger(PdfaConverter.class.getName());

    private Dictionary2<Integer, Iterable<ImagePlacement>> pagePlacements;

    private boolean enableEmbedMissingFont;

    /**
     * Embedded copies made by processFont while file-size optimization is on; each new font is
     * compared against these before another copy is made.
     */
    private List2<FontMetrics> fonts = new List2<FontMetrics>();

    /**
     * Maps an original font's id to the font that replaced it, so a font seen again is swapped
     * without searching the fonts list a second time.
     */
    private Dictionary2<Integer, FontMetrics> mapFontCache = new Dictionary2<Integer, FontMetrics>();

    /**
     * The position in this list picks the branch in isSymbolic: 0 is Type3, 1–2 are the Type1
     * kinds, 3–4 are TrueType and CIDFontType2, and 5 is CIDFontType0.
     */
    private static final KeywordList SUPPORTED_FONT_SUBTYPES = new KeywordList("Type3", "Type1", "MMType1", "TrueType", "CIDFontType2", "CIDFontType0", "DeviceN", "Separation");

    //endregion Fields

    //region Nested Types

    private static class FontException extends DecodeException {
    }

    /// <summary>
    /// Available PDF/A compliancy levels.
    /// </summary>
    private static final class PdfaLevel extends EnumBase {
            /// <summary>
            /// Level PDF/A 1.
            /// </summary>
        public static final int PDFA1 = 1;

            /// <summary>
            /// Level PDF/A 2.
            /// </summary>
        public static final int PDFA2 = 2;

            /// <summary>
            /// Level PDF/A 3.
            /// </summary>
        public static final int PDFA3 = 3;

            /// <summary>
            /// Level PDF/A 4.
            /// </summary>
        public static final int PDFA4 = 4;

        static {
            // Registers each constant under its name so EnumBase can convert between the names and
            // the numeric values.
            EnumBase.register(new EnumBase.EnumEntryBuilder(PdfaConverter.PdfaLevel.class, Integer.class) {
                {
                    addConstant("PDFA1", 1L);
                    addConstant("PDFA2", 2L);
                    addConstant("PDFA3", 3L);
                    addConstant("PDFA4", 4L);
                }
            });
        }
    }

    /**
     * Conformance letters as integer constants; U is registered under the name "U" and NONE under
     * "None", which differ from the field names.
     */
    public static final class ConformanceLevel extends EnumBase {
            /// <summary>
            /// Conformance level A
            /// </summary>
            public static final int A = 0;
            
            /// <summary>
            /// Conformance level B
            /// </summary>
            public static final int B = 1;
            
            /// <summary>
            /// Conformance level U
            /// </summary>
            public static final int CONFORMANCE_U = 2;


            /// <summary>
            /// No conformance
            /// </summary>
            public static final int NONE = 3;
    
            /// <summary>
            /// Conformance level E
            /// </summary>
            public static final int CONFORMANCE_E = 4;
    
            /// <summary>
            /// Conformance level F
            /// </summary>
            public static final int CONFORMANCE_F = 5;
        
        
        static {
            // The names registered here are the text forms EnumBase gives back, so getting one
            // wrong changes how a level reads or parses.
            EnumBase.register(new EnumBase.EnumEntryBuilder(PdfaConverter.ConformanceLevel.class, Integer.class) {
                {
                    addConstant("A", 0L);
                    addConstant("B", 1L);
                    addConstant("U", 2L);
                    addConstant("None", 3L);
                    addConstant("E", 4L);
                    addConstant("F", 5L);
                }
            });
        }

        /**
         * The private constructor leaves the class usable only through its static constants.
         */
        private ConformanceLevel() {
        }
    }

    //endregion Nested Types

    //region Local Methods

    private FontMetrics processFont(TrueTypeFont fontMetrics, String location, TextFragment2 textFragment, String text) {
        // Invisible text draws no glyphs, so its font is returned untouched and no error is
        // logged.
        if (textFragment.getFont().getTextRenderingMode() == TextRenderingMode.Invisible)
            return fontMetrics;

        // Fonts that pass isSymbolic are judged only on whether their embedded glyphs cover the
        // fragment, and they never reach the embedding steps below.
        if (isSymbolic(fontMetrics)) {
            // These symbol fonts are let through as they are, with no glyph check.
            if("Symbol".equals(fontMetrics.getFontName())
                    || "SymbolMT".equals(fontMetrics.getFontName())
                    || "Segoe UI Symbol".equals(fontMetrics.getFontName())
                    || "SegoeUISymbol".equals(fontMetrics.getFontName()))
                    return fontMetrics;

                // If the embedded program already holds every glyph the fragment uses, nothing
                // needs changing.
                if (isFontEmbeddedComplete(fontMetrics, textFragment.getGlyphs()))
                return fontMetrics;

            // The result is looked up before logging because whether a substitute exists is passed
            // as the final flag of the log entry.
            FontSubstitution fontSubst = FontSubstitutionFactory.findSubstitution(fontMetrics);

            logFontError("Error", getConformanceLevelName(), location, text,
                    StringHelper.format("Glyphs missing in embedded font '{0}'",
                            new Object[]{FontNameFormatter.getInstance().format(fontMetrics)}), (fontSubst != null));

            // Replacement happens only while validating and when a substitute exists; the
            // fragment's font is then rebuilt from the substitute, and its new PDF font is
            // returned in place of the original.
            if (isValidating() && (fontSubst != null)) {
                textFragment.replaceFont(
                        EmbeddedFileFactory.createProgram(fontMetrics.getFontKey(), fontSubst.getSubstitutionFontDefinition()),
                        true, true, textFragment.getPage().getResources(),
                        FontReplacementMode.UseStandardFont, fontMetrics, null);

                return textFragment.getFont().getPdfFont();
            }

            return fontMetrics;
        }
        // When validating, a subsetted font is turned back into a full font by clearing the subset
        // flag and reloading its own program data with the descriptor flags.
        if (isValidating() && fontMetrics.isSubsetted())
        {
            FontProgram fontSource = fontMetrics.getProgram();

            fontMetrics.setSubsetted(false);

            fontMetrics.replaceProgram(fontSource.getData(), fontMetrics.getDescriptor().getFlags());
        }
        
        // A font that can't be embedded goes to the substitution chain in findFallbackFont instead
        // of being embedded.
        if(!fontMetrics.canBeEmbedded()) {
            return findFallbackFont(fontMetrics, location, textFragment, text);
        }
        
        // This local is true when the font is not embedded yet; it hides the isValidating()
        // method, so both are tested together further down.
        boolean isValidating = !fontMetrics.isEmbedded();

        if (isValidating)
            logFontError("Error", getConformanceLevelName(), location, text,
                StringHelper.format("Font '{0}' is not embedded",
                        new Object[]{FontNameFormatter.getInstance().format(fontMetrics)}), isValidating);

        // An unlicensed font is logged with the flag false and returned without being embedded.
        if (!isLicensedFont(fontMetrics)) {
            logFontError("Error", getConformanceLevelName(), location, text,
                    StringHelper.format("Font '{0}' can't be embedded due to license restrictions",
                            new Object[]{fontMetrics.getFontName()}), false);
            
            return fontMetrics;
        }

        // Embedding happens only while validating and only for fonts not embedded yet. The reuse
        // branch below runs when file-size optimization is on and strict font matching or font
        // reuse is enabled; otherwise the font is embedded through the shared cache.
        if (isValidating() && isValidating)
        {
            //
            // Optimize File Size
            //
            if (options.getOptimizeFileSize()
                    && (!options.getOptimizeFileSize() || InternalHelper.useStrictFontMatching(options)
                    || InternalHelper.useFontReuse(options))) {
                // A font id already mapped is served from mapFontCache, and the fragment is
                // pointed at the mapped font under that font's resource name.
                if (mapFontCache.containsKey(fontMetrics.getFontId())) {
                    
                    String contentKey = textFragment.getTags().find(mapFontCache.get_Item(Integer.valueOf(fontMetrics.getFontId()))).getName();
                    
                    textFragment.setFont(mapFontCache.get_Item(Integer.valueOf(fontMetrics.getFontId())), contentKey);
                    
                    return mapFontCache.get_Item(fontMetrics.getFontId());
                }

                // Looks for an already embedded copy that can stand in for this font; the first
                // match wins, so the order of the fonts list decides which copy is chosen.
                for (FontMetrics m : fonts) {
                    
                    boolean mustBeReplaced;
                    // Strict matching accepts only a comparison result of 0; otherwise any result
                    // other than 1 counts as a match.
                    if (InternalHelper.useStrictFontMatching(options)) {
                        mustBeReplaced = FontComparer.compare(fontMetrics, m) == 0;
                    } else
                        mustBeReplaced = FontComparer.compare(fontMetrics, m) != 1;

                    if (mustBeReplaced) {
                        // Records the match so the next fragment using the same font id takes the
                        // shortcut above.
                        mapFontCache.set_Item(fontMetrics.getFontId(), m);

                        textFragment.setFont(m, textFragment.getTags().find(m).getName());
                        return m;
                    }
                }
                
                // A one-element array is used so that createEmbeddedCopy can hand back an int
                // through it.
                int contentKey[] = new int[1];
                contentKey[0] = 0;
                
                TrueTypeFont fallbackFont = TypeCast.castTo(createEmbeddedCopy(fontMetrics, getFontCache(), contentKey), TrueTypeFont.class);
                
                int isReplaced = contentKey[0];
          
                // The new copy joins the fonts list and becomes a reuse candidate for later fonts.
                fonts.addItem(fallbackFont);
                
                return fallbackFont;
            }

            return embedFontFromCache(fontMetrics, getFontCache());
        }

        return fontMetrics;
    }

    /**
     * Returns false at once for any font that is not subsetted. For a composite font, the
     * descendant font's descriptor and subtype are checked. Missing descriptor, Type3, or a
     * subtype outside indices 0–5 (DeviceN, Separation and unlisted names included) all give true.
     * Otherwise the result is true only when a font-file stream matching the subtype is present:
     * e.g. a subsetted TrueType font with only FontFile2 gives true, but with only FontFile gives
     * false.
     */
    private static boolean isSymbolic(FontMetrics fontMetrics) {
        if (!fontMetrics.isSubsetted()) {
                return false;
        }

        FontMetrics fontForDescriptor = fontMetrics; 
        
        if (TypeCast.isInstance(fontMetrics, CompositeFont.class)) {
                fontForDescriptor = ((CompositeFont) fontMetrics).getDescendantFont();
        }

        if (fontForDescriptor.getDescriptor() == null) {
                return true;
        }

        switch (SUPPORTED_FONT_SUBTYPES.indexOf(fontForDescriptor.getSubtype().getName())) {
                case 0:
                        return true;
                case 1:
                case 2:
                        return fontForDescriptor.getDescriptor().getFontFile() != null || fontForDescriptor.getDescriptor().getFontFile3() != null;
                case 3:
                case 4:
                        return fontForDescriptor.getDescriptor().getFontFile2() != null || fontForDescriptor.getDescriptor().getFontFile3() != null;
                case 5:
                        return fontForDescriptor.getDescriptor().getFontFile3() != null;
                default:
                        return true;
        }
    }

    /**
     * Tries three sources in order: the font's own program or a default substitution (only when
     * that option is on), then a substitute found by name, and finally giving up, which records
     * the font as not embedded.
     */
    private FontMetrics findFallbackFont(TrueTypeFont fontMetrics, String location, TextFragment2 textFragment, String text) {
        if(options.getFontEmbeddingOptions().getUseDefaultSubstitution()) {
            
            FontProgram programm = fontMetrics.getProgram();
            
            // Without a program of its own, a substitute definition is loaded; a failure while
            // loading is swallowed and leaves programm null, so control falls through to the name
            // lookup.
            if (programm == null) {
                FontSubstitution fontSub = FontSubstitutionFactory.findSubstitution(fontMetrics);
                FontSource substitutionFontDefinition = fontSub != null ? fontSub.getSubstitutionFontDefinition() : null;
                
                if (substitutionFontDefinition != null) {
                    try {
                        
                        programm = EmbeddedFileFactory.createProgram(fontMetrics.getFontKey(), substitutionFontDefinition);
                        
                    } catch (RuntimeException ex) {
                        // the substitution font could not be loaded; continue with the other fallbacks
                    }
                }
            }
                
            //If we actually found the font, use this font
            if (programm != null) {
                
                // The fragment's font is replaced, and the replacement is kept only if it can be
                // embedded. If it can't, the code falls through to the name lookup with the
                // fragment already pointing at the new font.
                textFragment.replaceFont(programm, false, true, textFragment.getPage().getResources(),
                        FontReplacementMode.UseStandardFont, fontMetrics, null);

                if (textFragment.getFont().getPdfFont().canBeEmbedded()) {
                    logFontError("Error", getConformanceLevelName(), location, text,
                            StringHelper.format("Font '{0}' is not embedded",
                                    new Object[]{FontNameFormatter.getInstance().format(fontMetrics)}), true);

                    // Logs that the original was not embedded and hands the replacement on for the
                    // license check and embedding.
                    return createFallbackFont(textFragment.getFont().getPdfFont(), location, text);
                }
            }
        }
        //
        //If didn't find font correspondence, try to find a substitute font by name
        //
        FontSubstitution substFont = FontSubstitutionFactory.findByName(fontMetrics.getFontName(), true, true);

        // The name lookup is the last substitute source tried before the font is reported as not
        // embedded.
        if (substFont != null) {
            return substituteDefaultFont(substFont, fontMetrics, location, textFragment, text);
        }

        // The name goes into the options' not-embedded list, so callers can see which fonts stayed
        // unembedded.
        InternalHelper.addNotEmbeddedFont(options, fontMetrics.getFontName());
        logFontError("Error", getConformanceLevelName(), location, text,
                StringHelper.format("Font '{0}' is not embedded",
                        new Object[]{FontNameFormatter.getInstance().format(fontMetrics)}), false);
        return fontMetrics;
    }

    /**
     * The missing-embedding error is logged first, with the flag true, even when skipEmbedding
     * makes the method return the original font straight away.
     */
    private FontMetrics substituteDefaultFont(FontSubstitution substFont, FontMetrics fontMetrics, String location, TextFragment2 textFragment, String text) {
        logFontError("Error", getConformanceLevelName(), location, text,
                StringHelper.format("Font '{0}' is not embedded",
                        new Object[]{FontNameFormatter.getInstance().format(fontMetrics)}), true);
        
        if (skipEmbedding) {
            return fontMetrics;
        }

        // The program is built under the original font's key from the substitute's definition, so
        // the replacement takes the original's place.
        FontProgram fontSourceProgram =
                EmbeddedFileFactory.createProgram(fontMetrics.getFontKey(), substFont.getSubstitutionFontDefinition());

        // An unlicensed substitute is logged, and the original font name is added to the
        // not-embedded list.
        if (!isLicensedProgram(fontSourceProgram)) {
            logFontError("Error", getConformanceLevelName(), location, text,
                    StringHelper.format("Font '{0}' can't be embedded due to license restrictions",
                            new Object[]{fontSourceProgram.getFontName()}), false);
            
            InternalHelper.addNotEmbeddedFont(options, fontMetrics.getFontName());
            
            return fontMetrics;
        }

        // Only after the license check passes does the fragment switch to the substitute, which is
        // then embedded and returned.
        textFragment.replaceFont(fontSourceProgram, false, true, textFragment.getPage().getResources(),
                FontReplacementMode.UseStandardFont, fontMetrics, null);
        
        embedFont(textFragment.getFont().getPdfFont());
        
        return textFragment.getFont().getPdfFont();
    }

    /**
     * Embeds a font that is already in place after a license check; without validation the font is
     * returned as is, and nothing is embedded.
     */
    private FontMetrics createFallbackFont(FontMetrics fontMetrics, String location, String text) {
        if (!isLicensedFont(fontMetrics)) {
            logFontError("Error", getConformanceLevelName(), location, text,
                    StringHelper.format("Font '{0}' can't be embedded due to license restrictions",
                            new Object[]{fontMetrics.getFontName()}), false);
            
            return fontMetrics;
        }

        if (isValidating()) {
            embedFont(fontMetrics);
        }

        return fontMetrics;
    }

    /**
     * Runs FontValidator over the font's program for the current format and copies each finding
     * into the content stream's error log for the given page and stream.
     */
    private void checkFontGlyphs(FontMetrics font, int pageNumber, int streamIndex, ContentStreamHelper contentStream) {
        Iterable<FontErrorInfo> fontErrors = FontValidator.validate(font.getProgram(), getPdfFormatCode(pdfFormat));
        
        for (FontErrorInfo errorInfo : fontErrors) {
            // A non-critical finding is flagged true in the log, and a critical one false unless
            // it is clause 6.3.
            boolean isSubstitutedFont = !errorInfo.isCritical();
            if ("6.3".equals(errorInfo.getClause())) {
                // For clause 6.3 the fixer runs only while validating and only when the content
                // stream has no current font in its state; the entry is then always flagged true.
                if (isValidating() && contentStream.getState().getFont() == null) {
                    MissingFontFixer.fix(font, contentStream);
                }
                
                isSubstitutedFont = true;
            }

            contentStream.getErrorLog().add("Error", errorInfo.getClause(), pageNumber,
                    streamIndex, errorInfo.getMessage(), isSubstitutedFont);
        }

    }

    /**
     * Maps the document's format to the numeric code FontValidator expects; any format not listed,
     * PDF_A_3A included, gets 0, the same code as PDF_A_1A.
     */
    private int getPdfFormatCode(PdfFormat format) {
        switch (format) {
        case PDF_A_1A:
            return 0;
        case PDF_A_2A:
            return 2;
        case PDF_A_1B:
            return 1;
        case PDF_A_2B:
            return 4;
        case PDF_A_3B:
            return 5;
        case PDF_X_1A:
            return 12;
        case PDF_X_3:
            return 13;
        case v_1_3:
            return 7;
        case v_1_4:
            return 8;
        case v_1_5:
            return 9;
        case v_1_6:
            return 10;
        case v_1_7:
            return 11;
        default:
            return 0;
        }
    }

    /**
     * The font collection is indexed from 1, so fontCount is size plus one and the loop covers 1
     * through size: a collection of 3 visits indices 1, 2 and 3.
     */
    private void collectFonts(FontCollection fontCollection, Page page) {
        if (fontCollection == null) {
            return;
        }
        
        int fontCount = fontCollection.size() + 1;
        
        for (int i = 1; i < (fontCount); i++) {
            Font font = fontCollection.get_Item(i);
            
            if (font == null || font.getIPdfFont() == null) {
                continue;
            }
            
            FontMetrics fontMetrics = font.getIPdfFont();
            // Only fonts with status 0 (neither embedded nor substitutable) are recorded; the
            // others are skipped.
            short numericFontStatus = getFontStatus(fontMetrics);
            
            if (numericFontStatus != 0) {
                continue;
            }

            // The first time a font id is seen it gets a status entry for this page; any later
            // sighting only adds the page number to that entry.
            if (!getFontCache().containsKey(fontMetrics.getFontId())) {
                FontStatusEntry imageStatus = new FontStatusEntry(fontMetrics, 
                        fontPlacementSource, page.getNumber());
                
                getFontCache().set_Item(fontMetrics.getFontId(), imageStatus);
                
                // For subsetted composite fonts, the usage count of the resolved base font is
                // raised by one, starting at 1 the first time. This count lives in a static map,
                // so it is shared across every converter instance.
                if (fontMetrics.isSubsetted() && fontMetrics.isComposite()) {
                    PdfDictionaryEntry fontDictEntry = FontResourceResolver.resolve(fontMetrics, fontMetrics.getDescriptor());
                    
                    if (FontUsageStatistics.usageCounts.containsKey(fontDictEntry.getBaseFont().getFontId())) {
                        int fontCount2 = FontUsageStatistics.usageCounts.get_Item(fontDictEntry.getBaseFont().getFontId()).intValue();
                        
                        FontUsageStatistics.usageCounts.set_Item(fontDictEntry.getBaseFont().getFontId(), ++fontCount2);
                    }
                    else {
                        FontUsageStatistics.usageCounts.set_Item(fontDictEntry.getBaseFont().getFontId(), 1);
                    }
                }
            }
            else {
                ((FontStatusEntry)(getFontCache().get_Item(fontMetrics.getFontId()))).addPage(page.getNumber());
            }
        }
    }

    /**
     * Pages without resources are skipped entirely, their content streams included.
     */
    private void processPageFonts(Page page, PageCheckContext context) {
        if ((page == null) || (page.getResources() == null)) {
            return;
        }
        
        collectFonts(page.getResources().getFonts(), page);
        // The original rotation is saved so that processPage runs on an unrotated page and the
        // page gets its rotation back afterward.
        Rotation rotation = page.getRotate();
        
        if (page.getRotate() != Rotation.None) {
            page.setRotate(Rotation.None);
        }
        
        processPage(page, page.getContents(), page.getResources(), page.getNumber(), context);
        page.setRotate(rotation);
    }
    
    // 1 - embedded, 2 - can be substituted, 0 - has to be checked
    private short getFontStatus(FontMetrics font) {
        if (font.isEmbedded()) {
            return 1;
        }
        
        return canBeSubstituted(font) ? (short) 2 : (short) 0;
    }

    /**
     * Reports encryption and missing trailer IDs under clause 6.1.3. When validating, it decrypts
     * the document and adds the missing IDs.
     */
    private void checkTrailer() {
        tracer.trace("trailer");
        
        if (document.isEncrypted()) {
            logFontError("Error", "6.1.3", null, null, 
                    "The trailer dictionary contains 'Encrypt'", true);
            
            if (isValidating()) {
                document.decrypt();
            }
        }

        // Each trailer is checked on its own, so a file with several cross-reference sections can
        // log the missing-ID error more than once.
        List2 trailers = getXrefTable().getTrailers();
        Iterator iterator = trailers.iterator();
        
        while (iterator.hasNext()) {
            PdfDictionary trailerDict = ((PdfTrailer) iterator.next()).getDictionary();
            
            if (trailerDict.get("ID") == null) {
                logFontError("Error", "6.1.3", null, null,
                        "The trailErrorIncorectSymbolicFontEncodinger dictionary does not contain 'ID'", true);
                
                if (isValidating()) {
                    TrailerIdWriter.addId(trailerDict);
                }
            }
        }

        // A linearized file with exactly two trailers is checked only when both carry an ID. The
        // two entries of each ID array are compared by index as strings, and the first mismatch
        // logs one error and stops the loop.
        if (XmpMetadata.isLinearized() && (trailers.size() == 2)) {
            PdfDictionary trailerDict1 = ((PdfTrailer) (trailers.get_Item(0))).getDictionary();
            PdfDictionary trailerDict2 = ((PdfTrailer) (trailers.get_Item(1))).getDictionary();
            
            if ((trailerDict1.get("ID") != null) && (trailerDict2.get("ID") != null)) {
                for (int index = 0; index <= 1; index++) {
                    boolean equalIDs = StringHelper.areEqual(((PdfObject) (trailerDict1.get("ID").asArray().getItems().get_Item(index))).toString(),
                            ((PdfObject) (trailerDict2.get("ID").asArray().getItems().get_Item(index))).toString());
                    
                    if (!equalIDs) {
                        logFontError("Error", "6.1.3", null, null, 
                                "First and last IDs different for linearized", true);
                        break;
                    }
                }
            }
        }

        tracer.endTrace();
    }
    
    
    /**
     * The trim writes to the header only while validating; the truncation test still uses the
     * untrimmed text read at the start.
     */
    private void checkHeader(PdfFileHeader document) {
        tracer.trace("Header");
        
        String header = document.toString();
        
        if (isValidating())
            document.setText(StringHelper.trim(header));

        char dot = IntegerUtils.charFromString(".");

        // A header whose second-to-last character is not the dot is cut to two characters past the
        // first dot: "%PDF-1.45" has '4' at index 7 and its dot at 6, so it becomes "%PDF-1.4".
        if ((header.length() > 2) && (header.charAt(header.length() - 2) != dot))
            document.setText(StringHelper.substring(header, 0, StringHelper.indexOf(header, dot) + 2));

        // Reads the next byte of the header's stream and logs clause 6.1.2 when it isn't '%'.
        if (IntegerUtils.toChar(Integer.valueOf(document.getStream().readByte()),
                CultureInfo2.getInvariantCulture()) != '%')
            logFontError("Error", "6.1.2", null, null, 
                    "Document does not start with '%'", true);
        
        tracer.endTrace();
    }
    
    
    /**
     * Skipped for recovered documents and for objects whose offset is 0.
     */
    private void checkObjectHeader(PdfDocument document, PdfIndirectObject obj) {
        
        if(InternalHelper.isRecovered(this.document)) {
            return;
        }
        
        if (obj.getOffset().getValue() == 0L) {
            return;
        }

        String objNumber = IntParser.toText(obj.getObjectNumber());
        int objNumberLen = objNumber.length();
        int genNumberLen = IntParser.toText(obj.getGeneration()).length();
        // Reading starts one byte before the object's offset, so the character before the object
        // number can be checked for a line break. The length covers that byte, the number, a
        // space, the generation and one more space: object 12 generation 0 reads 2+1+3 = 6
        // characters, as in "\n12 0 ".
        int objOffset = IntegerUtils.toInt32(Long.valueOf(obj.getOffset().getValue() - 1L));

        String objText = readObjectText(document, objOffset,
                objNumberLen + genNumberLen + (1 + 1 + 1));

        // When the number isn't found right after the first character, the offset is treated as
        // wrong, and the remaining checks are skipped since their positions would mean nothing.
        if (!StringHelper.startsWith(objText.substring(1), objNumber)) {
            logFontError("Error", null, objNumber, null, 
                    "Object offset in the document stream is mismatched with its actual position", true);
            return;
        }

        if ((objText.charAt(0) != '\r') && (objText.charAt(0) != '\n'))
            logFontError("Error", getStructureKey(), objNumber, null, 
                    "Object number not followed by EOL marker", true);

        // The character at 1 + number length is the one after the object number; in "\n12 0 " that
        // is index 3, a space.
        if (!CharUtil.isWhiteSpace(objText.charAt(1 + objNumberLen)))
            logFontError("Error", getStructureKey(), objNumber, null,
                    "Object number and generation number not separated by single white-space", true);

        // The length is tested first because the read may come back short; index number +
        // generation + 2 is the character after the generation, index 5 in "\n12 0 ".
        if ((objText.length() > objNumberLen + genNumberLen + (1 + 1))
                && (!CharUtil.isWhiteSpace(objText.charAt(objNumberLen + genNumberLen + (1 + 1)))))
            logFontError("Error", getStructureKey(), objNumber, null,
                    "Generation number does not have a single white-space after it", true);
    }
    
    
    /**
     * Reads length bytes at offset and decodes them as text, and the nested finally blocks dispose
     * the reader and then the stream even when reading throws.
     */
    private static String readObjectText(PdfDocument doc, int offset, int length) {
        byte[] bytes = new byte[length];
        
        doc.read(bytes, offset, 0, length);
        
        MemoryStream2 ms = new MemoryStream2(bytes);
        
        try {
            TextReader textReader = new TextReader(ms);
            
            try {
                return textReader.readToEnd();
            } finally {
                textReader.dispose();
            }
        } finally {
            ms.dispose();
        }
    }
    
    /**
     * True when the name's text is in the forbidden-key list.
     */
    private boolean isSubstitutableName(PdfName name) {
        String value = name.getName();
        
        return (getForbiddenKeys().containsItem(value));
    }
    
    /**
     * An array counts when any of its elements is a listed name; any other object is tested as a
     * single name.
     */
    private boolean isSubstitutable(PdfObject obj) {
        PdfArray array = obj.asArray();
        
        if (array != null) {
            for (PdfObject o : array) {
                if (isSubstitutableName(o.asName())) {
                    return true;
                }
            }
            
            return false;
        }
        
        return isSubstitutableName(obj.asName());
    }

    //endregion
    
}
