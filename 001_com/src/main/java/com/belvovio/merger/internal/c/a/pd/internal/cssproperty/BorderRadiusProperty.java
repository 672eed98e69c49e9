/*
 * Expands the border-radius shorthand into the four corner longhands. setValues flattens the
 * parsed value into a list and splits it at a unit of lexical type 4 into a horizontal list and an
 * optional vertical list. It rejects more than four entries on either side, widens each list that
 * has entries to four with the inherited expandToFourValues helper, and passes one or two units
 * per corner to setPropertyValues. The other members report the fixed name and type id, and that
 * the property is not inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;

import java.util.Iterator;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderRadiusProperty")
public class BorderRadiusProperty extends ShorthandProperty {
    /**
     * Returns false, so border-radius is not inherited from the parent element.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRadiusProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRadiusProperty.PropertyName")
    public String getPropertyName() {
        return "border-radius";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderRadiusProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderRadius;
    }

    /**
     * Writes all four corner longhands through the handler with the same important flag; a value
     * that breaks the split or count rules throws before any longhand is written.
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderRadiusProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit lexicalValue, boolean important) {
        IGenericList<LexicalUnit> horizontal = new GenericList<LexicalUnit>();
        IGenericList<LexicalUnit> vertical = new GenericList<LexicalUnit>();
        IGenericList<LexicalUnit> units = AbstractCssLexicalUnit.toList(lexicalValue);
        // slash points at the list now being filled; it starts on horizontal, so values before any
        // type-4 unit count as horizontal radii.
        IGenericList<LexicalUnit> slash = horizontal;

        // units of type 4 switch from the horizontal to the vertical radii; a second one is an error
        Iterator<LexicalUnit> iterator = units.iterator();
        try {
            while (iterator.hasNext()) {
                LexicalUnit value = iterator.next();
                if (value.getLexicalUnitType() == 4) {
                    if (slash == vertical) {
                        throw createUnexpectedTypeError(value.getLexicalUnitType());
                    }

                    slash = vertical;
                    continue;
                }
                slash.addItem(value);
            }
        } finally {
            // Runs in finally so the iterator is disposed even when a second type-4 unit throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Index 4 is the fifth value, the first one past the limit; for example, five horizontal
        // values put the last of them in the error.
        if (horizontal.size() > 4) {
            throw createUnexpectedValueError(horizontal.get_Item(4));
        }

        if (vertical.size() > 4) {
            throw createUnexpectedValueError(vertical.get_Item(4));
        }

        // The reads of items 0 to 3 below rely on the result holding at least four entries.
        horizontal = expandToFourValues(LexicalUnit.class, horizontal);
        // An empty vertical list means there was no type-4 unit or nothing after it, so the list
        // stays empty and decides which branch runs below.
        if (vertical.size() != 0) {
            vertical = expandToFourValues(LexicalUnit.class, vertical);
        }

        // Corners are filled in the order top-left, top-right, bottom-right, bottom-left, each
        // pairing the horizontal and vertical unit at the same index; for example, with 10px, then
        // a type-4 unit, then 5px, horizontal starts as [10px] and vertical as [5px] before
        // expansion.
        if (vertical.size() != 0) {
            setPropertyValues(handler, "border-top-left-radius", ArrayUtil.fromArray(new LexicalUnit[]{horizontal.get_Item(0), vertical.get_Item(0)}), important);
            setPropertyValues(handler, "border-top-right-radius", ArrayUtil.fromArray(new LexicalUnit[]{horizontal.get_Item(1), vertical.get_Item(1)}), important);
            setPropertyValues(handler, "border-bottom-right-radius", ArrayUtil.fromArray(new LexicalUnit[]{horizontal.get_Item(2), vertical.get_Item(2)}), important);
            setPropertyValues(handler, "border-bottom-left-radius", ArrayUtil.fromArray(new LexicalUnit[]{horizontal.get_Item(3), vertical.get_Item(3)}), important);
        } else {
            // Without vertical values each corner gets a one-element array holding only its
            // horizontal unit.
            setPropertyValues(handler, "border-top-left-radius", ArrayUtil.fromArray(new LexicalUnit[]{horizontal.get_Item(0)}), important);
            setPropertyValues(handler, "border-top-right-radius", ArrayUtil.fromArray(new LexicalUnit[]{horizontal.get_Item(1)}), important);
            setPropertyValues(handler, "border-bottom-right-radius", ArrayUtil.fromArray(new LexicalUnit[]{horizontal.get_Item(2)}), important);
            setPropertyValues(handler, "border-bottom-left-radius", ArrayUtil.fromArray(new LexicalUnit[]{horizontal.get_Item(3)}), important);
        }
    }
}
