/*
 * Moves CSS property values between script values and a CSS properties object, one property at a
 * time. Each getter reads a property string from the element and wraps it with the inherited
 * toJsValue. Each setter unwraps the incoming JsValue, converts the raw value to String through
 * ValueConverter with a String TypeConverter, casts it, and hands it to the matching element
 * setter. The class keeps no fields, so each method touches only the element it receives, and
 * calls may come in any order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSS2Properties;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeConverter;

/*
 * Paired getter and setter bindings for the CSS string properties, which move values
 * between a JsValue and the CSS properties object.
 */
public class CSS2PropertiesMapper extends ElementBinding2<ICSS2Properties>
{
	/**
	 * All the setters follow the same pattern. value.getValue() yields the raw script value, the
	 * conversion targets String, and the cast narrows the Object that convert returns; what the
	 * text means is left to the element.
	 */
	private void setCaptionSide(ICSS2Properties element, JsValue value)
	{
		// The cast is checked at run time. If convert returned anything other than a String or
		// null, a ClassCastException would be thrown before the element is touched. A null result
		// passes the cast and reaches setCaptionSide as null.
		element.setCaptionSide((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	/**
	 * Reads from the element on every call, so the returned JsValue reflects whatever was last
	 * stored, whether by setClear or by other code holding the same element.
	 */
	private JsValue getClear(ICSS2Properties element)
	{
		// Wrapping is delegated to toJsValue from the base binding, which keeps the script-side
		// form of property strings the same across all the getters here.
		return toJsValue(element.getClear());
	}
	
	private void setClear(ICSS2Properties element, JsValue value)
	{
		// value is dereferenced before any conversion, so a null JsValue argument fails here with
		// a NullPointerException rather than reaching the element.
		element.setClear((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getClip(ICSS2Properties element)
	{
		return toJsValue(element.getClip());
	}
	
	private void setClip(ICSS2Properties element, JsValue value)
	{
		// The converter is built on each call with TypeConverter.forClass(String.class). No setter
		// shares it with another, so changing the target type means editing every setter.
		element.setClip((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getColor(ICSS2Properties element)
	{
		return toJsValue(element.getColor());
	}
	
	private void setColor(ICSS2Properties element, JsValue value)
	{
		element.setColor((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getContent(ICSS2Properties element)
	{
		// No quoting or escaping happens here, so the script side receives exactly the string the
		// element reports for this property.
		return toJsValue(element.getContent());
	}
	
	private void setContent(ICSS2Properties element, JsValue value)
	{
		element.setContent((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getCounterIncrement(ICSS2Properties element)
	{
		return toJsValue(element.getCounterIncrement());
	}
	
	private void setCounterIncrement(ICSS2Properties element, JsValue value)
	{
		// Converts regardless of the script type. A number such as 2 reaches the element as the
		// String that ValueConverter yields for it, not as a numeric value.
		element.setCounterIncrement((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getCounterReset(ICSS2Properties element)
	{
		return toJsValue(element.getCounterReset());
	}
	
	private void setCounterReset(ICSS2Properties element, JsValue value)
	{
		element.setCounterReset((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getCue(ICSS2Properties element)
	{
		return toJsValue(element.getCue());
	}
	
	private void setCue(ICSS2Properties element, JsValue value)
	{
		element.setCue((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getCueAfter(ICSS2Properties element)
	{
		return toJsValue(element.getCueAfter());
	}
	
	private void setCueAfter(ICSS2Properties element, JsValue value)
	{
		element.setCueAfter((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getCueBefore(ICSS2Properties element)
	{
		return toJsValue(element.getCueBefore());
	}
	
	private void setCueBefore(ICSS2Properties element, JsValue value)
	{
		element.setCueBefore((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getCursor(ICSS2Properties element)
	{
		return toJsValue(element.getCursor());
	}
	
	private void setCursor(ICSS2Properties element, JsValue value)
	{
		element.setCursor((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getDirection(ICSS2Properties element)
	{
		return toJsValue(element.getDirection());
	}
	
	private void setDirection(ICSS2Properties element, JsValue value)
	{
		element.setDirection((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	/**
	 * This binding adds no normalization. After setDisplay with a script value "none", any
	 * difference seen by getDisplay comes from the element alone.
	 */
	private JsValue getDisplay(ICSS2Properties element)
	{
		return toJsValue(element.getDisplay());
	}
	
	private void setDisplay(ICSS2Properties element, JsValue value)
	{
		element.setDisplay((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getElevation(ICSS2Properties element)
	{
		return toJsValue(element.getElevation());
	}
	
	private void setElevation(ICSS2Properties element, JsValue value)
	{
		element.setElevation((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getEmptyCells(ICSS2Properties element)
	{
		return toJsValue(element.getEmptyCells());
	}
	
	private void setEmptyCells(ICSS2Properties element, JsValue value)
	{
		element.setEmptyCells((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFloat(ICSS2Properties element)
	{
		return toJsValue(element.getFloat());
	}
	
	private void setFloat(ICSS2Properties element, JsValue value)
	{
		// As in every setter, the converted string is passed on in one call. Nothing checks that
		// it is a permitted keyword before setFloat receives it.
		element.setFloat((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFont(ICSS2Properties element)
	{
		return toJsValue(element.getFont());
	}
	
	private void setFont(ICSS2Properties element, JsValue value)
	{
		// The combined value is handed to setFont whole. No splitting into the individual font
		// properties happens in this class.
		element.setFont((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFontFamily(ICSS2Properties element)
	{
		return toJsValue(element.getFontFamily());
	}
	
	private void setFontFamily(ICSS2Properties element, JsValue value)
	{
		element.setFontFamily((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFontSize(ICSS2Properties element)
	{
		return toJsValue(element.getFontSize());
	}
	
	private void setFontSize(ICSS2Properties element, JsValue value)
	{
		// No units are added or checked here. A numeric script value like 12 becomes whatever
		// String ValueConverter produces, so any unit handling belongs to the element.
		element.setFontSize((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFontSizeAdjust(ICSS2Properties element)
	{
		return toJsValue(element.getFontSizeAdjust());
	}
	
	private void setFontSizeAdjust(ICSS2Properties element, JsValue value)
	{
		element.setFontSizeAdjust((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFontStretch(ICSS2Properties element)
	{
		return toJsValue(element.getFontStretch());
	}
	
	private void setFontStretch(ICSS2Properties element, JsValue value)
	{
		element.setFontStretch((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFontStyle(ICSS2Properties element)
	{
		return toJsValue(element.getFontStyle());
	}
	
	private void setFontStyle(ICSS2Properties element, JsValue value)
	{
		element.setFontStyle((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFontVariant(ICSS2Properties element)
	{
		return toJsValue(element.getFontVariant());
	}
	
	private void setFontVariant(ICSS2Properties element, JsValue value)
	{
		element.setFontVariant((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getFontWeight(ICSS2Properties element)
	{
		return toJsValue(element.getFontWeight());
	}
	
	private void setFontWeight(ICSS2Properties element, JsValue value)
	{
		element.setFontWeight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getHeight(ICSS2Properties element)
	{
		return toJsValue(element.getHeight());
	}
	
	private void setHeight(ICSS2Properties element, JsValue value)
	{
		// Works like setFontSize. Passing a script number gives the element a unitless string,
		// while passing "12px" passes that text through unchanged.
		element.setHeight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getLeft(ICSS2Properties element)
	{
		return toJsValue(element.getLeft());
	}
	
	private void setLeft(ICSS2Properties element, JsValue value)
	{
		element.setLeft((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getLetterSpacing(ICSS2Properties element)
	{
		return toJsValue(element.getLetterSpacing());
	}
	
	private void setLetterSpacing(ICSS2Properties element, JsValue value)
	{
		element.setLetterSpacing((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getLineHeight(ICSS2Properties element)
	{
		return toJsValue(element.getLineHeight());
	}
	
	private void setLineHeight(ICSS2Properties element, JsValue value)
	{
		// A script value that is already a String still goes through ValueConverter. The cast then
		// relies on the converter returning a String for it.
		element.setLineHeight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getListStyle(ICSS2Properties element)
	{
		return toJsValue(element.getListStyle());
	}
	
	private void setListStyle(ICSS2Properties element, JsValue value)
	{
		element.setListStyle((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getListStyleImage(ICSS2Properties element)
	{
		return toJsValue(element.getListStyleImage());
	}
	
	private void setListStyleImage(ICSS2Properties element, JsValue value)
	{
		// The image reference is stored as plain text. This method does not resolve or load
		// anything.
		element.setListStyleImage((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
	
	private JsValue getListStylePosition(ICSS2Properties element)
	{
		return toJsValue(element.getListStylePosition());
	}
	
	private void setListStylePosition(ICSS2Properties element, JsValue value)
	{
		// Like every setter here, it returns nothing and does not report whether the element
		// accepted the value. A caller that needs the stored result must read it back with
		// getListStylePosition.
		element.setListStylePosition((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
	}
}
