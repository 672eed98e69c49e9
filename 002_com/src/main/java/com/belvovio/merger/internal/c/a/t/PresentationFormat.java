/*
 * When the class loads, it registers five integer-backed constants, with consecutive values 0
 * through 4, in the EnumBase registry as a simple enum.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.components.formats.project.private_.Exceptions.EnumBase;

public final class PresentationFormat extends EnumBase {
	static {
		register(new SimpleEnum(PresentationFormat.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] {}), 0L);
				addConstant(StringDecoder.decode(new byte[] {}), 1L);
				addConstant(StringDecoder.decode(new byte[] {}), 2L);
				addConstant(StringDecoder.decode(new byte[] {}), 3L);
				addConstant(StringDecoder.decode(new byte[] {}), 4L);
			}
		});
	}

	private PresentationFormat() {
	}
}
