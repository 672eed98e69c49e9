/*
 * Translates AnimationDirection values to their four keywords and back. format chooses by numeric
 * code and tryParse by the NameTable position of the normalized text. Both use the order normal,
 * reverse, alternate, alternate-reverse, so "alternate-reverse" is code 3 and position 3.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.AnimationDirection;

//Converter for the 'animation-direction' keyword.
class AnimationDirectionConverter extends EnumConverter<AnimationDirection> {
    /**
     * Positions 0 to 3 here must keep matching the cases in tryParse and format.
     */
    private static final NameTable keywords = new NameTable("normal", "reverse", "alternate", "alternate-reverse");

    /**
     * Codes outside 0 to 3 raise ArgumentException, and a null value fails earlier at getValue().
     */
    @Override
    public String format(AnimationDirection value) {
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "reverse";
            case 2:
                return "alternate";
            case 3:
                return "alternate-reverse";
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * result is an out-parameter: only result[0] is written, and only when true is returned.
     */
    @Override
    public boolean tryParse(String text, AnimationDirection[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = AnimationDirection.NORMAL;
                return true;
            case 1:
                result[0] = AnimationDirection.REVERSE;
                return true;
            case 2:
                result[0] = AnimationDirection.ALTERNATE;
                return true;
            case 3:
                result[0] = AnimationDirection.ALTERNATE_REVERSE;
                return true;
            default:
                return false;
        }
    }
}
