/*
 * Orders FileSpecification objects for sorting by a list of field names, each with its own
 * ascending or descending flag taken from an ImageDataType. When both specifications carry a
 * non-empty collection item, the typed values stored under each name are compared. Otherwise each
 * file's size, creation date or modification date is compared. Fields are tried in the given order
 * and the first non-zero result decides, and the comparator holds no state besides the criteria.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;

import java.util.Comparator;

class FileSpecificationComparator implements Comparator
{
    /**
     * getFieldNames and getAscending are read as parallel arrays with the same index, so
     * getAscending needs at least as many entries as getFieldNames.
     */
    private final ImageDataType criteria;

    public FileSpecificationComparator(ImageDataType criteria)
    {
        this.criteria = criteria;
    }

    public final int compareSpecifications(FileSpecification o1, FileSpecification o2)
    {
        // A null on either side counts as equal rather than sorting first or last.
        if (o1 == null || o2 == null)
        {
            return 0;
        }

        // If just one side has an empty collection item, both fall back to file parameters, so
        // mixed inputs stay comparable.
        if (o1.getCollectionItem().isEmpty() || o2.getCollectionItem().isEmpty())
        {
            return compareParams(o1, o2);
        }
        else
        {
            return compareByNamedFields(o1, o2);
        }
    }

    private int compareByNamedFields(FileSpecification o1, FileSpecification o2)
    {
        int cmp;

        for (int i = 0; i < criteria.getFieldNames().length; i++)
        {
            String name = criteria.getFieldNames()[i];

            // A field missing from either item counts as equal and the next field decides.
            if (o1.getCollectionItem().hasName(name) && o2.getCollectionItem().hasName(name))
            {
                cmp = compareItem(o1.getCollectionItem(), o2.getCollectionItem(), name, criteria.getAscending()[i]);
            }
            else
            {
                cmp = 0;
            }

            if (cmp != 0)
            {
                return cmp;
            }
        }

        return 0;
    }

    // Tries double, int, text and date-time values in turn; the sort direction is applied
    // to the result.
    private int compareItem(CollectionItem o1, CollectionItem o2, String name, boolean ascending)
    {
        int cmp[] = new int[1];

        cmp[0] = 0;
        cmp[0] = cmp[0];
        boolean compared = compareDoubleValues(o1, o2, name, cmp);
        if (compared)
        {
        }
        else
        {
            cmp[0] = cmp[0];
            compared = compareIntValues(o1, o2, name, cmp);
            if (compared)
            {
            }
            else
            {
                cmp[0] = cmp[0];
                compared = compareTextValues(o1, o2, name, cmp);
                if (compared)
                {
                }
                else
                {
                    cmp[0] = cmp[0];
                    compared = compareDateTimeValues(o1, o2, name, cmp);
                    // When no type is available from both items, cmp stays 0 and the field counts
                    // as equal.
                    if (!compared)
                    {
                        return ascending ? cmp[0] : -cmp[0];
                    }
                }
            }
        }

        return ascending ? cmp[0] : -cmp[0];

    }

    /**
     * Like the other three helpers, returns true only when both items supply a value of this type
     * under the name, leaving cmp at 0 otherwise.
     */
    private boolean compareDateTimeValues(CollectionItem o1, CollectionItem o2, String name, int cmp[])
    {
        CollectionItem.Value value = null, value2 = null;

        cmp[0] = 0;
        CollectionItem.Value[] x = new CollectionItem.Value[1];
        x[0] = value;
        boolean result = o1.tryGetDateTimeValue(name, x);
        value = x[0];
        if (result)
        {
            CollectionItem.Value[] y = new CollectionItem.Value[1];
            y[0] = value2;
            boolean result2 = o2.tryGetDateTimeValue(name, y);
            value2 = y[0];
            if (result2)
            {
                cmp[0] = ((CalendarDate)value.getData()).compareTo(((CalendarDate)value2.getData()).copy());

                return true;
            }
        }

        return false;
    }

    private boolean compareIntValues(CollectionItem o1, CollectionItem o2, String name, int cmp[])
    {
        CollectionItem.Value value = null, value2 = null;

        cmp[0] = 0;
        CollectionItem.Value[] x = new CollectionItem.Value[1];
        x[0] = value;
        boolean result = o1.tryGetIntValue(name, x);
        value = x[0];
        if (result)
        {
            CollectionItem.Value[] y = new CollectionItem.Value[1];
            y[0] = value2;
            boolean result2 = o2.tryGetIntValue(name, y);
            value2 = y[0];
            if (result2)
            {
                cmp[0] = IntParser.compare(((Integer)value.getData()).intValue(), ((Integer)value2.getData()).intValue());

                return true;
            }
        }

        return false;
    }

    private boolean compareDoubleValues(CollectionItem o1, CollectionItem o2, String name, int cmp[])
    {
        CollectionItem.Value value = null, value2 = null;

        cmp[0] = 0;
        CollectionItem.Value[] x = new CollectionItem.Value[1];
        x[0] = value;
        boolean result = o1.tryGetDoubleValue(name, x);
        value = x[0];
        if (result)
        {
            CollectionItem.Value[] y = new CollectionItem.Value[1];
            y[0] = value2;
            boolean result2 = o2.tryGetDoubleValue(name, y);
            value2 = y[0];
            if (result2)
            {
                cmp[0] = NumberHelper.compare(((Double)value.getData()).doubleValue(), ((Double)value2.getData()).doubleValue());

                return true;
            }
        }

        return false;
    }

    private boolean compareTextValues(CollectionItem o1, CollectionItem o2, String name, int cmp[])
    {
        CollectionItem.Value value = null, value2 = null;

        cmp[0] = 0;
        CollectionItem.Value[] x = new CollectionItem.Value[1];
        x[0] = value;
        boolean result = o1.tryGetTextValue(name, x);
        value = x[0];
        if (result)
        {
            CollectionItem.Value[] y = new CollectionItem.Value[1];
            y[0] = value2;
            boolean result2 = o2.tryGetTextValue(name, y);
            value2 = y[0];
            if (result2)
            {
                cmp[0] = StringHelper.compare((String)value.getData(), (String)value2.getData());

                return true;
            }
        }

        return false;
    }

    private int compareParams(FileSpecification o1, FileSpecification o2)
    {
        int cmp;

        for (int i = 0; i < criteria.getFieldNames().length; i++)
        {
            String name = criteria.getFieldNames()[i];

            // A name equal to "size" or "Size" selects the file size.
            if (StringHelper.isEqual(name, "size") || StringHelper.isEqual(name, "Size"))
            {
                cmp = IntParser.compare(o1.getParams().getSize(), o2.getParams().getSize());
            }
            else if (name != null && (name.contains("creat") || name.contains("Creat"))
                && (name.contains("date") || name.contains("Date")))
            {
                // Any name containing both "creat" or "Creat" and "date" or "Date", such as
                // "CreationDate" or "created_date", selects the creation date.
                cmp = o1.getParams().getCreationDateValue().compareTo(o2.getParams().getCreationDateValue().copy());
            }
            else
            {
                // Every other name, such as "modified", "Created" or an unknown field, compares
                // modification dates.
                cmp = o1.getParams().getModDateValue().compareTo(o2.getParams().getModDateValue().copy());
            }

            if (cmp != 0)
            {
                // The direction flag applies per field, negating only this field's result.
                return criteria.getAscending()[i]? cmp : -cmp;
            }
        }

        return 0;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        // A non-null argument that is not a FileSpecification fails with ClassCastException; nulls
        // pass through to compareSpecifications.
        return compareSpecifications((FileSpecification)o1, (FileSpecification)o2);
    }
}
