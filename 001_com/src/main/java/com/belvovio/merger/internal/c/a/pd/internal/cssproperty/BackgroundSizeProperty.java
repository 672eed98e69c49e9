/*
 * Turns a background-size declaration into a value and supplies its default and keyword table.
 * createValue walks the chain of lexical units and has the parent class convert each one. A lone
 * cover or contain is returned on its own. Any other input is gathered into a list, and the list
 * is padded with auto when only one size was given. Computing the value is left to the parent, and
 * the keyword table is shared by every instance and filled once when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty")
@ApiType
public class BackgroundSizeProperty extends CssPropertyBase2 {
   /**
    * Holds the three accepted keywords for every instance; the map is created here before the
    * static block at the end of the class adds to it, because static initializers run in text
    * order.
    */
   @Internal
   @Static
   @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty.values")
   private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty.IsInheritedProperty")
   public boolean isInheritedProperty() {
      return false;
   }

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty.PropertyName")
   public String getPropertyName() {
      return "background-size";
   }

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty.PropertyType")
   public CssPropertyType getPropertyType() {
      return CssPropertyType.BACKGROUND_SIZE;
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
   public CSSValue computeValue(Element element, CSSEngine engine, String pseudo, CSSStyleDeclaration style, CSSValue value, int fontSize) {
      return super.computeValue(element, engine, pseudo, style, value, fontSize);
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
   public CSSValue createValue(LexicalUnit unit, CSSEngine engine) {
      CSSValueList val = new CSSValueList();
      // The loop stops when the chain runs out; a null unit at the start skips the loop and
      // returns an empty list of length zero.
      for(; unit != null; unit = unit.getNextLexicalUnit()) {
         CSSValue value = super.createValue(unit, engine);
         // "cover" and "contain" are only valid as the sole value
         if (CSSValue.op_Equality(value, CSSConstants.CSSValue2.cover) || CSSValue.op_Equality(value, CSSConstants.CSSValue2.contain)) {
            // Parameters or a following unit mean cover or contain came with other input, as in
            // "cover 10px", so the declaration is rejected with the keyword's text.
            if (unit.getParameters() != null || unit.getNextLexicalUnit() != null) {
               throw CSSException.createException(value.getCSSText());
            }

            // The keyword is returned bare, not wrapped in a list, so this method yields either a
            // single value or a CSSValueList.
            return value;
         }

         val.add(value);
      }

      // One size sets only the width and the height becomes auto, so "50%" yields [50%, auto],
      // while "10px 20px" stays as two items.
      if (val.getLength() == 1) {
         val.add(CSSConstants.CSSValue2.auto);
      }

      return val;
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty.GetDefaultValue()")
   public CSSValue getDefaultValue() {
      // Builds a new list on each call, so a caller that changes the returned list does not alter
      // later defaults.
      return new CSSValueList(new CSSValue[]{CSSConstants.CSSValue2.auto, CSSConstants.CSSValue2.auto});
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.BackgroundSizeProperty.GetIdentifiers()")
   public CssValueMap<CSSValue> getIdentifiers() {
      return identifiers;
   }

   static {
      identifiers.put("cover", CSSConstants.CSSValue2.cover);
      identifiers.put("contain", CSSConstants.CSSValue2.contain);
      identifiers.put("auto", CSSConstants.CSSValue2.auto);
   }
}
