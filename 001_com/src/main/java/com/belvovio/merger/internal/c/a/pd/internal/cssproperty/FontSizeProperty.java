package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 Specifies the font size of text.
*/
@ApiType
@DocReference(id = "T:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty")
public class FontSizeProperty extends CssPropertyBase2
{
    /**
     * This map is shared by every instance and is returned directly by getIdentifiers and
     * getDefaultValue, so changing an entry changes it for all callers.
     */
    @Internal2
    @Static
    @DocReference(id = "F:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty.values")
    private static CssValueMap<CSSValue> values; static { values = new CssValueMap<CSSValue>(CSSValue.class);
        // absolute sizes, unit type 5 (pixels)
        values.put("xx-small", NumericValueFactory.create(9.0f , 5));
        values.put("x-small", NumericValueFactory.create(10.0f, 5));
        values.put("small", NumericValueFactory.create(13.0f, 5));
        values.put("medium", NumericValueFactory.create(16.0f, 5));
        values.put("large", NumericValueFactory.create(18.0f, 5));
        values.put("x-large", NumericValueFactory.create(24.0f, 5));
        values.put("xx-large", NumericValueFactory.create(32.0f, 5));
        values.put("xxx-large", NumericValueFactory.create(48.0f, 5));
        // The relative keywords map to marker values rather than to a pixel length like the
        // entries above.
        values.put("larger", CSSValue2.LARGER);
        values.put("smaller", CSSValue2.SMALLER);
    }

    /**
     Gets a value indicating whether this property is inherited.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty.IsInheritedProperty")
    @Override 
    public boolean isInheritedProperty()
    {
        return true;
    }
    
    /**
     Gets the name of the property.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty.PropertyName")
    @Override 
    public String getPropertyName()
    {
        return "font-size";
    }
    
    /**
     Gets the type of the property.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty.PropertyType")
    @Override 
    public CssPropertyType getPropertyType()
    {
        return CssPropertyType.FontSize;
    }
    
    /**
     Computes the value of this property. If the declared property is inherited and the value
 is a percentage, em or ex value, 1em is returned instead.

 @param node The the current element (if present).
 @param engine The engine to use.
 @param pseudoElement The pseudo element.
 @param mapCssStyle The map of CSS styles.
 @param value The CSS value.
 @param index The index of a CSS property.
 @return The calculated value.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty.ComputeValue(Element,CSSEngine,string,CSSStyleDeclaration,CSSValue,int)")
    @Override 
    public CSSValue computeValue(Element node, CSSEngine engine, String pseudoElement, CSSStyleDeclaration mapCssStyle, CSSValue value, int index)
    {   
        // The base computation always runs first; this method only replaces some of its results.
        CSSValue cssValue = super.computeValue(node, engine, pseudoElement, mapCssStyle, value, index);
        if (mapCssStyle != null)
        {
            CssProperty prop = mapCssStyle.getProperty(index);
            if (prop != null && prop.isInherited())
            {
                // Assumes the computed value is a primitive. Any other value type makes this cast
                // throw ClassCastException.
                CSSPrimitiveValue pr = (CSSPrimitiveValue)cssValue;
                // unit types 2, 3, 4: percentage, em, ex
                if (pr.getPrimitiveType() == 2 || pr.getPrimitiveType() == 3 || pr.getPrimitiveType() == 4)
                {
                    // For an inherited declaration, a computed percentage, em or ex value
                    // collapses to 1em. For example, 150% and 2em both become 1em, while 12px is
                    // returned unchanged.
                    return CSSValue2.EM_1;
                }
            }

        }

        return cssValue;
    }
    
    /**
     Creates a value from the specified lexical unit. Negative lengths are rejected.

     @param lu The LexicalUnit to use.
     @return The created value.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override 
    public CSSValue createValue(LexicalUnit lu, CSSEngine engine)
    {
        CSSValue retval = super.createValue(lu, engine);
        // The initial keyword resolves to the default, which is medium at 16px.
        if (CSSValue.op_Equality(retval, CSSValue2.INITIAL))
        {
            return this.getDefaultValue();
        }
        
        // Only length values and NumericValueFactory values are range-checked; other primitive
        // kinds pass through. The value is read in its own unit with a strict less-than, so any
        // negative amount throws with its CSS text, while zero is accepted.
        CSSPrimitive cP = TypeCast.as(retval, CSSPrimitive.class);
        if (cP != null && (TypeCast.is(cP, CSSLengthValue.class) || TypeCast.is(cP, NumericValueFactory.class)) && cP.getFloatValue(cP.getPrimitiveType()) < 0)
        {
            throw CSSException.create(cP.getCSSText());
        }
        
        return retval;
    }
    
    /**
     Gets the default value for this property.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty.GetDefaultValue()")
    @Override 
    public CSSValue getDefaultValue()
    {
        // The medium entry of the shared table, which is 16 pixels.
        return values.get("medium");
    }
    
    /**
     Gets the predefined CSS identifiers of this property.<- @return The list of possible CSS identifiers.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.FontSizeProperty.GetIdentifiers()")
    @Override 
    public CssValueMap<CSSValue> getIdentifiers()
    {
        return values;
    }
    
    /**
     Initializes the FontSizeProperty instance.
    */
    public FontSizeProperty()
    {
        
    }
}
