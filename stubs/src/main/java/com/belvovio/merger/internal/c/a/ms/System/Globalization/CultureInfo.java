// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.Locale.
package com.belvovio.merger.internal.c.a.ms.System.Globalization;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.IFormatProvider;
import com.belvovio.merger.internal.c.a.ms.System.Type;

import java.text.DecimalFormatSymbols;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * .NET System.Globalization.CultureInfo over java.util.Locale. getCultureInfo accepts the names
 * of the locales the JVM has; any other name is refused as .NET refuses an unknown culture.
 */
public class CultureInfo implements IFormatProvider {
    private static final CultureInfo INVARIANT = new CultureInfo(Locale.ROOT);

    private final Locale locale;

    private CultureInfo(Locale locale) {
        this.locale = locale;
    }

    public static CultureInfo fromJava(Locale locale) {
        if (locale == null) {
            throw new ArgumentNullException("locale");
        }
        return new CultureInfo(locale);
    }

    public static CultureInfo getInvariantCulture() {
        return INVARIANT;
    }

    public static CultureInfo getCultureInfo(String name) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (name.isEmpty()) {
            return INVARIANT;
        }
        Locale candidate = Locale.forLanguageTag(name);
        if (candidate.getLanguage().isEmpty() || !Arrays.asList(Locale.getAvailableLocales()).contains(candidate)) {
            // .NET throws CultureNotFoundException, a subclass of ArgumentException, so a catch of
            // that subclass would miss this exception.
            throw new ArgumentException("Culture Name: " + name + " is not a supported culture");
        }
        return new CultureInfo(candidate);
    }

    public String getName() {
        return locale.toLanguageTag().equals("und") ? "" : locale.toLanguageTag();
    }

    /** Number symbols for numeric format types, date symbols for date types, else null. */
    @Override
    public Object getFormat(Type formatType) {
        if (formatType == null) {
            return null;
        }
        String name = formatType.getFullName();
        if (name.endsWith("NumberFormatInfo")) {
            // Returns java.text symbol objects rather than .NET NumberFormatInfo or
            // DateTimeFormatInfo, so callers get a different type than on .NET.
            return DecimalFormatSymbols.getInstance(locale);
        }
        if (name.endsWith("DateTimeFormatInfo")) {
            return DateFormatSymbols.getInstance(locale);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CultureInfo && ((CultureInfo) o).locale.equals(locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
