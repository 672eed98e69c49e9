/*
 * Expands the border shorthand. The declared value is split into its units, and the whole unit
 * list is passed with the importance flag to the inherited setValue once for each side's border
 * longhand, in top, right, bottom, left order. Unlike border-color, this code has no count check
 * and no per-side padding. Every side receives the identical list. The remaining overrides report
 * the name, the type constant and that the property is not inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderProperty")
@ApiType
public class BorderProperty extends ShorthandProperty {

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderProperty.PropertyName")
    public String getPropertyName() {
        return "border";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Border;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit value, boolean important) {
        // One list serves all four calls. For border: 1px solid red, each side is handed the same
        // three units 1px, solid and red, so nothing in these arguments differs between sides.
        IGenericList units = AbstractCssLexicalUnit.disband(value);
        setValue(handler, "border-top", units, important);
        setValue(handler, "border-right", units, important);
        setValue(handler, "border-bottom", units, important);
        setValue(handler, "border-left", units, important);
    }
}
