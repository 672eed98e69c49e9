/*
 * When the class loads, it registers ten integer-backed constants in the EnumBase registry as a
 * simple enum. The values run from 1 to 37 with gaps.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.components.formats.project.private_.Exceptions.EnumBase;

public final class PrinterPaperSize extends EnumBase {
	static {
		register(new SimpleEnum(PrinterPaperSize.class, Integer.class) {
			{
				// The values are not contiguous: 2, 4, 6, 10, 11 and 14 to 19, among others, have
				// no constant here.
				addConstant(StringDecoder.decode(new byte[] {}), 1L);
				addConstant(StringDecoder.decode(new byte[] {}), 3L);
				addConstant(StringDecoder.decode(new byte[] {}), 5L);
				addConstant(StringDecoder.decode(new byte[] {}), 7L);
				addConstant(StringDecoder.decode(new byte[] {}), 8L);
				addConstant(StringDecoder.decode(new byte[] {}), 9L);
				addConstant(StringDecoder.decode(new byte[] {}), 12L);
				addConstant(StringDecoder.decode(new byte[] {}), 13L);
				addConstant(StringDecoder.decode(new byte[] {}), 20L);
				addConstant(StringDecoder.decode(new byte[] {}), 37L);
			}
		});
	}

	private PrinterPaperSize() {
	}
}
