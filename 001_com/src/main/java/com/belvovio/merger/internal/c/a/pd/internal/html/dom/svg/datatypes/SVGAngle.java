/*
 * Holds an angle as a float plus a unit code (unknown, unspecified, degrees, radians or grads) for
 * SVG DOM attributes, and exposes it as number, unit and text. Every setter first checks the
 * read-only flag, then routes the new value through DOMObject.PropertyHelper.setProperty with a
 * one-element holder array and stores whatever the holder then contains. Text input is parsed by a
 * parser looked up through the stored BrowsingContext's ServiceFactory. Text output joins the
 * formatted number with a suffix taken from the static Units table, indexed by the unit code.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.FormatProvider;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.markers.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.services.ServiceFactory;
import com.belvovio.merger.internal.c.a.pd.internal.strings.ObjectStringHelper;

/**
 * Instances keep the value in whatever unit they were given; the getters shown return the stored
 * float without any conversion between units.
 */
@DOMNameAttribute(name = "SVGAngle")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
        truncatedName = "", memberId = "T:Aspose.Html.Dom.Svg.DataTypes.SVGAngle")
public class SVGAngle extends SVGValueType {
    /**
     * The unit codes 0 to 4 double as indexes into Units, so their numeric values and the table's
     * order must change together.
     */
    @DOMNameAttribute("SVG_ANGLETYPE_DEG")
    @Api
    @Documented
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.SVG_ANGLETYPE_DEG")
    public static final int SVG_ANGLETYPE_DEG = 2;

    @DOMNameAttribute("SVG_ANGLETYPE_GRAD")
    @Api
    @Documented
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.SVG_ANGLETYPE_GRAD")
    public static final int SVG_ANGLETYPE_GRAD = 4;

    @DOMNameAttribute("SVG_ANGLETYPE_RAD")
    @Api
    @Documented
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.SVG_ANGLETYPE_RAD")
    public static final int SVG_ANGLETYPE_RAD = 3;

    @DOMNameAttribute("SVG_ANGLETYPE_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.SVG_ANGLETYPE_UNKNOWN")
    public static final int SVG_ANGLETYPE_UNKNOWN = 0;

    @DOMNameAttribute("SVG_ANGLETYPE_UNSPECIFIED")
    @Api
    @Documented
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.SVG_ANGLETYPE_UNSPECIFIED")
    public static final int SVG_ANGLETYPE_UNSPECIFIED = 1;

    /**
     * Index 0 and 1 (unknown, unspecified) map to StringHelper.Empty; indexes 2, 3 and 4 map to
     * deg, rad and grad, matching the constants above.
     */
    @Constant
    @Static
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.Units")
    private static final String[] Units = new String[]{StringHelper.Empty, StringHelper.Empty, "deg", "rad", "grad"};

    /**
     * Needed by setValueAsString to reach the ServiceFactory; copied as the same reference into
     * clones.
     */
    @Internal
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.context")
    private BrowsingContext context;

    /**
     * Expected to hold one of the SVG_ANGLETYPE_* codes; the constructor stores any int without
     * checking it.
     */
    @Internal
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.unitType")
    private int unitType;

    @Internal
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.value")
    private float value;

