/*
 * Walks each page's content operators, extracts text fragments and records every fragment's font
 * in a shared entry map keyed by the resolved font's object id. Non-embedded fonts are reported to
 * the sink and, when converting, swapped for embedded substitutes that are cached per original
 * object id. checkOptionalContentProperties creates the per-run state that processPage
 * dereferences, so it has to run first. Content collections already seen are not re-extracted;
 * their font dictionaries are merged instead. releasePageResources later aligns text page by page
 * when an alignment helper was created.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfa;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.TextSearchOptions;
import com.belvovio.merger.internal.c.a.pd.internal.conformance.ConformanceProfiles;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.FontAlignmentFactory;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.FontAlignmentHelper;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.FontAlignmentInfo;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.FontResourceResolver;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.FontStateTracker;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.TextStateTracker;
import com.belvovio.merger.internal.c.a.pd.internal.engine.EngineResources;
import com.belvovio.merger.internal.c.a.pd.internal.extraction.FormTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.extraction.TextFragment2;
import com.belvovio.merger.internal.c.a.pd.internal.extraction.TextLine;
import com.belvovio.merger.internal.c.a.pd.internal.extraction.TextRunScope;
import com.belvovio.merger.internal.c.a.pd.internal.fontfiles.EmbeddedFileFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fontnames.FontNameChecker;
import com.belvovio.merger.internal.c.a.pd.internal.fontoptions.FontReplacementMode;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CidFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.CompositeFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FallbackFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontBase;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.TrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Type3Font;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontProgram2;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.FontSource;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.operators.ContentCommand;
import com.belvovio.merger.internal.c.a.pd.internal.operators.PatternColorOperand;
import com.belvovio.merger.internal.c.a.pd.internal.substitution.FontSubstitutionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.textbuilder.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.textoperators.ShowTextArrayCommand;
import com.belvovio.merger.internal.c.a.pd.internal.textoperators.ShowTextCommand;
import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeCast;
import com.belvovio.merger.internal.c.a.pd.text.FontSubstitution;
import com.belvovio.merger.internal.c.a.pd.text.SimpleFontSubstitution;
import com.belvovio.merger.internal.c.a.pd.text.SubstitutionHelper;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * processPage overrides the base hook; the private helpers below share the fields declared here
 * and in FontProcessorBase.
 */
public abstract class PdfaConverter extends FontProcessorBase {

    /**
     * Maps an original font's object id to the font that replaced it. resolveNonEmbeddedFont and
     * findFallbackFont share it, so a font converted once is reused for later fragments with the
     * same id.
     */
    private Dictionary2<Integer, FontMetrics> fontCache = new Dictionary2<>();
    /**
     * Keyed by InternalHelper.getFixedPointScale of a content collection, holding the font
     * dictionary of the page that first used it. It is created only in
     * checkOptionalContentProperties, and processPage reads it without a null check.
     */
    private Dictionary2<PdfObject, PdfDictionary> fontResourceMap;
    private static final Logger logger = LoggerFactory.getLogger(PdfaConverter.class.getName());
    /**
     * Set only when converting with text alignment on and align strategy 1; every use checks it
     * for null.
     */
    private FontAlignmentHelper alignmentHelper;
    /**
     * Created, together with fontCache2, only when the optimize-file-size option is on.
     */
    private List2<FontMetrics> embeddedFonts;
    private Dictionary2<Integer, FontMetrics> fontCache2;

    private static class DefaultHelper extends DecodeException {
    }

    /**
     * Integer constants registered with EnumBase under the same names, so the registry can map
     * values 1 to 4 to names and back.
     */
    private static final class PdfaLevel extends EnumBase {

        public static final int PDFA1 = 1;
        public static final int PDFA2 = 2;
        public static final int PDFA3 = 3;
        public static final int PDFA4 = 4;

