/*
 * Defines the text-decoration-line longhand as a keyword property. A static map links its five
 * keyword strings to shared CSSValue constants, and getIdentifiers hands that map out. createValue
 * splits a declaration into single units, converts each one through the keyword base class, checks
 * how they combine and wraps the result in a CSSValueList. getDefaultValue builds the same kind of
 * list around none. The property reports itself as not inherited.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.Iterator;

@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.TextDecorationLineProperty")
@ApiType
public class TextDecorationLineProperty extends KeywordProperty {
  /**
   * The whole class shares one map, filled once by the static block below. getIdentifiers returns
   * this same object rather than a copy, so anything added through it is seen by every instance.
   */
  @Internal2
  @Static
  @DocReference(value="F:Aspose.Html.Dom.Css.Engine.Property.TextDecorationLineProperty.values")
  private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
  
  static {
    // All keys are written in lower case, so a caller that lowercases its text before the lookup,
    // as the text-decoration shorthand does, matches mixed-case input.
    identifiers.add("none", CSSConstants.CSSValue2.none);
    identifiers.add("underline", CSSConstants.CSSValue2.underline);
    identifiers.add("overline", CSSConstants.CSSValue2.overline);
    identifiers.add("line-through", CSSConstants.CSSValue2.LINE_THROUGH);
    identifiers.add("blink", CSSConstants.CSSValue2.blink);
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationLineProperty.IsInheritedProperty")
  public boolean isInheritedProperty() {
    return false;
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationLineProperty.PropertyName")
  public String getPropertyName() {
    return "text-decoration-line";
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextDecorationLineProperty.PropertyType")
  public CssPropertyType getPropertyType() {
    return CssPropertyType.TextDecorationLine;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.TextDecorationLineProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
  public CSSValue createValue(LexicalUnit value, CSSEngine engine) {
    // disband splits the value into its single units, and the loop walks them in their written
    // order.
    IGenericList<LexicalUnit> values = AbstractCssLexicalUnit.disband(value);
    IGenericList<CSSValue> vals = new List2<CSSValue>();
    Iterator<LexicalUnit> iterator = values.iterator();
    try {
      while (iterator.hasNext()) {
        LexicalUnit v = iterator.next();
        // Conversion goes through the keyword base class, and the checks below compare its result
        // to CSSValue constants with op_Equality rather than to the raw text.
        CSSValue cssValue = super.createValue(v, engine);
        // initial, none and inherit must stand alone; other keywords may not repeat
        if (CSSValue.op_Equality(cssValue, CSSConstants.CSSValue2.INITIAL) || 
          CSSValue.op_Equality(cssValue, CSSConstants.CSSValue2.none) || 
          CSSValue.op_Equality(cssValue, CSSConstants.CSSValue2.INHERIT)) {
          // The size test counts the whole input, not just the units accepted so far. So none on
          // its own passes, while none underline fails as soon as none is read.
          if (values.size() != 1)
            throw CSSException.invalidValue(cssValue.getCSSText()); 
        } else if (vals.containsItem(cssValue)) {
          // containsItem only sees units accepted earlier, so underline overline underline fails
          // on the third unit and reports that keyword's CSS text.
          throw CSSException.invalidValue(cssValue.getCSSText());
        } 
        // This is reached only when no check threw, and the list keeps the input order.
        vals.addItem(cssValue);
      }
    } finally {
      // This runs both on success and when a CSSException is thrown, so a disposable iterator is
      // released either way.
      if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
        ((Disposable)iterator).dispose();
      }
    }
    // If disband yields no units, the loop never runs and an empty list is returned here instead
    // of an error.
    return new CSSValueList(vals);
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.TextDecorationLineProperty.GetDefaultValue()")
  public CSSValue getDefaultValue() {
    // Each call builds a fresh one-item list, so callers get the same shape createValue returns
    // rather than the bare none constant.
    return new CSSValueList(new CSSValue[] { CSSConstants.CSSValue2.none });
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.TextDecorationLineProperty.GetIdentifiers()")
  public CssValueMap<CSSValue> getIdentifiers() {
    return identifiers;
  }
}
