/*
 * Decides whether a paragraph is a heading, and at what level, from its font size and style
 * compared with the document's body text size. The constructor builds a nested statistics object
 * that scans every page's content operators, weighs each selected font size by the number of
 * characters shown in it, and keeps the heaviest size as the body size. detect first requires all
 * non-blank fragments to share one style and one size, then applies the size rules against the
 * body size. If a HeadingLevels object was supplied, it maps the size to a level; otherwise the
 * paragraph text is passed to the LevelResolver. Results come back through single-element arrays.
 */
package com.belvovio.merger.internal.c.a.pd.internal.headings;

import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.MarkupParagraph;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.markdownoptions.HeadingLevels;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.TextShowOperator;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Class detects the heading level of a paragraph from its font.
 */
public class HeadingLevelDetector extends HeadingDetector {
    /**
     * Consulted only when no HeadingLevels object was given, so its output decides the level in
     * that case.
     */
    private final LevelResolver tokens;

    /**
     * True only when the three-argument constructor received a non-null levels object.
     */
    private boolean hasLevels() {
        return levels != null;
    }

    private HeadingLevels levels;

    private FontSizeStats fontStats;

    /**
     * A paragraph with style 0 must be at least this many times the body size; with a body size of
     * 10, it needs 18 or more.
     */
    private static final double HEADING_FONT_RATIO = 1.8;

    /**
     * A non-blank fragment whose size differs from the first non-blank fragment's size by more
     * than this rejects the paragraph.
     */
    private static final double SIZE_TOLERANCE = 0.01;

    /**
     * The whole document is scanned once here, so the body size is fixed for the lifetime of the
     * detector.
     */
    public HeadingLevelDetector(IDocument document, Comparator<Double> comparer) {
        super(comparer);
        this.fontStats = createStats(document);
        this.tokens = new LevelResolver();
    }

    public HeadingLevelDetector(IDocument document, HeadingLevels levels, Comparator<Double> comparer) {
        this(document, comparer);
        // Set after delegation; the two-argument constructor leaves it null, which selects the
        // text-based level path.
        this.levels = levels;
    }

    /**
     * Creates statistics for the specified document.
     * 
     * @param document
     *            The {@link IDocument} for which to create statistics.
     */
    private FontSizeStats createStats(IDocument document) {
        FontSizeStats stats = new FontSizeStats(document);
        // Must run before getBodySize is read; until then the body size is 0.
        stats.computeBodySize();
        return stats;
    }

    @Override
    public final boolean detect(MarkupParagraph paragraph, int[] level, double[] size, int[] style) {
        // Every false return leaves level at -1. When the font checks fail, size ends at -1
        // because extractFontInfo overwrites it.
        level[0] = -1;
        size[0] = 0;
        style[0] = 0;

        if (!extractFontInfo(paragraph, size, style)) {
            return false;
        }

        if (this.hasLevels()) {
            // The level and the return value both come from the supplied levels, so a size with no
            // matching level can still fail here.
            return this.levels.findLevel(size[0], level);
        }

        // In this path the method always returns true once the font checks pass.
        this.tokens.resolve(paragraph.getText(), level);

        return true;
    }

    /**
     * Returns true only when the paragraph has uniform style and size and passes both body-size
     * rules; only then are size and style written.
     */
    private boolean extractFontInfo(MarkupParagraph paragraph, double[] size, int[] style) {
        size[0] = -1;
        style[0] = 0;
        int bold = 0;
        float fontSize = -1;
        if (paragraph.getFragments().size() > 0) // first fragment decides the style of the entire paragraph
        {
            // Reads the first fragment even if it is blank, although blank fragments are skipped
            // in the comparisons below.
            bold = ((TextFragment) paragraph.getFragments().get(0)).getTextState().getFontStyle();
        }

        Iterator iterator = paragraph.getFragments().iterator();
        try {
            while (iterator.hasNext()) {
                TextFragment fragment = (TextFragment) iterator.next();
                // Blank fragments count for neither the style check nor the size check.
                if (DictionaryValues.isBlank(fragment.getText())) {
                    continue;
                }

                if (bold != fragment.getTextState().getFontStyle()) {
                    // Mixed styles inside one paragraph mean it is not treated as a heading.
                    return false;
                }
                // The first non-blank fragment sets the reference size that the others are
                // compared with.
                if (fontSize < 0) {
                    fontSize = (float) fragment.getTextState().getFontSize();
                    continue;
                }

                // Sizes 12.0 and 12.005 pass; 12.0 and 12.5 reject the paragraph.
                if (MathHelper.abs(fontSize - fragment.getTextState().getFontSize()) > SIZE_TOLERANCE) {
                    return false;
                }
            }
        } finally {
            // The iterator is disposed on the early returns as well.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        if (fontSize < 0) {
            // No non-blank fragment means there is no size to judge.
            return false;
        }

        /*
         * 1. heading font is not smaller than body font
         * 
         * 2. without bold style, heading font must be larger than 1.8*body font
         */
        if (fontSize < fontStats.getBodySize()) {
            return false;
        }

        // With a body size of 10, a paragraph with style 0 at size 15 is rejected because 15 < 18,
        // while a paragraph with any nonzero style at size 10 passes.
        if (bold == 0 && fontSize < HEADING_FONT_RATIO * fontStats.getBodySize()) {
            return false;
        }

        size[0] = fontSize;
        style[0] = bold;
        return true;
    }

