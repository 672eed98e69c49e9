/*
 * Wraps a form input element and exposes its value through typed accessors, each of which works
 * for only one input type. getType reads the element's type attribute and maps it to an
 * InputElementType code by the string's position in TYPE_NAMES, and setType maps a code back to
 * the attribute string. Every typed getter and setter first calls checkIsValidType, which re-reads
 * the type on each call, and throws InvalidTypeException on a mismatch. Only then does it convert
 * between the element's value string and a date, time, number, color, URL or boolean. The radio
 * setter also updates the other radios of the same name in the form, and addFile reads a whole
 * file into the element's file collection.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLDataListElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLInputElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomCulture;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.FileCollection;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.HtmlFile;
import com.belvovio.merger.internal.c.a.pd.internal.net.UrlPaths;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ColorParser;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.ServiceRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.InvariantCulture;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.util.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.ResourceStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.InvalidTypeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DateTimeValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.TimeOfDay;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

import java.util.Iterator;

/**
 * @see HTMLInputElement
 */
public class InputElement extends FormElement<HTMLInputElement> {
    /**
     * Holds the wrapper from the most recent getList call that found its element; a later lookup
     * that finds nothing does not clear it.
     */
    private DataListElement _list;
    /**
     * Type attribute strings in the order inputElementTypeToEnum switches on, from index 0
     * ("hidden") to index 21 ("button"). Reordering or inserting an entry shifts every mapping
     * unless the switch cases change to match.
     */
    private static final RenderingIntentMap TYPE_NAMES = new RenderingIntentMap("hidden", "text", "search", "tel", "url",
                     "email", "password", "date", "month", "week", "time", "datetime-local", "number", "range", "color",
                     "checkbox", "radio", "file", "submit", "image", "reset", "button");

    /**
     * Apart from the cached list wrapper, this object keeps no state; type and value are read from
     * the wrapped element on each call.
     */
    public InputElement(HTMLInputElement element) {
        super(element, InputElementType.Hidden);
    }

    @Override
    public String getName() {
        return getHtmlElement().getName();
    }

    @Override
    public void setName(String value) {
        getHtmlElement().setName(value);
    }

    /**
     * Gets the element ID.
     */
    @Override
    public String getId() {
        return getHtmlElement().getId_Rename_Namesake();
    }

    /**
     * Sets the element ID.
     */
    @Override
    public void setId(String value) {
        getHtmlElement().setId_Rename_Namesake(value);
    }

    /**
     * Resolves the list attribute as an element id in the document that owns the input's form, and
     * wraps any match in a new DataListElement on every call. The element found must be an
     * HTMLDataListElement, because it is cast without a check. When the attribute is null or
     * empty, or no element has that id, the method returns the wrapper from an earlier successful
     * call, or null if there was none.
     */
    public DataListElement getList() {
        if (!StringFormatter.isNullOrEmpty(getHtmlElement().getList()) &&
                getHtmlElement().getForm().getOwnerDocument().getElementById(getHtmlElement().getList()) != null) {
            _list = new DataListElement((HTMLDataListElement) getHtmlElement().getForm().getOwnerDocument().getElementById(getHtmlElement().getList()));
        }
        return _list;
    }

    private void setList(DataListElement element) {
    }

    @Override
    public String getValue() {
        // Reads the value string without any type check, so it works for every input type, unlike
        // the typed accessors below.
        return getHtmlElement().getValue();
    }

    @Override
    public void setValue(String value) {
        getHtmlElement().setValue(value);
    }

    /**
     * The mapping goes through inputElementTypeToEnum, so a type string not listed in TYPE_NAMES
     * yields 0, which matches no InputElementType constant; every typed accessor then throws.
     */
    public int getType() {
        return inputElementTypeToEnum(getHtmlElement().getType());
    }

    /**
     * A code outside 1 to 22 is written as an empty type string, because inputElementTypeToString
     * falls to its default.
     */
    public void setType(int value) {
        getHtmlElement().setType(inputElementTypeToString(value));
    }


