/*
 * Holds one float as an SVG DOM number value, defaulting to 0. Reads return the field directly.
 * setValue first checks the read-only state, then routes the new value through the DOM notifier
 * and stores whatever the notifier leaves in its holder. Cloning copies the float into a fresh
 * SVGNumber.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Api;

@Exported
@DOMNameAttribute(name = "SVGNumber")
@Api
@DOMObjectAttribute
@DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "T:Aspose.Html.Dom.Svg.DataTypes.SVGNumber")
public class SVGNumber extends SVGValueType {

    @Internal2
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.value")
    private float value;

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.Value")
    public final float getValue() {
        return value;
    }

    @DOMNameAttribute(name = "value")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.Value")
    public final void setValue(float value) {
        // Checked before the notifier runs, so the error helper is reached while the field still
        // holds its previous value.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // single-element holder through which the notifier hands back the stored value
        Float[] val = {this.value};
        // Boxes the argument with Float.valueOf and names the property "Value", so listeners can
        // tell which property changed.
        DOMObject.Notifier.setValueAndNotify(this, val, Float.valueOf(value), "Value");
        // The field is written from the holder, not from the argument, so it ends up with whatever
        // the notifier left there. Auto-unboxing means a null left in the holder would throw
        // NullPointerException.
        this.value = val[0];
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.#ctor()")
    public SVGNumber() {
        // Delegates with 0.0f, so a number built without an argument starts at zero.
        this(0.0f);
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.#ctor(float)")
    public SVGNumber(float value) {
        this.value = value;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.Clone()")
    public Object deepClone() {
        // A new SVGNumber with the same float; the copy starts with no link to this instance.
        return new SVGNumber(value);
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", since = "", deprecated = "", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.ToString", replacement = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.ToString", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGNumber.ToString()")
    public String toString() {
        // The string comes from the shared object-string helper, given the class name and this
        // instance.
        return ObjectStringHelper.objectToString(SVGNumber.class.getName(), this);
    }

}
