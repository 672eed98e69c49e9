/*
 * Holds one SVG path arc segment in relative form, command letter "a", as a mutable DOM object
 * with x, y, r1, r2, angle, largeArcFlag and sweepFlag. Reads go straight to private fields.
 * Writes pass a read-only check and then go through DOMObject.PropertySetter with a one-element
 * array and a capitalised property name, and the field is taken back from that array. The
 * constructor sets all seven fields at once, toArcRel hands back the instance itself, and
 * deepClone produces an independent segment with the same values.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.language.Covariant;

@Api
@Exported
@DOMNameAttribute(name = "SVGPathSegArcRel")
@DocReference(id = "T:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel", fromApi = true, origin = "origin", summary = "", remarks = "", example = "", seeAlso = "")
@DOMObjectAttribute
public class SVGPathSegArcRel extends SVGPathSeg
{
    /**
     * Kept exactly as supplied; neither the constructor nor this class limits its range.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.angle")
    private float angle;

    @DOMNameAttribute(name = "angle")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.Angle", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final float getAngle()
    {
        return angle;
    }

    /**
     * A read-only segment is routed to the error helper before any change is attempted, so the
     * check must stay ahead of the PropertySetter call.
     */
    @DOMNameAttribute(name = "angle")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.Angle", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final void setAngle(float value)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // The old value travels in a one-element Float array so PropertySetter can replace it in
        // place; "Angle" is the capitalised property name, while the annotation uses "angle".
        Float[] values = {angle};
        DOMObject.PropertySetter.setValue(this, values, value, "Angle");
        // Slot 0 is unboxed back into the field, so if the call leaves it untouched the angle is
        // unchanged.
        angle = values[0];
    }

    /**
     * Written only by the constructor and setLargeArcFlag.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.largeArcFlag")
    private boolean largeArcFlag;

    @DOMNameAttribute(name = "largeArcFlag")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.LargeArcFlag", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final boolean getLargeArcFlag()
    {
        return largeArcFlag;
    }

    @DOMNameAttribute(name = "largeArcFlag")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.LargeArcFlag", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final void setLargeArcFlag(boolean value)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // A boxed Boolean slot and the name "LargeArcFlag" follow the same read, pass and
        // copy-back order as setAngle.
        Boolean[] values = {largeArcFlag};
        DOMObject.PropertySetter.setValue(this, values, value, "LargeArcFlag");
        largeArcFlag = values[0];
    }

    /**
     * Taken as given by the constructor, with no check for zero or negative values; r2 is stored
     * separately.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.r1")
    private float r1;

    @DOMNameAttribute(name = "r1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.R1", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final float getR1()
    {
        return r1;
    }

    @DOMNameAttribute(name = "r1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.R1", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final void setR1(float value)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // PropertySetter gets the name "R1", and r1 is refreshed from slot 0 afterwards.
        Float[] values = {r1};
        DOMObject.PropertySetter.setValue(this, values, value, "R1");
        r1 = values[0];
    }

    @Internal
    @DocReference(id = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.r2")
    private float r2;

    @DOMNameAttribute(name = "r2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.R2", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final float getR2()
    {
        return r2;
    }

    @DOMNameAttribute(name = "r2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.R2", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final void setR2(float value)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // "R2" is the name handed over; r2 follows slot 0 once the call returns.
        Float[] values = {r2};
        DOMObject.PropertySetter.setValue(this, values, value, "R2");
        r2 = values[0];
    }

    /**
     * Independent of largeArcFlag; each flag has its own field and setter.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.sweepFlag")
    private boolean sweepFlag;

    @DOMNameAttribute(name = "sweepFlag")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.SweepFlag", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final boolean getSweepFlag()
    {
        return sweepFlag;
    }

    @DOMNameAttribute(name = "sweepFlag")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.SweepFlag", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final void setSweepFlag(boolean value)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // The name here is "SweepFlag"; the flag takes the slot's value after the call.
        Boolean[] values = {sweepFlag};
        DOMObject.PropertySetter.setValue(this, values, value, "SweepFlag");
        sweepFlag = values[0];
    }

    @Internal
    @DocReference(id = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.x")
    private float x;

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.X", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final float getX()
    {
        return x;
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.X", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final void setX(float value)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // Passes "X" and reassigns the field from slot 0.
        Float[] values = {x};
        DOMObject.PropertySetter.setValue(this, values, value, "X");
        x = values[0];
    }

    @Internal
    @DocReference(id = "F:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.y")
    private float y;

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.Y", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final float getY()
    {
        return y;
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.Y", origin = "origin", summary = "", remarks = "", example = "", seeAlso = "", fromApi = true)
    public final void setY(float value)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // Passes "Y"; as with every setter here, the field changes only after PropertySetter has
        // returned.
        Float[] values = {y};
        DOMObject.PropertySetter.setValue(this, values, value, "Y");
        y = values[0];
    }

    /**
     * Arguments map in the order x, y, r1, r2, angle, largeArcFlag, sweepFlag. For example, new
     * SVGPathSegArcRel(5, -3, 10, 10, 0, false, true) gives x 5, y -3, r1 10, r2 10, angle 0,
     * largeArcFlag false and sweepFlag true.
     */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.#ctor(float,float,float,float,float,bool,bool)")
    public SVGPathSegArcRel(final float x, final float y, final float r1, final float r2, final float angle, final boolean largeArcFlag, final boolean sweepFlag)
    {
        // The base is given 11 and the lowercase letter "a", where the absolute arc passes 10 and
        // "A".
        super(11, "a");
        // Direct field writes skip the setters, so construction never hits the read-only check or
        // PropertySetter.
        this.x = x;
        this.y = y;
        this.r1 = r1;
        this.r2 = r2;
        this.angle = angle;
        this.largeArcFlag = largeArcFlag;
        this.sweepFlag = sweepFlag;
    }

    /**
     * Already relative, so this instance itself is returned, not a copy; changes made through the
     * result alter this segment.
     */
    @Override
    @Covariant
    @ApiType
    @ApiOverride
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.ToArcRel()")
    public SVGPathSegArcRel toArcRel()
    {
        return this;
    }

    /**
     * Builds a new segment from the seven current values in constructor order, so the two objects
     * share no fields afterwards.
     */
    @Override
    @ApiOverride
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.Paths.SVGPathSegArcRel.Clone()")
    public Object deepClone()
    {
        return new SVGPathSegArcRel(x, y, r1, r2, angle, largeArcFlag, sweepFlag);
    }
}
