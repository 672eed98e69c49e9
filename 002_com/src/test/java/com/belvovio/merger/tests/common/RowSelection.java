/*
 * Filters data-provider rows by the format named in their first value, keeping a row whose format
 * is in the selected set or cannot be determined. The selection is read from the system property
 * on each call, so it applies to every data provider the listener sees.
 */
package com.belvovio.merger.tests.common;

import com.belvovio.merger.legacy.domain.format.FileFormat;

import org.testng.IDataProviderInterceptor;
import org.testng.IDataProviderMethod;
import org.testng.ITestContext;
import org.testng.ITestNGMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Run selection by format (a TestNG listener): with the system property merger.tests.rows set to
 * a comma-separated list of extensions (e.g. "pdf,txt,csv,tsv"), only the data-provider rows whose
 * first value names one of them run (an extension such as ".PDF", or a legacy format code such as
 * 27L). Rows whose first value names no format, and every row when the property is not set, run
 * as before. It selects rows; it changes no test.
 */
public class RowSelection implements IDataProviderInterceptor {
    @Override
    public Iterator<Object[]> intercept(Iterator<Object[]> original, IDataProviderMethod dataProviderMethod,
                                        ITestNGMethod method, ITestContext context) {
        String property = System.getProperty("merger.tests.rows");
        if (property == null || property.trim().isEmpty()) {
            return original;
        }
        // Lowercasing and removing spaces turns " PDF , txt" into {"pdf", "txt"}; trailing empty
        // entries from a final comma are dropped by split.
        Set<String> selected = new HashSet<String>(Arrays.asList(property.toLowerCase(Locale.ROOT).replace(" ", "").split(",")));
        List<Object[]> rows = new ArrayList<Object[]>();
        while (original.hasNext()) {
            Object[] row = original.next();
            // A row with no values has no format and is always kept.
            String format = row.length == 0 ? null : format(row[0]);
            if (format == null || selected.contains(format)) {
                rows.add(row);
            }
        }
        // The original iterator is drained into a list first, so all rows are produced before any
        // is returned.
        return rows.iterator();
    }

    private static String format(Object value) {
        // A string without a leading dot gives null, so such a row is kept.
        if (value instanceof String && ((String) value).startsWith(".")) {
            return ((String) value).substring(1).toLowerCase(Locale.ROOT);
        }
        // Only Long and Integer codes are mapped; a Short or any other number gives null and the
        // row is kept.
        if (value instanceof Long || value instanceof Integer) {
            String extension = FileFormat.fileExtension(Long.valueOf(((Number) value).longValue()));
            // A code with no known extension gives null, so its row is kept too.
            return extension == null ? null : extension.toLowerCase(Locale.ROOT);
        }
        return null;
    }
}
