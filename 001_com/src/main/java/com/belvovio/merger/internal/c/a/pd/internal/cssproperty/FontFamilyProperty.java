/*
 * Parses and describes the CSS font-family property. createValue walks a chain of lexical units,
 * joins each run of identifiers into one space-separated name, takes each quoted string as one
 * name, and returns them in source order in a CSSValueList. A unit that is not an identifier, a
 * string or the type-0 separator between families makes it throw through createException, and so
 * does a separator with nothing after it. The property is inherited, has no keyword map, and
 * defaults to a fixed five-entry fallback list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssbase.CssPropertyBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 Defines the font property for text.
*/
@ApiType
@DocReference(id = "T:Aspose.Html.Dom.Css.Engine.Property.FontFamilyProperty")
public class FontFamilyProperty extends CssPropertyBase
{
    /**
     Gets a value indicating whether this property is inherited.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.FontFamilyProperty.IsInheritedProperty")
    @Override 
    public boolean isInheritedProperty()
    {
        // Always true, because font-family is an inherited CSS property.
        return true;
    }
    
    /**
     Gets the name of the property.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.FontFamilyProperty.PropertyName")
    @Override 
    public String getPropertyName()
    {
        return "font-family";
    }
    
    /**
     Gets the type of the property.
    */
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(id = "P:Aspose.Html.Dom.Css.Engine.Property.FontFamilyProperty.PropertyType")
    @Override 
    public CssPropertyType getPropertyType()
    {
        return CssPropertyType.FontFamily;
    }
    
    /**
     Creates a list of font families from the specified lexical units. Adjacent identifiers
 are joined with spaces into one family name; families are separated by commas.

     @return The list of font family values.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.FontFamilyProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    @Override 
    public CSSValue createValue(LexicalUnit lu, CSSEngine engine)
    {
        // Holds one value per family, in source order; it is returned only when the input ends
        // right after a complete family.
        List2<CSSValue> valueList = new List2<CSSValue>();
        do
        {
            // Each pass starts on the first unit of a family. Anything but an identifier or a
            // string throws in the default branch, including a leading separator or two separators
            // in a row.
            switch (lu.getLexicalUnitType())
            {
                // identifier
                case 35:
                    // Builds the family name from the identifier run, so Times New Roman written
                    // without quotes becomes the single name "Times New Roman".
                    TextBuilder2 sb = new TextBuilder2();
                    do
                    {
                        // The space goes only between words, so a single identifier like serif
                        // gets no padding.
                        if (sb.getLength() != 0)
                        {
                            sb.append(" ");
                        }
                        
                        sb.append(lu.getStringValue());
                        
                        // After this step lu sits on the unit that ended the run, and the outer
                        // loop checks that unit after the switch.
                        lu = lu.getNextLexicalUnit();
                        // end of input or comma separator
                        if (lu == null || 0 == lu.getLexicalUnitType())
                        {
                            break;
                        }
                        
                        // An identifier followed by anything other than another identifier or a
                        // separator is rejected rather than split into two families, for example
                        // Arial "Bold".
                        if (35 != lu.getLexicalUnitType())
                        {
                            throw createException(lu.getLexicalUnitType());
                        }
                    }
                    while (true);

                    // The joined run is stored with createIdentifier, while quoted names below use
                    // createString.
                    valueList.addItem(CSSValueFactory.createIdentifier(sb.toString()));
                    break;
                // string
                case 36:
                    // A quoted name is taken whole, and no other unit may follow it within the
                    // same family.
                    valueList.addItem(CSSValueFactory.createString(lu.getStringValue()));
                    
                    lu = lu.getNextLexicalUnit();
                    if (lu != null && 0 != lu.getLexicalUnitType())
                    {
                        throw createException(lu.getLexicalUnitType());
                    }
                    break;
                default:
                    throw createException(lu.getLexicalUnitType());
            }

            // lu is null only when the last family reached the end of the input; otherwise it sits
            // on a separator.
            if (lu == null)
            {
                return new CSSValueList(true, valueList);
            }

            // Steps over the separator. If nothing follows, the loop ends and the
            // trailing-separator exception is thrown, so "Arial," fails while "Arial, serif" gives
            // two entries.
            lu = lu.getNextLexicalUnit();
        }
        while (lu != null);

        // trailing separator without a following family
        throw createException((short) 0);
    }
    
    /**
     Gets the default value for this property.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.FontFamilyProperty.GetDefaultValue()")
    @Override 
    public CSSValue getDefaultValue()
    {
        // Builds a new list on each call, in fallback order: Times New Roman first, then the
        // generic sans-serif identifier, then three quoted names.
        return new CSSValueList(true, new CSSValue[]{CSSValueFactory.createString("Times New Roman"), CSSValueFactory.createIdentifier("sans-serif"), CSSValueFactory.createString("Symbol"), CSSValueFactory.createString("ZapfDingbats"), CSSValueFactory.createString("SimSun")});
    }
    
    /**
     Gets the predefined CSS identifiers. There are none for the font-family property.<- @return Always null.
    */
    @ApiOverride
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Engine.Property.FontFamilyProperty.GetIdentifiers()")
    @Override 
    public CssValueMap<CSSValue> getIdentifiers()
    {
        return null;
    }

    /**
     Initializes the FontFamilyProperty instance.
    */
    public FontFamilyProperty()
    {
    }
}
