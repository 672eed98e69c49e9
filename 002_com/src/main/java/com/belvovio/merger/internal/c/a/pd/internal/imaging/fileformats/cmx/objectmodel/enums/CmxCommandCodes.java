/*
 * Short command codes for the CMX object model. They fall into three groups: Begin and End
 * markers, drawing commands, and stack-like push, pop, add and restore operations. The static
 * block registers each name with its value through Enum.register, using Short as the value type.
 * Its table must therefore list the same forty names and numbers as the fields. Callers only read
 * the constants, since the class cannot be instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class CmxCommandCodes extends Enum {
	/**
	 * Fields are in alphabetical order, not numeric. Every value is distinct and fits easily in a
	 * short; the largest is JumpAbsolute at 111. Add and remove operations sit next to each other:
	 * AddClippingRegion 88, RemoveLastClippingRegion 89, ClearClipping 90, and likewise
	 * AddGlobalTransform 94 with RestoreLastGlobalTransfo 95.
	 */
	public static final short AddClippingRegion = 88;
	public static final short AddGlobalTransform = 94;
	/**
	 * Most Begin codes have an End partner one higher, for example BeginEmbedded 22 and
	 * EndEmbedded 23, or BeginPage 9 and EndPage 10. PushMappingMode 91 with PopMappingMode 92 and
	 * PushTint 103 with PopTint 104 follow the same pattern.
	 */
	public static final short BeginEmbedded = 22;
	public static final short BeginGroup = 13;
	public static final short BeginLayer = 11;
	public static final short BeginPage = 9;
	public static final short BeginParagraph = 99;
	public static final short BeginProcedure = 17;
	public static final short BeginTextGroup = 72;
	public static final short BeginTextObject = 70;
	public static final short BeginTextStream = 20;
	public static final short CharInfo = 101;
	public static final short Characters = 102;
	public static final short ClearClipping = 90;
	public static final short Comment = 2;
	public static final short DrawImage = 69;
	public static final short DrawChars = 65;
	public static final short Ellipse = 66;
	public static final short EndEmbedded = 23;
	public static final short EndGroup = 14;
	public static final short EndLayer = 12;
	public static final short EndPage = 10;
	public static final short EndParagraph = 100;
	public static final short EndSection = 18;
	public static final short EndTextGroup = 73;
	public static final short EndTextObject = 71;
	public static final short EndTextStream = 21;
	public static final short JumpAbsolute = 111;
	public static final short PolyCurve = 67;
	public static final short PopMappingMode = 92;
	public static final short PopTint = 104;
	public static final short PushMappingMode = 91;
	public static final short PushTint = 103;
	public static final short Rectangle = 68;
	public static final short RemoveLastClippingRegion = 89;
	public static final short RestoreLastGlobalTransfo = 95;
	public static final short SetCharStyle = 85;
	public static final short SetGlobalTransfo = 93;
	public static final short SimpleWideText = 86;
	public static final short TextFrame = 98;

	static {
		// The short values are widened to long for addConstant without change, so 111 stays 111. A
		// new command code needs both a field and a matching line here.
		Enum.register(new SimpleEnum(CmxCommandCodes.class, Short.class) {{
			addConstant("AddClippingRegion", (long) 88);
			addConstant("AddGlobalTransform", (long) 94);
			addConstant("BeginEmbedded", (long) 22);
			addConstant("BeginGroup", (long) 13);
			addConstant("BeginLayer", (long) 11);
			addConstant("BeginPage", (long) 9);
			addConstant("BeginParagraph", (long) 99);
			addConstant("BeginProcedure", (long) 17);
			addConstant("BeginTextGroup", (long) 72);
			addConstant("BeginTextObject", (long) 70);
			addConstant("BeginTextStream", (long) 20);
			addConstant("CharInfo", (long) 101);
			addConstant("Characters", (long) 102);
			addConstant("ClearClipping", (long) 90);
			addConstant("Comment", (long) 2);
			addConstant("DrawImage", (long) 69);
			addConstant("DrawChars", (long) 65);
			addConstant("Ellipse", (long) 66);
			addConstant("EndEmbedded", (long) 23);
			addConstant("EndGroup", (long) 14);
			addConstant("EndLayer", (long) 12);
			addConstant("EndPage", (long) 10);
			addConstant("EndParagraph", (long) 100);
			addConstant("EndSection", (long) 18);
			addConstant("EndTextGroup", (long) 73);
			addConstant("EndTextObject", (long) 71);
			addConstant("EndTextStream", (long) 21);
			addConstant("JumpAbsolute", (long) 111);
			addConstant("PolyCurve", (long) 67);
			addConstant("PopMappingMode", (long) 92);
			addConstant("PopTint", (long) 104);
			addConstant("PushMappingMode", (long) 91);
			addConstant("PushTint", (long) 103);
			addConstant("Rectangle", (long) 68);
			addConstant("RemoveLastClippingRegion", (long) 89);
			addConstant("RestoreLastGlobalTransfo", (long) 95);
			addConstant("SetCharStyle", (long) 85);
			addConstant("SetGlobalTransfo", (long) 93);
			addConstant("SimpleWideText", (long) 86);
			addConstant("TextFrame", (long) 98);
		}});
	}

	/**
	 * The private constructor blocks instances; the class only carries constants.
	 */
	private CmxCommandCodes() {
		// not used
	}
}
