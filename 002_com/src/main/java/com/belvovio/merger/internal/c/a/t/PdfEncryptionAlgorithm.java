/*
 * When the class loads, it registers two integer-backed constants, 0 and 1, in the shared EnumBase
 * registry, and the private constructor blocks instances.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.components.formats.project.private_.Exceptions.EnumBase;

public final class PdfEncryptionAlgorithm extends EnumBase {
	static {
		register(new SimpleEnum(PdfEncryptionAlgorithm.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] {}), 0L);
				addConstant(StringDecoder.decode(new byte[] {}), 1L);
			}
		});
	}

	private PdfEncryptionAlgorithm() {
	}
}
