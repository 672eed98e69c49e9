/*
 * Describes the inherited CSS font-style property as a keyword property with normal, italic and
 * oblique as identifiers and normal as the default, turning a parsed value equal to the INITIAL
 * constant straight into that default.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontStyleProperty")
public class FontStyleProperty
  extends KeywordProperty {
  /**
   * Filled once when the class loads and shared by all instances; the font shorthand reads the
   * identifier map reported by the engine's font-style manager to decide which identifiers are
   * styles.
   */
  @Internal2
  @Static
  @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FontStyleProperty.values")
  private static CssValueMap<CSSValue> values = new CssValueMap<>(CSSValue.class);
  
  static {
    values.put("normal", CSSConstants.CSSValue2.normal);
    values.put("italic", CSSConstants.CSSValue2.ITALIC);
    values.put("oblique", CSSConstants.CSSValue2.oblique);
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontStyleProperty.IsInheritedProperty")
  public boolean isInheritedProperty() {
    return true;
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontStyleProperty.PropertyName")
  public String getPropertyName() {
    return "font-style";
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FontStyleProperty.PropertyType")
  public CssPropertyType getPropertyType() {
    return CssPropertyType.FontStyle;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontStyleProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
  public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine cssEngine) {
    // The keyword base class parses the unit first and only its result is compared, so whatever
    // the base maps to the INITIAL constant becomes normal here, while every other value passes
    // through unchanged.
    CSSValue value = super.createValue(lexicalUnit, cssEngine);
    
    return CSSValue.op_Equality(value, CSSConstants.CSSValue2.INITIAL) ? getDefaultValue() : value;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontStyleProperty.GetDefaultValue()")
  public CSSValue getDefaultValue() {
    // createValue also returns this, so changing it changes what an INITIAL result becomes.
    return CSSConstants.CSSValue2.normal;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FontStyleProperty.GetIdentifiers()")
  public CssValueMap<CSSValue> getIdentifiers() {
    // Returns the shared map itself, so entries added through it affect all instances.
    return values;
  }
}
