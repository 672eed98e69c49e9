/*
 * Splits a list-style shorthand value into lexical units and hands each unit to one or more of the
 * three longhands: list-style-type, list-style-position and list-style-image. setValues does not
 * hold its own keyword sets. It fetches them from the property managers that the engine holds for
 * those three longhands. Each manager must exist and be of the cast type, or the cast throws. The
 * three unit lists are filled in source order. An image of "none" is added if none was found. Each
 * list is then passed to setLonghandValues.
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
import com.belvovio.merger.internal.c.a.pd.internal.cssutil.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssListPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

import java.util.Iterator;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.ListStyleProperty")
public class ListStyleProperty extends ShorthandProperty
{
    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleProperty.IsInheritedProperty")
    public boolean isInherited()
    {
        // The shorthand itself is not inherited; whether a longhand is inherited is decided by its
        // own manager.
        return false;
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleProperty.PropertyName")
    public String getPropertyName()
    {
        return "list-style";
    }

    @Override
    @PropertyMarker
    @Exported
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.ListStyleProperty.PropertyType")
    public CssPropertyType getPropertyType()
    {
        return CssPropertyType.ListStyle;
    }

    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.ListStyleProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit value, boolean important)
    {
        // Looked up on every call, so keyword routing always matches the sets the longhand
        // managers currently hold.
        CssValueMap<CSSValue> typeIdentifiers
            = ((KeywordProperty)engine.getPropertyManager(CssPropertyType.ListStyleType)).getIdentifiers();
        CssValueMap<CSSValue> positionIdentifiers
            = ((KeywordProperty)engine.getPropertyManager(CssPropertyType.ListStylePosition)).getIdentifiers();
        // Unlike the other two, this map is raw and comes from a CssListPropertyBase rather than a
        // KeywordProperty.
        CssValueMap imageIdentifiers
            = ((CssListPropertyBase)engine.getPropertyManager(CssPropertyType.ListStyleImage)).getIdentifiers();

        List2<LexicalUnit> types = new List2<LexicalUnit>();
        List2<LexicalUnit> positions = new List2<LexicalUnit>();
        List2<LexicalUnit> images = new List2<LexicalUnit>();
        // Records whether "none" has already been taken as a list type. This lets the comment
        // below send a second "none" elsewhere.
        boolean noneFound = false;

        // The iterator is disposed in the finally block, so it is released even when an unexpected
        // unit throws mid-loop.
        Iterator iterator = AbstractCssLexicalUnit.disband(value).iterator();
        try
        {
            while (iterator.hasNext())
            {
                LexicalUnit item = (LexicalUnit)iterator.next();

                switch (item.getLexicalUnitType())
                {
                    case 35:
                    {
                        // Lower-casing makes matching case-insensitive, so "INSIDE" is looked up
                        // as "inside".
                        String v = StringHelper.toLowerCase(item.getStringValue());

                        // A second "none" is no longer a list type; it may belong to position or image.
                        if (("none".equals(v) && noneFound) || typeIdentifiers.get(v) == null)
                        {
                            // Position is tried before image. A keyword that neither map knows is
                            // dropped without error. For "none none", the first "none" goes to
                            // types and the second lands here.
                            if (positionIdentifiers.get(v) != null)
                            {
                                positions.addItem(item);
                            }
                            else if (imageIdentifiers.get(v) != null)
                            {
                                images.addItem(item);
                            }
                        }
                        else
                        {
                            types.addItem(item);

                            if ("none".equals(v))
                            {
                                noneFound = true;
                            }
                        }

                        break;
                    }

                    // Units of types 12 and 51 are copied into all three lists, so each longhand
                    // receives the same unit.
                    case 12:
                    case 51:
                        types.addItem(item);
                        positions.addItem(item);
                        images.addItem(item);
                        break;

                    // These four unit types can only describe the image longhand.
                    case 24:
                    case 36:
                    case 41:
                    case 47:
                        images.addItem(item);
                        break;

                    default:
                        // Any other unit type aborts the whole shorthand, and no longhand is set
                        // from the partly filled lists.
                        throw createUnexpectedUnitException(item.getLexicalUnitType());
                }
            }
        }
        finally
        {
            // Only iterators that implement Disposable are disposed; others are left alone.
            if (TypeCast.is(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        // When nothing was routed to the image, a fresh "none" identifier stands in. Types and
        // positions get no such fill and may be passed empty.
        if (images.size() == 0)
        {
            images.addItem(AbstractCssLexicalUnit.createIdentifier(null, "none"));
        }

        // Longhands are set in a fixed order: type, then position, then image, each with the same
        // important flag.
        setLonghandValues(handler, "list-style-type", types, important);
        setLonghandValues(handler, "list-style-position", positions, important);
        setLonghandValues(handler, "list-style-image", images, important);
    }
}
