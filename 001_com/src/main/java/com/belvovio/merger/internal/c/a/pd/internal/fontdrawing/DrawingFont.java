/*
 * Wraps a TrueTypeFont at a given point size, style bit set and capitals mode, and answers text
 * measuring questions in points: metrics, character and string widths, and kerning. Ascent,
 * descent and line spacing are converted from design units once in the constructor, while cap
 * height, x-height and the sub- and superscript offsets are converted on every call from the
 * current sizePoints. In small-caps mode (capitals 2) the constructor derives
 * smallCapsScaleFactor, and the width methods then measure lower-case runs upper-cased and scaled,
 * with FontCapitalsSegmentEnumerator splitting a string into same-case runs. Kerning folds values
 * from the font's horizontal kerning tables according to each table's coverage flags.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fontdrawing;

import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontCapitals;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.IFont;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.ITrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Function;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.FontKerning;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TrueTypeFont;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TrueTypeFontHelper;

import java.util.Iterator;

@DocReference(name = "T:Aspose.Html.Font.Drawing.DrFont")
@ApiType
public class DrawingFont implements IFont {

    /**
     * Capitals mode built from the constructor's int. Value 2 turns on small-caps handling in the
     * width methods, and FontCapitals.NORMAL sends them straight to the TrueTypeFont.
     */
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.DrFont.capitals")
    private FontCapitals capitals;
    /**
     * Ascent, descent and line spacing are fixed at construction from the size given then;
     * setSizePoints does not recompute them.
     */
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.DrFont.mAscentPoints")
    private float ascentPoints;
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.DrFont.mDescentPoints")
    private float descentPoints;
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.DrFont.mLineSpacingPoints")
    private float lineSpacingPoints;
    /**
     * Point size used by every conversion made after construction, including kerning, cap height
     * and widths.
     */
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.DrFont.mSizePoints")
    private float sizePoints;
    /**
     * Bit set: bit 1 is read as bold and bit 2 as italic. Other bits are kept and compared but not
     * interpreted here.
     */
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.DrFont.mStyle")
    private int style;
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.DrFont.mTTFont")
    private TrueTypeFont trueTypeFont;
    /**
     * Stays 0 unless capitals is 2 at construction.
     */
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.DrFont.smallCapsScaleFactor")
    private float smallCapsScaleFactor;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.AscentPoints")
    public final float getAscentPoints() {
        return ascentPoints;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.CapHeight")
    public final float getCapHeight() {
        return getTrueTypeFont().designUnitsToPoints(getTrueTypeFont().getCapHeight(), sizePoints);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.Capitals")
    public final FontCapitals getCapitals() {
        return capitals;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.CellHeightPoints")
    public final float getCellHeightPoints() {
        // Sum of the two stored values, so it keeps the constructed size even after setSizePoints.
        // getTextSizePoints uses it as the height.
        return ascentPoints + descentPoints;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.DescentPoints")
    public final float getDescentPoints() {
        return descentPoints;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.FamilyName")
    public final String getFamilyName() {
        return trueTypeFont.getFamilyName();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.IsBold")
    public final boolean isBold() {
        // The style bits are tested independently, so a style of 3 is both bold and italic.
        return (style & (int)1) != 0;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.IsItalic")
    public final boolean isItalic() {
        return (style & (int)2) != 0;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.LineSpacingPoints")
    public final float getLineSpacingPoints() {
        return lineSpacingPoints;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.SizePoints")
    public final float getSizePoints() {
        return sizePoints;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.SizePoints")
    public final void setSizePoints(float value) {
        // Only sizePoints changes; ascent, descent, line spacing and the scale factor keep their
        // constructed values, while equals and hashCode see the new size.
        sizePoints = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.SmallCapsScaleFactor")
    public final float getSmallCapsScaleFactor() {
        return smallCapsScaleFactor;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.Style")
    public final int getStyle() {
        return style;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.SubscriptOffset")
    public final float getSubscriptOffset() {
        return getTrueTypeFont().designUnitsToPoints(getTrueTypeFont().getSubscriptOffset(), sizePoints);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.SuperscriptOffset")
    public final float getSuperscriptOffset() {
        return getTrueTypeFont().designUnitsToPoints(getTrueTypeFont().getSuperscriptOffset(), sizePoints);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.TrueTypeFont")
    public final ITrueTypeFont getTrueTypeFont() {
        return trueTypeFont;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.DrFont.XHeight")
    public final float getXHeight() {
        return getTrueTypeFont().designUnitsToPoints(getTrueTypeFont().getXHeight(), sizePoints);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.#ctor(float,FontStyle,TTFont)")
    public DrawingFont(float sizePoints, int style, TrueTypeFont trueTypeFont) {
        // Defaults capitals to 1, which does not set the small-caps factor.
        this(sizePoints, style, trueTypeFont, 1);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.#ctor(float,FontStyle,TTFont,FontCapitals)")
    public DrawingFont(float sizePoints, int style, TrueTypeFont trueTypeFont, int capitals) {
        super();

        // The font is checked before any field is set, because every metric below reads it.
        if (trueTypeFont == null) {
            throw new ArgumentNullException2("trueTypeFont");
        }

        this.trueTypeFont = trueTypeFont;
        this.sizePoints = sizePoints;
        this.style = style;
        this.ascentPoints = this.trueTypeFont.designUnitsToPoints(this.trueTypeFont.getAscent(), this.sizePoints);
        this.descentPoints = this.trueTypeFont.designUnitsToPoints(this.trueTypeFont.getDescent(), this.sizePoints);
        this.lineSpacingPoints = this.trueTypeFont.designUnitsToPoints(this.trueTypeFont.getLineSpacing(), this.sizePoints);
        this.capitals = new FontCapitals(capitals);

        // small capitals: lower-case letters are drawn as scaled upper-case ones
        if (capitals == 2) {
            // Both helper values are multiplied by 1000, which cancels in the ratio: the factor is
            // the x-height enlarged by 10 percent over the cap height. For example, an x-height of
            // 0.5 and a cap height of 0.7 give (500 + 50) / 700, about 0.786. A cap height of 0
            // makes the float division infinite or NaN.
            float capHeight = TrueTypeFontHelper.getCapHeight(this.trueTypeFont) * 1000;
            float xHeight = TrueTypeFontHelper.getXHeight(this.trueTypeFont) * 1000;
            this.smallCapsScaleFactor = (xHeight + xHeight * (float)0.1) / capHeight;
        }
    }

    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.Equals(DrFont)")
    protected final boolean equalsFont(DrawingFont other) {
        // Compares every field, floats through FloatHelper.areEqual. The other font must be
        // non-null, which equals checks before calling.
        return (
                ObjectExtensions2.areEqual(trueTypeFont, other.trueTypeFont) &&
                        FloatHelper.areEqual(sizePoints, other.sizePoints) &&
                        style == other.style &&
                        FloatHelper.areEqual(ascentPoints, other.ascentPoints) &&
                        FloatHelper.areEqual(descentPoints, other.descentPoints) &&
                        FloatHelper.areEqual(lineSpacingPoints, other.lineSpacingPoints) &&
                        capitals.equals(other.capitals) &&
                        FloatHelper.areEqual(smallCapsScaleFactor, other.smallCapsScaleFactor)
        );
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.Equals(object)")
    public boolean equals(Object obj) {
        // When the cast yields null the result is false. The same-reference check skips the
        // field-by-field comparison.
        DrawingFont font = TypeCast.tryCast(obj, DrawingFont.class);
        if (ObjectExtensions2.referenceEquals(null, font)) {
            return false;
        } else if (ObjectExtensions2.referenceEquals(this, font)) {
            return true;
        } else {
            return equalsFont(font);
        }
    }

    /**
     * Folds the selector's result from each horizontal kerning table in iteration order, skipping
     * tables where it has no value. An override table replaces the running total, a minimum table
     * raises the total to its value if that is larger, and any other table adds its value, so a
     * later override discards earlier sums. The int total becomes points through float math as
     * total times sizePoints over the em height; for example, -100 units at 12 points with an em
     * height of 1000 gives -1.2 points.
     */
    @Internal
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.ExtractKernValue(Func<FontKerning.KerningTable, short?>)")
    private float extractKernValue(Function<FontKerning.KerningTable, Nullable2<Short>> selector) {
        int kernValue = 0;
        Iterator iterator = trueTypeFont.getHorizontalKerningTables().iterator();
        try {
            while (iterator.hasNext()) {
                FontKerning.KerningTable table = (FontKerning.KerningTable) iterator.next();
                Nullable2<Short> kernValue2 = selector.invoke(table);
                if (!kernValue2.hasValue()) {
                    continue;
                }
                if (table.getCoverageOverride()) {
                    kernValue = kernValue2.getValue();
                } else if (table.getCoverageMinimum()) {
                    if (kernValue < kernValue2.getValue()) kernValue = kernValue2.getValue();
                } else {
                    kernValue += kernValue2.getValue();
                }
            }
        } finally {
            // Disposing in finally releases a Disposable iterator even when a selector throws.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return kernValue * sizePoints / getTrueTypeFont().getEmHeight();
    }

    /**
     * Same folding as extractKernValue, but a table is skipped only when the selector returns
     * null, and the iterator is not disposed.
     */
    private float extractKernValueNoDispose(Function<FontKerning.KerningTable, Nullable2<Short>> selector) {
        int kernValue = 0;
        for (FontKerning.KerningTable table : trueTypeFont.getHorizontalKerningTables()) {
            Nullable2<Short> kernValue2 = selector.invoke(table);
            if (kernValue2 == null) {
                continue;
            }
            if (table.getCoverageOverride()) {
                kernValue = kernValue2.getValue();
            } else if (table.getCoverageMinimum()) {
                if (kernValue < kernValue2.getValue()) kernValue = kernValue2.getValue();
            } else {
                kernValue += kernValue2.getValue();
            }
        }
        return kernValue * sizePoints / getTrueTypeFont().getEmHeight();
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.GetCharWidthPoints(char)")
    public final float getCharWidthPoints(final char ch) {
        // In small-caps mode a lower-case character is measured as its upper-case form and scaled
        // by smallCapsScaleFactor; the multiply and divide by 1000 cancel. For example, an 'a'
        // whose 'A' is 8 points wide gives about 6.3 points with a factor of 0.786.
        if ((int)capitals.get_Value() == 2 &&
                CharUtil.isLower(ch)) {
            char upper = CharUtil.toUpper(ch);
            return trueTypeFont.getCharWidthPoints(upper, sizePoints) * 1000 * smallCapsScaleFactor / 1000;
        } else {
            return trueTypeFont.getCharWidthPoints(ch, sizePoints);
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.GetHashCode()")
    public int hashCode() {
        // Mixes the same fields equalsFont compares, multiplying by 397 and xor-ing in the next
        // field at each step; int overflow simply wraps.
        int num = (trueTypeFont != null ? trueTypeFont.hashCode() : 0);
        num = (num * 397) ^ FloatHelper.getHashCode(sizePoints);
        num = (num * 397) ^ style;
        num = (num * 397) ^ FloatHelper.getHashCode(ascentPoints);
        num = (num * 397) ^ FloatHelper.getHashCode(descentPoints);
        num = (num * 397) ^ FloatHelper.getHashCode(lineSpacingPoints);
        num = (num * 397) ^ (int)capitals.get_Value();
        num = (num * 397) ^ FloatHelper.getHashCode(smallCapsScaleFactor);
        return num;
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.GetKernValue(char,char)")
    public final float getKernValue(final char leftChar, final char rightChar) {
        // The selector captures the two characters and asks each table for that pair.
        return extractKernValue(new Function<FontKerning.KerningTable, Nullable2<Short>>() {
            @Override
            public Nullable2<Short> invoke(FontKerning.KerningTable table) {
                return table.getKerningForPairByChar(leftChar, rightChar);
            }
        });
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.GetKernValue(ushort,ushort)")
    public final float getKernValue(final int leftGlyphIndex, final int rightGlyphIndex) {
        // Same folding as the character overload, but each table is asked by glyph index.
        return extractKernValue(new Function<FontKerning.KerningTable, Nullable2<Short>>() {
            @Override
            public Nullable2<Short> invoke(FontKerning.KerningTable table) {
                return table.getKerningForPairByIndex(leftGlyphIndex, rightGlyphIndex);
            }
        });
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.GetTextSizePoints(string)")
    public final SizeF2 getTextSizePoints(String text) {
        // The height is the constructed ascent plus descent, whatever the text.
        return new SizeF2(getTextWidthPoints(text), getCellHeightPoints());
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.GetTextWidthPoints(string)")
    public final float getTextWidthPoints(String text) {
        // The non-normal path reuses the ranged overload over the whole string, so text must be
        // non-null there.
        if (FontCapitals.NORMAL.equals(capitals)) {
            return trueTypeFont.getTextWidthPoints(text, sizePoints);
        } else {
            return getTextWidthPoints(text, 0, text.length());
        }
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.DrFont.GetTextWidthPoints(string,int,int)")
    public final float getTextWidthPoints(String text, int startIndex, int length) {
        if (FontCapitals.NORMAL.equals(capitals)) {
            return trueTypeFont.getTextWidthPoints(text, startIndex, length, sizePoints);
        } else {
            float result = 0;
            // The substring is split into maximal lower-case and non-lower-case runs. Other runs
            // are measured as they are, and lower-case runs are upper-cased and scaled; for
            // example, "Hello" gives width("H") plus width("ELLO") times the factor.
            FontCapitalsSegmentEnumerator segmentEnumerator = new FontCapitalsSegmentEnumerator(StringHelper.substring(text, startIndex, length));
            // hasNext itself advances to the next run, so it is called exactly once per run.
            while (segmentEnumerator.hasNext()) {
                if (!segmentEnumerator.getCurrent().isLower()) {
                    result += trueTypeFont.getTextWidthPoints(segmentEnumerator.getCurrent().getText(), sizePoints) * 1000;
                } else {
                    result += trueTypeFont.getTextWidthPoints(StringHelper.toUpper(segmentEnumerator.getCurrent().getText()), sizePoints) * 1000 * smallCapsScaleFactor;
                }
            }
            // Each run was multiplied by 1000 before summing, and this division removes that.
            return result / 1000;
        }
    }
}
