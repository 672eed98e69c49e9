/*
 * Expands the text-decoration shorthand into its color, style and line longhands. setValues asks
 * the engine for each longhand's manager and takes its identifier map. It then sorts the
 * shorthand's single units into one list per longhand and hands each list to setLonghandValues.
 * The three managers must be KeywordProperty instances, or the casts fail before any unit is read.
 * The shorthand reports itself as inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.Iterator;

@ApiType
@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.TextDecorationProperty")
public class TextDecorationProperty extends ShorthandProperty {
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationProperty.IsInheritedProperty")
  public boolean isInheritedProperty() {
    return true;
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationProperty.PropertyName")
  public String getPropertyName() {
    return "text-decoration";
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationProperty.PropertyType")
  public CssPropertyType getPropertyType() {
    return CssPropertyType.TextDecoration;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.TextDecorationProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
  public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit value, boolean important) {
    // The maps serve only as membership tests, through get returning non-null. The lexical units
    // themselves are stored, not the values found in the maps.
    CssValueMap<CSSValue> colorMap = ((KeywordProperty)engine.getPropertyManager(CssPropertyType.TextDecorationColor)).getIdentifiers();
    CssValueMap<CSSValue> styleMap = ((KeywordProperty)engine.getPropertyManager(CssPropertyType.TextDecorationStyle)).getIdentifiers();
    CssValueMap<CSSValue> lineMap = ((KeywordProperty)engine.getPropertyManager(CssPropertyType.TextDecorationLine)).getIdentifiers();
    List2<LexicalUnit> colorValueList = new List2<LexicalUnit>();
    List2<LexicalUnit> styleValueList = new List2<LexicalUnit>();
    List2<LexicalUnit> lineValueList = new List2<LexicalUnit>();
    // Each list keeps the input order of the units it receives, so every longhand sees its units
    // in the order they were written.
    Iterator<LexicalUnit> iterator = AbstractCssLexicalUnit.disband(value).iterator();
    try {
      while (iterator.hasNext()) {
        LexicalUnit v = iterator.next();
        switch (v.getLexicalUnitType()) {
          case 35:
            // an identifier goes to the first longhand that knows it
            String identifier = StringHelper.toLower(v.getStringValue());
            // The order of these checks settles ties: an identifier present in both the color and
            // the line map lands only in the color list, because the color branch continues the
            // loop first.
            if (colorMap.get(identifier) != null) {
              colorValueList.addItem(v);
              continue;
            } 
            if (styleMap.get(identifier) != null) {
              styleValueList.addItem(v);
              continue;
            } 
            if (lineMap.get(identifier) != null) {
              lineValueList.addItem(v);
              continue;
            } 
            // An identifier found in none of the three maps aborts the whole shorthand. The
            // finally block still disposes the iterator, and no longhand is set.
            throw createIdentifierException(identifier);
          case 12:
          // Units of type 12 or 51 are copied into every list, so each of the three longhands
          // receives them along with anything else it was given.
          case 51:
            colorValueList.addItem(v);
            styleValueList.addItem(v);
            lineValueList.addItem(v);
            break;
          
          case 27:
            // Units of type 27 feed only the color longhand.
            colorValueList.addItem(v);
            break;
        } 
      } 
    } finally {
      if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
        ((Disposable)iterator).dispose();
      }
    }
    // All three longhands are set, even when a list is empty, in a fixed order: color, then style,
    // then line.
    setLonghandValues(handler, "text-decoration-color", colorValueList, important);
    setLonghandValues(handler, "text-decoration-style", styleValueList, important);
    setLonghandValues(handler, "text-decoration-line", lineValueList, important);
  }
}