    /**
     * On a type match, the raw value string is handed to the Url constructor unchanged.
     */
    public Url getUrlValue() {
        if (!checkIsValidType(InputElementType.Url)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        return new Url(getHtmlElement().getValue());
    }

    public void setUrlValue(Url value) {
        if (!checkIsValidType(InputElementType.Url)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Stores the URL's toString form as the element's value.
        getHtmlElement().setValue(value.toString());
    }

    /**
     * Email and password values pass through as plain strings; only the type check sets these
     * accessors apart from getValue.
     */
    public String getEmailValue() {
        if (!checkIsValidType(InputElementType.Email)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        return getHtmlElement().getValue();
    }

    public void setEmailValue(String value) {
        if (!checkIsValidType(InputElementType.Email)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        getHtmlElement().setValue(value);
    }

    public String getPasswordValue() {
        if (!checkIsValidType(InputElementType.Password)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, this.getType())));
        }

        return getHtmlElement().getValue();
    }

    public void setPasswordValue(String value) {
        if (!checkIsValidType(InputElementType.Password)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        getHtmlElement().setValue(value);
    }

    public DateTimeValue getDateValue() {
        if (!checkIsValidType(InputElementType.Date)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Parsing is left to DateTimeValue.parse; unlike setDateValue, the getter applies no
        // pattern of its own.
        return DateTimeValue.parse(getHtmlElement().getValue());
    }

    public void setDateValue(DateTimeValue value) {
        if (!checkIsValidType(InputElementType.Date)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Writes a four-digit year, a two-digit month and a two-digit day joined by hyphens; any
        // time part of value is dropped.
        getHtmlElement().setValue(value.format("yyyy-MM-dd"));
    }

    public DateTimeValue getMonthValue() {
        if (!checkIsValidType(InputElementType.Month)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, this.getType())));
        }

        // Month values are parsed by the same DateTimeValue.parse call as dates, with no
        // month-specific handling here.
        return DateTimeValue.parse(getHtmlElement().getValue());
    }

    public void setMonthValue(DateTimeValue value) {
        if (!checkIsValidType(InputElementType.Month)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Only year and month are written, so any day or time carried by value is lost.
        getHtmlElement().setValue(value.format("yyyy-MM"));
    }

    /**
     * Week values stay raw strings; nothing is parsed or formatted in either direction.
     */
    public String getWeekValue() {
        if (!checkIsValidType(InputElementType.Week)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        return getHtmlElement().getValue();
    }

    public void setWeekValue(String value) {
        if (!checkIsValidType(InputElementType.Week)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        getHtmlElement().setValue(value);
    }


    public TimeOfDay getTimeValue() {
        if (!checkIsValidType(InputElementType.Time)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // The one-element array serves as the out parameter of tryParse, and its content is copied
        // back into timeOfDay. When parsing fails, TimeOfDay.MIN_VALUE is returned instead, so a
        // caller cannot tell an unparseable value from a real minimum time.
        TimeOfDay timeOfDay = new TimeOfDay();
        TimeOfDay[] parsed = {timeOfDay};
        boolean failed = !TimeOfDay.tryParse(getHtmlElement().getValue(), parsed);
        parsed[0].copyTo(timeOfDay);
        return failed ? TimeOfDay.MIN_VALUE : timeOfDay;
    }

    public void setTimeValue(TimeOfDay value) {
        if (!checkIsValidType(InputElementType.Time)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Hours and minutes always get two digits. Seconds are added only when nonzero, and
        // milliseconds only when nonzero, with three digits; in that case seconds are written too,
        // even when zero. So 9:05:07.040 gives "09:05:07.040", 9:05:07 gives "09:05:07", 9:05:00
        // gives "09:05", and 9:05:00.250 gives "09:05:00.250".
        String format = "{0:D2}:{1:D2}";
        if (value.getMilliseconds() != 0) {
            format = StringFormatter.concat(new String[]{format, ":{2:D2}.{3:D3}"});
        } else if (value.getSeconds() != 0) {
            format = StringFormatter.concat(new String[]{format, ":{2:D2}"});
        }

        // All four components are always passed; the chosen format string decides which of them
        // appear.
        getHtmlElement().setValue(StringFormatter.format(format,
                value.getHours(),
                value.getMinutes(),
                value.getSeconds(),
                value.getMilliseconds()));
    }


    public DateTimeValue getDateTimeLocalValue() {
        if (!checkIsValidType(InputElementType.LocalDateTime)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Parsed with DateTimeValue.parse, like the date and month getters.
        return DateTimeValue.parse(getHtmlElement().getValue());
    }

    public void setDateTimeLocalValue(DateTimeValue value) {
        if (!checkIsValidType(InputElementType.LocalDateTime)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of this instance.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Date and time are joined by a literal T, with seconds always included and the fraction
        // written by the FFF pattern.
        getHtmlElement().setValue(value.format("yyyy-MM-ddTHH:mm:ss.FFF"));
    }

    public float getNumberValue() {
        if (!checkIsValidType(InputElementType.Number)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }
        // tmp_value starts at 0.0F and serves as the out parameter of tryParse. The boolean result
        // of tryParse is not checked, so the method returns whatever tmp_value holds afterwards.
        // The getter parses with DomCulture.Invariant's number format and setNumberValue formats
        // with InvariantCulture, so both sides use an invariant culture rather than the current
        // one.
        float result;
        float[] tmp_value = {0.0F};
        FloatConverter.tryParse(getHtmlElement().getValue(), 511,
                DomCulture.Invariant.getNumberFormat(), tmp_value);
        result = tmp_value[0];
        final float retval = result;
        return retval;
    }

    public void setNumberValue(float value) {
        if (!checkIsValidType(InputElementType.Number)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        getHtmlElement().setValue(FloatConverter.format(value, InvariantCulture.get()));
    }


    public ServiceRegistry getColorValue() {
        if (!checkIsValidType(InputElementType.Color)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Any RuntimeException thrown by ColorParser.parse is swallowed and
        // ServiceRegistry.defaultValue() is returned instead.
        try {
            return ColorParser.parse(getValue());
        } catch (RuntimeException ex) {
            return ServiceRegistry.defaultValue();
        }
    }

    public void setColorValue(ServiceRegistry value) {
        if (!checkIsValidType(InputElementType.Color)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Builds "#RRGGBB" from the red, green and blue channels, each formatted with the "X2"
        // pattern as two hex digits; no alpha is written. For red 255, green 128 and blue 0, the
        // value becomes "#FF8000".
        TextBuilder builder = new TextBuilder("#");
        builder.append(IntegerFormatter.toString(value.getRed(), "X2"));
        builder.append(IntegerFormatter.toString(value.getGreen(), "X2"));
        builder.append(IntegerFormatter.toString(value.getBlue(), "X2"));
        getHtmlElement().setValue(builder.toString());
    }


    /**
     * Checkbox state comes from the element's checked flag, not from its value attribute.
     */
    public boolean getCheckboxValue() {
        if (!checkIsValidType(InputElementType.Checkbox)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        return getHtmlElement().getChecked();
    }

    public void setCheckboxValue(boolean value) {
        if (!checkIsValidType(InputElementType.Checkbox)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        getHtmlElement().setChecked(value);
    }


    public boolean getRadioValue() {
        if (!checkIsValidType(InputElementType.Radio)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // Reads the same checked flag as getCheckboxValue; only the required type differs.
        return getHtmlElement().getChecked();
    }

    public void setRadioValue(boolean value) {
        if (!checkIsValidType(InputElementType.Radio)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // This element's flag is set first, because the loop below copies its negation into every
        // other radio of the group.
        getHtmlElement().setChecked(value);
        // Walks every element of the owning form. A radio counts as part of the group when its
        // name is non-null, equals this element's name under comparison mode 5, and it is not this
        // element. Each such radio gets the opposite of this element's checked state, so setting
        // true clears the others and setting false marks all of them checked. Radios outside the
        // form are not touched.
        Iterator<Element> iterator = getHtmlElement().getForm().getElements().iterator();
        try {
            while (iterator.hasNext()) {
                Element next = iterator.next();
                if (!(next instanceof HTMLInputElement)) {
                    continue;
                }
                HTMLInputElement ele = (HTMLInputElement) next;
                if ("radio".equals(ele.getType()) && ele.getName() != null
                        && StringFormatter.equalsWith(ele.getName(), getHtmlElement().getName(), (short) 5)
                        && !getHtmlElement().equals(ele)) {
                    ele.setChecked(!getHtmlElement().getChecked());
                }
            }
        } finally {
            // The iterator is disposed in finally when it implements Disposable, so it is released
            // even if a setChecked call throws.
            if (TypeConverter.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * Reads the named file fully into memory and appends it to the element's file collection as an
     * HtmlFile. getFiles must return a FileCollection, because its result is cast.
     */
    public void addFile(String file) {
        if (!checkIsValidType(InputElementType.File)) {
            throw new InvalidTypeException(StringFormatter.format(
                    "This method is not compatible to \'{0}\' type of current instance, " +
                            "please use corresponding getter or direct access via \'value\' property.",
                    EnumHelper.getName(InputElementType.class, (int) this.getType())));
        }

        // The Url is built from the same string before the stream opens, and it serves only to
        // derive the path stored with the file's bytes.
        Url uri = new Url(file);
        ResourceStream stream = StreamFactory.open(file);
        try {
            ByteArrayBuffer stm = new ByteArrayBuffer();
            try {
                int num;
                // Copies in chunks of 16384 bytes until read returns zero or less. When every read
                // fills the buffer, a 40000-byte file takes reads of 16384, 16384 and 7232 bytes,
                // plus a final read that ends the loop.
                byte[] array = new byte[16384];
                while ((num = stream.read(array, 0, array.length)) > 0) {
                    stm.write(array, 0, num);
                }
                stm.flush();
                HtmlFile f = new HtmlFile(stm.toArray(), UrlPaths
                        .toPath(uri));
                ((FileCollection) getHtmlElement().getFiles()).addItem(f);
            } finally {
                // The inner finally disposes the buffer before the outer finally disposes the
                // source stream, so both are released whether reading or adding succeeds or
                // throws.
                if (stm != null)
                    stm.dispose();
            }
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Maps each InputElementType code to its type attribute string; any other int, including 0,
     * returns StringFormatter.EMPTY.
     */
    private String inputElementTypeToString(int type) {
        switch (type) {
            case InputElementType.Hidden:
                return "hidden";
            case InputElementType.Text:
                return "text";
            case InputElementType.Search:
                return "search";
            case InputElementType.Telephone:
                return "tel";
            case InputElementType.Url:
                return "url";
            case InputElementType.Email:
                return "email";
            case InputElementType.Password:
                return "password";
            case InputElementType.Date:
                return "date";
            case InputElementType.Month:
                return "month";
            case InputElementType.Week:
                return "week";
            case InputElementType.Time:
                return "time";
            case InputElementType.LocalDateTime:
                return "datetime-local";
            case InputElementType.Number:
                return "number";
            case InputElementType.Range:
                return "range";
            case InputElementType.Color:
                return "color";
            case InputElementType.Checkbox:
                return "checkbox";
            case InputElementType.Radio:
                return "radio";
            case InputElementType.File:
                return "file";
            case InputElementType.Submit:
                return "submit";
            case InputElementType.Image:
                return "image";
            case InputElementType.Reset:
                return "reset";
            case InputElementType.Button:
                return "button";
            default:
                return StringFormatter.EMPTY;
        }
    }

    /**
     * Relies on TYPE_NAMES listing the strings in code order, so index i gives code i + 1. Any
     * index outside 0 to 21 reaches the default and returns 0.
     */
    private int inputElementTypeToEnum(String type) {
        switch(TYPE_NAMES.indexOf(type)) {
            case 0:
                return InputElementType.Hidden;
            case 1:
                return InputElementType.Text;
            case 2:
                return InputElementType.Search;
            case 3:
                return InputElementType.Telephone;
            case 4:
                return InputElementType.Url;
            case 5:
                return InputElementType.Email;
            case 6:
                return InputElementType.Password;
            case 7:
                return InputElementType.Date;
            case 8:
                return InputElementType.Month;
            case 9:
                return InputElementType.Week;
            case 10:
                return InputElementType.Time;
            case 11:
                return InputElementType.LocalDateTime;
            case 12:
                return InputElementType.Number;
            case 13:
                return InputElementType.Range;
            case 14:
                return InputElementType.Color;
            case 15:
                return InputElementType.Checkbox;
            case 16:
                return InputElementType.Radio;
            case 17:
                return InputElementType.File;
            case 18:
                return InputElementType.Submit;
            case 19:
                return InputElementType.Image;
            case 20:
                return InputElementType.Reset;
            case 21:
                return InputElementType.Button;
            default:
                // not a known input element type
                return 0;
        }
    }

    /**
     * Compares against the live type on each call, so a change to the type attribute changes which
     * typed accessors succeed.
     */
    private boolean checkIsValidType(int value) {
        return getType() == value;
    }
}