    /**
     * Holds each font size's share of the document's characters, plus the size that has the
     * largest share.
     */
    private static class FontSizeStats {
        private final IDocument document;

        /**
         * Keys are font sizes times 100 as integers; values are fractions of all shown characters.
         */
        private Dictionary2<Integer, Double> sizeWeights;

        public final double getBodySize() {
            return bodySize;
        }

        public final void setBodySize(double value) {
            bodySize = value;
        }

        private double bodySize;

        public FontSizeStats(IDocument document) {
            this.document = document;
        }

        /**
         * Finds font size in text that is used for most characters. This is assumed as the body text size.
         */
        public final void computeBodySize() {
            sizeWeights = buildSizeWeights(this.document);

            // Starting at -1 lets the first entry win. With an empty map, maxsize stays 0, the
            // body size becomes 0, and both size rules in extractFontInfo then pass for any
            // uniform paragraph.
            double maxweight = -1;
            int maxsize = 0;
            Iterator<KeyValuePair2<Integer, Double>> iter = sizeWeights.iterator();
            try {
                while (iter.hasNext()) {
                    KeyValuePair2<Integer, Double> kv = iter.next();
                    // Strict comparison keeps the earliest entry in iteration order when weights
                    // tie.
                    if (kv.getValue() > maxweight) {
                        maxweight = kv.getValue();
                        maxsize = kv.getKey();
                    }
                }
            } finally {
                if (TypeCast.isInstance(iter, Disposable.class)) {
                    ((Disposable) iter).dispose();
                }
            }

            // Undoes the factor of 100 on the key; for example, key 1200 gives a body size of
            // 12.0.
            setBodySize(maxsize / 100.0);
        }

        private Dictionary2<Integer, Double> buildSizeWeights(IDocument document) {
            Dictionary2<Integer, Double> sizeWeights = new Dictionary2<Integer, Double>();
            int totalChars = 0;
            for (Page page : document.getPages()) {
                // Reset on each page, so text shown before a page's first SelectFont is counted
                // under key -1.
                int fontsize = -1;
                // Content operators are indexed from 1 to size inclusive.
                for (int c = 1; c <= page.getContents().size(); c++) {
                    Operator op = page.getContents().getUnrestricted(c);
                    if (TypeCast.isInstance(op, SelectFont.class)) {
                        // Scaling by 100 keeps two decimal places in an integer key; for example,
                        // size 10.5 becomes about 1050.
                        fontsize = TypeCast.castToInt(((SelectFont) op).getSize() * 100, 14);
                    } else if (TypeCast.isInstance(op, TextShowOperator.class)) {
                        // The weight of each text-show operator is the length of its text string.
                        Integer len = (Integer) ((Integer) ((TextShowOperator) op).getText().length());

                        if (!sizeWeights.containsKey(fontsize)) {
                            // The first occurrence of a size creates its entry; later occurrences
                            // add to it.
                            sizeWeights.set_Item(fontsize, (double) len.floatValue());
                        } else {
                            sizeWeights.set_Item(fontsize, sizeWeights.get_Item(fontsize) + len);
                        }

                        totalChars += len;
                    }
                }
            }

            Dictionary2<Integer, Double> ratios = new Dictionary2<Integer, Double>();
            // A document with no shown text yields an empty map, so the body size becomes 0.
            if (totalChars == 0) {
                return ratios;
            }

            Iterator<KeyValuePair2<Integer, Double>> iter = sizeWeights.iterator();
            while (iter.hasNext()) {
                KeyValuePair2<Integer, Double> kv = iter.next();
                // Converts counts to fractions; 300 of 400 characters at key 1000 gives 0.75. The
                // largest count still gives the largest fraction.
                ratios.set_Item(kv.getKey(), kv.getValue() / totalChars);
            }
            return ratios;
        }
    }
}
