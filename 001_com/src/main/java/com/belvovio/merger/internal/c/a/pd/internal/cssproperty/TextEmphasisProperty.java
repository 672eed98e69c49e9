/*
 * Expands the text-emphasis shorthand into text-emphasis-color and text-emphasis-style. setValues
 * reads the style longhand's identifier map from the engine and walks the single units of the
 * value. It routes each unit to a style list, a color list or both, by its lexical unit type and
 * its text, then passes the two lists to setLonghandValues. The shorthand reports itself as
 * inherited.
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
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase;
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
@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisProperty")
public class TextEmphasisProperty extends ShorthandProperty {
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisProperty.IsInheritedProperty")
  public boolean isInheritedProperty() {
    return true;
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisProperty.PropertyName")
  public String getPropertyName() {
    return "text-emphasis";
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisProperty.PropertyType")
  public CssPropertyType getPropertyType() {
    return CssPropertyType.TextEmphasis;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.TextEmphasisProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
  public void setValues(CSSEngine engine, PropertyHandler handler, LexicalUnit value, boolean important) {
    // The style manager is a CssPropertyBase. Its identifier map decides which identifiers
    // count as style, so adding a keyword there moves it out of the color list.
    CssPropertyBase textEmphasisStyleManager = (CssPropertyBase)engine.getPropertyManager(CssPropertyType.TextEmphasisStyle);
    // Only this one map is consulted. The color side has no map, so an identifier is never
    // rejected here.
    CssValueMap<CSSValue> identifiersStyle = textEmphasisStyleManager.getIdentifiers();
    List2<LexicalUnit> styleValueList = new List2<LexicalUnit>();
    List2<LexicalUnit> colorValueList = new List2<LexicalUnit>();
    Iterator<LexicalUnit> iterator = AbstractCssLexicalUnit.disband(value).iterator();
    try {
      while (iterator.hasNext()) {
        LexicalUnit v = iterator.next();
        switch (v.getLexicalUnitType()) {
          case 35:
            // identifiers known to text-emphasis-style go there, any other one is a color
            if (identifiersStyle.contains(StringHelper.toLower(v.getStringValue()))) {
              // Lowercasing applies only to the lookup key, and the unit added to either list
              // keeps its original spelling. For example, given two identifiers where only the
              // first is in the style map, the first goes to style and the second to color.
              styleValueList.addItem(v);
              break;
            } 
            colorValueList.addItem(v);
            break;
          // Units of type 36 go to style without any map check.
          case 36:
            styleValueList.addItem(v);
            break;
          case 12:
          // Units of type 12 and 51 are shared, so both longhands receive the same unit.
          case 51:
            styleValueList.addItem(v);
            colorValueList.addItem(v);
            break;
          default:
            // Any other unit type stops parsing with an exception naming that type, and neither
            // longhand is set.
            throw createUnitTypeException(v.getLexicalUnitType());
        } 
      } 
    } finally {
      if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
        ((Disposable)iterator).dispose();
      }
    }
    // Color is set before style, and both calls happen even when a list is empty.
    setLonghandValues(handler, "text-emphasis-color", colorValueList, important);
    setLonghandValues(handler, "text-emphasis-style", styleValueList, important);
  }
}
