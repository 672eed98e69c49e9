/*
 * Describes the CSS float property to the style engine as a non-inherited keyword property whose
 * identifiers are none, left and right, with none as the default. The keyword base class normally
 * computes the value, but the element's computed position is read first, and absolute or fixed
 * positioning forces none whatever was declared.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssKeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FloatProperty")
@ApiType
public class FloatProperty
  extends CssKeywordProperty {
  /**
   * Shared by every instance and filled once by the static block when the class loads; each key is
   * a keyword spelling mapped to its constant CSS value.
   */
  @Internal2
  @Static
  @DocReference(value = "F:Aspose.Html.Dom.Css.Engine.Property.FloatProperty.values")
  private static CssValueMap<CSSValue> values = new CssValueMap<>(CSSValue.class);
  
  static {
    values.put("none", CSSConstants.CSSValue2.none);
    values.put("left", CSSConstants.CSSValue2.LEFT);
    values.put("right", CSSConstants.CSSValue2.right);
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloatProperty.IsInheritedProperty")
  public boolean isInheritedProperty() {
    // Marks float as not inherited, so an element that declares no float falls back to its own
    // default rather than its parent's value.
    return false;
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloatProperty.PropertyName")
  public String getPropertyName() {
    return "float";
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value = "P:Aspose.Html.Dom.Css.Engine.Property.FloatProperty.PropertyType")
  public CssPropertyType getPropertyType() {
    return CssPropertyType.Float;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FloatProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
  public CSSValue computeValue(Element element, CSSEngine engine, String pseudoElement, CSSStyleDeclaration decl, CSSValue value, int depth) {
    // Looks up the position property's id and asks the engine for this element's computed position
    // with the same pseudo-element, so a declared float of left on an element whose position
    // computes to absolute yields none.
    CSSValue v = engine.getComputedValue(element, pseudoElement, engine.getPropertyId(CssPropertyType.Position));
    // absolutely positioned and fixed elements do not float
    if ((CSSValue.op_Equality(v, CSSConstants.CSSValue2.absolute)) || (CSSValue.op_Equality(v, CSSConstants.CSSValue2.fixed))) {
      return CSSConstants.CSSValue2.none;
    }
    // Any other position value leaves the declared value to the keyword base class's usual
    // computation.
    return super.computeValue(element, engine, pseudoElement, decl, value, depth);
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FloatProperty.GetDefaultValue()")
  public CSSValue getDefaultValue() {
    return CSSConstants.CSSValue2.none;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value = "M:Aspose.Html.Dom.Css.Engine.Property.FloatProperty.GetIdentifiers()")
  public CssValueMap<CSSValue> getIdentifiers() {
    // Returns the shared static map itself, not a copy, so entries added through it affect lookups
    // for every instance.
    return values;
  }
}
