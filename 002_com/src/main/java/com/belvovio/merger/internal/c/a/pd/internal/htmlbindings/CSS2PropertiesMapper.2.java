/*
 * Bridges a script engine and the CSS2 style values of one ICSS2Properties object, with a private
 * reader and writer per property. Each reader calls the matching getter, upcasts its String result
 * to Object and hands it to the inherited wrap to get a JsValue. Each writer takes the raw value
 * out of the JsValue, passes it through Operators.as with the String type from Types.typeOf, casts
 * the result to String and calls the matching setter. No fields are kept, so every method depends
 * only on its arguments and calls need no particular order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSS2Properties;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.Types;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;

// Reads and writes the CSS2 properties of an ICSS2Properties object as JsValue objects.
public class CSS2PropertiesMapper extends ElementBinding2<ICSS2Properties> {
    /**
     * Upcasting the getter's result to Object makes the compiler bind the call to a wrap overload
     * that takes Object rather than any narrower one; every reader below repeats this cast.
     */
    private JsValue readAzimuth(ICSS2Properties obj) {
        return wrap((Object) obj.getAzimuth());
    }

    /**
     * A script value that is not already a Java String relies on Operators.as to become one. A
     * null result passes the (String) cast unchanged and reaches the setter. A non-String result
     * makes the cast throw ClassCastException before the setter runs, leaving the property
     * untouched.
     */
    private void writeAzimuth(ICSS2Properties obj, JsValue val) {
        obj.setAzimuth((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    /**
     * Background is the shorthand property, and this reader returns its single string as is,
     * without splitting it into the longhand values read by the methods that follow.
     */
    private JsValue readBackground(ICSS2Properties obj) {
        return wrap((Object) obj.getBackground());
    }

    /**
     * Writing the shorthand takes the same conversion path as every other writer; this method sets
     * nothing but the background value itself, so any change to color, image or repeat comes from
     * the setter.
     */
    private void writeBackground(ICSS2Properties obj, JsValue val) {
        obj.setBackground((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBackgroundAttachment(ICSS2Properties obj) {
        return wrap((Object) obj.getBackgroundAttachment());
    }

    private void writeBackgroundAttachment(ICSS2Properties obj, JsValue val) {
        obj.setBackgroundAttachment((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBackgroundColor(ICSS2Properties obj) {
        return wrap((Object) obj.getBackgroundColor());
    }

    private void writeBackgroundColor(ICSS2Properties obj, JsValue val) {
        obj.setBackgroundColor((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBackgroundImage(ICSS2Properties obj) {
        return wrap((Object) obj.getBackgroundImage());
    }

    private void writeBackgroundImage(ICSS2Properties obj, JsValue val) {
        obj.setBackgroundImage((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBackgroundPosition(ICSS2Properties obj) {
        return wrap((Object) obj.getBackgroundPosition());
    }

    private void writeBackgroundPosition(ICSS2Properties obj, JsValue val) {
        obj.setBackgroundPosition((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBackgroundRepeat(ICSS2Properties obj) {
        return wrap((Object) obj.getBackgroundRepeat());
    }

    private void writeBackgroundRepeat(ICSS2Properties obj, JsValue val) {
        obj.setBackgroundRepeat((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    /**
     * Border is the widest shorthand here; like the per-side readers after it, scripts see it as
     * one wrapped string.
     */
    private JsValue readBorder(ICSS2Properties obj) {
        return wrap((Object) obj.getBorder());
    }

    /**
     * A whole shorthand such as "1px solid black" travels as one String from val.getValue()
     * through Operators.as to setBorder; this method does not parse it into width, style and
     * color.
     */
    private void writeBorder(ICSS2Properties obj, JsValue val) {
        obj.setBorder((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderCollapse(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderCollapse());
    }

    private void writeBorderCollapse(ICSS2Properties obj, JsValue val) {
        obj.setBorderCollapse((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderColor(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderColor());
    }

    private void writeBorderColor(ICSS2Properties obj, JsValue val) {
        obj.setBorderColor((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderSpacing(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderSpacing());
    }

    private void writeBorderSpacing(ICSS2Properties obj, JsValue val) {
        obj.setBorderSpacing((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderStyle(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderStyle());
    }

    private void writeBorderStyle(ICSS2Properties obj, JsValue val) {
        obj.setBorderStyle((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    /**
     * The per-side readers differ only in the getter they call, so any change to how readers wrap
     * values has to be repeated in each of them.
     */
    private JsValue readBorderTop(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderTop());
    }

    private void writeBorderTop(ICSS2Properties obj, JsValue val) {
        obj.setBorderTop((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderRight(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderRight());
    }

    private void writeBorderRight(ICSS2Properties obj, JsValue val) {
        obj.setBorderRight((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderBottom(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderBottom());
    }

    private void writeBorderBottom(ICSS2Properties obj, JsValue val) {
        obj.setBorderBottom((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderLeft(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderLeft());
    }

    private void writeBorderLeft(ICSS2Properties obj, JsValue val) {
        obj.setBorderLeft((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderTopColor(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderTopColor());
    }

    private void writeBorderTopColor(ICSS2Properties obj, JsValue val) {
        obj.setBorderTopColor((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderRightColor(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderRightColor());
    }

    private void writeBorderRightColor(ICSS2Properties obj, JsValue val) {
        obj.setBorderRightColor((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderBottomColor(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderBottomColor());
    }

    private void writeBorderBottomColor(ICSS2Properties obj, JsValue val) {
        obj.setBorderBottomColor((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderLeftColor(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderLeftColor());
    }

    private void writeBorderLeftColor(ICSS2Properties obj, JsValue val) {
        obj.setBorderLeftColor((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    /**
     * Each side group runs top, right, bottom, left, with a writer after each reader, the same
     * layout as the color group above.
     */
    private JsValue readBorderTopStyle(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderTopStyle());
    }

    private void writeBorderTopStyle(ICSS2Properties obj, JsValue val) {
        obj.setBorderTopStyle((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderRightStyle(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderRightStyle());
    }

    private void writeBorderRightStyle(ICSS2Properties obj, JsValue val) {
        obj.setBorderRightStyle((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderBottomStyle(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderBottomStyle());
    }

    private void writeBorderBottomStyle(ICSS2Properties obj, JsValue val) {
        obj.setBorderBottomStyle((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderLeftStyle(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderLeftStyle());
    }

    private void writeBorderLeftStyle(ICSS2Properties obj, JsValue val) {
        obj.setBorderLeftStyle((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    /**
     * Widths are handled as plain strings, so a value such as "2px" comes back wrapped as text,
     * not as a number.
     */
    private JsValue readBorderTopWidth(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderTopWidth());
    }

    /**
     * Tracing a script assignment of "2px": val.getValue() yields the stored value, Operators.as
     * is asked for the String type, the (String) cast keeps that result, and setBorderTopWidth
     * receives it.
     */
    private void writeBorderTopWidth(ICSS2Properties obj, JsValue val) {
        obj.setBorderTopWidth((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderRightWidth(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderRightWidth());
    }

    private void writeBorderRightWidth(ICSS2Properties obj, JsValue val) {
        obj.setBorderRightWidth((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderBottomWidth(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderBottomWidth());
    }

    private void writeBorderBottomWidth(ICSS2Properties obj, JsValue val) {
        obj.setBorderBottomWidth((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    private JsValue readBorderLeftWidth(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderLeftWidth());
    }

    private void writeBorderLeftWidth(ICSS2Properties obj, JsValue val) {
        obj.setBorderLeftWidth((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    /**
     * The combined border-width reader comes after the four per-side width pairs but follows the
     * same getter-to-wrap path.
     */
    private JsValue readBorderWidth(ICSS2Properties obj) {
        return wrap((Object) obj.getBorderWidth());
    }

    private void writeBorderWidth(ICSS2Properties obj, JsValue val) {
        obj.setBorderWidth((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    /**
     * Bottom is the box offset property, separate from the border-bottom pair above; both return
     * wrapped strings.
     */
    private JsValue readBottom(ICSS2Properties obj) {
        return wrap((Object) obj.getBottom());
    }

    private void writeBottom(ICSS2Properties obj, JsValue val) {
        obj.setBottom((String) Operators.as(val.getValue(), Types.typeOf(String.class)));
    }

    /**
     * As with every reader, a null from getCaptionSide still goes to wrap, because the Object cast
     * leaves null unchanged.
     */
    private JsValue readCaptionSide(ICSS2Properties obj) {
        return wrap((Object) obj.getCaptionSide());
    }

}
