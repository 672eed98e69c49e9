/*
 * Expands the CSS font shorthand into its longhands. setValues gathers identifier maps from the
 * engine's related property managers, walks the disbanded lexical units once, and sorts each unit
 * into per-longhand lists by its unit type and, for identifiers, by which map knows it. Each list
 * then goes to setShorthandValues under its longhand name in a fixed order. A normal weight is
 * filled in when a size and family come without one, and line-height is set only when a separator
 * introduced it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.AbstractCssLexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.PropertyHandler;
import com.belvovio.merger.internal.c.a.pd.internal.cache.ComputedValueEntry;
import com.belvovio.merger.internal.c.a.pd.internal.csscollections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.CssPropertyBase2;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.ShorthandProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Dom.Css.Engine.Property.FontProperty")
public class FontProperty
  extends ShorthandProperty {
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.FontProperty.IsInheritedProperty")
  public boolean isInheritedProperty()
  {
    return true;
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.FontProperty.PropertyName")
  public String getPropertyName()
  {
    return "font";
  }
  
  @Override
  @PropertyMarker
  @ApiOverride
  @Exported
  @DocReference(value="P:Aspose.Html.Dom.Css.Engine.Property.FontProperty.PropertyType")
  public CssPropertyType getPropertyType()
  {
    return CssPropertyType.Font;
  }
  
  @Override
  @ApiOverride
  @Exported
  @DocReference(value="M:Aspose.Html.Dom.Css.Engine.Property.FontProperty.SetValues(CSSEngine,IPropertyHandler,ICSSLexicalUnit,bool)")
  public void setValues(CSSEngine cssEngine, PropertyHandler handler, LexicalUnit lexicalUnit, boolean priority)
  {
    // Each cast throws if the engine's manager for that property type is not of the cast type;
    // these maps serve only to classify identifier units.
    CssValueMap fontStyle = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.FontStyle)).getIdentifiers();
    
    CssValueMap fontVariantAlternates = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.FontVariantAlternates)).getIdentifiers();
    CssValueMap fontVariantCaps = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.FontVariantCaps)).getIdentifiers();
    CssValueMap fontVariantEastAsian = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.FontVariantEastAsian)).getIdentifiers();
    CssValueMap fontVariantLigatures = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.FontVariantLigatures)).getIdentifiers();
    CssValueMap fontVariantNumeric = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.FontVariantNumeric)).getIdentifiers();
    CssValueMap fontVariantPosition = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.FontVariantPosition)).getIdentifiers();
    
    CssValueMap fontWeight = ((CssPropertyBase2)cssEngine.getPropertyManager(CssPropertyType.FontWeight)).getIdentifiers();
    CssValueMap fontStretch = ((KeywordProperty)cssEngine.getPropertyManager(CssPropertyType.FontStretch)).getIdentifiers();
    CssValueMap fontSize = ((CssPropertyBase2)cssEngine.getPropertyManager(CssPropertyType.FontSize)).getIdentifiers();
    
    CssValueMap lineHeight = ((CssPropertyBase2)cssEngine.getPropertyManager(CssPropertyType.LineHeight)).getIdentifiers();
    
    // One list per longhand; a single unit may land in several lists, and every list except line
    // heights is passed on below even when empty.
    List2 fontStyles = new List2<>();
    List2 fontVariants = new List2<>();
    List2 fontWeights = new List2<>();
    List2 fontStretches = new List2<>();
    
    List2 fontSizes = new List2<>();
    List2 fontFamilies = new List2<>();
    List2 lineHeights = new List2<>();
    
    // The separator case pulls the following unit from this same iterator, so that unit is
    // classified only as a line height and never on its own.
    ElementEnumerator iterator = AbstractCssLexicalUnit.disband(lexicalUnit).iterator();
    while (iterator.hasNext()) {
      LexicalUnit lu = (LexicalUnit) iterator.next();
      switch (lu.getLexicalUnitType())
      {
      case 4: 
        // the unit after the separator is the line height
        if (!iterator.hasNext()) {
          // A separator as the last unit has nothing to describe, so the whole declaration is
          // rejected.
          throw unexpectedUnitException(lu.getLexicalUnitType());
        }
        LexicalUnit valLu = (LexicalUnit) iterator.next();
        switch (valLu.getLexicalUnitType())
        {
        case 13: 
        case 14: 
        case 15: 
        case 16: 
        case 17: 
        case 18: 
        case 19: 
        case 20: 
        case 21: 
        case 22: 
        case 23: 
          lineHeights.addItem(valLu);
          break;
        case 12: 
        case 51: 
          lineHeights.addItem(valLu);
          break;
        // An identifier after the separator is kept only when the line-height manager's map knows
        // it; any other identifier rejects the declaration.
        case 35: 
          if (lineHeight.get(StringHelper.toLower(valLu.getStringValue())) != null) {
            lineHeights.addItem(valLu);
          } else {
            throw unexpectedUnitException(valLu.getLexicalUnitType());
          }
          break;
        // A unit of any other type after the separator is consumed but dropped, so no line height
        // is recorded for it.
        default: 
          break;
        }
        
        break;
      case 13: 
        // Only values that are multiples of 100 from 100 to 900 are kept, as weights; another
        // integer of this type, such as 250, is skipped without error.
        switch (lu.getIntegerValue())
        {
        case 100: 
        case 200: 
        case 300: 
        case 400: 
        case 500: 
        case 600: 
        case 700: 
        case 800: 
        case 900: 
          fontWeights.addItem(lu);
          break;
        }
        break;
      case 12: 
      case 51: 
        // Units of these two types go to style, variant, weight, stretch and size at once, so each
        // of those longhands receives the same unit.
        fontStyles.addItem(lu);
        fontVariants.addItem(lu);
        fontWeights.addItem(lu);
        fontStretches.addItem(lu);
        fontSizes.addItem(lu);
        break;
      
      case 14: 
      case 15: 
      case 16: 
      case 17: 
      case 18: 
      case 19: 
      case 20: 
      case 21: 
      case 22: 
      case 23: 
        fontSizes.addItem(lu);
        break;
      case 35: 
        String ident = StringHelper.toLower(lu.getStringValue());
        // Once any unit has gone to the family list, every later identifier joins it too; an
        // identifier matching no map starts the family, and a following italic then joins the
        // family instead of the style.
        if (fontFamilies.size() != 0) {
          fontFamilies.addItem(lu);
        } else if ((fontStyles.size() == 0) && (fontStyle.get(ident) != null)) {
          fontStyles.addItem(lu);
        } else if ((fontVariants.size() == 0) && ((fontVariantAlternates.get(ident) != null) || (fontVariantCaps.get(ident) != null) || (fontVariantEastAsian.get(ident) != null) || (fontVariantLigatures.get(ident) != null) || (fontVariantNumeric.get(ident) != null) || (fontVariantPosition.get(ident) != null))) {
          fontVariants.addItem(lu);
        } else if (fontWeight.get(ident) != null) {
          fontWeights.addItem(lu);
        } else if (fontStretch.get(ident) != null) {
          fontStretches.addItem(lu);
        } else if (fontSize.get(ident) != null) {
          fontSizes.addItem(lu);
        } else if (cssEngine.getSystemFonts().contains(ident)) {
          // a system font expands into a family and a size
          ComputedValueEntry computedValue = cssEngine.getSystemFonts().get(ident);
          
          // The system font's computed value is written back as CSS text in a string unit for the
          // family, and its stored lexical unit is wrapped in a predefined function unit for the
          // size.
          fontFamilies.addItem(AbstractCssLexicalUnit.createString(null, computedValue.getValue().getCssText()));
          fontSizes.addItem(AbstractCssLexicalUnit.createPredefinedFunction(null, (short)21, computedValue.getLexicalUnit()));
        }
        else
        {
          fontFamilies.addItem(lu);
        }
        break;
      case 0: 
      case 36: 
        fontFamilies.addItem(lu);
        break;
      default: 
        throw unexpectedUnitException(lu.getLexicalUnitType());
      }
    }
    setShorthandValues(handler, "font-style", fontStyles, priority);
    setShorthandValues(handler, "font-variant", fontVariants, priority);
    // With sizes 1, families 1 and weights 0, a normal identifier is added so font-weight is still
    // set explicitly.
    if ((fontSizes.size() != 0) && (fontFamilies.size() != 0) && (fontWeights.size() == 0)) {
      fontWeights.addItem(AbstractCssLexicalUnit.createIdentifier(null, "normal"));
    }
    setShorthandValues(handler, "font-weight", fontWeights, priority);
    setShorthandValues(handler, "font-stretch", fontStretches, priority);
    setShorthandValues(handler, "font-size", fontSizes, priority);
    setShorthandValues(handler, "font-family", fontFamilies, priority);
    // When no separator supplied a line height, setShorthandValues is not called for line-height
    // at all.
    if (lineHeights.size() != 0) {
      setShorthandValues(handler, "line-height", lineHeights, priority);
    }
  }
}
