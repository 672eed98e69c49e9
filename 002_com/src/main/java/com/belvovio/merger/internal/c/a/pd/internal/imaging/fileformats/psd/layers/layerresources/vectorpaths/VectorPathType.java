/*
 * Lists the nine vector path record type codes, 0 through 8, as short constants, and registers the
 * same names and values with the Enum registry under Short. The factory switches on these values,
 * and the record classes write them back at byte 1 of their output.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.vectorpaths;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class VectorPathType extends Enum {
	public static final short ClosedSubpathLengthRecord = 0;
	public static final short ClosedSubpathBezierKnotLinked = 1;
	public static final short ClosedSubpathBezierKnotUnlinked = 2;
	public static final short OpenSubpathLengthRecord = 3;
	public static final short OpenSubpathBezierKnotLinked = 4;
	public static final short OpenSubpathBezierKnotUnlinked = 5;
	public static final short PathFillRuleRecord = 6;
	public static final short ClipboardRecord = 7;
	public static final short InitialFillRuleRecord = 8;

	static {
		// These names and numbers must match the constants above, because the registry is filled
		// separately from the fields.
		Enum.register(new SimpleEnum(VectorPathType.class, Short.class) {
			{
				addConstant("ClosedSubpathLengthRecord", 0L);
				addConstant("ClosedSubpathBezierKnotLinked", 1L);
				addConstant("ClosedSubpathBezierKnotUnlinked", 2L);
				addConstant("OpenSubpathLengthRecord", 3L);
				addConstant("OpenSubpathBezierKnotLinked", 4L);
				addConstant("OpenSubpathBezierKnotUnlinked", 5L);
				addConstant("PathFillRuleRecord", 6L);
				addConstant("ClipboardRecord", 7L);
				addConstant("InitialFillRuleRecord", 8L);
			}
		});
	}

	private VectorPathType() {
		super();
	}
}
