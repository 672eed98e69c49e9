/*
 * Parses and computes border-bottom-right-radius as a list of at most two radii. createValue
 * collects every lexical unit into a list through the parent's conversion and rejects more than
 * two. computeValue turns a one-item list into two before the parent computes it. The default is a
 * one-item list holding zero, which computeValue widens the same way.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.BaseProperty2;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.BorderBottomRightRadiusProperty")
@ApiType
public class BorderBottomRightRadiusProperty extends BaseProperty2 {
   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomRightRadiusProperty.IsInheritedProperty")
   public boolean isInheritedProperty() {
      return false;
   }

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomRightRadiusProperty.PropertyName")
   public String getPropertyName() {
      return "border-bottom-right-radius";
   }

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.BorderBottomRightRadiusProperty.PropertyType")
   public CssPropertyType getPropertyType() {
      return CssPropertyType.BORDER_BOTTOM_RIGHT_RADIUS;
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomRightRadiusProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
   public CSSValue computeValue(Element element, CSSEngine engine, String pseudo, CSSStyleDeclaration style, CSSValue value, int fontSize) {
      // The cast expects the list built by createValue or getDefaultValue; a value that is not a
      // CSSValueList throws ClassCastException here.
      CSSValueList vals = (CSSValueList)value;
      // a single radius applies to both axes
      if (vals.getLength() == 1) {
         // Appends to the list the caller passed in, so the caller sees the change: "5px" becomes
         // [5px, 5px], and a later call finds length 2 and adds nothing.
         vals.add(vals.get_Item(0));
      }

      return super.computeValue(element, engine, pseudo, style, vals, fontSize);
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomRightRadiusProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
   public CSSValue createValue(LexicalUnit unit, CSSEngine engine) {
      CSSValueList vals = new CSSValueList();

      // Every unit is converted before the count is checked, so an empty chain returns an empty
      // list, and three radii fail only after all three are parsed.
      while(unit != null) {
         vals.add(super.createValue(unit, engine));
         unit = unit.getNextLexicalUnit();
      }

      if (vals.getLength() > 2) {
         // The message carries the CSS text of the whole list, not only the extra radius.
         throw CSSException.createException(vals.getCSSText());
      } else {
         return vals;
      }
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.BorderBottomRightRadiusProperty.GetDefaultValue()")
   public CSSValue getDefaultValue() {
      // A fresh one-item list on each call; computeValue duplicates its zero, so the computed
      // default holds two radii.
      return new CSSValueList(new CSSValue[]{CSSConstants.CSSValue2.zero});
   }
}
