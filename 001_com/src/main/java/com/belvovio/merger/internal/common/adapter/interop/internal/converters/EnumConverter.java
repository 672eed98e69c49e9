package com.belvovio.merger.internal.common.adapter.interop.internal.converters;

import com.belvovio.merger.internal.common.adapter.interop.internal.conversion.StringConverter;
import com.belvovio.merger.internal.common.adapter.interop.system.Enum;

/**
 * Converts between enum types and strings.
 * 
 * 
 * @param <T> An enum type to convert between.
 */
public class EnumConverter<T> extends StringConverter {

    /**
     * This is the type given at construction. Both directions look names and values up through it.
     */
    private Class type;

    public EnumConverter(Class<T> type) {
        this.type = type;
    }

    @Override
    protected int parseValue(String value) {
        // The parsed value is cast to int. formatValue hands that same int back to Enum.toString
        // for the reverse mapping.
        return (int) Enum.parse(type, value, true);
    }

    @Override
    protected String formatValue(int index) {
        return Enum.toString(type, index);
    }

}
