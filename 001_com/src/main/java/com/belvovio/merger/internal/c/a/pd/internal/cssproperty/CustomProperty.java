/*
 * Represents a CSS custom property whose name is given per instance instead of being fixed in the
 * class. It is always reported as inherited and typed Custom, and it skips keyword tables
 * entirely. createValue stores whatever lexical unit it is given inside a value list, while
 * getDefaultValue asks the value factory for a value built from an empty string. The name is the
 * only instance state and is fixed at construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.CustomProperty")
public class CustomProperty extends BaseProperty {
    /**
     * Set once by the constructor and returned by getPropertyName, so one instance stands for
     * exactly one custom property name. It is stored as passed, with no checks.
     */
    @InternalMember
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.CustomProperty.name")
    private final String name;

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CustomProperty.IsInheritedProperty")
    public boolean isInheritedProperty() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CustomProperty.PropertyName")
    public String getPropertyName() {
        // Returns the per-instance name, so two instances built with different names report
        // different property names while sharing the Custom type.
        return this.name;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CustomProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Custom;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CustomProperty.#ctor(string)")
    public CustomProperty(String name) {
        this.name = name;
    }

    // The raw lexical unit is kept as-is, wrapped in a one-item value list.
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CustomProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine engine) {
        // Each call builds a fresh list, so values produced by separate calls share no list. The
        // engine argument is not used.
        GenericList list = new GenericList<>();
        list.addItem(new CSSPrimitiveValue(lexicalUnit));
        return new CSSValueList(list);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CustomProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // Built on every call by passing StringHelper.Empty to the factory; this class caches no
        // default value.
        return CSSValueFactory.create(StringHelper.Empty);
    }
}
