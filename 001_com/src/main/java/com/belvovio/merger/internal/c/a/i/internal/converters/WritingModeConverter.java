package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.util.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.styles.WritingMode;

/**
* The class contains the writing mode converter functionality.
*/
class WritingModeConverter extends EnumConverter<WritingMode> {

    /**
    * Keywords used in the current converter
    */
    private static final EnumNameTable keywords = new EnumNameTable("horizontal-tb", "vertical-rl", "vertical-lr");
            
    /**
    * Converts type to string
    *
    * @param value Type value.
    * @return Result.
    */
    @Override
    public String toText(WritingMode value) {
        // Codes 0, 1 and 2 map to the three keywords in table order. A null value throws before
        // the switch.
        switch (value.getValue()) {
            case 0:
                return "horizontal-tb";
            case 1:
                return "vertical-rl";
            case 2:
                return "vertical-lr";
            default:
                // A code beyond 2 has no keyword and is rejected with an exception.
                throw new ArgumentException("value");
        }
    }

    /**
    * Try parse string to type.
    *
    * @param text Type text representation.
    * @return Result.
    */
    @Override
    public boolean tryParse(String text, WritingMode[] result) {
        // Case labels are indices into the keyword table after normalization. Adding or reordering
        // table entries shifts which constant each label yields.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = WritingMode.HORIZONTAL_TB;
                return true;
                
            case 1:
                result[0] = WritingMode.VERTICAL_RL;
                return true;
                
            case 2:
                result[0] = WritingMode.VERTICAL_LR;
                return true;
                
            default:
                // No match returns false and leaves result[0] as it was.
                return false;
                
        }
    }

}
