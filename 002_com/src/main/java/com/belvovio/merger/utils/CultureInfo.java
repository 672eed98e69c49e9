package com.belvovio.merger.utils;

import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.IFormatProvider;
import com.belvovio.merger.internal.c.a.ms.System.NotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Type;
import com.belvovio.merger.internal.common.general.framework.logging.Logger2;
import com.belvovio.merger.utils.common.Public;

import java.util.Locale;

/**
 * Represents information about a specific culture (called a locale in the Java runtime).
 */
@Public
public class CultureInfo implements IFormatProvider {

    /**
     * Replaced at the end of every setDefault call that does not throw.
     */
    private static CultureInfo defaultCulture = new CultureInfo("en-US");

    private final String name;

    /**
     * Creates object from language and country
     *
     * @param language A two-letter ISO 639-1 language code; See {@link Locale#getLanguage()}
     * @param country  A two-letter ISO 3166-1 country code; See {@link Locale#getCountry()}
     */
    @Public
    public CultureInfo(String language, String country) {
        this.name = buildCultureName(language, country);
    }

    /**
     * Creates object from language
     *
     * @param language A two-letter ISO 639-1 language code; See {@link Locale#getLanguage()}
     */
    @Public
    public CultureInfo(String language) {
        this.name = buildCultureName(language, null);
    }

    /**
     * Creates object from locale
     *
     * @param locale See {@link Locale}
     */
    @Public
    public CultureInfo(Locale locale) {
        // The name comes from Locale.toString, which uses an underscore (zh_CN), unlike the dash
        // the string constructors produce (zh-CN).
        if (locale != null)
            this.name = locale.toString();
        else
            throw new ArgumentNullException("locale is null");
    }

    public com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo toSystemCultureInfo() {
        return com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo.fromJava(Locale.forLanguageTag(this.name.replace('_', '-')));
    }

    /**
     * Gets an object that defines how to format the specified type.
     *
     * @param formatType The type for which to get a format object.
     * @return A format object of the specified type, or null if something cannot be provided.
     */
    @Override
    public Object getFormat(Type formatType) {
        // A new system culture is built from the name on every call.
        return toSystemCultureInfo().getFormat(formatType);
    }

    /**
     * Get the default culture info.
     *
     * @return the default culture info
     */
    @Public
    public static CultureInfo getDefault() {
        return defaultCulture;
    }

    /**
     * Sets a culture info as default culture  for internal
     * Calls {@link #setDefault(String, String)} with an empty country.
     *
     * @param language A two-letter ISO 639-1 language code; See {@link Locale#getLanguage()}
     */
    @Public
    public static void setDefault(String language) {
        // With an empty country, buildCultureName returns the language alone.
        setDefault(language, "");
    }

    /**
     * Sets a culture info as default culture  for internal
     * Calls {@link Locale#setDefault(Locale)} overload with {@link Locale}
     *
     * @param language A two-letter ISO 639-1 language code; See {@link Locale#getLanguage()}
     * @param country  A two-letter ISO 3166-1 country code; See {@link Locale#getCountry()}
     * @throws ArgumentNullException if <code>language</code> is null
     */
    @Public
    public static void setDefault(String language, String country) {
        // The name is built first, so a null language throws before the JVM default locale is
        // changed.
        String resultName = buildCultureName(language, country);
        Locale.setDefault(java.util.Locale.forLanguageTag(resultName.replace('_', '-')));

        // Set threads culture info as well. If culture isn't supported - fallback to invariant.
        try {
            com.belvovio.merger.internal.c.a.ms.System.Threading.Thread.getCurrentThread().
                    setCurrentCulture(com
                            .belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo
                            .getCultureInfo(resultName));
        } catch (ArgumentException | NotSupportedException ae) {
            // Only the unsupported-culture and neutral-culture messages fall back to the invariant
            // culture. Any other ArgumentException or NotSupportedException is logged and rethrown
            // as BelvoVioException, after the JVM default locale has already been changed.
            if (ae.getMessage() != null && (
                    (ae.getMessage().contains("Culture Name") &&
                            ae.getMessage().contains("is not a supported culture")) ||
                            ae.getMessage()
                                    .contains("Neutral cultures cannot be used in formatting and parsing and " +
                                            "therefore cannot be set as the thread's current culture"))) { // fallback to invariant culture
                com.belvovio.merger.internal.c.a.ms.System.Threading.Thread.getCurrentThread().setCurrentCulture(
                        com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo.getInvariantCulture());
            } else {
                Logger2.error(ae, "d3c89b3bc65f - Can't set thread culture info");
                throw new BelvoVioMergerException(ae.getMessage(), ae);
            }
        }
        // This is also reached after the invariant fallback, so the stored name can differ from
        // the culture actually set on the thread.
        defaultCulture = new CultureInfo(resultName);
    }

    private static String buildCultureName(String language, String country) {
        if (language == null)
            throw new ArgumentNullException("language is null");
        // A null or empty country returns the language unchanged, even when it already contains a
        // dash, as in zh-CN.
        if (StringExtensions.isNullOrEmpty(country)) {
            return language;
        }

        // merge two parts if needed
        if (language.contains("-")) { // it is combined value as for example zh-Cn
            // Only the first two dash-separated parts are kept, and the passed country is
            // discarded. For example, language "zh-Hant-TW" with country "X" yields "zh-Hant".
            String[] parts = language.split("-");
            language = parts[0];
            country = parts[1];
        }

        return String.format("%s-%s", language, country);
    }

    /**
     * Get the cultures name
     *
     * @return string
     */
    @Public
    public String getName() {
        return name;
    }

    /**
     * Invariant system culture.
     */
    public static com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo getInvariantSystemCulture() {
        return com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo.getInvariantCulture();
    }
}
