/*
 * Converts pattern-style format strings into the forms that CalendarDate.format,
 * NumberHelper.format and StringHelper.format accept, choosing the path in format() by the runtime
 * type of the argument. For dates and times, findQuotedSpans first records each single-quoted
 * literal, then a chain of replaceOutsideQuotes calls rewrites tokens outside those literals,
 * shifting span starts as the text grows or shrinks. Every numeric type shown is widened to double
 * and goes through formatDouble, which does plain token replacement, may add fractional digit
 * placeholders, and formats with the current culture. The span list is built from the untouched
 * pattern and then changed by each replacement in the chain, so it must be made before the first
 * replacement and reused in the same order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.formatting;

import com.belvovio.merger.internal.c.a.pd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.pd.internal.types.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ICustomFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IFormatProvider;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.XmpDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;

public class CustomFormatter implements IFormatProvider, ICustomFormatter {

    /**
     * Each replacement works on the previous one's output and updates the same span list, so
     * reordering these lines can change which tokens match; for example "YYYY" becomes "yyyy"
     * before any later token is looked for.
     */
    public String formatDate(CalendarDate value, String format) {
        List2<QuotedSpan> quotedSpans = findQuotedSpans(format);
        format = replaceOutsideQuotes(format, "YYYY", "yyyy", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        // The day-of-year is computed here and written into the pattern as literal text, so
        // CalendarDate.format only sees the finished number.
        format = replaceOutsideQuotes(format, "", StringHelper.format("", new Object[]{value.getDayOfYear()}), quotedSpans);
        format = replaceOutsideQuotes(format, "", StringHelper.format("", new Object[]{value.getDayOfYear()}), quotedSpans);
        // Maps the full weekday-name token "EEEE" to "dddd", its equivalent in the target pattern
        // dialect.
        format = replaceOutsideQuotes(format, "EEEE", "dddd", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        // One is added to getDayOfWeek before insertion, so a day-of-week value of 0 is written as
        // 1.
        format = replaceOutsideQuotes(format, "", StringHelper.format("", new Object[]{value.getDayOfWeek() + 1}), quotedSpans);
        format = replaceOutsideQuotes(format, "", StringHelper.format("", new Object[]{value.getDayOfWeek() + 1}), quotedSpans);
        return value.format(format);
    }

    public String formatTime(XmpDate value, String format) {
        // Must stay exactly one character long, because the result drops exactly one leading
        // character after formatting.
        String timeSuffix = " ";

        List2<QuotedSpan> quotedSpans = findQuotedSpans(format);
        // Format hours
        int hours = value.getHours() > 12 ? value.getHours() - 12 : value.getHours();

        // The inserted text is the adjusted hour minus one; at 15:00 that is 3 - 1 = 2.
        format = replaceOutsideQuotes(format, "", StringHelper.format("", new Object[]{hours - 1}), quotedSpans);
        format = replaceOutsideQuotes(format, "", StringHelper.format("", new Object[]{(value.getHours() > 12 ? value.getHours() - 12 : value.getHours()) - 1}), quotedSpans);
        format = replaceOutsideQuotes(format, "", StringHelper.format("", new Object[]{value.getHours() - 1}), quotedSpans);
        format = replaceOutsideQuotes(format, "", StringHelper.format("", new Object[]{value.getHours() - 1}), quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);
        format = replaceOutsideQuotes(format, "", "", quotedSpans);

        // The time of day is formatted on a fixed date; the leading space is stripped afterwards
        return StringHelper.substringFrom(new CalendarDate(2000, 1, 1, value.getHours(), value.getMinutes(), value.getSeconds(), value.getMilliseconds())
                .format(StringHelper.concatAll(new String[]{timeSuffix, format})), 1);
    }

    /**
     * Tokens are replaced in order with plain string replacement, ignoring quotes. Several
     * replacements depend on the sign of the value, and 0 takes the non-negative branch.
     */
    public String formatDouble(double value, String format) {
        format = StringHelper.replace(format, "", "");
        format = StringHelper.replace(format, "", "");
        format = StringHelper.replace(format, "", "");
        format = StringHelper.replace(format, "", "");
        format = StringHelper.replace(format, "", "");
        // The current culture's percent symbol is itself rewritten twice before it is spliced into
        // the pattern.
        format = StringHelper.replace(format, "", StringHelper.replace(StringHelper.replace(CultureInfo2.getCurrent().getNumberFormat().getPercentSymbol(), "", ""), "", ""));
        format = StringHelper.replace(format, "", "");
        format = StringHelper.replace(format, "", value < 0 ? "" : CultureInfo2.getCurrent().getNumberFormat().getPositiveSign());
        format = StringHelper.replace(format, "", "");
        format = StringHelper.replace(format, "", value < 0 ? "" : "");
        format = StringHelper.replace(format, "", value < 0 ? "" : "");
        format = StringHelper.replace(format, "", value < 0 ? "" : " ");
        format = StringHelper.replace(format, "", value < 0 ? "" : " ");

        // Append optional digit placeholders for the fractional part
        if (!CharacterUtils.contains(format, "")) {
            int numDigits = NumberHelper.toString(value).length();
            int sep = StringHelper.indexOf(NumberHelper.toString(value), CultureInfo2.getCurrent().getNumberFormat().getNumberDecimalSeparator());
            if (sep >= 0) {
                format = StringHelper.concat(format, StringHelper.concatAll(new String[]{"", StringHelper.repeat('#', numDigits - sep)}));
            }
        }

        return NumberHelper.format(value, format);
    }

    /**
     * The pattern is used as a composite format string, with the value as its only argument.
     */
    public String formatString(String value, String format) {
        return StringHelper.format(format, new Object[]{value});
    }

    /**
     * Widened to double so that long values share the numeric path.
     */
    public String formatLong(long value, String format) {
        return formatDouble(value, format);
    }

    /**
     * Widened to double so that int values share the numeric path.
     */
    public String formatInt(int value, String format) {
        return formatDouble(value, format);
    }

    /**
     * Widened to double so that float values share the numeric path.
     */
    public String formatFloat(float value, String format) {
        return formatDouble(value, format);
    }

    /**
     * Each new span searches from one past the previous span's closing quote, and the loop stops
     * at the first span lacking either quote. For "h 'at' mm'x" it finds 2..5, then the quote at 9
     * has no partner, so that stray quote is ignored.
     */
    private List2<QuotedSpan> findQuotedSpans(String format) {
        List2<QuotedSpan> spans = new List2<QuotedSpan>();
        boolean pending = true;
        while (pending) {
            QuotedSpan span;
            if (spans.size() > 0) {
                span = new QuotedSpan(format, ((QuotedSpan) spans.get_Item(spans.size() - 1)).getEnd() + 1);
            } else {
                span = new QuotedSpan(format);
            }
            if (span.getStart() < 0 || span.getEnd() < 0) {
                pending = false;
            } else {
                spans.addItem(span);
            }
        }
        return spans;
    }

    // replaces values in String format regardless of values in quotes
    private String replaceOutsideQuotes(String value, String oldValue, String newValue, List2<QuotedSpan> quotedSpans) {
        int index;
        while (true) {
            index = indexOfOutsideQuotes(value, oldValue, quotedSpans, 0);
            if (index < 0) {
                break;
            }
            for (QuotedSpan span : quotedSpans) {
                if (span.getStart() > index) {
                    span.setStart(span.getStart() + newValue.length() - oldValue.length());
                }
            }
            value = StringHelper.concatAll(new String[]{StringHelper.substring(value, 0, index), newValue, StringHelper.substringFrom(value, index + oldValue.length())});
        }
        return value;
    }

    // gets index of oldValue outside quoted spans
    private int indexOfOutsideQuotes(String value, String oldValue, List2<QuotedSpan> quotedSpans, int startIndex) {
        int index = StringHelper.indexOfFrom(value, oldValue, startIndex);
        if (index < 0) {
            return index;
        }
        for (QuotedSpan span : quotedSpans) {
            if (span.getStart() < index && span.getEnd() > index) {
                index += oldValue.length();
                break;
            }
        }
        return index;
    }

    @Override
    public String format(String format, Object arg, ICustomFormatter formatProvider) {
        if (arg instanceof CalendarDate) {
            return this.formatDate(((CalendarDate) arg).cloneDate(), format);
        }
        if (arg instanceof XmpDate) {
            return this.formatTime(((XmpDate) arg).cloneTime(), format);
        }
        if (arg instanceof Integer) {
            return this.formatInt((Integer) arg, format);
        }
        if (arg instanceof Long) {
            return this.formatLong((Long) arg, format);
        }
        if (arg instanceof Double) {
            return this.formatDouble((Double) arg, format);
        }
        if (arg instanceof Float) {
            return this.formatFloat((Float) arg, format);
        }

        return this.formatString(arg.toString(), format);
    }

    @Override
    public Object getFormat(SystemType formatType) {
        if (formatType.isEqualType(TypeCast.typeOf(IFormatProvider.class))) {
            return this;
        }
        else {
            return null;
        }
    }

    public Object getFormatForType(Class<?> formatType) {
        if (TypeCast.typeOf(formatType).isEqualType(TypeCast.typeOf(IFormatProvider.class))) {
            return this;
        }
        else {
            return null;
        }
    }

    /**
     * Holds the inclusive positions of one opening and closing quote pair, with -1 meaning not
     * found.
     */
    static class QuotedSpan {
        public final static char QUOTE = '\'';
        private int start = -1;
        private int end = -1;
        private String text = StringHelper.Empty;

        public QuotedSpan() {
        }

        public QuotedSpan(String format) {
            this(format, 0);
        }

        /**
         * With no opening quote, both positions are -1. The text is filled only when a closing
         * quote follows, and getLength counts both quotes: quotes at 2 and 5 give 4.
         */
        public QuotedSpan(String format, int startIndex) {
            this();
            start = StringHelper.indexOfCharFrom(format, QUOTE, startIndex);
            if (start >= 0) {
                end = StringHelper.indexOfCharFrom(format, QUOTE, start + 1);
            } else {
                end = start;
            }
            if (start >= 0 && end > start) {
                text = StringHelper.substring(format, start, getLength());
            }
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getLength() {
            return end - start + 1;
        }

        public String getText() {
            return text;
        }

        /**
         * Called by replaceOutsideQuotes to move a span after a splice earlier in the string.
         */
        public void setStart(int value) {
            start = value;
        }
    }

}