        static {
            EnumBase.register(new EnumBase.SimpleEnum(PdfaConverter.PdfaLevel.class, Integer.class) {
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
     * The registered names differ from some field names: CONFORMANCE_U is registered as "U", NONE
     * as "None", CONFORMANCE_E as "E" and CONFORMANCE_F as "F". The private constructor prevents
     * instances.
     */
    public static final class ConformanceLevel extends EnumBase {
        public static final int A = 0;
        public static final int B = 1;
        public static final int CONFORMANCE_U = 2;
        public static final int NONE = 3;
        public static final int CONFORMANCE_E = 4;
        public static final int CONFORMANCE_F = 5;

        static {
            EnumBase.register(new EnumBase.SimpleEnum(PdfaConverter.ConformanceLevel.class, Integer.class) {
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

        private ConformanceLevel() {
        }
    }

    /**
     * Dispatches on the font's runtime type. The checks run in the order shown and the first match
     * wins. TrueType and Type3 fonts go through processFontEntry with the entry. A FallbackFont
     * gets its id and index converted by IntParser.toInt32. A CompositeFont gets the raw values. A
     * font of any other type is skipped without error.
     */
    private void applyFontEntry(MarkdownSyntaxHelper entry, Enumerable sink, FontMetrics font, int index, LinkedListNode options) {
        if (TypeCast.isType(font, TrueTypeFont.class) || TypeCast.isType(font, Type3Font.class)) {
            processFontEntry(entry, index, sink, options);
        } else {
            FallbackFont fallback = TypeCast.asType(font, FallbackFont.class);
            if (fallback != null) {
                processFallbackFont(fallback, IntParser.toInt32(font.getObjectId()), IntParser.toInt32(index), options);
            } else {
                CompositeFont composite = TypeCast.asType(font, CompositeFont.class);
                if (composite != null) {
                    processCompositeFont(composite, font.getObjectId(), index, options);
                }
            }
        }
    }

    @Override
    protected void processPage(Page page, OperatorCollection collection, Resources resources, int index, Enumerable sink) {
        if (collection != null && collection.size() != 0) {
            PdfDictionary fontDict = null;
            if (resources.getFonts() != null) {
                fontDict = InternalHelper.getFontDictionary(resources.getFonts());
            }
            // A collection whose key was seen before is not extracted again. Its stored
            // dictionary's missing keys are merged into this page's dictionary, so fragments are
            // not recorded twice.
            if (fontResourceMap.containsKey(InternalHelper.getFixedPointScale(collection))) {
                mergeFontResources(fontResourceMap.get_Item(InternalHelper.getFixedPointScale(collection)), fontDict);
                return;
            }
            // The dictionary is stored before extraction. It may be null when the resources have
            // no fonts, and a later merge then does nothing.
            fontResourceMap.set_Item(InternalHelper.getFixedPointScale(collection), fontDict);
            TextSearchOptions options = new TextSearchOptions(false);
            // Font errors in resources are ignored so that extraction continues past broken fonts.
            options.setIgnoreResourceFontErrors(true);
            FormTextWriter writer = new FormTextWriter(page, options, resources, collection);
            TextLine[] lines = writer.extractLines(StringHelper.Empty, false);
            TextRunScope scope = writer.getScope();
            try {
                // Exactly one scope is entered at a time. When a fragment belongs to another
                // scope, the current one is exited and the fragment's scope entered. The finally
                // block exits whichever scope is active last, which keeps enter and exit balanced.
                scope.enter();
                for (TextLine line : lines) {
                    for (int fragmentIndex = 0; fragmentIndex < line.getFragments().length; fragmentIndex++) {
                        TextFragment2 fragment = line.getFragments()[fragmentIndex];
                        FontMetrics font = fragment.getTextState().getFont();
                        // Every fragment goes to the alignment helper before its font is replaced,
                        // including invisible ones.
                        if (this.shouldConvert() && alignmentHelper != null) {
                            alignmentHelper.addFragment(page, fragment);
                        }
                        if (!ObjectExtensions2.referenceEquals(fragment.getScope(), scope)) {
                            scope.exit();
                            scope = fragment.getScope();
                            scope.enter();
                        }
                        // rendering mode 3 is invisible text
                        if (fragment.getTextState().getRenderingMode().getValue() != 3) {
                            // The replacement for a non-embedded font comes first. The alignment
                            // substitution then runs on its result unless alignmentDisabled is
                            // set.
                            font = resolveNonEmbeddedFont(fragment, font, page, sink);
                            if (!alignmentDisabled) {
                                font = resolveFontSubstitution(fragment, font);
                            }
                        }
                        // Entries are keyed by the resolved font's object id, so fragments whose
                        // fonts resolve to the same object share one entry. For example, two
                        // fragments on page 5 that resolve to id 12 create one entry, and both are
                        // added to it.
                        FontMetrics resolved = registerFont((FontBase) font, IntParser.toInt32(font.getObjectId()), fragment, IntParser.toInt32(index));
                        if (!getFontEntries().containsKey(resolved.getObjectId())) {
                            getFontEntries().set_Item(resolved.getObjectId(), new MarkdownSyntaxHelper(resolved, pathCalculator, page.getNumber()));
                        }
                        MarkdownSyntaxHelper entry = (MarkdownSyntaxHelper) getFontEntries().get_Item(resolved.getObjectId());
                        entry.addFragment(fragment, page);
                        // A page number is appended only when it differs from the last one
                        // recorded, which avoids consecutive duplicates. A page revisited after
                        // another page would be appended again.
                        if (entry.getPageNumbers()[entry.getPageNumbers().length - 1].intValue() != page.getNumber()) {
                            entry.addPage(page.getNumber());
                        }
                    }
                }
            } finally {
                scope.exit();
            }
        }
    }

    /**
     * Copies into target only the keys it lacks, so target keeps its own values for shared keys.
     * If either dictionary is null, nothing happens. Example: source {F1, F2} and target {F2, F3}
     * leave target as {F1, F2, F3}, with its own F2.
     */
    private void mergeFontResources(PdfDictionary source, PdfDictionary target) {
        if (source != null && target != null) {
            Iterator iterator = source.getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    String s = (String) iterator.next();
                    if (!target.containsKey(s)) {
                        target.add(s, source.get(s));
                    }
                }
            } finally {
                // The iterator is disposed when it supports it, even if a copy throws.
                if (TypeCast.isType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Sets up the per-run state. processingContext is created before pathCalculator and
     * fontResourceResolver because both receive it. Depending on the file-size option, either
     * embeddedFonts and fontCache2 or fontObjectMap is created, never both. fontResourceMap is
     * reset here, so a new run starts with no collections seen.
     */
    private void checkOptionalContentProperties(Enumerable context) {
        fontUsages = new Dictionary2<>();
        processingContext = new FontProcessorBase.ProcessingContext(this);
        pathCalculator = new PointOnPathCalculator(this, processingContext);
        pathCalculator.initialize(context);
        if (this.shouldConvert() && conversionOptions.getAlignText() && conversionOptions.getAlignStrategy() == 1) {
            alignmentHelper = FontAlignmentFactory.create(context);
        }
        if (conversionOptions.getOptimizeFileSize()) {
            embeddedFonts = new List2<>();
            fontCache2 = new Dictionary2<>();
        } else {
            fontObjectMap = new Dictionary2<>();
        }
        conformanceProfile = ConformanceProfiles.forFormat(getTargetFormat());
        textStateTracker = new TextStateTracker();
        fontResourceResolver = new FontResourceResolver(processingContext, getFontEntries());
        fontStateTracker = new FontStateTracker();
        fontResourceMap = new Dictionary2<>();
    }

    /**
     * Does nothing unless converting with an alignment helper. It loops over the page count of the
     * source engine document, but fetches each page from document. Each page is aligned and then
     * its memory, and its document's memory when present, is freed.
     */
    private void releasePageResources() {
        if (this.shouldConvert() && alignmentHelper != null) {
            for (int i = 1; i <= sourceDocument.getEngineDocument().getPages().getCount(); ++i) {
                Page unrestricted = document.getPages().getUnrestricted(i);
                alignmentHelper.alignPage(unrestricted);
                unrestricted.freeMemory();
                if (unrestricted.getDocument() != null) {
                    unrestricted.getDocument().freeMemory();
                }
            }
        }
    }

    /**
     * When converting and the font's alignment info needs substitution, the fragment's text is
     * converted through that info. The fragment is then moved to an embedded copy of the
     * substitution font, and the fragment's new font is returned. Otherwise the input font is
     * returned unchanged.
     */
    private FontMetrics resolveFontSubstitution(TextFragment2 fragment, FontMetrics font) {
        FontAlignmentInfo info = FontAlignmentFactory.getInfo(font);
        if (this.shouldConvert() && info.needsSubstitution()) {
            FontSubstitution substitution = FontSubstitutionFactory.getSubstitution(font);
            String s = info.convertText(fragment.getTextInfo().getText());
            fragment.substituteFont(EmbeddedFileFactory.createFont(font.getFontContext(), substitution.getSubstitutionFontDefinition()), true, true, s, FontReplacementMode.UseStandardFont, font, null);
            font = fragment.getTextState().getFont();
        }
        return font;
    }

    private static boolean isSubstitutable(FontMetrics font) {
        FontAlignmentInfo info = FontAlignmentFactory.getInfo(font);
        return info.needsSubstitution();
    }

    /**
     * An embedded font is returned untouched. For a non-embedded font an error entry always goes
     * to the sink, and replacement happens only when converting. The replacement is tried in this
     * order: a fallback font for PDF versions below 1.3, then the per-id cache, then the
     * registry's Symbol font, then the general substitution.
     */
    private FontMetrics resolveNonEmbeddedFont(TextFragment2 fragment, FontMetrics font, Page page, Enumerable sink) {
        if (!font.isNotEmbedded()) {
            return font;
        }
        sink.addEntry("Error", this.getCheckName(), font.getObjectId(), page.getNumber(), StringHelper.format("Font '{0}' is not embedded", new Object[]{font.getName()}), true);
        if (!this.shouldConvert()) {
            return font;
        }
        FontMetrics fallback = null;
        // Below version 1.3, a FallbackFont built from the substitution program is tried. On
        // success the text is re-decoded with the new font's encoder. When no fallback is found,
        // the steps below run.
        if (document.getEngineDoc().getPdfVersion() < 1.3) {
            fallback = findFallbackFont(font, page);
            if (fallback != null) {
                fragment.replaceFont(fallback, fragment.getEncoder().forFont(fallback).decodeText());
                return fragment.getTextState().getFont();
            }
        }
        FontMetrics[] fonts = new FontMetrics[]{fallback};
        // tryGetValue reports a hit and writes the cached font into the one-element array.
        boolean tryGetValue = fontCache.tryGetValue(font.getObjectId(), fonts);
        FontMetrics cached = fonts[0];
        if (tryGetValue) {
            // The text is decoded with the cached font's encoder before any Symbol rebuild. The
            // decoded string, not the rebuilt text, is what replaceFont receives.
            String s = fragment.getEncoder().forFont(cached).decodeText();
            if (StringHelper.areEqual(font.getBaseFontName(), "Symbol")) {
                rebuildSymbolText(fragment);
            }
            fragment.replaceFont(cached, s);
            return fragment.getTextState().getFont();
        }
        FontSource fontSource;
        // A Symbol base font is looked up in the registry. If it is found, the text is rebuilt
        // from the raw operands and substituted, and a non-null result is cached. If the lookup
        // fails or yields null, the general substitution below runs.
        if (StringHelper.areEqual(font.getBaseFontName(), "Symbol")) {
            fontSource = FontRegistry.getInstance().findFont("Symbol", false);
            if (fontSource != null) {
                rebuildSymbolText(fragment);
                fragment.substituteFont(EmbeddedFileFactory.createFont(font.getFontContext(), fontSource), true, true, fragment.getTextInfo().getText(), FontReplacementMode.UseStandardFont, font, null);
                FontMetrics substituted = fragment.getTextState().getFont();
                if (substituted != null) {
                    fontCache.addItem(font.getObjectId(), substituted);
                    return substituted;
                }
            }
        }
        // With the different-names check off, the factory's substitution is used. With it on,
        // getFontSubstitution also inspects composite font names.
        if (!conversionOptions.getNonSpecificationCases().getCheckDifferentNamesInFontDictionaries()) {
            fontSource = FontSubstitutionFactory.getSubstitution(font).getSubstitutionFontDefinition();
        } else {
            fontSource = getFontSubstitution(font).getSubstitutionFontDefinition();
        }
        fragment.substituteFont(EmbeddedFileFactory.createFont(font.getFontContext(), fontSource), true, true, fragment.getTextInfo().getText(), FontReplacementMode.UseStandardFont, font, null);
        FontMetrics result = fragment.getTextState().getFont();
        // Only a non-null result is cached. Otherwise the next fragment with this font repeats the
        // substitution.
        if (result != null) {
            fontCache.addItem(font.getObjectId(), result);
            return result;
        }
        return fragment.getTextState().getFont();
    }

    /**
     * Returns the cached font for the id, or creates a fallback and caches it when non-null. The
     * flag is true when the id is absent. Because the cache is shared, a hit may be a font stored
     * by resolveNonEmbeddedFont.
     */
    private FontMetrics findFallbackFont(FontMetrics font, Page page) {
        FontMetrics[] fonts = new FontMetrics[]{null};
        boolean tryGetValue = !fontCache.tryGetValue(font.getObjectId(), fonts);
        FontMetrics cached = fonts[0];
        if (tryGetValue) {
            cached = createFallbackFont(font, page);
            if (cached != null) {
                fontCache.addItem(font.getObjectId(), cached);
            }
        }
        return cached;
    }

    /**
     * Non-composite fonts, and composite fonts lacking a name, descriptor or font file, get the
     * factory substitution. A composite font whose base name equals its descriptor name, or is a
     * standard name, also gets the factory substitution. Otherwise the order is: an exact registry
     * match, then findSubstitution by name and style flags, then a CJK family for CID fonts whose
     * descendant is CJK, and finally the default substitution for the name.
     */
    private static FontSubstitution getFontSubstitution(FontMetrics font) {
        if (!TypeCast.isType(font, CompositeFont.class)) {
            return FontSubstitutionFactory.getSubstitution(font);
        } else if (font.getName() != null && font.getDescriptor() != null && font.getDescriptor().getFontFile() != null) {
            String targetName;
            if (StringHelper.areEqual(font.getBaseFontName(), font.getDescriptor().getFontName())) {
                return FontSubstitutionFactory.getSubstitution(font);
            } else {
                targetName = font.getBaseFontName();
                if (FontNameChecker.isStandardFontName(targetName)) {
                    return FontSubstitutionFactory.getSubstitution(font);
                } else {
                    FontSource registered = FontRegistry.getInstance().getFont(targetName);
                    if (registered != null) {
                        FontSubstitution substitution = new SimpleFontSubstitution(targetName, registered.getFontName());
                        substitution.setSubstitutionFontDefinition(registered);
                        return substitution;
                    } else {
                        FontSubstitution substitution = FontSubstitutionFactory.findSubstitution(targetName, font.getStyleFlags(), true);
                        if (substitution != null) {
                            return substitution;
                        } else if (!TypeCast.isType(font, CidFont.class) || !((TrueTypeFont) ((CidFont) font).getDescendantFont()).isCjk()) {
                            return FontSubstitutionFactory.getDefaultSubstitution(targetName);
                        } else {
                            // pick a CJK font family from the lower-cased font name
                            String targetFontName = "MS Gothic";
                            String substitutionFontName = StringHelper.toLower(targetName);
                            // Lower-cased names containing "stsong-" or "msung-" map to MingLiU.
                            // Names containing "hygothic" map to DotumChe, or to GulimChe when
                            // DotumChe is not registered. Names containing "kozminpro" map to MS
                            // Mincho, and anything else stays MS Gothic. Example: "STSong-Light"
                            // becomes "stsong-light", which matches "stsong-", so MingLiU is
                            // chosen.
                            if (StringHelper.indexOf(substitutionFontName, "stsong-") <= -1 && StringHelper.indexOf(substitutionFontName, "msung-") <= -1) {
                                if (StringHelper.indexOf(substitutionFontName, "hygothic") > -1) {
                                    targetFontName = "DotumChe";
                                    if (FontRegistry.getInstance().getFont(targetFontName) == null) {
                                        targetFontName = "GulimChe";
                                    }
                                } else if (StringHelper.indexOf(substitutionFontName, "kozminpro") > -1) {
                                    targetFontName = "MS Mincho";
                                }
                            } else {
                                targetFontName = "MingLiU";
                            }
                            // If the chosen family is not registered, the default substitution for
                            // the original name is returned. GulimChe is not checked before this
                            // lookup.
                            FontSource definition = FontRegistry.getInstance().getFont(targetFontName);
                            if (definition == null) {
                                return FontSubstitutionFactory.getDefaultSubstitution(targetName);
                            } else {
                                FontSubstitution substitution1 = new SimpleFontSubstitution(targetName, targetFontName);
                                substitution1.setSubstitutionFontDefinition(definition);
                                return substitution1;
                            }
                        }
                    }
                }
            }
        } else {
            return FontSubstitutionFactory.getSubstitution(font);
        }
    }

    /**
     * Builds an embedded font from the factory substitution's source. Only a FontProgram2 result
     * is used, and null is returned otherwise. The program is wrapped with the page's engine
     * resources.
     */
    private FontMetrics createFallbackFont(FontMetrics font, Page page) {
        FontProgram2 program = TypeCast.asType(EmbeddedFileFactory.createFont(font.getFontContext(), SubstitutionHelper.getFontSource(FontSubstitutionFactory.getSubstitution(font))), FontProgram2.class);
        if (program == null) {
            return null;
        } else {
            EngineResources lookup = InternalHelper.getEngineResources(page.getResources());
            return new FallbackFont(lookup, program);
        }
    }

    /**
     * Replaces the fragment's text and source text with the raw operand strings of its show
     * operator. The array form concatenates only operands whose type code is 8. The single form
     * takes its one operand. A null command leaves the fragment unchanged. Any other command still
     * writes back the builder's unchanged contents.
     */
    private void rebuildSymbolText(TextFragment2 fragment) {
        TextBuilder2 builder = new TextBuilder2();
        ContentCommand command = fragment.showOperator.getSource().getCommand();
        if (command != null) {
            if (TypeCast.isType(command, ShowTextArrayCommand.class)) {
                ShowTextArrayCommand text = (ShowTextArrayCommand) command;
                for (PatternColorOperand colorOperand : text.getOperands()) {
                    if (colorOperand.type == 8) {
                        builder.append(colorOperand.asString().value);
                    }
                }
            } else if (TypeCast.isType(command, ShowTextCommand.class)) {
                ShowTextCommand text = (ShowTextCommand) command;
                builder.append(text.getOperand().value);
            }
            fragment.getTextInfo().setText(builder.toString());
            fragment.getTextInfo().setSourceText(builder.toString());
        }
    }
}
