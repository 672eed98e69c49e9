/*
 * Describes one outline point of a glyph: its x and y coordinates, the offsets dX and dY, and
 * whether it lies on the curve and ends a contour. TrueTypeFontHelper reads getY from these points
 * when it measures cap height and x-height. The constructor fixes every value except the
 * reference-point flag. That flag starts false and is the only field a caller can change
 * afterwards.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(value = "T:Aspose.Html.Font.TrueType.TTGlyphPoint")
@ApiType 
class TrueTypeGlyphPoint
{
    /**
     * True for the last point of a contour; set only at construction.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphPoint.mIsEndOfContour")
    private final boolean isEndOfContour;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphPoint.IsEndOfContour")
    public final boolean isEndOfContour()
    { 
        return isEndOfContour;
    }

    /**
     * False for off-curve control points of a TrueType outline; set only at construction.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphPoint.mIsOnCurve")
    private final boolean isOnCurve;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphPoint.IsOnCurve")
    public final boolean isOnCurve()
    { 
        return isOnCurve;
    }

    /**
     * The constructor does not set this, so every point starts as false until setRefPoint is
     * called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphPoint.mIsRefPoint")
    private boolean refPoint;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphPoint.IsRefPoint")
    public final boolean isRefPoint()
    { 
        return refPoint;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphPoint.IsRefPoint")
    public final void setRefPoint(boolean value)
    { 
        refPoint = value;
    }

    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphPoint.mX")
    private final int x;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphPoint.X")
    public final int getX()
    { 
        return x;
    }

    /**
     * The vertical coordinate that the cap height and x-height scans compare.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphPoint.mY")
    private final int y;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphPoint.Y")
    public final int getY()
    { 
        return y;
    }

    /**
     * Stored separately from x; the constructor does not derive either from the other, so callers
     * must pass the two consistently.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphPoint.mdX")
    private final int dX;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphPoint.dX")
    public final int getDX()
    { 
        return dX;
    }

    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.TTGlyphPoint.mdY")
    private final int dY;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.TTGlyphPoint.dY")
    public final int getDY()
    { 
        return dY;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.TTGlyphPoint.#ctor(int,int,int,int,bool,bool)")
    TrueTypeGlyphPoint(int dx, int dy, int x, int y, boolean isOnCurve, boolean isEndOfContour)
    { 
        this.dX = dx;
        this.dY = dy;
        this.x = x;
        this.y = y;
        this.isOnCurve = isOnCurve;
        this.isEndOfContour = isEndOfContour;
    }
}
