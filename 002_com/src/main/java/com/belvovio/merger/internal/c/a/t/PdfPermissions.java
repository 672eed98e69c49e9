/*
 * When the class loads, it registers ten integer-backed bit-mask constants in the EnumBase
 * registry through FlagsEnum, and the class carries @Flags.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.components.formats.project.private_.Exceptions.EnumBase;
import com.belvovio.merger.internal.components.formats.project.private_.Exceptions.Flags;

@Flags
public final class PdfPermissions extends EnumBase {
	static {
		register(new FlagsEnum(PdfPermissions.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] {}), 0L);
				addConstant(StringDecoder.decode(new byte[] {}), 4L);
				addConstant(StringDecoder.decode(new byte[] {}), 8L);
				addConstant(StringDecoder.decode(new byte[] {}), 16L);
				addConstant(StringDecoder.decode(new byte[] {}), 32L);
				addConstant(StringDecoder.decode(new byte[] {}), 256L);
				addConstant(StringDecoder.decode(new byte[] {}), 512L);
				addConstant(StringDecoder.decode(new byte[] {}), 1024L);
				// 2052 is 2048 plus 4, so this mask also contains the bit of the constant
				// registered as 4.
				addConstant(StringDecoder.decode(new byte[] {}), 2052L);
				// 65535 sets all sixteen low bits, so it includes every other mask in this list.
				addConstant(StringDecoder.decode(new byte[] {}), 65535L);
			}
		});
	}

	private PdfPermissions() {
	}
}
