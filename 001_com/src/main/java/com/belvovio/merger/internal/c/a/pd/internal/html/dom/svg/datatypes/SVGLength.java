/*
 * Holds an SVG length as a single NumericValueFactory value, which carries both the number and its
 * unit code, together with the BrowsingContext used to parse text. The unit type has no field of
 * its own: getUnitType reads it back from the stored value. Every setter follows the same steps.
 * It checks isReadOnly, builds a fresh NumericValueFactory, passes it to
 * DOMObject.PropertyHelper.setField through a one-element array, then copies the array slot back
 * into the field. The numeric setters keep the current unit, while setValueAsString takes both
 * number and unit from a length parsed through the context's ServiceFactory.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.css.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.services.ServiceFactory;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * The annotations register the type under the DOM name SVGLength; the unit constants below run
 * from 0 to 10 and are the codes the constructor hands to NumericValueFactory.create.
 */
@DOMNameAttribute(name = "SVGLength")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "T:Aspose.Html.Dom.Svg.DataTypes.SVGLength")
public class SVGLength extends SVGValueType {
    /**
     * Each unit code is passed unchanged into NumericValueFactory.create as the unit of the stored
     * value, so these numbers must match what that factory expects.
     */
    @DOMNameAttribute("SVG_LENGTHTYPE_CM")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_CM")
    public static final int SVG_LENGTHTYPE_CM = 6;
    @DOMNameAttribute("SVG_LENGTHTYPE_EMS")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_EMS")
    public static final int SVG_LENGTHTYPE_EMS = 3;
    @DOMNameAttribute("SVG_LENGTHTYPE_EXS")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_EXS")
    public static final int SVG_LENGTHTYPE_EXS = 4;
    @DOMNameAttribute("SVG_LENGTHTYPE_IN")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_IN")
    public static final int SVG_LENGTHTYPE_IN = 8;
    @DOMNameAttribute("SVG_LENGTHTYPE_MM")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_MM")
    public static final int SVG_LENGTHTYPE_MM = 7;
    @DOMNameAttribute("SVG_LENGTHTYPE_NUMBER")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_NUMBER")
    public static final int SVG_LENGTHTYPE_NUMBER = 1;
    @DOMNameAttribute("SVG_LENGTHTYPE_PC")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_PC")
    public static final int SVG_LENGTHTYPE_PC = 10;
    @DOMNameAttribute("SVG_LENGTHTYPE_PERCENTAGE")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_PERCENTAGE")
    public static final int SVG_LENGTHTYPE_PERCENTAGE = 2;
    @DOMNameAttribute("SVG_LENGTHTYPE_PT")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_PT")
    public static final int SVG_LENGTHTYPE_PT = 9;
    @DOMNameAttribute("SVG_LENGTHTYPE_PX")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_PX")
    public static final int SVG_LENGTHTYPE_PX = 5;
    /**
     * Code 0 marks an unknown unit; the one-argument constructor does not use it and picks 1
     * (SVG_LENGTHTYPE_NUMBER) instead.
     */
    @DOMNameAttribute("SVG_LENGTHTYPE_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.SVG_LENGTHTYPE_UNKNOWN")
    public static final int SVG_LENGTHTYPE_UNKNOWN = 0;

    /**
     * Set once by the constructor and used only to parse strings in setValueAsString and to pass
     * on to clones in deepClone.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.context")
    private BrowsingContext context;
    /**
     * Holds both the number and its unit code; each setter replaces the whole object rather than
     * changing it in place.
     */
    @Internal2
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGLength.value")
    private NumericValueFactory value;

