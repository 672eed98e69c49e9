/*
 * Byte codes for a guide's orientation, 0 for vertical and 1 for horizontal, registered with the
 * Enum registry under Byte to match the direction byte saved for each guide.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class GuideDirection extends Enum {
	public static final byte Vertical = 0;
	public static final byte Horizontal = 1;

	static {
		register(new SimpleEnum(GuideDirection.class, Byte.class) {
			{
				addConstant("Vertical", 0L);
				addConstant("Horizontal", 1L);
			}
		});
	}

	private GuideDirection() {
		super();
	}
}
