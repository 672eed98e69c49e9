/*
 * Defines the target-name property. A class-wide map pairs its five accepted keywords with shared
 * keyword values, and the overridden getters report the name, type tag, default and inheritance
 * flag. Unlike the keyword-property files here, this class extends CssPropertyBase directly. Its
 * getters use no instance fields, so all instances behave alike and hand out one map.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.Keywords;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;

/// Represents the target-name CSS property.
@ApiType
@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.TargetNameProperty")
public class TargetNameProperty extends CssPropertyBase {
    /**
     * The map is built once at class initialization and filled by the static block that follows.
     * Because it is static, it is shared across every instance instead of being rebuilt per
     * object.
     */
    @Internal
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.TargetNameProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);

    static {
        // The entries are registered in the order current, root, parent, new, modal. The default
        // returned further down is the first of these.
        identifiers.put("current", Keywords.current);
        identifiers.put("root", Keywords.root);
        identifiers.put("parent", Keywords.parent);
        // The CSS text new is stored with Keywords.newValue because new is a reserved word in Java
        // and cannot name a field. The string key keeps the CSS spelling.
        identifiers.put("new", Keywords.newValue);
        identifiers.put("modal", Keywords.modal);
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetNameProperty.IsInheritedProperty")
    public boolean isInherited() {
        // This is the one class in this group besides text-anchor that reports true, so its value
        // is flagged as inherited.
        return true;
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetNameProperty.PropertyName")
    public String getPropertyName() {
        return "target-name";
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.TargetNameProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.TargetName;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TargetNameProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // The default, current, is the first keyword put into identifiers, so it is always one of
        // the accepted values.
        return Keywords.current;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.TargetNameProperty.GetIdentifiers()")
    public CssValueMap<CSSValue> getIdentifiers() {
        // This hands back the static map itself, so an edit made by any caller would be seen by
        // every instance.
        return identifiers;
    }
}
