/*
 * Describes the non-inherited CSS height property, whose only keyword, auto, is also its default.
 * createValue first tries a keyword match and falls back to the base class parser for other input.
 * It then rejects any length or numeric result below zero by throwing a CSSException that carries
 * the value's CSS text. The static values map is shared by all instances and returned by
 * getIdentifiers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.CSSException;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSPrimitive;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSLengthValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.NumericValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;

/**
 Specifies the height of an element.
*/
@DocReference(id = "T:Aspose.Html.Dom.Css.Engine.Property.HeightProperty")
@ApiType
public class HeightProperty extends CssPropertyBase2
{
    /**
     * This keyword table is built once when the class loads, and every instance shares the same
     * map.
     */
    @Internal2
    @Static
    @DocReference(id = "F:Aspose.Html.Dom.Css.Engine.Property.HeightProperty.values")
    private static CssValueMap<CSSValue> values; static { values = new CssValueMap<CSSValue>(CSSValue.class);
        // auto maps to the shared CSSValue2.auto constant, the same object that getDefaultValue
        // returns.
        values.put("auto", CSSValue2.auto);
    }

    /**
     Gets a value indicating whether this property is inherited.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.HeightProperty.IsInheritedProperty")
    @Override 
    public boolean isInheritedProperty()
    {
        // False, because height is not an inherited CSS property.
        return false;
    }
    
    /**
     Gets the name of the property.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.HeightProperty.PropertyName")
    @Override 
    public String getPropertyName()
    {
        return "height";
    }
    
    /**
     Gets the type of the property.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.HeightProperty.PropertyType")
    @Override 
    public CssPropertyType getPropertyType()
    {
        return CssPropertyType.Height;
    }
    
    /**
     Creates a value from the specified lexical unit. Negative lengths are rejected.

     @param lu The LexicalUnit to use.
     @return The created value.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.HeightProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override 
    public CSSValue createValue(LexicalUnit lu, CSSEngine engine)
    {	
        // The keyword lookup runs first; a null result means the input is no known keyword, and
        // only then does the base class parser run.
        CSSValue value = this.createKeywordValue(lu, engine);
        if (value == null)
        {
            value = super.createValue(lu, engine);
        }

        // The sign check applies to either result, but only to CSSLengthValue or
        // NumericValueFactory instances; other kinds of value skip it.
        CSSPrimitive cP = TypeCast.as(value, CSSPrimitive.class);
        // The value is read in its own unit type, so -5px reads as -5 and throws, while 0px reads
        // as 0 and passes.
        if (cP != null && (TypeCast.is(cP, CSSLengthValue.class) || TypeCast.is(cP, NumericValueFactory.class)) && cP.getFloatValue(cP.getPrimitiveType()) < 0)
        {
            throw CSSException.create(cP.getCSSText());
        }
        
        return value;
    }
    
    /**
     Gets the default value for this property.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.HeightProperty.GetDefaultValue()")
    @Override 
    public CSSValue getDefaultValue()
    {
        // Returns the same constant that is stored under auto in the values map.
        return CSSValue2.auto;
    }
    
    /**
     Gets the predefined CSS identifiers of this property.<- @return The list of possible CSS identifiers.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.HeightProperty.GetIdentifiers()")
    @Override 
    public CssValueMap<CSSValue> getIdentifiers()
    {
        // Returns the shared static map itself, so any change made through it affects every
        // HeightProperty.
        return values;
    }
}
