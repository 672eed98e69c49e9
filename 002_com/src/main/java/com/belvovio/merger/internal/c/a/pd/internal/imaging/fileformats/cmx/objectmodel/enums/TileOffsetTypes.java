/*
 * Two int codes for the tile offset kind, RowOffset 0 and ColumnOffset 1, registered by name
 * through Enum.register when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class TileOffsetTypes extends Enum {
	public static final int RowOffset = 0;
	public static final int ColumnOffset = 1;

	static {
		Enum.register(new SimpleEnum(TileOffsetTypes.class, Integer.class) {{
			addConstant("RowOffset", (long) 0);
			addConstant("ColumnOffset", (long) 1);
		}});
	}

	private TileOffsetTypes() {
		// not used
	}
}
