/*
 * Splits one border-image shorthand declaration into values for five sub-properties. setValues
 * first reads the keyword tables of the source, slice, width and repeat managers from the engine.
 * It then walks the declaration's tokens once and sorts each token into one of five lists by its
 * lexical unit type, its position, or a keyword lookup. After the walk it hands the lists to
 * setSubPropertyValue in the order source, slice, width, outset, repeat, passing the same flag
 * each time. A token it cannot place ends parsing with the exception from createException before
 * any sub-property is set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.BorderImageProperty")
public class BorderImageProperty extends ShorthandProperty
{
    /**
     * Returns false, while the slice longhand in this document returns true.
     */
    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageProperty.IsInheritedProperty")
    public boolean isInherited() {
        return false;
    }
    
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageProperty.PropertyName")
    public String getPropertyName() {
        return "border-image";
    }
    
    @Override
    @Exported
    @PropertyMarker
    @ApiOverride
    @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.BorderImageProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.BorderImage;
    }
    
    /**
     * The flag b is not read here; it is passed unchanged to each of the five setSubPropertyValue
     * calls at the end.
     */
    @Override
    @Exported
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.BorderImageProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
    public void setValues(final CSSEngine cssEngine, final PropertyHandler propertyHandler, final LexicalUnit lexicalUnit, final boolean b) {
        // Keyword tables come from the managers the engine holds for each sub-property. A cast
        // fails with ClassCastException if the engine returns a manager of another class. No table
        // is read for outset, so an identifier can never land in the outset list.
        final CssValueMap identifiers = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.BorderImageSource)).getIdentifiers();
        final CssValueMap identifiers2 = ((CssPropertyBase2)cssEngine.getPropertyManager(CssPropertyType.BorderImageSlice)).getIdentifiers();
        final CssValueMap identifiers3 = ((CssPropertyBase2)cssEngine.getPropertyManager(CssPropertyType.BorderImageWidth)).getIdentifiers();
        final CssValueMap identifiers4 = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.BorderImageRepeat)).getIdentifiers();
        // One target list per sub-property: list is source, list2 slice, list3 width, list4 outset
        // and list5 repeat, matching the setter calls after the loop.
        final List2 list = new List2<>();
        final List2 list2 = new List2<>();
        final List2 list3 = new List2<>();
        final List2 list4 = new List2<>();
        final List2 list5 = new List2<>();
        // One-based position of the current outer token. It rises once per loop pass, so the extra
        // token consumed in case 4 does not advance it.
        int n = 1;
        final ElementEnumerator iterator = AbstractCssLexicalUnit.disband(lexicalUnit).iterator();
        while (iterator.hasNext()) {
            final LexicalUnit lexicalUnit2 = (LexicalUnit) iterator.next();
            switch (lexicalUnit2.getLexicalUnitType()) {
                // Tokens of these two types are copied into all five lists, so every sub-property
                // receives them whatever their position.
                case 12:
                case 51:
                    list.addItem(lexicalUnit2);
                    list2.addItem(lexicalUnit2);
                    list3.addItem(lexicalUnit2);
                    list4.addItem(lexicalUnit2);
                    list5.addItem(lexicalUnit2);
                    break;
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    // The position of the token decides which sub-property it belongs to.
                    if (n == 2) {
                        // Example: a first token of type 24 followed by three tokens of types 13
                        // to 23 gives n = 2, 3 and 4, so those three go to slice, width and outset
                        // in turn.
                        list2.addItem(lexicalUnit2);
                        break;
                    }
                    if (n == 3) {
                        list3.addItem(lexicalUnit2);
                        break;
                    }
                    if (n == 4) {
                        list4.addItem(lexicalUnit2);
                        break;
                    }
                    // At position 1, or from position 5 on, such a token joins no list and the
                    // loop moves on without error.
                    break;
                }
                case 4: {
                    // The token that follows goes to border-image-width.
                    if (!iterator.hasNext()) {
                        // A type-4 token with nothing after it is rejected.
                        throw createException(lexicalUnit2.getLexicalUnitType());
                    }
                    // The next token is consumed here, so the outer loop never sees it. Only types
                    // 13 to 23 are accepted; anything else throws.
                    final LexicalUnit lexicalUnit3 = (LexicalUnit) iterator.next();
                    switch (lexicalUnit3.getLexicalUnitType()) {
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23: {
                            list3.addItem(lexicalUnit3);
                            break;
                        }
                        default: {
                            throw createException(lexicalUnit3.getLexicalUnitType());
                        }
                    }
                    break;
                }
                // Types 24 and 27 go only to the source list, at any position.
                case 24: {
                    list.addItem(lexicalUnit2);
                    break;
                }
                case 27: {
                    list.addItem(lexicalUnit2);
                    break;
                }
                case 35: {
                    // Identifiers are matched against the keywords of each sub-property.
                    final String toLowerCase = StringHelper.toLowerCase(lexicalUnit2.getStringValue());
                    if (identifiers.get(toLowerCase) != null) {
                        list.addItem(lexicalUnit2);
                        break;
                    }
                    if (identifiers2.get(toLowerCase) != null) {
                        list2.addItem(lexicalUnit2);
                        break;
                    }
                    if (identifiers3.get(toLowerCase) != null) {
                        list3.addItem(lexicalUnit2);
                        break;
                    }
                    if (identifiers4.get(toLowerCase) != null) {
                        // A repeat keyword goes to list5, the repeat list; list4 is the outset
                        // list.
                        list5.addItem(lexicalUnit2);
                        break;
                    }
                    // An identifier unknown to all four tables aborts the whole declaration.
                    throw createException(lexicalUnit2.getLexicalUnitType());
                }
                // Every other lexical unit type is rejected the same way.
                default: {
                    throw createException(lexicalUnit2.getLexicalUnitType());
                }
            }
            ++n;
        }
        // All five setters run even when their list is empty. Each receives the list built above
        // together with the caller's flag.
        this.setSubPropertyValue(propertyHandler, "border-image-source", list, b);
        this.setSubPropertyValue(propertyHandler, "border-image-slice", list2, b);
        this.setSubPropertyValue(propertyHandler, "border-image-width", list3, b);
        this.setSubPropertyValue(propertyHandler, "border-image-outset", list4, b);
        this.setSubPropertyValue(propertyHandler, "border-image-repeat", list5, b);
    }
}
