/*
 * Turns XML text and nodes into typed project values and detects a project file's format. Parsers
 * mark a missing value with a sentinel (Integer.MIN_VALUE, NaN, an UNSET copy), and the
 * normalizers minIntToZero, normalizeDuration and normalizeDecimal later map those sentinels to
 * defaults. The list readers walk an XmlNodeList and skip nodes that are not XmlElement. Each
 * reader gets a fresh object from an IFactory or constructor and fills it through ElementReader,
 * with the caller's one-slot elementPosition array rewritten before each element.
 * readProjectFileInfo rewinds the stream and lexes just far enough to set the project's
 * ProjectFileInfo.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.core.libs.tasks.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.core.libs.tasks.private_.Collections.Generic.List;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.FormatException;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.TextValue;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.IDisposable;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.Int32;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.TimeSpan;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.MathHelper;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.DateTime;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.Decimal;
import com.belvovio.merger.internal.core.libs.tasks.private_.Exceptions.DoubleHelper;
import com.belvovio.merger.internal.core.libs.tasks.private_.globalization.CultureInfo;
import com.belvovio.merger.internal.core.libs.tasks.private_.io.Stream;
import com.belvovio.merger.internal.core.libs.tasks.private_.runtime.Operators;
import com.belvovio.merger.internal.core.libs.tasks.private_.runtime.StringSwitchMap;
import com.belvovio.merger.internal.core.libs.tasks.private_.xml.XmlConvert;
import com.belvovio.merger.internal.core.libs.tasks.private_.xml.XmlElement;
import com.belvovio.merger.internal.core.libs.tasks.private_.xml.XmlNode;
import com.belvovio.merger.internal.core.libs.tasks.private_.xml.XmlNodeList;
import com.belvovio.merger.internal.core.libs.tasks.private_.xml.XmlTextReader;

import java.util.Iterator;

class XmlUtils {
    public static final String emptyText = StringDecoder.decode(new byte[]{});

    /**
     * Supplies one new target object per element read by readList.
     */
    public interface IFactory<T> {
        T create();
    }
    /**
     * Builds each target reflectively from its Class, so T needs whatever constructor
     * Operators.newInstance requires.
     */
    private static class ClassFactory<T> implements IFactory<T> {
        private Class<T> type;

        public ClassFactory(Class<T> type) {
            super();
            this.type = type;
        }

        @Override
        public final T create() {
            return Operators.newInstance(this.type);
        }
    }

    /**
     * Asks the target RateCollection to create each Rate, so every rate read is tied to that
     * collection.
     */
    private static class RateFactory implements IFactory<Rate> {
        private final RateCollection collection;

        public RateFactory(RateCollection collection) {
            this.collection = collection;
        }

        @Override
        public final Rate create() {
            return this.collection.createRate();
        }
    }

    public static <TKey, TValue> TValue getOrDefault(IGenericDictionary<TKey, TValue> dict, TKey key, TValue defaultValue) {
        if (dict.containsKey(key)) {
            return dict.get_Item(key);
        } else {
            return defaultValue;
        }
    }

    /**
     * Differs from getOrDefault only in treating a null key as absent, so containsKey is never
     * called with null.
     */
    public static <TValue> TValue getStringOrDefault(IGenericDictionary<String, TValue> dict, String key, TValue defaultValue) {
        if (key != null && dict.containsKey(key)) {
            return dict.get_Item(key);
        } else {
            return defaultValue;
        }
    }

    /**
     * Maps NaN and values within Double.MIN_VALUE of -Double.MAX_VALUE to 0; every other value,
     * infinities included, passes through.
     */
    static double toFiniteDouble(double number) {
        if (DoubleHelper.isNaN(number) || MathHelper.abs(number - -1.7976931348623157E308) <= Double.MIN_VALUE) {
            return 0;
        }
        return number;
    }

    /**
     * Undoes the Integer.MIN_VALUE marker that parseInt returns for null or empty text.
     */
    static int minIntToZero(int value) {
        if (value == Integer.MIN_VALUE) {
            return 0;
        }
        return value;
    }

    /**
     * Replaces the UNSET marker from parseDuration with a fresh copy of DEFAULT, so callers never
     * share the DEFAULT instance.
     */
    static TimeSpan normalizeDuration(TimeSpan value) {
        if (TimeSpan.areEqual(value, TimeSpan.UNSET)) {
            return TimeSpan.DEFAULT.copy();
        }
        return value;
    }

    static Decimal normalizeDecimal(Decimal value) {
        if (Decimal.areEqual(value, Decimal.UNSET)) {
            return Decimal.DEFAULT.copy();
        }
        return value;
    }

    /**
     * Null gives false. When XmlConvert rejects the text, it falls back to an integer parse, so
     * "5" gives true, "0" gives false and "abc" gives false.
     */
    public static boolean parseBoolean(String value) {
        if (value == null) {
            return false;
        }

        try {
            return XmlConvert.toBoolean(value);
        } catch (FormatException ex) {
            int[] result = new int[] { 0 };
            boolean b = Int32.tryParse(value, result);
            int r = result[0];
            return b ? r != 0 : false;
        }
    }

    /**
     * Null yields a copy of DateTime.UNSET. When ProjectFormatChecker matches the project, the
     * year is forced to 2000 and every other field is kept, so 2015-03-04 10:20:30 becomes
     * 2000-03-04 10:20:30.
     */
    public static DateTime parseProjectInfo(Project forProject, String value) {
        if (value == null) {
            return DateTime.UNSET.copy();
        }

        // The empty emptyStringArray is passed as the format list; copy keeps later edits off the
        // parsed value.
        DateTime result = XmlConvert.toDateTime(value, emptyStringArray).copy();
        if (new ProjectFormatChecker().matches(forProject)) {
            result = new DateTime(2000, result.getMonth(), result.getDay(), result.getHour(), result.getMinute(), result.getSecond(), result.getMillisecond());
        }

        return result;
    }

    public static Decimal parseDecimal(String value) {
        return value == null ? Decimal.UNSET.copy() : XmlConvert.toDecimal(value);
    }

    /**
     * Parses through parseDecimal and then scales the result by a decoded constant; null yields
     * the UNSET marker unscaled.
     */
    public static Decimal parseDecimalWithFallback(String value) {
        return value == null ? Decimal.UNSET.copy() : Decimal.scale(parseDecimal(value), new Decimal(StringDecoder.decode(new byte[]{})));
    }

    /**
     * Null yields NaN, which toFiniteDouble later turns into 0. Text that XmlConvert rejects gets
     * a second try with DoubleHelper.parse.
     */
    public static double parseDouble(String value) {
        if (value == null) {
            return Double.NaN;
        }
        try {
            return XmlConvert.toDouble(value);
        } catch (FormatException ex) {
            return DoubleHelper.parse(value);
        }
    }

    /**
     * Null or empty text yields the Integer.MIN_VALUE marker, while malformed text yields 0.
     * Otherwise the value is read as a decimal and rounded to zero places before the int cast, so
     * "2.6" gives 3.
     */
    public static int parseInt(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return Integer.MIN_VALUE;
        }
        try {
            return Operators.castToInt(MathHelper.round(XmlConvert.toDecimal(value).copy(), 0), 15);
        } catch (FormatException ex) {
            return 0;
        }
    }

    /**
     * Only null selects defaultValue; an empty string still reaches parseInt and returns
     * Integer.MIN_VALUE.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        return value != null ? parseInt(value) : defaultValue;
    }

    /**
     * The second constructor argument records whether a value was present. Unlike parseBoolean,
     * there is no integer fallback for text that XmlConvert rejects.
     */
    public static NullableBool parseNullableBool(String value) {
        return value != null ? new NullableBool(XmlConvert.toBoolean(value), true) : new NullableBool(false, false);
    }

    public static NullableBool parseNullableBoolOrDefault(String value, boolean defaultValue) {
        return value != null ? new NullableBool(XmlConvert.toBoolean(value), true) : new NullableBool(defaultValue, false);
    }

    public static TimeSpan parseDuration(String value) {
        return value != null ? Duration.parse(value) : TimeSpan.UNSET.copy();
    }

    /**
     * elementPosition is an out slot that each iteration overwrites with a string formatted from
     * parentTag, tag and index. The reader sees the current element's position, and after a
     * failure the slot still names the element being read. index counts only XmlElement nodes, so
     * skipped text or comment nodes leave no gaps.
     */
    public static <T> List<T> readList(XmlNodeList elements, ElementReader reader, IFactory<T> factory, String parentTag, String tag, String[] elementPosition) {
        List<T> result = new List();
        int index = 0;
        Iterator iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                XmlNode element = (XmlNode) iterator.next();
                XmlElement e = Operators.asType(element, XmlElement.class);

                if (e != null) {
                    elementPosition[0] = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { parentTag, tag, index });
                    T obj = factory.create();
                    reader.read(e, obj, elementPosition);
                    result.addItem(obj);
                    ++index;
                }
            }
        } finally {
            // The iterator is disposed in finally so it is released even when a reader throws.
            if (Operators.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    public static <T> List<T> readListOfClass(Class<T> type, XmlNodeList elements, ElementReader reader, String parentTag, String tag, String[] elementPosition) {
        return readList(elements, reader, new XmlUtils.ClassFactory(type), parentTag, tag, elementPosition);
    }

    public static List<Rate> readRates(XmlNodeList elements, ElementReader reader, String parentTag, String tag, RateCollection target, String[] elementPosition) {
        return readList(elements, reader, new RateFactory(target), parentTag, tag, elementPosition);
    }

    /**
     * Works in two passes. The first creates and reads each Task, plus its relations when
     * relationReader is not null. The second sets each baseline's back reference to its owning
     * task. The position string is formatted before index is incremented, so the first task is
     * reported at index 0.
     */
    public static List<Task> readTasks(XmlNodeList elements, ElementReader reader, String parentTag, String tag, TaskRelationReader relationReader, String[] clevelPoint) {
        List<Task> result = new List();
        int index = 0;
        Iterator elementIterator = elements.iterator();

        try {
            while (elementIterator.hasNext()) {
                XmlNode e = (XmlNode) elementIterator.next();
                XmlElement me = Operators.asType(e, XmlElement.class);
                if (me != null) {
                    // epoint is the same array as clevelPoint, so the reader sees the position
                    // just written.
                    String[] epoint = clevelPoint;
                    clevelPoint[0] = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { parentTag, tag, index });

                    ++index;
                    Task task = new Task();
                    reader.read(me, task, epoint);
                    result.addItem(task);
                    if (relationReader != null) {
                        relationReader.read(me, task);
                    }
                }
            }
        } finally {
            if (Operators.isType(elementIterator, IDisposable.class)) {
                ((IDisposable) elementIterator).dispose();
            }
        }

        // Runs only after every task is read, so baselines filled by reader.read are all present
        // before their task links are set.
        Iterator taskIterator = result.iterator();

        try {
            while (taskIterator.hasNext()) {
                Task task = (Task) taskIterator.next();
                Iterator baselineIterator = task.getBaselines().iterator();

                try {
                    while (baselineIterator.hasNext()) {
                        TaskBaseline baseline = (TaskBaseline) baselineIterator.next();
                        baseline.setTask(task);
                    }
                } finally {
                    if (Operators.isType(baselineIterator, IDisposable.class)) {
                        ((IDisposable) baselineIterator).dispose();
                    }
                }
            }
        } finally {
            if (Operators.isType(taskIterator, IDisposable.class)) {
                ((IDisposable) taskIterator).dispose();
            }
        }

        return result;
    }

    /**
     * Returns the first match from getElementsByTagName, or null when there is none.
     */
    public static XmlElement findChild(XmlElement e, String name) {
        XmlNodeList l = e.getElementsByTagName(name);
        return l.getCount() > 0 ? (XmlElement) l.item(0) : null;
    }

    /**
     * A null element, a missing child and a child with empty inner text all collapse to
     * TextValue.EMPTY.
     */
    public static TextValue getChildValue(XmlElement elem, String name) {
        if (elem == null) {
            return TextValue.EMPTY;
        } else {
            XmlElement e = elem.getChildElement(name);
            return e != null && !StringHelper.isNullOrEmpty(e.getInnerText()) ? new TextValue(e.getInnerText()) : TextValue.EMPTY;
        }
    }

    /**
     * Unlike getChildValue, an existing child with empty text returns that text rather than a null
     * or empty marker.
     */
    public static String getChildText(XmlElement elem, String name) {
        if (elem == null) {
            return null;
        } else {
            XmlElement e = elem.getChildElement(name);
            return e != null ? e.getInnerText() : null;
        }
    }

    /**
     * indexOf on this map gives 0 or 1 for its two entries, which readProjectFileInfo turns into
     * versions 3 and 4.
     */
    private static final StringSwitchMap lookup = new StringSwitchMap(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

    // Scans the leading elements of the document to detect its file format and version.
    public static void readProjectFileInfo(Stream stream, Project forProject) {
        // Both stay 0 when neither tag is found before the end of the stream.
        byte fileFormat = 0;
        byte fileVersion = 0;
        // Rewinds first, so the stream must be seekable and any earlier read position is lost.
        stream.seek(0L, 0);
        XmlTextReader lexer = new XmlTextReader(stream);

        while (true) {
            while (lexer.read()) {
                // Only nodes of type 1 are compared against the tag names.
                if (lexer.getNodeType() == 1) {
                    if (StringHelper.areEqual(lexer.getLocalName(), StringDecoder.decode(new byte[]{}))) {
                        // After the first tag matches, the inner loop looks for the version tag.
                        // The outer breaks stop the scan once that search ends, found or not.
                        fileFormat = 2;

                        while (true) {
                            while (lexer.read()) {
                                if (lexer.getNodeType() == 1 && StringHelper.areEqual(lexer.getLocalName(), StringDecoder.decode(new byte[]{}))) {
                                    // An empty version element leaves fileVersion at 0.
                                    if (!lexer.isEmptyElement()) {
                                        String text = lexer.readElementString();
                                        int versionIndex = lookup.indexOf(text);
                                        byte version = 0;
                                        // Text outside the lookup map gives index other than 0 or
                                        // 1 and leaves version 0.
                                        switch (versionIndex) {
                                            case 0:
                                                version = 3;
                                                break;
                                            case 1:
                                                version = 4;
                                        }

                                        fileVersion = version;
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        break;
                    }
                    // The second tag marks format 1 and carries no version.
                    if (StringHelper.areEqual(lexer.getLocalName(), StringDecoder.decode(new byte[]{}))) {
                        fileFormat = 1;
                        break;
                    }
                }
            }

            // Called exactly once, whatever the scan found.
            forProject.setFileInfo(new ProjectFileInfo(fileFormat, fileVersion));
            return;
        }
    }

    private static final char[] emptyCharArray = {};

    private static String trimText(String s) {
        return StringHelper.trim(s, emptyCharArray);
    }

    private static final String[] emptyStringArray = {};

    /**
     * result[0] must already hold a Decimal, because null input copies UNSET into it instead of
     * replacing it.
     */
    public static boolean parseDecimalInto(String sx, Decimal[] result) {
        if (sx == null) {
            Decimal.UNSET.copyTo(result[0]);
            return true;
        }
        return Decimal.tryParse(sx, 39, CultureInfo.getInvariantCulture(), result);
    }

    /**
     * Null counts as success with 0.0. The text is trimmed before it is compared against two
     * decoded tokens that stand for negative and positive infinity.
     */
    public static boolean parseDoubleInto(String sx, double[] result) {
        if (sx == null) {
            result[0] = 0.0D;
            return true;
        } else {
            sx = trimText(sx);
            if (StringDecoder.decode(new byte[]{}).equals(sx)) {
                result[0] = Double.NEGATIVE_INFINITY;
                return true;
            } else if (StringDecoder.decode(new byte[]{}).equals(sx)) {
                result[0] = Double.POSITIVE_INFINITY;
                return true;
            } else if (!DoubleHelper.tryParse(sx, 164, CultureInfo.getInvariantCulture(), result)) {
                return false;
            } else {
                // Restores the sign of zero after parsing, so "-0" yields -0.0 rather than 0.0.
                // Double.MIN_VALUE is the smallest positive double, so this test is true only for
                // zero.
                if (MathHelper.abs(result[0]) < Double.MIN_VALUE && sx.charAt(0) == '-') {
                    result[0] = -0.0D;
                }

                return true;
            }
        }
    }

    /**
     * Every item is read into the same target, so later elements can overwrite earlier fields.
     * Each item is cast to XmlElement, and a null list does nothing.
     */
    public static void applyToChildren(XmlNodeList elements, ElementReader reader, Object target, String parentTag, String tag, String[] elementPosition) {
        if (elements != null) {
            for (int i = 0; i < elements.getCount(); ++i) {
                elementPosition[0] = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { parentTag, tag, i });
                reader.read((XmlElement) elements.item(i), target, elementPosition);
            }
        }
    }
}
