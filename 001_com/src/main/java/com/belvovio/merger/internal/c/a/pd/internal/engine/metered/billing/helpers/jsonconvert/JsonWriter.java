/*
 * Builds JSON text from an object graph by reflection, in the shapes JsonReader reads back.
 * serialize writes collections as arrays of recursively serialized items and other objects as
 * {"Name":value,...}. formatValue chooses how each property value is written and falls back to
 * serialize for nested objects. Property names are written exactly as PropertyInfo.getName returns
 * them, without the first-letter lowering that the reader applies when looking keys up.
 */
package com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.helpers.jsonconvert;

import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.collections.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.PropertyInfo;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

public class JsonWriter {
    /// delimiter of json fields
    public static final char JSON_FIELDS_DELIMITER = ',';

    /**
     Convert objects instance to Json string
     @param srcObject Object instance to convert to Json string.
     @return Converted Json string.
    */
    public static String serialize(Object srcObject) {
        if (srcObject == null) {
            // A null root yields empty text, while a null property value is written as null by
            // formatValue.
            return StringHelper.Empty;
        }

        SystemType objectType = ObjectExtensions2.getType(srcObject);
        // Generic types are taken as collections and walked through Enumerable, with each item
        // serialized recursively.
        if (objectType.isGenericType()) // if object is collection
        {
            // create json array json text
            TextBuilder2 sbArrayResult = new TextBuilder2("[");
            final TextBuilder2 arrayBuilder = sbArrayResult;
            ((Enumerable) srcObject).forEach(singleObject ->
            {
                String jsonPair = serialize((singleObject));
                arrayBuilder.append(jsonPair);
                arrayBuilder.append(CharUtil.toString(JSON_FIELDS_DELIMITER));
            });
            // delete last delimiter
            if (arrayBuilder.charAt(arrayBuilder.length() - 1) == JSON_FIELDS_DELIMITER) {
                // Drops the trailing comma after the last item. An empty collection leaves only [
                // in the buffer, so nothing is removed and the result is [].
                arrayBuilder.remove(arrayBuilder.length() - 1, 1);
            }

            arrayBuilder.append("]");
            return arrayBuilder.toString();
        } else // if object is class
        {
            // create json object json text
            TextBuilder2 sbClassResult = new TextBuilder2("{");
            PropertyInfo[] properties = objectType.getEvents();
            for (int i = 0; i < properties.length; i++) {
                PropertyInfo prop = properties[i];
                Object propValue = prop.getValue(srcObject);

                // Writes each pair as "Name":value, for example "Count":5 or "Name":"abc";
                // formatValue decides whether the value is quoted.
                sbClassResult.appendFormat(
                        "\"{0}\":{1}", new Object[]{prop.getName(), formatValue(propValue)});

                // A comma follows every property except the last, so an object with no properties
                // gives {}.
                if (i < properties.length - 1) {
                    sbClassResult.append(JSON_FIELDS_DELIMITER);
                }
            }

            sbClassResult.append("}");
            return sbClassResult.toString();
        }
    }

    // formating of object values
    private static String formatValue(Object propValue) {
        //string
        if (propValue == null) {
            return "null";
        } else if (TypeCast.isInstance(propValue, String.class)) {
            return StringHelper.concat(new String[]{"\"", escapeJsonString(propValue.toString()), "\""});
        } else if (TypeCast.isInstance(propValue, Boolean.class)) // bool
        {
            // Boolean text is lower-cased so it reads true or false.
            return StringHelper.toLower(propValue.toString());
        } else if (TypeCast.isInstance(propValue, Boolean[].class)) // bool array
        {
            // Array properties are written as their first element only, the single value the
            // reader wraps in a one-element array. The array must hold at least one element.
            Object[] boolArr = (Boolean[]) propValue;

            Object firstItem = boolArr[0];
            if (firstItem == null) {
                return "null";
            }

            return StringHelper.toLower(firstItem.toString());
        } else if (TypeCast.isInstance(propValue, Integer.class) ||
                TypeCast.isInstance(propValue, Long.class) ||
                TypeCast.isInstance(propValue, Float.class) ||
                TypeCast.isInstance(propValue, Double.class)) // numeric
        {
            return propValue.toString();
        } else if (TypeCast.isInstance(propValue, Integer[].class) ||
                TypeCast.isInstance(propValue, Long[].class) ||
                TypeCast.isInstance(propValue, Float[].class) ||
                TypeCast.isInstance(propValue, Double[].class)) // numeric array
        {
            Object[] intArr = (Object[]) propValue;
            Object firstItem = intArr[0];
            if (firstItem == null) {
                return "null";
            }

            return firstItem.toString();
        } else if (TypeCast.isInstance(propValue, CalendarDate.class)) // date
        {
            // Dates are written quoted with the pattern yyyy-MM-ddThh:mm:ss.fff.
            return StringHelper.concat(new String[]{"\"", TypeCast.unbox(propValue, CalendarDate.class).format("yyyy-MM-ddThh:mm:ss.fff"), "\""});
        } else if (TypeCast.isInstance(propValue, CalendarDate[].class)) // DateTime array
        {
            CalendarDate[] dateTimeArr = TypeCast.cast(propValue, CalendarDate[].class);

            CalendarDate firstItem = dateTimeArr[0];
            if (firstItem == null) {
                return "null";
            }

            return StringHelper.concat(new String[]{"\"", firstItem.format("yyyy-MM-ddThh:mm:ss.fff"), "\""});
        } else if (TypeCast.isInstance(propValue, ByteEncoder[].class)) // Guid array
        {
            // A ByteEncoder array is reduced to its first element, which then goes through
            // serialize like any other object.
            propValue = ((Object[]) propValue)[0];
        }

        // Everything not handled above, including nested objects and collections, is serialized
        // recursively.
        return serialize(propValue);
    }

    // screening of special chars in strings
    private static String escapeJsonString(String value) {
        TextBuilder2 sbResultString = new TextBuilder2();
        for (int i = 0; i < value.length(); ++i) {
            // Only backslash and double quote get a preceding backslash, so a"b\c becomes a\"b\\c.
            if (value.charAt(i) == '\\' || value.charAt(i) == '"') {
                sbResultString.append('\\');
            }

            sbResultString.append(value.charAt(i));
        }

        return sbResultString.toString();
    }
}
