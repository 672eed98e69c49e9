/*
 * Turns JSON text into instances of a fixed set of billing, response and scalar types by pattern
 * matching rather than a full JSON parser. deserialize creates an empty instance chosen by the
 * simple name of the target type. For each property it derives the JSON key with toJsonFieldName
 * and searches the whole text for a scalar value with a regular expression. A matched scalar is
 * normalized through a chain of tryParse attempts and then parsed again into the property's
 * declared type. When no scalar matches, extractObjectText and extractArrayItems cut out
 * brace-balanced fragments that go back into deserialize recursively, and errors are caught and
 * logged per property.
 */
package com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.helpers.jsonconvert;

import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.helpers.GuidHelper;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.helpers.requesthandlers.SuperUserJwtTokenRequestHandler;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.resources.BillingCustomer;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.resources.BillingPaymentPlan;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.resources.BillingSubscription;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.resources.InputData;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.resources.OutputData;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.resources.UsageResource;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.responses.UsageCountResponse;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.responses.UsageResponse;
import com.belvovio.merger.internal.c.a.pd.internal.engine.metered.billing.responses.UsageResponseList;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LineJoinType;
import com.belvovio.merger.internal.c.a.pd.internal.reflection2.PropertyInfo;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.regex.MarkdownSyntaxHelper;
import com.belvovio.merger.internal.c.a.pd.internal.regex.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BooleanParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringBuilderHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteEncoder;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.LongParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;

/// represents deserialization from Json string to object
public class JsonReader {

    /**
     Methods parses all properties from JSON string and recursively parses each property to object of 
 property type.
     @return Method returns Object instance with all properties. This instance can be casted to the 
 JSON related type.
     @param jsonString JSON string to parse.
     @param dataType JSON related type to deserialize to from JSON string.
    */
    public static Object deserialize(String jsonString, SystemType dataType) {
        // Encodes the text as UTF-8 and delegates; the byte overload decodes it back to a string
        // before any matching.
        return deserialize(Encoding2.getUtf8().getBytes(jsonString), dataType);
    }

