/*
 * Converts FreeTextIntent values to and from their names; toText returns the same text as toName.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.keywords.KeywordList;

class FreeTextIntentConverter
{
    private static final KeywordList intentNames = new KeywordList("FreeTextCallout", "FreeTextTypeWriter");

    public static String toName(FreeTextIntent intent)
    {
        // A null intent throws NullPointerException from the switch.
        switch (intent)
        {
            case Undefined:
                return "Undefined";
            case FreeTextCallout:
                return "FreeTextCallout";
            case FreeTextTypeWriter:
                return "FreeTextTypeWriter";
            default:
                throw new UnsupportedOperationException("Unknown enum element");
        }
    }


    public static String toText(FreeTextIntent intent)
    {
        return toName(intent);
    }

    /**
     * Only the two listed names are looked up, so "Undefined" and any unrecognised text map to
     * Undefined, which still round-trips with toName.
     */
    public static FreeTextIntent fromName(String value)
    {
        switch (intentNames.indexOf(value))
        {
            case 0:
                return FreeTextIntent.FreeTextCallout;
            case 1:
                return FreeTextIntent.FreeTextTypeWriter;
            default:
                return FreeTextIntent.Undefined;
        }
    }
}
