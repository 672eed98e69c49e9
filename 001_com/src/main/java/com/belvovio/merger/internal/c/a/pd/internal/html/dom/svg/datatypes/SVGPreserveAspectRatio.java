/*
 * Stores two integer codes for an SVG preserveAspectRatio value. One code is an alignment from 0
 * to 10; the other is a meet-or-slice choice from 0 to 2. The public constants name those codes.
 * Both setters first check whether the object is read-only, then skip unknown or too-large codes.
 * They then pass the current value, boxed in a one-element array, to the shared
 * DOMObject.attributeSetter together with the new value and a property name, and copy back
 * whatever that call leaves in the array. The constructor and deepClone write the fields directly,
 * so neither applies the setters' checks.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.util.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * An interface definition for SVGPreserveAspectRatio.
 */

@DOMNameAttribute(
        name = "SVGPreserveAspectRatio"
)
@Api
@DOMObjectAttribute
@Exported
@DocReference(verified = true, origin = "origin", comment = "", overload = "",
        signature = "", alias = "", reference = "T:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio")
public class SVGPreserveAspectRatio extends SVGValueType {


    /**
     * The meet-or-slice codes belong to a separate field from the alignment codes, so MEET and
     * PRESERVEASPECTRATIO_NONE share the value 1 without conflict.
     */
    @DOMNameAttribute("SVG_MEETORSLICE_MEET")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_MEETORSLICE_MEET")
    public static final int SVG_MEETORSLICE_MEET = 1;
    @DOMNameAttribute("SVG_MEETORSLICE_SLICE")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_MEETORSLICE_SLICE")
    public static final int SVG_MEETORSLICE_SLICE = 2;
    /**
     * Zero is the unknown code; setMeetOrSlice ignores it instead of storing it.
     */
    @DOMNameAttribute("SVG_MEETORSLICE_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_MEETORSLICE_UNKNOWN")
    public static final int SVG_MEETORSLICE_UNKNOWN = 0;
    /**
     * NONE is 1, one below the nine combined x/y codes that start at 2.
     */
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_NONE")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_NONE")
    public static final int SVG_PRESERVEASPECTRATIO_NONE = 1;
    /**
     * setAlign ignores a value of zero, so this code can only reach the field through the
     * constructor.
     */
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_UNKNOWN")
    public static final int SVG_PRESERVEASPECTRATIO_UNKNOWN = 0;
    /**
     * This is the highest alignment code and serves as the upper bound in setAlign's range test;
     * 11 and above are ignored.
     */
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMAXYMAX")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMAXYMAX")
    public static final int SVG_PRESERVEASPECTRATIO_XMAXYMAX = 10;
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMAXYMID")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMAXYMID")
    public static final int SVG_PRESERVEASPECTRATIO_XMAXYMID = 7;
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMAXYMIN")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMAXYMIN")
    public static final int SVG_PRESERVEASPECTRATIO_XMAXYMIN = 4;
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMIDYMAX")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMIDYMAX")
    public static final int SVG_PRESERVEASPECTRATIO_XMIDYMAX = 9;
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMIDYMID")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMIDYMID")
    public static final int SVG_PRESERVEASPECTRATIO_XMIDYMID = 6;
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMIDYMIN")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMIDYMIN")
    public static final int SVG_PRESERVEASPECTRATIO_XMIDYMIN = 3;
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMINYMAX")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMINYMAX")
    public static final int SVG_PRESERVEASPECTRATIO_XMINYMAX = 8;
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMINYMID")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMINYMID")
    public static final int SVG_PRESERVEASPECTRATIO_XMINYMID = 5;
    /**
     * The nine x/y codes follow 2 + xIndex + 3 * yIndex, with min, mid and max as 0, 1 and 2. For
     * example, xMaxYMid is 2 + 2 + 3 = 7 and xMinYMax is 2 + 0 + 6 = 8.
     */
    @DOMNameAttribute("SVG_PRESERVEASPECTRATIO_XMINYMIN")
    @Api
    @Documented
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.SVG_PRESERVEASPECTRATIO_XMINYMIN")
    public static final int SVG_PRESERVEASPECTRATIO_XMINYMIN = 2;
    /**
     * Alignment code, 0 to 10 when set through setAlign; the constructor may store any int.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.align")
    private int align;
    /**
     * Meet-or-slice code, 0 to 2 when set through setMeetOrSlice; the constructor may store any
     * int.
     */
    @Internal2
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.meetOrSlice")
    private int meetOrSlice;

    /**
     * Align.
     */
    @DOMNameAttribute(
            name = "align"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.Align")
    public final int getAlign() {
        return align;
    }

    /**
     * Align.
     */
    @DOMNameAttribute(
            name = "align"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.Align")
    public final void setAlign(int value) {
        // The read-only test comes before the range test, so a read-only object reaches the error
        // path even for a value that would later be ignored.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Unknown and out-of-range values are silently ignored.
        if (value == SVG_PRESERVEASPECTRATIO_UNKNOWN || (value & 0xffff) > SVG_PRESERVEASPECTRATIO_XMAXYMAX)
            return;

        // Only the low 16 bits of value are range-checked, so -1 masks to 65535, exceeds 10 and is
        // ignored, while 7 passes through.
        Integer[] px = {align};
        DOMObject.attributeSetter.setValue(this, px, value, "Align");
        // The field takes whatever the setter call leaves in the array, so after the call it may
        // differ from the value passed in.
        align = px[0];
    }

    /**
     * MeetOrSlice.
     */
    @DOMNameAttribute(
            name = "meetOrSlice"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.MeetOrSlice")
    public final int getMeetOrSlice() {
        // Returns the stored code as is; nothing maps it to a name.
        return meetOrSlice;
    }

    /**
     * MeetOrSlice.
     */
    @DOMNameAttribute(
            name = "meetOrSlice"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(verified = true, origin = "origin", comment = "", overload = "",
            signature = "", alias = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.MeetOrSlice")
    public final void setMeetOrSlice(int value) {
        // As in setAlign, the read-only test runs before the value is checked, so the error path
        // is reached first.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Unknown and out-of-range values are silently ignored.
        if (value == SVG_MEETORSLICE_UNKNOWN || (value & 0xffff) > SVG_MEETORSLICE_SLICE)
            return;

        // A value of 1 or 2 gets here; 0 and anything whose low 16 bits exceed 2 (3, for example)
        // returned above.
        Integer[] px = {meetOrSlice};
        DOMObject.attributeSetter.setValue(this, px, value, "MeetOrSlice");
        // As with align, the stored value is whatever the shared setter leaves in the one-element
        // array.
        meetOrSlice = px[0];
    }

    /**
     * Initialize new instance of class.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.#ctor(ushort,ushort)")
    public SVGPreserveAspectRatio(
            int align,
            int meetOrSlice
    ) {
        // No range or read-only checks happen here, so codes that the setters would ignore, such
        // as 0 or 11, can be stored at construction.
        this.align = align;
        this.meetOrSlice = meetOrSlice;
    }

    /**
     * The copy is made through the constructor, so the setters' checks are bypassed and the copy
     * holds exactly the same two codes.
     */
    @ApiType
    @ApiOverride
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.Clone()")
    @Override
    public Object deepClone() {
        return new SVGPreserveAspectRatio(this.align, this.meetOrSlice);
    }

    /**
     * Return string with current attribute.
     *
     * @return String which contains the current attribute.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(verified = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams",
            comment = "", overload = "", signature = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.ToString",
            alias = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.ToString", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGPreserveAspectRatio.ToString()")
    public String toString() {
        // The class literal is fixed, so a subclass instance is still described under this class
        // name.
        return ObjectStringHelper.objectToString(SVGPreserveAspectRatio.class.getName(), this);
    }
}