    /**
     Methods parses all properties from JSON string and recursively parses each property to object of 
 property type.
     @return Method returns Object instance with all properties. This instance can be casted to the 
 JSON related type.
     @param jsonBytes bytes of the JSON string to parse.
     @param dataType JSON related type to deserialize to from JSON string.
    */
    public static Object deserialize(byte[] jsonBytes, SystemType dataType) {
        // Only the type names listed here get an instance; for any other name retVal stays null,
        // and the method returns null after the property loop.
        Object retVal = null;
        if ("GetAccessTokenResult".equals(dataType.getName())) {
            retVal = new SuperUserJwtTokenRequestHandler.GetAccessTokenResult();
        } else if ("String".equals(dataType.getName())) {
            retVal = new String();
        } else if ("Long".equals(dataType.getName())) {
            retVal = new Long(0);
        } else if ("Boolean".equals(dataType.getName())) {
            retVal = new Boolean(false);
        } else if ("Integer".equals(dataType.getName())) {
            retVal = new Integer(0);
        } else if ("Decimal".equals(dataType.getName())) {
            retVal = new StringBuilderHelper();
        } else if ("DateTime".equals(dataType.getName())) {
            retVal = new CalendarDate();
        } else if ("Guid".equals(dataType.getName())) {
            retVal = new ByteEncoder();
        } else if ("UsageResponseList".equals(dataType.getName())) {
            retVal = new UsageResponseList();
        } else if ("UsageResponse".equals(dataType.getName())) {
            retVal = new UsageResponse();
        } else if ("UsageCountResponse".equals(dataType.getName())) {
            retVal = new UsageCountResponse();
        } else if ("BillingSubscription".equals(dataType.getName())) {
            retVal = new BillingSubscription();
        } else if ("BillingPaymentPlan".equals(dataType.getName())) {
            retVal = new BillingPaymentPlan();
        } else if ("BillingCustomer".equals(dataType.getName())) {
            retVal = new BillingCustomer();
        } else if ("UsageResource".equals(dataType.getName())) {
            retVal = new UsageResource();
        }

        // Each property is handled on its own inside its own try block, so a failure on one does
        // not stop the rest from being filled.
        PropertyInfo[] properties = dataType.getEvents();
        for (PropertyInfo prop : properties) {
            try {
                String jsonPropertyName = toJsonFieldName(prop.getName());
                // The pattern needs the quoted key, a colon with no whitespace, then a quoted
                // string, an unsigned digit run, true, false or null. For key count and text
                // {"count":42}, group 1 is 42; for "name":"abc", group 1 is "abc" with its quotes.
                // A number with a sign, fraction or exponent does not match, so that property goes
                // on to the object and array checks below.
                String propertyNameRegex = StringHelper.concat(new String[]{"\\\"", jsonPropertyName, "\\\":(\\\"(.*?)\\\"|([0-9]+)|true|false|null)"});
                // The bytes are decoded again for every property; this text is also what the
                // object and array extractors search.
                String jsonString = Encoding2.getUtf8().getString(jsonBytes);
                MarkdownSyntaxHelper isPropertyStringRegex = TokenSource.match(jsonString, propertyNameRegex);
                if (isPropertyStringRegex.isSuccess()) {
                    // collect single value to string
                    String value = isPropertyStringRegex.getGroups().get(1).getValue();

                    StringHelper.startsWith(value, "\\", (short) 4);
                    // These locals keep each normalized form so the type-specific branch below can
                    // seed its holder with it.
                    int intValue = 0;
                    long longValue = 0L;
                    StringBuilderHelper decimalValue = new StringBuilderHelper();
                    CalendarDate dateValue = new CalendarDate();
                    boolean result;

                    // try to convert property value to expected type
                    if (StringHelper.startsWith(value, "\"", (short) 4) && StringHelper.endsWith(value, "\"", (short) 4)) //String
                    {
                        // Quoted values take this branch, so none of the parsers are tried on them
                        // and a quoted "42" stays text.
                        value = StringHelper.substring(value, 1, value.length() - 2);
                    } else {
                        // Unquoted values are tried as int, long, decimal, boolean and then date,
                        // in that order. The first parser that succeeds rewrites value through its
                        // own toString, so digits go to the int parser before the long parser ever
                        // sees them.
                        int[] intHolder = new int[1];
                        result = IntParser.tryParse(value, intHolder);
                        intValue = intHolder[0];
                        if (result) // Integer
                        {
                            value = IntParser.toString(intValue);
                        } else {
                            long[] longHolder = new long[1];
                            result = (LongParser.tryParse(value, longHolder));
                            longValue = longHolder[0];
                            if (result) // Long
                            {
                                value = LongParser.toString(longValue);
                            } else {
                                StringBuilderHelper[] decimalHolder = new StringBuilderHelper[]{decimalValue};
                                result = (StringBuilderHelper.tryParse(value, decimalHolder));
                                decimalValue = decimalHolder[0];
                                if (result) // Decimal
                                {
                                    value = decimalValue.toString();
                                } else {
                                    boolean[] boolHolder = new boolean[1];
                                    result = (BooleanParser.tryParse(value, boolHolder));
                                    boolean boolValue = boolHolder[0];
                                    if (result) // Boolean
                                    {
                                        value = BooleanParser.toString(boolValue);
                                    } else {
                                        //DateTime
                                        CalendarDate[] dateHolder = new CalendarDate[]{dateValue};
                                        result = (CalendarDate.tryParse(value, dateHolder));
                                        dateHolder[0].copyTo(dateValue);
                                        if (result) {
                                            value = dateValue.toString();
                                        } else {
                                            // Only the literal null becomes a Java null; an
                                            // unquoted value that no parser accepts is kept
                                            // unchanged.
                                            if (StringHelper.areEqual(value, "null", (short) 5)) {
                                                value = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The declared property type picks the final conversion, comparing type
                    // objects from TypeCast.typeOf with ==. For a type not listed in this chain,
                    // the matched value is ignored and the property is left unset.
                    if (prop.getPropertyType() == TypeCast.typeOf(String.class)) {
                        prop.setValue(retVal, ((String) (value)));
                    } else if (prop.getPropertyType() == TypeCast.typeOf(int.class)) {
                        // The holder is seeded with the normalized int and value is parsed again;
                        // if that fails, for example text given to an int property, the property
                        // stays untouched.
                        int[] intHolder = new int[]{intValue};
                        result = IntParser.tryParse(value, intHolder);
                        intValue = intHolder[0];
                        if (result) {
                            prop.setValue(retVal, ((Integer) intValue));
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(Integer[].class)) {
                        int[] intHolder = new int[]{intValue};
                        result = IntParser.tryParse(value, intHolder);
                        intValue = intHolder[0];
                        if (result) {
                            // Array-typed properties receive a one-element array that wraps the
                            // single matched value.
                            prop.setValue(retVal, new Integer[]{intValue});
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(long.class)) {
                        long[] longHolder = new long[]{longValue};
                        result = LongParser.tryParse(value, longHolder);
                        longValue = longHolder[0];
                        if (result) {
                            prop.setValue(retVal, ((Long) longValue));
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf((new Long[1]).getClass())) {
                        long[] longHolder = new long[]{longValue};
                        result = LongParser.tryParse(value, longHolder);
                        longValue = longHolder[0];
                        if (result) {
                            prop.setValue(retVal, new Long[]{longValue});
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(StringBuilderHelper.class)) {
                        StringBuilderHelper[] decimalHolder = new StringBuilderHelper[]{decimalValue};
                        result = (StringBuilderHelper.tryParse(value, decimalHolder));
                        decimalValue = decimalHolder[0];
                        if (result) {
                            prop.setValue(retVal, decimalValue.copy());
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(StringBuilderHelper[].class)) {
                        StringBuilderHelper[] decimalHolder = new StringBuilderHelper[]{decimalValue};
                        result = (StringBuilderHelper.tryParse(value, decimalHolder));
                        decimalValue = decimalHolder[0];
                        if (result) {
                            prop.setValue(retVal, new StringBuilderHelper[]{decimalValue});
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(boolean.class)) {
                        boolean[] boolHolder = new boolean[1];
                        result = (BooleanParser.tryParse(value, boolHolder));
                        boolean boolValue = boolHolder[0];
                        if (result) {
                            prop.setValue(retVal, ((Boolean) (boolValue)));
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf((new Boolean[1]).getClass())) {
                        boolean[] boolHolder = new boolean[1];
                        result = (BooleanParser.tryParse(value, boolHolder));
                        boolean boolValue = boolHolder[0];
                        if (result) {
                            prop.setValue(retVal, new Boolean[]{boolValue});
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(CalendarDate.class)) {
                        //DateTime
                        CalendarDate[] dateHolder = new CalendarDate[]{dateValue};
                        result = (CalendarDate.tryParse(value, dateHolder));
                        dateHolder[0].copyTo(dateValue);
                        if (result) {
                            prop.setValue(retVal, dateValue.copy());
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(CalendarDate[].class)) {
                        //DateTime
                        CalendarDate[] dateHolder = new CalendarDate[]{dateValue};
                        result = (CalendarDate.tryParse(value, dateHolder));
                        dateHolder[0].copyTo(dateValue);
                        if (result) {
                            prop.setValue(retVal, new CalendarDate[]{dateValue});
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(ByteEncoder.class)) {
                        // Each Guid branch starts from a fresh ByteEncoder, and
                        // GuidHelper.tryParse decides whether the text is accepted before anything
                        // is set.
                        ByteEncoder guidValue = new ByteEncoder();
                        ByteEncoder[] guidHolder = new ByteEncoder[]{guidValue};
                        result = (GuidHelper.tryParse(value, guidHolder));
                        guidHolder[0].copyTo(guidValue);
                        if (result) {
                            prop.setValue(retVal, guidValue.copy());
                        }
                    } else if (prop.getPropertyType() == TypeCast.typeOf(ByteEncoder[].class)) {
                        ByteEncoder guidValue = new ByteEncoder();
                        ByteEncoder[] guidHolder = new ByteEncoder[]{guidValue};
                        result = (GuidHelper.tryParse(value, guidHolder));
                        guidHolder[0].copyTo(guidValue);
                        if (result) {
                            prop.setValue(retVal, new ByteEncoder[]{guidValue});
                        }
                    }

                } else {
                    // if property is object
                    String objectText = extractObjectText(jsonString, jsonPropertyName);
                    // No scalar matched, so the key is tried as a nested object: the
                    // brace-balanced text after "key":{ is deserialized recursively with the
                    // property's own declared type.
                    if (!StringHelper.isNullOrEmpty(objectText)) {
                        prop.setValue(retVal, deserialize(Encoding2.getUtf8().getBytes(objectText.toString()), prop.getPropertyType()));
                    } else // if property is array
                    {
                        // Failing that, the key is tried as an array of objects. An empty result,
                        // including an array holding only scalars, leaves the property unset.
                        List2<String> objectArr = extractArrayItems(jsonString, jsonPropertyName);
                        if (objectArr.size() > 0) {
                            List2 objectListArray = new List2();
                            final Object listForItems = objectListArray;
                            objectArr.forEach(item ->
                            {
                                // The element type comes from comparing the field's generic type
                                // name against four fixed fully qualified List names. Any other
                                // name makes each item deserialize as Object, which matches none
                                // of the instance cases, so those items are added as null.
                                Object itemObject = null;
                                // get object array type
                                String objectType = prop.getField().getGenericType().getTypeName();
                                // parse UsageResponse object
                                if ("com.aspose.pdf.internal.ms.System.Collections.Generic.List<com.aspose.pdf.engine.metered.billing.responses.UsageResponse>".equals(objectType)) {
                                    itemObject = deserialize(Encoding2.getUtf8().getBytes(item.toString()), TypeCast.typeOf(UsageResponse.class));
                                }
                                // parse UsageResource 
                                else if ("com.aspose.pdf.internal.ms.System.Collections.Generic.List<com.aspose.pdf.engine.metered.billing.resources.UsageResource>".equals(objectType)) {
                                    itemObject = deserialize(Encoding2.getUtf8().getBytes(item.toString()), TypeCast.typeOf(UsageResource.class));
                                }
                                // parse OutputData 
                                else if ("com.aspose.pdf.internal.ms.System.Collections.Generic.List<com.aspose.pdf.engine.metered.billing.resources.OutputData>".equals(objectType)) {
                                    itemObject = deserialize(Encoding2.getUtf8().getBytes(item.toString()), TypeCast.typeOf(OutputData.class));
                                }
                                // parse InputData 
                                else if ("com.aspose.pdf.internal.ms.System.Collections.Generic.List<com.aspose.pdf.engine.metered.billing.resources.InputData>".equals(objectType)) {
                                    itemObject = deserialize(Encoding2.getUtf8().getBytes(item.toString()), TypeCast.typeOf(InputData.class));
                                } else {
                                    itemObject = deserialize(Encoding2.getUtf8().getBytes(item.toString()), TypeCast.typeOf(Object.class));
                                }

                                ((List2) listForItems).addItem(itemObject);
                            });
                            // The list is stored only after every item was added; the lambda adds
                            // through listForItems, which refers to the same list object.
                            prop.setValue(retVal, objectListArray);
                        }
                    }
                }
            } catch (RuntimeException e) {
                // Any runtime failure is logged and the loop moves on to the next property. This
                // covers a setter rejecting the value and an empty property name reaching
                // toJsonFieldName.
                LineJoinType.log(e);
            }
        }
        return retVal;
    }

    // extracts object by property name
    static String extractObjectText(String jsonText, String propertyName) {
        // Returns empty text when the key is absent, which deserialize reads as the property not
        // being an object.
        TextBuilder2 sbResult = new TextBuilder2();
        try {
            // Looks for the exact sequence quote, key, quote, colon, opening brace, with no
            // whitespace allowed between them.
            int startObjectIndex = StringHelper.indexOf(jsonText,
                    StringHelper.concat(new String[]{"\"", propertyName, "\":{"}), (short) 4);
            if (startObjectIndex >= 0) {
                // The searched sequence is key length plus 4 characters, so start plus length plus
                // 3 lands on the opening brace. For key plan, the pattern "plan":{ is 8 characters
                // long and offset 7 is the brace.
                int i = startObjectIndex + propertyName.length() + 3;
                int openedBraces = 0;
                while (i < jsonText.length()) {
                    if (jsonText.charAt(i) == '{') {
                        openedBraces++;
                    }

                    if (jsonText.charAt(i) == '}') {
                        openedBraces--;
                    }

                    sbResult.append(jsonText.charAt(i));

                    // The first character read is the opening brace, so depth becomes 1. The loop
                    // ends right after appending the brace that brings depth back to 0, so both
                    // outer braces are included. If the text runs out first, the unbalanced text
                    // read so far is returned.
                    if (openedBraces <= 0) {
                        break;
                    }

                    i++;
                }

            }
        } catch (RuntimeException ex) {
        /* supress exceptions */
        }

        return sbResult.toString();
    }

    // extracts array by property name
    static List2<String> extractArrayItems(String jsonText, String propertyName) {
        // Returns an empty list when the key is missing or the array holds no objects.
        List2<String> retval = new List2();
        try {
            int startArrayIndex = StringHelper.indexOf(jsonText,
                    StringHelper.concat(new String[]{"\"", propertyName, "\":["}), (short) 4);
            if (startArrayIndex >= 0) {
                // As in extractObjectText, this offset lands on the opening bracket, so array
                // depth becomes 1 on the first step.
                int i = startArrayIndex + propertyName.length() + 3;
                int openedArrayBraces = 0;
                int openedObjectBraces = 0;
                TextBuilder2 sbResult = new TextBuilder2();
                while (i < jsonText.length()) {
                    if (jsonText.charAt(i) == '[') {
                        openedArrayBraces++;
                    }

                    if (jsonText.charAt(i) == ']') {
                        openedArrayBraces--;
                    }

                    if (jsonText.charAt(i) == '{') {
                        openedObjectBraces++;
                    }

                    if (jsonText.charAt(i) == '}') {
                        openedObjectBraces--;
                    }

                    // Characters are buffered only while inside an object. The commas and spaces
                    // between items are skipped because object depth is 0 and the buffer is empty
                    // there.
                    if (openedObjectBraces > 0) {
                        sbResult.append(jsonText.charAt(i));
                    }

                    // When an object closes, depth has already dropped to 0 above, so its closing
                    // brace is appended here before the item is emitted. For [{"a":1},{"b":2}]
                    // this yields {"a":1} and {"b":2}.
                    if (openedObjectBraces <= 0 && sbResult.length() > 0) {
                        sbResult.append(jsonText.charAt(i));
                        retval.addItem(sbResult.toString());
                        sbResult = new TextBuilder2();
                    }

                    // Stops at the bracket that closes the outer array; brackets inside item
                    // objects raise and lower the depth in pairs.
                    if (openedArrayBraces <= 0) {
                        break;
                    }

                    i++;
                }
            }
        } catch (RuntimeException ex) {
        /* supress exceptions */
        }

        return retval;
    }

    // converts property name to the JSON field name (first letter lower-cased)
    private static String toJsonFieldName(String name) {
        // One key maps to a snake_case name. Otherwise only the first character is lower-cased, so
        // UsageCount becomes usageCount.
        if ("AccessToken".equals(name)) {
            return "access_token";
        }

        // An empty name throws here, and deserialize catches and logs that per property.
        Character propertyNameFirstChar = Character.valueOf(CharUtil.toLower(name.charAt(0)));
        String propertyNameTail = StringHelper.substringFrom(name, 1);
        return StringHelper.concatObjects(new Object[]{propertyNameFirstChar, propertyNameTail});
    }
}
