package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.bundled.lib.scheduling.private_.Exceptions.DoubleHelper;
import com.belvovio.merger.internal.bundled.lib.scheduling.private_.Exceptions.FormatException;
import com.belvovio.merger.internal.bundled.lib.scheduling.private_.Exceptions.FormatProvider;
import com.belvovio.merger.internal.bundled.lib.scheduling.private_.Exceptions.ObjectEquality;
import com.belvovio.merger.internal.bundled.lib.scheduling.private_.Exceptions.ReferenceComparer;
import com.belvovio.merger.internal.bundled.lib.scheduling.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.bundled.lib.scheduling.private_.Exceptions.TimeInterval;
import com.belvovio.merger.internal.bundled.lib.scheduling.private_.text.TextBuilder;

/**
 * Both equals overloads compare only the interval, while the unit code and project affect
 * conversion, display, getTimeUnit, isElapsed and isEstimated.
 */
public class Duration extends com.belvovio.merger.internal.bundled.lib.scheduling.private_.runtime.Struct<Duration> {

    /**
     * The reference is final, but constructors and CloneTo overwrite its contents through copyTo.
     * getTicks hands out this same object.
     */
    private final TimeInterval ticks;
    /**
     * Cached result of computeHashCode. It is set once in the constructors and copied by CloneTo,
     * and hashCode returns it without recomputing.
     */
    private int hashValue;
    /**
     * Unit code. Parsing yields 0–9, 13–22 and 25 from the suffix chain, and 10, 11, 23 and 24
     * from defaultUnitOf; it yields -1 when nothing matches. getTimeUnit treats -1 and 12 as "ask
     * the project", and toString gives code n and n+13 the same label for n in 0–3 and 5–9.
     */
    private int timeUnit;
    /**
     * May be null. A null project stops getTimeUnit from consulting it, and it is passed unchanged
     * to every UnitConverter this class creates.
     */
    private Project project;
    /**
     * Seven separator strings that parseWith hands to StringHelper.split. Only the first resulting
     * part is read as the number.
     */
    private static final String[] separators;

