/*
 * Connects script values to the style properties of an ICSS2Properties object, through private
 * read and write methods for each property. Each reader calls the property's getter, widens the
 * result to Object and passes it to the inherited toJsValue to build a JsValue. Each writer takes
 * the raw value out of the incoming JsValue, converts it with ValueConverter to the type
 * TypeResolver resolves for String, casts it to String and hands it to the matching setter. The
 * class declares no fields, so every call works only on the properties object it is given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSS2Properties;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeResolver;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.JsValue;

// Reads and writes the string values of CSS2 style properties through script values.
public class CSS2PropertiesMapper extends ElementBinding2<ICSS2Properties> {

    /**
     * The unwrap, conversion and cast are all evaluated before setPitch is invoked, so if
     * ValueConverter.convert throws or the cast fails, the setter never runs and the properties
     * object is not touched.
     */
    private void writePitch(ICSS2Properties properties, JsValue value) {
        // The converter takes the type object from TypeResolver.resolve(String.class) and returns
        // a plain Object, which is why the explicit String cast is needed to match the setter's
        // parameter.
        properties.setPitch((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readPitchRange(ICSS2Properties properties) {
        // Casting to Object fixes the argument's static type, so Java overload resolution picks
        // the toJsValue that accepts Object, whatever getPitchRange is declared to return.
        return toJsValue((Object) properties.getPitchRange());
    }

    private void writePitchRange(ICSS2Properties properties, JsValue value) {
        // A null result from the converter passes the String cast without error, so setPitchRange
        // would then be called with null.
        properties.setPitchRange((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readPlayDuring(ICSS2Properties properties) {
        // Readers add no conversion or default of their own; whatever getPlayDuring returns, null
        // included, goes straight to toJsValue.
        return toJsValue((Object) properties.getPlayDuring());
    }

    private void writePlayDuring(ICSS2Properties properties, JsValue value) {
        properties.setPlayDuring((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readPosition(ICSS2Properties properties) {
        return toJsValue((Object) properties.getPosition());
    }

    private void writePosition(ICSS2Properties properties, JsValue value) {
        // If convert returns anything that is not a String, the cast throws ClassCastException
        // before setPosition is reached, and nothing here catches it.
        properties.setPosition((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readQuotes(ICSS2Properties properties) {
        // With no fields in the class, nothing is cached; every read of quotes calls getQuotes
        // again.
        return toJsValue((Object) properties.getQuotes());
    }

    private void writeQuotes(ICSS2Properties properties, JsValue value) {
        properties.setQuotes((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readRichness(ICSS2Properties properties) {
        return toJsValue((Object) properties.getRichness());
    }

    private void writeRichness(ICSS2Properties properties, JsValue value) {
        // The converter sees the object from value.getValue(), not the JsValue itself; a null
        // value argument fails at that call with NullPointerException.
        properties.setRichness((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readRight(ICSS2Properties properties) {
        return toJsValue((Object) properties.getRight());
    }

    private void writeRight(ICSS2Properties properties, JsValue value) {
        // Right, like top and width further down, is stored only as text; a script number reaches
        // setRight only in whatever String form ValueConverter produces for it.
        properties.setRight((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readSize(ICSS2Properties properties) {
        return toJsValue((Object) properties.getSize());
    }

    private void writeSize(ICSS2Properties properties, JsValue value) {
        properties.setSize((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readSpeak(ICSS2Properties properties) {
        return toJsValue((Object) properties.getSpeak());
    }

    private void writeSpeak(ICSS2Properties properties, JsValue value) {
        properties.setSpeak((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readSpeakHeader(ICSS2Properties properties) {
        // This reader and the writer below share getSpeakHeader and setSpeakHeader, so changing
        // how one property is handled means editing both methods of its pair.
        return toJsValue((Object) properties.getSpeakHeader());
    }

    private void writeSpeakHeader(ICSS2Properties properties, JsValue value) {
        properties.setSpeakHeader((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readSpeakNumeral(ICSS2Properties properties) {
        return toJsValue((Object) properties.getSpeakNumeral());
    }

    private void writeSpeakNumeral(ICSS2Properties properties, JsValue value) {
        properties.setSpeakNumeral((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readSpeakPunctuation(ICSS2Properties properties) {
        return toJsValue((Object) properties.getSpeakPunctuation());
    }

    private void writeSpeakPunctuation(ICSS2Properties properties, JsValue value) {
        properties.setSpeakPunctuation((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readSpeechRate(ICSS2Properties properties) {
        // Speech rate is read and written as a String even where its CSS2 value is numeric; this
        // class does no numeric parsing.
        return toJsValue((Object) properties.getSpeechRate());
    }

    private void writeSpeechRate(ICSS2Properties properties, JsValue value) {
        properties.setSpeechRate((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readStress(ICSS2Properties properties) {
        return toJsValue((Object) properties.getStress());
    }

    private void writeStress(ICSS2Properties properties, JsValue value) {
        properties.setStress((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readTableLayout(ICSS2Properties properties) {
        return toJsValue((Object) properties.getTableLayout());
    }

    private void writeTableLayout(ICSS2Properties properties, JsValue value) {
        // A new property added here should follow the same pair shape: the getter wrapped with an
        // Object cast and toJsValue, and the setter fed by convert to the resolved String type and
        // a cast.
        properties.setTableLayout((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readTextAlign(ICSS2Properties properties) {
        return toJsValue((Object) properties.getTextAlign());
    }

    private void writeTextAlign(ICSS2Properties properties, JsValue value) {
        properties.setTextAlign((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readTextDecoration(ICSS2Properties properties) {
        return toJsValue((Object) properties.getTextDecoration());
    }

    private void writeTextDecoration(ICSS2Properties properties, JsValue value) {
        properties.setTextDecoration((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readTextIndent(ICSS2Properties properties) {
        return toJsValue((Object) properties.getTextIndent());
    }

    private void writeTextIndent(ICSS2Properties properties, JsValue value) {
        properties.setTextIndent((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readTextShadow(ICSS2Properties properties) {
        return toJsValue((Object) properties.getTextShadow());
    }

    private void writeTextShadow(ICSS2Properties properties, JsValue value) {
        properties.setTextShadow((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readTextTransform(ICSS2Properties properties) {
        return toJsValue((Object) properties.getTextTransform());
    }

    private void writeTextTransform(ICSS2Properties properties, JsValue value) {
        properties.setTextTransform((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readTop(ICSS2Properties properties) {
        return toJsValue((Object) properties.getTop());
    }

    private void writeTop(ICSS2Properties properties, JsValue value) {
        // Trace: if the converter turns the script value into the String "5px", the cast succeeds
        // and setTop receives "5px" unchanged by this method.
        properties.setTop((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readUnicodeBidi(ICSS2Properties properties) {
        return toJsValue((Object) properties.getUnicodeBidi());
    }

    private void writeUnicodeBidi(ICSS2Properties properties, JsValue value) {
        properties.setUnicodeBidi((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readVerticalAlign(ICSS2Properties properties) {
        return toJsValue((Object) properties.getVerticalAlign());
    }

    private void writeVerticalAlign(ICSS2Properties properties, JsValue value) {
        properties.setVerticalAlign((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readVisibility(ICSS2Properties properties) {
        return toJsValue((Object) properties.getVisibility());
    }

    private void writeVisibility(ICSS2Properties properties, JsValue value) {
        properties.setVisibility((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readVoiceFamily(ICSS2Properties properties) {
        return toJsValue((Object) properties.getVoiceFamily());
    }

    private void writeVoiceFamily(ICSS2Properties properties, JsValue value) {
        // A CSS2 voice family can be a comma-separated list, but the writer does not split it; the
        // whole converted String goes to setVoiceFamily in one call.
        properties.setVoiceFamily((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readVolume(ICSS2Properties properties) {
        return toJsValue((Object) properties.getVolume());
    }

    private void writeVolume(ICSS2Properties properties, JsValue value) {
        properties.setVolume((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readWhiteSpace(ICSS2Properties properties) {
        return toJsValue((Object) properties.getWhiteSpace());
    }

    private void writeWhiteSpace(ICSS2Properties properties, JsValue value) {
        properties.setWhiteSpace((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readWidows(ICSS2Properties properties) {
        return toJsValue((Object) properties.getWidows());
    }

    private void writeWidows(ICSS2Properties properties, JsValue value) {
        // Widows is a count in CSS2, yet it is set here only as text: a script value 2 that the
        // converter renders as "2" reaches setWidows as the String "2".
        properties.setWidows((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readWidth(ICSS2Properties properties) {
        return toJsValue((Object) properties.getWidth());
    }

    private void writeWidth(ICSS2Properties properties, JsValue value) {
        properties.setWidth((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readWordSpacing(ICSS2Properties properties) {
        return toJsValue((Object) properties.getWordSpacing());
    }

    private void writeWordSpacing(ICSS2Properties properties, JsValue value) {
        properties.setWordSpacing((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }

    private JsValue readZIndex(ICSS2Properties properties) {
        // Whatever getZIndex is declared to return, the Object cast sends it into the same
        // toJsValue overload that the text properties use.
        return toJsValue((Object) properties.getZIndex());
    }

    private void writeZIndex(ICSS2Properties properties, JsValue value) {
        // As in every writer, there is one conversion and one setter call with no check of the
        // text, so whatever String the converter yields, "auto", "3" or anything else, goes to
        // setZIndex.
        properties.setZIndex((String) ValueConverter.convert(value.getValue(),
                TypeResolver.resolve(String.class)));
    }
}
