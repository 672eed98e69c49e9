/*
 * Describes the text-justify longhand as an inherited keyword property with four accepted keywords
 * held in a static map and a default of auto. The KeywordProperty base receives these keywords
 * through getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value="T:Aspose.Html.Dom.Css.Engine.Property.TextJustifyProperty")
@ApiType
public class TextJustifyProperty extends KeywordProperty {
  /**
   * The static block builds this map once for the class. getIdentifiers returns the object itself,
   * so all instances share it.
   */
  @Internal2
  @Static
  @DocReference(value="F:Aspose.Html.Dom.Css.Engine.Property.TextJustifyProperty.values")
  private static CssValueMap<CSSValue> identifiers = new CssValueMap<CSSValue>(CSSValue.class);
  
  static {
    // The keys are lower-case strings mapped to shared CSSValue constants. The auto constant here
    // is the same one getDefaultValue returns.
    identifiers.add("auto", CSSConstants.CSSValue2.auto);
    identifiers.add("none", CSSConstants.CSSValue2.none);
    identifiers.add("inter-word", CSSConstants.CSSValue2.INTER_WORD);
    identifiers.add("distribute", CSSConstants.CSSValue2.distribute);
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextJustifyProperty.IsInheritedProperty")
  public boolean isInheritedProperty() {
    return true;
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextJustifyProperty.PropertyName")
  public String getPropertyName() {
    return "text-justify";
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.TextJustifyProperty.PropertyType")
  public CssPropertyType getPropertyType() {
    return CssPropertyType.TextJustify;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.TextJustifyProperty.GetDefaultValue()")
  public CSSValue getDefaultValue() {
    // This returns the bare constant, unlike text-decoration-line, whose default is wrapped in a
    // CSSValueList.
    return CSSConstants.CSSValue2.auto;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.TextJustifyProperty.GetIdentifiers()")
  public CssValueMap<CSSValue> getIdentifiers() {
    return identifiers;
  }
}
