/*
 * Describes line-stacking-ruby, a keyword property that is not inherited and takes one of two
 * keywords, exclude-ruby by default. Parsing and computing are not overridden here, so they come
 * from KeywordProperty. This class supplies only the name, the type, the default and the keyword
 * table returned by getIdentifiers.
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
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.LineStackingRubyProperty")
@ApiType
public class LineStackingRubyProperty extends KeywordProperty {
   /**
    * A two-entry table shared by all instances; this initializer creates it, and the static block
    * after it fills it.
    */
   @Internal
   @Static
   @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.LineStackingRubyProperty.values")
   private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.LineStackingRubyProperty.IsInheritedProperty")
   public boolean isInheritedProperty() {
      return false;
   }

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.LineStackingRubyProperty.PropertyName")
   public String getPropertyName() {
      return "line-stacking-ruby";
   }

   @Override
   @PropertyMarker
   @ApiOverride
   @Exported
   @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.LineStackingRubyProperty.PropertyType")
   public CssPropertyType getPropertyType() {
      return CssPropertyType.LINE_STACKING_RUBY;
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.LineStackingRubyProperty.GetDefaultValue()")
   public CSSValue getDefaultValue() {
      // This is the same constant the table maps exclude-ruby to, so the default and an explicit
      // exclude-ruby give the identical object.
      return CSSConstants.CSSValue2.excludeRuby;
   }

   @Override
   @ApiOverride
   @Exported
   @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.LineStackingRubyProperty.GetIdentifiers()")
   public CssValueMap<CSSValue> getIdentifiers() {
      return identifiers;
   }

   static {
      identifiers.put("exclude-ruby", CSSConstants.CSSValue2.excludeRuby);
      // Keys are the hyphenated keyword spellings, and each is paired with its own constant.
      identifiers.put("include-ruby", CSSConstants.CSSValue2.INCLUDE_RUBY);
   }
}
