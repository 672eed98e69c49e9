/*
 * Reduces a comma-separated distinguished name to the components selected by integer keys.
 * prefixByKey, filled once in the static block, maps keys 0 to 6 to component prefixes;
 * filterByKeys splits and trims the input, keeps each component starting with a requested prefix
 * and joins the matches with ", ".
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

class DistinguishedNameFilter {

    private static final char COMMA = ',';
    private static final String SEPARATOR = ", ";
    private static final String CN_PREFIX = "CN=";
    private static final String O_PREFIX = "O=";
    private static final String L_PREFIX = "L=";
    private static final String OU_PREFIX = "OU=";
    private static final String S_PREFIX = "S=";
    private static final String C_PREFIX = "C=";
    private static final String E_PREFIX = "E=";
    private static final Dictionary2<Integer, String> prefixByKey = new Dictionary2<Integer, String>();

    static
    {
        prefixByKey.addItem(0, CN_PREFIX);
        prefixByKey.addItem(1, O_PREFIX);
        prefixByKey.addItem(2, L_PREFIX);
        prefixByKey.addItem(3, OU_PREFIX);
        prefixByKey.addItem(4, S_PREFIX);
        prefixByKey.addItem(5, C_PREFIX);
        prefixByKey.addItem(6, E_PREFIX);
    }

    /// Filters complex distinguished name in format key-value and leaves keys specified.
    static String filterByKeys(String complex, int[] keys)
    {
        List2<String> result = new List2<String>();
        String[] keyValues = StringHelper.split(complex, COMMA);
        for (int i = 0; i < keyValues.length; i++)
        {
            // Needed because components after the first begin with a space; " O=Org" would not
            // start with "O=".
            keyValues[i] = StringHelper.trim(keyValues[i]);
        }
        // Output follows the order of keys, not of the input, and a key listed twice repeats its
        // matches. Example: "CN=Ann, O=Org, C=US" with keys {5, 0} gives "C=US, CN=Ann".
        for (int singleKey : keys)
        {
            for (String keyValue : keyValues)
            {
                if (StringHelper.startsWith(keyValue, prefixByKey.get_Item(singleKey)))
                {
                    result.addItem(keyValue);
                }
            }
        }
        return StringHelper.join(SEPARATOR, result.toArray(new String[]{ }));
    }
}
