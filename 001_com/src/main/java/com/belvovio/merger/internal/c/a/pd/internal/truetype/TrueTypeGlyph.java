/*
 * Holds the fixed data for one glyph: a character, the glyph index supplied with it, its advance
 * width and its left side bearing. The constructor sets every field once and the Glyph interface
 * getters expose them, so an instance never changes after it is created.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.fonts.Glyph;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference(value = "T:Aspose.Html.Font.TrueType.TTGlyph")
@ApiType 
public class TrueTypeGlyph implements Glyph
{
    /**
     * Horizontal advance in whatever units the caller passed; the class does no scaling.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyph.mAdvanceWidth")
    private final int advanceWidth;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyph.AdvanceWidth")
    public final int getAdvanceWidth()
    { 
        return advanceWidth;
    }

    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyph.mCharCode")
    private final char charCode;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyph.CharCode")
    public final char getCharCode()
    { 
        return charCode;
    }

    /**
     * Taken from the constructor's lsb argument.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyph.mLeftSideBearing")
    private final int leftSideBearing;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyph.LeftSideBearing")
    public final int getLeftSideBearing()
    { 
        return leftSideBearing;
    }

    /**
     * Kept exactly as passed in; this class does not map it to any other index.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyph.mOldGlyphIndex")
    private final int oldGlyphIndex;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyph.OldGlyphIndex")
    public final int getOldGlyphIndex()
    { 
        return oldGlyphIndex;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyph.#ctor(char,int,int,int)")
    public TrueTypeGlyph(char charCode, int oldGlyphIndex, int advanceWidth, int lsb)
    { 
        this.charCode = charCode;
        this.oldGlyphIndex = oldGlyphIndex;
        this.advanceWidth = advanceWidth;
        this.leftSideBearing = lsb;
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyph.ToString()")
    @Override 
    public String toString()
    { 
        // Prints the quoted character, its numeric code, then a tab and the index, so 'A' with
        // index 36 shows A, 65 and 36; advance and bearing are left out.
        return StringHelper.format("'{0}' \\{1}\t{2}", new Object[]{getCharCode(), (int) getCharCode(), getOldGlyphIndex()});
    }
}
