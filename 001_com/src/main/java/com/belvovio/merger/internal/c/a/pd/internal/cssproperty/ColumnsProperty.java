/*
 * Expands the 'columns' shorthand into its 'column-width' and 'column-count' longhands. A lone
 * lexical unit is routed by its unit type alone. A list of units takes two passes over the
 * disbanded list. The first pass files integers as counts and unit types 14 to 23 as widths, and
 * validates identifiers. The second pass gives each identifier to width once a count is present,
 * or to count otherwise. The identifier maps used for validation come from the column-count and
 * column-width property managers registered in the engine.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.util.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

import java.util.Iterator;

/// <summary>
/// Provides information about 'columns' CSS property.
/// </summary>
@DocReference(lf = "T:Aspose.Html.Dom.Css.Engine.Property.ColumnsProperty")
@ApiType
public class ColumnsProperty extends ShorthandProperty {
    /// <summary>
    /// Gets the flag indicating, that the property is inherit or not.
    /// </summary>


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnsProperty.IsInheritedProperty")


    public boolean isInheritedProperty() {
        return false;
    }

    /// <summary>
    /// Gets the name of the property.
    /// </summary>


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnsProperty.PropertyName")


    public String getPropertyName() {
        return "columns";
    }

    /// <summary>
    /// Gets the CSS property type.
    /// </summary>


    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(lf = "P:Aspose.Html.Dom.Css.Engine.Property.ColumnsProperty.PropertyType")


    public CssPropertyType getPropertyType() {
        return CssPropertyType.Columns;
    }

    /// <summary>
    /// Attempts to set CSS values.
    /// <param name="engine">The style engine.</param>
    /// <param name="handler">The property handler.</param>
    /// <param name="value">The property lexical unit.</param>
    /// <param name="mode">The mode.</param>
    /// </summary>

    @Override
    @ApiOverride
    @Exported
    @DocReference(lf = "M:Aspose.Html.Dom.Css.Engine.Property.ColumnsProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")


    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit value, boolean mode) {
        // With no following unit the value is a single token, and its longhand is chosen by unit
        // type only. A lone identifier, or any type other than 12, 13 or 51, goes to column-width
        // and is not checked against the identifier maps in this branch.
        if (value.getNextLexicalUnit() == null) {
            // unit types 12 and 51 apply to both longhands
            if ((value.getLexicalUnitType() == 12) || (value.getLexicalUnitType() == 51)) {
                setValue(handler, "column-count", value, mode);
                setValue(handler, "column-width", value, mode);
            } else if (value.getLexicalUnitType() == 13)
                setValue(handler, "column-count", value, mode);
            else setValue(handler, "column-width", value, mode);
        } else {
            // An identifier is accepted when either longhand's map knows it. The managers are cast
            // to their concrete property classes to reach those maps.
            CssValueMap<CSSValue> ccIdentifiers = ((ColumnCountProperty)engine.getPropertyManager( CssPropertyType.ColumnCount)).getIdentifiers();
            CssValueMap<CSSValue> cvIdentifiers = ((ColumnWidthProperty)engine.getPropertyManager( CssPropertyType.ColumnWidth)).getIdentifiers();
            List2<LexicalUnit> ccValues = new List2<LexicalUnit>();
            List2<LexicalUnit> cvValues = new List2<LexicalUnit>();
            // The units are disbanded into a list so they can be walked twice, since identifiers
            // can only be placed after every integer has been seen.
            IGenericList<LexicalUnit> ls = AbstractCssLexicalUnit.disband(value);
            Iterator<LexicalUnit> enumerator = ls.iterator();
            try {
                while (enumerator.hasNext()) {
                    LexicalUnit v = enumerator.next();
                    switch (v.getLexicalUnitType()) {
                        case 13: // integer: column count
                            ccValues.addItem(v);
                            break;
                        case 35: // identifier: assigned in the second pass
                            // The lookup uses the normalized name, and an identifier unknown to
                            // both maps rejects the whole value.
                            if ( (ccIdentifiers.get(StringHelper.normalize(v.getStringValue())) == null) && (cvIdentifiers.get(StringHelper.normalize(v.getStringValue())) == null) )
                                throw invalidUnit(v.getLexicalUnitType());
                            break;
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            cvValues.addItem(v);
                            break;
                        default:
                            throw invalidUnit(v.getLexicalUnitType());
                    }
                }
            }
            finally {
                // In both passes the iterator is disposed only when it implements Disposable.
                if (TypeCast.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable) enumerator).dispose();
            }
            // A fresh iterator is taken because the first one is exhausted.
            enumerator = ls.iterator();
            try {
                while (enumerator.hasNext()) {
                    LexicalUnit v = enumerator.next();
                    if (v.getLexicalUnitType() == 35) {
                        // For 'auto auto' there is no integer, so the first identifier becomes the
                        // count and the second, now seeing a count, becomes the width. For '3
                        // auto', auto goes to width; for '10em auto', auto goes to count because
                        // no count exists yet.
                        if (ccValues.size() > 0)
                            cvValues.addItem(v);
                        else
                            ccValues.addItem(v);
                    }
                }
            }
            finally {
                if (TypeCast.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable) enumerator).dispose();
            }
            // Each longhand takes at most one unit, so '2 3', '10em 20em' or '3 auto auto' fail.
            // The error reports the type of the first unit of the whole value, not the offending
            // one.
            if (cvValues.size() > 1 || ccValues.size() > 1)
                throw invalidUnit(value.getLexicalUnitType());
            // After the check both lists hold exactly one unit, because at least two units were
            // present and each unit landed in exactly one list. Width is set before count.
            setValue(handler, "column-width", cvValues, mode);
            setValue(handler, "column-count", ccValues, mode);
        }
    }

}
