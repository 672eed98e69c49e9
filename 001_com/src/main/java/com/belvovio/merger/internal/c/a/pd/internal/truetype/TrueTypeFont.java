/*
 * Holds the metrics, names, character map, glyphs and kerning data of one TrueType or
 * CFF-flavoured font and answers layout questions from them. Most values are plain properties that
 * a loader fills through the setters. The names arrive in one batch through setFontNames, the only
 * writer of the family, subfamily, full and PostScript names. Width queries go from a char through
 * the glyph collection to a width in design units, and designUnitsToPoints scales that width by
 * the em height to the requested point size. Horizontal kerning tables are filtered once from the
 * kerning object and cached, and file names either come from embedded font data or are built from
 * the family name hash, style and CFF flag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BoxIterable;
import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontData;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontSubsetBase;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.GlyphCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

import java.util.Iterator;

@DocReference(value = "T:Aspose.Html.Font.TrueType.TTFont")
@ApiType
public class TrueTypeFont implements FontMetrics {

    /**
     * Underline position and thickness are shorts that start at zero, so a font whose loader never
     * sets them reports zero for both.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont._underlinePosition")
    private short underlinePosition = 0;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont._underlineThickness")
    private short underlineThickness = 0;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.familyClass")
    private short familyClass;
    /**
     * Cache for getHorizontalKerningTables, where null means not yet computed. It has no setter,
     * so once filled it keeps the same list for the life of the object.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.horizontalKerningTables")
    private IGenericList<FontKerning.KerningTable> horizontalKerningTables;
    /**
     * Written only through the package-private setKerning. It may stay null, in which case
     * getHorizontalKerningTables yields an empty list.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.kerning")
    private FontKerning kerning;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mAscent")
    private int ascent;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mCapHeight")
    private int capHeight;
    /**
     * Must be set before isSymbolic is called, because that getter reads it with no null check.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mCmap")
    private CharMap cmap;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mData")
    private FontData data;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mDescent")
    private int descent;
    /**
     * Design units per em, used as the scale in designUnitsToPoints. Every width in points is
     * derived through it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mEmHeight")
    private int emHeight;
    /**
     * This field, subFamilyName, fullFontName, postscriptName and familyNamesAllLanguages are
     * written only by setFontNames, so they stay null until it runs.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mFamilyName")
    private String familyName;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mFamilyNamesAllLanguages")
    private String[] familyNamesAllLanguages;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mFullFontName")
    private String fullFontName;
    /**
     * Source of per-character widths. Every width method looks each char up here, so this must be
     * set before any width query.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mGlyphs")
    private GlyphCollection glyphs;
    /**
     * Besides being reported, this flag picks the otf or ttf extension of synthesized file names.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mIsCff")
    private boolean isCff;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mIsCffTopDict")
    private boolean isCffTopDict;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mIsPrintPreview")
    private boolean isPrintPreview;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mItalicAngle")
    private float italicAngle;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mLineSpacing")
    private int lineSpacing;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mPostscriptName")
    private String postscriptName;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mStrikeoutPosition")
    private int strikeoutPosition;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mStrikeoutSize")
    private int strikeoutSize;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mStyle")
    private int style;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mSubFamilyName")
    private String subFamilyName;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mSubscriptOffset")
    private int subscriptOffset;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mSubscriptSize")
    private int subscriptSize;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mSuperscriptOffset")
    private int superscriptOffset;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mSuperscriptSize")
    private int superscriptSize;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mXHeight")
    private int xHeight;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mXMax")
    private int xMax;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mXMin")
    private int xMin;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mYMax")
    private int yMax;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.mYMin")
    private int yMin;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTFont.panose")
    private byte[] panose;
    /**
     * Stretch and weight start at zero until their setters are called.
     */
    private int stretch;
    private int weight;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Ascent")
    public final int getAscent() {
        return ascent;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Ascent")
    public final void setAscent(int value) {
        // Setters in this class store the value with no range check, so whatever the loader passes
        // becomes what layout code reads.
        ascent = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.CapHeight")
    public final int getCapHeight() {
        return capHeight;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.CapHeight")
    public final void setCapHeight(int value) {
        capHeight = value;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Cmap")
    final CharMap getCmap() {
        return cmap;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Cmap")
    final void setCmap(CharMap value) {
        cmap = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Data")
    public final FontData getData() {
        return data;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Data")
    public final void setData(FontData value) {
        data = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Descent")
    public final int getDescent() {
        return descent;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Descent")
    public final void setDescent(int value) {
        descent = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.EmHeight")
    public final int getEmHeight() {
        return emHeight;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.EmHeight")
    public final void setEmHeight(int value) {
        // Zero is not rejected. designUnitsToPoints then divides by zero in float arithmetic and
        // yields Infinity or NaN instead of throwing.
        emHeight = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.FamilyClass")
    public final short getFamilyClass() {
        return familyClass;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.FamilyClass")
    public final void setFamilyClass(short value) {
        familyClass = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.FamilyName")
    public final String getFamilyName() {
        return familyName;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.FileName")
    public final String getFileName() {
        // Without font data there is no name to report, so null is returned before any type test.
        if (getData() == null) {
            return null;
        }

        // Data that is an EmbeddedFontFile carries its own name, which is returned as is.
        if (TypeCast.isInstance(getData(), EmbeddedFontFile.class)) {
            return ((EmbeddedFontFile) getData()).getName();
        }

        // Any other data gets a synthesized name. This path needs familyName to be set, because
        // createFileNameForEmbeddedFont calls hashCode on it.
        return createFileNameForEmbeddedFont();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.FullFontName")
    public final String getFullFontName() {
        return fullFontName;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Glyphs")
    public final GlyphCollection getGlyphs() {
        return glyphs;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Glyphs")
    public final void setGlyphs(GlyphCollection value) {
        glyphs = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Height")
    public final int getHeight() {
        // The height is the plain sum, so ascent 800 and descent 200 give 1000. The result is the
        // full vertical extent only when descent is stored as a positive distance.
        return ascent + descent;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.HorizontalKerningTables")
    public final IGenericList<FontKerning.KerningTable> getHorizontalKerningTables() {
        // A cached list is returned as is, so a setKerning call after the first read does not
        // change the result.
        if (horizontalKerningTables != null) {
            return horizontalKerningTables;
        }

        // The getter is used instead of the field so that the kerning object prepares its tables
        // before they are read. With no kerning at all, the cache is set to an empty list and
        // returned.
        if (getKerning() == null) {
            horizontalKerningTables = BoxIterable.emptyList(FontKerning.KerningTable.class);
            return horizontalKerningTables;
        }

        GenericList<FontKerning.KerningTable> res = new GenericList<>();
        // The iterator is raw, so each element is cast to KerningTable as it is read.
        Iterator iterator = getKerning().getKerningTables().iterator();
        try {
            while (iterator.hasNext()) {
                FontKerning.KerningTable table = (FontKerning.KerningTable) iterator.next();
                // Only tables that cover horizontal text and are not marked cross-stream are kept.
                // A table with both flags set is skipped.
                if (table.getCoverageHorizontal() && !table.getCoverageCrossStream()) {
                    res.addItem(table);
                }
            }
        } finally {
            // Disposing in finally releases a disposable iterator even when the loop throws
            // partway through.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Caching happens only after the loop completes. If the loop throws, the field stays null
        // and the next call scans again.
        horizontalKerningTables = res;
        return horizontalKerningTables;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.IsCff")
    public final boolean isCff() {
        return isCff;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.IsCff")
    public final void setIsCff(boolean value) {
        isCff = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.IsCffTopDict")
    public final boolean isCffTopDict() {
        return isCffTopDict;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.IsCffTopDict")
    public final void setIsCffTopDict(boolean value) {
        isCffTopDict = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.IsPrintPreview")
    public final boolean isPrintPreview() {
        return isPrintPreview;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.IsPrintPreview")
    public final void setIsPrintPreview(boolean value) {
        isPrintPreview = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.IsSymbolic")
    public final boolean isSymbolic() {
        // Delegates entirely to the character map. A null cmap throws NullPointerException here.
        return cmap.isSymbolic();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.ItalicAngle")
    public final float getItalicAngle() {
        return italicAngle;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.ItalicAngle")
    public final void setItalicAngle(float value) {
        italicAngle = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Kerning")
    public final FontKerning getKerning() {
        // Each read asks a non-null kerning object to set up its tables on demand before handing
        // it out. A null kerning is returned as null.
        if (kerning != null) {
            kerning.initKerningTableLazy();
        }
        return kerning;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Kerning")
    final void setKerning(FontKerning value) {
        kerning = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.LineSpacing")
    public final int getLineSpacing() {
        return lineSpacing;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.LineSpacing")
    public final void setLineSpacing(int value) {
        lineSpacing = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Panose")
    public final byte[] getPanose() {
        return panose;
    }

    /**
     * The array is stored, and getPanose returns it, by reference with no copy. A caller that
     * changes its bytes changes this font's panose.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Panose")
    public final void setPanose(byte[] value) {
        panose = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.PostscriptName")
    public final String getPostscriptName() {
        return postscriptName;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Stretch")
    public final int getStretch() {
        return stretch;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Stretch")
    public final void setStretch(int value) {
        stretch = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.StrikeoutPosition")
    public final int getStrikeoutPosition() {
        return strikeoutPosition;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.StrikeoutPosition")
    public final void setStrikeoutPosition(int value) {
        strikeoutPosition = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.StrikeoutSize")
    public final int getStrikeoutSize() {
        return strikeoutSize;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.StrikeoutSize")
    public final void setStrikeoutSize(int value) {
        strikeoutSize = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Style")
    public final int getStyle() {
        return style;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Style")
    public final void setStyle(int value) {
        style = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SubFamilyName")
    public final String getSubFamilyName() {
        return subFamilyName;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SubscriptOffset")
    public final int getSubscriptOffset() {
        return subscriptOffset;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SubscriptOffset")
    public final void setSubscriptOffset(int value) {
        subscriptOffset = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SubscriptSize")
    public final int getSubscriptSize() {
        return subscriptSize;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SubscriptSize")
    public final void setSubscriptSize(int value) {
        subscriptSize = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SuperscriptOffset")
    public final int getSuperscriptOffset() {
        return superscriptOffset;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SuperscriptOffset")
    public final void setSuperscriptOffset(int value) {
        superscriptOffset = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SuperscriptSize")
    public final int getSuperscriptSize() {
        return superscriptSize;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.SuperscriptSize")
    public final void setSuperscriptSize(int value) {
        superscriptSize = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.UnderlinePosition")
    public final short getUnderlinePosition() {
        return underlinePosition;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.UnderlinePosition")
    public final void setUnderlinePosition(short value) {
        underlinePosition = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.UnderlineThickness")
    public final short getUnderlineThickness() {
        return underlineThickness;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.UnderlineThickness")
    public final void setUnderlineThickness(short value) {
        underlineThickness = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Weight")
    public final int getWeight() {
        return weight;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.Weight")
    public final void setWeight(int value) {
        weight = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.XHeight")
    public final int getXHeight() {
        return xHeight;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.XHeight")
    public final void setXHeight(int value) {
        xHeight = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.XMax")
    public final int getXMax() {
        return xMax;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.XMax")
    public final void setXMax(int value) {
        xMax = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.XMin")
    public final int getXMin() {
        return xMin;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.XMin")
    public final void setXMin(int value) {
        xMin = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.YMax")
    public final int getYMax() {
        return yMax;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.YMax")
    public final void setYMax(int value) {
        yMax = value;
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.YMin")
    public final int getYMin() {
        return yMin;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTFont.YMin")
    public final void setYMin(int value) {
        yMin = value;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.CreateFileNameForEmbeddedFont()")
    private String createFileNameForEmbeddedFont() {
        // Name is derived from the family name hash and the style
        byte[] bytes = new byte[16];
        // Bytes 0 to 3 take the String hash of the family name and bytes 4 to 7 take the style.
        // Fonts with the same family and style therefore get the same name, and so do different
        // families whose hashes collide.
        ByteWriter.writeInt(getFamilyName().hashCode(), bytes, 0);
        ByteWriter.writeInt(getStyle(), bytes, 4);
        ByteEncoder byteEncoder = new ByteEncoder(bytes);
        // The encoder turns the 16 bytes into the base name using the "D" format. The extension is
        // otf for CFF fonts and ttf otherwise, joined with a dot.
        String str = byteEncoder.encode("D");
        String ext = isCff ? "otf" : "ttf";
        return StringHelper.format("{0}.{1}", new Object[]{str, ext});
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.CreateSubset(bool)")
    public final FontSubsetBase createSubset(boolean generateToUnicodeCMap) {
        // Passes this whole font to a new FontSubset. The flag chooses whether a ToUnicode CMap is
        // generated.
        return new FontSubset(this, generateToUnicodeCMap);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.CreateSubset(bool,bool)")
    public final FontSubsetBase createSubset(boolean generateToUnicodeCMap, boolean useCompression) {
        // Same as the one-flag form, with the compression switch forwarded unchanged.
        return new FontSubset(this, generateToUnicodeCMap, useCompression);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.DesignUnitsToPoints(float,float)")
    public final float designUnitsToPoints(float units, float pointSize) {
        // The em height is first divided by the point size in float arithmetic. For example,
        // emHeight 2048 and pointSize 12 give about 170.67 units per point, so 1024 units become
        // 6.0 points.
        return units / (getEmHeight() / pointSize);
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.GetCharWidthDesignUnits(char)")
    private int getCharWidthDesignUnits(char ch) {
        // Returns the glyph's width in design units. What happens for a char with no glyph depends
        // on GlyphCollection.getGlyph.
        return glyphs.getGlyph(ch).getWidth();
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.GetCharWidthPoints(char,float)")
    public final float getCharWidthPoints(char ch, float pointsSize) {
        // Converts one char's design-unit width to points. For example, width 500 at em height
        // 1000 and 12 points gives 6.0.
        return designUnitsToPoints(getCharWidthDesignUnits(ch), pointsSize);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.GetTextWidthPoints(string,float)")
    public final float getTextWidthPoints(String text, float pointsSize) {
        // Measures the whole string by delegating with index 0 and the full length. A null text
        // throws when length is read.
        return getTextWidthPoints(text, 0, text.length(), pointsSize);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.GetTextWidthPoints(string,int,int,float)")
    public final float getTextWidthPoints(String text, int index, int length, float pointsSize) {
        // Only the end is clamped. Text "abc" with index 1 and length 10 gives end 3, so 'b' and
        // 'c' are measured. A negative index reaches charAt and throws. If index plus length
        // overflows to a negative end, the loop never runs and the result is 0.
        int end = index + length;
        if (end > text.length()) {
            end = text.length();
        }

        // Widths are summed as integer design units and converted to points once at the end. For
        // example, widths 1000 and 500 at em height 2000 and 10 points give 1500 / 200 = 7.5.
        int resultDesignUnits = 0;
        for (int i = index; i < end; i++) {
            char ch = text.charAt(i);
            resultDesignUnits += getCharWidthDesignUnits(ch);
        }
        return designUnitsToPoints(resultDesignUnits, pointsSize);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.IsMemberOfFamily(string)")
    public final boolean isMemberOfFamily(String fontFamilyName) {
        // Compares against every family name stored by setFontNames, returning on the first match.
        // An empty array gives false, and a null one throws, so setFontNames must run first.
        for (String item : familyNamesAllLanguages) {
            if (ByteWriter.equalStrings(item, fontFamilyName)) {
                return true;
            }
        }
        return false;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFont.SetFontNames(TTFontNames)")
    public final void setFontNames(TrueTypeFontNames fontNames) {
        // Each call overwrites all five name fields. Name ids 1, 2 and 4 are read with fetchName
        // and id 6 with getName. The full list of names for id 1 goes to familyNamesAllLanguages,
        // which isMemberOfFamily searches.
        familyName = fontNames.fetchName(1);
        subFamilyName = fontNames.fetchName(2);
        fullFontName = fontNames.fetchName(4);
        postscriptName = fontNames.getName(6);
        familyNamesAllLanguages =
                fontNames.getNames(1);
    }
}