    @DOMNameAttribute(name = "unitType")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.UnitType")
    public final int getUnitType() {
        return this.unitType;
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.Value")
    public final float getValue() {
        return this.value;
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.Value")
    public final void setValue(float newValue) {
        if (this.isReadOnly())
            ExceptionHelper.throwNoModificationAllowedError();
        // The holder array lets setProperty see the old value and replace it; the field is then
        // read back from slot 0, so the stored value is whatever setProperty leaves there.
        Float[] ref = new Float[]{this.value};
        DOMObject.PropertyHelper.setProperty(this, ref, Float.valueOf(newValue), "Value");
        this.value = ref[0];
    }

    @DOMNameAttribute(name = "valueAsString")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ValueAsString")
    public final String getValueAsString() {
        // Example: value 90 with unitType 2 gives the formatted 90 followed by deg; with unitType
        // 1 the suffix is StringHelper.Empty. The mask keeps the low 16 bits, so a code outside 0
        // to 4 after masking makes the array access throw ArrayIndexOutOfBoundsException.
        return StringHelper.concat(new String[]{FloatHelper.format(this.value, FormatProvider.Default),
                Units[this.unitType & 0xffff]});
    }

    @DOMNameAttribute(name = "valueAsString")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ValueAsString")
    public final void setValueAsString(String value) {
        // The read-only check runs before parsing, so a read-only angle never calls the parser.
        if (this.isReadOnly())
            ExceptionHelper.throwNoModificationAllowedError();
        // The input text is parsed into a temporary SVGAngle by the parser registered under this
        // class's name, and only its unit and value are copied over; the temporary object itself
        // is discarded.
        SVGAngle angle = (SVGAngle) this.context.getService(ServiceFactory.class).getParser(SVGAngle.class.getName()).parse(this.context, value);
        // The unit is applied before the value, each through its own setProperty call named
        // UnitType and Value; if the value step fails, the unit has already been replaced.
        Integer[] ref = new Integer[]{this.unitType};
        DOMObject.PropertyHelper.setProperty(this, ref, Integer.valueOf(angle.getUnitType()), "UnitType");
        this.unitType = ref[0];
        Float[] ref2 = new Float[]{this.value};
        DOMObject.PropertyHelper.setProperty(this, ref2, Float.valueOf(angle.getValue()), "Value");
        this.value = ref2[0];
    }

    @DOMNameAttribute(name = "valueInSpecifiedUnits")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ValueInSpecifiedUnits")
    public final float getValueInSpecifiedUnits() {
        // Returns the same field as getValue, in the unit given by getUnitType.
        return this.value;
    }

    @DOMNameAttribute(name = "valueInSpecifiedUnits")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", sourceName = "", orderedName = "", nameWithoutParams = "",
            truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ValueInSpecifiedUnits")
    public final void setValueInSpecifiedUnits(float value) {
        // Unlike newValueSpecifiedUnits, this setter leaves unitType unchanged, so only the number
        // is replaced and it is read in the current unit.
        if (this.isReadOnly())
            ExceptionHelper.throwNoModificationAllowedError();
        Float[] ref = new Float[]{this.value};
        DOMObject.PropertyHelper.setProperty(this, ref, Float.valueOf(value), "Value");
        this.value = ref[0];
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.#ctor(BrowsingContext)")
    public SVGAngle(BrowsingContext context) {
        // A new angle starts at 0 with code 1 (unspecified), which renders as the formatted 0
        // followed by StringHelper.Empty.
        this(context, 0.0f, 1);
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.#ctor(BrowsingContext,float,ushort)")
    public SVGAngle(BrowsingContext context, float value, int unitType) {
        // No range check is made here, so callers must pass a unit code that indexes Units for
        // getValueAsString to work.
        this.context = context;
        this.value = value;
        this.unitType = unitType;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.Clone()")
    public Object deepClone() {
        // The clone shares the context reference but copies value and unitType, so later changes
        // to one angle do not touch the other.
        return new SVGAngle(this.context, this.value, this.unitType);
    }

    @DOMNameAttribute(name = "convertToSpecifiedUnits")
    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", sourceName = "", orderedName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ConvertToSpecifiedUnits(#1)",
            nameWithoutParams = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ConvertToSpecifiedUnits", truncatedName = "", memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ConvertToSpecifiedUnits(ushort)")
    public final void convertToSpecifiedUnits(int unitType) {
    }

    @DOMNameAttribute(name = "newValueSpecifiedUnits")
    @Api
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", sourceName = "", orderedName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.NewValueSpecifiedUnits(#2)",
            nameWithoutParams = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.NewValueSpecifiedUnits", truncatedName = "", memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.NewValueSpecifiedUnits(ushort,float)")
    public final void newValueSpecifiedUnits(int unitType, float valueInSpecifiedUnits) {
        // Codes 1, 2, 3 and 4 are accepted; code 0 (unknown) and any other number fall through to
        // the default branch.
        switch (unitType) {
            case SVG_ANGLETYPE_UNSPECIFIED:
            case SVG_ANGLETYPE_DEG:
            case SVG_ANGLETYPE_GRAD:
                // Going through the setter applies the read-only check and the setProperty hook
                // before the fields are written directly below.
                this.setValueInSpecifiedUnits(valueInSpecifiedUnits);
                // The field is also written directly after the setter, so it ends up equal to the
                // argument whatever setProperty left in the holder.
                this.value = valueInSpecifiedUnits;
                this.unitType = unitType;
                break;
            case SVG_ANGLETYPE_RAD:
                // For radians only the setter writes the value; the direct field write seen in the
                // branch above is not repeated here, so the stored value is the one left by
                // setProperty.
                this.setValueInSpecifiedUnits(valueInSpecifiedUnits);
                this.unitType = unitType;
                break;
            default:
                // Reached for example with unitType 0 or 5; unitType and value are left untouched
                // on this path.
                ExceptionHelper.throwNotSupportedError();
                break;
        }
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(mapped = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", sourceName = "", orderedName = "",
            nameWithoutParams = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ToString", truncatedName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ToString", memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGAngle.ToString()")
    public String toString() {
        // The text is built by ObjectStringHelper from the class name and this instance, not from
        // getValueAsString.
        return ObjectStringHelper.format(SVGAngle.class.getName(), this);
    }
}
