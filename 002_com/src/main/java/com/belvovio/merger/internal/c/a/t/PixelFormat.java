/*
 * When the class loads, it registers twenty-three integer-backed constants for this class in the
 * EnumBase registry. The class itself holds no state and cannot be instantiated.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.components.formats.project.private_.Exceptions.EnumBase;

/**
 * Does not extend EnumBase, so registration goes through the qualified EnumBase.register and
 * EnumBase.SimpleEnum names.
 */
public final class PixelFormat {
	static {
		// Registered as a simple enum even though several values are single powers of two, such as
		// 65536 (2^16), 131072 (2^17) and 2097152 (2^21), while others such as 397319 are not.
		EnumBase.register(new EnumBase.SimpleEnum(PixelFormat.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] {}), 262144L);
				addConstant(StringDecoder.decode(new byte[] {}), 2097152L);
				// The value 0 is listed here and again as the last constant.
				addConstant(StringDecoder.decode(new byte[] {}), 0L);
				addConstant(StringDecoder.decode(new byte[] {}), 1048576L);
				addConstant(StringDecoder.decode(new byte[] {}), 397319L);
				addConstant(StringDecoder.decode(new byte[] {}), 1052676L);
				addConstant(StringDecoder.decode(new byte[] {}), 135173L);
				addConstant(StringDecoder.decode(new byte[] {}), 135174L);
				addConstant(StringDecoder.decode(new byte[] {}), 196865L);
				addConstant(StringDecoder.decode(new byte[] {}), 137224L);
				addConstant(StringDecoder.decode(new byte[] {}), 2498570L);
				addConstant(StringDecoder.decode(new byte[] {}), 925707L);
				addConstant(StringDecoder.decode(new byte[] {}), 139273L);
				addConstant(StringDecoder.decode(new byte[] {}), 1060876L);
				addConstant(StringDecoder.decode(new byte[] {}), 197634L);
				addConstant(StringDecoder.decode(new byte[] {}), 3424269L);
				addConstant(StringDecoder.decode(new byte[] {}), 1851406L);
				addConstant(StringDecoder.decode(new byte[] {}), 198659L);
				addConstant(StringDecoder.decode(new byte[] {}), 131072L);
				addConstant(StringDecoder.decode(new byte[] {}), 65536L);
				addConstant(StringDecoder.decode(new byte[] {}), 15L);
				addConstant(StringDecoder.decode(new byte[] {}), 524288L);
				addConstant(StringDecoder.decode(new byte[] {}), 0L);
			}
		});
	}

	private PixelFormat() {
	}
}
