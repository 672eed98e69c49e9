/*
 * Static helpers that compare and copy text layout and text style settings while reading and
 * writing only through their interfaces, so they work on any implementation. The two equality
 * checks treat doubles as equal when they differ by less than epsilon. They compare colors through
 * ColorData.op_Equality, spacing arrays through ArrayCopier.areEqual, and all other members with
 * ==. The copy helpers move each value from source to dest through the destination's setters, so
 * any checks in those setters run during the copy.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout;

import com.belvovio.merger.internal.c.a.pd.internal.drawing.ColorData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrays.ArrayCopier;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.MathHelper;

public final class ParagraphLayoutUtils {
    /**
     * Tolerance for double comparisons: 1.0 and 1.000005 count as equal, while 1.0 and 1.00002 do
     * not.
     */
    private static final double epsilon = 0.000010;

    private ParagraphLayoutUtils() {
    }

    /**
     * The && chain stops at the first mismatch, and the order of the checks affects only how many
     * getters run, not the result. Neither argument may be null, because the first check already
     * calls a getter on each.
     */
    public static boolean isEqualLayout(TextProperties layout1, TextProperties layout2) {
        return layout1.getAlignmentMode() == layout2.getAlignmentMode()
               && layout1.isAutoHyphenate() == layout2.isAutoHyphenate()
               && MathHelper.abs(layout1.getCapitalizedWordsLimit() - layout2.getCapitalizedWordsLimit()) < epsilon
               && layout1.isKeepTogether() == layout2.isKeepTogether()
               && layout1.getConsecutiveHyphens() == layout2.getConsecutiveHyphens()
               && layout1.isEveryLineComposer() == layout2.isEveryLineComposer()
               && MathHelper.abs(layout1.getFirstLineIndent() - layout2.getFirstLineIndent()) < epsilon
               && ArrayCopier.areEqual(layout1.getGlyphSpacing(), layout2.getGlyphSpacing())
               && layout1.isHanging() == layout2.isHanging()
               && layout1.getHyphenatedWordSize() == layout2.getHyphenatedWordSize()
               && MathHelper.abs(layout1.getSpaceBefore() - layout2.getSpaceBefore()) < epsilon
               && MathHelper.abs(layout1.getSpaceAfter() - layout2.getSpaceAfter()) < epsilon
               && MathHelper.abs(layout1.getStartIndent() - layout2.getStartIndent()) < epsilon
               && MathHelper.abs(layout1.getEndIndent() - layout2.getEndIndent()) < epsilon
               && layout1.getIndentLevel() == layout2.getIndentLevel()
               && layout1.getJustification() == layout2.getJustification()
               && layout1.getPreHyphen() == layout2.getPreHyphen()
               && layout1.getPostHyphen() == layout2.getPostHyphen()
               && ArrayCopier.areEqual(layout1.getWordSpacing(), layout2.getWordSpacing())
               && MathHelper.abs(layout1.getZone() - layout2.getZone()) < epsilon
               && ArrayCopier.areEqual(layout1.getLetterSpacing(), layout2.getLetterSpacing());
    }

    /**
     * Fill and stroke colors go through ColorData.op_Equality. Font size, leading, horizontal and
     * vertical scale, and baseline shift use the epsilon tolerance. Every other member must match
     * with ==.
     */
    public static boolean isEqualTextStyle(TextStyle style1, TextStyle style2) {
        return ColorData.op_Equality(style1.getFillColor(),
                                             style2.getFillColor())
               && style1.getAutoLeading() == style2.getAutoLeading()
               && MathHelper.abs(style1.getFontSize()
                                       - style2.getFontSize()) < epsilon
               && style1.getFauxBold() == style2.getFauxBold()
               && style1.getKerning() == style2.getKerning()
               && style1.getAutoKerning() == style2.getAutoKerning()
               && MathHelper.abs(style1.getLeading()
                                       - style2.getLeading()) < epsilon
               && ColorData.op_Equality(style1.getStrokeColor(),
                                                style2.getStrokeColor())
               && style1.getTracking() == style2.getTracking()
               && style1.getFontCaps() == style2.getFontCaps()
               && style1.getFontBaseline() == style2.getFontBaseline()
               && style1.getFauxItalic() == style2.getFauxItalic()
               && style1.getUnderline() == style2.getUnderline()
               && style1.getStrikethrough() == style2.getStrikethrough()
               && style1.getBaselineDirection() == style2.getBaselineDirection()
               && style1.getLanguage() == style2.getLanguage()
               && style1.getLigatures() == style2.getLigatures()
               && style1.getDiscretionaryLigatures() == style2.getDiscretionaryLigatures()
               && style1.getNoBreak() == style2.getNoBreak()
               && style1.getFractionalWidths() == style2.getFractionalWidths()
               && style1.getStyleRunAlignment() == style2.getStyleRunAlignment()
               && MathHelper.abs(style1.getHorizontalScale()
                                       - style2.getHorizontalScale()) < epsilon
               && MathHelper.abs(style1.getVerticalScale()
                                       - style2.getVerticalScale()) < epsilon
               && MathHelper.abs(style1.getBaselineShift()
                                       - style2.getBaselineShift()) < epsilon;
    }


    /**
     * Both colors pass through Clone() instead of being handed over by reference. A null color in
     * the source makes its Clone() call throw NullPointerException, after any values before it
     * have already been written to dest.
     */
    public static void copyParagraphProperties(ParagraphProperties dest, ParagraphProperties source) {
        dest.setFillColor(source.getFillColor().Clone());
        dest.setAutoLeading(source.getAutoLeading());
        dest.setFontSize(source.getFontSize());
        dest.setFauxBold(source.getFauxBold());
        dest.setKerning(source.getKerning());
        dest.setAutoKerning(source.getAutoKerning());
        dest.setLeading(source.getLeading());
        dest.setStrokeColor(source.getStrokeColor().Clone());
        dest.setTracking(source.getTracking());

        dest.setFontBaseline(source.getFontBaseline());
        dest.setFauxItalic(source.getFauxItalic());
        dest.setUnderline(source.getUnderline());
        dest.setStrikethrough(source.getStrikethrough());
        dest.setBaselineDirection(source.getBaselineDirection());
        dest.setBaselineShift(source.getBaselineShift());
        dest.setLanguage(source.getLanguage());
        dest.setLigatures(source.getLigatures());
        dest.setDiscretionaryLigatures(source.getDiscretionaryLigatures());
        dest.setNoBreak(source.getNoBreak());
        dest.setFractionalWidths(source.getFractionalWidths());
        dest.setHorizontalScale(source.getHorizontalScale());
        dest.setVerticalScale(source.getVerticalScale());
        dest.setFontCaps(source.getFontCaps());
        dest.setStyleRunAlignment(source.getStyleRunAlignment());
    }

    /**
     * Writes the layout values in this fixed order through dest's setters. When both arguments are
     * ParagraphLayout objects, the spacing setters store the source's own arrays, so source and
     * dest then share them, and an element changed through one shows in the other.
     */
    public static void copyLayout(TextProperties dest, TextProperties source) {
        dest.setAlignmentMode(source.getAlignmentMode());
        dest.setAutoHyphenate(source.isAutoHyphenate());
        dest.setCapitalizedWordsLimit(source.getCapitalizedWordsLimit());
        dest.setKeepTogether(source.isKeepTogether());
        dest.setConsecutiveHyphens(source.getConsecutiveHyphens());
        dest.setEveryLineComposer(source.isEveryLineComposer());
        dest.setFirstLineIndent(source.getFirstLineIndent());
        // With a ParagraphLayout destination, this setter throws on a null or non-three-element
        // array after alignment mode through first line indent have already been written.
        dest.setGlyphSpacing(source.getGlyphSpacing());
        dest.setHanging(source.isHanging());
        dest.setHyphenatedWordSize(source.getHyphenatedWordSize());
        dest.setSpaceBefore(source.getSpaceBefore());
        dest.setSpaceAfter(source.getSpaceAfter());
        dest.setStartIndent(source.getStartIndent());
        dest.setEndIndent(source.getEndIndent());
        dest.setIndentLevel(source.getIndentLevel());
        dest.setJustification(source.getJustification());
        dest.setPreHyphen(source.getPreHyphen());
        dest.setPostHyphen(source.getPostHyphen());
        dest.setWordSpacing(source.getWordSpacing());
        dest.setZone(source.getZone());
        dest.setLetterSpacing(source.getLetterSpacing());
    }
}
