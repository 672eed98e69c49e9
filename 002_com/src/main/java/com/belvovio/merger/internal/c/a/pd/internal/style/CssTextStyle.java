/*
 * Builds a text style from resolved style properties and passes them, in a fixed argument order,
 * to the TextStyleBase constructor. Three arguments come straight from properties 74, 76 and 279.
 * The others come from static helpers that each map a keyword id to a DisplayValues constant, with
 * a default for any id they don't list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;
import com.belvovio.merger.internal.c.a.pd.internal.textstyle.TextStyleBase;

/**
 * Styling information that complies with CSS standards for text.
 */
public class CssTextStyle extends TextStyleBase {

    /**
     * Properties 74 and 279 are cast to CSSValueList, so both must resolve to list values or a
     * ClassCastException is thrown. Property 76 is passed as an integer taken from its numeric
     * value.
     */
    public CssTextStyle(PropertyResolver local) {
        super((CSSValueList) local.getValue(74).toCssValue(), readAlignment(local), readDecoration(local), readWeight(local), local.getValue(76).getNumeric().toInt(), (CSSValueList) local.getValue(279).toCssValue(), readSpacing(local));
    }

    /**
     * Maps the keyword id of property 78 to a condensed or expanded constant; for example, id 45
     * gives EXPANDED. Any id not in the switch, such as 0, gives NORMAL, the same as id 97.
     */
    private static CSSValue readAlignment(PropertyResolver local) {
        int key = local.getValue(78).getKeywordId();
        switch (key) {
            case 29:
                return DisplayValues.CONDENSED;

            case 45:
                return DisplayValues.EXPANDED;

            case 46:
                return DisplayValues.EXTRA_CONDENSED;

            case 47:
                return DisplayValues.EXTRA_EXPANDED;

            case 97:
                return DisplayValues.NORMAL;

            case 127:
                return DisplayValues.SEMI_CONDENSED;

            case 128:
                return DisplayValues.SEMI_EXPANDED;

            case 150:
                return DisplayValues.ULTRA_CONDENSED;

            case 151:
                return DisplayValues.ULTRA_EXPANDED;
        }

        return DisplayValues.NORMAL;
    }

    /**
     * Only ids 164 and 165 give ITALIC and OBLIQUE; 97 and every unlisted id give NORMAL.
     */
    private static CSSValue readDecoration(PropertyResolver local) {
        int key = local.getValue(79).getKeywordId();
        switch (key) {
            case 97:
                return DisplayValues.NORMAL;

            case 164:
                return DisplayValues.ITALIC;

            case 165:
                return DisplayValues.OBLIQUE;
        }

        return DisplayValues.NORMAL;
    }

    /**
     * Gives SMALL_CAPS only when property 80 carries keyword id 131; any other id gives NORMAL.
     */
    private static CSSValue readSpacing(PropertyResolver local) {
        return (local.getValue(80).getKeywordId() == 131) ? DisplayValues.SMALL_CAPS : DisplayValues.NORMAL;
    }

    /**
     * The nine ids 169 to 177 map in order to weights 100 to 900, so id 172 gives WEIGHT_400. An
     * unlisted id also falls back to WEIGHT_400.
     */
    private static CSSValue readWeight(PropertyResolver local) {
        int key = local.getValue(81).getKeywordId();
        switch (key) {
            case 169:
                return DisplayValues.WEIGHT_100;

            case 170:
                return DisplayValues.WEIGHT_200;

            case 171:
                return DisplayValues.WEIGHT_300;

            case 172:
                return DisplayValues.WEIGHT_400;

            case 173:
                return DisplayValues.WEIGHT_500;

            case 174:
                return DisplayValues.WEIGHT_600;

            case 175:
                return DisplayValues.WEIGHT_700;

            case 176:
                return DisplayValues.WEIGHT_800;

            case 177:
                return DisplayValues.WEIGHT_900;
        }

        return DisplayValues.WEIGHT_400;
    }
}
