/*
 * Expands the cue shorthand into its two longhands. setValues splits the unit chain into separate
 * units and rejects more than two. It passes the first to cue-before and the second to cue-after
 * through the handler, with the important flag on both. With one unit, both longhands receive that
 * same unit.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.CueProperty")
@ApiType
public class CueProperty extends ShorthandProperty {
    /// <returns>
    /// A bool.
    /// </returns>
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CueProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    /// <returns>
    /// A string.
    /// </returns>
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CueProperty.PropertyName")
    public String getPropertyName() {
        return "cue";
    }

    /// <returns>
    /// A Css.CssPropertyType.
    /// </returns>
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.CueProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.Cue;
    }

    /**
     * Example: "cue: x" disbands to [x], which becomes [x, x], so both longhands get x; "cue: x y"
     * sends x to cue-before and y to cue-after.
     */
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.CueProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit lu, boolean important) {
        IGenericList<LexicalUnit> vals = AbstractCssLexicalUnit.disband(lu);
        // A third unit makes the shorthand invalid, and its text goes into the exception.
        if (vals.size() > 2) {
            throw CSSException.createException(vals.get_Item(2).toString());
        }

        // Copying the single unit fills index 1, so the second setValue call below has a value to
        // read.
        if (vals.size() == 1) {
            vals.addItem(vals.get_Item(0));
        }

        // Sets cue-before, then cue-after, both with the same important flag.
        handler.setValue("cue-before", vals.get_Item(0), important);
        handler.setValue("cue-after", vals.get_Item(1), important);
    }
}