    @DOMNameAttribute(name = "unitType")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGLength.UnitType")
    public final int getUnitType() {
        // Derived from the stored value, so it changes only when a constructor or setter installs
        // a value that has another unit.
        return value.getPrimitiveType();
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGLength.Value")
    public final float getValue() {
        // Asks for the number in the value's own unit, so no conversion happens: a length built as
        // (2.5, SVG_LENGTHTYPE_MM) returns 2.5, not a pixel count.
        return value.getFloatValue(getUnitType());
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGLength.Value")
    public final void setValue(float newValue) {
        // Read-only lengths are sent to ExceptionHelper before any new value is built.
        if(isReadOnly()){
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Single-element array lets the helper replace the stored value.
        NumericValueFactory[] valueRef = {value};
        // The new value keeps the current unit: a 5 px length set to 12 becomes 12 px.
        DOMObject.PropertyHelper.setField(this, valueRef, NumericValueFactory.create(newValue, getUnitType()), "Value");
        // Read the slot back so the field holds whatever setField left there.
        value = valueRef[0];
    }

    @DOMNameAttribute(name = "valueAsString")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ValueAsString")
    public final String getValueAsString() {
        // Serialisation is delegated to the stored value's CSS text, which includes its unit.
        return value.getCSSText();
    }

    @DOMNameAttribute(name = "valueAsString")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ValueAsString")
    public final void setValueAsString(String text) {
        if(isReadOnly()){
            ExceptionHelper.throwNoModificationAllowedError();
        }
        // Parses the text by asking the context's ServiceFactory for the factory registered under
        // this class name and casting the result to SVGLength; a null context fails here, before
        // the field changes.
        SVGLength length =  (SVGLength) (context.getService(ServiceFactory.class).getFactory(SVGLength.class.getName()))
                .create(context, text);
        NumericValueFactory[] valueRef = {value};
        // Both number and unit come from the parsed length, so unlike setValue this can change the
        // unit type: if the text parses to unit 6 (cm), getUnitType reports 6 afterwards.
        DOMObject.PropertyHelper.setField(this, valueRef, NumericValueFactory.create(length.getValue(), length.getUnitType()), "ValueAsString");
        value = valueRef[0];
    }

    @DOMNameAttribute(name = "valueInSpecifiedUnits")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ValueInSpecifiedUnits")
    public final float getValueInSpecifiedUnits() {
        // This is the same computation as getValue, so the two getters always return the same
        // number.
        return value.getFloatValue(getUnitType());
    }

    @DOMNameAttribute(name = "valueInSpecifiedUnits")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, matchKind = "origin", note = "", signaturePattern = "", shortName = "", truncatedName = "", memberId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ValueInSpecifiedUnits")
    public final void setValueInSpecifiedUnits(float newValue) {
        if(isReadOnly()){
            ExceptionHelper.throwNoModificationAllowedError();
        }
        NumericValueFactory[] valueRef = {value};
        // Only the number changes; the unit is copied from the current value, as in setValue.
        DOMObject.PropertyHelper.setField(this, valueRef, NumericValueFactory.create(newValue, getUnitType()), "ValueInSpecifiedUnits");
        value = valueRef[0];
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.#ctor(BrowsingContext)")
    public SVGLength(BrowsingContext context) {
        // Defaults to the number 0 with unit code 1 (SVG_LENGTHTYPE_NUMBER).
        this(context, 0, 1);
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.#ctor(BrowsingContext,float,ushort)")
    public SVGLength(BrowsingContext context, float value, int unitType) {
        this.context = context;
        // Number and unit are packed into one value here; unitType is not checked against the
        // constants above.
        this.value = NumericValueFactory.create(value, unitType);
    }

    @ApiType
    @ApiOverride
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.Clone()")
    @Override
    public Object deepClone() {
        // Copies the number and unit into a new object that shares the same context, so setting
        // values on the clone leaves this length unchanged.
        return new SVGLength(context, getValue(), getUnitType());
    }

    @Api
    @DOMNameAttribute(name = "convertToSpecifiedUnits")
    @Exported
    @DocReference(enabled = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "",
            signaturePattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ConvertToSpecifiedUnits(#1)",
            shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ConvertToSpecifiedUnits",
            truncatedName = "", memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ConvertToSpecifiedUnits(ushort)" )
    public final void convertToSpecifiedUnits(int unitType) {
        // Does nothing.
    }

    @Api
    @DOMNameAttribute(name = "newValueSpecifiedUnits")
    @Exported
    @DocReference(enabled = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "",
            signaturePattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.NewValueSpecifiedUnits(#2)",
            shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.NewValueSpecifiedUnits",
            truncatedName = "", memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.NewValueSpecifiedUnits(ushort,float)" )
    public final void newValueSpecifiedUnits(int unitType, float value) {
        // Does nothing.
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(enabled = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "",
            signaturePattern = "",
            shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ToString",
            truncatedName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ToString",
            memberId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGLength.ToString()" )
    public String toString() {
        // Formatting is left to ObjectStringHelper, keyed by this class's full name.
        return ObjectStringHelper.format(SVGLength.class.getName(), this);
    }
}
