/*
 * Maps a run of CSS2 style properties, from list-style-type through pitch, onto private accessor
 * methods that take an ICSS2Properties target. Each reader fetches one property through its getter
 * and hands the result to the inherited toJsValue helper, so the reader keeps no state and does no
 * conversion of its own. Each writer unwraps the script value with getValue, asks ValueConverter
 * to convert it with the String type converter, casts the result to String and stores it through
 * the matching setter. The class holds no fields, so every accessor works only on the properties
 * object passed to it, and calls may come in any order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSS2Properties;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeConverter;

// Reads and writes CSS2 properties as script values, converting written values to strings.
public class CSS2PropertiesMapper extends ElementBinding2<ICSS2Properties> {

    /**
     * The getter's result goes straight to toJsValue from ElementBinding2. The target must be
     * non-null, because the getter is called on it with no check.
     */
    private JsValue readListStyleType(ICSS2Properties properties) {
        return toJsValue(properties.getListStyleType());
    }

    /**
     * getValue unwraps the value first, so the converter sees the script's underlying value rather
     * than the JsValue wrapper. The String target is built with
     * TypeConverter.forClass(String.class) on each call rather than kept in a field.
     */
    private void writeListStyleType(ICSS2Properties properties, JsValue value) {
        properties.setListStyleType((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMargin(ICSS2Properties properties) {
        return toJsValue(properties.getMargin());
    }

    /**
     * The cast assumes the converter returns a String for the String target. If it returned any
     * other non-null object, the cast would throw ClassCastException before setMargin runs, and
     * the margin would keep its old value.
     */
    private void writeMargin(ICSS2Properties properties, JsValue value) {
        properties.setMargin((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMarginTop(ICSS2Properties properties) {
        return toJsValue(properties.getMarginTop());
    }

    /**
     * A null result from the converter passes through the cast unchanged, so setMarginTop then
     * receives null. What happens next depends on the properties implementation.
     */
    private void writeMarginTop(ICSS2Properties properties, JsValue value) {
        properties.setMarginTop((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMarginRight(ICSS2Properties properties) {
        return toJsValue(properties.getMarginRight());
    }

    private void writeMarginRight(ICSS2Properties properties, JsValue value) {
        properties.setMarginRight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMarginBottom(ICSS2Properties properties) {
        return toJsValue(properties.getMarginBottom());
    }

    private void writeMarginBottom(ICSS2Properties properties, JsValue value) {
        properties.setMarginBottom((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMarginLeft(ICSS2Properties properties) {
        return toJsValue(properties.getMarginLeft());
    }

    private void writeMarginLeft(ICSS2Properties properties, JsValue value) {
        properties.setMarginLeft((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMarkerOffset(ICSS2Properties properties) {
        return toJsValue(properties.getMarkerOffset());
    }

    /**
     * Example: a script assigns a number. getValue yields that number, the converter is asked for
     * its String form, and only that string reaches setMarkerOffset. No range or unit check is
     * made at this level.
     */
    private void writeMarkerOffset(ICSS2Properties properties, JsValue value) {
        properties.setMarkerOffset((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMarks(ICSS2Properties properties) {
        return toJsValue(properties.getMarks());
    }

    private void writeMarks(ICSS2Properties properties, JsValue value) {
        properties.setMarks((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMaxHeight(ICSS2Properties properties) {
        return toJsValue(properties.getMaxHeight());
    }

    /**
     * Conversion runs before the setter is called. An exception thrown while converting propagates
     * to the caller, and setMaxHeight is never reached.
     */
    private void writeMaxHeight(ICSS2Properties properties, JsValue value) {
        properties.setMaxHeight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMaxWidth(ICSS2Properties properties) {
        return toJsValue(properties.getMaxWidth());
    }

    private void writeMaxWidth(ICSS2Properties properties, JsValue value) {
        properties.setMaxWidth((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMinHeight(ICSS2Properties properties) {
        return toJsValue(properties.getMinHeight());
    }

    private void writeMinHeight(ICSS2Properties properties, JsValue value) {
        properties.setMinHeight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readMinWidth(ICSS2Properties properties) {
        return toJsValue(properties.getMinWidth());
    }

    private void writeMinWidth(ICSS2Properties properties, JsValue value) {
        properties.setMinWidth((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    /**
     * No numeric parsing is done here even though orphans is a count of lines. Whatever getOrphans
     * returns is passed to toJsValue as it is.
     */
    private JsValue readOrphans(ICSS2Properties properties) {
        return toJsValue(properties.getOrphans());
    }

    /**
     * The count is stored as text, because the value is forced to String before setOrphans is
     * called.
     */
    private void writeOrphans(ICSS2Properties properties, JsValue value) {
        properties.setOrphans((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readOutline(ICSS2Properties properties) {
        return toJsValue(properties.getOutline());
    }

    /**
     * Outline is a shorthand, but this writer passes the whole string in one setOutline call. Any
     * splitting into color, style and width is not done here, and the separate writers below set
     * those parts through their own setters.
     */
    private void writeOutline(ICSS2Properties properties, JsValue value) {
        properties.setOutline((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readOutlineColor(ICSS2Properties properties) {
        return toJsValue(properties.getOutlineColor());
    }

    private void writeOutlineColor(ICSS2Properties properties, JsValue value) {
        properties.setOutlineColor((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readOutlineStyle(ICSS2Properties properties) {
        return toJsValue(properties.getOutlineStyle());
    }

    private void writeOutlineStyle(ICSS2Properties properties, JsValue value) {
        properties.setOutlineStyle((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readOutlineWidth(ICSS2Properties properties) {
        return toJsValue(properties.getOutlineWidth());
    }

    private void writeOutlineWidth(ICSS2Properties properties, JsValue value) {
        properties.setOutlineWidth((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readOverflow(ICSS2Properties properties) {
        return toJsValue(properties.getOverflow());
    }

    private void writeOverflow(ICSS2Properties properties, JsValue value) {
        properties.setOverflow((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPadding(ICSS2Properties properties) {
        return toJsValue(properties.getPadding());
    }

    /**
     * Padding follows the same pattern as margin. The shorthand and its four side writers each
     * call only their own setter, so this method does not itself call setPaddingTop through
     * setPaddingLeft.
     */
    private void writePadding(ICSS2Properties properties, JsValue value) {
        properties.setPadding((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPaddingTop(ICSS2Properties properties) {
        return toJsValue(properties.getPaddingTop());
    }

    private void writePaddingTop(ICSS2Properties properties, JsValue value) {
        properties.setPaddingTop((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPaddingRight(ICSS2Properties properties) {
        return toJsValue(properties.getPaddingRight());
    }

    private void writePaddingRight(ICSS2Properties properties, JsValue value) {
        properties.setPaddingRight((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPaddingBottom(ICSS2Properties properties) {
        return toJsValue(properties.getPaddingBottom());
    }

    private void writePaddingBottom(ICSS2Properties properties, JsValue value) {
        properties.setPaddingBottom((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPaddingLeft(ICSS2Properties properties) {
        return toJsValue(properties.getPaddingLeft());
    }

    private void writePaddingLeft(ICSS2Properties properties, JsValue value) {
        properties.setPaddingLeft((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPage(ICSS2Properties properties) {
        return toJsValue(properties.getPage());
    }

    private void writePage(ICSS2Properties properties, JsValue value) {
        properties.setPage((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPageBreakAfter(ICSS2Properties properties) {
        return toJsValue(properties.getPageBreakAfter());
    }

    /**
     * The converted string is passed on without being checked against the page-break keywords. Any
     * validation rests with setPageBreakAfter.
     */
    private void writePageBreakAfter(ICSS2Properties properties, JsValue value) {
        properties.setPageBreakAfter((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPageBreakBefore(ICSS2Properties properties) {
        return toJsValue(properties.getPageBreakBefore());
    }

    private void writePageBreakBefore(ICSS2Properties properties, JsValue value) {
        properties.setPageBreakBefore((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPageBreakInside(ICSS2Properties properties) {
        return toJsValue(properties.getPageBreakInside());
    }

    private void writePageBreakInside(ICSS2Properties properties, JsValue value) {
        properties.setPageBreakInside((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPause(ICSS2Properties properties) {
        return toJsValue(properties.getPause());
    }

    /**
     * Pause, pause-after and pause-before are written independently. Setting one here calls only
     * setPause and leaves the other two setters uncalled.
     */
    private void writePause(ICSS2Properties properties, JsValue value) {
        properties.setPause((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPauseAfter(ICSS2Properties properties) {
        return toJsValue(properties.getPauseAfter());
    }

    private void writePauseAfter(ICSS2Properties properties, JsValue value) {
        properties.setPauseAfter((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    private JsValue readPauseBefore(ICSS2Properties properties) {
        return toJsValue(properties.getPauseBefore());
    }

    private void writePauseBefore(ICSS2Properties properties, JsValue value) {
        properties.setPauseBefore((String) ValueConverter.convert(value.getValue(), TypeConverter.forClass(String.class)));
    }

    /**
     * The getter is read on each call rather than cached, so a later change to the pitch shows up
     * on the next read.
     */
    private JsValue readPitch(ICSS2Properties properties) {
        return toJsValue(properties.getPitch());
    }

}
