/*
 * Wraps an OutlineValue and forwards most setters to it, while also keeping a date form of the
 * value in baseDate. When a Value is built around an existing OutlineValue whose string parses as
 * a number, that number is converted to a date. setDate goes the other way: it range-checks the
 * date, stores it, and writes its numeric form back as the outline's string. fromOutlineValues
 * wraps a sequence of OutlineValue objects this way.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.IntComparer;

import java.util.Iterator;

public class Value
{

    /**
     * Inclusive bounds for setDate: a date equal to either bound passes, and only dates strictly
     * outside the bounds throw.
     */
    private static final DateValue maxDate = new DateValue(0x865, 0xc, 0x1f);
    private static final DateValue minDate = new DateValue(0x7c0, 0x1, 0x1);
    private final OutlineValue outlineValue;
    private DateValue baseDate = new DateValue();
    private String phonetic;

    public Value()
    {
        this(new OutlineValue());
    }

    /**
     * Only a non-null string that NumberParser accepts sets baseDate; otherwise baseDate keeps the
     * new DateValue from its initializer. The parsed number passes through TypeCaster.convert,
     * DateConverter.fromValue and DateConverter.toDate before being copied in.
     */
    private Value(OutlineValue outlineValue)
    {
        this.outlineValue = outlineValue;
        if (outlineValue.getValue() != null)
        {
            double[] result = {0.0};
            boolean parsed = NumberParser.tryParse(outlineValue.getValue(), result);
            double number = result[0];
            if (parsed)
            {
                DateConverter.toDate(DateConverter.fromValue(com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.convert(Double.valueOf(number), 14)), 0).copyTo(baseDate);
            }
        }
    }

    /**
     * Builds a new list in the input's order with one Value per OutlineValue, each holding that
     * same OutlineValue object. The iterator is disposed in the finally block when it implements
     * Disposable.
     */
    static List<Value> fromOutlineValues(IGenericEnumerable<OutlineValue> values)
    {
        List<Value> list = new List();
        Iterator iterator = values.iterator();
        try
        {
            while (iterator.hasNext())
            {
                OutlineValue value = (OutlineValue) iterator.next();
                list.addItem(new Value(value));
            }
        }
        finally
        {
            if (com.belvovio.merger.internal.c.a.t.private_.runtime.TypeCaster.isInstance(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        return list;
    }

    /**
     * Throws before changing anything when the date is out of range, so baseDate and the outline
     * value stay as they were. On success both are updated, the outline value as the formatted
     * number DateConverter yields for the date.
     */
    void setDate(DateValue value)
    {
        if (DateValue.greaterThan(value, maxDate) || DateValue.lessThan(value, minDate))
        {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        value.copyTo(baseDate);
        getOutlineValue().setValue(IntComparer.format(DateConverter.toNumber(DateConverter.fromDate(value.copy()), 0)));
    }

    public final void setDescription(String value)
    {
        getOutlineValue().setDescription(value);
    }

    /**
     * Passes value.Clone() instead of value itself, and a null Duration fails at that call.
     */
    public final void setDuration(Duration value)
    {
        getOutlineValue().setDurationValue(value.Clone());
    }

    public final int getId()
    {
        return getOutlineValue().getValueId();
    }

    public final void setId(int value)
    {
        getOutlineValue().setValueId(value);
    }

    /**
     * Keeps only the amount from the CostValue and stores it as the outline's cost value.
     */
    void setWorkTime(CostValue value)
    {
        getOutlineValue().setCostValue(value.getAmount());
    }

    final OutlineValue getOutlineValue()
    {
        return outlineValue;
    }

    public final void setPhonetic(String value)
    {
        phonetic = value;
    }


    /**
     * setStringValue and setVal write the outline string directly without touching baseDate, so
     * after these calls baseDate can disagree with the string.
     */
    public final void setStringValue(String value)
    {
        getOutlineValue().setValue(value);
    }

    public final String getVal()
    {
        return getOutlineValue().getValue();
    }

    public final void setVal(String value)
    {
        getOutlineValue().setValue(value);
    }


}
