/*
 * Describes letter-spacing, which is inherited and defaults to the keyword normal. Parsing is
 * taken from the parent class unchanged, and normal is the only entry in the shared keyword table.
 * computeValue replaces normal with the zero constant and passes every other value to the parent.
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
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.LetterSpacingProperty")
@ApiType
public class LetterSpacingProperty extends CssPropertyBase2 {
   /**
    * A one-entry keyword table shared across instances and filled by the static block at the end
    * of the class.
    */
   @Internal
   @Static
   @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.LetterSpacingProperty.values")
   private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.LetterSpacingProperty.IsInheritedProperty")
   public boolean isInheritedProperty() {
      // This property returns true, while the other properties in these files return false.
      return true;
   }

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.LetterSpacingProperty.PropertyName")
   public String getPropertyName() {
      return "letter-spacing";
   }

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.LetterSpacingProperty.PropertyType")
   public CssPropertyType getPropertyType() {
      return CssPropertyType.LETTER_SPACING;
   }

   /**
    * The equality test runs before the parent is called, so normal never reaches the parent's
    * computation: normal gives zero directly, while a declared 2px goes to the parent.
    */
   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.LetterSpacingProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
   public CSSValue computeValue(Element element, CSSEngine engine, String pseudo, CSSStyleDeclaration style, CSSValue value, int fontSize) {
      // "normal" computes to zero spacing
      return CSSValue.op_Equality(value, CSSConstants.CSSValue2.normal) ? CSSConstants.CSSValue2.zero : super.computeValue(element, engine, pseudo, style, value, fontSize);
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.LetterSpacingProperty.GetDefaultValue()")
   public CSSValue getDefaultValue() {
      // The default is the keyword, not zero; the switch to zero happens only in computeValue, so
      // an element left at the default still computes to zero spacing.
      return CSSConstants.CSSValue2.normal;
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.LetterSpacingProperty.GetIdentifiers()")
   public CssValueMap<CSSValue> getIdentifiers() {
      return identifiers;
   }

   static {
      // The key is the keyword as spelled in CSS, and it is paired with the same constant that
      // computeValue compares against.
      identifiers.put("normal", CSSConstants.CSSValue2.normal);
   }
}
