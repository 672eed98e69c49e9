package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ObjectEquality;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ObjectFormatter;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.StringHelper;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;
import com.belvovio.merger.internal.c.a.t.private_.q.TextBuilder;

import java.util.Iterator;

/**
 * Represents a criteria for a filter.
 */
public class FilterCriteria {
    private final List<FilterCriteria> children;
    private int field;
    private int operation;
    private int test;
    private final Object[] values;

    public FilterCriteria() {
        children = new List<FilterCriteria>();
        values = new Object[2];
    }

    List<FilterCriteria> getChildren() {
        return children;
    }

    /**
     * Gets the field that is the source of the data.
     *
     * @return an int
     */
    public final int getField() {
        return field;
    }

    /**
     * Sets the field that is the source of the data.
     *
     * @param value the field
     */
    public final void setField(int value) {
        field = value;
    }

    /**
     * Gets the operation that represents the types of operations that can be used in filter criteria.
     *
     * @return an int
     */
    public final int getOperation() {
        return operation;
    }

    /**
     * Sets the operation that represents the types of operations that can be used in filter criteria.
     *
     * @param value the operation
     */
    public final void setOperation(int value) {
        operation = value;
    }

    /**
     * Gets the test that represents the types of test operations that can be used in filter criterias.
     *
     * @return an int
     */
    public final int getTest() {
        return test;
    }

    /**
     * Sets the test that represents the types of test operations that can be used in filter criterias.
     *
     * @param value the test
     */
    public final void setTest(int value) {
        test = value;
    }

    /**
     * Gets the values to be used in the filter criteria.
     *
     * @return the values
     */
    public final Object[] getValues() {
        return values;
    }

    // Object members

    @Override

    public String toString() {
        TextBuilder sb = new TextBuilder();
        sb.append(dcw.a(new byte[]{}));

        if (getTest() == 0)
        {
            int i = 0;
            {
                Iterator<FilterCriteria> tempVar = getChildren().iterator();
                try {
                    while (tempVar.hasNext()) {
                        FilterCriteria fc = tempVar.next();
                        sb.append(fc);
                        i++;
                        if (i < getChildren().size()) {
                            sb.appendFormat(dcw.a(new byte[]{}), new Object[]{ObjectEquality.getEnumName(FilterOperation.class, getOperation())});
                        }
                    }
                }

                finally {
                    if (TypeCaster.isInstance(tempVar, Disposable.class)) {
                        ((Disposable)tempVar).dispose();
                    }
                }
            }
        } else {
            String value = StringHelper.concat(StringHelper.concat(StringHelper.EMPTY, formatValue(getField(), getValues()[0])), formatValue(getField(), getValues()[1]));

            sb.appendFormat(dcw.a(new byte[]{}), new Object[]{ObjectEquality.getEnumName(Field.class, getField()), ObjectEquality.getEnumName(FilterComparisonType.class, getTest()), value});
        }

        sb.append(dcw.a(new byte[]{}));
        return sb.toString();
    }

    private static String formatValue(int field, Object value) {
        if (value == null) {
            return StringHelper.EMPTY;
        }

        switch (FieldTypes.getFieldType(field)) {
            case 9:
                return ObjectEquality.getEnumName(CostAccrualType.class, ((Integer)value).intValue());

            case 10:
                return ObjectEquality.getEnumName(ConstraintType.class, ((Integer)value).intValue());

            case 13:
                return ObjectEquality.getEnumName(TaskType.class, ((Integer)value).intValue());

            case 15:
                return ObjectEquality.getEnumName(TimeUnitType.class, ((Integer)value).intValue());

            default:
                return ObjectFormatter.format(value);

        }
    }
}
