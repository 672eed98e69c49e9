/*
 * Supplies cap height and x-height for a TrueTypeFont, preferring the value the font already
 * reports and otherwise measuring a glyph outline. When the stored metric is zero, each method
 * builds a subset from the font, looks up the glyph for 'X' or 'x', and scans that glyph's points
 * for the lowest and highest Y. The vertical spread divided by 10 becomes the result. Both methods
 * follow the same path and differ only in the metric they read and the character they measure.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontSubsetBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;

@DocReference(value = "T:Aspose.Html.Font.TrueType.TTFontHelper")
@ApiType 
public class TrueTypeFontHelper
{
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontHelper.GetCapHeight(TTFont)")
    public static int getCapHeight(TrueTypeFont font)
    { 
        int capHeight = font.getCapHeight();

        // Zero is treated as "not set", so a font whose stored metric really is zero is measured
        // from its glyph.
        if (capHeight != 0)
        { 
            return capHeight;
        } 
        FontSubsetBase subset = font.createSubset(false);
        int idx = subset.getGlyphIndex('X');
        PenAlignment pg = (PenAlignment) subset.getGlyphMap().get_Item(idx);
        int max = 0, min = 0;

        ElementEnumerator<TrueTypeGlyphPoint> e = pg.getPoints().iterator();

        // A glyph with no points leaves min and max at 0, so the method returns 0.
        if (e.hasNext())
        { 
            // Both bounds start from the first point rather than from 0, so an outline lying
            // wholly above the baseline is not stretched down to include 0.
            min = max = e.next().getY();

            while (e.hasNext())
            { 
                int y = e.next().getY();

                if (y > max)
                {
                    max = y;
                }

                if (y < min)
                {
                    min = y;
                }
            }
        }

        // Integer division truncates the result, so points from Y = -10 to Y = 705 give 715 / 10 =
        // 71.
        return (max - min) / 10;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTFontHelper.GetXHeight(TTFont)")
    public static int getXHeight(TrueTypeFont font)
    { 
        int xHeight = font.getXHeight();

        if (xHeight != 0)
        { 
            return xHeight;
        } 
        FontSubsetBase subset = font.createSubset(false);
        int idx = subset.getGlyphIndex('x');
        PenAlignment pg = (PenAlignment) subset.getGlyphMap().get_Item(idx);
        int max = 0, min = 0;

        ElementEnumerator<TrueTypeGlyphPoint> e = pg.getPoints().iterator();

        if (e.hasNext())
        { 
            min = max = e.next().getY();

            while (e.hasNext())
            { 
                int y = e.next().getY();

                if (y > max)
                {
                    max = y;
                }

                if (y < min)
                {
                    min = y;
                }
            }
        }

        // Same computation as getCapHeight, for example points from Y = 0 to Y = 519 give 519 / 10
        // = 51.
        return (max - min) / 10;
    }
}