    static {
        separators = new String[]{StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})};
    }

    /**
     * Empty instance that the other constructors chain to through this(). Clone also starts from
     * it before CloneTo fills every field.
     */
    public Duration() {
        this.ticks = new TimeInterval();
        this.project = null;
        this.timeUnit = 0;
        this.hashValue = 0;
    }

    /**
     * Writes timeInterval into this instance's own ticks object through copyTo, rather than
     * keeping the argument's reference.
     */
    Duration(Project project, TimeInterval timeInterval, int timeUnit) {
        this();
        // Taken before the fields below are set, so every instance hashes alike.
        this.hashValue = this.computeHashCode();
        this.project = project;
        timeInterval.copyTo(this.ticks);
        this.timeUnit = timeUnit;
    }

    /**
     * value is a number expressed in timeUnit. UnitConverter turns it into an interval using the
     * project's settings. parseWith reaches this constructor with the parsed number and the parsed
     * code.
     */
    Duration(Project project, double value, int timeUnit) {
        this();
        this.hashValue = this.computeHashCode();
        this.project = project;
        this.timeUnit = timeUnit;
        new UnitConverter(project).toInterval(value, timeUnit).copyTo(this.ticks);
    }

    /**
     * Zero interval with no project, so getTimeUnit returns the given code as stored, even -1 or
     * 12.
     */
    Duration(int timeUnit) {
        this(null, TimeInterval.ZERO.copy(), timeUnit);
    }

    @Override
    public Duration Clone() {
        Duration newDuration = new Duration();
        this.CloneTo(newDuration);
        return newDuration;
    }

    /**
     * Overwrites all four fields of result, including the cached hash, so result hashes the same
     * as this. The project reference is shared, not duplicated.
     */
    public void CloneTo(Duration result) {
        this.ticks.copyTo(result.ticks);
        result.timeUnit = this.timeUnit;
        result.project = this.project;
        result.hashValue = this.hashValue;
    }

    /**
     * The result keeps this instance's project and unit code, and value's unit is ignored. For
     * example, ticks 5 plus ticks 3 gives ticks 8 labelled with this.timeUnit.
     */
    public final Duration add(Duration value) {
        return new Duration(this.project, TimeInterval.add(this.ticks, value.getTicks()).copy(), this.timeUnit);
    }

    /**
     * Standard 17/31 mixing: with interval hash h and unit u, the result is (17·31 + h)·31 + u =
     * 16337 + 31h + u. Int overflow wraps silently.
     */
    private int computeHashCode() {
        int hashCode = 17;
        hashCode = hashCode * 31 + this.ticks.hashCode();
        return hashCode * 31 + this.timeUnit;
    }

    static Duration withTimeUnit(Duration duration, int timeUnit) {
        return new Duration(duration.project, duration.getTicks().copy(), timeUnit);
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    /**
     * Instance form of withTimeUnit. The interval is untouched, and only the unit used to express
     * it changes.
     */
    public final Duration convert(int timeUnit) {
        return new Duration(this.project, this.ticks.copy(), timeUnit);
    }

    /**
     * other must be non-null because it is dereferenced directly. Two durations with different
     * unit codes but the same interval compare equal.
     */
    public final boolean equals(Duration other) {
        return this.ticks.isEqual(other.ticks.copy());
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument returns false before any type check or cast is attempted.
        if (ReferenceComparer.referenceEquals(null, obj)) {
            return false;
        } else if (com.belvovio.merger.internal.bundled.lib.scheduling.private_.runtime.TypeCaster.isInstanceOf(obj, Duration.class)) {
            return this.ticks.isEqual(((Duration) com.belvovio.merger.internal.bundled.lib.scheduling.private_.runtime.TypeCaster.cast(obj, Duration.class)).ticks.copy());
        }
        return false;
    }

    /**
     * Uses unit code 4, and the int is read as tenths, as in fromIntWithUnit.
     */
    static Duration fromIntValue(Project project, int value) {
        return Duration.fromIntWithUnit(project, value, 4);
    }

    /**
     * Integer.MIN_VALUE is treated as "no value" and gives a zero interval. Any other input is
     * divided by 10, so 75 becomes 7.5 and -20 becomes -2.0.
     */
    static Duration fromIntWithUnit(Project project, int value, int timeUnit) {
        if (value == Integer.MIN_VALUE) {
            return new Duration(project, TimeInterval.ZERO.copy(), timeUnit);
        }
        return new Duration(project, TimeInterval.fromDouble((double) value / 10.0D).copy(), timeUnit);
    }

    /**
     * Takes the interval as is and labels it with unit code 4.
     */
    static Duration fromTicks(Project project, TimeInterval ticks) {
        return new Duration(project, ticks.copy(), 4);
    }

    /**
     * NaN and negative input both give a zero interval. Otherwise the input is divided by 1000, so
     * 1500 becomes 1.5; both paths use unit code 2.
     */
    static Duration fromMilliseconds(Project project, double milliseconds) {
        Duration zero = new Duration(project, TimeInterval.ZERO.copy(), 2);
        if (DoubleHelper.isNaN(milliseconds) || milliseconds < 0) {
            return zero;
        }
        return new Duration(project, TimeInterval.fromDouble(milliseconds / 1000.0D).copy(), 2);
    }

    /**
     * Builds the suffix toString appends after the number: a fixed lead-in, the unit name, then
     * one more fixed piece unless the formatted number equals one particular fixed text.
     */
    private String buildFormat(String timeUnitDisplay, String unitName) {
        TextBuilder sb = new TextBuilder();
        sb.append(StringDecoder.decode(new byte[]{}));
        sb.append(unitName);
        if (!StringDecoder.decode(new byte[]{}).equals(timeUnitDisplay)) {
            sb.append(StringDecoder.decode(new byte[]{}));
        }
        return sb.toString();
    }

    TimeInterval getTicks() {
        return this.ticks;
    }

    /**
     * Codes -1 and 12 defer to the project's DURATION_FORMAT setting when a project is present.
     * With a null project, code 12 is returned as 12.
     */
    public final int getTimeUnit() {
        if ((this.timeUnit != -1 && this.timeUnit != 12) || this.project == null) {
            return this.timeUnit;
        }
        return this.project.get(Prj.DURATION_FORMAT.Clone()).intValue();
    }

    /**
     * Null or empty text gives -1. Otherwise the text is lowercased and run through the ordered
     * suffix chain, then through defaultUnitOf, which can still answer -1. The one-element array
     * serves as the out parameter of tryParseTimeUnit.
     */
    private static int parseTimeUnit(String unitString) {
        if (StringHelper.isNullOrEmpty(unitString)) {
            return -1;
        }
        String remaining = StringHelper.toLower(unitString);
        int[] timeUnit = new int[]{0};
        if (!tryParseTimeUnit(remaining, timeUnit)) {
            timeUnit[0] = defaultUnitOf(remaining);
        }
        return timeUnit[0];
    }

    final double getValue() {
        return this.ticks.toDouble();
    }

    @Override
    public int hashCode() {
        return this.hashValue;
    }

    /**
     * Each matchesFormatN method tests whether the text ends with any of three fixed suffixes.
     * tryParseTimeUnit decides which code each one maps to.
     */
    private static boolean matchesFormat1(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat2(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    /**
     * Looks up the TimeUnitType constant name for the stored code, uppercases it and tests for a
     * fixed marker. The answer therefore depends on how TimeUnitType names its constants.
     */
    public final boolean isElapsed() {
        return StringHelper.contains(StringHelper.toUpper(ObjectEquality.getEnumName(TimeUnitType.class, this.timeUnit)), StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat3(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat4(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat5(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat6(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat7(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat8(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat9(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat10(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat11(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat12(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    /**
     * Same name test as isElapsed with a different marker. toString uses it to decide whether to
     * add its closing marker.
     */
    public final boolean isEstimated() {
        return StringHelper.contains(StringHelper.toUpper(ObjectEquality.getEnumName(TimeUnitType.class, this.timeUnit)), StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat13(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat14(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat15(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat16(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat17(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat18(String unitString) {
        return StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(unitString, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat19(String sb) {
        return StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat20(String sb) {
        return StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{}));
    }

    private static boolean matchesFormat21(String sb) {
        return StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{})) || StringHelper.endsWith(sb, StringDecoder.decode(new byte[]{}));
    }

    /**
     * Compares only the interval, so a zero duration in any unit code counts as zero.
     */
    final boolean isZero() {
        return TimeInterval.areEqual(this.ticks, TimeInterval.ZERO);
    }

    /**
     * Parses with the default culture's number format.
     */
    public static Duration parse(Project project, String s) {
        return Duration.parseWith(project, s, com.belvovio.merger.internal.bundled.lib.scheduling.private_.globalization.Culture.getDefault());
    }

    static Duration parseWith(Project project, String unitString, FormatProvider provider) {
        // Leading and trailing whitespace is removed first so that the suffix checks below see the
        // real last characters. Each strip removes exactly one character, so it assumes the
        // matched text is a single character.
        String remaining = StringHelper.trim(unitString);
        int timeUnit;
        double value;
        if (StringHelper.endsWith(remaining, StringDecoder.decode(new byte[]{}))) {
            remaining = StringHelper.substring(remaining, 0, remaining.length() - 1);
        }
        // This second strip applies only to the text being split. remaining keeps that character,
        // and parseTimeUnit later reads remaining.
        String[] parts = StringHelper.split(StringHelper.endsWith(remaining, StringDecoder.decode(new byte[]{})) ? StringHelper.substring(remaining, 0, remaining.length() - 1) : remaining, Duration.separators, 1);
        // Text that yields no parts is rejected with FormatException instead of failing on
        // parts[0].
        if (parts.length < 1) {
            throw new FormatException();
        }
        // A fixed substring is removed from the number text before it is parsed with the caller's
        // provider.
        value = DoubleHelper.parse(StringHelper.replace(parts[0], StringDecoder.decode(new byte[]{}), StringHelper.EMPTY), provider);
        // The unit is read from the whole remaining text, not from parts, because the suffix tests
        // look at where the full string ends.
        timeUnit = Duration.parseTimeUnit(remaining);
        return new Duration(project, value, timeUnit);
    }

    /**
     * Fallback suffixes checked in order, where the first match wins: they map to 11, 10, 24 and
     * 23, and anything else gives -1.
     */
    private static int defaultUnitOf(String unit) {
        if (StringHelper.endsWith(unit, StringDecoder.decode(new byte[]{}))) {
            return 11;
        } else if (StringHelper.endsWith(unit, StringDecoder.decode(new byte[]{}))) {
            return 10;
        } else if (StringHelper.endsWith(unit, StringDecoder.decode(new byte[]{}))) {
            return 24;
        }
        return StringHelper.endsWith(unit, StringDecoder.decode(new byte[]{})) ? 23 : -1;
    }

    /**
     * Null or empty text returns the shared TimeInterval.ZERO object itself, not a copy. Any other
     * text goes to DurationFormatter.tryParse.
     */
    static TimeInterval parseTicks(String s) {
        if (StringHelper.isNullOrEmpty(s)) {
            return TimeInterval.ZERO;
        }
        TimeInterval result = new TimeInterval();
        TimeInterval[] output = new TimeInterval[]{result};
        boolean hasError = !DurationFormatter.tryParse(s, output);
        // Copies the output into result before the error check. On failure FormatException is
        // thrown and result is never returned.
        output[0].copyTo(result);
        if (hasError) {
            throw new FormatException(StringDecoder.decode(new byte[]{}));
        }
        return result;
    }

    /**
     * Like add, the result keeps this instance's project and unit code, and value's unit is
     * ignored.
     */
    public final Duration subtract(Duration value) {
        return new Duration(this.project, TimeInterval.subtract(this.ticks, value.getTicks()).copy(), this.timeUnit);
    }

    /**
     * Passes the stored code, not getTimeUnit, so -1 and 12 reach UnitConverter unresolved.
     */
    public final double toDouble() {
        return new UnitConverter(this.project).fromInterval(this.ticks.copy(), this.timeUnit);
    }

    @Override
    public String toString() {
        String formatted = null;
        // The number is the interval expressed in the stored unit, formatted with the default
        // culture.
        String result = DoubleHelper.format(new UnitConverter(this.project).fromInterval(this.ticks.copy(), this.timeUnit), com.belvovio.merger.internal.bundled.lib.scheduling.private_.globalization.Culture.getDefault());
        // Codes n and n+13 share a label. For example, 15 prints like 2. Codes 4, 10–12, 17, 23
        // and up, and -1 all fall to default.
        switch (this.timeUnit) {
            case 0:
            case 13:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            case 1:
            case 14:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            case 2:
            case 15:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            case 3:
            case 16:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            case 5:
            case 18:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            case 6:
            case 19:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            case 7:
            case 20:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            case 8:
            case 21:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            case 9:
            case 22:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
            default:
                formatted = this.buildFormat(result, StringDecoder.decode(new byte[]{}));
                result = StringHelper.concat(result, formatted);
                break;
        }
        // Adds a fixed closing marker when the unit's type name carries the estimated marker.
        if (this.isEstimated()) {
            result = StringHelper.concatAll(new String[]{result, StringDecoder.decode(new byte[]{})});
        }
        return result;
    }

    /**
     * First match wins, so the order of these checks decides the code whenever two suffix sets
     * overlap. On no match the slot is set to -1 and false is returned, so parseTimeUnit falls
     * back to defaultUnitOf.
     */
    private static boolean tryParseTimeUnit(String unitString, int[] timeUnit) {
        if (matchesFormat15(unitString)) {
            timeUnit[0] = 0;
            return true;
        } else if (matchesFormat7(unitString)) {
            timeUnit[0] = 1;
            return true;
        } else if (matchesFormat16(unitString)) {
            timeUnit[0] = 13;
            return true;
        } else if (matchesFormat8(unitString)) {
            timeUnit[0] = 14;
            return true;
        } else if (matchesFormat13(unitString)) {
            timeUnit[0] = 2;
            return true;
        } else if (matchesFormat5(unitString)) {
            timeUnit[0] = 3;
            return true;
        } else if (matchesFormat14(unitString)) {
            timeUnit[0] = 15;
            return true;
        } else if (matchesFormat6(unitString)) {
            timeUnit[0] = 16;
            return true;
        } else if (matchesFormat1(unitString)) {
            timeUnit[0] = 4;
            return true;
        } else if (matchesFormat3(unitString)) {
            timeUnit[0] = 5;
            return true;
        } else if (matchesFormat2(unitString)) {
            timeUnit[0] = 17;
            return true;
        } else if (matchesFormat4(unitString)) {
            timeUnit[0] = 18;
            return true;
        } else if (matchesFormat19(unitString)) {
            timeUnit[0] = 6;
            return true;
        } else if (matchesFormat11(unitString)) {
            timeUnit[0] = 7;
            return true;
        } else if (matchesFormat20(unitString)) {
            timeUnit[0] = 19;
            return true;
        } else if (matchesFormat12(unitString)) {
            timeUnit[0] = 20;
            return true;
        } else if (matchesFormat17(unitString)) {
            timeUnit[0] = 8;
            return true;
        } else if (matchesFormat9(unitString)) {
            timeUnit[0] = 9;
            return true;
        } else if (matchesFormat18(unitString)) {
            timeUnit[0] = 21;
            return true;
        } else if (matchesFormat10(unitString)) {
            timeUnit[0] = 22;
            return true;
        } else if (matchesFormat21(unitString)) {
            timeUnit[0] = 25;
            return true;
        } else {
            timeUnit[0] = -1;
            return false;
        }
    }
}
