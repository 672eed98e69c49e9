/*
 * Declares integer codes 1 to 22 for HTML input types, in the same order as InputElement's
 * TYPE_NAMES. It also registers each name and value with EnumBase, so that EnumHelper.getName can
 * turn a code into the type name shown in InputElement's error messages. No constant uses 0, the
 * value InputElement returns for an unknown type string.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class InputElementType extends EnumBase {
	public static final int Hidden = 1;
	public static final int Text = 2;
	public static final int Search = 3;
	public static final int Telephone = 4;
	public static final int Url = 5;
	public static final int Email = 6;
	public static final int Password = 7;
	public static final int Date = 8;
	public static final int Month = 9;
	public static final int Week = 10;
	public static final int Time = 11;
	public static final int LocalDateTime = 12;
	public static final int Number = 13;
	public static final int Range = 14;
	public static final int Color = 15;
	public static final int Checkbox = 16;
	public static final int Radio = 17;
	public static final int File = 18;
	public static final int Submit = 19;
	public static final int Image = 20;
	public static final int Reset = 21;
	public static final int Button = 22;

	/**
	 * Private, so the class holds only constants and is never instantiated.
	 */
	private InputElementType() {
	}

	static {
        // Each addValue pair must match the constant of the same name above; otherwise a name
        // lookup for that code would report the wrong type.
        EnumBase.register(new EnumBase.Definition(InputElementType.class, Integer.class) {
            {
                addValue("Hidden", 1L);
                addValue("Text", 2L);
                addValue("Search", 3L);
                addValue("Telephone", 4L);
                addValue("Url", 5L);
                addValue("Email", 6L);
                addValue("Password", 7L);
                addValue("Date", 8L);
                addValue("Month", 9L);
                addValue("Week", 10L);
                addValue("Time", 11L);
                addValue("LocalDateTime", 12L);
                addValue("Number", 13L);
                addValue("Range", 14L);
                addValue("Color", 15L);
                addValue("Checkbox", 16L);
                addValue("Radio", 17L);
                addValue("File", 18L);
                addValue("Submit", 19L);
                addValue("Image", 20L);
                addValue("Reset", 21L);
                addValue("Button", 22L);
            }
        });
    }
}
