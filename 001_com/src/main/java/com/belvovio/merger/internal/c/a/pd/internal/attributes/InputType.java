/*
 * Defines a closed set of form input kinds as shared InputType instances, each paired with a
 * public int code, and registers a display name for each code with EnumBase when the class loads.
 * Code that needs a switch can use the int constants, while other code can pass the instances
 * around and compare them. Each kind carries the same number in three places: its code constant,
 * its instance constructor and its registration entry. These three must change together.
 */
package com.belvovio.merger.internal.c.a.pd.internal.attributes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.MarkdownTextWriterIndent;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@Exported
@DocReference(name = "T:Aspose.Html.Elements.Attributes.InputType")
public final class InputType extends MarkdownTextWriterIndent {

    /**
     * Package-private, so code outside this package gets only the constants below; the value goes
     * unchanged to the MarkdownTextWriterIndent base.
     */
    InputType(int value) {
        super(value);
    }

    /**
     * Codes run from 0 to 21 without gaps. Each *_CODE constant holds the number its instance on
     * the next line is built with, for example TEXT_CODE 1 and TEXT built from 1.
     */
    public static final int HIDDEN_CODE = 0;
    public static final InputType HIDDEN = new InputType(0);
    public static final int TEXT_CODE = 1;
    public static final InputType TEXT = new InputType(1);
    public static final int SEARCH_CODE = 2;
    public static final InputType SEARCH = new InputType(2);
    public static final int TEL_CODE = 3;
    public static final InputType TEL = new InputType(3);
    public static final int URL_CODE = 4;
    public static final InputType URL = new InputType(4);
    public static final int EMAIL_CODE = 5;
    public static final InputType EMAIL = new InputType(5);
    public static final int PASSWORD_CODE = 6;
    public static final InputType PASSWORD = new InputType(6);
    public static final int DATE_CODE = 7;
    public static final InputType DATE = new InputType(7);
    public static final int MONTH_CODE = 8;
    public static final InputType MONTH = new InputType(8);
    public static final int WEEK_CODE = 9;
    public static final InputType WEEK = new InputType(9);
    public static final int TIME_CODE = 10;
    public static final InputType TIME = new InputType(10);
    public static final int DATE_TIME_LOCAL_CODE = 11;
    public static final InputType DATE_TIME_LOCAL = new InputType(11);
    public static final int NUMBER_CODE = 12;
    public static final InputType NUMBER = new InputType(12);
    public static final int RANGE_CODE = 13;
    public static final InputType RANGE = new InputType(13);
    public static final int COLOR_CODE = 14;
    public static final InputType COLOR = new InputType(14);
    public static final int CHECKBOX_CODE = 15;
    public static final InputType CHECKBOX = new InputType(15);
    public static final int RADIO_CODE = 16;
    public static final InputType RADIO = new InputType(16);
    public static final int FILE_CODE = 17;
    public static final InputType FILE = new InputType(17);
    public static final int SUBMIT_CODE = 18;
    public static final InputType SUBMIT = new InputType(18);
    public static final int IMAGE_CODE = 19;
    public static final InputType IMAGE = new InputType(19);
    public static final int RESET_CODE = 20;
    public static final InputType RESET = new InputType(20);
    public static final int BUTTON_CODE = 21;
    public static final InputType BUTTON = new InputType(21);

    static {
        // Static initializers run in source order, so this registration happens after every
        // instance above exists. The values are passed as long although Integer.class is given as
        // the underlying type.
        EnumBase.register(new EnumBase.EnumEntryBuilder(InputType.class, Integer.class) {
            {
                // Names are single mixed-case words, such as DateTimeLocal for DATE_TIME_LOCAL.
                // Each name is paired with the same number as the matching *_CODE constant, so a
                // renumbered kind needs its entry here changed too.
                addValue("Hidden", (long) 0);
                addValue("Text", (long) 1);
                addValue("Search", (long) 2);
                addValue("Tel", (long) 3);
                addValue("Url", (long) 4);
                addValue("Email", (long) 5);
                addValue("Password", (long) 6);
                addValue("Date", (long) 7);
                addValue("Month", (long) 8);
                addValue("Week", (long) 9);
                addValue("Time", (long) 10);
                addValue("DateTimeLocal", (long) 11);
                addValue("Number", (long) 12);
                addValue("Range", (long) 13);
                addValue("Color", (long) 14);
                addValue("Checkbox", (long) 15);
                addValue("Radio", (long) 16);
                addValue("File", (long) 17);
                addValue("Submit", (long) 18);
                addValue("Image", (long) 19);
                addValue("Reset", (long) 20);
                addValue("Button", (long) 21);
            }
        });
    }
}
