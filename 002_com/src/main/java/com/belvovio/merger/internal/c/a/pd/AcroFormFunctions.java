/*
 * Exposes form functions and properties to the script engine for one document. registerFunctions
 * declares the names, and every script call reaches invokeMember, which switches on the name's
 * position in FUNCTION_NAMES. The formatting entries read the value of the current event's target
 * field. AFSimple_Calculate sums or multiplies the values of named fields, and the field entries
 * look up, create or delete fields in the document's form. The document and the optional event are
 * fixed at construction and shared by the calls. findField swallows lookup failures, so scripts
 * get a null field instead of an exception.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.ErrorReporter;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.globalization.InvariantCulture;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DoubleUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectTypes;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ValueConverter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.RenderingIntentMap;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.scriptengine.ScriptValue;
import com.belvovio.merger.internal.c.a.pd.internal.scriptobjects.NativeScriptObject;
import java.util.logging.Level;
import java.util.logging.Logger;

class AcroFormFunctions extends NativeScriptObject {
    private static final Logger LOG = LoggerFactory.getLogger(AcroFormFunctions.class.getName());

    private IDocument document;
    /**
     * Event whose target field supplies the value that AFNumber_Format and AFPercent_Format
     * format, and which get_event returns. It stays null under the one-argument constructor, so
     * those formatting calls need the two-argument constructor.
     */
    private FormEvent valueField = null;

    /**
     * Order matters because invokeMember's case numbers are positions in this list, from 0 for
     * AFNumber_Format to 10 for PRD. SUM and PRD at 9 and 10 let the AFSimple_Calculate formula be
     * switched on with the same lookup. Inserting or reordering names shifts every case.
     */
    private static final RenderingIntentMap FUNCTION_NAMES = new RenderingIntentMap(
            "AFNumber_Format", "AFPercent_Format",
            "AFParseDateEx", "AFSimple_Calculate",
            "getField", "addField", "get_numPages", "get_event", "removeField", "SUM", "PRD");

    public AcroFormFunctions(IDocument document) {
        this.document = document;
    }

    public AcroFormFunctions(IDocument document, FormEvent valueField) {
        this.document = document;
        this.valueField = valueField;
    }

    /**
     * invokeMember answers the numPages and event properties through its get_numPages and
     * get_event entries.
     */
    @Override
    public void registerFunctions() {
        defineFunction("addField");
        defineFunction("getField");
        defineProperty("numPages", 1);
        defineFunction("removeField");
        defineFunction("AFSimple_Calculate");
        defineFunction("AFParseDateEx");
        defineProperty("event", 1);
        defineFunction("AFNumber_Format");
        defineFunction("AFPercent_Format");
        defineFunction("AFDate_FormatEx");
    }

    /**
     * Resolves a field by name in the document form and casts the item to Field. Any runtime
     * failure during the lookup is logged at INFO and passed to ErrorReporter, and the method then
     * returns null, so getField and AFSimple_Calculate see a missing field rather than an
     * exception.
     */
    private Field findField(String fieldName) {
        Field field = null;
        try {
            field = TypeConverter.asType(document.getForm().get_Item(fieldName), Field.class);

        } catch (RuntimeException ex) {
            LOG.log(Level.INFO, "Exception occur", ex);
            ErrorReporter.report(ex);
        }
        return field;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue thisObj,
                                  ScriptValue[] args) {

        Field field = null;

        // Names that match none of the cases below, including SUM and PRD called directly, reach
        // the final undefined result.
        switch (FUNCTION_NAMES.indexOf(name)) {
            case 0:
                // For AFNumber_Format, args[0] is the number of decimals, args[4] is text to
                // attach to the number, and args[5] decides on which side that text goes.
                int nDec = args[0].toInt();
                args[1].toInt();
                args[2].toInt();
                String prepStr = args[4].toString();
                String postStr = args[5].toString();
                String value = valueField.getTargetField().getValue();

                // A missing or empty field value is treated as 0 rather than being parsed.
                if (value == null || value.length() == 0) {
                    value = "0";
                }

                // Commas become dots before parsing with the invariant culture, so a field holding
                // "3,14159" is read as 3.14159, and with nDec 2 it is rounded to 3.14.
                double d = ValueConverter.toDouble(StringFormatter.replace(value, ",", "."),
                                InvariantCulture.getInstance().getNumberFormat()
                );

                double rounded = MathUtils.round(d, nDec);
                String res = DoubleUtils.format(
                        rounded,
                        InvariantCulture.getInstance().getNumberFormat()
                );

                // The text is attached only when it is non-empty. With "$" and args[5] "true", the
                // dollar sign goes in front of the number; any other args[5] puts it after the
                // number.
                if (!"".equals(prepStr)) {
                    if ("true".equals(postStr)) {
                        res = StringFormatter.concat(new String[]{prepStr, res});
                    } else {
                        res = StringFormatter.concat(new String[]{res, prepStr});
                    }
                }
                return wrapString(res);
            case 1:
                // For AFPercent_Format, args[0] is the number of decimals. The parsed field value
                // is scaled by 100, so 0.125 becomes 12.5.
                int nDec2 = args[0].toInt();
                args[1].toInt();
                String valueStr = valueField.getTargetField().getValue();
                if (valueStr == null || valueStr.length() == 0) {
                    valueStr = "0";
                }

                double value2 = ValueConverter.toDouble(StringFormatter.replace(valueStr, ",", "."),
                                InvariantCulture.getInstance().getNumberFormat()
                ) * 100;

                // Builds a composite format such as "{0:F2}%" for two decimals, which prints the
                // rounded value with that many fixed decimals followed by a percent sign.
                String formatStr = StringFormatter.concat(
                        new String[]{"{0:F", IntParser.toString(nDec2), "}%"});

                res = StringFormatter.format(
                        InvariantCulture.getInstance(), formatStr, new Object[]
                        {TypeConverter.box(MathUtils.round(value2, nDec2))});

                return wrapString(res);
            case 2:
                // AFParseDateEx returns an empty string for any arguments.
                return wrapString("");
            case 3:
                // For AFSimple_Calculate, args[0] names the operation, and args[1] holds the field
                // names; the int conversion of args[1] is used as the loop count.
                String formula = args[0].toString();
                int objs = args[1].toInt();
                double dResult = 0;

                // PRD starts from 1 so that the first factor is kept, while SUM and any other
                // formula start from 0.
                if ("PRD".equals(formula)) {
                    dResult = 1;
                }

                // Stays true until some listed field exists and has a non-null value; only after
                // that is a number returned instead of null.
                boolean noVal = true;

                double val2;
                Field f;

                for (int i = 0; i < objs; i++) {
                    f = findField(args[1].getElement(wrapNumber(i)).toString());
                    if (f != null) {
                        String fieldVal = FieldValueHelper.getValue(f);
                        if (fieldVal != null) {
                            String fielValue = StringFormatter.replace(fieldVal,
                                    ",", ".");
                            val2 = 0;

                            noVal = false;
                            // One-element array used as an out parameter: tryParse writes the
                            // parsed number into slot 0, which is read back below.
                            double[] val2Ref = new double[1];
                            val2Ref[0] = val2;
                            boolean isNum = DoubleUtils.tryParse(fielValue, 32,
                                            InvariantCulture.getInstance(), val2Ref
                            );
                            val2 = val2Ref[0];

                            // A value that fails to parse is skipped but still counts as present,
                            // so fields "2" and "abc" give a SUM of 2. Fields "2" and "3,5" give
                            // 5.5 for SUM and 7 for PRD, and any formula other than these two
                            // leaves the result at its starting value of 0.
                            if (isNum) {
                                switch (FUNCTION_NAMES.indexOf(formula)) {
                                    case 9:
                                        dResult += val2;
                                        break;
                                    case 10:
                                        dResult *= val2;
                                        break;
                                }
                            }
                        }
                    }
                }
                if (noVal) {
                    return wrapValue(null);
                } else {
                    return wrapNumber(dResult);
                }
            case 4:
                // For getField, findField's result, which may be null, is handed to wrapObject
                // together with its type.
                field = findField(args[0].toString());
                return wrapObject(field, ObjectTypes.getType(field));
            case 5:
                // addField takes a field name, a type keyword, a page number and an array of
                // rectangle coordinates.
                String fieldName = args[0].toString();
                String fieldType = args[1].toString();
                int pageNum = args[2].toInt();
                GenericList<String> onStates = new GenericList<>();
                double[] bbox = new double[4];
                int bboxIndex = 0;
                // Copies the coordinates into bbox in order. bbox has four slots, so the array
                // must have at most four elements, and any slots not supplied stay 0.
                for (int i = 0; i < args[3].toNumber(); i++) {
                    bbox[bboxIndex++] = args[3].getElement(wrapNumber(i)).toNumber();
                }

                // The script page number is raised by one both here and for form.add, so script
                // page 0 maps to item 1.
                Page page = document.getPages().get_Item(pageNum + 1);
                Rectangle rectangle = new Rectangle(bbox[0], bbox[1],
                        bbox[2], bbox[3]
                );

                // Only these six type keywords create a field. Any other keyword leaves field
                // null, and the call returns undefined without touching the form.
                if ("text".equals(fieldType)) {
                    field = new TextBoxField(page, rectangle);
                } else if ("button".equals(fieldType)) {
                    field = new ButtonField(page, rectangle);
                } else if ("combobox".equals(fieldType)) {
                    field = new ComboBoxField(page, rectangle);
                } else if ("listbox".equals(fieldType)) {
                    field = new ListBoxField(page, rectangle);
                } else if ("radiobutton".equals(fieldType)) {
                    field = new RadioButtonField(page, rectangle);
                } else if ("signature".equals(fieldType)) {
                    field = new SignatureField(page, rectangle);
                }
                if (field != null) {
                    // The name is set before the field is added to the form, on the same page that
                    // was used to build it.
                    field.setPartialName(fieldName);
                    document.getForm().add(field, pageNum + 1);
                    return wrapObject(field, ObjectTypes.getType(field));
                } else {
                    return undefinedValue();
                }

            case 6:
                // get_numPages returns the document's page count.
                return wrapNumber(document.getPages().size());
            case 7:
                // get_event returns the event given to the constructor, which is null with the
                // one-argument constructor.
                return wrapObject(valueField, ObjectTypes.getType(valueField));
            case 8:
                String removeField = args[0].toString();
                // removeField ignores a name with no matching field, and in both cases the call
                // returns undefined.
                Field removingField = document.getForm().findByName(removeField);
                if (removingField != null) {
                    document.getForm().delete(removingField);
                }
                break;
        }
        return undefinedValue();
    }
}
