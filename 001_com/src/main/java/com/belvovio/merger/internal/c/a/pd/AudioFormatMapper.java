/*
 * Converts audio format numbers 0 to 3 into display names or lower-case code names, and converts a
 * name back into its number. FORMAT_NAMES holds the names in pairs, display form then code form,
 * so a name's list position divided by two is its number, and toFormatIndex(getCodeName(n))
 * returns n for each n from 0 to 3.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.lang.KeywordList;

/// Maps <see cref="AudioFormat"/>.
class AudioFormatMapper {

    // Identifiers of builtin names of audio formats
    private static final KeywordList FORMAT_NAMES = new KeywordList("Raw"
            , "raw" // 0, 1
            , "Signed"
            , "signed" // 2, 3
            , "muLaw"
            , "mulaw" // 4, 5
            , "ALaw"
            , "alaw"   // 6, 7
    );

    /// Returns name of given audio format.
    public static String getDisplayName(int audioFormat)
    {
        // Here and in getCodeName, numbers outside 0 to 3 throw rather than returning a name.
        switch (audioFormat)
        {
            case 0:
                return "Raw";
            case 1:
                return "Signed";
            case 2:
                return "muLaw";
            case 3:
                return "ALaw";
            default:
                throw new UnsupportedOperationException("Unknown enum element");
        }
    }

    /// Returns identifier of builtin name of audio format.
    public static String getCodeName(int audioFormat)
    {
        switch (audioFormat)
        {
            case 0:
                return "raw";
            case 1:
                return "signed";
            case 2:
                return "mulaw";
            case 3:
                return "alaw";
            default:
                throw new UnsupportedOperationException("Unknown enum element");
        }
    }

    /// Converts name of audio format to its index.
    public static int toFormatIndex(String formatName)
    {
        // Example: "mulaw" sits at position 5, so case 5 returns 2, the number whose code name is
        // "mulaw".
        switch (FORMAT_NAMES.indexOf(formatName))
        {
            case 0: case 1:
            {
                return 0;
            }
            case 2: case 3:
            {
                return 1;
            }
            case 4: case 5:
            {
                return 2;
            }
            case 6: case 7:
            {
                return 3;
            }
            default:
            {
                // Names not found in FORMAT_NAMES fall back to 0, the same result as "raw".
                return 0;
            }
        }
    }
}
